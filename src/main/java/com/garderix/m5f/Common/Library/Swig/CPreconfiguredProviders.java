/*
 * Java proxy over a native catalogue of preconfigured providers grouped by country. Countries are
 * addressed by uCountryIndex and providers by uCountryIndex plus uProviderIndex, with counts read
 * from GetCountryCount and GetProviderCount. The string getters return void and write into a
 * caller-supplied CString. FillSFoneAccountSettings fills a CSFoneAccountSettings for one
 * provider.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CPreconfiguredProviders {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CPreconfiguredProviders(long cPtr, boolean bCMemoryOwn) {
    swigCMemOwn = bCMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CPreconfiguredProviders pObj) {
    return (pObj == null) ? 0 : pObj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native catalogue only if this wrapper owns it, then zeroes swigCPtr so repeated
   * calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CPreconfiguredProviders(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CPreconfiguredProviders(String pszDefaultPath, String pszLocalFilename) {
    // Both Java strings go straight to the native constructor, and the wrapper owns the result.
    this(SFoneEngineJNI.new_CPreconfiguredProviders(pszDefaultPath, pszLocalFilename), true);
  }

  public void UpdateProvidersDocument(CString rstrNewDocument) {
    SFoneEngineJNI.CPreconfiguredProviders_UpdateProvidersDocument(swigCPtr, this, CString.getCPtr(rstrNewDocument), rstrNewDocument);
  }

  public void LoadProvidersDocument() {
    SFoneEngineJNI.CPreconfiguredProviders_LoadProvidersDocument(swigCPtr, this);
  }

  public CString GetProvidersFileName() {
    // Non-owning: deleting the returned CString never frees the native file name.
    return new CString(SFoneEngineJNI.CPreconfiguredProviders_GetProvidersFileName(swigCPtr, this), false);
  }

  public String GetVersion() {
    // Returns a plain Java String, so there is nothing to free.
    return SFoneEngineJNI.CPreconfiguredProviders_GetVersion(swigCPtr, this);
  }

  public long GetCountryCount() {
    return SFoneEngineJNI.CPreconfiguredProviders_GetCountryCount(swigCPtr, this);
  }

  public long GetProviderCount(long uCountryIndex) {
    // Indices are Java longs passed unchanged with no range check in Java. Any limit is whatever
    // the native side applies.
    return SFoneEngineJNI.CPreconfiguredProviders_GetProviderCount(swigCPtr, this, uCountryIndex);
  }

  public void GetCountryName(long uCountryIndex, CString rstr) {
    // The void return means the name reaches the caller only through rstr. A null rstr is sent as
    // pointer 0.
    SFoneEngineJNI.CPreconfiguredProviders_GetCountryName(swigCPtr, this, uCountryIndex, CString.getCPtr(rstr), rstr);
  }

  public void GetCountryFlagImageFilename(long uCountryIndex, CString rstr) {
    SFoneEngineJNI.CPreconfiguredProviders_GetCountryFlagImageFilename(swigCPtr, this, uCountryIndex, CString.getCPtr(rstr), rstr);
  }

  public void GetProviderName(long uCountryIndex, long uProviderIndex, CString rstr) {
    // The same out-parameter pattern, addressed by country and provider index together.
    SFoneEngineJNI.CPreconfiguredProviders_GetProviderName(swigCPtr, this, uCountryIndex, uProviderIndex, CString.getCPtr(rstr), rstr);
  }

  public void GetProviderUserName(long uCountryIndex, long uProviderIndex, CString rstr) {
    SFoneEngineJNI.CPreconfiguredProviders_GetProviderUserName(swigCPtr, this, uCountryIndex, uProviderIndex, CString.getCPtr(rstr), rstr);
  }

  public void GetProviderIconFilename(long uCountryIndex, long uProviderIndex, CString rstr) {
    SFoneEngineJNI.CPreconfiguredProviders_GetProviderIconFilename(swigCPtr, this, uCountryIndex, uProviderIndex, CString.getCPtr(rstr), rstr);
  }

  public void GetProviderHomePageUrl(long uCountryIndex, long uProviderIndex, CString rstr) {
    SFoneEngineJNI.CPreconfiguredProviders_GetProviderHomePageUrl(swigCPtr, this, uCountryIndex, uProviderIndex, CString.getCPtr(rstr), rstr);
  }

  public boolean ProviderHasConfigurableRegistrar(long uCountryIndex, long uProviderIndex) {
    // The answer comes straight from native for the given index pair.
    return SFoneEngineJNI.CPreconfiguredProviders_ProviderHasConfigurableRegistrar(swigCPtr, this, uCountryIndex, uProviderIndex);
  }

  public boolean ProviderHasConfigurableAuthName(long uCountryIndex, long uProviderIndex) {
    return SFoneEngineJNI.CPreconfiguredProviders_ProviderHasConfigurableAuthName(swigCPtr, this, uCountryIndex, uProviderIndex);
  }

  public boolean ProviderHasConfigurableProxy(long uCountryIndex, long uProviderIndex) {
    return SFoneEngineJNI.CPreconfiguredProviders_ProviderHasConfigurableProxy(swigCPtr, this, uCountryIndex, uProviderIndex);
  }

  public void GetBaseImagesUrl(CString rstrUrl) {
    // Out-parameter like the getters above, with no index.
    SFoneEngineJNI.CPreconfiguredProviders_GetBaseImagesUrl(swigCPtr, this, CString.getCPtr(rstrUrl), rstrUrl);
  }

  public boolean FillSFoneAccountSettings(long uCountryIndex, long uProviderIndex, CSFoneAccountSettings settings) {
    // The boolean is the native outcome. settings goes over as pointer plus wrapper, and a null
    // settings becomes 0.
    return SFoneEngineJNI.CPreconfiguredProviders_FillSFoneAccountSettings(swigCPtr, this, uCountryIndex, uProviderIndex, CSFoneAccountSettings.getCPtr(settings), settings);
  }

  public boolean ApplyPreconfiguredAccounts() {
    return SFoneEngineJNI.CPreconfiguredProviders_ApplyPreconfiguredAccounts(swigCPtr, this);
  }

}
