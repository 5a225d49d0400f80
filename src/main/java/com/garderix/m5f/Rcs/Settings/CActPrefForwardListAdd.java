/*
 * Lets the user pick a network contact to add to the call forward list. OnPostCreate builds a
 * CNetworkContactsAdapterManager with this activity as its manager and loads the contacts. The
 * manager pauses and resumes with the activity. A single tap looks up the row's buddy id in
 * CDatabaseNetworkContacts, sends AddToForwardListA, reloads, and returns to the forward list
 * page. Back returns to the same page.
 */
package com.garderix.m5f.Rcs.Settings;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CContactsAdapterManager.IAvatarClickObserver;
import com.garderix.m5f.Common.Contacts.CContactsAdapterManager.IContactsAdapterManagerManager;
import com.garderix.m5f.Common.Contacts.CDatabaseNetworkContacts;
import com.garderix.m5f.Common.Contacts.CNetworkContactsAdapterManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Settings.CActSettingsBase;
import com.garderix.m5f.Common.Utils.CTrace;
import com.garderix.m5f.Rcs.R;

public class CActPrefForwardListAdd extends CActSettingsBase implements IContactsAdapterManagerManager
{
  /**
   * This is assigned in OnPostCreate. onResume, onPause and the click listener all dereference it
   * without a null check.
   */
  private CNetworkContactsAdapterManager m_networkContactsAdapterManager   = null;
  
  @Override
  public void OnPostCreate()
  {
    if (!CDefinesList.Instance().IsScreenLarge())
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    
    super.OnPostCreate();
    m_networkContactsAdapterManager = new CNetworkContactsAdapterManager(this);
    m_networkContactsAdapterManager.LoadContactsList();
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    m_networkContactsAdapterManager.Resume();
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
    m_networkContactsAdapterManager.Pause();
  }
  
  @Override
  protected boolean UseDoneButton()
  {
    return false;
  }
  
  @Override
  protected int GetContentViewRes()
  {
    // Reuses the forward list layout, so GetListView below finds the same R.id.list_forward view
    // as CActPrefForwardList.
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
    return getString(R.string.AddForwardContactList);
  }
  
  @Override
  protected void SavePreferencesToTempAccount()
  {}
  
  @Override
  protected void LoadPreferencesFromTempAccount()
  {}
  
  @Override
  public void onBackPressed()
  {
    GotoSettingsPage(ESettingsPage.eCALLS_FORWARD_LIST);
  }
  
  @Override
  public Activity GetActivity()
  {
    return this;
  }
  
  @Override
  public ListView GetListView()
  {
    ListView listView = (ListView) findViewById(R.id.list_forward);
    
    if (listView == null)
      CTrace.L2(this, "GetListView-View is null.");
    else
      listView.setOnItemClickListener(new OnItemClickListener()
      {
        public void onItemClick(AdapterView<?> adapter, View view, int index, long id)
        {
          CContactId contactId = m_networkContactsAdapterManager.GetContactIdFromPosition(index);
          // If no buddy id is found, nothing is added, but the list still reloads and the page
          // still changes.
          CSFoneBuddyId buddyId = CDatabaseNetworkContacts.Instance().GetBuddyIdFromContactId(contactId);
          if (buddyId != null)
            CSFoneClientManager.Instance().AddToForwardListA(0, buddyId.Copy());
          
          m_networkContactsAdapterManager.LoadContactsList();
          
          // After each pick the user is sent back to the forward list page, so only one contact is
          // added per visit.
          GotoSettingsPage(ESettingsPage.eCALLS_FORWARD_LIST);
        }
      });
    return listView;
  }

  @Override
  public String GetSearchPattern()
  {
    // Returns a fixed pattern that does not depend on any user input.
    return "%%";
  }

  @Override
  public IAvatarClickObserver GetAvatarClickObserver()
  {
    return null;
  }
}
