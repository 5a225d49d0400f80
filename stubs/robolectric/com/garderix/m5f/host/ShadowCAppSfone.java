package com.garderix.m5f.host;

import com.garderix.m5f.Common.CAppSfone;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

/**
 * Part of the native engine stand-in: CAppSfone's native InitializeVoiceEngine. The engine's
 * library is not loaded under Robolectric (System.loadLibrary does nothing there); initializing
 * the voice engine marks the stand-in's client manager initialized and succeeds.
 */
@Implements(CAppSfone.class)
public class ShadowCAppSfone extends ShadowApplication
{
    @Implementation
    protected boolean InitializeVoiceEngine(Object appContext)
    {
        EngineStandIn.SetProp(EngineStandIn.Instance("CSFoneClientManager"), "VoiceEngineInitialized", appContext != null);
        return appContext != null;
    }
}
