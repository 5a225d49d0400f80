/*
 * Java handle for a native byte buffer, built empty or from a Java array with a size and capacity,
 * whose bytes and size are read back through SFoneEngineJNI.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CBlob {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;
	
	public CBlob(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(CBlob obj) {
		return (obj == null)
				? 0
				: obj.swigCPtr;
	}
	
	protected void finalize() {
		delete();
	}
	
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				SFoneEngineJNI.delete_CBlob(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	/**
	 * After this call, delete and finalization only zero the pointer and never call delete_CBlob.
	 */
	public void swigReleaseOwnership() {
		swigCMemOwn = false;
	}
	
	public CBlob() {
		this(SFoneEngineJNI.new_CBlob__SWIG_0(), true);
	}
	
	/**
	 * The array, data size and capacity all go to native code unchanged, and the resulting blob
	 * owns its native object.
	 */
	public CBlob(byte puData[], long uDataSize, long uCapacity) {
		this(SFoneEngineJNI.new_CBlob__SWIG_1(puData, uDataSize,
				uCapacity), true);
	}
	
	public byte[] GetFirstIndexPtr() {
		return SFoneEngineJNI.CBlob_GetFirstIndexPtr(swigCPtr, this);
	}
	
	public long GetSize() {
		return SFoneEngineJNI.CBlob_GetSize(swigCPtr, this);
	}
}
