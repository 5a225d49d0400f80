/*
 * Customizes the in-call features panel for transfer and ad hoc conference actions, and sets which
 * feature buttons are visible for live video streams versus regular or conference calls. Transfer
 * and add-person flows share one contact picker: each Show call passes an id (0 to add a person, 1
 * to transfer), and EvContactNumberPicked uses that id to act on the current call. Two list
 * dialogs, an overridden transfer dialog and an ad hoc conference dialog, either act on the other
 * call directly or open the same picker. All actions read the current call through
 * m_callActivityWrapper and the active account's transfer settings.
 */
package com.garderix.m5f.Rcs.InCall;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.garderix.m5f.Common.CFragInCallBase;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.InCall.CFeaturesPanel;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CCallServices;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.EActivityType;
import com.garderix.m5f.Common.Utils.CAlertDialogListBuilder;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Common.Utils.CTrace;
import com.garderix.m5f.Rcs.CContactNumberPickerSphere;
import com.garderix.m5f.Rcs.R;

public class CFeaturePanelSphere extends CFeaturesPanel {

    private CAdHocConferenceDialog m_createConferenceDialog = new CAdHocConferenceDialog();
    private CTransferDialogSphere m_transferDialog = new CTransferDialogSphere();
    /**
     * A single picker instance serves every flow below, so a new request replaces any pending one.
     */
    private CContactNumberPickerSphere m_contactPicker = new CContactNumberPickerSphere();

    public CFeaturePanelSphere(final CFragInCallBase fragInCall, final CCallActivityWrapper callActivityWrapper) {
        super(fragInCall, callActivityWrapper);
    }

    @Override
    public void Dismiss() {
        // Closes an open contact picker before the base panel dismisses itself.
        m_contactPicker.Cancel();
        super.Dismiss();
    }

    /**
     * Click on the feature buttons
     */
    @Override
    protected void OnClickFeature(int nButtonId) {

        if (nButtonId == R.id.Button_Feature_Transfer) {
            // With the BYE transfer method, the transfer is carried out by ending the current
            // call.
            if (CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsSipTransferMethodBye()) {
                final CCallActivity activity = m_callActivityWrapper.Get();
                activity.Terminate();
            } else {
                // Fetched once here so the null checks below reuse the same account object.
                final CSFoneAccountSettings accountSwig = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();

                // Calls are held only outside a local conference and with the hold-then-refer
                // method.
                if (!CCallServices.IsInLocalConference() && CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsSipTransferMethodHoldRefer()) {
                    final CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
                    // Since && binds tighter than ||, this reads: (account present and transfer to
                    // another device available) or more than one call or unattended transfer
                    // enabled.
                    if (accountSwig != null && accountSwig.IsTransferToOtherDeviceAvailable() || !CCallServices.IsSingleCall() || account.IsUnattendedTransferEnabled()) {
                        // We hold all calls to show the new call to the user.
                        CCallServices.HoldAllCalls(CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsSemiAttendedTransferEnabled());
                    }
                }

                // If there is a single call
                if (CCallServices.IsSingleCall()) {
                    // And transfer to another device is not available,
                    if (accountSwig == null || !accountSwig.IsTransferToOtherDeviceAvailable()) {
                        // Single call with no other device to transfer to: with unattended
                        // transfer the picker opens with id 1, so the picked number goes to
                        // call.Transfer(); otherwise a toast reports that no other call is
                        // available.
                        final CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
                        // if transfer to controller is enabled
                        if (account.IsUnattendedTransferEnabled()) {
                            // Display the contact picker
                            m_contactPicker.Show(m_fragInCall.getActivity(), R.string.SphereTransferToControllerTitle, 1, this, CContactId.EContactType.eALL);
                        } else {
                            // Nothing more to do, except notify that user cannot transfer the call
                            Toast.makeText(m_fragInCall.getActivity(), R.string.CallWindowMissingOtherCallTransferError, Toast.LENGTH_LONG).show();
                        }
                    }
                    // Otherwise, display the dialog
                    else {
                        // A single call that can go to another device uses the transfer dialog.
                        m_transferDialog.Show();
                    }
                } else {
                    // With several calls, the transfer dialog offers the choices.
                    m_transferDialog.Show();
                }
            }
        } else if (nButtonId == R.id.Button_Feature_AdHoc) {
            // If the other call can be added, or this call can join a conference, the dialog lists
            // those choices; otherwise the picker opens with id 0 so the picked number is added
            // with call.AddPerson().
            if (CCallServices.IsAdHocConferenceAddOtherCallAvailable(m_callActivityWrapper.Get()) || CCallServices.IsAdHocConferenceAddToConferenceAvailable(m_callActivityWrapper.Get()))
                m_createConferenceDialog.Show();
            else
                // Display the contact picker
                m_contactPicker.Show(m_fragInCall.getActivity(), R.string.SphereAddPersonControllerTitle, 0, this, CContactId.EContactType.eALL);
        } else
            super.OnClickFeature(nButtonId);
    }

