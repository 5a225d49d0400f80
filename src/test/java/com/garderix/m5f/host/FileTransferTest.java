package com.garderix.m5f.host;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garderix.m5f.Common.CFileTransferBar;
import com.garderix.m5f.Common.Contacts.CActivityContact;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CVListSImRecord;
import com.garderix.m5f.Common.Library.Swig.EImRecordDirection;
import com.garderix.m5f.Common.Library.Swig.EImRecordStatus;
import com.garderix.m5f.Common.Library.Swig.EImRecordType;
import com.garderix.m5f.Common.Library.Swig.SImRecord;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Rcs.CSessionManagerSphere;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** File transfer of a chat: a file picked for a contact, previewed, sent, shown in the chat with its progress. */
@RunWith(FreshAppRunner.class)
public class FileTransferTest
{
    private static final String PEER = "5551234";

    @After
    public void tearDown()
    {
        SignedIn.Stop();
    }

    /**
     * Runs the main looper until the app starts an activity (the images processing task runs on a
     * thread of its own) and shows that activity, leaving the engine's later steps pending.
     */
    @SuppressWarnings("unchecked")
    private static Activity AwaitStart() throws Exception
    {
        for (int i = 0; i < 100 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; ++i)
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    private static SImRecord LastRecord()
    {
        CVListSImRecord records = new CVListSImRecord();
        CActivityList.Instance().GetChatFromActivityContact(new CActivityContact(PEER, null, null), false).GetMessages(records);
        return records.GetAt((int) records.GetSize() - 1);
    }

    /** A text file picked for the chat's contact: preview, Share, a progress row in the chat, then the delivered file. */
    @Test
    public void fileSentFromChatShowsProgressThenFile() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        CActivityContact contact = new CActivityContact(PEER, null, null);
        CSessionManagerSphere.Instance().StartChatSession(contact);
        Activity chat = AppStart.Follow(main);

        File file = File.createTempFile("note", ".txt");
        Files.writeString(file.toPath(), "some text");
        // What the contact details do with the file picker's result.
        CSessionManagerSphere.Instance().StartNewFileTransferInitializationSession(contact.GetContactId(), Uri.fromFile(file), false);
        Activity screen = AppStart.Follow(chat);
        assertEquals(file.getName(), ((TextView) screen.findViewById(R.id.cfragfiletransferpreview_txtBox)).getText().toString());
        screen.findViewById(R.id.cfragfiletransferpreview_btnShare).performClick();
        screen = AwaitStart();

        // Back on the chat: the file record, not yet sent, shows as a transfer bar.
        SImRecord record = LastRecord();
        assertEquals(EImRecordType.eIM_TYPE_FILE, record.getType());
        assertEquals(EImRecordDirection.eIM_DIRECTION_OUTGOING, record.getDirection());
        assertEquals(EImRecordStatus.eIM_STATUS_NOT_SENT, record.getStatus());
        ListView list = screen.findViewById(android.R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        CFileTransferBar bar = (CFileTransferBar) list.getAdapter().getView(0, null, list);
        assertEquals(0, ((ProgressBar) bar.findViewById(R.id.progressBar)).getProgress());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ShadowSFoneEngineJNI.TRANSFER_STEP_MS));
        assertEquals(50, ((ProgressBar) bar.findViewById(R.id.progressBar)).getProgress());
        assertTrue(((TextView) bar.findViewById(R.id.txtStatus)).getText().toString().contains(screen.getString(R.string.SphereActionDetailsTransferSending) + " 50%"));

        // Delivered: the row is a bubble with the file, whose copy the engine sent holds the file's text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ShadowSFoneEngineJNI.TRANSFER_STEP_MS));
        record = LastRecord();
        assertEquals(EImRecordStatus.eIM_STATUS_DELIVERED, record.getStatus());
        assertEquals("some text", Files.readString(new File(record.getPath().CStr()).toPath()));
        TextView text = list.getAdapter().getView(0, null, list).findViewById(R.id.txtMessage);
        assertEquals(file.getName(), text.getText().toString());
    }
}
