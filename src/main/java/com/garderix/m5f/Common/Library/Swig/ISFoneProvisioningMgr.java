/*
 * Sends provisioning events into a native provisioning manager. Each Ev method passes the stored
 * pointer and this to a static call in SFoneEngineJNI and returns nothing. Instances are built
 * only around a pointer that already exists, and delete cannot free a native object that this
 * wrapper owns.
 */
package com.garderix.m5f.Common.Library.Swig;

// -----------------------------------------------------------------------------
public class ISFoneProvisioningMgr {
	/**
	 * Decides whether delete tries to destroy the native object or only forgets the pointer.
	 */
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;
	
	public ISFoneProvisioningMgr(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}
	
	public static long getCPtr(ISFoneProvisioningMgr obj) {
		return null == obj ? 0L : obj.swigCPtr;
	}
	
	/**
	 * If the wrapper owns the object, delete throws UnsupportedOperationException and leaves the
	 * pointer in place. Otherwise it zeroes the pointer and returns.
	 */
	public synchronized void delete() {
		if (0L != this.swigCPtr) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				
				throw new UnsupportedOperationException("C++ destructor does not have public access");
			}
			
			this.swigCPtr = 0L;
		}
	}
	
	// ---------------------------------------------------------------------------
	public void EvProvisioningResponse(boolean bApplySettings,
			SProvisioningResponseParams pstResponseParams) {
		// The structure crosses as both its raw pointer and its Java object, the same pair shape
		// that every argument-taking call in this class uses.
		SFoneEngineJNI.ISFoneProvisioningMgr_EvProvisioningResponse(this.swigCPtr, this, bApplySettings,
				SProvisioningResponseParams.getCPtr(pstResponseParams), pstResponseParams);
	}
	
	public void EvProvisioningFailure(SProvisioningFailureParams pstFailureParams) {
		// The failure parameters are forwarded the same way, with no check here for a null
		// argument.
		SFoneEngineJNI.ISFoneProvisioningMgr_EvProvisioningFailure(this.swigCPtr, this,
				SProvisioningFailureParams.getCPtr(pstFailureParams), pstFailureParams);
	}
	
	public void EvAppUpdateNotificationRefresh() {
		SFoneEngineJNI.ISFoneProvisioningMgr_EvAppUpdateNotificationRefresh(this.swigCPtr, this);
	}
	
	public void EvForceProvisioning() {
		SFoneEngineJNI.ISFoneProvisioningMgr_EvForceProvisioning(this.swigCPtr, this);
	}
	
	public void EvProvisioningSeizeOTP() {
		SFoneEngineJNI.ISFoneProvisioningMgr_EvProvisioningSeizeOTP(this.swigCPtr, this);
	}
	
	public void EvProvisioningResetToken() {
		SFoneEngineJNI.ISFoneProvisioningMgr_EvProvisioningResetToken(this.swigCPtr, this);
	}
}
