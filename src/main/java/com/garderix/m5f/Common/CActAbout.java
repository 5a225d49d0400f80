/*
 * Shows the about screen: version, any alternate server host, the live registration state, and a
 * set of links and buttons, each hidden when its configured URL or text is empty. Registration
 * updates are received only between onResume and onPause. Most clicks open a URI through a view
 * intent at the end of onClick. The third-party button instead starts an HTTP download whose
 * result arrives in EvDownloadResult. That method saves the bytes under the public Downloads
 * directory and then opens the saved file.
 */
package com.garderix.m5f.Common;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.garderix.m5f.Common.ActBase.CSfoneActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.ERegistrationStatus;
import com.garderix.m5f.Common.Utils.CFileHelper;
import com.garderix.m5f.Common.Utils.CHttpClient;
import com.garderix.m5f.Common.Utils.CIntentManager;
import com.garderix.m5f.Common.Utils.CTrace;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Activity class for about dialog.
 * The dialog provides the ability to trigger the Network Diagnostic dialog.
 */
public class CActAbout extends CSfoneActivity implements CRegistration.IRegistrationListener, View.OnClickListener, CHttpClient.IDownloadFileCallback
{
	/**
	 * Built with this activity, which implements IDownloadFileCallback, so a finished third-party
	 * download reports back through EvDownloadResult.
	 */
	private CHttpClient m_httpClient = new CHttpClient(this);
	/**
	 * Set when a third-party download starts and cleared at the end of EvDownloadResult on every
	 * path, so repeated taps while a download runs start nothing new.
	 */
	private boolean m_bDownloadInProgress = false;

