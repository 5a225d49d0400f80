/*
 * Web view screen that loads the URL from CDefinesList with JavaScript enabled and logs it without
 * its query string. Its WebViewClient sends PDF links through the Google Docs embedded viewer. All
 * other links load normally inside the same WebView. Clicks are accepted but ignored.
 */
package com.garderix.m5f.Common;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garderix.m5f.Common.Utils.CTrace;

@SuppressLint("SetJavaScriptEnabled")
public class CActWebView extends CSfoneWebBrowserActivity implements View.OnClickListener 
{
    /**
     * Returning true cancels the WebView's own load of a PDF and loads the viewer page instead.
     * Returning false lets every other URL load normally.
     */
    WebViewClient m_wvc = new WebViewClient()
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            boolean bOverride = true;
            // The docs.google.com check stops the viewer's own URLs from being wrapped again. For
            // example, a link to a.pdf on another host becomes the viewer URL with that link
            // appended, unencoded.
            if (url.endsWith(".pdf") && !url.contains("docs.google.com"))
            {
                m_webView.getSettings().setJavaScriptEnabled(true);
                m_webView.loadUrl("http://docs.google.com/gview?embedded=true&url=" + url);
            }
            else
            {
                bOverride = false;
            }
            return bOverride;
        }
    };


// ******************** Overrides ******************** //
	@Override
	public void OnPostCreate()
	{
        super.OnPostCreate();
		setContentView(R.layout.cactwebview);

	    m_webView = (WebView) findViewById(R.id.WebViewActivity_Webview);
		InitializeWebClient();
        // Android keeps only one WebViewClient per WebView, so this call leaves m_wvc in effect
        // even if InitializeWebClient set another.
        m_webView.setWebViewClient(m_wvc);
	    
        String strUrl = CDefinesList.Instance().GetWebViewUrl();
        CTrace.L4(this, "OnPostCreate-strUrl="+strUrl);
        
	    if (strUrl != null)
	    {
	    	if (strUrl.indexOf('?') >= 0)
	    		CTrace.L4(this, "InitializeWebView()-Loading base URL " + strUrl.substring(0, strUrl.indexOf('?')));
	    	else
	    		CTrace.L4(this, "InitializeWebView()-Loading base URL " + strUrl);

			m_webView.getSettings().setJavaScriptEnabled(true);
			m_webView.loadUrl(strUrl);
	    }
	    else
	    {
			CTrace.L4(this, "InitializeWebView()-Empty URL");
	    }
	}

	@Override
	public void onClick(View v) {}
}
