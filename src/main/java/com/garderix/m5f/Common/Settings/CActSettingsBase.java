/*
 * Base for the account settings preference screens: after creation it builds the title, subtitle
 * and Done button, then inflates the subclass's preference XML and attaches the default change
 * listener. Edits go through a temporary account held by CSettingsSession: onResume fills the
 * widgets from it, and onPause, Done and More write the widgets back into it. Done validates the
 * temporary account, commits it into the client settings, registers when the account is enabled
 * and then navigates. More and the purchase flow go through CSaveDialog, which asks whether to
 * keep or drop modified data. Page navigation turns an ESettingsPage into an intent from
 * CDefinesList and opens it in the More tab.
 */
package com.garderix.m5f.Common.Settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garderix.m5f.Common.ActBase.CActivityHelper;
import com.garderix.m5f.Common.ActBase.CActivityManager;
import com.garderix.m5f.Common.ActBase.CSfonePreferenceActivity;
import com.garderix.m5f.Common.CActMain;
import com.garderix.m5f.Common.CAppSfone;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CNotificationDialog;
import com.garderix.m5f.Common.CRegistration;
import com.garderix.m5f.Common.CSfoneAndroidSettings;
import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.EPanel;
import com.garderix.m5f.Common.InAppPurchase.CPurchaseFeature;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CVectorSCodecDescriptor;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CTrace;

/**
 * Subclasses supply the content view, the subtitle and the two hooks that copy values between the
 * preference widgets and the session's temporary account; the other overridable methods have
 * defaults here.
 */
public abstract class CActSettingsBase extends CSfonePreferenceActivity implements View.OnClickListener
{
	/**
	 * Settings pages reachable through GotoSettingsPage; GetSettingsPageIntent maps each value to
	 * the intent that opens it.
	 */
	public enum ESettingsPage
	{
		eSET_SETTINGS,
		eACCOUNTLIST,
		eACCOUNT,
		eACCOUNT_RADIO,
		eSERVERS,
		eADVANCED,
		eCODECSWIFI,
		eCODECS3G,
		eICE,
		eKEEPALIVE,
		eWIZARD,
		eACCOUNT_NEW_IPPBX,
		ePRECONF_IPPBX_SELECTION,
		eACCOUNT_NEW_ITSP,
		ePRECONF_ITSP_SELECTION,
		eACCOUNT_NEW_ITSP_RADIO,
		eHOLD_AND_RESUME,
		eBANDWIDTH_MODIFIER,
		eVIDEO_CODECS_LIST,
		eCALLS,
		eCALLS_FORWARD_LIST,
		eCALLS_FORWARD_LIST_ADD,
		eIMS_SERVICE_VIDEO_SHARING,
		eIMS_SERVICE_IMAGE_SHARING,
		eIMS_SERVICE_FILE_TRANSFER,
        eIMS_SERVICE_FILE_TRANSFER_ADVANCED,
		eIMS_SERVICE_IM,
        eIMS_SERVICE_IM_ADVANCED,
		eADHOC_CONFERENCE,
		ePRESENCE,
		ePRESENCE_AND_XCAP,
		ePRESENCE_AUTH_LIST,
		ePRESENCE_AND_XCAP_PRESENCE,
		eXCAP,
		eTEL_URI,
		eCAPABILITY_DISCOVERY,
		eLOCAL_BLACK_LIST_NUMBERS,
		eLOCAL_BLACK_LIST_NUMBER,
		eAPP_UPDATE_NOTIFICATION
	}
	
	// Inheritance overrides
    
    protected abstract int GetContentViewRes();
	
    /**
     * Default title for account pages; pages with another heading override it.
     */
    protected String GetTitle()
	{
		return getString(R.string.SettingsUserAccountSettings);
	}

	/**
	 * When this returns false, InitializeLayout hides the subtitle block and never touches the
	 * Done button.
	 */
	protected boolean IsUserAccountPage()
	{
		return true;
	}
	
	protected abstract String GetSubTitle();
	
	/**
	 * Consulted only on user account pages; returning false hides btnDone instead of wiring its
	 * click.
	 */
	protected boolean UseDoneButton()
	{
        return true;
	}
	
