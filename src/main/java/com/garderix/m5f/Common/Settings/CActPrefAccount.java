package com.garderix.m5f.Common.Settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Settings.Providers.CPreconfiguredSipProvider;
import com.garderix.m5f.Common.Utils.CDialogYesNo;
import com.garderix.m5f.Common.Utils.CTrace;

/**
 * Settings screen for a single SIP account. Which fields it shows and how it validates depend on
 * the CAccountContext chosen from the session's account mode.
 */
public class CActPrefAccount extends CActSettingsBase	
{
   /**
    * A port of 0 means no port was given.
    */
   private class CAddressAndPort
   {
      String   m_strAddress = null;
      int      m_nPort = 0;
   }

   
   public enum EAccountMode
   {
      eEDIT_EXISTING,
      eEDIT_EXISTING_RADIO,
      eCREATE_NEW,
      eCREATE_IPPBX,
      eCREATE_ITSP,
      eCREATE_ITSP_RADIO
   };

   
   /**
    * Per-mode behaviour of the screen: which fields are hidden, how fields are validated, the
    * subtitle, and where to go when leaving without saving. The default hooks do nothing.
    */
   private abstract class CAccountContext
   {
      public void SaveAdditionnalPreferencesToTempAccount()
      {
      }

      public void OnResume()
      {
      }
      
      public void OnPause()
      {
      }

      public String GetSubTitle()
      {
         String   strTitle = "";
         
         // An empty-created account has no meaningful name yet, so a generic new-account label is
         // shown.
         if (CSettingsSession.Instance().WasEmptyCreated())
         {
            strTitle = getString(R.string.SettingsNewAccountName);
         }
         else
         {
            CSFoneAccountSettings   account = CSettingsSession.Instance().GetAccountSettings();
            
            if (account != null)
            {
               strTitle = account.GetAccountName().CStr();
            }
         }
         
         return strTitle;
      }
      
      public boolean ValidateFields()
      {
         // Qualified super call reaches the base-class validation directly. Calling
         // ValidateFields() on the activity would dispatch back to m_accountCtx and recurse
         // forever.
         return CActPrefAccount.super.ValidateFields();
      }

      abstract public void ExitWithoutSaving();
      
      protected abstract void UpdateUiElements();
   }


   
   private class CNewAccountScreen extends CAccountContext
   {
      @Override
      public void ExitWithoutSaving()
      {
         GotoSettingsPage(ESettingsPage.eWIZARD);
      }
      
