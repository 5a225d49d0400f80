/*
 * Shows the app update status as a list of at most two text rows, built from the shared update
 * notification manager. Row 0 says whether an update is available, and row 1 holds the release
 * notes, or a progress spinner while a request is pending. The activity registers as a listener
 * after creation and unregisters before destruction. Each status change re-runs UpdateAll, which
 * rewrites the rows, rebuilds the options menu and refreshes the adapter. Resuming marks the
 * screen visible to the manager and may start a new request, while pausing and destruction mark it
 * hidden.
 */
package com.garderix.m5f.Common.Settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.garderix.m5f.Common.CAppUpdateNotificationManager;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;
import java.util.List;

public class CActPrefAppUpdateNotification extends CActSettingsBase implements CAppUpdateNotificationManager.IAppUpdateNotificationListener
{
    /**
     * Row positions in m_lstValues; the adapter compares a row's position with
     * ms_nDESCRIPTION_INDEX to decide whether that row shows the spinner.
     */
    static final int ms_nSTATE_INDEX = 0;
    static final int ms_nDESCRIPTION_INDEX = 1;

    /**
     * The same list object is handed to m_listAdapter, so rows are changed in place here and then
     * shown through notifyDataSetChanged; after UpdateAll it holds one or two entries.
     */
    protected List<String> m_lstValues = null;
    protected CActAppUpdateNotificationAdapter m_listAdapter = null;
//ACTIVITY
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {   //The update menu is only shown when an update url is known.
        // A null URL and an empty URL both count as no update, the same test UpdateState and
        // UpdateDescription use.
        if(CAppUpdateNotificationManager.Instance().GetUrl() != null &&
                !CAppUpdateNotificationManager.Instance().GetUrl().isEmpty())
        {
            MenuInflater inflater = getSupportMenuInflater();
            inflater.inflate(R.menu.cactappupdatenotifification_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean bHandled = false;
        int nId = item.getItemId();
        // Items other than menAppUpdate are reported unhandled, and super is not consulted for
        // them.
        if (nId == R.id.menAppUpdate)
        {
            CAppUpdateNotificationManager.Instance().OpenUpdateUrl();
            bHandled = true;
        }
        return bHandled;
    }

    @Override
    public void OnPostCreate()
    {   CTrace.Entry(this, "OnPostCreate");

        super.OnPostCreate();

        // Pairs with RemoveListener in OnPreDestroy; while registered, each status change arrives
        // through EvAppUpdateNotificationStatusChanged.
        CAppUpdateNotificationManager.Instance().AddListener(this);
        m_lstValues = new ArrayList<String>();
        // Each row is inflated from the list item layout, with the string placed in cell_text.
        m_listAdapter = new CActAppUpdateNotificationAdapter(this, R.layout.cactappupdatenotification_listitem, R.id.cell_text, m_lstValues);
        setListAdapter(m_listAdapter);

        // Fills the rows once so the screen shows the current state before any change event
        // arrives.
        UpdateAll();
        CTrace.Exit(this, "OnPostCreate");
    }

    @Override
    public void OnPreDestroy()
    {   CTrace.Entry(this, "OnPreDestroy");
        super.OnPreDestroy();

        CAppUpdateNotificationManager.Instance().RemoveListener(this);
        // Clearing the visibility flag as well keeps the manager from treating this screen as
        // shown after it is gone.
        CAppUpdateNotificationManager.Instance().SetActAppUpdateNotificationVisibility(false);

        CTrace.Exit(this, "OnPreDestroy");
    }

    @Override
    protected void onResume()
    {
        CTrace.Entry(this, "onResume");
        super.onResume();

        if(CAppUpdateNotificationManager.Instance() != null && CDefinesList.CanExecuteAppUpdateNotificationRequest())
        {
            // The screen is flagged visible before the request starts, so the manager already sees
            // it as shown when the request runs.
            CAppUpdateNotificationManager.Instance().SetActAppUpdateNotificationVisibility(true);
            CAppUpdateNotificationManager.Instance().ExecuteAppUpdateNotificationRequest();
        }

        CTrace.Exit(this, "onResume");
    }

    @Override
    protected void onPause() {
        CTrace.Entry(this, "onPause");
        CAppUpdateNotificationManager.Instance().SetActAppUpdateNotificationVisibility(false);
        super.onPause();
        CTrace.Exit(this, "onPause");
    }

    @Override
    public void onBackPressed()
    {   GotoSettingsPage(ESettingsPage.eSET_SETTINGS);
    }

//PREFERENCE ACT
    @Override
    protected int GetContentViewRes()
    {   return R.layout.cactpref_standardlayout;
    }

    @Override
    protected String GetTitle()
    {   return getString(R.string.OptionsWindowUpgradesSettings);
    }

    @Override
    protected String GetSubTitle()
    {   return null;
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
    protected boolean IsUserAccountPage()
    {   return false;
    }

    protected void UpdateState()
    {
        // set() on an empty list would throw IndexOutOfBoundsException, so row 0 is created on the
        // first call, when the list is still empty.
        if(m_lstValues.size() <= 0)
        {
            m_lstValues.add("");
        }
        if(CAppUpdateNotificationManager.Instance().GetUrl() != null &&
                !CAppUpdateNotificationManager.Instance().GetUrl().isEmpty())
        {
            m_lstValues.set(ms_nSTATE_INDEX, getString(R.string.OptionsWindowUpgradeAvailable));
        }
        else
        {
            m_lstValues.set(ms_nSTATE_INDEX, getString(R.string.OptionsWindowUpgradeNoAvailable));
        }
    }

    protected void UpdateDescription()
    {
        if(CAppUpdateNotificationManager.Instance().GetUrl() != null &&
                !CAppUpdateNotificationManager.Instance().GetUrl().isEmpty())
        {
            // Row 1 is appended only if missing; because set() targets index 1, the list never
            // grows past two rows.
            if(m_lstValues.size() <= ms_nDESCRIPTION_INDEX)
            {
                m_lstValues.add("");
            }

            m_lstValues.set(ms_nDESCRIPTION_INDEX, CAppUpdateNotificationManager.Instance().GetFormattedReleaseNotes());
        }
        else
        {
            // With no URL, row 1 stays only as a spinner placeholder while a request is pending:
            // for example, size 1 and pending adds an empty row (size 2), and size 2 and not
            // pending removes it (size 1).
            boolean bPending = false;
            if(CAppUpdateNotificationManager.Instance() != null)
            {
                bPending = CAppUpdateNotificationManager.Instance().IsPending();
            }

            if(m_lstValues.size() > ms_nDESCRIPTION_INDEX && !bPending)
            {
                m_lstValues.remove(ms_nDESCRIPTION_INDEX);
            }
            else if(m_lstValues.size() <= ms_nDESCRIPTION_INDEX && bPending)
            {
                m_lstValues.add("");
            }
        }
    }

    protected void UpdateAll()
    {
        CTrace.Entry(this, "UpdateAll");

        UpdateState();
        UpdateDescription();
        // Makes onCreateOptionsMenu run again, so the update item appears or disappears with the
        // URL.
        invalidateOptionsMenu();
        if(m_listAdapter != null)
        {
            m_listAdapter.EvStateChanged();
        }

        CTrace.Exit(this, "UpdateAll");
    }

//INTERFACE IAppUpdateNotificationListener
    @Override
    public void EvAppUpdateNotificationStatusChanged()
    {
        // All state is re-read from the manager, since the event carries no data.
        UpdateAll();
    }

//ADAPTER
    private class CActAppUpdateNotificationAdapter extends ArrayAdapter<String>
    {
        public CActAppUpdateNotificationAdapter(Context context, int resource, int textViewResourceId, List<String> objects)
        {
            super(context, resource, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // The base adapter inflates or reuses the row and puts the list string into cell_text.
            View v = super.getView(position, convertView, parent);
            if(v != null)
            {
                boolean bPending = false;
                // Only row 1 can show the spinner, so row 0 always shows its text.
                if(position ==  ms_nDESCRIPTION_INDEX && CAppUpdateNotificationManager.Instance() != null)
                {
                    bPending = CAppUpdateNotificationManager.Instance().IsPending();
                }

                ProgressBar p = (ProgressBar)v.findViewById(R.id.cell_progress_bar);
                if(p != null)
                {
                    // Both visibilities are set every time, because a recycled convertView may
                    // still carry the other row's state; exactly one of spinner and text ends up
                    // visible.
                    p.setVisibility(bPending ? View.VISIBLE : View.GONE);
                }

                TextView tv = (TextView)v.findViewById(R.id.cell_text);
                if(tv != null)
                {
                    tv.setVisibility(!bPending ? View.VISIBLE : View.GONE);
                }
            }
            return v;
        }

        public void EvStateChanged()
        {
            // Called by UpdateAll after the list has been edited, so the list view redraws the
            // changed rows.
            super.notifyDataSetChanged();
        }
    }
}
