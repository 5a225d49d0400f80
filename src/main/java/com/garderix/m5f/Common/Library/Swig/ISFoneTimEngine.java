/*
 * Exposes a native engine's operations to Java. Each method forwards the stored pointer, this and
 * any request structure or string to SFoneEngineJNI. None of them returns a value to the caller,
 * and the wrapper itself keeps no state besides the pointer and the ownership flag. Instances are
 * built around an existing pointer, and delete refuses to destroy an owned native object.
 */
package com.garderix.m5f.Common.Library.Swig;

// -----------------------------------------------------------------------------
public class ISFoneTimEngine {
	/**
	 * Tells delete whether this wrapper would be the one destroying the native object.
	 */
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;
	
	public ISFoneTimEngine(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}
	
	/**
	 * Returns 0 for null, so a null engine reaches native code as a null pointer.
	 */
	public static long getCPtr(ISFoneTimEngine obj) {
		return null == obj ? 0L : obj.swigCPtr;
	}
	
	/**
	 * An owning wrapper clears its flag and throws UnsupportedOperationException, keeping its
	 * pointer. A non-owning wrapper zeroes the pointer, and later calls to delete then do nothing.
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
	public void CheckTotemA() {
		SFoneEngineJNI.ISFoneTimEngine_CheckTotemA(this.swigCPtr, this);
	}
	
	/**
	 * The destination string crosses as its CString pointer plus the Java object and is handed to
	 * native code without any check.
	 */
	public void PrepareCallA(CString rstrDestination) {
		SFoneEngineJNI.ISFoneTimEngine_PrepareCallA(this.swigCPtr, this,
				CString.getCPtr(rstrDestination), rstrDestination);
	}
	
	public void GetPackageListA() {
		SFoneEngineJNI.ISFoneTimEngine_GetPackageListA(this.swigCPtr, this);
	}
	
	/**
	 * The request structure is unwrapped through its own getCPtr, and the Java reference travels
	 * with it.
	 */
	public void ValidatePurchasedCodeA(SSFoneTimValidateCodeRequest pstCodeRequestParams) {
		SFoneEngineJNI.ISFoneTimEngine_ValidatePurchasedCodeA(this.swigCPtr, this,
				SSFoneTimValidateCodeRequest.getCPtr(pstCodeRequestParams), pstCodeRequestParams);
	}
	
	public void GetCodeBalanceA(SSFoneTimGetBalanceRequest pstBalanceRequestParams) {
		SFoneEngineJNI.ISFoneTimEngine_GetCodeBalanceA(this.swigCPtr, this,
				SSFoneTimGetBalanceRequest.getCPtr(pstBalanceRequestParams), pstBalanceRequestParams);
	}
	
	public void ActivateCodeA(SSFoneTimActivateCodeRequest pstActivateCodeRequestParams) {
		SFoneEngineJNI.ISFoneTimEngine_ActivateCodeA(this.swigCPtr, this,
				SSFoneTimActivateCodeRequest.getCPtr(pstActivateCodeRequestParams),
				pstActivateCodeRequestParams);
	}
	
	public void GetCodePurchaseHistoryA() {
		SFoneEngineJNI.ISFoneTimEngine_GetCodePurchaseHistoryA(this.swigCPtr, this);
	}
	
	public void GetActiveCodeA() {
		SFoneEngineJNI.ISFoneTimEngine_GetActiveCodeA(this.swigCPtr, this);
	}
	
	public void GetUnvalidatedEntryA() {
		SFoneEngineJNI.ISFoneTimEngine_GetUnvalidatedEntryA(this.swigCPtr, this);
	}
	
	/**
	 * DeleteStoreReceipt and DeletePurchasedCode take the same SSFoneTimCodeEntry pair shape and
	 * differ only in the native entry point they call.
	 */
	public void DeleteStoreReceipt(SSFoneTimCodeEntry pstCode) {
		SFoneEngineJNI.ISFoneTimEngine_DeleteStoreReceipt(this.swigCPtr, this,
				SSFoneTimCodeEntry.getCPtr(pstCode), pstCode);
	}
	
	public void DeletePurchasedCode(SSFoneTimCodeEntry pstCode) {
		SFoneEngineJNI.ISFoneTimEngine_DeletePurchasedCode(this.swigCPtr, this,
				SSFoneTimCodeEntry.getCPtr(pstCode), pstCode);
	}
}