      @Override
      protected void UpdateUiElements()
      {
         HideImage();
         HideServerAddress();
         HideAdvancedAuthName();
         HideServerProxyAddress();
         HideFootnote();
      }
   }

   
   /**
    * Screen for an account built from a preconfigured provider. It hides fields the provider fixes
    * and shows the provider's icon.
    */
   private abstract class CNewPreconfiguredAccountScreen
   extends
      CAccountContext
   implements
      CSipProviderImageDatabase.IImageDownloadListener
   {
      @Override
      public String GetSubTitle()
      {
         // m_sipProvider is null between OnPause and the next OnResume.
         return (m_sipProvider != null) ? m_sipProvider.GetName() : "";
      }

      @Override
      public boolean ValidateFields()
      {
         return ValidateMinimalFields();
      }

      
      @Override
      protected void UpdateUiElements()
      {
         HideAdvancedSettings();
         
         //  Make the image respond to a touch to display the homepage
         ImageView   providerImageView = (ImageView)findViewById(R.id.ImageView_ProviderIcon);
         providerImageView.setOnClickListener(
            new View.OnClickListener()
            {
               public void onClick(View arg0)
               {
                  String   strUrl = m_sipProvider.GetHomePage();
                  
                  if (strUrl != null && strUrl.length() > 0)
                  {
                     final Uri   uri = Uri.parse(strUrl);
                     
                     // Only http and https homepages open a browser; any other scheme, or a URI
                     // without a scheme, is ignored.
                     if (   uri != null
                         && uri.getScheme() != null
                         && (  uri.getScheme().equalsIgnoreCase("http") || uri.getScheme().equalsIgnoreCase("https")  ))
                     {
                        new CDialogYesNo(
                              CActPrefAccount.this,
                              getString(R.string.NewPreConfAccountQuitTitle, getString(R.string.appApplicationName)),
                              getString(R.string.NewPreConfAccountQuitMsg),
                              R.string.GeneralYes,
                              R.string.GeneralCancel
                           )
                        {
                           @Override
                           protected void YesClicked()
                           {
                              Intent   intent = new Intent(Intent.ACTION_VIEW);
                              intent.setData(uri);
      
                              startActivity(intent);
                           }
                        };
                     }
                  }
               }
            }
          );
      }
      
      
      public void OnResume()
      {
         //  Retrieve the current provider from the settings session
         m_sipProvider = CSettingsSession.Instance().GetPreconfiguredSipProvider();
         
         if (m_sipProvider != null)
         {
            //  Add this screen as a listener for image downloads
            CSettingsSession.Instance().GetProviderManager().GetImageDatabase().AddListener(this);
            
            //  Set the title of the activity
            SetSubTitle(m_sipProvider.GetName());
            
            //  Display the image of the provider if there is one
            Bitmap   providerImage = CSettingsSession.Instance().GetProviderManager().GetImageDatabase().GetImage(m_sipProvider.GetIcon(), true);
            if (providerImage != null)
            {
               ToggleViewVisibility(R.id.ImageView_ProviderIcon, true);
   
               ImageView   providerImageView = (ImageView)findViewById(R.id.ImageView_ProviderIcon);
               providerImageView.setImageBitmap(providerImage);
            }
            else
            {
               HideImage();
            }
            
            //  The account title must be the name of the provider
            SetPrefEditText(R.string.keyCActPrefAccountTitle, m_sipProvider.GetName());
            
            //  Hide fields that are not changeable by the user :

            //  The Server field if the provider has no configurable registrar
            if (!m_sipProvider.HasConfigurableRegistrar())
            {
               HideServerAddress();
            }

            //  The Advanced Auth name if the provider has no configurable auth username
            if (!m_sipProvider.HasConfigurableAuthName())
            {
               HideAdvancedAuthName();
            }
            
            //  The ProxyServer field if the provider has no configurable proxy
            if (!m_sipProvider.HasConfigurableProxy())
            {
               HideServerProxyAddress();
            }
         }
         else
         {
            CTrace.L2(this, "onResume-Cannot find the SIP provider.");
         }
      }
      
      
      public void OnPause()
      {
         //  Remove this screen as a listener for image downloads
         CSettingsSession.Instance().GetProviderManager().GetImageDatabase().RemoveListener(this);

         //  Remove the provider that was given by the caller.
         m_sipProvider = null;
      }

      
      /**
       * Called when an image download finishes. The icon is fetched again because it may not have
       * been available during OnResume.
       */
      public void EventImageDownloadCompleted()
      {
         if (m_sipProvider != null)
         {
            Bitmap   providerIcon = CSettingsSession.Instance().GetProviderManager().GetImageDatabase().GetImage(m_sipProvider.GetIcon(), true);

            ImageView   providerImageView = (ImageView)findViewById(R.id.ImageView_ProviderIcon);
            providerImageView.setImageBitmap(providerIcon);
         }
      }      
   }

   
   private class CNewItspAccountScreen extends CNewPreconfiguredAccountScreen
   {
      @Override
      public void ExitWithoutSaving()
      {
         GotoSettingsPage(ESettingsPage.ePRECONF_ITSP_SELECTION);
      }
   }

   
   /**
    * Radio variant: only the username is validated, and the title is hidden as well as the
    * advanced settings.
    */
   private class CNewItspRadioAccountScreen extends CNewItspAccountScreen
   {
      @Override
      public boolean ValidateFields()
      {
         return ValidateRadioFields();
      }
      
      @Override
      protected void UpdateUiElements()
      {
         super.UpdateUiElements();
         HideAccountTitle();
      }
   }

   
   private class CNewIpPbxAccountScreen extends CNewPreconfiguredAccountScreen
   {
      @Override
      protected void UpdateUiElements()
      {
         super.UpdateUiElements();
         
         //  Change the footnote to display the right message for the IPPBX version
         TextView   txtFootnote = (TextView)findViewById(R.id.txtFootnote);
         txtFootnote.setText(R.string.NewSipAccountPreconfIpPbxFootnote);
      }
      
