/*
 * Shows the contacts on the call forward list and lets the user remove them. OnPostCreate creates
 * a CForwardListContactsAdapterManager with this activity as its IContactsAdapterManagerManager,
 * loads the list, then refreshes contact types and capabilities in CDatabaseForwardListContacts.
 * Through that interface the activity supplies the list view, the fixed search pattern and a null
 * avatar observer. A long press asks for confirmation, sends RemoveFromForwardListA for the row's
 * buddy id, and reloads the list. The Add menu item and the back key both leave through
 * GotoSettingsPage.
 */
package com.garderix.m5f.Rcs.Settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CContactsAdapterManager;
import com.garderix.m5f.Common.Contacts.CContactsAdapterManager.IAvatarClickObserver;
import com.garderix.m5f.Common.Contacts.CContactsAdapterManager.IContactsAdapterManagerManager;
import com.garderix.m5f.Common.Contacts.CDatabaseForwardListContacts;
import com.garderix.m5f.Common.Contacts.CForwardListContactsAdapterManager;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Settings.CActSettingsBase;
import com.garderix.m5f.Common.Utils.CTrace;
import com.garderix.m5f.Rcs.R;

public class CActPrefForwardList extends CActSettingsBase implements IContactsAdapterManagerManager
{
  /**
   * This is assigned in OnPostCreate. onResume and onPause dereference it with no null check, so
   * they depend on OnPostCreate having run first.
   */
  private CForwardListContactsAdapterManager m_forwardListContactsAdapterManager = null;
  
  @Override
  public void OnPostCreate()
  {
    if (!CDefinesList.Instance().IsScreenLarge())
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    
    super.OnPostCreate();
    
    // The activity passes itself as the manager, so the adapter manager gets its list view and
    // pattern from the interface methods below.
    m_forwardListContactsAdapterManager = new CForwardListContactsAdapterManager(this);
    m_forwardListContactsAdapterManager.LoadContactsList();
    // Both database refreshes run after the initial load.
    CDatabaseForwardListContacts.Instance().RefreshContactTypes();
    CDatabaseForwardListContacts.Instance().RefreshVolatileContactsCapabilities();
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    MenuInflater inflater = getSupportMenuInflater();
    inflater.inflate(R.menu.cactprefforwardlist_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }
  
  /**
   * Only the add item is handled, and it returns true. Every other item returns false without
   * reaching the superclass handler.
   */
  public boolean onOptionsItemSelected(MenuItem item)
  {
    boolean bMenuItemCaptured = false;
    if (item.getItemId() == R.id.menu_item_add)
    {
      // Opens the page for picking a network contact to add, with no extra argument.
      GotoSettingsPage(ESettingsPage.eCALLS_FORWARD_LIST_ADD, null);
      bMenuItemCaptured = true;
    }
    return bMenuItemCaptured;
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    m_forwardListContactsAdapterManager.Resume();
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
    m_forwardListContactsAdapterManager.Pause();
  }
  
  /**
   * There is no Done button. Forward list changes are sent to the client manager as they happen,
   * which is also why the two temp-account methods below are empty.
   */
  @Override
  protected boolean UseDoneButton()
  {
    return false;
  }
  
  @Override
  protected int GetContentViewRes()
  {
    return R.layout.cactpref_forwardlist;
  }
  
  @Override
  protected String GetTitle()
  {
    return getString(R.string.TabBarItemSettingsLabel);
  }
  
  @Override
  protected String GetSubTitle()
  {
    return getString(R.string.SettingsForwardList);
  }
  
  @Override
  protected void SavePreferencesToTempAccount()
  {}
  
  @Override
  protected void LoadPreferencesFromTempAccount()
  {}
  
  /**
   * Back always navigates to the calls settings page instead of using the default back behaviour.
   */
  @Override
  public void onBackPressed()
  {
    GotoSettingsPage(ESettingsPage.eCALLS);
  }
  
  @Override
  public Activity GetActivity()
  {
    return this;
  }
  
  @Override
  public ListView GetListView()
  {
    // A new long-click listener is attached on every call, replacing any earlier one on the same
    // view.
    ListView listView = (ListView) findViewById(R.id.list_forward);
    
    if (listView == null)
      CTrace.L2(this, "GetListView-View is null.");
    else
    {
      listView.setOnItemLongClickListener(new OnItemLongClickListener()
      {
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int nPosition, long id)
        {
          // The adapter position is mapped to a contact id. If the result is null, the prompt
          // shows an empty name instead of failing.
          CContactId contactId = m_forwardListContactsAdapterManager.GetContactIdFromPosition(nPosition);
          String strDisplayName = (contactId != null) ? contactId.GetIContact().GetAttribute(IContact.EAttributeType.eNAME_DISPLAY) : "";
          AlertDialog.Builder builder = new AlertDialog.Builder(CActPrefForwardList.this);
          // Making the dialog non-cancelable means it can only be closed through the Yes or No
          // buttons.
          builder.setMessage(getString(R.string.ContactsDeleteContactValidation, strDisplayName)).setCancelable(false)
              .setPositiveButton(getString(R.string.GeneralYes), new DialogInterface.OnClickListener()
              {
                public void onClick(DialogInterface dialog, int nId)
                {
                  // The contact id captured from the long press is turned into a buddy id. If none
                  // is found, no removal is sent, but the toast still shows and the list still
                  // reloads.
                  CSFoneBuddyId buddyId = CDatabaseForwardListContacts.Instance().GetBuddyIdFromContactId(contactId);
                  if (buddyId != null)
                    CSFoneClientManager.Instance().RemoveFromForwardListA(0, buddyId.Copy());
                  
                  CharSequence strMsg = getString(R.string.ContactsDeleteContactConfirmation);
                  int nDuration = Toast.LENGTH_LONG;
                  Toast toast = Toast.makeText(CActPrefForwardList.this, strMsg, nDuration);
                  toast.show();
                  
                  // Reloading the list makes the display reflect the forward list after the
                  // removal request.
                  m_forwardListContactsAdapterManager.LoadContactsList();
                }
              }).setNegativeButton(getString(R.string.GeneralNo), new DialogInterface.OnClickListener()
              {
                public void onClick(DialogInterface dialog, int id)
                {
                  dialog.cancel();
                }
              });
          AlertDialog alert = builder.create();
          alert.show();
          // Returning true consumes the long press, so no regular click is delivered for it.
          return true;
        }
      });
    }
    return listView;
  }
  
  @Override
  public String GetSearchPattern()
  {
    // Returns the same fixed pattern on every call, independent of any user input.
    return "%%";
  }
  
  @Override
  public IAvatarClickObserver GetAvatarClickObserver()
  {
    // No avatar observer is supplied to the adapter manager.
    return null;
  }
}