	/**
	 * Called last in InitializePreferences, after the default listener has been set on every
	 * preference, so listeners set here replace the defaults.
	 */
	protected void OverrideDefaultOnPreferenceChangeListener()
	{ }

	/**
	 * Returning 0 means no preference XML is inflated by InitializePreferences.
	 */
	protected int GetPreferencesXmlRes()
	{
		return 0;
	}
	
	// Life cycle
	@Override
	public void OnPostCreate()
	{
		// Layout and preferences are built once the base post-create step has run, and only once
		// per activity instance.
		super.OnPostCreate();
        InitializeLayout();
	}
	
	@Override
	protected void onResume()
	{
        // Widgets are filled from the temporary account before the base resume logic runs.
        LoadPreferencesFromTempAccount();
		super.onResume();
	}
	
	@Override
	protected void onPause()
	{
        // Write-back happens only while the session still holds account settings; otherwise there
        // is nothing to save into.
        if(CSettingsSession.Instance().GetAccountSettings() != null)
        {
            SavePreferencesToTempAccount();
        }

		super.onPause();
	}

	protected abstract void LoadPreferencesFromTempAccount();
	protected abstract void SavePreferencesToTempAccount();

	// Events (View.OnClickListener)
	public void onClick(View v)
	{
		// Widget values are copied into the temporary account first, so ValidateFields checks what
		// is on screen; if validation fails, an alert is shown and the page stays open with the
		// edits kept in the session.
		if (v.getId() == R.id.btnDone)
		{
			SavePreferencesToTempAccount();

			if (ValidateFields())
			{
				SaveAndApplySettings();
				ExitAfterSave();
			}
		}
	}
	
	public void OnMorePressed()
	{
        // Saving first lets the CSaveDialog constructor see the current IsModified state; the
        // constructor then either asks the user or navigates at once.
        SavePreferencesToTempAccount();
        new CSaveDialogMore();
	}
	
	protected void GoToMorePage()
	{
		// Navigation happens only when the activity is hosted by the main tab activity; otherwise
		// the call does nothing.
		if(IsParentMain())
		{
			((CActMain)getParent()).SetMoreTabContent(EPanel.eCOMMON_MORE);
		}	
	}
	
	protected void ExitAfterSave()
	{
		// Three exits: the welcome wizard finishes this activity, any other wizard goes to the
		// account list after optionally activating the new account, and a plain edit goes to the
		// account list; the session is cleared on all three paths.
		if(CSettingsSession.Instance().IsWizard())
		{
			if(CSettingsSession.Instance().IsWelcome())
			{
                CSfoneAndroidSettings.Instance().SetFirstAccountCreated(true);

				//we need to set the first created account to active and delete the first placeholder account we have initially created
                //when we have only 2 accounts
				if (CSFoneClientManager.Instance().GetSettings().GetAccountsCount() == 2 &&
                    CSFoneClientManager.Instance().GetSettings().GetAccountByIndex(0).IsEnabled())
				{
					// With exactly two accounts and index 0 enabled, index 1 is the newly created
					// account: it becomes active, the account at 0 is removed, and the result is
					// persisted.
					CActPrefAccountList.SwitchActiveAccount(1, true);
					CSFoneClientManager.Instance().GetSettings().RemoveAccount(CSFoneClientManager.Instance().GetSettings().GetAccountByIndex(0));
					CSFoneClientManager.Instance().GetSettings().SaveSettings();
				}

			    CSettingsSession.Instance().SetWelcome(false);
				CSysMgr.Instance().StepWelcomeCompleted();
				finish();
			}
			else
			{
                if(CDefinesList.Instance().GetGuiActivateNewAccountEnabled())
                {
                    // The newest account is the last one, so with 3 accounts index 2 is made
                    // active.
                    CActPrefAccountList.SwitchActiveAccount(CSFoneClientManager.Instance().GetSettings().GetAccountsCount() - 1, true);
                }

                GotoSettingsPage(ESettingsPage.eACCOUNTLIST);
			}
		}
		else
		{
            GotoSettingsPage(ESettingsPage.eACCOUNTLIST);
		}

        // Runs after the navigation or finish call has been issued, so the next settings page
        // starts with an empty session.
        CSettingsSession.Instance().Clear();
	}

