/*
 * Base class for settings screens that reports every lifecycle step to the shared
 * CActivityManager, locks small screens to portrait, and routes create, destroy and new-intent
 * handling through a CActivityHelper. It also acts as the default change listener.
 * SetDefaultOnPreferenceChangeListener attaches it to a whole preference tree, and
 * onPreferenceChange then refreshes each changed preference's summary according to its type. The
 * SetPref helpers write values programmatically and refresh summaries themselves. The inner ranged
 * listeners replace the default listener on numeric fields and store only values that pass a range
 * check.
 */
package com.garderix.m5f.Common.ActBase;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.RingtonePreference;
import android.text.InputType;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.garderix.m5f.Common.CActMain;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CSeekBarPreference;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CIntegerHelper;

public abstract class CSfonePreferenceActivity extends SherlockPreferenceActivity implements CActivityHelper.IActivityHelperManager, Preference.OnPreferenceChangeListener
{
	/**
	 * This activity is passed as both helper arguments; the field is initialised before onCreate,
	 * so the helper is ready for every lifecycle call.
	 */
	private CActivityHelper m_activityHelper = new CActivityHelper(this, this);
	@Override
	protected final void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		CActivityManager.Instance().Event(this, CActivityManager.EEvent.eCREATE);
		
		// Large screens keep whatever orientation the system chooses; only smaller ones are pinned
		// to portrait.
		if(CDefinesList.Instance().IsScreenLarge()==false)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		m_activityHelper.OnPostCreate();
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		CActivityManager.Instance().Event(this, CActivityManager.EEvent.eSTART);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		CActivityManager.Instance().Event(this, CActivityManager.EEvent.eRESUME);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		CActivityManager.Instance().Event(this, CActivityManager.EEvent.ePAUSE);
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		CActivityManager.Instance().Event(this, CActivityManager.EEvent.eSTOP);
	}
	
	@Override
	protected final void onDestroy() {
		// Reverse of creation: the manager is notified and the helper tears down before the
		// framework destroys the activity.
		CActivityManager.Instance().Event(this, CActivityManager.EEvent.eDESTROY);
		m_activityHelper.OnPreDestroy();
		super.onDestroy();
	}

	// Instance state is intentionally not saved
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onBackPressed()
	{
		if(IsParentMain()==true)
		{
			// The cast assumes a true IsParentMain result means the parent is a CActMain.
			CActMain actMainParent = (CActMain)getParent();
			actMainParent.onBackPressed();
		}
		else
		{
			super.onBackPressed();
		}
	}

	@Override
	protected final void onNewIntent(Intent intent)
	{
		// Final, so the intent always goes to the helper; the framework's onNewIntent is reached
		// only through OnNewIntent below.
		m_activityHelper.OnNewIntent(intent);
	}
	
	/**
	 * IActivityHelperManager group
	 */
	@Override
	public boolean CanHandleLaunch()
	{
		return false;
	}
	
	@Override
	public void OnPostCreate(){};
	
	@Override
	public void OnPreDestroy(){};
	
	@Override
	public void OnNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
	}
	
	/**
	 * Preference change group
	 * 
	 * When we navigate through preferences, here is where we manage
	 * changed preference
	 */
	@SuppressWarnings("deprecation")
	@Override
	/**
	 * OnPreferenceChangeListener interface method
	 */
	public boolean onPreferenceChange(Preference preference, Object newValue)
	{
		//Update the preference's summary based on its type
		//(the value itself is automatically updated in prefs)
		if (preference instanceof EditTextPreference)
		{
			UpdateSummaryEditText((EditTextPreference) preference, (String) newValue);
		}
		else if (preference instanceof ListPreference)
		{
			UpdateSummaryList((ListPreference)preference, (String)newValue);
		}
		else if (preference instanceof CheckBoxPreference)
		{
			// Check-box values arrive boxed as Boolean and are unboxed here; preference types not
			// listed get no summary change.
			UpdateSummaryCheckBox((CheckBoxPreference)preference, (Boolean)newValue);
		}
		else if (preference instanceof RingtonePreference)
		{
			UpdateSummaryRingtone((RingtonePreference)preference, (String)newValue);
		}
		
		// Returning true accepts every change, because this listener only formats summaries and
		// performs no validation.
		return true;
	}
	
	/**
	 * Recurses depth-first. For a screen holding a category with two items, the listener is set on
	 * the screen, the category and both items. A Preference holds one change listener, so any
	 * specialised listener such as CPortEditTextPreferenceListener must be installed after this
	 * call, or it is overwritten.
	 */
	protected void SetDefaultOnPreferenceChangeListener(Preference preference)
	{
    	preference.setOnPreferenceChangeListener(this);
    	if(preference instanceof PreferenceGroup)
    	{
    		PreferenceGroup preferenceGroup = (PreferenceGroup)preference;
    		for(int i=0; i<preferenceGroup.getPreferenceCount(); ++i)
    		{
    			SetDefaultOnPreferenceChangeListener(preferenceGroup.getPreference(i));
    		}
    	}
	}
	/**
	 * end Preference change group
	 */
	
	/**
	 * helper group
	 */
	protected boolean IsParentMain()
	{
		return CActivityHelper.IsParentMain(this);
	}
	
	protected void EnablePreference(int nRes, boolean bEnable)
	{
		// A key with no matching preference is silently ignored.
		Preference pref = findPreference(getString(nRes));
		if(pref != null)
		{
			pref.setEnabled(bEnable);
		}
	}
	
	/**
	 * Maps the list's stored value back to an enum constant by position. If the string array is
	 * {"a","b","c"} and the list holds "b", the constant with ordinal 1 is returned. With no
	 * match, or a match beyond the shorter of the two arrays, the default is returned. The
	 * preference must exist and hold a value, because neither is null-checked.
	 */
	protected <E extends Enum<E>> E GetPrefListEnum(int nResPref, int nArrayStringRes, E eDefaultValue)
	{
		E eRes = eDefaultValue;
		ListPreference lp = (ListPreference)findPreference(getString(nResPref));
		String[] astrValues = getResources().getStringArray(nArrayStringRes);
		E[] aeValues = eDefaultValue.getDeclaringClass().getEnumConstants();
		for (int nIndex=0; nIndex<astrValues.length && nIndex<aeValues.length; ++nIndex)
		{
			if (lp.getValue().equals(astrValues[nIndex]))
			{
				eRes = aeValues[nIndex];
				break;
			}
		}
		return eRes;
	}
	
	protected void SetPrefCheckBox(int nRes, boolean bValue)
	{
		//Get string with Context
		SetPrefCheckBox(getString(nRes), bValue);
	}
	
	protected void SetPrefCheckBox(String strRes, boolean bValue)
	{
		// The cast assumes the key names a check box. The summary is refreshed here because
		// setting a value from code does not trigger onPreferenceChange.
		CheckBoxPreference cb = (CheckBoxPreference)findPreference(strRes);
		if(cb != null)
		{
			cb.setChecked(bValue);
			UpdateSummaryCheckBox(cb, bValue);
		}
	}
	
	protected void SetPrefEditText(int nRes, int nValue)
	{
		SetPrefEditText(getString(nRes), String.valueOf(nValue));
	}
	
	protected void SetPrefEditText(int nRes, String strValue)
	{
		SetPrefEditText(getString(nRes), strValue);
	}
	
	protected void SetPrefEditText(String strRes, String strValue)
	{
		EditTextPreference txtPref = (EditTextPreference)findPreference(strRes);
		if(txtPref != null)
		{
			txtPref.setText(strValue);
			UpdateSummaryEditText(txtPref, strValue);
		}
	}
	
	protected void SetPrefSeekBar(int nRes, int nValue)
	{
		SetPrefSeekBar(getString(nRes), String.valueOf(nValue));
	}
	
	protected void SetPrefSeekBar(int nRes, String strValue)
	{
		SetPrefSeekBar(getString(nRes), strValue);
	}
	
	protected void SetPrefSeekBar(String strRes, String strValue)
	{
		CSeekBarPreference seekBarPref = (CSeekBarPreference)findPreference(strRes);
		if(seekBarPref != null)
		{
			// Only the slider position is set; no summary is updated for seek bars.
			seekBarPref.setCurrentValue(CIntegerHelper.StringToInt(strValue));
		}
	}
	
	protected void SetPrefList(int nResPref, int nResValue)
	{
		SetPrefList(nResPref, getString(nResValue));
	}
	
	protected <E extends Enum<E>> void SetPrefList(int nResPref, int nArrayStringRes, E eValue)
	{
		String[] astrValues = getResources().getStringArray(nArrayStringRes);
		// Inverse of GetPrefListEnum: the ordinal indexes the string array, so ordinal 2 with a
		// three-entry array writes the third string, and an ordinal past the end writes nothing.
		if (eValue.ordinal() < astrValues.length)
		{
			SetPrefList(nResPref, astrValues[eValue.ordinal()]);
		}
	}
	
	protected void SetPrefList(int nResPref, String strValue)
	{
		ListPreference lp = (ListPreference)findPreference(getString(nResPref));
		if(lp != null)
		{
			// The summary shows the stored value string, not the list's display entry.
			lp.setValue(strValue);
			UpdateSummaryList(lp, strValue);
		}
	}
	
	protected void SetPrefSummary(int nRes, boolean bValue)
	{
		SetPrefSummary(getString(nRes), bValue);
	}
	
	protected void SetPrefSummary(String strRes, boolean bValue)
	{
		Preference pref = findPreference(strRes);
		if(pref != null)
		{
			// Works on any preference type, so it can show an enabled or disabled state on
			// preferences that are not check boxes.
			pref.setSummary(bValue ? R.string.SettingsEnabled : R.string.GeneralDisabled);
		}
	}
	
	/**
	 * end helper group
	 */
	
	/**
	 * update group
	 * 
	 * If any value is update, we change here the summary/value
	 */
	protected void UpdateSummaryCheckBox(CheckBoxPreference cb, boolean bValue)
	{
		cb.setSummary(bValue ? R.string.SettingsEnabled : R.string.GeneralDisabled);
	}
	
	protected void UpdateSummaryEditText(int nRes, int nValue)
	{
		UpdateSummaryEditText(getString(nRes), String.valueOf(nValue));
	}
	
	protected void UpdateSummaryEditText(int nRes, String strValue)
	{
		UpdateSummaryEditText(getString(nRes), strValue);
	}
	
	protected void UpdateSummaryEditText(String strRes, String strValue)
	{
		EditTextPreference txtPref = (EditTextPreference)findPreference(strRes);
		if(txtPref != null)
		{
			UpdateSummaryEditText(txtPref, strValue);
		}
	}
	
	// Password fields show their value masked
	protected void UpdateSummaryEditText(EditTextPreference txtPref, String strValue)
	{
		// This is a bitwise test, so any input variation that includes the password bit is masked.
		// replaceAll turns each character into an asterisk, so "abc" shows as "***", hiding the
		// content but not its length.
		txtPref.setSummary((txtPref.getEditText().getInputType()&InputType.TYPE_TEXT_VARIATION_PASSWORD)!=0 ? strValue.replaceAll(".", "*") : strValue);
	}
	
	protected void UpdateSummaryList(ListPreference lstPref, String strValue)
	{
		lstPref.setSummary(strValue);
	}
	
	protected void UpdateSummaryRingtone(RingtonePreference rtPref, String strNewValue)
	{
		// An empty value, an unresolvable URI or a ringtone with no title all fall through to the
		// silent label.
		String strRingtoneSummary = "";
		if (!strNewValue.equals(""))
		{
			Ringtone ringtone = RingtoneManager.getRingtone(this, Uri.parse(strNewValue));
			if(ringtone!=null)
			{
				String strTitle = ringtone.getTitle(this);
				if((strTitle!=null) && (!strTitle.equals("")))
				{
					strRingtoneSummary = strTitle;
				}
			}
		}
		if(strRingtoneSummary.equals(""))
		{
			strRingtoneSummary = getString(R.string.SettingsSilentRingtone);
		}
		
		rtPref.setSummary(strRingtoneSummary);
	}
	/**
	 * end update group
	 */
	
	protected void ShowAlert( int nTitleRessourceId, int nMessageRessourceId)
	{
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		// A zero resource id means the dialog shows a title only.
		if (0 != nMessageRessourceId)
		{
			dialogBuilder.setMessage(getString(nMessageRessourceId));
		}
		dialogBuilder.setTitle(nTitleRessourceId);
		dialogBuilder.setCancelable(true);

		dialogBuilder.setNeutralButton(getString(R.string.GeneralDismissButtonLabel), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				dialog.cancel();
			}
		});
		dialogBuilder.create().show();
	}
	
	protected void ShowPortAlert( int nTitleRessourceId, int nMessageRessourceId, int nMinPort)
	{
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		if (0 != nMessageRessourceId)
		{
			// The message resource is formatted with nMinPort as its argument.
			dialogBuilder.setMessage(getString(nMessageRessourceId, nMinPort));
		}
		dialogBuilder.setTitle(nTitleRessourceId);
		dialogBuilder.setCancelable(true);

		dialogBuilder.setNeutralButton(getString(R.string.GeneralDismissButtonLabel), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				dialog.cancel();
			}
		});
		dialogBuilder.create().show();
	}
	
	/**
	 * Validates an integer field against an inclusive range [m_nMin, m_nMax] and shows an error
	 * dialog on failure. As an inner class, it uses the enclosing activity's helpers.
	 */
	public class CRangedEditTextPreferenceListener implements Preference.OnPreferenceChangeListener
	{
		protected int m_nMin;
		protected int m_nMax;
		protected int m_nResErrorMessage;
		
		public CRangedEditTextPreferenceListener(int nMin, int nMax, int nResErrorMessage)
		{
			m_nMin=nMin;
			m_nMax=nMax;
			m_nResErrorMessage=nResErrorMessage;
		}
		
		// Stores the value itself when in range, so the change is never applied automatically
		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue)
		{
			// Always returns false so the framework never stores the raw value. An in-range value
			// is written through SetPrefEditText, which also updates the summary. With the port
			// bounds, "8080" is stored, while "0" leaves the old value in place and shows the
			// alert with 1 substituted.
			int nNewValue =  CIntegerHelper.StringToInt((String)newValue);
			if((nNewValue >= m_nMin) && (nNewValue <= m_nMax))
			{
				SetPrefEditText(preference.getKey(), (String)newValue);
			}
			else
			{
				// Only the minimum is passed into the message, even when the value fails by
				// exceeding the maximum.
				ShowPortAlert(R.string.GeneralErrorTitle, m_nResErrorMessage, m_nMin);
			}
			
			return false;
		}
		
	}

	/**
	 * Inclusive bounds of the valid TCP/UDP port range used by CPortEditTextPreferenceListener.
	 */
	private static final int ms_nLOWPORTNUMBER = 1;
	private static final int ms_nHIGHPORTNUMBER = 65535;
	
	public class CPortEditTextPreferenceListener extends CRangedEditTextPreferenceListener
	{
		public CPortEditTextPreferenceListener()
		{
			// Binds the ranged check to the port range and the invalid-port message.
			super(ms_nLOWPORTNUMBER, ms_nHIGHPORTNUMBER, R.string.SettingsInvalidPortValue);
		}
	}
}
