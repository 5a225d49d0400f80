package com.garderix.m5f.Common;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.widget.Toast;

import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Common.Utils.CSimpleTimer;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;
import java.util.Set;

/**
 * Class to manage bluetooth
 */
public class CBluetoothManager implements CFactory.IFactoryInitialization
{
	/** Timeout to detect if the bluetooth connection was established */
	private static final int ms_nBLUETOOTH_TIMEOUT_MS			= 3000;
	// Private constant for the timeout of a SCO bluetooth connection
	private static final int ms_nSCO_AUDIO_STATE_TIMEOUT			= -2;
	
	/** Context to access resources */
	private Context m_context 										= null;
	/** AudioManager to enable/disable bluetooth */
	private AudioManager m_audioManager 							= null;
	/** System bluetooth adapter */
	private BluetoothAdapter m_bluetoothAdapter 					= null;
	/** To receive bluetooth messages */
	private CBluetoothBroadcastReceiver m_bluetoothBroadcastReceiver	= null;
	/** Used to detect lack of connection event from bluetooth device */
	private CSimpleTimer m_connectionTimer 							= null;
	
	/** Flag set on when Sfone automatically turned bluetooth on */
	private boolean m_bBluetoothTurnedOnAutomatically	= false;
	
	/** Flag indicating if bluetooth is actually connected or not */
	private boolean m_bBluetoothConnected 			= false;
	/** Actual state of bluetooth; m_bBluetoothConnected can be false while this is still on */
	private boolean m_bBluetoothOn 					= false;
	
	/** List of listeners */
	private ArrayList<IBluetoothListener> m_lstListeners	= new ArrayList<IBluetoothListener>();
	
	/**
	 * Used to detect various calls
	 */
    private CCallActivityObserver m_callActivityObserver	= new CCallActivityObserver()
    {
		@Override
		public void EvNewActivity(CActivity pActivity)
		{
			CTrace.Entry(this, "EvNewActivity");
			// Auto-enable happens once per call session; the flag stays set until the last call
			// ends, so a later call does not re-enable bluetooth the user turned off.
			if (!m_bBluetoothTurnedOnAutomatically && CSfoneAndroidSettings.Instance().IsBluetoothAutomatic())
			{
				m_bBluetoothTurnedOnAutomatically = true;
				if (! m_bBluetoothOn)
				{
					// Only switches on when a SCO link is already up or an audio device is usable.
					if (m_bBluetoothConnected || IsBluetoothAvailable())
					{
						Enable(true);
					}
						
				}
			}
			CTrace.Exit(this, "EvNewActivity");
		}

		@Override
		public void EvDeleteActivity(CActivity pActivity)
		{
			CTrace.Entry(this, "EvDeleteActivity");
			
			// Only when no call remains is bluetooth turned off and the flag cleared, so the next
			// call can auto-enable again.
			if (CCallActivityWrapper.GetCurrentCall() == null)
			{
				Enable(false);
				m_bBluetoothTurnedOnAutomatically = false;
			}
			CTrace.Exit(this, "EvDeleteActivity");
		}
    };
	
	/*
	 * Singleton-like access
	 */
	public static CBluetoothManager Instance()
	{
		return ((CBluetoothManager) CFactory.Get(CFactory.EClass.eBLUETOOTH_MANAGER));
	}
	
	/**
	 * Constructor
	 */
	public CBluetoothManager()
	{
	}
	
	/**
	 * To listen for bluetooth events
	 */
	public interface IBluetoothListener
	{
		/**
		 * Will indicate if bluetooth connection was successful or not
		 * @param bConnected flag indicating if connection went successful or not
		 */
		public void EvBluetoothConnectionResult(boolean bConnected);
	}
	
	/**
	 * To listen for bluetooth connection
	 * @param listener
	 */
	public void AddListener(IBluetoothListener listener)
	{
		// Duplicates are kept and notified once per entry; RemoveListener drops one entry.
		m_lstListeners.add(listener);
	}
	
	/**
	 * To remove listener from the list
	 * @param listener
	 */
	public void RemoveListener(IBluetoothListener listener)
	{
		m_lstListeners.remove(listener);
	}

	/**
	 * Public method exposed to toggle bluetooth usage
	 */
	public void ToggleBluetooth()
	{
		CTrace.Entry(this, "ToggleBluetooth");
		// Toggles the requested state, which can be on while the SCO link is not yet connected.
		Enable(! m_bBluetoothOn);
		CTrace.Exit(this, "ToggleBluetooth");
	}
	
	/**
	 * Will return flag indicating if bluetooth is currently on
	 * @return true if on, false otherwise
	 */
	public boolean IsBluetoothOn()
	{
		CTrace.L8(this, "IsBluetoothOn=" + m_bBluetoothOn);
		return m_bBluetoothOn;
	}
	