    protected boolean SaveSettings()
    {
        // Index -1 marks a temporary account that has no slot in the client settings yet.
        int nIndex = CSettingsSession.Instance().GetAccountIndex();
        boolean saved = false;

        // Returns true only when the session holds an account and it was modified; unmodified
        // edits write nothing and skip registration.
        if(CSettingsSession.Instance().GetAccountSettings() != null && CSettingsSession.Instance().IsModified())
        {
            if (nIndex == -1)
            {
                // This account has never been saved.
                CSFoneClientManager.Instance().GetSettings().CommitTempAccount();
            }
            else
            {
                // Replaces the account in place: for index 2 the old account 2 is removed and the
                // temporary one is committed back at 2, keeping list order.
                CSFoneClientManager.Instance().GetSettings().RemoveAccount(CSFoneClientManager.Instance().GetSettings().GetAccountByIndex(nIndex));
                CSFoneClientManager.Instance().GetSettings().CommitTempAccountAt(nIndex);
            }

            // The active account is recomputed after the list has changed and before the settings
            // are persisted.
            CSFoneClientManager.Instance().GetSettings().UpdateActiveAccount();

            CTrace.L4(this, "SaveSettings()-Saving SWIG settings.");
            CSFoneClientManager.Instance().GetSettings().SaveSettings();
            saved = true;
        }

        return saved;
    }

    protected void SaveAndApplySettings()
    {
        // Short-circuit order matters: the enabled flag is read only after a successful save, and
        // registration runs only for enabled accounts.
        if(SaveSettings() && CSettingsSession.Instance().GetAccountSettings().IsEnabled())
        {
            CRegistration.Instance().Register();
        }
    }
	
		protected void SetTitle(String strTitle)
	{
        ((TextView)findViewById(R.id.txtTitle)).setText(strTitle);
    }
	
	protected void SetSubTitle(String strTitle)
    {
    	((TextView)findViewById(R.id.txtSubTitle)).setText(strTitle);
	}
	
