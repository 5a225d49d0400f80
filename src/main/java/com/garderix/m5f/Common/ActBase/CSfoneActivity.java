/*
 * Base activity that reports each life-cycle callback to CActivityManager and sends creation,
 * destruction and new intents through a CActivityHelper that uses this object as both owner and
 * manager. Because onCreate, onDestroy and onNewIntent are final, subclasses hook in through
 * OnPostCreate, OnPreDestroy and OnNewIntent, which run only when the helper allows.
 */
package com.garderix.m5f.Common.ActBase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garderix.m5f.Common.CActMain;

/**
 * Abstract class to be extended to create an activity using the framework library.
 * This class automatically handle the activity life cycle event for CActivityManager.
 */
public abstract class CSfoneActivity extends Activity implements CActivityHelper.IActivityHelperManager
{
	/*
	 * Members
	 *************************************************/

	private CActivityHelper m_activityHelper = new CActivityHelper(this, this);

	/*
	 * Methods
	 *************************************************/

	@Override
	final protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The create event is recorded before the helper check, so an activity the helper then
		// finishes is still tracked until its destroy event.
		CActivityManager.Instance().Event(this, CActivityManager.EEvent.eCREATE);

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
	final protected void onDestroy()
	{
		// The destroy event goes out first and removes the activity from the manager's map.
		// OnPreDestroy then runs only if the helper let OnPostCreate run.
		CActivityManager.Instance().Event(this, CActivityManager.EEvent.eDESTROY);

		m_activityHelper.OnPreDestroy();

		super.onDestroy();
	}

	/**
	 * super is not called, so the base class adds nothing to outState.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
	}

	@Override
    public void onBackPressed()
    {
    	// When hosted inside CActMain, back is handed to the host instead of this child handling
    	// it alone.
    	Activity parent = getParent();
    	if (parent != null && parent instanceof CActMain)
    	{
    		((CActMain)parent).onBackPressed();
    	}
    	else
    		super.onBackPressed();
    }

	@Override
	final protected void onNewIntent(Intent intent)
	{
		// Intents flagged as launched from history are dropped with a trace. Others reach
		// OnNewIntent below.
		m_activityHelper.OnNewIntent(intent);
	}

	/*
	 * Implementation of CActivityHelper.IActivityHelperManager
	 *************************************************/

	@Override
	public boolean CanHandleLaunch()
	{
		// With false, CActivityHelper starts the start-up intent and finishes this activity
		// whenever it is created during start-up or launched from history.
		return false;
	}

	@Override
	public void OnNewIntent(Intent intent)
	{
		// Reached only through the helper.
		super.onNewIntent(intent);
	}

	@Override
	public void OnPostCreate()
	{
	}

	@Override
	public void OnPreDestroy()
	{
	}

} // CSfoneActivity.