	@Override
	public void OnPostCreate()
	{
		super.OnPostCreate();
		setContentView(R.layout.cactabout);

		// Show the version information.
		((TextView) findViewById(R.id.AboutActivity_VersionNumber)).setText(CSysMgr.Instance().GetApplicationVersion());

		// An empty host means no override is in use, so the label keeps its layout text.
		String strAlternateHost = CActAlternateServer.GetAlternateServerHost();
		if (strAlternateHost.length() > 0)
		{
			// Show the Host URL overriding the default one, if it is used.
			((TextView) findViewById(R.id.AboutActivity_AlternateServerHost)).setText(String.format("MPS: %s", strAlternateHost));
		}

		findViewById(R.id.imgCActAboutFacebook).setOnClickListener(this);
		findViewById(R.id.imgCActAboutTwitter).setOnClickListener(this);
		findViewById(R.id.btnCActAboutThirdParty).setOnClickListener(this);
		findViewById(R.id.btnCActAboutTAndC).setOnClickListener(this);
		findViewById(R.id.btnCActAboutPrivacyPolicy).setOnClickListener(this);
		findViewById(R.id.txtCActAbout_AboutUs).setOnClickListener(this);

		// The powered-by logo is only present in some layouts.
		int nExists = getResources().getIdentifier("imgCActAbout_PoweredBy", "id", getPackageName());
		// getIdentifier returns 0 when no id of that name exists in this package, so the listener
		// is attached only when the id resolves.
		if (nExists > 0)
		{
			findViewById(R.id.imgCActAbout_PoweredBy).setOnClickListener(this);
		}

		findViewById(R.id.AboutActivity_NetworkDiagnostic).setOnClickListener(this);

		// Hiding entries with empty URL strings keeps onClick from parsing an empty URI for them.
		if (getString(R.string.appUrlAboutFacebook).length() < 1)
		{
			findViewById(R.id.imgCActAboutFacebook).setVisibility(View.GONE);
		}

		if (getString(R.string.appUrlAboutTwitter).length() < 1)
		{
			findViewById(R.id.imgCActAboutTwitter).setVisibility(View.GONE);
		}

		if (getString(R.string.appUrlAboutCompany).length() < 1)
		{
			findViewById(R.id.txtCActAbout_AboutUs).setVisibility(View.GONE);
		}

		// Hide TERMS AND CONDITION button if there's not any
		if (CAppSharedPreferences.GetTAndC().length() < 1)
		{
			findViewById(R.id.btnCActAboutTAndC).setVisibility(View.GONE);
		}

		if (CDefinesList.Instance().GetShowInteroperabilityText())
		{
			findViewById(R.id.txtCActAbout_AboutInteroperability).setVisibility(View.VISIBLE);
		}

		// Display the copyright if it exists.
		int nCopyright = getResources().getIdentifier("txtCActAbout_AboutCopyright", "id", getPackageName());
		if (nCopyright > 0)
		{
			TextView textview = (TextView) findViewById(R.id.txtCActAbout_AboutCopyright);
			textview.setText(getString(R.string.appAboutCopyright, getString(R.string.appAboutCopyrightYear)));
		}

		if (CSFoneClientManager.Instance().GetSettings().GetThirdPartyInfoUrl().IsEmpty())
		{
			findViewById(R.id.btnCActAboutThirdParty).setVisibility(View.GONE);
		}

		if (CSFoneClientManager.Instance().GetSettings().GetPrivacyPolicyUrl().IsEmpty())
		{
			findViewById(R.id.btnCActAboutPrivacyPolicy).setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume()
	{
		// Update the registration status immediately.
		EventRegistrationStateChanged(CRegistration.Instance().GetState());
		// The listener is added after the immediate refresh above and removed again in onPause, so
		// state changes reach this screen only while it is in the foreground.
		CRegistration.Instance().AddListener(this);

		super.onResume();
	}

	@Override
	protected void onPause()
	{
		CRegistration.Instance().RemoveListener(this);

		super.onPause();
	}

	@Override
	public void EventRegistrationStateChanged(CRegistration.EState eState)
	{
		// Display account status.
		((TextView) findViewById(R.id.AboutActivity_RegistrationStatus)).setText(eState.GetDescription());
	}

	@Override
	public void EventRegistrationStatusReceived(ERegistrationStatus eStatus)
	{
	}

	@Override
	public void onClick(View v)
	{
		// Initialize the variable that may receive the URI.
		String strUri = null;

		// Only branches that set strUri lead to the view intent below; the third-party, terms and
		// diagnostic branches act directly and leave it null.
		if (v.getId() == R.id.imgCActAboutFacebook)
		{
			strUri = getString(R.string.appUrlAboutFacebook);
		}
		else if (v.getId() == R.id.imgCActAboutTwitter)
		{
			strUri = getString(R.string.appUrlAboutTwitter);
		}
		else if (v.getId() == R.id.btnCActAboutThirdParty)
		{
			// The flag stays set until EvDownloadResult runs, so a second tap during the download
			// is ignored.
			if (!m_bDownloadInProgress)
			{
				m_httpClient.DownloadFileA(CSFoneClientManager.Instance().GetSettings().GetThirdPartyInfoUrl().CStr());
				m_bDownloadInProgress = true;
			}
		}
		else if (v.getId() == R.id.btnCActAboutPrivacyPolicy)
		{
			strUri = CSFoneClientManager.Instance().GetSettings().GetPrivacyPolicyUrl().CStr();
		}
		else if (v.getId() == R.id.btnCActAboutTAndC)
		{
			CSysMgr.Instance().StartActivity(CDefinesList.Instance().GetIntentTermsAndConditions(CAppSharedPreferences.GetTAndC(), CActTermsAndConditions.EMode.eMODE_DISPLAY));
		}
		else if (v.getId() == R.id.txtCActAbout_AboutUs)
		{
			strUri = getString(R.string.appUrlAboutCompany);
		}
		else if (getResources().getIdentifier("imgCActAbout_PoweredBy", "id", getPackageName()) > 0 && v.getId() == R.id.imgCActAbout_PoweredBy)
		{
			strUri = getString(R.string.appUrlAboutPoweredBy);
		}
		else if (v.getId() == R.id.AboutActivity_NetworkDiagnostic)
		{
			CSysMgr.Instance().StartActivity(CDefinesList.Instance().GetIntentNetworkDiagnostic());
		}

		if (null != strUri)
		{
			// If a URI has been specified, we'll trigger
			// an activity with that URI.
			CTrace.L8(this, "onClick-Start activity with URI: '" + strUri.toString() + "'");
			try
			{
				// A missing viewer app raises ActivityNotFoundException, which is only traced, so
				// the screen stays open.
				startActivity(CIntentManager.GetViewFileIntent(Uri.parse(strUri)));
			}
			catch (ActivityNotFoundException e)
			{
				// The intent could not be found.
				CTrace.Exception(this, "onClick", e);
			}
		}
	}

	@Override
	public void EvDownloadResult(CDownloadResult downloadResult)
	{
		CTrace.Entry(this, "EvDownloadResult", downloadResult);
		if (null != downloadResult)
		{
			CTrace.L8(this, "EvDownloadResult()-Code=" + downloadResult.m_nHttpCode + " Reason=" + downloadResult.m_strHttpReason);
			if (null != downloadResult.m_aFileBuffer)
			{
				try
				{
					// The file is named after the URL's file name and placed in the public
					// Downloads directory, so a later download of the same URL replaces the
					// earlier file.
					String strFilename = CFileHelper.GetFilenameFromUrl(downloadResult.m_strUrl);
					File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + strFilename);
					file.createNewFile();
					// Opening the stream truncates any existing file, so a leftover copy is fully
					// overwritten.
					FileOutputStream stream = new FileOutputStream(file);
					try
					{
						stream.write(downloadResult.m_aFileBuffer);
					}
					finally
					{
						// Closing in finally releases the stream even when write fails; that
						// IOException then reaches the outer catch and is only traced.
						stream.close();
					}

					Uri uri = Uri.fromFile(file);
					CTrace.L8(this, "EvDownloadResult-Start activity with URI: '" + uri.toString() + "'");
					try
					{
						startActivity(CIntentManager.GetViewFileIntent(uri));
					}
					catch (ActivityNotFoundException e)
					{
						// The intent could not be found.
						CTrace.Exception(this, "EvDownloadResult", e);
					}
				}
				catch (IOException e)
				{
					CTrace.L2(this, "EvDownloadResult-Exception=" + e.getMessage());
				}
			}
			else if (null != downloadResult.m_exception)
			{
				CTrace.L2(this, "EvDownloadResult()-File download exception=" + downloadResult.m_exception.getMessage());
			}
			else
			{
				CTrace.L2(this, "EvDownloadResult()-Unexpected empty file buffer.");
			}
		}
		else
		{
			CTrace.L2(this, "EvDownloadResult()-Invalid download result.");
		}

		// Cleared even for a null or failed result, so the button works again after any outcome.
		m_bDownloadInProgress = false;
		CTrace.Exit(this, "EvDownloadResult");
	}
}
