/*
 * Keeps the device speakerphone in step with call and headset events, and tells registered
 * listeners whenever it actually flips the speakerphone. FactoryInitialize must run first: it
 * fetches the AudioManager that SetLoudSpeaker, ResetLoudSpeaker and IsOnLoudSpeaker dereference,
 * starts the call-activity observer, registers for headset events and switches the speaker off.
 * Call events (outgoing video call created, incoming video call established, a call becoming
 * video, last call deleted) and headset plug or unplug events all funnel into SetLoudSpeaker.
 * SetLoudSpeaker also picks the volume scale factor from settings for the chosen output.
 * FactoryFinalize undoes the registrations and clears the context so a later initialize can run
 * again.
 */
package com.garderix.m5f.Common;

import android.content.Context;
import android.media.AudioManager;

import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiEndpoint;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.Library.Swig.EActivityType;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Common.Utils.CObserverManager;
import com.garderix.m5f.Common.Utils.CTrace;

public class CLoudSpeakerManager implements CFactory.IFactoryInitialization, CHeadsetManager.IHeadsetListener
{
	/**
	 * Returns the shared instance held by CFactory; the cast relies on the factory storing this
	 * class under eLOUDSPEAKER_MANAGER.
	 */
	public static CLoudSpeakerManager Instance()
	{
		return (CLoudSpeakerManager)CFactory.Get(CFactory.EClass.eLOUDSPEAKER_MANAGER);
	}

	/** CLoudSpeakerManager.ILoudSpeakerListener <b>Interface</b>
	 */
	public interface ILoudSpeakerListener
	{
		/** This event is fired when the loud speaker state changes.
		 * @param bEnabled True if enabled otherwise false
		 */
		void		EvLoudSpeakerChanged(boolean bEnabled);
	}

	public CLoudSpeakerManager()
	{
		m_context			= null;
		m_audioManager		= null;
		m_lstListeners		= new CObserverManager<ILoudSpeakerListener>();
	}

	/** This method adds a CLoudSpeakerManager.ILoudSpeakerListener
	 * @see CLoudSpeakerManager.ILoudSpeakerListener
	 * @param l CLoudSpeakerManager.ILoudSpeakerListener listener to be added
	 */
	public void AddListener(ILoudSpeakerListener l)
	{
		m_lstListeners.Add(l);
	}

	/** This method removes a CLoudSpeakerManager.ILoudSpeakerListener
	 * @see CLoudSpeakerManager.ILoudSpeakerListener
	 * @param l CLoudSpeakerManager.ILoudSpeakerListener listener to be removed
	 */
	public void RemoveListener(ILoudSpeakerListener l)
	{
		m_lstListeners.Remove(l);
	}

	/** This method will toggle the loud speaker ON or OFF
	 * @return <b>void</b>
	 */
	public void ToggleLoudSpeaker()
	{
		CTrace.Entry(this, "ToggleLoudSpeaker");
		// The current state comes from IsOnLoudSpeaker, so on large screens the toggle starts from
		// the headset-derived state rather than the speakerphone flag.
		SetLoudSpeaker(!IsOnLoudSpeaker(), false);
		CTrace.Exit(this, "ToggleLoudSpeaker");
	}

	public void SetLoudSpeaker(boolean bEnable, boolean bForce)
	{
		CTrace.Entry(this, "SetLoudSpeaker", bEnable, bForce);

		// The AudioManager is touched and listeners are notified only when the state would change,
		// unless bForce is set; enabling while already on with bForce false sends no event.
		if ( (bForce == true) || (IsOnLoudSpeaker() != bEnable) )
		{
			m_audioManager.setSpeakerphoneOn(bEnable);
			Notify(bEnable);
		}

		// The gain is applied on every call, even when the speaker state was left unchanged, so it
		// always matches the requested output.
		if (bEnable == true)
		{
			CSFoneUiEndpoint.Instance().SetVolumeScaleFactor(CSfoneAndroidSettings.Instance().GetVolumeGainLoudSpeaker());
		}
		else
		{
			CSFoneUiEndpoint.Instance().SetVolumeScaleFactor(CSfoneAndroidSettings.Instance().GetVolumeGainInternalSpeaker());
		}
		CTrace.Exit(this, "SetLoudSpeaker");
	}

