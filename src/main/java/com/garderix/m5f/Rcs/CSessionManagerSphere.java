/*
 * Routes user and engine events for calls, chats, group chats, file transfers and data
 * collaboration to the right screen, starting new native activities or resuming existing ones
 * through the shared activity list. Start and resume methods look up an activity in CActivityList
 * and either launch an intent on m_context or ask the native side to make a new activity, reading
 * the id back through a one-element out array. Incoming events arrive through overridden base
 * callbacks and through a chat observer that runs between FactoryInitialize and FactoryFinalize.
 * Outgoing files are prepared on an AsyncTask whose result, or first error, returns to
 * OnImagesProcessingCompleted on the UI thread. A yes/no dialog lets the user rebuild a group chat
 * that can no longer be used.
 */
package com.garderix.m5f.Rcs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.SurfaceView;

import com.garderix.m5f.Common.CDialerManager;
import com.garderix.m5f.Common.CNotificationDialog;
import com.garderix.m5f.Common.CSessionManager;
import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.CVideoRendererManager;
import com.garderix.m5f.Common.Contacts.CActivityContact;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Contacts.CGroupActivityContact;
import com.garderix.m5f.Common.Contacts.CGroupActivityContactPicker;
import com.garderix.m5f.Common.Contacts.CGroupVolatileContact;
import com.garderix.m5f.Common.Contacts.CPresenceManager;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CChatActivity;
import com.garderix.m5f.Common.Library.Swig.CFileTransferActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.CVListIActivityContactPtr;
import com.garderix.m5f.Common.Library.Swig.CVListSFileTransferInfo;
import com.garderix.m5f.Common.Library.Swig.CVListSImRecord;
import com.garderix.m5f.Common.Library.Swig.CVectorCString;
import com.garderix.m5f.Common.Library.Swig.ECallActivityType;
import com.garderix.m5f.Common.Library.Swig.EImRecordDirection;
import com.garderix.m5f.Common.Library.Swig.EImRecordType;
import com.garderix.m5f.Common.Library.Swig.SFileTransferInfo;
import com.garderix.m5f.Common.Library.Swig.SImRecord;
import com.garderix.m5f.Common.Utils.CChatActivityObserver;
import com.garderix.m5f.Common.Utils.CTrace;
import com.garderix.m5f.Rcs.Exception.CFileTransferException;

import java.util.ArrayList;

/**
 * This class helps to manage all session/activities objects
 */
public class CSessionManagerSphere extends CSessionManager
{
    /**
     * Returns the shared base-class singleton cast to this subclass, so the cast fails with a
     * ClassCastException if that singleton was created as another subclass.
     */
    public static CSessionManagerSphere Instance()
    {
        return (CSessionManagerSphere)CSessionManager.Instance();
    }

    @Override
    public void ClearNewChatMessageFlag(int nActId)
    {
        // The id is an opaque activity handle; an unknown id yields null and the call is a no-op.
        CChatActivity clActivity = CActivityList.Instance().GetChatFromOpaque(nActId);
        if (clActivity != null)
        {
            clActivity.NewMessagesSeen();
        }
    }

    @Override
    public void ResumeChatSession(int nActId)
    {
        // Only switches to the chat tab for the given id; no lookup is made here, so an id that is
        // no longer valid is passed through as is.
        m_context.startActivity(CSphereCommons.GetIntentGotoActiveChatTab(nActId));
    }

    public void RejectChatSession(int nActId)
    {
        // Do nothing for now
    }

    /**
     * Resumes a known file transfer by id, otherwise falls back to a chat with strDestination; if
     * both fail, nothing happens.
     */
    public void ResumeFileTransferSession(String strDestination, int nActId)
    {
        // A live transfer takes priority over strDestination, which is ignored whenever this
        // lookup succeeds.
        CFileTransferActivity clActivity = CActivityList.Instance().GetFileTransferFromOpaque(nActId);
        if (clActivity != null)
        {
            // Resume an existing file transfer activity
            m_context.startActivity(CActIncomingSession.GetIntentForFileTransferActivityId(nActId));
        }
        else if (strDestination != null)
        {
            // Start a chat session with the destination
            CActivityContact clActivityContact = new CActivityContact(strDestination, null, null);
            // A destination that does not resolve to a contact id is dropped silently rather than
            // opening a chat with an unknown peer.
            if (clActivityContact.GetContactId() != null)
            {
                StartChatSession(clActivityContact);
            }
        }
    }

