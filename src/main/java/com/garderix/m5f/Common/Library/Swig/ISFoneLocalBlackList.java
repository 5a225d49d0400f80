/*
 * Wraps a native local block list of phone numbers, letting callers add, remove and list numbers
 * and read or change which activities each number blocks. Each method forwards the native address,
 * and each string argument as both its address and its Java object, to a matching native call; the
 * nested EActivityBitmask supplies the activity codes.
 */
package com.garderix.m5f.Common.Library.Swig;

public class ISFoneLocalBlackList {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ISFoneLocalBlackList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ISFoneLocalBlackList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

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
   * uBitmask is passed as a raw long; nothing here checks it against the EActivityBitmask codes.
   */
  public void AddNumber(CString rstrPhoneNumber, long uBitmask) {
    SFoneEngineJNI.ISFoneLocalBlackList_AddNumber(swigCPtr, this, CString.getCPtr(rstrPhoneNumber), rstrPhoneNumber, uBitmask);
  }

  public void RemoveNumber(CString rstrPhoneNumber) {
    SFoneEngineJNI.ISFoneLocalBlackList_RemoveNumber(swigCPtr, this, CString.getCPtr(rstrPhoneNumber), rstrPhoneNumber);
  }

  /**
   * Returns nothing, so results can only come back through the caller-supplied vector, which is
   * handed to native code by its address.
   */
  public void GetNumbers(CVectorCString rvecstrPhoneNumbers) {
    SFoneEngineJNI.ISFoneLocalBlackList_GetNumbers(swigCPtr, this, CVectorCString.getCPtr(rvecstrPhoneNumbers), rvecstrPhoneNumbers);
  }

  /**
   * Returns the raw mask as a long; a combined value such as 3 has no single EActivityBitmask
   * constant.
   */
  public long GetBlockedActivities(CString rstrPhoneNumber) {
    return SFoneEngineJNI.ISFoneLocalBlackList_GetBlockedActivities(swigCPtr, this, CString.getCPtr(rstrPhoneNumber), rstrPhoneNumber);
  }

  public void UpdateBlockedActivities(CString rstrsPhoneNumber, long uBitmask) {
    SFoneEngineJNI.ISFoneLocalBlackList_UpdateBlockedActivities(swigCPtr, this, CString.getCPtr(rstrsPhoneNumber), rstrsPhoneNumber, uBitmask);
  }

  /**
   * Sends the code of one constant to the native check, for example 2 for eAB_CHAT.
   */
  public boolean IsNumberBlacklistedForActivity(CString rstrPhoneNumber, ISFoneLocalBlackList.EActivityBitmask eActivity) {
    return SFoneEngineJNI.ISFoneLocalBlackList_IsNumberBlacklistedForActivity(swigCPtr, this, CString.getCPtr(rstrPhoneNumber), rstrPhoneNumber, eActivity.swigValue());
  }

  /**
   * Codes 1, 2 and 4 are separate bits, so OR-ing eAB_CALL and eAB_CHAT gives 3; eAB_NONE is 0.
   */
  public enum EActivityBitmask {
    eAB_NONE(0),
    eAB_CALL(1),
    eAB_CHAT(2),
    eAB_FILE_TRANSFER(4);

    public final int swigValue() {
      return swigValue;
    }

    /**
     * For 4 the bounds check fails because there are only four constants, and the scan finds
     * eAB_FILE_TRANSFER; for 3, position 3 holds code 4, the scan finds nothing, and the method
     * throws.
     */
    public static EActivityBitmask swigToEnum(int swigValue) {
      EActivityBitmask[] swigValues = EActivityBitmask.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EActivityBitmask swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EActivityBitmask.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EActivityBitmask() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EActivityBitmask(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EActivityBitmask(EActivityBitmask swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
