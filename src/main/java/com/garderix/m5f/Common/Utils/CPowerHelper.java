package com.garderix.m5f.Common.Utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CDeviceInfo;
import com.garderix.m5f.Common.CSfoneAndroidSettings;
import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.CWakeManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Power helper class

public class CPowerHelper
{
    // Declaration-Native private battery enum
    public enum ENativeBatteryOptimizationState
    {
        /**
         * eNATIVE_BATTERY_OPTIMIZATION_LAST marks the end of the list, so add any new state above
         * it.
         */
        eNATIVE_BATTERY_OPTIMIZATION_DISABLE,
        eNATIVE_BATTERY_OPTIMIZATION_ENABLE,

        // Keep this value last
        eNATIVE_BATTERY_OPTIMIZATION_LAST
    }

    // Reset Doze Mode counter:
    // - Acquire a wakelock and immediately release
    public static void ResetDozeModeCounter()
    {
        // The wakelock is taken on the calling thread, and its release always happens later on the
        // main thread.
        CTrace.Entry(CPowerHelper.class, "ResetDozeModeCounter");

        // Acquire wakelock
        CWakeManager.Instance().Start(CWakeManager.EType.eTYPE_DEEP_SLEEP_COUNTDOWN_RESET);

        // Wait 20 milliseconds and release it
        Handler hHandler = new Handler(Looper.getMainLooper());
        // The release is posted to the main looper, so it runs there about 20 ms later. If the
        // main thread is busy, the wakelock is held longer.
        hHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                CWakeManager.Instance().Stop(CWakeManager.EType.eTYPE_DEEP_SLEEP_COUNTDOWN_RESET);
            }
        }, ms_nRESET_DOZE_DELAY_MS);

        CTrace.Exit(CPowerHelper.class, "ResetDozeModeCounter");
    }

    // Query is interactive mode state:
    // - Create query for Google Api >= 20 first
    // - Also query the method available for Google Api 19
    public static boolean IsInteractiveMode(PowerManager powerManager)
    {
        CTrace.Entry(CPowerHelper.class, "IsInteractiveMode", powerManager);
        // The getters are looked up by name through reflection. A getter missing at this API
        // level, or a failed call, adds false, and the result is true if either one reports true.
        boolean bResult = false;

        // Query interactive state (Api >= 20)
        bResult |= IsBooleanGetterReturnTrue(powerManager, ms_strAPI20_IS_INTERACTIVE);

        // Query screen on state (Api < 20)
        bResult |= IsBooleanGetterReturnTrue(powerManager, ms_strAPI19_IS_SCREEN_ON);

        CTrace.Exit(CPowerHelper.class, "IsInteractiveMode", bResult);
        return bResult;
    }

    // Query is in idle mode:
    // - Create query for Google Api >= 21
    public static boolean IsDeviceIdleMode(PowerManager powerManager)
    {
        CTrace.Entry(CPowerHelper.class, "IsDeviceIdleMode", powerManager);
        // This returns false when the method does not exist (below API 21) or the call fails.
        boolean bResult = false;

        // Currently, there is only one android way to go here
        bResult |= IsBooleanGetterReturnTrue(powerManager, ms_strAPI21_IS_DEVICE_IDLE_MODE);

        CTrace.Exit(CPowerHelper.class, "IsDeviceIdleMode", bResult);
        return bResult;
    }

    // Query native battery optimization state
    // - Battery setting is only available from Google Api 23
    public static boolean IsNativeBatteryOptimizationEnabled()
    {
        CTrace.Entry(CPowerHelper.class, "IsNativeBatteryOptimizationEnabled");

        // Below API 23 this always returns false.
        boolean bResult = false;

        // Api >= 23 required
        if (CDeviceInfo.ApiLevelCompatible(Build.VERSION_CODES.M))
        {
            // Retrieve power manager
            PowerManager powerManager = CWakeManager.GetPowerManager();

            // Call the power helper method to check if battery optimization is enabled
            bResult = IsBatteryOptimizationEnabledHelper(powerManager);
        }

        // Done, return value
        CTrace.Exit(CPowerHelper.class, "IsNativeBatteryOptimizationEnabled", bResult);
        return bResult;
    }

    // Detect native battery optimization changed and hold the state
    public synchronized static boolean DetectNativeBatteryOptimizationHasBeenEnabled()
    {
        // The trace tags use the name "DetectNativeBatteryOptimizationChanged", not the method
        // name.
        CTrace.Entry(CPowerHelper.class, "DetectNativeBatteryOptimizationChanged");

        boolean bResult = false;

        // Retrieve previous state
        // -------------------------------------------------------------------------------
        ENativeBatteryOptimizationState ePrevState = CSfoneAndroidSettings.Instance().GetNativeBatteryOptimizationState();
        // Any stored value other than ENABLE counts as previously disabled, including LAST and
        // null.
        boolean bPrevState = (ePrevState == ENativeBatteryOptimizationState.eNATIVE_BATTERY_OPTIMIZATION_ENABLE);

        // Extract current state
        boolean bNewState = IsNativeBatteryOptimizationEnabled();

        // If it has been enabled but it was previously disabled, notify status
        if ((bNewState) && (bPrevState != bNewState))
        {
            // Only a disabled-to-enabled transition returns true. The new state is always stored
            // afterwards, so a second call returns false. Being synchronized lets only one
            // concurrent caller see a given transition.
            bResult = true;
        }

        // Memorize current state
        CSfoneAndroidSettings.Instance().SetNativeBatteryOptimizationState(bNewState ? ENativeBatteryOptimizationState.eNATIVE_BATTERY_OPTIMIZATION_ENABLE : ENativeBatteryOptimizationState.eNATIVE_BATTERY_OPTIMIZATION_DISABLE);

        // Done, return value
        CTrace.Exit(CPowerHelper.class, "DetectNativeBatteryOptimizationChanged", bResult);
        return bResult;
    }

    // Check for native battery optimization
    // - Check M5F background settings
    public static boolean CheckForNativeBatteryOptimization()
    {
        // Returns true whenever optimization is enabled now and background is allowed. The
        // change-detection call runs only to update the stored state; its result is only traced.
        CTrace.Entry(CPowerHelper.class, "CheckForNativeBatteryOptimization");

        // Seek for native settings
        // - Initialize return code
        // ----------------------------------------------------------------------------------
        boolean bResult = false;

        // Detect with this run if has been enabled
        // - Check current settings
        // ----------------------------------------------------------------------------------
        boolean bHasBeenEnabled = CPowerHelper.DetectNativeBatteryOptimizationHasBeenEnabled();
        // bHasBeenEnabled does not affect the return value.
        CTrace.L2(CPowerHelper.class, "CheckForNativeBatteryOptimization-HasBeenEnabled=" + bHasBeenEnabled);

        // Detected settings is now enabled and background is allowed, notify status
        // ----------------------------------------------------------------------------------
        boolean bNowEnabled = CPowerHelper.IsNativeBatteryOptimizationEnabled();
        CTrace.L2(CPowerHelper.class, "CheckForNativeBatteryOptimization-NowEnabled=" + bNowEnabled);

        // Both conditions are needed: optimization enabled now, and background allowed by
        // CDefinesList.
        if (bNowEnabled)
        {
            // Check if we are allowed to have a background service
            if (CDefinesList.Instance().IsBackgroundAllowed())
            {
                bResult = true;
            }
        }

        // Done
        // ----------------------------------------------------------------------------------
        CTrace.Exit(CPowerHelper.class, "CheckForNativeBatteryOptimization", bResult);
        return bResult;
    }

    // Is battery optimization enabled:
    // - Use PowerManager
    // - 'isIgnoringBatteryOptimizations(strAppPackage)' returns true if battery optimization is disabled for the application
    // - Inverse return value to match correct state
    protected static boolean IsBatteryOptimizationEnabledHelper(PowerManager powerManager)
    {
        // The method is found by reflection rather than called directly, so this also runs on API
        // levels where it does not exist.
        CTrace.Entry(CPowerHelper.class, "IsBatteryOptimizationEnabledHelper", powerManager);

        // The default is "ignoring". When powerManager is null, the method is missing, or the call
        // throws, the result after inversion is "not optimized" (false).
        boolean bMethodIsIgnoringBatteryOptimisation = true;

        // Parse class available methods
        // - PowerManager must not be null
        // - ClassMethods must not be null
        // ----------------------------------------------------------------------------------
        if (powerManager != null)
        {
            Class<?> classPowerManager = powerManager.getClass();
            Method[] aClassMethods = classPowerManager.getDeclaredMethods();
            if (aClassMethods != null)
            {
                // If the method exists, it must have a return type
                // - Enumerate the following way
                // ----------------------------------------------------------
                for (Method classMethod : aClassMethods)
                {
                    // Check pre-condition
                    if ((classMethod != null) && (classMethod.getName() != null))
                    {
                        // Check if we have the correct name
                        if (classMethod.getName().equals(ms_strAPI23_IS_IGNORING_BATTERY_OPTIMIZATIONS))
                        {
                            // Check that it has only one argument
                            if ((classMethod.getParameterTypes() != null) && (classMethod.getParameterTypes().length == 1))
                            {
                                // Must have a return type
                                if (classMethod.getReturnType() != null)
                                {
                                    // Retrieve return value
                                    try
                                    {
                                        // The call is made with this application's package name. A
                                        // null return fails on unboxing, is caught by the generic
                                        // catch, and leaves the default unchanged.
                                        bMethodIsIgnoringBatteryOptimisation = (boolean) classMethod.invoke(powerManager, CSysMgr.Instance().GetAppContext().getPackageName());
                                    }
                                    catch (IllegalArgumentException e)
                                    {
                                        CTrace.L8(CPowerHelper.class, "IsBatteryOptimisationEnabledHelper-IllegalArgumentException=" + e);
                                    }
                                    catch (IllegalAccessException e)
                                    {
                                        CTrace.L8(CPowerHelper.class, "IsBatteryOptimisationEnabledHelper-IllegalAccessException=" + e);
                                    }
                                    catch (InvocationTargetException e)
                                    {
                                        CTrace.L8(CPowerHelper.class, "IsBatteryOptimisationEnabledHelper-InvocationTargetException=" + e);
                                    }
                                    catch (Exception e)
                                    {
                                        CTrace.L8(CPowerHelper.class, "IsBatteryOptimisationEnabledHelper-Exception=" + e);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        // Invert method return status
        // - If it is ignoring battery optimisation, then battery is not optimised
        // ----------------------------------------------------------------------------------
        if (bMethodIsIgnoringBatteryOptimisation)
            bMethodIsIgnoringBatteryOptimisation = false;
        else
            bMethodIsIgnoringBatteryOptimisation = true;

        // The value has already been inverted here: despite the variable name, true now means
        // battery optimization is enabled.
        CTrace.Exit(CPowerHelper.class, "IsBatteryOptimizationEnabledHelper", bMethodIsIgnoringBatteryOptimisation);
        return bMethodIsIgnoringBatteryOptimisation;
    }

    // Display visible native battery settings to enable background application
    protected static void DisplayVisibleNativeViewForBatteryOptimization()
    {
        // Opens the system prompt asking to exempt this package. The Settings action exists from
        // API 23 and needs the REQUEST_IGNORE_BATTERY_OPTIMIZATIONS permission.
        CTrace.Entry(CPowerHelper.class, "DisplayVisibleNativeViewForBatteryOptimization");

        // Request to ignore battery optimizations for this package
        Intent intentBatteryOptimizationSettings = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // The URI has the form "package:<name>", which is what this Settings action reads.
        intentBatteryOptimizationSettings.setData(Uri.fromParts("package", CSysMgr.Instance().GetAppContext().getPackageName(), null));

        // Call start activity
        CSysMgr.Instance().StartActivity(intentBatteryOptimizationSettings);

        CTrace.Exit(CPowerHelper.class, "DisplayVisibleNativeViewForBatteryOptimization");
    }

    // Query a isXXX() method and read the value
    // - Make sure it does not have any arguments
    // - Make sure the method return a boolean value
    protected static boolean IsBooleanGetterReturnTrue(PowerManager powerManager, String strMethodName)
    {
        // getDeclaredMethods only lists methods declared on the runtime class, not inherited ones.
        // A getter declared on a superclass is not found and gives false.
        CTrace.Entry(CPowerHelper.class, "IsBooleanGetterReturnTrue", powerManager, strMethodName);

        boolean bResult = false;

        // Parse class available methods
        // - PowerManager must not be null
        // - ClassMethods must not be null
        // ----------------------------------------------------------------------------------
        if (powerManager != null)
        {
            Class<?> classPowerManager = powerManager.getClass();
            Method[] aClassMethods = classPowerManager.getDeclaredMethods();
            if (aClassMethods != null)
            {
                // If the method exists, it must have a return type
                // - Enumerate the following way
                // ----------------------------------------------------------
                for (Method classMethod : aClassMethods)
                {
                    // Check pre-condition
                    if ((classMethod != null) && (classMethod.getName() != null))
                    {
                        // Check if we have the correct name
                        if (classMethod.getName().equals(strMethodName))
                        {
                            // No argument
                            if ((classMethod.getParameterTypes() != null) && (classMethod.getParameterTypes().length == 0))
                            {
                                // Must have a return type
                                if (classMethod.getReturnType() != null)
                                {
                                    // Retrieve return value
                                    try {
                                        // A non-boolean return raises ClassCastException and a
                                        // null return raises NullPointerException; both are
                                        // caught. If several declared methods match, a later
                                        // failure keeps the earlier value.
                                        bResult = (boolean) classMethod.invoke(powerManager);
                                    } catch (IllegalArgumentException e) {
                                        CTrace.L8(CPowerHelper.class, "IsBooleanGetterReturnTrue-IllegalArgumentException=" + e);
                                    } catch (IllegalAccessException e) {
                                        CTrace.L8(CPowerHelper.class, "IsBooleanGetterReturnTrue-IllegalAccessException=" + e);
                                    } catch (InvocationTargetException e) {
                                        CTrace.L8(CPowerHelper.class, "IsBooleanGetterReturnTrue-InvocationTargetException=" + e);
                                    } catch (Exception e) {
                                        CTrace.L8(CPowerHelper.class, "IsBooleanGetterReturnTrue-Exception=" + e);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        CTrace.Exit(CPowerHelper.class, "IsBooleanGetterReturnTrue", bResult);
        return bResult;
    }

    // Declaration
    private static final int ms_nRESET_DOZE_DELAY_MS = 20;
    /**
     * These names must match the PowerManager getters exactly, because the lookup compares
     * strings.
     */
    private static final String ms_strAPI19_IS_SCREEN_ON = "isScreenOn";
    private static final String ms_strAPI20_IS_INTERACTIVE = "isInteractive";
    private static final String ms_strAPI21_IS_DEVICE_IDLE_MODE = "isDeviceIdleMode";
    private static final String ms_strAPI23_IS_IGNORING_BATTERY_OPTIMIZATIONS = "isIgnoringBatteryOptimizations";
}