    /**
     * Reuses an existing call of the same type with the same contact and destination, otherwise
     * dials a new one; a null contact id does nothing at all.
     */
    public void StartCall(CContactId clContactId, Activity actActivity, String strDestination, ECallActivityType eCallActivity)
    {
        if (clContactId != null)
        {
            String strDest = strDestination;
            // A null destination defaults to the contact's main phone number, so the lookup below
            // and the dialer both use that number.
            if (strDest == null)
            {
                strDest = clContactId.GetIContact().GetMainPhoneNumber();
            }

            // Matches on contact, call type and destination together, so a voice call does not
            // resume an ongoing video call with the same person.
            CCallActivity clCallActivity = CActivityList.Instance().GetFirstCallActivity(clContactId.GetIContact(), eCallActivity, strDest);
            if (clCallActivity == null)
            {
                // Start a new call activity
                CDialerManager.Instance().Dial(actActivity, strDest, clContactId, null, false, eCallActivity);
            }
            else
            {
                // Resume an existing call activity
                m_context.startActivity(CSphereCommons.GetIntentGotoActiveCallTab(clCallActivity.GetId()));
            }
        }
    }

    /**
     * Builds a group contact of the right media type, asks the native side to dial all contacts'
     * main numbers, then binds a renderer and opens the call tab once the new call can be found.
     */
    public void StartGroupCall(ArrayList<CContactId> lstContacts, ECallActivityType eCallActivity)
    {
        CGroupVolatileContact.EGroupType eGroupTypeCall = CGroupVolatileContact.EGroupType.eVOICE;
        // Maps the call type to a group type; both video call and live video stream become eVIDEO,
        // and voice plus any other value become eVOICE, for example eCAT_LIVE_VIDEO_STREAM gives
        // eVIDEO.
        switch (eCallActivity)
        {
            case eCAT_VOICE_CALL:
            {
                eGroupTypeCall = CGroupVolatileContact.EGroupType.eVOICE;
                break;
            }
            case eCAT_VIDEO_CALL:
            {
                eGroupTypeCall = CGroupVolatileContact.EGroupType.eVIDEO;
                break;
            }
            case eCAT_LIVE_VIDEO_STREAM:
            {
                eGroupTypeCall = CGroupVolatileContact.EGroupType.eVIDEO;
                break;
            }
            default:
            {
                eGroupTypeCall = CGroupVolatileContact.EGroupType.eVOICE;
            }
        }
        // The group contact starts with an empty subject, since a group call carries none.
        CActivityContact clGroupActivity = new CGroupActivityContact("", eGroupTypeCall);
        // Hands the native object to the native side so the Java proxy will not delete it when
        // collected; the activity list keeps using it after this method returns.
        clGroupActivity.swigReleaseOwnership();

        // Initiate the group call
        int[] opqCallId = new int[]{0};
        SurfaceView vwRenderer = null;
        // Every type but a plain voice call gets a remote renderer view; for voice the null view
        // is passed on and later bound as null.
        if (eCallActivity != ECallActivityType.eCAT_VOICE_CALL)
        {
            vwRenderer = CVideoRendererManager.Instance().CreateRemoteRendererView();
        }
        CVectorCString vecPhoneNumbers = new CVectorCString();
        for (CContactId clContactId : lstContacts)
        {
            // Each contact contributes only its main phone number, so a contact list of three
            // yields a vector of three numbers in the same order.
            vecPhoneNumbers.Append(new CString(clContactId.GetIContact().GetMainPhoneNumber()));
        }
        // Ownership of the number vector is released for the same reason as the group contact: the
        // native group call keeps it.
        vecPhoneNumbers.swigReleaseOwnership();
        CActivityList.Instance().MakeGroupCall(eCallActivity, CCallActivity.ECallType.eOUTGOING_CALL, clGroupActivity, true, vwRenderer, vecPhoneNumbers, false, opqCallId);
        // If the call was not created, the lookup returns null and no renderer is bound and no
        // screen opens.
        CCallActivity clCallActivity = CActivityList.Instance().GetCallFromOpaque(opqCallId[0]);
        if (clCallActivity != null)
        {
            // Bind renderer
            CVideoRendererManager.Instance().BindRemoteRendererView(vwRenderer, clCallActivity.GetId());

            // Initiate the call screen
            m_context.startActivity(CSphereCommons.GetIntentGotoActiveCallTab(clCallActivity.GetId()));
        }
    }

