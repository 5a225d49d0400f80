package com.garderix.m5f.Common.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.R;

import java.util.List;

/** Helper class to pick a file from another application */
public class CFilePicker
{
    /**
     * IsFilePickerRequestCode and onActivityResult recognise results only by these two values, so
     * other request codes on the same screen must differ from them.
     */
    private static final int ms_nFILE_PICKER_PICK_FROM_DEFAULT = 33000;
    private static final int ms_nFILE_PICKER_PICK_FROM_CHOOSER = 33002;

    /** Pick a file from the activity, using the system chooser */
    public static void PickFileFromChooser(Activity act)
    {
        pickFileFromChooser(act, null);
    }

    /** Pick a file from the fragment, using the system chooser */
    public static void PickFileFromChooser(Fragment frag)
    {
        // With a fragment, the result is delivered to the fragment's onActivityResult.
        pickFileFromChooser(null, frag);
    }

    /** Pick a file from the activity, using a program by default */
    public static void PickFileFromDefaultProgram(Activity act)
    {
        pickFileFromDefaultProgram(act, null, null);
    }

    /** Pick a file from the fragment, using a program by default */
    public static void PickFileFromDefaultProgram(Fragment frag)
    {
        pickFileFromDefaultProgram(null, frag, null);
    }

    /** Method to check if an request code is a file picker request code */
    public static boolean IsFilePickerRequestCode(int nRequestCode)
    {
        return((nRequestCode == ms_nFILE_PICKER_PICK_FROM_DEFAULT) || (nRequestCode == ms_nFILE_PICKER_PICK_FROM_CHOOSER));
    }

    /** Method to handle an file picker result */
    public static Uri onActivityResult(Activity act, int nRequestCode, int nResultCode, Intent data)
    {
        CTrace.Entry(CFilePicker.class, "CFilePicker.onActivityResult", new Object[] { nRequestCode, nResultCode, data });
        Uri selectedUri = null;
        // Returns null on cancel, on another request code, or when no data came back.
        if (nResultCode == Activity.RESULT_OK && ((nRequestCode == ms_nFILE_PICKER_PICK_FROM_DEFAULT) || (nRequestCode == ms_nFILE_PICKER_PICK_FROM_CHOOSER)))
        {
            if (data != null)
                selectedUri = data.getData();
            CTrace.L4(CFilePicker.class, "CFilePicker.onActivityResult()-User picked file " + selectedUri);
        }
        return(selectedUri);
    }

    /**
     * True when at least one installed activity resolves the list intent.
     */
    public static boolean CanFilePickerBeOpen()
    {
        List<ResolveInfo> activites = CSysMgr.Instance().GetAppContext().getPackageManager().queryIntentActivities(CIntentManager.GetFilePickerListIntent(), 0);
        return(activites.size() > 0);
    }

    /** Pick a file from an application */
    private static void pickFileFromChooser(Activity act, Fragment frag)
    {
        Intent intent = CIntentManager.GetFilePickerListIntent();
        // The activity wins when it is set; otherwise frag must be non-null.
        if(act != null)
            act.startActivityForResult(Intent.createChooser(intent, act.getString(R.string.SphereActionDetailsSelectFile)), ms_nFILE_PICKER_PICK_FROM_CHOOSER);
        else // Use Fragment
            frag.startActivityForResult(Intent.createChooser(intent, frag.getString(R.string.SphereActionDetailsSelectFile)), ms_nFILE_PICKER_PICK_FROM_CHOOSER);
    }

    /** Pick a file from an application */
    private static void pickFileFromDefaultProgram(Activity act, Fragment frag, Intent intent)
    {
        // Create the intent if it does not exist
        if(intent == null)
            intent = CIntentManager.GetDefaultFilePickerIntent();
        try
        {
            if(act != null)
                act.startActivityForResult(intent, ms_nFILE_PICKER_PICK_FROM_DEFAULT);
            else // Use Fragment
                frag.startActivityForResult(intent, ms_nFILE_PICKER_PICK_FROM_DEFAULT);
        }
        catch(Exception e)
        {
            // The retry uses the list intent, and this recursion stops only when that intent lacks
            // CATEGORY_ALTERNATIVE.
            if(intent.hasCategory(Intent.CATEGORY_ALTERNATIVE))
                pickFileFromDefaultProgram(act, frag, CIntentManager.GetFilePickerListIntent());
            else
            {
                // Toast
                Context context = act != null ? act : frag.getActivity();
                // The context comes from the activity, or from the fragment's host when only a
                // fragment was given.
                String strMessage = context.getString(R.string.SphereActionDetailsNoSupportedInstalledApplicationForFile);
                Toast.makeText(context, strMessage, Toast.LENGTH_LONG).show();
            }
        }
    }
}
