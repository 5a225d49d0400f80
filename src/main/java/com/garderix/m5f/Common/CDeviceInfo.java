package com.garderix.m5f.Common;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Handle any device quirks.
 */
public class CDeviceInfo implements CFactory.IFactoryInitialization
{
	private boolean		m_bRequiresLoudSpeakerReset = false;
	private boolean		m_bRequiresSpeakerGain = false;


	/**
	 * Accessor.
	 *  
	 * @return CDeviceInfo
	 */
	public static CDeviceInfo Instance()
	{
		return((CDeviceInfo) CFactory.Get(CFactory.EClass.eDEVICE_INFO));
	}
	
	
	/**
	 * Initializes the singleton
	 * 
	 * @param context The Context
	 */
	@Override
	public void FactoryInitialize(Context context)
	{
		// Lowercased so codename prefix matches ignore case; startsWith also matches variants
		// sharing the prefix.
		String strDeviceName = Build.DEVICE.toLowerCase();
		// Both quirk flags are set only here, once per factory initialization, and stay false on
		// every other device.
		if (strDeviceName.startsWith("endeavoru") ||
			strDeviceName.startsWith("evita"))
			{
			m_bRequiresLoudSpeakerReset = true;
		}

		if (strDeviceName.startsWith("gt-i919"))
			{
			m_bRequiresSpeakerGain = true;
			}
		}
	

	/**
	 * Overriden to handle de-initialization of the singleton
	 */
	@Override
	public void FactoryFinalize()
		{
		}
	
	
	/**
	 * Gets a user-friendly device model name.
	 * 
	 * @return String Device model.
	 */
	public static String GetDeviceModelName()
	{
		return GetManufacturerName() + " " + android.os.Build.MODEL;
	}
	
	
	/**
	 * Get device's manufacturer.
	 * 
	 * @return String The manufacturer name.
	 */
	public static String GetManufacturerName()
	{
		return android.os.Build.MANUFACTURER;
	}
	
	
	
	
	/**
	 * Returns the Android CODENAME for this device. Use with equality to "evita", or "beyond2", etc.
	 * 
	 * @return		The CODENAME. Example: "beyond2"
	 */
	public static String GetDeviceCodeName()
	{
		return android.os.Build.DEVICE;
	}
	

	/**
	 * Get the Android device ID.
	 * 
	 * @return String The device ID.
	 */
	public static String GetDeviceId()
	{
		return Settings.Secure.getString(CSysMgr.Instance().GetAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
	}


	/**
	 * Get the version of Android + the API level
	 * 
	 * @return String The Android version followed by the API level.
	 */
	public static String GetAndroidVersionAndApi()
	{
		return android.os.Build.VERSION.RELEASE + " (API " + GetApiLevel() + ")";
	}
	
	
	/**
	 * Get the current API level
	 * 
	 * @return the API level
	 */
	public static int GetApiLevel()
	{
		return android.os.Build.VERSION.SDK_INT;
	}
	
	
	
	/**
	 * confirms if the current API level is equal or higher to the one provide in argument
	 * 
	 * @param nApiLevel the API level to query
	 * @return true if compatible, false otherwise
	 */
	public static boolean ApiLevelCompatible(int nApiLevel)
	{
		// True when the running API level is at least nApiLevel, e.g. ApiLevelCompatible(23) on an
		// API 23 device returns true.
		return (nApiLevel <= CDeviceInfo.GetApiLevel());
	}
	
	
	/**
	 * Some devices require a boost on the speaker output volume
	 * Return true if the current device needs it, false otherwise.
	 */
	public boolean RequiresSpeakerGain()
	{
		return m_bRequiresSpeakerGain;
	}

	
	/**
	 * True only on devices whose codename starts with "endeavoru" or "evita".
	 */
	public boolean RequiresLoudSpeakerReset()
	{
		return m_bRequiresLoudSpeakerReset;
	}


	public static boolean IsDeviceCpuArchSupported()
	{
		// Defaults to supported: a non-armeabi ABI, an os.arch not starting with "armv", or any
		// exception while parsing all leave this true. Only an ARM version below 7 returns false.
		boolean bSupported = true;

		try
		{
			// Only detect devices which use armeabi, because we don't have any other support.
			if (android.os.Build.CPU_ABI.contains("armeabi"))
			{
				if (System.getProperty("os.arch").startsWith("armv"))
				{
					// E.g. "armv7l" leaves "7l", whose first character gives 7; "armv5" gives 5.
					// An empty or non-digit remainder throws and is caught below.
					String strVersion = System.getProperty("os.arch").substring("armv".length());

					int nVersion;
					if (strVersion.length() == 1)
					{
						// ARMv5, ARMv6...
						nVersion = Integer.parseInt(strVersion);
					}
					else
					{
						// ARMv7... keep only the '7' part.
						nVersion = Integer.parseInt(strVersion.substring(0, 1));
					}

					if (nVersion < 7)
					{
						bSupported = false;
					}
					else
					{
						bSupported = true;
					}
				}
			}
		}
		catch (Exception e)
		{
			// Carefully ignoring
			e.printStackTrace();
		}

		return bSupported;
	}
}
