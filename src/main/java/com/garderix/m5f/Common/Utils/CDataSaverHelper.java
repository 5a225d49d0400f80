package com.garderix.m5f.Common.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CDeviceInfo;
import com.garderix.m5f.Common.CSfoneAndroidSettings;
import com.garderix.m5f.Common.CSysMgr;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * @class CDataSaverHelper : taking care of the Data Saver setting of the device
 */
public class CDataSaverHelper
{
	public static enum EDataSaverState
	{
		eDATA_SAVER_DISABLE,
		eDATA_SAVER_ENABLE,
		eDATA_SAVER_LAST,
	}// end EDataSaverState

	/**
	 * ConnectivityManager method names resolved by reflection at run time, each guarded by its API
	 * level check below.
	 */
	private static final String ms_strAPI16_IS_ACTIVE_NETWORK_METERED = "isActiveNetworkMetered";
	private static final String ms_strAPI23_GET_RESTRICT_BACKGROUND_STATUS = "getRestrictBackgroundStatus";
	
	/**
	 * Returns true if the Data Saver is currently enabled on the device.
	 * @return                              True if the Data Saver is currently enabled on the 
	 *                                      device
	 */
	public static boolean IsDataSaverEnabled( )
	{
		// Uses the application context's connectivity service; a null manager makes the helper
		// return false.
		CTrace.Entry( CDataSaverHelper.class, "IsDataSaverEnabled" );
		
		ConnectivityManager connectivityManager = 
			(ConnectivityManager)CSysMgr.Instance( ).GetAppContext( ).getSystemService( Context.CONNECTIVITY_SERVICE );
		boolean bResult = IsDataSaverEnabledHelper( connectivityManager );
		
		CTrace.Exit( CDataSaverHelper.class, "IsDataSaverEnabled", bResult );
		return bResult;
	} // end IsDataSaverEnabled()
	
	/**
	 * Compute data saver status and compare with last status
	 * @return                              True if data saver has been enabled since
	 *                                      last time
	 */
	public synchronized static boolean DetectDataSaverHasBeenEnabled( )
	{
		// Returns true only on a disabled-to-enabled transition. Stored disabled and current
		// enabled gives true; stored enabled and current enabled gives false; current disabled
		// always gives false. The stored state is always overwritten, so an immediate second call
		// returns false. Synchronized so the read, compare and write are not interleaved across
		// threads.
		boolean bResult = true;
		
		CTrace.Entry( CDataSaverHelper.class, "DetectDataSaverHasBeenEnabled" );

		// Get data saver previous state
		boolean bLast = ( CSfoneAndroidSettings.Instance( ).GetDataSaverState( ) == EDataSaverState.eDATA_SAVER_ENABLE );
				
		// Get data saver current state
		boolean bCurrent = IsDataSaverEnabled( );

		// Test if enabled up
		if ( ( !bCurrent ) || ( bLast == bCurrent ) )
		{
			bResult = false;
		}// end if
		
		// Update settings for next call
		CSfoneAndroidSettings.Instance( ).SetDataSaverState( bCurrent ? 
				EDataSaverState.eDATA_SAVER_ENABLE : 
				EDataSaverState.eDATA_SAVER_DISABLE );
		
		CTrace.Exit( CDataSaverHelper.class, "DetectDataSaverHasBeenEnabled", bResult );
		return bResult;
	}// end DetectDataSaverHasBeenEnabled( )
	
	/**
	 * Evaluate if we currently have a data saver on device and update the stored state
	 * @return                              True if data saver has been detected
	 */
	public static boolean CheckForDataSaver( )
	{		
		// The result depends only on the current Data Saver state and whether background is
		// allowed. The transition check runs first for its logging and because it updates the
		// stored state.
		CTrace.Entry( CDataSaverHelper.class, "CheckForDataSaver" );
		
		// Default initialisation
		boolean bResult = false;
		
		// Check for DataSaver
		boolean bHasBeenEnabled = DetectDataSaverHasBeenEnabled();
		CTrace.L2(CDataSaverHelper.class, "CheckForDataSaver-HasBeenEnabled=" + bHasBeenEnabled);
		
		// Queries the device again, independently of the value read inside
		// DetectDataSaverHasBeenEnabled.
		boolean bNowEnabled = CDataSaverHelper.IsDataSaverEnabled( );
		CTrace.L2(CDataSaverHelper.class, "CheckForDataSaver-NowEnabled=" + bNowEnabled);
		
		// Report the data saver when background is allowed
		if ( ( bNowEnabled) && ( CDefinesList.Instance( ).IsBackgroundAllowed() ) )
		{
			bResult = true;
		}// end if
		CTrace.Exit( CDataSaverHelper.class, "CheckForDataSaver", bResult );
		
		return bResult;
	}// end CheckForDataSaver( )
	
