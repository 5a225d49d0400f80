/*
 * Wraps a native record holding a contact's peer key, an origin, current and previous capability
 * values, and a timestamp, all reached through SFoneEngineJNI by the stored address. Numeric
 * fields are read and written by value as long. The key and the timestamp come back as borrowed
 * wrappers. The no-argument constructor makes an owned record that delete() or the finalizer frees
 * at most once.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SLocalContactCaps {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public SLocalContactCaps(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(SLocalContactCaps obj)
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
        SFoneEngineJNI.delete_SLocalContactCaps(swigCPtr);
      }
      swigCPtr = 0L;
    }
  }
  
  public void setM_strPeerKey(CString value)
  {
    SFoneEngineJNI.SLocalContactCaps_m_strPeerKey_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getM_strPeerKey()
  {
    long cPtr = SFoneEngineJNI.SLocalContactCaps_m_strPeerKey_get(swigCPtr, this);
    // Borrowed view: the wrapper is created with ownership false, so deleting it leaves the
    // record's key intact.
    return cPtr == 0L ? null : new CString(cPtr, false);
  }
  
  public void setM_uOrigin(long value)
  {
    SFoneEngineJNI.SLocalContactCaps_m_uOrigin_set(swigCPtr, this, value);
  }
  
  public long getM_uOrigin()
  {
    return SFoneEngineJNI.SLocalContactCaps_m_uOrigin_get(swigCPtr, this);
  }
  
  public void setM_uCapabilities(long value)
  {
    SFoneEngineJNI.SLocalContactCaps_m_uCapabilities_set(swigCPtr, this, value);
  }
  
  public long getM_uCapabilities()
  {
    return SFoneEngineJNI.SLocalContactCaps_m_uCapabilities_get(swigCPtr, this);
  }
  
  public void setM_uLastCapabilities(long value)
  {
    SFoneEngineJNI.SLocalContactCaps_m_uLastCapabilities_set(swigCPtr, this, value);
  }
  
  public long getM_uLastCapabilities()
  {
    return SFoneEngineJNI.SLocalContactCaps_m_uLastCapabilities_get(swigCPtr, this);
  }
  
  public void setM_stTimestamp(SDateTime value)
  {
    SFoneEngineJNI.SLocalContactCaps_m_stTimestamp_set(swigCPtr, this, SDateTime.getCPtr(value), value);
  }
  
  public SDateTime getM_stTimestamp()
  {
    long cPtr = SFoneEngineJNI.SLocalContactCaps_m_stTimestamp_get(swigCPtr, this);
    // Same borrowing rule as the key. The SDateTime points into this record and never frees it.
    return cPtr == 0L ? null : new SDateTime(cPtr, false);
  }
  
  public SLocalContactCaps()
  {
    this(SFoneEngineJNI.new_SLocalContactCaps(), true);
  }
  
  public void Reset()
  {
    // Acts on the native record in place. After delete() the address is 0, and this call passes 0
    // to native code.
    SFoneEngineJNI.SLocalContactCaps_Reset(swigCPtr, this);
  }
}