    /**
     * Finds the chat for this contact, passing true as the second argument, and opens its tab; if
     * the lookup returns null nothing is shown.
     */
    public void StartChatSession(CActivityContact clActivityContact)
    {
        // If there's an existing chat activity, then join it, otherwise start a new one
        CChatActivity clChatActivity = CActivityList.Instance().GetChatFromActivityContact(clActivityContact, true);
        if (clChatActivity != null)
        {
            ResumeChatSession(clChatActivity.GetId());
        }
    }

    /**
     * Reuses a group chat found by contribution id if it is still live, otherwise makes a new one,
     * dropping the session peer, the contribution id or both on successive failures.
     */
    @Override
    public void StartGroupChatSession(ArrayList<CContactId> lstContacts, String strSubject, String strGroupSessionPeer, String strContributionId)
    {
        // The same number vector is reused by the lookup and by every creation attempt below, so
        // its ownership is released once here.
        CVectorCString vecPhoneNumbers = new CVectorCString();
        for (CContactId clContactId : lstContacts)
        {
            vecPhoneNumbers.Append(new CString(clContactId.GetIContact().GetMainPhoneNumber()));
        }
        vecPhoneNumbers.swigReleaseOwnership();

        // Retrieve a group chat using the contribution Id of the original session
        CVListSImRecord vlstImRecords = new CVListSImRecord();
        CSFoneClientManager.Instance().GetImSessionTerminatedFromContributionId(new CString(strContributionId), vlstImRecords);
        // Allows the lookup to create a group chat only when at least one terminated IM session
        // record exists for this contribution id; with zero records it is false and the lookup can
        // only find an existing chat.
        boolean bCreateIfNotFound = (vlstImRecords.GetSize() > 0) ? true : false;
        // Each native call gets a fresh group contact with released ownership, since the native
        // side keeps whichever one it receives.
        CActivityContact clGroupActivity = new CGroupActivityContact(strSubject, CGroupVolatileContact.EGroupType.eCHAT);
        clGroupActivity.swigReleaseOwnership();
        CChatActivity clChatActivity =
            CActivityList.Instance().GetGroupChatFromContributionId(
                    clGroupActivity,
                    vecPhoneNumbers,
                    new CString(strSubject),
                    new CString(strGroupSessionPeer),
                    new CString(strContributionId),
                    bCreateIfNotFound);

        // If no usable group chat was found, start a new one, trying with less information each time
        if ((clChatActivity == null) || clChatActivity.IsTerminated())
        {
            // Shared out array for all creation attempts; each attempt overwrites it before the id
            // is looked up.
            int[] opq = new int[]{0};

            // Try to create using all data
            clGroupActivity = new CGroupActivityContact(strSubject, CGroupVolatileContact.EGroupType.eCHAT);
            clGroupActivity.swigReleaseOwnership();
            CActivityList.Instance().MakeGroupChat(
                    clGroupActivity,
                    vecPhoneNumbers,
                    new CString(strSubject),
                    new CString(strGroupSessionPeer),
                    new CString(strContributionId),
                    opq);
            // A null result here means creation with all data failed and triggers the next, less
            // specific attempt.
            clChatActivity = CActivityList.Instance().GetChatFromOpaque(opq[0]);

            if (clChatActivity == null)
            {
                // Try to create using no group session peer
                clGroupActivity = new CGroupActivityContact(strSubject, CGroupVolatileContact.EGroupType.eCHAT);
                clGroupActivity.swigReleaseOwnership();
                // Second attempt passes an empty group session peer but keeps the contribution id.
                CActivityList.Instance().MakeGroupChat(
                        clGroupActivity,
                        vecPhoneNumbers,
                        new CString(strSubject),
                        new CString(""),
                        new CString(strContributionId),
                        opq);
                clChatActivity = CActivityList.Instance().GetChatFromOpaque(opq[0]);

                if (clChatActivity == null)
                {
                    // Try to create using no contribution id
                    clGroupActivity = new CGroupActivityContact(strSubject, CGroupVolatileContact.EGroupType.eCHAT);
                    clGroupActivity.swigReleaseOwnership();
                    // Third attempt keeps the group session peer and passes an empty contribution
                    // id.
                    CActivityList.Instance().MakeGroupChat(
                            clGroupActivity,
                            vecPhoneNumbers,
                            new CString(strSubject),
                            new CString(strGroupSessionPeer),
                            new CString(""),
                            opq);
                    clChatActivity = CActivityList.Instance().GetChatFromOpaque(opq[0]);

                    if (clChatActivity == null)
                    {
                        // Try to create using no contribution id and no group session peer
                        clGroupActivity = new CGroupActivityContact(strSubject, CGroupVolatileContact.EGroupType.eCHAT);
                        clGroupActivity.swigReleaseOwnership();
                        // Last attempt passes empty strings for both peer and contribution id,
                        // leaving only contacts and subject.
                        CActivityList.Instance().MakeGroupChat(
                                clGroupActivity,
                                vecPhoneNumbers,
                                new CString(strSubject),
                                new CString(""),
                                new CString(""),
                                opq);
                        clChatActivity = CActivityList.Instance().GetChatFromOpaque(opq[0]);
                    }
                }
            }
        }
        // If all four attempts failed, no chat tab is opened.
        if (clChatActivity != null)
        {
            ResumeChatSession(clChatActivity.GetId());
        }
    }

