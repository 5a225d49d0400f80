/*
 * Wraps a native activity contact held as a long pointer. A static map from pointer to wrapper
 * makes one native address give back the same Java object. Each method passes swigCPtr, this and
 * any argument pointers to SFoneEngineJNI, and enum arguments travel as their integers. delete can
 * be called directly or from finalize; it unregisters the pointer and, when this wrapper owns it,
 * hands it to the native delete call.
 */
package com.garderix.m5f.Common.Library.Swig;

import java.util.HashMap;
import java.util.Map;

public class IActivityContact {
  /**
   * The constructor fills this map for nonzero pointers and delete clears the entry, so a lookup
   * after delete builds a fresh wrapper.
   */
  private static Map<Long, IActivityContact> m_mapCPtr = new HashMap<Long, IActivityContact>();
  public static IActivityContact GetFromCPtr(long cPtr) {
    // On a miss this builds a non-owning wrapper, which registers itself in its constructor when
    // cPtr is nonzero. A zero pointer is never mapped and gives an unregistered wrapper.
    return m_mapCPtr.containsKey(cPtr) ? m_mapCPtr.get(cPtr) : new IActivityContact(cPtr, false);
  }

  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected IActivityContact(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;

    if (swigCPtr != 0) {
      m_mapCPtr.put(Long.valueOf(swigCPtr), this);
    }
  }

  protected static long getCPtr(IActivityContact obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native call so that call runs at most once. Zeroing the
   * pointer at the end makes repeat calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_IActivityContact(swigCPtr);
      }
      m_mapCPtr.remove(Long.valueOf(swigCPtr));

      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership first, so delete only unregisters and zeroes the pointer and skips the native
   * delete call.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SFoneEngineJNI.IActivityContact_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SFoneEngineJNI.IActivityContact_change_ownership(this, swigCPtr, true);
  }

  public void AddActivity(CActivity pActivity) {
    SFoneEngineJNI.IActivityContact_AddActivity(swigCPtr, this, CActivity.getCPtr(pActivity), pActivity);
  }

  public void RemoveActivity(CActivity pActivity) {
    SFoneEngineJNI.IActivityContact_RemoveActivity(swigCPtr, this, CActivity.getCPtr(pActivity), pActivity);
  }

  public void SetTypingParticipants(CVectorCString pvecstrAllParticipants, CVectorCString pvecstrAddedParticipants, CVectorCString pvecstrRemovedParticipants) {
    SFoneEngineJNI.IActivityContact_SetTypingParticipants(swigCPtr, this, CVectorCString.getCPtr(pvecstrAllParticipants), pvecstrAllParticipants, CVectorCString.getCPtr(pvecstrAddedParticipants), pvecstrAddedParticipants, CVectorCString.getCPtr(pvecstrRemovedParticipants), pvecstrRemovedParticipants);
  }

  public void ActivityTypeChanged(EActivityType eOldActivityType, EActivityType eNewActivityType) {
    SFoneEngineJNI.IActivityContact_ActivityTypeChanged(swigCPtr, this, eOldActivityType.swigValue(), eNewActivityType.swigValue());
  }

  public CString GetCallerId() {
    // The returned CString is marked as owning its native pointer. GetDestinationNumber wraps its
    // result without ownership.
    return new CString(SFoneEngineJNI.IActivityContact_GetCallerId(swigCPtr, this), true);
  }

  public CString GetDestinationNumber() {
    return new CString(SFoneEngineJNI.IActivityContact_GetDestinationNumber(swigCPtr, this), false);
  }

  public void MemberAdded(SConfMember rstMember) {
    SFoneEngineJNI.IActivityContact_MemberAdded(swigCPtr, this, SConfMember.getCPtr(rstMember), rstMember);
  }

  public void MemberRemoved(SConfMember rstMember) {
    SFoneEngineJNI.IActivityContact_MemberRemoved(swigCPtr, this, SConfMember.getCPtr(rstMember), rstMember);
  }

  public void MemberUpdated(SConfMember rstMember) {
    SFoneEngineJNI.IActivityContact_MemberUpdated(swigCPtr, this, SConfMember.getCPtr(rstMember), rstMember);
  }

  public IActivityContact Copy() {
    long cPtr = SFoneEngineJNI.IActivityContact_Copy(swigCPtr, this);
    // Goes through GetFromCPtr, so a copy whose address is already mapped reuses that wrapper. A
    // zero result gives null.
    return (cPtr == 0) ? null : GetFromCPtr(cPtr);
  }

  /**
   * Creates a native object owned by this wrapper and then calls director_connect with this
   * instance and that ownership flag. The this() call must run first so that swigCPtr is already
   * set.
   */
  protected IActivityContact() {
    this(SFoneEngineJNI.new_IActivityContact(), true);
    SFoneEngineJNI.IActivityContact_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
