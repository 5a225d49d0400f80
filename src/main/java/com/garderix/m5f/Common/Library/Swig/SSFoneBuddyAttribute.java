/*
 * Wraps a native buddy-attribute record that pairs a CSFoneBuddy.EAttributeType with a CString
 * value. Each access is forwarded to SFoneEngineJNI with the stored address.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SSFoneBuddyAttribute {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public SSFoneBuddyAttribute(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(SSFoneBuddyAttribute obj) {
		return (obj == null) ? 0L : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Frees the native record once, and only if owned. The address is then 0, so finalize after an
	 * explicit delete does nothing.
	 */
	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				SFoneEngineJNI.delete_SSFoneBuddyAttribute(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}
	}

	public void setType(CSFoneBuddy.EAttributeType value) {
		// The enum travels as its numeric swigValue. A null value throws before the native call.
		SFoneEngineJNI.SSFoneBuddyAttribute_Type_set(this.swigCPtr, this, value.swigValue());
	}

	public CSFoneBuddy.EAttributeType getType() {
		return CSFoneBuddy.EAttributeType
				.swigToEnum(SFoneEngineJNI.SSFoneBuddyAttribute_Type_get(this.swigCPtr, this));
	}

	public void setValue(CString value) {
		SFoneEngineJNI.SSFoneBuddyAttribute_Value_set(this.swigCPtr, this, CString.getCPtr(value), value);
	}

	public CString getValue() {
		long cPtr = SFoneEngineJNI.SSFoneBuddyAttribute_Value_get(this.swigCPtr, this);
		// Returns null for address 0, otherwise a CString that does not own the native string.
		return (cPtr == 0L) ? null : new CString(cPtr, false);
	}

	public SSFoneBuddyAttribute() {
		this(SFoneEngineJNI.new_SSFoneBuddyAttribute(), true);
	}
}
