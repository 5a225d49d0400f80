/*
 * Wraps a native conference-member record behind the raw pointer swigCPtr. It exposes three
 * CString fields, a status enum, and native comparison and copy routines, each forwarded to
 * SFoneEngineJNI with the pointer and this wrapper. The public constructors create a native record
 * that this wrapper owns, and delete() frees it once. Wrappers built from a raw pointer with false
 * ownership never free anything.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SConfMember {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SConfMember(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SConfMember obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is dropped before the native free, and the pointer is zeroed even for non-owning
   * wrappers, so repeated calls are harmless.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SConfMember(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setEntity(CString value) {
    SFoneEngineJNI.SConfMember_Entity_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getEntity() {
    long cPtr = SFoneEngineJNI.SConfMember_Entity_get(swigCPtr, this);
    // The returned CString is created as non-owning, so deleting or finalizing it never frees the
    // native string.
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setPeer(CString value) {
    SFoneEngineJNI.SConfMember_Peer_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getPeer() {
    long cPtr = SFoneEngineJNI.SConfMember_Peer_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setName(CString value) {
    SFoneEngineJNI.SConfMember_Name_set(swigCPtr, this, CString.getCPtr(value), value);
  }

  public CString getName() {
    long cPtr = SFoneEngineJNI.SConfMember_Name_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public void setStatus(EConfMemberStatus value) {
    // value.swigValue() is read without a null check, so a null status throws NullPointerException
    // before reaching native code.
    SFoneEngineJNI.SConfMember_Status_set(swigCPtr, this, value.swigValue());
  }

  public EConfMemberStatus getStatus() {
    return EConfMemberStatus.swigToEnum(SFoneEngineJNI.SConfMember_Status_get(swigCPtr, this));
  }

  public SConfMember() {
    this(SFoneEngineJNI.new_SConfMember__SWIG_0(), true);
  }

  public SConfMember(SConfMember rstMember) {
    // A null source yields pointer 0 from getCPtr, and that 0 is passed to the native copy
    // constructor as is.
    this(SFoneEngineJNI.new_SConfMember__SWIG_1(SConfMember.getCPtr(rstMember), rstMember), true);
  }

  public void CopyFrom(SConfMember rFrom) {
    SFoneEngineJNI.SConfMember_CopyFrom(swigCPtr, this, SConfMember.getCPtr(rFrom), rFrom);
  }

  public boolean IsEqual(SConfMember rFrom) {
    return SFoneEngineJNI.SConfMember_IsEqual(swigCPtr, this, SConfMember.getCPtr(rFrom), rFrom);
  }

  public boolean IsEntityEqual(SConfMember rFrom) {
    return SFoneEngineJNI.SConfMember_IsEntityEqual(swigCPtr, this, SConfMember.getCPtr(rFrom), rFrom);
  }

  public boolean IsPeerEqual(SConfMember rFrom) {
    return SFoneEngineJNI.SConfMember_IsPeerEqual(swigCPtr, this, SConfMember.getCPtr(rFrom), rFrom);
  }

  public boolean IsEquivalentPeer(SConfMember rFrom) {
    return SFoneEngineJNI.SConfMember_IsEquivalentPeer(swigCPtr, this, SConfMember.getCPtr(rFrom), rFrom);
  }

}
