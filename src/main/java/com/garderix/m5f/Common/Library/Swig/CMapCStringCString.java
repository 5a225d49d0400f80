/*
 * Java handle on a native string-to-string map. Keys and values cross as CString pointers with
 * their wrappers, and lookups come back as non-owning wrappers. swigCMemOwn decides whether delete
 * frees the map.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CMapCStringCString {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CMapCStringCString(long cPtr, boolean bCMemoryOwn) {
    swigCMemOwn = bCMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CMapCStringCString pObj) {
    return (pObj == null) ? 0 : pObj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Runs the native free at most once per wrapper: swigCPtr is zeroed here, so a later call or
    // finalize does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CMapCStringCString(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * After this call, delete and finalize only zero the pointer and never call
   * delete_CMapCStringCString, so the native map must be freed by whoever now holds it.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
  }

  public int Insert(CString swsKey, CString swsValue) {
    return SFoneEngineJNI.CMapCStringCString_Insert(swigCPtr, this, CString.getCPtr(swsKey), swsKey, CString.getCPtr(swsValue), swsValue);
  }

  public void EraseElement(CString swsKey) {
    SFoneEngineJNI.CMapCStringCString_EraseElement(swigCPtr, this, CString.getCPtr(swsKey), swsKey);
  }

  public long GetSize() {
    return SFoneEngineJNI.CMapCStringCString_GetSize(swigCPtr, this);
  }

  public CString FindPtr(CString swsKey) {
    // A 0 pointer becomes null. A found value is wrapped without ownership.
    long cPtr = SFoneEngineJNI.CMapCStringCString_FindPtr(swigCPtr, this, CString.getCPtr(swsKey), swsKey);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public CMapCStringCString() {
    this(SFoneEngineJNI.new_CMapCStringCString(), true);
  }

}
