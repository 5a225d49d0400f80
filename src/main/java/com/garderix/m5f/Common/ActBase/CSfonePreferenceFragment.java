/*
 * A preference-screen fragment base that reports each lifecycle step to the CActivityManager
 * singleton and keeps every preference's summary text in step with its value. A subclass passes a
 * root preference to SetDefaultOnPreferenceChangeListener, after which every user edit reaches
 * onPreferenceChange, which refreshes the summary by preference type and lets the change be
 * stored. The Set... helpers look a preference up by its resource-string key, set the value in
 * code and refresh the summary themselves, because setting a value in code does not call the
 * change listener. Ranged listeners check numeric text against bounds and store accepted values
 * themselves. Enums are matched to list values by position, so constant i pairs with entry i of a
 * string-array resource.
 */
package com.garderix.m5f.Common.ActBase;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;
import android.preference.RingtonePreference;
import android.text.InputType;

import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CIntegerHelper;

public class CSfonePreferenceFragment extends PreferenceFragment implements CActivityHelper.IActivityHelperManager, Preference.OnPreferenceChangeListener {
    /**
     * Helper that handles the parts shared by all activities; onDestroy calls its OnPreDestroy and
     * OnNewIntent forwards to it.
     */
    private CActivityHelper  m_activityHelper = new CActivityHelper(getActivity(),this);

