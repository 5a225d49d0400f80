/*
 * Fragment-capable twin of CSfoneActivity built on SherlockFragmentActivity: each life-cycle
 * callback is forwarded to CActivityManager, and creation, destruction and new intents pass
 * through a CActivityHelper that has this object as both owner and manager. onCreate, onDestroy
 * and onNewIntent are final, so subclasses extend behaviour only through OnPostCreate,
 * OnPreDestroy and OnNewIntent, gated by the helper.
 */
package com.garderix.m5f.Common.ActBase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.garderix.m5f.Common.CActMain;

/**
 * Abstract class to be extended to create an activity using the framework library and fragments.
 * This class automatically handle the activity life cycle event for CActivityManager and use fragments.
 */
public abstract class CSfoneFragmentActivity extends SherlockFragmentActivity implements CActivityHelper.IActivityHelperManager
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

		// Recorded before OnPostCreate, so even an instance the helper immediately finishes
		// appears in the manager's map until destroyed.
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
		// Sent before OnPreDestroy and before super, so listeners are queued the destroy event
		// while the activity is still intact.
		CActivityManager.Instance().Event(this, CActivityManager.EEvent.eDESTROY);

		m_activityHelper.OnPreDestroy();

		super.onDestroy();
	}

	/**
	 * Without a call to super, the base class puts nothing into outState.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
	}

	@Override
    public void onBackPressed()
    {
    	Activity parent = getParent();
    	// Inside a CActMain host the host handles back; standalone, normal back handling applies.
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
		// The helper filters out intents carrying FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY before
		// OnNewIntent sees them.
		m_activityHelper.OnNewIntent(intent);
	}

	/*
	 * Implementation of CActivityHelper.IActivityHelperManager
	 *************************************************/

	@Override
	public boolean CanHandleLaunch()
	{
		// Subclasses that must survive a start-up or history launch override this to return true;
		// otherwise the start-up intent replaces them.
		return false;
	}

	@Override
	public void OnNewIntent(Intent intent)
	{
		// Base onNewIntent handling runs only for intents the helper let through.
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

} // CSfoneFragmentActivity.
