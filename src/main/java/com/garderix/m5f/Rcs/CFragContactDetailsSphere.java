/*
 * Shows one contact's details as a list of actions, history log, info fields and groups, on top of
 * CFragContactDetails. The options menu offers import, export, edit and done items according to
 * the active account's static PCC settings and the contact's type. List clicks, picker results and
 * menu choices turn into calls, chats, file transfers, invitations, group dialogs or edits. Edit
 * state lives in m_bEditState: StartEditProfile and StopEditProfile flip it, refresh the menu
 * items captured in onPrepareOptionsMenu and the info adapter, then notify the registered
 * IContactEditionListener objects. The camera Uri is stored when the camera is launched and
 * consumed by onActivityResult.
 */
package com.garderix.m5f.Rcs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.garderix.m5f.Common.CActAddContact;
import com.garderix.m5f.Common.CAddNetworkContact;
import com.garderix.m5f.Common.CContactDetailsActionsAdapter;
import com.garderix.m5f.Common.CContactInfoAdapter;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CFragContactDetails;
import com.garderix.m5f.Common.CGroupsAdapter;
import com.garderix.m5f.Common.CLogsAdapter;
import com.garderix.m5f.Common.CNotificationDialog;
import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.Contacts.CActivityContact;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Contacts.CDatabaseNativeContacts;
import com.garderix.m5f.Common.Contacts.CDatabaseNetworkContacts;
import com.garderix.m5f.Common.Contacts.CNativeContact;
import com.garderix.m5f.Common.Contacts.CNetworkContact;
import com.garderix.m5f.Common.Contacts.CRcsPresenceManager;
import com.garderix.m5f.Common.Contacts.CSelectContactGroupsDialog;
import com.garderix.m5f.Common.Contacts.EContactActivities;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.Contacts.IContact.EAttributeType;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.ECallActivityType;
import com.garderix.m5f.Common.Library.Swig.SActivityLogEvent;
import com.garderix.m5f.Common.Utils.CFilePicker;
import com.garderix.m5f.Common.Utils.CImagePicker;
import com.garderix.m5f.Common.Utils.CObserverManager;
import com.garderix.m5f.Rcs.Utils.CActCommonHelper;

import java.util.ArrayList;

/**
 * Fragment used to show the details contact details
 */

public class CFragContactDetailsSphere extends CFragContactDetails {
    /**
     * Nothing in this class assigns this flag, so while it is true StartEditProfile opens
     * CActAddContact and the in-place edit branch that sets m_bEditState is not reached from here.
     */
    private static boolean ms_bEDIT_WITH_CACTADDCONTACT = true;
    /**
     * Output location returned by CImagePicker.PickImageUsingCamera; it is handed back to
     * CImagePicker.onActivityResult and cleared after any image or file picker result and in
     * onDestroy.
     */
    private Uri m_uriCameraPictureLocation = null;

    /**
     * True only while fields are edited in place; it decides which of edit, done and export are
     * visible and whether info items react to clicks.
     */
    private boolean m_bEditState = false;
    /**
     * These three items are captured in onPrepareOptionsMenu only for CNetworkContact instances,
     * so they stay null for other contacts and RefreshEditMenuState then does nothing.
     */
    private MenuItem m_miExport = null;
    private MenuItem m_miEdit = null;
    private MenuItem m_miDone = null;

    /**
     * Callback fired on every edit state change; bEditingContact is the new state, and
     * bCancelChanges is true when editing ended without saving the fields.
     */
    public interface IContactEditionListener {
        void OnContactEditionStateChanged(IContact targetContact, boolean bEditingContact,
                boolean bCancelChanges);
    }

    ;

    /**
     * Created in the constructor so Add, Remove and the iteration in NotifyEditionListener never
     * see a null manager.
     */
    private CObserverManager<IContactEditionListener> m_lstEditionListener = null;

    public CFragContactDetailsSphere() {
        m_lstEditionListener = new CObserverManager<IContactEditionListener>();
    }

