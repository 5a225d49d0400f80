package com.garderix.m5f.host;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.TextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.support.v4.app.ListFragment;

import com.garderix.m5f.Common.CContactDetailsActionsAdapter.CItemActionDisplayInfo;
import com.garderix.m5f.Common.Contacts.EContactActivities;
import com.garderix.m5f.Common.CActFavorites;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CFavoritesManager;
import com.garderix.m5f.Common.Contacts.CActivityContact;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CDatabaseNetworkContacts;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Rcs.CFragContactDetailsSphere;
import com.garderix.m5f.Rcs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** A contact's details (opened from the main screen's contact list) with their call and chat actions; favorites. */
@RunWith(FreshAppRunner.class)
public class FavoritesTest
{
    private static final String NUMBER = "+15550102030";

    @After
    public void tearDown()
    {
        SignedIn.Stop();
    }

    /** Signed in (provisioned for presence and chat); a network contact of 'strNumber' added from the main screen's add menu, its row tapped: returns the main screen showing its details. */
    static Activity Details(String strNumber) throws Exception
    {
        return Details(MainScreenForChat(), strNumber);
    }

    /** Signs in with an account provisioned for presence and chat (SIP IM on the account, chat offered to every contact); returns the main screen. */
    static Activity MainScreenForChat() throws Exception
    {
        SignedIn.Provision("ACCOUNT", "SipIMSupported", "true");
        SignedIn.Provision("SETTINGS", "IMForceCapabilityOn", "true");
        return PresenceTest.MainScreenWithPresence();
    }

    private static Activity Details(Activity main, String strNumber) throws Exception
    {
        SignedIn.NetworkContacts(main);
        SignedIn.AddNetworkContact(main, strNumber);
        ListView list = main.findViewById(android.R.id.list);
        int n = list.getAdapter().getCount() - 1;
        list.performItemClick(list.getAdapter().getView(n, null, list), n, list.getAdapter().getItemId(n));
        SignedIn.Settle();
        return main;
    }

    /** On the main screen: the chat with a network contact of 'strNumber' (added), opened from its details' chat row. */
    static Activity OpenChat(Activity main, String strNumber) throws Exception
    {
        Details(main, strNumber);
        Action(Qab(main, EContactActivities.eACTIVITY_CHAT), CItemActionDisplayInfo.EActivityId.eID_START_CHAT);
        return AppStart.Follow(main);
    }

    private static CContactId ContactId()
    {
        return CDatabaseNetworkContacts.Instance().GetContactIdFromBuddyId(new CSFoneBuddyId("tel:" + NUMBER));
    }

    /** Taps the quick access bar button of the given activity; returns the details' rows. */
    static ListView Qab(Activity main, EContactActivities eActivity)
    {
        for (int id : new int[] { R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4, R.id.imageButton5, R.id.imageButton6 })
        {
            View b = main.findViewById(id);
            if (b.getTag() == eActivity && b.getVisibility() == View.VISIBLE)
            {
                b.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return ((ListFragment) MainScreenTest.Shown(main)).getListView();
            }
        }
        fail("no " + eActivity);
        return null;
    }

