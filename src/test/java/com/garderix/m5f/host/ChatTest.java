package com.garderix.m5f.host;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.ListView;

import com.garderix.m5f.Common.Contacts.CActivityContact;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CDatabaseNetworkContacts;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CChatActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CVListSImRecord;
import com.garderix.m5f.Common.Library.Swig.EImRecordDirection;
import com.garderix.m5f.Common.Library.Swig.EImRecordStatus;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.EmoticonsParser;
import com.garderix.m5f.Rcs.CActIncomingSession;
import com.garderix.m5f.Rcs.CActMainSphereBase;
import com.garderix.m5f.Rcs.CSphereCommons;
import com.garderix.m5f.Rcs.CSessionManagerSphere;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Chat: starting a chat from the main screen, sending and receiving messages, emoticons. */
@RunWith(FreshAppRunner.class)
public class ChatTest
{
    private static final String PEER = "+15551234";

    @After
    public void tearDown()
    {
        SignedIn.Stop();
    }

    /** Signed in, PEER added as a network contact, its chat opened from its details: returns the chat screen. */
    private static Activity OpenChat() throws Exception
    {
        return FavoritesTest.OpenChat(FavoritesTest.MainScreenForChat(), PEER);
    }

    private static CChatActivity Chat()
    {
        CContactId contact = CDatabaseNetworkContacts.Instance().GetContactIdFromBuddyId(new CSFoneBuddyId("tel:" + PEER));
        return CActivityList.Instance().GetChatFromActivityContact(new CActivityContact(null, contact, null), false);
    }

    private static CVListSImRecord Records(CChatActivity chat)
    {
        CVListSImRecord records = new CVListSImRecord();
        chat.GetMessages(records);
        return records;
    }

    private static int Rows(Activity screen)
    {
        return ((ListView) screen.findViewById(android.R.id.list)).getAdapter().getCount();
    }

    private static void Send(Activity screen, String strText)
    {
        ((EditText) screen.findViewById(R.id.txtFragChatComposing)).setText(strText);
        screen.findViewById(R.id.btnFragChatSend).performClick();
    }