    public void AddEditionListener(IContactEditionListener listener) {
        m_lstEditionListener.Add(listener);
    }

    public void RemoveEditionListener(IContactEditionListener listener) {
        m_lstEditionListener.Remove(listener);
    }

    /**
     * Delivers the same arguments to each registered listener in iteration order, skipping null
     * entries.
     */
    public void NotifyEditionListener(IContact targetContact, boolean bEditingContact, boolean bCancelChanges) {
        for (IContactEditionListener listener : m_lstEditionListener) {
            if (null != listener) {
                listener.OnContactEditionStateChanged(targetContact, bEditingContact, bCancelChanges);
            }
        }
    }

    /**
     * Leaving the tab while editing ends the edit with bCancelChanges false, so the edited fields
     * are saved to the contact.
     */
    public void OnContactsTabChange() {
        if (m_bEditState) {
            StopEditProfile(false);
        }
    }

    ;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The base menu is built first and this fragment's items are added after it; their
        // visibility is adjusted in onPrepareOptionsMenu.
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cfragcontactdetails, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        if (null != m_contact) {
            CSFoneAccountSettings accountSettings = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();

            if ((null != accountSettings) && accountSettings.IsStaticPccImportExportEnabled() && accountSettings.IsStaticPccEnabled()) {
                // Exact class comparison, so a subclass of CNativeContact or CNetworkContact
                // matches neither branch and gets no import, export or edit item.
                if (CNativeContact.class == m_contact.getClass()) {
                    if (m_contact.CanBeImported()) {
                        MenuItem menuItem = menu.findItem(R.id.menu_item_import_profile);
                        menuItem.setVisible(true);
                    }
                } else if (CNetworkContact.class == m_contact.getClass()) {
                    m_miExport = menu.findItem(R.id.menu_item_export_profile);
                    m_miExport.setVisible(true);

                    m_miEdit = menu.findItem(R.id.menu_item_edit_profile);
                    m_miDone = menu.findItem(R.id.menu_item_done_profile);

                    RefreshEditMenuState();
                }
            }

            // A volatile network contact that can be imported gets the import item even when
            // static PCC is off on the account.
            if ((CContactId.EContactType.eVOLATILE_NETWORK == m_contact.GetId().GetType()) && m_contact.CanBeImported()) {
                MenuItem menuItem = menu.findItem(R.id.menu_item_import_profile);
                menuItem.setVisible(true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bRes = true;

        int nItemId = item.getItemId();
        if (nItemId == R.id.menu_item_import_profile) {
            // With static PCC, CActAddContact is prefilled with every name, address, email, phone
            // and web attribute; a volatile network contact also passes its display and raw sphere
            // phone and origin 16, any other contact passes origin 1.
            if (CRcsPresenceManager.IsStaticPccEnabled()) {
                Intent intent = new Intent(getActivity(), CActAddContact.class);
                intent.putExtra("isContact", true);

                if (CContactId.EContactType.eVOLATILE_NETWORK == m_contact.GetId().GetType()) {
                    intent.putExtra("strPhone", m_contact.GetDisplayAttribute(EAttributeType.ePHONE_SPHERE));
                    intent.putExtra("sipURI", m_contact.GetAttribute(EAttributeType.ePHONE_SPHERE));
                    intent.putExtra("origin", (short) 16);
                } else {
                    intent.putExtra("origin", (short) 1);
                }

                intent.putExtra("name", m_contact.GetAttribute(EAttributeType.eNAME_FIRST));
                intent.putExtra("lastname", m_contact.GetAttribute(EAttributeType.eNAME_LAST));
                intent.putExtra("address", m_contact.GetAttribute(EAttributeType.eADDRESS_STREET));
                intent.putExtra("city", m_contact.GetAttribute(EAttributeType.eADDRESS_CITY));
                intent.putExtra("postalCode", m_contact.GetAttribute(EAttributeType.eADDRESS_POSTCODE));
                intent.putExtra("state", m_contact.GetAttribute(EAttributeType.eADDRESS_STATE));
                intent.putExtra("country", m_contact.GetAttribute(EAttributeType.eADDRESS_COUNTRY));
                intent.putExtra("homeEmail", m_contact.GetAttribute(EAttributeType.eURI_EMAIL_HOME));
                intent.putExtra("workEmail", m_contact.GetAttribute(EAttributeType.eURI_EMAIL_WORK));
                intent.putExtra("homePhone", m_contact.GetAttribute(EAttributeType.ePHONE_HOME));
                intent.putExtra("workPhone", m_contact.GetAttribute(EAttributeType.ePHONE_WORK));
                intent.putExtra("mobilePhone", m_contact.GetAttribute(EAttributeType.ePHONE_MOBILE));
                intent.putExtra("faxPhone", m_contact.GetAttribute(EAttributeType.ePHONE_FAX));
                intent.putExtra("otherPhone", m_contact.GetAttribute(EAttributeType.ePHONE_OTHER));
                intent.putExtra("web", m_contact.GetAttribute(EAttributeType.eURI_OTHER));

                startActivity(intent);
            } else {
                // Without static PCC, a volatile network contact goes through the network contact
                // prompt using its sphere phone, while any other contact opens CActAddContact with
                // only its main phone number, sent both as "number" and as "otherPhone".
                if (CContactId.EContactType.eVOLATILE_NETWORK == m_contact.GetId().GetType()) {
                    CAddNetworkContact.Prompt(getActivity(), m_contact.GetDisplayAttribute(EAttributeType.ePHONE_SPHERE));
                } else {
                    Intent intent = new Intent(getActivity(), CActAddContact.class);
                    String strPhone = m_contact.GetMainPhoneNumber();
                    intent.putExtra("number", strPhone);
                    intent.putExtra("otherPhone", strPhone);
                    intent.putExtra("origin", (short) 1);
                    startActivity(intent);
                }
            }
        } else if (nItemId == R.id.menu_item_export_profile) {
            // Writes m_contact into the native address book through the application context; the
            // result decides the buddy add and which notification follows.
            boolean bSuccess = CDatabaseNativeContacts.ExportContactAsNativeContact(CSysMgr.Instance().GetAppContext(), m_contact);

            if (bSuccess && (CContactId.EContactType.eVOLATILE_NETWORK == m_contact.GetId().GetType())) {
                // Automatically add the previewed network contact (which is a volatile contact) into
                // the buddy list.
                CSFoneUiHelper.AddBuddyFromPhoneNumber(m_contact.GetMainPhoneNumber());
            }

            if (bSuccess) {
                // Success uses the user query priority, failure the user error priority; both show
                // a single OK button.
                CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_USER_QUERY, CNotificationDialog.EDialogType.eOK, getString(R.string.GeneralExport), getString(R.string.SuccessfullyExported), null);
            } else {
                CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_USER_ERROR, CNotificationDialog.EDialogType.eOK, getString(R.string.GeneralExport), getString(R.string.ExportingFailed), null);
            }
        } else if (nItemId == R.id.menu_item_edit_profile) {
            StartEditProfile();
        } else if (nItemId == R.id.menu_item_done_profile) {
            StopEditProfile(false);
        } else {
            // Anything not handled above is passed to the base fragment, whose return value is
            // reported.
            bRes = super.onOptionsItemSelected(item);
        }

        return bRes;
    }

