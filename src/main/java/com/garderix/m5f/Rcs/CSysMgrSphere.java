/*
 * Extends startup handling for content that other apps share into this app. On a VIEW, SEND or
 * SEND_MULTIPLE launch, the shared URI or URIs become a file-transfer-init Intent. That Intent is
 * started and the startup activity is finished. If no URI can be read, the plain main Intent is
 * started instead. Every other launch is handed to the base class.
 */
package com.garderix.m5f.Rcs;

import android.content.Intent;
import android.net.Uri;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.Utils.CTrace;
import com.garderix.m5f.Common.Utils.CUriHelper;

import java.util.ArrayList;

public class CSysMgrSphere extends CSysMgr
{
	@Override
	protected boolean HandleStartupIntentAfterInit() {
		CTrace.Entry(this, "HandleStartupIntentAfterInit");
		boolean bRes = false;
		// The null check on the action comes first, so launches with no action go to the base
		// class without an exception.
		if (m_launchIntent.getAction() != null &&
				(m_launchIntent.getAction().equals(Intent.ACTION_VIEW) ||
				 m_launchIntent.getAction().equals(Intent.ACTION_SEND )||
			     m_launchIntent.getAction().equals(Intent.ACTION_SEND_MULTIPLE)))
		{
			String strAction = m_launchIntent.getAction();
			CTrace.L4(this, "HandleStartupIntentAfterInit-Start sharing files. Action=" + strAction);
			Uri uri = null;
			Intent shareFileIntent = null;
			
			// Build the file transfer intent from the shared content
			if (Intent.ACTION_VIEW.equals(strAction))
			{
				uri = m_launchIntent.getData();
				if (uri != null)
				{
					CTrace.L4(this, "HandleStartupIntentAfterInit-ViewUri=" + uri);

					shareFileIntent = GetIntentShare(uri);
				}
			}
			else if (Intent.ACTION_SEND.equals(strAction))
			{
				uri = m_launchIntent.getParcelableExtra(Intent.EXTRA_STREAM);
				if (uri != null)
				{
					CTrace.L4(this, "HandleStartupIntentAfterInit-SendUri=" + uri);
					
					// URIs that arrive through EXTRA_STREAM get read permission granted before
					// they are passed on; the VIEW data URI does not.
					CUriHelper.GrantUriReadPermission(uri);

					shareFileIntent = GetIntentShare(uri);
				}
			}
			else if (Intent.ACTION_SEND_MULTIPLE.equals(strAction))
			{
				ArrayList<Uri> uris = m_launchIntent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
				// A null or empty list leaves shareFileIntent null, which leads to the main-screen
				// fallback below.
				if ((uris != null) && (uris.size() > 0))
				{
					CTrace.L4(this, "HandleStartupIntentAfterInit-ListSize=" + uris.size());
					
					CUriHelper.GrantUrisReadPermission(uris);
					
					shareFileIntent = GetIntentShare(uris);
				}
			}

			if (shareFileIntent == null)
			{
				shareFileIntent = CDefinesList.Instance().GetIntentMain();
			}
			
			StartActivity(shareFileIntent);
			
			FinishActStartup();
		}
		else
		{
			bRes = super.HandleStartupIntentAfterInit();
		}
		CTrace.Exit(this, "HandleStartupIntentAfterInit", bRes);
		// The sharing path always returns false, because bRes is only assigned in the base-class
		// branch.
		return(bRes);
	}
	
	/**
	 * The file transfer starts with no contact chosen and is not marked as coming from the camera.
	 */
	private Intent GetIntentShare(Uri uriShareFile)
	{
		return CSphereCommons.GetIntentGotoActiveFileTransferInitTab(null, uriShareFile, false);
	}

	private Intent GetIntentShare(ArrayList<Uri> lUriShareFiles)
	{
		return CSphereCommons.GetIntentGotoActiveFileTransferInitTab(null, lUriShareFiles, false);
	}
}
