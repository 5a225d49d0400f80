/*
 * Java handle on one native activity. Every query and update passes the stored native address,
 * with this object, to SFoneEngineJNI, and enum values cross as integers converted by swigToEnum
 * and swigValue. GetContactInfo builds on GetContactInfo_DontUse and narrows the contact wrapper
 * to CActivityContact. delete only drops the address for non-owning handles; for owning ones it
 * throws, since the native destructor cannot be called from here.
 */
package com.garderix.m5f.Common.Library.Swig;

import com.garderix.m5f.Common.Contacts.CActivityContact;

import java.math.BigInteger;

public class CActivity {
  /**
   * Native object address; 0 marks an absent or released object, and it is also what getCPtr
   * yields for a null handle.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CActivity(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CActivity obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * For an owning handle the ownership flag is cleared before the throw, so the address stays set
   * and a second call reaches the reset below.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Returns null both when the native side has no contact and when IActivityContact.GetFromCPtr
   * produced some other IActivityContact type.
   */
  public CActivityContact GetContactInfo(){
    IActivityContact infos = GetContactInfo_DontUse();
    
    CActivityContact activityInfos = null;
    if(infos instanceof CActivityContact){
      activityInfos = (CActivityContact)infos;
    }

    return activityInfos;
  }

  public EActivityType GetActivityType() {
    return EActivityType.swigToEnum(SFoneEngineJNI.CActivity_GetActivityType(swigCPtr, this));
  }

  public int GetId() {
    return SFoneEngineJNI.CActivity_GetId(swigCPtr, this);
  }

  public void ChangeStatus(EActivityStatus eStatus) {
    SFoneEngineJNI.CActivity_ChangeStatus(swigCPtr, this, eStatus.swigValue());
  }

  public EActivityStatus GetStatus() {
    return EActivityStatus.swigToEnum(SFoneEngineJNI.CActivity_GetStatus(swigCPtr, this));
  }

  public void SetStartTime() {
    SFoneEngineJNI.CActivity_SetStartTime(swigCPtr, this);
  }

  public BigInteger GetStartTimeMs() {
    return SFoneEngineJNI.CActivity_GetStartTimeMs(swigCPtr, this);
  }

  public long GetTimeElapsed() {
    return SFoneEngineJNI.CActivity_GetTimeElapsed(swigCPtr, this);
  }

  public long GetNoticeCount() {
    return SFoneEngineJNI.CActivity_GetNoticeCount(swigCPtr, this);
  }

  /**
   * A native address of 0 becomes null here, which is what GetContactInfo relies on.
   */
  public IActivityContact GetContactInfo_DontUse() {
    long cPtr = SFoneEngineJNI.CActivity_GetContactInfo_DontUse(swigCPtr, this);
    return (cPtr == 0) ? null : IActivityContact.GetFromCPtr(cPtr);
  }

  public boolean IsCallActivity() {
    return SFoneEngineJNI.CActivity_IsCallActivity(swigCPtr, this);
  }

  /**
   * A null contact is passed to native code as address 0.
   */
  public void ChangeContact(IActivityContact pContact) {
    SFoneEngineJNI.CActivity_ChangeContact(swigCPtr, this, IActivityContact.getCPtr(pContact), pContact);
  }

}
