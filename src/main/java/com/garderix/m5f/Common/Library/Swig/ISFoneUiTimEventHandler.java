/*
 * Bridges a native event handler for totem checks, call preparation and code-store operations to
 * Java. Each Ev method receives a result or failure object, a list, or nothing, and forwards its
 * native pointer together with this instance through JNI. Lifetime follows the
 * pointer-plus-ownership pattern: delete frees the native object only when owned and then zeroes
 * the pointer, and finalize calls delete as a fallback. The swigReleaseOwnership and
 * swigTakeOwnership methods flip the Java flag and report the change to the native side, so both
 * sides agree on who frees the object.
 */
package com.garderix.m5f.Common.Library.Swig;

public class ISFoneUiTimEventHandler {
	/**
	 * Set once by a constructor; delete resets it to 0.
	 */
	private transient long swigCPtr;
	/**
	 * True when delete must free the native object; it is protected so that subclasses and the
	 * disconnect path can clear it.
	 */
	protected transient boolean swigCMemOwn;

	/**
	 * Wraps an existing pointer; pass false for objects whose native memory something else frees.
	 */
	public ISFoneUiTimEventHandler(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Returns 0 for null, so native calls receive a null pointer rather than a Java exception.
	 */
	public static long getCPtr(ISFoneUiTimEventHandler obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	/**
	 * Synchronized so that finalize and an explicit call cannot both free the object; the
	 * ownership flag is cleared before the native delete.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				SFoneEngineJNI.delete_ISFoneUiTimEventHandler(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

  /**
   * Used when the native side drops the link; because ownership is cleared first, delete only
   * forgets the pointer.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this call, delete and finalize leave the native object alive.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SFoneEngineJNI.ISFoneUiTimEventHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SFoneEngineJNI.ISFoneUiTimEventHandler_change_ownership(this, swigCPtr, true);
  }

  /**
   * Creates an owned native object and then links it to this instance; the link uses the pointer
   * and flag set by the delegating constructor, so the two steps must stay in this order.
   */
  public ISFoneUiTimEventHandler() {
    this(SFoneEngineJNI.new_ISFoneUiTimEventHandler(), true);
    SFoneEngineJNI.ISFoneUiTimEventHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

	/**
	 * Each Ev method passes both the wrapper's pointer (0 when null) and the wrapper itself, which
	 * keeps the Java object reachable during the call.
	 */
	public void EvCheckTotemSuccessResult(SSFoneTimCheckTotemSuccessResult pstResult) {
		SFoneEngineJNI.ISFoneUiTimEventHandler_EvCheckTotemSuccessResult(swigCPtr, this, SSFoneTimCheckTotemSuccessResult.getCPtr(pstResult), pstResult);
	}

	public void EvCheckTotemFailureResult(SSFoneTimFailureResult pstResult) {
		SFoneEngineJNI.ISFoneUiTimEventHandler_EvCheckTotemFailureResult(swigCPtr, this, SSFoneTimFailureResult.getCPtr(pstResult), pstResult);
	}

	public void EvPrepareCallSuccessResult(SSFoneTimPrepareCallSuccessResult pstResult) {
		SFoneEngineJNI.ISFoneUiTimEventHandler_EvPrepareCallSuccessResult(swigCPtr, this, SSFoneTimPrepareCallSuccessResult.getCPtr(pstResult), pstResult);
	}

	public void EvPrepareCallFailureResult(SSFoneTimFailureResult pstResult) {
		SFoneEngineJNI.ISFoneUiTimEventHandler_EvPrepareCallFailureResult(swigCPtr, this, SSFoneTimFailureResult.getCPtr(pstResult), pstResult);
	}

	public void EvGetPackageListSuccessResult(CVListSSFoneTimStorePackage pvlstAvailablePackages) {
		SFoneEngineJNI.ISFoneUiTimEventHandler_EvGetPackageListSuccessResult(swigCPtr, this, CVListSSFoneTimStorePackage.getCPtr(pvlstAvailablePackages), pvlstAvailablePackages);
	}

	public void EvGetPackageListFailureResult(SSFoneTimFailureResult pstResult) {
		SFoneEngineJNI.ISFoneUiTimEventHandler_EvGetPackageListFailureResult(swigCPtr, this, SSFoneTimFailureResult.getCPtr(pstResult), pstResult);
	}

	public void EvValidatePurchasedCodeSuccessResult(SSFoneTimStoreCode pstCodeResult) {
		SFoneEngineJNI.ISFoneUiTimEventHandler_EvValidatePurchasedCodeSuccessResult(swigCPtr, this, SSFoneTimStoreCode.getCPtr(pstCodeResult), pstCodeResult);
	}

	/**
	 * The failure callbacks for validation and activation also carry the original request, so a
	 * handler can tell which code failed.
	 */
	public void EvValidatePurchasedCodeFailureResult(SSFoneTimFailureResult pstResult, SSFoneTimValidateCodeRequest pstRequest) {
		SFoneEngineJNI.ISFoneUiTimEventHandler_EvValidatePurchasedCodeFailureResult(swigCPtr, this, SSFoneTimFailureResult.getCPtr(pstResult), pstResult, SSFoneTimValidateCodeRequest.getCPtr(pstRequest), pstRequest);
	}

	public void EvGetCodeBalanceSuccessResult(SSFoneTimStoreCode pstBalanceResult) {
		SFoneEngineJNI.ISFoneUiTimEventHandler_EvGetCodeBalanceSuccessResult(swigCPtr, this, SSFoneTimStoreCode.getCPtr(pstBalanceResult), pstBalanceResult);
	}

	public void EvGetCodeBalanceFailureResult(SSFoneTimFailureResult pstResult) {
		SFoneEngineJNI.ISFoneUiTimEventHandler_EvGetCodeBalanceFailureResult(swigCPtr, this, SSFoneTimFailureResult.getCPtr(pstResult), pstResult);
	}

	public void EvActivateCodeSuccessResult(SSFoneTimStoreCode pstActivateCodeResult) {
		SFoneEngineJNI.ISFoneUiTimEventHandler_EvActivateCodeSuccessResult(swigCPtr, this, SSFoneTimStoreCode.getCPtr(pstActivateCodeResult), pstActivateCodeResult);
	}

	public void EvActivateCodeFailureResult(SSFoneTimFailureResult pstResult, SSFoneTimActivateCodeRequest pstRequest) {
		SFoneEngineJNI.ISFoneUiTimEventHandler_EvActivateCodeFailureResult(swigCPtr, this, SSFoneTimFailureResult.getCPtr(pstResult), pstResult, SSFoneTimActivateCodeRequest.getCPtr(pstRequest), pstRequest);
	}

	public void EvGetCodePurchaseHistorySuccessResult(CVListSSFoneTimCodeEntry pvlstCodeHistory) {
		SFoneEngineJNI.ISFoneUiTimEventHandler_EvGetCodePurchaseHistorySuccessResult(swigCPtr, this, CVListSSFoneTimCodeEntry.getCPtr(pvlstCodeHistory), pvlstCodeHistory);
	}

	/**
	 * Some failure callbacks, like this one, carry no detail at all.
	 */
	public void EvGetCodePurchaseHistoryFailureResult() {
		SFoneEngineJNI.ISFoneUiTimEventHandler_EvGetCodePurchaseHistoryFailureResult(swigCPtr, this);
	}

	public void EvGetActiveCodeSuccessResult(SSFoneTimCodeEntry pstActiveCode) {
		SFoneEngineJNI.ISFoneUiTimEventHandler_EvGetActiveCodeSuccessResult(swigCPtr, this, SSFoneTimCodeEntry.getCPtr(pstActiveCode), pstActiveCode);
	}

	public void EvGetActiveCodeFailureResult() {
		SFoneEngineJNI.ISFoneUiTimEventHandler_EvGetActiveCodeFailureResult(swigCPtr, this);
	}

	public void EvGetUnvalidatedEntrySuccessResult(SSFoneTimCodeEntry pstUnvalidatedEntry) {
		SFoneEngineJNI.ISFoneUiTimEventHandler_EvGetUnvalidatedEntrySuccessResult(swigCPtr, this, SSFoneTimCodeEntry.getCPtr(pstUnvalidatedEntry), pstUnvalidatedEntry);
	}

	public void EvGetUnvalidatedEntryFailureResult() {
		SFoneEngineJNI.ISFoneUiTimEventHandler_EvGetUnvalidatedEntryFailureResult(swigCPtr, this);
	}

}