	public void ResetLoudSpeaker()
	{
		CTrace.Entry(this, "ResetLoudSpeaker");
		// Two consecutive flips end at the starting value, so the speakerphone is set twice with
		// no net change and listeners are not notified.
		m_audioManager.setSpeakerphoneOn(!m_audioManager.isSpeakerphoneOn());
		m_audioManager.setSpeakerphoneOn(!m_audioManager.isSpeakerphoneOn());
		CTrace.Exit(this, "ResetLoudSpeaker");
	}

	/** This method is used to check if the loud speaker is On
	 * @return <b>boolean</b> <b>True</b> is On otherwise <b>False</b>
	 */
	public boolean IsOnLoudSpeaker()
	{
		CTrace.Entry(this, "IsOnLoudSpeaker");
		// On large screens the result is true whenever no A2DP, SCO or wired headset is active,
		// whatever the speakerphone flag says.
		if (CDefinesList.Instance().IsScreenLarge() == true)
		{
			return 
				(m_audioManager.isBluetoothA2dpOn() == false) && 
				(m_audioManager.isBluetoothScoOn() == false) && 
				(m_audioManager.isWiredHeadsetOn() == false);
		}
		CTrace.Exit(this, "IsOnLoudSpeaker", m_audioManager.isSpeakerphoneOn());
		return m_audioManager.isSpeakerphoneOn();
	}

	/* (non-Javadoc)
	 * @see com.garderix.m5f.Common.CFactory.IFactoryInitialization#FactoryInitialize(android.content.Context)
	 */
	@Override
	public void FactoryInitialize(Context q_context)
	{
		// The m_context guard makes repeated initialization a no-op; FactoryFinalize clears it so
		// the manager can be initialized again.
		if (null == m_context)
		{
			m_context = q_context;
			// This must be set before the observer starts and before SetLoudSpeaker below, since
			// both paths dereference it.
			m_audioManager = (AudioManager)m_context.getSystemService(Context.AUDIO_SERVICE);
			m_callActivityObserver.Start();
			CHeadsetManager.Instance().AddListener(this);
			// Each session starts with the speaker off and the internal-speaker gain applied;
			// listeners hear about it only if it was on.
			SetLoudSpeaker(false, false);
			if (CSfoneAndroidSettings.Instance().GetLoudSpeakerReset() == true)
			{
				CTrace.L2("CLoudSpeakerManager::FactoryInitialize-ResetLoudSpeaker");
				// Done only when the setting asks for it, after the speaker has already been
				// switched off above.
				ResetLoudSpeaker();
			}
		} 
		else
		{
			CTrace.L2(this, "FactoryInitialize-Already initialized");
		}
	}

	/* (non-Javadoc)
	 * @see com.garderix.m5f.Common.CFactory.IFactoryInitialization#FactoryFinalize()
	 */
	@Override
	public void FactoryFinalize()
	{
		// Observers are stopped before the AudioManager is cleared because their callbacks reach
		// SetLoudSpeaker, which dereferences it.
		m_callActivityObserver.Stop();
		CHeadsetManager.Instance().RemoveListener(this);
		m_audioManager = null;
		m_context = null;
	}

	private Context						m_context;
	private AudioManager				m_audioManager;
	private CObserverManager<ILoudSpeakerListener> m_lstListeners;

