/*
 * Supplies ad banners to a single listener while the settings report a locked free version. When
 * CDownloadManager receives the ad document buffer, it writes it through CAdManager, updates the
 * time to live, reloads the banner interval and restarts the timer. CAdsLayoutRefreshTimeout posts
 * itself on a Handler; each firing fetches the next ad details, passes them to the listener and
 * arms the timer again. One lazily created CAdManager, which loads its document when it is
 * created, is shared by the manager, the downloader and the timer.
 */
package com.garderix.m5f.Common;

import android.os.Handler;

import com.garderix.m5f.Common.Library.Swig.CAd;
import com.garderix.m5f.Common.Library.Swig.CAdManager;
import com.garderix.m5f.Common.Library.Swig.CAdProvider;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Utils.CConfigFileDownloadManagerBase;
import com.garderix.m5f.Common.Utils.CFileHelper;

public class CAdsManager
{
  public static final String ms_strPROVIDERS_SERVER_BASE = "https://provisioning.example/Ads/";
  public static final String ms_strPROVIDERS_SERVER_USER = "<ADS_SERVER_USER>";
  public static final String ms_strPROVIDERS_SERVER_PASS = "<ADS_SERVER_PASSWORD>";

  public static final String ms_strKNOWN_PROVIDER_MM = "MillenialMedia";
  public static final String ms_strKNOWN_PROVIDER_MEDIA5 = "Internal1";

  private static final String ms_strPROVIDERS_FILE_NAME = "Ads.xml";

  private static CAdsManager ms_instance = null;

  private CDownloadManager m_downloadManager = null;
  /**
   * Single listener slot: AddListener replaces any earlier listener, and the timer schedules only
   * while one is set.
   */
  private IAdsManagerListener m_adsLayoutListener = null;
  private CAdsLayoutRefreshTimeout m_adsRefreshTimeout = null;

  private CAdManager m_adManager = null;

  public interface IAdsManagerListener
  {
    public void EvUpdateBanner(CAdDetails adsDetails);
  };

  // ****************************
  public static synchronized CAdsManager Instance()
  {
    if (ms_instance == null)
      ms_instance = new CAdsManager();

    return ms_instance;
  }

  // ****************************
  public CAdsManager()
  {
    super();
    // The downloader and timer constructors both call GetAdManager, so the ad manager is created
    // and loaded here, and the assignment below stores the same instance again.
    m_downloadManager = new CDownloadManager();
    m_adsRefreshTimeout = new CAdsLayoutRefreshTimeout();
    m_adManager = GetAdManager();
  }

  // ****************************
  public void AddListener(IAdsManagerListener listener)
  {
    // Outside the locked free version, the listener is not stored and no timer starts.
    if (CSFoneClientManager.Instance().GetSettings().IsFreeVersionLocked())
    {
      m_adsLayoutListener = listener;
      // Start cancels any pending run first, so repeated AddListener calls do not stack timers.
      m_adsRefreshTimeout.Start();
    }
  }

  // ****************************
  public void RemoveListener()
  {
    m_adsLayoutListener = null;
    m_adsRefreshTimeout.Stop();
  }

  // ****************************
  public void Refresh()
  {
    // Passes the time of the last document write, which EvRefreshFileBufferReady records.
    if (CSFoneClientManager.Instance().GetSettings().IsFreeVersionLocked())
      m_downloadManager.Refresh(CSfoneAndroidSettings.Instance().GetAdsManagerLastIterationTime());
  }

  // ****************************
  public void Stop()
  {
    m_downloadManager.Stop();
  }

  // ****************************
  private void EvRefreshIntervalElapsed()
  {
    if (CSFoneClientManager.Instance().GetSettings().IsFreeVersionLocked()) // Refresh only if a free version
    {
      CAdDetails ad = GetNextAdDetails();
      m_adsLayoutListener.EvUpdateBanner(ad);
      // Arming again after each banner makes the timer periodic; it stops when Start finds no
      // listener or a zero interval.
      m_adsRefreshTimeout.Start();
    }
  }

  // ****************************
  public CAdDetails GetNextAdDetails()
  {
    String strProviderName = "";
    String strAdImageUrl = "";
    String strAdActionUrl = "";

    // The provider name chosen by m_adManager is resolved to a provider; when no provider or no ad
    // is found, the matching fields stay empty strings rather than null.
    CAdProvider adProvider = GetAdManager().FindAdProvider(m_adManager.GetNextAdProvider());
    if (adProvider != null)
    {
      strProviderName = adProvider.GetName().CStr();
      CAd ad = adProvider.GetNextAd();
      if (ad != null)
      {
        strAdImageUrl = ad.GetImageURL().CStr();
        strAdActionUrl = ad.GetActionURL().CStr();
      }
    }

    return new CAdDetails(strProviderName, strAdImageUrl, strAdActionUrl);
  }