      @Override
      public void ExitWithoutSaving()
      {
         GotoSettingsPage(ESettingsPage.ePRECONF_IPPBX_SELECTION);
      }
   }

   
   /**
    * Reuses the new-account field hiding; only the exit target differs.
    */
   private class CExistingAccountScreen extends CNewAccountScreen
   {
      @Override
      public void ExitWithoutSaving()
      {
         GotoSettingsPage(ESettingsPage.eACCOUNTLIST);
      }
   }

   
   private class CExistingRadioAccountScreen extends CExistingAccountScreen
   {
      @Override
      public boolean ValidateFields()
      {
         return ValidateRadioFields();
      }
      
      /**
       * Does not call super. It repeats the new-account hides and also hides the title and
       * advanced settings.
       */
      @Override
      protected void UpdateUiElements()
      {
         HideImage();
         HideServerAddress();
         HideAdvancedAuthName();
         HideServerProxyAddress();
         HideAccountTitle();
         HideAdvancedSettings();
         HideFootnote();
      }
   }

   
   Preference.OnPreferenceChangeListener   m_titleListener =
      new Preference.OnPreferenceChangeListener()
      {
         public boolean onPreferenceChange(Preference preference, Object newValue)
         {
            SetSubTitle((String)newValue);
            SetPrefEditText(preference.getKey(), (String)newValue);
            // Returning false stops the framework from storing the value. The value is written
            // explicitly through SetPrefEditText instead, together with the subtitle update.
            return false;
         }
      };

      
   Preference.OnPreferenceClickListener   m_editServersListener =
      new Preference.OnPreferenceClickListener()
      {
         public boolean onPreferenceClick(Preference preference)
         {
            // The temp account must hold the edits before navigating, because the sub-page works
            // from the temp account, not from this screen's fields.
            SavePreferencesToTempAccount();
            GotoSettingsPage(ESettingsPage.eSERVERS);
            return true;
         }                     
      };

      
   Preference.OnPreferenceClickListener   m_editAdvancedListener =
      new Preference.OnPreferenceClickListener()
      {
         public boolean onPreferenceClick(Preference preference)
         {
            SavePreferencesToTempAccount();
            GotoSettingsPage(ESettingsPage.eADVANCED);
            return true;
         }                     
      };


   Preference.OnPreferenceClickListener   m_editPresenceAndXcapListener =
      new Preference.OnPreferenceClickListener()
      {
         public boolean onPreferenceClick(Preference preference)
         {
            SavePreferencesToTempAccount();
            GotoSettingsPage(ESettingsPage.ePRESENCE_AND_XCAP);
            return true;
         }                     
      };


   private CAccountContext    m_accountCtx = null;
   private CPreconfiguredSipProvider   m_sipProvider = null;

   /**
    * The context is created before the base post-create so m_accountCtx is non-null for any
    * override reached from there.
    */
   @Override
   public void OnPostCreate()
   {
      //  Create the current AccountContext
      SetMode();
      
      super.OnPostCreate();
   }
        
   /**
    * Order matters here. The screen is rebuilt first, then a fresh context is built from the
    * session mode and hides its fields. The base resume follows, and the context's OnResume runs
    * last so its provider-specific hides and title win.
    */
   @Override
   protected void onResume()
   {
      //  Make sure all elements are shown before the AccountContext hides some of them
      ShowAllUiElements();

      //  Create the AccountContext for the current mode
      SetMode();

      //  Set SubTitle
      SetSubTitle(GetSubTitle());

      m_accountCtx.UpdateUiElements();
      
      super.onResume();

      m_accountCtx.OnResume();
   }

