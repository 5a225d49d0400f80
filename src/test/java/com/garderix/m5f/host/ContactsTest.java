package com.garderix.m5f.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CSfoneAndroidSettings;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Contacts: the network contact list, adding a network contact, its details. */
@RunWith(FreshAppRunner.class)
public class ContactsTest
{
    /** Runs the main looper (and the contact databases' background tasks) for a few seconds. */
    private static void Settle() throws InterruptedException
    {
        for (int i = 0; i < 10; ++i)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(20);
        }
    }

    /** The app started, the contacts screen opened on the network list (the last list the user chose). */
    @SuppressWarnings("unchecked")
    private static Activity OpenNetworkContacts() throws Exception
    {
        AppStart.Launch();
        CSfoneAndroidSettings.Instance().SetLastContactListType(CContactId.EContactType.eNETWORK);
        Intent intent = CDefinesList.Instance().GetIntentContacts();
        Activity act = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        Settle();
        return act;
    }

    /** Taps the add button and types the number into the dialog that opens; returns the dialog. */
    private static AlertDialog TypeNewContact(Activity act, String strNumber)
    {
        act.findViewById(R.id.btn_add_contact).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(strNumber);
        return dialog;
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
        assertEquals(0, list.getAdapter().getCount());

        TypeNewContact(act, "+1 (555) 010-2030").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Settle();
        assertEquals(act.getString(R.string.AddNetworkContactSuccess), ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());

        // Its details: the phone section holds the number the engine's buddy carries.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        Settle();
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
        AlertDialog dialog = TypeNewContact(act, "abc");
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        dialog.dismiss();

        TypeNewContact(act, "+15550102030").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Settle();
        // The same number written another way is found by its digits: the user is asked first.
        TypeNewContact(act, "+1 555-010-2030").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(act.getString(R.string.AddContactErrorContactAlreadyExist), shadowOf(question).getTitle().toString());
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Settle();
        assertEquals(1, ((ListView) act.findViewById(android.R.id.list)).getAdapter().getCount());
    }
}
