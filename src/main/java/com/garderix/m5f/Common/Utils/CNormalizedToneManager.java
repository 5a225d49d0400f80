/*
 * Wraps a ToneGenerator for a fixed stream type and rebuilds it whenever the volume from
 * GetNormalizedToneVolume changes between tones. The generator exists from construction onward,
 * and Release must be the last call.
 */
package com.garderix.m5f.Common.Utils;

import android.media.ToneGenerator;

public class CNormalizedToneManager
{
	private ToneGenerator m_toneGenerator = null;
	private int m_nToneVolume = 100;
	private final int m_nStreamType;
	
	public CNormalizedToneManager(int nStreamType)
	{
		m_nStreamType = nStreamType;
		m_nToneVolume = GetNormalizedToneVolume();
		m_toneGenerator = new ToneGenerator(m_nStreamType, m_nToneVolume);
	}
	
	public void StartTone(int nToneType)
	{
		int nNewVolume = GetNormalizedToneVolume();
		// The old generator is released to free its native resources before a new one is built at
		// the new volume; both StartTone overloads repeat this check.
		if (nNewVolume != m_nToneVolume)
		{
			CTrace.L4("StartTone(" + nToneType + ")-Detected volume changed from " + m_nToneVolume + " to " + nNewVolume + ".");
			m_toneGenerator.release();
			m_toneGenerator = new ToneGenerator(m_nStreamType, nNewVolume);
			m_nToneVolume = nNewVolume;
		}
		
		m_toneGenerator.startTone(nToneType);
	}

	public void StartTone(int nToneType, int nDuration)
	{
		int nNewVolume = GetNormalizedToneVolume();
		if (nNewVolume != m_nToneVolume)
		{
			CTrace.L4("StartTone(" + nToneType + ")-Detected volume changed from " + m_nToneVolume + " to " + nNewVolume + ".");
			m_toneGenerator.release();
			m_toneGenerator = new ToneGenerator(m_nStreamType, nNewVolume);
			m_nToneVolume = nNewVolume;
		}
		m_toneGenerator.startTone(nToneType, nDuration);
	}
	
	public void RestartTone(int nToneType)
	{
		StopTone();
		StartTone(nToneType);
	}
	
	public void StopTone()
	{
		m_toneGenerator.stopTone();
	}
	
	public void Release()
	{
		m_toneGenerator.release();
	}
	
	/**
	 * Returns a constant 100, the top of ToneGenerator's 0–100 volume range, so the generator
	 * built in the constructor stays in use.
	 */
	private int GetNormalizedToneVolume()
	{
		return 100;
	}
}
