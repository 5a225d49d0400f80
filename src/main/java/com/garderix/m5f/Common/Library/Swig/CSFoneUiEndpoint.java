/*
 * Proxy for a native UI endpoint obtained through the static Instance accessor. It exposes camera,
 * microphone and loudspeaker state, observer registration and a volume scale. Wrappers from
 * Instance never own the native object, so delete only zeroes the address. An owning wrapper built
 * through the public constructor makes delete throw instead, and no finalizer is defined.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CSFoneUiEndpoint {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public CSFoneUiEndpoint(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CSFoneUiEndpoint obj) {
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

  public static CSFoneUiEndpoint Instance() {
    long cPtr = SFoneEngineJNI.CSFoneUiEndpoint_Instance();
    // Each call builds a new non-owning wrapper; a zero address from native code is returned as
    // null.
    return (cPtr == 0) ? null : new CSFoneUiEndpoint(cPtr, false);
  }

  public void AddObserver(ISFoneUiEndpointObserver pObserver) {
    // The observer is passed both as an address and as a Java reference; a null observer arrives
    // as address 0.
    SFoneEngineJNI.CSFoneUiEndpoint_AddObserver(swigCPtr, this, ISFoneUiEndpointObserver.getCPtr(pObserver), pObserver);
  }

  public void RemoveObserver(ISFoneUiEndpointObserver pObserver) {
    SFoneEngineJNI.CSFoneUiEndpoint_RemoveObserver(swigCPtr, this, ISFoneUiEndpointObserver.getCPtr(pObserver), pObserver);
  }

  public boolean GetCameraMuted() {
    return SFoneEngineJNI.CSFoneUiEndpoint_GetCameraMuted(swigCPtr, this);
  }

  public void SetCameraMuted(boolean bMuted) {
    SFoneEngineJNI.CSFoneUiEndpoint_SetCameraMuted(swigCPtr, this, bMuted);
  }

  public boolean GetLoudSpeakerActivated() {
    return SFoneEngineJNI.CSFoneUiEndpoint_GetLoudSpeakerActivated(swigCPtr, this);
  }

  public void SetLoudSpeakerActivated(boolean bActivated) {
    SFoneEngineJNI.CSFoneUiEndpoint_SetLoudSpeakerActivated(swigCPtr, this, bActivated);
  }

  public boolean GetMicrophoneMuted() {
    return SFoneEngineJNI.CSFoneUiEndpoint_GetMicrophoneMuted(swigCPtr, this);
  }

  public void SetMicrophoneMuted(boolean bMuted) {
    SFoneEngineJNI.CSFoneUiEndpoint_SetMicrophoneMuted(swigCPtr, this, bMuted);
  }

  public void ToggleActivateLoudSpeaker() {
    // The toggle methods flip state natively without reading it in Java, so a caller reads the new
    // value afterwards through the matching Get method.
    SFoneEngineJNI.CSFoneUiEndpoint_ToggleActivateLoudSpeaker(swigCPtr, this);
  }

  public void ToggleMuteCamera() {
    SFoneEngineJNI.CSFoneUiEndpoint_ToggleMuteCamera(swigCPtr, this);
  }

  public void ToggleMuteMicrophone() {
    SFoneEngineJNI.CSFoneUiEndpoint_ToggleMuteMicrophone(swigCPtr, this);
  }

  public void SetVolumeScaleFactor(long uScale) {
    // The scale goes to native code as a Java long, with no range check on the Java side.
    SFoneEngineJNI.CSFoneUiEndpoint_SetVolumeScaleFactor(swigCPtr, this, uScale);
  }

}