  // ****************************
  private CAdManager GetAdManager()
  {
    if (m_adManager == null)
    {
      // Rooted at the application data path and loaded right away, so every later getter reads the
      // loaded document.
      m_adManager = new CAdManager(new CString(CFileHelper.GetApplicationDataPath()));
      m_adManager.LoadDocument();
    }

    return m_adManager;
  }

  // ****************************
  public static String GetProviderUrlBase()
  {
    // Inserts the username and password inline into the base URL through CSFoneUiHelper, then
    // appends the document file name.
    return CSFoneUiHelper.UpdateInlineUsernameAndPasswordIntoUrl(new CString(CAdsManager.ms_strPROVIDERS_SERVER_USER), new CString(CAdsManager.ms_strPROVIDERS_SERVER_PASS), new CString(
          CAdsManager.ms_strPROVIDERS_SERVER_BASE)).CStr() + ms_strPROVIDERS_FILE_NAME;
  }

  // ****************************
  // Download related
  // ****************************
  public class CDownloadManager extends CConfigFileDownloadManagerBase
  {
    // ****************************
    CDownloadManager()
    {
      // The time to live is read in hours and converted to milliseconds: 24 h gives 24 * 3600 *
      // 1000 = 86,400,000 ms, and the long literals keep the product from overflowing int.
      super(GetProviderUrlBase(), GetAdManager().GetDocumentTimeToLiveH() * 3600L * 1000L);
    }

    // ****************************
    @Override
    protected void EvRefreshStarted()
    {
    }

    // ****************************
    @Override
    protected void EvRefreshFileBufferReady(byte[] aFileBuffer)
    {
      // Copy to file
      GetAdManager().WriteDocument(new CString(aFileBuffer, aFileBuffer.length));

      SetTtl(GetAdManager().GetDocumentTimeToLiveH());

      // update the timer and start it.
      m_adsRefreshTimeout.UpdateRefreshInterval();
      m_adsRefreshTimeout.Start();
      // Recorded only after the document is written, so Refresh later passes the time of the last
      // document received.
      CSfoneAndroidSettings.Instance().SetAdsManagerLastIterationTime(System.currentTimeMillis());
    }

    // ****************************
    @Override
    protected void EvRefreshCompleted()
    {
    }

  }

  // ****************************
  private class CAdsLayoutRefreshTimeout implements Runnable
  {
    /**
     * A Handler created this way binds to the looper of the constructing thread, so run executes
     * on that thread.
     */
    private Handler m_handlerTimer = new Handler();
    /**
     * Seconds from the document times 1000; e.g. 30 s gives 30,000 ms. Zero disables scheduling.
     */
    private int m_nRefreshIntervalMs = 0;

    public CAdsLayoutRefreshTimeout()
    {
      UpdateRefreshInterval();
    }

    // ****************************
    public void UpdateRefreshInterval()
    {
      // Refresh interval in seconds to milliseconds
      m_nRefreshIntervalMs = (int)GetAdManager().GetRefreshInterval() * 1000;
    }

    // ****************************
    public void Start()
    {
      // Cancelling first keeps at most one pending run on the handler.
      Stop();
      // No refresh is scheduled when m_nRefreshIntervalMs is 0
      if (m_adsLayoutListener != null && m_nRefreshIntervalMs != 0)
        m_handlerTimer.postDelayed(this, m_nRefreshIntervalMs);
    }

    // ****************************
    public void Stop()
    {
      m_handlerTimer.removeCallbacks(this);
    }

    // ****************************
    @Override
    public void run()
    {
      EvRefreshIntervalElapsed();
    }
  }

  // ****************************
  public class CAdDetails extends CAdsManager
  {
    /**
     * Provider and URL fields are empty strings when no provider or ad was found; the image
     * filename stays empty until SetAdImageFilename is called.
     */
    private String m_strProviderName;
    private String m_strAdImageUrl;
    private String m_strAdActionUrl;
    private String m_strAdImageFilename;

    // ****************************
    public CAdDetails(String strProviderName, String strAdImageUrl, String strAdActionUrl)
    {
      m_strProviderName = strProviderName;
      m_strAdImageUrl = strAdImageUrl;
      m_strAdActionUrl = strAdActionUrl;
      m_strAdImageFilename = "";
    }

    // ****************************
    public String GetProviderName()
    {
      return m_strProviderName;
    }

    // ****************************
    public String GetAdImageFilename()
    {
      return m_strAdImageFilename;
    }

    // ****************************
    public void SetAdImageFilename(String strFilename)
    {
      m_strAdImageFilename = strFilename;
    }

    // ****************************
    public String GetAdImageUrl()
    {
      return m_strAdImageUrl;
    }

    // ****************************
    public void SetAdImageUrl(String strUrl)
    {
      m_strAdImageUrl = strUrl;
    }

    // ****************************
    public String GetAdActionUrl()
    {
      return m_strAdActionUrl;
    }
  }
}
