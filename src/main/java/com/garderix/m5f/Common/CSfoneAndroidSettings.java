/*
 * Keeps the app's settings in the default SharedPreferences behind a single lazily created
 * instance, with a typed getter and setter for each setting. The constructor turns string
 * resources into the preference keys, stores them in static fields and seeds a ringtone URI if
 * none is stored, so the key fields are only usable after Instance() has run once. Each setter
 * writes through one shared Editor and commits synchronously before returning, and each getter
 * falls back to a default when its key is absent. Enum settings are stored as ordinals and mapped
 * back through values(). Speed-dial and tab settings build a key per slot by appending an id or
 * position to a base key.
 */
package com.garderix.m5f.Common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.InCall.CVideoPanel.ELocalRendererPosition;
import com.garderix.m5f.Common.Library.Swig.EPresenceState;
import com.garderix.m5f.Common.Utils.CDataSaverHelper.EDataSaverState;
import com.garderix.m5f.Common.Utils.CIntegerHelper;
import com.garderix.m5f.Common.Utils.CPowerHelper.ENativeBatteryOptimizationState;

public class CSfoneAndroidSettings {
	/**
	 * Stored by ordinal through SetFileExplorer, so reordering or inserting constants changes what
	 * already saved values mean.
	 */
	public enum EFileExplorer {
		eSAMSUNG_NATIVE,
		eTHIRD_PARTIES;
	}
	
	/**
	 * Created on the first Instance() call and reused afterwards.
	 */
	private static CSfoneAndroidSettings ms_instance = null;


	/**
	 * Backing store for every getter; the constructor binds it to the application's default
	 * preferences file.
	 */
	private SharedPreferences m_defaultSharedPref = null;
	/**
	 * One Editor reused by every setter; each setter commits right after its puts, so the writes
	 * of one call are saved together.
	 */
	private Editor m_sharedPrefEditor = null;

	/**
	 * Preference keys are static but only assigned in the constructor from string resources, so
	 * they stay null until the first instance is built.
	 */
	private static String strPREF_RINGTONE;
	private static String strPREF_BLUETOOTH_AUTOMATIC;
	private static String strPREF_BLUETOOTH_FORCE_SUPPORT;
	
	private static String strPREF_AUTO_LOGIN_ENABLE;
	private static String strPREF_DISCLAIMER_ACCEPTED;
	private static String strPREF_SIP_PROVIDER_LAST_ITERATION_TIME;
	private static String strPREF_ADS_MANAGER_LAST_ITERATION_TIME;
	private static String strPREF_PROVISIONING_NEXT_ITERATION_TIME;
	private static String strPREF_NEW_MISSED_CALL_COUNT;
	private static String strPREF_FAVORITE_CONTACT_ID;
	private static String strPREF_FAVORITE_DEST;
	private static String strPREF_FAVORITE_NAME;
	private static String strPREF_FAVORITE_TYPE;
	private static String strPREF_FAVORITE_LABEL;
	private static String strPREF_CREATED_FIRST_ACCOUNT;
	private static String strPREF_MAIN_TAB_CUSTOMIZATION;

	private static String strPREF_VOLUME_GAIN_LOUD_SPEAKER;
	private static String strPREF_VOLUME_GAIN_INTERNAL_SPEAKER;
	/**
	 * Loud-speaker gain default for devices where CDeviceInfo reports RequiresSpeakerGain; kept as
	 * a string because the gain preference is stored and read as text.
	 */
	private static final String ms_strVOLUME_GAIN_LOUD_SPEAKER_OVERRIDE = "500";
	/**
	 * Internal-speaker counterpart of the override above, used under the same device check.
	 */
	private static final String ms_strVOLUME_GAIN_INTERNAL_SPEAKER_OVERRIDE = "300";
	/**
	 * Gain default for both speakers when the device does not require speaker gain.
	 */
	private static final String ms_strVOLUME_GAIN_DEFAULT = "100";
	
