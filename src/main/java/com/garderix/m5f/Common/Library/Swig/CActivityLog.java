/*
 * Wraps a native activity log object behind a raw pointer and forwards every call, with that
 * pointer and this object, to SFoneEngineJNI. Listing and search methods return nothing and hand
 * native code a caller-made CVListSActivityLogEvent by its pointer. There is no finalizer, so
 * nothing is released when an instance is collected.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CActivityLog {
	/**
	 * Native address of the wrapped object; 0 means none, as delete sets it.
	 */
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;
	
	public CActivityLog(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	/**
	 * Null maps to 0, so a missing argument reaches native code as a null pointer.
	 */
	public static long getCPtr(CActivityLog obj) {
		return (obj == null)
				? 0
				: obj.swigCPtr;
	}
	
	/**
	 * An owned instance cannot be released from here. The flag is cleared before the throw, so a
	 * first call throws and leaves the pointer set, and a second call finds the flag false and
	 * zeroes the pointer.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				throw new UnsupportedOperationException(
						"C++ destructor does not have public access");
			}
			swigCPtr = 0;
		}
	}
	
	/**
	 * The list goes to native code as its pointer plus the Java object, and this method returns
	 * nothing, so any result can only come back through that list.
	 */
	public void GetAllLogs(CVListSActivityLogEvent pvlststEntries) {
		SFoneEngineJNI.CActivityLog_GetAllLogs(swigCPtr, this,
				CVListSActivityLogEvent.getCPtr(pvlststEntries),
				pvlststEntries);
	}
	
	public void GetFilteredLogs(long uFilter,
			CVListSActivityLogEvent pvlststEntries) {
		SFoneEngineJNI.CActivityLog_GetFilteredLogs(swigCPtr, this, uFilter,
				CVListSActivityLogEvent.getCPtr(pvlststEntries),
				pvlststEntries);
	}
	
	public void GetContactLogs(String szContactId,
			CVListSActivityLogEvent pvlststEntries) {
		SFoneEngineJNI.CActivityLog_GetContactLogs(swigCPtr, this,
				szContactId,
				CVListSActivityLogEvent.getCPtr(pvlststEntries),
				pvlststEntries);
	}
	
	public boolean GetFilteredEntry(long uIndex,
			SActivityLogEvent pstLogEvent) {
		return SFoneEngineJNI.CActivityLog_GetFilteredEntry(swigCPtr,
				this, uIndex,
				SActivityLogEvent.getCPtr(pstLogEvent), pstLogEvent);
	}
	
	public long GetCurrentFilter() {
		return SFoneEngineJNI.CActivityLog_GetCurrentFilter(swigCPtr,
				this);
	}
	
	public int GetFilteredLogSize() {
		return SFoneEngineJNI.CActivityLog_GetFilteredLogSize(swigCPtr,
				this);
	}
	
	public int SetFilter(long uFilter) {
		return SFoneEngineJNI.CActivityLog_SetFilter(swigCPtr, this,
				uFilter);
	}
	
	public int GetImUnreadCount() {
		return SFoneEngineJNI.CActivityLog_GetImUnreadCount(swigCPtr,
				this);
	}
	
	public boolean Erase(long uIndex) {
		return SFoneEngineJNI.CActivityLog_Erase(swigCPtr, this, uIndex);
	}
	
	public boolean EraseAllDatabase() {
		return SFoneEngineJNI.CActivityLog_EraseAllDatabase(swigCPtr,
				this);
	}
	
	public boolean EraseAllFilteredEntries() {
		return SFoneEngineJNI.CActivityLog_EraseAllFilteredEntries(
				swigCPtr, this);
	}
	
	public void GetSearchedLogs(String szQuery,
			CVListSActivityLogEvent pvlststEntries) {
		SFoneEngineJNI.CActivityLog_GetSearchedLogs(swigCPtr, this,
				szQuery,
				CVListSActivityLogEvent.getCPtr(pvlststEntries),
				pvlststEntries);
	}
}
