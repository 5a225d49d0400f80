package com.garderix.m5f.Common.Library.Swig;

/**
 * Handle to a native SIP name-address (display name and URI), the element type of CVectorCNameAddr.
 */
public class CNameAddr {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CNameAddr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CNameAddr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CNameAddr(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CNameAddr() {
    this(SFoneEngineJNI.new_CNameAddr(), true);
  }

}