    /**
     * Reads the active account's file size limits, wraps each contact as an activity contact, and
     * hands the file paths to a background task that builds the transfer data.
     */
    @Override
    public void StartNewFilesTransferSession(ArrayList<CContactId> lstContacts, ArrayList<String> lstStrFilePaths, String strCaption, boolean bResizeImages, IImagesProcessingListener clListener)
    {
        // Zero means no settings were available; these stay zero and are passed on as is if there
        // is no settings object or no active account.
        long nWarnSizeKb = 0;
        long nMaxSizeKb = 0;
        boolean bGenerateThumbnail = false;

        // Get file transfer settings
        CSFoneSettings clSettings = CSFoneClientManager.Instance().GetSettings();
        if (clSettings != null)
        {
            CSFoneAccountSettings clAccountSettings = clSettings.GetActiveAccount();
            if (clAccountSettings != null)
            {
                nWarnSizeKb = clAccountSettings.GetFileTransferWarnSizeKb();
                nMaxSizeKb = clAccountSettings.GetFileTransferMaxSizeKb();
                // A configured value of zero is replaced by Integer.MAX_VALUE, widened to long, so
                // a zero warn size becomes 2147483647 KB.
                if (nWarnSizeKb == 0)
                {
                    // Set a high size by default
                    nWarnSizeKb = Integer.MAX_VALUE;
                }
                if (nMaxSizeKb == 0)
                {
                    // Set a high size by default
                    nMaxSizeKb = Integer.MAX_VALUE;
                }

                // Thumbnails are generated only when HTTP file transfer is enabled for the
                // account.
                bGenerateThumbnail = clAccountSettings.IsFileTransferHttpEnabled();
            }
        }

        CVListIActivityContactPtr vlstActivityContact = new CVListIActivityContactPtr();
        for (CContactId clContactId : lstContacts)
        {
            // Activity contacts are built from the contact id alone, with destination and third
            // argument null.
            CActivityContact clActivityContact = new CActivityContact(null, clContactId, null);
            // The list becomes the owner on the native side, so each element's Java proxy must not
            // delete it.
            clActivityContact.swigReleaseOwnership();
            vlstActivityContact.Append(clActivityContact);
        }
        CImagesProcessingTask clImagesProcessingTask =
            new CImagesProcessingTask(
                    clListener,
                    bResizeImages,
                    bGenerateThumbnail,
                    nWarnSizeKb,
                    nMaxSizeKb,
                    vlstActivityContact,
                    strCaption);
        String[] strSources = new String[lstStrFilePaths.size()];
        strSources = lstStrFilePaths.toArray(strSources);
        // AsyncTask runs doInBackground off the UI thread and then onPostExecute on the UI thread,
        // which calls OnImagesProcessingCompleted.
        clImagesProcessingTask.execute(strSources);
    }

    public void StartNewFileTransferInitializationSession(CContactId clContactId, Uri uriSrcFile, boolean bFromCamera)
    {
        // Does no transfer itself; it only opens the file transfer setup tab with the contact,
        // source URI and camera flag.
        m_context.startActivity(CSphereCommons.GetIntentGotoActiveFileTransferInitTab(clContactId, uriSrcFile, bFromCamera));

    }

    @Override
    public void FactoryInitialize(Context cntContext)
    {
        // Base initialization runs before the observer starts, and finalization below stops the
        // observer first, so the observer is active only while the base is initialized.
        super.FactoryInitialize(cntContext);
        m_chatActivityObserver.Start();
    }

