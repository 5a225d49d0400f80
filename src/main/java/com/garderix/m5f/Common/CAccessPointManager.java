package com.garderix.m5f.Common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.EAPConnectionState;
import com.garderix.m5f.Common.Library.Swig.EAPType;
import com.garderix.m5f.Common.Utils.CObserverManager;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.Iterator;

/**
 * Interprets Android OS connectivity states and dispatch those to the
 * {@link com.garderix.m5f.Common.Library.Swig.CSFoneClientManager}.
 */
public class CAccessPointManager implements CFactory.IFactoryInitialization, CSleepManager.ISleepListener
{
	/**
	 * Retrieves the access point manager singleton from the factory.
	 *
	 * @return The singleton instance.
	 */
	public static CAccessPointManager Instance()
	{
		return (CAccessPointManager) CFactory.Get(CFactory.EClass.eACCESS_POINT_MANAGER);
	}

	/**
	 * Device network event listener.
	 */
	public static interface INetworkObserver
	{
		public void EventNetworkUp();

		public void EventNetworkDown();
	}

	/**
	 * m_context doubles as the initialization flag: FactoryInitialize acts only while it is null,
	 * and FactoryFinalize sets it back to null.
	 */
	private Context m_context = null;
	private ConnectivityManager m_connectivityManager = null;
	private WifiManager m_wifiManager = null;
	private CConnectivityBroadcastReceiver m_connectivityReceiver = null;
	private CWifiBroadcastReceiver m_wifiReceiver = null;
	private CObserverManager<INetworkObserver> m_lstListeners = new CObserverManager<INetworkObserver>();
	/**
	 * While true, UpdateNetworkState pushes nothing. The WiFi receiver sets it when WiFi connects
	 * but is not yet the active network; every connectivity broadcast recomputes it.
	 */
	private boolean m_bExpectOncomingNetworkBroadcast = false;

	// Maintains the sleep state of the application.
	// True if sleeping, false otherwise.
	private boolean m_bSleep = true;

	/**
	 * Plugs an event listener into the network event monitor.
	 *
	 * @param listener The event listener to plug.
	 */
	public void AddNetworkObserver(INetworkObserver listener)
	{
		m_lstListeners.Add(listener);
	}

	/**
	 * Detaches an event listener from the network event monitor.
	 *
	 * @param listener The event listener to remove.
	 */
	public void RemoveNetworkObserver(INetworkObserver listener)
	{
		m_lstListeners.Remove(listener);
	}

	/**
	 * Verifies that the operating system can provide a valid network connection.
	 *
	 * @return True if a valid network connection can be provided, false otherwise.
	 */
	public boolean IsNetworkAvailable()
	{
		// Only checks that an active network exists, whatever its state, so a connecting network
		// still counts as available.
		return GetActiveNetworkType() != EAPType.eAP_UNKNOWN_TYPE;
	}

	/**
	 * Retrieves the type of network currently active.
	 *
	 * @return The type of network connectivity currently active.
	 */
	public EAPType GetActiveNetworkType()
	{
		// We retrieve any active network connection.
		EAPType eType = EAPType.eAP_UNKNOWN_TYPE;
		// Before FactoryInitialize or after FactoryFinalize there is no connectivity manager, so
		// the type stays unknown.
		if (null != m_connectivityManager)
		{
			NetworkInfo currentConnection = m_connectivityManager.getActiveNetworkInfo();
			if (null != currentConnection)
			{
				if (currentConnection.getType() == ConnectivityManager.TYPE_WIFI)
				{
					eType = EAPType.eAP_TYPE_WLAN;
				}
				else
				{
					// Every type other than WiFi, Ethernet included, is reported as GPRS here.
					eType = EAPType.eAP_TYPE_GPRS;
				}
			}
		}

		return eType;
	}

