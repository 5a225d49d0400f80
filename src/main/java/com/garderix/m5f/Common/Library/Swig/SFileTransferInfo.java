/*
 * Wraps a native file-transfer record with three CString fields and an int size; each accessor
 * forwards the raw pointer swigCPtr and this wrapper to SFoneEngineJNI. Only the no-argument
 * constructor allocates, and the wrapper it creates owns its record. delete() frees that record
 * once, whether called directly or from finalize().
 */
package com.garderix.m5f.Common.Library.Swig;

public class SFileTransferInfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SFileTransferInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SFileTransferInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SFileTransferInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setFileName(CString value) {
    // A null value is sent as pointer 0 through CString.getCPtr. The Java object is passed as
    // well, so it stays reachable during the native call.
    SFoneEngineJNI.SFileTransferInfo_FileName_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getFileName() {
    // The getters wrap a nonzero native pointer in a non-owning CString and return null when the
    // native side yields 0.
    long cPtr = SFoneEngineJNI.SFileTransferInfo_FileName_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setThumbnailFileName(CString value) {
    SFoneEngineJNI.SFileTransferInfo_ThumbnailFileName_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getThumbnailFileName() {
    long cPtr = SFoneEngineJNI.SFileTransferInfo_ThumbnailFileName_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setMimeType(CString value) {
    SFoneEngineJNI.SFileTransferInfo_MimeType_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getMimeType() {
    long cPtr = SFoneEngineJNI.SFileTransferInfo_MimeType_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setSize(int value) {
    SFoneEngineJNI.SFileTransferInfo_Size_set(swigCPtr, this, value);
  }

  public int getSize() {
    return SFoneEngineJNI.SFileTransferInfo_Size_get(swigCPtr, this);
  }

  public SFileTransferInfo() {
    this(SFoneEngineJNI.new_SFileTransferInfo(), true);
  }

}
