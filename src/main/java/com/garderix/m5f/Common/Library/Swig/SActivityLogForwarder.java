/*
 * Java view of a native forwarder entry that holds a peer and a display name. It is created either
 * owned, through its constructors, or non-owning, as returned by SActivityLogEvent.GetForwarderAt.
 * Accessors go through JNI on the held pointer.
 */
package com.garderix.m5f.Common.Library.Swig;

import java.io.Serializable;

public class SActivityLogForwarder implements Serializable {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public SActivityLogForwarder(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(SActivityLogForwarder obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	/**
	 * Entries obtained from GetForwarderAt are not owned, so delete only zeroes their pointer.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				SFoneEngineJNI.delete_SActivityLogForwarder(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setPeer(CString value) {
		SFoneEngineJNI.SActivityLogForwarder_Peer_set(swigCPtr, this, CString.getCPtr(value), value);
	}

	public CString getPeer() {
		long cPtr = SFoneEngineJNI.SActivityLogForwarder_Peer_get(swigCPtr, this);
		return (cPtr == 0) ? null : new CString(cPtr, false);
	}

	public void setDisplayName(CString value) {
		SFoneEngineJNI.SActivityLogForwarder_DisplayName_set(swigCPtr, this, CString.getCPtr(value), value);
	}

	/**
	 * Returns null when the native pointer is 0, and otherwise a wrapper that does not own the
	 * string.
	 */
	public CString getDisplayName() {
		long cPtr = SFoneEngineJNI.SActivityLogForwarder_DisplayName_get(swigCPtr, this);
		return (cPtr == 0) ? null : new CString(cPtr, false);
	}

	public SActivityLogForwarder() {
		this(SFoneEngineJNI.new_SActivityLogForwarder__SWIG_0(), true);
	}

	/**
	 * A null argument is passed to the native constructor as pointer 0.
	 */
	public SActivityLogForwarder(CString rstrPeer, CString rstrDisplayName) {
		this(SFoneEngineJNI.new_SActivityLogForwarder__SWIG_1(CString.getCPtr(rstrPeer), rstrPeer, CString.getCPtr(rstrDisplayName), rstrDisplayName), true);
	}

}
