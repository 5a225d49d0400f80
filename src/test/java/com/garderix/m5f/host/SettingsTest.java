/*
 * Drives the app's settings screens under Robolectric through helpers shared with AccountsTest
 * (Open, Follow, Pref, EditPref, ClickPref). Most tests open the first account for editing, change
 * preferences on one page, back out, and then read the result from the account settings object or
 * from the reopened page. Every check of the account object comes after onBackPressed and the
 * Follow to the parent screen. The two sign-in tests start from SignedIn.MainScreen instead, and
 * stop the provisioning server themselves.
 */
package com.garderix.m5f.host;

import static com.garderix.m5f.host.AccountsTest.ClickPref;
import static com.garderix.m5f.host.AccountsTest.EditPref;
import static com.garderix.m5f.host.AccountsTest.Follow;
import static com.garderix.m5f.host.AccountsTest.Open;
import static com.garderix.m5f.host.AccountsTest.Pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.widget.ListView;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CVectorSCodecDescriptor;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Settings.CActPrefAccount;
import com.garderix.m5f.Common.Settings.CActPrefAdvanced;
import com.garderix.m5f.Common.Settings.CActPrefCodecs;
import com.garderix.m5f.Common.Settings.CActPrefServers;
import com.garderix.m5f.Common.Settings.CActPrefVideoCodec;
import com.garderix.m5f.Common.Settings.CSettingsSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Settings screens: each opens on the active account, and what the user changes is saved on leaving. */
@RunWith(FreshAppRunner.class)
public class SettingsTest
{
    /** Opens the account list and the first account in it, as a tap on its row does. */
    private static CSFoneAccountSettings EditFirstAccount() throws Exception
    {
        // The app is launched first. The account list is then opened straight from its intent, not
        // through the menus.
        AppStart.Launch();
        ListView lv = ((ListActivity) Open(CDefinesList.Instance().GetIntentPrefAccountList())).getListView();
        // Tapping row 0 starts the account screen, and Follow moves on to that new activity.
        shadowOf(lv).performItemClick(0);
        Follow(CActPrefAccount.class);
        // This is the session's account object that the per-account pages edit, so tests keep it
        // and read its getters after leaving a page.
        return CSettingsSession.Instance().GetAccountSettings();
    }

    /**
     * Asserts that a screen opened and stayed up: it is not finishing and its list has an adapter.
     * The cast assumes each screen passed in is a ListActivity.
     */
    private static void Shows(Activity act)
    {
        // The class name is the failure message, so a failure says which screen did not open.
        assertFalse(act.getClass().getName(), act.isFinishing());
        assertNotNull(act.getClass().getName(), ((ListActivity) act).getListView().getAdapter());
    }

    @Test
    public void everySettingsScreenOpens() throws Exception
    {
        EditFirstAccount();
        CDefinesList d = CDefinesList.Instance();
        // The settings menu's screens, on the active account, then an account's screens, on the
        // account being edited.
        for (Intent i : new Intent[] { d.GetIntentSettings(), d.GetIntentPrefCalls(), d.GetIntentPrefBlockedNumbers(),
                                       d.GetIntentPrefPresence(), d.GetIntentPrefImsServiceFileTransfer(),
                                       d.GetIntentPrefAdvancedImsServiceFileTransfer(), d.GetIntentPrefImsServiceIM(),
                                       d.GetIntentPrefAdvancedImsServiceIM(), d.GetIntentPrefAppUpdateNotification(),
                                       d.GetIntentPrefServers(), d.GetIntentPrefAdvanced(),
                                       d.GetIntentPrefCodecsWifi(), d.GetIntentPrefCodecs3G(), d.GetIntentPrefKeepAlive(),
                                       d.GetIntentPrefHoldAndResume(), d.GetIntentPrefBandwidthModifier(), d.GetIntentPrefVideo(),
                                       d.GetIntentPrefImsServiceVideoSharing(), d.GetIntentPrefImsServiceImageSharing(),
                                       d.GetIntentPrefAdHocConference(), d.GetIntentPrefPresenceAndXcap(),
                                       d.GetIntentPrefPresenceAuthList(), d.GetIntentPrefPresenceAndXcapPresence(),
                                       d.GetIntentPrefXcap(), d.GetIntentPrefTelUri(), d.GetIntentPrefCapabilityDiscovery() })
            Shows(Open(i));
    }

