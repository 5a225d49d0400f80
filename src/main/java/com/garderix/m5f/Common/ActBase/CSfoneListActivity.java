/*
 * Base class for list screens that reports every lifecycle step to the shared CActivityManager
 * singleton and routes create, destroy and new-intent handling through a CActivityHelper built on
 * this activity. onCreate, onDestroy and onNewIntent are final, so subclasses hook in through the
 * IActivityHelperManager callbacks rather than by overriding them. Back presses go to a CActMain
 * parent when IsParentMain reports one, and otherwise to the default behaviour.
 */
package com.garderix.m5f.Common.ActBase;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;

import com.garderix.m5f.Common.CActMain;

public abstract class CSfoneListActivity extends ListActivity implements CActivityHelper.IActivityHelperManager
{
	/**
	 * This activity is passed as both helper arguments; the field is initialised before onCreate
	 * runs, so the helper exists for every lifecycle call.
	 */
	private CActivityHelper m_activityHelper = new CActivityHelper(this, this);

	@Override
	protected final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		CActivityManager.Instance().Event(this, CActivityManager.EEvent.eCREATE);
		
		// The helper runs last, after the framework and the manager have seen the create step.
		m_activityHelper.OnPostCreate();
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		CActivityManager.Instance().Event(this, CActivityManager.EEvent.eSTART);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		CActivityManager.Instance().Event(this, CActivityManager.EEvent.eRESUME);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		CActivityManager.Instance().Event(this, CActivityManager.EEvent.ePAUSE);
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		CActivityManager.Instance().Event(this, CActivityManager.EEvent.eSTOP);
	}
	
	@Override
	protected final void onDestroy() {
		// Teardown mirrors creation in reverse: the manager is notified and the helper cleans up
		// while the activity is still intact, and super runs last.
		CActivityManager.Instance().Event(this, CActivityManager.EEvent.eDESTROY);
		m_activityHelper.OnPreDestroy();
		super.onDestroy();
	}
	
	// Instance state is intentionally not saved
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onBackPressed()
	{
		// The cast assumes a true result means the parent is a CActMain.
		if(IsParentMain()==true)
		{
			CActMain actMainParent = (CActMain)getParent();
			actMainParent.onBackPressed();
		}
		else
		{
			super.onBackPressed();
		}
	}
	
	@Override
	protected final void onNewIntent(Intent intent)
	{
		m_activityHelper.OnNewIntent(intent);
	}
	
	/**
	 * IActivityHelperManager group
	 */
	@Override
	public boolean CanHandleLaunch()
	{
		// List screens never claim launch handling.
		return false;
	}
	
	@Override
	public void OnPostCreate(){};
	
	@Override
	public void OnPreDestroy(){};
	
	@Override
	public void OnNewIntent(Intent intent)
	{
		// This is the only call to the framework's onNewIntent in this class, because the final
		// onNewIntent above hands the intent to the helper instead.
		super.onNewIntent(intent);
	}
		
	protected boolean IsParentMain()
	{
		return CActivityHelper.IsParentMain(this);
	}
}
