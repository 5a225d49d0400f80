package com.garderix.m5f.host;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garderix.m5f.Common.CContactInfoAdapter;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.Cdg.CSFoneCdgGuiManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddy;
import com.garderix.m5f.Common.Contacts.CDatabaseNetworkContacts;
import com.garderix.m5f.Common.Contacts.CPresenceManager;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.ESFoneCdgUserState;
import com.garderix.m5f.Common.Library.Swig.EPresenceState;
import com.garderix.m5f.Rcs.CEditTextImeBack;
import com.garderix.m5f.Rcs.R;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;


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

    /** Touches the screen at the middle of 'v', as a finger does: the tap goes to whatever is drawn there. */
    static void Touch(Activity act, View v)
    {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View decor = act.getWindow().getDecorView();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in with an account provisioned for presence and returns the main screen. */
    static Activity MainScreenWithPresence() throws Exception
    {
        SignedIn.Provision("SETTINGS", "Presence", "1");
        SignedIn.Provision("ACCOUNT", "Presence", "true");
        return SignedIn.MainScreen();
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
        // The own photo and name stay beside the information rows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageProfile).getVisibility());
        assertTrue(SignedIn.USERNAME.equalsIgnoreCase(Text(main, R.id.textProfileDisplayName)));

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
        // No mood yet: the empty line still takes the tap that opens its editor.
        Touch(main, main.findViewById(R.id.textProfilePublicMood));
        CEditTextImeBack edit = main.findViewById(R.id.textProfilePublicMoodEdit);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.setText("At the beach");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("At the beach", Engine("PublishedPublicMessage"));
        assertEquals(View.GONE, edit.getVisibility());
        assertEquals("At the beach", Text(main, R.id.textProfilePublicMood));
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
        SignedIn.NetworkContacts(main);
        SignedIn.AddNetworkContact(main, "+15550102030");
        ListView list = main.findViewById(android.R.id.list);
        int nOffline = NameColour(list);
        IContact contact = CDatabaseNetworkContacts.Instance().GetContact(CDatabaseNetworkContacts.Instance().GetContactIdFromBuddyId(new CSFoneBuddyId("tel:+15550102030")));
        assertNotEquals(EPresenceState.eONLINE, contact.GetPresenceState());

        ShadowSFoneEngineJNI.BuddyPresence("+15550102030", EPresenceState.eONLINE);
        SignedIn.Settle();
        assertEquals(EPresenceState.eONLINE, contact.GetPresenceState());
        assertNotEquals(nOffline, NameColour(list));
    }

    /** Signed in with an account whose own PCC can be edited with view types (provisioned, with the company view type or not). */
    private static Activity MainScreenWithViewTypes(boolean bCompany) throws Exception
    {
        SignedIn.Provision("ACCOUNT", "PccViewType", "true");
        SignedIn.Provision("ACCOUNT", "CompanyViewTypeExist", String.valueOf(bCompany));
        SignedIn.Provision("SETTINGS", "CanEditPresenceOwnPcc", "true");
        return MainScreenWithPresence();
    }

    /** The profile in edit state; returns the visibility text of the home phone row. */
    private static TextView VisibilityOfHomePhone(Activity main)
    {
        Tab(main, "Profile");
        main.invalidateOptionsMenu();
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_item_edit_profile));
        shadowOf(Looper.getMainLooper()).idle();
        View row = main.getWindow().getDecorView().findViewWithTag(CContactInfoAdapter.EItem.ePHONE_HOME);
        while (row.findViewById(R.id.contactinformation_listentry_txtViewType) == null)
            row = (View) row.getParent();
        return row.findViewById(R.id.contactinformation_listentry_txtViewType);
    }

    /** Opens the visibility editor from the row's label and taps the rows at the given positions; returns the editor. */
    private static AlertDialog EditVisibility(TextView visibility, int... anRows)
    {
        ((View) visibility.getParent()).findViewById(R.id.contactinformation_listentry_txtType).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView rows = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        for (int nRow : anRows)
            rows.performItemClick(rows.getAdapter().getView(nRow, null, rows), nRow, nRow);
        return dialog;
    }

    private static int HomePhoneViewType(long buddy)
    {
        return new CSFoneBuddy(buddy, false).GetAttributeViewType(CSFoneBuddy.EAttributeType.eATTRIBUTE_PHONE_HOME);
    }

    @Test
    public void visibilityChosenOnProfileIsShownAndSentToEngine() throws Exception
    {
        Activity main = MainScreenWithViewTypes(false);
        TextView visibility = VisibilityOfHomePhone(main);
        assertEquals(View.GONE, visibility.getVisibility());

        // Rows: Personal, Business, Public. Business then Public: the text lists them in that order.
        EditVisibility(visibility, 1, 2).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(View.VISIBLE, visibility.getVisibility());
        assertEquals("Visible to Business, Public", visibility.getText().toString());

        // Done: the user's own buddy, with the visibility chosen, is handed to the engine.
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_item_done_profile));
        shadowOf(Looper.getMainLooper()).idle();
        int nMask = CSFoneBuddy.EViewType.eVIEW_TYPE_BUSINESS.swigValue() | CSFoneBuddy.EViewType.eVIEW_TYPE_PUBLIC.swigValue();
        assertEquals(nMask, HomePhoneViewType((Long) Engine("ActiveBuddy")));
        assertEquals(nMask, CPresenceManager.Instance().GetLoggedInContact().GetAttributeViewType(IContact.EAttributeType.ePHONE_HOME));
    }

    @Test
    public void visibilityNeverEmptyCompanyListedWhenAccountHasItAndCancelRestores() throws Exception
    {
        Activity main = MainScreenWithViewTypes(true);
        TextView visibility = VisibilityOfHomePhone(main);
        // Rows: Personal, Company, Business, Public; the text follows that order.
        EditVisibility(visibility, 3, 1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Visible to Company, Public", visibility.getText().toString());

        // Unchecking both leaves Personal on; Cancel restores the visibility as it was when the editor opened.
        AlertDialog dialog = EditVisibility(visibility, 3, 1);
        assertEquals("Visible to Personal", visibility.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Visible to Company, Public", visibility.getText().toString());
        assertEquals(CSFoneBuddy.EViewType.eVIEW_TYPE_COMPANY.swigValue() | CSFoneBuddy.EViewType.eVIEW_TYPE_PUBLIC.swigValue(),
                     CPresenceManager.Instance().GetLoggedInContact().GetAttributeViewType(IContact.EAttributeType.ePHONE_HOME));
    }

    /** Left open while the screen pauses, the visibility editor shows again with the choice made; Back then closes it as Cancel does, for good. */
    @Test
    public void visibilityEditorLeftOpenShowsAgainAndBackRestores() throws Exception
    {
        Activity main = MainScreenWithViewTypes(false);
        // Rows: Personal, Business, Public.
        EditVisibility(VisibilityOfHomePhone(main), 2);
        Instrumentation instr = InstrumentationRegistry.getInstrumentation();
        instr.callActivityOnPause(main);
        shadowOf(Looper.getMainLooper()).idle();
        instr.callActivityOnResume(main);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        int nPublic = CSFoneBuddy.EViewType.eVIEW_TYPE_PUBLIC.swigValue();
        assertEquals(nPublic, CPresenceManager.Instance().GetLoggedInContact().GetAttributeViewType(IContact.EAttributeType.ePHONE_HOME));

        ListView rows = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(nPublic, CPresenceManager.Instance().GetLoggedInContact().GetAttributeViewType(IContact.EAttributeType.ePHONE_HOME));
        instr.callActivityOnPause(main);
        instr.callActivityOnResume(main);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** An account that may edit its own avatar but not its contact information: the profile's edit offers the avatar only. */
    @Test
    public void avatarRightAloneLetsProfileEditTheAvatar() throws Exception
    {
        SignedIn.Provision("SETTINGS", "CanEditPresenceOwnAvatar", "true");
        Activity main = MainScreenWithPresence();
        Tab(main, "Profile");
        main.invalidateOptionsMenu();
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_item_edit_profile));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.txtImageProfileEdit).getVisibility());
        assertTrue(main.findViewById(R.id.imageProfile).isClickable());
        assertEquals(View.GONE, main.findViewById(R.id.textProfileFirstNameEdit).getVisibility());
    }

    /** A contact deleted with the account set to refuse presence on delete is in Settings > Presence > Authorization list; a long press removes it. */
    @Test
    public void deletedContactIsInAuthorizationListUntilRemoved() throws Exception
    {
        SignedIn.Provision("ACCOUNT", "BlacklistBuddyOnDelete", "ePRESENCE_BLACKLIST_BUDDY_ON_DELETE_ENABLED");
        Activity main = MainScreenWithPresence();
        SignedIn.NetworkContacts(main);
        SignedIn.AddNetworkContact(main, "+15550102030");
        ContactsTest.DeleteLastContact(main);
        ListView list = ((ListActivity) AccountsTest.Open(CDefinesList.Instance().GetIntentPrefPresenceAuthList())).getListView();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("+15550102030", list.getAdapter().getItem(0));

        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
    }

    /** Profile > call distribution group lists the server's groups; the one tapped turns online, and so does the user. */
    @Test
    public void cdgGroupTappedOnProfileGoesOnline() throws Exception
    {
        SignedIn.Provision("ACCOUNT", "Cdg", "true");
        Activity main = MainScreenWithPresence();
        ShadowSFoneEngineJNI.CdgGroup("+15550200", "Sales");
        ShadowSFoneEngineJNI.CdgGroup("+15550201", "Support");
        Tab(main, "Profile");
        main.findViewById(R.id.textMyProfileCdgTitle).performClick();
        SignedIn.Settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView groups = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        assertEquals(2, groups.getAdapter().getCount());
        View row = groups.getAdapter().getView(1, null, groups);
        assertEquals("Support", ((TextView) row.findViewById(R.id.TextView_GroupName)).getText().toString());
        groups.performItemClick(row, 1, 1);
        SignedIn.Settle();
        assertTrue(groups.getAdapter().getView(1, null, groups).findViewById(R.id.ImageView_Checkbox).isSelected());
        assertFalse(groups.getAdapter().getView(0, null, groups).findViewById(R.id.ImageView_Checkbox).isSelected());
        // The tick shows: the online group's check is drawn in another colour than the other's.
        assertNotEquals(((BitmapDrawable) ((ImageView) groups.getAdapter().getView(0, null, groups).findViewById(R.id.ImageView_Checkbox)).getDrawable().getCurrent()).getBitmap().getPixel(16, 16),
                ((BitmapDrawable) ((ImageView) groups.getAdapter().getView(1, null, groups).findViewById(R.id.ImageView_Checkbox)).getDrawable().getCurrent()).getBitmap().getPixel(16, 16));
        assertEquals(ESFoneCdgUserState.eCDG_USER_STATE_ONLINE, CSFoneCdgGuiManager.Instance().GetCurrentGlobalUserState());
    }
}