   @Override
   public void onPause()
   {
      super.onPause();
      
      // The context's hook runs after the base pause, mirroring resume, where it runs after the
      // base resume.
      m_accountCtx.OnPause();
   }
   
   
   @Override
   public void onBackPressed()
   {
      // The current field values are copied into the temp account before the save dialog, so the
      // save path has them.
      SavePreferencesToTempAccount();

      new CActSettingsBase.CSaveDialog()
      {
         @Override
         protected void NavigateAfterSave()
         {
            ExitAfterSave();
         }
         
         @Override
         protected void NavigateWithoutSave()
         {
            m_accountCtx.ExitWithoutSaving();
            
            // Index -1 means the account has no place in the account list yet, so only the temp
            // account is discarded. Otherwise the session's account settings are removed and the
            // settings are persisted. The session is cleared in both cases.
            if (CSettingsSession.Instance().GetAccountIndex() == -1)
            {
               CSFoneClientManager.Instance().GetSettings().RemoveTempAccount();
            }
            else
            {
               CSFoneClientManager.Instance().GetSettings().RemoveAccount(CSettingsSession.Instance().GetAccountSettings());
               CSFoneClientManager.Instance().GetSettings().SaveSettings();
            }
            CSettingsSession.Instance().Clear();
         }
      };
   }
   
   
   @Override
   protected int GetContentViewRes()
   {
      return R.layout.cactprefaccount;
   }
   
   @Override
   protected int GetPreferencesXmlRes()
   {
      return R.xml.prefscreen_cactprefaccount;
   }
   
   @Override
   protected String GetSubTitle()
   {
      return m_accountCtx.GetSubTitle();
   }

   
   @Override
   public void LoadPreferencesFromTempAccount()
   {
      CSFoneAccountSettings   account = CSettingsSession.Instance().GetAccountSettings();
      
      //  Load all preferences in the account
      SetPrefEditText(R.string.keyCActPrefAccountTitle, account.GetAccountName().CStr());
      SetPrefEditText(R.string.keyCActPrefAccountUsername, account.GetUsername().CStr());
      SetPrefEditText(R.string.keyCActPrefAccountPassword, account.GetPassword().CStr());

      SetPrefEditText(R.string.keyCActPrefServersAddress, account.GetRegistrarAddress().CStr());
      SetPrefEditText(R.string.keyCActPrefAdvancedAuthName, account.GetAuthenticationUsername(false).CStr());

      //  The proxy address will only be displayed if the proxy is enabled
      if (account.IsProxyEnabled())
      {
         SetPrefEditText(R.string.keyCActPrefServersProxyAddress, account.GetProxyAddress().CStr());
      }
      else
      {
         SetPrefEditText(R.string.keyCActPrefServersProxyAddress, "");
      }
   }