	/**
	 * Triggers an evaluation of the current available network connectivity.
	 * The resulting network connectivity is dispatched to the FOne
	 * client manager.
	 */
	public void UpdateNetworkState()
	{
		// Let's check if there is an active network on the device.
		NetworkInfo currentActiveNetwork = m_connectivityManager.getActiveNetworkInfo();
		CTrace.Entry(this, "UpdateNetworkState", "Current=" + (null == currentActiveNetwork ? "null" : currentActiveNetwork.getTypeName() + "-" + currentActiveNetwork.getState()) +
				"/ExpectOncoming=" + m_bExpectOncomingNetworkBroadcast);
		// With a broadcast pending or no active network, nothing is pushed, neither active nor
		// lost, and the engine keeps its last state.
		if (false == m_bExpectOncomingNetworkBroadcast && null != currentActiveNetwork)
		{
			// A connected Ethernet network is reported to the engine as WLAN.
			if (currentActiveNetwork.getType() == ConnectivityManager.TYPE_ETHERNET && currentActiveNetwork.getState() == NetworkInfo.State.CONNECTED)
			{
				// If Ethernet is the current network, then it's the appropriate one.
				SetConnectionState(EAPConnectionState.eAP_CONNECTION_ACTIVE, EAPType.eAP_TYPE_WLAN);
			}
			else if (currentActiveNetwork.getType() == ConnectivityManager.TYPE_WIFI && currentActiveNetwork.getState() == NetworkInfo.State.CONNECTED)
			{
				// If Wifi is the current network, then it's the appropriate one.
				SetConnectionState(EAPConnectionState.eAP_CONNECTION_ACTIVE, EAPType.eAP_TYPE_WLAN);
			}
			else if (currentActiveNetwork.getType() != ConnectivityManager.TYPE_WIFI &&
					(currentActiveNetwork.getState() == NetworkInfo.State.CONNECTED || currentActiveNetwork.getState() == NetworkInfo.State.SUSPENDED) &&
					null != CSFoneClientManager.Instance() && null != CSFoneClientManager.Instance().GetSettings())
			{
				// If the 3G is the network connected.
				if (CSFoneClientManager.Instance().GetSettings().GetAllow3GConnection())
				{
					// If roaming data is allowed
					if (GetAllowRoaming())
					{
						// A SUSPENDED mobile network is also pushed as active.
						SetConnectionState(EAPConnectionState.eAP_CONNECTION_ACTIVE, EAPType.eAP_TYPE_GPRS);
					}
					else
					{
						// No LOST is pushed here; the setting callbacks push it themselves.
						CTrace.L4(this, "UpdateNetworkState()-Roaming Data is not allowed.");
					}
				}
				else
				{
					CTrace.L4(this, "UpdateNetworkState()-Voice over 3G is not allowed.");
				}
			}
		}
	}

	/**
	 * Verifies if the application is allowed to use the network
	 * while roaming, according to its settings.
	 *
	 * @return True if the application can be engaged in network operations, false otherwise.
	 */
	public boolean GetAllowRoaming()
	{
		// Always true when not roaming. When roaming, the client manager and its settings must
		// exist.
		return !Instance().IsRoaming() || CSFoneClientManager.Instance().GetSettings().GetAllowRoaming();
	}

	/**
	 * Callback for a setting modification of the Voice over 3G.
	 * This callback triggers an update of the available network connection.
	 */
	public void VoiceOver3gSettingChanged()
	{
		// Enabling 3G re-runs the evaluation. Disabling it only matters while the mobile network
		// is the active one.
		if (CSFoneClientManager.Instance().GetSettings().GetAllow3GConnection())
		{
			// If we allow for voice over 3G, we can trigger a network connection state update.
			Instance().UpdateNetworkState();
		}
		else if (GetActiveNetworkType() == EAPType.eAP_TYPE_GPRS)
		{
			// If we don't allow voice over 3G, and if that particular network is currently active,
			// we have to tell the client that there is connectivity lost.
			CSFoneClientManager.Instance().SetConnectionStateA(EAPConnectionState.eAP_CONNECTION_LOST, EAPType.eAP_TYPE_GPRS);
		}
	}

	/**
	 * Callback for a setting modification of the Roaming data.
	 * This callback triggers an update of the available network connection.
	 */
	public void RoamingDataSettingChanged()
	{
		// When not roaming, the evaluation re-runs whatever the 3G setting is.
		if ((CSFoneClientManager.Instance().GetSettings().GetAllow3GConnection() && GetAllowRoaming()) || !IsRoaming())
		{
			// If A or B, we trigger a network connection state update.
			// A. If voice over 3G is allowed AND roaming over 3G is allowed.
			// B. If current network is not roaming.
			UpdateNetworkState();
		}
		else
		{
			// Only the GPRS state is dropped; WLAN is untouched. This goes straight to the client
			// manager, so it is sent even while asleep.
			CSFoneClientManager.Instance().SetConnectionStateA(EAPConnectionState.eAP_CONNECTION_LOST, EAPType.eAP_TYPE_GPRS);
			CTrace.L4(this, "RoamingDataSettingChanged()-Connection Lost.");
		}
	}

	/**
	 * Verifies if the device's roaming feature is active.
	 *
	 * @return True if roaming is active, false otherwise.
	 */
	public boolean IsRoaming()
	{
		// Requires FactoryInitialize to have run, because m_context is dereferenced.
		TelephonyManager telephonyManager = (TelephonyManager) m_context.getSystemService(Context.TELEPHONY_SERVICE);
		return (null != telephonyManager && telephonyManager.isNetworkRoaming());
	}

