/*
 * Gives dial-pad key presses haptic and DTMF tone feedback, and maps key view ids to dial
 * characters. The constructor reads the app's DTMF setting, falling back to the system "tone when
 * dialing" setting, and only then creates a ToneGenerator on the stream GetOutputStream picks from
 * the in-call flag. PlayDtmf looks the pressed view up in the shared static table, always
 * vibrates, and plays a 150 ms tone only when a generator exists and the ringer is normal. After
 * Release, PlayDtmf still vibrates but plays no tone.
 */
package com.garderix.m5f.Common.Utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.garderix.m5f.Common.CMicrophoneManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.R;

public class CDtmfFeedback
{
    /**
     * Static table shared by every instance, keyed by dial-pad button view id; each entry holds
     * the character GetDtmf returns and the tone PlayDtmf plays, and ids not in it give null from
     * get.
     */
    private static final SparseArray<CDtmfInfo> ms_mapDtmfInfo = new SparseArray<CDtmfInfo>(12)
    {
    {
        put(R.id.Button_Dial_0, new CDtmfInfo("0", ToneGenerator.TONE_DTMF_0));
        put(R.id.Button_Dial_1, new CDtmfInfo("1", ToneGenerator.TONE_DTMF_1));
        put(R.id.Button_Dial_2, new CDtmfInfo("2", ToneGenerator.TONE_DTMF_2));
        put(R.id.Button_Dial_3, new CDtmfInfo("3", ToneGenerator.TONE_DTMF_3));
        put(R.id.Button_Dial_4, new CDtmfInfo("4", ToneGenerator.TONE_DTMF_4));
        put(R.id.Button_Dial_5, new CDtmfInfo("5", ToneGenerator.TONE_DTMF_5));
        put(R.id.Button_Dial_6, new CDtmfInfo("6", ToneGenerator.TONE_DTMF_6));
        put(R.id.Button_Dial_7, new CDtmfInfo("7", ToneGenerator.TONE_DTMF_7));
        put(R.id.Button_Dial_8, new CDtmfInfo("8", ToneGenerator.TONE_DTMF_8));
        put(R.id.Button_Dial_9, new CDtmfInfo("9", ToneGenerator.TONE_DTMF_9));
        put(R.id.Button_Dial_Star, new CDtmfInfo("*", ToneGenerator.TONE_DTMF_S));
        put(R.id.Button_Dial_Pound, new CDtmfInfo("#", ToneGenerator.TONE_DTMF_P));
    }
};
    

    private static class CDtmfInfo
    {
        public CDtmfInfo(String strDtmf, int nTone)
        {
            m_strDtmf = strDtmf;
            m_nToneId = nTone;
        }
        
        public final String m_strDtmf;
        public final int    m_nToneId;
    };
    
    private ToneGenerator   m_toneGenerator     = null;
    private AudioManager    m_audioManager      = null;
    private boolean         m_bInCall           = false;
    
    /**
     * The app setting is read only here, so a change to it takes effect only in a new instance; a
     * RuntimeException leaves the constructor when the tone generator can't be created.
     */
    public CDtmfFeedback(Context context, boolean bInCall) throws RuntimeException
    {
        m_bInCall = bInCall;
        CSFoneSettings.EDtmfSounds eDtmf = CSFoneClientManager.Instance().GetSettings().GetDtmfSounds();
        
        // If DTMF sounds are set to system, we need to check the user setting
        boolean bDtmfEnabled = false;
        // Any value other than eUSE_SYSTEM or eENABLED leaves sounds off and no generator is made.
        if (eDtmf.equals(CSFoneSettings.EDtmfSounds.eUSE_SYSTEM))
        {
            // An absent system setting defaults to 1, so it counts as enabled.
            bDtmfEnabled = Settings.System.getInt(context.getContentResolver(), Settings.System.DTMF_TONE_WHEN_DIALING, 1 ) == 1 ? true : false;
        }
        else if (eDtmf.equals(CSFoneSettings.EDtmfSounds.eENABLED))
        {
            bDtmfEnabled = true;
        }
        
        
        // Create the tone generator only if DTMF sounds are enabled
        if (bDtmfEnabled)
        {
            // Set only when sounds are on; PlayDtmf checks the tone generator for null first, so
            // the short-circuit keeps it from reaching a null audio manager.
            m_audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
            
            try
            {
                // 100 is ToneGenerator's maximum volume; GetOutputStream reads m_bInCall, which is
                // why that field is assigned first.
                m_toneGenerator = new ToneGenerator(GetOutputStream(), 100);
            }
            catch (RuntimeException e)
            {
                m_toneGenerator = null;
                e.printStackTrace();
                throw new RuntimeException();
            }
        }
    }
    
    
    /**
     * Calling it again does nothing more because the generator is nulled.
     */
    public void Release()
    {
        CTrace.Entry(this, "Release");
        if (m_toneGenerator != null)
        {
            m_toneGenerator.release();
            m_toneGenerator = null;
        }
        m_audioManager = null;
        CTrace.Exit(this, "Release");
    }
    
    
    public int GetOutputStream()
    {
        CTrace.Entry(this, "GetOutputStream");
        // In a call the tone goes to the voice-call stream, otherwise to the media stream.
        int nStreamId = m_bInCall ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
        CTrace.Exit(this, "GetOutputStream", CStringHelper.GetStreamType(nStreamId));
        return nStreamId;
    }
    
    
    public void PlayDtmf(View v)
    {
        CTrace.Entry(this, "PlayDtmf", v);
        CDtmfInfo dtmfInfo = ms_mapDtmfInfo.get(v.getId());
        int nDuration = 150;
        
        // Vibrate (haptic feedback)
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        
        // DTMF sound (audio feedback). For this to work, the user should
        // have enabled the DTMF tones and the phone should not be in silent
        // mode.
        if (m_toneGenerator != null && dtmfInfo != null && m_audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL )
        {
            // The microphone is muted only in a call, for 150 + 350 = 500 ms.
            if (m_bInCall)
            {
                CMicrophoneManager.Instance().MuteWithTimeout(nDuration+350); // Mute the microphone while the DTMF tone plays and shortly after
            }
            m_toneGenerator.startTone(dtmfInfo.m_nToneId, nDuration);
        }
        
        CTrace.Exit(this, "PlayDtmf");
    }
    
    /**
     * Returns the dial character for a button view id, for example "*" for R.id.Button_Dial_Star;
     * an unknown id gives an empty string, never null.
     */
    public String GetDtmf(int nRessource)
    {
        CTrace.Entry(this, "GetDtmf", nRessource);
        String strDtmf = new String();
        CDtmfInfo dtmfInfo = ms_mapDtmfInfo.get(nRessource);
        if (dtmfInfo != null)
        {
            strDtmf = dtmfInfo.m_strDtmf;
        }
        CTrace.Exit(this, "GetDtmf", strDtmf);
        return strDtmf;
    }
}