   @Override
   /**
    * Save the preferences into the Temp Account
    */
   public void SavePreferencesToTempAccount()
   {
      CSFoneAccountSettings   account = CSettingsSession.Instance().GetAccountSettings();
      
      //  Put all values from the preferences in the account
      EditTextPreference   txtTitle = (EditTextPreference)findPreference(this.getString(R.string.keyCActPrefAccountTitle));
      // Title, server, auth name and proxy can be absent when the current context hid them, so
      // each is null-checked. Username and password are assumed always present.
      if (txtTitle != null)
      {
         account.SetAccountName(txtTitle.getText());
      }

      account.SetUsername(((EditTextPreference)findPreference(this.getString(R.string.keyCActPrefAccountUsername))).getText());

      account.SetPassword(((EditTextPreference)findPreference(this.getString(R.string.keyCActPrefAccountPassword))).getText());

      EditTextPreference   txtServer = (EditTextPreference)findPreference(this.getString(R.string.keyCActPrefServersAddress));
      if (txtServer != null)
      {
         //  Parse the value to take out the name and the port.
         CAddressAndPort   nameAddr = ParseServerPort(txtServer.getText());
         account.SetRegistrarAddress(nameAddr.m_strAddress);

         //  Change the port only if we have one to set
         if (nameAddr.m_nPort > 0)
         {
            account.SetRegistrarPort(nameAddr.m_nPort);
         }
      }

      EditTextPreference   txtAuthName = (EditTextPreference)findPreference(this.getString(R.string.keyCActPrefAdvancedAuthName));
      if (txtAuthName != null)
      {
         account.SetAuthenticationUsername(txtAuthName.getText());
      }

      EditTextPreference   txtProxyAddress = (EditTextPreference)findPreference(this.getString(R.string.keyCActPrefServersProxyAddress));
      if (txtProxyAddress != null)
      {
         //  Set the proxy only if the address is not empty.  Otherwise, disable the proxy.
         if (txtProxyAddress.getText() == null || txtProxyAddress.getText().equals(""))
         {
            account.EnableProxy(false);
         }
         else
         {
            account.EnableProxy(true);
            
            //  Parse the value to take out the name and the port.
            CAddressAndPort   nameAddr = ParseServerPort(txtProxyAddress.getText());
            account.SetProxyAddress(nameAddr.m_strAddress);

            //  Change the port only if we have one to set
            if (nameAddr.m_nPort > 0)
            {
               account.SetProxyPort(nameAddr.m_nPort);
            }
         }
      }
      
      // Runs after the common fields so a context can add or override values. The default does
      // nothing.
      m_accountCtx.SaveAdditionnalPreferencesToTempAccount();
   }

   
   @Override
   protected void OverrideDefaultOnPreferenceChangeListener()
   {
      findPreference(getString(R.string.keyCActPrefAccountTitle)).setOnPreferenceChangeListener(m_titleListener);

      //  Adds the click listeners for the Edit buttons for the Account
      findPreference(getString(R.string.keyCActPrefAccountServers)).setOnPreferenceClickListener(m_editServersListener);
      findPreference(getString(R.string.keyCActPrefAccountAdvanced)).setOnPreferenceClickListener(m_editAdvancedListener);
      findPreference(getString(R.string.keyCActPrefPresenceAndXCap)).setOnPreferenceClickListener(m_editPresenceAndXcapListener);
   }

   
   @Override
   protected boolean ValidateFields()
   {
      return m_accountCtx.ValidateFields();
   }

   
   //  This validation requires the following fields to be present:
   //    1.  The Account Title field
   //    2.  The Username field
   //    3.  The Server Address field if the registrar is configurable by the client
   protected boolean ValidateMinimalFields()
   {
      boolean   bValid = false;
      
      //  Verify all fields one by one
      //  Title Field
      String   strTitle = ((EditTextPreference)findPreference(this.getString(R.string.keyCActPrefAccountTitle))).getText();

      //  Username Field
      String   strUsername = ((EditTextPreference)findPreference(this.getString(R.string.keyCActPrefAccountUsername))).getText();

      //  Server Address field
      String   strServer = null;
      EditTextPreference   txtServerAddress = (EditTextPreference)findPreference(this.getString(R.string.keyCActPrefServersAddress));
      if (txtServerAddress != null)
      {
         strServer = txtServerAddress.getText();
      }

      //  Do not allow an empty account title or username
      if (   strTitle != null && strTitle.length() > 0
          && strUsername != null && strUsername.length() > 0
          && (strServer == null || strServer.length() > 0)  )
      {
         bValid = true;
      }
      else
      {
         //  Diplay an error message
         ShowAlert(R.string.NewPreConfAccountIncompleteTitle, R.string.NewPreConfAccountIncompleteMsg);
      }
      
      return bValid;
   }


   //  This validation requires the following fields to be present:
   //    1.  The Username field
   protected boolean ValidateRadioFields()
   {
      boolean   bValid = false;
      
      //  Username Field
      String   strUsername = ((EditTextPreference)findPreference(this.getString(R.string.keyCActPrefAccountUsername))).getText();

      //  Do not allow an empty username
      if (   strUsername != null && strUsername.length() > 0  )
      {
         // Only the username is required; the alert is shown with no message resource (0).
         bValid = true;
      }
      else
      {
         //  Diplay an error message
         ShowAlert(R.string.NewPreConfAccountIncompleteTitle, 0);
      }
      
      return bValid;
   }


