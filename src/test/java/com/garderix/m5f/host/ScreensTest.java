package com.garderix.m5f.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garderix.m5f.Common.CActNetworkDiagnostic;
import com.garderix.m5f.Common.CActNetworkTraces;
import com.garderix.m5f.Common.CActSplashSelector;
import com.garderix.m5f.Common.CActTraces;
import com.garderix.m5f.Common.CActTermsAndConditions;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CRegistration;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Settings.CActPrefTraceNodes;
import com.garderix.m5f.Common.Settings.CActPrefVideoCodec;
import com.garderix.m5f.Common.Utils.CSendNetworkTraceHelper;
import com.garderix.m5f.Rcs.CActAboutSphere;
import com.garderix.m5f.Rcs.CActSignInJoyn;
import com.garderix.m5f.Rcs.CActSignInSphere;
import com.garderix.m5f.Rcs.Settings.CActPrefSettingsSphere;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The screens reached from the main screen's menu and the app's intents. */
@RunWith(FreshAppRunner.class)
public class ScreensTest
{
    @After
    public void tearDown()
    {
        SignedIn.Stop();
    }

    /**
     * Menu > Settings > About: the version and registration state, the alternate server the
     * sign-in used; its Network diagnostic button opens the diagnostic list.
     */
    @Test
    public void aboutFromSettingsShowsVersionAndOpensNetworkDiagnostic() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        shadowOf(main).clickMenuItem(R.id.menu_item_settings);
        Activity settings = AccountsTest.Follow(CActPrefSettingsSphere.class);
        AccountsTest.ClickPref(settings, R.string.keyCActPrefSettingsAbout);
        Activity about = AccountsTest.Follow(CActAboutSphere.class);
        assertEquals(about.getString(R.string.VersionName), Text(about, R.id.AboutActivity_VersionNumber).replace("*", ""));
        assertEquals(CRegistration.Instance().GetState().GetDescription(), Text(about, R.id.AboutActivity_RegistrationStatus));
        assertEquals("MPS: " + SignedIn.Host(), Text(about, R.id.AboutActivity_AlternateServerHost));
        // No terms were provisioned: no terms button.
        assertEquals(View.GONE, about.findViewById(R.id.btnCActAboutTAndC).getVisibility());

