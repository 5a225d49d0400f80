package com.garderix.m5f.Rcs.InCall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.garderix.m5f.Common.CFragInCallBase;
import com.garderix.m5f.Common.InCall.CBottomPanel;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CCallServices;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Rcs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom panel that changes End Call handling while a local conference is active.
 */
public class CBottomPanelSphere extends CBottomPanel {

    private enum EAction {
        eTA_TOGETHER,
        eTA_END
    }

    /**
     * Dialog offering to end both calls or transfer them together. Shown from the panel, and
     * closed by its own observer when the conference no longer applies.
     */
    private class CLocalConferenceEndCallDialog implements DialogInterface.OnClickListener {

        private AlertDialog m_dialog;
        /**
         * Entry i is the action for dialog item i. onClick indexes this list with the clicked
         * position, so labels and actions must be appended in pairs and in the same order.
         */
        private List<EAction> m_listId = new ArrayList<>();

        /**
         * This observer closes the dialog automatically when the local conference ends
         * or all calls are held.
         */
        private CCallActivityObserver m_callActivityObserver = new CCallActivityObserver() {

            @Override
            public void EvStatusChange(final CActivity activity, final EActivityStatus eOldStatus, final EActivityStatus eStatus) {
                // Status and delete events close the dialog only once no local conference remains.
                // Holding all calls closes it unconditionally (EvAllCallHeld).
                if (!CCallServices.IsInLocalConference())
                    Cancel();
            }

            @Override
            public void EvDeleteActivity(final CActivity activity) {
                if (!CCallServices.IsInLocalConference())
                    Cancel();
            }

            @Override
            public void EvAllCallHeld() {
                Cancel();
            }

            @Override
            public void EvLocalConferenceStatusChanged(final CCallActivity call) {
                if (!CCallServices.IsInLocalConference())
                    Cancel();
            }
        };

        /**
         * Construct and display the dialog.
         */
        public void Show() {

            // Make sure we don't duplicate the dialog
            Cancel();

            // Cancel has already run, so returning here leaves no dialog and the observer stopped.
            final Context context = m_fragInCall.getActivity();
            if (null == context) return;  // make sure the screen was not removed while a call was ended!

            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            final List<String> listOptions = new ArrayList<>();

            // Clear the list of IDs for every click
            m_listId.clear();

            // Title of the dialog.
            final String strTitle = context.getString(R.string.CallWindowEndCallConferenceTitle);
            builder.setTitle(strTitle);

            // Button: terminate both calls
            listOptions.add(context.getString(R.string.CallWindowEndCallConferenceTerminateBothCallButtonLabel));
            // Item 0 ends both calls and item 1 transfers together; this follows from the order of
            // the add calls.
            m_listId.add(EAction.eTA_END);

            // Button: transfer together
            listOptions.add(context.getString(R.string.CallWindowTransferConferenceTogetherButtonLabel));
            m_listId.add(EAction.eTA_TOGETHER);

            // Convert to a list of char sequences
            final CharSequence aOptions[] = listOptions.toArray(new CharSequence[listOptions.size()]);

            // The listener
            builder.setItems(aOptions, this);

            // On cancel, dismiss this dialog
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    Cancel();
                }
            });

            // Add the ability to cancel the dialog
            builder.setNegativeButton(R.string.GeneralCancel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    Cancel();
                }
            });

            // Create the dialog
            m_dialog = builder.create();

            // Display the dialog
            m_dialog.show();

            // Observe the call status
            m_callActivityObserver.Start();
        }

        /**
         * Remove the dialog from display
         */
        public void Cancel() {
            // Cancel can run with no dialog shown. It still stops the observer, so Show can call
            // it first and start the observer again without a second Start.
            if (null != m_dialog) {
                m_dialog.dismiss();
                m_dialog = null;
            }
            m_callActivityObserver.Stop();
        }

        /**
         * Process the selection.
         */
        @Override
        public void onClick(DialogInterface dialog, int nWhich) {
            // nWhich is the item position from setItems. The Cancel button has its own listener
            // and never reaches this switch.
            switch (m_listId.get(nWhich)) {
                case eTA_TOGETHER:
                    CCallServices.TransferToOtherCall(m_callActivityWrapper.Get());
                    break;
                case eTA_END:
                    CCallServices.TerminateAllCalls();
                    break;
            }
            // Runs after either action so the dialog is dismissed and the observer stopped.
            Cancel();
        }
    }

    /**
     * One instance is reused for every press; Show dismisses any earlier dialog first.
     */
    private CLocalConferenceEndCallDialog m_localconferenceEndCallDialog = new CLocalConferenceEndCallDialog();

    public CBottomPanelSphere(final CFragInCallBase fragInCall, final CCallActivityWrapper callActivityWrapper) {
        super(fragInCall, callActivityWrapper);
    }

    /**
     * Button listeners.
     */
    @Override
    public void onClick(final View view) {

        final int nButtonId = view.getId();

        // With the BYE transfer method, or outside a local conference, only the wrapped call is
        // terminated and no dialog is shown. A null call does nothing.
        if (nButtonId == R.id.Button_EndCall) {
            // In a local conference, a dialog is displayed unless the transfer method is BYE.
            if (CCallServices.IsInLocalConference()) {
                if (CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsSipTransferMethodBye()) {
                    final CCallActivity call = m_callActivityWrapper.Get();
                    if (null != call) call.Terminate();
                } else
                    m_localconferenceEndCallDialog.Show();
            } else {
                final CCallActivity call = m_callActivityWrapper.Get();
                if (null != call) call.Terminate();
            }
        } else
            super.onClick(view);
    }
}