    @Test
    public void sendMessageShowsInChat() throws Exception
    {
        Activity screen = OpenChat();
        assertNotNull("chat made", Chat());
        Send(screen, "hello");
        CVListSImRecord records = Records(Chat());
        assertEquals(1, records.GetSize());
        assertEquals("hello", records.GetAt(0).getText().CStr());
        assertEquals(EImRecordDirection.eIM_DIRECTION_OUTGOING, records.GetAt(0).getDirection());
        assertEquals(1, Rows(screen));
        // Made now: the row shows today's time alone, without the date.
        ListView list = screen.findViewById(android.R.id.list);
        String details = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txtDetails)).getText().toString();
        assertTrue(details, details.endsWith(", " + android.text.format.DateFormat.getTimeFormat(screen).format(new java.util.Date())));
        assertEquals("composer cleared", "", ((EditText) screen.findViewById(R.id.txtFragChatComposing)).getText().toString());
    }

    @Test
    public void emptyMessageIsNotSent() throws Exception
    {
        Activity screen = OpenChat();
        Send(screen, "");
        assertFalse("send disabled", screen.findViewById(R.id.btnFragChatSend).isEnabled());
        assertEquals(0, Records(Chat()).GetSize());
        assertEquals(0, Rows(screen));
    }

    /** The remote party's message shows in its open chat; one from someone else opens the incoming session screen. */
    @Test
    public void incomingMessage() throws Exception
    {
        Activity screen = OpenChat();
        ShadowSFoneEngineJNI.ReceiveMessage(PEER, "hi there");
        assertEquals(1, Rows(screen));
        assertEquals(EImRecordDirection.eIM_DIRECTION_INCOMING, Records(Chat()).GetAt(0).getDirection());

        ShadowSFoneEngineJNI.ReceiveMessage("5559876", "new chat");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CActIncomingSession.class.getName(), next.getComponent().getClassName());
        assertEquals(1, Rows(screen));
    }

    /** Text codes become one image each; the longer code wins over the shorter one it starts with. */
    @Test
    public void emoticonCodesBecomeImages()
    {
        Spannable text = EmoticonsParser.ConvertCharactersToImages(RuntimeEnvironment.getApplication(), "hi :-)) and :-) end");
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(2, spans.length);
        assertEquals(3, text.getSpanStart(spans[0]));
        assertEquals(7, text.getSpanEnd(spans[0]));
        assertEquals(12, text.getSpanStart(spans[1]));
        assertEquals(0, EmoticonsParser.ConvertCharactersToImages(RuntimeEnvironment.getApplication(), "no codes").getSpans(0, 8, ImageSpan.class).length);
    }

    /** The app's chat notifications (tag "chat"). */
    private static java.util.List<Notification> ChatNotifications()
    {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        java.util.List<Notification> found = new java.util.ArrayList<>();
        for (android.service.notification.StatusBarNotification n : manager.getActiveNotifications())
            if ("chat".equals(n.getTag()))
                found.add(n.getNotification());
        return found;
    }

    /**
     * A message for a chat that isn't shown raises a notification only with the new-message
     * setting on (none for the chat shown); tapping it opens that chat.
     */
    @Test
    public void newMessageNotificationOpensItsChat() throws Exception
    {
        Activity main = FavoritesTest.MainScreenForChat();
        ShadowSFoneEngineJNI.ReceiveMessage("5559876", "first");
        assertTrue("setting off", ChatNotifications().isEmpty());

        // Menu > Settings: the new chat message box ticked, saved on leaving.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_item_settings));
        Activity settings = AccountsTest.Follow(com.garderix.m5f.Rcs.Settings.CActPrefSettingsSphere.class);
        AccountsTest.ClickPref(settings, R.string.keyCActPrefSettingsNewChatMessage);
        AccountsTest.Back();
        Activity screen = FavoritesTest.OpenChat(main, PEER);
        ShadowSFoneEngineJNI.ReceiveMessage(PEER, "seen");
        assertTrue("chat shown", ChatNotifications().isEmpty());
        ShadowSFoneEngineJNI.ReceiveMessage("5559876", "second");
        assertEquals(1, ChatNotifications().size());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ChatNotifications().get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Activity chat = AppStart.Follow(screen);
        // The other chat's two messages (the open chat holds one).
        assertEquals(2, Rows(chat));
    }

    /** Messages in two chats raise two notifications; tapping the older one still opens its own chat. */
    @Test
    public void olderOfTwoChatNotificationsOpensItsChat() throws Exception
    {
        Activity main = FavoritesTest.MainScreenForChat();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_item_settings));
        Activity settings = AccountsTest.Follow(com.garderix.m5f.Rcs.Settings.CActPrefSettingsSphere.class);
        AccountsTest.ClickPref(settings, R.string.keyCActPrefSettingsNewChatMessage);
        AccountsTest.Back();
        ShadowSFoneEngineJNI.ReceiveMessage("5559876", "first");
        ShadowSFoneEngineJNI.ReceiveMessage("5551111", "other");
        assertEquals(2, ChatNotifications().size());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (Notification n : ChatNotifications())
            if (n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().endsWith("first"))
                n.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Activity chat = AppStart.Follow(main);
        assertEquals(1, Rows(chat));
        assertTrue(Find(chat.getWindow().getDecorView(), "first") != null);
    }

    /** The view under 'v' showing 'text', or null. */
    private static android.view.View Find(android.view.View v, String text)
    {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
            return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); ++i)
            {
                android.view.View found = Find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The active list shows the ongoing chat by its contact; tapping it opens the chat. */
    @Test
    public void activeListShowsOngoingChat() throws Exception
    {
        Activity screen = OpenChat();
        Send(screen, "hello");
        // The action bar's Active tab.
        android.view.View tab = Find(screen.getWindow().getDecorView(), screen.getString(R.string.ActionBarActive));
        while (!tab.isClickable())
            tab = (android.view.View) tab.getParent();
        tab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = screen.findViewById(android.R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals(PEER, ((TextView) row.findViewById(R.id.cfragcontactlist_listview_contact_txtDisplayName)).getText().toString().trim());
        list.performItemClick(row, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Rows(AppStart.Follow(screen)));
    }

    /** Signed in with two network contacts that can chat, a group chat "Team" started with both from the main menu: returns its screen. */
    private static Activity StartGroupChat() throws Exception
    {
        // Two network contacts that can chat (the provisioned setting that gives every contact chat).
        SignedIn.Provision("SETTINGS", "IMForceCapabilityOn", "true");
        Activity main = SignedIn.MainScreen();
        for (String strNumber : new String[] { "5550001", "5550002" })
            SignedIn.AddNetworkContact(main, strNumber);
        return StartGroupChat(main, 2);
    }

    /** From the main menu, a group chat "Team" started with all 'nContacts' contacts offered: returns its screen. */
    private static Activity StartGroupChat(Activity main, int nContacts) throws Exception
    {
        shadowOf(main).clickMenuItem(R.id.menu_item_start_group_chat);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog picker = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ListView candidates = picker.findViewById(android.R.id.list);
        assertEquals(nContacts, candidates.getAdapter().getCount());
        for (int i = 0; i < nContacts; ++i)
            candidates.performItemClick(candidates.getAdapter().getView(i, null, candidates), i, candidates.getAdapter().getItemId(i));
        assertTrue("subject shown", picker.findViewById(R.id.CActStartGroupChatList_editSubject).isShown());
        ((EditText) picker.findViewById(R.id.CActStartGroupChatList_editSubject)).setText("Team");
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        return AppStart.Follow(main);
    }

    /** A group chat started from the main menu with two contacts picked: the engine's group chat shows, and a message sent shows in it. */
    @Test
    public void groupChatWithTwoParticipants() throws Exception
    {
        Activity screen = StartGroupChat();
        CChatActivity group = CActivityList.Instance().GetChatFromOpaque(1);
        assertTrue(group.IsGroupChat());
        Send(screen, "hi all");
        assertEquals(1, Rows(screen));
        assertEquals("hi all", Records(group).GetAt(0).getText().CStr());
    }

    /** The group chat's info lists both participants, as the engine reports them. */
    @Test
    public void groupChatInfoListsParticipants() throws Exception
    {
        Activity screen = StartGroupChat();
        ListView participants = FavoritesTest.Qab(screen, com.garderix.m5f.Common.Contacts.EContactActivities.eACTIVITY_GROUP_INFO);
        assertEquals(2, participants.getAdapter().getCount());
    }

    /**
     * A group chat started with three named contacts lists them by name in its info; a message
     * from one of them is theirs and adds no participant.
     */
    @Test
    public void groupChatInfoNamesParticipantsAndSenderIsOneOfThem() throws Exception
    {
        SignedIn.Provision("ACCOUNT", "StaticPcc", "true");
        SignedIn.Provision("SETTINGS", "IMForceCapabilityOn", "true");
        Activity main = PresenceTest.MainScreenWithPresence();
        PresenceTest.Tab(main, "Contacts");
        ContactsTest.AddStaticPccContact(main, "Ann", "Lee", "5550001", "");
        ContactsTest.AddStaticPccContact(main, "Bob", "Kay", "5550002", "");
        ContactsTest.AddStaticPccContact(main, "Cy", "Ng", "5550003", "");
        Activity screen = StartGroupChat(main, 3);
        ListView participants = FavoritesTest.Qab(screen, com.garderix.m5f.Common.Contacts.EContactActivities.eACTIVITY_GROUP_INFO);
        CChatActivity group = CActivityList.Instance().GetChatFromOpaque(1);
        ShadowSFoneEngineJNI.ReceiveGroupMessage(group.GetGroupContributionId().CStr(), "Team", "5550002", "hi all");

        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < participants.getAdapter().getCount(); ++i)
            names.add(((TextView) participants.getAdapter().getView(i, null, participants).findViewById(R.id.cfragcontactlist_listview_contact_txtDisplayName)).getText().toString());
        assertEquals(java.util.List.of("ANN\u00a0LEE", "BOB\u00a0KAY", "CY\u00a0NG"), names);
    }

    /** A participant's message shows in the group chat of its contribution id; one for another group chat opens an incoming group session. */
    @Test
    public void participantMessageShowsInItsGroupChat() throws Exception
    {
        Activity screen = StartGroupChat();
        CChatActivity group = CActivityList.Instance().GetChatFromOpaque(1);
        ShadowSFoneEngineJNI.ReceiveGroupMessage(group.GetGroupContributionId().CStr(), "Team", "5550002", "hi all");
        assertEquals(1, Rows(screen));
        assertEquals("5550002", Records(group).GetAt(0).getPeer().CStr());
        assertEquals(EImRecordDirection.eIM_DIRECTION_INCOMING, Records(group).GetAt(0).getDirection());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShadowSFoneEngineJNI.ReceiveGroupMessage("other-group", "Climbers", "5550003", "rope?");
        assertEquals(CActIncomingSession.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(CActivityList.Instance().GetChatFromOpaque(2).IsGroupChat());
        assertEquals(1, Rows(screen));
    }

    /**
     * Chat info > Add participant lists only the contact not yet in the group chat (its members
     * are kept by their addresses, the contacts by their numbers); the one picked joins the chat.
     */
    @Test
    public void addParticipantOffersContactNotInChat() throws Exception
    {
        SignedIn.Provision("SETTINGS", "IMForceCapabilityOn", "true");
        Activity main = SignedIn.MainScreen();
        for (String strNumber : new String[] { "5550001", "5550002" })
            SignedIn.AddNetworkContact(main, strNumber);
        Activity screen = StartGroupChat(main, 2);
        SignedIn.AddNetworkContact(main, "5550003");
        ListView participants = FavoritesTest.Qab(screen, com.garderix.m5f.Common.Contacts.EContactActivities.eACTIVITY_GROUP_INFO);
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menu_item_add_participant));
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog picker = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ListView candidates = picker.findViewById(android.R.id.list);
        assertFalse("no subject", picker.findViewById(R.id.CActStartGroupChatList_editSubject).isShown());
        assertEquals(1, candidates.getAdapter().getCount());
        candidates.performItemClick(candidates.getAdapter().getView(0, null, candidates), 0, candidates.getAdapter().getItemId(0));
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<String> peers = new java.util.ArrayList<>();
        for (int i = 0; i < participants.getAdapter().getCount(); ++i)
            peers.add(((com.garderix.m5f.Common.Library.Swig.SConfMember) participants.getAdapter().getItem(i)).getPeer().CStr());
        assertEquals(java.util.List.of("tel:5550001", "tel:5550002", "tel:5550003"), peers);
    }

    private static int StatusIcon(Activity screen)
    {
        ListView list = screen.findViewById(android.R.id.list);
        android.widget.ImageView icon = list.getAdapter().getView(0, null, list).findViewById(R.id.imgStatusIcon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** The peer's delivery, then read, report moves the sent message on; its row shows each. */
    @Test
    public void deliveryAndReadReportsShowOnSentMessage() throws Exception
    {
        Activity screen = OpenChat();
        Send(screen, "hello");
        ShadowSFoneEngineJNI.PeerReport(PEER, EImRecordStatus.eIM_STATUS_DELIVERED);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.mail_normal_gray, StatusIcon(screen));
        ShadowSFoneEngineJNI.PeerReport(PEER, EImRecordStatus.eIM_STATUS_READ);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.mail_read_gray, StatusIcon(screen));
        assertEquals(EImRecordStatus.eIM_STATUS_READ, Records(Chat()).GetAt(0).getStatus());
    }
}