	private static String strPREF_SIGNIN_SECURITY_ALGORITHM_ENABLED;
	private static String strPREF_MSN_SERVICE_USER_ENABLED;
	private static String strPREF_MSN_SERVICE_USER_MSN_ID;
	private static String strPREF_LAST_PRESENCE_STATE;
	private static String strPREF_LAST_CONTACT_LIST_TYPE;
	private static String strPREF_LAST_CONTACT_LIST_GROUP;

	private static String strPREF_THIRD_PARTY_PROVISIONING_CODE;
	private static String strPREF_THIRD_PARTY_PROVISIONING_ADDRESS;
	private static String strPREF_THIRD_PARTY_PROVISIONING_API_VERSION;

	private static String strPREF_VIDEO_PANNEL_RENDERER_POSITION;
	private static String strNATIVE_BATTERY_OPTIMIZATION_STATE;
	private static String strDATA_SAVER_STATE;
	private static String strPREF_FILE_EXPLORER;

	/**
	 * Synchronized so that concurrent first calls build only one instance; it is built with the
	 * application context from CSysMgr, not a caller's context.
	 */
	public static synchronized CSfoneAndroidSettings Instance() {
		if (null == ms_instance) {
			ms_instance = new CSfoneAndroidSettings(CSysMgr.Instance().GetAppContext());
		}
		
		return ms_instance;
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}
	
