/*
 * Plays the incoming-call alert that matches the device's ringer mode and stops it again, holding
 * a ringing wake lock through CWakeManager for as long as the alert runs. FactoryInitialize must
 * run first, because it supplies the context, AudioManager and ringer timer that Start and Stop
 * use. Start skips everything when the logged-in user is in do-not-disturb and the DND setting is
 * silent. In normal ringer mode it plays the configured ringtone with the audio mode switched to
 * MODE_RINGTONE, and in normal or vibrate mode it vibrates. Stop undoes all of this.
 */
package com.garderix.m5f.Common;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.garderix.m5f.Common.Contacts.CLoggedInContact;
import com.garderix.m5f.Common.Contacts.CPresenceManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Library.Swig.EPresenceState;
import com.garderix.m5f.Common.Utils.CSimpleTimer;
import com.garderix.m5f.Common.Utils.CStringHelper;
import com.garderix.m5f.Common.Utils.CTrace;

public class CRingerManager implements CFactory.IFactoryInitialization
{
    private Ringtone m_ringtone = null;
    private Vibrator m_vibrator = null;
    private Context m_context = null;
    /**
     * Set by Start and cleared by Stop, so repeated Start or Stop calls are ignored until the
     * other one has run.
     */
    private boolean m_bStarted = false;
    /**
     * Restarts the ringtone if it has finished while the alert is still active; it is started only
     * after a ringtone has begun playing.
     */
    private CSimpleTimer m_ringerTimeout = null;
    private AudioManager m_audioManager = null;

    public static CRingerManager Instance()
    {
        return (CRingerManager)CFactory.Get(CFactory.EClass.eRINGER_MANAGER);
    }

    public void Start()
    {
        CTrace.Entry(this, "Start");
        CTrace.L4(this, "Start-Current audio manager mode=" +
                CStringHelper.GetAudioManagerMode(m_audioManager.getMode()));
        // All three conditions must hold; a second Start while already ringing only traces.
        if (m_context != null && !m_bStarted && IsRingingEnabled())
        {
            CWakeManager.Instance().Start(CWakeManager.EType.eTYPE_RINGING);
            m_bStarted = true;
            // In silent mode neither branch runs, so only the wake lock and the started flag are
            // set, and IsRinging still reports true.
            int nRingerMode = m_audioManager.getRingerMode();
            if (nRingerMode == AudioManager.RINGER_MODE_NORMAL)
            {
                m_ringtone = RingtoneManager.getRingtone(m_context,
                        Uri.parse(CSfoneAndroidSettings.Instance().GetRingtoneUri()));
                if (m_ringtone != null)
                {
                    // Stop restores MODE_NORMAL only when the mode differs from it.
                    m_audioManager.setMode(AudioManager.MODE_RINGTONE);
                    CTrace.L4(this, "Start-New audio manager mode=" +
                            CStringHelper.GetAudioManagerMode(m_audioManager.getMode()));
                    m_ringtone.play();
                    m_ringerTimeout.Start();
                }

                // Normal mode vibrates as well as ringing, whether or not a ringtone could be
                // resolved.
                Vibrate();
            }
            else if (nRingerMode == AudioManager.RINGER_MODE_VIBRATE)
            {
                Vibrate();
            }
        }
        CTrace.Exit(this, "Start");
    }

    private void Vibrate()
    {
        CTrace.Entry(this, "Vibrate");
        m_vibrator = (Vibrator)m_context.getSystemService(Context.VIBRATOR_SERVICE);
        if (m_vibrator != null && m_vibrator.hasVibrator())
        {
            // With Android's pattern semantics, this waits 1000 ms, vibrates for 1000 ms, and
            // repeats from index 0 until cancel() is called in Stop.
            m_vibrator.vibrate(new long[] {1000, 1000}, 0);
        }
        CTrace.Exit(this, "Vibrate");
    }

    public void Stop()
    {
        CTrace.Entry(this, "Stop");
        CTrace.L4(this, "Stop-Current audio manager mode=" +
                CStringHelper.GetAudioManagerMode(m_audioManager.getMode()));
        // Every piece is released only if Start actually began, so calling Stop without a prior
        // Start does nothing beyond tracing.
        if (m_context != null && m_bStarted && CWakeManager.Instance() != null)
        {
            CWakeManager.Instance().Stop(CWakeManager.EType.eTYPE_RINGING);
            m_bStarted = false;
            m_ringerTimeout.Stop();
            if (m_ringtone != null)
            {
                m_ringtone.stop();
                m_ringtone = null;
            }
            if (m_vibrator != null)
            {
                m_vibrator.cancel();
                m_vibrator = null;
            }
            if (m_audioManager.getMode() != AudioManager.MODE_NORMAL)
            {
                m_audioManager.setMode(AudioManager.MODE_NORMAL);
                CTrace.L4(this, "Stop-New audio manager mode=" +
                        CStringHelper.GetAudioManagerMode(m_audioManager.getMode()));
            }
        }
        CTrace.Exit(this, "Stop");
    }

    public boolean IsRinging()
    {
        CTrace.L8(this, "IsRinging=" + m_bStarted);
        return m_bStarted;
    }

    @Override
    public void FactoryInitialize(Context context)
    {
        if (m_context == null)
        {
            m_context = context;
            m_audioManager = (AudioManager)m_context.getSystemService(Context.AUDIO_SERVICE);
            m_ringerTimeout = new CSimpleTimer(200)
            {
                @Override
                public void run()
                {
                    // The check skips a tick that fires after Stop has cleared the flag. The Start
                    // call that follows only traces, because m_bStarted is still true.
                    if (m_bStarted)
                    {
                        if (m_ringtone != null && !m_ringtone.isPlaying())
                            m_ringtone.play();

                        Start();
                    }
                }
            };
        }
        else
        {
            CTrace.L2(this, "Initialize-Already initialized");
        }
    }

    @Override
    public void FactoryFinalize()
    {
        // Stop runs before the context is cleared, because its guard needs m_context to be
        // non-null to release the alert.
        Stop();
        if(m_ringerTimeout != null)
        {
            m_ringerTimeout.Stop();
            m_ringerTimeout = null;
        }
        m_audioManager = null;
        m_context = null;
    }

    private boolean IsRingingEnabled()
    {
        CTrace.Entry(this, "IsRingingEnabled");
        // Defaults to enabled, so a missing logged-in contact or missing settings never silences
        // the ringer.
        boolean bEnabled = true;
        CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
        CLoggedInContact loggedUser = CPresenceManager.Instance().GetLoggedInContact();
        if(loggedUser != null && settings != null)
        {
            if(loggedUser.GetPresenceState() == EPresenceState.eDO_NOT_DISTURB &&
                    settings.GetDndMode() == CSFoneSettings.EDndMode.eDND_MODE_SILENT)
            {
                bEnabled = false;
            }
        }
        CTrace.Exit(this, "IsRingingEnabled", bEnabled);
        return bEnabled;
    }
}
