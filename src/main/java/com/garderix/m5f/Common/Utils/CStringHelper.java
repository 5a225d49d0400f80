package com.garderix.m5f.Common.Utils;

import android.content.Context;
import android.media.AudioManager;

import java.text.Collator;
import java.util.Locale;

/**
 * Helps to manage the String (or convert an Object information)
 */
public class CStringHelper
{
    // Interface
    /**
     * Returns a string for a size in bytes
     * 
     * @param context Caller application context (component, application)
     * @param nBytes Size in bytes
     * @return string representing the size in KB/MB/GB (any size below 1 KB returns "1 KB")
     */
    public static String ConvertBytesToString(Context context, int nBytes)
    {
        String strSize;
        if (nBytes < m_n1KB)
        {
            strSize = "1 KB";
        }
        else if (nBytes < m_n1MB)
        {
            int nKB = (int)((((float) nBytes) / m_n1KB) + 0.5);
            strSize = nKB + " KB";
        }
        else if (nBytes < m_n1GB)
        {
            int nMB = (int)((((float) nBytes) / m_n1MB) + 0.5);
            strSize = nMB + " MB";
        }
        else
        {
            int nGB = (int)((((float) nBytes) / m_n1GB) + 0.5);
            strSize = nGB + " GB";
        }
        return strSize;
    }
    /**
     * Returns a string for a size in KB
     * 
     * @param context Caller application context (component, application)
     * @param nKB Size in KB
     * @return string representing the size in KB/MB/GB (any size below 1 KB returns "1 KB")
     */
    public static String ConvertKilobytesToString(Context context, int nKB)
    {
        if (nKB >= m_n1MB)
        {
            int nGB = (int)((((float) nKB) / m_n1MB) + 0.5);
            return nGB + " GB";
        }
        return ConvertBytesToString(context, nKB * m_n1KB);
    }
    
    /// @return
    ///		<0 -> current is less than to
	///		0  -> current is equal to to
	///		>0 -> current is greater than to
	public static int LocalizedCompare(String strCurrent, String strTo)
	{
		if (ms_collator == null)
		{
			ms_collator = Collator.getInstance(Locale.US);
			ms_collator.setStrength(Collator.PRIMARY);
		}

		return ms_collator.compare(strCurrent, strTo);
	}
    
    /**
     * Convert an audio mode into a string that can be displayed on the output
     * 
     * @param nMode Must be defined in AudioManager (MODE_xxx)
     * @return String containing the code and its label (built-in values are added too)
     */
    public static String GetAudioManagerMode(int nMode)
    {
        String strMode = "";
        switch (nMode)
        {
            case AudioManager.MODE_NORMAL :
                strMode = "MODE_NORMAL/" + AudioManager.MODE_NORMAL;
                break;
            case AudioManager.MODE_RINGTONE :
                strMode = "MODE_RINGTONE/" + AudioManager.MODE_RINGTONE;
                break;
            case AudioManager.MODE_IN_CALL :
                strMode = "MODE_IN_CALL/" + AudioManager.MODE_IN_CALL;
                break;
            case AudioManager.MODE_IN_COMMUNICATION :
                strMode = "MODE_IN_COMMUNICATION/" + AudioManager.MODE_IN_COMMUNICATION;
                break;
            case AudioManager.MODE_CURRENT :
                strMode = "MODE_CURRENT/" + AudioManager.MODE_CURRENT;
                break;
            case AudioManager.MODE_INVALID :
                strMode = "MODE_INVALID/" + AudioManager.MODE_INVALID;
                break;
            default :
                strMode = "UNKNOWN/" + nMode;
                break;
        }
        return strMode;
    }
    
    /**
     * Convert an audio stream type into a string that can be displayed on the output
     * 
     * @param nStreamType Must be defined in AudioManager (STREAM_xxx)
     * @return String containing the code and its label (built-in values are added too)
     */
    public static String GetStreamType(int nStreamType)
    {
        String strStreamType = "";
        switch (nStreamType)
        {
            case AudioManager.STREAM_VOICE_CALL :
                strStreamType = "STREAM_VOICE_CALL/" + AudioManager.STREAM_VOICE_CALL;
                break;
            case AudioManager.STREAM_SYSTEM :
                strStreamType = "STREAM_SYSTEM/" + AudioManager.STREAM_SYSTEM;
                break;
            case AudioManager.STREAM_RING :
                strStreamType = "STREAM_RING/" + AudioManager.STREAM_RING;
                break;
            case AudioManager.STREAM_ALARM :
                strStreamType = "STREAM_ALARM/" + AudioManager.STREAM_ALARM;
                break;
            case AudioManager.STREAM_NOTIFICATION :
                strStreamType = "STREAM_NOTIFICATION/" + AudioManager.STREAM_NOTIFICATION;
                break;
            case AudioManager.STREAM_DTMF :
                strStreamType = "STREAM_DTMF/" + AudioManager.STREAM_DTMF;
                break;
            default :
                strStreamType = "UNKNOWN/" + nStreamType;
                break;
        }
        return strStreamType;
    }
    
	// Members variables
    /// Size of 1 KB
    private static int m_n1KB = 1024;
    /// Size of 1 MB
    private static int m_n1MB = 1024 * 1024;
    /// Size of 1 GB
    private static int m_n1GB = 1024 * 1024 * 1024;

    /// Collator to localize string sorting
    private static Collator ms_collator = null;
	
}
