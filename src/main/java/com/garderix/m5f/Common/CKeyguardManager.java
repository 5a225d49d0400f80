package com.garderix.m5f.Common;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.garderix.m5f.Common.ActBase.CActivityManager;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;

/**
 * Manages the keyguard (keyguard is the component that shows the lock screen) and also transfers the correct display flags
 * to the active Activity.<br> The keyguard behavior depends on the amount of call currently active.
 * If no call is active, the keyguard is visible, else, not.
 */
public class CKeyguardManager implements CFactory.IFactoryInitialization, CActivityManager.IActivityListener
{
	
	/***********************************************
	* 
	* VARIABLES
	*
	***********************************************/
	private CCallActivityObserver m_callActivityObserver = new CCallActivityObserver()
	{
		@Override
		public void EvNewActivity(CActivity pActivity)
		{
			Reevaluate();
		}
		
		@Override
		public void EvDeleteActivity(CActivity pActivity)
		{
			Reevaluate();
		}
	};
	
	/***********************************************
	* 
	* METHODS
	*
	***********************************************/
	/**
	 * Returns the instance for this manager
	 * 
	 * @return the instance for this manager
	 */
	public static CKeyguardManager Instance()
	{
		return (CKeyguardManager) CFactory.Get(CFactory.EClass.eKEYGUARD_MANAGER);
	}
	
	/**
	 * Initializes the manager
	 */
	@Override
	public void FactoryInitialize(Context context)
	{
		// Call creation and deletion both change the call count, so every open window's flags are
		// recomputed.
		m_callActivityObserver.Start();
		
		// Activity creation is also followed so that a new window gets flags that match the calls
		// already active.
		CActivityManager.Instance().AddListener(this);
	}
	
	/**
	 * Finalizes the manager
	 */
	@Override
	public void FactoryFinalize()
	{
		CActivityManager.Instance().RemoveListener(this);
		
		if (m_callActivityObserver != null)
		{
			m_callActivityObserver.Stop();
		}
	}
	
	/**
	 * Reevaluates the keyguard flags when an activity is created
	 * 
	 * @param eEvent the event
	 */
	@Override
	public void ActivityStateChanged(Activity activity, CActivityManager.EEvent eEvent)
	{
		switch (eEvent)
		{
			case eCREATE:
			{
				// Only creation needs a reevaluation here; call count changes arrive through the
				// call observer.
				Reevaluate();
				
				break;
			}
			
			default:
			{
				// All states of interest are already handled for this module.
				break;
			}
		}
	}
	
	private void Reevaluate()
	{
		// No call active, display the keyguard, else hide it
		for (final Activity activity : CActivityManager.Instance().GetActivities().keySet())
		{
			final Window window = activity.getWindow();
			
			// With zero calls both flags are cleared and the lock screen behaves normally; with
			// one or more calls, windows show over it and dismiss it.
			if (0 == CActivityList.Instance().GetCallCount())
			{
				window.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
			}
			else
			{
				window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
			}
		}
	}
}
