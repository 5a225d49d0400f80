/*
 * Wraps a native store-package record through a JNI pointer, with getter and setter pairs for its
 * store id, name, description, price and price currency. Each accessor forwards the stored pointer
 * to SFoneEngineJNI. delete releases the native record only while the ownership flag is set, and
 * the finalizer calls it as a fallback. The two constructors without a raw pointer allocate a
 * fresh owned record: one empty, one copied from another package.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SSFoneTimStorePackage {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public SSFoneTimStorePackage(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SSFoneTimStorePackage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before the native free and zeroes the pointer after it, so repeated or
   * concurrent calls free the record at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SSFoneTimStorePackage(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The wrapper is passed along with its pointer, so it stays reachable and cannot be finalized
   * while native code reads it.
   */
  public void setPackageStoreId(CString value) {
    SFoneEngineJNI.SSFoneTimStorePackage_PackageStoreId_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getPackageStoreId() {
    long cPtr = SFoneEngineJNI.SSFoneTimStorePackage_PackageStoreId_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setPackageName(CString value) {
    SFoneEngineJNI.SSFoneTimStorePackage_PackageName_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getPackageName() {
    long cPtr = SFoneEngineJNI.SSFoneTimStorePackage_PackageName_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setPackageDesc(CString value) {
    SFoneEngineJNI.SSFoneTimStorePackage_PackageDesc_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getPackageDesc() {
    long cPtr = SFoneEngineJNI.SSFoneTimStorePackage_PackageDesc_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setPackagePrice(double value) {
    SFoneEngineJNI.SSFoneTimStorePackage_PackagePrice_set(swigCPtr, this, value);
  }

  public double getPackagePrice() {
    return SFoneEngineJNI.SSFoneTimStorePackage_PackagePrice_get(swigCPtr, this);
  }

  public void setPriceCurrency(CString value) {
    SFoneEngineJNI.SSFoneTimStorePackage_PriceCurrency_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getPriceCurrency() {
    long cPtr = SFoneEngineJNI.SSFoneTimStorePackage_PriceCurrency_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public SSFoneTimStorePackage() {
    this(SFoneEngineJNI.new_SSFoneTimStorePackage__SWIG_0(), true);
  }

  /**
   * A null source gives pointer 0 from getCPtr; in either case the new wrapper owns whatever
   * record the native copy call returns.
   */
  public SSFoneTimStorePackage(SSFoneTimStorePackage rstSrc) {
    this(SFoneEngineJNI.new_SSFoneTimStorePackage__SWIG_1(SSFoneTimStorePackage.getCPtr(rstSrc), rstSrc), true);
  }

}
