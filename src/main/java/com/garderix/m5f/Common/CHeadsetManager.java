package com.garderix.m5f.Common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CCallServices;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Common.Utils.CObserverManager;
import com.garderix.m5f.Common.Utils.CTrace;

/**
 * This class handles listening the headset buttons and headset connection state.
 * It is architectured like this so that some of the features likes headset button listening can be activated only if needed. 
 * eg : for most of the time, there is no call active and the user does not want the buttons to be operational.
 */
public class CHeadsetManager implements CFactory.IFactoryInitialization
{
	
	/**
	 * Receives the headset connection state changed
	 */
	private class CHeadsetConnectionReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (intent != null && Intent.ACTION_HEADSET_PLUG.equals(intent.getAction()))
			{
				// A missing "state" extra yields -1, which falls to the default branch and counts
				// as unplugged.
				final int nState = intent.getIntExtra("state", -1);
				
				switch (nState)
				{
					case 0:
					{
						// 0 for unplugged
						m_bHeadsetPluggedIn = false;
						
						break;
					}
					case 1:
					{
						// 1 for plugged
						m_bHeadsetPluggedIn = true;
						
						break;
					}
					
					// Any value other than 0 or 1 is treated as unplugged, so the flag is never
					// left at an older value.
					default:
					{
						m_bHeadsetPluggedIn = false;
					}
				}
				
				// Listeners are notified on every plug broadcast, even when the state has not
				// changed.
				Notify(m_bHeadsetPluggedIn);
			}
		}
	}
	
	/**
	 * Receives the headset button intent and invokes the requested command..
	 */
	private class CHeadsetButtonReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			final CCallActivity pcall = CCallActivityWrapper.GetCurrentCall();
			if (pcall != null)
			{
				// A call is active, keep the button event for this application
				abortBroadcast();
				// abortBroadcast() has already run, so during a call every ordered broadcast
				// reaching this receiver is consumed, even when it is not a hook key release.
				if (intent != null && Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction()))
				{
					final KeyEvent event = (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
					// Only the key release acts, so one press answers or terminates once instead
					// of on both down and up.
					if (event != null && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK)
					{
						if (pcall.IsUnanswered())
						{
							// Incoming call -> answer it..
							CCallServices.Answer(pcall, false, false);
						}
						else
						{
							// On hold, calling...does not matter. Terminate..
							pcall.Terminate();
						}
					}
				}
			}
		}
	}
	
	private Context m_context = null;
	private CHeadsetButtonReceiver m_broadcastReceiver = null; // Only initialized when needed
	private CHeadsetConnectionReceiver m_connectionbroadcastReceiver = null;
	private boolean m_bHeadsetPluggedIn = false;
	private CObserverManager<IHeadsetListener> m_lstListeners = new CObserverManager<CHeadsetManager.IHeadsetListener>();
	private CCallActivityObserver m_callActivityObserver = new CCallActivityObserver()
	{
		@Override
		public void EvNewActivity(CActivity pActivity)
		{
			// Activity was created, must listen to the headset button..
			if (m_broadcastReceiver == null)
			{
				// The null check keeps a single registration when several activities are created
				// in a row.
				m_broadcastReceiver = new CHeadsetButtonReceiver();
				final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_MEDIA_BUTTON);
				
				// Give it the highest priority possible..
				intentFilter.setPriority(Integer.MAX_VALUE);
				m_context.registerReceiver(m_broadcastReceiver, intentFilter);
			}
		}
		
		@Override
		public void EvDeleteActivity(CActivity pActivity)
		{
			// Once activity is deleted ..if there are no activity left, stop listening..
			if (null == CCallActivityWrapper.GetCurrentCall() && m_broadcastReceiver != null)
			{
				// Unregistered only when no current call remains, so the buttons stay active while
				// any call exists.
				m_context.unregisterReceiver(m_broadcastReceiver);
				m_broadcastReceiver = null;
			}
		}
	};
	
	public static CHeadsetManager Instance()
	{
		return (CHeadsetManager) CFactory.Get(CFactory.EClass.eHEADSET_MANAGER);
	}
	
	public boolean IsHeadsetPluggedIn()
	{
		// False until the first headset plug broadcast is received.
		return m_bHeadsetPluggedIn;
	}
	
	public void AddListener(IHeadsetListener listener)
	{
		m_lstListeners.Add(listener);
	}
	
	public void RemoveListener(IHeadsetListener listener)
	{
		m_lstListeners.Remove(listener);
	}
	
	/**
	 * Initialize so that headset connection state can be set, active call observer is created and headset button receiver is created.
	 */
	@Override
	public void FactoryInitialize(Context context)
	{
		// A repeated call keeps the first context and registers nothing, so receivers are never
		// registered twice.
		if (null == m_context)
		{
			m_context = context;
			
			// Started only after m_context is set, because the observer callbacks register and
			// unregister receivers through m_context.
			m_callActivityObserver.Start();
			
			// Not like the button, this one is alive until the manager is finalized..
			m_connectionbroadcastReceiver = new CHeadsetConnectionReceiver();
			final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
			m_context.registerReceiver(m_connectionbroadcastReceiver, intentFilter);
		}
		else
		{
			CTrace.L2(this, "Initialize-Already initialized");
		}
	}
	
	/**
	 * Finalize the manager..
	 */
	@Override
	public void FactoryFinalize()
	{
		m_callActivityObserver.Stop();
		if (m_context != null && m_connectionbroadcastReceiver != null)
		{
			m_context.unregisterReceiver(m_connectionbroadcastReceiver);
			m_connectionbroadcastReceiver = null;
		}
		if (m_context != null && m_broadcastReceiver != null)
		{
			m_context.unregisterReceiver(m_broadcastReceiver);
			m_broadcastReceiver = null;
		}
		// Clearing the context lets a later FactoryInitialize run its full setup again.
		m_context = null;
	}
	
	/**
	 * Notify the listeners about the headset connection state
	 * 
	 * @param bConnected if the headset is connected
	 */
	private void Notify(boolean bConnected)
	{
		CTrace.L4(this, "Notify()-" + bConnected);
		for (IHeadsetListener listener : m_lstListeners)
		{
			listener.EvHeadsetConnectionState(bConnected);
		}
	}
	
//==============================================================================================================================================================

	public interface IHeadsetListener
	{
		/**
		 * This event notifies if the headset is connected or not.<br> Note: for the moment there is not difference between audio only devices and headsets with microphone.
		 * 
		 * @param bConnected if the headset is connected
		 */
		public void EvHeadsetConnectionState(boolean bConnected);
	}
	
}
