package com.garderix.m5f.Common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the engine's system time zone offset, in minutes, in line with the device's time zone.
 * The engine learns it once initialized (SetSystemTimeZone) and again on each time zone change.
 */
public class CTimeZoneManager implements CFactory.IFactoryInitialization
{
	public static CTimeZoneManager Instance()
	{
		return (CTimeZoneManager)CFactory.Get(CFactory.EClass.eTIMEZONE_MANAGER);
	}

	public void SetSystemTimeZone(TimeZone timeZone)
	{
		CTrace.Entry(this, "SetSystemTimeZone", timeZone.getID());

		m_timeZone = timeZone;
		CSFoneClientManager.Instance().SetSystemTimeZone(GetTimezoneOffset(TimeUnit.MINUTES));

		CTrace.Exit(this, "SetSystemTimeZone");
	}

	/**
	 * @return the current offset from UTC, daylight saving included, in the given unit.
	 */
	public int GetTimezoneOffset(TimeUnit unit)
	{
		TimeZone timeZone = (m_timeZone != null) ? m_timeZone : TimeZone.getDefault();
		return (int)unit.convert(timeZone.getOffset(System.currentTimeMillis()), TimeUnit.MILLISECONDS);
	}

	// --------------------------------------------------------------------------
	// IFactoryInitialization
	// --------------------------------------------------------------------------
	@Override
	public void FactoryInitialize(Context context)
	{
		if (m_context == null)
		{
			m_context = context;
			m_context.registerReceiver(m_receiver, new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));
		}
	}

	@Override
	public void FactoryFinalize()
	{
		if (m_context != null)
		{
			m_context.unregisterReceiver(m_receiver);
			m_context = null;
		}
		m_timeZone = null;
	}

	private final BroadcastReceiver m_receiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// Before the engine got its first time zone there is nothing to update.
			if (m_timeZone != null)
			{
				SetSystemTimeZone(TimeZone.getDefault());
			}
		}
	};

	private Context m_context = null;
	private TimeZone m_timeZone = null;
}
