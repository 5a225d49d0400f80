/*
 * Java handle for a native ad provider whose name, weight and ads are read through SFoneEngineJNI.
 * Ads come back as non-owning CAd wrappers, or null for a 0 pointer. The no-argument constructor
 * creates and owns a new native provider.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CAdProvider {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;
	
	public CAdProvider(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(CAdProvider obj) {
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
				SFoneEngineJNI.delete_CAdProvider(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	public CString GetName() {
		return new CString(SFoneEngineJNI.CAdProvider_GetName(
				swigCPtr, this), false);
	}
	
	public long GetWeight() {
		return SFoneEngineJNI.CAdProvider_GetWeight(swigCPtr, this);
	}
	
	/**
	 * Returns null when native code yields 0, so a null result must be handled; the CAd is
	 * non-owning, so its delete only clears its pointer.
	 */
	public CAd GetNextAd() {
		long cPtr = SFoneEngineJNI.CAdProvider_GetNextAd(swigCPtr,
				this);
		return cPtr == 0
				? null
				: new CAd(cPtr, false);
	}
	
	public CAd GetAd(long uIndex) {
		long cPtr = SFoneEngineJNI.CAdProvider_GetAd(swigCPtr,
				this,
				uIndex);
		return cPtr == 0
				? null
				: new CAd(cPtr, false);
	}
	
	public CAdProvider() {
		this(SFoneEngineJNI.new_CAdProvider(), true);
	}
}
