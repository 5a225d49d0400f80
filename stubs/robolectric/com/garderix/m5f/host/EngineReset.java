package com.garderix.m5f.host;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Part of the native engine stand-in: a Robolectric plugin (listed in
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin) that empties the
 * stand-in before each test, as a new process starts with a new engine.
 */
public class EngineReset implements TestEnvironmentLifecyclePlugin
{
    @Override
    public void onSetupApplicationState()
    {
        EngineStandIn.Reset();
    }
}
