/*
 * Wraps a native instant-message record held behind a JNI address. Each accessor hands the stored
 * address and this wrapper to an SFoneEngineJNI function that reads or writes one field. Scalar
 * fields pass straight through, and enum fields travel as their swigValue() integers. Object
 * fields come back as wrappers that borrow memory inside the record. The native memory is released
 * at most once, by delete() or by the finalizer, and only when this wrapper owns it. After that
 * the stored address is 0, and every accessor passes 0 to native code.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SImRecord {
  /**
   * Native address of the record. 0L means none is held, either because the wrapper was built
   * around 0 or because delete() has run.
   */
  private transient long swigCPtr;
  /**
   * True when delete() must free the native record. It is cleared before the native free, so a
   * repeated call cannot free the record twice.
   */
  protected transient boolean swigCMemOwn;
  
  /**
   * Wraps an existing native address without copying it. Pass false when another owner frees the
   * memory, as every field getter here does.
   */
  public SImRecord(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(SImRecord obj)
  {
    // A null wrapper maps to 0L. So passing null to a setter, to CopyFrom or to the copy
    // constructor hands native code a 0 address.
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  /**
   * Synchronized so that the finalizer thread and a caller cannot both see a nonzero owned
   * address. Trace: an owned wrapper at a nonzero address frees it and stores 0. A second call
   * then finds 0 and does nothing. A borrowed wrapper only drops its address.
   */
  public synchronized void delete()
  {
    if (swigCPtr != 0L) {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SImRecord(swigCPtr);
      }
      swigCPtr = 0L;
    }
  }
  
  public void setId(long value)
  {
    SFoneEngineJNI.SImRecord_Id_set(swigCPtr, this, value);
  }
  
  public long getId()
  {
    return SFoneEngineJNI.SImRecord_Id_get(swigCPtr, this);
  }
  
  public void setSessionId(int value)
  {
    SFoneEngineJNI.SImRecord_SessionId_set(swigCPtr, this, value);
  }
  
  public int getSessionId()
  {
    return SFoneEngineJNI.SImRecord_SessionId_get(swigCPtr, this);
  }
  
  public void setPeer(CString value)
  {
    SFoneEngineJNI.SImRecord_Peer_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getPeer()
  {
    long cPtr = SFoneEngineJNI.SImRecord_Peer_get(swigCPtr, this);
    // The returned CString is created with ownership false, so its delete() never frees the peer
    // string held by this record.
    return cPtr == 0L ? null : new CString(cPtr, false);
  }
  
  public void setPeerKey(CString value)
  {
    SFoneEngineJNI.SImRecord_PeerKey_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getPeerKey()
  {
    long cPtr = SFoneEngineJNI.SImRecord_PeerKey_get(swigCPtr, this);
    return cPtr == 0L ? null : new CString(cPtr, false);
  }
  
  public void setStartTime(SDateTime value)
  {
    SFoneEngineJNI.SImRecord_StartTime_set(swigCPtr, this, SDateTime.getCPtr(value), value);
  }
  
  public SDateTime getStartTime()
  {
    long cPtr = SFoneEngineJNI.SImRecord_StartTime_get(swigCPtr, this);
    return cPtr == 0L ? null : new SDateTime(cPtr, false);
  }
  
  public void setText(CString value)
  {
    SFoneEngineJNI.SImRecord_Text_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getText()
  {
    long cPtr = SFoneEngineJNI.SImRecord_Text_get(swigCPtr, this);
    return cPtr == 0L ? null : new CString(cPtr, false);
  }
  
  public void setPath(CString value)
  {
    SFoneEngineJNI.SImRecord_Path_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getPath()
  {
    long cPtr = SFoneEngineJNI.SImRecord_Path_get(swigCPtr, this);
    return cPtr == 0L ? null : new CString(cPtr, false);
  }
  
  public void setType(EImRecordType value)
  {
    // swigValue() is called on the argument before anything else, so a null enum throws
    // NullPointerException before any native call.
    SFoneEngineJNI.SImRecord_Type_set(swigCPtr, this, value.swigValue());
  }
  
  public EImRecordType getType()
  {
    return EImRecordType.swigToEnum(SFoneEngineJNI.SImRecord_Type_get(swigCPtr, this));
  }
  
  public void setDirection(EImRecordDirection value)
  {
    SFoneEngineJNI.SImRecord_Direction_set(swigCPtr, this, value.swigValue());
  }
  
  public EImRecordDirection getDirection()
  {
    return EImRecordDirection.swigToEnum(SFoneEngineJNI.SImRecord_Direction_get(swigCPtr, this));
  }
  
  public void setStatus(EImRecordStatus value)
  {
    SFoneEngineJNI.SImRecord_Status_set(swigCPtr, this, value.swigValue());
  }
  
  public EImRecordStatus getStatus()
  {
    return EImRecordStatus.swigToEnum(SFoneEngineJNI.SImRecord_Status_get(swigCPtr, this));
  }
  
  public void setContributionId(CString value)
  {
    SFoneEngineJNI.SImRecord_ContributionId_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getContributionId()
  {
    long cPtr = SFoneEngineJNI.SImRecord_ContributionId_get(swigCPtr, this);
    return cPtr == 0L ? null : new CString(cPtr, false);
  }
  
  public void setMessageId(CString value)
  {
    SFoneEngineJNI.SImRecord_MessageId_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getMessageId()
  {
    long cPtr = SFoneEngineJNI.SImRecord_MessageId_get(swigCPtr, this);
    return cPtr == 0L ? null : new CString(cPtr, false);
  }
  
  public void setNotification(CString value)
  {
    SFoneEngineJNI.SImRecord_Notification_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getNotification()
  {
    long cPtr = SFoneEngineJNI.SImRecord_Notification_get(swigCPtr, this);
    return cPtr == 0L ? null : new CString(cPtr, false);
  }
  
  public void setTid(CString value)
  {
    SFoneEngineJNI.SImRecord_Tid_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getTid()
  {
    long cPtr = SFoneEngineJNI.SImRecord_Tid_get(swigCPtr, this);
    return cPtr == 0L ? null : new CString(cPtr, false);
  }
  
  public void setOpq(int value)
  {
    SFoneEngineJNI.SImRecord_opq_set(swigCPtr, this, value);
  }
  
  public int getOpq()
  {
    return SFoneEngineJNI.SImRecord_opq_get(swigCPtr, this);
  }
  
  public void CopyFrom(SImRecord rFrom)
  {
    // Copies the fields of rFrom into this existing native record in place. The copy constructor
    // below instead makes a new owned record.
    SFoneEngineJNI.SImRecord_CopyFrom(swigCPtr, this, SImRecord.getCPtr(rFrom), rFrom);
  }
  
  public SImRecord()
  {
    // Allocates a new native record that this wrapper owns and later frees in delete().
    this(SFoneEngineJNI.new_SImRecord__SWIG_0(), true);
  }
  
  public SImRecord(SImRecord rFrom)
  {
    this(SFoneEngineJNI.new_SImRecord__SWIG_1(getCPtr(rFrom), rFrom), true);
  }
}
