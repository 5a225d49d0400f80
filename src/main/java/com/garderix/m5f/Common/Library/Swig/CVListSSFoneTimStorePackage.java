/*
 * Java handle over a native list of SSFoneTimStorePackage elements: each list method forwards the
 * stored native address to a static SFoneEngineJNI call. The no-argument constructor allocates the
 * native list and owns it, while the two-argument form wraps an existing address. delete, called
 * directly or from finalize, frees the list only when this wrapper owns it.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVListSSFoneTimStorePackage {
  /**
   * True only when this wrapper must free the native list; delete clears it before freeing, so a
   * repeated call cannot free the list twice.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public CVListSSFoneTimStorePackage(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(CVListSSFoneTimStorePackage obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        SFoneEngineJNI.delete_CVListSSFoneTimStorePackage(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  /**
   * The element wrapper is built with ownership false and is never null, so deleting or finalizing
   * it frees nothing from the list.
   */
  public SSFoneTimStorePackage GetAt(long uIndex) {
    return new SSFoneTimStorePackage(SFoneEngineJNI.CVListSSFoneTimStorePackage_GetAt(this.swigCPtr, this, uIndex), false);
  }

  public long GetSize() {
    return SFoneEngineJNI.CVListSSFoneTimStorePackage_GetSize(this.swigCPtr, this);
  }

  public int Append(SSFoneTimStorePackage rElement) {
    return SFoneEngineJNI.CVListSSFoneTimStorePackage_Append(this.swigCPtr, this, SSFoneTimStorePackage.getCPtr(rElement), rElement);
  }

  public void Erase(long uIndex) {
    SFoneEngineJNI.CVListSSFoneTimStorePackage_Erase(this.swigCPtr, this, uIndex);
  }

  public void EraseAll() {
    SFoneEngineJNI.CVListSSFoneTimStorePackage_EraseAll(this.swigCPtr, this);
  }

  public int Insert(long uIndex, long uCount, SSFoneTimStorePackage rElement) {
    return SFoneEngineJNI.CVListSSFoneTimStorePackage_Insert(this.swigCPtr, this, uIndex, uCount, SSFoneTimStorePackage.getCPtr(rElement), rElement);
  }

  public CVListSSFoneTimStorePackage() {
    this(SFoneEngineJNI.new_CVListSSFoneTimStorePackage(), true);
  }
}
