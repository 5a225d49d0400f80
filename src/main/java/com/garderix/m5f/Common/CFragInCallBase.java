/*
 * Base fragment for the in-call screen. It keeps the panels of the displayed call in step with
 * call-activity events and with the fragment lifecycle. Subclasses must create the panel fields,
 * and may replace the call wrapper, before onActivityCreated reaches this class, because onResume,
 * onPause and Update use the panels without null checks. Call events from the private observer,
 * and the two CUpdateTimeout timers when they fire, all lead into Update. Update either reports
 * the end of the call to the host activity or refreshes the flipper, the bottom layout and the
 * keypad. UpdateProximity begins proximity use for a suitable call, and onPause ends it.
 */
package com.garderix.m5f.Common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.actionbarsherlock.app.SherlockFragment;
import com.garderix.m5f.Common.InCall.CActionsPanel;
import com.garderix.m5f.Common.InCall.CBottomPanel;
import com.garderix.m5f.Common.InCall.CCallInfoPanel;
import com.garderix.m5f.Common.InCall.CCallQualityBubble;
import com.garderix.m5f.Common.InCall.CFeaturesPanel;
import com.garderix.m5f.Common.InCall.CKeypadPanel;
import com.garderix.m5f.Common.InCall.CVideoPanel;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.Library.Swig.EActivityType;
import com.garderix.m5f.Common.Utils.C3DViewFlipper;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Common.Utils.CProximityManager;
import com.garderix.m5f.Common.Utils.CTrace;

public abstract class CFragInCallBase extends SherlockFragment
{
	//-------------------------------------------------------------------------------
	// Public constants
	//-------------------------------------------------------------------------------
	
	public static final String 		ms_strINTENT_SHOW_KEYPAD		= "showkeypad";

	//-------------------------------------------------------------------------------
	// Protected members
	//-------------------------------------------------------------------------------
	
	protected IFragInCallListener	m_listener 						= null;
	/**
	 * Set to an empty wrapper in the constructor; a subclass may install another one in
	 * onActivityCreated before calling up, and every call check in this class reads the call
	 * through it.
	 */
	protected CCallActivityWrapper 	m_callActivityWrapper			= null;
	protected CFeaturesPanel 		m_featuresPanel					= null;
	protected CKeypadPanel			m_keypadPanel					= null;
	protected CBottomPanel			m_bottomPanel					= null;
	protected CActionsPanel			m_actionsPanel					= null;
	protected CVideoPanel			m_videoPanel					= null;
	/**
	 * Looked up in the activity layout in onActivityCreated and may be absent, so every use is
	 * null-checked.
	 */
	protected CProximityScreen 		m_proximityScreen 				= null;
	/**
	 * One-second grace period after the displayed call is deleted; while it runs with no call,
	 * Update keeps the screen active instead of reporting the call finished.
	 */
	protected CUpdateTimeout		m_hangingUpTimeout				= null;
	/**
	 * Five-second timer that, once elapsed while video is shown, lets Update hide the bottom
	 * layout and the view flipper; touches and video changes restart it.
	 */
	protected CUpdateTimeout		m_videoInterfaceFadeTimeout		= null;
	protected CCallInfoPanel		m_mainCallInfoPanel 			= null;
	protected CCallQualityBubble 	m_callQualityBubble 			= null;
	
	//-------------------------------------------------------------------------------
	protected boolean 				m_bWasPaused					= false;
	/**
	 * Id of the call passed to CProximityManager.BeginUse, kept so that onPause can finish that
	 * same use.
	 */
	protected int					m_nProxmityUseActivityId		= 0;

	//-------------------------------------------------------------------------------
	// Constructor
	//-------------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------------
	public CFragInCallBase() 
	{
		m_callActivityWrapper = CCallActivityWrapper.CreateEmptyCallWrapper();
		m_hangingUpTimeout = new CUpdateTimeout(1000);
		m_videoInterfaceFadeTimeout	= new CUpdateTimeout(5000);
	}
	
	//-------------------------------------------------------------------------------
	// Public functions
	//-------------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------------
	public CCallActivityWrapper GetCallActivityWrapper() 
	{
		return m_callActivityWrapper;
	}	
	
	//-------------------------------------------------------------------------------
	public CVideoPanel GetVideoPanel()
	{
		return m_videoPanel;
	}
	
	//-------------------------------------------------------------------------------
	public CKeypadPanel GetKeypadPanel() 
	{
		return m_keypadPanel;
	}
	
	//-------------------------------------------------------------------------------
	public CFeaturesPanel GetFeaturesPanel() 
	{
		return m_featuresPanel;
	}
	
