/*
 * Lists the numbers in the local block list, one preference row each, rebuilt from the block list
 * on every resume and after each removal. The add menu item opens the single-number page with no
 * number. A long press on a row asks for confirmation and then removes that number. Row clicks
 * open the edit page only when IsEditAllowed returns true, which this class returns false for.
 */
package com.garderix.m5f.Common.Settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.AdapterView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.CVectorCString;
import com.garderix.m5f.Common.Library.Swig.ISFoneLocalBlackList;
import com.garderix.m5f.Common.R;

public class CActPrefBlockedNumbers extends CActSettingsBase implements AdapterView.OnItemLongClickListener,
                                                                        Preference.OnPreferenceClickListener
{
    /**
     * Fetched in OnPostCreate; ReloadList reads it and the remove dialog changes it.
     */
    private ISFoneLocalBlackList m_localBlackList;

//ACTIVITY
    @Override
    public void OnPostCreate()
    {
        super.OnPostCreate();
        m_localBlackList = CSFoneClientManager.Instance().GetLocalBlackList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.cactprefblockednumbers_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean bHandled = false;
        int nId = item.getItemId();
        if (nId == R.id.menu_item_add)
        {
            // Passing no number makes the single-number page add a new entry.
            GotoSettingsPage(ESettingsPage.eLOCAL_BLACK_LIST_NUMBER, null);
            bHandled = true;
        }
        // Items other than the add item are reported unhandled.
        return bHandled;
    }

    @Override
    protected void onResume()
    {   ReloadList();
        super.onResume();
    }

    @Override
    public void onBackPressed()
    {   GotoSettingsPage(ESettingsPage.eSET_SETTINGS);
    }

//PREFERENCE ACTIVITY
    @Override
    protected int GetContentViewRes()
    {   return R.layout.cactpref_blockednumbers;
    }

    @Override
    protected int GetPreferencesXmlRes()
    {   return R.xml.cactprefblockednumbers;
    }

    @Override
    protected String GetTitle()
    {   return getString(R.string.SettingsBlockedNumbers);
    }

    @Override
    protected String GetSubTitle()
    {   return null;
    }

    @Override
    protected boolean IsUserAccountPage()
    {
        return false;
    }

    @Override
    protected void LoadPreferencesFromTempAccount()
    {
    }

    @Override
    protected void SavePreferencesToTempAccount()
    {
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapter, View view, int nIndex, long nId)
    {
        boolean bHandled = false;
        PreferenceScreen screen = getPreferenceScreen();
        // The list position can be used as the preference index because ReloadList fills the
        // screen with number rows only.
        Preference prefNumber = screen.getPreference(nIndex);
        if (prefNumber != null && prefNumber.getKey() != null)
        {
            // The row key holds the number, and it is final so the Yes handler can capture it.
            final String strNumber = prefNumber.getKey();
            AlertDialog.Builder alertBuild = new AlertDialog.Builder(this);

            String strInfo = getResources().getString(R.string.SettingsBlockedNumberAskForRemove);
            // The number is inserted into the confirmation text through String.format.
            strInfo = String.format(strInfo, strNumber);
            alertBuild.setTitle(strInfo);

            alertBuild.setPositiveButton(R.string.GeneralYes, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int nWhich)
                {   m_localBlackList.RemoveNumber(new CString(strNumber));
                    // Reloading after removal drops the deleted row from the screen.
                    ReloadList();
                }
            });

            // No does nothing beyond the dialog's own dismissal.
            alertBuild.setNegativeButton(R.string.GeneralNo, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                }
            });

            alertBuild.show();
            // Returning true consumes the long press, so no normal click follows it.
            bHandled = true;
        }
        return bHandled;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        if (preference != null)
        {
            GotoSettingsPage(ESettingsPage.eLOCAL_BLACK_LIST_NUMBER, preference.getKey());
        }
        // The click is always reported handled, even when preference is null.
        return true;
    }

    protected boolean IsEditAllowed()
    {
        // Returning false keeps number rows unclickable here, since ReloadList attaches the click
        // listener only when this is true.
        return false;
    }

    private void ReloadList()
    {
        PreferenceScreen screen = getPreferenceScreen();
        // Clearing first keeps repeated reloads from duplicating rows.
        screen.removeAll();

        CVectorCString vecPhoneNumbers = new CVectorCString();
        // GetNumbers fills the supplied vector, which is then read by index.
        m_localBlackList.GetNumbers(vecPhoneNumbers);
        long nSize = vecPhoneNumbers.GetSize();
        // The index is a long to match GetSize and GetAt.
        for (long nIndex = 0; nIndex < nSize; ++nIndex)
        {
            String strNumber = vecPhoneNumbers.GetAt(nIndex).CStr();
            Preference prefNumber = new Preference(this);
            // Non-persistent, so these rows write nothing to shared preferences.
            prefNumber.setPersistent(false);
            // the key holds the number so it can be passed to the edit screen
            prefNumber.setKey(strNumber);
            prefNumber.setTitle(strNumber);
            if (IsEditAllowed())
            {
                prefNumber.setOnPreferenceClickListener(this);
            }
            screen.addPreference(prefNumber);
        }
        // a long click on a number asks to remove it
        getListView().setOnItemLongClickListener(this);
    }
}
