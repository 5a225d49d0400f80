/*
 * Shows every account from the shared settings object as a list row with its name and an on/off
 * toggle, and lets the user open, delete, add or activate accounts. LoadPreferencesFromTempAccount
 * rebuilds the name list from the settings by index, and RedrawList makes the adapter refresh, so
 * a list position always stands for the account at the same settings index. Tapping a row opens
 * the account page for that position, and a long press offers deletion, which is refused for the
 * enabled account. Turning on a toggle calls SwitchActiveAccount, which disables the current
 * active account, enables the chosen one, saves, resets the message-waiting counts and can
 * re-register.
 */
package com.garderix.m5f.Common.Settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CMwiManager;
import com.garderix.m5f.Common.CRegistration;
import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.InAppPurchase.CPurchaseFeature;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

/*
 * Settings page that holds the list of the SIP accounts.
 */
public class CActPrefAccountList extends CActSettingsBase {

    /**
     * Account names in settings index order; the adapter takes row text from here but reads each
     * row's enabled state live from the settings by the same position.
     */
    private ArrayList<String> m_lstListViewItem = new ArrayList<String>();
    private CListViewAdapter m_adapter = new CListViewAdapter();
    
    /*
     * Attaches the account list adapter and the add account button.
     */
    @Override
    public void OnPostCreate()
    {
    	super.OnPostCreate();  
    	setListAdapter(m_adapter);
    	getListView().setOnItemLongClickListener(m_accountItemLongClickListener);
    	// When the defines list hides the add button, the whole llAddAccount view is removed from
    	// the layout rather than left without a listener.
    	if(CDefinesList.Instance().GetShowAddAccountButton()) {
	    	findViewById(R.id.llAddAccount).setOnClickListener(m_addAccountListener);
    	}
    	else {
    		findViewById(R.id.llAddAccount).setVisibility(View.GONE);
    	}
    }
    
	@Override
	protected void onListItemClick(ListView l, View v, final int position, long id)
	{
		// The account at the clicked position goes through AddTempAccount, and the result starts a
		// new settings session together with that position before the account page opens.
		CSettingsSession.Instance().StartNew(CSFoneClientManager.Instance().GetSettings().AddTempAccount(CSFoneClientManager.Instance().GetSettings().GetAccountByIndex(position)),position,false,false);
		GotoSettingsPage(ESettingsPage.eACCOUNT);
	}
    