    @Override
    public void FactoryFinalize()
    {
        m_chatActivityObserver.Stop();
        super.FactoryFinalize();
    }

    /**
     * Listens to chat events for the manager's whole lifetime; it starts in FactoryInitialize and
     * stops in FactoryFinalize.
     */
    private CChatActivityObserver m_chatActivityObserver = new CChatActivityObserver()
    {
        @Override
        public void EvNewMessage(CChatActivity clActivity, SImRecord rstcImRecord)
        {
            // Only incoming data collaboration messages lead to a screen; other message types and
            // outgoing records are ignored, and a null record is just traced.
            if (rstcImRecord != null)
            {
                if ((rstcImRecord.getDirection() == EImRecordDirection.eIM_DIRECTION_INCOMING) && (rstcImRecord.getType() == EImRecordType.eIM_TYPE_DATA_COLLABORATION))
                {
                    // Handle the data collaboration message
                    if (CPresenceManager.Instance().GetLoggedInContact() != null)
                    {
                        // Create the URI for the data collaboration session
                        CString strUri = new CString("");
                        // Builds the URI from the logged-in contact's buddy and the message into
                        // strUri, and the screen opens only if the build reports success.
                        if (CSFoneUiHelper.CreateDataCollaborationUri(CPresenceManager.Instance().GetLoggedInContact().GetBuddy(), rstcImRecord, strUri))
                        {
                            m_context.startActivity(CActIncomingSession.GetIntentForDataCollaborationUri(clActivity.GetId(), strUri.CStr()));
                        }
                        else
                        {
                            CTrace.L2(this, "EvNewMessage-Fail to create data collaboration URI.");
                        }
                    }
                    else
                    {
                        CTrace.L2(this, "EvNewMessage-Loggedin contact is null.");
                    }
                }
            }
            else
            {
                CTrace.L2(this, "EvNewMessage-Message is null");
            }
        }
        @Override
        public void EvChatReady(CChatActivity clActivity)
        {
            // Stays null when there are no settings, which makes the check below skip the incoming
            // screen.
            CSFoneAccountSettings clSFoneAccountSettings = null;
            CSFoneSettings clSFoneSettings = CSFoneClientManager.Instance().GetSettings();
            if (clSFoneSettings != null)
            {
                // Get the active account
                clSFoneAccountSettings = clSFoneSettings.GetActiveAccount();
            }

            if (clActivity != null)
            {
                // The incoming chat screen is shown only for one-to-one chats with known settings
                // where IM auto-accept is off; group chats and missing settings show nothing.
                if (!clActivity.IsGroupChat() && (clSFoneAccountSettings != null) && !clSFoneAccountSettings.IsIMAutoAcceptEnabled())
                {
                    // Auto-accept is not enabled, so we must leave the incoming activity to the user to decide
                    m_context.startActivity(CActIncomingSession.GetIntentForChatActivityId(clActivity.GetId()));
                }
            }
        }

        @Override
        public void EvAddParticipantsResult(CChatActivity clActivity, boolean bSuccess)
        {
            if (clActivity != null)
            {
                // Failures are reported only for group chats, and successes are silent.
                if (clActivity.IsGroupChat())
                {
                    if (!bSuccess)
                    {
                        // Notify the user
                        CNotificationDialog.Instance().ShowNotification(
                            CNotificationDialog.ms_nPRIORITY_CALL_ERROR,
                            CNotificationDialog.EDialogType.eDISMISS,
                            R.string.GeneralErrorTitle,
                            R.string.SphereAddParticipantsFailedMessage,
                            null);
                    }
                }
            }
        }

        @Override
        public void EvGroupChatShouldReCreate(CChatActivity pActivity, CVectorCString rvecstrContacts, CString rstrSubject)
        {
            // Traces entry and exit around the body; rstrSubject is dereferenced here, before any
            // null check on the activity.
            CTrace.Entry(this, "EvGroupChatShouldReCreate", pActivity, rvecstrContacts, rstrSubject.CStr());

            if (pActivity != null)
            {
                // The recreate dialog is offered only when the ended activity was a group chat.
                if (pActivity.IsGroupChat())
                {
                    // Create the dialog showing the outcome
                    CShouldReCreateChatDialog clChatDialog = new CShouldReCreateChatDialog(rvecstrContacts, rstrSubject);
                    clChatDialog.Show();
                }
            }

            CTrace.Exit(this, "EvGroupChatShouldReCreate");
        }
    };

