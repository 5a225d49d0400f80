package com.garderix.m5f.host;

import com.garderix.m5f.Common.Library.CSfoneLibrary;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Part of the native engine stand-in: the natives of CSfoneLibrary. Initializing the library and
 * the engine records the paths and log level given on the stand-in's client manager and succeeds;
 * the application-specific event that the UI thread hands back to the engine has nothing to do
 * in the stand-in. The engine's signals reach the app through CSfoneLibrary.CallBack (see
 * ShadowSFoneEngineJNI).
 */
@Implements(CSfoneLibrary.class)
public class ShadowCSfoneLibrary
{
    @Implementation
    protected static boolean Initialize(String strConfigPath)
    {
        EngineStandIn.SetProp(EngineStandIn.Instance("CSFoneClientManager"), "ConfigPath", strConfigPath);
        return true;
    }

    @Implementation
    protected static boolean InitEngine(String strDataPath, String strLogPath, int nLogLevel)
    {
        long manager = EngineStandIn.Instance("CSFoneClientManager");
        EngineStandIn.SetProp(manager, "DataPath", strDataPath);
        EngineStandIn.SetProp(manager, "LogPath", strLogPath);
        EngineStandIn.SetProp(manager, "LogLevel", nLogLevel);
        return true;
    }

    @Implementation
    protected static void HandleEvApplicationSpecificEvent()
    {
    }
}
