/*
 * Wraps a native provisioning event handler so that Java code can receive its completion and
 * cancellation events. The object holds a native pointer and a flag that says whether it owns that
 * native object. The no-argument constructor creates the native object and then links it back to
 * this Java instance. After that, each Ev method passes a request id and a string-to-string map
 * across JNI.
 */
package com.garderix.m5f.Common.Library.Swig;

public class ISFoneUiThirdPartyProvisioningEventHandler {
	/**
	 * Address of the native object; 0 means no object or already released.
	 */
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public ISFoneUiThirdPartyProvisioningEventHandler(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(ISFoneUiThirdPartyProvisioningEventHandler obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	/**
	 * Zeroing the pointer makes repeated calls do nothing, including the one from finalize, so the
	 * native object is freed at most once, and only when owned.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				SFoneEngineJNI.delete_ISFoneUiThirdPartyProvisioningEventHandler(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

  /**
   * Ownership is cleared first, so the delete call only zeroes the pointer and never frees the
   * native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SFoneEngineJNI.ISFoneUiThirdPartyProvisioningEventHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SFoneEngineJNI.ISFoneUiThirdPartyProvisioningEventHandler_change_ownership(this, swigCPtr, true);
  }

  /**
   * The native object is created owned, and its pointer and ownership flag are then passed with
   * this instance to the connect call.
   */
  public ISFoneUiThirdPartyProvisioningEventHandler() {
    this(SFoneEngineJNI.new_ISFoneUiThirdPartyProvisioningEventHandler(), true);
    SFoneEngineJNI.ISFoneUiThirdPartyProvisioningEventHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

	public void EvThirdPartyProvisioningCompleted(int iOpqRequestId, CMapCStringCString pmapResultDescriptor) {
		SFoneEngineJNI.ISFoneUiThirdPartyProvisioningEventHandler_EvThirdPartyProvisioningCompleted(swigCPtr, this, iOpqRequestId, CMapCStringCString.getCPtr(pmapResultDescriptor), pmapResultDescriptor);
	}

	public void EvThirdPartyProvisioningCancelled(int iOpqRequestId, CMapCStringCString pmapCancelDescriptor) {
		SFoneEngineJNI.ISFoneUiThirdPartyProvisioningEventHandler_EvThirdPartyProvisioningCancelled(swigCPtr, this, iOpqRequestId, CMapCStringCString.getCPtr(pmapCancelDescriptor), pmapCancelDescriptor);
	}

}