	/**
	 * Will enable or disable bluetooth
	 * @param bEnable Indicates if bluetooth is turned on(true) or off(false)
	 */
	public void Enable(boolean bEnable)
	{
		CTrace.Entry(this, "Enable", bEnable);
		try
		{
			// Same state is a no-op, so repeated calls neither restart the timeout nor notify
			// listeners again.
			if (m_bBluetoothOn != bEnable)
			{
				m_bBluetoothOn = bEnable;
				// Cancels a pending timeout so it cannot fire after this change and disable
				// bluetooth again.
				m_connectionTimer.Stop();

				m_audioManager.setBluetoothScoOn(bEnable);

				if (bEnable)
				{
					// Without a SCO link yet, arm the 3000 ms timeout; a SCO broadcast stops it,
					// otherwise the timeout turns bluetooth back off. With a link already up,
					// listeners learn of success right away.
					if (! m_bBluetoothConnected)
					{
						m_connectionTimer.Start();
					}
					else
					{
						Notify(true);
					}
					m_audioManager.startBluetoothSco();
				}
				else
				{
					m_audioManager.stopBluetoothSco();
				}
			}
		}
		catch (Exception e)
		{
			CTrace.Exception(this, "Enable", e);
		}
		CTrace.Exit(this, "Enable");
	}
	
	/**
	 * Will indicate if bluetooth is available or not on the device
	 * @return true if the device supports bluetooth, false otherwise
	 */
	public boolean IsBluetoothAvailable()
	{
		boolean bReturn = false;
		CTrace.Entry(this, "IsBluetoothAvailable");
		// Always false when bluetooth is disabled in the defines list.
		if (CDefinesList.Instance().GetBluetoothEnabled())
		{
			try
			{
				bReturn = (m_bluetoothAdapter != null && m_bluetoothAdapter.isEnabled());
				// Unless forced in the settings, an enabled adapter is not enough: a bonded
				// audio-capable device is also required.
				if (bReturn && ! CSfoneAndroidSettings.Instance().IsBluetoothForced())
				{
					bReturn = false;
					Set<BluetoothDevice> lstDevices = m_bluetoothAdapter.getBondedDevices();
					CTrace.L4(this, "IsBluetoothAvailable()-Found " + lstDevices.size() + " bonded devices.");
					for (BluetoothDevice dev : lstDevices)
					{
						CTrace.L4(this, "IsBluetoothAvailable()-Paired device = " + dev.getName() + " (" + dev.getAddress() + ")");
						BluetoothClass bc = dev.getBluetoothClass();
						// Devices without a class are skipped; the first one offering a render
						// service or of audio/video major class is enough.
						if (bc != null && (bc.hasService(BluetoothClass.Service.RENDER) || bc.getMajorDeviceClass() == BluetoothClass.Device.Major.AUDIO_VIDEO))
						{
							CTrace.L4(this, "IsBluetoothAvailable()-Available:" + dev.getName() + " (class 0x" + bc + ")");
							bReturn = true;
							break;
						}
					}
				}
				else if (bReturn)
				{
					CTrace.L4(this, "IsBluetoothAvailable()-Always.");
				}
			}
			catch (Exception e)
			{
				CTrace.Exception(this, "IsBluetoothAvailable", e);
			}
		}
		CTrace.Exit(this, "IsBluetoothAvailable", bReturn);

		CTrace.L4(this, "IsBluetoothAvailable()-IsLocked - " + CSFoneClientManager.Instance().GetSettings().IsFreeVersionLocked());
		// Bluetooth is never available while the free version is locked
		return bReturn && ! CSFoneClientManager.Instance().GetSettings().IsFreeVersionLocked();
	}
	
	/**
	 * To obtain a meaningful bluetooth state string 
	 * @param nState The SCO audio state, or the timeout state
	 * @return The state name followed by its value
	 */
	public String GetBluetoothState(int nState)
	{
		String strState;
		switch (nState)
		{
		case AudioManager.SCO_AUDIO_STATE_CONNECTED:
			strState = "SCO_AUDIO_STATE_CONNECTED/" + nState;
			break;
		case AudioManager.SCO_AUDIO_STATE_CONNECTING:
			strState = "SCO_AUDIO_STATE_CONNECTING/" + nState;
			break;
		case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
			strState = "SCO_AUDIO_STATE_DISCONNECTED/" + nState;
			break;
		case AudioManager.SCO_AUDIO_STATE_ERROR:
			strState = "SCO_AUDIO_STATE_ERROR/" + nState;
			break;
		case ms_nSCO_AUDIO_STATE_TIMEOUT:
			strState = "SCO_AUDIO_STATE_TIMEOUT/" + nState;
			break;
		default:
			strState = "UNKNOWN/" + nState;
			break;
		}
		return strState;
	}

