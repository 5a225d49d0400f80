/*
 * Wraps a native device class holding a displayable text and an identifier, reached through
 * SFoneEngineJNI by its stored address. Alongside field access and owned construction, it exposes
 * equality and ordering comparisons. Each comparison is computed entirely in native code from the
 * two addresses and returns a boolean.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SPersonDeviceClass {
  private transient long swigCPtr;
  /**
   * True for wrappers made by the public constructors here. False for those returned by copyFrom
   * or by SPersonDevicePresence.getDeviceClass, which never free the native object.
   */
  protected transient boolean swigCMemOwn;
  
  public SPersonDeviceClass(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(SPersonDeviceClass obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  public synchronized void delete()
  {
    if (swigCPtr != 0L) {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SPersonDeviceClass(swigCPtr);
      }
      swigCPtr = 0L;
    }
  }
  
  public void setDisplayable(CString value)
  {
    SFoneEngineJNI.SPersonDeviceClass_Displayable_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getDisplayable()
  {
    long cPtr = SFoneEngineJNI.SPersonDeviceClass_Displayable_get(swigCPtr, this);
    return cPtr == 0L ? null : new CString(cPtr, false);
  }
  
  public void setIdentifier(CString value)
  {
    SFoneEngineJNI.SPersonDeviceClass_Identifier_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getIdentifier()
  {
    long cPtr = SFoneEngineJNI.SPersonDeviceClass_Identifier_get(swigCPtr, this);
    return cPtr == 0L ? null : new CString(cPtr, false);
  }
  
  /**
   * Builds a new owned native object from rFrom. A null rFrom is passed as address 0.
   */
  public SPersonDeviceClass(SPersonDeviceClass rFrom)
  {
    this(SFoneEngineJNI.new_SPersonDeviceClass__SWIG_0(getCPtr(rFrom), rFrom), true);
  }
  
  /**
   * Two further overloads take only the displayable text or nothing at all. Each overload calls a
   * separate native constructor, and every result is owned.
   */
  public SPersonDeviceClass(CString rstrDisplayable, CString rstrIdentifier)
  {
    this(SFoneEngineJNI.new_SPersonDeviceClass__SWIG_1(CString.getCPtr(rstrDisplayable), rstrDisplayable, CString.getCPtr(rstrIdentifier), rstrIdentifier), true);
  }
  
  public SPersonDeviceClass(CString rstrDisplayable)
  {
    this(SFoneEngineJNI.new_SPersonDeviceClass__SWIG_2(CString.getCPtr(rstrDisplayable), rstrDisplayable), true);
  }
  
  public SPersonDeviceClass()
  {
    this(SFoneEngineJNI.new_SPersonDeviceClass__SWIG_3(), true);
  }
  
  public SPersonDeviceClass copyFrom(SPersonDeviceClass rFrom)
  {
    // Wraps the address returned by native code with ownership false, so the result's delete()
    // frees nothing.
    return new SPersonDeviceClass(SFoneEngineJNI.SPersonDeviceClass_copyFrom(swigCPtr, this, getCPtr(rFrom), rFrom), false);
  }
  
  /**
   * The answer comes wholly from native code. With a null argument, the other address passed is 0.
   */
  public boolean IsEqual(SPersonDeviceClass rFrom)
  {
    return SFoneEngineJNI.SPersonDeviceClass_IsEqual(swigCPtr, this, getCPtr(rFrom), rFrom);
  }
  
  public boolean IsEquivalent(SPersonDeviceClass rFrom)
  {
    return SFoneEngineJNI.SPersonDeviceClass_IsEquivalent(swigCPtr, this, getCPtr(rFrom), rFrom);
  }
  
  /**
   * Each ordering test is its own native call. None is derived from another in Java, such as
   * less-or-equal from less-than plus equality.
   */
  public boolean IsLessThan(SPersonDeviceClass rFrom)
  {
    return SFoneEngineJNI.SPersonDeviceClass_IsLessThan(swigCPtr, this, getCPtr(rFrom), rFrom);
  }
  
  public boolean IsGreaterThan(SPersonDeviceClass rFrom)
  {
    return SFoneEngineJNI.SPersonDeviceClass_IsGreaterThan(swigCPtr, this, getCPtr(rFrom), rFrom);
  }
  
  public boolean IsLessOrEqualThan(SPersonDeviceClass rFrom)
  {
    return SFoneEngineJNI.SPersonDeviceClass_IsLessOrEqualThan(swigCPtr, this, getCPtr(rFrom), rFrom);
  }
  
  public boolean IsGreaterOrEqualThan(SPersonDeviceClass rFrom)
  {
    return SFoneEngineJNI.SPersonDeviceClass_IsGreaterOrEqualThan(swigCPtr, this, getCPtr(rFrom), rFrom);
  }
}