    @Override
    public void onDestroy() {
        m_uriCameraPictureLocation = null;
        super.onDestroy();
    }

    @Override
    public void onListItemClick(ListView parent, View v, int nPosition, long id) {
        // Dispatches on the runtime type of the merged adapter's row. Action and log rows first
        // end any edit with changes discarded, info rows are ignored while editing, and String
        // rows open the group picker.
        Object item = m_mergeAdapter.getItem(nPosition);

        if (item instanceof CContactDetailsActionsAdapter.CItemActionDisplayInfo) {
            StopEditProfile(true);

            CContactDetailsActionsAdapter.CItemActionDisplayInfo actionItem = (CContactDetailsActionsAdapter.CItemActionDisplayInfo) item;
            ActionItemClicked(actionItem);
        } else if (item instanceof SActivityLogEvent) {
            StopEditProfile(true);

            SActivityLogEvent logItem = (SActivityLogEvent) item;
            if (null != m_logsMgr) {
                m_logsMgr.EvLogItemClicked(logItem);
            }
        } else if (item instanceof CContactInfoAdapter.EItem && !m_bEditState) {
            // Click are ignored while editing
            CContactInfoAdapter.EItem infoItem = (CContactInfoAdapter.EItem) item;
            InfoItemClicked(infoItem);
        } else if (item instanceof String) {
            ShowContactGroupPicker();
        }
    }

