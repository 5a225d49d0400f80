/*
 * Runs the in-call dialer as a tab screen with one tab per panel from the in-call dialer list of
 * CPanelManager. It reads an action type (add call or transfer) from the launching intent, and
 * from each later intent. It forwards options-menu creation, menu selection and back presses to
 * the activity of the current tab. A call observer closes the screen once no current call is left.
 * The keyguard is disabled in onResume and re-enabled in onPause. OnPostCreate builds the tabs,
 * handles the intent and starts the observer; OnPreDestroy stops the observer.
 */
package com.garderix.m5f.Common;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.garderix.m5f.Common.ActBase.CSfoneActivity;
import com.garderix.m5f.Common.ActBase.CSfoneTabActivity;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Common.Utils.CColorChanger;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

// View 
public class CActInCallDialer extends CSfoneTabActivity implements View.OnClickListener,TabHost.OnTabChangeListener {
	/**
	 * These are the values read from the "action" extra; the default of 0 matches neither
	 * constant.
	 */
	public static final int			ms_nINTENT_ACTION_TYPE_TRANSFER_TO	= 2; 
	public static final int			ms_nINTENT_ACTION_TYPE_ADD_CALL		= 1; 
	public static final String		ms_strINTENT_ACTION_TYPE_KEY	= "action";

	/**
	 * This stays 0 until an intent carries the extra, and it keeps its last value when a later
	 * intent lacks the extra.
	 */
	private int						m_nActionType					= 0;
	/**
	 * It is null when disabling the keyguard threw SecurityException, and onPause checks for that.
	 */
	private KeyguardManager.KeyguardLock m_lock						= null;

	private CCallActivityObserver m_callActivityObserver		= new CCallActivityObserver() {
		@Override
		public void EvDeleteActivity(final CActivity pActivity) {
			// When one of several calls ends, a current call still remains and the dialer stays
			// open; the screen finishes only after the last call is gone.
			if( CCallActivityWrapper.GetCurrentCall() == null ) {
				CActInCallDialer.this.finish();
			}
		}
	};
	
	public int GetActionType() {return  m_nActionType;}
	@Override
	public void OnPostCreate()
	{
		super.OnPostCreate();
		setContentView(R.layout.cactincalldialer);
		TabHost tabHost = getTabHost();
		tabHost.setOnTabChangedListener(this);
		
		// Tabs are tagged "tab0", "tab1" and so on in list order, and the index i given to the
		// click listener must match that order.
		ArrayList<EPanel> lstTabs = CPanelManager.Instance().GetInCallDialerTabs();
		for( int i = 0; i < lstTabs.size(); i++) {
			EPanel eTab = lstTabs.get(i);
			TabHost.TabSpec spec = tabHost.newTabSpec("tab" + i);
			View tabIndicator = GetTabIndicator(getApplicationContext(),eTab);
			spec.setIndicator(tabIndicator);
			spec.setContent(eTab.GetActivityIntent());
			tabHost.addTab(spec);
			tabIndicator.setOnClickListener(new CActMain.COnTabclickListener(this, i));
		}

		// The layout may not contain this button, so the listener is set only when it is found.
		View button = findViewById(R.id.Button_ReturnToCall);
		if( button != null ) {
			button.setOnClickListener(this);
		}

		// The action type is read before the observer starts.
		HandleIntent(getIntent());
		m_callActivityObserver.Start();
	}
	
	@Override
	public boolean onCreatePanelMenu(int nFeatureId, Menu menu) {
		CTrace.Entry(this, "onCreatePanelMenu");
		// For the options panel, a Sherlock tab activity builds the menu through onCreatePanelMenu
		// and a CSfoneActivity tab builds it through onCreateOptionsMenu. Their result is returned
		// as is. Any other feature or activity type falls through to super.
		if( nFeatureId == Window.FEATURE_OPTIONS_PANEL ) {
			if( getCurrentActivity() instanceof SherlockFragmentActivity) {
				return getCurrentActivity().onCreatePanelMenu(nFeatureId, menu);
			} else if( getCurrentActivity() instanceof CSfoneActivity) {
				return getCurrentActivity().onCreateOptionsMenu(menu);
			}
		}
		CTrace.Exit(this, "onCreatePanelMenu");
		return super.onCreatePanelMenu(nFeatureId, menu);
	}

