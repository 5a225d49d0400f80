/*
 * Java handle for a native ad manager built from a default path, forwarding document writing,
 * loading and queries to SFoneEngineJNI. Provider lookups return CAdProvider wrappers that do not
 * own their native objects, or null when native code returns a 0 pointer. The static getters read
 * native string constants and need no instance.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CAdManager {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;
	
	public CAdManager(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(CAdManager obj) {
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
				SFoneEngineJNI.delete_CAdManager(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	/**
	 * Read through JNI on each call instead of being cached in a Java field.
	 */
	public static String getMs_szKnownProviderNameMM() {
		return SFoneEngineJNI.CAdManager_ms_szKnownProviderNameMM_get();
	}
	
	public static String getMs_szKnownProviderNameiAd() {
		return SFoneEngineJNI.CAdManager_ms_szKnownProviderNameiAd_get();
	}
	
	public static String getMs_szKnownProviderNameAdMob() {
		return SFoneEngineJNI.CAdManager_ms_szKnownProviderNameAdMob_get();
	}
	
	public static String getMs_szKnownProviderNameMedia5() {
		return SFoneEngineJNI.CAdManager_ms_szKnownProviderNameMedia5_get();
	}
	
	/**
	 * The new manager owns its native object, which delete or finalization frees once.
	 */
	public CAdManager(CString rstrDefaultPath) {
		this(SFoneEngineJNI.new_CAdManager(CString.getCPtr(
				rstrDefaultPath), rstrDefaultPath), true);
	}
	
	public void WriteDocument(CString rstrDocumentContent) {
		SFoneEngineJNI.CAdManager_WriteDocument(swigCPtr, this,
				CString.getCPtr(rstrDocumentContent),
				rstrDocumentContent);
	}
	
	public void LoadDocument() {
		SFoneEngineJNI.CAdManager_LoadDocument(swigCPtr, this);
	}
	
	public String GetDocumentVersion() {
		return SFoneEngineJNI.CAdManager_GetDocumentVersion(
				swigCPtr, this);
	}
	
	public long GetDocumentTimeToLiveH() {
		return SFoneEngineJNI.CAdManager_GetDocumentTimeToLiveH(
				swigCPtr, this);
	}
	
	public long GetRefreshInterval() {
		return SFoneEngineJNI.CAdManager_GetRefreshInterval(swigCPtr,
				this);
	}
	
	/**
	 * A 0 pointer becomes null, so callers must check before use; a found provider is wrapped with
	 * ownership false, so deleting the wrapper never frees it.
	 */
	public CAdProvider FindAdProvider(CString rstrName) {
		long cPtr = SFoneEngineJNI.CAdManager_FindAdProvider(
				swigCPtr,
				this, CString.getCPtr(rstrName),
				rstrName);
		return cPtr == 0
				? null
				: new CAdProvider(cPtr, false);
	}
	
	/**
	 * uIndex passes through unchanged, and the same 0-to-null rule applies.
	 */
	public CAdProvider GetAdProvider(long uIndex) {
		long cPtr = SFoneEngineJNI.CAdManager_GetAdProvider(
				swigCPtr,
				this, uIndex);
		return cPtr == 0
				? null
				: new CAdProvider(cPtr, false);
	}
	
	public CString GetNextAdProvider() {
		return new CString(SFoneEngineJNI.CAdManager_GetNextAdProvider(
				swigCPtr, this), false);
	}
}