	/**
	 * Using the ConnectivityManager, check if we run into metered network to see if we need to worry about Data Saver
	 * Then query the exact Data Saver setting to see if we are being restricted
	 * @param connectivityManager           The connectivity manager
	 * @return                              True if data saver is enabled
	 */
	protected static boolean IsDataSaverEnabledHelper( ConnectivityManager connectivityManager )
	{
		// Data Saver counts as enabled only when the active network is metered (JELLY_BEAN and up)
		// and the restrict-background status reports enabled (M and up). Below M, or after any
		// reflection failure, the result is false.
		CTrace.Entry( CDataSaverHelper.class, "IsDataSaverEnabledHelper", connectivityManager );
		
		// Default result
		boolean bResult = false;

		// Test if everything's OK
		if ( connectivityManager != null )
		{
			/** Check if the current network is considered metered. 
			 * i.e. mobile network, or WiFi hotspot need to be warned about. 
			 * By using reflection it will only be called when it is available. */
			// Require at least Android SDK sixteen
			boolean bIsActiveNetworkMetered = false;
			
			// Check if the current API level compatible
			if ( CDeviceInfo.ApiLevelCompatible( Build.VERSION_CODES.JELLY_BEAN ) )
			{
				try
				{
					// A missing method ends in NoSuchMethodException, and the network is then
					// treated as unmetered.
					Method methodIsActiveNetworkMetered = connectivityManager.getClass( ).getMethod( ms_strAPI16_IS_ACTIVE_NETWORK_METERED );
					// A null return would fail on unboxing and be caught by the generic Exception
					// handler, leaving the network treated as unmetered.
					bIsActiveNetworkMetered = (Boolean)methodIsActiveNetworkMetered.invoke(connectivityManager);
					CTrace.L4( CDataSaverHelper.class, "IsDataSaverEnabledHelper-IsActiveNetworkMetered= " + bIsActiveNetworkMetered );
				}// end try
				catch ( SecurityException e1 )
				{
					CTrace.L8( CDataSaverHelper.class, "IsDataSaverEnabledHelper-IsActiveNetworkMetered-SecurityException=" + e1 );
				}// end case
				catch( NoSuchMethodException e2 )
				{
					CTrace.L8( CDataSaverHelper.class, "IsDataSaverEnabledHelper-IsActiveNetworkMetered-NoSuchMethodException=" +  e2 );
				}//end case 
				catch( IllegalArgumentException e3 )
				{
					CTrace.L8( CDataSaverHelper.class, "IsDataSaverEnabledHelper-IsActiveNetworkMetered-IllegalArgumentException=" +  e3 );
				}//end case 
				catch( IllegalAccessException e4 )
				{
					CTrace.L8( CDataSaverHelper.class, "IsDataSaverEnabledHelper-IsActiveNetworkMetered-IllegalAccessException=" +  e4 );
				}//end case 
				catch( InvocationTargetException e5 )
				{
					CTrace.L8( CDataSaverHelper.class, "IsDataSaverEnabledHelper-IsActiveNetworkMetered-InvocationTargetException=" +  e5 );
				}//end case 
				catch ( Exception e6 )
				{
					CTrace.L8( CDataSaverHelper.class, "IsDataSaverEnabledHelper-IsActiveNetworkMetered-Exception=" + e6);
				}// end catch
			}// end if
			
			// Check if the current API level compatible
			if ( ( bIsActiveNetworkMetered ) && ( CDeviceInfo.ApiLevelCompatible( Build.VERSION_CODES.M ) ) )
			{
				try
				{
					Method methodGetRestrictBackgroundStatus = connectivityManager.getClass( ).getMethod( ms_strAPI23_GET_RESTRICT_BACKGROUND_STATUS );
					// Extract result from data saver here
					int nStatus = (Integer)methodGetRestrictBackgroundStatus.invoke(connectivityManager);
					
					switch(nStatus)
					{
						// Only the enabled status counts; whitelisted and disabled statuses both
						// leave the result false.
						case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED:    		
						{
							bResult = true;
						}
						break;
						// Other cases shall be ignored
						default:
						{
							break;
						}// end break
					}// end switch
				}// end try
				catch ( SecurityException e1 )
				{
					CTrace.L8( CDataSaverHelper.class, "IsDataSaverEnabledHelper-GetRestrictBackgroundStatus-SecurityException=" + e1 );
				}// end case
				catch( NoSuchMethodException e2 )
				{
					CTrace.L8( CDataSaverHelper.class, "IsDataSaverEnabledHelper-GetRestrictBackgroundStatus-NoSuchMethodException=" +  e2 );
				}//end case 
				catch( IllegalArgumentException e3 )
				{
					CTrace.L8( CDataSaverHelper.class, "IsDataSaverEnabledHelper-GetRestrictBackgroundStatus-IllegalArgumentException=" +  e3 );
				}//end case 
				catch( IllegalAccessException e4 )
				{
					CTrace.L8( CDataSaverHelper.class, "IsDataSaverEnabledHelper-GetRestrictBackgroundStatus-IllegalAccessException=" +  e4 );
				}//end case 
				catch( InvocationTargetException e5 )
				{
					CTrace.L8( CDataSaverHelper.class, "IsDataSaverEnabledHelper-GetRestrictBackgroundStatus-InvocationTargetException=" +  e5 );
				}//end case 
				catch ( Exception e6 )
				{
					CTrace.L8( CDataSaverHelper.class, "IsDataSaverEnabledHelper-GetRestrictBackgroundStatus-Exception=" + e6);
				}// end catch
			}// end if
		}// end if
		
		CTrace.Exit( CDataSaverHelper.class, "IsDataSaverEnabledHelper", bResult );
		return bResult;
	}// end IsDataSaverEnabledHelper( )
	
	protected static void DisplayVisibleNativeViewForDataSaver( )
	{
		CTrace.Entry( CDataSaverHelper.class, "DisplayVisibleNativeViewForDataSaver" );

        // Opens the system screen where the user can exempt an app from background data
        // restrictions; the package URI targets this app.
        Intent intent = new Intent(android.provider.Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS);
        
        intent.setData(Uri.fromParts("package", CSysMgr.Instance( ).GetAppContext( ).getPackageName(), null));
        CSysMgr.Instance( ).StartActivity( intent );
        
		CTrace.Exit( CDataSaverHelper.class, "DisplayVisibleNativeViewForDataSaver" );
	}// end DisplayVisibleNativeViewForDataSaver( )
}// end CDataSaverHelper
