/*
 * Schedules a wake-up broadcast back to this receiver, and on receipt wakes the application
 * through CWakeManager once it is initialized. SetAlarm fetches the AlarmManager and a
 * request-code 0 PendingIntent on first use. SetAlarmHelper then tries setExactAndAllowWhileIdle,
 * then setExact, both invoked by reflection in SetExactAlarmHelper, and falls back to plain set,
 * stopping at the first that succeeds. On API 23+ with native battery optimization not enabled, a
 * request-code 1 watchdog is also set on the wall clock. The manager, both PendingIntents and the
 * cached reflected Method are instance state.
 */
package com.garderix.m5f.Common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.garderix.m5f.Common.Utils.CPowerHelper;
import com.garderix.m5f.Common.Utils.CTrace;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Broadcast receiver to handle alarm when it triggers.
//
public class CWakeUpEngineAlarmReceiver extends BroadcastReceiver
{
	/**
	 * Added to the main delay to place the watchdog after the main alarm.
	 */
	public static final long ms_nWATCH_DOG_LAG_MS = 10L * 60L * 1000L;	// 10 minutes.
	private AlarmManager m_alarmMgr = null;
	private Method m_alarmMgrClassMethod = null;
	private PendingIntent m_alarmIntent = null;
	private PendingIntent m_alarmIntentWatchDog = null;

	public void SetAlarm(Context e_context, long e_uTime)
	{
		CTrace.Entry(this, "SetAlarm", e_context, e_uTime);

		// Retrieved only once.
		//
		if (m_alarmMgr == null)
		{
			// Cached so later calls, including CancelAlarm, reuse the same manager.
			m_alarmMgr = (AlarmManager)e_context.getSystemService(Context.ALARM_SERVICE);
		}

		// Create the intent if necessary for the main (or scheduled) task.
		//
		if (m_alarmIntent == null)
		{
			Intent intent = new Intent(e_context, CWakeUpEngineAlarmReceiver.class);
			// Both PendingIntents target this receiver class, so either alarm ends in onReceive.
			m_alarmIntent = PendingIntent.getBroadcast(e_context, 0, intent, 0);
		}
		SetAlarmHelper(e_context, e_uTime, m_alarmIntent);

		// Create another watchdog if Android API level >= 23.
		// Native Android battery is disabled? Create another watchdog that will run on another timestamp.
		//
		if (CDeviceInfo.ApiLevelCompatible(Build.VERSION_CODES.M) &&
				!CPowerHelper.IsNativeBatteryOptimizationEnabled())
		{
			// Create the intent if necessary for the watchdog.
			// A distinct request code keeps the watchdog from replacing the main alarm.
			//
			if (m_alarmIntentWatchDog == null)
			{
				Intent intent = new Intent(e_context, CWakeUpEngineAlarmReceiver.class);
				m_alarmIntentWatchDog = PendingIntent.getBroadcast(e_context, 1, intent, 0);
			}

			// Example: a delay of 60000 ms puts the watchdog at wall-clock now plus 660000 ms,
			// eleven minutes.
			SetWatchDogAlarmLegacy(e_uTime + ms_nWATCH_DOG_LAG_MS, m_alarmIntentWatchDog);
		}

		CTrace.Exit(this, "SetAlarm");
	}

	// Set the alarm even in doze or idle mode.
	//
	public void SetAlarmHelper(Context e_context, long e_uTime, PendingIntent e_alarmIntent)
	{
		CTrace.Entry(this, "SetAlarmHelper", e_context, e_uTime, e_alarmIntent);

		// Each stage runs only if the previous one did not succeed. On API 23+ a failed
		// setExactAndAllowWhileIdle still falls to setExact, because M is above KITKAT.
		boolean bExecuted = false;

		if (CDeviceInfo.ApiLevelCompatible(Build.VERSION_CODES.M) &&
				!CPowerHelper.IsNativeBatteryOptimizationEnabled())
		{
			// Special exact alarm while idle if Android API level >= 23.
			//
			bExecuted = SetExactAlarmWhileIdle(e_uTime, e_alarmIntent);
		}

		if (!bExecuted && CDeviceInfo.ApiLevelCompatible(Build.VERSION_CODES.KITKAT))
		{
			// Exact alarm if Android API level >= 19.
			//
			bExecuted = SetExactAlarm(e_uTime, e_alarmIntent);
		}

		if (!bExecuted)
		{
			// Always succeeds, so the alarm is set by one of the three paths.
			SetAlarmLegacy(e_uTime, e_alarmIntent);
		}

		CTrace.Exit(this, "SetAlarmHelper");
	}

	// Set exact and allow while doze or idle.
	//
	public boolean SetExactAlarmWhileIdle(long e_uTime, PendingIntent e_alarmIntent)
	{
		CTrace.Entry(this, "SetExactAlarmWhileIdle", e_uTime, e_alarmIntent);

		// Returns false if the method is not found or the reflective call throws, which lets
		// SetAlarmHelper fall back.
		boolean bResult = SetExactAlarmHelper(e_uTime, "setExactAndAllowWhileIdle", e_alarmIntent);

		CTrace.Exit(this, "SetExactAlarmWhileIdle", bResult);
		return bResult;
	} // SetExactAlarmWhileIdle.

	// Set exact alarm.
	//
	public boolean SetExactAlarm(long e_uTime, PendingIntent e_alarmIntent)
	{
		CTrace.Entry(this, "SetExactAlarm", e_uTime, e_alarmIntent);

		boolean bResult = SetExactAlarmHelper(e_uTime, "setExact", e_alarmIntent);

		CTrace.Exit(this, "SetExactAlarm", bResult);
		return bResult;
	} // SetExactAlarm.

