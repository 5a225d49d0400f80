package com.garderix.m5f.host;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.CSfoneAndroidSettings;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CDatabaseNetworkContacts;
import com.garderix.m5f.Common.Contacts.CPresenceManager;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.EPresenceState;
import com.garderix.m5f.Rcs.CEditTextImeBack;
import com.garderix.m5f.Rcs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;

/** Presence: the user's own state chosen on the profile, published and shown; a buddy's state shown on its contact. */
@RunWith(FreshAppRunner.class)
public class PresenceTest
{
    @After
    public void tearDown()
    {
        SignedIn.Stop();
    }

    static View Find(View v, String text)
    {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); ++i)
            {
                View f = Find(((ViewGroup) v).getChildAt(i), text);
                if (f != null)
                    return f;
            }
        return null;
    }

    /** Taps the main screen's tab that shows 'text'. */
    static void Tab(Activity main, String text)
    {
        assertTrue(text, Tab(main.getWindow().getDecorView(), text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean Tab(View v, String text)
    {
        if (v.getClass().getSimpleName().equals("TabView") && Find(v, text) != null)
            return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); ++i)
                if (Tab(((ViewGroup) v).getChildAt(i), text))
                    return true;
        return false;
    }

    /** Signs in with an account provisioned for presence and returns the main screen. */
    static Activity MainScreenWithPresence() throws Exception
    {
        SignedIn.Start(SignedIn.USERNAME, SignedIn.PASSWORD);
        Activity signIn = AppStart.Launch();
        CSFoneClientManager.Instance().GetSettings().EnablePresence(true);
        CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
        EngineStandIn.SetProp(CSFoneAccountSettings.getCPtr(account), "Presence", true);
        CSfoneAndroidSettings.Instance().SetLastContactListType(CContactId.EContactType.eNETWORK);
        return SignedIn.SignIn(signIn, SignedIn.USERNAME, SignedIn.PASSWORD);
    }

    private static String Text(Activity main, int id)
    {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static Object Engine(String strKey)
    {
        return EngineStandIn.Prop(EngineStandIn.Instance("CSFoneClientManager"), strKey);
    }

    @Test
    public void presenceChosenOnProfileIsPublishedAndShown() throws Exception
    {
        Activity main = MainScreenWithPresence();
        Tab(main, "Profile");
        assertEquals(CPresenceManager.GetPresenceStateName(EPresenceState.eONLINE, null), Text(main, R.id.btnPresenceProfile));

        // The presence dialog lists the states; a tap publishes the one chosen, which the engine keeps and reports back.
        main.findViewById(R.id.btnPresenceProfile).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView states = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        View row = states.getAdapter().getView(2, null, states);
        assertEquals(CPresenceManager.GetPresenceStateName(EPresenceState.eDO_NOT_DISTURB, null), ((TextView) row.findViewById(R.id.adapter_listentry_image_text_txtText)).getText().toString());
        states.performItemClick(row, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(EPresenceState.eDO_NOT_DISTURB.swigValue(), Engine("PublishedPresenceState"));
        assertEquals(CPresenceManager.GetPresenceStateName(EPresenceState.eDO_NOT_DISTURB, null), Text(main, R.id.btnPresenceProfile));
        assertEquals(EPresenceState.eDO_NOT_DISTURB, CPresenceManager.Instance().GetLoggedInContact().GetPresenceState());
    }

    @Test
    public void moodEditedOnProfileIsPublishedAndShown() throws Exception
    {
        Activity main = MainScreenWithPresence();
        Tab(main, "Profile");
        main.findViewById(R.id.textProfilePublicMood).performClick();
        CEditTextImeBack edit = main.findViewById(R.id.textProfilePublicMoodEdit);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.setText("At the beach");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("At the beach", Engine("PublishedPublicMessage"));
        assertEquals(View.GONE, edit.getVisibility());
        assertEquals("At the beach", Text(main, R.id.textProfilePublicMood));
    }

    private static void Settle() throws InterruptedException
    {
        for (int i = 0; i < 10; ++i)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(20);
        }
    }

    /** The name colour of the contact row shown last in the main screen's contact list. */
    private static int NameColour(ListView list)
    {
        View row = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        return ((TextView) row.findViewById(R.id.cfragcontactlist_listview_contact_txtDisplayName)).getCurrentTextColor();
    }

    @Test
    public void buddyPresenceReportedShowsOnItsContact() throws Exception
    {
        Activity main = MainScreenWithPresence();
        Tab(main, "Contacts");
        // Add network, from the main screen's add menu.
        ((ViewGroup) main.findViewById(R.id.menu_item_add)).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_item_add_network));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText("+15550102030");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Settle();
        ListView list = main.findViewById(android.R.id.list);
        int nOffline = NameColour(list);
        IContact contact = CDatabaseNetworkContacts.Instance().GetContact(CDatabaseNetworkContacts.Instance().GetContactIdFromBuddyId(new CSFoneBuddyId("tel:+15550102030")));
        assertNotEquals(EPresenceState.eONLINE, contact.GetPresenceState());

        ShadowSFoneEngineJNI.BuddyPresence("+15550102030", EPresenceState.eONLINE);
        Settle();
        assertEquals(EPresenceState.eONLINE, contact.GetPresenceState());
        assertNotEquals(nOffline, NameColour(list));
    }
}
