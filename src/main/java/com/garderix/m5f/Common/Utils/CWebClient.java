package com.garderix.m5f.Common.Utils;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;

/**
 * WebView client that keeps URL loading inside the WebView and answers
 * HTTP authentication requests from the host of the account's web view URL with the active SIP
 * account credentials; other hosts are cancelled
 */

@SuppressLint("SetJavaScriptEnabled")
public class CWebClient extends WebViewClient 
{
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) 
	{
		return false;
	}	
	
	@Override
	public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) 
	{
		CTrace.Entry(this, "onReceivedHttpAuthRequest", host, realm);
		
		// Send current login/password to get access to the URL
		CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		if (account != null && host.equalsIgnoreCase(Uri.parse(account.GetWebViewUrl().CStr()).getHost()))
		{
			CTrace.L4(this, "onReceivedHttpAuthRequest()-Using SIP credentials.");
			handler.proceed(account.GetUsername().CStr(), account.GetPassword().CStr());
		}
		else
		{
			handler.cancel();
		}
	}

	
}