	/**
	 * Protected so callers go through Instance(); the keys must be resolved here before any getter
	 * or setter uses them.
	 */
	protected CSfoneAndroidSettings(Context context) {
		m_defaultSharedPref = PreferenceManager.getDefaultSharedPreferences(context);
		m_sharedPrefEditor = m_defaultSharedPref.edit();

		strPREF_RINGTONE = context.getString(R.string.keyCActPrefSettingsRingtone);
		strPREF_BLUETOOTH_AUTOMATIC = context.getString(R.string.keyCActPrefSettingsBluetoothAutomatic);
		strPREF_BLUETOOTH_FORCE_SUPPORT = context.getString(R.string.keyCActPrefSettingsBluetoothForceSupport);

		strPREF_AUTO_LOGIN_ENABLE = context.getString(R.string.keyCSfoneAndroidSettingsAutoLoginEnable);
		strPREF_DISCLAIMER_ACCEPTED = context.getString(R.string.keyCSfoneAndroidSettingsDisclaimerAccepted);
		strPREF_PROVISIONING_NEXT_ITERATION_TIME = context.getString(R.string.keyCSfoneAndroidSettingsProvisioningNextIterationTime);
		strPREF_NEW_MISSED_CALL_COUNT = context.getString(R.string.keyCSfoneAndroidSettingsNewMissedCallCount);
		strPREF_FAVORITE_CONTACT_ID = context.getString(R.string.keyCSfoneAndroidSettingsFavoriteId);
		strPREF_FAVORITE_DEST = context.getString(R.string.keyCSfoneAndroidSettingsFavoriteDest);
		strPREF_FAVORITE_NAME = context.getString(R.string.keyCSfoneAndroidSettingsFavoriteName);
		strPREF_FAVORITE_TYPE = context.getString(R.string.keyCSfoneAndroidSettingsFavoriteType);
		strPREF_FAVORITE_LABEL = context.getString(R.string.keyCSfoneAndroidSettingsFavoriteLabel);
		strPREF_CREATED_FIRST_ACCOUNT = context.getString(R.string.keyCSfoneAndroidSettingsCreatedFirstAccount);
		strPREF_SIP_PROVIDER_LAST_ITERATION_TIME = context.getString(R.string.keyCSfoneAndroidSettingsSipProviderLastIterationTime);
		strPREF_ADS_MANAGER_LAST_ITERATION_TIME = context.getString(R.string.keyCSfoneAndroidSettingsAdsManagerLastIterationTime);
		strPREF_MAIN_TAB_CUSTOMIZATION = context.getString(R.string.keyCSfoneAndroidSettingsMainTabCustomization);
		strPREF_SIGNIN_SECURITY_ALGORITHM_ENABLED = context.getString(R.string.keyCSfoneAndroidSettingsSignInSecurityAlgorithmEnabled);
		strPREF_MSN_SERVICE_USER_ENABLED = context.getString(R.string.keyCSfoneAndroidSettingsMsnServiceUserEnabled);
		strPREF_MSN_SERVICE_USER_MSN_ID = context.getString(R.string.keyCSfoneAndroidSettingsMsnServiceUserMsnId);
		strPREF_LAST_PRESENCE_STATE = context.getString(R.string.keyCSfoneAndroidSettingsLastPresenceState);
		strPREF_LAST_CONTACT_LIST_TYPE = context.getString(R.string.keyCSfoneAndroidSettingsLastContactListType);
		strPREF_LAST_CONTACT_LIST_GROUP = context.getString(R.string.keyCSfoneAndroidSettingsLastContactGroupType);
		strPREF_THIRD_PARTY_PROVISIONING_CODE = context.getString(R.string.keyCActPrefSettingsThirdPartyProvisioningCode);
		strPREF_THIRD_PARTY_PROVISIONING_ADDRESS = context.getString(R.string.keyCActPrefSettingsThirdPartyProvisioningAddress);
		strPREF_THIRD_PARTY_PROVISIONING_API_VERSION = context.getString(R.string.keyCActPrefSettingsThirdPartyProvisioningApiVersion);
		strNATIVE_BATTERY_OPTIMIZATION_STATE = context.getString(R.string.keyCPowerHelperBatteryOptimizationOneTimeCheck);
		strDATA_SAVER_STATE = context.getString(R.string.keyCPowerHelperDataSaverState);
		strPREF_VOLUME_GAIN_LOUD_SPEAKER = context.getString(R.string.keyCActPrefSettingsVolumeGainLoudSpeaker);
		strPREF_VOLUME_GAIN_INTERNAL_SPEAKER = context.getString(R.string.keyCActPrefSettingsVolumeGainInternalSpeaker);
		strPREF_VIDEO_PANNEL_RENDERER_POSITION = context.getString(R.string.keyCSfoneAndroidSettingsVideoPannelRendererPosition);
		strPREF_FILE_EXPLORER = context.getString(R.string.keyCActPrefSettingsFileExplorer);
		
		// Seeds the ringtone only when no value is stored, so a user's choice is never overwritten
		// and GetRingtoneUri returns the system default ringtone URI on a fresh install instead of
		// null.
		if (null == m_defaultSharedPref.getString(strPREF_RINGTONE, null)) {
			Editor defaultSharedPrefEditor = m_defaultSharedPref.edit();
			defaultSharedPrefEditor.putString(strPREF_RINGTONE, Settings.System.DEFAULT_RINGTONE_URI.toString());
			defaultSharedPrefEditor.commit();
		}
	}
	
	/**
	 * Defaults to true, so auto-login is on until SetAutoLoginEnable(false) has been saved.
	 */
	public boolean GetAutoLoginEnable() {
		return m_defaultSharedPref.getBoolean(strPREF_AUTO_LOGIN_ENABLE, true);
	}
	
	public void SetAutoLoginEnable(boolean bValue) {
		m_sharedPrefEditor.putBoolean(strPREF_AUTO_LOGIN_ENABLE, bValue);
		m_sharedPrefEditor.commit();
	}
	
	/**
	 * False until SetDisclaimerAccepted(true) has been committed.
	 */
	public boolean GetDisclaimerAccepted() {
		return m_defaultSharedPref.getBoolean(strPREF_DISCLAIMER_ACCEPTED, false);
	}
	
	public void SetDisclaimerAccepted(boolean bValue) {
		m_sharedPrefEditor.putBoolean(strPREF_DISCLAIMER_ACCEPTED, bValue);
		m_sharedPrefEditor.commit();
	}
	
