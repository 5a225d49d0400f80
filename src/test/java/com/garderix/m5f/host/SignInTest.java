package com.garderix.m5f.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garderix.m5f.Common.CActNetworkDiagnostic;
import com.garderix.m5f.Common.CActSignIn;
import com.garderix.m5f.Common.CAppSharedPreferences;
import com.garderix.m5f.Common.CRegistration;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Rcs.CActAboutSphere;
import com.garderix.m5f.Rcs.CActMainSpherePhone;
import com.garderix.m5f.Rcs.CActSignInJoynPasscode;
import com.garderix.m5f.Rcs.Settings.CActPrefSettingsSphere;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/**
 * Sign-in: from the launcher through the sign-in screen and the provisioning server (a stand-in on
 * 127.0.0.1, ProvisioningServer) to the main screen; a refused sign-in; a sign-in by passcode; sign-out.
 */
@RunWith(FreshAppRunner.class)
public class SignInTest
{
    @After
    public void tearDown()
    {
        SignedIn.Stop();
    }

    @Test
    public void signInReachesMainScreenWithProvisionedRegisteredAccount() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        assertTrue("shown: " + main.getClass().getName(), main instanceof CActMainSpherePhone);

        // The server was asked for the settings of the user typed, with the password typed.
        assertEquals(SignedIn.USERNAME, SignedIn.ms_requests.get(0).get("msisdn"));
        assertEquals(SignedIn.PASSWORD, SignedIn.ms_requests.get(0).get("password"));
        // The account the app made holds what the server provisioned, and is registered.
        CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
        assertEquals(1, settings.GetAccountsCount());
        CSFoneAccountSettings account = settings.GetActiveAccount();
        assertEquals(SignedIn.USERNAME, account.GetUsername().CStr());
        assertEquals(SignedIn.PASSWORD, account.GetPassword().CStr());
        assertTrue(CAppSharedPreferences.IsSignInActive());
        assertEquals(1, CAppSharedPreferences.GetProvisionVersion());
        assertEquals("\"v1\"", CAppSharedPreferences.GetProvisioningETag());
        assertTrue("state: " + CRegistration.Instance().GetState(), CRegistration.Instance().GetState().name().startsWith("eSTATE_REGISTERED"));
    }

    /** A refused sign-in shows the server's HTTP error and the sign-in screen again, without the password. */
    @Test
    public void wrongPasswordShowsErrorAndSignInScreenAgain() throws Exception
    {
        SignedIn.Start(SignedIn.USERNAME, SignedIn.PASSWORD);
        Activity shown = SignedIn.SignIn(AppStart.Launch(), SignedIn.USERNAME, "wrong");

        assertTrue("shown: " + shown.getClass().getName(), shown instanceof CActSignIn);
        assertEquals(SignedIn.USERNAME, ((EditText) shown.findViewById(R.id.CActSignIn_txtUsername)).getText().toString());
        assertEquals("", ((EditText) shown.findViewById(R.id.CActSignIn_txtPassword)).getText().toString());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(shown.getString(R.string.HttpSignInErrorHttp, 403), shadowOf(dialog).getMessage().toString());
        assertFalse(CAppSharedPreferences.IsSignInActive());

        // The right password then signs in.
        dialog.dismiss();
        SignedIn.Type(shown, SignedIn.USERNAME, SignedIn.PASSWORD);
        assertTrue(AppStart.Follow(shown) instanceof CActMainSpherePhone);
    }

    /** A passcode user is asked for the passcode on its own screen: a wrong one is refused as a wrong password, the right one signs in. */
    @Test
    public void passcodeUserSignsInThroughPasscodeScreen() throws Exception
    {
        SignedIn.Start(SignedIn.USERNAME, SignedIn.PASSWORD);
        ProvisioningServer.Passcode(SignedIn.USERNAME, "4711");
        Activity passcode = SignedIn.SignIn(AppStart.Launch(), SignedIn.USERNAME, SignedIn.PASSWORD);
        assertTrue("shown: " + passcode.getClass().getName(), passcode instanceof CActSignInJoynPasscode);

        Activity shown = Passcode(passcode, "1234");
        assertTrue("shown: " + shown.getClass().getName(), shown instanceof CActSignIn);
        assertEquals(shown.getString(R.string.HttpSignInErrorHttp, 403), shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
        assertFalse(CAppSharedPreferences.IsSignInActive());

        ShadowAlertDialog.getLatestDialog().dismiss();
        SignedIn.Type(shown, SignedIn.USERNAME, SignedIn.PASSWORD);
        assertTrue(Passcode(AppStart.Follow(shown), "4711") instanceof CActMainSpherePhone);
        assertEquals("4711", SignedIn.ms_requests.get(SignedIn.ms_requests.size() - 1).get("password"));
    }

    /** Types the passcode on the passcode screen, presses Continue and returns the screen the app settles on. */
    private static Activity Passcode(Activity passcode, String strPasscode) throws Exception
    {
        ((EditText) passcode.findViewById(com.garderix.m5f.Rcs.R.id.CActSignInJoynPasscode_txtPasscode)).setText(strPasscode);
        passcode.findViewById(com.garderix.m5f.Rcs.R.id.CActSignInJoynPasscode_btnContinue).performClick();
        return AppStart.Follow(passcode);
    }

    /** Sign-out asks first; then the account is unregistered and the next start shows the sign-in screen. */
    @Test
    public void signOutLeadsToSignInScreenOnNextStart() throws Exception
    {
        // Menu > Settings, the sign-out button at the foot of its list.
        Activity main = SignedIn.MainScreen();
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_item_settings));
        CActPrefSettingsSphere signOut = AccountsTest.Follow(CActPrefSettingsSphere.class);
        ListView list = signOut.getListView();
        list.getAdapter().getView(list.getAdapter().getCount() - 2, null, list).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The app shuts down (its shutdown deadline is 2 s); the next start is a new process.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(signOut.isFinishing() || signOut.isDestroyed());

        RuntimeEnvironment.getApplication().onCreate();
        assertFalse(CAppSharedPreferences.IsSignInActive());
        assertEquals("", CAppSharedPreferences.GetUrlParameterPassword());
        Activity shown = AppStart.Launch();
        assertTrue("shown: " + shown.getClass().getName(), shown instanceof CActSignIn);
    }

    /**
     * The device loses its network: About (Menu > Settings > About) and the status notification say not registered; when
     * Wi-Fi comes back, the account registers again and both say registered.
     */
    @Test
    public void networkLostUnregistersAndNetworkBackRegistersAgain() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        shadowOf(main).clickMenuItem(R.id.menu_item_settings);
        AccountsTest.ClickPref(AccountsTest.Follow(CActPrefSettingsSphere.class), R.string.keyCActPrefSettingsAbout);
        Activity about = AccountsTest.Follow(CActAboutSphere.class);
        String strRegistered = about.getString(R.string.NetworkStatusRegistered);
        assertEquals(strRegistered, Status(about));

        Network(null);
        assertEquals(about.getString(R.string.NetworkStatusNotRegistered), Status(about));

        Network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(strRegistered, Status(about));
    }

    /** With calls over mobile data allowed, mobile data that comes up after the network is lost registers the account again. */
    @Test
    public void mobileDataAfterNetworkLostRegistersAgain() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        shadowOf(main).clickMenuItem(R.id.menu_item_settings);
        AccountsTest.ClickPref(AccountsTest.Follow(CActPrefSettingsSphere.class), R.string.keyCActPrefSettingsEnable3G);
        AccountsTest.Back();
        shadowOf(main).clickMenuItem(R.id.menu_item_settings);
        AccountsTest.ClickPref(AccountsTest.Follow(CActPrefSettingsSphere.class), R.string.keyCActPrefSettingsAbout);
        Activity about = AccountsTest.Follow(CActAboutSphere.class);
        Network(null);
        assertEquals(about.getString(R.string.NetworkStatusNotRegistered), Status(about));

        Network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(about.getString(R.string.NetworkStatusRegistered), Status(about));
    }

    /**
     * With the warning icon provisioned, the dial pad shows it once the network is lost (the engine's diagnostic fails), and
     * no more once it is back; tapping it opens the diagnostic.
     */
    @Test
    public void networkWarningIconShowsWhileNetworkLostAndOpensDiagnostic() throws Exception
    {
        SignedIn.Provision("ACCOUNT", "DisplayNetworkWarningIcon", "1");
        Activity main = SignedIn.MainScreen();
        View icon = main.findViewById(R.id.img_NetworkDiagnostic);
        assertEquals(View.GONE, icon.getVisibility());

        Network(null);
        assertEquals(View.VISIBLE, icon.getVisibility());
        Network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(View.GONE, icon.getVisibility());
        Network(null);
        icon.performClick();
        AccountsTest.Follow(CActNetworkDiagnostic.class);
    }

    /** The device's active network becomes 'network' (null: none); Android broadcasts the change with it. */
    private static void Network(NetworkInfo network)
    {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        if (network == null)
            change.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true);
        else
            change.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, network);
        app.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The registration status that About shows, after checking that the status notification says the same. */
    private static String Status(Activity about)
    {
        String strShown = ((TextView) about.findViewById(R.id.AboutActivity_RegistrationStatus)).getText().toString();
        android.app.NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        assertEquals(strShown, shadowOf(nm).getNotification("general", 1).extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
        return strShown;
    }

    /** The ongoing registered notification goes in the device's deep idle and comes back when it ends. */
    @Test
    public void registeredNotificationComesBackAfterDoze() throws Exception
    {
        SignedIn.MainScreen();
        android.app.NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Doze(true);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        Doze(false);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertTrue(CRegistration.Instance().GetState().name().startsWith("eSTATE_REGISTERED"));
    }

    private static void Doze(boolean bIdle)
    {
        android.os.PowerManager pm = RuntimeEnvironment.getApplication().getSystemService(android.os.PowerManager.class);
        shadowOf(pm).setIsDeviceIdleMode(bIdle);
        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(android.os.PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
