package com.garderix.m5f.Common.Utils;

import android.os.Handler;

/**
 * This class provides a simple way to use a one shot timer
 * 
 * Note: time is always represented in milliseconds
 */
public abstract class CSimpleTimer implements Runnable
{
    // Member variables
    /// Handler of the timer
    protected Handler m_handlerTimer = new Handler();
    /// Default time until we consider to have timed-out
    protected long m_nTimeoutMs = 0;
    
	/**
	 * Constructor: must be invoked by the sub-classes
	 * 
	 * @param nTimeoutMs Timeout of the timer (in ms)
	 */
    public CSimpleTimer(long nTimeoutMs)
	{
	    m_nTimeoutMs = nTimeoutMs;
	}
    
	/**
	 * Starts the timer (i.e. reset a running timer)
	 */
	public void Start()
	{
	    // Reset timer
	    Stop();
	    m_handlerTimer.postDelayed(this, m_nTimeoutMs);
	}
	
	/**
	 * Stop the timer
	 */
	public void Stop()
    {
        m_handlerTimer.removeCallbacks(this);
    }

}
