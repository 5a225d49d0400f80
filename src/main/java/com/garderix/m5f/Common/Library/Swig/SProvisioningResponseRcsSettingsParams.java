/*
 * Gives Java access to a native record holding a version, a token, a title, a message and two
 * button-visibility flags, by forwarding each get and set with the stored address. Primitive
 * fields pass by value. String fields go in as CString addresses and come back as non-owning
 * CString wrappers. The no-argument constructor allocates and owns the record, and delete or
 * finalize frees it once.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SProvisioningResponseRcsSettingsParams {
	/**
	 * Native record address. It is 0 once delete has run, after which accessors pass 0 to native
	 * code.
	 */
	private transient long swigCPtr;
	/**
	 * Whether delete frees the native record. SProvisioningResponseParams.getRcsSettingParams
	 * builds this wrapper with false.
	 */
	protected transient boolean swigCMemOwn;

	public SProvisioningResponseRcsSettingsParams(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(SProvisioningResponseRcsSettingsParams obj) {
		return (obj == null) ? 0L : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Clears ownership before the native free and then zeroes the address. Repeated calls,
	 * including one from finalize, therefore free the record at most once.
	 */
	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				SFoneEngineJNI.delete_SProvisioningResponseRcsSettingsParams(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}
	}

	public void setVersion(int value) {
		SFoneEngineJNI.SProvisioningResponseRcsSettingsParams_Version_set(this.swigCPtr, this, value);
	}

	public int getVersion() {
		return SFoneEngineJNI.SProvisioningResponseRcsSettingsParams_Version_get(this.swigCPtr, this);
	}

	public void setToken(CString value) {
		// A null value reaches native code as address 0 through CString.getCPtr.
		SFoneEngineJNI.SProvisioningResponseRcsSettingsParams_Token_set(this.swigCPtr, this, CString.getCPtr(value),
				value);
	}

	public CString getToken() {
		long cPtr = SFoneEngineJNI.SProvisioningResponseRcsSettingsParams_Token_get(this.swigCPtr, this);
		// Returns null for address 0. Otherwise it returns a wrapper that does not own the string,
		// so calling delete on it frees nothing.
		return (cPtr == 0L) ? null : new CString(cPtr, false);
	}

	public void setTitle(CString value) {
		SFoneEngineJNI.SProvisioningResponseRcsSettingsParams_Title_set(this.swigCPtr, this, CString.getCPtr(value),
				value);
	}

	public CString getTitle() {
		long cPtr = SFoneEngineJNI.SProvisioningResponseRcsSettingsParams_Title_get(this.swigCPtr, this);
		return (cPtr == 0L) ? null : new CString(cPtr, false);
	}

	public void setMessage(CString value) {
		SFoneEngineJNI.SProvisioningResponseRcsSettingsParams_Message_set(this.swigCPtr, this, CString.getCPtr(value),
				value);
	}

	public CString getMessage() {
		long cPtr = SFoneEngineJNI.SProvisioningResponseRcsSettingsParams_Message_get(this.swigCPtr, this);
		return (cPtr == 0L) ? null : new CString(cPtr, false);
	}

	public void setAcceptButtonVisible(boolean value) {
		SFoneEngineJNI.SProvisioningResponseRcsSettingsParams_AcceptButtonVisible_set(this.swigCPtr, this, value);
	}

	public boolean getAcceptButtonVisible() {
		return SFoneEngineJNI.SProvisioningResponseRcsSettingsParams_AcceptButtonVisible_get(this.swigCPtr, this);
	}

	public void setRejectButtonVisible(boolean value) {
		SFoneEngineJNI.SProvisioningResponseRcsSettingsParams_RejectButtonVisible_set(this.swigCPtr, this, value);
	}

	public boolean getRejectButtonVisible() {
		return SFoneEngineJNI.SProvisioningResponseRcsSettingsParams_RejectButtonVisible_get(this.swigCPtr, this);
	}

	public SProvisioningResponseRcsSettingsParams() {
		// Allocates a new native record that this wrapper owns.
		this(SFoneEngineJNI.new_SProvisioningResponseRcsSettingsParams(), true);
	}
}
