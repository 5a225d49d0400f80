package com.garderix.m5f.Common.Settings;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;

import com.garderix.m5f.Common.CActWelcome;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.R;

/**
 * Entry page of the new account wizard: the user picks the IP PBX list, the SIP provider list, or
 * defines the account manually.
 */
public class CActNewAccountWizard extends CActSettingsBase
{
	/**
	 * Intent extra key. It is only put when true, and a missing extra reads as false.
	 */
	private static final String ms_strINTENT_EXTRA_TAGNAME_WELCOME_SESSION = "Welcome";


	Preference.OnPreferenceClickListener m_ipPbxListener =
		new Preference.OnPreferenceClickListener()
	{
		public boolean onPreferenceClick( Preference preference )
		{
			GotoSettingsPage(ESettingsPage.ePRECONF_IPPBX_SELECTION);
			// Returning true marks the click as handled.
			return true;
		}
	};


	Preference.OnPreferenceClickListener m_providerListener =
		new Preference.OnPreferenceClickListener()
	{
		public boolean onPreferenceClick( Preference preference )
		{
			GotoSettingsPage(ESettingsPage.ePRECONF_ITSP_SELECTION);
			return true;
		}
	};



	Preference.OnPreferenceClickListener m_defineManuallyListener =
		new Preference.OnPreferenceClickListener()
	{
		public boolean onPreferenceClick( Preference preference )
		{
			CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();

			// Unlike the preconfigured path, this account is not saved here. It is only enabled
			// when no account is active yet.
			CSFoneAccountSettings account = settings.AddTempAccount();
			// Set an empty name.
			account.SetAccountName("");

			// Enable the new account when there is no active account yet.
			if (CSFoneClientManager.Instance().GetSettings().GetActiveAccount() == null)
			{
				account.Enable(true, false);
			}

			// Update the settings session with the manually added account.
			CSettingsSession.Instance().StartNew(account, -1, true, true);

			GotoSettingsPage(ESettingsPage.eACCOUNT);

			return true;
		}
	};





	// \brief A post-create allows aggregated classes or views to be created.
	@Override
	public void OnPostCreate()
	{
		super.OnPostCreate();
		// The welcome flag is stored in the shared session so that back navigation on later
		// settings pages knows where to return.
		CSettingsSession.Instance().SetWelcome(getIntent().getBooleanExtra(ms_strINTENT_EXTRA_TAGNAME_WELCOME_SESSION, false));
	}


	@Override
	public void onBackPressed()
	{
		// From a welcome session, back returns to the welcome activity. Otherwise it returns to
		// the account list.
		if (CSettingsSession.Instance().IsWelcome())
		{
			// Open the welcome activity.
			startActivity(new Intent(this, CActWelcome.class));
			// Finishing keeps the wizard from staying on the back stack under the welcome
			// activity.
			finish();
		}
		else
		{
			// Return to the account list.
			GotoSettingsPage(ESettingsPage.eACCOUNTLIST);
		}
	}


	@Override
	protected int GetContentViewRes() {
		return R.layout.cactpref_standardlayout;
	}

	@Override
	protected int GetPreferencesXmlRes() {
		return R.xml.prefscreen_cactnewaccountwizard;
	}

	@Override
	protected String GetTitle() {
		return getString(R.string.NewSipAccountTitle);
	}

	@Override
	protected String GetSubTitle() {
		return null;
	}

	@Override
	protected boolean IsUserAccountPage() {
		return false;
	}

	@Override
	protected void LoadPreferencesFromTempAccount() {}

	@Override
	protected void SavePreferencesToTempAccount() {}

	@Override
	protected void OverrideDefaultOnPreferenceChangeListener()
	{
		Preference pref;

		// Each key must exist in prefscreen_cactnewaccountwizard. Otherwise findPreference returns
		// null and the next line fails.
		pref = findPreference(getString(R.string.keyCActWizardIpPbx));
		pref.setOnPreferenceClickListener(m_ipPbxListener);

		pref = findPreference(getString(R.string.keyCActWizardProvider));
		pref.setOnPreferenceClickListener(m_providerListener);

		pref = findPreference(getString(R.string.keyCActWizardDefineManually));
		pref.setOnPreferenceClickListener(m_defineManuallyListener);
	}




	/**
	 * Builds the intent that opens the new account wizard.
	 *
	 * @param bIsWelcomeSession If set to true, the wizard will "quit" to return to the welcome
	 * 			activity instead of going to the account list.
	 */
	public static Intent GetIntentWizard(Context ctx, boolean bIsWelcomeSession)
	{
		Intent intent = new Intent(ctx, CActNewAccountWizard.class);
		// With false, no extra is added, which the reader treats the same as an explicit false.
		if (bIsWelcomeSession)
		{
			intent.putExtra(ms_strINTENT_EXTRA_TAGNAME_WELCOME_SESSION, true);
		}

		return intent;
	}
}
