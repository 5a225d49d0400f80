/*
 * Tracks the device's telephony call state and, when enabled, shows an overlay with the matched
 * contact for an incoming GSM call. The factory supplies the object returned by Instance and must
 * call FactoryInitialize before other methods, because that call sets the context, the
 * TelephonyManager and the PhoneStateListener helper. The helper is registered with telephony only
 * while the listener list is non-empty, and it passes each state change to every listener.
 * ResetPhoneLookupService starts or stops a CPhoneNumberLookup, itself such a listener, according
 * to IsGsmCallCallerIdEnabled. On ringing, the lookup resolves the number from network contacts or
 * through an asynchronous directory lookup, adds an overlay view through WindowManager, and
 * removes that view once the phone stops ringing.
 */
package com.garderix.m5f.Common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.garderix.m5f.Common.Contacts.CContactsAdapterManager;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Contacts.CDatabaseNetworkContacts;
import com.garderix.m5f.Common.Contacts.CDirectorySearchContactManager;
import com.garderix.m5f.Common.Contacts.CPhoneNumber;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

public class CGsmCallManager implements CFactory.IFactoryInitialization
{
  //Interface
  public interface IGsmCallListener
  {
    /**
     * nState is a TelephonyManager CALL_STATE_* value, and strIncomingNumber is passed on exactly
     * as the PhoneStateListener reported it.
     */
    public void EventGsmCallChanged(CGsmCallManager manager, int nState, String strIncomingNumber);
  }

  //Attributes
  private Context m_context = null;
  private TelephonyManager m_telephonyManager = null;
  /**
   * Its size drives telephony registration: AddListener registers on the first entry and
   * RemoveListener unregisters after the last one is removed.
   */
  private ArrayList<IGsmCallListener> m_lstListener = new ArrayList<IGsmCallListener>();
  private CPhoneStateListenerHelper m_phoneStateListenerHelper = null;
  /**
   * Non-null only while caller-id lookup runs; ResetPhoneLookupService creates it and sets it back
   * to null.
   */
  private CPhoneNumberLookup m_phoneNumberLookup = null;

  //Static ---------------------------------------------------------------------------------------------------------
  public static CGsmCallManager Instance()
  {
    return (CGsmCallManager) CFactory.Get(CFactory.EClass.eGSM_CALL_MANAGER);
  }

  //GSM call -------------------------------------------------------------------------------------------------------
  public void AddListener(IGsmCallListener listener)
  {
    m_lstListener.add(listener);
    // Registration happens only when the size goes from 0 to 1. The list allows duplicates, so a
    // listener added twice is stored twice and notified twice.
    if (m_lstListener.size() == 1)
    {
      m_telephonyManager.listen(m_phoneStateListenerHelper, PhoneStateListener.LISTEN_CALL_STATE);
    }
  }

  public void RemoveListener(IGsmCallListener listener)
  {
    m_lstListener.remove(listener);
    // Removing one copy of a listener added twice leaves the other in place, so telephony stays
    // registered.
    if (m_lstListener.size() == 0)
    {
      m_telephonyManager.listen(m_phoneStateListenerHelper, PhoneStateListener.LISTEN_NONE);
    }
  }

  public boolean IsGsmCallPresent()
  {
    return (m_telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE);
  }

  //Phone number lookup --------------------------------------------------------------------------------------------
  public void ResetPhoneLookupService()
  {
    // Calling this again with an unchanged setting neither restarts the lookup nor adds it to the
    // listener list a second time.
    if (IsGsmCallCallerIdEnabled() == true)
    {
      if (m_phoneNumberLookup == null)
      {
        m_phoneNumberLookup = new CPhoneNumberLookup();
        m_phoneNumberLookup.Start();
      }
    }
    else
    {
      if (m_phoneNumberLookup != null)
      {
        m_phoneNumberLookup.Stop();
        m_phoneNumberLookup = null;
      }
    }
  }

