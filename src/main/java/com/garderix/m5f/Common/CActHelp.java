/*
 * Shows the help page in a WebView: it picks the French or English help URL from CDefinesList by
 * device language, then turns on JavaScript, DOM storage, database, app cache and zoom before
 * loading. The optional contact-support button sends network traces through
 * CSendNetworkTraceHelper. The WebViewClient m_wvc logs SSL errors, replaces any page load error
 * with the bundled Help.html asset, and opens links ending in .pdf through an embedded online
 * document viewer.
 */
package com.garderix.m5f.Common;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.garderix.m5f.Common.Utils.CAssetHelper;
import com.garderix.m5f.Common.Utils.CSendNetworkTraceHelper;
import com.garderix.m5f.Common.Utils.CTempFilePersistenceHelper;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.Locale;

@SuppressLint("SetJavaScriptEnabled")
public class CActHelp extends CSfoneWebBrowserActivity implements View.OnClickListener
{
	@Override
	public void OnPostCreate()
	{
		CTrace.Entry(this, "OnPostCreate");

		super.OnPostCreate();

		setContentView(R.layout.cacthelp);

		// When the define turns support off, the button is hidden instead of being left without a
		// listener.
		if (CDefinesList.Instance().GetHelpContactSupportButtonEnabled())
			((Button) this.findViewById(R.id.HelpActivity_ContactSupportButton)).setOnClickListener(this);
		else
			this.findViewById(R.id.HelpActivity_ContactSupportButton).setVisibility(View.GONE);

		this.m_webView = (WebView) findViewById(R.id.HelpActivity_Webview);
		InitializeWebClient();

		// m_wvc is installed before loadUrl, so its error fallback also covers the first load.
		m_webView.setWebViewClient(m_wvc);
		String strUrl = null;
		String strDefaultLanguage = Locale.getDefault().getLanguage();

		// All three locale constants give the language code fr, so any default language starting
		// with fr gets the French URL and every other language gets the English one.
		if (null != strDefaultLanguage && (strDefaultLanguage.equals(Locale.FRENCH.getLanguage()) || strDefaultLanguage.equals(Locale.CANADA_FRENCH.getLanguage())
				|| strDefaultLanguage.equals(Locale.FRANCE.getLanguage()) || strDefaultLanguage.startsWith(Locale.FRENCH.getLanguage())))
		{
			strUrl = CDefinesList.Instance().GetHelpFrUrl();
		}
		else
		{
			strUrl = CDefinesList.Instance().GetHelpEnUrl();
		}
		CTrace.L4(this, "OnPostCreate-strUrl=" + strUrl);
		m_webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		m_webView.getSettings().setDatabaseEnabled(true);
		// Web database files go in the app-private databases directory, mode 0 being private.
		m_webView.getSettings().setDatabasePath(this.getDir("databases", 0).getAbsolutePath());
		m_webView.getSettings().setDomStorageEnabled(true);
		m_webView.getSettings().setJavaScriptEnabled(true);
		m_webView.getSettings().setAppCacheEnabled(true);
		m_webView.getSettings().setBuiltInZoomControls(true);
		m_webView.loadUrl(strUrl);

		CTrace.Exit(this, "OnPostCreate");

	}

	private CTempFilePersistenceHelper m_tempFileManager = null;

	public void OnPreDestroy()
	{
		CTrace.Entry(this, "OnPreDestroy");

		// Temp files are deleted only when a persistence helper has been assigned; clearing the
		// field makes repeated calls do nothing.
		if (m_tempFileManager != null)
		{
			m_tempFileManager.DeleteTempFiles();
			m_tempFileManager = null;
		}

		super.OnPreDestroy();

		CTrace.Exit(this, "OnPreDestroy");

	}

	public void onClick(View view)
	{
		CTrace.Entry(this, "onClick", view);
		CSendNetworkTraceHelper.ShowPopDialogAndSend(this);
		CTrace.Exit(this, "onClick");
	}

	WebViewClient m_wvc = new WebViewClient()
	{

		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
		{
			CTrace.L2(this, "onReceivedSslError-error=" + error);
			super.onReceivedSslError(view, handler, error);

		}

		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
		{
			CTrace.L2(this, "onReceivedError-errorCode=" + errorCode + " description=" + description + " failingUrl=" + failingUrl);
			// Any page error loads the local Help.html asset in place of the failed page.
			m_webView.loadUrl(CAssetHelper.GetAssetUri("Help.html", CActHelp.this).toString());
		}

		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			// Returning true tells the WebView this method handled the link; the viewer-host check
			// keeps an already rewritten viewer URL from being wrapped again.
			if (url.endsWith(".pdf") && (false == url.contains("docs.google.com")))
			{
				m_webView.getSettings().setJavaScriptEnabled(true);
				m_webView.loadUrl("http://docs.google.com/gview?embedded=true&url=" + url);
				return true;
			}
			return false;
		}

	};

}
