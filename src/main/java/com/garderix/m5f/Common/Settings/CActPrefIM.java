/*
 * Edits two app-level IM options, read notifications and emoticons, and only while an active
 * account exists. The read-notification checkbox is hidden in OnPostCreate, and it is skipped on
 * load and save, when the account lacks SIP IM support. Emoticons are handled for any active
 * account. onPause copies the checkbox values into the client manager's settings and then calls
 * SaveSettings to store them.
 */
package com.garderix.m5f.Common.Settings;

import android.preference.CheckBoxPreference;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.R;

public class CActPrefIM extends CActSettingsBase
{
	@Override
	public void OnPostCreate()
	{
		super.OnPostCreate();			
		CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		// A missing account also hides the checkbox. This matches the load and save paths, which
		// skip it in that case.
		if (account == null || !account.IsSipIMSupported()) {
			HidePreference (R.string.keyCActPrefAdvancedIMReadNotifications );			
		}
	}
	
	@Override
	protected void onPause()
	{
		// Save the preferences
		SavePreferencesToTempAccount();
		
		// This runs after SavePreferencesToTempAccount, so the values just copied from the
		// checkboxes are the ones saved.
		CSFoneClientManager.Instance().GetSettings().SaveSettings();
		
		super.onPause();
	}
	
	@Override
	public void onBackPressed()
	{
		GotoSettingsPage(ESettingsPage.eSET_SETTINGS);
	}
	
	@Override
	protected int GetContentViewRes()
	{
		return R.layout.cactpref_standardlayout;
	}
	
	@Override
	protected int GetPreferencesXmlRes()
	{
		return R.xml.cactprefim;
	}
	
	@Override
	protected boolean UseDoneButton()
	{
		// Use the Back button
		return false;
	}
	
	@Override
	protected String GetTitle()
	{
		return getString(R.string.TabBarItemSettingsLabel);
	}

	@Override
	protected String GetSubTitle()
	{
		return getString(R.string.SettingsIMConfiguration);
	}	
	
	@Override
	protected void LoadPreferencesFromTempAccount()
	{
		
		// Get the current app-level settings
		CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
		
		// Get the current account settings
		CSFoneAccountSettings account = settings.GetActiveAccount();
		
		// With no active account, neither checkbox is set from the settings.
		if (account != null)
		{
			if (account.IsSipIMSupported()) {
				// IM Read notifications
				SetPrefCheckBox( R.string.keyCActPrefAdvancedIMReadNotifications, settings.IsIMSendReadNotificationsEnabled() );
			}
			
			SetPrefCheckBox( R.string.keyCActPrefAdvancedIMEnableEmoticons, settings.IsIMEmoticonsEnabled() );
		}
	}		
	
	@Override
	protected void SavePreferencesToTempAccount()
	{

		// Get the current app-level settings
		CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
		
		// Get the current account settings
		CSFoneAccountSettings account = settings.GetActiveAccount();
		if(account!= null)
		{
			// This uses the same support check as the load path, so a hidden read-notification
			// checkbox is never read back.
			if (account.IsSipIMSupported()) {
				settings.EnableIMSendReadNotifications((((CheckBoxPreference) findPreference(getString(R.string.keyCActPrefAdvancedIMReadNotifications))).isChecked()));
			}
			
			// Emoticons are saved whether or not SIP IM is supported.
			settings.EnableIMEmoticons(((CheckBoxPreference) findPreference(getString(R.string.keyCActPrefAdvancedIMEnableEmoticons))).isChecked());
		}
	}
}
