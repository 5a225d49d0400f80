/*
 * Wraps a native session-info record through a JNI pointer and exposes a boolean group flag and a
 * CString group subject through SFoneEngineJNI accessors. delete frees the record only while this
 * wrapper owns it, and swigReleaseOwnership drops that ownership without touching the pointer.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SSessionInfos {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public SSessionInfos(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SSessionInfos obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SSessionInfos(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
  }

  public void setGroup(boolean value) {
    SFoneEngineJNI.SSessionInfos_Group_set(swigCPtr, this, value);
  }

  public boolean getGroup() {
    return SFoneEngineJNI.SSessionInfos_Group_get(swigCPtr, this);
  }

  public void setGroupSubject(CString value) {
    SFoneEngineJNI.SSessionInfos_GroupSubject_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getGroupSubject() {
    long cPtr = SFoneEngineJNI.SSessionInfos_GroupSubject_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  /**
   * Allocates a new native record and takes ownership, so delete or the finalizer will free it.
   */
  public SSessionInfos() {
    this(SFoneEngineJNI.new_SSessionInfos(), true);
  }

}
