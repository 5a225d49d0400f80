/*
 * Presents a native call preparation result with a duration, a tariff amount and the tariff
 * currency string, each read and written through SFoneEngineJNI using the stored address. Numbers
 * pass as Java primitives, and the currency as a CString wrapper that is built anew, without
 * ownership, on each read.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SSFoneTimPrepareCallSuccessResult {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SSFoneTimPrepareCallSuccessResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SSFoneTimPrepareCallSuccessResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Example: an owning wrapper with a nonzero address clears its flag, makes one native delete and
   * sets the address to 0; a second call or a later finalize finds 0 and returns at once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SSFoneTimPrepareCallSuccessResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setCallDurationS(long value) {
    SFoneEngineJNI.SSFoneTimPrepareCallSuccessResult_CallDurationS_set(swigCPtr, this, value);
  }

  public long getCallDurationS() {
    return SFoneEngineJNI.SSFoneTimPrepareCallSuccessResult_CallDurationS_get(swigCPtr, this);
  }

  public void setCallTariff(double value) {
    SFoneEngineJNI.SSFoneTimPrepareCallSuccessResult_CallTariff_set(swigCPtr, this, value);
  }

  public double getCallTariff() {
    return SFoneEngineJNI.SSFoneTimPrepareCallSuccessResult_CallTariff_get(swigCPtr, this);
  }

  public void setCallTariffCurrency(CString value) {
    SFoneEngineJNI.SSFoneTimPrepareCallSuccessResult_CallTariffCurrency_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getCallTariffCurrency() {
    long cPtr = SFoneEngineJNI.SSFoneTimPrepareCallSuccessResult_CallTariffCurrency_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public SSFoneTimPrepareCallSuccessResult() {
    this(SFoneEngineJNI.new_SSFoneTimPrepareCallSuccessResult(), true);
  }

}