	public boolean GetFirstAccountCreated() {
		return m_defaultSharedPref.getBoolean(strPREF_CREATED_FIRST_ACCOUNT, false);
	}
	
	public void SetFirstAccountCreated(boolean bValue) {
		m_sharedPrefEditor.putBoolean(strPREF_CREATED_FIRST_ACCOUNT, bValue);
		m_sharedPrefEditor.commit();
	}
	
	/**
	 * Returns 0 when no time has been stored yet; the value is whatever long the caller last
	 * saved.
	 */
	public long GetSipProviderLastIterationTime() {
		return m_defaultSharedPref.getLong(strPREF_SIP_PROVIDER_LAST_ITERATION_TIME, 0);
	}

	public void SetSipProviderLastIterationTime(long nValue) {
		m_sharedPrefEditor.putLong(strPREF_SIP_PROVIDER_LAST_ITERATION_TIME, nValue);
		m_sharedPrefEditor.commit();
	}

	public long GetAdsManagerLastIterationTime() {
		return m_defaultSharedPref.getLong(strPREF_ADS_MANAGER_LAST_ITERATION_TIME, 0);
	}

	public void SetAdsManagerLastIterationTime(long nValue) {
		m_sharedPrefEditor.putLong(strPREF_ADS_MANAGER_LAST_ITERATION_TIME, nValue);
		m_sharedPrefEditor.commit();
	}

	/**
	 * Returns 0 when the key has never been written.
	 */
	public long GetProvisioningNextIterationTime() {
		return m_defaultSharedPref.getLong(strPREF_PROVISIONING_NEXT_ITERATION_TIME, 0);
	}

	/**
	 * Returns 0 when no count has been stored.
	 */
	public int GetNewMissedCallCount() {
		return m_defaultSharedPref.getInt(strPREF_NEW_MISSED_CALL_COUNT, 0);
	}

	public void SetNewMissedCallCount(int nCount) {
		m_sharedPrefEditor.putInt(strPREF_NEW_MISSED_CALL_COUNT, nCount);
		m_sharedPrefEditor.commit();
	}

	/**
	 * Each value gets its own key formed by appending strId to a base key, e.g. strId "3" stores
	 * the name under the name key followed by "3"; all five entries are committed together. The
	 * getters must be called with the same strId.
	 */
	public void SetSpeedDial(String strId,
			String strContactId, String strDestination, String strName, int nType, String strLabel) {
		m_sharedPrefEditor.putString(strPREF_FAVORITE_CONTACT_ID + strId, strContactId);
		m_sharedPrefEditor.putString(strPREF_FAVORITE_DEST + strId, strDestination);
		m_sharedPrefEditor.putString(strPREF_FAVORITE_NAME + strId, strName);
		m_sharedPrefEditor.putInt(strPREF_FAVORITE_TYPE + strId, nType);
		m_sharedPrefEditor.putString(strPREF_FAVORITE_LABEL + strId, strLabel);
		m_sharedPrefEditor.commit();
	}
	
	/**
	 * Returns an empty string, not null, for a slot that was never set; the other speed-dial
	 * string getters do the same.
	 */
	public String GetSpeedDialContactId(String strId) {
		return m_defaultSharedPref.getString(strPREF_FAVORITE_CONTACT_ID + strId, "");
	}
	
	public String GetSpeedDialDestination(String strId) {
		return m_defaultSharedPref.getString(strPREF_FAVORITE_DEST + strId, "");
	}

    public String GetSpeedDialName(String strId) {
        return m_defaultSharedPref.getString(strPREF_FAVORITE_NAME + strId, "");
    }

	/**
	 * Returns 0 for a slot that was never set.
	 */
	public int GetSpeedDialType(String strId) {
		return m_defaultSharedPref.getInt(strPREF_FAVORITE_TYPE + strId, 0);
	}

	public String GetSpeedDialLabel(String strId) {
		return m_defaultSharedPref.getString(strPREF_FAVORITE_LABEL + strId, "");
	}

