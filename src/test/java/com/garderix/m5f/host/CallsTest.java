package com.garderix.m5f.host;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.TextView;

import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiEndpoint;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Rcs.CActIncomingSession;
import com.garderix.m5f.Rcs.CActMainSphereBase;
import com.garderix.m5f.Rcs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Voice calls: placed from the dial pad, received from a remote party, and the in-call features. */
@RunWith(FreshAppRunner.class)
public class CallsTest
{
    @After
    public void tearDown()
    {
        SignedIn.Stop();
    }

    private static void Press(Activity activity, int... ids)
    {
        for (int id : ids)
            activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String Number(Activity activity)
    {
        return ((TextView) activity.findViewById(R.id.EditText_Number)).getText().toString();
    }

    /** An empty number places no call: the first press recalls the last destination, the second dials it. */
    @Test
    public void emptyNumberRecallsLastDestination() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        Press(main, R.id.Button_Call);
        assertEquals(0, CActivityList.Instance().GetCallCount());

        Press(main, R.id.Button_Dial_7, R.id.Button_Dial_Pound, R.id.Button_Call);
        Press(AppStart.Follow(main), R.id.Button_EndCall);

        Press(main, R.id.Button_Call);
        assertEquals(0, CActivityList.Instance().GetCallCount());
        assertEquals("7#", Number(main));
        Press(main, R.id.Button_Call);
        assertEquals(1, CActivityList.Instance().GetCallCount());
        assertEquals("7#", CActivityList.Instance().GetCall(0).GetContactInfo().GetDestinationNumber().CStr());
    }

    /** The remote party calls: the incoming screen offers Accept, then Decline, after its header. */
    private static AlertDialog IncomingCall(Activity main, String strFrom) throws Exception
    {
        ShadowSFoneEngineJNI.IncomingCall(strFrom, "Bob");
        Activity incoming = AppStart.Follow(main);
        assertTrue(incoming instanceof CActIncomingSession);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.CallWindowDeclineButtonLabel), dialog.getListView().getAdapter().getItem(2));
        return dialog;
    }

    @Test
    public void incomingCallAnsweredOpensInCallScreen() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        AlertDialog dialog = IncomingCall(main, "5550001");
        CCallActivity call = CActivityList.Instance().GetCall(0);
        assertEquals(CCallActivity.ECallType.eINCOMING_CALL, call.GetCallType());
        assertEquals(EActivityStatus.eAS_RINGING, call.GetStatus());

        dialog.getListView().performItemClick(null, 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EActivityStatus.eAS_ESTABLISHED, call.GetStatus());
        Activity inCall = AppStart.Follow(main);
        assertTrue(inCall instanceof CActMainSphereBase);
        assertNotNull(inCall.findViewById(R.id.Button_EndCall));
    }

    /** Mute, hold and speaker act on the engine's (and the audio route's) state and toggle back. */
    @Test
    public void inCallMuteHoldAndSpeakerToggle() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        IncomingCall(main, "5550003").getListView().performItemClick(null, 1, 0);
        Activity inCall = AppStart.Follow(main);
        CCallActivity call = CActivityList.Instance().GetCall(0);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);

        Press(inCall, R.id.Button_Feature_Mute, R.id.Button_Feature_Hold, R.id.Button_Feature_Speaker);
        assertTrue(CSFoneUiEndpoint.Instance().GetMicrophoneMuted());
        assertTrue(inCall.findViewById(R.id.Button_Feature_Mute).isSelected());
        assertTrue(call.IsHeld());
        assertTrue(audio.isSpeakerphoneOn());

        Press(inCall, R.id.Button_Feature_Mute, R.id.Button_Feature_Hold, R.id.Button_Feature_Speaker);
        assertFalse(CSFoneUiEndpoint.Instance().GetMicrophoneMuted());
        assertFalse(call.IsHeld());
        assertFalse(audio.isSpeakerphoneOn());
    }

    /** The remote party 'strFrom' calls and the user accepts it; returns the in-call screen. */
    private static Activity Accept(Activity main, String strFrom) throws Exception
    {
        IncomingCall(main, strFrom).getListView().performItemClick(null, 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return AppStart.Follow(main);
    }

    private static String CallerId(Activity inCall)
    {
        return ((TextView) inCall.findViewById(R.id.cfragincall_callinfo_txtCallerId)).getText().toString();
    }

    /** The in-call screen names the caller; a caller that withholds its identity is not named. */
    @Test
    public void inCallShowsCallerIdUnlessAnonymous() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        Activity inCall = Accept(main, "5550020");
        assertEquals("Bob", CallerId(inCall));
        Press(inCall, R.id.Button_EndCall);

        assertEquals("", CallerId(Accept(main, "anonymous")));
    }

    /** Merge is offered with two established calls, Split once they are merged, Merge again once split. */
    @Test
    public void mergeAndSplitAreEnabledFromTheCallsState() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        Accept(main, "5550021");
        Activity inCall = Accept(main, "5550022");
        assertTrue(inCall.findViewById(R.id.Button_Feature_Merge).isEnabled());

        Press(inCall, R.id.Button_Feature_Merge);
        assertTrue(inCall.findViewById(R.id.Button_Feature_Split).isEnabled());

        Press(inCall, R.id.Button_Feature_Split);
        assertTrue(inCall.findViewById(R.id.Button_Feature_Merge).isEnabled());
    }
}
