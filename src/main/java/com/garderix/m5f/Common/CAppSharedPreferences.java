/*
 * Reads and writes typed values in the app's private shared preferences file. Named accessors
 * cover sign-in state, ETags, URL credentials, MNC and MCC, the provisioning version and token,
 * terms text and the alternate MPS server host. Every accessor goes through the generic Store and
 * Load helpers, which get the preferences by file name from the CSysMgr application context on
 * each call. Stores use commit, which writes synchronously before returning. Loads fall back when
 * a key is missing: an empty string, 0 or false.
 */
package com.garderix.m5f.Common;

import android.content.SharedPreferences;

public class CAppSharedPreferences
{
  /**
   * Every named accessor uses this one file; the generic helpers accept any file name.
   */
  private static final String ms_strSHAREDPREF_FILENAME = "M5FPREF";
  private static final String ms_strSHAREDPREF_TANDC_ETAG = "TAndCEtag";
  private static final String ms_strSHAREDPREF_PROV_ETAG = "ProvEtag";
  private static final String ms_strSHAREDPREF_SPLASH_ETAG = "SplashEtag";
  private static final String ms_strSHAREDPREF_ID_USER = "Username";
  private static final String ms_strSHAREDPREF_ID_PWD = "Password";
  private static final String ms_strSHAREDPREF_MNC = "MNC";
  private static final String ms_strSHAREDPREF_MCC = "MCC";
  private static final String ms_strSHAREDPREF_VERSION = "Version";
  private static final String ms_strSHAREDPREF_TOKEN = "Token";
  private static final String ms_strSHAREDPREF_TANDC = "TAndC";
  private static final String ms_strSHAREDPREF_ID_SIGN_IN_ACTIVE = "SignInActive";
  private static final String ms_strSHAREDPREF_MEDIA5_MPS_SERVER_HOST_ENABLE = "MediaMpsServerHostEnable";
  private static final String ms_strSHAREDPREF_ALTERNATE_MPS_SERVER_HOST = "AlternateMpsServerHost";

  // ****************************
  // Misc
  // ****************************
  // ****************************
  public static void SetSignInActive(boolean bActive)
  {
    StoreBool(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_ID_SIGN_IN_ACTIVE, bActive);
  }

  // ****************************
  public static boolean IsSignInActive()
  {
    // Returns false until SetSignInActive has stored a value.
    return LoadBool(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_ID_SIGN_IN_ACTIVE);
  }

  // ****************************
  // Get methods
  // ****************************
  // ****************************
  public static String GetSplashETag()
  {
    // An empty string means no splash ETag has been stored yet; the other string getters follow
    // the same rule.
    return LoadString(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_SPLASH_ETAG);
  }

  // ****************************
  public static String GetProvisioningETag()
  {
    return LoadString(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_PROV_ETAG);
  }

  // ****************************
  public static String GetTAndCETag()
  {
    return LoadString(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_TANDC_ETAG);
  }

  // ****************************
  public static String GetUrlParameterUsername()
  {
    return LoadString(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_ID_USER);
  }

  // ****************************
  public static String GetUrlParameterPassword()
  {
    return LoadString(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_ID_PWD);
  }

  // ****************************
  public static String GetProvisionMnc()
  {
    return LoadString(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_MNC);
  }

  // ****************************
  public static String GetProvisionMcc()
  {
    return LoadString(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_MCC);
  }

  // ****************************
  public static int GetProvisionVersion()
  {
    // Returns 0 when no version was stored, which cannot be told apart from a stored 0.
    return LoadInt(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_VERSION);
  }

  // ****************************
  public static String GetProvisionToken()
  {
    return LoadString(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_TOKEN);
  }

  // ****************************
  public static String GetTAndC()
  {
    return LoadString(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_TANDC);
  }

  // ****************************
  public static String GetMpsAlternateServerHost()
  {
    return LoadString(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_ALTERNATE_MPS_SERVER_HOST);
  }

  // ****************************
  public static Boolean IsUseMedia5AlternateServer()
  {
    // LoadBool's primitive result is boxed, so this never returns null and defaults to false.
    return LoadBool(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_MEDIA5_MPS_SERVER_HOST_ENABLE);
  }

  // ****************************
  // Store methods
  // ****************************
  // ****************************
  public static void StoreUrlParameterUsername(String strUsername)
  {
    StoreString(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_ID_USER, strUsername);
  }

  // ****************************
  public static void StoreUrlParameterPassword(String strPassword)
  {
    StoreString(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_ID_PWD, strPassword);
  }

