package com.garderix.m5f.Common;

import android.content.Context;
import android.media.ToneGenerator;

import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Common.Utils.CNormalizedToneManager;

/**
 * Manages tones played to the user. Currently, these tones are the ringback when
 * in bound media is not used, and busy tone.
 */
public class CToneManager implements CFactory.IFactoryInitialization
{
    /**
     * Returns the only available instance.
     */
    public static CToneManager Instance()
    {
        // Returns the instance held by CFactory; it is usable only between FactoryInitialize and
        // FactoryFinalize.
        return (CToneManager) CFactory.Get(CFactory.EClass.eTONE_MANAGER);
    }

    /**
     * Returns true if a tone is currently playing.
     */
    public boolean IsTonePlaying()
    {
        return m_bTonePlaying;
    }

    /**
     * Sets if in bound media is being used.
     */
    public void SetInBandMedia(boolean bInBandMedia)
    {
        m_bInBandMedia = bInBandMedia;
        // Re-evaluates the ringback right away, so switching to in-band media while ringing stops
        // the local tone.
        Update();
    }

    /**
     * Plays a tone for 5 seconds according to the call failure reason nStatus.
     */
    public void PlayTone(int nStatus)
    {
        // Any failure status other than 486 plays the congestion tone.
        int nToneType = ToneGenerator.TONE_SUP_CONGESTION;

        // 486 (Busy Here) plays the busy tone
        if (nStatus == 486)
        {
            nToneType = ToneGenerator.TONE_SUP_BUSY;
        }

        // This does not set m_bTonePlaying, so IsTonePlaying stays false for busy and congestion
        // tones and Update never stops them.
        m_toneGenerator.StartTone(nToneType, 5000);
    }

    /**
     * Stops playing the current tone, if any.
     */
    public void StopTone()
    {
        m_toneGenerator.StopTone();
    }

    /*
     * Implement IFactoryInitialization
     */
    @Override
    public void FactoryInitialize(Context context)
    {
        m_toneGenerator = new CNormalizedToneManager(0);
        m_bTonePlaying = false;
        m_callActivityObserver.Start();
    }

    @Override
    public void FactoryFinalize()
    {
        // The observer is stopped first so that no status change reaches Update while the
        // generator is being released.
        m_callActivityObserver.Stop();
        m_toneGenerator.StopTone();
        m_toneGenerator.Release();
        // After this, PlayTone, StopTone and Update need a new FactoryInitialize before they are
        // called.
        m_toneGenerator = null;
    }

    /*
     * Internals
     */
    private void Update()
    {
        CCallActivity currentCall = CCallActivityWrapper.GetCurrentCall();
        // Ringback is generated locally only without in-band media and while the current call
        // rings; any other status, or no current call, means no tone.
        boolean bPlayTone = (!m_bInBandMedia
                             && (currentCall != null)
                             && (currentCall.GetStatus().equals(EActivityStatus.eAS_RINGING)));

        // Only a change of state acts, so repeated ringing events don't restart the ringback and
        // repeated idle ones don't call StopTone again.
        if (m_bTonePlaying != bPlayTone)
        {
            if (bPlayTone)
            {
                m_toneGenerator.StartTone(ToneGenerator.TONE_SUP_RINGTONE);
            }
            else
            {
                m_toneGenerator.StopTone();
            }
            m_bTonePlaying = bPlayTone;
        }
    }

    private CNormalizedToneManager m_toneGenerator = null;
    private boolean m_bTonePlaying = false;
    private boolean m_bInBandMedia = false;
    private CCallActivityObserver m_callActivityObserver = new CCallActivityObserver()
    {
        /**
         * Called when the status of an activity changes.
         */
        @Override
        public void EvStatusChange(CActivity pActivity, EActivityStatus eOldStatus, EActivityStatus eNewStatus)
        {
            Update();
        }
    };
}
