/*
 * Wraps a native contact identifier made of a type enum and a numeric id, reached through the raw
 * pointer swigCPtr and forwarded to SFoneEngineJNI calls. The public constructors own the native
 * record. delete() frees it once, either directly or through finalize().
 */
package com.garderix.m5f.Common.Library.Swig;

public class SContactId {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SContactId(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SContactId obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SContactId(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setType(EContactType value) {
    SFoneEngineJNI.SContactId_Type_set(swigCPtr, this, value.swigValue());
  }

  public EContactType getType() {
    return EContactType.swigToEnum(SFoneEngineJNI.SContactId_Type_get(swigCPtr, this));
  }

  public void setId(long value) {
    SFoneEngineJNI.SContactId_Id_set(swigCPtr, this, value);
  }

  public long getId() {
    return SFoneEngineJNI.SContactId_Id_get(swigCPtr, this);
  }

  public SContactId() {
    this(SFoneEngineJNI.new_SContactId__SWIG_0(), true);
  }

  public SContactId(EContactType eType, long uId) {
    // eType must be non-null, because its swigValue() is read before the native call.
    this(SFoneEngineJNI.new_SContactId__SWIG_1(eType.swigValue(), uId), true);
  }

  /**
   * This overloads rather than overrides Object.equals, so collections and equals(Object) callers
   * still compare by identity.
   */
  public boolean equals(SContactId rSrc) {
    return SFoneEngineJNI.SContactId_equals(swigCPtr, this, SContactId.getCPtr(rSrc), rSrc);
  }

  public void Reset() {
    SFoneEngineJNI.SContactId_Reset(swigCPtr, this);
  }

  public boolean IsValid() {
    return SFoneEngineJNI.SContactId_IsValid(swigCPtr, this);
  }

}
