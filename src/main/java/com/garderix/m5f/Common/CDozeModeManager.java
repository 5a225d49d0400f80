package com.garderix.m5f.Common;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Utils.CPowerHelper;
import com.garderix.m5f.Common.Utils.CSimpleTimer;
import com.garderix.m5f.Common.Utils.CTrace;

/**
 * Enforce some anti-Doze Mode tricks.
 */
public class CDozeModeManager implements CFactory.IFactoryInitialization
{
	/**
	 * 21 * 60 * 1000 = 1,260,000 ms; the maximum is 27 minutes, and re-evaluation runs every 7
	 * minutes (420,000 ms).
	 */
	public static final long ms_nMINIMUM_ANTI_DOZE_DELAY_MS = 21L*60L*1000L; // 21 minutes
	public static final long ms_nMAXIMUM_ANTI_DOZE_DELAY_MS = ms_nMINIMUM_ANTI_DOZE_DELAY_MS+(6L*60L*1000L); // +6 minutes
	public static final long ms_nREEVALUATE_ANTI_DOZE_DELAY_MS = 7L*60L*1000L; // 7 minutes
	/**
	 * Measured on the elapsedRealtime clock. Starting at 0 means the first non-interactive check
	 * already exceeds the threshold if the device has been up more than 21 minutes.
	 */
	protected long     			m_nLastAntiDozeTimeMs = 0;	
	protected CSimpleTimer		m_timeoutTimer = null;

	
	/**
	 * Accessor.
	 *  
	 * @return CDozeModeManager
	 */
	public static CDozeModeManager Instance()
	{
		return((CDozeModeManager) CFactory.Get(CFactory.EClass.eDOZE_MODE_MANAGER));
	}


	/**
	 *  Re-evaluate if should try to evaluate if native client should do a anti-Doze Mode trick (keep CPU awake),
	 *  by using a WakeManager's PartialWakeLock.
	 *  No parameter. Uses a Setting value as input. 
	 *  Also triggered periodically by the timer.
	 */
	public void Reevaluate()
	{
		CTrace.Entry(this, "Reevaluate");
		// Only on API 23 (M) and above; below that nothing is done and no timer exists.
		if (CDeviceInfo.ApiLevelCompatible(Build.VERSION_CODES.M))
		{
			long nCurrentTime = SystemClock.elapsedRealtime();
			boolean bCanResetTimer = false;
			boolean bIsInteractiveMode = CPowerHelper.IsInteractiveMode(CWakeManager.GetPowerManager());
			
			if (!bIsInteractiveMode)
			{
				boolean bUsePartialWakeLock = false;
				if (CSFoneClientManager.Instance().GetSettings() != null)
				{
					bUsePartialWakeLock = CSFoneClientManager.Instance().GetSettings().GetUsePartialWakeLock();
				}
				
			    if (bUsePartialWakeLock || (CPowerHelper.IsNativeBatteryOptimizationEnabled() && CDefinesList.Instance().IsBackgroundAllowed()))
				{				
					final long nTimeDelta = (nCurrentTime - m_nLastAntiDozeTimeMs);
					CTrace.L4(this, "Reevaluate-TimeDelta=" + nTimeDelta);
					// Strictly greater. E.g. with the last reset at 100,000 ms, a check at
					// 1,360,000 ms does nothing, while one at 1,360,001 ms resets.
					if (nTimeDelta > ms_nMINIMUM_ANTI_DOZE_DELAY_MS)
					{
						m_nLastAntiDozeTimeMs = nCurrentTime;
						CPowerHelper.ResetDozeModeCounter();
						bCanResetTimer = true;
					}
				}
			}
			else
			{
				// While the screen is interactive the reference time keeps moving forward, so the
				// 21-minute window counts from the last interactive check.
				m_nLastAntiDozeTimeMs = nCurrentTime;			
				bCanResetTimer = true;
			}
	
			// The timer is restarted only after a reset or an interactive check, and it is null
			// below API M.
			if (bCanResetTimer && m_timeoutTimer != null)
			{
				m_timeoutTimer.Start();
			}
		}
		CTrace.Exit(this, "Reevaluate");
	}

	
	/**
	 * Initializes the singleton
	 * 
	 * @param context The Context
	 */
	@Override
	public void FactoryInitialize(final Context context)
	{
		CTrace.Entry(this, "FactoryInitialize", context);
		// Captured because inside the anonymous timer class 'this' refers to the timer, not the
		// manager.
		final CDozeModeManager manager = this;
		m_nLastAntiDozeTimeMs = 0;
		if (CDeviceInfo.ApiLevelCompatible(Build.VERSION_CODES.M))
		{
			m_timeoutTimer = new CSimpleTimer(ms_nREEVALUATE_ANTI_DOZE_DELAY_MS)
			{
				@Override
				public void run()
				{
					CTrace.Entry(this, "CDozeModeManager-CSimpleTimer-run");
	
					manager.Reevaluate();
	
					CTrace.Exit(this, "CDozeModeManager-CSimpleTimer-run");
				}
			};
		}
		else
		{
			m_timeoutTimer = null;
		}
		CTrace.Exit(this, "FactoryInitialize");
	}
	
	
	/**
	 * Overriden to handle de-initialization of the singleton
	 */
	@Override
	public void FactoryFinalize()
	{
		CTrace.Entry(this, "FactoryFinalize");
	
		// On finish cleanup!
		if (m_timeoutTimer != null)
		{
			m_timeoutTimer.Stop();
		}
		// Cleared so a later Reevaluate cannot restart a stopped timer.
		m_timeoutTimer = null;

		CTrace.Exit(this, "FactoryFinalize");
	}
}
