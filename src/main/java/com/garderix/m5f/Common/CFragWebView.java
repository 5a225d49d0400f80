package com.garderix.m5f.Common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockFragment;
import com.garderix.m5f.Common.Utils.CTrace;

/**
 * Fragment that shows the URL from CDefinesList in a WebView and reloads it only when needed.
 */
public class CFragWebView extends SherlockFragment
{
  protected String m_strCurrentUrl = null;
  protected WebView m_webView = null;

  public CFragWebView()
  {
    //Init class members
    m_strCurrentUrl = null;
    m_webView = null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View v = inflater.inflate(R.layout.cfragwebview, container, false);
    m_webView = (WebView) v.findViewById(R.id.CFragWebView_Webview);
    //New view: forget the URL so the WebView gets its setup and loads the page
    m_strCurrentUrl = null;
    // Called again from onResume; the URL check inside stops a page that is already loading from
    // being reloaded.
    RefreshWebClient(m_webView);
    return v;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onResume()
  {
    super.onResume();

    //Refresh WebView URL
    RefreshWebClient(m_webView);
  }

  public boolean GoBackIfPossible()
  {
    boolean bRes = false;
    // getView() is null before onCreateView and after the view is destroyed, so call this only
    // while the fragment has a view.
    WebView wv = (WebView) getView().findViewById(R.id.CFragWebView_Webview);
    if (wv.canGoBack())
    {
      wv.goBack();
      bRes = true;
    }

    return bRes;
  }

  @SuppressLint("SetJavaScriptEnabled")
  protected void RefreshWebClient(WebView webView)
  {
    CTrace.Entry(this, "RefreshWebClient", webView);

    String strUrl = CDefinesList.Instance().GetWebViewUrl();
    if (webView != null)
    {
      //any change to be made?
      if ((m_strCurrentUrl == null) || (m_strCurrentUrl.isEmpty()) || !m_strCurrentUrl.equals(strUrl) || webView.getProgress() < 5 )
      {
        // m_strCurrentUrl is null only until the first URL is loaded into the current view, so this setup runs once per view. A
        // null URL leaves it null, and the setup then runs again.
        if (m_strCurrentUrl == null)
        {
          //Set Scroll Bar
          webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
          webView.setWebViewClient(CDefinesList.Instance().GetWebClient());
  
          //Set Zoom of Webview
          WebSettings webSettings = webView.getSettings();
          webSettings.setLoadWithOverviewMode(true);
          webSettings.setUseWideViewPort(true);
          webSettings.setJavaScriptEnabled(true);
        }

        //Launch URL request
        if (strUrl != null)
        {
          //NOTICE: here we display the base url only, no parameters
          if (strUrl.indexOf('?') >= 0)
            CTrace.L4(this, "RefreshWebClient-Loading base URL="+strUrl.substring(0, strUrl.indexOf('?')));
          else
            CTrace.L4(this, "RefreshWebClient-Loading base URL="+strUrl);

          //Remember the URL we are loading
          m_strCurrentUrl = strUrl;

          webView.loadUrl(strUrl);
        }
      }
    }

    CTrace.Exit(this, "RefreshWebClient");
  }
}
