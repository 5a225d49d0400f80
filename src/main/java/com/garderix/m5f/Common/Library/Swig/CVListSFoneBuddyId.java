/*
 * Proxy for a native list of buddy identifiers, created empty and owned by the no-argument
 * constructor. Its append and insert report their native result as a boolean rather than an int.
 * Element access goes through index-based native calls, and delete or the finalizer frees the
 * list.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVListSFoneBuddyId {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CVListSFoneBuddyId(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CVListSFoneBuddyId obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CVListSFoneBuddyId(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CSFoneBuddyId GetAt(long uIndex) {
    // A pointer of 0 still produces a wrapper rather than null, and the wrapper never owns the
    // element.
    return new CSFoneBuddyId(SFoneEngineJNI.CVListSFoneBuddyId_GetAt(swigCPtr, this, uIndex), false);
  }

  public long GetSize() {
    return SFoneEngineJNI.CVListSFoneBuddyId_GetSize(swigCPtr, this);
  }

  public boolean Append(CSFoneBuddyId rElement) {
    // The boolean comes straight from the native append. A null rElement is passed as pointer 0.
    return SFoneEngineJNI.CVListSFoneBuddyId_Append(swigCPtr, this, CSFoneBuddyId.getCPtr(rElement), rElement);
  }

  public void Erase(long uIndex) {
    SFoneEngineJNI.CVListSFoneBuddyId_Erase(swigCPtr, this, uIndex);
  }

  public void EraseAll() {
    SFoneEngineJNI.CVListSFoneBuddyId_EraseAll(swigCPtr, this);
  }

  public boolean Insert(long uIndex, long uCount, CSFoneBuddyId rElement) {
    // The boolean comes straight from the native insert, with uIndex and uCount unchecked on the
    // Java side.
    return SFoneEngineJNI.CVListSFoneBuddyId_Insert(swigCPtr, this, uIndex, uCount, CSFoneBuddyId.getCPtr(rElement), rElement);
  }

  public CVListSFoneBuddyId() {
    this(SFoneEngineJNI.new_CVListSFoneBuddyId(), true);
  }

}