	// Set legacy alarm if exact alarm is not supported.
	//
	public boolean SetAlarmLegacy(long e_uTime, PendingIntent e_alarmIntent)
	{
		CTrace.Entry(this, "SetAlarmLegacy", e_uTime, e_alarmIntent);

		// The delay is relative to elapsed time since boot. Example: a delay of 30000 fires 30 s
		// from now regardless of wall-clock changes.
		m_alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
			SystemClock.elapsedRealtime() + e_uTime, e_alarmIntent);

		CTrace.Exit(this, "SetAlarmLegacy", true);
		return true;
	} // SetAlarmLegacy.

	// Set the legacy watchdog alarm.
	//
	public boolean SetWatchDogAlarmLegacy(long e_uTime, PendingIntent e_alarmIntent)
	{
		CTrace.Entry(this, "SetWatchDogAlarmLegacy", e_uTime, e_alarmIntent);

		// Uses the wall clock, unlike the main alarm, so the two alarms run on different clocks.
		long uNextTime = System.currentTimeMillis() + e_uTime;
		m_alarmMgr.set(AlarmManager.RTC_WAKEUP,
			uNextTime, m_alarmIntentWatchDog);
		CTrace.L4(this, "SetWatchDogAlarmLegacy-NextTime=" + uNextTime);

		CTrace.Exit(this, "SetWatchDogAlarmLegacy", true);
		return true;
	} // SetWatchDogAlarmLegacy.

	public void CancelAlarm(Context e_context)
	{
		CTrace.Entry(this, "CancelAlarm", e_context);

		// CancelAlarmHelper skips null intents, so cancelling before any SetAlarm does nothing.
		CancelAlarmHelper(e_context, m_alarmIntent);

		// Cancel the other watchdog if Android API level >= 23.
		//
		if (CDeviceInfo.ApiLevelCompatible(Build.VERSION_CODES.M))
		{
			// Cancelled on any API 23+ device, without checking battery optimization.
			CancelAlarmHelper(e_context, m_alarmIntentWatchDog);
		}

		CTrace.Exit(this, "CancelAlarm");
	}

	// Actual cancel alarm.
	//
	public void CancelAlarmHelper(Context e_context, PendingIntent e_alarmIntent)
	{
		CTrace.Entry(this, "CancelAlarmHelper", e_context, e_alarmIntent);

		if (m_alarmMgr != null && e_alarmIntent != null)
		{
			m_alarmMgr.cancel(e_alarmIntent);
		}

		CTrace.Exit(this, "CancelAlarmHelper");
	}

	// Helper for SetExactAlarm*.
	//
	protected boolean SetExactAlarmHelper(long e_uTime, String e_strMethodName, PendingIntent e_alarmIntent)
	{
		CTrace.Entry(this, "SetExactAlarmHelper", e_uTime, e_strMethodName, e_alarmIntent);

		boolean bResult = false;

		Class<? extends AlarmManager> clsAlarmMgr = m_alarmMgr.getClass();
		// Only methods declared on the runtime class of the manager are searched.
		final Method[] aClassMethods = clsAlarmMgr.getDeclaredMethods();
		if (aClassMethods != null)
		{
			// Searches again only when nothing is cached or the cached method has another name.
			// Alternating between setExactAndAllowWhileIdle and setExact triggers a new scan each
			// time.
			if (m_alarmMgrClassMethod == null || !m_alarmMgrClassMethod.getName().equals(e_strMethodName))
			{
				m_alarmMgrClassMethod = null;
				final int nLength = aClassMethods.length;
				for (int nIndex = 0; nIndex < nLength; nIndex++)
				{
					final Method classMethod = aClassMethods[nIndex];
					// Matches by name and a count of three parameters. If several methods match,
					// the last one scanned is kept.
					if (classMethod != null &&
						classMethod.getName() != null &&
						classMethod.getName().equals(e_strMethodName) &&
						classMethod.getParameterTypes() != null && 
						classMethod.getParameterTypes().length == 3)
					{
						m_alarmMgrClassMethod = classMethod;
						CTrace.L4(this, "SetExactAlarmHelper-Class method (" + e_strMethodName + ") Found.");
					}
				}
			}

			if (m_alarmMgrClassMethod != null)
			{
				try
				{
					// Called with the same elapsed-realtime wake-up type and deadline as
					// SetAlarmLegacy.
					m_alarmMgrClassMethod.invoke(m_alarmMgr,
						AlarmManager.ELAPSED_REALTIME_WAKEUP,
						SystemClock.elapsedRealtime() + e_uTime,
						e_alarmIntent);
					// Reached only if invoke returns without throwing. Any of the three caught
					// exceptions leaves the result false.
					bResult = true;
				}
				catch(IllegalArgumentException ex) { CTrace.L8(this, "SetExactAlarmHelper-IllegalArgumentException=" + ex); }
				catch(IllegalAccessException ex) { CTrace.L8(this, "SetExactAlarmHelper-IllegalAccessException=" + ex); }
				catch(InvocationTargetException ex) { CTrace.L8(this, "SetExactAlarmHelper-InvocationTargetException=" + ex); }
			}
		}

		CTrace.Exit(this, "SetExactAlarmHelper", bResult);
		return bResult;
	} // SetExactAlarmHelper.

	@Override
	public void onReceive(Context e_context, Intent e_intent)
	{
		CTrace.Entry(this, "onReceive", e_context, e_intent);

		// Broadcasts arriving before the application is initialized are only traced.
		if (CSysMgr.Instance().IsApplicationInitialized())
		{
			CWakeManager.Instance().WakeUp(CWakeManager.EType.eTYPE_SERVICE);
		}
		else
		{
			CTrace.L2(this, "onReceive-Application not initialized");
		}

		CTrace.Exit(this, "onReceive");
	} // onReceive.

} // CWakeUpEngineAlarmReceiver.
