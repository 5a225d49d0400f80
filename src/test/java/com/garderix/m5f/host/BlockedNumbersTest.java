/*
 * Drives the blocked-numbers settings pages through the UI and checks two sides: the titles the
 * list shows and the engine's local black list. Block signs in, opens the list, adds a number on
 * its add page and returns the list screen that follows, so Listed and Blocked can be compared.
 * The tests then feed incoming calls through ShadowSFoneEngineJNI and idle the main looper before
 * counting the calls the app took on. tearDown stops the signed-in session after each test.
 */
package com.garderix.m5f.host;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.widget.EditText;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.ISFoneLocalBlackList.EActivityBitmask;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Rcs.Settings.CActPrefBlockedNumberSphere;
import com.garderix.m5f.Rcs.Settings.CActPrefBlockedNumbersSphere;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** Blocked numbers: added from the settings list, kept by the engine, which refuses their calls; edited and removed. */
@RunWith(FreshAppRunner.class)
public class BlockedNumbersTest
{
    @After
    public void tearDown()
    {
        // JUnit runs this after every test, failed ones included, so a session started through
        // SignedIn does not carry into the next test.
        SignedIn.Stop();
    }

    /** Signed in, the blocked numbers list opened from the settings, a number added through its add page; returns the list. */
    private static PreferenceActivity Block(String strNumber) throws Exception
    {
        SignedIn.MainScreen();
        Activity list = AccountsTest.Open(CDefinesList.Instance().GetIntentPrefBlockedNumbers());
        list.findViewById(R.id.menu_item_add).performClick();
        Activity add = AccountsTest.Follow(CActPrefBlockedNumberSphere.class);
        ((EditText) add.findViewById(R.id.EditTextPhoneNumber)).setText(strNumber);
        add.findViewById(R.id.btnDone).performClick();
        // After Done the list screen is expected to come back, now holding the new number as a
        // row.
        return AccountsTest.Follow(CActPrefBlockedNumbersSphere.class);
    }

    @SuppressWarnings("deprecation")
    private static String Listed(PreferenceActivity list)
    {
        StringBuilder sb = new StringBuilder();
        PreferenceScreen screen = list.getPreferenceScreen();
        for (int i = 0; i < screen.getPreferenceCount(); ++i)
            sb.append(screen.getPreference(i).getTitle()).append('|');
        return sb.toString();
    }

    private static long Blocked(String strNumber)
    {
        // The engine's mask of blocked activities for the number, where 0 means nothing is
        // blocked, as the removal test expects.
        return CSFoneClientManager.Instance().GetLocalBlackList().GetBlockedActivities(new CString(strNumber));
    }

    @Test
    public void blockedNumberIsListedAndItsCallsAreRefused() throws Exception
    {
        PreferenceActivity list = Block("+1 555 0100");
        assertEquals("+1 555 0100|", Listed(list));
        // A newly added number blocks calls, chat and file transfer together, their bits OR-ed
        // into one mask.
        assertEquals(EActivityBitmask.eAB_CALL.swigValue() | EActivityBitmask.eAB_CHAT.swigValue() | EActivityBitmask.eAB_FILE_TRANSFER.swigValue(),
                     Blocked("+1 555 0100"));

        // The number was entered as "+1 555 0100" but the call comes from "15550100", so the
        // engine is expected to match it without the spaces and plus sign; a 0 return and no
        // listed call show it was refused.
        assertEquals(0, ShadowSFoneEngineJNI.IncomingCall("15550100", "Mallory"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, CActivityList.Instance().GetCallCount());
        // A number one digit different gets through, so refusal is per number.
        ShadowSFoneEngineJNI.IncomingCall("5550101", "Bob");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, CActivityList.Instance().GetCallCount());
    }

    @SuppressWarnings("deprecation")
    @Test
    public void editedNumberLetsCallsThroughAndRemovedNumberLeavesTheList() throws Exception
    {
        PreferenceActivity list = Block("5550100");
        // A tap on the number opens its page in edit mode: calls unblocked, chat and transfers stay blocked.
        list.getPreferenceScreen().getPreference(0).getOnPreferenceClickListener().onPreferenceClick(list.getPreferenceScreen().getPreference(0));
        PreferenceActivity edit = AccountsTest.Follow(CActPrefBlockedNumberSphere.class);
        ((CheckBoxPreference) edit.findPreference("keyBlockCalls5550100")).setChecked(false);
        edit.findViewById(R.id.btnDone).performClick();
        list = AccountsTest.Follow(CActPrefBlockedNumbersSphere.class);
        // With the calls bit cleared, only chat and file transfer stay in the mask.
        assertEquals(EActivityBitmask.eAB_CHAT.swigValue() | EActivityBitmask.eAB_FILE_TRANSFER.swigValue(), Blocked("5550100"));
        assertNotEquals(0, ShadowSFoneEngineJNI.IncomingCall("5550100", "Bob"));

        // A long press asks before removing it.
        list.getListView().getOnItemLongClickListener().onItemLongClick(list.getListView(), null, 0, 0);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the removal reach the list before its rows and the engine are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", Listed(list));
        assertEquals(0, Blocked("5550100"));
    }
}