    @Override
    public void onActivityResult(int nRequestCode, int nResultCode, Intent data) {
        // The camera Uri is passed in so camera captures resolve to the stored location, then
        // cleared so a later result cannot reuse it. A transfer starts only when both the contact
        // id and the resolved Uri are non-null.
        if (CImagePicker.IsImagePickerRequestCode(nRequestCode)) {
            Uri selectedImageUri = CImagePicker.onActivityResult(getActivity(), nRequestCode, nResultCode, data, m_uriCameraPictureLocation);

            boolean bFromCamera = CImagePicker.IsUseCameraRequestCode(nRequestCode);
            m_uriCameraPictureLocation = null;

            if ((null != m_contact.GetId()) && (null != selectedImageUri)) {
                CSessionManagerSphere.Instance().StartNewFileTransferInitializationSession(m_contact.GetId(), selectedImageUri, bFromCamera);
            }
        } else if (CFilePicker.IsFilePickerRequestCode(nRequestCode)) {
            // File results never come from the camera, so the transfer is started with bFromCamera
            // false; the camera Uri is cleared here as well.
            Uri selectedFileUri = CFilePicker.onActivityResult(getActivity(), nRequestCode, nResultCode, data);

            m_uriCameraPictureLocation = null;

            if ((null != m_contact.GetId()) && (null != selectedFileUri)) {
                CSessionManagerSphere.Instance().StartNewFileTransferInitializationSession(m_contact.GetId(), selectedFileUri, false);
            }
        } else {
            // Request codes that belong to neither picker are left to the base fragment.
            super.onActivityResult(nRequestCode, nResultCode, data);
        }
    }

    @Override
    public void EvDatabaseChanged(CDatabaseContacts database) {
        // Only native or volatile contacts with a joyn number have their groups reloaded here, and
        // the empty groups text is updated to match the new count.
        if (ContactIsNativeOrVolatileAndHasJoynNumber()) {
            m_groupsAdapter.Refresh(m_contact.GetId());
            CheckForEmptyGroups();
        }
    }

    @Override
    public void EvContactChanged(CContactId contactId) {
        // Nothing to do
    }

    @Override
    protected View CreateHeaderContactBar() {
        return null; // Header not needed in Sphere
    }

    @Override
    protected CContactDetailsActionsAdapter CreateActionsAdapter() {
        return new CContactDetailsActionsAdapter(getActivity());
    }

    @Override
    protected CLogsAdapter CreateLogAdapter() {
        return new CLogsAdapterSphere(getActivity());
    }

    @Override
    protected CGroupsAdapter CreateGroupAdapter() {
        return new CGroupsAdapter(getActivity());
    }