	// Navigation
    private static Intent GetSettingsPageIntent(ESettingsPage ePage, Object option)
    {
        // A page with no case below leaves intent null, and that value is passed on as is to
        // NavigateMoreTabTo.
        Intent intent = null;

        switch (ePage)
        {
            case eSET_SETTINGS:
                intent = CDefinesList.Instance().GetIntentSettings();

                break;
            case eACCOUNTLIST:
                intent = CDefinesList.Instance().GetIntentPrefAccountList();

                break;
            case eACCOUNT:
                // In the wizard the account page opens in create mode; otherwise it edits the
                // existing account.
                intent = CDefinesList.Instance().GetIntentPrefAccount(CSettingsSession.Instance().IsWizard() ? CActPrefAccount.EAccountMode.eCREATE_NEW : CActPrefAccount.EAccountMode.eEDIT_EXISTING);

                break;
            case eACCOUNT_RADIO:
                intent = CDefinesList.Instance().GetIntentPrefAccount(CActPrefAccount.EAccountMode.eEDIT_EXISTING_RADIO);

                break;
            case eACCOUNT_NEW_IPPBX:
                intent = CDefinesList.Instance().GetIntentPrefAccount(CActPrefAccount.EAccountMode.eCREATE_IPPBX);

                break;
            case eACCOUNT_NEW_ITSP:
                intent = CDefinesList.Instance().GetIntentPrefAccount(CActPrefAccount.EAccountMode.eCREATE_ITSP);

                break;
            case eACCOUNT_NEW_ITSP_RADIO:
                intent = CDefinesList.Instance().GetIntentPrefAccount(CActPrefAccount.EAccountMode.eCREATE_ITSP_RADIO);

                break;
            case eSERVERS:
                intent = CDefinesList.Instance().GetIntentPrefServers();

                break;
            case eADVANCED:
                intent = CDefinesList.Instance().GetIntentPrefAdvanced();

                break;
            case eCODECSWIFI:
                intent = CDefinesList.Instance().GetIntentPrefCodecsWifi();

                break;
            case eCODECS3G:
                intent = CDefinesList.Instance().GetIntentPrefCodecs3G();

                break;
            case eKEEPALIVE:
                intent = CDefinesList.Instance().GetIntentPrefKeepAlive();

                break;
            case eWIZARD:
                // The wizard intent carries whether the welcome flow is running.
                intent = CDefinesList.Instance().GetIntentNewAccountWizard(CSettingsSession.Instance().IsWelcome());

                break;
            case ePRECONF_IPPBX_SELECTION:
                intent = CDefinesList.Instance().GetIntentPreconfIpPbxSelection();

                break;
            case ePRECONF_ITSP_SELECTION:
                intent = CDefinesList.Instance().GetIntentPreconfItspSelection();

                break;
            case eHOLD_AND_RESUME:
                intent = CDefinesList.Instance().GetIntentPrefHoldAndResume();

                break;
            case eBANDWIDTH_MODIFIER:
                intent = CDefinesList.Instance().GetIntentPrefBandwidthModifier();

                break;
            case eVIDEO_CODECS_LIST:
                intent = CDefinesList.Instance().GetIntentPrefVideo();

                break;
            case eCALLS:
                intent = CDefinesList.Instance().GetIntentPrefCalls();

                break;
            case eCALLS_FORWARD_LIST:
                intent = CDefinesList.Instance().GetIntentPrefForwardList();

                break;
            case eCALLS_FORWARD_LIST_ADD:
                intent = CDefinesList.Instance().GetIntentPrefForwardListAdd();

                break;
            case eIMS_SERVICE_VIDEO_SHARING:
                intent = CDefinesList.Instance().GetIntentPrefImsServiceVideoSharing();

                break;
            case eIMS_SERVICE_IMAGE_SHARING:
                intent = CDefinesList.Instance().GetIntentPrefImsServiceImageSharing();

                break;
            case eIMS_SERVICE_FILE_TRANSFER:
                intent = CDefinesList.Instance().GetIntentPrefImsServiceFileTransfer();

                break;
            case eIMS_SERVICE_FILE_TRANSFER_ADVANCED:
                intent = CDefinesList.Instance().GetIntentPrefAdvancedImsServiceFileTransfer();

                break;
            case eIMS_SERVICE_IM:
                intent = CDefinesList.Instance().GetIntentPrefImsServiceIM();

                break;
            case eIMS_SERVICE_IM_ADVANCED:
                intent = CDefinesList.Instance().GetIntentPrefAdvancedImsServiceIM();

                break;
            case eADHOC_CONFERENCE:
                intent = CDefinesList.Instance().GetIntentPrefAdHocConference();

                break;
            case ePRESENCE:
                intent = CDefinesList.Instance().GetIntentPrefPresence();

                break;
            case ePRESENCE_AND_XCAP:
                intent = CDefinesList.Instance().GetIntentPrefPresenceAndXcap();

                break;
            case ePRESENCE_AUTH_LIST:
                intent = CDefinesList.Instance().GetIntentPrefPresenceAuthList();

                break;
            case ePRESENCE_AND_XCAP_PRESENCE:
                intent = CDefinesList.Instance().GetIntentPrefPresenceAndXcapPresence();

                break;
            case eXCAP:
                intent = CDefinesList.Instance().GetIntentPrefXcap();

                break;
            case eTEL_URI:
                intent = CDefinesList.Instance().GetIntentPrefTelUri();

                break;
            case eCAPABILITY_DISCOVERY:
                intent = CDefinesList.Instance().GetIntentPrefCapabilityDiscovery();

                break;
            case eLOCAL_BLACK_LIST_NUMBERS:
                intent = CDefinesList.Instance().GetIntentPrefBlockedNumbers();

                break;
            case eLOCAL_BLACK_LIST_NUMBER:
                // Only this page uses the option argument; every other page ignores it.
                intent = CDefinesList.Instance().GetIntentPrefBlockedNumber(option);

                break;
            case eAPP_UPDATE_NOTIFICATION:
                intent = CDefinesList.Instance().GetIntentPrefAppUpdateNotification();

                break;
            default:
                break;
        }

        return intent;
    }

