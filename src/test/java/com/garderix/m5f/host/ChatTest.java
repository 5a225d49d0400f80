package com.garderix.m5f.host;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.ListView;

import com.garderix.m5f.Common.Contacts.CActivityContact;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CChatActivity;
import com.garderix.m5f.Common.Library.Swig.CVListSImRecord;
import com.garderix.m5f.Common.Library.Swig.EImRecordDirection;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.EmoticonsParser;
import com.garderix.m5f.Rcs.CActIncomingSession;
import com.garderix.m5f.Rcs.CSessionManagerSphere;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Chat: starting a chat from the main screen, sending and receiving messages, emoticons. */
@RunWith(FreshAppRunner.class)
public class ChatTest
{
    private static final String PEER = "5551234";

    @After
    public void tearDown()
    {
        SignedIn.Stop();
    }

    /** Signed in, starts a chat with PEER as the contact actions do and returns the chat screen. */
    private static Activity OpenChat() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        CSessionManagerSphere.Instance().StartChatSession(new CActivityContact(PEER, null, null));
        return AppStart.Follow(main);
    }

    private static CChatActivity Chat()
    {
        return CActivityList.Instance().GetChatFromActivityContact(new CActivityContact(PEER, null, null), false);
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
        assertEquals(":-)", EmoticonsParser.GetStringForEmoticon(EmoticonsParser.GetIcons().get(0)));
        assertEquals(0, EmoticonsParser.ConvertCharactersToImages(RuntimeEnvironment.getApplication(), "no codes").getSpans(0, 8, ImageSpan.class).length);
    }
}