    /** Servers: a registration timer under a minute is raised to 60 s; a list entry maps to the enum of its index. */
    @Test
    public void serversPageKeepsTimerAndDiscoveryMode() throws Exception
    {
        CSFoneAccountSettings account = EditFirstAccount();
        Activity page = Open(CDefinesList.Instance().GetIntentPrefServers());
        // 30 is below the one-minute floor, so the field must already read 60 right after the
        // edit, before anything is saved.
        EditPref(page, R.string.keyCActPrefServersRegTimer, "30");
        assertEquals("60", ((EditTextPreference) Pref(page, R.string.keyCActPrefServersRegTimer)).getText());
        ClickPref(page, R.string.keyCActPrefServersServiceRouteDiscovery);
        // clickOnItem(2) picks the dialog's third entry. Its stored value should be the Append
        // string, and its saved enum is values()[2].
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        AccountsTest.Idle();
        assertEquals(page.getString(R.string.ServiceRouteDiscoveryAppend), ((ListPreference) Pref(page, R.string.keyCActPrefServersServiceRouteDiscovery)).getValue());
        // Leaving the page returns to the account screen, and only after that are the account's
        // getters checked.
        page.onBackPressed();
        Follow(CActPrefAccount.class);
        // The stored timer is the raised 60, not the typed 30.
        assertEquals(60, account.GetRegistrationTimerS());
        assertEquals(CSFoneAccountSettings.EServiceRouteDiscovery.values()[2], account.GetServiceRouteDiscovery());

        // Shown again as saved.
        page = Open(CDefinesList.Instance().GetIntentPrefServers());
        // The page is reopened from the saved account, so 60 and Append must come back.
        assertEquals("60", ((EditTextPreference) Pref(page, R.string.keyCActPrefServersRegTimer)).getText());
        assertEquals(page.getString(R.string.ServiceRouteDiscoveryAppend), ((ListPreference) Pref(page, R.string.keyCActPrefServersServiceRouteDiscovery)).getValue());
    }

    /**
     * Returns the ids of the account's active Wi-Fi codecs in their saved order.
     */
    private static List<CSFoneAccountSettings.ECodec> Active(CSFoneAccountSettings account)
    {
        CVectorSCodecDescriptor active = new CVectorSCodecDescriptor();
        // GetCodecs fills the first vector with the active codecs. The second vector is passed but
        // never read.
        account.GetCodecs(CSFoneAccountSettings.ECodecGroup.eCG_WIFI, active, new CVectorSCodecDescriptor());
        List<CSFoneAccountSettings.ECodec> ids = new ArrayList<>();
        // Walks indices 0 to GetSize()-1, so an empty vector gives an empty list.
        for (int i = 0; i < active.GetSize(); ++i)
            ids.add(active.GetAt(i).getId());
        return ids;
    }

    /** Codecs: unchecking a codec disables it, a drag orders the active ones; saved in that order. */
    @Test
    public void codecsPageSavesOrderAndEnabled() throws Exception
    {
        CSFoneAccountSettings account = EditFirstAccount();
        // The active order before any change, used to build the expected result.
        List<CSFoneAccountSettings.ECodec> before = Active(account);
        CActPrefCodecs page = Open(CDefinesList.Instance().GetIntentPrefCodecsWifi());
        ListView lv = page.getListView();
        // Rows: the active label, the active codecs, the inactive label, the inactive codecs.
        assertEquals(before.size() + 2, lv.getAdapter().getCount() - lv.getFooterViewsCount());
        // Row 0 is the active label, so row 1 is the first active codec. Clicking its enable check
        // box unchecks it.
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.CheckBox_Enable).performClick();
        // Drag the (new) first active codec below the second.
        page.EvDrop(1, 2, false);
        page.onBackPressed();
        // The codecs page here returns to the Advanced screen, not the account screen.
        Follow(CActPrefAdvanced.class);

