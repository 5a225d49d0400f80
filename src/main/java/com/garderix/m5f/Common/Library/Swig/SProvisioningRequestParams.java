/*
 * Collects the parameters of a provisioning request in a native record. The record holds a
 * document type, an integer version, client and terminal identification strings, locale, MsIsdn,
 * password, token, ETag, an AuthenticateServer flag and PemTrustedCerts text. Each property is a
 * get/set pair that forwards this wrapper's pointer, and for strings the CString's pointer and
 * reference, to SFoneEngineJNI. Values therefore live only on the native side and are read back
 * anew on each get. The no-argument constructor makes an owned native object; delete() frees it
 * once, and finalize() calls delete() in case that has not happened.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SProvisioningRequestParams {
  /**
   * Native address; zero after delete(). Accessors pass it through unchanged, with no check on the
   * Java side.
   */
  private transient long swigCPtr;
  /**
   * Set by the public constructor and cleared by delete() before the native free, so that free
   * runs at most once.
   */
  protected transient boolean swigCMemOwn;
  
  public SProvisioningRequestParams(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(SProvisioningRequestParams obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // For example, an owned object deleted twice frees on the first call (the flag is cleared,
      // then the pointer zeroed), and the second call sees zero and returns.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_SProvisioningRequestParams(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setDocumentType(EProvisioningDocumentType value) {
    // A null enum throws NullPointerException from swigValue() before native code is reached.
    SFoneEngineJNI.SProvisioningRequestParams_DocumentType_set(swigCPtr, this, value.swigValue());
  }
  
  public EProvisioningDocumentType getDocumentType() {
    return EProvisioningDocumentType.swigToEnum(SFoneEngineJNI.SProvisioningRequestParams_DocumentType_get(swigCPtr, this));
  }
  
  public void setVersion(int value) {
    SFoneEngineJNI.SProvisioningRequestParams_Version_set(swigCPtr, this, value);
  }
  
  public int getVersion() {
    return SFoneEngineJNI.SProvisioningRequestParams_Version_get(swigCPtr, this);
  }
  
  public void setClientVendor(CString value) {
    // Both the CString's pointer and its reference are passed; the reference keeps the string
    // reachable during the call, and null is sent as pointer zero.
    SFoneEngineJNI.SProvisioningRequestParams_ClientVendor_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getClientVendor() {
    // The getter's CString is created with ownership false, so deleting it never frees native
    // memory, and a zero pointer gives null.
    long cPtr = SFoneEngineJNI.SProvisioningRequestParams_ClientVendor_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }
  
  public void setClientAppVersion(CString value) {
    SFoneEngineJNI.SProvisioningRequestParams_ClientAppVersion_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getClientAppVersion() {
    long cPtr = SFoneEngineJNI.SProvisioningRequestParams_ClientAppVersion_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }
  
  public void setClientAppName(CString value) {
    SFoneEngineJNI.SProvisioningRequestParams_ClientAppName_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getClientAppName() {
    long cPtr = SFoneEngineJNI.SProvisioningRequestParams_ClientAppName_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }
  
  public void setTerminalOS(CString value) {
    SFoneEngineJNI.SProvisioningRequestParams_TerminalOS_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getTerminalOS() {
    long cPtr = SFoneEngineJNI.SProvisioningRequestParams_TerminalOS_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }
  
  public void setTerminalVendor(CString value) {
    SFoneEngineJNI.SProvisioningRequestParams_TerminalVendor_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getTerminalVendor() {
    long cPtr = SFoneEngineJNI.SProvisioningRequestParams_TerminalVendor_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }
  
  public void setTerminalModel(CString value) {
    SFoneEngineJNI.SProvisioningRequestParams_TerminalModel_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getTerminalModel() {
    long cPtr = SFoneEngineJNI.SProvisioningRequestParams_TerminalModel_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }
  
  public void setTerminalSwVersion(CString value) {
    SFoneEngineJNI.SProvisioningRequestParams_TerminalSwVersion_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getTerminalSwVersion() {
    long cPtr = SFoneEngineJNI.SProvisioningRequestParams_TerminalSwVersion_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }
  
  public void setTerminalId(CString value) {
    SFoneEngineJNI.SProvisioningRequestParams_TerminalId_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getTerminalId() {
    long cPtr = SFoneEngineJNI.SProvisioningRequestParams_TerminalId_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }
  
  public void setLocale(CString value) {
    SFoneEngineJNI.SProvisioningRequestParams_Locale_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getLocale() {
    long cPtr = SFoneEngineJNI.SProvisioningRequestParams_Locale_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }
  
  public void setMsIsdn(CString value) {
    SFoneEngineJNI.SProvisioningRequestParams_MsIsdn_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getMsIsdn() {
    long cPtr = SFoneEngineJNI.SProvisioningRequestParams_MsIsdn_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }
  
  public void setPassword(CString value) {
    // Password and Token follow the same pattern as the other string fields; their getters also
    // return non-owning wrappers, or null for a zero pointer.
    SFoneEngineJNI.SProvisioningRequestParams_Password_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getPassword() {
    long cPtr = SFoneEngineJNI.SProvisioningRequestParams_Password_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }
  
  public void setToken(CString value) {
    SFoneEngineJNI.SProvisioningRequestParams_Token_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getToken() {
    long cPtr = SFoneEngineJNI.SProvisioningRequestParams_Token_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }
  
  public void setETag(CString value) {
    SFoneEngineJNI.SProvisioningRequestParams_ETag_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getETag() {
    long cPtr = SFoneEngineJNI.SProvisioningRequestParams_ETag_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }
  
  public void setAuthenticateServer(boolean value) {
    // The boolean crosses JNI directly, with no enum or pointer conversion.
    SFoneEngineJNI.SProvisioningRequestParams_AuthenticateServer_set(swigCPtr, this, value);
  }
  
  public boolean getAuthenticateServer() {
    return SFoneEngineJNI.SProvisioningRequestParams_AuthenticateServer_get(swigCPtr, this);
  }
  
  public void setPemTrustedCerts(CString value) {
    SFoneEngineJNI.SProvisioningRequestParams_PemTrustedCerts_set(swigCPtr, this, CString.getCPtr(value), value);
  }
  
  public CString getPemTrustedCerts() {
    long cPtr = SFoneEngineJNI.SProvisioningRequestParams_PemTrustedCerts_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }
  
  /**
   * This is the only value constructor here. A wrapper around an existing native record goes
   * through the pointer constructor, whose ownership flag decides whether delete() frees that
   * record.
   */
  public SProvisioningRequestParams() {
    this(SFoneEngineJNI.new_SProvisioningRequestParams(), true);
  }
  
}