  public boolean IsGsmCallCallerIdAvailable()
  {
    boolean bRes = false;
    CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();

    // With no active account the result stays false.
    if (account != null)
    {
      // Large screens never qualify. Small screens need presence or directory search lookup over
      // SIP, plus SYSTEM_ALERT_WINDOW granted to the caller or to this app.
      if (!CDefinesList.Instance().IsScreenLarge())
      {
        //Requires presence or directory search lookup
        if ((!account.IsPresenceEnabled()) && (!account.IsBceDirectorySearchLookupSipEnabled()))
        {
          //Not necessary to go further
          bRes = false;
        }
        else if (m_context.checkCallingOrSelfPermission(android.Manifest.permission.SYSTEM_ALERT_WINDOW) == PackageManager.PERMISSION_GRANTED)
        {
          bRes = true;
        }
        else
        {
          bRes = false;
        }
      }
      else
      {
        //Not compatible with large screens
        bRes = false;
      }
    }

    return bRes;
  }

  public boolean IsGsmCallCallerIdEnabled()
  {
    boolean bRes = false;

    if (IsGsmCallCallerIdAvailable() == true)
    {
      CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
      CSFoneAccountSettings account = settings.GetActiveAccount();
      if (account != null)
      {
        // If the user may not choose, or chose the default, the account's default decides;
        // otherwise an explicit ENABLED gives true and any other value gives false. For example,
        // with user choice allowed and the setting ENABLED, the result is true even when the
        // account default is false.
        if (!account.IsUserSelectGsmCallCallerIdLookupEnabled() || (settings.GetGsmCallCallerIdLookupEnabled() == CSFoneSettings.EGsmCallCallerIdLookup.eGSM_CALL_CALLER_ID_LOOKUP_DEFAULT))
        {
          bRes = account.GetGsmCallCallerIdLookupEnabledDefault();
        }
        else if (settings.GetGsmCallCallerIdLookupEnabled() == CSFoneSettings.EGsmCallCallerIdLookup.eGSM_CALL_CALLER_ID_LOOKUP_ENABLED)
        {
          bRes = true;
        }
        else
        {
          bRes = false;
        }
      }
    }

    return bRes;
  }

  //Interface ------------------------------------------------------------------------------------------------------
  //The factory initialization and finalization
  @Override
  public void FactoryInitialize(Context context)
  {
    // A second call only traces, so the first context, telephony manager and helper are kept.
    if (m_context == null)
    {
      m_context = context;
      m_telephonyManager = (TelephonyManager) m_context.getSystemService(Context.TELEPHONY_SERVICE);
      m_phoneStateListenerHelper = new CPhoneStateListenerHelper();
    }
    else
      CTrace.L2(this, "Initialize-Already initialized");
  }

  @Override
  public void FactoryFinalize()
  {
    // Stop removes the lookup from the listener list before the list is cleared below.
    if (m_phoneNumberLookup != null)
      m_phoneNumberLookup.Stop();

    m_lstListener.clear();
    // Unregisters the helper whatever the listener count, since the list has just been emptied.
    m_telephonyManager.listen(m_phoneStateListenerHelper, PhoneStateListener.LISTEN_NONE);
    m_phoneNumberLookup = null;
    m_telephonyManager = null;
    m_phoneStateListenerHelper = null;
    m_lstListener = null;
    m_context = null;
  }

  private class CPhoneStateListenerHelper extends PhoneStateListener
  {
    //Constructor
    public CPhoneStateListenerHelper()
    {
    }

    @Override
    public void onCallStateChanged(int nState, String strIncomingNumber)
    {
      // Listeners are notified on the calling thread, in the order they were added.
      for (int i = 0; i < m_lstListener.size(); i++)
      {
        m_lstListener.get(i).EventGsmCallChanged(CGsmCallManager.this, nState, strIncomingNumber);
      }
    }
  }

  /**
   * Caller-id worker that listens for call state, directory lookup results and contact changes,
   * and holds at most one overlay view, one observed contact and one pending request at a time.
   */
  private class CPhoneNumberLookup implements CGsmCallManager.IGsmCallListener, CDirectorySearchContactManager.IPhoneLookupManager, IContact.IContactObserver
  {
    //Attributes
    private int m_nPhoneLookupRequestId = 0;
    private View m_viewCallerId = null;
    private String m_strPhoneNumber = null;
    private IContact m_contact = null;

