/*
 * Shows a selection dialog with a single entry; choosing that entry opens the group dialog from
 * CFragCdgGroupsDialog. ShowMyLine goes through ShowHelper, which attaches a new instance to the
 * activity's support fragment manager. The framework then calls onCreateDialog, which builds an
 * AlertDialog whose label list and parallel id list turn a tapped index into a setting id, and
 * routes that id to a local handler. When the dialog is dismissed, the handler's terminated
 * callback runs, and that callback does nothing.
 */
package com.garderix.m5f.Common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.garderix.m5f.Common.Cdg.CFragCdgGroupsDialog;

import java.util.ArrayList;

public class CFragMyLineDialog extends DialogFragment
{
  /**
   * Setting id of the only list entry. onCreateDialog pairs it with the CdgTitle label, and
   * EvDialogSelected compares against it to decide whether to open the group dialog.
   */
  public static final int ms_nCDG_SERVICE = 1;

  //Attributes
  private static final String ms_strTAG = "CFragMyLineDialog";

  //Dialog ---------------------------------------------------------------------------------------------------------
  public static void ShowMyLine (Context context)
  {
    // Create the fragment and show it as a dialog.
    ShowHelper (context);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    // Local handler for the dialog's outcomes; the click and dismiss listeners below only forward
    // to it, so selection behaviour is changed here.
    final CFragMyLineDialog.IShowDialogManager showDialogManager = new CFragMyLineDialog.IShowDialogManager()
    {
      @Override
      public void EvDialogSelected (DialogInterface dialog, int nMyLineSettingId)
      {
        // Any other id is ignored, including the -1 sent for an index outside the list.
        if (nMyLineSettingId == CFragMyLineDialog.ms_nCDG_SERVICE)
          CFragCdgGroupsDialog.ShowCdgGroups(getActivity());
      }

      @Override
      public void EvDialogTerminated()
      {
      }
    };

    //Setup Dialog
    AlertDialog.Builder myLineDialogBuilder = new AlertDialog.Builder(getActivity());

    myLineDialogBuilder.setTitle(R.string.MyLineSettingSelectorTitle);

    // Parallel lists: the label at position i is displayed, and the id at the same position is
    // reported when it is tapped, so new entries must be added to both lists in the same order.
    final ArrayList<CharSequence> lstDisplay = new ArrayList<CharSequence>();
    final ArrayList<Integer> lstMyLineSettingId = new ArrayList<Integer>();

    lstDisplay.add(CSysMgr.Instance().GetAppContext().getString(R.string.CdgTitle));
    lstMyLineSettingId.add(CFragMyLineDialog.ms_nCDG_SERVICE);

    // The index passed to onClick is the position in this label array, which is why the id list
    // below is read with the same index.
    myLineDialogBuilder.setItems(lstDisplay.toArray(new CharSequence[lstDisplay.size()]), new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int nSelectIndex)
      {
        int nMyLineSettingId = -1;
        // Guards the lookup: index 0 gives ms_nCDG_SERVICE, and any index outside the id list
        // leaves -1.
        if ((nSelectIndex >= 0) && (nSelectIndex < lstMyLineSettingId.size()))
          nMyLineSettingId = lstMyLineSettingId.get(nSelectIndex);
        showDialogManager.EvDialogSelected(dialog, nMyLineSettingId);
      }
    });

    //Create Dialog
    AlertDialog myLineDialog = myLineDialogBuilder.create();

    //Add Listener to Dialog
    if (myLineDialog != null)
    {
      myLineDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
      {
        @Override
        public void onCancel(DialogInterface dialogInterface)
        {
          // Dismissing on cancel makes the dismiss listener below, and so EvDialogTerminated, run
          // after a cancel as well.
          if (dialogInterface != null)
            dialogInterface.dismiss();
        }
      });
      myLineDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
      {
        @Override
        public void onDismiss(DialogInterface dialogInterface)
        {
          showDialogManager.EvDialogTerminated();
        }
      });
    }

    return myLineDialog;
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
  }

  private interface IShowDialogManager
  {
    public void EvDialogSelected(DialogInterface dialog, int nMyLineSettingId);
    public void EvDialogTerminated();
  }

  private static void ShowHelper (Context context)
  {
    final CFragMyLineDialog dialog = new CFragMyLineDialog();
    final Bundle args = new Bundle();
    dialog.setArguments(args);
    // The context must be a FragmentActivity, otherwise the cast throws; the dialog is added under
    // ms_strTAG with an empty arguments bundle.
    dialog.show(((FragmentActivity)context).getSupportFragmentManager(), CFragMyLineDialog.ms_strTAG);
  }
}
