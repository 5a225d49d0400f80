/*
 * Registers this observer with the CSFoneUiEndpoint singleton and removes it again, with
 * m_bObserved making repeated Start or Stop calls act at most once each. finalize calls Stop, so
 * an instance still registered when collected takes itself off the endpoint's list. The three
 * event callbacks do nothing here.
 */
package com.garderix.m5f.Common.Utils;

import com.garderix.m5f.Common.Library.Swig.CSFoneUiEndpoint;
import com.garderix.m5f.Common.Library.Swig.ISFoneUiEndpointObserver;

public class CSFoneUiEndpointObserver extends ISFoneUiEndpointObserver
{
    // Attach to CSFoneUiEndpoint observers
    //----------------------------------------------------------------------------------------------------------------------------------
    public void Start()
    {
        // m_bObserved starts false as a field default, so the first Start registers and later ones
        // are ignored until Stop.
        if (m_bObserved == false)
        {
            CSFoneUiEndpoint.Instance().AddObserver(this);
            m_bObserved = true;
        }
    }
    public void Stop()
    {
        // Removal only follows a matching Start, so Stop on an unregistered instance never calls
        // the endpoint.
        if (m_bObserved == true)
        {
            CSFoneUiEndpoint.Instance().RemoveObserver(this);
            m_bObserved = false;
        }
    }

    // This will always remove ourself from CSFoneUiEndpoint internal list
    @Override
    protected void finalize()
    {
        Stop();
    }

    // Abstract implementation
    //----------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void EvCameraMuted(boolean bCameraMuted)
    {
        //NOP
    }

    @Override
    public void EvLoudSpeakerActivated(boolean bLoudspeakerActivated)
    {
        //NOP
    }

    @Override
    public void EvMicrophoneMuted(boolean bMicrophoneMuted)
    {
        //NOP
    }

    // Declaration
    private boolean m_bObserved;
}
