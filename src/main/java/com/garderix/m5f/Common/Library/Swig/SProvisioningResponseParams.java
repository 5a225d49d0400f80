/*
 * Gives Java access to a native provisioning-response record through JNI. Each accessor passes the
 * stored native address to an SFoneEngineJNI call. Getters for nested records and strings wrap the
 * returned address in a wrapper that does not own it. The document-type constructor allocates and
 * owns the record, and delete, or finalize as a fallback, frees an owned record once.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SProvisioningResponseParams {
	/**
	 * Native address of the wrapped record. 0 means there is none or it has been released, and
	 * every accessor passes the value to native code unchanged.
	 */
	private transient long swigCPtr;
	/**
	 * True when delete must free the native record. Wrappers made by the getters in this document
	 * are built with false.
	 */
	protected transient boolean swigCMemOwn;

	public SProvisioningResponseParams(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	/**
	 * Returns 0 for null, so a setter can pass a missing value as address 0.
	 */
	public static long getCPtr(SProvisioningResponseParams obj) {
		return (obj == null) ? 0L : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Synchronized so an explicit call and the finalizer cannot both free the record. Ownership is
	 * cleared before freeing. For example, a first call with a non-zero address and ownership true
	 * frees the record and sets the address to 0, and a second call then does nothing.
	 */
	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				SFoneEngineJNI.delete_SProvisioningResponseParams(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}
	}

	public void setDocumentType(EProvisioningDocumentType value) {
		// A null value throws NullPointerException at swigValue, before any native call.
		SFoneEngineJNI.SProvisioningResponseParams_DocumentType_set(this.swigCPtr, this, value.swigValue());
	}

	public EProvisioningDocumentType getDocumentType() {
		return EProvisioningDocumentType.swigToEnum(
				SFoneEngineJNI.SProvisioningResponseParams_DocumentType_get(this.swigCPtr, this));
	}

	public void setETag(CString value) {
		SFoneEngineJNI.SProvisioningResponseParams_ETag_set(this.swigCPtr, this, CString.getCPtr(value), value);
	}

	public CString getETag() {
		long cPtr = SFoneEngineJNI.SProvisioningResponseParams_ETag_get(this.swigCPtr, this);
		// Address 0 gives null. Any other address gets a CString built with ownership false, so
		// deleting it frees nothing.
		return (cPtr == 0L) ? null : new CString(cPtr, false);
	}

	public void setRcsSettingParams(SProvisioningResponseRcsSettingsParams value) {
		SFoneEngineJNI.SProvisioningResponseParams_RcsSettingParams_set(this.swigCPtr, this,
				SProvisioningResponseRcsSettingsParams.getCPtr(value), value);
	}

	public SProvisioningResponseRcsSettingsParams getRcsSettingParams() {
		long cPtr = SFoneEngineJNI.SProvisioningResponseParams_RcsSettingParams_get(this.swigCPtr, this);
		return (cPtr == 0L) ? null : new SProvisioningResponseRcsSettingsParams(cPtr, false);
	}

	public void setTAndCParams(SProvisioningResponseTAndCParams value) {
		SFoneEngineJNI.SProvisioningResponseParams_TAndCParams_set(this.swigCPtr, this,
				SProvisioningResponseTAndCParams.getCPtr(value), value);
	}

	public SProvisioningResponseTAndCParams getTAndCParams() {
		long cPtr = SFoneEngineJNI.SProvisioningResponseParams_TAndCParams_get(this.swigCPtr, this);
		return (cPtr == 0L) ? null : new SProvisioningResponseTAndCParams(cPtr, false);
	}

	public void setAppUpdateNotifParams(SProvisioningResponseAppUpdateNotifParams value) {
		SFoneEngineJNI.SProvisioningResponseParams_AppUpdateNotifParams_set(this.swigCPtr, this,
				SProvisioningResponseAppUpdateNotifParams.getCPtr(value), value);
	}

	public SProvisioningResponseAppUpdateNotifParams getAppUpdateNotifParams() {
		long cPtr = SFoneEngineJNI.SProvisioningResponseParams_AppUpdateNotifParams_get(this.swigCPtr, this);
		return (cPtr == 0L) ? null : new SProvisioningResponseAppUpdateNotifParams(cPtr, false);
	}

	public SProvisioningResponseParams(EProvisioningDocumentType eDocumentType) {
		// Allocates the native record from the enum's numeric value, and this wrapper owns it.
		this(SFoneEngineJNI.new_SProvisioningResponseParams(eDocumentType.swigValue()), true);
	}
}
