package com.garderix.m5f.host;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garderix.m5f.Common.CContactDetailsActionsAdapter.CItemActionDisplayInfo;
import com.garderix.m5f.Common.CFileTransferBar;
import com.garderix.m5f.Common.Contacts.CActivityContact;
import com.garderix.m5f.Common.Contacts.CDatabaseNetworkContacts;
import com.garderix.m5f.Common.Contacts.EContactActivities;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CVListSImRecord;
import com.garderix.m5f.Common.Library.Swig.EImRecordDirection;
import com.garderix.m5f.Common.Library.Swig.EImRecordStatus;
import com.garderix.m5f.Common.Library.Swig.EImRecordType;
import com.garderix.m5f.Common.Library.Swig.SImRecord;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.EPresenceState;
import com.garderix.m5f.Common.Library.Swig.EServiceCapability;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Rcs.CActIncomingSession;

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
    private static final String NETWORK_PEER = "+15551234";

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
        return LastRecord(new CActivityContact(PEER, null, null));
    }

    private static SImRecord LastRecord(CActivityContact contact)
    {
        CVListSImRecord records = new CVListSImRecord();
        CActivityList.Instance().GetChatFromActivityContact(contact, false).GetMessages(records);
        return records.GetAt((int) records.GetSize() - 1);
    }

    /** The engine reports the buddy of 'strNumber' (a network contact) online and able to take files, as its presence tells it. */
    private static void OnlineWithFileTransfer(String strNumber)
    {
        ShadowSFoneEngineJNI.BuddyPresence(strNumber, EPresenceState.eONLINE);
        ShadowSFoneEngineJNI.BuddyCapabilities(strNumber, EServiceCapability.eCAPABILITY_FILE_TRANSFER.swigValue());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A text file picked for a contact from its details' file share row: preview, Share, a progress row in the chat, then the delivered file. */
    @Test
    public void fileSentFromDetailsShowsProgressThenFile() throws Exception
    {
        // An account provisioned for file transfer; the contact, added and its details shown, comes online able to take files.
        SignedIn.Provision("ACCOUNT", "FileTransferSupported", "true");
        Activity main = FavoritesTest.Details(NETWORK_PEER);
        OnlineWithFileTransfer(NETWORK_PEER);
        // A file manager is installed: it answers the app's file picker intent.
        ComponentName picker = new ComponentName("org.example.files", "org.example.files.Pick");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(picker);
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("*/*");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(picker, filter);

        FavoritesTest.Action(FavoritesTest.Qab(main, EContactActivities.eACTIVITY_FILE_SHARE), CItemActionDisplayInfo.EActivityId.eID_FILE_SELECT);
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = File.createTempFile("note", ".txt");
        Files.writeString(file.toPath(), "some text");
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Activity screen = AppStart.Follow(main);
        assertEquals(file.getName(), ((TextView) screen.findViewById(R.id.cfragfiletransferpreview_txtBox)).getText().toString());
        screen.findViewById(R.id.cfragfiletransferpreview_btnShare).performClick();
        screen = AwaitStart();

        // Back on the chat: the file record, not yet sent, shows as a transfer bar.
        CActivityContact contact = new CActivityContact(null, CDatabaseNetworkContacts.Instance().GetContactIdFromBuddyId(new CSFoneBuddyId("tel:" + NETWORK_PEER)), null);
        SImRecord record = LastRecord(contact);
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
        record = LastRecord(contact);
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
