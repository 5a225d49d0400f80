package com.garderix.m5f.Common.ActBase;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.garderix.m5f.Common.CActMain;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.Utils.CTrace;

/**
 * Utility class to simplify activity life cycle definition and to secure activities start.
 * It is used by CSfoneActivity and CSfoneFragmentActivity.
 */
public class CActivityHelper
{
	/*
	 * Members
	 *************************************************/

	private final Activity m_activity;
	private final IActivityHelperManager m_activityHelperManager;
	/**
	 * Set by OnPostCreate and true only if the manager's OnPostCreate ran; OnPreDestroy checks it
	 * so the two calls stay paired.
	 */
	private boolean m_bCreateActivity = false;

	/*
	 * Methods
	 *************************************************/

	/**
	 * Constructor. Store the parameters to later give to the activity helper manager.
	 *
	 * @param e_activity              Owner of the activity helper.
	 * @param e_activityHelperManager Activity helper manager to notify life cycle events to.
	 */
	public CActivityHelper(final Activity e_activity, final IActivityHelperManager e_activityHelperManager)
	{
		m_activity = e_activity;
		m_activityHelperManager = e_activityHelperManager;
	}

	/**
	 * Launch an activity in the More tab.
	 * If the parent is not the main activity, finish activity.
	 *
	 * @param e_act    Activity that launches the new activity in the More tab.
	 * @param e_intent Intent of the new activity to launch in the More tab.
	 */
	public static void NavigateMoreTabTo(final Activity e_act, final Intent e_intent)
	{
		NavigateMoreTabTo(e_act, e_intent, true);
	}

	/**
	 * Launch an activity in the More tab.
	 * If the parent is not the main activity, finish activity when requested.
	 *
	 * @param e_act          Activity that launches the new activity in the More tab.
	 * @param e_intent       Intent of the new activity to launch in the More tab.
	 * @param e_bFinishParent If finishing current activity or not.
	 */
	public static void NavigateMoreTabTo(final Activity e_act, final Intent e_intent, boolean e_bFinishParent)
	{
		if (IsParentMain(e_act))
		{
			// Inside a CActMain host the intent replaces the More tab content instead of stacking
			// a new activity.
			CActMain actParent = (CActMain) (e_act.getParent());
			actParent.SetMoreTabContent(e_intent);
		}
		else
		{
			e_act.startActivity(e_intent);
			if (e_bFinishParent)
				e_act.finish();
		}
	}

	/**
	 * Indicates the parent of the specified activity is the main activity.
	 *
	 * @param e_act Activity to verify.
	 * @return True if the parent of the activity is a CActMain.
	 */
	public static boolean IsParentMain(final Activity e_act)
	{
		return e_act.getParent() instanceof CActMain;
	}

	/**
	 * Calls Activity Helper Manager's OnPostCreate only if the activity is allowed to be created;
	 * otherwise starts the start-up activity and finishes this one.
	 */
	public void OnPostCreate()
	{
		// While starting up, every activity whose CanHandleLaunch is false is redirected.
		// Otherwise only relaunches from history are checked, and all other launches are created
		// normally.
		m_bCreateActivity = true;

		// A null CSysMgr instance is treated as not starting up.
		if (CSysMgr.Instance() != null &&
			CSysMgr.Instance().IsStartingUp())
		{
			if (!m_activityHelperManager.CanHandleLaunch())
			{
				Log.i("M5T", "Started activity " + m_activity.getClass().getName() + " cannot launch the application.");
				m_bCreateActivity = false;
			}
		}
		else
		{
			if (IsLaunchedByHistory(m_activity.getIntent()))
			{
				if (!m_activityHelperManager.CanHandleLaunch())
				{
					CTrace.L4(this, "OnPostCreate-Started activity " + m_activity.getClass().getName() + " cannot be launched from history.");
					m_bCreateActivity = false;
				}
			}
		} // if ... else ...

		// Activity is created.
		//
		if (m_bCreateActivity)
			m_activityHelperManager.OnPostCreate();
		else
		{
			// Return to main only.
			// Activity cannot handle application start.
			//
			m_activity.startActivity(CDefinesList.Instance().GetIntentStartUp());
			m_activity.finish();
		}
	} // OnPostCreate.

	/**
	 * Calls Activity Helper Manager's OnPreDestroy only if activity was effectively created.
	 */
	public void OnPreDestroy()
	{
		if (m_bCreateActivity)
			m_activityHelperManager.OnPreDestroy();
	}

	/**
	 * Calls Activity Helper Manager's OnNewIntent only if intent is not launched from history.
	 */
	public void OnNewIntent(final Intent e_intent)
	{
		// Intents replayed from history are logged and dropped, never forwarded.
		if (!IsLaunchedByHistory(e_intent))
		{
			m_activityHelperManager.OnNewIntent(e_intent);
		}
		else
			CTrace.L4(this, "OnNewIntent-New intent for activity " + m_activity.getClass().getName()
				+ " called from history.");
	}

	/**
	 * Indicates the specified flags are set inside a specified intent.
	 *
	 * @param e_intent Intent to verify the state of flags.
	 * @param e_nFlags Flags to verify inside intent.
	 */
	public static boolean IsFlagsSet(final Intent e_intent, final int e_nFlags)
	{
		// Every requested bit must be set: with flags 0x3, an intent carrying only 0x1 gives
		// false. A null intent gives false.
		return (e_intent != null && ((e_intent.getFlags() & e_nFlags) == e_nFlags));
	}

	/**
	 * Indicates whether an activity was launched by Android from the application history.
	 *
	 * @return True if the intent is coming from the application history, false otherwise.
	 */
	public static boolean IsLaunchedByHistory(final Intent e_intent)
	{
		// Android sets this flag when the task is relaunched from the recent tasks list.
		return CActivityHelper.IsFlagsSet(e_intent, Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
	}

	/*
	 * Subclasses
	 *************************************************/

	/**
	 * Interface to be implemented by activities wanting to be notified of life cycle events.
	 */
	public interface IActivityHelperManager
	{
		/**
		 * Verify whenever the activity can be displayed when the application takes focus.
		 * @return True if the activity can launch.
		 */
		public boolean CanHandleLaunch();

		/**
		 * Called only when the helper accepted the launch.
		 */
		public void OnPostCreate();

		/**
		 * Called only if OnPostCreate was called.
		 */
		public void OnPreDestroy();

		public void OnNewIntent(final Intent intent);

	} // IActivityHelperManager.

} // CActivityHelper.
