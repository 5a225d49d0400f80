/*
 * Proxy for a native list of file-transfer records. It follows the same pattern as the other list
 * proxies: an owned empty list from the no-argument constructor, index-based access forwarded to
 * native code, and release through delete or the finalizer.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVListSFileTransferInfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CVListSFileTransferInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CVListSFileTransferInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CVListSFileTransferInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SFileTransferInfo GetAt(long uIndex) {
    // No null check is made on the native result. A 0 pointer is wrapped like any other and marked
    // as not owned.
    return new SFileTransferInfo(SFoneEngineJNI.CVListSFileTransferInfo_GetAt(swigCPtr, this, uIndex), false);
  }

  public long GetSize() {
    return SFoneEngineJNI.CVListSFileTransferInfo_GetSize(swigCPtr, this);
  }

  public int Append(SFileTransferInfo rElement) {
    return SFoneEngineJNI.CVListSFileTransferInfo_Append(swigCPtr, this, SFileTransferInfo.getCPtr(rElement), rElement);
  }

  public void Erase(long uIndex) {
    // No index check is made in Java; whatever uIndex is passed goes straight to native code.
    SFoneEngineJNI.CVListSFileTransferInfo_Erase(swigCPtr, this, uIndex);
  }

  public void EraseAll() {
    SFoneEngineJNI.CVListSFileTransferInfo_EraseAll(swigCPtr, this);
  }

  public int Insert(long uIndex, long uCount, SFileTransferInfo rElement) {
    // uCount and the element's pointer go straight to native code, and the int result is returned
    // unchanged.
    return SFoneEngineJNI.CVListSFileTransferInfo_Insert(swigCPtr, this, uIndex, uCount, SFileTransferInfo.getCPtr(rElement), rElement);
  }

  public CVListSFileTransferInfo() {
    this(SFoneEngineJNI.new_CVListSFileTransferInfo(), true);
  }

}
