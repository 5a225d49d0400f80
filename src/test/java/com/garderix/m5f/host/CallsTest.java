package com.garderix.m5f.host;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import briveren.devices.video.AndroidCoreManager;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CRingerManager;
import com.garderix.m5f.Common.CWakeUpEngineAlarmReceiver;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiEndpoint;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.Library.Swig.EActivityType;
import com.garderix.m5f.Common.Library.Swig.ECallActivityType;
import com.garderix.m5f.Common.Library.Swig.ECallQuality;
import com.garderix.m5f.Common.Settings.CActPrefAccount;
import com.garderix.m5f.Common.Settings.CActPrefAccountList;
import com.garderix.m5f.Common.Settings.CActPrefAdvanced;
import com.garderix.m5f.Common.Settings.CActPrefCodecs;
import com.garderix.m5f.Rcs.CActIncomingSession;
import com.garderix.m5f.Rcs.CActMainSphereBase;
import com.garderix.m5f.Rcs.CActStartUpSphere;
import com.garderix.m5f.Rcs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToneGenerator;

import java.time.Duration;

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

    /** Scrolls 'view' into sight (the in-call frame scrolls when shorter than its page) and checks that it is then on screen whole. */
    static View Reach(View view)
    {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        assertTrue(view.getGlobalVisibleRect(shown) && view.getHeight() > 0 && shown.height() == view.getHeight() && shown.width() == view.getWidth());
        return view;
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

    /** With a call-pull and an emergency number, the action button shows call pull on an empty number and the emergency icon once a digit is typed. */
    @Test
    public void actionButtonIconFollowsTheNumber() throws Exception
    {
        SignedIn.Provision("ACCOUNT", "CallPullNumber", "*11");
        SignedIn.Provision("ACCOUNT", "EmergencyDefaultNumber", "911");
        Activity main = SignedIn.MainScreen();
        ImageView icon = main.findViewById(R.id.imgActionButton);
        assertEquals(R.drawable.ic_call_pull_dial_pad, shadowOf(icon.getDrawable()).getCreatedFromResId());
        Press(main, R.id.Button_Dial_5);
        assertEquals(R.drawable.emergency_button, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** With a call-pull and an emergency number, the action button on an empty number pulls the call, as its icon shows. */
    @Test
    public void actionButtonPullsTheCallOnAnEmptyNumber() throws Exception
    {
        SignedIn.Provision("ACCOUNT", "CallPullNumber", "*11");
        SignedIn.Provision("ACCOUNT", "EmergencyDefaultNumber", "911");
        Activity main = SignedIn.MainScreen();
        Press(main, R.id.Button_Action);
        assertEquals(1, CActivityList.Instance().GetCallCount());
        assertEquals("*11", CActivityList.Instance().GetCall(0).GetContactInfo().GetDestinationNumber().CStr());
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

    /** Mute, hold and speaker act on the engine's (and the audio route's) state and toggle back; on a 360x760 screen they and End call are on screen whole. */
    @Test
    public void inCallMuteHoldAndSpeakerToggle() throws Exception
    {
        RuntimeEnvironment.setQualifiers("w360dp-h760dp");
        Activity main = SignedIn.MainScreen();
        IncomingCall(main, "5550003").getListView().performItemClick(null, 1, 0);
        Activity inCall = AppStart.Follow(main);
        CCallActivity call = CActivityList.Instance().GetCall(0);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        for (int id : new int[] { R.id.Button_Feature_Mute, R.id.Button_Feature_Hold, R.id.Button_Feature_Speaker, R.id.Button_EndCall })
        {
            View button = inCall.findViewById(id);
            Rect shown = new Rect();
            assertTrue(button.getGlobalVisibleRect(shown) && button.getHeight() > 0 && shown.height() == button.getHeight());
        }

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

    /** Another app calls a tel: number through the start-up screen (the manifest's CALL filter): the main screen it opens places the call. */
    @Test
    public void callFromAnotherAppIsPlaced() throws Exception
    {
        SignedIn.MainScreen();
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        android.content.Intent call = new android.content.Intent(android.content.Intent.ACTION_CALL, android.net.Uri.parse("tel:%2B15550100"));
        assertEquals(CActStartUpSphere.class.getName(), pm.resolveActivity(call, 0).activityInfo.name);
        // A sip: address to view is not offered to the app, which would take it for a shared file.
        assertTrue(pm.queryIntentActivities(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("sip:bob@example.com")), 0).isEmpty());
        android.content.Intent view = new android.content.Intent(android.content.Intent.ACTION_VIEW).setDataAndType(android.net.Uri.parse("content://media/photo.jpg"), "image/jpeg");
        assertEquals(CActStartUpSphere.class.getName(), pm.resolveActivity(view, 0).activityInfo.name);

        AppStart.Follow(org.robolectric.Robolectric.buildActivity(CActStartUpSphere.class, call).setup().get());
        assertEquals(1, CActivityList.Instance().GetCallCount());
        assertEquals("+15550100", CActivityList.Instance().GetCall(0).GetContactInfo().GetDestinationNumber().CStr());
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

    /** Merge is offered with two established calls, Split once they are merged, Merge again once split; each is reached on the default screen (native graphics, for text of its real height). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mergeAndSplitAreEnabledFromTheCallsState() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        Accept(main, "5550021");
        Activity inCall = Accept(main, "5550022");
        assertTrue(Reach(inCall.findViewById(R.id.Button_Feature_Merge)).isEnabled());

        Press(inCall, R.id.Button_Feature_Merge);
        assertTrue(Reach(inCall.findViewById(R.id.Button_Feature_Split)).isEnabled());

        Press(inCall, R.id.Button_Feature_Split);
        assertTrue(inCall.findViewById(R.id.Button_Feature_Merge).isEnabled());
    }

    /** An incoming call rings until it is answered; one coming in during a call plays the call-waiting tone instead. */
    @Test
    public void incomingCallRingsAndWaitingCallBeeps() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        AlertDialog dialog = IncomingCall(main, "5550023");
        assertTrue(CRingerManager.Instance().IsRinging());
        dialog.getListView().performItemClick(null, 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(CRingerManager.Instance().IsRinging());

        ShadowSFoneEngineJNI.IncomingCall("5550024", "");
        AppStart.Follow(main);
        assertFalse(CRingerManager.Instance().IsRinging());
        assertTrue(ShadowToneGenerator.getPlayedTones().stream().anyMatch(t -> t.type() == ToneGenerator.TONE_SUP_CALL_WAITING));
    }

    /** Digits pressed on the in-call keypad, each reached on the default screen (native graphics, for text of its real height), reach the remote party, in order. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inCallKeypadSendsDigits() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        Activity inCall = Accept(main, "5550025");
        Press(inCall, R.id.Button_Feature_Keypad);
        View keypad = inCall.findViewById(R.id.Layout_Keypad);
        for (int id : new int[] { R.id.Button_Dial_1, R.id.Button_Dial_Pound, R.id.Button_Dial_2 })
            Reach(keypad.findViewById(id)).performClick();
        assertEquals("1#2", ShadowSFoneEngineJNI.RemoteHeardDtmf(CActivityList.Instance().GetCall(0).GetId()));
    }

    /** The in-call codec label names the account's first active codec (Wi-Fi): with G.711 u-law unchecked on its codecs page, G.711 A-law. */
    @Test
    public void inCallCodecIsTheAccountsFirstActiveCodec() throws Exception
    {
        SignedIn.Provision("ACCOUNT", "RegistrarAddress", "sip.test");
        Activity main = SignedIn.MainScreen();
        ListView accounts = ((ListActivity) AccountsTest.Open(CDefinesList.Instance().GetIntentPrefAccountList())).getListView();
        shadowOf(accounts).performItemClick(0);
        AccountsTest.Follow(CActPrefAccount.class);
        CActPrefCodecs page = AccountsTest.Open(CDefinesList.Instance().GetIntentPrefCodecsWifi());
        ListView codecs = page.getListView();
        codecs.getAdapter().getView(1, null, codecs).findViewById(R.id.CheckBox_Enable).performClick();
        page.onBackPressed();
        AccountsTest.Follow(CActPrefAdvanced.class).onBackPressed();
        AccountsTest.Follow(CActPrefAccount.class).onBackPressed();
        AccountsTest.Idle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountsTest.Idle();
        // Saved, the account page returns to the account list.
        AccountsTest.Follow(CActPrefAccountList.class);

        Press(main, R.id.Button_Dial_5, R.id.Button_Call);
        TextView codec = (TextView) AppStart.Follow(main).findViewById(R.id.cfragincall_callinfo_txtCallQuality_MediaEncoding);
        assertEquals(main.getString(R.string.CodecG711aLawLabel), codec.getText().toString());
    }

    /** The device's gravity and magnetic field sensors, for a video call's engine to listen to. */
    private static SensorManager Sensors()
    {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        return sensors;
    }

    /** The device turned upright on its side (gravity along x); returns the orientation the remote party of the call 'id' gets the video at. */
    private static int TurnSideways(SensorManager sensors, int id)
    {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] { 9.8f, 0f, 0f }).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), new float[] { 0f, 30f, -30f }).build());
        return ShadowSFoneEngineJNI.RemoteVideoOrientation(id);
    }

    /** A video call follows the device's orientation: turned to landscape, the remote party gets the video at 90 degrees; the listening ends with the call. */
    @Test
    public void videoCallFollowsTheDeviceOrientation() throws Exception
    {
        SignedIn.Provision("ACCOUNT", "Video", "true");
        SignedIn.Provision("SETTINGS", "DefaultOutgoingCallMode", "eOCM_VIDEO_CALL");
        SensorManager sensors = Sensors();
        Activity main = SignedIn.MainScreen();
        Press(main, R.id.Button_Dial_5, R.id.Button_Call);
        Activity inCall = AppStart.Follow(main);
        CCallActivity call = CActivityList.Instance().GetCall(0);
        assertEquals(EActivityType.eAT_VIDEO_CALL, call.GetActivityType());
        assertEquals(90, TurnSideways(sensors, call.GetId()));

        Press(inCall, R.id.Button_EndCall);
        assertTrue(shadowOf(sensors).getListeners().stream().noneMatch(l -> l instanceof AndroidCoreManager));
    }

    /** A video call coming in is offered with voice and video or voice only: answered with video, it sends and receives video and follows the device's orientation; answered voice only, it is a voice call. */
    @Test
    public void incomingVideoCallAnsweredWithVideo() throws Exception
    {
        SensorManager sensors = Sensors();
        Activity main = SignedIn.MainScreen();
        ShadowSFoneEngineJNI.IncomingCall("5550030", "Bob", ECallActivityType.eCAT_VIDEO_CALL);
        AppStart.Follow(main);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.CallWindowAcceptVoiceVideoLabel), dialog.getListView().getAdapter().getItem(1));
        assertEquals(main.getString(R.string.CallWindowAcceptVoiceOnlyLabel), dialog.getListView().getAdapter().getItem(2));
        dialog.getListView().performItemClick(null, 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Activity inCall = AppStart.Follow(main);
        CCallActivity call = CActivityList.Instance().GetCall(0);
        assertEquals(EActivityType.eAT_VIDEO_CALL, call.GetActivityType());
        assertTrue(call.IsSendVideo() && call.IsReceiveVideo());
        assertEquals(View.VISIBLE, inCall.findViewById(R.id.Layout_Video).getVisibility());
        assertEquals(90, TurnSideways(sensors, call.GetId()));
        Press(inCall, R.id.Button_EndCall);

        ShadowSFoneEngineJNI.IncomingCall("5550031", "Bob", ECallActivityType.eCAT_VIDEO_CALL);
        AppStart.Follow(main);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView().performItemClick(null, 2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EActivityType.eAT_CALL, CActivityList.Instance().GetCall(0).GetActivityType());
    }

    /** The in-call Video button starts video on a voice call and stops it; the remote party starting its video has the app offer to send ours. */
    @Test
    public void videoDuringACall() throws Exception
    {
        SignedIn.Provision("ACCOUNT", "Video", "true");
        Activity main = SignedIn.MainScreen();
        Activity inCall = Accept(main, "5550032");
        CCallActivity call = CActivityList.Instance().GetCall(0);
        View video = inCall.findViewById(R.id.Layout_Video);
        assertEquals(View.GONE, video.getVisibility());

        Press(inCall, R.id.Button_Feature_Video);
        assertEquals(EActivityType.eAT_VIDEO_CALL, call.GetActivityType());
        assertTrue(inCall.findViewById(R.id.Button_Feature_Video).isSelected());
        assertEquals(View.VISIBLE, video.getVisibility());
        Press(inCall, R.id.Button_Feature_Video);
        assertEquals(EActivityType.eAT_CALL, call.GetActivityType());
        assertEquals(View.GONE, video.getVisibility());

        ShadowSFoneEngineJNI.RemoteStartsVideo(call.GetId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, video.getVisibility());
        assertFalse(call.IsSendVideo());
        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.CallUpgradedStartSending), shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call.IsSendVideo());
    }

    /** The network's message that a call was diverted is notified with its text, the diverted-call notice being on. */
    @Test
    public void divertedCallMessageIsNotified() throws Exception
    {
        SignedIn.Provision("SETTINGS", "NotificationDivertedCall", "eUS_ACTION_ENABLED");
        SignedIn.MainScreen();
        ShadowSFoneEngineJNI.MmtelSipMessage("Your call to 5550026 was diverted");
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = shadowOf(nm).getAllNotifications().stream()
            .filter(n -> n.getSmallIcon().getResId() == android.R.drawable.stat_sys_phone_call_forward).findFirst().orElseThrow();
        assertEquals("Your call to 5550026 was diverted", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** The engine's alarm, set by the app while deep sleep is allowed: the registration's next refresh. */
    private static ShadowAlarmManager.ScheduledAlarm WakeUpAlarm()
    {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        return shadowOf(alarms).getScheduledAlarms().stream().filter(a -> a.type == AlarmManager.ELAPSED_REALTIME_WAKEUP
            && shadowOf(a.operation).getSavedIntent().getComponent().getClassName().equals(CWakeUpEngineAlarmReceiver.class.getName())).findFirst().orElse(null);
    }

    /** With deep sleep allowed, the app sets its alarm for the engine's registration refresh; fired, it wakes the engine, which refreshes and asks for the next one. */
    @Test
    public void deepSleepAlarmWakesTheEngineForItsRegistrationRefresh() throws Exception
    {
        SignedIn.Provision("ACCOUNT", "RegistrationTimer", "90");
        SignedIn.Provision("SETTINGS", "UsePartialWakeLock", "false");
        SignedIn.MainScreen();
        ShadowAlarmManager.ScheduledAlarm alarm = WakeUpAlarm();
        assertNotNull(alarm);
        long nIn = alarm.triggerAtTime - SystemClock.elapsedRealtime();
        assertTrue(nIn > 0 && nIn < 90_000);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(nIn));
        shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarm);
        SignedIn.Settle();
        ShadowAlarmManager.ScheduledAlarm next = WakeUpAlarm();
        assertEquals(alarm.triggerAtTime + 90_000, next.triggerAtTime, 1_000);
    }

    /**
     * A call's quality is the best while nothing is lost: the level picture at its top, no alert; the network lowering it to
     * the provisioned bad-condition threshold shows the alert, above it none.
     */
    @Test
    public void callQualityFollowsTheNetworkAndThreshold() throws Exception
    {
        SignedIn.Provision("SETTINGS", "CallQualityBadConditionThreshold", "eCQ_POOR");
        Activity main = SignedIn.MainScreen();
        Activity inCall = Accept(main, "5550040");
        int id = CActivityList.Instance().GetCall(0).GetId();
        ImageView level = inCall.findViewById(R.id.cfragincall_callinfo_imgCallQuality_Level);
        View alert = inCall.findViewById(R.id.View_CallQualityAlert);
        assertEquals(ECallQuality.eCQ_VERY_HIGH.ordinal(), level.getDrawable().getLevel());
        assertEquals(View.GONE, alert.getVisibility());

        ShadowSFoneEngineJNI.CallQuality(id, ECallQuality.eCQ_POOR);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ECallQuality.eCQ_POOR.ordinal(), level.getDrawable().getLevel());
        assertEquals(View.VISIBLE, alert.getVisibility());
        ShadowSFoneEngineJNI.CallQuality(id, ECallQuality.eCQ_ACCEPTABLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, alert.getVisibility());
    }
}
