/*
 * Reaches a native codec-support query through a single object from Instance(). Instance() returns
 * a proxy that does not own the object, or null when the native side returns 0.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CSupportedCodecHelper {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CSupportedCodecHelper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CSupportedCodecHelper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  public static CSupportedCodecHelper Instance() {
    long cPtr = SFoneEngineJNI.CSupportedCodecHelper_Instance();
    return (cPtr == 0) ? null : new CSupportedCodecHelper(cPtr, false);
  }

  public boolean IsCodecSupported(CSFoneAccountSettings.ECodec eCodec) {
    // The enum is sent as its swigValue integer, so a null eCodec throws NullPointerException
    // before any native call.
    return SFoneEngineJNI.CSupportedCodecHelper_IsCodecSupported(swigCPtr, this, eCodec.swigValue());
  }

}
