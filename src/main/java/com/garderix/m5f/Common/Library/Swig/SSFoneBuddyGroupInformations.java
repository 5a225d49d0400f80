/*
 * Wraps a native buddy-group description made of type, presence and access enums plus a name
 * string. Three constructors allocate owned records: an empty one, one from a name, or a copy. The
 * raw-address constructor takes ownership from its caller's flag. Enum fields cross JNI as numeric
 * values converted with swigValue and swigToEnum, and init calls the native init on the existing
 * record.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SSFoneBuddyGroupInformations {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public SSFoneBuddyGroupInformations(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(SSFoneBuddyGroupInformations obj) {
		return (obj == null) ? 0L : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Clears ownership before the native free and then zeroes the address, so a later call from
	 * finalize cannot free the record twice.
	 */
	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				SFoneEngineJNI.delete_SSFoneBuddyGroupInformations(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}
	}

	public SSFoneBuddyGroupInformations() {
		this(SFoneEngineJNI.new_SSFoneBuddyGroupInformations__SWIG_0(), true);
	}

	public SSFoneBuddyGroupInformations(CString rstrName) {
		// Creates an owned record seeded from rstrName. A null name reaches native code as address
		// 0.
		this(SFoneEngineJNI.new_SSFoneBuddyGroupInformations__SWIG_1(CString.getCPtr(rstrName), rstrName), true);
	}

	public SSFoneBuddyGroupInformations(SSFoneBuddyGroupInformations rstGroupInformations) {
		this(SFoneEngineJNI.new_SSFoneBuddyGroupInformations__SWIG_2(getCPtr(rstGroupInformations),
				rstGroupInformations), true);
	}

	public void setType(EBuddyGroupType value) {
		// A null value throws NullPointerException at swigValue, before the native call.
		SFoneEngineJNI.SSFoneBuddyGroupInformations_Type_set(this.swigCPtr, this, value.swigValue());
	}

	public EBuddyGroupType getType() {
		return EBuddyGroupType
				.swigToEnum(SFoneEngineJNI.SSFoneBuddyGroupInformations_Type_get(this.swigCPtr, this));
	}

	public void setPresence(EBuddyGroupPresence value) {
		SFoneEngineJNI.SSFoneBuddyGroupInformations_Presence_set(this.swigCPtr, this, value.swigValue());
	}

	public EBuddyGroupPresence getPresence() {
		return EBuddyGroupPresence
				.swigToEnum(SFoneEngineJNI.SSFoneBuddyGroupInformations_Presence_get(this.swigCPtr, this));
	}

	public void setAccess(EBuddyGroupAccess value) {
		SFoneEngineJNI.SSFoneBuddyGroupInformations_Access_set(this.swigCPtr, this, value.swigValue());
	}

	public EBuddyGroupAccess getAccess() {
		// The native numeric value is mapped back to an enum constant through swigToEnum.
		return EBuddyGroupAccess.swigToEnum(SFoneEngineJNI.SSFoneBuddyGroupInformations_Access_get(this.swigCPtr, this));
	}

	public void setName(CString value) {
		SFoneEngineJNI.SSFoneBuddyGroupInformations_Name_set(this.swigCPtr, this, CString.getCPtr(value), value);
	}

	public CString getName() {
		long cPtr = SFoneEngineJNI.SSFoneBuddyGroupInformations_Name_get(this.swigCPtr, this);
		// Address 0 maps to null. Otherwise it returns a non-owning CString, so deleting it does
		// not free the name.
		return (cPtr == 0L) ? null : new CString(cPtr, false);
	}

	public void init() {
		// Works in place on this record, and no new wrapper is created.
		SFoneEngineJNI.SSFoneBuddyGroupInformations_init(this.swigCPtr, this);
	}
}
