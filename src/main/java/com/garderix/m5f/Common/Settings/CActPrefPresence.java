/*
 * Presence settings page that shows three global client settings and writes them back: the
 * do-not-disturb mode, the in-call mode and activity visibility. LoadPreferencesFromTempAccount
 * reads the CSFoneClientManager settings into a list or checkbox preference.
 * SavePreferencesToTempAccount turns the list values back into enum modes by comparing them with
 * resource strings. onPause runs that save and then SaveSettings, so edits are persisted whenever
 * the page leaves the foreground. The visibility row is hidden when the settings forbid showing
 * it, and the save then skips it.
 */
package com.garderix.m5f.Common.Settings;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import com.garderix.m5f.Common.Contacts.CLoggedInContact;
import com.garderix.m5f.Common.Contacts.CPresenceManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.R;

/**
 * 
 * Main page for editing the Presence settings. 
 *
 */
public class CActPrefPresence 
	extends CActSettingsBase 
{
	///////////////////////////////////////////////////////////////////////////
	// Override From CActSettingsBase
	@Override
	protected void OverrideDefaultOnPreferenceChangeListener() {
		// The authorization-list row opens a separate page instead of editing a value in place.
		findPreference(getString(R.string.keyCActPrefPresenceAndXcapAuthList)).setOnPreferenceClickListener(m_editAuthListListener);
	}
	
	@Override
	public void OnPostCreate() {
		super.OnPostCreate();
		// Hides the visibility checkbox when the client settings do not allow the user to change
		// it.
		if ( !CSFoneClientManager.Instance().GetSettings().CanShowActivityVisibilityUserSetting() ) {
			HidePreference(R.string.keyCActPrefAdvancedPresenceActivityVisibility);
		}
	}
	
	@Override
	protected int GetContentViewRes() {
		return R.layout.cactpref_standardlayout;
	}
	
	@Override
	protected int GetPreferencesXmlRes() {
		return R.xml.cactprefpresence;
	}
	
	@Override
	protected boolean UseDoneButton() {
		return false;
	}
	
	protected String GetTitle() {
		return getString(R.string.TabBarItemSettingsLabel);
	}
	
	@Override
	protected String GetSubTitle() {
		return getString(R.string.SettingsPresence);
	}
	
	@Override
	protected void LoadPreferencesFromTempAccount() {
		CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings(); 
		
		// Do not Disturb behaviors
		switch ( settings.GetDndMode() ) {
			case eDND_MODE_NOTHING:
				// The "nothing" DND choice reuses the in-call "do nothing" string, and
				// SavePreferencesToTempAccount compares against that same string. A mode outside
				// the listed cases leaves the list as it was.
				SetPrefList(R.string.keyCActPrefAdvancedPresenceDNDBehaviour, R.string.SettingsInCallBehavioursDoNothing);
				break;
			case eDND_MODE_SILENT:
				SetPrefList(R.string.keyCActPrefAdvancedPresenceDNDBehaviour, R.string.SettingsIncomingCallDNDBehavioursSilentMode);
				break;
			case eDND_MODE_REJECT:
				SetPrefList(R.string.keyCActPrefAdvancedPresenceDNDBehaviour, R.string.SettingsIncomingCallDNDBehavioursRejectCall);
				break;
		}
		
		// In call behaviors
		switch ( settings.GetInCallMode() ) {
			case eINCALL_MODE_UNCHANGED:
				SetPrefList(R.string.keyCActPrefAdvancedPresenceInCallBehaviour, R.string.SettingsInCallBehavioursDoNothing);
				break;
			case eINCALL_MODE_BUSY:
				SetPrefList(R.string.keyCActPrefAdvancedPresenceInCallBehaviour, R.string.SettingsInCallBehavioursSetBusy);
				break;
		}
		
		// Reads the current flag straight from the client settings.
		SetPrefCheckBox(R.string.keyCActPrefAdvancedPresenceActivityVisibility, 
				CSFoneClientManager.Instance().GetSettings().IsActivityVisibilityEnabled());
	}
	
	@Override
	protected void SavePreferencesToTempAccount() {
		CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
		//// 'Do Not Disturb' Behaviors ////
		// "Do Nothing"
		if (((ListPreference)findPreference(getString(R.string.keyCActPrefAdvancedPresenceDNDBehaviour)))
				.getValue().equals(getString(R.string.SettingsInCallBehavioursDoNothing))) {
			// List values are matched against display strings, so the string resources and the
			// list entries must stay identical.
			settings.SetDndMode(CSFoneSettings.EDndMode.eDND_MODE_NOTHING);
		}
		// "Reject Call"
		else if (((ListPreference)findPreference(getString(R.string.keyCActPrefAdvancedPresenceDNDBehaviour)))
				.getValue().equals(getString(R.string.SettingsIncomingCallDNDBehavioursRejectCall))) {
			settings.SetDndMode(CSFoneSettings.EDndMode.eDND_MODE_REJECT);
		}
		// "Silent Mode"
		else {
			// Any value that is neither "do nothing" nor "reject", for example the silent-mode
			// string, falls through to silent.
			settings.SetDndMode(CSFoneSettings.EDndMode.eDND_MODE_SILENT);
		}
		
		//// 'In Call' Behaviors ////
		// "Do Nothing"
		if (((ListPreference)findPreference(getString(R.string.keyCActPrefAdvancedPresenceInCallBehaviour)))
				.getValue().equals(getString(R.string.SettingsInCallBehavioursDoNothing))) {
			settings.SetInCallMode(CSFoneSettings.EInCallMode.eINCALL_MODE_UNCHANGED);
		} else {
			// Every value other than "do nothing" becomes busy.
			settings.SetInCallMode(CSFoneSettings.EInCallMode.eINCALL_MODE_BUSY);
		}
		
		// activity visibility
		boolean bPreviousVisibility = CSFoneClientManager.Instance().GetSettings().IsActivityVisibilityEnabled();
		// findPreference returns null when the key is not in the hierarchy, so the visibility save
		// is guarded against a missing row.
		CheckBoxPreference checkboxPrefAct = (CheckBoxPreference)findPreference(
				getString(R.string.keyCActPrefAdvancedPresenceActivityVisibility));
		if ( CSFoneClientManager.Instance().GetSettings().CanShowActivityVisibilityUserSetting() 
				&& checkboxPrefAct != null )
		{
			// Writes only on a real change, compared with the flag read just before, so an
			// unchanged checkbox causes no update.
			if ( checkboxPrefAct.isChecked() != bPreviousVisibility ) {
				boolean bActivityVisibilityEnabled = checkboxPrefAct.isChecked();
				CSFoneClientManager.Instance().GetSettings().EnableActivityVisibility(bActivityVisibilityEnabled);
				// remove occupation if disabled
				if ( !bActivityVisibilityEnabled ) {
					// Turning visibility off also clears the logged-in contact's occupation, if a
					// contact is logged in.
					CLoggedInContact loggedUser = CPresenceManager.Instance().GetLoggedInContact();
					if ( loggedUser != null ) {
						loggedUser.SetBuddyOccupation(null);
					}
				}
			}
		}
	}
	
	Preference.OnPreferenceClickListener m_editAuthListListener = new Preference.OnPreferenceClickListener() {
		public boolean onPreferenceClick(Preference preference) {
			// Returning true marks the click as handled.
			GotoSettingsPage(ESettingsPage.ePRESENCE_AUTH_LIST);
			return true;
		}
	};
	
	///////////////////////////////////////////////////////////////////////////
	@Override
	protected void onPause() {
		// Values are copied into the settings object first, then persisted by SaveSettings, and
		// only after that is the base pause run.
		SavePreferencesToTempAccount();
		CSFoneClientManager.Instance().GetSettings().SaveSettings();
		super.onPause();
	}
	
	@Override
	public void onBackPressed() {
		// Back always returns to the main settings page.
		GotoSettingsPage(ESettingsPage.eSET_SETTINGS);
	}
}
