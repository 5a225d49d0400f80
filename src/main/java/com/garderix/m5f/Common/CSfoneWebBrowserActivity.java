package com.garderix.m5f.Common;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garderix.m5f.Common.ActBase.CSfoneActivity;
import com.garderix.m5f.Common.Utils.CTrace;

/**
 * Base of the activities that show a page in a WebView. The subclass looks up m_webView in its
 * layout, then calls InitializeWebClient before setting its own WebViewClient and loading the URL.
 */
public abstract class CSfoneWebBrowserActivity extends CSfoneActivity
{
	protected WebView m_webView = null;

	/**
	 * Gives m_webView the common browser set-up. Does nothing while m_webView is null.
	 */
	protected void InitializeWebClient()
	{
		CTrace.Entry(this, "InitializeWebClient", m_webView);

		if (m_webView != null)
		{
			m_webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
			// The chrome client lets pages report progress, titles and JavaScript dialogs.
			m_webView.setWebChromeClient(new WebChromeClient());

			WebSettings webSettings = m_webView.getSettings();
			webSettings.setLoadWithOverviewMode(true);
			webSettings.setUseWideViewPort(true);
		}

		CTrace.Exit(this, "InitializeWebClient");
	}
}
