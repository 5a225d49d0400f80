/*
 * Builds the blocking options for one blocked number as two checkboxes: one for calls and one for
 * chat and file transfer together. Both are filled from the inherited m_nBlockedActivities through
 * IsActivityBlocked. GetBlockedActivitiesBitmask turns the checked states back into a bitmask. It
 * reads both checkbox fields without a null check, so PrepareScreen must have assigned them first.
 */
package com.garderix.m5f.Rcs.Settings;

import android.content.pm.ActivityInfo;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.ISFoneLocalBlackList;
import com.garderix.m5f.Common.Settings.CActPrefBlockedNumber;
import com.garderix.m5f.Rcs.R;

public class CActPrefBlockedNumberSphere extends CActPrefBlockedNumber
{
  private static final String	KEY_BLOCK_CALLS			= "keyBlockCalls";
  private static final String	KEY_BLOCK_CHAT			= "keyBlockChat";
  private static final String	KEY_BLOCK_FILE_TRANSFER	= "keyBlockFileTransfer";
  
  private CheckBoxPreference m_prefCalls;
  private CheckBoxPreference m_prefChatAndTransfer;
  
  @Override
  public void OnPostCreate()
  {
    // On screens that are not large, the activity is locked to portrait before the base
    // OnPostCreate runs.
    if (!CDefinesList.Instance().IsScreenLarge())
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    
    super.OnPostCreate();
  }
  
  @Override
  protected void PrepareScreen()
  {
    PreferenceScreen screen = getPreferenceScreen();
    // Clearing the screen first means a second PrepareScreen call rebuilds the category instead of
    // adding a duplicate.
    screen.removeAll();
    
    PreferenceCategory category = new PreferenceCategory(this);
    category.setTitle(R.string.SettingsBlockedNumberBlockedActivities);
    screen.addPreference(category);
    
    m_prefCalls = new CheckBoxPreference(this);
    // The checkbox is not persisted, so its state is never stored under its key. It is always
    // seeded from m_nBlockedActivities, and the key is the constant with the blocked number
    // appended.
    m_prefCalls.setPersistent(false);
    m_prefCalls.setKey(CActPrefBlockedNumberSphere.KEY_BLOCK_CALLS + m_strBlockedNumber);
    m_prefCalls.setTitle(R.string.SettingsBlockedNumberBlockedActivitiesCalls);
    m_prefCalls.setChecked(IsActivityBlocked(ISFoneLocalBlackList.EActivityBitmask.eAB_CALL, m_nBlockedActivities));
    category.addPreference(m_prefCalls);
    
    m_prefChatAndTransfer = new CheckBoxPreference(this);
    m_prefChatAndTransfer.setPersistent(false);
    m_prefChatAndTransfer.setKey(CActPrefBlockedNumberSphere.KEY_BLOCK_CHAT + m_strBlockedNumber);
    m_prefChatAndTransfer.setTitle(R.string.SettingsBlockedNumberBlockedActivitiesChatAndFileTransfer);
    // Only the eAB_CHAT bit seeds this checkbox; the file transfer bit is not consulted when the
    // screen is built.
    m_prefChatAndTransfer.setChecked(IsActivityBlocked(ISFoneLocalBlackList.EActivityBitmask.eAB_CHAT, m_nBlockedActivities));
    category.addPreference(m_prefChatAndTransfer);
    
    CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
    // The row is removed only when the account has neither presence nor file transfer. The field
    // still holds the unchecked-or-seeded checkbox, which GetBlockedActivitiesBitmask reads
    // anyway.
    if (!account.IsPresenceEnabled() && !account.IsFileTransferSupported())
      category.removePreference(m_prefChatAndTransfer);
  }
  
  @Override
  protected long GetBlockedActivitiesBitmask()
  {
    // The mask is built by adding each flag's swig value at most once. For example, with both
    // boxes checked the result is eAB_CALL + eAB_CHAT + eAB_FILE_TRANSFER.
    long nBlockedActivities = 0;
    if (m_prefCalls.isChecked())
      nBlockedActivities += ISFoneLocalBlackList.EActivityBitmask.eAB_CALL.swigValue();
    // The single chat checkbox drives two flags: this line adds eAB_CHAT and the next adds
    // eAB_FILE_TRANSFER under the same condition.
    nBlockedActivities += (m_prefChatAndTransfer.isChecked()) ? ISFoneLocalBlackList.EActivityBitmask.eAB_CHAT.swigValue() : 0;
    nBlockedActivities += (m_prefChatAndTransfer.isChecked()) ? ISFoneLocalBlackList.EActivityBitmask.eAB_FILE_TRANSFER.swigValue() : 0;
    return nBlockedActivities;
  }
}