        // The unchecked first codec is dropped and the next two swap places. For example,
        // [A,B,C,D] becomes [B,C,D], then [C,B,D]. This needs at least three active codecs, or
        // get(2) throws.
        List<CSFoneAccountSettings.ECodec> expected = new ArrayList<>(before.subList(1, before.size()));
        expected.set(0, before.get(2));
        expected.set(1, before.get(1));
        assertEquals(expected, Active(account));
    }

    /** Menu > Settings: the entries this edition hides (the dial rules, the account list's row, the extras) are not on the page. */
    @Test
    public void settingsPageLeavesOutWhatTheEditionHides() throws Exception
    {
        // A full sign-in is needed because this page is reached through the main screen's menu.
        Activity main = SignedIn.MainScreen();
        shadowOf(main).clickMenuItem(R.id.menu_item_settings);
        Activity page = Follow(com.garderix.m5f.Rcs.Settings.CActPrefSettingsSphere.class);
        // Each hidden key must have no preference: findPreference returns null. The key string is
        // the failure message.
        for (int nKey : new int[] { R.string.keyCActPrefAdvancedDialPlusAs, R.string.keyCActPrefSettingsConfigureAccount,
                                    R.string.keyCActPrefSettingsProvidersListUrl })
            org.junit.Assert.assertNull(page.getString(nKey), ((android.preference.PreferenceActivity) page).findPreference(page.getString(nKey)));
        // This class has no @After, so the test stops the server at its end.
        SignedIn.Stop();
    }

    /** After sign-in, the account's Servers page shows the registrar the server provisioned (its own host), and Done is accepted. */
    @Test
    public void signedInAccountShowsProvisionedRegistrarAndDoneIsAccepted() throws Exception
    {
        SignedIn.MainScreen();
        // The app is already launched and signed in by MainScreen, so the account list is opened
        // directly.
        ListView lv = ((ListActivity) Open(CDefinesList.Instance().GetIntentPrefAccountList())).getListView();
        shadowOf(lv).performItemClick(0);
        Activity page = Follow(CActPrefAccount.class);
        ClickPref(page, R.string.keyCActPrefAccountServers);
        Activity servers = Follow(CActPrefServers.class);
        // Host() can end in a port. The regex strips one trailing :digits, so "host:8443" is
        // compared as "host".
        assertEquals(SignedIn.Host().replaceFirst(":[0-9]+$", ""), ((EditTextPreference) Pref(servers, R.string.keyCActPrefServersAddress)).getText());
        servers.onBackPressed();
        page = Follow(CActPrefAccount.class);
        // Done must close the account screen without a showing error dialog: either no dialog was
        // ever made or the latest one is closed.
        page.findViewById(R.id.btnDone).performClick();
        AccountsTest.Idle();
        // The null check comes first because getLatestAlertDialog returns null when no dialog was
        // shown.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null || !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(page.isFinishing());
        SignedIn.Stop();
    }

    /** Advanced: a dial rule and the third entry of the transfer method, session refresh and DTMF lists are saved as such and shown again. */
    @Test
    public void advancedPageKeepsListChoicesPastTheFirst() throws Exception
    {
        CSFoneAccountSettings account = EditFirstAccount();
        // These three list keys share one check: each gets its third entry.
        int[] anKeys = { R.string.keyCActPrefAdvancedTransferMethod, R.string.keyCActPrefAdvancedSessionRefreshMode, R.string.keyCActPrefAdvancedDtmfMethod };
        Activity page = Open(CDefinesList.Instance().GetIntentPrefAdvanced());
        EditPref(page, R.string.keyCActPrefAdvancedDialPlusAs, "0011");
        for (int nKey : anKeys)
        {
            ClickPref(page, nKey);
            // The third entry is chosen in every list, so the same index is checked against each
            // list's entry values after reopening.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
            AccountsTest.Idle();
        }
        page.onBackPressed();
        Follow(CActPrefAccount.class);
        // The third entry of each list maps to these enum constants.
        assertEquals(CSFoneAccountSettings.ESipTransferMethod.eSIP_TRANSFER_METHOD_BYE, account.GetSipTransferMethod());
        assertEquals(CSFoneAccountSettings.ECallSessionRefreshMode.eCSRM_TREAT_AS_NEW_OFFER, account.GetCallSessionRefreshMode());
        assertEquals(com.garderix.m5f.Common.Library.Swig.EEventTransport.eET_SIP_INFO, account.GetDtmfTransportMethod());
        assertEquals("0011", account.GetDialPlusAs().CStr());

        page = Open(CDefinesList.Instance().GetIntentPrefAdvanced());
        for (int nKey : anKeys)
        {
            ListPreference list = (ListPreference) Pref(page, nKey);
            // getEntryValues()[2] is the value the third entry stores, so the reopened page must
            // hold exactly the chosen entry.
            assertEquals(list.getEntryValues()[2].toString(), list.getValue());
        }
        assertEquals("0011", ((EditTextPreference) Pref(page, R.string.keyCActPrefAdvancedDialPlusAs)).getText());
    }

    /** Keep alive and presence: what is typed or checked is shown again when the page is reopened. */
    @Test
    public void keepAliveAndPresenceShowWhatWasSaved() throws Exception
    {
        // The returned account is not kept; this test checks only the reopened pages.
        EditFirstAccount();
        CDefinesList d = CDefinesList.Instance();
        Activity page = Open(d.GetIntentPrefKeepAlive());
        EditPref(page, R.string.keyCActPrefKeepAliveWifiIntervalUdp, "45");
        // ClickPref toggles the check box. The later assert expects it checked, so the test relies
        // on it starting unchecked.
        ClickPref(page, R.string.keyCActPrefKeepAlive3GKeepAlive);
        // No onBackPressed comes between pages, so the keep-alive values must survive opening
        // another page directly.
        page = Open(d.GetIntentPrefPresenceAndXcapPresence());
        ClickPref(page, R.string.keyCActPrefPresenceUseVoipCreds);

        // Reopening reads what was kept, not the earlier page's fields.
        page = Open(d.GetIntentPrefKeepAlive());
        assertEquals("45", ((EditTextPreference) Pref(page, R.string.keyCActPrefKeepAliveWifiIntervalUdp)).getText());
        assertTrue(((CheckBoxPreference) Pref(page, R.string.keyCActPrefKeepAlive3GKeepAlive)).isChecked());
        page = Open(d.GetIntentPrefPresenceAndXcapPresence());
        assertTrue(((CheckBoxPreference) Pref(page, R.string.keyCActPrefPresenceUseVoipCreds)).isChecked());
    }

    /** Video: the resolution, codec, profile and level lists name their choices; Baseline keeps its own constraint on; the codec list row shows its profile and level. */
    @Test
    public void videoListsNameTheirChoices() throws Exception
    {
        EditFirstAccount();
        Activity page = Open(CDefinesList.Instance().GetIntentPrefVideo());
        ListPreference resolution = (ListPreference) Pref(page, R.string.keyCActPrefVideoResolution);
        // Entry 0 is the smallest resolution, labelled with its pixel size.
        assertEquals("QCIF (176x144)", resolution.getEntries()[0].toString());
        ClickPref(page, R.string.keyCActPrefVideoResolution);
        // Item 3 of the resolution list stores the value "VGA".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        AccountsTest.Idle();
        page = Open(CDefinesList.Instance().GetIntentPrefVideo());
        assertEquals("VGA", ((ListPreference) Pref(page, R.string.keyCActPrefVideoResolution)).getValue());

        // The add-codec row starts the codec editor for a new codec.
        page.findViewById(R.id.llAddCodec).performClick();
        Activity codec = Follow(CActPrefVideoCodec.class);
        assertEquals("[H264, VP8]", Arrays.toString(((ListPreference) Pref(codec, R.string.keyCActPrefVideoCodecName)).getEntries()));
        assertEquals("[BASE, MAIN, EXTENDED, HIGH]", Arrays.toString(((ListPreference) Pref(codec, R.string.keyCActPrefVideoCodecH264Profile)).getEntries()));
        // A new H264 codec starts at level "1.0".
        assertEquals("1.0", ((ListPreference) Pref(codec, R.string.keyCActPrefVideoCodecH264Level)).getValue());
        CheckBoxPreference baseline = (CheckBoxPreference) Pref(codec, R.string.keyCActPrefVideoCodecH264BaselineConstraint);
        // The Baseline constraint is forced on and cannot be changed, while the Main constraint
        // stays editable.
        assertTrue(baseline.isChecked() && !baseline.isEnabled());
        assertTrue(Pref(codec, R.string.keyCActPrefVideoCodecH264MainConstraint).isEnabled());
        codec.onBackPressed();
        ListView codecs = (ListView) Follow(com.garderix.m5f.Common.Settings.CActPrefVideo.class).findViewById(R.id.lvCodecs);
        // The codec just added is the last row of the video page's codec list.
        android.view.View row = codecs.getAdapter().getView(codecs.getAdapter().getCount() - 1, null, codecs);
        // The row label joins the name, the profile and the level, as "H264 - BASE 1.0".
        assertEquals("H264 - BASE 1.0", ((android.widget.TextView) row.findViewById(R.id.AccountName)).getText().toString());
    }
}