    // Activity events
    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Each event is reported after the base fragment has handled it, except destroy, which is
        // reported before.
        CActivityManager.Instance().Event(this.getActivity(), CActivityManager.EEvent.eCREATE);
    }

    @Override public void onStart()
    {
        super.onStart();
        CActivityManager.Instance().Event(this.getActivity(), CActivityManager.EEvent.eSTART);
    }

    @Override public void onResume()
    {
        super.onResume();
        CActivityManager.Instance().Event(this.getActivity(), CActivityManager.EEvent.eRESUME);
    }

    @Override public void onPause()
    {
        super.onPause();
        CActivityManager.Instance().Event(this.getActivity(), CActivityManager.EEvent.ePAUSE);
    }

    @Override public void onStop()
    {
        super.onStop();
        CActivityManager.Instance().Event(this.getActivity(), CActivityManager.EEvent.eSTOP);
    }

    /**
     * Final, so the destroy report and helper teardown always run before the base fragment is
     * destroyed.
     */
    @Override final public void onDestroy()
    {
        CActivityManager.Instance().Event(this.getActivity(), CActivityManager.EEvent.eDESTROY);
        m_activityHelper.OnPreDestroy(); // Common part to all Activities

        super.onDestroy();
    }

    // No instance state is saved
    @Override public void onSaveInstanceState(Bundle outState) {
        // The base class is not called either, so none of the fragment's own state is written to
        // outState.
        ; // Empty body
    }

    // Notification from activity helper
    public boolean  CanHandleLaunch() {
        // Returns false here; a subclass can override it to report a different answer to the
        // helper.
        return false;
    }

    @Override public void OnPostCreate() {
        ; // Do nothing by default
    }

    @Override public void OnPreDestroy() {
        ; // Do nothing by default
    }

    @Override public void OnNewIntent(Intent intent) {
        m_activityHelper.OnNewIntent(intent);
    }

    /**
     * A non-static inner class, so it can call ShowPortAlert and SetPrefEditText on the enclosing
     * fragment.
     */
    public class CRangedEditTextPreferenceListener implements Preference.OnPreferenceChangeListener
    {
        protected  int  m_nMin;
        protected  int  m_nMax;
        protected  int  m_nResErrorMessage;

        public CRangedEditTextPreferenceListener(int nMin, int nMax, int nResErrorMessage)
        {
            m_nMin = nMin;
            m_nMax = nMax;

            m_nResErrorMessage = nResErrorMessage;
        }

        // Stores the value itself when in range, so the change is never applied automatically
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue)
        {
            // The text is converted to an int and checked against inclusive bounds. For example,
            // with the port listener "70000" is above 65535 and shows the alert, while "5060" is
            // stored.
            int nNewValue = CIntegerHelper.StringToInt((String)newValue);

            if ((nNewValue < m_nMin) || (nNewValue > m_nMax))
            {
                // The error message string is formatted with the lower bound as its argument.
                ShowPortAlert(R.string.GeneralErrorTitle, m_nResErrorMessage, m_nMin);
            }
            else
            {
                // Goes through setText, which stores the value, and then refreshes the summary,
                // since the fragment's own listener is not called on this path.
                SetPrefEditText(preference.getKey(), (String)newValue);
            }

            return false;
        }
    }

    public class CPortEditTextPreferenceListener extends CRangedEditTextPreferenceListener
    {
        /**
         * Valid TCP/UDP port range, inclusive at both ends.
         */
        private static final int  ms_nLOWPORTNUMBER   = 1;
        private static final int  ms_nHIGHPORTNUMBER  = 65535;

        public CPortEditTextPreferenceListener()
        {
            super(ms_nLOWPORTNUMBER, ms_nHIGHPORTNUMBER, R.string.SettingsInvalidPortValue);
        }
    }

    /**
     * Refreshes the summary to match the new value by preference type; any other type passes
     * through with its summary unchanged. Returning true lets the framework store the value.
     */
    public boolean onPreferenceChange(Preference pref, Object newValue)
    {
        if (pref instanceof EditTextPreference)
        {
            UpdateSummaryEditText((EditTextPreference)pref, (String)newValue);
        }
        else if (pref instanceof ListPreference)
        {
            UpdateSummaryList((ListPreference)pref, (String)newValue);
        }
        else if (pref instanceof CheckBoxPreference)
        {
            // Checkbox changes deliver a Boolean, which is unboxed for the summary.
            UpdateSummaryCheckBox((CheckBoxPreference)pref, (Boolean)newValue);
        }
        else if (pref instanceof RingtonePreference)
        {
            UpdateSummaryRingtone((RingtonePreference)pref, (String)newValue);
        }

        return true;
    }

    // Registers this fragment as change listener on the preference and all its children
    protected void SetDefaultOnPreferenceChangeListener(Preference pref)
    {
        // Groups such as screens and categories get the listener too, then the walk goes
        // depth-first into their children.
        pref.setOnPreferenceChangeListener(this);

        if (pref instanceof PreferenceGroup)
        {
            PreferenceGroup prefGroup = (PreferenceGroup)pref;

            for (int nChildIndex = 0; nChildIndex < prefGroup.getPreferenceCount(); nChildIndex++)
            {
                SetDefaultOnPreferenceChangeListener(prefGroup.getPreference(nChildIndex));
            }
        }
    }

    protected void EnablePreference(int nRes, boolean bEnable)
    {
        Preference pref = findPreference(getString(nRes));
        if (pref != null)
        {
            pref.setEnabled(bEnable);
        }
    }


    /**
     * Finds the index of the list's current value in the string array and returns the enum
     * constant with the same ordinal. For example, if the value equals the array's second entry,
     * the second constant is returned. If there is no match within the shorter of the two arrays,
     * the default is returned.
     */
    protected <E extends Enum<E>> E GetPrefListEnum(int nResPref, int nArrayStringRes, E eDefaultValue)
    {
        E eRes = eDefaultValue;

        ListPreference lp = (ListPreference) findPreference(getString(nResPref));

        String[] astrValues = getResources().getStringArray(nArrayStringRes);
        // getDeclaringClass yields the enum type even when the default constant has its own class
        // body, where getClass would not.
        E[] aeValues = eDefaultValue.getDeclaringClass().getEnumConstants();

        for (int nIndex = 0; nIndex < astrValues.length && nIndex < aeValues.length; nIndex++)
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
        SetPrefCheckBox(getString(nRes), bValue);
    }

    protected void SetPrefCheckBox(String strRes, boolean bValue)
    {
        CheckBoxPreference cb = (CheckBoxPreference) findPreference(strRes);
        if (cb != null)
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
        EditTextPreference txtPref = (EditTextPreference) findPreference(strRes);
        if (txtPref != null)
        {
            txtPref.setText(strValue);
            UpdateSummaryEditText(txtPref, strValue);
        }
    }

    protected void SetPrefList(int nResPref, int nResValue)
    {
        SetPrefList(nResPref, getString(nResValue));
    }

    protected <E extends Enum<E>> void SetPrefList(int nResPref, int nArrayStringRes, E eValue)
    {
        String[] astrValues = getResources().getStringArray(nArrayStringRes);

        // If an ordinal has no matching array entry, the list is left unchanged.
        if (eValue.ordinal() < astrValues.length)
        {
            SetPrefList(nResPref, astrValues[eValue.ordinal()]);
        }
    }

    protected void SetPrefList(int nResPref, String strValue)
    {
        ListPreference lp = (ListPreference) findPreference(getString(nResPref));
        if (lp != null)
        {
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
        if (pref != null)
        {
            // Sets only the enabled or disabled text; the preference's stored value is not
            // changed.
            pref.setSummary(bValue ? R.string.SettingsEnabled : R.string.GeneralDisabled);
        }
    }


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
        EditTextPreference txtPref = (EditTextPreference) findPreference(strRes);
        if (txtPref != null)
        {
            UpdateSummaryEditText(txtPref, strValue);
        }
    }

    // Password fields show their value masked
    protected void UpdateSummaryEditText(EditTextPreference txtPref, String strValue)
    {
        // When the input type has the password variation bit set, every character except line
        // breaks is replaced with '*'. For example, "abc" is shown as "***".
        strValue = ((txtPref.getEditText().getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0) ? strValue.replaceAll(".", "*") : strValue;
        txtPref.setSummary(strValue);
    }

    protected void UpdateSummaryList(ListPreference lstPref, String strValue)
    {
        lstPref.setSummary(strValue);
    }

    protected void UpdateSummaryRingtone(RingtonePreference rtPref, String strNewValue)
    {
        // An empty value means no ringtone was chosen.
        String strRingtoneSummary = "";

        if (!strNewValue.equals(""))
        {
            Ringtone ringtone = RingtoneManager.getRingtone(getActivity(), Uri.parse(strNewValue));

            if (ringtone != null)
            {
                String strTitle = ringtone.getTitle(getActivity());

                if (strTitle != null && !strTitle.equals(""))
                {
                    strRingtoneSummary = strTitle;
                }
            }
        }

        // The silent label is also used when the ringtone cannot be resolved or has no title.
        if (strRingtoneSummary.equals(""))
        {
            strRingtoneSummary = getString(R.string.SettingsSilentRingtone);
        }

        rtPref.setSummary(strRingtoneSummary);
    }

    protected void ShowAlert(int nTitleRessourceId, int nMessageRessourceId)
    {
        // A message resource id of 0 gives a dialog with a title only. Both the back key and the
        // single dismiss button close the dialog.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

        if (nMessageRessourceId != 0)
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
                                      }
        );

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    protected void ShowPortAlert(int nTitleRessourceId, int nMessageRessourceId, int nMinPort)
    {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

        if (nMessageRessourceId != 0)
        {
            // Same dialog as ShowAlert, except that the message string is formatted with nMinPort
            // as its argument.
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
                                      }
        );

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }
}
