/*
 * Robolectric tests that walk the account screens as a user would, tapping preferences, typing
 * into their dialogs and pressing Done or Back, then check the result in the engine's
 * CSFoneSettings. Screens are shown one at a time through Open and Follow, which keep the current
 * screen's controller in ms_shown and pass the lifecycle on the way Android does; Follow opens the
 * last intent the app started and requires it to be of the expected class. Idle runs queued main
 * looper work after each action so assertions see its effects. The provider test serves its
 * providers document from a local HTTP server.
 */
package com.garderix.m5f.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Library.Swig.ESipTransport;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Settings.CActPreconfItspSelection;
import com.garderix.m5f.Common.Settings.CActPrefAccount;
import com.garderix.m5f.Common.Settings.CActPrefAccountList;
import com.garderix.m5f.Common.Settings.CActPrefServers;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Accounts: the new account wizard, the account list and the account page, on the engine's settings. */
@RunWith(FreshAppRunner.class)
public class AccountsTest
{
    @Test
    public void wizardCreatesAccountThenEditAndDelete() throws Exception
    {
        AppStart.Launch();
        CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
        // The new account is looked up at index nBefore below, so the test relies on the wizard
        // appending it after the existing ones.
        long nBefore = settings.GetAccountsCount();

        // Wizard: define manually, fill the account page, Done.
        Activity wizard = Open(CDefinesList.Instance().GetIntentNewAccountWizard(false));
        ClickPref(wizard, R.string.keyCActWizardDefineManually);
        // Choosing to define the account manually must start the account page; Follow fails
        // otherwise.
        Activity page = Follow(CActPrefAccount.class);
        EditPref(page, R.string.keyCActPrefAccountUsername, "alice");
        EditPref(page, R.string.keyCActPrefAccountPassword, "secret");
        ClickPref(page, R.string.keyCActPrefAccountServers);
        Activity servers = Follow(CActPrefServers.class);
        EditPref(servers, R.string.keyCActPrefServersAddress, "pbx.test");
        EditPref(servers, R.string.keyCActPrefServersPort, "5070");
        // Going back from Servers must itself start the account page again, and the username
        // asserted next shows the earlier entry survived that round trip.
        servers.onBackPressed();
        page = Follow(CActPrefAccount.class);
        assertEquals("alice", ((EditTextPreference) Pref(page, R.string.keyCActPrefAccountUsername)).getText());
        page.findViewById(R.id.btnDone).performClick();
        // Done may post work to the main looper; running it first makes the account count reflect
        // the save.
        Idle();
        assertEquals(nBefore + 1, settings.GetAccountsCount());
        CSFoneAccountSettings created = settings.GetAccountByIndex(nBefore);
        assertEquals("alice", created.GetUsername().CStr());
        assertEquals("pbx.test", created.GetRegistrarAddress().CStr());
        assertEquals(5070, created.GetRegistrarPort());
        assertEquals("alice@pbx.test", created.GetAccountName().CStr());

        // The wizard ends in the account list, which shows the new account.
        CActPrefAccountList list = Follow(CActPrefAccountList.class);
        ListView lv = list.getListView();
        assertEquals(nBefore + 1, lv.getAdapter().getCount());
        // ListView positions are int while engine counts are long, hence the casts; the adapter
        // items are the account names.
        assertEquals("alice@pbx.test", lv.getAdapter().getItem((int) nBefore));

        // Edit: open the account, change the username, back, save.
        shadowOf(lv).performItemClick((int) nBefore);
        Activity edit = Follow(CActPrefAccount.class);
        assertEquals("alice", ((EditTextPreference) Pref(edit, R.string.keyCActPrefAccountUsername)).getText());
        EditPref(edit, R.string.keyCActPrefAccountUsername, "bob");
        edit.onBackPressed();
        Idle();
        // Back with an unsaved change shows a confirmation dialog; its positive button saves, and
        // the count staying at nBefore + 1 shows the edit replaced the account rather than adding
        // one.
        ClickButton(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(nBefore + 1, settings.GetAccountsCount());
        assertEquals("bob", settings.GetAccountByIndex(nBefore).GetUsername().CStr());

        // Delete: long click on the (inactive) account, Delete, Yes.
        list = Follow(CActPrefAccountList.class);
        lv = list.getListView();
        // The long click listener is called directly with no row view; item 0 of the menu it opens
        // is Delete, then the positive button confirms.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, (int) nBefore, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Idle();
        ClickButton(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(nBefore, settings.GetAccountsCount());
        // The same ListView's adapter is checked, so the list must refresh itself after deleting.
        assertEquals(nBefore, lv.getAdapter().getCount());
    }

    /** The active account is not deleted; a new account left without a user name is not saved. */
    @Test
    public void activeAccountKeptAndIncompleteAccountRefused() throws Exception
    {
        AppStart.Launch();
        CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
        long n = settings.GetAccountsCount();
        // Index 0 must be the enabled account for the refusal below to be tested.
        assertTrue(settings.GetAccountByIndex(0).IsEnabled());
        CActPrefAccountList list = Open(CDefinesList.Instance().GetIntentPrefAccountList());
        ListView lv = list.getListView();
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Delete on the active account shows only this toast and leaves the count unchanged.
        assertEquals(list.getString(R.string.SettingsAccountListCannotDeleteActiveAccount), ShadowToast.getTextOfLatestToast());
        assertEquals(n, settings.GetAccountsCount());

        Activity wizard = Open(CDefinesList.Instance().GetIntentNewAccountWizard(false));
        ClickPref(wizard, R.string.keyCActWizardDefineManually);
        Activity page = Follow(CActPrefAccount.class);
        // Done with no username typed: a dialog must stay showing, the page must not finish, and
        // nothing is saved.
        page.findViewById(R.id.btnDone).performClick();
        Idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(page.isFinishing());
        assertEquals(n, settings.GetAccountsCount());
    }

    /** A new account's Servers page shows its SIP transport. */
    @Test
    public void newAccountServersShowTransport() throws Exception
    {
        AppStart.Launch();
        Activity wizard = Open(CDefinesList.Instance().GetIntentNewAccountWizard(false));
        ClickPref(wizard, R.string.keyCActWizardDefineManually);
        ClickPref(Follow(CActPrefAccount.class), R.string.keyCActPrefAccountServers);
        Activity servers = Follow(CActPrefServers.class);
        // When nothing was chosen, a new account's transport summary is the UDP label.
        assertEquals(servers.getString(R.string.SipTransportUdp), Pref(servers, R.string.keyCActPrefServersSipTransport).getSummary().toString());
    }

    // ****************************
    // Screens, as a user goes through them
    // ****************************
    static void Idle()
    {
        // Robolectric's paused main looper holds posted tasks until idled; this runs every task
        // due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Controller of the screen on top, shared by Open, Follow and Back; being static it outlives a
     * single test, which Open allows for.
     */
    private static ActivityController<? extends Activity> ms_shown;

    /**
     * Shows the activity of 'intent' as Android does: the one shown before pauses, the new one
     * is created and resumed, then the old one stops (and is destroyed if it finished).
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T Open(Intent intent) throws ClassNotFoundException
    {
        // The intent must name its component, whose class is loaded by name; an intent without one
        // fails here.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> old = ms_shown;
        // A controller left from an earlier application instance is dropped rather than paused.
        if (old != null && old.get().getApplication() != RuntimeEnvironment.getApplication())
            old = null;
        if (old != null && !old.get().isDestroyed())
            old.pause();
        // setup() creates, starts and resumes the new activity before the old one stops, as on a
        // device.
        ms_shown = Robolectric.buildActivity(cls, intent).setup();
        if (old != null && !old.get().isDestroyed())
        {
            old.stop();
            // An old screen that finished is destroyed too; one still open stays stopped beneath
            // the new one.
            if (old.get().isFinishing())
                old.destroy();
        }
        Idle();
        // Unchecked: a caller expecting the wrong type gets a ClassCastException at its
        // assignment.
        return (T) ms_shown.get();
    }

    /** Back on the activity shown last: it finishes, pauses (where settings screens save), stops and is destroyed. */
    static void Back()
    {
        ms_shown.get().onBackPressed();
        ms_shown.pause().stop().destroy();
        Idle();
    }

    /** Opens the activity the app started last, which must be of class 'cls'. */
    static <T extends Activity> T Follow(Class<T> cls) throws ClassNotFoundException
    {
        Intent next = null;
        // Drains every started intent and keeps the last, so earlier starts are discarded and
        // cannot leak into the next Follow.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            next = i;
        assertNotNull("no activity started", next);
        // Compared by full class name, e.g. "com.garderix.m5f.Common.Settings.CActPrefAccount".
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Open(next);
    }

    @SuppressWarnings("deprecation")
    static Preference Pref(Activity act, int nKey)
    {
        // Looked up by the key string; the assertion message is that key, naming the missing
        // preference.
        Preference pref = ((PreferenceActivity) act).findPreference(act.getString(nKey));
        assertNotNull(act.getString(nKey), pref);
        return pref;
    }

    /** Clicks a preference in the screen's list, as a tap on its row does. */
    @SuppressWarnings("deprecation")
    static void ClickPref(Activity act, int nKey)
    {
        Preference pref = Pref(act, nKey);
        ListView lv = ((PreferenceActivity) act).getListView();
        // The root adapter lists the preference rows on screen; the row is found by identity, not
        // by key.
        ListAdapter adapter = ((PreferenceActivity) act).getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < adapter.getCount(); ++i)
        {
            if (adapter.getItem(i) == pref)
            {
                // The ListView counts header views in its positions, so the adapter index is
                // shifted by them.
                lv.performItemClick(adapter.getView(i, null, lv), i + lv.getHeaderViewsCount(), adapter.getItemId(i));
                Idle();
                return;
            }
        }
        // Reached when the preference exists but has no row in the list.
        throw new AssertionError("not shown: " + act.getString(nKey));
    }

    /** Types 'text' into a text preference's dialog and presses OK. */
    static void EditPref(Activity act, int nKey, String text)
    {
        ClickPref(act, nKey);
        EditTextPreference pref = (EditTextPreference) Pref(act, nKey);
        // Sets the text in the dialog's edit box, which the OK press then stores into the
        // preference.
        pref.getEditText().setText(text);
        ClickButton((AlertDialog) pref.getDialog(), DialogInterface.BUTTON_POSITIVE);
    }

    static void ClickButton(AlertDialog dialog, int nWhich)
    {
        // Fails plainly if the dialog was dismissed or never shown, instead of clicking a hidden
        // button.
        assertTrue(dialog.isShowing());
        dialog.getButton(nWhich).performClick();
        Idle();
    }

    /**
     * Wizard > Provider: the list shows the countries and providers of the providers document at
     * the provider list URL the operator provisioned; the provider chosen fills the new account.
     */
    @Test
    public void providerListFromDocumentFillsNewAccount() throws Exception
    {
        // Port 0 lets the system pick a free loopback port; the URL is built from the port it got.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String strUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // One comment line, an images base and '|' separated country and provider rows;
        // "sip.maple.test:5062" and "TCP" are the values the account checks below expect.
        byte[] document = ("# providers\nimages|" + strUrl + "images/\ncountry|Canada|ca.png\n"
            + "provider|Maple VoIP|maple.png|http://maple.test/|sip.maple.test:5062||TCP|authname\n"
            + "provider|Loon Phone|loon.png||loon.test||UDP|registrar\n"
            + "country|France|fr.png\nprovider|Sipfrance|sf.png||sip.sf.test|proxy.sf.test:5070|TLS|\n").getBytes(StandardCharsets.UTF_8);
        // Each request for /providers.txt gets status 200 and the whole document, with its length
        // declared up front.
        server.createContext("/providers.txt", exchange -> {
            exchange.sendResponseHeaders(200, document.length);
            exchange.getResponseBody().write(document);
            exchange.close();
        });
        server.start();
        try
        {
            // The provider list URL is provisioned before the main screen starts, so the wizard
            // downloads from this server.
            SignedIn.Provision("SETTINGS", "ProviderListFileUrl", strUrl + "providers.txt");
            SignedIn.MainScreen();
            CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
            long n = settings.GetAccountsCount();
            Activity wizard = Open(CDefinesList.Instance().GetIntentNewAccountWizard(false));
            ClickPref(wizard, R.string.keyCActWizardProvider);
            CActPreconfItspSelection providers = Follow(CActPreconfItspSelection.class);
            ListView lv = providers.getListView();
            // The app downloads the document in the background.
            for (int i = 0; i < 10 && lv.getAdapter().getCount() == 1; ++i)
                SignedIn.Settle();
            String[] rows = { "Canada", "Maple VoIP", "Loon Phone", "France", "Sipfrance" };
            // Row 0 does not come from the document, so the five rows follow from position 1 and
            // the total is 6.
            assertEquals(1 + rows.length, lv.getAdapter().getCount());
            for (int i = 0; i < rows.length; ++i)
                assertEquals(rows[i], ((TextView) lv.getAdapter().getView(i + 1, null, lv).findViewById(R.id.txtMessage)).getText().toString());

            // Position 2 is "Maple VoIP": 0 is the extra row and 1 is Canada.
            lv.performItemClick(lv.getAdapter().getView(2, null, lv), 2, 0);
            Activity page = Follow(CActPrefAccount.class);
            // The chosen provider's name fills the account title.
            assertEquals("Maple VoIP", ((EditTextPreference) Pref(page, R.string.keyCActPrefAccountTitle)).getText());
            EditPref(page, R.string.keyCActPrefAccountUsername, "carol");
            EditPref(page, R.string.keyCActPrefAccountPassword, "pw");
            page.findViewById(R.id.btnDone).performClick();
            Idle();
            assertEquals(n + 1, settings.GetAccountsCount());
            CSFoneAccountSettings created = settings.GetAccountByIndex(n);
            // "sip.maple.test:5062" is split into address and port 5062, and "TCP" becomes eTCP.
            assertEquals("sip.maple.test", created.GetRegistrarAddress().CStr());
            assertEquals(5062, created.GetRegistrarPort());
            assertEquals(ESipTransport.eTCP, created.GetSipTransport());
        }
        finally
        {
            // Runs even when an assertion fails, stopping the server at once and then the
            // signed-in session.
            server.stop(0);
            SignedIn.Stop();
        }
    }
}