	/**
	 * Not stored in preferences; the answer comes from the device profile in CDeviceInfo on each
	 * call.
	 */
	public boolean GetLoudSpeakerReset() {			
		return CDeviceInfo.Instance().RequiresLoudSpeakerReset();
	}
	
	/**
	 * The stored value always wins; only when nothing is stored does the device decide the
	 * default. Example: a device that requires speaker gain with no saved value reads "500" and
	 * returns 500, any other device with no saved value returns 100.
	 */
	public int GetVolumeGainLoudSpeaker() {			
		String strDefault = ms_strVOLUME_GAIN_DEFAULT;
		if (CDeviceInfo.Instance().RequiresSpeakerGain()) {
			strDefault = ms_strVOLUME_GAIN_LOUD_SPEAKER_OVERRIDE;
		}
		return CIntegerHelper.StringToInt(m_defaultSharedPref.getString(strPREF_VOLUME_GAIN_LOUD_SPEAKER, strDefault));
	}

	/**
	 * Written as a string so the getter's getString call matches the stored type; putInt here
	 * would make getString fail with a ClassCastException.
	 */
	public void SetVolumeGainLoudSpeaker(int nValue) {
		m_sharedPrefEditor.putString(strPREF_VOLUME_GAIN_LOUD_SPEAKER, String.valueOf(nValue));
		m_sharedPrefEditor.commit();
	}

	/**
	 * Same default rule as the loud speaker, but the override is "300".
	 */
	public int GetVolumeGainInternalSpeaker() {			
		String strDefault = ms_strVOLUME_GAIN_DEFAULT;
		if (CDeviceInfo.Instance().RequiresSpeakerGain()) {
			strDefault = ms_strVOLUME_GAIN_INTERNAL_SPEAKER_OVERRIDE;
		}
		return CIntegerHelper.StringToInt(m_defaultSharedPref.getString(strPREF_VOLUME_GAIN_INTERNAL_SPEAKER, strDefault));
	}

	public void SetVolumeGainInternalSpeaker(int nValue) {
		m_sharedPrefEditor.putString(strPREF_VOLUME_GAIN_INTERNAL_SPEAKER, String.valueOf(nValue));
		m_sharedPrefEditor.commit();
	}
	
	/**
	 * Returns null only if the key is absent, which the constructor avoids on first creation.
	 */
	public String GetRingtoneUri() {
		return m_defaultSharedPref.getString(strPREF_RINGTONE, null);
	}
	
	/**
	 * Defaults to true when the preference has never been set.
	 */
	public boolean IsBluetoothAutomatic() {
		return m_defaultSharedPref.getBoolean(strPREF_BLUETOOTH_AUTOMATIC, true);
	}
	
	/**
	 * Also defaults to true when unset.
	 */
	public boolean IsBluetoothForced() {
		return m_defaultSharedPref.getBoolean(strPREF_BLUETOOTH_FORCE_SUPPORT, true);
	}
	
	/**
	 * Unlike the other keys, this one is looked up through CSysMgr on every call instead of being
	 * cached by the constructor; defaults to false.
	 */
	public boolean IsNativeIntegrationCallLog() {
		return m_defaultSharedPref.getBoolean(CSysMgr.Instance().GetResString(R.string.keyCActPrefSettingsCallLog), false);
	}
	
	public boolean IsNativeIntegrationAutoStart() {
		return m_defaultSharedPref.getBoolean(CSysMgr.Instance().GetResString(R.string.keyCActPrefSettingsAutoStart), false);
	}
	
	/**
	 * Key is the base key plus "_" and the position, e.g. position 2 becomes the base key followed
	 * by "_2".
	 */
	public void SetMainTabCustomization(int nTabPosition, String strTabId) {
		m_sharedPrefEditor.putString(strPREF_MAIN_TAB_CUSTOMIZATION + "_" + nTabPosition, strTabId);
		m_sharedPrefEditor.commit();
	}
	