	/**
	 * Retrieve the MAC address for the Wi-Fi connection.
	 *
	 * @return The MAC address for the Wi-Fi connection, or null.
	 */
	public static String GetWifiMacAddress()
	{
		String strMac = null;
		WifiManager wifiManager = (WifiManager) CAppSfone.Instance().getSystemService(Context.WIFI_SERVICE);
		if (null != wifiManager)
		{
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			strMac = wifiInfo.getMacAddress();
		}

		// An empty MAC is turned into null, so callers only need a null check.
		if (null != strMac && 0 == strMac.length())
		{
			strMac = null;
		}

		return strMac;
	}

	@Override
	public void FactoryInitialize(Context context)
	{
		// A second call only traces, and the first context is kept.
		if (null == m_context)
		{
			m_context = context;

			// Register as a sleep listener.
			CSleepManager.Instance().AddListener(this, false);
			// The state is copied directly rather than through SetSleep, so no connection state is
			// pushed during initialization.
			m_bSleep = CSleepManager.Instance().IsSleeping();

			m_connectivityManager = (ConnectivityManager) m_context.getSystemService(Context.CONNECTIVITY_SERVICE);
			m_wifiManager = (WifiManager) m_context.getSystemService(Context.WIFI_SERVICE);
			m_connectivityReceiver = new CConnectivityBroadcastReceiver();
			m_wifiReceiver = new CWifiBroadcastReceiver();
			// Receivers are registered last because their onReceive reads m_wifiManager and
			// m_connectivityManager.
			m_context.registerReceiver(m_connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
			m_context.registerReceiver(m_wifiReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
		}
		else
		{
			CTrace.L2(this, "FactoryInitialize-Already initialized");
		}
	}

	@Override
	public void FactoryFinalize()
	{
		if (null != m_context)
		{
			// Unregister as a sleep listener.
			CSleepManager.Instance().RemoveListener(this);

			// Unregistering happens only when initialized, since Android throws
			// IllegalArgumentException for a receiver that is not registered.
			m_context.unregisterReceiver(m_connectivityReceiver);
			m_context.unregisterReceiver(m_wifiReceiver);
			m_context = null;
		}

		// These are cleared unconditionally, so repeated finalization does nothing more.
		m_connectivityManager = null;
		m_wifiManager = null;
		m_connectivityReceiver = null;
		m_wifiReceiver = null;
	}

	//
	// Implementation of the ISleepListener interface
	//
	@Override
	public void EventSleepOn(CSleepManager.ESleepType eType)
	{
		CTrace.Entry(this, "EventSleepOn", eType);
		SetSleep(true);
		CTrace.Exit(this, "EventSleepOn");
	}

	@Override
	public void EventSleepOff()
	{
		CTrace.Entry(this, "EventSleepOff");
		SetSleep(false);
		CTrace.Exit(this, "EventSleepOff");
	}


	private void SetSleep(boolean bSleep)
	{
		// Repeating the same sleep event changes nothing.
		if (bSleep != m_bSleep)
		{
			// Assigned before UpdateNetworkState so that SetConnectionState lets the wake-up
			// evaluation through.
			m_bSleep = bSleep;
			// The LOST below goes to the client manager directly; SetConnectionState would drop it
			// because m_bSleep is already true.
			if (m_bSleep)
			{
				// When we set the engine to sleep, the connection state
				// must be disconnected.
				CSFoneClientManager.Instance().SetConnectionStateA(EAPConnectionState.eAP_CONNECTION_LOST, EAPType.eAP_TYPE_BOTH);
			}
			else
			{
				// When we set the engine to awake, the network state is evaluated again.
				UpdateNetworkState();
			}
		}
	}

	private void SetConnectionState(EAPConnectionState eState, EAPType eApType)
	{
		// While asleep, every state change is dropped, not queued. Waking re-evaluates the network
		// instead.
		if (false == m_bSleep)
		{
			CSFoneClientManager.Instance().SetConnectionStateA(eState, eApType);
		}
	}

	/**
	 * Callback for network events related to WiFi connectivity state.
	 */
	private class CWifiBroadcastReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			WifiInfo currentActiveWifi = m_wifiManager.getConnectionInfo();
			NetworkInfo currentActiveNetwork = m_connectivityManager.getActiveNetworkInfo();
			NetworkInfo broadcastedNetwork = null;
			if (null != intent)
			{
				broadcastedNetwork = (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
			}

			CTrace.Entry(this, "onReceive", "BroadcastedWifi=" + (null == broadcastedNetwork ? "null" : broadcastedNetwork.getTypeName() + "-" + broadcastedNetwork.getState()) +
					"/CurrentWifi=" + currentActiveWifi.getSSID() + "/CurrentNetwork=" +
					(null == currentActiveNetwork ? "null" : currentActiveNetwork.getTypeName() + "-" + currentActiveNetwork.getState()));
			if (null != broadcastedNetwork)
			{
				// If we receive a broadcast about a network connected.
				NetworkInfo.State broadcastedState = broadcastedNetwork.getState();
				// WLAN is first marked lost, then re-established by the connectivity broadcast or
				// by UpdateNetworkState.
				if (NetworkInfo.State.CONNECTED == broadcastedState)
				{
					// A WiFi connection came up; the existing WLAN connection state is dropped.
					SetConnectionState(EAPConnectionState.eAP_CONNECTION_LOST, EAPType.eAP_TYPE_WLAN);
					// If WiFi is not yet the active network, UpdateNetworkState is held off until
					// the connectivity broadcast arrives.
					if (null == currentActiveNetwork || ConnectivityManager.TYPE_WIFI != currentActiveNetwork.getType())
					{
						// If at this point, the active network is not a defined network or our WiFi network.
						// We will be expecting network that can displace the currently active network.
						m_bExpectOncomingNetworkBroadcast = true;
					}
				}
				else if ((NetworkInfo.State.DISCONNECTING == broadcastedState || NetworkInfo.State.DISCONNECTED == broadcastedState) &&
						(null == currentActiveNetwork || ConnectivityManager.TYPE_WIFI == currentActiveNetwork.getType()))
				{
					// If the current active network is dissociated or no longer exists, you must terminate the connection.
					SetConnectionState(EAPConnectionState.eAP_CONNECTION_LOST, EAPType.eAP_TYPE_WLAN);
				}
			}
		}
	}

	/**
	 * Callback for network events related to General connectivity state.
	 */
	private class CConnectivityBroadcastReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// Defaults to true, so a null intent, no active network or no broadcast info all push
			// LOST for both types.
			boolean bRestartEngineNetwork = true;
			NetworkInfo broadcastedNetwork = null;
			NetworkInfo oncomingNetworkInfo = null;
			NetworkInfo currentActiveNetwork = m_connectivityManager.getActiveNetworkInfo();
			if (null != intent)
			{
				broadcastedNetwork = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
				oncomingNetworkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);
			}

