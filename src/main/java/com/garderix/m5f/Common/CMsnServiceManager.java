/*
 * Static helpers that decide whether the active account's MSN service is usable, read and validate
 * the user's chosen MSN ID from app settings, and build the MSN selection dialog. CreateDialog
 * builds one list of display names plus two parallel lists (enabled flag, MSN ID), so a clicked
 * index maps to both values. SelectUserConfig uses the single-choice form with an "always ask" row
 * and saves the choice to settings. CreateCallDialog uses a plain item list without that row and
 * only reports the chosen ID. Both dialogs end with a "disabled" row.
 */
package com.garderix.m5f.Common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

public class CMsnServiceManager
{
	public static boolean IsMsnServiceEnabled()
	{
		CSFoneAccountSettings accountSettings = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		// All three must hold: service flag on, at least one MSN configured and a non-empty SSC
		// string.
		return accountSettings.IsMsnServiceEnabled() && (accountSettings.GetMsnServiceMsnCount() > 0) && (accountSettings.GetMsnServiceSsc().CStr().length() > 0);
	}

	public static String GetMsnServiceConfigMsnId()
	{
		// null means no ID is stored; an empty string reaches the check below with a null display
		// name and is cleared.
		String strMsnId = CSfoneAndroidSettings.Instance().GetMsnServiceUserMsnId();

		if (strMsnId != null)
		{
			String strDisplayName = null;
			if (strMsnId.length() > 0)
			{
				strDisplayName = CSFoneClientManager.Instance().GetSettings().GetActiveAccount().GetMsnServiceMsnDisplayName(strMsnId).CStr();
			}

			// Check if MSN ID still exists.
			if ( (strDisplayName == null) || (strDisplayName.length() == 0) )
			{
				strMsnId = null;

				CSfoneAndroidSettings.Instance().SetMsnServiceUserMsnId(null);
			}
		}
		return strMsnId;
	}

	public static String GetUserConfigDisplayString()
	{
		// Stays empty when the service is not enabled for the account.
		String strValue = "";

		if (CMsnServiceManager.IsMsnServiceEnabled() == true)
		{
			if (CSfoneAndroidSettings.Instance().IsMsnServiceUserEnabled() == true)
			{
				String strUserMsnId = CMsnServiceManager.GetMsnServiceConfigMsnId();
				// null means no valid fixed ID, shown as "always ask".
				if (strUserMsnId == null)
				{
					strValue = CSysMgr.Instance().GetResString(R.string.MsnServiceAlwaysAsk);
				}
				else
				{
					strValue = CSFoneClientManager.Instance().GetSettings().GetActiveAccount().GetMsnServiceMsnDisplayName(strUserMsnId).CStr();
				}
			}
			else
			{
				strValue = CSysMgr.Instance().GetResString(R.string.MsnServiceDisabled);
			}
		}
		return strValue;
	}

	public static void SelectUserConfig(Activity activity, final ISelectUserConfigResult listener)
	{
		if (activity == null)
		{
			CTrace.L2(CMsnServiceManager.class, "SelectUserConfig-Activity is null");
		}
		else
		{
			AlertDialog alert = CreateDialog(activity, false,
					new IShowDialogResult()
					{
						public void EvShowDialogResult(boolean bUserEnabled, String strUserMsnId)
						{
							// The choice is saved before the optional listener is told; "always
							// ask" saves enabled with an empty ID, which GetMsnServiceConfigMsnId
							// later clears to null.
							CSfoneAndroidSettings.Instance().SetMsnServiceUserEnabled(bUserEnabled);
							CSfoneAndroidSettings.Instance().SetMsnServiceUserMsnId(strUserMsnId);
								
							if (listener != null)
							{
								listener.EvSelectUserConfigResult(bUserEnabled, strUserMsnId); 
							}
						}
					}
					);
			alert.show();
		}
	}