        about.findViewById(R.id.AboutActivity_NetworkDiagnostic).performClick();
        Activity diagnostic = AccountsTest.Follow(CActNetworkDiagnostic.class);
        assertNotNull(((ListActivity) diagnostic).getListAdapter());
    }

    private static String Text(Activity act, int nId)
    {
        return ((TextView) act.findViewById(nId)).getText().toString();
    }

    /** Help loads the help page of the user's language, with the app's parameters. */
    @Test
    public void helpLoadsHelpPage() throws Exception
    {
        AppStart.Launch();
        Activity help = AccountsTest.Open(CDefinesList.Instance().GetIntentHelp());
        String strUrl = shadowOf((WebView) help.findViewById(R.id.HelpActivity_Webview)).getLastLoadedUrl();
        assertTrue(strUrl, strUrl.startsWith(help.getString(R.string.appUrlHelpEn) + "?platform=Android&username="));
    }

    /**
     * Help's Contact support, with a storage card and the engine's SIP traces (the current one and
     * the backup of an earlier run), asks whether to send them.
     */
    @Test
    public void helpContactSupportAsksToSendTraces() throws Exception
    {
        AppStart.Launch();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity help = AccountsTest.Open(CDefinesList.Instance().GetIntentHelp());
        for (String strName : new String[] { CSendNetworkTraceHelper.GetBackupTracesInternalFilename(CSendNetworkTraceHelper.ETracesCategory.eSIP_TRACES),
                                             CSendNetworkTraceHelper.GetCurrentTracesInternalFilename(CSendNetworkTraceHelper.ETracesCategory.eSIP_TRACES) })
            java.nio.file.Files.write(new java.io.File(help.getFilesDir(), strName).toPath(), "trace\n".getBytes());
        help.findViewById(R.id.HelpActivity_ContactSupportButton).performClick();
        android.app.AlertDialog question = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(question.isShowing());
        assertEquals(help.getString(R.string.HelpDisclaimerTitle), shadowOf(question).getTitle().toString());
    }

    /**
     * **747 typed on the dial pad opens the SIP traces; Send to support tells that there is no
     * storage card to copy them to, and with one mails them through a chooser, attached.
     */
    @Test
    public void sipTracesCodeOpensTracesAndSendToSupportMailsThem() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        Dial(main, "**747");
        Activity traces = AccountsTest.Follow(CActNetworkTraces.class);
        assertEquals("", Text(main, R.id.EditText_Number));
        assertEquals(traces.getString(R.string.TabBarItemSipTracesLabel) + " - " + traces.getString(R.string.SipTracesCurrentButtonLabel), Text(traces, R.id.TracesTitle));

        assertTrue(shadowOf(traces).clickMenuItem(R.id.menu_Send_to_support));
        assertEquals(traces.getString(R.string.SipTracesEmailErrorNoSDCardFound), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(shadowOf(traces).clickMenuItem(R.id.menu_Send_to_support));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        // Attached: the SIP trace, which holds the sign-in's registration.
        assertEquals(1, mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertTrue(new String(java.nio.file.Files.readAllBytes(new java.io.File(Environment.getExternalStorageDirectory(), "SipTrace.txt").toPath())).contains(" REGISTER sip:alice@127.0.0.1 -> 200 OK\n"));
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(traces.getString(R.string.appApplicationName) + " Support Request"));
    }

    /**
     * After a call placed from the dial pad, answered and ended, **747 shows what the engine sent: the registration, the
     * call's INVITE and its BYE, each to the account's registrar, with their answers.
     */
    @Test
    public void sipTracesShowRegistrationAndCall() throws Exception
    {
        SignedIn.Provision("ACCOUNT", "RegistrarAddress", "sip.example.test");
        Activity main = SignedIn.MainScreen();
        Dial(main, "5551234");
        main.findViewById(R.id.Button_Call).performClick();
        Activity inCall = AppStart.Follow(main);
        ShadowSFoneEngineJNI.RemoteAnswers(CActivityList.Instance().GetCall(0).GetId());
        inCall.findViewById(R.id.Button_EndCall).performClick();
        AccountsTest.Idle();
        Dial(main, "**747");
        Activity traces = AccountsTest.Follow(CActNetworkTraces.class);
        assertEquals("REGISTER sip:alice@sip.example.test -> 200 OK\nINVITE sip:5551234@sip.example.test -> 200 OK\nBYE sip:5551234@sip.example.test -> 200 OK\n",
                     Text(traces, R.id.TracesOutput).replaceAll("(?m)^\\S+ ", ""));
    }

    /** **4887 shows the engine's HTTP exchanges: the sign-in's provisioning request to the server and its answer, without the password. */
    @Test
    public void httpTracesShowProvisioningRequest() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        Dial(main, "**4887");
        Activity traces = AccountsTest.Follow(CActNetworkTraces.class);
        assertEquals(traces.getString(R.string.TabBarItemHttpTracesLabel) + " - " + traces.getString(R.string.SipTracesCurrentButtonLabel), Text(traces, R.id.TracesTitle));
        String strLines = Text(traces, R.id.TracesOutput);
        assertTrue(strLines, strLines.matches("(?s)\\S+ GET http://" + SignedIn.Host() + "/\\S*\\?doc=\\S*&msisdn=alice&password=\\*\\*\\*\\S* -> 200 OK\n"));
    }

    /**
     * Every activity of the manifest that no other test opens shows its layout when opened the way
     * the app opens it. Not here: the launcher, sign-in, alternate server, main screen and sign-out
     * (AppStartTest, SignInTest), the tablet main screen (MainScreenTest), the contacts screen
     * (ContactsTest), the settings screens and account screens (SettingsTest, AccountsTest), the
     * new account wizard (AccountsTest), the store (StoreTest), and the screens that need a call or
     * a chat to show (CActInCall, CActInCallDialer, CActIncomingSession: CallsTest, ChatTest).
     * Nor Common's tab host CActMain (this edition shows CActMainSphere* instead) and CActRecent,
     * which runs only as a tab of CActMain (it reads its parent's window): opened alone under
     * Robolectric, CActMain's TabWidget holds no tab after addTab (cause not found).
     */
    @Test
    public void everyOtherScreenShowsItsLayout() throws Exception
    {
        SignedIn.MainScreen();
        Application app = RuntimeEnvironment.getApplication();
        CDefinesList d = CDefinesList.Instance();
        // Common's screens that this edition's defines list replaces by its own are opened with
        // the Common defines list's intents.
        CDefinesList common = new CDefinesList();
        common.FactoryInitialize(app);
        Intent[] intents = { d.GetIntentAbout(), common.GetIntentAbout(), d.GetIntentDial(), common.GetIntentDial(),
                             d.GetIntentNetworkDiagnostic(), d.GetIntentHelp(), d.GetIntentWebView(), d.GetIntentInviteFriends(),
                             d.GetIntentMore(), d.GetIntentFavorites(), d.GetIntentVoicemail(),
                             d.GetIntentTraces(), d.GetIntentSipTraces(CSendNetworkTraceHelper.ETracesCategory.eSIP_TRACES, true),
                             d.GetIntentTracePreferences(), d.GetIntentWelcome(), new Intent(app, CActSplashSelector.class),
                             d.GetIntentTermsAndConditions("Terms", CActTermsAndConditions.EMode.eMODE_DISPLAY),
                             d.GetIntentPreconfIpPbxSelection(), d.GetIntentPreconfItspSelection(),
                             d.GetIntentPrefBlockedNumber("5551234"), common.GetIntentPrefBlockedNumber(null),
                             common.GetIntentPrefBlockedNumbers(), common.GetIntentSettings(),
                             new Intent(app, CActPrefVideoCodec.class), d.GetIntentPrefForwardList(), d.GetIntentPrefForwardListAdd(),
                             CActSignInJoyn.GetIntentSignInJoyn(app, SignedIn.USERNAME), d.GetIntentSignInPassword(SignedIn.USERNAME, "01", "302"),
                             CActSignInSphere.GetIntentSignInSphere(app, SignedIn.USERNAME, SignedIn.PASSWORD),
                             common.GetIntentStartUp() };
        StringBuilder failed = new StringBuilder();
        for (Intent intent : intents)
        {
            String name = intent.getComponent().getClassName();
            try
            {
                Activity act = AccountsTest.Open(intent);
                ViewGroup content = act.findViewById(android.R.id.content);
                if (content.getChildCount() == 0)
                    failed.append(name).append(": no content; ");
            }
            catch (Throwable t)
            {
                t.printStackTrace(System.out);
                failed.append(name).append(": ").append(t).append("; ");
            }
        }
        assertTrue(failed.toString(), failed.length() == 0);
    }

    /** Types 'strKeys' on the main screen's dial pad. */
    private static void Dial(Activity main, String strKeys)
    {
        for (char c : strKeys.toCharArray())
            main.findViewById(c == '*' ? R.id.Button_Dial_Star : new int[] { R.id.Button_Dial_0, R.id.Button_Dial_1, R.id.Button_Dial_2, R.id.Button_Dial_3,
                R.id.Button_Dial_4, R.id.Button_Dial_5, R.id.Button_Dial_6, R.id.Button_Dial_7, R.id.Button_Dial_8, R.id.Button_Dial_9 }[c - '0']).performClick();
    }

    /** **87223 opens the traces viewer, which shows the lines the app traced since its start. */
    @Test
    public void tracesCodeShowsAppTraces() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        Dial(main, "**87223");
        Activity traces = AccountsTest.Follow(CActTraces.class);
        assertTrue(Text(traces, R.id.TracesOutput).contains("CSysMgr::handleMessage-InitializationStep=eCOMPLETED"));
    }

    /** Traces > Configure lists the engine's trace nodes; a level set there is kept when the screen is opened again. */
    @Test
    public void traceNodeLevelSetIsKept() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        Dial(main, "**87223");
        Activity traces = AccountsTest.Follow(CActTraces.class);
        assertTrue(shadowOf(traces).clickMenuItem(R.id.menu_Configure));
        View row = TraceNode(AccountsTest.Follow(CActPrefTraceNodes.class), "CActivityList");
        assertEquals("info", ((Button) row.findViewById(R.id.btnDone)).getText().toString());
        row.findViewById(R.id.btnDone).performClick();
        row.findViewById(R.id.btnDone).performClick();
        AccountsTest.Back();
        assertTrue(shadowOf(traces).clickMenuItem(R.id.menu_Configure));
        row = TraceNode(AccountsTest.Follow(CActPrefTraceNodes.class), "CActivityList");
        assertEquals("all", ((Button) row.findViewById(R.id.btnDone)).getText().toString());
    }

    private static View TraceNode(Activity nodes, String strNode)
    {
        ListView lv = ((ListActivity) nodes).getListView();
        for (int i = 0; i < lv.getAdapter().getCount(); ++i)
        {
            View row = lv.getAdapter().getView(i, null, lv);
            if (strNode.equals(((TextView) row.findViewById(R.id.txtSubTitle)).getText().toString()))
                return row;
        }
        throw new AssertionError("no trace node " + strNode);
    }

    /**
     * About > Network diagnostic lists the network the app reported and the account's server and
     * registration; after the network is lost, Refresh shows both failing.
     */
    @Test
    public void networkDiagnosticShowsNetworkAndAccountThenRefreshes() throws Exception
    {
        SignedIn.Provision("ACCOUNT", "RegistrarAddress", "sip.example.test");
        Activity main = SignedIn.MainScreen();
        shadowOf(main).clickMenuItem(R.id.menu_item_settings);
        Activity settings = AccountsTest.Follow(CActPrefSettingsSphere.class);
        AccountsTest.ClickPref(settings, R.string.keyCActPrefSettingsAbout);
        Activity about = AccountsTest.Follow(CActAboutSphere.class);
        about.findViewById(R.id.AboutActivity_NetworkDiagnostic).performClick();
        ListActivity diagnostic = AccountsTest.Follow(CActNetworkDiagnostic.class);
        ListView lv = diagnostic.getListView();
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("Network: No network reported", Row(lv, 0));
        assertEquals("Account alice: Server sip.example.test", Row(lv, 1).replaceFirst(" \\(.*", ""));
        assertTrue(Row(lv, 1).endsWith("): registered"));

        // The device loses its network: the app tells the engine.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AccountsTest.Idle();
        assertTrue(shadowOf(diagnostic).clickMenuItem(R.id.menu_item_refresh));
        assertEquals(2, lv.getAdapter().getCount());
        assertTrue(Row(lv, 0), Row(lv, 0).endsWith(": connection lost"));
        assertTrue(Row(lv, 1), Row(lv, 1).endsWith("): not registered"));
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals(R.drawable.diagnostic_fail, shadowOf(((ImageView) row.findViewById(R.id.ImageView_State)).getDrawable()).getCreatedFromResId());
    }

    /** A diagnostic row as "title: details". */
    private static String Row(ListView lv, int nRow)
    {
        View row = lv.getAdapter().getView(nRow, null, lv);
        return ((TextView) row.findViewById(R.id.TextView_Title)).getText() + ": " + ((TextView) row.findViewById(R.id.TextView_Details)).getText();
    }
}