			CTrace.L4(this, "onReceive-Current date/time: " + CTrace.GetCurrentTime());
			CTrace.Entry(this, "onReceive", "Broadcasted=" + (null == broadcastedNetwork ? "null" : broadcastedNetwork.getTypeName() + "-" + broadcastedNetwork.getState()) +
					"/Current=" + (null == currentActiveNetwork ? "null" : currentActiveNetwork.getTypeName() + "-" + currentActiveNetwork.getState()) +
					"/Oncoming=" + (null == oncomingNetworkInfo ? "null" : oncomingNetworkInfo.getTypeName() + "-" + oncomingNetworkInfo.getState()));
			// Cleared whenever the broadcast carries no other-network info, which re-enables
			// UpdateNetworkState.
			m_bExpectOncomingNetworkBroadcast = null != oncomingNetworkInfo;
			if (null != currentActiveNetwork && null != broadcastedNetwork)
			{
				// A broadcast about a network other than the active one leaves the engine
				// connection alone.
				if (currentActiveNetwork.getType() != broadcastedNetwork.getType())
				{
					bRestartEngineNetwork = false;
				}
				else if (ConnectivityManager.TYPE_WIFI == broadcastedNetwork.getType())
				{
					// Wifi specific operations.
					if (broadcastedNetwork.getState() == NetworkInfo.State.CONNECTED)
					{
						// If wifi is connected.
						bRestartEngineNetwork = false;
						SetConnectionState(EAPConnectionState.eAP_CONNECTION_ACTIVE, EAPType.eAP_TYPE_WLAN);
					}
					// Any state other than disconnected does not restart the engine network.
					else if (broadcastedNetwork.getState() != NetworkInfo.State.DISCONNECTED)
					{
						bRestartEngineNetwork = false;
					}
				}
			}

			// This is reached, for example, when WiFi is still active but reported DISCONNECTED.
			if (bRestartEngineNetwork)
			{
				// If at this point, the broadcasted network is dissociated or no
				// longer exists. We have to terminate the connection.
				SetConnectionState(EAPConnectionState.eAP_CONNECTION_LOST, EAPType.eAP_TYPE_BOTH);
				// The active network, if any, is then evaluated again so a usable one is pushed.
				UpdateNetworkState();
			}

			// Now dispatch to network listeners.
			INetworkObserver networkListener = null;
			// Listeners are notified on every broadcast, even when nothing changed, and up or down
			// is read from the current active type for each one.
			for (Iterator<INetworkObserver> i = m_lstListeners.iterator(); i.hasNext(); )
			{
				networkListener = i.next();
				// Null entries are skipped.
				if (null != networkListener)
				{
					if (CAccessPointManager.this.GetActiveNetworkType() != EAPType.eAP_UNKNOWN_TYPE)
					{
						networkListener.EventNetworkUp();
					}
					else
					{
						networkListener.EventNetworkDown();
					}
				}
			}
		}
	}
}
