/*
 * Wraps a native date-time record with separate integer fields from seconds up to year; each get
 * and set is forwarded to SFoneEngineJNI with the raw pointer swigCPtr and this wrapper.
 * Conversion, formatting, comparison and copy methods pass another wrapper's pointer alongside
 * this one, obtained through getCPtr so that a null argument becomes 0. The no-argument, copy and
 * bUTC constructors each create a native record that this wrapper owns. delete() frees it once and
 * zeroes the pointer.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SDateTime {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SDateTime(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SDateTime obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the native free, so a repeated call from finalize after
   * an explicit delete never frees twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SDateTime(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * No range check is done on the Java side; a value such as 75 reaches the native setter
   * unchanged.
   */
  public void setSec(int value) {
    SFoneEngineJNI.SDateTime_Sec_set(swigCPtr, this, value);
  }

  public int getSec() {
    return SFoneEngineJNI.SDateTime_Sec_get(swigCPtr, this);
  }

  public void setMin(int value) {
    SFoneEngineJNI.SDateTime_Min_set(swigCPtr, this, value);
  }

  public int getMin() {
    return SFoneEngineJNI.SDateTime_Min_get(swigCPtr, this);
  }

  public void setHour(int value) {
    SFoneEngineJNI.SDateTime_Hour_set(swigCPtr, this, value);
  }

  public int getHour() {
    return SFoneEngineJNI.SDateTime_Hour_get(swigCPtr, this);
  }

  public void setDay(int value) {
    SFoneEngineJNI.SDateTime_Day_set(swigCPtr, this, value);
  }

  public int getDay() {
    return SFoneEngineJNI.SDateTime_Day_get(swigCPtr, this);
  }

  public void setMonth(int value) {
    SFoneEngineJNI.SDateTime_Month_set(swigCPtr, this, value);
  }

  public int getMonth() {
    return SFoneEngineJNI.SDateTime_Month_get(swigCPtr, this);
  }

  public void setYear(int value) {
    SFoneEngineJNI.SDateTime_Year_set(swigCPtr, this, value);
  }

  public int getYear() {
    return SFoneEngineJNI.SDateTime_Year_get(swigCPtr, this);
  }

  public void ConvertToLocal(SDateTime rstDateTimeLocal) {
    SFoneEngineJNI.SDateTime_ConvertToLocal(swigCPtr, this, SDateTime.getCPtr(rstDateTimeLocal), rstDateTimeLocal);
  }

  public void ConvertToUtc(SDateTime rstDateTimeUtc) {
    SFoneEngineJNI.SDateTime_ConvertToUtc(swigCPtr, this, SDateTime.getCPtr(rstDateTimeUtc), rstDateTimeUtc);
  }

  public void ApplyOffsetInSec(int nOffsetSec, boolean bUTC) {
    SFoneEngineJNI.SDateTime_ApplyOffsetInSec(swigCPtr, this, nOffsetSec, bUTC);
  }

  public void FormatToSqlLiteDateTimeString(CString rstrDateTime) {
    SFoneEngineJNI.SDateTime_FormatToSqlLiteDateTimeString(swigCPtr, this, CString.getCPtr(rstrDateTime), rstrDateTime);
  }

  public void SetNowTime(boolean bUTC) {
    SFoneEngineJNI.SDateTime_SetNowTime(swigCPtr, this, bUTC);
  }

  public long GetRemainingSeconds(boolean bUTC) {
    return SFoneEngineJNI.SDateTime_GetRemainingSeconds(swigCPtr, this, bUTC);
  }

  public boolean IsEqual(SDateTime rFrom) {
    return SFoneEngineJNI.SDateTime_IsEqual(swigCPtr, this, SDateTime.getCPtr(rFrom), rFrom);
  }

  public void CopyFrom(SDateTime rFrom) {
    SFoneEngineJNI.SDateTime_CopyFrom(swigCPtr, this, SDateTime.getCPtr(rFrom), rFrom);
  }

  public SDateTime() {
    this(SFoneEngineJNI.new_SDateTime__SWIG_0(), true);
  }

  public SDateTime(SDateTime rSrc) {
    // Passing a null rSrc sends pointer 0 to the native constructor, since getCPtr maps null to 0.
    this(SFoneEngineJNI.new_SDateTime__SWIG_1(SDateTime.getCPtr(rSrc), rSrc), true);
  }

  public SDateTime(boolean bUTC) {
    this(SFoneEngineJNI.new_SDateTime__SWIG_2(bUTC), true);
  }

}
