/*
 * Maps the device's data network type to the engine's network type enum and hands it to
 * CSFoneClientManager. FactoryInitialize does nothing, so the first UpdateTelephonyNetworkType
 * call both sends the current type and registers a PhoneStateListener; later calls only send the
 * current type again. FactoryFinalize unregisters that listener and clears both fields, so a
 * following update registers it anew. The update call and the listener use the same
 * ConvertNetworkType, so both report the same enum for the same system code.
 */
package com.garderix.m5f.Common;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.ETelephonyNetworkType;
import com.garderix.m5f.Common.Utils.CTrace;

/**
 * Tells the engine the type of the mobile data network. Once told at start-up, the engine is
 * told again on each change of the data connection.
 */
public class CTelephonyNetworkManager implements CFactory.IFactoryInitialization
{
	public static CTelephonyNetworkManager Instance()
	{
		return (CTelephonyNetworkManager)CFactory.Get(CFactory.EClass.eTELEPHONY_NETWORK_MANAGER);
	}

	public void UpdateTelephonyNetworkType(Context context)
	{
		TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		// This stays UNSUPPORTED when the context gives no telephony service, and the engine is
		// still told that value below.
		ETelephonyNetworkType eType = ETelephonyNetworkType.eTELEPHONY_NETWORK_TYPE_UNSUPPORTED;
		if (telephonyManager != null)
		{
			// Without permission to read the type, the call throws SecurityException, the type
			// stays UNKNOWN, and that converts to DISCONNECTED.
			int nNetworkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
			try
			{
				nNetworkType = telephonyManager.getDataNetworkType();
			}
			catch (SecurityException e)
			{
				CTrace.Exception(this, "UpdateTelephonyNetworkType", e);
			}
			eType = ConvertNetworkType(nNetworkType);

			// Only the first call registers; without this guard each repeat call would add another
			// listener. The telephony manager kept is the one from that first context.
			if (m_listener == null)
			{
				m_telephonyManager = telephonyManager;
				m_listener = new PhoneStateListener()
				{
					@Override
					public void onDataConnectionStateChanged(int nState, int nNetworkType)
					{
						// Any state other than DATA_CONNECTED, such as connecting or suspended, is
						// reported as DISCONNECTED whatever the network type.
						CSFoneClientManager.Instance().SetTelephonyNetworkTypeA(
								(nState == TelephonyManager.DATA_CONNECTED) ? ConvertNetworkType(nNetworkType) : ETelephonyNetworkType.eTELEPHONY_NETWORK_TYPE_DISCONNECTED);
					}
				};
				m_telephonyManager.listen(m_listener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
			}
		}
		CTrace.L4(this, "UpdateTelephonyNetworkType-" + eType);
		CSFoneClientManager.Instance().SetTelephonyNetworkTypeA(eType);
	}

	protected static ETelephonyNetworkType ConvertNetworkType(int nNetworkType)
	{
		// Several codes share one value: HSDPA, HSUPA, HSPA and HSPAP all give HSPA. A code not
		// listed here gives OTHER, and UNKNOWN gives DISCONNECTED.
		switch (nNetworkType)
		{
			case TelephonyManager.NETWORK_TYPE_UNKNOWN:
				return ETelephonyNetworkType.eTELEPHONY_NETWORK_TYPE_DISCONNECTED;
			case TelephonyManager.NETWORK_TYPE_GPRS:
				return ETelephonyNetworkType.eTELEPHONY_NETWORK_TYPE_GPRS;
			case TelephonyManager.NETWORK_TYPE_EDGE:
				return ETelephonyNetworkType.eTELEPHONY_NETWORK_TYPE_EDGE;
			case TelephonyManager.NETWORK_TYPE_UMTS:
				return ETelephonyNetworkType.eTELEPHONY_NETWORK_TYPE_UMTS;
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				return ETelephonyNetworkType.eTELEPHONY_NETWORK_TYPE_HSPA;
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_1xRTT:
				return ETelephonyNetworkType.eTELEPHONY_NETWORK_TYPE_CDMA;
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
				return ETelephonyNetworkType.eTELEPHONY_NETWORK_TYPE_CDMA_EVDO;
			case TelephonyManager.NETWORK_TYPE_EHRPD:
				return ETelephonyNetworkType.eTELEPHONY_NETWORK_TYPE_EHRPD;
			case TelephonyManager.NETWORK_TYPE_IDEN:
				return ETelephonyNetworkType.eTELEPHONY_NETWORK_TYPE_IDEN;
			case TelephonyManager.NETWORK_TYPE_LTE:
				return ETelephonyNetworkType.eTELEPHONY_NETWORK_TYPE_LTE;
			default:
				return ETelephonyNetworkType.eTELEPHONY_NETWORK_TYPE_OTHER;
		}
	}

	// --------------------------------------------------------------------------
	// IFactoryInitialization
	// --------------------------------------------------------------------------
	@Override
	public void FactoryInitialize(Context context)
	{
	}

	@Override
	public void FactoryFinalize()
	{
		if (m_listener != null)
		{
			// m_telephonyManager is set together with m_listener, so it is non-null here;
			// LISTEN_NONE stops the callbacks.
			m_telephonyManager.listen(m_listener, PhoneStateListener.LISTEN_NONE);
			m_listener = null;
			m_telephonyManager = null;
		}
	}

	private TelephonyManager m_telephonyManager = null;
	private PhoneStateListener m_listener = null;
}
