/*
 * Wraps a native presence record for one device. It holds a device class, a vector of occupations,
 * a location, a time zone offset and a server timestamp, each read or written through
 * SFoneEngineJNI with the stored address. Object fields come back as borrowed wrappers over memory
 * inside the record, so releasing them frees nothing. Wrappers made through the constructors own
 * the record, which delete() or the finalizer frees at most once. copyFrom, IsEqual, IsEquivalent
 * and IsTimeZoneOffsetValid are answered by native code.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SPersonDevicePresence {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public SPersonDevicePresence(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(SPersonDevicePresence obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  /**
   * Synchronized and idempotent. The first call on an owned wrapper frees the record and stores 0.
   * Later calls see 0 and return.
   */
  public synchronized void delete()
  {
    if (swigCPtr != 0L) {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SPersonDevicePresence(swigCPtr);
      }
      swigCPtr = 0L;
    }
  }
  
  public void setDeviceClass(SPersonDeviceClass value)
  {
    SFoneEngineJNI.SPersonDevicePresence_DeviceClass_set(swigCPtr, this, SPersonDeviceClass.getCPtr(value), value);
  }
  
  public SPersonDeviceClass getDeviceClass()
  {
    long cPtr = SFoneEngineJNI.SPersonDevicePresence_DeviceClass_get(swigCPtr, this);
    // The SPersonDeviceClass is created with ownership false, so its delete() or finalizer never
    // frees the class stored in this record.
    return cPtr == 0L ? null : new SPersonDeviceClass(cPtr, false);
  }
  
  public void setOccupations(CVectorEBuddyOccupation value)
  {
    SFoneEngineJNI.SPersonDevicePresence_Occupations_set(swigCPtr, this, CVectorEBuddyOccupation.getCPtr(value), value);
  }
  
  public CVectorEBuddyOccupation getOccupations()
  {
    long cPtr = SFoneEngineJNI.SPersonDevicePresence_Occupations_get(swigCPtr, this);
    return cPtr == 0L ? null : new CVectorEBuddyOccupation(cPtr, false);
  }
  
  public void setLocation(SPidfLocation value)
  {
    SFoneEngineJNI.SPersonDevicePresence_Location_set(swigCPtr, this, SPidfLocation.getCPtr(value), value);
  }
  
  public SPidfLocation getLocation()
  {
    long cPtr = SFoneEngineJNI.SPersonDevicePresence_Location_get(swigCPtr, this);
    return cPtr == 0L ? null : new SPidfLocation(cPtr, false);
  }
  
  /**
   * The offset crosses JNI as an int. Whether a stored value counts as valid is decided by
   * IsTimeZoneOffsetValid in native code, not here.
   */
  public void setTimeZoneOffsetM(int value)
  {
    SFoneEngineJNI.SPersonDevicePresence_TimeZoneOffsetM_set(swigCPtr, this, value);
  }
  
  public int getTimeZoneOffsetM()
  {
    return SFoneEngineJNI.SPersonDevicePresence_TimeZoneOffsetM_get(swigCPtr, this);
  }
  
  public void setServerTimestampTime(SPresenceTime value)
  {
    SFoneEngineJNI.SPersonDevicePresence_ServerTimestampTime_set(swigCPtr, this, SPresenceTime.getCPtr(value), value);
  }
  
  public SPresenceTime getServerTimestampTime()
  {
    long cPtr = SFoneEngineJNI.SPersonDevicePresence_ServerTimestampTime_get(swigCPtr, this);
    return cPtr == 0L ? null : new SPresenceTime(cPtr, false);
  }
  
  public SPersonDevicePresence()
  {
    this(SFoneEngineJNI.new_SPersonDevicePresence__SWIG_0(), true);
  }
  
  public SPersonDevicePresence(SPersonDevicePresence rFrom)
  {
    this(SFoneEngineJNI.new_SPersonDevicePresence__SWIG_1(getCPtr(rFrom), rFrom), true);
  }
  
  /**
   * Each object argument is sent as its address plus the object, with null mapping to 0. The
   * offset goes by value.
   */
  public SPersonDevicePresence(SPersonDeviceClass rstDeviceClass, CVectorEBuddyOccupation rveceOccupations, SPidfLocation rstLocation, int nTimeOffsetM, SPresenceTime rstServerTimestampTime)
  {
    this(SFoneEngineJNI.new_SPersonDevicePresence__SWIG_2(SPersonDeviceClass.getCPtr(rstDeviceClass), rstDeviceClass, CVectorEBuddyOccupation.getCPtr(rveceOccupations), rveceOccupations, SPidfLocation.getCPtr(rstLocation), rstLocation, nTimeOffsetM, SPresenceTime.getCPtr(rstServerTimestampTime), rstServerTimestampTime), true);
  }
  
  public SPersonDevicePresence copyFrom(SPersonDevicePresence rFrom)
  {
    // The result wraps the address returned by native code without owning it, so deleting it frees
    // nothing.
    return new SPersonDevicePresence(SFoneEngineJNI.SPersonDevicePresence_copyFrom(swigCPtr, this, getCPtr(rFrom), rFrom), false);
  }
  
  public boolean IsEqual(SPersonDevicePresence rFrom)
  {
    return SFoneEngineJNI.SPersonDevicePresence_IsEqual(swigCPtr, this, getCPtr(rFrom), rFrom);
  }
  
  public boolean IsEquivalent(SPersonDevicePresence rFrom)
  {
    return SFoneEngineJNI.SPersonDevicePresence_IsEquivalent(swigCPtr, this, getCPtr(rFrom), rFrom);
  }
  
  public boolean IsTimeZoneOffsetValid()
  {
    return SFoneEngineJNI.SPersonDevicePresence_IsTimeZoneOffsetValid(swigCPtr, this);
  }
}
