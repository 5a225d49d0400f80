/*
 * Builds the application-wide settings screen and moves its values between the preference widgets
 * and the shared settings objects. OnPostCreate caches three checkboxes and hides entries that
 * build flags, screen size, the phone feature or the active account rule out.
 * OverrideDefaultOnPreferenceChangeListener wires clicks that open sub-pages, the purchase lock on
 * the Bluetooth checkbox and the link from 3G to roaming. LoadPreferencesFromTempAccount fills the
 * widgets from CSFoneClientManager settings, the active account and CSfoneAndroidSettings.
 * SavePersistentPreferences, run on every pause, writes them back, commits, reapplies media
 * settings and pushes the volume gain of the speaker currently in use.
 */
package com.garderix.m5f.Common.Settings;

import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.RingtonePreference;

import com.garderix.m5f.Common.CAccessPointManager;
import com.garderix.m5f.Common.CActMain;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CGsmCallManager;
import com.garderix.m5f.Common.CLoudSpeakerManager;
import com.garderix.m5f.Common.CNativeCallHandler;
import com.garderix.m5f.Common.CSeekBarPreference;
import com.garderix.m5f.Common.CSfoneAndroidSettings;
import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.EPanel;
import com.garderix.m5f.Common.InAppPurchase.CPurchaseFeature;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiEndpoint;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.R;

public class CActPrefSettings extends CActSettingsBase {

	
	/**
	 * Cached in OnPostCreate and compared by reference in UpdateSummaryCheckBox. A field stays
	 * null if its key is not found, and then SaveVpn and SaveUsePartialWakeLock skip writing that
	 * value.
	 */
	CheckBoxPreference 	m_cbBluetoothAutomatic = null;
    CheckBoxPreference 	m_cbVpnPreferred 		= null;
    CheckBoxPreference 	m_cbUsePartialWakeLock 	= null;

