/*
 * Java handle on a native map from CSFoneBuddy.EAttributeType to EAttributeRcs. Enum keys and
 * values cross as their swigValue integers, and FindPtr turns the native integer back into an enum
 * with swigToEnum. Ownership, delete and swigReleaseOwnership work as in CMapCStringCString.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CMapEAttributeTypeEAttributeRcs {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CMapEAttributeTypeEAttributeRcs(long cPtr, boolean bCMemoryOwn) {
    swigCMemOwn = bCMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CMapEAttributeTypeEAttributeRcs pObj) {
    return (pObj == null) ? 0 : pObj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CMapEAttributeTypeEAttributeRcs(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Once cleared, delete never calls delete_CMapEAttributeTypeEAttributeRcs, leaving the native
   * map to its other holder.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
  }

  public int Insert(CSFoneBuddy.EAttributeType key, CSFoneBuddy.EAttributeRcs value) {
    // swigValue() is read in Java first, so a null key or value throws NullPointerException before
    // any native call.
    return SFoneEngineJNI.CMapEAttributeTypeEAttributeRcs_Insert(swigCPtr, this, key.swigValue(), value.swigValue());
  }

  public void EraseElement(CSFoneBuddy.EAttributeType key) {
    SFoneEngineJNI.CMapEAttributeTypeEAttributeRcs_EraseElement(swigCPtr, this, key.swigValue());
  }

  public long GetSize() {
    return SFoneEngineJNI.CMapEAttributeTypeEAttributeRcs_GetSize(swigCPtr, this);
  }

  public CSFoneBuddy.EAttributeRcs FindPtr(CSFoneBuddy.EAttributeType key) {
    // Unlike the string map, this has no null check: the native integer always goes through
    // swigToEnum.
    return CSFoneBuddy.EAttributeRcs.swigToEnum(SFoneEngineJNI.CMapEAttributeTypeEAttributeRcs_FindPtr(swigCPtr, this, key.swigValue()));
  }

  public CMapEAttributeTypeEAttributeRcs() {
    this(SFoneEngineJNI.new_CMapEAttributeTypeEAttributeRcs(), true);
  }

}
