package com.garderix.m5f.host;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.garderix.m5f.Common.CActAbout;
import com.garderix.m5f.Common.CActDial;
import com.garderix.m5f.Common.CActSplashSelector;
import com.garderix.m5f.Common.CActStartUp;
import com.garderix.m5f.Common.CActTermsAndConditions;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.Settings.CActPrefBlockedNumber;
import com.garderix.m5f.Common.Settings.CActPrefBlockedNumbers;
import com.garderix.m5f.Common.Settings.CActPrefSettings;
import com.garderix.m5f.Common.Settings.CActPrefVideoCodec;
import com.garderix.m5f.Common.Utils.CSendNetworkTraceHelper;
import com.garderix.m5f.Rcs.CActSignInJoyn;
import com.garderix.m5f.Rcs.CActSignInSphere;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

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
        // Common's screens that this edition's defines list replaces by its own are opened by
        // their class, as the Common defines list does.
        Intent[] intents = { d.GetIntentAbout(), new Intent(app, CActAbout.class), d.GetIntentDial(), new Intent(app, CActDial.class),
                             d.GetIntentNetworkDiagnostic(), d.GetIntentHelp(), d.GetIntentWebView(), d.GetIntentInviteFriends(),
                             d.GetIntentMore(), d.GetIntentFavorites(), d.GetIntentVoicemail(),
                             d.GetIntentTraces(), d.GetIntentSipTraces(CSendNetworkTraceHelper.ETracesCategory.eSIP_TRACES, true),
                             d.GetIntentTracePreferences(), d.GetIntentWelcome(), new Intent(app, CActSplashSelector.class),
                             d.GetIntentTermsAndConditions("Terms", CActTermsAndConditions.EMode.eMODE_DISPLAY),
                             d.GetIntentPreconfIpPbxSelection(), d.GetIntentPreconfItspSelection(),
                             d.GetIntentPrefBlockedNumber("5551234"), new Intent(app, CActPrefBlockedNumber.class),
                             new Intent(app, CActPrefBlockedNumbers.class), new Intent(app, CActPrefSettings.class),
                             new Intent(app, CActPrefVideoCodec.class), d.GetIntentPrefForwardList(), d.GetIntentPrefForwardListAdd(),
                             CActSignInJoyn.GetIntentSignInJoyn(app, SignedIn.USERNAME), d.GetIntentSignInPassword(SignedIn.USERNAME, "01", "302"),
                             CActSignInSphere.GetIntentSignInSphere(app, SignedIn.USERNAME, SignedIn.PASSWORD),
                             new Intent(app, CActStartUp.class) };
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
}