    @Override
    protected void RefreshAdapters() {
        if (null != m_actionsAdapter) {
            final CContactId contactId = m_contact.GetId();

            m_actionsAdapter.Refresh(contactId, m_eActivityType);
            m_logsAdapter.Refresh(contactId, m_eActivityType);
            m_groupsAdapter.Refresh(contactId);

            // The contact info header is switched off first and switched back on below only in
            // info mode, so other modes never show it.
            m_mergeAdapter.setActive(m_headerContactInfo, false);

            // History shows on large screens in every mode, but on other screens only in info
            // mode.
            if (CDefinesList.Instance().IsScreenLarge() || (m_eActivityType == EContactActivities.eACTIVITY_INFO)) {
                m_mergeAdapter.setActive(m_headerHistoryInfo, true);
                CheckForEmptyHistoryLog();
            } else {
                m_mergeAdapter.setActive(m_headerHistoryInfo, false);
            }

            if (EContactActivities.eACTIVITY_INFO == m_eActivityType) {
                m_infoAdapter.SetContact(m_contact);

                m_mergeAdapter.setActive(m_headerContactInfo, true);
                CheckForEmptyContactInfo();
            } else {
                // Outside info mode the info adapter is detached from any contact.
                m_infoAdapter.SetContactId(null);
            }

            // Groups appear only in info mode, either for network contacts or, with presence
            // enabled, for native or volatile contacts with a joyn number; every other case hides
            // the groups list and its header.
            if ((contactId.GetType() == CContactId.EContactType.eNETWORK) && (m_eActivityType == EContactActivities.eACTIVITY_INFO)) {
                m_mergeAdapter.setActive(m_groupsAdapter, true);
                m_mergeAdapter.setActive(m_headerGroupsInfo, m_eActivityType == EContactActivities.eACTIVITY_INFO);
                CheckForEmptyGroups();
            } else if (CRcsPresenceManager.IsPresenceEnabled() && ContactIsNativeOrVolatileAndHasJoynNumber() && (m_eActivityType == EContactActivities.eACTIVITY_INFO)) {
                m_groupsAdapter.Refresh(contactId);
                m_mergeAdapter.setActive(m_groupsAdapter, true);
                m_mergeAdapter.setActive(m_headerGroupsInfo, m_eActivityType == EContactActivities.eACTIVITY_INFO);
                CheckForEmptyGroups();
            } else {
                m_mergeAdapter.setActive(m_groupsAdapter, false);
                m_mergeAdapter.setActive(m_headerGroupsInfo, false);
            }
        }
    }

