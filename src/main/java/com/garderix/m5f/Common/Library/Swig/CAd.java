/*
 * Java handle for a native ad record: a pointer plus an ownership flag, with getters that forward
 * to SFoneEngineJNI. An instance made by the no-argument constructor owns its native object and
 * frees it in delete or at finalization. An instance wrapped with ownership false only drops the
 * pointer.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CAd {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;
	
	public CAd(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(CAd obj) {
		return (obj == null)
				? 0
				: obj.swigCPtr;
	}
	
	/**
	 * Calls delete when the object is collected, so an owned native object is freed even if delete
	 * was never called. The pointer check in delete keeps a repeat call from freeing twice.
	 */
	protected void finalize() {
		delete();
	}
	
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				SFoneEngineJNI.delete_CAd(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	public void UpdateLocalImagePath(CString rstrLocalImagePath) {
		SFoneEngineJNI.CAd_UpdateLocalImagePath(swigCPtr, this,
				CString.getCPtr(rstrLocalImagePath),
				rstrLocalImagePath);
	}
	
	/**
	 * Each CString getter wraps the returned native pointer with ownership false rather than
	 * creating a new native string.
	 */
	public CString GetCompanyName() {
		return new CString(SFoneEngineJNI.CAd_GetCompanyName(swigCPtr,
				this), false);
	}
	
	public CString GetAdName() {
		return new CString(SFoneEngineJNI.CAd_GetAdName(swigCPtr, this),
				false);
	}
	
	public CString GetLanguage() {
		return new CString(SFoneEngineJNI.CAd_GetLanguage(swigCPtr,
				this), false);
	}
	
	public CString GetLocation() {
		return new CString(SFoneEngineJNI.CAd_GetLocation(swigCPtr,
				this), false);
	}
	
	public CString GetLocalImagePath() {
		return new CString(SFoneEngineJNI.CAd_GetLocalImagePath(
				swigCPtr, this), false);
	}
	
	public CString GetImageURL() {
		return new CString(SFoneEngineJNI.CAd_GetImageURL(swigCPtr,
				this), false);
	}
	
	public CString GetActionURL() {
		return new CString(SFoneEngineJNI.CAd_GetActionURL(swigCPtr,
				this), false);
	}
	
	public long GetWeight() {
		return SFoneEngineJNI.CAd_GetWeight(swigCPtr, this);
	}
	
	public CAd() {
		this(SFoneEngineJNI.new_CAd(), true);
	}
}