  // ****************************
  public static void StoreProvisioningETag(String strProvETag)
  {
    StoreString(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_PROV_ETAG, strProvETag);
  }

  // ****************************
  public static void StoreTAndCETag(String strTAndCETag)
  {
    StoreString(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_TANDC_ETAG, strTAndCETag);
  }

  // ****************************
  public static void StoreSplashETag(String strSplashETag)
  {
    StoreString(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_SPLASH_ETAG, strSplashETag);
  }

  // ****************************
  public static void StoreProvisionMnc(String strMnc)
  {
    StoreString(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_MNC, strMnc);
  }

  // ****************************
  public static void StoreProvisionMcc(String strMcc)
  {
    StoreString(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_MCC, strMcc);
  }

  // ****************************
  public static void StoreProvisionVersion(int nVersion)
  {
    // Stored with putInt; reading this key with another typed getter would throw
    // ClassCastException.
    StoreInt(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_VERSION, nVersion);
  }

  // ****************************
  public static void StoreProvisionToken(String strToken)
  {
    StoreString(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_TOKEN, strToken);
  }

  // ****************************
  public static void StoreTAndC(String strTAndC)
  {
    StoreString(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_TANDC, strTAndC);
  }

  // ****************************
  public static void StoreMpsAlternateServerHost(String strAlternateMpsServerHost)
  {
    StoreString(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_ALTERNATE_MPS_SERVER_HOST, strAlternateMpsServerHost);
  }

  // ****************************
  public static void StoreIsUseMedia5AlternateServer(boolean bActive)
  {
    StoreBool(ms_strSHAREDPREF_FILENAME, ms_strSHAREDPREF_MEDIA5_MPS_SERVER_HOST_ENABLE, bActive);
  }

  // ****************************
  // Calls to get or save preferences
  // ****************************
  public static void StoreString(String strFilename, String strPref, String strValue)
  {
    // Mode 0 is private mode, so only this app's processes can read the file.
    SharedPreferences settings = CSysMgr.Instance().GetAppContext().getSharedPreferences(strFilename, 0);
    SharedPreferences.Editor editor = settings.edit();
    editor.putString(strPref, strValue);
    // commit blocks until the write finishes, so a Load right after sees the new value.
    editor.commit();
  }

  // ****************************
  public static String LoadString(String strFilename, String strPref)
  {
    SharedPreferences settings = CSysMgr.Instance().GetAppContext().getSharedPreferences(strFilename, 0);
    // A missing key yields an empty string.
    return settings.getString(strPref, "");
  }

  // ****************************
  public static void StoreInt(String strFilename, String strPref, int nValue)
  {
    SharedPreferences settings = CSysMgr.Instance().GetAppContext().getSharedPreferences(strFilename, 0);
    SharedPreferences.Editor editor = settings.edit();
    editor.putInt(strPref, nValue);
    editor.commit();
  }

  // ****************************
  public static int LoadInt(String strFilename, String strPref)
  {
    SharedPreferences settings = CSysMgr.Instance().GetAppContext().getSharedPreferences(strFilename, 0);
    // A missing key yields 0.
    return settings.getInt(strPref, 0);
  }

  // ****************************
  public static void StoreLong(String strFilename, String strPref, Long lValue)
  {
    SharedPreferences settings = CSysMgr.Instance().GetAppContext().getSharedPreferences(strFilename, 0);
    SharedPreferences.Editor editor = settings.edit();
    // lValue is unboxed for putLong, so a null Long throws NullPointerException.
    editor.putLong(strPref, lValue);
    editor.commit();
  }

  // ****************************
  public static Long LoadLong(String strFilename, String strPref)
  {
    SharedPreferences settings = CSysMgr.Instance().GetAppContext().getSharedPreferences(strFilename, 0);
    // The default 0 is boxed into the returned Long, so a missing key gives 0 rather than null.
    return settings.getLong(strPref, 0);
  }

  // ****************************
  public static void StoreBool(String strFilename, String strPref, boolean bValue)
  {
    SharedPreferences settings = CSysMgr.Instance().GetAppContext().getSharedPreferences(strFilename, 0);
    SharedPreferences.Editor editor = settings.edit();
    editor.putBoolean(strPref, bValue);
    editor.commit();
  }

  // ****************************
  public static boolean LoadBool(String strFilename, String strPref)
  {
    SharedPreferences settings = CSysMgr.Instance().GetAppContext().getSharedPreferences(strFilename, 0);
    // A missing key yields false.
    return settings.getBoolean(strPref, false);
  }
}