    /**
     * Ignores items with no activity id. contactId stays null when no contact is loaded and is
     * still passed to the call starters, while chat checks it first.
     */
    private void ActionItemClicked(CContactDetailsActionsAdapter.CItemActionDisplayInfo item) {
        if ((null != item) && (null != item.m_eActivityId)) {
            CContactId contactId = null;
            if (null != m_contact) {
                contactId = m_contact.GetId();
            }

            switch (item.m_eActivityId) {
                case eID_VIDEO_CALL:
                case eID_STREAM_LIVE_VIDEO:
                    // Video calls and live video streams share one call start, with the call type
                    // chosen from the item id; no target is given, unlike voice calls.
                    CSessionManagerSphere.Instance().StartCall(contactId, getActivity(), null, (CContactDetailsActionsAdapter.CItemActionDisplayInfo.EActivityId.eID_VIDEO_CALL == item.m_eActivityId) ? ECallActivityType.eCAT_VIDEO_CALL : ECallActivityType.eCAT_LIVE_VIDEO_STREAM);
                    break;
                case eID_VOICE_CALL:
                    // Voice calls pass the item's own target string, so the row's specific number
                    // is dialled.
                    CSessionManagerSphere.Instance().StartCall(contactId, getActivity(), item.m_strTarget, ECallActivityType.eCAT_VOICE_CALL);
                    break;
                case eID_START_CHAT: {
                    if (null != contactId) {
                        CActivityContact actContact = new CActivityContact(null, contactId, null);
                        CSessionManagerSphere.Instance().StartChatSession(actContact);
                    }
                }
                break;
                case eID_IMG_SELECT: {
                    CImagePicker.PickImageFromDefaultProgram(this);
                    break;
                }
                case eID_FILE_SELECT: {
                    if (CFilePicker.CanFilePickerBeOpen()) {
                        CFilePicker.PickFileFromDefaultProgram(this);
                    } else {
                        Toast.makeText(getActivity(), R.string.SphereActionDetailsNoSupportedInstalledApplicationForFile, Toast.LENGTH_LONG).show();
                    }

                    break;
                }
                case eID_IMG_USE_CAMERA:
                    // The returned Uri must be kept until onActivityResult, which needs it to
                    // locate the captured picture.
                    m_uriCameraPictureLocation = CImagePicker.PickImageUsingCamera(this);
                    break;
                case eID_INVITE_EMAIL_HOME:
                case eID_INVITE_EMAIL_WORK: {
                    // The default invitation is formatted with the application name and URL;
                    // network contacts get the come-online text and subject instead.
                    String strText = String.format(getString(R.string.ActionBarInviteByEmailText), getString(R.string.appApplicationName), getString(R.string.appApplicationURL));
                    String strSubject = getString(R.string.SphereActionInviteSubject);

                    if (null != contactId && contactId.GetType() == CContactId.EContactType.eNETWORK) {
                        strText = getString(R.string.ActionBarInviteNetworkText);
                        strSubject = getString(R.string.SphereActionComeOnlineSubject);
                    }

                    // The address is read from the contact looked up by id, using the work or home
                    // email attribute that matches the item; with no address, no email app is
                    // opened.
                    IContact contact = CDatabaseContacts.GetContactFromId(contactId);
                    String strEmail = null;
                    if (item.m_eActivityId == CContactDetailsActionsAdapter.CItemActionDisplayInfo.EActivityId.eID_INVITE_EMAIL_WORK) {
                        strEmail = contact.GetAttribute(EAttributeType.eURI_EMAIL_WORK);
                    } else if (item.m_eActivityId == CContactDetailsActionsAdapter.CItemActionDisplayInfo.EActivityId.eID_INVITE_EMAIL_HOME) {
                        strEmail = contact.GetAttribute(EAttributeType.eURI_EMAIL_HOME);
                    }
                    if (strEmail != null) {
                        // The mailto: scheme with no address, plus EXTRA_EMAIL, lets an email app
                        // fill the recipient, subject and body.
                        Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"));
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, strSubject);
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ strEmail });
                        emailIntent.putExtra(Intent.EXTRA_TEXT, strText);
                        startActivity(emailIntent);
                    }
                }
                    break;
                case eID_INVITE_SMS: {
                    // Native contacts get the formatted invitation and network contacts the
                    // come-online text; any other type sends a null body.
                    String strText = null;
                    if (null != contactId && contactId.GetType() == CContactId.EContactType.eNATIVE) {
                        strText = String.format(getString(R.string.ActionBarInviteByEmailText), getString(R.string.appApplicationName), getString(R.string.appApplicationURL));
                    } else if (null != contactId && contactId.GetType() == CContactId.EContactType.eNETWORK) {
                        strText = getString(R.string.ActionBarInviteNetworkText);
                    }

                    // The number comes from the mobile attribute of m_contact; without it no SMS
                    // screen is opened.
                    String strPhone = m_contact.GetAttribute(EAttributeType.ePHONE_MOBILE);
                    if (strPhone != null) {
                        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:" + strPhone));
                        smsIntent.putExtra("sms_body", strText);
                        // Passed as an extra so an SMS app that honours it can close after
                        // sending.
                        smsIntent.putExtra("exit_on_sent", true);
                        startActivity(smsIntent);
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    private void CheckForEmptyGroups() {
        // The empty text is shown exactly when the groups adapter has zero rows.
        boolean bGroupsEmpty = m_groupsAdapter.getCount() == 0 ? true : false;
        m_emptyGroupsText.setVisibility(bGroupsEmpty ? View.VISIBLE : View.GONE);
    }

    private boolean ContactIsNativeOrVolatileAndHasJoynNumber() {
        CContactId contactId = m_contact.GetId();
        // Checks eNATIVE and eVOLATILE only, not eVOLATILE_NETWORK, and requires a joyn phone
        // attribute on the contact behind the id.
        return ((contactId.GetType() == CContactId.EContactType.eNATIVE || contactId.GetType() == CContactId.EContactType.eVOLATILE)
                && contactId.GetIContact().GetAttribute(EAttributeType.ePHONE_JOYN) != null);
    }

    @Override
    protected void ShowContactGroupPicker() {
        CContactId contactId = m_contact.GetId();
        if (ContactIsNativeOrVolatileAndHasJoynNumber()) {
            ArrayList<CDatabaseContacts.CEntry> lstEntry = CDatabaseNetworkContacts.Instance().LookUpList(contactId.GetIContact().GetMainPhoneNumber());

            if (lstEntry != null && lstEntry.size() != 0 && lstEntry.get(0).GetContactId() != null) {
                CSelectContactGroupsDialog.ShowEditNetworkContact(getActivity(), lstEntry.get(0).GetContactId());
            } else {
                CSelectContactGroupsDialog.ShowAddNetworkContact(getActivity(), contactId.GetIContact().GetMainPhoneNumber());
            }
        } else if (contactId.GetType() == CContactId.EContactType.eNETWORK) {
            CSelectContactGroupsDialog.ShowEditNetworkContact(getActivity(), contactId);
        }
    }

    private void RefreshEditMenuState() {
        // Edit and done are kept mutually exclusive and export is hidden while editing; without
        // static PCC both edit items are hidden.
        if ((null != m_miEdit) && (null != m_miDone)) {
            if (CRcsPresenceManager.IsStaticPccEnabled()) {
                m_miEdit.setVisible(!m_bEditState);
                m_miDone.setVisible(m_bEditState);

                if (null != m_miExport) {
                    m_miExport.setVisible(!m_bEditState);
                }
            } else {
                m_miEdit.setVisible(false);
                m_miDone.setVisible(false);
            }
        }
    }

    /**
     * The menu, the info adapter's editing mode and its empty fields change together. Empty fields
     * are shown only while editing so they can be filled, and the merged list is redrawn
     * afterwards.
     */
    private void RefreshAfterEditStateChange() {
        RefreshEditMenuState();

        m_infoAdapter.EditState(m_bEditState);
        m_infoAdapter.HideEmptyFields(!m_bEditState);
        m_mergeAdapter.notifyDataSetChanged();
    }

    private void StartEditProfile() {
        // Does nothing without static PCC. With the flag set it opens CActAddContact for the
        // contact id and leaves m_bEditState false; otherwise it enters in-place editing once and
        // notifies listeners with bCancelChanges false.
        if (CRcsPresenceManager.IsStaticPccEnabled()) {
            if (ms_bEDIT_WITH_CACTADDCONTACT) {
                Intent intent = new Intent(getActivity(), CActAddContact.class);

                intent.putExtra("contactId", m_contact.GetId());
                startActivity(intent);
            } else if (!m_bEditState) {
                m_bEditState = true;
                RefreshAfterEditStateChange();
                NotifyEditionListener(m_contact, m_bEditState, false);
            }
        }
    }

    private void StopEditProfile(boolean bCancelChanges) {
        // Only an active edit with static PCC is ended. The state is reset and listeners are told
        // before the fields are saved, and saving into m_contact and the static PCC store happens
        // only when bCancelChanges is false.
        if (CRcsPresenceManager.IsStaticPccEnabled() && m_bEditState) {
            m_bEditState = false;
            RefreshAfterEditStateChange();
            NotifyEditionListener(m_contact, m_bEditState, bCancelChanges);
            if (!bCancelChanges) {
                m_infoAdapter.SaveAllItemsToContact(m_contact);
                CDatabaseContacts.UpdateStaticPccFromContact(2, m_contact);
            }
        }

        // The keyboard is hidden on every call, even when no edit was active.
        CActCommonHelper.HideKeyboard(getSherlockActivity());
    }
}