    /**
     * Shows the incoming session screen for a new incoming call activity
     *
     * @param clActivity the new incoming call activity to be handled
     */
    @Override
    protected void EvNewIncomingCallActivity(CCallActivity clActivity)
    {
        m_context.startActivity(CActIncomingSession.GetIntentForCallActivityId(clActivity.GetId()));
    }
    @Override
    protected void EvNewIncomingChatActivity(CChatActivity clActivity)
    {
            // Shows the incoming screen for every new incoming chat without checking auto-accept
            // settings; that check is made in the observer's EvChatReady.
            m_context.startActivity(CActIncomingSession.GetIntentForChatActivityId(clActivity.GetId()));
    }
    @Override
    protected void EvNewIncomingFileTransferActivity(CFileTransferActivity clActivity)
    {
        // Settings and active account are used directly here, without the null checks found in the
        // other handlers.
        CSFoneSettings clSFoneSettings = CSFoneClientManager.Instance().GetSettings();
        CSFoneAccountSettings clSFoneAccountSettings = null;

        // Get the active account
        clSFoneAccountSettings = clSFoneSettings.GetActiveAccount();

        // Auto-accept requires all three: account auto-acceptance on, size under the warn limit,
        // and the roaming or home flag; for example while roaming only the roaming flag is
        // checked, and any false result opens the incoming screen instead.
        if (clSFoneAccountSettings.IsFileTransferAutoAcceptanceEnabled() && !CActIncomingSession.IsWarnSizeReached(clActivity) &&
                (CActIncomingSession.IsRoaming(m_context) ? clSFoneSettings.IsFileTransferAutoAcceptRoamingEnabled() : clSFoneSettings.IsFileTransferAutoAcceptHomeEnabled()))
        {
            // Accept the file transfer automatically
            clActivity.AcceptIncomingTransfer();
        }
        else
        {
            m_context.startActivity(CActIncomingSession.GetIntentForFileTransferActivityId(clActivity.GetId()));
        }
    }

    @Override
    protected boolean UseBasicChatActivityManager()
    {
        // Returns false to the base class's query, so the basic chat activity manager is not used
        // for this subclass.
        return false;
    }

    /**
     * Called on the UI thread after background processing; a non-null info list means success,
     * otherwise the exception chooses an error dialog.
     */
    private void OnImagesProcessingCompleted(IImagesProcessingListener clListener, CVListIActivityContactPtr vlstActivityContact, CVListSFileTransferInfo vlstFileTransferInfo, String strCaption, CFileTransferException clExeption)
    {
        if (clListener != null)
        {
            // The listener is told first, on success and on failure alike.
            clListener.OnImagesProcessingCompleted();
        }

        // Send the file transfer
        if (vlstFileTransferInfo != null)
        {
            // Sends one transfer to all contacts built earlier, then opens the chat it is attached
            // to, if any.
            CFileTransferActivity clFileTransferAct = CActivityList.Instance().MakeFileTransfer(vlstActivityContact, vlstFileTransferInfo, strCaption);
            if (clFileTransferAct != null)
            {
                CChatActivity clChatActivity = clFileTransferAct.GetChatActivity();
                if (clChatActivity != null)
                {
                    m_context.startActivity(CSphereCommons.GetIntentGotoActiveChatTab(clChatActivity.GetId()));
                }
            }
        }
        else if (clExeption != null)
        {
            // Show the error message
            switch (clExeption.GetType())
            {
                case eOUT_OF_MEMORY:
                {
                    CNotificationDialog.Instance().ShowNotification(
                            CNotificationDialog.ms_nPRIORITY_CALL_ERROR,
                            CNotificationDialog.EDialogType.eDISMISS,
                            R.string.SphereFileTransferFailedTitle,
                            R.string.SphereFileTransferFailedOutOfMemory,
                            null);
                    break;
                }
                case eFILE_ACCESS:
                {
                    CNotificationDialog.Instance().ShowNotification(
                            CNotificationDialog.ms_nPRIORITY_CALL_ERROR,
                            CNotificationDialog.EDialogType.eDISMISS,
                            R.string.SphereFileTransferFailedTitle,
                            R.string.SphereFileTransferFailedFileAccess,
                            null);
                    break;
                }
                case eFILE_TYPE_NOT_SUPPORTED:
                {
                    String strFileExtension = clExeption.getMessage();
                    String strMsgMessage;
                    // With no extension the placeholder is filled with an empty string and doubled
                    // spaces are collapsed to one; otherwise a dot is prepended, so an extension
                    // of xyz shows as .xyz.
                    if (strFileExtension == null)
                    {
                        strMsgMessage = m_context.getString(R.string.SphereFileTransferFailedFileTypeNotSupported, "").replace("  ", " ");
                    }
                    else
                    {
                        strMsgMessage = m_context.getString(R.string.SphereFileTransferFailedFileTypeNotSupported, "." + strFileExtension);
                    }
                    // Unlike the other cases, this one passes already resolved strings because the
                    // message is formatted with an argument.
                    CNotificationDialog.Instance().ShowNotification(
                            CNotificationDialog.ms_nPRIORITY_CALL_ERROR,
                            CNotificationDialog.EDialogType.eDISMISS,
                            m_context.getString(R.string.SphereFileTransferFailedTitle),
                            strMsgMessage,
                            null);
                    break;
                }
                default:
                {
                    break;
                }
            }

            // Traced for every exception, including types that showed no dialog.
            CTrace.L2(this, "OnImagesProcessingCompleted-Exception occur.");
            CTrace.Backtrace(clExeption);
        }
        else
        {
            CTrace.L2(this, "OnImagesProcessingCompleted-No list and no exception.");
        }
    }

