/*
 * Wraps a native handler for buddy group events so a Java subclass can receive group membership
 * changes and group query results. The no-argument constructor allocates and owns a native object
 * and registers this instance as its director. The two-argument constructor instead adopts an
 * existing address with whatever ownership the caller states. Each Ev method forwards the opq
 * integer unchanged, along with any group id and the native addresses of its wrapper arguments, to
 * SFoneEngineJNI.
 */
package com.garderix.m5f.Common.Library.Swig;

public class ISFoneUiPresenceBuddyGroupEventHandler {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public ISFoneUiPresenceBuddyGroupEventHandler(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        // Stored as given. A wrapper built with address 0 has a delete that does nothing.
        swigCPtr = cPtr;
    }

    public static long getCPtr(ISFoneUiPresenceBuddyGroupEventHandler obj) {
        // Returns 0 for null, which is how absent wrapper arguments reach native code.
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                SFoneEngineJNI.delete_ISFoneUiPresenceBuddyGroupEventHandler(swigCPtr);
            }
            // Reset even when this side does not own the object, so later Ev calls pass 0 instead
            // of a stale address.
            swigCPtr = 0;
        }
    }

    protected void swigDirectorDisconnect() {
        swigCMemOwn = false;
        delete();
    }

    public void swigReleaseOwnership() {
        swigCMemOwn = false;
        SFoneEngineJNI.ISFoneUiPresenceBuddyGroupEventHandler_change_ownership(this, swigCPtr, false);
    }

    public void swigTakeOwnership() {
        swigCMemOwn = true;
        SFoneEngineJNI.ISFoneUiPresenceBuddyGroupEventHandler_change_ownership(this, swigCPtr, true);
    }

    public ISFoneUiPresenceBuddyGroupEventHandler() {
        this(SFoneEngineJNI.new_ISFoneUiPresenceBuddyGroupEventHandler(), true);
        SFoneEngineJNI.ISFoneUiPresenceBuddyGroupEventHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
    }

    public void EvBuddyChangedGroupMembership(int opq, CSFoneBuddyId pBuddyId, CVectorUint pvecAffectedBuddyGroupIds) {
        SFoneEngineJNI.ISFoneUiPresenceBuddyGroupEventHandler_EvBuddyChangedGroupMembership(swigCPtr, this, opq, CSFoneBuddyId.getCPtr(pBuddyId), pBuddyId, CVectorUint.getCPtr(pvecAffectedBuddyGroupIds), pvecAffectedBuddyGroupIds);
    }

    public void EvGetBuddyGroupListResult(int opq, CVectorUint pvecBuddyGroupIds, SSFoneBuddyGroupInfoResult pstBuddyGroupInfoResult) {
        SFoneEngineJNI.ISFoneUiPresenceBuddyGroupEventHandler_EvGetBuddyGroupListResult(swigCPtr, this, opq, CVectorUint.getCPtr(pvecBuddyGroupIds), pvecBuddyGroupIds, SSFoneBuddyGroupInfoResult.getCPtr(pstBuddyGroupInfoResult), pstBuddyGroupInfoResult);
    }

    public void EvGetBuddyGroupMembersResult(int opq, long groupId, CVListSFoneBuddyId pvlstGroupMembers) {
        // groupId is a Java long passed straight through. The member list is sent both as an
        // address and as the object.
        SFoneEngineJNI.ISFoneUiPresenceBuddyGroupEventHandler_EvGetBuddyGroupMembersResult(swigCPtr, this, opq, groupId, CVListSFoneBuddyId.getCPtr(pvlstGroupMembers), pvlstGroupMembers);
    }

    public void EvGetBuddyGroupInformationsResult(int opq, long groupId, SSFoneBuddyGroupInformations pstBuddyGroupInformations) {
        SFoneEngineJNI.ISFoneUiPresenceBuddyGroupEventHandler_EvGetBuddyGroupInformationsResult(swigCPtr, this, opq, groupId, SSFoneBuddyGroupInformations.getCPtr(pstBuddyGroupInformations), pstBuddyGroupInformations);
    }

}
