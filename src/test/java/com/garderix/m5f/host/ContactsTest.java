package com.garderix.m5f.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garderix.m5f.Common.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        list.performItemClick(list.getAdapter().getView(nRows, null, list), nRows, list.getAdapter().getItemId(nRows));
        SignedIn.Settle();
        ListView details = act.findViewById(android.R.id.list);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < details.getAdapter().getCount(); ++i)
            rows.append(Texts(details.getAdapter().getView(i, null, details)));
        assertTrue(rows.toString(), rows.toString().contains(act.getString(R.string.MyProfilePhoneSphere) + "|+15550102030|"));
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

    /** With static PCC, Add network opens the contact screen: Done asks for a number, Cancel closes it, Done with a number adds the contact. */
    @Test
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
        ((EditText) add.findViewById(R.id.contactinformation_listentry_txtPhoneMobile)).setText("+15550102030");
        add.findViewById(R.id.buttonDone).performClick();
        SignedIn.Settle();
        assertTrue(add.isFinishing());
        assertEquals(nRows + 1, ((ListView) main.findViewById(android.R.id.list)).getAdapter().getCount());
    }

    private static Activity AddNetwork(Activity main) throws Exception
    {
        ((ViewGroup) main.findViewById(R.id.menu_item_add)).performClick();
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_item_add_network));
        return AppStart.Follow(main);
    }
}