    protected void ShowDialogsAndGoToFeaturePurchasePage(final CPurchaseFeature eFeature)
    {
        // Does nothing unless store purchases are enabled; the dialog text is formatted with the
        // application name and the feature name.
        if (CDefinesList.Instance().GetGuiStorePurchaseEnabled())
        {
            CNotificationDialog.Instance().ShowNotification(16,
                    CNotificationDialog.EDialogType.eSTORE_PURCHASE,
                    CAppSfone.Instance().getString(R.string.InAppPurchaseUnlockTitle),
                    String.format(CAppSfone.Instance().getString(R.string.InAppPurchaseUnlockText),
                            CAppSfone.Instance().getString(R.string.appApplicationName),
                            eFeature.GetName()),
                    new CNotificationDialog.INotificationDialogResult()
                    {
                        @Override
                        public void EventNotificationDialogResult(CNotificationDialog.INotificationDialogResult.EResult eResult)
                        {
                            // Any result other than eUNLOCK leaves the page and the session
                            // unchanged.
                            if (eResult == CNotificationDialog.INotificationDialogResult.EResult.eUNLOCK)
                            {
                                SavePreferencesToTempAccount();
                                // This save dialog skips validation, so the account can be stored
                                // with incomplete fields before leaving for the store.
                                new CSaveDialog()
                                {
                                    @Override
                                    protected boolean ValidateFields()
                                    {
                                        return true;
                                    }

                                    @Override
                                    protected void NavigateAfterSave()
                                    {
                                        // In the welcome flow ExitAfterSave finishes the activity
                                        // and clears the session before the purchase page is
                                        // opened.
                                        if(CSettingsSession.Instance().IsWelcome())
                                            ExitAfterSave();
                                        GoToFeaturePurchasePage(eFeature);
                                    }
                                };
                            }
                        }
                    },
                    CSettingsSession.Instance().IsWelcome() ? null : CAppSfone.Instance().getString(R.string.InAppPurchaseBuyNowButtonLabel));
        }
    }

	/**
	 * Static form for callers that are not settings pages; it never passes an option.
	 */
	public static void GotoSettingsPage(Activity act, ESettingsPage ePage)
	{
		CActivityHelper.NavigateMoreTabTo(act, GetSettingsPageIntent(ePage, null));
	}

	protected void GotoSettingsPage(ESettingsPage ePage)
	{
        GotoSettingsPage(ePage, null);
    }

    protected void GotoSettingsPage(ESettingsPage ePage, Object option)
    {
        CActivityHelper.NavigateMoreTabTo(this, GetSettingsPageIntent(ePage, option));
    }

	public void GoToAboutPage()
	{
        CActivityHelper.NavigateMoreTabTo(this, CDefinesList.Instance().GetIntentAbout(), false);
	}
		
