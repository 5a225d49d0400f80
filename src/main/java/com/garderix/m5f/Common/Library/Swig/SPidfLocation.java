/*
 * Wraps a native location record behind a Java object that holds only a native pointer and an
 * ownership flag. The record has latitude, longitude and altitude as floats, plus city, region and
 * country text. Every accessor, comparison and query forwards that pointer, and the wrapper
 * itself, to a static JNI function in SFoneEngineJNI, so no field value is cached on the Java
 * side. Objects built with the public value constructors own their native memory and release it
 * through delete(), called explicitly or from finalize(). Wrappers made from a raw pointer own it
 * only if the caller says so.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SPidfLocation {
  /**
   * Address of the native object; it becomes zero once delete() has run, after which getCPtr
   * reports zero for this wrapper.
   */
  private transient long swigCPtr;
  /**
   * True only while this wrapper is responsible for freeing the native object; the value
   * constructors set it, and the raw-pointer constructor takes it from the caller.
   */
  protected transient boolean swigCMemOwn;
  
  public SPidfLocation(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(SPidfLocation obj) {
    // A null wrapper maps to pointer zero, so a native call receives zero for a missing argument.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized so that finalize() and an explicit call cannot both pass the checks. Ownership is
   * cleared before the native delete, so on an owned object the first call frees it and zeroes the
   * pointer, and a second call sees zero and does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SPidfLocation(swigCPtr);
      }
      // The pointer is zeroed even for non-owning wrappers, so they stop pointing at memory they
      // never controlled.
      swigCPtr = 0;
    }
  }
  
  public void setLatitude(float value) {
    SFoneEngineJNI.SPidfLocation_Latitude_set(swigCPtr, this, value);
  }
  
  public float getLatitude() {
    return SFoneEngineJNI.SPidfLocation_Latitude_get(swigCPtr, this);
  }
  
  public void setLongitude(float value) {
    SFoneEngineJNI.SPidfLocation_Longitude_set(swigCPtr, this, value);
  }
  
  public float getLongitude() {
    return SFoneEngineJNI.SPidfLocation_Longitude_get(swigCPtr, this);
  }
  
  public void setAltitude(float value) {
    SFoneEngineJNI.SPidfLocation_Altitude_set(swigCPtr, this, value);
  }
  
  public float getAltitude() {
    return SFoneEngineJNI.SPidfLocation_Altitude_get(swigCPtr, this);
  }
  
  public void setDescriptionCity(CString value) {
    // The CString's pointer and the CString itself are both passed; the reference keeps it
    // reachable during the native call, and a null CString is sent as pointer zero.
    SFoneEngineJNI.SPidfLocation_DescriptionCity_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getDescriptionCity() {
    // The result is wrapped with ownership false, so deleting or finalizing the returned CString
    // never calls the native delete; a zero pointer yields null instead of a wrapper.
    long cPtr = SFoneEngineJNI.SPidfLocation_DescriptionCity_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }
  
  public void setDescriptionRegion(CString value) {
    SFoneEngineJNI.SPidfLocation_DescriptionRegion_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getDescriptionRegion() {
    long cPtr = SFoneEngineJNI.SPidfLocation_DescriptionRegion_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }
  
  public void setDescriptionCountry(CString value) {
    SFoneEngineJNI.SPidfLocation_DescriptionCountry_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getDescriptionCountry() {
    long cPtr = SFoneEngineJNI.SPidfLocation_DescriptionCountry_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }
  
  /**
   * Each overload calls its own native constructor with only the arguments given, and the wrapper
   * owns the object returned.
   */
  public SPidfLocation(float fLatitude, float fLongitude, float fAltitude, CString rstrDescriptionCity, CString rstrDescriptionRegion, CString rstrDescriptionCountry) {
    this(SFoneEngineJNI.new_SPidfLocation__SWIG_0(fLatitude, fLongitude, fAltitude, CString.getCPtr(rstrDescriptionCity), rstrDescriptionCity, CString.getCPtr(rstrDescriptionRegion), rstrDescriptionRegion, CString.getCPtr(rstrDescriptionCountry), rstrDescriptionCountry), true);
  }
  
  public SPidfLocation(float fLatitude, float fLongitude, float fAltitude, CString rstrDescriptionCity, CString rstrDescriptionRegion) {
    this(SFoneEngineJNI.new_SPidfLocation__SWIG_1(fLatitude, fLongitude, fAltitude, CString.getCPtr(rstrDescriptionCity), rstrDescriptionCity, CString.getCPtr(rstrDescriptionRegion), rstrDescriptionRegion), true);
  }
  
  public SPidfLocation(float fLatitude, float fLongitude, float fAltitude, CString rstrDescriptionCity) {
    this(SFoneEngineJNI.new_SPidfLocation__SWIG_2(fLatitude, fLongitude, fAltitude, CString.getCPtr(rstrDescriptionCity), rstrDescriptionCity), true);
  }
  
  public SPidfLocation(float fLatitude, float fLongitude, float fAltitude) {
    this(SFoneEngineJNI.new_SPidfLocation__SWIG_3(fLatitude, fLongitude, fAltitude), true);
  }
  
  public SPidfLocation(float fLatitude, float fLongitude) {
    this(SFoneEngineJNI.new_SPidfLocation__SWIG_4(fLatitude, fLongitude), true);
  }
  
  public SPidfLocation(float fLatitude) {
    this(SFoneEngineJNI.new_SPidfLocation__SWIG_5(fLatitude), true);
  }
  
  public SPidfLocation() {
    this(SFoneEngineJNI.new_SPidfLocation__SWIG_6(), true);
  }
  
  /**
   * The new wrapper owns the native object returned for rFrom's pointer; a null rFrom is passed as
   * pointer zero.
   */
  public SPidfLocation(SPidfLocation rFrom) {
    this(SFoneEngineJNI.new_SPidfLocation__SWIG_7(SPidfLocation.getCPtr(rFrom), rFrom), true);
  }
  
  public SPidfLocation copyFrom(SPidfLocation rFrom) {
    // The returned wrapper does not own the pointer that the native copyFrom returns, so deleting
    // or discarding it leaves that memory alone.
    return new SPidfLocation(SFoneEngineJNI.SPidfLocation_copyFrom(swigCPtr, this, SPidfLocation.getCPtr(rFrom), rFrom), false);
  }
  
  public boolean IsEqual(SPidfLocation rFrom) {
    // Both wrappers are passed alongside their pointers, which keeps them reachable during the
    // native call so that neither finalizer can free its object mid-comparison.
    return SFoneEngineJNI.SPidfLocation_IsEqual(swigCPtr, this, SPidfLocation.getCPtr(rFrom), rFrom);
  }
  
  public boolean IsLessThan(SPidfLocation rFrom) {
    return SFoneEngineJNI.SPidfLocation_IsLessThan(swigCPtr, this, SPidfLocation.getCPtr(rFrom), rFrom);
  }
  
  public boolean IsGreaterThan(SPidfLocation rFrom) {
    return SFoneEngineJNI.SPidfLocation_IsGreaterThan(swigCPtr, this, SPidfLocation.getCPtr(rFrom), rFrom);
  }
  
  public boolean IsLessOrEqualThan(SPidfLocation rFrom) {
    return SFoneEngineJNI.SPidfLocation_IsLessOrEqualThan(swigCPtr, this, SPidfLocation.getCPtr(rFrom), rFrom);
  }
  
  public boolean IsGreaterOrEqualThan(SPidfLocation rFrom) {
    return SFoneEngineJNI.SPidfLocation_IsGreaterOrEqualThan(swigCPtr, this, SPidfLocation.getCPtr(rFrom), rFrom);
  }
  
  public boolean IsValid() {
    return SFoneEngineJNI.SPidfLocation_IsValid(swigCPtr, this);
  }
  
  public boolean IsLabelEmpty() {
    return SFoneEngineJNI.SPidfLocation_IsLabelEmpty(swigCPtr, this);
  }
  
  public void EraseAll() {
    SFoneEngineJNI.SPidfLocation_EraseAll(swigCPtr, this);
  }
  
}
