/*
 * Lets Java code act as a native handler for the forward list, connected as a SWIG director when
 * built with no arguments. That constructor creates the native object and owns it. delete frees
 * the native object only while the flag is set, and finalize and swigDirectorDisconnect both go
 * through it. The Ev methods forward either a vector of buddy ids or a single buddy id to
 * SFoneEngineJNI.
 */
package com.garderix.m5f.Common.Library.Swig;

// -----------------------------------------------------------------------------
public class ISFoneUiForwardListEventHandler {
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;
	
	public ISFoneUiForwardListEventHandler(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}
	
	public static long getCPtr(ISFoneUiForwardListEventHandler obj) {
		return null == obj ? 0L : obj.swigCPtr;
	}
	
	/**
	 * Frees an owned native object when the wrapper is garbage-collected, by way of delete.
	 */
	protected void finalize() {
		this.delete();
	}
	
	/**
	 * Only the owning path calls the native destructor. Both paths then zero the pointer, so a
	 * repeated call does nothing.
	 */
	public synchronized void delete() {
		if (0L != this.swigCPtr) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				
				SFoneEngineJNI.delete_ISFoneUiForwardListEventHandler(this.swigCPtr);
			}
			
			this.swigCPtr = 0L;
		}
	}
	
	/**
	 * Dropping ownership before delete keeps the native object alive and discards only the Java
	 * pointer.
	 */
	protected void swigDirectorDisconnect() {
		this.swigCMemOwn = false;
		this.delete();
	}
	
	/**
	 * Tells native code that it now owns the object, so the finalizer here will not free it.
	 */
	public void swigReleaseOwnership() {
		this.swigCMemOwn = false;
		
		SFoneEngineJNI.ISFoneUiForwardListEventHandler_change_ownership(this, this.swigCPtr, false);
	}
	
	/**
	 * Restores Java ownership on both sides, making delete and finalize free the native object
	 * again.
	 */
	public void swigTakeOwnership() {
		this.swigCMemOwn = true;
		
		SFoneEngineJNI.ISFoneUiForwardListEventHandler_change_ownership(this, this.swigCPtr, true);
	}
	
	// ---------------------------------------------------------------------------
	public ISFoneUiForwardListEventHandler() {
		// The new native object is connected as a director only after the chained constructor has
		// stored its pointer.
		this(SFoneEngineJNI.new_ISFoneUiForwardListEventHandler(), true);
		SFoneEngineJNI.ISFoneUiForwardListEventHandler_director_connect(this, this.swigCPtr,
				this.swigCMemOwn, true);
	}
	
	// ---------------------------------------------------------------------------
	public void EvGetForwardList(CVectorPtrSFoneBuddyId pvecpForwardListBuddy) {
		// The vector of buddy ids crosses as both its pointer and its Java object.
		SFoneEngineJNI.ISFoneUiForwardListEventHandler_EvGetForwardList(this.swigCPtr, this,
				CVectorPtrSFoneBuddyId.getCPtr(pvecpForwardListBuddy), pvecpForwardListBuddy);
	}
	
	/**
	 * The add and remove results each pass a single buddy id in the same pointer-and-object form.
	 */
	public void EvAddToForwardListResult(CSFoneBuddyId pBuddyId) {
		SFoneEngineJNI.ISFoneUiForwardListEventHandler_EvAddToForwardListResult(this.swigCPtr,
				this, CSFoneBuddyId.getCPtr(pBuddyId), pBuddyId);
	}
	
	public void EvRemoveFromForwardListResult(CSFoneBuddyId pBuddyId) {
		SFoneEngineJNI.ISFoneUiForwardListEventHandler_EvRemoveFromForwardListResult(this.swigCPtr,
				this, CSFoneBuddyId.getCPtr(pBuddyId), pBuddyId);
	}
}
