/*
 * Lets Java code act as a native handler for results of operations, connected as a SWIG director
 * by its no-argument constructor. That constructor creates and owns the native object, and delete
 * frees it only while the flag is still set. finalize and swigDirectorDisconnect both go through
 * delete, the second after clearing ownership. Each Ev method forwards an opaque value, a result
 * structure and the payload to SFoneEngineJNI.
 */
package com.garderix.m5f.Common.Library.Swig;

// -----------------------------------------------------------------------------
public class ISFoneUiCdgEventHandler {
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;
	
	public ISFoneUiCdgEventHandler(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}
	
	public static long getCPtr(ISFoneUiCdgEventHandler obj) {
		return null == obj ? 0L : obj.swigCPtr;
	}
	
	/**
	 * Frees an owned native object when the wrapper is collected, if nobody deleted it earlier.
	 */
	protected void finalize() {
		this.delete();
	}
	
	/**
	 * Synchronized, so two threads calling delete at once cannot both see a non-zero pointer and
	 * free the native object twice.
	 */
	public synchronized void delete() {
		if (0L != this.swigCPtr) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				
				SFoneEngineJNI.delete_ISFoneUiCdgEventHandler(this.swigCPtr);
			}
			
			this.swigCPtr = 0L;
		}
	}
	
	/**
	 * Ownership is dropped before delete, so only the pointer is cleared.
	 */
	protected void swigDirectorDisconnect() {
		this.swigCMemOwn = false;
		this.delete();
	}
	
	/**
	 * Keeps the Java flag and the native ownership record in step; the matching method below sets
	 * both back to true.
	 */
	public void swigReleaseOwnership() {
		this.swigCMemOwn = false;
		
		SFoneEngineJNI.ISFoneUiCdgEventHandler_change_ownership(this, this.swigCPtr, false);
	}
	
	public void swigTakeOwnership() {
		this.swigCMemOwn = true;
		
		SFoneEngineJNI.ISFoneUiCdgEventHandler_change_ownership(this, this.swigCPtr, true);
	}
	
	// ---------------------------------------------------------------------------
	public ISFoneUiCdgEventHandler() {
		// The constructor chain takes ownership first, and director_connect then passes the
		// resulting flag to native code.
		this(SFoneEngineJNI.new_ISFoneUiCdgEventHandler(), true);
		SFoneEngineJNI.ISFoneUiCdgEventHandler_director_connect(this, this.swigCPtr,
				this.swigCMemOwn, true);
	}
	
	// ---------------------------------------------------------------------------
	public void EvGetCdgListResult(int opqOpaque,
			SSFoneCdgOperationResult pstOperationResult,
			CVectorSSFoneCdgGroupEntry pvecCdgGroupEntries) {
		// opqOpaque goes through unchanged. The result structure and the group vector each cross
		// as a pointer plus its Java object.
		SFoneEngineJNI.ISFoneUiCdgEventHandler_EvGetCdgListResult(this.swigCPtr, this, opqOpaque,
				SSFoneCdgOperationResult.getCPtr(pstOperationResult), pstOperationResult,
				CVectorSSFoneCdgGroupEntry.getCPtr(pvecCdgGroupEntries), pvecCdgGroupEntries);
	}
	
	public void EvGetCdgGlobalUserStateResult(int opqOpaque,
			SSFoneCdgOperationResult pstOperationResult,
			ESFoneCdgUserState eCdgGlobalUserState) {
		// The enum crosses as its integer swigValue, so a null eCdgGlobalUserState throws
		// NullPointerException before any native call is made.
		SFoneEngineJNI.ISFoneUiCdgEventHandler_EvGetCdgGlobalUserStateResult(this.swigCPtr, this,
				opqOpaque, SSFoneCdgOperationResult.getCPtr(pstOperationResult), pstOperationResult,
				eCdgGlobalUserState.swigValue());
	}
	
	public void EvSetCdgUserStateResult(int opqOpaque,
			SSFoneCdgOperationResult pstOperationResult) {
		SFoneEngineJNI.ISFoneUiCdgEventHandler_EvSetCdgUserStateResult(this.swigCPtr, this,
				opqOpaque, SSFoneCdgOperationResult.getCPtr(pstOperationResult), pstOperationResult);
	}
}