    public void Start()
    {
      CGsmCallManager.this.AddListener(this);
    }

    public void Stop()
    {
      // Unsubscribing first stops new call events from arriving while the current state is
      // cleared.
      CGsmCallManager.this.RemoveListener(this);
      m_strPhoneNumber = null;
      CancelDirectorySearchPhoneLookup();
      ClearView();
      ClearContact();
    }
    //CGsmCallManager.IGsmCallListener --------------------------------------------------------------------------------
    @Override
    public void EventGsmCallChanged(CGsmCallManager gsmCallManager, int nState, String strIncomingNumber)
    {
      CallMapping(nState, strIncomingNumber);
    }

    //CDirectorySearchContactManager.IPhoneLookupManager --------------------------------------------------------------
    @Override
    public void EvPhoneLookupResult(final int nRequestId, final IContact contact)
    {
      // Results for cancelled or superseded requests carry another id and are only traced.
      if (nRequestId == m_nPhoneLookupRequestId)
      {
        m_nPhoneLookupRequestId = 0;
        ShowContact(contact);
      }
      else
      {
        //This is not the lookup we are waiting
        CTrace.L2(this, "EvPhoneLookupResult-Receive unwanted result for ID " + nRequestId);
      }
    }

    //IContact.IContactObserver ----------------------------------------------------------------------------------
    @Override
    public void EvPresenceStateChanged(IContact contact)
    {
      // RefreshShowedContact does nothing when no overlay is shown, so contact events after the
      // call ends have no effect.
      RefreshShowedContact();
    }

    @Override
    public void EvPhotoChanged(IContact contact)
    {
      RefreshShowedContact();
    }

    @Override
    public void EvIsTypingStatusChanged(IContact contact)
    {
      //Not displayed
    }

    @Override
    public void EvDeleted(IContact contact)
    {
      //Nothing to do
    }

    @Override
    public void EvCapabilitiesChanged(IContact contact)
    {
      RefreshShowedContact();
    }

    @Override
    public void EvAttributeChanged(IContact contact, IContact.EAttributeType eAttribute)
    {
      RefreshShowedContact();
    }

    //Private ---------------------------------------------------------------------------------------------------------
    private void CallMapping(int nState, String strIncomingNumber)
    {
      // Every state other than ringing, idle or off-hook, clears the overlay, so answering the
      // call removes it as well.
      if (nState == TelephonyManager.CALL_STATE_RINGING)
      {
        m_strPhoneNumber = strIncomingNumber;

        //Look if we have the contact in network contacts
        ArrayList<CDatabaseContacts.CEntry> lstEntry = CDatabaseNetworkContacts.Instance().LookUpList(strIncomingNumber);
        // Network contacts take precedence over the directory, and only the first match is shown.
        if (lstEntry != null && lstEntry.size() > 0)
        {
          IContact contact = lstEntry.get(0).GetContactId().GetIContact();
          if (contact != null)
            ShowContact(contact);
          else
            CTrace.L2(this, "CallMapping-contact is null");
        }
        else
        {
          //Lookup contact in directory contacts
          RequestDirectorySearchPhoneLookup(strIncomingNumber);
        }
      }
      else
      {
        //Not ringing anymore, clean current data
        m_strPhoneNumber = null;
        CancelDirectorySearchPhoneLookup();
        ClearView();
        ClearContact();
      }
    }