	/**
	 * Routes video calls to the speaker when neither a wired headset nor Bluetooth is present, and
	 * switches the speaker off once no call remains.
	 */
	private CCallActivityObserver m_callActivityObserver = new CCallActivityObserver()
	{
		@Override
		public void EvNewActivity(CActivity a_Activity)
		{
			CTrace.Entry(this, "EvNewActivity");
			if ( (a_Activity != null) && (a_Activity.GetActivityType() == EActivityType.eAT_VIDEO_CALL) )
			{
				// Wraps the same native object as a call without taking ownership (false), so this
				// wrapper does not free it.
				CCallActivity AsCall = new CCallActivity(CActivity.getCPtr(a_Activity), false);

				// Outgoing video calls are routed when created; incoming ones wait until
				// established in EvStatusChange. A false bSwitchToSpeaker actively turns the
				// speaker off.
				if (AsCall.GetCallType() == CCallActivity.ECallType.eOUTGOING_CALL)
				{
					boolean bSwitchToSpeaker = (CHeadsetManager.Instance().IsHeadsetPluggedIn() == false) && 
								(CBluetoothManager.Instance().IsBluetoothOn() == false);
					SetLoudSpeaker(bSwitchToSpeaker, false);
				}
			}
			CTrace.Exit(this, "EvNewActivity");
		}

		@Override
		public void EvDeleteActivity(CActivity a_Activity)
		{
			CTrace.Entry(this, "EvDeleteActivity");
			// The speaker goes off only when no call is left, so deleting one of several calls
			// keeps the current routing.
			if (CCallActivityWrapper.GetCurrentCall() == null)
			{
				SetLoudSpeaker(false, false);
			}
			CTrace.Exit(this, "EvDeleteActivity");
		}

		@Override
		public void EvStatusChange(CActivity a_Activity, EActivityStatus eOldStatus, EActivityStatus eNewStatus)
		{
			CTrace.Entry(this, "EvStatusChange");
			if ( (eNewStatus == EActivityStatus.eAS_ESTABLISHED) && (a_Activity != null) && (a_Activity.GetActivityType() == EActivityType.eAT_VIDEO_CALL) )
			{
				CCallActivity AsCall = new CCallActivity(CActivity.getCPtr(a_Activity), false);

				if (AsCall.GetCallType() == CCallActivity.ECallType.eINCOMING_CALL)
				{
					boolean bSwitchToSpeaker = (CHeadsetManager.Instance().IsHeadsetPluggedIn() == false) && 
							(CBluetoothManager.Instance().IsBluetoothOn() == false);
					SetLoudSpeaker(bSwitchToSpeaker, false);
				}
			}
			CTrace.Exit(this, "EvStatusChange");
		}

		@Override
		public void EvActivityTypeChange(CCallActivity a_AsCall)
		{
			CTrace.Entry(this, "EvActivityTypeChange");
			// Any call turning into video re-evaluates the route; with a headset plugged in, for
			// example, the speaker is set off.
			if (a_AsCall.GetActivityType() == EActivityType.eAT_VIDEO_CALL)
			{
				boolean bSwitchToSpeaker = (CHeadsetManager.Instance().IsHeadsetPluggedIn() == false) && 
							(CBluetoothManager.Instance().IsBluetoothOn() == false);
				SetLoudSpeaker(bSwitchToSpeaker, false);
			}
			CTrace.Exit(this, "EvActivityTypeChange");
		}

	};

	@Override
	public void EvHeadsetConnectionState(boolean isConnected)
	{
		CTrace.Entry(this, "EvHeadsetConnectionState");
		// Plugging in a headset always turns the speaker off.
		if (isConnected == true)
		{
			SetLoudSpeaker(false, false);
		}
		else
		{
			// On unplug, Bluetooth being on leaves routing untouched; otherwise an active video
			// call or a large screen turns the speaker on.
			if (CBluetoothManager.Instance().IsBluetoothOn() ==  false)
			{
				CCallActivity AsCurrentCalls = CCallActivityWrapper.GetCurrentCall();

				if ( (AsCurrentCalls != null) && (AsCurrentCalls.GetActivityType() == EActivityType.eAT_VIDEO_CALL) )
				{
					SetLoudSpeaker(true, false);
				}
				else if (CDefinesList.Instance().IsScreenLarge() == true)
				{
					SetLoudSpeaker(true, false);
				}
				else if (IsOnLoudSpeaker() == false)
				{
					// This branch runs only when the speaker already reads off, so SetLoudSpeaker
					// changes nothing and only reapplies the internal-speaker gain.
					SetLoudSpeaker(false, false);
				}
			}
		}
		CTrace.Exit(this, "EvHeadsetConnectionState");
	}

	/**
	 * Reached from SetLoudSpeaker only after the speakerphone flag was actually set.
	 */
	private void Notify(boolean bIsLoudSpeakerEnable)
	{
		CTrace.Entry(this, "Notify", bIsLoudSpeakerEnable);
		for (ILoudSpeakerListener v : m_lstListeners)
		{
			v.EvLoudSpeakerChanged(bIsLoudSpeakerEnable);
		}
		CTrace.Exit(this, "Notify");
	}
}
