package com.garderix.m5f.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ActionMenuView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garderix.m5f.Common.CActAddContact;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Rcs.Settings.CActPrefForwardList;
import com.garderix.m5f.Rcs.Settings.CActPrefForwardListAdd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Contacts: the network contact list, adding a network contact, its details. */
@RunWith(FreshAppRunner.class)
public class ContactsTest
{
    @After
    public void tearDown()
    {
        SignedIn.Stop();
    }

    /** Signed in, the main screen's contact list switched to the network list in its group picker (offered with presence). */
    private static Activity OpenNetworkContacts() throws Exception
    {
        Activity main = PresenceTest.MainScreenWithPresence();
        SignedIn.NetworkContacts(main);
        return main;
    }

    private static String Texts(View v)
    {
        if (v instanceof TextView)
            return (v.getVisibility() == View.VISIBLE ? ((TextView) v).getText() + "|" : "");
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); ++i)
                sb.append(Texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    @Test
    public void addedNetworkContactIsListedAndShowsItsNumber() throws Exception
    {
        Activity act = OpenNetworkContacts();
        ListView list = act.findViewById(android.R.id.list);
        int nRows = list.getAdapter().getCount();

        SignedIn.TypeNetworkContact(act, "+1 (555) 010-2030").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedIn.Settle();
        assertEquals(act.getString(R.string.AddNetworkContactSuccess), ShadowToast.getTextOfLatestToast());
        assertEquals(nRows + 1, list.getAdapter().getCount());

        // Its details: the phone section holds the number the engine's buddy carries.
        String rows = Details(act, nRows);
        assertTrue(rows, rows.contains(act.getString(R.string.MyProfilePhoneSphere) + "|+15550102030|"));
    }

    /** Taps the row 'nRow' of the main screen's contact list; returns the texts of its details' rows. */
    private static String Details(Activity main, int nRow) throws InterruptedException
    {
        ListView list = main.findViewById(android.R.id.list);
        list.performItemClick(list.getAdapter().getView(nRow, null, list), nRow, list.getAdapter().getItemId(nRow));
        SignedIn.Settle();
        return DetailsTexts(main);
    }

    private static String DetailsTexts(Activity main)
    {
        ListView details = main.findViewById(android.R.id.list);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < details.getAdapter().getCount(); ++i)
            rows.append(Texts(details.getAdapter().getView(i, null, details)));
        return rows.toString();
    }

    @Test
    public void numberWithoutDigitsCannotBeAddedAndSameNumberAsksBeforeAddingAgain() throws Exception
    {
        Activity act = OpenNetworkContacts();
        int nRows = ((ListView) act.findViewById(android.R.id.list)).getAdapter().getCount();
        AlertDialog dialog = SignedIn.TypeNetworkContact(act, "abc");
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        dialog.dismiss();

        SignedIn.TypeNetworkContact(act, "+15550102030").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedIn.Settle();
        // The same number written another way is found by its digits: the user is asked first.
        SignedIn.TypeNetworkContact(act, "+1 555-010-2030").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(act.getString(R.string.AddContactErrorContactAlreadyExist), shadowOf(question).getTitle().toString());
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        SignedIn.Settle();
        assertEquals(nRows + 1, ((ListView) act.findViewById(android.R.id.list)).getAdapter().getCount());
    }

    /** With static PCC, Add network opens the contact screen: Done asks for a number, Cancel closes it, Done with a number adds the contact. Native graphics: text measured as drawn. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void staticPccContactScreenDoneAndCancel() throws Exception
    {
        SignedIn.Provision("ACCOUNT", "StaticPcc", "true");
        Activity main = OpenNetworkContacts();
        int nRows = ((ListView) main.findViewById(android.R.id.list)).getAdapter().getCount();
        Activity add = AddNetwork(main);
        add.findViewById(R.id.buttonDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(add.getString(R.string.SphereAddContactMustHaveNumber), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        ShadowDialog.getLatestDialog().dismiss();
        PresenceTest.Find(add.getWindow().getDecorView(), add.getString(R.string.GeneralCancel)).performClick();
        assertTrue(add.isFinishing());

        add = AddNetwork(main);
        EditText mobile = add.findViewById(R.id.contactinformation_listentry_txtPhoneMobile);
        mobile.setText("+44 7700 900318");
        // The number typed shows whole, on one line of the field as the screen opened.
        assertEquals(1, mobile.getLayout().getLineCount());
        add.findViewById(R.id.buttonDone).performClick();
        SignedIn.Settle();
        assertTrue(add.isFinishing());
        assertEquals(nRows + 1, ((ListView) main.findViewById(android.R.id.list)).getAdapter().getCount());
    }

    private static Activity AddNetwork(Activity main) throws Exception
    {
        SignedIn.AddMenu(main, R.id.menu_item_add_network);
        return AppStart.Follow(main);
    }

    /** With static PCC: the contact screen from Add network, the names and the mobile and work numbers typed, Done; returns the screen. */
    static Activity AddStaticPccContact(Activity main, String strFirstName, String strLastName, String strMobile, String strWork) throws Exception
    {
        Activity add = AddNetwork(main);
        ((EditText) add.findViewById(R.id.contactinformation_listentry_txtName)).setText(strFirstName);
        ((EditText) add.findViewById(R.id.contactinformation_listentry_txtLastName)).setText(strLastName);
        ((EditText) add.findViewById(R.id.contactinformation_listentry_txtPhoneMobile)).setText(strMobile);
        ((EditText) add.findViewById(R.id.contactinformation_listentry_txtPhoneWork)).setText(strWork);
        add.findViewById(R.id.buttonDone).performClick();
        SignedIn.Settle();
        return add;
    }

    /** The contact added on the static PCC contact screen is listed by its names, and its details show both numbers typed; their menu's Edit opens the contact screen. */
    @Test
    public void staticPccContactKeepsItsNamesAndNumbers() throws Exception
    {
        SignedIn.Provision("ACCOUNT", "StaticPcc", "true");
        SignedIn.Provision("ACCOUNT", "StaticPccImportExport", "true");
        Activity main = OpenNetworkContacts();
        ListView list = main.findViewById(android.R.id.list);
        int nRows = list.getAdapter().getCount();
        assertTrue(AddStaticPccContact(main, "Nadia", "Ferreira", "+442079460321", "02079460988").isFinishing());
        assertEquals(nRows + 1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(nRows, null, list);
        assertEquals("NADIA\u00a0FERREIRA", ((TextView) row.findViewById(R.id.cfragcontactlist_listview_contact_txtDisplayName)).getText().toString());
        String rows = Details(main, nRows);
        assertTrue(rows, rows.contains(main.getString(R.string.MyProfileMobile) + "|+442079460321|"));
        assertTrue(rows, rows.contains(main.getString(R.string.MyProfileWork) + "|02079460988|"));

        // The details' menu offers Edit, neither Import nor Done (shown only while editing in place).
        Menu menu = OptionsMenu(main);
        assertFalse(menu.findItem(R.id.menu_item_import_profile).isVisible() || menu.findItem(R.id.menu_item_done_profile).isVisible());
        assertTrue(menu.findItem(R.id.menu_item_edit_profile).isVisible());
        menu.performIdentifierAction(R.id.menu_item_edit_profile, 0);
        assertTrue(AppStart.Follow(main) instanceof CActAddContact);
    }

    /** The options menu that the main screen's action bar holds. */
    private static Menu OptionsMenu(Activity main)
    {
        ViewGroup bar = main.getWindow().getDecorView().findViewById(Resources.getSystem().getIdentifier("action_bar", "id", "android"));
        for (int i = 0; i < bar.getChildCount(); ++i)
            if (bar.getChildAt(i) instanceof ActionMenuView)
                return ((ActionMenuView) bar.getChildAt(i)).getMenu();
        throw new AssertionError("no menu in the action bar");
    }

    /** Long press on the last row of the main screen's contact list, Delete contact, Yes. */
    static void DeleteLastContact(Activity main) throws InterruptedException
    {
        ListView list = main.findViewById(android.R.id.list);
        int n = list.getAdapter().getCount() - 1;
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(n, null, list), n, list.getAdapter().getItemId(n));
        AlertDialog commands = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(commands).clickOnItem(java.util.Arrays.asList(shadowOf(commands).getItems()).indexOf(main.getString(R.string.ContactsDeleteContact)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedIn.Settle();
    }

    @Test
    public void deletedNetworkContactLeavesTheList() throws Exception
    {
        Activity act = OpenNetworkContacts();
        ListView list = act.findViewById(android.R.id.list);
        int nRows = list.getAdapter().getCount();
        SignedIn.AddNetworkContact(act, "+15550102030");
        DeleteLastContact(act);
        assertEquals(act.getString(R.string.ContactsDeleteContactConfirmation), ShadowToast.getTextOfLatestToast());
        assertEquals(nRows, list.getAdapter().getCount());
    }

    /** Opens the list's group picker; returns the position of the row titled 'strTitle' (tapped when 'bTap'), or -1. */
    private static int PickerRow(Activity main, String strTitle, boolean bTap) throws InterruptedException
    {
        main.findViewById(R.id.TextView_Group).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        for (int i = 0; i < rows.getAdapter().getCount(); ++i)
        {
            View row = rows.getAdapter().getView(i, null, rows);
            TextView title = row.findViewById(R.id.TextView_Title);
            if (title != null && strTitle.equals(title.getText().toString()))
            {
                if (bTap)
                    rows.performItemClick(row, i, i);
                SignedIn.Settle();
                return i;
            }
        }
        ShadowDialog.getLatestDialog().dismiss();
        return -1;
    }

    /** On the main screen's Contacts tab, adds the network group 'strName' from the add menu. */
    private static void AddGroup(Activity main, String strName) throws InterruptedException
    {
        PresenceTest.Tab(main, "Contacts");
        SignedIn.AddMenu(main, R.id.menu_item_add_group);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.AddContactGroupEditText)).setText(strName);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedIn.Settle();
    }

    /** In the groups dialog shown, ticks the group 'strName' (its tick shows in another colour) and presses OK. */
    private static void TickGroup(String strName) throws InterruptedException
    {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView rows = dialog.findViewById(android.R.id.list);
        for (int i = 0; i < rows.getAdapter().getCount(); ++i)
        {
            View row = rows.getAdapter().getView(i, null, rows);
            if (strName.equals(((TextView) row.findViewById(R.id.TextView_Title)).getText().toString()))
            {
                int nPlain = TickColour(row);
                rows.performItemClick(row, i, i);
                assertNotEquals(nPlain, TickColour(rows.getAdapter().getView(i, null, rows)));
            }
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedIn.Settle();
    }

    /** The colour in the middle of a row's tick, as drawn. */
    private static int TickColour(View row)
    {
        return ((BitmapDrawable) ((ImageView) row.findViewById(R.id.ImageView_Checkbox)).getDrawable().getCurrent()).getBitmap().getPixel(16, 16);
    }

    /**
     * A contact added with a group ticked is listed in that group and its details name the group;
     * put in another group from its details, the details name both at once.
     */
    @Test
    public void contactPutInGroupsIsListedThere() throws Exception
    {
        SignedIn.Provision("ACCOUNT", "NetworkGroup", "true");
        SignedIn.Provision("ACCOUNT", "BusinessGroup", "true");
        Activity main = PresenceTest.MainScreenWithPresence();
        AddGroup(main, "Kayak Crew");
        AddGroup(main, "Climbers");
        assertTrue(PickerRow(main, "Kayak Crew", true) >= 0);
        ListView list = main.findViewById(android.R.id.list);
        int nRows = list.getAdapter().getCount();
        SignedIn.TypeNetworkContact(main, "+15550102030").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TickGroup("Kayak Crew");
        assertEquals(nRows + 1, list.getAdapter().getCount());

        String strGroups = main.getString(R.string.ContactDetailsGroupsInformation) + "|";
        assertTrue(Details(main, nRows).contains(strGroups + "Kayak Crew|"));

        // The details' group row opens the groups dialog.
        ListView details = main.findViewById(android.R.id.list);
        for (int i = 0; i < details.getAdapter().getCount(); ++i)
            if ("Kayak Crew".equals(details.getAdapter().getItem(i)))
                details.performItemClick(details.getAdapter().getView(i, null, details), i, i);
        TickGroup("Climbers");
        String rows = DetailsTexts(main);
        assertTrue(rows, rows.contains(strGroups + "Climbers, Kayak Crew|"));
    }

    /** A group added from the add menu is offered in the group picker; chosen, a long press on its name deletes it. */
    @Test
    public void networkGroupAddedIsListedAndDeleted() throws Exception
    {
        SignedIn.Provision("ACCOUNT", "NetworkGroup", "true");
        SignedIn.Provision("ACCOUNT", "BusinessGroup", "true");
        Activity main = PresenceTest.MainScreenWithPresence();
        AddGroup(main, "Climbers");
        assertEquals(main.getString(R.string.AddContactGroupSuccess), ShadowToast.getTextOfLatestToast());

        assertTrue(PickerRow(main, "Climbers", true) >= 0);
        main.findViewById(R.id.TextView_Group).performLongClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedIn.Settle();
        assertEquals(-1, PickerRow(main, "Climbers", false));
    }

    /** In the directory search list, a typed query lists the directory's entries that match it. */
    @Test
    public void directorySearchListsMatchingEntries() throws Exception
    {
        SignedIn.Provision("ACCOUNT", "DirectorySearchService", "true");
        Activity main = PresenceTest.MainScreenWithPresence();
        ShadowSFoneEngineJNI.DirectoryEntry("+15550100", "Ann", "Smith");
        ShadowSFoneEngineJNI.DirectoryEntry("+15550101", "Bob", "Jones");
        PresenceTest.Tab(main, "Contacts");
        assertTrue(PickerRow(main, main.getString(R.string.ContactsDirectorySearch), true) >= 0);
        ListView list = main.findViewById(android.R.id.list);
        int nRows = list.getAdapter().getCount();
        ((EditText) main.findViewById(R.id.search_box)).setText("smi");
        SignedIn.Settle();
        assertEquals(nRows + 1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(nRows, null, list);
        assertEquals("ANN\u00a0SMITH", ((TextView) row.findViewById(R.id.cfragcontactlist_listview_contact_txtDisplayName)).getText().toString());
    }

    /** Settings > Calls > Forward list > Add: the network contact tapped is listed; a long press removes it. */
    @Test
    public void forwardListAddsAndRemovesContact() throws Exception
    {
        SignedIn.Provision("ACCOUNT", "CallForward", "true");
        Activity main = OpenNetworkContacts();
        SignedIn.AddNetworkContact(main, "+15550102030");
        Activity calls = AccountsTest.Open(CDefinesList.Instance().GetIntentPrefCalls());
        AccountsTest.ClickPref(calls, R.string.keyCActPrefSettingsForwardList);
        Activity forward = AccountsTest.Follow(CActPrefForwardList.class);
        assertTrue(shadowOf(forward).clickMenuItem(R.id.menu_item_add));
        Activity add = AccountsTest.Follow(CActPrefForwardListAdd.class);
        ListView contacts = add.findViewById(R.id.list_forward);
        contacts.performItemClick(contacts.getAdapter().getView(0, null, contacts), 0, contacts.getAdapter().getItemId(0));
        forward = AccountsTest.Follow(CActPrefForwardList.class);
        SignedIn.Settle();
        ListView listed = forward.findViewById(R.id.list_forward);
        assertEquals(1, listed.getAdapter().getCount());

        listed.getOnItemLongClickListener().onItemLongClick(listed, null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedIn.Settle();
        assertEquals(0, listed.getAdapter().getCount());
    }
}