	// Validation
	protected boolean ValidateFields()
	{
		// Checks run in a fixed order and only the first failure shows an alert; for example SIP
		// ports 5070 to 5060 fail on the SIP range before the RTP range is checked, while equal
		// start and end values pass.
		boolean bAllFieldsValid = false;
		CSFoneAccountSettings account = CSettingsSession.Instance().GetAccountSettings();

        if(account != null)
        {
            CVectorSCodecDescriptor vecActiveWifiCodec = new CVectorSCodecDescriptor();
            CVectorSCodecDescriptor vecInactiveWifiCodec = new CVectorSCodecDescriptor();
            CVectorSCodecDescriptor vecActiveGprsCodec = new CVectorSCodecDescriptor();
            CVectorSCodecDescriptor vecInactiveGprsCodec = new CVectorSCodecDescriptor();

            // One-element arrays act as output parameters for the native getters.
            int[] nStartLocalSipPort = {0};
            int[] nEndLocalSipPort = {0};

            int[] nStartRtpPort = {0};
            int[] nEndRtpPort = {0};

            account.GetLocalSipPortRange(nStartLocalSipPort, nEndLocalSipPort);
            account.GetRtpPorts(nStartRtpPort, nEndRtpPort);
            account.GetCodecs(CSFoneAccountSettings.ECodecGroup.eCG_WIFI, vecActiveWifiCodec, vecInactiveWifiCodec);
            account.GetCodecs(CSFoneAccountSettings.ECodecGroup.eCG_PACKET_DATA, vecActiveGprsCodec, vecInactiveGprsCodec);

            if(nEndLocalSipPort[0] < nStartLocalSipPort[0])
            {
                ShowAlert(R.string.SettingsLocalSipPortError, R.string.SettingsLocalSipPortEndLessThanStart);
            }
            else if(nEndRtpPort[0] < nStartRtpPort[0])
            {
                ShowAlert(R.string.SettingsRtpPortError, R.string.SettingsRtpPortEndLessThanStart);
            }
            else if(AllCodecsDisabled(vecActiveWifiCodec) || AllCodecsDisabled(vecActiveGprsCodec))
            {
                ShowAlert(R.string.SettingsMissingInfo, R.string.SettingsMissingCodecsText);
            }
            else if(account.GetUsername().IsEmpty() || account.GetRegistrarAddress().IsEmpty() || (account.IsProxyEnabled() && account.GetProxyAddress().IsEmpty()))
            {
                ShowAlert(R.string.SettingsMissingInfo, R.string.SettingsMissingInfoText);
            }
            else
            {
                bAllFieldsValid = true;
            }

            if (account.GetAccountName().IsEmpty())
            {
                String strTitle = account.GetUsername() + "@" + account.GetRegistrarAddress();
                account.SetAccountName(strTitle);
            }
        }

        return bAllFieldsValid;
    }

	/**
	 * Returns true for an empty vector as well as for one whose codecs are all disabled.
	 */
	private boolean AllCodecsDisabled(CVectorSCodecDescriptor vecCodecs)
    {
        for(int i = 0; i < vecCodecs.GetSize(); ++i)
        {
            if(vecCodecs.GetAt(i).getEnabled())
                return false;
        }

        return true;
    }

	// Helpers
	protected abstract class CSaveDialog implements DialogInterface.OnClickListener
	{
        protected void NavigateWithoutSave()
		{
			// Discards the session's temporary account before navigating.
			CSettingsSession.Instance().DeleteAccount();
            NavigateAfterSave();
		}

        protected abstract void NavigateAfterSave();
        
		protected void SaveAndNavigate()
		{
			// On failure the alert from validation is shown, nothing navigates and the session is
			// kept so the user can correct it.
			if(ValidateFields())
			{
                SaveAndApplySettings();
				NavigateAfterSave();
                CSettingsSession.Instance().Clear();
            }
		}

        protected void DoNotSaveButNavigate()
        {
            NavigateWithoutSave();
            CSettingsSession.Instance().Clear();
        }
		
		/**
		 * Constructing the object starts the flow: modified data opens a keep-or-drop dialog,
		 * unmodified data is discarded and navigation happens immediately without clearing the
		 * session.
		 */
		public CSaveDialog()
		{
			if(CSettingsSession.Instance().IsModified())
		    {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(CActSettingsBase.this);
                dialogBuilder.setMessage(getString(R.string.SettingsModifiedData));
                // Cancelling with back dismisses the dialog without calling onClick, so the user
                // stays on the page.
                dialogBuilder.setCancelable(true);
                dialogBuilder.setPositiveButton(getString(R.string.SettingsSaveChanges), this);
                dialogBuilder.setNegativeButton(getString(R.string.SettingsLoseChanges), this);
                dialogBuilder.create().show();
            }
            else
            {
                NavigateWithoutSave();
            }
		}
	 	
		public void onClick (DialogInterface dialog, int nWhich)
	    {
	    	// Every button other than the positive one drops the changes.
	    	if(nWhich == DialogInterface.BUTTON_POSITIVE)
	    	{
	    		SaveAndNavigate();
	    	}
	    	else
	    	{
                DoNotSaveButNavigate();
	    	}
	    }
		