    /**
     * Update the buttons visibility
     */
    @Override
    protected void UpdateCallFeatureButtonsVisibility() {
        // We order the buttons in two parts.
        // If the call is the local live stream, we display some buttons.

        final CCallActivity call = m_callActivityWrapper.Get();

        // A live video stream gets its own button set; a null call falls to the regular branch.
        if (null != call && call.GetActivityType() == EActivityType.eAT_LIVE_VIDEO_STREAM) {

            // We add a command to view the video stream
            ShowButton(m_viewFeatureUm, true); // .... View Video Stream
            // Call related buttons.
            ShowButton(m_viewFeatureVideo, false);
            ShowButton(m_viewFeatureKeypad, false);
            ShowButton(m_viewFeatureLl, true);
            ShowButton(m_viewFeatureAddCall, false);
            ShowButton(m_viewFeatureMerge, false);
            ShowButton(m_viewFeatureSplit, false);
            ShowButton(m_viewFeatureAdHoc, false);
            // These two depend on call.IsHeld() in opposite ways, so exactly one of them is
            // visible.
            ShowButton(m_viewFeatureLm, !call.IsHeld());
            ShowButton(m_viewFeatureHold, call.IsHeld());
            ShowButton(m_viewFeatureSwap, false);
            ShowButton(m_viewFeatureLr, true);
            ShowButton(m_viewFeatureTransfer, false);
        } else {
            ShowButton(m_viewFeatureUm, false);
            // Call related buttons.
            ShowButton(m_viewFeatureVideo, true);
            ShowButton(m_viewFeatureKeypad, false);
            ShowButton(m_viewFeatureAddCall, false);
            // Local conference: merge is shown before the calls are joined and split after. Ad
            // hoc: only the ad hoc button. Any other type shows m_viewFeatureLl instead.
            switch (CCallServices.GetVoiceConferenceType()) {
                case eCONFERENCE_LOCAL:
                    ShowButton(m_viewFeatureLl, false);
                    ShowButton(m_viewFeatureMerge, !CCallServices.IsInLocalConference());
                    ShowButton(m_viewFeatureSplit, CCallServices.IsInLocalConference());
                    ShowButton(m_viewFeatureAdHoc, false);
                    break;

                case eCONFERENCE_ADHOC:
                    ShowButton(m_viewFeatureLl, false);
                    ShowButton(m_viewFeatureMerge, false);
                    ShowButton(m_viewFeatureSplit, false);
                    ShowButton(m_viewFeatureAdHoc, true);
                    break;

                default:
                    ShowButton(m_viewFeatureLl, true);
                    ShowButton(m_viewFeatureMerge, false);
                    ShowButton(m_viewFeatureSplit, false);
                    ShowButton(m_viewFeatureAdHoc, false);
                    break;
            }

            ShowButton(m_viewFeatureLm, false);
            ShowButton(m_viewFeatureHold, true);
            ShowButton(m_viewFeatureSwap, false);
            ShowButton(m_viewFeatureLr, false);
            ShowButton(m_viewFeatureTransfer, true);
        }
    }

    /**
     * Update the buttons states, including the ad hoc conference button.
     */
    @Override
    protected void UpdateCallFeatureButtonsStates() {
        // The base states are set first so the ad hoc button setting below overrides them.
        super.UpdateCallFeatureButtonsStates();

        // Depends on the visibility already set by UpdateCallFeatureButtonsVisibility; a hidden
        // button keeps the base state.
        if (m_viewFeatureAdHoc.getVisibility() == View.VISIBLE) {
            final CCallActivity call = m_callActivityWrapper.Get();
            // The last argument is true only when a call exists and at least one of the three ad
            // hoc actions is available for it.
            SetButton(m_viewFeatureAdHoc, false,
                    (null != call) && (CCallServices.IsAdHocConferenceAddContactAvailable(call) ||
                            CCallServices.IsAdHocConferenceAddOtherCallAvailable(call) ||
                            CCallServices.IsAdHocConferenceAddToConferenceAvailable(call)));
        }
    }