    private void ShowContact(IContact contact)
    {
      // Clearing first removes any earlier overlay and observer, so at most one overlay is on
      // screen and one contact is observed.
      ClearView();
      ClearContact();

      //Update member
      m_contact = contact;

      //Add observer to update view when contact informations change (presence, capabilities, photo)
      m_contact.AddObserver(this);

      //Ask to refresh capabilities
      m_contact.RefreshCapabilities();

      //Create view
      LayoutInflater inflater = (LayoutInflater) CGsmCallManager.this.m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // Inflated without a parent; its size and position come from the window parameters below.
      m_viewCallerId = inflater.inflate(R.layout.cfragcontactlist_listview_contact, null);
      m_viewCallerId.setBackgroundResource(R.drawable.gsmcall_callerid_background);

      //Populate view
      RefreshShowedContact();

      //Show View
      WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
      windowParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
      windowParams.x = 0;
      windowParams.y = 0;
      windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
      windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
      // Shows over the lock screen and keeps the screen on, while never taking focus or touches,
      // so the system call screen underneath stays usable.
      windowParams.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
      windowParams.format = PixelFormat.TRANSLUCENT;
      windowParams.windowAnimations = android.R.style.Animation_InputMethod;
      // A system overlay window; this window type depends on the SYSTEM_ALERT_WINDOW permission
      // checked in IsGsmCallCallerIdAvailable.
      windowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;

      WindowManager wm = (WindowManager) CGsmCallManager.this.m_context.getSystemService(Context.WINDOW_SERVICE);
      wm.addView(m_viewCallerId, windowParams);
    }

    private void RequestDirectorySearchPhoneLookup(String strPhoneNumber)
    {
      // Cancels any pending request so that only the newest id is awaited.
      CancelDirectorySearchPhoneLookup();

      //Remember the new result we will wait for
      m_nPhoneLookupRequestId = CDirectorySearchContactManager.Instance().RequestPhoneLookup(strPhoneNumber, this);
    }

    private void CancelDirectorySearchPhoneLookup()
    {
      if (m_nPhoneLookupRequestId != 0)
      {
        CDirectorySearchContactManager.Instance().CancelPhoneLookup(m_nPhoneLookupRequestId);
        m_nPhoneLookupRequestId = 0;
      }
    }

    private void RefreshShowedContact()
    {
      if (m_viewCallerId != null && m_contact != null)
      {
        //Get matched phone number
        String strMatchingPhoneNumber = m_strPhoneNumber;
        String strPhoneNumberClean = CPhoneNumber.GetOnlyDigits(m_strPhoneNumber);
        IContact.EAttributeType eType = null;
        for (IContact.CAttribute contactPhoneNumber : m_contact.GetPhoneNumbers())
        {
          //Check phone number
          if (contactPhoneNumber != null && strPhoneNumberClean != null && strPhoneNumberClean.equals(CPhoneNumber.GetOnlyDigits(contactPhoneNumber.m_strDisplayValue)) == true)
          {
            // Picks the label type among matching numbers: the first match sets it, a joyn type is
            // replaced by any later match, a sphere type only by a later non-joyn match, and any
            // other type stops the loop. For example, matches in the order joyn, sphere, mobile
            // end on mobile, while sphere then joyn stays sphere.
            if (eType == null || (eType == IContact.EAttributeType.ePHONE_JOYN) || ((eType == IContact.EAttributeType.ePHONE_SPHERE) && (contactPhoneNumber.m_eType != IContact.EAttributeType.ePHONE_JOYN)))
              eType = contactPhoneNumber.m_eType;

            if ((eType != IContact.EAttributeType.ePHONE_JOYN) && (eType != IContact.EAttributeType.ePHONE_SPHERE))
              break;
          }
        }
        
        //Different from null when one of the contact phone numbers matches
        if(eType != null)
          strMatchingPhoneNumber += " ("+m_context.getString(CPhoneNumber.GetPhoneTypeStringRef(eType))+")";

        //Populate view
        CContactsAdapterManager.PopulateContactView(m_viewCallerId, m_contact, CContactsAdapterManager.EMode.eGSM_CALL_CALLERID, false, null, strMatchingPhoneNumber, null);
      }
    }

    private void ClearView()
    {
      //Hide the view if it already exist
      if (m_viewCallerId != null)
      {
        WindowManager wm = (WindowManager) CGsmCallManager.this.m_context.getSystemService(Context.WINDOW_SERVICE);
        // The view is removed from the window manager before the reference is dropped, so the
        // overlay really leaves the screen.
        wm.removeView(m_viewCallerId);
        m_viewCallerId = null;
      }
    }

    private void ClearContact()
    {
      if (m_contact != null)
      {
        // Removing the observer stops later contact events from refreshing a contact that is no
        // longer shown.
        m_contact.RemoveObserver(this);
        m_contact = null;
      }
    }
  }
}
