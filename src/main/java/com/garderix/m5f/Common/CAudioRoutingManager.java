/*
 * Keeps the platform audio mode and the music stream in step with call activities. After
 * FactoryInitialize obtains the AudioManager, it starts a call-activity observer. A new call mutes
 * music and sets the engine's volume scale factor for the current speaker. An established call, or
 * any deleted call, forces MODE_NORMAL, and deleting the last call unmutes music. AdjustVolume and
 * GetVolumeLevel use the same AudioManager, so they need FactoryInitialize first and fail after
 * FactoryFinalize.
 */
package com.garderix.m5f.Common;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiEndpoint;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Common.Utils.CTrace;

//=============================================================================================
/**
 * A class to manage the audio routing.
 *
 */
//=============================================================================================
public class CAudioRoutingManager implements CFactory.IFactoryInitialization {

	//=========================================================================================
	/*
	 * Data members.
	 */
	//=========================================================================================
	private Context 		m_context = null;
    /**
     * Null before FactoryInitialize and after FactoryFinalize; the observer callbacks and the
     * public methods dereference it without a check.
     */
    private AudioManager 	m_audioManager = null;
    /**
     * The mute state last sent to the platform; MuteMusicStream compares against it, so a request
     * that matches the current state is not sent.
     */
    private boolean         m_bMusicStreamMuted = false;

	/**
	 * The callbacks only fire between Start in FactoryInitialize and Stop in FactoryFinalize.
	 */
	private CCallActivityObserver m_callActivityObserver = new CCallActivityObserver() {

		@Override
		public void EvStatusChange(CActivity activity, EActivityStatus eOldStatus, EActivityStatus eNewStatus) {
			CTrace.Entry(this, "EvStatusChange", activity, eOldStatus, eNewStatus);

            // The mode is only forced back on the transition to established; other status changes
            // leave it alone.
            if (eNewStatus.equals(EActivityStatus.eAS_ESTABLISHED)) {
                if (m_audioManager.getMode() != AudioManager.MODE_NORMAL) {
                    m_audioManager.setMode(AudioManager.MODE_NORMAL);
                }
            }

            CTrace.Exit(this, "EvStatusChange");
        }

        @Override
        public void EvDeleteActivity(CActivity pActivity) {
            CTrace.Entry(this, "EvDeleteActivity", pActivity);

            // Music is unmuted only once no current call remains. For example, when one of two
            // calls ends, music stays muted.
            if (CCallActivityWrapper.GetCurrentCall() == null) {
                MuteMusicStream(false);
            }

            // The mode is reset on every deletion, whether or not another call remains.
            if (m_audioManager.getMode() != AudioManager.MODE_NORMAL) {
                m_audioManager.setMode(AudioManager.MODE_NORMAL);
            }
            
            CTrace.Exit(this, "EvDeleteActivity");
        }

        @Override
        public void EvNewActivity(CActivity pActivity) {
            CTrace.Entry(this, "EvNewActivity", pActivity);

            // Every new call asks for a mute; for a second concurrent call the flag makes this a
            // no-op.
            MuteMusicStream(true);

            // The gain is chosen from the speaker in use when the call is created, not updated
            // here when the speaker later changes.
            if (CLoudSpeakerManager.Instance().IsOnLoudSpeaker()) {
                CSFoneUiEndpoint.Instance().SetVolumeScaleFactor(CSfoneAndroidSettings.Instance().GetVolumeGainLoudSpeaker());
            } else {
                CSFoneUiEndpoint.Instance().SetVolumeScaleFactor(CSfoneAndroidSettings.Instance().GetVolumeGainInternalSpeaker());
            }

            CTrace.Exit(this, "EvNewActivity");
        }
	};

	//=========================================================================================
	/**
	 * Singleton
	 *
	 * @return The instance.
	 */
	//=========================================================================================
	public static CAudioRoutingManager Instance() {
		return (CAudioRoutingManager)CFactory.Get(CFactory.EClass.eAUDIO_ROUTING_MANAGER);
	}

	//=========================================================================================
	/**
	 * Initialize
	 *
	 * @param context Current context
	 */
	//=========================================================================================
	@Override
	public void FactoryInitialize(Context context)
	{
		CTrace.Entry(this, "FactoryInitialize", context);

		// A second initialization is traced and ignored, keeping the first context and not
		// starting the observer twice.
		if (m_context == null) {
			m_context = context;
			m_audioManager = (AudioManager) m_context.getSystemService(Context.AUDIO_SERVICE);
			m_callActivityObserver.Start();
		} else {
			CTrace.L2(this, "Initialize-Already initialized");
		}

		CTrace.Exit(this, "FactoryInitialize");
	}

	//=========================================================================================
	/**
	 * Finalize
	 */
	//=========================================================================================
	@Override
	public void FactoryFinalize()
	{
		m_callActivityObserver.Stop();

        m_context = null;
        m_audioManager = null;
	}

    //=========================================================================================
    /**
     * Adjusts the voice call volume.
     *
     * @param bRaise True if raise the volume.
     */
    //=========================================================================================
    public void AdjustVolume(boolean bRaise) {
		CTrace.Entry(this, "AdjustVolume", bRaise);

        // Moves the voice-call stream one step up or down and shows the system volume UI.
        m_audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, bRaise ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);

		CTrace.Exit(this, "AdjustVolume");
    }

	//=========================================================================================
	/**
	 * Gets the Volume Level.
	 *
	 * @param nStreamType Stream type to get volume level from.
	 *
	 * @return An integer ranging from 0-100, where 100 is the maximum volume of the stream.
	 */
	//=========================================================================================
	public int GetVolumeLevel(int nStreamType) {
		CTrace.Entry(this, "GetVolumeLevel", nStreamType);

		// Integer percentage, multiplied before dividing to keep precision. For example, volume 7
		// of max 15 gives 700 / 15 = 46, with the fraction truncated.
		int nVolumeLevel = m_audioManager.getStreamVolume(nStreamType) * 100 / m_audioManager.getStreamMaxVolume(nStreamType);

		CTrace.Exit(this, "GetVolumeLevel", nVolumeLevel);

		return nVolumeLevel;
	}

    //=========================================================================================
    /**
     * Sets the music stream mute property.
     *
     * @param bMute If it has to be muted.
     */
    //=========================================================================================
    private void MuteMusicStream(boolean bMute) {
		CTrace.Entry(this, "MuteMusicStream", bMute);

        if (bMute != m_bMusicStreamMuted) {
            // Don't use "AudioManager.setStreamMute" if Android >= 6
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Below API 23 the stream is muted with setStreamMute.
                m_audioManager.setStreamMute(AudioManager.STREAM_MUSIC, bMute);
            } else {
                // From API 23 on, ADJUST_MUTE and ADJUST_UNMUTE are used instead.
                m_audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, bMute ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, AudioManager.FLAG_PLAY_SOUND);
            }

            // Recorded only after the platform call, so the flag reflects what was last applied.
            m_bMusicStreamMuted = bMute;
        }

		CTrace.Exit(this, "MuteMusicStream");
    }
}
//=============================================================================================
