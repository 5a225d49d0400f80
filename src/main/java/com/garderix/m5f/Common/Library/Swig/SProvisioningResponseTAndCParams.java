/*
 * Wraps a native record holding a single message string, read and written through SFoneEngineJNI
 * using the stored address. The no-argument constructor allocates and owns the record.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SProvisioningResponseTAndCParams {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public SProvisioningResponseTAndCParams(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(SProvisioningResponseTAndCParams obj) {
		return (obj == null) ? 0L : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Frees the record only when owned, clearing ownership first. The address is zeroed either
	 * way, so later calls do nothing.
	 */
	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				SFoneEngineJNI.delete_SProvisioningResponseTAndCParams(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}
	}

	public void setMessage(CString value) {
		SFoneEngineJNI.SProvisioningResponseTAndCParams_Message_set(this.swigCPtr, this, CString.getCPtr(value),
				value);
	}

	public CString getMessage() {
		long cPtr = SFoneEngineJNI.SProvisioningResponseTAndCParams_Message_get(this.swigCPtr, this);
		// Address 0 gives null. A non-zero address gets a non-owning CString.
		return (cPtr == 0L) ? null : new CString(cPtr, false);
	}

	public SProvisioningResponseTAndCParams() {
		// Allocates a new native record that this wrapper owns.
		this(SFoneEngineJNI.new_SProvisioningResponseTAndCParams(), true);
	}
}