	@Override
	public boolean onMenuItemSelected(int nFeatureId, MenuItem item) {
		CTrace.Entry(this, "onMenuItemSelected");
		boolean bResult;
		// Only Sherlock-based tab activities receive options-panel selections; every other case
		// goes to super.
		if( nFeatureId == Window.FEATURE_OPTIONS_PANEL && getCurrentActivity() instanceof SherlockFragmentActivity) {
			bResult = getCurrentActivity().onMenuItemSelected(nFeatureId, item);
		} else {
			CTrace.Exit(this, "onMenuItemSelected");
			bResult = super.onMenuItemSelected(nFeatureId, item);
		}
		
		return bResult;
	}		
	
	
	@Override
	public void OnNewIntent(final Intent intent)
	{
		super.OnNewIntent(intent);
		HandleIntent(intent);
	}

	// Disable the keyguard while this screen is shown
	@Override
	protected void onResume()
	{
		super.onResume();
		// A new lock named after this class is created on each resume.
		m_lock = ((KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock(CActInCallDialer.class.getName());
		try
		{
			m_lock.disableKeyguard();
		}
		catch (SecurityException e)
		{
			// Disabling throws SecurityException when the permission is missing; m_lock is nulled
			// so onPause skips the re-enable.
			m_lock = null;
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// The keyguard is re-enabled on each pause, so it does not stay disabled after the user
		// leaves this screen.
		if (m_lock != null)
		{
			m_lock.reenableKeyguard();
		}
	}
	
	@Override
	public void OnPreDestroy() {
		m_callActivityObserver.Stop();	
		super.OnPreDestroy();
	}
	
	@Override
	public void onBackPressed() {
		boolean bCallEvt = false;
		// The current tab can consume the back press by returning true; otherwise the default
		// behaviour runs.
		if( getCurrentActivity() instanceof CActMain.ITabActivityEvent) {
			CActMain.ITabActivityEvent activityEvt = (CActMain.ITabActivityEvent)getCurrentActivity();
			bCallEvt = activityEvt.EvOnBackPressed();
		}
		if( bCallEvt == false ) {
			super.onBackPressed();
		}
	}
	
	//View.onClick() for the 'back to call' button
	@Override
	public void onClick(View v) {
		if( v.getId() == R.id.Button_ReturnToCall ) {
			finish();
		}
	}
	
	
	//========================================================================
	// Creates the views displayed by the tabs
	// ePanel			: panel providing the icon and the label of the tab
	//========================================================================
	private View GetTabIndicator(Context context, EPanel ePanel) {
		// The view is inflated with no parent, because TabHost attaches it when the tab is added.
		View tabIndicator = LayoutInflater.from(context).inflate(R.layout.tabwidget_tabs, null);
		TextView text = (TextView) tabIndicator.findViewById(R.id.tabTextView);
		text.setText(getString(ePanel.GetStringId()));

		ImageView image = (ImageView) tabIndicator.findViewById(R.id.tabImageView);
		image.setImageDrawable(getResources().getDrawable(ePanel.GetIconId()));

		return tabIndicator;
	}
	
	//========================================================================
	private void HandleIntent(final Intent intent) {
		// When the extra is present but is not an int, getIntExtra yields the default 0.
		if (intent.hasExtra(ms_strINTENT_ACTION_TYPE_KEY))
		{
			m_nActionType = intent.getIntExtra(ms_strINTENT_ACTION_TYPE_KEY, 0);
		}
		else
		{
			CTrace.L2(this,"HandleIntent-Action type extra not present.");
		}
	}
	

	//========================================================================
	// Evenement généré lors d'un changement de tab
	// strValue	: identifiant de la tab courante
	//========================================================================
	@Override
	public void onTabChanged(String strValue) {
		CTrace.Entry(this, "onTabChanged");
		//recreate optionMenu
		invalidateOptionsMenu();
		
		//Change de la couleur le bouton de la tab courante
		TabHost tabHost = getTabHost();
		// With three tabs and tab 1 selected, tab 1's icon gets BUTTON_ENABLED and tabs 0 and 2
		// get BUTTON_DISABLED.
		int nCurrentTab = tabHost.getCurrentTab();
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); ++i) {
			View view = tabHost.getTabWidget().getChildTabViewAt(i);
			ImageView imageView = (ImageView) view.findViewById(R.id.tabImageView);
			if( i == nCurrentTab ) {
				CColorChanger.ChangeColor(R.color.BUTTON_ENABLED, imageView);
			} else {
				CColorChanger.ChangeColor(R.color.BUTTON_DISABLED, imageView);
			}
		}
		CTrace.Exit(this, "onTabChanged");	
	}
}