	//-------------------------------------------------------------------------------
	public CActionsPanel GetActionsPanel()
	{
		return m_actionsPanel;
	}
	
	//-------------------------------------------------------------------------------
	public CBottomPanel GetBottomPanel()
	{
		return m_bottomPanel;
	}
	
	//-------------------------------------------------------------------------------
	public CCallQualityBubble GetCallQualityBubble()
	{
		// The base class exposes no bubble; the subclass that creates m_callQualityBubble returns
		// it here.
		return null;
	}
	
	//-------------------------------------------------------------------------------
	public void RestartVideoInterfaceFadeTimeout()
	{
		m_videoInterfaceFadeTimeout.Restart();
	}
	
	//-------------------------------------------------------------------------------
	public void ShowVideoChanged()
	{
		// The fade timer runs only while video is visible; stopping it marks it elapsed, which
		// Update treats as faded only when video is shown.
		if (m_videoPanel.IsVideoShown())
		{
			m_videoInterfaceFadeTimeout.Start();
		}
		else
		{
			m_videoInterfaceFadeTimeout.Stop();
		}
		
		Update();
	}
	
	//-------------------------------------------------------------------------------
	public void OnTouchVideo()
	{
		// Touches without video are ignored; with video each touch gives a fresh 5000 ms and
		// Update brings the controls back at once, since the timer is no longer elapsed.
		if (m_videoPanel.IsVideoShown())
		{
			m_videoInterfaceFadeTimeout.Restart();
			Update();
		}
	}
	