	/*
	 * -------------------------------------------
	 * IFactoryInitialization implementation
	 */
	@Override
	public void FactoryInitialize(Context context)
	{
		// A second initialization is ignored while a context is held.
		if (m_context == null)
		{
			m_context = context;
			m_audioManager = (AudioManager) m_context.getSystemService(Context.AUDIO_SERVICE);
			if (CDefinesList.Instance().GetBluetoothEnabled())
			{
				m_callActivityObserver.Start();
				m_bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
				if (m_bluetoothAdapter == null)
				{
					CTrace.L4(this, "FactoryInitialize-Cannot get default bluetooth adapter.");
				}
			}
			// Created even when bluetooth is disabled, because Enable always uses the timer.
			m_connectionTimer = new CSimpleTimer(ms_nBLUETOOTH_TIMEOUT_MS)
			{
				@Override
				public void run()
				{
					// If reached timeout, notify with the timeout state
					ConnectionStateChanged(ms_nSCO_AUDIO_STATE_TIMEOUT);
				}
			};
			if (CDefinesList.Instance().GetBluetoothEnabled())
			{
				m_bluetoothBroadcastReceiver = new CBluetoothBroadcastReceiver();
				// Only SCO audio state changes are listened for; FactoryFinalize unregisters this
				// receiver.
				m_context.registerReceiver(m_bluetoothBroadcastReceiver, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED));
			}
		}
		else
		{
			CTrace.L2(this, "FactoryInitialize-Already initialized");
		}
	}
	
	/**
	 * To finalize the singleton
	 */
	@Override
	public void FactoryFinalize()
	{
		if (m_context != null)
		{
			if (m_bluetoothBroadcastReceiver != null)
			{
				m_context.unregisterReceiver(m_bluetoothBroadcastReceiver);
			}
			m_context = null;
		}
		m_callActivityObserver.Stop();
	}
	/*
	 * End IFactoryInitialization implementation
	 * -------------------------------------------
	 */
	
	/**
	 * To notify listeners that event occurred
	 * @param bConnected
	 */
	private void Notify(boolean bConnected)
	{
		CTrace.Entry(this, "Notify", bConnected);
		for (IBluetoothListener listener : m_lstListeners)
		{
			listener.EvBluetoothConnectionResult(bConnected);
		}
		CTrace.Exit(this, "Notify");
	}
	
	/**
	 * Called when bluetooth connection state changed or a timeout occurred
	 * @param nState The state of the bluetooth connection
	 */
	private void ConnectionStateChanged(int nState)
	{
		CTrace.Entry(this, "ConnectionStateChanged", GetBluetoothState(nState));
		// Stays 0 for CONNECTING and unknown states, which then change no flag, show no toast and
		// notify nobody.
		int nStringId = 0;

		/*
		 * Update state and get string id for toast notification
		 */
		switch (nState)
		{
			case ms_nSCO_AUDIO_STATE_TIMEOUT:
				m_bBluetoothConnected = false;
				nStringId = R.string.CallWindowBluetoothTimeout;
				break;
			case AudioManager.SCO_AUDIO_STATE_ERROR:
				m_bBluetoothConnected = false;
				nStringId = R.string.CallWindowBluetoothError;
				break;
			case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
				m_bBluetoothConnected = false;
				nStringId = R.string.CallWindowBluetoothDisconnected;
				break;
			case AudioManager.SCO_AUDIO_STATE_CONNECTED:	// SCO is successfully connected and audio can be routed to the bluetooth headset
				m_bBluetoothConnected = true;
				nStringId = R.string.CallWindowBluetoothConnected;
				break;
		}

		/*
		 * If known bluetooth was on, but state indicates it is not anymore
		 */
		if ( m_bBluetoothOn && (nState == AudioManager.SCO_AUDIO_STATE_DISCONNECTED || nState == AudioManager.SCO_AUDIO_STATE_ERROR || nState == ms_nSCO_AUDIO_STATE_TIMEOUT))
		{
			Enable(false);
		}

		/*
		 * Toast the user about state to keep him informed that something is wrong if it is the case
		 */
		if (nStringId > 0)
		{
			// The toast only appears during a call; the timeout message stays on screen longer.
			if (CCallActivityWrapper.GetCurrentCall() != null)
				Toast.makeText(m_context, nStringId, nState == ms_nSCO_AUDIO_STATE_TIMEOUT ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();

			// Notify anyway listeners for next step
			Notify(m_bBluetoothConnected);
		}
		CTrace.Exit(this, "ConnectionStateChanged");
	}

	/**
	 * This class is to receive and handle bluetooth messages broadcasted to the system
	 */
	private class CBluetoothBroadcastReceiver extends BroadcastReceiver
	{
		/*
		 * (non-Javadoc)
		 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
		 */
		@Override
		public void onReceive(Context context, Intent intent)
		{
			CTrace.Entry(this, "onReceive", intent);
			if (intent != null)
			{
				String strAction = intent.getAction();
				if (AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED.equals(strAction))
				{
					// Any SCO state broadcast, CONNECTING included, cancels the pending timeout.
					m_connectionTimer.Stop();
					// extra key is an integer and method expects default value as one too
					int nState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
					// -1 is also AudioManager.SCO_AUDIO_STATE_ERROR, so a missing extra is logged
					// and then handled as an error.
					if (nState == -1)
						CTrace.L2(this, "onReceive()-Error for " + intent);
					else
						CTrace.L4(this, "onReceive()-State=" + GetBluetoothState(nState));
					ConnectionStateChanged(nState);
				}
			}
			CTrace.Exit(this, "onReceive");
		} // End onReceive()
	} // End class CBluetoothBroadcastReceiver
}