    /**
     * Carries the background result to the UI thread; the info list starts empty and is set to
     * null when an exception is recorded.
     */
    private class CResult
    {
        public CVListSFileTransferInfo m_vlstfileTransferInfo = new CVListSFileTransferInfo();
        public CFileTransferException m_exception = null;
    }

    /**
     * Builds transfer info for each file path in the background, stopping at the first failure.
     */
    private class CImagesProcessingTask extends AsyncTask<String, Void, CResult>
    {
        private boolean m_bResizeImages;
        private boolean m_bCreateThumbnail;
        private long m_nWarnSizeKb;
        private long m_nMaxSizeKb;
        private IImagesProcessingListener m_listener;
        private CVListIActivityContactPtr m_vlstActivityContact;
        private String m_strCaption;

        /**
         * Holds the settings and recipients taken on the UI thread so the background step and
         * onPostExecute can use them without reading settings again.
         */
        public CImagesProcessingTask(IImagesProcessingListener clListener, boolean bResizeImages, boolean bCreateThumbnail, long nWarnSizeKb, long nMaxSizeKb, CVListIActivityContactPtr vlstActivityContact, String strCaption)
        {
            m_listener = clListener;
            m_bResizeImages = bResizeImages;
            m_bCreateThumbnail = bCreateThumbnail;
            m_nWarnSizeKb = nWarnSizeKb;
            m_nMaxSizeKb = nMaxSizeKb;
            m_vlstActivityContact = vlstActivityContact;
            m_strCaption = strCaption;
        }
        /**
         * Process images information for transfer.
         */
        @Override
        protected CResult doInBackground(String... lstStrFilePaths)
        {
            CResult clResult = new CResult();

            // One factory carries the resize, thumbnail and size limit settings for every file in
            // this batch.
            CFileTransferInfoFactory clFileTransferInfoFactory =
                new CFileTransferInfoFactory(CSFoneClientManager.Instance(), m_bResizeImages, m_bCreateThumbnail, m_nWarnSizeKb, m_nMaxSizeKb);
            // Initialize is called once before any CreateFileInformation call.
            clFileTransferInfoFactory.Initialize();

            // Iterate over all files
            for (String strFilepath : lstStrFilePaths)
            {
                SFileTransferInfo stFileTransferInfo = null;

                try
                {
                    stFileTransferInfo = clFileTransferInfoFactory.CreateFileInformation(strFilepath);
                }
                catch (CFileTransferException clException)
                {
                    // Exit the loop right away
                    clResult.m_exception = clException;
                    // Leaves at the first failing file, so later files are never processed.
                    break;
                }

                // Add to the list
                clResult.m_vlstfileTransferInfo.Append(stFileTransferInfo);
            }

            // On failure every info already built is released through the same factory and the
            // list is set to null; for example if the second of three files fails, the first is
            // released and the third is never read.
            if (clResult.m_exception != null)
            {
                // Release all data
                for (int nIndex = 0; nIndex < clResult.m_vlstfileTransferInfo.GetSize(); ++nIndex)
                {
                    SFileTransferInfo stFileTransferInfo = clResult.m_vlstfileTransferInfo.GetAt(nIndex);
                    clFileTransferInfoFactory.ReleaseData(stFileTransferInfo);
                }
                // A null list is what tells OnImagesProcessingCompleted to take the error branch.
                clResult.m_vlstfileTransferInfo = null;
            }

            return clResult;
        }

