/*
 * Wraps a native record holding a company user-group count and a flag for adding such groups. A
 * record can be created empty or as a native copy, overwritten with copyFrom, and cleared with
 * Reset. All of this work happens in SFoneEngineJNI on the stored address.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SSFoneBuddyGroupInfoResult {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public SSFoneBuddyGroupInfoResult(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(SSFoneBuddyGroupInfoResult obj) {
		return (obj == null) ? 0L : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				SFoneEngineJNI.delete_SSFoneBuddyGroupInfoResult(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}
	}

	public SSFoneBuddyGroupInfoResult() {
		this(SFoneEngineJNI.new_SSFoneBuddyGroupInfoResult__SWIG_0(), true);
	}

	public SSFoneBuddyGroupInfoResult(SSFoneBuddyGroupInfoResult rstGroupInfoResult) {
		// Builds a new owned record as a native copy of the argument. A null argument is sent as
		// address 0.
		this(SFoneEngineJNI.new_SSFoneBuddyGroupInfoResult__SWIG_1(getCPtr(rstGroupInfoResult), rstGroupInfoResult),
				true);
	}

	public SSFoneBuddyGroupInfoResult copyFrom(SSFoneBuddyGroupInfoResult rFrom) {
		// Returns a fresh wrapper around the address the native copy returns, built with ownership
		// false, so deleting it never frees that record. Each call allocates another Java wrapper.
		return new SSFoneBuddyGroupInfoResult(
				SFoneEngineJNI.SSFoneBuddyGroupInfoResult_copyFrom(this.swigCPtr, this, getCPtr(rFrom), rFrom), false);
	}

	public void setCompanyUserGroupsNbr(long value) {
		// The count is passed as a Java long, and no range is checked on this side.
		SFoneEngineJNI.SSFoneBuddyGroupInfoResult_CompanyUserGroupsNbr_set(this.swigCPtr, this, value);
	}

	public long getCompanyUserGroupsNbr() {
		return SFoneEngineJNI.SSFoneBuddyGroupInfoResult_CompanyUserGroupsNbr_get(this.swigCPtr, this);
	}

	public void setCanAddCompanyUserGroups(boolean value) {
		SFoneEngineJNI.SSFoneBuddyGroupInfoResult_CanAddCompanyUserGroups_set(this.swigCPtr, this, value);
	}

	public boolean getCanAddCompanyUserGroups() {
		return SFoneEngineJNI.SSFoneBuddyGroupInfoResult_CanAddCompanyUserGroups_get(this.swigCPtr, this);
	}

	public void Reset() {
		// Resets the native fields in place. This wrapper's address and ownership stay the same.
		SFoneEngineJNI.SSFoneBuddyGroupInfoResult_Reset(this.swigCPtr, this);
	}
}
