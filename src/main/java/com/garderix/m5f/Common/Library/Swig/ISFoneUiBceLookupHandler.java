/*
 * Lets Java code act as a native lookup handler. The no-argument constructor creates a native
 * object, takes ownership of it and connects it as a SWIG director, which lets native calls reach
 * this Java object. swigReleaseOwnership and swigTakeOwnership move ownership between the two
 * sides. delete, whether called directly or through finalize or swigDirectorDisconnect, frees the
 * native object only while this wrapper owns it.
 */
package com.garderix.m5f.Common.Library.Swig;

// -----------------------------------------------------------------------------
public class ISFoneUiBceLookupHandler {
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;
	
	public ISFoneUiBceLookupHandler(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}
	
	public static long getCPtr(ISFoneUiBceLookupHandler obj) {
		return null == obj ? 0L : obj.swigCPtr;
	}
	
	/**
	 * An owned native object that was never deleted explicitly is freed when the garbage collector
	 * finalizes this wrapper.
	 */
	protected void finalize() {
		this.delete();
	}
	
	public synchronized void delete() {
		if (0L != this.swigCPtr) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				
				SFoneEngineJNI.delete_ISFoneUiBceLookupHandler(this.swigCPtr);
			}
			
			this.swigCPtr = 0L;
		}
	}
	
	/**
	 * Clearing ownership first makes the delete that follows drop the pointer without freeing the
	 * native object.
	 */
	protected void swigDirectorDisconnect() {
		this.swigCMemOwn = false;
		this.delete();
	}
	
	/**
	 * The Java flag and the native side are updated together, so that neither side frees the
	 * object twice.
	 */
	public void swigReleaseOwnership() {
		this.swigCMemOwn = false;
		
		SFoneEngineJNI.ISFoneUiBceLookupHandler_change_ownership(this, this.swigCPtr, false);
	}
	
	public void swigTakeOwnership() {
		this.swigCMemOwn = true;
		
		SFoneEngineJNI.ISFoneUiBceLookupHandler_change_ownership(this, this.swigCPtr, true);
	}
	
	// ---------------------------------------------------------------------------
	public ISFoneUiBceLookupHandler() {
		// The native object has to exist before director_connect can bind it to this instance.
		this(SFoneEngineJNI.new_ISFoneUiBceLookupHandler(), true);
		SFoneEngineJNI.ISFoneUiBceLookupHandler_director_connect(this, this.swigCPtr,
				this.swigCMemOwn, true);
	}
	
	// ---------------------------------------------------------------------------
	public boolean EvIsLookupRequired(CActivity pActivity) {
		return SFoneEngineJNI.ISFoneUiBceLookupHandler_EvIsLookupRequired(this.swigCPtr, this,
				CActivity.getCPtr(pActivity), pActivity);
	}
	
	public IActivityContact EvGetActivityContactFromBuddy(CActivity pActivity,
			CSFoneBuddy pBuddy) {
		long cPtr = SFoneEngineJNI.ISFoneUiBceLookupHandler_EvGetActivityContactFromBuddy(
				this.swigCPtr, this, CActivity.getCPtr(pActivity), pActivity,
				CSFoneBuddy.getCPtr(pBuddy), pBuddy);
		// A native pointer of 0 becomes null; any other value is wrapped by
		// IActivityContact.GetFromCPtr.
		return 0L == cPtr ? null : IActivityContact.GetFromCPtr(cPtr);
	}
}
