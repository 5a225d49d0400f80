package com.garderix.m5f.Common;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

import com.garderix.m5f.Common.Utils.CNormalizedToneManager;

/**
 * This manager will play the beeping tone when receiving a second incoming call.
 */
public class CCallWaitingToneManager implements CFactory.IFactoryInitialization
{
	/** Tone generator set to the voice call stream and to normalize across devices */
	private CNormalizedToneManager m_toneGenerator	= null;
	/** To remember if a tone is playing or not */
	private boolean m_bTonePlaying					= false;
	
	/*
	 * Singleton
	 */
	public static CCallWaitingToneManager Instance()
	{
		return (CCallWaitingToneManager) CFactory.Get(CFactory.EClass.eCALLWAITING_TONE_MANAGER);
	}
	
	/**
	 * Default constructor
	 */
	public CCallWaitingToneManager()
	{
	}
	
	/**
	 * Will start the call waiting tone if not already playing
	 */
	public void Start()
	{
		// The flag keeps wake lock acquisition and release paired; repeated Start or Stop calls do
		// nothing.
		if (! m_bTonePlaying)
		{
			m_bTonePlaying = true;
			CWakeManager.Instance().Start(CWakeManager.EType.eTYPE_RINGING);
			m_toneGenerator.StartTone(ToneGenerator.TONE_SUP_CALL_WAITING);
		}
	}
	
	/**
	 * Will stop call waiting tone if playing
	 */
	public void Stop()
	{
		if (m_bTonePlaying)
		{
			CWakeManager.Instance().Stop(CWakeManager.EType.eTYPE_RINGING);
			m_bTonePlaying = false;
			m_toneGenerator.StopTone();
		}
	}
	
	@Override
	public void FactoryInitialize(Context context)
	{
		// Plays on the voice call stream; the flag is reset for a fresh start.
		m_toneGenerator = new CNormalizedToneManager(AudioManager.STREAM_VOICE_CALL);
		m_bTonePlaying = false;
	}
	
	@Override
	public void FactoryFinalize()
	{
		// Stop first so the wake lock is released and the tone stopped before the generator is
		// freed.
		Stop();
		m_toneGenerator.Release();
		m_toneGenerator = null;
	}
}
