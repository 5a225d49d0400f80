/*
 * Root page holding two links, one to the presence page and one to the XCAP page. Each row gets a
 * click listener that switches pages through GotoSettingsPage. The page stores no values of its
 * own, so its load and save methods do nothing. Back returns to the account page.
 */
package com.garderix.m5f.Common.Settings;

import android.preference.Preference;

import com.garderix.m5f.Common.R;

/**
 * 
 * Root page for editing Presence and Xcap settings. Hosts the links to 
 * the two pages: Presence and XCap. 
 *
 */
public class CActPrefPresenceAndXcap 
	extends CActSettingsBase 
{
	///////////////////////////////////////////////////////////////////////////
	// Override From CActSettingsBase
	@Override
	protected void OverrideDefaultOnPreferenceChangeListener() {
		// Clicking on "Presence" 
		findPreference(getString(R.string.keyCActPrefPresenceAndXcapPresence)).setOnPreferenceClickListener(m_editPresenceListener);
		
		// Clicking on "XCAP"
		findPreference(getString(R.string.keyCActPrefPresenceAndXcapXcap)).setOnPreferenceClickListener(m_editXcapListener);
	}
	
	@Override
	protected int GetContentViewRes() {
		return R.layout.cactpref_standardlayout; 
	}
	
	@Override
	protected int GetPreferencesXmlRes() {
		return R.xml.cactprefpresenceandxcap;
	}
	
	@Override
	protected String GetSubTitle() {
		return getString(R.string.SettingsPresenceAndXCap);
	}
	
	/**
	 * Left empty because this page only links to other pages.
	 */
	@Override
	protected void LoadPreferencesFromTempAccount() {
	}
	
	@Override
	protected void SavePreferencesToTempAccount() {
	}
	
	//////////////////////////////////////////////////
	Preference.OnPreferenceClickListener m_editPresenceListener = new Preference.OnPreferenceClickListener() {
		public boolean onPreferenceClick(Preference preference) {
			// Returning true consumes the click, so the row takes no default action.
			GotoSettingsPage(ESettingsPage.ePRESENCE_AND_XCAP_PRESENCE);
    		return true;
		}
	};
	
	//////////////////////////////////////////////////
	Preference.OnPreferenceClickListener m_editXcapListener = new Preference.OnPreferenceClickListener() {
		public boolean onPreferenceClick(Preference preference) {
			GotoSettingsPage(ESettingsPage.eXCAP);
    		return true;
		}
	};
	
	//////////////////////////////////////////////////
	@Override
    public void onBackPressed() {
		// Back leads to the account page rather than the previous screen.
		GotoSettingsPage(ESettingsPage.eACCOUNT);
	}
}
