package com.garderix.m5f.host;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.garderix.m5f.Common.CEventLogManager;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.Library.Swig.SActivityLogEvent;
import com.garderix.m5f.Common.Library.Swig.SFoneEngine;
import com.garderix.m5f.Rcs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Call history: ended and missed calls in the logs list, call back from it; remote answer and hang-up; call waiting; voicemail. */
@RunWith(FreshAppRunner.class)
public class CallHistoryTest
{
    @After
    public void tearDown()
    {
        SignedIn.Stop();
    }

    private static void Idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void Press(Activity activity, int... ids)
    {
        for (int id : ids)
            activity.findViewById(id).performClick();
        Idle();
    }

    /** Selects the main screen's tab whose tag names 'strTag' (an EActiveFragment). */
    private static ActionBar.Tab Tab(Activity main, String strTag)
    {
        ActionBar bar = ((SherlockFragmentActivity) main).getSupportActionBar();
        for (int i = 0; i < bar.getTabCount(); ++i)
            if (String.valueOf(bar.getTabAt(i).getTag()).equals(strTag))
                return bar.getTabAt(i);
        throw new AssertionError("no tab " + strTag);
    }

    /** Opens the logs tab and returns its list (whose first row is the search header). */
    private static ListView Logs(Activity main)
    {
        Tab(main, "eROOT_LOGS").select();
        Idle();
        ListView list = (ListView) main.findViewById(android.R.id.list);
        assertNotNull(list);
        return list;
    }

    private static SActivityLogEvent Entry(ListView list, int nRow)
    {
        return (SActivityLogEvent) list.getAdapter().getItem(nRow + 1);
    }

    @Test
    public void dialPadCallEndedIsListedInLogsAndTappingItCallsBack() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        Press(main, R.id.Button_Dial_5, R.id.Button_Dial_5, R.id.Button_Dial_1, R.id.Button_Call);
        assertEquals(1, CActivityList.Instance().GetCallCount());
        CCallActivity placed = CActivityList.Instance().GetCall(0);
        assertEquals("551", placed.GetContactInfo().GetDestinationNumber().CStr());
        assertEquals(CCallActivity.ECallType.eOUTGOING_CALL, placed.GetCallType());
        assertEquals("", ((TextView) main.findViewById(R.id.EditText_Number)).getText().toString());
        Activity inCall = AppStart.Follow(main);
        assertTrue(inCall instanceof com.garderix.m5f.Rcs.CActMainSphereBase);
        Press(inCall, R.id.Button_EndCall);
        assertEquals(EActivityStatus.eAS_TERMINATED, placed.GetStatus());
        assertEquals(0, CActivityList.Instance().GetCallCount());

        ListView list = Logs(main);
        assertEquals(1, list.getAdapter().getCount() - 1);
        SActivityLogEvent entry = Entry(list, 0);
        assertEquals("551", entry.getPeer().CStr());
        assertTrue(entry.IsEventType(SFoneEngine.getUOUTBOUND_ACTIVITY_LOG()));
        assertTrue(entry.IsEventType(SFoneEngine.getUVOICE_CALL_ACTIVITY_LOG()));
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("551", ((TextView) row.findViewById(R.id.txtName)).getText().toString());