	/**
	 * Returns an empty string for a position that was never customized.
	 */
	public String GetMainTabCustomization(int nTabPosition) {
		return m_defaultSharedPref.getString(strPREF_MAIN_TAB_CUSTOMIZATION + "_" + nTabPosition, "");
	}

	/**
	 * Defaults to true when nothing is stored.
	 */
	public boolean IsSecurityAlgorithmEnabled() {
		return m_defaultSharedPref.getBoolean(strPREF_SIGNIN_SECURITY_ALGORITHM_ENABLED, true);
	}

	public void SetSecurityAlgorithmEnabled(boolean bEnabled) {
		m_sharedPrefEditor.putBoolean(strPREF_SIGNIN_SECURITY_ALGORITHM_ENABLED, bEnabled);
		m_sharedPrefEditor.commit();
	}
	
	/**
	 * Defaults to true when nothing is stored.
	 */
	public boolean IsMsnServiceUserEnabled() {
		return m_defaultSharedPref.getBoolean(strPREF_MSN_SERVICE_USER_ENABLED, true);
	}
	
	public void SetMsnServiceUserEnabled(boolean bEnabled) {
		m_sharedPrefEditor.putBoolean(strPREF_MSN_SERVICE_USER_ENABLED, bEnabled);
		m_sharedPrefEditor.commit();
	}
	
	/**
	 * Returns null when no id has been stored.
	 */
	public String GetMsnServiceUserMsnId() {
		return m_defaultSharedPref.getString(strPREF_MSN_SERVICE_USER_MSN_ID, null);
	}
	
	public void SetMsnServiceUserMsnId(String strId) {
		m_sharedPrefEditor.putString(strPREF_MSN_SERVICE_USER_MSN_ID, strId);
		m_sharedPrefEditor.commit();
	}

	/**
	 * Stored as an ordinal and mapped back by index, so the stored int must be a valid index into
	 * values(); with nothing stored, eONLINE is returned.
	 */
	public EPresenceState GetLastPresenceState() {
		EPresenceState eDefault = EPresenceState.eONLINE;
		int nState = m_defaultSharedPref.getInt(strPREF_LAST_PRESENCE_STATE, eDefault.ordinal());
		return EPresenceState.values()[nState];
	}
	
	public void SetLastPresenceState(EPresenceState eState) {
		m_sharedPrefEditor.putInt(strPREF_LAST_PRESENCE_STATE, eState.ordinal());
		m_sharedPrefEditor.commit();
	}

	/**
	 * Same ordinal round trip as the presence state; eNATIVE is returned when nothing is stored.
	 */
	public CContactId.EContactType GetLastContactListType() {
		CContactId.EContactType eDefault = CContactId.EContactType.eNATIVE;
		int nType = m_defaultSharedPref.getInt(strPREF_LAST_CONTACT_LIST_TYPE, eDefault.ordinal());
		return CContactId.EContactType.values()[nType];
	}
	
	public void SetLastContactListType(CContactId.EContactType eState) {
		m_sharedPrefEditor.putInt(strPREF_LAST_CONTACT_LIST_TYPE, eState.ordinal());
		m_sharedPrefEditor.commit();
	}
	
	/**
	 * Returns null when no group has been stored.
	 */
	public String GetLastContactListGroup() {
		return m_defaultSharedPref.getString(strPREF_LAST_CONTACT_LIST_GROUP, null);
	}
	
	public void SetLastContactListGroup(String strGroup) {
		m_sharedPrefEditor.putString(strPREF_LAST_CONTACT_LIST_GROUP, strGroup);
		m_sharedPrefEditor.commit();
	}
	
	/**
	 * The three provisioning getters return null, not an empty string, when their key is absent.
	 */
	public String GetThirdPartyProvisioningCode() {
		return m_defaultSharedPref.getString(strPREF_THIRD_PARTY_PROVISIONING_CODE, null);
	}
	
