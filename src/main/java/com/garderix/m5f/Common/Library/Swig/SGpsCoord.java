/*
 * Wraps a native GPS coordinate held as degrees, minutes, seconds and a sign enum, reached through
 * the raw pointer swigCPtr and forwarded to SFoneEngineJNI. Five constructors take anywhere from
 * all four parts down to none. Each creates a native record that this wrapper owns, and delete()
 * frees it once. copyFrom, by contrast, returns a wrapper that never owns its pointer.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SGpsCoord {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SGpsCoord(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SGpsCoord obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SGpsCoord(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setDegrees(long value) {
    SFoneEngineJNI.SGpsCoord_Degrees_set(swigCPtr, this, value);
  }

  public long getDegrees() {
    return SFoneEngineJNI.SGpsCoord_Degrees_get(swigCPtr, this);
  }

  public void setMinutes(long value) {
    SFoneEngineJNI.SGpsCoord_Minutes_set(swigCPtr, this, value);
  }

  public long getMinutes() {
    return SFoneEngineJNI.SGpsCoord_Minutes_get(swigCPtr, this);
  }

  public void setSeconds(long value) {
    SFoneEngineJNI.SGpsCoord_Seconds_set(swigCPtr, this, value);
  }

  public long getSeconds() {
    return SFoneEngineJNI.SGpsCoord_Seconds_get(swigCPtr, this);
  }

  public void setSign(EGpsCoordSigns value) {
    SFoneEngineJNI.SGpsCoord_Sign_set(swigCPtr, this, value.swigValue());
  }

  public EGpsCoordSigns getSign() {
    return EGpsCoordSigns.swigToEnum(SFoneEngineJNI.SGpsCoord_Sign_get(swigCPtr, this));
  }

  public SGpsCoord(long uDegrees, long uMinutes, long uSeconds, EGpsCoordSigns eSign) {
    // eSign is dereferenced through swigValue() before the call, so a null sign throws
    // NullPointerException. The shorter constructors leave the omitted parts to the native side.
    this(SFoneEngineJNI.new_SGpsCoord__SWIG_0(uDegrees, uMinutes, uSeconds, eSign.swigValue()), true);
  }

  public SGpsCoord(long uDegrees, long uMinutes, long uSeconds) {
    this(SFoneEngineJNI.new_SGpsCoord__SWIG_1(uDegrees, uMinutes, uSeconds), true);
  }

  public SGpsCoord(long uDegrees, long uMinutes) {
    this(SFoneEngineJNI.new_SGpsCoord__SWIG_2(uDegrees, uMinutes), true);
  }

  public SGpsCoord(long uDegrees) {
    this(SFoneEngineJNI.new_SGpsCoord__SWIG_3(uDegrees), true);
  }

  public SGpsCoord() {
    this(SFoneEngineJNI.new_SGpsCoord__SWIG_4(), true);
  }

  public SGpsCoord copyFrom(SGpsCoord rFrom) {
    // The result is built with ownership set to false, so deleting or finalizing it frees nothing.
    // Its pointer is whatever the native copy returns.
    return new SGpsCoord(SFoneEngineJNI.SGpsCoord_copyFrom(swigCPtr, this, SGpsCoord.getCPtr(rFrom), rFrom), false);
  }

}