    /*
     * Contact picker call back
     */
    @Override
    public void EvContactNumberPicked(int nId, CContactId contactId, String strNumber) {
        // The ids match those passed to Show: 0 adds a person, 1 transfers. A null number, a
        // missing call or any other id does nothing.
        final CCallActivity call = m_callActivityWrapper.Get();
        if (strNumber != null && call != null) {
            if (nId == 0)
                call.AddPerson(new CString(strNumber));
            else if (nId == 1)
                call.Transfer(new CString(strNumber));
        }
    }

    /**
     * Nothing changes before a number is picked, so there is nothing to undo here.
     */
    @Override
    public void EvCancel() {
        // Do nothing
    }

    /**
     * Override of regular android transfer dialog to add the possibility to transfer to online controller
     */
    protected class CTransferDialogSphere extends CTransferDialog {
        @Override
        protected void Selected(int nTag) {
            // Tag 2 is handled here by opening the picker with id 1, which leads to a transfer to
            // the picked number; every other tag goes to the base dialog.
            if (nTag == 2) {
                // Display contact picker
                m_contactPicker.Show(m_fragInCall.getActivity(), R.string.SphereTransferToControllerTitle, 1, CFeaturePanelSphere.this, CContactId.EContactType.eALL);
            } else
                super.Selected(nTag);
        }
    }

    /**
     * Dialog displayed to create a sphere conference
     */
    private class CAdHocConferenceDialog extends CBaseDialog {

        /**
         * Tags attached to list items and returned to Selected to identify the chosen entry.
         */
        private static final int nTAG_ADD_CONTACT = 1,
                nTAG_ADD_OTHER_CALL = 2,
                nTAG_ADD_TO_CONFERENCE = 3;

        @Override
        protected void BuildDialog(final CAlertDialogListBuilder builder, final Context context, final CCallActivity call) {

            // When this call can join an existing conference, the list holds one item labeled with
            // the other call's caller id; the other items are not offered.
            if (CCallServices.IsAdHocConferenceAddToConferenceAvailable(call)) {
                builder.setTitle(R.string.CallWindowAdHocAddTitle);
                final CCallActivity otherCall = CCallServices.GetOtherCall(call);
                if (otherCall != null)
                    builder.AddItems(otherCall.GetContactInfo().GetCallerId().CStr(), nTAG_ADD_TO_CONFERENCE);
                else
                    CTrace.L2(this, "BuildDialog-Other call is null");
            } else {
                // The title depends on whether this call already leads an ad hoc conference.
                if (call.IsAdHocConferenceMaster())
                    builder.setTitle(R.string.CallWindowAdHocAddTitle);
                else
                    builder.setTitle(R.string.CallWindowAdHocCreateTitle);
                // Each item is added only when its action is available, so the list can end up
                // empty.
                if (CCallServices.IsAdHocConferenceAddContactAvailable(call))
                    builder.AddItems(R.string.CallWindowAdHocAddContact, nTAG_ADD_CONTACT);
                if (CCallServices.IsAdHocConferenceAddOtherCallAvailable(call)) {
                    final CCallActivity otherCall = CCallServices.GetOtherCall(call);
                    // A missing other call is only traced, and its item is left out.
                    if (otherCall != null)
                        builder.AddItems(context.getString(R.string.CallWindowAdHocAddCall, CCallServices.GetCallNumber(otherCall), otherCall.GetContactInfo().GetCallerId().CStr()), nTAG_ADD_OTHER_CALL);
                    else
                        CTrace.L2(this, "BuildDialog-Other call is null");
                }
            }
        }

        @Override
        protected void Selected(int nTag) {
            // Tags not listed here are ignored.
            switch (nTag) {

                // The picker opens with id 0, so the picked number is added to the current call.
                case nTAG_ADD_CONTACT:
                    // Display the contact picker
                    m_contactPicker.Show(m_fragInCall.getActivity(), R.string.SphereAddPersonControllerTitle, 0, CFeaturePanelSphere.this, CContactId.EContactType.eALL);
                    break;

                case nTAG_ADD_OTHER_CALL:
                // Both tags act on the same pair of calls in opposite directions: add other call
                // puts the other call into this one, while add to conference puts this call into
                // the other call.
                case nTAG_ADD_TO_CONFERENCE:
                    final CCallActivity call = m_callActivityWrapper.Get();
                    final CCallActivity otherCall = CCallServices.GetOtherCall(call);
                    // Either call may have ended since the dialog opened; a missing one is only
                    // traced and no call is changed.
                    if (call == null) {
                        CTrace.L2(this, "Selected-Call is null");
                    } else if (otherCall == null) {
                        CTrace.L2(this, "Selected-Other call is null");
                    } else if (nTag == nTAG_ADD_OTHER_CALL)
                        call.AddPerson(otherCall);
                    else
                        otherCall.AddPerson(call);
                    break;
            }
        }
    }
}
