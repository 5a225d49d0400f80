package com.garderix.m5f.Common.Settings;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.garderix.m5f.Common.CNativeCallHandler;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.R;

/**
 * Settings page for file transfer auto-acceptance, with separate home and roaming checkboxes whose
 * availability depends on the active account and on whether a SIM card is present.
 */
public class CActPrefFileTransfer extends CActSettingsBase
{
	
	/**
	 * Enables or disables the home and roaming auto-accept checkboxes to follow the file transfer
	 * enable checkbox. This happens only when the account allows auto-acceptance, so checkboxes
	 * disabled by the operator stay disabled. newValue is cast to Boolean, so this listener must
	 * be attached to a checkbox.
	 */
	Preference.OnPreferenceChangeListener	m_fileTransferEnableListener = new Preference.OnPreferenceChangeListener()
	{
		public boolean onPreferenceChange(Preference preference, Object newValue)
		{	
			// Get the current account settings
			CSFoneAccountSettings accountSwig = CSettingsSession.Instance().GetAccountSettings();
			
			// Validate whether auto-accept management is not hardcoded by the network operator
			if (accountSwig!= null && accountSwig.IsFileTransferAutoAcceptanceEnabled()) 
			{				
				// Enable/disable the auto-accept file transfer preferences
				EnablePreference(R.string.keyCActPrefFileTransferAutoAcceptHome, (Boolean)newValue);
				EnablePreference(R.string.keyCActPrefFileTransferAutoAcceptRoaming, (Boolean)newValue);			
			}
			
			// Return true, to update the relevant preference value
			return true;
		}
	};	
	
	public CActPrefFileTransfer()
	{
		// Nothing to do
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
		return R.xml.cactpreffiletransfer;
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
		return getString(R.string.SettingsFileTransferConfiguration);
	}
	
	@Override
	protected void onPause()
	{
		// Save the preferences
		SavePreferencesToTempAccount();
		
		// The checkbox values are copied into the settings first, so that this save persists what
		// is on screen.
		CSFoneClientManager.Instance().GetSettings().SaveSettings();
		
		super.onPause();
	}

	@Override
    protected void LoadPreferencesFromTempAccount()
	{
		// Get the current account settings
		CSFoneAccountSettings accountSwig = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();

		CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
		
		// If either object is missing nothing is loaded, and the checkboxes keep their XML
		// defaults.
		if (accountSwig != null && settings != null)
		{										
			
			// Automatically accept incoming file transfer requests option... these preferences are always persisted, 
			// irrespective whether they will be editable
			SetPrefCheckBox(R.string.keyCActPrefFileTransferAutoAcceptHome, settings.IsFileTransferAutoAcceptHomeEnabled());
			
			// Always show a roaming file transfer auto-accept option if a sim card is inserted
			if(CNativeCallHandler.HasSimCard())
			{
				SetPrefCheckBox(R.string.keyCActPrefFileTransferAutoAcceptRoaming, settings.IsFileTransferAutoAcceptRoamingEnabled());
			}
			else
			{
				// No SIM; hide roaming preference
				HidePreferenceFromCategory(R.string.keyCActPrefFileTransferAutoAcceptCategory, R.string.keyCActPrefFileTransferAutoAcceptRoaming);
			}
			

			// Validate whether auto-accept management is not hardcoded by the network operator
			if (!accountSwig.IsFileTransferAutoAcceptanceEnabled())
			{
				// Auto-acceptance disabled by the operator; disable the checkbox preferences and show why in the summary
				CheckBoxPreference pref = (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefFileTransferAutoAcceptHome));				
				pref.setSummary(R.string.SettingsDisabledByOperator);
				pref.setEnabled(false);
				
				// The roaming preference is only looked up when a SIM is present, matching the
				// branch above that hides it otherwise.
				if(CNativeCallHandler.HasSimCard())
				{
					pref = (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefFileTransferAutoAcceptRoaming));				
					pref.setSummary(R.string.SettingsDisabledByOperator);
					pref.setEnabled(false);
				}
			}
		}
	}
	
	@Override
    protected void SavePreferencesToTempAccount()
	{
		// Get the current account settings
		CSFoneAccountSettings accountSwig = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
		
		// Validate parameters
		if (accountSwig == null || settings == null) {
			return;
		}
		
		// Validate whether this carrier supports the file transfer service
		if (!accountSwig.IsFileTransferSupported())
		{
			return;
		}
		
		// Validate whether file transfer incoming requests auto-acceptance is manageable
		if (!accountSwig.IsFileTransferAutoAcceptanceEnabled())
		{
			// When the operator manages auto-acceptance the stored values are not overwritten, so
			// they stay as loaded.
			return;
		}
		
		// Retrieve the current preference values		
		CheckBoxPreference pref = (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefFileTransferAutoAcceptHome));
		settings.SetFileTransferAutoAcceptHome(pref.isChecked());
		
		// Without a SIM the roaming preference is hidden, and the stored roaming value is left
		// unchanged.
		if(CNativeCallHandler.HasSimCard())
		{
			pref = (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefFileTransferAutoAcceptRoaming));		
			settings.SetFileTransferAutoAcceptRoaming(pref.isChecked());
		}		
	}	
}
