package com.garderix.m5f.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * Signs in through the app's own screens against the stand-in provisioning server on 127.0.0.1
 * (ProvisioningServer). Tests call MainScreen() for a signed-in main screen, and Stop() in their @After.
 */
public final class SignedIn
{
    public static final String USERNAME = "alice";
    public static final String PASSWORD = "s3cret";

    /** The query of each request the server got, decoded: name -> value. */
    public static final List<Map<String, String>> ms_requests = ProvisioningServer.ms_requests;

    private SignedIn()
    {
    }

    /** Launches the app, signs in USERNAME through the sign-in screen and returns the main screen. */
    public static Activity MainScreen() throws Exception
    {
        Start(USERNAME, PASSWORD);
        return SignIn(AppStart.Launch(), USERNAME, PASSWORD);
    }

    /** Has the server's documents carry the parm 'strName' = 'strValue' in the characteristic 'strType' (ACCOUNT, SETTINGS), until Stop. */
    public static void Provision(String strType, String strName, String strValue)
    {
        ProvisioningServer.Provision(strType, strName, strValue);
    }

    /** Starts the stand-in server knowing one user (stopping any earlier one). */
    public static void Start(String strUser, String strPassword) throws IOException
    {
        ProvisioningServer.Start(strUser, strPassword);
    }

    public static void Stop()
    {
        ProvisioningServer.Stop();
    }

    /** The host the alternate server screen is given: the stand-in server's. */
    public static String Host()
    {
        return ProvisioningServer.Host();
    }

    /**
     * On the sign-in screen: points the app at the stand-in server through the alternate server
     * screen (the "**mps**" user name opens it), then types the user and password, presses Sign in
     * and returns the screen the app settles on.
     */
    public static Activity SignIn(Activity signIn, String strUser, String strPassword) throws Exception
    {
        Type(signIn, "**mps**", "");
        Activity alternate = AppStart.Follow(signIn);
        ((EditText) alternate.findViewById(R.id.CActAlternateServer_txtAlternateHost)).setText(Host());
        alternate.findViewById(R.id.CActAlternateServer_btnSave).performClick();
        Type(signIn, strUser, strPassword);
        return AppStart.Follow(signIn);
    }

    /** Types user and password on the sign-in screen and presses Sign in. */
    public static void Type(Activity signIn, String strUser, String strPassword)
    {
        ((EditText) signIn.findViewById(R.id.CActSignIn_txtUsername)).setText(strUser);
        ((EditText) signIn.findViewById(R.id.CActSignIn_txtPassword)).setText(strPassword);
        signIn.findViewById(R.id.CActSignIn_btnSignIn).performClick();
    }

    /** Runs the main looper (and the contact databases' background tasks) for a few seconds. */
    public static void Settle() throws InterruptedException
    {
        for (int i = 0; i < 10; ++i)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(20);
        }
    }

    /** On the main screen's Contacts tab, chooses the network list in the list's group picker. */
    public static void NetworkContacts(Activity main) throws InterruptedException
    {
        PresenceTest.Tab(main, "Contacts");
        main.findViewById(R.id.TextView_Group).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView types = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        String strNetwork = main.getString(CContactId.EContactType.eNETWORK.GetFriendlyNameResId());
        for (int i = 0; i < types.getAdapter().getCount(); ++i)
        {
            View row = types.getAdapter().getView(i, null, types);
            if (strNetwork.equals(((TextView) row.findViewById(R.id.TextView_Title)).getText().toString()))
            {
                types.performItemClick(row, i, i);
                Settle();
                return;
            }
        }
        throw new AssertionError("no network list");
    }

    /** Picks the item 'nItem' of the main screen's add menu. */
    public static void AddMenu(Activity main, int nItem)
    {
        ActionMenu(main, R.id.menu_item_add, nItem);
    }

    /** Taps the main screen's action bar menu 'nMenu' (shown, with room) and picks the item 'nItem' of the menu it opens. */
    public static void ActionMenu(Activity main, int nMenu, int nItem)
    {
        View menu = main.findViewById(nMenu);
        if (!menu.isShown() || menu.getWidth() == 0)
            throw new AssertionError("the action bar shows no menu " + main.getResources().getResourceEntryName(nMenu));
        menu.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(nItem));
    }

    /** From the main screen's add menu, Add network: types the number into the dialog that opens; returns the dialog. */
    public static AlertDialog TypeNetworkContact(Activity main, String strNumber)
    {
        PresenceTest.Tab(main, "Contacts");
        AddMenu(main, R.id.menu_item_add_network);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(strNumber);
        return dialog;
    }

    /** Adds a network contact of the given number from the main screen's add menu (Add network, number, OK). */
    public static void AddNetworkContact(Activity main, String strNumber) throws InterruptedException
    {
        TypeNetworkContact(main, strNumber).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Settle();
    }
}
