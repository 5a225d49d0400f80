package com.garderix.m5f.Common.ActBase;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.garderix.m5f.Common.CFactory;
import com.garderix.m5f.Common.Utils.CTrace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Internal usage only.
 * Class that manages application's activities.
 */
public class CActivityManager implements CFactory.IFactoryInitialization
{
	/*
	 * Definitions
	 *************************************************/

	public enum EEvent
	{
		eCREATE,
		eSTART,
		eRESUME,
		ePAUSE,
		eSTOP,
		eDESTROY
	} // EEvent.

	/*
	 * Members
	 *************************************************/

	private HashMap<Activity, EEvent> m_mapActivity = null;
	private ArrayList<IActivityListener> m_lstListener = null;
	private Activity m_active = null;
	/**
	 * Parallel queues: entry i of each forms one pending notification. Event appends to both, and
	 * the handler removes index 0 from both, so they must stay the same length.
	 */
	private ArrayList<Activity> m_lstActivityQueue = null;
	private ArrayList<IActivityListener> m_lstActivityListenerQueue = null;
	/**
	 * A Handler built without a Looper binds to the constructing thread. Listeners are therefore
	 * notified later on that thread, not inside Event.
	 */
	private CHandlerActivityMgr m_handler = new CHandlerActivityMgr(this);

	/*
	 * Methods
	 *************************************************/

	public static CActivityManager Instance()
	{
		// Shared instance kept by CFactory; its lists are null until FactoryInitialize runs.
		return (CActivityManager)CFactory.Get(CFactory.EClass.eACTIVITY_MANAGER);
	}

	/**
	 * This class can be observed to get Activity state changes.
	 * @param e_listener Listener to subscribe.
	 */
	public void AddListener(IActivityListener e_listener)
	{
		m_lstListener.add(e_listener);
	}

	/**
	 * This class can be observed to get Activity state changes.
	 * @param e_listener Listener to unsubscribe.
	 */
	public void RemoveListener(IActivityListener e_listener)
	{
		m_lstListener.remove(e_listener);
	}

	public HashMap<Activity, EEvent> GetActivities()
	{
		// The live map, not a copy.
		return m_mapActivity;
	}

	/**
	 * Get the activity in the foreground.
	 *
	 * @return The current active activity or null if none has been resumed.
	 */
	public Activity GetActive()
	{
		return m_active;
	}

	/**
	 * Method used to forward Activity life-cycle events.
	 * This method needs to be called inside each "standard" Activity event.
	 *
	 * @param activity Activity that started the event.
	 * @param eEv      Event that occurred: create, start, resume, pause, stop, destroy.
	 */
	public void Event(Activity activity, EEvent eEv)
	{
		// Keeps the last reported state of each activity; a destroyed activity is removed rather
		// than stored as eDESTROY.
		CTrace.L4(this, "Event-Activity " + activity.getClass().getName() + "(" + Integer.toHexString(System.identityHashCode(activity)) + ") event " + eEv.name());

		switch (eEv)
		{
			case eCREATE:
				m_mapActivity.put(activity, EEvent.eCREATE);
				break;
			case eSTART:
				m_mapActivity.put(activity, EEvent.eSTART);
				break;
			case eRESUME:
				m_mapActivity.put(activity, EEvent.eRESUME);
				m_active = activity;
				break;
			case ePAUSE:
				m_mapActivity.put(activity, EEvent.ePAUSE);
				// Clears the active activity only if it is the one pausing, so a late pause of the
				// previous activity keeps the newly resumed one.
				if (activity == m_active)
				{
					m_active = null;
				}
				break;
			case eSTOP:
				m_mapActivity.put(activity, EEvent.eSTOP);
				break;
			case eDESTROY:
				m_mapActivity.remove(activity);
				break;
		}

		final int nSize = m_lstListener.size();

		for (int i = 0; i < nSize; i++)
		{
			// Forward event to listeners in queue.
			// Preserve order of event reception in case we need 2 or more methods to notify once same event.
			//
			Message m = Message.obtain(m_handler, eEv.ordinal());
			m_lstActivityQueue.add(activity);
			m_lstActivityListenerQueue.add(m_lstListener.get(i));
			m.sendToTarget();
		}
	}