	//-------------------------------------------------------------------------------
	// Fragment callback functions
	//-------------------------------------------------------------------------------
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		
		try
		{
			// The host activity must implement IFragInCallListener; the rethrown exception names
			// the activity that does not.
			m_listener = (IFragInCallListener)activity;
		} 
		catch (ClassCastException e)
		{
			throw new ClassCastException(activity.toString() + " must implement IFragInCallListener");
		}
	}
	
	//-------------------------------------------------------------------------------
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		return inflater.inflate(R.layout.cfragincall, container, false); 
	}

	//-------------------------------------------------------------------------------
	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
		
		// Found through the activity rather than this fragment's view, so the proximity screen can
		// sit outside the fragment layout.
		m_proximityScreen = (CProximityScreen)getActivity().findViewById(R.id.CProximityScreen);
		
		// Handles the intent that started the activity; later intents arrive through OnNewIntent.
		HandleIntent(getActivity().getIntent());
	}

	//-------------------------------------------------------------------------------
	@Override
	public void onResume()
	{
		CTrace.Entry(this, "onResume");
		
		// Resume panels
		m_featuresPanel.Resume();
		m_keypadPanel.Resume();
		m_actionsPanel.Resume();
		m_bottomPanel.Resume();
		m_videoPanel.Resume();
		
		// Register call activity observer
		m_callActivityObserver.Start();
		
		super.onResume();
		
		// Start proximity screen
		if (m_proximityScreen != null)
		{
			m_proximityScreen.Start(getSherlockActivity());
		}
		
		// Both run while m_bWasPaused is still true, so a call that ended during the pause is
		// reported to the listener with the paused flag set.
		UpdateProximity();
		Update();
		
		m_bWasPaused = false;
		
		CTrace.Exit(this, "onResume");
	}

	//-------------------------------------------------------------------------------
	@Override
	public void onPause()
	{
		CTrace.Entry(this, "onPause");
		
		super.onPause();
		
		// Pause panels
		m_featuresPanel.Pause();
		m_keypadPanel.Pause();
		m_actionsPanel.Pause();
		m_bottomPanel.Pause();
		m_videoPanel.Pause();
		
		// Unregister call activity observer
		m_callActivityObserver.Stop();
		
		// Stop using proximity manager
		CProximityManager.Instance().FinishUse(m_nProxmityUseActivityId);
		// Cleared so the stored id reflects that no use is held until UpdateProximity begins a new
		// one.
		m_nProxmityUseActivityId = 0;

		// Stop proximity screen
		if (m_proximityScreen != null)
		{
			m_proximityScreen.Stop();
		}
		
		// Stop timeouts
		m_videoInterfaceFadeTimeout.Stop();
		// Stopping marks both timers elapsed and cancels pending runs, so no Update fires while
		// paused and, on resume, a missing call is reported finished at once.
		m_hangingUpTimeout.Stop();
		
		// Read by Update when reporting the call end; cleared again only at the end of the next
		// onResume.
		m_bWasPaused = true;
		
		CTrace.Exit(this, "onPause");
	}

	//-------------------------------------------------------------------------------
	@Override
	public void onStop()
	{
		CTrace.Entry(this, "onStop");
		
		super.onStop();
		
		// Dismiss feature panel
		if (m_featuresPanel != null)
		{
			// The features panel is closed whenever the fragment stops.
			m_featuresPanel.Dismiss();
		}
		
		CTrace.Exit(this, "onStop");
	}
	
	//-------------------------------------------------------------------------------
	@Override
	public void onDestroy()
	{
		CTrace.Entry(this, "onDestroy");
		
		super.onDestroy();
		
		m_featuresPanel = null;

		if (m_videoPanel != null)
		{
			// Only the video panel has a Destroy step; the other panels are just released.
			m_videoPanel.Destroy();
			m_videoPanel = null;
		}
		
		m_keypadPanel = null;
		m_bottomPanel = null;
		m_actionsPanel = null;
		
		CTrace.Exit(this, "onDestroy");
	}
	
	//-------------------------------------------------------------------------------
	public void OnNewIntent(Intent intent)
	{
		HandleIntent(intent);
	}
	
	//-------------------------------------------------------------------------------
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Fragments receive no key events by themselves, so this runs only when the host passes
		// them in; a false result leaves the key to the caller.
		boolean bHandled = false;
	
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP
				|| keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
		{
			// While the ringer sounds and the mute-on-volume setting is on, a volume key only
			// stops the ringer and does not change the volume.
			if (CRingerManager.Instance().IsRinging() && 
					CSFoneClientManager.Instance().GetSettings().GetMuteRingtoneOnVolumeChange())
			{
				CRingerManager.Instance().Stop();
				bHandled = true;
			}
			else if (m_callActivityWrapper.Get() != null)
			{
				// AdjustVolume receives true for volume up and false for volume down; with no
				// current call the key stays unhandled.
				CAudioRoutingManager.Instance().AdjustVolume(keyCode == KeyEvent.KEYCODE_VOLUME_UP);
				bHandled = true;
			}
		}
	    
		return bHandled;
	}
	
	//-------------------------------------------------------------------------------
	// Protected functions
	//-------------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------------
	protected void HandleIntent(Intent intent)
	{
		// Check keypad extra
		if (intent.hasExtra(ms_strINTENT_SHOW_KEYPAD)
				&& m_keypadPanel != null)
		{
			// Show keypad, and keep it shown through the call's updates
			m_keypadPanel.Show(true);
			// Intents arriving before the keypad panel exists are ignored; with no current call
			// the panel is shown but no flag is stored, so a later Update will not re-show it.
			if (m_callActivityWrapper.Get() != null)
				m_callActivityWrapper.Get().SetShowKeypad(true);
		}
	}
	
	//-------------------------------------------------------------------------------
	protected boolean Update()
	{
		// Returns true while the screen still shows a call, live or within the hang-up grace
		// period, and false when the activity is gone or finishing or the end was reported; the
		// subclass uses this result to decide whether to refresh its own panels.
		boolean bActive = false;
		
		CCallActivity pCall = m_callActivityWrapper.Get();
		
		if (getActivity() != null && !getActivity().isFinishing())
		{
			// The hang-up timer starts elapsed, so with no call and no recent deletion the end is
			// reported on the first Update; after a deletion it is reported only once the 1000 ms
			// timer fires and its run calls Update again.
			if (pCall == null && m_hangingUpTimeout.IsElapsed())
			{
				// No more active calls
				m_listener.EvCallFinished(m_bWasPaused);
			}
			else
			{
				bActive = true;
				
				// Show or hide video interface
				if (pCall != null)
				{
					// The flipper fades out for a live video stream that is not held, or once
					// shown video has gone 5000 ms without a touch; otherwise it is shown without
					// animation.
					if ((pCall.GetActivityType() == EActivityType.eAT_LIVE_VIDEO_STREAM 
								&& !pCall.IsHeld())
							|| (m_videoPanel.IsVideoShown() 
									&& m_videoInterfaceFadeTimeout.IsElapsed()))
					{
						ShowView(R.id.cactincall_viewflipper, false, true);
					}
					else
					{
						ShowView(R.id.cactincall_viewflipper, true);
					}
				}
				
				// Example: video shown with the fade timer running gives true, video shown with
				// the timer elapsed gives false, and no video always gives true; only hiding is
				// animated, so the controls reappear immediately.
				boolean bShow = !m_videoPanel.IsVideoShown() 
									|| !m_videoInterfaceFadeTimeout.IsElapsed();
				
				if (!bShow)
				{
					ShowView(R.id.Layout_Bottom, bShow, true);
				}
				else
				{
					ShowView(R.id.Layout_Bottom, bShow);
				}

				// The listener receives the same flag used for the bottom layout on every active
				// Update.
				m_listener.EvCallShowFullModeVideo(bShow);
	
				if (pCall != null)
				{
					// This only ever shows the keypad; a call without the flag leaves the keypad
					// as it is.
					if (pCall.IsShowKeypad())
					{
						m_keypadPanel.Show(true);
					}
				}
			}
		}
		
		return bActive;
	}

	//-------------------------------------------------------------------------------
	protected void UpdateProximity()
	{
		// BeginUse is called only while the proximity manager is not started, so a use begun for
		// one call is not begun again for another until onPause finishes it.
		if (!CProximityManager.Instance().IsStarted()
				&& m_callActivityWrapper != null)
		{
			CCallActivity pCall = m_callActivityWrapper.Get();
			
			if (pCall != null)
			{
				CTrace.L8(this, "UpdateProximity- Status=" + pCall.GetStatus() 
								+ " Id=" + pCall.GetId());
				
				boolean bBeginUse = false;
				
				if (getActivity() != null && !getActivity().isFinishing())
				{
					// First case: the displayed call is established and is neither a live video
					// stream nor a video call.
					if (pCall.GetStatus() == EActivityStatus.eAS_ESTABLISHED
							&& pCall.GetActivityType() != EActivityType.eAT_LIVE_VIDEO_STREAM
							&& pCall.GetActivityType() != EActivityType.eAT_VIDEO_CALL)
					{
						bBeginUse = true;
					}
					else if (CActivityList.Instance() != null
							&& CActivityList.Instance().GetCallCount() > 1
							&& pCall.GetStatus() == EActivityStatus.eAS_CALLING)
					{
						if (((CActivityList.Instance().GetCall(0) != null 
									&& CActivityList.Instance().GetCall(0).GetStatus() == EActivityStatus.eAS_ESTABLISHED)
								|| (CActivityList.Instance().GetCall(1) != null 
										&& CActivityList.Instance().GetCall(1).GetStatus() == EActivityStatus.eAS_ESTABLISHED)))
						{
							// Use proximity in case when some of calls are established and other is calling
							bBeginUse = true;
						}
					}
				}
					
				if (bBeginUse)
				{							
					m_nProxmityUseActivityId = pCall.GetId();
					CProximityManager.Instance().BeginUse(m_nProxmityUseActivityId, false);
				}
			}
		}
	}
	
	//-------------------------------------------------------------------------------
	protected void ShowView(int nId, boolean bShow, boolean bAnimation)
	{
		// The view is searched in the whole activity, and an id that is not found is ignored.
		View view = getActivity().findViewById(nId);
		
		if (view != null)
		{
			if (bAnimation)
			{
				Animation animation;
				
				if (bShow)
				{
					animation = new AlphaAnimation(0.0f, 1.0f); 
				}
				else
				{
					animation = new AlphaAnimation(1.0f, 0.0f); 
				}
				
				animation.setInterpolator(new AccelerateInterpolator());
				// The fade waits 100 ms, then runs 500 ms from transparent to opaque or the
				// reverse, starting slow and speeding up.
				animation.setStartOffset(100);
				animation.setDuration(500);
				view.setAnimation(animation);
			}
			
			// Visibility changes at once, and GONE also removes the view from layout; a
			// C3DViewFlipper then gets the same show and animation flags for its current panel.
			view.setVisibility(bShow ? View.VISIBLE : View.GONE);
			
			if (view instanceof C3DViewFlipper)
			{
				((C3DViewFlipper)view).ShowCurrentPanel(bShow, bAnimation);
			}
		}
	}
	
	//-------------------------------------------------------------------------------
	protected void ShowView(int nId, boolean bShow)
	{
		ShowView(nId, bShow, false);
	}

	//-------------------------------------------------------------------------------
	// Private members
	//-------------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------------
	private CCallActivityObserver m_callActivityObserver = new CCallActivityObserver()
	{
		//---------------------------------------------------------------------------
		// Event notification
		//---------------------------------------------------------------------------
		@Override
		public void EvHeldStatusChanged(CCallActivity pCall) 
		{
			CTrace.Entry(this, "EvHeldStatusChanged", pCall); 
			
			// A held change matters only for the displayed call, because Update hides the flipper
			// for an unheld live video stream.
			if (m_callActivityWrapper.Match(pCall))
			{
				Update();
			}
			
			CTrace.Exit(this, "EvHeldStatusChanged");
		}
		
		//---------------------------------------------------------------------------
		@Override
		public void EvStatusChange(CActivity pActivity, EActivityStatus eOldStatus, EActivityStatus eNewStatus)
		{
			CTrace.Entry(this, "EvStatusChange", pActivity, eOldStatus, eNewStatus); 
			
			// A status change of any activity refreshes the screen and may begin proximity use,
			// for example when the displayed call becomes established.
			Update();
			UpdateProximity();  
			
			CTrace.Exit(this, "EvStatusChange");
		}
		
		//---------------------------------------------------------------------------
		@Override
		public void EvNewCurrentCall(CCallActivity pCall) 
		{
			CTrace.Entry(this, "EvNewCurrentCall", pCall); 
			
			// Closes the features panel when another call becomes current, then refreshes the
			// screen for it.
			if (m_featuresPanel != null)
			{
				m_featuresPanel.Show(false);
			}
			
			// Update current call indication
			Update();							 
			
			CTrace.Exit(this, "EvNewCurrentCall");
		}
		
		//---------------------------------------------------------------------------
		@Override
		public void EvDeleteActivity(CActivity pActivity) 
		{
			CTrace.Entry(this, "EvDeleteActivity", pActivity); 
			
			// If the deleted activity was the displayed call, or no call remains, the 1000 ms
			// grace timer starts and the screen stays until it fires. Deleting any other activity
			// cancels the grace period and rechecks proximity for the remaining call.
			if (m_callActivityWrapper.Get() == null
					|| m_callActivityWrapper.Get().GetId() == pActivity.GetId())
			{
				// The displayed call was finished
				// Start timeout before reporting the call end
				m_hangingUpTimeout.Start();
			}
			else
			{
				m_hangingUpTimeout.Stop();
			
				UpdateProximity();
			}
			
			Update();							 
			
			CTrace.Exit(this, "EvDeleteActivity");
		}
	};
	
	//-------------------------------------------------------------------------------
	protected class CUpdateTimeout
		implements Runnable
	{
		/**
		 * Created with the fragment, so its delayed runs are posted to the looper of the thread
		 * that built the fragment.
		 */
		private Handler 		m_handlerTimer	= new Handler();
		/**
		 * A timer that was never started counts as elapsed.
		 */
		private boolean			m_bElapsed		= true;
		private final int		m_nTimeoutMs;
		
		//---------------------------------------------------------------------------
		public CUpdateTimeout(int nTimeoutMs)
		{
			m_nTimeoutMs = nTimeoutMs;
		}

		//---------------------------------------------------------------------------
		public void Start()
		{
			m_bElapsed = false;
			// Removing a pending run first keeps at most one scheduled, so a second Start moves
			// the deadline instead of adding another callback.
			m_handlerTimer.removeCallbacks(this);
			m_handlerTimer.postDelayed(this, m_nTimeoutMs);
		}
		
		//---------------------------------------------------------------------------
		public void Stop()
		{
			// Does nothing when already elapsed; otherwise cancels the pending run and marks the
			// timer elapsed without calling Update.
			if (!m_bElapsed)
			{
				m_handlerTimer.removeCallbacks(this);
				m_bElapsed = true;
			}
		}
		
		//---------------------------------------------------------------------------
		public void Restart()
		{
			// Both branches end in Start, which itself cancels a pending run, so the result is a
			// fresh full timeout either way.
			if (m_bElapsed)
			{
				Start();
			}
			else
			{
				Stop();
				Start();
			}
		}
		
		//---------------------------------------------------------------------------
		public boolean IsElapsed()
		{
			return m_bElapsed;
		}
		
		//---------------------------------------------------------------------------
		@Override
		public void run()
		{
			// Marks the timer elapsed before calling the outer Update, so Update sees it expired,
			// for example to hide faded video controls or to report the finished call.
			m_bElapsed = true;
			Update();
		}		
	};

	//-------------------------------------------------------------------------------
	// IFragInCallListener
	//-------------------------------------------------------------------------------
	public interface IFragInCallListener
	{
		/**
		 * Called from Update once no call remains and the hang-up grace time has passed; the
		 * argument is m_bWasPaused, which is true from onPause until the end of the next onResume.
		 */
		public void EvCallFinished(boolean bWasPaused);
		/**
		 * Receives Update's bShow: false once shown video has faded, true otherwise.
		 */
		public void EvCallShowFullModeVideo(boolean bShow);
	}	
}
