/*
 * Java proxy for a native RCS settings object, using the same owned-pointer lifecycle as the other
 * wrappers. The no-argument constructor allocates an owned object, and delete or the finalizer
 * frees it once. Every other method forwards the stored address to SFoneEngineJNI. String results
 * come back through a caller-supplied CString, while numbers and flags are returned directly.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CSFoneRcsSettings {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public CSFoneRcsSettings(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CSFoneRcsSettings obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CSFoneRcsSettings(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CSFoneRcsSettings() {
    this(SFoneEngineJNI.new_CSFoneRcsSettings(), true);
  }

  public boolean InitializeSettings(CString rstrRcsSettingsFilePath) {
    // A null path wrapper is sent to native code as address 0.
    return SFoneEngineJNI.CSFoneRcsSettings_InitializeSettings(swigCPtr, this, CString.getCPtr(rstrRcsSettingsFilePath), rstrRcsSettingsFilePath);
  }

  public void FinalizeSettings() {
    SFoneEngineJNI.CSFoneRcsSettings_FinalizeSettings(swigCPtr, this);
  }

  public int GetVersion() {
    return SFoneEngineJNI.CSFoneRcsSettings_GetVersion(swigCPtr, this);
  }

  public int GetVersionValidityS() {
    return SFoneEngineJNI.CSFoneRcsSettings_GetVersionValidityS(swigCPtr, this);
  }

  public void GetToken(CString rstrToken) {
    // Returns void, so the token can reach the caller only through the CString passed in; a null
    // argument is sent as address 0.
    SFoneEngineJNI.CSFoneRcsSettings_GetToken(swigCPtr, this, CString.getCPtr(rstrToken), rstrToken);
  }

  public int GetTokenValidityS() {
    return SFoneEngineJNI.CSFoneRcsSettings_GetTokenValidityS(swigCPtr, this);
  }

  public void GetTitle(CString rstrTitle) {
    // Same out-argument pattern as GetToken, also used by GetMessage below.
    SFoneEngineJNI.CSFoneRcsSettings_GetTitle(swigCPtr, this, CString.getCPtr(rstrTitle), rstrTitle);
  }

  public void GetMessage(CString rstrMsg) {
    SFoneEngineJNI.CSFoneRcsSettings_GetMessage(swigCPtr, this, CString.getCPtr(rstrMsg), rstrMsg);
  }

  public boolean IsAcceptBtnVisible() {
    return SFoneEngineJNI.CSFoneRcsSettings_IsAcceptBtnVisible(swigCPtr, this);
  }

  public boolean IsRejectBtnVisible() {
    return SFoneEngineJNI.CSFoneRcsSettings_IsRejectBtnVisible(swigCPtr, this);
  }

  public boolean ParseProvisionedHeaderSettings(byte[] puXmlBuffer, long uBufferSize) {
    // The byte count travels separately from the array and is not derived from puXmlBuffer.length
    // in Java, so the caller keeps the two consistent.
    return SFoneEngineJNI.CSFoneRcsSettings_ParseProvisionedHeaderSettings(swigCPtr, this, puXmlBuffer, uBufferSize);
  }

  public boolean ParseProvisionedApplicationSettings(byte[] puXmlBuffer, long uBufferSize) {
    return SFoneEngineJNI.CSFoneRcsSettings_ParseProvisionedApplicationSettings(swigCPtr, this, puXmlBuffer, uBufferSize);
  }

  public boolean SaveRcsFoneSettings() {
    // Save and Load take no path argument, so whatever location they use is decided on the native
    // side.
    return SFoneEngineJNI.CSFoneRcsSettings_SaveRcsFoneSettings(swigCPtr, this);
  }

  public boolean LoadRcsFoneSettings() {
    return SFoneEngineJNI.CSFoneRcsSettings_LoadRcsFoneSettings(swigCPtr, this);
  }

}
