/*
 * Wraps a native registration-capability record with one flag, CanInvite. It also offers
 * native-side copy construction, comparison and copy-in. Every constructor except the raw-address
 * one allocates a record that this wrapper owns.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SRegistrationCapabilities {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public SRegistrationCapabilities(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(SRegistrationCapabilities obj) {
		return (obj == null) ? 0L : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				SFoneEngineJNI.delete_SRegistrationCapabilities(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}
	}

	public void setCanInvite(boolean value) {
		SFoneEngineJNI.SRegistrationCapabilities_CanInvite_set(this.swigCPtr, this, value);
	}

	public boolean getCanInvite() {
		return SFoneEngineJNI.SRegistrationCapabilities_CanInvite_get(this.swigCPtr, this);
	}

	public SRegistrationCapabilities() {
		this(SFoneEngineJNI.new_SRegistrationCapabilities__SWIG_0(), true);
	}

	public SRegistrationCapabilities(boolean bCanInvite) {
		this(SFoneEngineJNI.new_SRegistrationCapabilities__SWIG_1(bCanInvite), true);
	}

	/**
	 * Copies the given record in native code into a new owned record. A null argument is sent as
	 * address 0.
	 */
	public SRegistrationCapabilities(SRegistrationCapabilities rstRegCaps) {
		this(SFoneEngineJNI.new_SRegistrationCapabilities__SWIG_2(getCPtr(rstRegCaps), rstRegCaps), true);
	}

	public boolean IsEqual(SRegistrationCapabilities rFrom) {
		// Comparison runs in native code on both addresses. A null rFrom becomes address 0.
		return SFoneEngineJNI.SRegistrationCapabilities_IsEqual(this.swigCPtr, this, getCPtr(rFrom), rFrom);
	}

	public void CopyFrom(SRegistrationCapabilities rstRegCaps) {
		// Overwrites this record's fields in place from rstRegCaps. Ownership of both wrappers
		// stays as it was.
		SFoneEngineJNI.SRegistrationCapabilities_CopyFrom(this.swigCPtr, this, getCPtr(rstRegCaps), rstRegCaps);
	}
}
