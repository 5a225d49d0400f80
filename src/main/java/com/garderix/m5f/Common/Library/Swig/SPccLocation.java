/*
 * Wraps a native location made of a description, latitude and longitude coordinates, an altitude
 * and a time zone, all reached through SFoneEngineJNI by the stored address. Every constructor
 * builds a native object this wrapper owns. Getters return borrowed wrappers for object fields and
 * a plain float for altitude. copyFrom goes through native code and wraps whatever address it
 * returns without taking ownership.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SPccLocation {
  /**
   * 0L once delete() has run, or when the wrapper was built around a 0 address.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public SPccLocation(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(SPccLocation obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  /**
   * Frees only when owned, but clears the address in both cases, so later calls do nothing.
   */
  public synchronized void delete()
  {
    if (swigCPtr != 0L) {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SPccLocation(swigCPtr);
      }
      swigCPtr = 0L;
    }
  }
  
  public void setDescription(CString value)
  {
    SFoneEngineJNI.SPccLocation_Description_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getDescription()
  {
    long cPtr = SFoneEngineJNI.SPccLocation_Description_get(swigCPtr, this);
    return cPtr == 0L ? null : new CString(cPtr, false);
  }
  
  public void setLatitude(SGpsCoord value)
  {
    SFoneEngineJNI.SPccLocation_Latitude_set(swigCPtr, this, SGpsCoord.getCPtr(value), value);
  }
  
  public SGpsCoord getLatitude()
  {
    long cPtr = SFoneEngineJNI.SPccLocation_Latitude_get(swigCPtr, this);
    return cPtr == 0L ? null : new SGpsCoord(cPtr, false);
  }
  
  public void setLongitude(SGpsCoord value)
  {
    SFoneEngineJNI.SPccLocation_Longitude_set(swigCPtr, this, SGpsCoord.getCPtr(value), value);
  }
  
  public SGpsCoord getLongitude()
  {
    long cPtr = SFoneEngineJNI.SPccLocation_Longitude_get(swigCPtr, this);
    return cPtr == 0L ? null : new SGpsCoord(cPtr, false);
  }
  
  /**
   * Altitude crosses JNI as a plain float, so no wrapper or ownership rule applies to it.
   */
  public void setAltitude(float value)
  {
    SFoneEngineJNI.SPccLocation_Altitude_set(swigCPtr, this, value);
  }
  
  public float getAltitude()
  {
    return SFoneEngineJNI.SPccLocation_Altitude_get(swigCPtr, this);
  }
  
  public void setTimezone(STimezone value)
  {
    SFoneEngineJNI.SPccLocation_Timezone_set(swigCPtr, this, STimezone.getCPtr(value), value);
  }
  
  public STimezone getTimezone()
  {
    long cPtr = SFoneEngineJNI.SPccLocation_Timezone_get(swigCPtr, this);
    return cPtr == 0L ? null : new STimezone(cPtr, false);
  }
  
  /**
   * Full constructor. Each overload below drops the last parameter and calls its own native
   * constructor, down to the no-argument form. For example, SPccLocation(desc, lat) reaches
   * new_SPccLocation__SWIG_3 with two address-and-object pairs. A null argument is sent as address
   * 0.
   */
  public SPccLocation(CString rstrDescription, SGpsCoord rstLatitude, SGpsCoord rstLongitude, float fAltitude, STimezone rstTimezone)
  {
    this(SFoneEngineJNI.new_SPccLocation__SWIG_0(CString.getCPtr(rstrDescription), rstrDescription, SGpsCoord.getCPtr(rstLatitude), rstLatitude, SGpsCoord.getCPtr(rstLongitude), rstLongitude, fAltitude, STimezone.getCPtr(rstTimezone), rstTimezone), true);
  }
  
  public SPccLocation(CString rstrDescription, SGpsCoord rstLatitude, SGpsCoord rstLongitude, float fAltitude)
  {
    this(SFoneEngineJNI.new_SPccLocation__SWIG_1(CString.getCPtr(rstrDescription), rstrDescription, SGpsCoord.getCPtr(rstLatitude), rstLatitude, SGpsCoord.getCPtr(rstLongitude), rstLongitude, fAltitude), true);
  }
  
  public SPccLocation(CString rstrDescription, SGpsCoord rstLatitude, SGpsCoord rstLongitude)
  {
    this(SFoneEngineJNI.new_SPccLocation__SWIG_2(CString.getCPtr(rstrDescription), rstrDescription, SGpsCoord.getCPtr(rstLatitude), rstLatitude, SGpsCoord.getCPtr(rstLongitude), rstLongitude), true);
  }
  
  public SPccLocation(CString rstrDescription, SGpsCoord rstLatitude)
  {
    this(SFoneEngineJNI.new_SPccLocation__SWIG_3(CString.getCPtr(rstrDescription), rstrDescription, SGpsCoord.getCPtr(rstLatitude), rstLatitude), true);
  }
  
  public SPccLocation(CString rstrDescription)
  {
    this(SFoneEngineJNI.new_SPccLocation__SWIG_4(CString.getCPtr(rstrDescription), rstrDescription), true);
  }
  
  public SPccLocation()
  {
    this(SFoneEngineJNI.new_SPccLocation__SWIG_5(), true);
  }
  
  public SPccLocation copyFrom(SPccLocation rFrom)
  {
    // The result is wrapped with ownership false, so deleting it never frees the native object it
    // points to. This wrapper's own record is still freed only through its own delete().
    return new SPccLocation(SFoneEngineJNI.SPccLocation_copyFrom(swigCPtr, this, getCPtr(rFrom), rFrom), false);
  }
}