	public static AlertDialog CreateCallDialog(Activity activity, final ISelectCallConfigResult result)
	{
		return CreateDialog(activity, true, new IShowDialogResult()
		{
			public void EvShowDialogResult(boolean bEnabled, String strMsnId)
			{
				// The enabled flag is dropped, so choosing the "disabled" row reports an empty ID
				// to the caller.
				result.EvSelectCallConfigResult(strMsnId);
			}
		}
		);
	}

	public interface ISelectUserConfigResult
	{
		public void EvSelectUserConfigResult(boolean bUserEnabled, String strUserMsnId);
	}

	public interface ISelectCallConfigResult
	{
		public void EvSelectCallConfigResult(String strCallMsnId);
	}

	private static interface IShowDialogResult
	{
		public void EvShowDialogResult(boolean bEnabled, String strMsnId);
	}

	private static AlertDialog CreateDialog(Activity activity, boolean bUseMsnId, final IShowDialogResult showDialogResult)
	{
		final CSFoneAccountSettings accountSettings = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle( R.string.MsnServiceSelectorTitle);

		ArrayList<CharSequence> lstDisplay = new ArrayList<CharSequence>();        
		// Parallel to lstDisplay: entry i of each list describes the same row.
		final ArrayList<Boolean> lstUserEnabled = new ArrayList<Boolean>();
		final ArrayList<String> lstUserMsnId = new ArrayList<String>();
		// Defaults to the first row, which is "always ask" in the user dialog or the first MSN in
		// the call dialog.
		int nSelectedIndex = 0;

		if (bUseMsnId == false)
		{
			lstDisplay.add(activity.getString(R.string.MsnServiceAlwaysAsk));
			lstUserEnabled.add(true);
			lstUserMsnId.add("");
		}

		String strUserMsnId = CMsnServiceManager.GetMsnServiceConfigMsnId();
		long nMsnIdCount = accountSettings.GetMsnServiceMsnCount();

		for (long nCount = 0; nCount < nMsnIdCount; nCount++)
		{
			String strMsnId = accountSettings.GetMsnServiceMsnId(nCount).CStr();

			// Records the index this row is about to occupy; with "always ask" at 0, the second
			// MSN (nCount 1) lands at 2. A null stored ID never matches.
			if (strMsnId.equals(strUserMsnId) == true)
			{
				nSelectedIndex = lstDisplay.size();
			}
			lstDisplay.add( accountSettings.GetMsnServiceMsnDisplayName(nCount).CStr() );
			lstUserEnabled.add(true);
			lstUserMsnId.add(strMsnId);
		}

		// A user-disabled setting overrides any match and selects the "disabled" row appended
		// next.
		if (CSfoneAndroidSettings.Instance().IsMsnServiceUserEnabled() == false)
		{
			nSelectedIndex = lstDisplay.size();
		}

		lstDisplay.add(activity.getString(R.string.MsnServiceDisabled));
		lstUserEnabled.add(false);
		lstUserMsnId.add("");

		if (bUseMsnId == true)
		{
			// Plain items close on the first tap and show no preselection, so nSelectedIndex has
			// no effect here.
			builder.setItems( lstDisplay.toArray( new CharSequence[lstDisplay.size()]), 
				new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int nIndex)
					{
						showDialogResult.EvShowDialogResult(lstUserEnabled.get(nIndex), lstUserMsnId.get(nIndex));
						dialog.dismiss();
					}
				}
			);
		}
		else
		{
			// The row at nSelectedIndex starts checked; tapping any row reports it and closes the
			// dialog at once.
			builder.setSingleChoiceItems(lstDisplay.toArray( new CharSequence[lstDisplay.size()]), nSelectedIndex, 
				new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int nIndex)
					{
						showDialogResult.EvShowDialogResult(lstUserEnabled.get(nIndex), lstUserMsnId.get(nIndex));
						dialog.dismiss();
					}
				}
			);
		}
		return builder.create();
	}
}
