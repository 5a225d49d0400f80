package com.garderix.m5f.host;

import briveren.devices.video.AndroidCoreManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Part of the native engine stand-in: the native side of AndroidCoreManager. For a video call the
 * engine (ShadowSFoneEngineJNI) creates an AndroidCoreManager on the call's handle and starts its
 * orientation listener until the call ends; the video layer reports device orientation changes
 * to it, and the stand-in keeps the last one on the native instance it was reported for.
 */
@Implements(AndroidCoreManager.class)
public class ShadowAndroidCoreManager
{
    @Implementation
    protected static void EvDeviceOrientationJni(long nativeInstance, int orientation)
    {
        EngineStandIn.SetProp(nativeInstance, "DeviceOrientation", orientation);
    }
}
