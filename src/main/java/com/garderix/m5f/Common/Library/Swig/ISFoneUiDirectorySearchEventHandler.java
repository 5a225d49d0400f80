/*
 * Lets Java code act as a native handler for directory search events, connected as a SWIG director
 * when it is built with no arguments. That constructor creates and owns the native object. delete,
 * reached directly or through finalize or swigDirectorDisconnect, frees the native object only
 * while ownership is held. The two Ev methods forward a search id, and for completed searches the
 * results, counts and reason, to SFoneEngineJNI.
 */
package com.garderix.m5f.Common.Library.Swig;

// -----------------------------------------------------------------------------
public class ISFoneUiDirectorySearchEventHandler {
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;
	
	public ISFoneUiDirectorySearchEventHandler(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}
	
	public static long getCPtr(ISFoneUiDirectorySearchEventHandler obj) {
		return null == obj ? 0L : obj.swigCPtr;
	}
	
	/**
	 * Collection of an owning wrapper frees its native object through delete.
	 */
	protected void finalize() {
		this.delete();
	}
	
	/**
	 * The pointer is zeroed in every case, so calling delete again does nothing.
	 */
	public synchronized void delete() {
		if (0L != this.swigCPtr) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				
				SFoneEngineJNI.delete_ISFoneUiDirectorySearchEventHandler(this.swigCPtr);
			}
			
			this.swigCPtr = 0L;
		}
	}
	
	/**
	 * With ownership cleared, delete only forgets the pointer and leaves the native object alive.
	 */
	protected void swigDirectorDisconnect() {
		this.swigCMemOwn = false;
		this.delete();
	}
	
	/**
	 * Sets the Java flag and the native ownership record in the same call, so finalize will no
	 * longer free the object.
	 */
	public void swigReleaseOwnership() {
		this.swigCMemOwn = false;
		
		SFoneEngineJNI.ISFoneUiDirectorySearchEventHandler_change_ownership(this, this.swigCPtr, false);
	}
	
	public void swigTakeOwnership() {
		this.swigCMemOwn = true;
		
		SFoneEngineJNI.ISFoneUiDirectorySearchEventHandler_change_ownership(this, this.swigCPtr, true);
	}
	
	// ---------------------------------------------------------------------------
	public ISFoneUiDirectorySearchEventHandler() {
		// Creating the native object comes before director_connect, which needs both its pointer
		// and the ownership flag.
		this(SFoneEngineJNI.new_ISFoneUiDirectorySearchEventHandler(), true);
		SFoneEngineJNI.ISFoneUiDirectorySearchEventHandler_director_connect(this,
				this.swigCPtr, this.swigCMemOwn, true);
	}
	
	// ---------------------------------------------------------------------------
	public void EvDirectorySearchCompleted(int opqSearchId,
			CVectorPtrSFoneBuddy pvecpBuddy, long uTotalNumberOfMatches, long uStatusCode,
			CString rstrReason, long uNbOfPartialReportLeft) {
		// The buddy vector and the reason string each split into a pointer and an object, while
		// the id, the counts and the status code pass through as primitives, giving ten native
		// arguments from six Java ones.
		SFoneEngineJNI.ISFoneUiDirectorySearchEventHandler_EvDirectorySearchCompleted(this.swigCPtr,
				this, opqSearchId, CVectorPtrSFoneBuddy.getCPtr(pvecpBuddy), pvecpBuddy,
				uTotalNumberOfMatches, uStatusCode, CString.getCPtr(rstrReason), rstrReason,
				uNbOfPartialReportLeft);
	}
	
	/**
	 * Only the search id is sent, so native code tells searches apart by opqSearchId.
	 */
	public void EvDirectorySearchCancelled(int opqSearchId) {
		SFoneEngineJNI.ISFoneUiDirectorySearchEventHandler_EvDirectorySearchCancelled(this.swigCPtr, this,
				opqSearchId);
	}
}