	public void SetThirdPartyProvisioningCode(String strValue) {
		m_sharedPrefEditor.putString(strPREF_THIRD_PARTY_PROVISIONING_CODE, strValue);
		m_sharedPrefEditor.commit();
	}
	public String GetThirdPartyProvisioningAddress() {
		return m_defaultSharedPref.getString(strPREF_THIRD_PARTY_PROVISIONING_ADDRESS, null);
	}
	
	public void SetThirdPartyProvisioningAddress(String strValue) {
		m_sharedPrefEditor.putString(strPREF_THIRD_PARTY_PROVISIONING_ADDRESS, strValue);
		m_sharedPrefEditor.commit();
	}

	public String GetThirdPartyProvisioningApiVersion() {
		return m_defaultSharedPref.getString(strPREF_THIRD_PARTY_PROVISIONING_API_VERSION, null);
	}
	
	public void SetThirdPartyProvisioningApiVersion(String strValue) {
		m_sharedPrefEditor.putString(strPREF_THIRD_PARTY_PROVISIONING_API_VERSION, strValue);
		m_sharedPrefEditor.commit();
	}

	/**
	 * Ordinal round trip; eLR_POSITION_UR is returned when nothing is stored.
	 */
	public ELocalRendererPosition GetLocalRendererPosition() {
		ELocalRendererPosition eDefault = ELocalRendererPosition.eLR_POSITION_UR;
		int nState = m_defaultSharedPref.getInt(strPREF_VIDEO_PANNEL_RENDERER_POSITION, eDefault.ordinal());
		return ELocalRendererPosition.values()[nState];
	}
	
	public void SetLocalRendererPosition(ELocalRendererPosition ePosition) {
		m_sharedPrefEditor.putInt(strPREF_VIDEO_PANNEL_RENDERER_POSITION, ePosition.ordinal());
		m_sharedPrefEditor.commit();
	}
	
	/**
	 * With no stored value the result is eNATIVE_BATTERY_OPTIMIZATION_LAST; a stored value is
	 * mapped back by ordinal index.
	 */
	public ENativeBatteryOptimizationState GetNativeBatteryOptimizationState() {
		ENativeBatteryOptimizationState eDefault = ENativeBatteryOptimizationState.eNATIVE_BATTERY_OPTIMIZATION_LAST;
		int nState = m_defaultSharedPref.getInt(strNATIVE_BATTERY_OPTIMIZATION_STATE, eDefault.ordinal());
		return ENativeBatteryOptimizationState.values()[nState];
	}

	public void SetNativeBatteryOptimizationState(ENativeBatteryOptimizationState eMode) {
		m_sharedPrefEditor.putInt(strNATIVE_BATTERY_OPTIMIZATION_STATE, eMode.ordinal());
		m_sharedPrefEditor.commit();
	}
	
	/**
	 * With no stored value the result is eDATA_SAVER_LAST; otherwise the stored ordinal is mapped
	 * back by index.
	 */
	public EDataSaverState GetDataSaverState() {
		EDataSaverState eDefault = EDataSaverState.eDATA_SAVER_LAST;
		int nState = m_defaultSharedPref.getInt(strDATA_SAVER_STATE, eDefault.ordinal());
		return EDataSaverState.values()[nState];
	}

	public void SetDataSaverState(EDataSaverState eMode) {
		m_sharedPrefEditor.putInt(strDATA_SAVER_STATE, eMode.ordinal());
		m_sharedPrefEditor.commit();
	}
	
	/**
	 * eSAMSUNG_NATIVE is returned when nothing is stored.
	 */
	public EFileExplorer GetFileExplorer() {
		EFileExplorer eDefault = EFileExplorer.eSAMSUNG_NATIVE;
		int nState = m_defaultSharedPref.getInt(strPREF_FILE_EXPLORER, eDefault.ordinal());
		return EFileExplorer.values()[nState];
	}

	public void SetFileExplorer(EFileExplorer eFileExplorer) {
		m_sharedPrefEditor.putInt(strPREF_FILE_EXPLORER, eFileExplorer.ordinal());
		m_sharedPrefEditor.commit();
	}
	

}