    /**
     * Returning true from onItemLongClick consumes the long press, so onListItemClick does not
     * also fire and open the account page.
     */
    private AdapterView.OnItemLongClickListener m_accountItemLongClickListener = new AdapterView.OnItemLongClickListener()
    {	
    	@Override
    	public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long cursorRowId)
		{       		            		                		                		                        
    	    // There is only one entry, so the chosen item index in the dialog's onClick is always
    	    // 0 and is not checked.
    	    final CharSequence[] items = { getResources().getString(R.string.SettingsAccountListDeleteAccount) };

    	    AlertDialog.Builder builder = new AlertDialog.Builder(CActPrefAccountList.this);
    	    builder.setTitle((String)m_adapter.getItem(position));
    	    builder.setItems(items, new DialogInterface.OnClickListener() 
    	    {
    	        public void onClick(DialogInterface dialog, int item) 
    	        {
    	        	// The enabled state is read again when the option is chosen; an enabled
    	        	// account gets a toast instead of the confirmation, so the active account
    	        	// cannot be deleted from here.
    	        	if (CSFoneClientManager.Instance().GetSettings().GetAccountByIndex(position).IsEnabled() == false)
    	        	{
    	        		AlertDialog.Builder deleteDialogBuilder = new AlertDialog.Builder(CActPrefAccountList.this);
    	        		deleteDialogBuilder.setMessage(getResources().getString(R.string.SettingsDeleteConfirmationText))
    	        			  .setPositiveButton(getResources().getString(R.string.GeneralYes), new DialogInterface.OnClickListener() 
    	        			  {
    	        				  public void onClick(DialogInterface deleteDialog, int id)
    	        				  {
    	        					  // Deletes by the position captured at the long press,
    	        					  // relying on the list not having changed while the dialogs
    	        					  // were open.
    	        					  DeleteAccount(position);
    	        				  }
    	        				}).setNegativeButton(getResources().getString(R.string.GeneralNo), new DialogInterface.OnClickListener() 
    	        				{
    	        					public void onClick(DialogInterface deleteDialog, int id)
    	        					{
    	        						deleteDialog.cancel();
    	        					}
    	        				});

    	        		AlertDialog alert = deleteDialogBuilder.create();
    	        		alert.show();
    	        	}
    	        	else
    	        	{
           	        	Toast.makeText(CActPrefAccountList.this, getResources().getString(R.string.SettingsAccountListCannotDeleteActiveAccount), Toast.LENGTH_LONG).show();
    	        	}
    	        }
    	    });
    	    
    	    AlertDialog alert = builder.create();
    	    alert.show();
		    
			return true;
		}
    };
    
    @Override
    public void onBackPressed()
    {
        GotoSettingsPage(ESettingsPage.eSET_SETTINGS);
    }
    
    @Override
    protected int GetContentViewRes() 
    {
        return R.layout.cactprefaccountlist;
    }
    
    // ====[ Implementation of the abstract base class methods ]=============================================================================
    @Override
    protected String GetTitle()
    {
        return getString(R.string.SettingsAccounts);
    }
    
    @Override
    protected String GetSubTitle()
    {
        return null;
    }

    @Override
    protected boolean IsUserAccountPage()
    {
    	return false;
    }

    @Override
    protected void SavePreferencesToTempAccount()
    {
    }

    @Override
    protected void LoadPreferencesFromTempAccount()
    {
        // Cleared first so each reload rebuilds the list instead of appending names a second time.
        m_lstListViewItem.clear();
     
        CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
        for (int i = 0; i < settings.GetAccountsCount(); ++i)
        {
            // CStr turns the library string into a Java String for the adapter.
            m_lstListViewItem.add(settings.GetAccountByIndex(i).GetAccountName().CStr());
        }
        
        RedrawList();
    }
    
    //====[ Internal Implementation ]========================================================================================================
	private View.OnClickListener m_addAccountListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			AddAccount();
		}
	};
    
    private void AddAccount()
    {
        // When the free version is locked, the purchase dialogs for the application-and-ads
        // feature are shown instead of the account wizard.
        if (!CSFoneClientManager.Instance().GetSettings().IsFreeVersionLocked())
        {
            GotoSettingsPage(ESettingsPage.eWIZARD);
        }
        else
        {
            ShowDialogsAndGoToFeaturePurchasePage(CPurchaseFeature.ms_APPLICATION_AND_ADS);
        }
    }
    
    private void DeleteAccount(int nPosition)
    {
        CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
        
        // The account is looked up by list position, which matches its settings index because the
        // list is built in index order.
        CSFoneAccountSettings account = settings.GetAccountByIndex(nPosition);
        
        CTrace.L4(this,  "Deleting account " + account.GetAccountName());
        
        settings.RemoveAccount(account);
        
        // Reloading rebuilds the names, so later accounts move up one position; deleting position
        // 1 of 3 puts the former position 2 at position 1.
        LoadPreferencesFromTempAccount();
    }
    
    //===============================================================================================
    private class CListViewAdapter extends BaseAdapter implements View.OnClickListener
    {
        public int getCount()
        {
            return m_lstListViewItem.size();
        }

        public Object getItem(int position)
        {
            return m_lstListViewItem.get(position);
        }

        public long getItemId(int position)
        {
            // Every row reports id 0, so nothing here depends on stable row ids.
            return 0;
        }

        public View getView(final int position, View convertView, final ViewGroup parent)
        {
            // A recycled row is reused, and only a missing one is inflated.
            if (convertView == null) 
            {
                LayoutInflater inflater = getLayoutInflater();
                convertView = inflater.inflate(R.layout.cactprefaccountlist_item, null);
            }
            
            ToggleButton toggleButton = (ToggleButton)convertView.findViewById(R.id.Button_Toggle);
            if (toggleButton != null)
            {
                // The tag carries the row position to the shared onClick; it is set on every bind
                // because a recycled row still holds the tag of its last position.
                toggleButton.setTag(position);
                // Empty on and off texts make the toggle show only its checked state.
                toggleButton.setTextOn("");
                toggleButton.setTextOff("");
                toggleButton.setOnClickListener(this);
                // A focusable child in a list row stops the row from receiving its own click and
                // long press, so the toggle is kept out of focus.
                toggleButton.setFocusable(false);
                toggleButton.setFocusableInTouchMode(false);
            }

            TextView textView = (TextView)convertView.findViewById(R.id.AccountName);
            if (textView != null)
            {
                String strAccountName = m_lstListViewItem.get(position); 
                textView.setText(strAccountName);
                
                if (toggleButton != null)
                {
                    // The toggle state is set only when the name view is found too, as this check
                    // sits inside the name block.
                    toggleButton.setChecked(CSFoneClientManager.Instance().GetSettings().GetAccountByIndex(position).IsEnabled()); 
                }
            }
            
            return convertView;
        }
        
        public void onClick(View v) 
        {
            ToggleButton tb = (ToggleButton)v;
            
            final int nClickedPosition = (Integer)v.getTag();
            
            // An account that is off becomes the active account; in the RCS edition registration
            // is not refreshed here, and a dialog asks for a restart.
            if (CSFoneClientManager.Instance().GetSettings().GetAccountByIndex(nClickedPosition).IsEnabled() == false)
            {
            	boolean bNeedRestart = CDefinesList.Instance().IsRcsEdition();
                CActPrefAccountList.SwitchActiveAccount(nClickedPosition, !bNeedRestart);
                
                // Redrawing updates every toggle, so the row of the account that was active before
                // now shows as off.
                CActPrefAccountList.this.RedrawList();
                
            	if (bNeedRestart)
            	{
	            	AlertDialog.Builder builder = new AlertDialog.Builder(CActPrefAccountList.this);
	        	    builder.setMessage(getResources().getString(R.string.SignOutScreenRestartText));                                              
	        	   
	        	    builder.setPositiveButton(getResources().getString(R.string.GeneralOk), new DialogInterface.OnClickListener() 
	        		    {
	        			    public void onClick(DialogInterface deleteDialog, int id)
	        				{
	                			// OK ends the application, and the dialog offers no way to stay.
	                			CSysMgr.Instance().TerminateApplication();
	        				}
	        		    	
	        		    });
	        	    
	        	    builder.create().show();
            	}
            }
            else
            {
                // The toggle has already flipped to off when the click arrives, so it is forced
                // back on; the active account cannot be turned off with its own toggle.
                tb.setChecked(true);
            }
        }
    }
    
    private void RedrawList()
    {
        m_adapter.notifyDataSetChanged();
    }
    
    /**
     * Static so it can be called without this page; passing false for bRefreshRegistration leaves
     * registration to the caller.
     */
    public static void SwitchActiveAccount(long nPosNewAccountIdx, boolean bRefreshRegistration)
    {
        try
        {
            CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
            
            CSFoneAccountSettings account = settings.GetActiveAccount();
            // With no active account, nothing is disabled and the chosen account is simply
            // enabled.
            if (account != null)
            {
                account.Enable(false);
                CTrace.L4(CActPrefAccountList.class, "SwitchActiveAccount-Disabling account " + account.GetAccountName());
            }

            settings.GetAccountByIndex(nPosNewAccountIdx).Enable(true);
            CTrace.L4(CActPrefAccountList.class, "SwitchActiveAccount-Enabling account " + settings.GetAccountByIndex(nPosNewAccountIdx).GetAccountName());
            
            // The change is saved before the settings pick up the new active account.
            settings.SaveSettings();
            settings.UpdateActiveAccount();
        }
        catch (IndexOutOfBoundsException e)
        {
            // An IndexOutOfBoundsException from the steps above is only logged, and the
            // message-waiting reset and registration below still run.
            CTrace.L2("Error switching account:" + e.toString());
        }

        /*
         * Reset the message waiting indicator
         */
        CMwiManager.Instance().SetMessages(0, 0);


		// Register to the new account
		if (bRefreshRegistration)
		{
			// Registration is requested only when the caller asks for it.
			CRegistration.Instance().Register();
		}    
    }
}