	public void OnPostCreate(){

		super.OnPostCreate();


		// Initialize identifiers
		m_cbBluetoothAutomatic		= (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefSettingsBluetoothAutomatic));
		// The casts assume these keys name CheckBoxPreference entries in the XML. A missing key
		// leaves the field null instead of failing, because casting null is allowed.
		m_cbVpnPreferred 			= (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefSettingsVpnPreferred));
		m_cbUsePartialWakeLock 		= (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefSettingsUsePartialWakeLock));

		// Voicemail is also loaded and saved only when this flag is on, so a hidden voicemail
		// checkbox is never read.
		if(!CDefinesList.Instance().GetGuiVoicemailNotificationEnabled()){
			HidePreferenceFromCategory(R.string.keyCActPrefSettingsNotifications, R.string.keyCActPrefSettingsVoicemail);
		}

		if(!CDefinesList.Instance().ShowDialingRulesInApplicationSettings()){
			HidePreference(R.string.keyCActPrefSettingsDialRules);
		}
		
		if(!CDefinesList.Instance().ShowVoIPOver3GConfig()){
			HidePreferenceFromCategory(R.string.keyCActPrefSettingsApplicationCategory, R.string.keyCActPrefSettingsEnable3G);
		}
		
		// When confusing settings are hidden, the privacy category is hidden as a whole and the
		// blocked-numbers entry is hidden inside it as well.
		if(CDefinesList.Instance().HideConfusingUserSettings()){
			HidePreferenceFromCategory(R.string.keyCActPrefSettingsApplicationCategory, R.string.keyCActPrefSettingsBluetoothAutomatic);
			HidePreferenceFromCategory(R.string.keyCActPrefSettingsApplicationCategory, R.string.keyCActPrefSettingsVpnPreferred);
			HidePreferenceFromCategory(R.string.keyCActPrefSettingsMediaCategory, R.string.keyCActPrefSettingsEchoCancellation);
			HidePreference(R.string.keyCActPrefSettingsPrivacyCategory);
            HidePreferenceFromCategory(R.string.keyCActPrefSettingsPrivacyCategory, R.string.keyCActPrefSettingsBlockedNumbers);

		}
		
		// On large screens the starting-screen choice and the internal speaker gain are hidden.
		// LoadPreferencesFromTempAccount and SaveStartingScreen skip the starting screen under the
		// same IsScreenLarge test.
		if(CDefinesList.Instance().IsScreenLarge()){
			HidePreferenceFromCategory(R.string.keyCActPrefSettingsApplicationCategory, R.string.keyCActPrefSettingsStartingScreen);
			HidePreferenceFromCategory(R.string.keyCActPrefSettingsMediaCategory, R.string.keyCActPrefSettingsVolumeGainInternalSpeaker);
		}
		
		if(!CNativeCallHandler.HasPhoneFeature()){
			HidePreferenceFromCategory(R.string.keyCActPrefSettingsNativeIntegrationCategory, R.string.keyCActPrefSettingsCallLog);
		}
		
		// Null when no account is active. Every account test below checks for null first, so a
		// missing account hides all the account-dependent entries.
		CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		
		// Presence stays visible only when an account exists, has presence enabled and the build
		// is the RCS edition. Failing any one of the three hides it.
		if (account == null || !account.IsPresenceEnabled() || !CDefinesList.Instance().IsRcsEdition() ) {  
			
			  HidePreferenceFromCategory(R.string.keyCActPrefSettingsServicesCategory, R.string.keyCActPrefPresenceAndXcapPresence); 
		
		}
		
		if (account == null || !account.IsFileTransferSupported() || !CDefinesList.Instance().IsRcsEdition() ) {  
			
			  HidePreferenceFromCategory(R.string.keyCActPrefSettingsServicesCategory, R.string.keyCActPrefAdvancedImsServiceFileTransfer); 
		
		}		
		
		// Because && binds tighter than ||, this reads as: no account, or else (SIP IM unsupported
		// or not the RCS edition) and page IM unsupported. For example, a non-RCS build whose
		// account supports page IM keeps both IM entries visible. A non-RCS build without page IM
		// hides both the IM service and the new-chat notification.
		if (account == null || (!account.IsSipIMSupported() || !CDefinesList.Instance().IsRcsEdition()) && !account.IsSipPageIMSupported() ) {  
			
			  HidePreferenceFromCategory(R.string.keyCActPrefSettingsServicesCategory, R.string.keyCActPrefAdvancedImsServiceIM); 
			  HidePreferenceFromCategory(R.string.keyCActPrefSettingsNotifications, R.string.keyCActPrefSettingsNewChatMessage); 
		
		}		

		
		if(!CDefinesList.Instance().ShowContactCapabilityDiscoveryConfig()){
			HidePreferenceFromCategory(R.string.keyCActPrefSettingsApplicationCategory, R.string.keyCActPrefSettingsJoyn);
		}
		
		// Hiding the More category takes the about entry with it. The about click handler is
		// attached only under the opposite condition.
		if(!CDefinesList.Instance().GetGuiSettingAboutButtonEnabled()){
			HidePreference(R.string.keyCActPrefSettingsMoreCategory);
		}
		
		if(CDefinesList.Instance().HideFileExplorer()){
			HidePreferenceFromCategory(R.string.keyCActPrefSettingsNativeIntegrationCategory, R.string.keyCActPrefSettingsFileExplorer);
		}

		if(account == null || !account.IsCallDivertedNotificationUserSettings()){
			HidePreferenceFromCategory(R.string.keyCActPrefSettingsNotifications, R.string.keyCActPrefSettingsDivertedCall);
		}
		
		// Uses the same IsGsmCallCallerIdLookupConfigurable test as SaveGsmCallCallerIdLookup, so
		// the checkbox is hidden exactly when saving would skip it.
		if (!IsGsmCallCallerIdLookupConfigurable()) {
			HidePreferenceFromCategory(R.string.keyCActPrefSettingsNativeIntegrationCategory, R.string.keyCActPrefSettingsGsmCallCallerIdLookupEnabled);
		}
		
	}

	/**
	 * The extras check runs before super.onResume. When extras are visible but the category is
	 * absent from the preference tree, as after an earlier hide, InitializeLayout is called again
	 * so the category can appear.
	 */
	protected void onResume() {
		// Add EXTRAS category if enabled
		if(!CSFoneClientManager.Instance().GetSettings().GetExtraOptionsVisible()){
			HidePreference(R.string.keyCActPrefSettingsExtraCategory);
		}
		else if(findPreference(getString(R.string.keyCActPrefSettingsExtraCategory))==null){
			InitializeLayout();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Saving on each pause means edits are written back however the page is left.
		SavePersistentPreferences();
		super.onPause();
	}
	
	@Override
	public void onBackPressed(){
        // When hosted in the CActMain parent, back switches the More tab to its common panel and
        // does not call the default handling. Otherwise the activity handles back normally.
        if(IsParentMain()){
            ((CActMain)getParent()).SetMoreTabContent(EPanel.eCOMMON_MORE);
        }
        else{
            super.onBackPressed();
        }
	}
	
	protected void SavePreferencesToTempAccount(){

	}

	/**
	 * Attaches click handlers that open sub-pages through GotoSettingsPage; each returns true to
	 * mark the click handled. Several findPreference results below are used without a null test,
	 * so those keys are expected to be present in R.xml.cactprefsettings when this runs.
	 */
	@Override
	protected void OverrideDefaultOnPreferenceChangeListener(){

		// With account list access off, the accounts category is removed from the root screen and
		// no configure-account handler is attached.
		if(CDefinesList.Instance().ShowAccountListAccess()){
			Preference prefConfigureAccount = findPreference(getString(R.string.keyCActPrefSettingsConfigureAccount));
			prefConfigureAccount.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){
				public boolean onPreferenceClick(Preference preference){
					GotoSettingsPage(ESettingsPage.eACCOUNTLIST);
					return true;
				}
			});
		}
		else{
			getPreferenceScreen().removePreference(findPreference(getString(R.string.keyCActPrefSettingsAccountsCategory)));
		}

		// Lock Bluetooth behind a purchase for the free version
		Preference pref = findPreference(getString(R.string.keyCActPrefSettingsBluetoothAutomatic));
		if(pref!=null){
			// The anonymous subclass supplies the lock test and the feature to offer. IsLocked
			// reads the free-version flag from the shared settings each time it is called and does
			// not cache it.
			pref.setOnPreferenceChangeListener(new COnPreferenceChangeListenerUnlockableFeatureCheckbox() {

				@Override
				boolean IsLocked() {
					return  CSFoneClientManager.Instance().GetSettings().IsFreeVersionLocked();
				}

				@Override
				CPurchaseFeature GetFeature() {
					return CPurchaseFeature.ms_APPLICATION_AND_ADS;
				}

			});
		}
		
		// This is a static check, unlike the instance flags used elsewhere. When it fails, the
		// app-update notification entry is hidden from the notifications category and gets no
		// handler.
		if(CDefinesList.CanExecuteAppUpdateNotificationRequest()){
			Preference prefAppUpdateNotification = (Preference)findPreference(getString(R.string.keyCActPrefAppUpdateNotification));
			prefAppUpdateNotification.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){
				public boolean onPreferenceClick(Preference preference){
					GotoSettingsPage(ESettingsPage.eAPP_UPDATE_NOTIFICATION);
					return true;
				}
			});
		}
		else {
			HidePreferenceFromCategory(R.string.keyCActPrefSettingsNotifications, R.string.keyCActPrefAppUpdateNotification);
		}

		Preference prefCalls = (Preference)findPreference(getString(R.string.keyCActPrefSettingsCallsCategory));
		prefCalls.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {
				GotoSettingsPage(ESettingsPage.eCALLS);
				return true;
			}
		});
		
		Preference prefBlockedNumbers = (Preference)findPreference(getString(R.string.keyCActPrefSettingsBlockedNumbers));
		prefBlockedNumbers.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){
			public boolean onPreferenceClick(Preference preference){
				GotoSettingsPage(ESettingsPage.eLOCAL_BLACK_LIST_NUMBERS);
				return true;
			}
		});

		Preference prefPresence = (Preference)findPreference(getString(R.string.keyCActPrefPresenceAndXcapPresence));
		prefPresence.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {
				GotoSettingsPage(ESettingsPage.ePRESENCE);
				return true;
			}
		});

		Preference prefFileTransfer = (Preference)findPreference(getString(R.string.keyCActPrefAdvancedImsServiceFileTransfer));
		prefFileTransfer.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {
				GotoSettingsPage(ESettingsPage.eIMS_SERVICE_FILE_TRANSFER);
				return true;
			}
		});
		
		Preference prefIms = (Preference)findPreference(getString(R.string.keyCActPrefAdvancedImsServiceIM));
		prefIms.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {
				GotoSettingsPage(ESettingsPage.eIMS_SERVICE_IM);
				return true;
			}
		});

		if (CDefinesList.Instance().GetGuiSettingAboutButtonEnabled()){
			Preference prefSupport = (Preference)findPreference(getString(R.string.keyCActPrefSettingsAbout));
			prefSupport.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){
				public boolean onPreferenceClick(Preference preference){
					GoToAboutPage();
					return true;
				}
			});
		}
    	
		// Roaming data follows the 3G checkbox
		Preference pref3G = (Preference)findPreference(getString(R.string.keyCActPrefSettingsEnable3G));
		// This is a click listener, not a change listener. By the time onPreferenceClick runs the
		// checkbox has already toggled, so isChecked reports the new 3G state.
		pref3G.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				CheckBoxPreference prefRoamingData = (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefSettingsRoamingData));
				// Turning 3G off disables and unchecks roaming. Turning it on only re-enables
				// roaming and leaves its checked state as it was. The roaming value reaches the
				// settings through SaveRoamingData on the next pause.
				if (!((CheckBoxPreference)preference).isChecked()) {
					prefRoamingData.setEnabled(false);
					prefRoamingData.setChecked(false);
					UpdateSummaryCheckBox(prefRoamingData, true);
				} else {
					prefRoamingData.setEnabled(true);
					UpdateSummaryCheckBox(prefRoamingData, true);
				}
				
				return true;
			}
		});
	}

	protected int GetContentViewRes(){
		return R.layout.cactpref_standardlayout;
	}

	protected int GetPreferencesXmlRes(){
		return R.xml.cactprefsettings;
	}

	protected String GetTitle(){
		return getString(R.string.TabBarItemSettingsLabel);
	}

	protected String GetSubTitle(){
		return null;
	}
	
	@Override
	protected boolean IsUserAccountPage(){
		return false;
	}
	
	/**
	 * Volume gain is stored as offset + step × factor and shown as the step. For example, slider
	 * step 3 is stored as 100 + 3 × 50 = 250.
	 */
	private static final int ms_nVOLUME_SCALING_FACTOR = 50;
	private static final int ms_nVOLUME_SCALING_OFFSET = 100;
	
	// These checkboxes do not get the default summary update
	@Override
	protected void UpdateSummaryCheckBox(CheckBoxPreference cb, boolean bValue){

		// The three cached checkboxes keep whatever summary they have, and all others get the base
		// update. A null field never equals a real checkbox, so it excludes nothing.
		if(m_cbBluetoothAutomatic != cb && m_cbVpnPreferred != cb && m_cbUsePartialWakeLock != cb){
			super.UpdateSummaryCheckBox(cb, bValue);
		}
	}

	/**
	 * Starting screen, dial rules and file explorer are loaded under the same flags that leave
	 * them visible in OnPostCreate. Roaming has no loader of its own because LoadEnable3G sets it.
	 */
	protected void LoadPreferencesFromTempAccount(){
		
		LoadEnable3G();
		LoadJoyn();
		LoadRunInBackground();
		LoadUsePartialWakeLock();
		LoadDtmfSound();
		LoadQoSAllowed();
		LoadAutoGainControl();
		LoadEchoCancellation();
		LoadEchoNoiseSuppression();
		LoadRingtone();
		LoadCallLog();
		LoadAutoStart();
		LoadExtras();
		LoadVpn();
		LoadNotifications();

		if(!CDefinesList.Instance().IsScreenLarge()){
			LoadStartingScreen();
		}
		

		if(CDefinesList.Instance().ShowDialingRulesInApplicationSettings()){
			LoadDialRules();
		}
		
		if(!CDefinesList.Instance().HideFileExplorer()){
			LoadFileExplorer();
		}

		LoadGsmCallCallerIdLookup();

		// Initialize volume gain setting values
		int nVolumeScale = 0;
		// This inverts the save formula with integer division. Stored values between steps round
		// down, and anything below the offset shows as step 0. For example, 250 gives (250 − 100)
		// / 50 = 3, 180 gives 80 / 50 = 1, and 90 gives 0.
		nVolumeScale = CSfoneAndroidSettings.Instance().GetVolumeGainInternalSpeaker();
		if(nVolumeScale >= ms_nVOLUME_SCALING_OFFSET){
			nVolumeScale = (nVolumeScale - ms_nVOLUME_SCALING_OFFSET)/ms_nVOLUME_SCALING_FACTOR;
		}
		else{
			nVolumeScale = 0;
		}

		SetPrefSeekBar(R.string.keyCActPrefSettingsVolumeGainInternalSpeaker, String.valueOf(nVolumeScale));
		
		
		// Same mapping for the loudspeaker gain: a stored 300 shows as step 4.
		nVolumeScale = CSfoneAndroidSettings.Instance().GetVolumeGainLoudSpeaker();
		if(nVolumeScale >= ms_nVOLUME_SCALING_OFFSET){
			nVolumeScale = (nVolumeScale - ms_nVOLUME_SCALING_OFFSET)/ms_nVOLUME_SCALING_FACTOR;
		}
		else{
			nVolumeScale = 0;
		}

		SetPrefSeekBar(R.string.keyCActPrefSettingsVolumeGainLoudSpeaker, String.valueOf(nVolumeScale));


	}

	/**
	 * Each Save method writes into the shared settings first; then SaveSettings commits them and
	 * UpdateMediaConfigurationA applies the media options. The volume gains are stored in
	 * CSfoneAndroidSettings after that. Finally the endpoint receives the gain of whichever
	 * speaker is in use at the moment of saving.
	 */
	protected void SavePersistentPreferences(){
		
		SaveEnable3G();
		SaveRoamingData();
		SaveJoyn();
		SaveRunInBackground();
		SaveUsePartialWakeLock();
		SaveDtmfSound();
		SaveQoSAllowed();
		SaveAutoGainControl();
		SaveEchoCancellation();
		SaveNoiseSuppression();
		SaveExtras();
		SaveVpn();
		SaveStartingScreen();
		SaveNotifications();
		SaveFileExplorer();
		SaveGsmCallCallerIdLookup();

		if(CDefinesList.Instance().ShowDialingRulesInApplicationSettings()){
			SaveDialRules();
		}

		// Commit settings
		CSFoneClientManager.Instance().GetSettings().SaveSettings();

		// Apply media settings
		CSFoneClientManager.Instance().UpdateMediaConfigurationA();

    	// The slider step goes back through the stored formula; a slider at 2 stores 100 + 2 × 50
    	// = 200. A missing slider leaves the stored gain unchanged.
    	CSeekBarPreference seekBarPref = (CSeekBarPreference)findPreference(getString(R.string.keyCActPrefSettingsVolumeGainInternalSpeaker));
		if(seekBarPref != null){
			CSfoneAndroidSettings.Instance().SetVolumeGainInternalSpeaker(ms_nVOLUME_SCALING_OFFSET +
					seekBarPref.getCurrentValue() * ms_nVOLUME_SCALING_FACTOR);
		}	
		
    	CSeekBarPreference seekBarPref1 = (CSeekBarPreference)findPreference(getString(R.string.keyCActPrefSettingsVolumeGainLoudSpeaker));
		if(seekBarPref1 != null){
			CSfoneAndroidSettings.Instance().SetVolumeGainLoudSpeaker(ms_nVOLUME_SCALING_OFFSET +
					seekBarPref1.getCurrentValue() * ms_nVOLUME_SCALING_FACTOR);
		}		
		
		// Apply volume gain setting
		if(CLoudSpeakerManager.Instance().IsOnLoudSpeaker()){
			CSFoneUiEndpoint.Instance().SetVolumeScaleFactor(CSfoneAndroidSettings.Instance().GetVolumeGainLoudSpeaker());
		}
		else{
			CSFoneUiEndpoint.Instance().SetVolumeScaleFactor(CSfoneAndroidSettings.Instance().GetVolumeGainInternalSpeaker());
		}
		
	}
	/**
	 * The old value is read before the comparison, so the setting is written and
	 * CAccessPointManager is notified only on a real change. An unchanged or missing checkbox
	 * triggers no notification.
	 */
	protected void SaveEnable3G(){
		boolean bPrevious3GAllowed = CSFoneClientManager.Instance().GetSettings().GetAllow3GConnection();
		CheckBoxPreference prefVoiceOver3g = (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefSettingsEnable3G));
		if(prefVoiceOver3g != null){
			if (prefVoiceOver3g.isChecked() && !bPrevious3GAllowed){
				CSFoneClientManager.Instance().GetSettings().SetAllow3GConnection(true);
				CAccessPointManager.Instance().VoiceOver3gSettingChanged();
			}
			else if ( !prefVoiceOver3g.isChecked() && bPrevious3GAllowed) {
				CSFoneClientManager.Instance().GetSettings().SetAllow3GConnection(false);
				CAccessPointManager.Instance().VoiceOver3gSettingChanged();
			}
		}
 		
	}
	
	
	
	/**
	 * Uses the same change-only pattern as SaveEnable3G. When the 3G click handler turned 3G off
	 * it also unchecked roaming, so that change saves roaming as off.
	 */
	protected void SaveRoamingData(){
		
		boolean bPreviousRoaming = CSFoneClientManager.Instance().GetSettings().GetAllowRoaming();
		CheckBoxPreference prefRoamingData = (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefSettingsRoamingData));

		if(prefRoamingData != null && bPreviousRoaming != prefRoamingData.isChecked()){
			CSFoneClientManager.Instance().GetSettings().SetAllowRoaming(prefRoamingData.isChecked());
			CAccessPointManager.Instance().RoamingDataSettingChanged();
		}
	}	
	

	/**
	 * Writes the master switch only when the checkbox differs from the stored value.
	 */
	protected void SaveJoyn(){
		boolean bPreviousJoyn = CSFoneClientManager.Instance().GetSettings().GetJoynMasterSwitch();
		CheckBoxPreference checkboxPrefJoyn = (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefSettingsJoyn));
		if(checkboxPrefJoyn != null && checkboxPrefJoyn.isChecked() != bPreviousJoyn){
			CSFoneClientManager.Instance().GetSettings().SetJoynMasterSwitch(checkboxPrefJoyn.isChecked());
		}
	}
	/**
	 * Any list value other than the dialer string maps to eCONTACTS; LoadStartingScreen shows that
	 * choice with R.string.GeneralContacts. Skipped on large screens, where the entry is hidden.
	 */
	protected void SaveStartingScreen(){
		ListPreference startingScreen = (ListPreference)findPreference(getString(R.string.keyCActPrefSettingsStartingScreen));

		if(!CDefinesList.Instance().IsScreenLarge() && startingScreen != null){
			if(startingScreen.getValue().equals(getString(R.string.SettingsStartingScreenDialer))){
				CSFoneClientManager.Instance().GetSettings().SetStartupScreen(CSFoneSettings.EStartupScreen.eDIALER);
			}
			else{
				CSFoneClientManager.Instance().GetSettings().SetStartupScreen(CSFoneSettings.EStartupScreen.eCONTACTS);
			}
		}
	}
	
	/**
	 * Voicemail and new-chat flags are written under the same conditions LoadNotifications uses to
	 * fill them. Registration and missed-call flags are always written.
	 */
	protected void SaveNotifications(){

		if(CDefinesList.Instance().GetGuiVoicemailNotificationEnabled()){
			CheckBoxPreference checkboxPref = (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefSettingsVoicemail));
			CSFoneClientManager.Instance().GetSettings().SetNotificationVoicemailEnable(checkboxPref.isChecked());
		}
		
		CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		
		if ( account != null && ( account.IsSipIMSupported() || account.IsSipPageIMSupported() ) ) {
			
			CheckBoxPreference checkboxPref = (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefSettingsNewChatMessage));
			if(checkboxPref != null){
				CSFoneClientManager.Instance().GetSettings().SetNotificationNewMessageEnable(checkboxPref.isChecked());
			}
		
		}
				
    	CheckBoxPreference checkboxPref = (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefSettingsRegistration));
    	CSFoneClientManager.Instance().GetSettings().SetNotificationRegistrationEnable(checkboxPref.isChecked());

    	CheckBoxPreference checkboxPref1 = (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefSettingsMissedCall));
    	CSFoneClientManager.Instance().GetSettings().SetNotificationMissedCallEnable(checkboxPref1.isChecked());

		// Only ENABLED or DISABLED is ever written here, never eUS_ACTION_DEFAULT. After one save,
		// GetNotificationDivertedCall therefore no longer falls back to the account's default.
		if(account != null && account.IsCallDivertedNotificationUserSettings()){
			CheckBoxPreference checkboxPref2 = (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefSettingsDivertedCall));
			if(checkboxPref2.isChecked()){
				CSFoneClientManager.Instance().GetSettings().SetNotificationDivertedCall(CSFoneSettings.EUserSettingsActionType.eUS_ACTION_ENABLED);
			}
			else{
				CSFoneClientManager.Instance().GetSettings().SetNotificationDivertedCall(CSFoneSettings.EUserSettingsActionType.eUS_ACTION_DISABLED);
			}
		}
	}
	
	/**
	 * Written directly from the checkbox on every save, with no change check.
	 */
	protected void SaveRunInBackground(){
		CheckBoxPreference checkboxPref = (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefSettingsRunInBackground));
		CSFoneClientManager.Instance().GetSettings().SetBackgroundAllowed(checkboxPref.isChecked());
	
	}

	/**
	 * Stores the negation of the checkbox, matching LoadUsePartialWakeLock, so a checked box
	 * stores false. ApplyUsePartialWakeLockSetting runs even when the cached field is null.
	 */
	protected void SaveUsePartialWakeLock(){
		if(m_cbUsePartialWakeLock != null){
			CSFoneClientManager.Instance().GetSettings().SetUsePartialWakeLock(!m_cbUsePartialWakeLock.isChecked());
		}
		// Apply the wake lock setting right away
		CSysMgr.Instance().ApplyUsePartialWakeLockSetting();
	}
	
	/**
	 * Guarded by the same visibility flag that LoadQoSAllowed uses to either fill the checkbox or
	 * hide it.
	 */
	protected void SaveQoSAllowed(){
		if(CSFoneClientManager.Instance().GetSettings().GetQoSSettingVisibility()){
			CheckBoxPreference checkboxPref = (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefSettingsQoS));
			CSFoneClientManager.Instance().GetSettings().SetQoSAllowed(checkboxPref.isChecked());
		}
	}
	
	/**
	 * The list value is compared with resource strings. The enabled and disabled strings map to
	 * their enums; any other value, including the use-system string that LoadDtmfSound sets, maps
	 * to eUSE_SYSTEM.
	 */
	protected void SaveDtmfSound(){
		ListPreference dtmfSoundPref = (ListPreference)findPreference(getString(R.string.keyCActPrefSettingsDtmfSound));
		if(dtmfSoundPref != null){
			String strDtmf = dtmfSoundPref.getValue();
    		if(strDtmf.equals(getString(R.string.SettingsEnabled))){
    			CSFoneClientManager.Instance().GetSettings().SetDtmfSounds(CSFoneSettings.EDtmfSounds.eENABLED);
    		}
    		else if(strDtmf.equals(getString(R.string.GeneralDisabled))){
    			CSFoneClientManager.Instance().GetSettings().SetDtmfSounds(CSFoneSettings.EDtmfSounds.eDISABLED);
    		}
    		else{
    			CSFoneClientManager.Instance().GetSettings().SetDtmfSounds(CSFoneSettings.EDtmfSounds.eUSE_SYSTEM);
    		}
		}
	}

	protected void SaveAutoGainControl(){
		CheckBoxPreference checkboxPref = (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefSettingsAutoGainControl));
		if(checkboxPref != null){
			CSFoneClientManager.Instance().GetSettings().EnableAutomaticMicGainControl(checkboxPref.isChecked());
		}
	}
	
	protected void SaveEchoCancellation(){
		CheckBoxPreference checkboxPref = (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefSettingsEchoCancellation));
		if(checkboxPref != null){
			CSFoneClientManager.Instance().GetSettings().EnableEchoCancellation(checkboxPref.isChecked());
		}
	}
	
	/**
	 * Values are matched against resource strings in order. A value matching none of the first
	 * four, such as R.string.SettingsNSVeryHigh, maps to eNSM_VERY_HIGH.
	 */
	protected void SaveNoiseSuppression(){
		ListPreference noiseSuppresionMode = (ListPreference)findPreference(getString(R.string.keyCActPrefSettingsNoiseSuppression));
		if(noiseSuppresionMode != null){
			if(noiseSuppresionMode.getValue().equals(getString(R.string.GeneralDisabled))){
				CSFoneClientManager.Instance().GetSettings().SetNoiseSuppressionMode(CSFoneSettings.ENoiseSuppressionMode.eNSM_DISABLED);
			}
			else if(noiseSuppresionMode.getValue().equals(getString(R.string.SettingsNSLow))){
				CSFoneClientManager.Instance().GetSettings().SetNoiseSuppressionMode(CSFoneSettings.ENoiseSuppressionMode.eNSM_LOW);
			}
			else if(noiseSuppresionMode.getValue().equals(getString(R.string.SettingsNSMedium))){
				CSFoneClientManager.Instance().GetSettings().SetNoiseSuppressionMode(CSFoneSettings.ENoiseSuppressionMode.eNSM_MEDIUM);
			}
			else if(noiseSuppresionMode.getValue().equals(getString(R.string.SettingsNSHigh))){
				CSFoneClientManager.Instance().GetSettings().SetNoiseSuppressionMode(CSFoneSettings.ENoiseSuppressionMode.eNSM_HIGH);
			}
			else{
				CSFoneClientManager.Instance().GetSettings().SetNoiseSuppressionMode(CSFoneSettings.ENoiseSuppressionMode.eNSM_VERY_HIGH);
			}
		}
	}


	/**
	 * Saved only when extras are visible, the same flag onResume uses to show or hide the
	 * category. Both URL texts are wrapped in CString before being passed to the settings object.
	 */
	protected void SaveExtras(){
		if(CSFoneClientManager.Instance().GetSettings().GetExtraOptionsVisible()){
			EditTextPreference editPref1 = (EditTextPreference)findPreference(getString(R.string.keyCActPrefSettingsProvidersListUrl));
			EditTextPreference editPref2 = (EditTextPreference)findPreference(getString(R.string.keyCActPrefSettingsProviderImagesBaseUrl));
			CSFoneClientManager.Instance().GetSettings().SetProviderListFileUrl(new CString(editPref1.getText()));
			CSFoneClientManager.Instance().GetSettings().SetProviderDefaultImagesBaseUrl(new CString(editPref2.getText()));
		}
	}

	protected void SaveVpn(){
		
		if(m_cbVpnPreferred != null){
			CSFoneClientManager.Instance().GetSettings().SetVpnPreferred(m_cbVpnPreferred.isChecked());
		}

	}
	
	/**
	 * Needs an active account; without one the dial rules are neither loaded nor saved. The three
	 * texts go onto the account object before SavePersistentPreferences calls SaveSettings.
	 */
	protected void SaveDialRules(){
		CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		if(account == null){
			return;
		}
		account.SetDialPlusAs(((EditTextPreference)findPreference(getString(R.string.keyCActPrefAdvancedDialPlusAs))).getText());
		account.SetDialPrefixToRemove(((EditTextPreference)findPreference(getString(R.string.keyCActPrefAdvancedPrefixToRemove))).getText());
		account.SetDialPrefixToAppend(((EditTextPreference)findPreference(getString(R.string.keyCActPrefAdvancedPrefixToAdd))).getText());
	}
	

	/**
	 * Only an exact match on the native-explorer resource string selects that enum value; every
	 * other value selects eTHIRD_PARTIES. Skipped entirely when the file explorer is hidden.
	 */
	protected void SaveFileExplorer(){
		if(!CDefinesList.Instance().HideFileExplorer()){
			ListPreference fileExplorer = (ListPreference)findPreference(getString(R.string.keyCActPrefSettingsFileExplorer));
			if(fileExplorer != null){
				if(fileExplorer.getValue().equals(getString(R.string.SettingsNativeIntegrationFileExplorerSamsungNative))){
					CSfoneAndroidSettings.Instance().SetFileExplorer(CSfoneAndroidSettings.EFileExplorer.eSAMSUNG_NATIVE);
				}
				else{
					CSfoneAndroidSettings.Instance().SetFileExplorer(CSfoneAndroidSettings.EFileExplorer.eTHIRD_PARTIES);
				}
			}
		}

	}

	/**
	 * Writes an explicit ENABLED or DISABLED value, replacing any
	 * eGSM_CALL_CALLER_ID_LOOKUP_DEFAULT, so LoadGsmCallCallerIdLookup no longer uses the account
	 * default afterwards. ResetPhoneLookupService runs on every save while the option is
	 * configurable, even if the value is unchanged or the checkbox is missing.
	 */
	protected void SaveGsmCallCallerIdLookup() {
		CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
	    if (IsGsmCallCallerIdLookupConfigurable()) {
	    	final String prefKey = getString(R.string.keyCActPrefSettingsGsmCallCallerIdLookupEnabled);
	    	CheckBoxPreference cb = (CheckBoxPreference)findPreference(prefKey);
			if (cb != null) {
				settings.SetGsmCallCallerIdLookupEnabled(cb.isChecked() ? CSFoneSettings.EGsmCallCallerIdLookup.eGSM_CALL_CALLER_ID_LOOKUP_ENABLED:
					CSFoneSettings.EGsmCallCallerIdLookup.eGSM_CALL_CALLER_ID_LOOKUP_DISABLED);
			}
	    	CGsmCallManager.Instance().ResetPhoneLookupService();
	    }
	}

	/**
	 * When 3G is disallowed, the roaming checkbox is disabled and its stored value is not loaded.
	 * When 3G is allowed, the stored roaming value is loaded into it.
	 */
	protected void LoadEnable3G() {
		SetPrefCheckBox(R.string.keyCActPrefSettingsEnable3G, CSFoneClientManager.Instance().GetSettings().GetAllow3GConnection());
		if (!CSFoneClientManager.Instance().GetSettings().GetAllow3GConnection()){
			CheckBoxPreference cb = (CheckBoxPreference)findPreference(getString(R.string.keyCActPrefSettingsRoamingData));
			if(cb != null ){
				// disable 
				cb.setEnabled(false);
				UpdateSummaryCheckBox(cb, true);
			}			
		}
		else {
			SetPrefCheckBox(R.string.keyCActPrefSettingsRoamingData, CSFoneClientManager.Instance().GetSettings().GetAllowRoaming());
		}
	}
	
	protected void LoadJoyn() {
		SetPrefCheckBox(R.string.keyCActPrefSettingsJoyn, CSFoneClientManager.Instance().GetSettings().GetJoynMasterSwitch());
	}
	
	/**
	 * eDIALER selects the dialer string; any other startup screen shows the contacts string.
	 */
	protected void LoadStartingScreen() {
		if (CSFoneClientManager.Instance().GetSettings().GetStartupScreen().equals(CSFoneSettings.EStartupScreen.eDIALER)) {
			SetPrefList(R.string.keyCActPrefSettingsStartingScreen, R.string.SettingsStartingScreenDialer);
		} 
		else {
			SetPrefList(R.string.keyCActPrefSettingsStartingScreen, R.string.GeneralContacts);
		}
	}

	/**
	 * Mirrors SaveNotifications: the same two conditions gate voicemail and new chat. The
	 * diverted-call state goes through GetNotificationDivertedCall, which resolves the default
	 * case.
	 */
	protected void LoadNotifications() {
		

		if(CDefinesList.Instance().GetGuiVoicemailNotificationEnabled()){
			SetPrefCheckBox(R.string.keyCActPrefSettingsVoicemail,
					CSFoneClientManager.Instance().GetSettings().GetNotificationVoicemailEnable());
		}

		CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		
		if ( account != null && ( account.IsSipIMSupported() || account.IsSipPageIMSupported() ) ) {
			SetPrefCheckBox(R.string.keyCActPrefSettingsNewChatMessage,
					CSFoneClientManager.Instance().GetSettings().GetNotificationNewMessageEnable());		
		}

		SetPrefCheckBox(R.string.keyCActPrefSettingsRegistration,
				CSFoneClientManager.Instance().GetSettings().GetNotificationRegistrationEnable());

		SetPrefCheckBox(R.string.keyCActPrefSettingsMissedCall,
				CSFoneClientManager.Instance().GetSettings().GetNotificationMissedCallEnable());

		if(account != null && account.IsCallDivertedNotificationUserSettings()){
			SetPrefCheckBox(R.string.keyCActPrefSettingsDivertedCall,
					GetNotificationDivertedCall());
		}
	}

	protected void LoadRunInBackground() {
		SetPrefCheckBox(R.string.keyCActPrefSettingsRunInBackground,
				CSFoneClientManager.Instance().GetSettings().GetBackgroundAllowed());
	}
	
	protected void LoadUsePartialWakeLock() {
		// The checkbox shows the inverse of the stored setting
		SetPrefCheckBox(R.string.keyCActPrefSettingsUsePartialWakeLock,
				!CSFoneClientManager.Instance().GetSettings().GetUsePartialWakeLock());
	}
	
	protected void LoadQoSAllowed() {
		if(CSFoneClientManager.Instance().GetSettings().GetQoSSettingVisibility()){
			SetPrefCheckBox(R.string.keyCActPrefSettingsQoS,
					CSFoneClientManager.Instance().GetSettings().GetQoSAllowed());
		
		}
		else{
			HidePreferenceFromCategory(R.string.keyCActPrefSettingsMediaCategory, R.string.keyCActPrefSettingsQoS);
		}
	}
	
	/**
	 * eENABLED and eDISABLED map to their own strings; any other value shows the use-system
	 * choice.
	 */
	protected void LoadDtmfSound() {
		CSFoneSettings.EDtmfSounds eDtmf = CSFoneClientManager.Instance().GetSettings().GetDtmfSounds();
		
		if(eDtmf.equals(CSFoneSettings.EDtmfSounds.eENABLED)){
			SetPrefList(R.string.keyCActPrefSettingsDtmfSound, R.string.SettingsEnabled);
		}
		else if(eDtmf.equals(CSFoneSettings.EDtmfSounds.eDISABLED)){
			SetPrefList(R.string.keyCActPrefSettingsDtmfSound, R.string.GeneralDisabled);
		}
		else{
			SetPrefList(R.string.keyCActPrefSettingsDtmfSound, R.string.SettingsDtmfSoundsUseSystem);
		}
	}

	protected void LoadAutoGainControl() {
		SetPrefCheckBox(R.string.keyCActPrefSettingsAutoGainControl,
				CSFoneClientManager.Instance().GetSettings().IsAutomaticMicGainControlEnabled());
	}
	
	protected void LoadEchoCancellation() {
		SetPrefCheckBox(R.string.keyCActPrefSettingsEchoCancellation,
				CSFoneClientManager.Instance().GetSettings().IsEchoCancellationEnabled());
	}
	
	/**
	 * A mode outside the five listed cases leaves the list selection unchanged.
	 */
	protected void LoadEchoNoiseSuppression() {
		switch (CSFoneClientManager.Instance().GetSettings().GetNoiseSuppressionMode()){
		case eNSM_DISABLED: SetPrefList(R.string.keyCActPrefSettingsNoiseSuppression, R.string.GeneralDisabled); break;
		case eNSM_LOW: SetPrefList(R.string.keyCActPrefSettingsNoiseSuppression, R.string.SettingsNSLow); break;
		case eNSM_MEDIUM: SetPrefList(R.string.keyCActPrefSettingsNoiseSuppression, R.string.SettingsNSMedium); break;
		case eNSM_HIGH: SetPrefList(R.string.keyCActPrefSettingsNoiseSuppression, R.string.SettingsNSHigh); break;
		case eNSM_VERY_HIGH: SetPrefList(R.string.keyCActPrefSettingsNoiseSuppression, R.string.SettingsNSVeryHigh); break;
		default: break;
		}
	}
	
	/**
	 * The ringtone URI comes from CSfoneAndroidSettings and is used only to update the summary; no
	 * saver in this class writes it.
	 */
	protected void LoadRingtone(){
		UpdateSummaryRingtone((RingtonePreference)findPreference(getString(R.string.keyCActPrefSettingsRingtone)),
				              CSfoneAndroidSettings.Instance().GetRingtoneUri());
	}
	
	/**
	 * The getters fill the CString arguments passed in, which start as empty strings. CStr then
	 * turns the results back into Java strings for the edit texts.
	 */
	protected void LoadExtras() {
		CString cstrListFileUrl = new CString(""), cstrImagesBaseUrl = new CString("");
		CSFoneClientManager.Instance().GetSettings().GetProviderListFileUrl(cstrListFileUrl);
		CSFoneClientManager.Instance().GetSettings().GetProviderDefaultImagesBaseUrl(cstrImagesBaseUrl);
		SetPrefEditText(R.string.keyCActPrefSettingsProvidersListUrl, cstrListFileUrl.CStr());
		SetPrefEditText(R.string.keyCActPrefSettingsProviderImagesBaseUrl, cstrImagesBaseUrl.CStr());
	}
	
	protected void LoadVpn() {
		SetPrefCheckBox(R.string.keyCActPrefSettingsVpnPreferred,CSFoneClientManager.Instance().GetSettings().IsVpnPreferred());

	}
	
	protected void LoadCallLog(){
		SetPrefCheckBox(R.string.keyCActPrefSettingsCallLog, CSfoneAndroidSettings.Instance().IsNativeIntegrationCallLog());
	}
	
	protected void LoadAutoStart(){
		SetPrefCheckBox(R.string.keyCActPrefSettingsAutoStart, CSfoneAndroidSettings.Instance().IsNativeIntegrationAutoStart());
	}
	
	protected void LoadDialRules(){
		CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		if(account == null){
			return;
		}
		SetPrefEditText(R.string.keyCActPrefAdvancedDialPlusAs, account.GetDialPlusAs().CStr());
		SetPrefEditText(R.string.keyCActPrefAdvancedPrefixToRemove, account.GetDialPrefixToRemove().CStr());
		SetPrefEditText(R.string.keyCActPrefAdvancedPrefixToAdd, account.GetDialPrefixToAppend().CStr());
	}

	protected void LoadFileExplorer(){
		if(CSfoneAndroidSettings.Instance().GetFileExplorer().equals(CSfoneAndroidSettings.EFileExplorer.eSAMSUNG_NATIVE)){
			SetPrefList(R.string.keyCActPrefSettingsFileExplorer, R.string.SettingsNativeIntegrationFileExplorerSamsungNative);
		}
		else{
			SetPrefList(R.string.keyCActPrefSettingsFileExplorer, R.string.SettingsNativeIntegrationFileExplorerThirdParties);
		}
	}

	/**
	 * With no active account the checkbox is left untouched. A stored DEFAULT takes the account's
	 * default; otherwise the box is checked only for eGSM_CALL_CALLER_ID_LOOKUP_ENABLED.
	 */
	protected void LoadGsmCallCallerIdLookup() {
		CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
	    CSFoneAccountSettings account = settings.GetActiveAccount();
		if (account != null) {
		    if (settings.GetGsmCallCallerIdLookupEnabled() == CSFoneSettings.EGsmCallCallerIdLookup.eGSM_CALL_CALLER_ID_LOOKUP_DEFAULT) {
		    	SetPrefCheckBox(R.string.keyCActPrefSettingsGsmCallCallerIdLookupEnabled, account.GetGsmCallCallerIdLookupEnabledDefault());
		    }
		    else {
		    	SetPrefCheckBox(R.string.keyCActPrefSettingsGsmCallCallerIdLookupEnabled, settings.GetGsmCallCallerIdLookupEnabled() == CSFoneSettings.EGsmCallCallerIdLookup.eGSM_CALL_CALLER_ID_LOOKUP_ENABLED);
		    }
		}
	}
	
	/**
	 * Maps the stored action to a checkbox state. DISABLED gives false, and DEFAULT gives the
	 * active account's default, or false when there is no account. Any other value gives true.
	 */
	private boolean GetNotificationDivertedCall(){

		boolean bValue = false;

		switch(CSFoneClientManager.Instance().GetSettings().GetNotificationDivertedCall()){
			case eUS_ACTION_DISABLED:
				bValue = false;
				break;
			case eUS_ACTION_DEFAULT:
				CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
				if(account != null){
					bValue = account.GetCallDivertedNotificationDefault();
				}

				break;
			default:
				bValue = true;
				break;
		}
		
		return bValue;
		
	}

	/**
	 * True only when an account exists, that account lets the user choose the lookup, and
	 * CGsmCallManager reports caller-id lookup as available. OnPostCreate uses it to hide the
	 * checkbox, and SaveGsmCallCallerIdLookup uses it to gate saving.
	 */
	private boolean IsGsmCallCallerIdLookupConfigurable() {
		boolean    bRes    = false;
		CSFoneSettings           settings = CSFoneClientManager.Instance().GetSettings();
	    CSFoneAccountSettings    account  = settings.GetActiveAccount();
	    if (account != null && account.IsUserSelectGsmCallCallerIdLookupEnabled()) {
	        bRes = CGsmCallManager.Instance().IsGsmCallCallerIdAvailable();
	    }
	    
	    return bRes;
	}

}
