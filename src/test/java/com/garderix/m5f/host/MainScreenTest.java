package com.garderix.m5f.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.garderix.m5f.Common.CFragDial;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Rcs.CActDialSphere;
import com.garderix.m5f.Rcs.CActMainSphereTablet;
import com.garderix.m5f.Rcs.CFragActive;
import com.garderix.m5f.Rcs.CFragContactListSphere;
import com.garderix.m5f.Rcs.CFragLogs;
import com.garderix.m5f.Rcs.CFragProfile;
import com.garderix.m5f.Rcs.Settings.CActPrefSettingsSphere;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The main screen: its tabs switch the panel shown, its options menu, and the tablet main screen. */
@RunWith(FreshAppRunner.class)
public class MainScreenTest
{
    @After
    public void tearDown()
    {
        SignedIn.Stop();
    }

    /** The panel the main screen shows in its fragment container. */
    static Fragment Shown(Activity main)
    {
        shadowOf(Looper.getMainLooper()).idle();
        return ((SherlockFragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.cactactivitylistbase_fragCurrentActivity);
    }

    /** Each tab shows its panel; Back on another tab's root goes to contacts, Back there leaves the app. */
    @Test
    public void tabsSwitchPanelsAndBackLeadsToContacts() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        ActionBar bar = ((SherlockFragmentActivity) main).getSupportActionBar();
        // The starting screen setting is the dial pad.
        assertTrue(Shown(main) instanceof CFragDial);
        Class<?>[] panels = { CFragContactListSphere.class, CFragActive.class, CFragLogs.class, CFragDial.class, CFragProfile.class };
        assertEquals(panels.length, bar.getTabCount());
        for (int i = 0; i < panels.length; ++i)
        {
            bar.getTabAt(i).select();
            assertEquals(panels[i], Shown(main).getClass());
        }
        main.onBackPressed();
        assertTrue(Shown(main) instanceof CFragContactListSphere);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The options menu (ActionBarSherlock's, built by the platform action bar): Settings opens the settings screen, Quit ends the app. */
    @Test
    public void optionsMenuOpensSettingsAndQuitEndsApp() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_item_settings));
        Activity settings = AccountsTest.Follow(CActPrefSettingsSphere.class);

        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_item_quit));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(main.isFinishing() || main.isDestroyed());
        assertTrue(settings.isFinishing() || settings.isDestroyed());
    }

    /** With presence and a chat conference factory, the action bar's Start group menu offers the group chat, which opens the contact picker. */
    @Test
    public void startGroupMenuOpensGroupChatPicker() throws Exception
    {
        SignedIn.Provision("ACCOUNT", "AdHocImConferenceFactoryUsername", "conference");
        Activity main = PresenceTest.MainScreenWithPresence();
        SignedIn.ActionMenu(main, R.id.menu_item_start_group, R.id.menu_item_start_group_chat);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.ContactsGroupChatTitle), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    }

    /** On a large screen the app shows the tablet main screen after sign-in; its Log button toggles the logs, its Dialer button opens the dial pad. */
    @Test
    @Config(qualifiers = "xlarge-land")
    public void largeScreenShowsTabletMainScreen() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        assertTrue("shown: " + main.getClass().getName(), main instanceof CActMainSphereTablet);
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_item_log));
        assertTrue(Shown(main) instanceof CFragLogs);
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_item_log));
        assertFalse(Shown(main) instanceof CFragLogs);
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_item_dialer));
        assertTrue(AccountsTest.Follow(CActDialSphere.class).findViewById(R.id.Button_Dial_5) != null);
    }
}
