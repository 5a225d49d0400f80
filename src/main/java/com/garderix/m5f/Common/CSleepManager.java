package com.garderix.m5f.Common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;

import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

/**
 * Tells the managers when the device goes to sleep and when it wakes up. The sleep follows the
 * device idle (Doze) mode of Android: the light idle mode is a partial sleep, the deep idle mode a
 * full sleep. Every change of the sleep type reaches the listeners.
 */
public class CSleepManager implements CFactory.IFactoryInitialization
{
	public enum ESleepType
	{
		/** Light idle: the network comes back in maintenance windows. */
		eSLEEP_TYPE_PARTIAL,
		/** Deep idle: the device suspends network access. */
		eSLEEP_TYPE_FULL,
	}

	public interface ISleepListener
	{
		void EventSleepOn(ESleepType eType);
		void EventSleepOff();
	}

	public static CSleepManager Instance()
	{
		return (CSleepManager)CFactory.Get(CFactory.EClass.eSLEEP_MANAGER);
	}

	/**
	 * A high priority listener is told before the others, e.g. the registration, which must
	 * unregister before the connection state goes down. Adding a listener twice does nothing.
	 */
	public void AddListener(ISleepListener listener, boolean bHighPriority)
	{
		if (listener != null && !m_lstListeners.contains(listener))
		{
			if (bHighPriority)
			{
				m_lstListeners.add(m_nHighPriorityCount++, listener);
			}
			else
			{
				m_lstListeners.add(listener);
			}
		}
	}

	public void RemoveListener(ISleepListener listener)
	{
		int nIndex = m_lstListeners.indexOf(listener);
		if (nIndex >= 0)
		{
			m_lstListeners.remove(nIndex);
			if (nIndex < m_nHighPriorityCount)
			{
				m_nHighPriorityCount--;
			}
		}
	}

	public boolean IsSleeping()
	{
		return m_eSleepType != null;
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
			m_powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
			m_eSleepType = ReadSleepType();

			IntentFilter filter = new IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
			if (CDeviceInfo.ApiLevelCompatible(Build.VERSION_CODES.TIRAMISU))
			{
				filter.addAction(PowerManager.ACTION_DEVICE_LIGHT_IDLE_MODE_CHANGED);
			}
			m_context.registerReceiver(m_receiver, filter);
		}
		else
		{
			CTrace.L2(this, "FactoryInitialize-Already initialized");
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
		m_powerManager = null;
		m_eSleepType = null;
		m_lstListeners.clear();
		m_nHighPriorityCount = 0;
	}

	// --------------------------------------------------------------------------
	// Private
	// --------------------------------------------------------------------------

	/**
	 * @return the current sleep type, null when the device is awake.
	 */
	private ESleepType ReadSleepType()
	{
		if (m_powerManager == null)
		{
			return null;
		}
		if (m_powerManager.isDeviceIdleMode())
		{
			return ESleepType.eSLEEP_TYPE_FULL;
		}
		if (CDeviceInfo.ApiLevelCompatible(Build.VERSION_CODES.TIRAMISU) && m_powerManager.isDeviceLightIdleMode())
		{
			return ESleepType.eSLEEP_TYPE_PARTIAL;
		}
		return null;
	}

	private void UpdateSleep()
	{
		ESleepType eSleepType = ReadSleepType();
		if (eSleepType != m_eSleepType)
		{
			CTrace.L4(this, "UpdateSleep-" + m_eSleepType + "->" + eSleepType);
			m_eSleepType = eSleepType;

			// A copy, as a listener may remove itself while it is told.
			for (ISleepListener listener : new ArrayList<ISleepListener>(m_lstListeners))
			{
				if (eSleepType != null)
				{
					listener.EventSleepOn(eSleepType);
				}
				else
				{
					listener.EventSleepOff();
				}
			}
		}
	}

	private final BroadcastReceiver m_receiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			UpdateSleep();
		}
	};

	private Context m_context = null;
	private PowerManager m_powerManager = null;
	/** Null while awake. */
	private ESleepType m_eSleepType = null;
	private final ArrayList<ISleepListener> m_lstListeners = new ArrayList<ISleepListener>();
	private int m_nHighPriorityCount = 0;
}
