package com.garderix.m5f.host;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Rcs.CActIncomingSession;
import com.garderix.m5f.Rcs.CSessionManagerSphere;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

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

    private static int s_nIncomingId;

    /** The remote party sends a file: the incoming screen offers it with its name, type and size. */
    private static AlertDialog IncomingFile(Activity main) throws Exception
    {
        s_nIncomingId = ShadowSFoneEngineJNI.ReceiveFile(PEER, "recipe.txt", "recipe.txt", "text/plain", "flour, eggs".getBytes());
        Activity incoming = AppStart.Follow(main);
        assertTrue(incoming instanceof CActIncomingSession);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("recipe.txt", ((TextView) dialog.findViewById(R.id.cactnewsessiondialog_file_name_txt)).getText().toString());
        assertEquals("text/plain", ((TextView) dialog.findViewById(R.id.cactnewsessiondialog_file_type_txt)).getText().toString());
        return dialog;
    }

    private static File Received()
    {
        CString folder = new CString("");
        CSFoneClientManager.Instance().GetFileTransferPath(folder);
        return new File(folder.CStr(), "recipe.txt");
    }

    /** Accepted, the file comes into the peer's chat, shown: first its progress, then the file, kept in the transfer folder. */
    @Test
    public void incomingFileAcceptedShowsInChat() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        IncomingFile(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity chat = AwaitStart();
        ListView list = chat.findViewById(android.R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getView(0, null, list) instanceof CFileTransferBar);
        assertEquals(EImRecordDirection.eIM_DIRECTION_INCOMING, LastRecord().getDirection());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * ShadowSFoneEngineJNI.TRANSFER_STEP_MS));
        assertEquals(EImRecordStatus.eIM_STATUS_DELIVERED, LastRecord().getStatus());
        TextView text = list.getAdapter().getView(0, null, list).findViewById(R.id.txtMessage);
        assertEquals("recipe.txt", text.getText().toString());
        assertEquals("flour, eggs", Files.readString(Received().toPath()));
    }

    /** Declined, nothing of the file is kept: no transfer, no record in the chat, no file. */
    @Test
    public void incomingFileDeclinedKeepsNothing() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        IncomingFile(main).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * ShadowSFoneEngineJNI.TRANSFER_STEP_MS));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(CActivityList.Instance().GetFileTransferFromOpaque(s_nIncomingId));
        CVListSImRecord records = new CVListSImRecord();
        CActivityList.Instance().GetChatFromActivityContact(new CActivityContact(PEER, null, null), false).GetMessages(records);
        assertEquals(0, records.GetSize());
        assertFalse(Received().exists());
    }
}