    /** Taps the action row of the given id; returns its row. */
    static CItemActionDisplayInfo Action(ListView details, CItemActionDisplayInfo.EActivityId eId)
    {
        for (int i = 0; i < details.getAdapter().getCount(); ++i)
            if (details.getAdapter().getItem(i) instanceof CItemActionDisplayInfo item && item.m_eActivityId == eId)
            {
                details.performItemClick(details.getAdapter().getView(i, null, details), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return item;
            }
        fail("no " + eId);
        return null;
    }

    @Test
    public void detailsActionsCallAndChatTheContact() throws Exception
    {
        Activity main = Details(NUMBER);
        assertTrue(MainScreenTest.Shown(main) instanceof CFragContactDetailsSphere);

        // Chat: its row opens the chat with that contact.
        Action(Qab(main, EContactActivities.eACTIVITY_CHAT), CItemActionDisplayInfo.EActivityId.eID_START_CHAT);
        Activity chat = AppStart.Follow(main);
        assertNotNull(chat.findViewById(R.id.txtFragChatComposing));
        assertNotNull(CActivityList.Instance().GetChatFromActivityContact(new CActivityContact(null, ContactId(), null), false));

        // Voice call: one row per number; its tap places the call to that number, the in-call screen shows.
        CItemActionDisplayInfo row = Action(Qab(main, EContactActivities.eACTIVITY_VOICE_CALL), CItemActionDisplayInfo.EActivityId.eID_VOICE_CALL);
        assertEquals(NUMBER, row.m_strItemSubDetails);
        assertEquals(1, CActivityList.Instance().GetCallCount());
        assertEquals(NUMBER, CActivityList.Instance().GetCall(0).GetContactInfo().GetDestinationNumber().CStr());
        Activity inCall = AppStart.Follow(chat);
        inCall.findViewById(R.id.Button_EndCall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, CActivityList.Instance().GetCallCount());
    }

    private static String Favorite(Activity favorites, int id, int nText)
    {
        return ((TextView) favorites.findViewById(id).findViewById(nText)).getText().toString();
    }

    /** The favorites screen, from the intent the app builds for it, after a tap on an empty button returned 'contact' from the contact picker. */
    private static Activity PickFavorite(int nButton, Uri contact)
    {
        Activity favorites = Robolectric.buildActivity(CActFavorites.class, CDefinesList.Instance().GetIntentFavorites()).setup().get();
        assertEquals(favorites.getString(R.string.GeneralUndefined), Favorite(favorites, nButton, R.id.TextView_Name));
        favorites.findViewById(nButton).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(favorites).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(favorites).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contact));
        shadowOf(Looper.getMainLooper()).idle();
        return favorites;
    }

    /** Native graphics: as on a device, a contact without a photo decodes to no bitmap (the legacy shadow throws). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void contactAddedToFavoritesShowsIsDialedFromDialPadAndRemoved() throws Exception
    {
        Uri bob = NativeContacts.Install().Add("Bob", "5550101", Phone.TYPE_MOBILE);
        Activity main = SignedIn.MainScreen();
        Activity favorites = PickFavorite(R.id.Button_Favorite_2, bob);
        assertEquals("Bob", Favorite(favorites, R.id.Button_Favorite_2, R.id.TextView_Name));
        assertEquals("Mobile", Favorite(favorites, R.id.Button_Favorite_2, R.id.TextView_Type));

        // A long press on 2 in the dial pad calls the favorite.
        main.findViewById(R.id.Button_Dial_2).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, CActivityList.Instance().GetCallCount());
        assertEquals("5550101", CActivityList.Instance().GetCall(0).GetContactInfo().GetDestinationNumber().CStr());

        // Long press on the favorite: Remove.
        favorites.findViewById(R.id.Button_Favorite_2).performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(favorites.getString(R.string.FavoritesRemove), menu.getListView().getAdapter().getItem(2));
        menu.getListView().performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(favorites.getString(R.string.GeneralUndefined), Favorite(favorites, R.id.Button_Favorite_2, R.id.TextView_Name));
        assertFalse(CFavoritesManager.Instance().GetFavorite("2").IsValid());
    }

    /** Edit contact from a favorite's long press: the screen turned while the contact editor is open takes the editor's return, and the favorite stays. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void favoriteContactEditedWhileScreenTurnsStaysFavorite() throws Exception
    {
        Uri bob = NativeContacts.Install().Add("Bob", "5550101", Phone.TYPE_MOBILE);
        SignedIn.MainScreen();
        PickFavorite(R.id.Button_Favorite_3, bob);
        ActivityController<CActFavorites> screen = Robolectric.buildActivity(CActFavorites.class, CDefinesList.Instance().GetIntentFavorites()).setup();
        screen.get().findViewById(R.id.Button_Favorite_3).performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.get().getString(R.string.ContactsEditContact), menu.getListView().getAdapter().getItem(1));
        menu.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult edit = shadowOf(screen.get()).getNextStartedActivityForResult();
        Activity favorites = screen.recreate().get();
        shadowOf(favorites).receiveResult(edit.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bob", Favorite(favorites, R.id.Button_Favorite_3, R.id.TextView_Name));
        assertTrue(CFavoritesManager.Instance().GetFavorite("3").IsValid());
    }

    /** Invite by SMS, from the main screen's add menu: only contacts with a mobile number are offered; the SMS screen gets the checked one's number and the invitation. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inviteBySmsOffersMobileContactsAndAddressesTheChecked() throws Exception
    {
        NativeContacts contacts = NativeContacts.Install();
        contacts.Add("Carol", "5550202", Phone.TYPE_MOBILE);
        contacts.Add("Dave", "5550303", Phone.TYPE_HOME);
        Activity main = SignedIn.MainScreen();
        PresenceTest.Tab(main, "Contacts");
        SignedIn.AddMenu(main, R.id.menu_item_invite_by_sms);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView rows = picker.findViewById(android.R.id.list);
        assertEquals(1, rows.getAdapter().getCount());
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:5550202; ", Uri.decode(sms.getDataString()));
        assertTrue(sms.getStringExtra("sms_body").contains(main.getString(R.string.appApplicationURL)));
    }
}