   /**
    * Splits "host:port" at the first ':'. Examples: "pbx:5070" gives address "pbx" and port 5070.
    * "pbx" gives address "pbx" and port 0. "pbx:abc" gives address "pbx" and port 0, because the
    * address is assigned before parseInt throws. "::1" gives address "" and port 0. strInput must
    * not be null, since trim() would throw.
    */
   private CAddressAndPort ParseServerPort(String strInput)
   {
      CAddressAndPort   nameAddr = new CAddressAndPort();
      
      //  Trim the string to remove spaces
      String   strTrimmedInput = strInput.trim();
      
      //  Find the port separator
      int   nPortRange = strTrimmedInput.indexOf(':');

      //  If we have found ':'
      if (nPortRange != -1)
      {
         //  Split the string
         try
         {
            nameAddr.m_strAddress = strTrimmedInput.substring(0, nPortRange);
            // A negative or zero port is kept as parsed; callers apply a port only when it is
            // greater than 0.
            nameAddr.m_nPort = Integer.parseInt(strTrimmedInput.substring(nPortRange+1));
         }
         catch(Exception ex)
         {
            //  If the port cannot be parsed, keep the address and no port
         }
      }
      else
      {
         nameAddr.m_strAddress = strTrimmedInput;
      }
      
      return nameAddr;
   }


   private void HideAdvancedSettings()
   {
      HidePreference(R.string.keyCActPrefAccountServers);
      HidePreference(R.string.keyCActPrefAccountAdvanced);
      HidePreference(R.string.keyCActPrefPresenceAndXCap);
   }

   private void HideImage()
   {
      HideView(R.id.ImageView_ProviderIcon);
   }

   private void HideAccountTitle()
   {
      HidePreference(R.string.keyCActPrefAccountTitle);
   }

   private void HideFootnote()
   {
      HideView(R.id.txtFootnote);
   }
   

   private void HideServerAddress()
   {
      HidePreference(R.string.keyCActPrefServersAddress);
   }

   private void HideAdvancedAuthName()
   {
      HidePreference(R.string.keyCActPrefAdvancedAuthName);
   }
   
   private void HideServerProxyAddress()
   {
      HidePreference(R.string.keyCActPrefServersProxyAddress);
   }
   
   
   private void HideView(int nRes)
   {
      ToggleViewVisibility(nRes, false);
   }
   
   //  This methods makes sure all UI element are shown.  This forces the reconstruction
   //  of the preference screen
   private void ShowAllUiElements()
   {
      //  Remove the current preference screen.  This forces the re-creation of the preferences
      setPreferenceScreen(null);
      
      //  Rebuild the preferences default state
      InitializePreferences();
      
      //  Show the footnote and the provider icon
      ToggleViewVisibility(R.id.txtFootnote, true);
      ToggleViewVisibility(R.id.ImageView_ProviderIcon, true);
      
      CSFoneAccountSettings   account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
      
      //  Hide the "Presence and XCAP" button if Presence is disabled or not for the RCS edition
      if (   !CDefinesList.Instance().IsRcsEdition()
          || account == null
          || !account.IsPresenceEnabled())
      {
         HidePreference(R.string.keyCActPrefPresenceAndXCap);
      }
   }

   
   /**
    * The mode travels through the CSettingsSession singleton, not intent extras. SetMode reads it
    * back on every resume.
    */
   public static Intent GetIntentPrefAccount(Context ctx, EAccountMode eMode)
   {
      //  Set the mode into the session
      CSettingsSession.Instance().SetAccountMode(eMode);
      
      //  Create the intent itself
      return new Intent(ctx,CActPrefAccount.class);
   }
   

   private void SetMode()
   {
      // Every EAccountMode value has a case. A null mode from the session throws
      // NullPointerException from the switch.
      switch(CSettingsSession.Instance().GetAccountMode())
      {
         case eCREATE_IPPBX:
            m_accountCtx = new CNewIpPbxAccountScreen();
            break;

         case eCREATE_NEW:
            m_accountCtx = new CNewAccountScreen();
            break;
            
         case eCREATE_ITSP:
            m_accountCtx = new CNewItspAccountScreen();
            break;
            
         case eCREATE_ITSP_RADIO:
            m_accountCtx = new CNewItspRadioAccountScreen();
            break;
            
         case eEDIT_EXISTING:
            m_accountCtx = new CExistingAccountScreen();
            break;
            
         case eEDIT_EXISTING_RADIO:
            m_accountCtx = new CExistingRadioAccountScreen();
            break;
      }
   }
}