        /**
         * Start file transfer once ready.
         */
        @Override
        protected void onPostExecute(CResult clResult)
        {
            // Forwards the recipients and caption saved at construction together with the
            // background result.
            OnImagesProcessingCompleted(m_listener, m_vlstActivityContact, clResult.m_vlstfileTransferInfo, m_strCaption, clResult.m_exception);
        }
    }

    /**
     * Asks the user whether to recreate an ended group chat and, on yes, opens the recreate screen
     * with the contacts that can be resolved.
     */
    private class CShouldReCreateChatDialog implements CNotificationDialog.INotificationDialogResult, CGroupActivityContactPicker.IGroupActivityContactPickerListener
    {
        CVectorCString m_vecstrContacts = null;
        CString m_strSubject = null;

        public CShouldReCreateChatDialog(CVectorCString rvecstrContacts, CString rstrSubject)
        {
            CTrace.Entry(this, "CShouldReCreateChatDialog", rvecstrContacts, rstrSubject.CStr());
            
            // Keeps its own copies of the contact list and subject so later use does not depend on
            // the caller's objects.
            m_vecstrContacts = new CVectorCString();
            m_vecstrContacts.CopyFrom(rvecstrContacts);
            m_strSubject = new CString(rstrSubject.CStr());
            
            CTrace.Exit(this, "CShouldReCreateChatDialog");
        }

        public void Show()
        {
            CTrace.Entry(this, "Show");

            // Passes itself as the result receiver, so the answer arrives in
            // EventNotificationDialogResult.
            CNotificationDialog.Instance().ShowNotification(
                CNotificationDialog.ms_nPRIORITY_USER_QUERY,
                CNotificationDialog.EDialogType.eYES_NO,
                R.string.GroupChatNoLongerExist,
                R.string.GroupChatCanRecreateGroupChat,
                this);
            
            CTrace.Exit(this, "Show");
        }

        @Override
        public void EventNotificationDialogResult(EResult eResult)
        {
            CTrace.Entry(this, "EventNotificationDialogResult", eResult);

            switch (eResult)
            {
                // Only eOK acts; every other result closes the dialog with no effect.
                case eOK:
                {
                    ArrayList<CContactId> lstContacts = new ArrayList<CContactId>();
                    long nSize = m_vecstrContacts.GetSize();
                    for (long nIndex = 0; nIndex < nSize; nIndex++)
                    {
                        CString strContact = m_vecstrContacts.GetAt(nIndex);
                        // Each stored contact string is looked up in the contact database and only
                        // the first matching entry is used; strings with no match are left out, so
                        // three strings with one unknown yield two contacts.
                        ArrayList<CDatabaseContacts.CEntry> lstContactEntry = CDatabaseContacts.LookUpAllList(strContact.CStr());
                        if (lstContactEntry != null && lstContactEntry.size() > 0)
                        {
                            CContactId clContactId = lstContactEntry.get(0).GetContactId();
                            lstContacts.add(clContactId);
                        }
                    }

                    // The recreate intent gets the saved subject and the resolved contacts and is
                    // started through the system manager, not m_context.
                    Intent intentReCreate = CSphereCommons.GetIntentReCreateGroupChat(m_strSubject.CStr(), lstContacts);
                    CSysMgr.Instance().StartActivity(intentReCreate);
                    break;
                }
                default:
                {
                    // Do nothing.
                    break;
                }
            }
            
            CTrace.Exit(this, "EventNotificationDialogResult");
        }

        @Override
        public void EvGroupActivitySelectedParticipants(
            ArrayList<CContactId> lstContacts,
            CGroupActivityContactPicker.EGroupActivityType eGroupActivity,
            String strSubject)
        {
            CTrace.Entry(this, "EvGroupActivitySelectedParticipants", lstContacts, eGroupActivity, strSubject);

            // Only chat selections start a session, and they do so with null group session peer
            // and contribution id; other group activity types are ignored.
            if (eGroupActivity == CGroupActivityContactPicker.EGroupActivityType.eGAT_CHAT)
            {
                CSessionManager.Instance().StartGroupChatSession(lstContacts, strSubject, null, null);
            }

            CTrace.Exit(this, "EvGroupActivitySelectedParticipants");
        }
    }
}