        list.performItemClick(row, 1, 0);
        Idle();
        assertEquals(1, CActivityList.Instance().GetCallCount());
        CCallActivity call = CActivityList.Instance().GetCall(0);
        assertEquals("551", call.GetContactInfo().GetDestinationNumber().CStr());
        assertEquals(CCallActivity.ECallType.eOUTGOING_CALL, call.GetCallType());
    }

    /** A call the remote party gives up before it is answered is missed: counted, notified, on the logs tab's badge; seeing the logs clears it. */
    @Test
    public void missedCallRaisesNotificationAndBadge() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        Missed(main, "5550009", "Bob");

        assertEquals(1, CEventLogManager.Instance().GetNewMissedCount());
        assertTrue(Notified(android.R.drawable.stat_notify_missed_call));
        TextView bubble = (TextView) Tab(main, "eROOT_LOGS").getCustomView().findViewById(R.id.TextView_Bubble);
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals("1", bubble.getText().toString());

        ListView list = Logs(main);
        assertTrue(Entry(list, 0).IsMissedCallEvent());
        assertEquals("5550009", Entry(list, 0).getPeer().CStr());
        Tab(main, "eROOT_DIAL").select();
        Idle();
        assertEquals(0, CEventLogManager.Instance().GetNewMissedCount());
        assertEquals(View.GONE, bubble.getVisibility());
    }

    /** A search typed on the logs tab stays applied when a new call is logged meanwhile. */
    @Test
    public void logsSearchStaysAppliedWhenACallIsLogged() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        Missed(main, "5550009", "Bob");
        ListView list = Logs(main);
        ((TextView) ((View) list.getParent()).findViewById(R.id.search_box)).setText("555");
        Idle();
        assertEquals(1, list.getAdapter().getCount() - 1);

        Missed(main, "7770001", "Carol");
        assertEquals(1, list.getAdapter().getCount() - 1);
        assertEquals("5550009", Entry(list, 0).getPeer().CStr());
    }

    /** The remote party answers: the in-call screen counts the time; it hangs up: the call ends, the screen closes, the log keeps the length. */
    @Test
    public void remoteAnswerStartsTimerAndRemoteHangUpClosesInCall() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        Press(main, R.id.Button_Dial_5, R.id.Button_Dial_5, R.id.Button_Dial_2, R.id.Button_Call);
        Activity inCall = AppStart.Follow(main);
        CCallActivity call = CActivityList.Instance().GetCall(0);
        TextView status = (TextView) inCall.findViewById(R.id.cfragincall_callinfo_txtStatus);
        assertEquals(inCall.getString(R.string.CallWindowStatusCallingLabel), status.getText().toString());

        ShadowSFoneEngineJNI.RemoteAnswers(call.GetId());
        // The screen's one-second timer ticks at least once in the last second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(65_999));
        assertEquals(EActivityStatus.eAS_ESTABLISHED, call.GetStatus());
        assertEquals("1:05", status.getText().toString().trim());

        ShadowSFoneEngineJNI.RemoteHangsUp(call.GetId());
        Idle();
        assertEquals(0, CActivityList.Instance().GetCallCount());
        assertNull(main.findViewById(R.id.Button_EndCall));
        assertTrue(Entry(Logs(main), 0).getLength() >= 65);
    }

    /** The remote party 'strFrom' calls and gives up before the call is answered. */
    private static void Missed(Activity main, String strFrom, String strName) throws Exception
    {
        int id = ShadowSFoneEngineJNI.IncomingCall(strFrom, strName);
        AppStart.Follow(main);
        ShadowSFoneEngineJNI.RemoteHangsUp(id);
        Idle();
    }

    private static boolean Notified(int nIcon)
    {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications().stream().anyMatch(n -> n.getSmallIcon().getResId() == nIcon);
    }

    /** Waiting voicemail is notified and counted on the profile; tapping it dials the account's voicemail number; each key of that call's keypad scrolls into view and sends its digit (native graphics: laid out as drawn). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void voicemailWaitingIsShownAndCallingItDialsTheVoicemailNumber() throws Exception
    {
        SignedIn.Provision("ACCOUNT", "VoicemailNumber", "*86");
        Activity main = SignedIn.MainScreen();
        Tab(main, "ePROFILE").select();
        Idle();

        ShadowSFoneEngineJNI.VoicemailWaiting(2, 3);
        Idle();
        assertTrue(Notified(com.garderix.m5f.Common.R.drawable.ic_stat_notify_new_message));
        TextView voicemail = (TextView) main.findViewById(R.id.textProfileVoicemail);
        assertEquals(main.getString(R.string.MyProfileVoicemailNewMessagesOutOf, 2, 5), voicemail.getText().toString());

        voicemail.performClick();
        Idle();
        assertEquals(1, CActivityList.Instance().GetCallCount());
        assertEquals("*86", CActivityList.Instance().GetCall(0).GetContactInfo().GetDestinationNumber().CStr());
        assertFalse(Notified(com.garderix.m5f.Common.R.drawable.ic_stat_notify_new_message));
        // The voicemail call opens with its keypad shown.
        Activity inCall = AppStart.Follow(main);
        assertTrue(((com.garderix.m5f.Rcs.CFragInCallSphere) MainScreenTest.Shown(inCall)).IsKeypadVisible());
        // Each key scrolls into view whole and sends its digit, so a mailbox PIN can be keyed.
        View keypad = inCall.findViewById(R.id.Layout_Keypad);
        for (int id : new int[] { R.id.Button_Dial_1, R.id.Button_Dial_2, R.id.Button_Dial_3, R.id.Button_Dial_4, R.id.Button_Dial_5, R.id.Button_Dial_6,
                R.id.Button_Dial_7, R.id.Button_Dial_8, R.id.Button_Dial_9, R.id.Button_Dial_Star, R.id.Button_Dial_0, R.id.Button_Dial_Pound })
            CallsTest.Reach(keypad.findViewById(id)).performClick();
        assertEquals("123456789*0#", ShadowSFoneEngineJNI.RemoteHeardDtmf(CActivityList.Instance().GetCall(0).GetId()));
    }

    /** The remote party 'strFrom' calls and the user accepts it on the incoming screen; returns the in-call screen. */
    private static Activity Accept(Activity main, String strFrom) throws Exception
    {
        ShadowSFoneEngineJNI.IncomingCall(strFrom, "");
        AppStart.Follow(main);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView().performItemClick(null, 1, 0);
        Idle();
        return AppStart.Follow(main);
    }

    /** A waiting call answered as second call holds the first; swap exchanges them; transfer joins the two parties and ends both calls. */
    @Test
    public void callWaitingAnsweredHoldsFirstSwapAndTransfer() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        Accept(main, "5550010");
        CCallActivity first = CActivityList.Instance().GetCall(0);
        Activity inCall = Accept(main, "5550011");
        CCallActivity second = CActivityList.Instance().GetCall(1);
        assertEquals(EActivityStatus.eAS_ESTABLISHED, second.GetStatus());
        assertTrue(first.IsHeld());
        assertFalse(second.IsHeld());

        Press(inCall, R.id.Button_Feature_Swap);
        assertFalse(first.IsHeld());
        assertTrue(second.IsHeld());

        Press(inCall, R.id.Button_Feature_Transfer);
        AlertDialog transfer = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(transfer.isShowing());
        transfer.getListView().performItemClick(null, 0, 0);
        Idle();
        assertEquals(0, CActivityList.Instance().GetCallCount());
        assertEquals(2, Logs(main).getAdapter().getCount() - 1);
    }

    /** Two calls merged into a local conference: End Call asks whether to end both or transfer them together; ending both ends and logs both. */
    @Test
    public void localConferenceEndCallTerminatesBoth() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        Accept(main, "5550014");
        Activity inCall = Accept(main, "5550015");
        CCallActivity first = CActivityList.Instance().GetCall(0);
        CCallActivity second = CActivityList.Instance().GetCall(1);
        assertEquals(View.VISIBLE, inCall.findViewById(R.id.Button_Feature_Merge).getVisibility());

        Press(inCall, R.id.Button_Feature_Merge);
        assertTrue(first.IsLocalConference() && second.IsLocalConference());
        assertFalse(first.IsHeld() || second.IsHeld());
        assertEquals(View.VISIBLE, inCall.findViewById(R.id.Button_Feature_Split).getVisibility());

        Press(inCall, R.id.Button_EndCall);
        AlertDialog end = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(end.isShowing());
        assertEquals(inCall.getString(R.string.CallWindowTransferConferenceTogetherButtonLabel), end.getListView().getAdapter().getItem(1));
        end.getListView().performItemClick(null, 0, 0);
        Idle();
        assertFalse(end.isShowing());
        assertEquals(0, CActivityList.Instance().GetCallCount());
        assertEquals(2, Logs(main).getAdapter().getCount() - 1);
    }

    /** A declined call is terminated as declined, no screen opens, and it is logged as declined; an answered one as incoming: neither counts as missed nor is notified. */
    @Test
    public void declinedAndAnsweredCallsAreNotMissed() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        ShadowSFoneEngineJNI.IncomingCall("5550012", "");
        AppStart.Follow(main);
        CCallActivity declined = CActivityList.Instance().GetCall(0);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView().performItemClick(null, 2, 0);
        Idle();
        assertEquals(EActivityStatus.eAS_TERMINATED, declined.GetStatus());
        assertEquals(com.garderix.m5f.Common.Library.Swig.ECallTerminatedReason.eCALL_TERMINATED_DECLINED, declined.GetTerminationReason());
        assertEquals(0, CActivityList.Instance().GetCallCount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Press(Accept(main, "5550013"), R.id.Button_EndCall);

        ListView list = Logs(main);
        assertTrue(Entry(list, 0).IsEventType(SFoneEngine.getUINBOUND_ACTIVITY_LOG()));
        assertTrue(Entry(list, 1).IsEventType(SFoneEngine.getUDECLINED_ACTIVITY_LOG()));
        assertFalse(Entry(list, 1).IsMissedCallEvent());
        assertEquals(0, CEventLogManager.Instance().GetNewMissedCount());
        assertFalse(Notified(android.R.drawable.stat_notify_missed_call));
    }
}
