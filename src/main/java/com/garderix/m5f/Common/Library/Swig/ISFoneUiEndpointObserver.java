/*
 * Lets Java code act as a native observer of camera, loudspeaker and microphone changes, linked as
 * a SWIG director by the no-argument constructor. That constructor creates the native object and
 * takes ownership of it. delete frees it only while that ownership lasts, and ownership can be
 * handed over or taken back. Each Ev method passes a single boolean to SFoneEngineJNI.
 */
package com.garderix.m5f.Common.Library.Swig;

// -----------------------------------------------------------------------------
public class ISFoneUiEndpointObserver {
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;
	
	public ISFoneUiEndpointObserver(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}
	
	public static long getCPtr(ISFoneUiEndpointObserver obj) {
		return null == obj ? 0L : obj.swigCPtr;
	}
	
	/**
	 * delete runs during garbage collection, so an owned native object that was never deleted is
	 * freed then.
	 */
	protected void finalize() {
		this.delete();
	}
	
	/**
	 * Synchronized so that concurrent calls cannot free the same native object twice; a second
	 * call finds the pointer already 0.
	 */
	public synchronized void delete() {
		if (0L != this.swigCPtr) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				
				SFoneEngineJNI.delete_ISFoneUiEndpointObserver(this.swigCPtr);
			}
			
			this.swigCPtr = 0L;
		}
	}
	
	/**
	 * Clears ownership before deleting, so the native object survives and only the Java pointer is
	 * dropped.
	 */
	protected void swigDirectorDisconnect() {
		this.swigCMemOwn = false;
		this.delete();
	}
	
	/**
	 * Passes false to native code as well as storing it, so both sides agree that native code now
	 * owns the object.
	 */
	public void swigReleaseOwnership() {
		this.swigCMemOwn = false;
		
		SFoneEngineJNI.ISFoneUiEndpointObserver_change_ownership(this, this.swigCPtr, false);
	}
	
	/**
	 * After this call, delete and finalize will free the native object again.
	 */
	public void swigTakeOwnership() {
		this.swigCMemOwn = true;
		
		SFoneEngineJNI.ISFoneUiEndpointObserver_change_ownership(this, this.swigCPtr, true);
	}
	
	// ---------------------------------------------------------------------------
	public ISFoneUiEndpointObserver() {
		// director_connect needs the pointer created by the chained constructor, so the two steps
		// run in this order.
		this(SFoneEngineJNI.new_ISFoneUiEndpointObserver(), true);
		SFoneEngineJNI.ISFoneUiEndpointObserver_director_connect(this, this.swigCPtr,
				this.swigCMemOwn, true);
	}
	
	// ---------------------------------------------------------------------------
	public void EvCameraMuted(boolean bMuted) {
		// The boolean passes through unchanged; the other two events below follow the same
		// pattern.
		SFoneEngineJNI.ISFoneUiEndpointObserver_EvCameraMuted(this.swigCPtr, this, bMuted);
	}
	
	public void EvLoudSpeakerActivated(boolean bActivated) {
		SFoneEngineJNI.ISFoneUiEndpointObserver_EvLoudSpeakerActivated(this.swigCPtr, this,
				bActivated);
	}
	
	public void EvMicrophoneMuted(boolean bMuted) {
		SFoneEngineJNI.ISFoneUiEndpointObserver_EvMicrophoneMuted(this.swigCPtr, this, bMuted);
	}
}