		/**
		 * Routes through an overridable method so an anonymous subclass can change validation for
		 * one save, as the purchase flow does, without changing the activity's own checks.
		 */
		protected boolean ValidateFields()
		{
			return CActSettingsBase.this.ValidateFields(); 
		}
	}
	
	/**
	 * Save dialog used by the More button: after saving or discarding it returns to the More
	 * panel.
	 */
	protected class CSaveDialogMore extends CSaveDialog
	{
        protected CSaveDialogMore()
        {
        }

        @Override
        protected void NavigateAfterSave()
        {
            GoToMorePage();
        }
    }

	/**
	 * While the feature is locked the change is rejected, so the checkbox keeps its old value, and
	 * the purchase dialog is shown; otherwise the summary follows the new value and the change is
	 * accepted.
	 */
	protected abstract class COnPreferenceChangeListenerUnlockableFeatureCheckbox implements Preference.OnPreferenceChangeListener
    {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue)
        {
            boolean bValid = true;

            if (IsLocked())
            {
                bValid = false;
                ShowDialogsAndGoToFeaturePurchasePage(GetFeature());
            }
            else
            {
                UpdateSummaryCheckBox((CheckBoxPreference) preference, (Boolean) newValue);
            }

            return bValid;
        }

        abstract CPurchaseFeature GetFeature();

        abstract boolean IsLocked();
    }

    private void GoToFeaturePurchasePage(CPurchaseFeature eFeature)
    {
        // Navigation happens only while CActivityManager reports an active activity, though the
        // intent is started from this activity.
        Activity activity = CActivityManager.Instance().GetActive();

        if(activity != null)
        {
            CActivityHelper.NavigateMoreTabTo(this, CDefinesList.Instance().GetIntentStorePurchaseFeature(eFeature));
        }
    }

	// Initializers
    protected void InitializeLayout()
	{
        // The content view must be set first, because every later findViewById here looks inside
        // it.
        setContentView(GetContentViewRes());
		SetTitle(GetTitle());

		if(IsUserAccountPage())
		{
			SetSubTitle(GetSubTitle());

            if (UseDoneButton())
            {
                Button btn = (Button)findViewById(R.id.btnDone);
                btn.setOnClickListener(this);
            }
            else
            {
                Button btn = (Button)findViewById(R.id.btnDone);
                btn.setVisibility(View.GONE);
            }
        }
        else
        {
            findViewById(R.id.tplSubTitle).setVisibility(View.GONE);
        }

		InitializePreferences();
	}

    protected void InitializePreferences()
    {
        // A resource id of 0 skips inflation; the screen may then be null, which the next check
        // handles.
        int nRes = GetPreferencesXmlRes();

        if(nRes != 0)
        {
            addPreferencesFromResource(nRes);
        }

        if(getPreferenceScreen() != null)
        {
            SetDefaultOnPreferenceChangeListener(getPreferenceScreen());
        }

        // Subclass listeners are applied after the defaults so they take precedence.
        OverrideDefaultOnPreferenceChangeListener();
    }
	
	protected void HidePreference(int nKey)
	{
		// Removes only a direct child of the preference screen; a preference inside a category
		// needs HidePreferenceFromCategory.
		Preference pref = findPreference(getString(nKey));
		if (pref != null)
		{
			getPreferenceScreen().removePreference(pref);
		}
	}
		
	protected void HidePreferenceFromCategory(int nCategoryKey, int nPrefKey)
	{
		// Both the preference and its category must be found; a missing key leaves everything as
		// is.
		Preference pref = findPreference(getString(nPrefKey));
		if (pref != null)
		{
			PreferenceCategory prefCat = (PreferenceCategory)findPreference(getString(nCategoryKey)); 
			if (prefCat != null)
				prefCat.removePreference(pref);
		}
	}
	
	protected void ToggleViewVisibility(int nRes, boolean bShow)
	{
		View v = findViewById(nRes);
		if (v != null)
		{
			// GONE rather than INVISIBLE, so a hidden view takes no layout space; an unknown id is
			// ignored.
			v.setVisibility(bShow ? View.VISIBLE : View.GONE);
		}
	}
}
