/*
 * Mutes and unmutes the microphone through the UI endpoint, optionally with a timer that unmutes
 * it later. MuteWithTimeout creates a Handler and posts this object as its Runnable; run unmutes
 * and drops the handler when the delay elapses. Deleting the last call cancels any pending unmute
 * through the call observer, which FactoryInitialize starts.
 */
package com.garderix.m5f.Common;

import android.content.Context;
import android.os.Handler;

import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiEndpoint;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Common.Utils.CTrace;

public class CMicrophoneManager implements CFactory.IFactoryInitialization, Runnable
{
	public static CMicrophoneManager Instance()
	{
		return (CMicrophoneManager)CFactory.Get(CFactory.EClass.eMICROPHONE_MANAGER);
	}

	public CMicrophoneManager()
	{
		m_context			= null;
		m_handlerMuteTimer	= null;
	}

	public void ToggleMute()
	{
		CSFoneUiEndpoint.Instance().ToggleMuteMicrophone();
	}

	public boolean IsMuted()
	{
		return CSFoneUiEndpoint.Instance().GetMicrophoneMuted();
	}

	public void MuteWithTimeout(long nMuteTimeoutMs)
	{
		// A handler is created only when not yet muted; if already muted with no timer pending,
		// nothing happens, so a manual mute is never put on a timer.
		if ( (IsMuted() == false) && (m_handlerMuteTimer == null) )
		{
			// The no-argument Handler binds to the calling thread's Looper, so this must be called
			// from such a thread.
			m_handlerMuteTimer = new Handler();
		}

		if (m_handlerMuteTimer != null)
		{
			// Stopping first restarts the countdown: calling again with 5000 ms while 2000 ms
			// remain waits a fresh 5000 ms.
			StopTimer();
			StartTimer(nMuteTimeoutMs);
			if (IsMuted() == false)
			{
			ToggleMute();
			}
		}
	}

	private void StartTimer(long nMuteTimeoutMs)
	{
		CTrace.Entry(this, "StartTimer", nMuteTimeoutMs);
		if (m_handlerMuteTimer != null)
		{
			m_handlerMuteTimer.postDelayed( this, nMuteTimeoutMs);
		}
	}

	private void StopTimer()
	{
		CTrace.Entry(this, "StopTimer");
		if (m_handlerMuteTimer != null)
		{
			m_handlerMuteTimer.removeCallbacks(this);
		}
	}

	@Override
	public void run()
	{
		if (IsMuted() == true)
		{
			ToggleMute();
		}
		// Clearing the handler lets the next MuteWithTimeout create a new one.
		m_handlerMuteTimer = null;
	}

	/* (non-Javadoc)
	 * @see com.garderix.m5f.Common.CFactory.IFactoryInitialization#FactoryInitialize(android.content.Context)
	 */
	@Override
	public void FactoryInitialize(Context q_context)
	{
		if (null == m_context)
		{
			m_context = q_context;
			m_callActivityObserver.Start();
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
		m_callActivityObserver.Stop();
		m_context = null;
	}

	private Context						m_context;
	private Handler               		m_handlerMuteTimer;

	private CCallActivityObserver m_callActivityObserver = new CCallActivityObserver()
	{
		@Override
		public void EvDeleteActivity(CActivity a_Activity)
		{
			// Once no call remains, the pending unmute and the handler are dropped, leaving the
			// mute state as it is.
			if (CCallActivityWrapper.GetCurrentCall() == null)
			{
				StopTimer();
				m_handlerMuteTimer = null;
			}
		}
	};
}
