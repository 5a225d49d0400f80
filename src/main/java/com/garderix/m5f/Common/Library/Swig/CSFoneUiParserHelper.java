/*
 * Java proxy for a native parser helper: its two static methods pass an XML byte buffer and its
 * size to the native engine, which fills the CString outputs the caller supplies and returns a
 * boolean. An instance only holds a native pointer and an ownership flag, and has no finalizer.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CSFoneUiParserHelper {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CSFoneUiParserHelper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CSFoneUiParserHelper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // An owned instance cannot be released from Java. The flag is cleared before the throw and
        // the pointer stays set, so a second call to delete just zeroes the pointer and returns.
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  public static boolean ParseSignInError(byte[] puXmlBuffer, long uBufferSize, CString rstrTitle, CString rstrMessage) {
    // Each output CString is passed both as a raw pointer and as an object. A null output reaches
    // native code as pointer 0 through getCPtr.
    return SFoneEngineJNI.CSFoneUiParserHelper_ParseSignInError(puXmlBuffer, uBufferSize, CString.getCPtr(rstrTitle), rstrTitle, CString.getCPtr(rstrMessage), rstrMessage);
  }

  public static boolean ParseAccountBalance(byte[] puXmlBuffer, long uBufferSize, CString rstrMinutes, CString rstrCallingCreditAmount, CString rstrCallingCreditCurrency) {
    return SFoneEngineJNI.CSFoneUiParserHelper_ParseAccountBalance(puXmlBuffer, uBufferSize, CString.getCPtr(rstrMinutes), rstrMinutes, CString.getCPtr(rstrCallingCreditAmount), rstrCallingCreditAmount, CString.getCPtr(rstrCallingCreditCurrency), rstrCallingCreditCurrency);
  }

}