	public boolean AreAllActivitiesDestroyed()
	{
		// eDESTROY entries are never stored, so this is true only when the map is empty.
		Iterator<EEvent> itrEvent = m_mapActivity.values().iterator();

		boolean bAllDestroyed = true;

		while(itrEvent.hasNext() && bAllDestroyed)
		{
			EEvent eItrEvent = itrEvent.next();

			switch(eItrEvent)
			{
				case eCREATE:
				case eSTART:
				case eRESUME:
				case ePAUSE:
				case eSTOP:
					bAllDestroyed = false;
					break;

				case eDESTROY:
					break;
			}
		}

		return bAllDestroyed;
	}

	/**
	 * Finish all the activities.
	 */
	public void Finish()
	{
		Iterator<Activity> itrActivity = m_mapActivity.keySet().iterator();

		while (itrActivity.hasNext())
		{
			Activity act = itrActivity.next();
			// Activities already finishing are skipped. Entries leave the map only when each one
			// reports eDESTROY.
			if (!act.isFinishing())
				act.finish();
		}
	}

	/*
	 * Implementation of IFactoryInitialization
	 *************************************************/

	/**
	 * Perform factory initialization for CActivityManager.
	 *
	 * @param e_context Application context.
	 */
	@Override
	public void FactoryInitialize(Context e_context)
	{
		// Calling this again after initialization does nothing.
		if (m_mapActivity != null && m_lstListener != null)
		{
			CTrace.L2(this, "FactoryInitialize-Already initialized");
			return;
		}
		m_mapActivity = new HashMap<Activity, EEvent>();
		m_lstListener = new ArrayList<IActivityListener>();
		m_lstActivityQueue = new ArrayList<Activity>();
		m_lstActivityListenerQueue = new ArrayList<IActivityListener>();
	}

	/**
	 * Perform the release of factory's objects and other components.
	 */
	@Override
	public void FactoryFinalize()
	{
		if (m_mapActivity != null)
		{
			m_mapActivity.clear();
			m_mapActivity = null;
		}
		if (m_lstListener != null)
		{
			m_lstListener.clear();
			m_lstListener = null;
		}
		if (m_lstActivityQueue != null)
		{
			m_lstActivityQueue.clear();
			m_lstActivityQueue = null;
		}
		if (m_lstActivityListenerQueue != null)
		{
			m_lstActivityListenerQueue.clear();
			m_lstActivityListenerQueue = null;
		}
		m_active = null;
		if (m_handler != null)
			m_handler.removeCallbacksAndMessages(null);
		m_handler = null;
	}

	/*
	 * Subclasses
	 *************************************************/

	/**
	 * Observer to be implemented by CActivityManager listeners.
	 */
	public interface IActivityListener
	{
		/*
		 * Methods
		 *************************************************/

		/**
		 * Indicates to the observer (listener) that an activity in the application hosted by CActivityManager had a state
		 * change.
		 *
		 * @param e_activity      Activity which caused the state change.
		 * @param e_stateActivity Activity new state.
		 */
		public void ActivityStateChanged(Activity e_activity, EEvent e_stateActivity);

	} // IActivityListener.

	/**
	 * Activity event handler.
	 */
	static class CHandlerActivityMgr extends Handler
	{
		/*
		 * Members
		 *************************************************/

		private final WeakReference<CActivityManager> m_mgr;

		/*
		 * Constructors
		 *************************************************/

		CHandlerActivityMgr(CActivityManager e_mgr)
		{
			// Held weakly so pending messages do not keep the manager reachable.
			m_mgr = new WeakReference<CActivityManager>(e_mgr);
		}

		/*
		 * Methods
		 *************************************************/

		@Override
		public void handleMessage(Message msg)
		{
			final CActivityManager am = m_mgr.get();
			if (am == null || am.m_lstActivityQueue == null || am.m_lstActivityListenerQueue == null)
				return;
			final EEvent eMsg = EEvent.values()[msg.what];
			IActivityListener listener = am.m_lstActivityListenerQueue.remove(0);
			Activity act = am.m_lstActivityQueue.remove(0);
			listener.ActivityStateChanged(act, eMsg);
		}
	} // CHandlerActivityMgr.

} // CActivityManager.
