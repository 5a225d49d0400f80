/*
 * Shows one contact's details as a single scrolling list, stacking a contact bar, an optional
 * groups section, the contact's info fields, optional actions and a history log in one
 * MergeAdapter built in onAttach. SetInfo supplies the contact and activity type, and
 * RefreshAdapters passes the contact id to each section and toggles the "empty" placeholders.
 * Listeners added in onResume and removed in onPause (contacts database, groups, registration,
 * timer, event log) trigger refreshes while the fragment is visible. Clicks are routed by the
 * clicked object's type: log events redial, send an SMS or go to an IFragLogsMgr, and info fields
 * call, email or open a URI.
 */
package com.garderix.m5f.Common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockListFragment;
import com.commonsware.cwac.merge.MergeAdapter;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CContactsAdapterManager;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Contacts.CDatabaseNetworkContacts;
import com.garderix.m5f.Common.Contacts.EContactActivities;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.ECallActivityType;
import com.garderix.m5f.Common.Library.Swig.ERegistrationStatus;
import com.garderix.m5f.Common.Library.Swig.SActivityLogEvent;
import com.garderix.m5f.Common.Library.Swig.SFoneEngine;
import com.garderix.m5f.Common.Utils.CGroupsManager;
import com.garderix.m5f.Common.Utils.CTimerManager;
import com.garderix.m5f.Common.Utils.CTrace;
import com.garderix.m5f.Common.Utils.CUriHelper;

import java.util.ArrayList;

/**
 * Serves as the callback target for six listener interfaces, so each registered source calls back
 * into this one instance.
 */
public class CFragContactDetails extends SherlockListFragment implements CGroupsManager.IGroupManagerListener, CDatabaseContacts.IDatabaseObserver,
        CContactInfoAdapter.IContactInfoAdapterActionMgr, CRegistration.IRegistrationListener, CEventLogManager.IEventUpdateLogListener, CTimerManager.ITimerListener
{

    /**
     * eTARGET_PICKER changes two things: an SMS action on an info row dials a voice call instead,
     * and in the RCS edition the info adapter gets no action manager.
     */
    public static enum EMode
    {
        eDEFAULT,
        eTARGET_PICKER
    }

    /**
     * Read by CreateInfoAdapter during onAttach, so SetMode must run before attach to affect the
     * info rows; EvOnActionClickedForItem reads it again at click time.
     */
    protected EMode m_eMode = EMode.eDEFAULT;

    public void SetMode(EMode eMode) {m_eMode = eMode;};

    @Override
    public void onAttach(Activity key)
    {
        super.onAttach(key);
        // Sections are added in list order: contact bar, groups header, groups, info header, info,
        // actions, history header, logs. The order of addView/addAdapter calls is the order on
        // screen.
        m_mergeAdapter = new MergeAdapter();
        m_headerContactBar = CreateHeaderContactBar();
        if (m_headerContactBar != null)
            m_mergeAdapter.addView(m_headerContactBar);
        m_groupsAdapter = CreateGroupAdapter();
        if (m_groupsAdapter != null)
        {
            // All three section headers inflate the same layout; each section finds its own
            // placeholder view inside its header.
            m_headerGroupsInfo = getActivity().getLayoutInflater().inflate(R.layout.cfragcontactdetails_listview_header, null);
            TextView text = (TextView) m_headerGroupsInfo.findViewById(R.id.txtHeaderName);
            text.setText(getString(R.string.ContactDetailsGroupsInformation));
            text.setClickable(true);
            m_emptyGroupsText = m_headerGroupsInfo.findViewById(R.id.emptyGroupsItemText);
            m_emptyGroupsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowContactGroupPicker();
                }
            });

            // Only the groups header depends on this setting; the groups adapter itself is added
            // either way.
            boolean bNetworkGroupEnabled = CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsNetworkGroupEnabled();
            if  (bNetworkGroupEnabled == true)
            {
                m_mergeAdapter.addView(m_headerGroupsInfo);
            }

            m_mergeAdapter.addAdapter(m_groupsAdapter);
        }
        m_infoAdapter = CreateInfoAdapter();
        // With empty fields hidden the info adapter can report zero rows, which
        // CheckForEmptyContactInfo turns into a visible placeholder.
        m_infoAdapter.HideEmptyFields(true);

        // Unlike the groups and history headers, this header's title text is left as inflated.
        m_headerContactInfo = getActivity().getLayoutInflater().inflate(R.layout.cfragcontactdetails_listview_header,null);
        m_emptyInfoText = m_headerContactInfo.findViewById(R.id.emptyContactInfoItemText);

        m_mergeAdapter.addView(m_headerContactInfo);
        m_mergeAdapter.addAdapter(m_infoAdapter);
        m_actionsAdapter = CreateActionsAdapter();
        if (m_actionsAdapter != null)
            m_mergeAdapter.addAdapter(m_actionsAdapter);
        m_logsAdapter = CreateLogAdapter();
        m_headerHistoryInfo = getActivity().getLayoutInflater().inflate(R.layout.cfragcontactdetails_listview_header, null);
        TextView text = (TextView) m_headerHistoryInfo.findViewById(R.id.txtHeaderName);
        text.setText(getString(R.string.ContactDetailsHistoryInformation));

        m_emptyLogItemText = m_headerHistoryInfo.findViewById(R.id.emptyHistoryItemText);

        m_mergeAdapter.addView(m_headerHistoryInfo);
        m_mergeAdapter.addAdapter(m_logsAdapter);
        setListAdapter(m_mergeAdapter);
    }

    @Override
    public void onDetach() {
        // m_infoAdapter is kept, so RefreshAdapters relies on m_mergeAdapter being null to skip
        // work after detach.
        m_mergeAdapter = null;
        m_logsAdapter = null;
        m_groupsAdapter = null;
        m_actionsAdapter = null;
        super.onDetach();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // RefreshAdapters dereferences m_contact, so SetInfo must have been called before the
        // fragment resumes.
        CDatabaseNetworkContacts.Instance().AddObserver(this);
        CGroupsManager.Instance().AddListener(this);
        CRegistration.Instance().AddListener(this);
        RefreshAdapters();
        // Refresh inside RefreshAdapters sets the contact, then RefreshIfNeeded reloads log
        // entries if the adapter decides they are stale.
        m_logsAdapter.RefreshIfNeeded();
        CTimerManager.Instance().AddListener(this);
        CEventLogManager.Instance().AddUpdateListener(this);
    }

    @Override
    public void onPause()
    {
        // Mirrors onResume so no source calls back into a paused fragment.
        CTimerManager.Instance().RemoveListener(this);
        CEventLogManager.Instance().RemoveUpdateListener(this);
        CDatabaseNetworkContacts.Instance().RemoveObserver(this);
        CGroupsManager.Instance().RemoveListener(this);
        CRegistration.Instance().RemoveListener(this);
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lets this fragment contribute items to the action bar menu.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.cfragcontactdetails, container, false);
    }

    @Override
    public void onDestroy() {
        m_logsMgr = null;
        m_contact = null;
        // The observer is removed again here in addition to onPause.
        CDatabaseNetworkContacts.Instance().RemoveObserver(this);
        super.onDestroy();
    }

    @Override
    public void onListItemClick(ListView parent, View v, int nPosition, long id)
    {
        CTrace.Entry(this, "onListItemClick");

        // nPosition counts header views as well as adapter rows, so MergeAdapter resolves it to
        // the owning section's item.
        Object item = m_mergeAdapter.getItem(nPosition);
        if (item == null)
        {
            CTrace.L2(this, "onListItemClick-Item is null. Position=" + nPosition);
        }
        else if ((item instanceof SActivityLogEvent) && (m_logsMgr == null))
        {
            // Without a logs manager, a chat log entry opens an SMS to its peer and any other
            // entry redials it.
            SActivityLogEvent logItem = (SActivityLogEvent) item;
            if( logItem.IsEventType(SFoneEngine.getUCHAT_ACTIVITY_LOG()))
            {
                String strNumber = logItem.getPeer().CStr();
                DialSmsWithNumber(strNumber);
            }
            else
            {
                // A video call log entry redials as video; every other non-chat entry redials as
                // voice.
                ECallActivityType eCallType = logItem.IsEventType(SFoneEngine.getUVIDEO_CALL_ACTIVITY_LOG()) ? ECallActivityType.eCAT_VIDEO_CALL : ECallActivityType.eCAT_VOICE_CALL;
                CDialerManager.Instance().Dial(getActivity(), logItem.getPeer().CStr(), null, null, false, eCallType, logItem);
            }
        }
        else if ((item instanceof SActivityLogEvent) && (m_logsMgr != null))
        {
            SActivityLogEvent logItem = (SActivityLogEvent) item;
            // With a manager set, all log clicks are handed over to it and no dialing happens
            // here.
            m_logsMgr.EvLogItemClicked(logItem);
        }
        else if (item instanceof CContactInfoAdapter.EItem)
        {
            CContactInfoAdapter.EItem infoItem = (CContactInfoAdapter.EItem) item;
            InfoItemClicked(infoItem);
        }
        else
        {
            CTrace.L2(this, "onListItemClick-Nothing to do with current entry. Item=" + item + " Position=" + nPosition);
        }

        CTrace.Exit(this, "onListItemClick");
    }

    ////////////////
    // Listeners
    ////////////////

    // IGroupManagerListener

    @Override
    public void EvGroupAdded() {

    }

    @Override
    public void EvGroupRemoved(long nGroupId) {

    }

    @Override
    public void EvGroupModified() {
        // Group membership shown in the groups section may have changed.
        RefreshAdapters();
    }

    // IDatabaseObserver

    @Override
    public void EvDatabaseChanged(CDatabaseContacts database) {

    }

    // IDatabaseObserver

    @Override
    public void EvContactChanged(CContactId id)
    {
        // Refreshes only when a contact bar exists and a contact is shown. Only a change to the
        // shown contact's id triggers a refresh.
        if ((m_headerContactBar != null) && (m_contact != null))
        {
            // Only a change to the displayed contact triggers a refresh; m_headerContactBar must
            // exist because the contact bar is what shows most of the contact's data.
            if (m_contact.GetId().equals(id))
                RefreshAdapters();
        }
    }

    //////////////////////
    // IContactInfoAdapterActionMgr
    //////////////////////

    @Override
    public void EvOnActionClickedForItem(CContactInfoAdapter.EItemAction eAction, CContactInfoAdapter.EItem eItem)
    {

        CTrace.Entry(this, "EvOnActionClickedForItem", eAction, eItem);

        // Fetched up front because the SMS branch needs IM support from the active account.
        CSFoneAccountSettings activeAccount = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
        if (eAction == CContactInfoAdapter.EItemAction.eCALL)
        {
            MakeCallToItem(eItem);
        }
        else if(eAction == CContactInfoAdapter.EItemAction.eSMS &&
                 activeAccount != null &&
                 activeAccount.IsSipPageIMSupported()  )
        {
            // If the account lacks SIP page IM, an eSMS action matches none of the branches and
            // nothing happens.
            if(m_eMode != EMode.eTARGET_PICKER)
            {
                MakeSmsToItem(eItem);
            }else
            {
                MakeCallToItem(eItem);
            }
        }
        else if(eAction == CContactInfoAdapter.EItemAction.eEMAIL ||
                eAction == CContactInfoAdapter.EItemAction.eWEB)
        {
            // Email and web actions reuse the same handling as tapping the row.
            InfoItemClicked(eItem);
        }
        CTrace.Exit(this, "EvOnActionClickedForItem");
    }

    // 2. CRegistration listener's API

    @Override
    public void EventRegistrationStateChanged(CRegistration.EState eState)
    {
        //Registration state was changed
        RefreshAdapters();
    }

    /**
     * Registration status is ignored; only state changes refresh the view.
     */
    @Override
    public void EventRegistrationStatusReceived(ERegistrationStatus status)
    {
        //We received a registration status. We can log it or handle it if needed
    }

    // 3. CEventLogManager listener's API
    // ----------------------------------

    @Override
    public void EventLogEntriesUpdated()
    {
        // The logs adapter is cleared in onDetach, so late updates after detach are dropped.
        if (m_logsAdapter != null)
        {
            m_logsAdapter.RefreshIfNeeded();
        }
    }

    // ITimerListener

    @Override
    public void EvDateChanged()
    {
        // RefreshAdapters touches views, so the timer callback is posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RefreshAdapters();
            }
        });
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // PUBLIC API
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public EContactActivities GetCurrentActivity()
    {
        return m_eActivityType;
    }

    public void SetManager(IFragLogsMgr mgr)
    {
        // Setting a manager diverts log row clicks to it (see onListItemClick).
        m_logsMgr = mgr;
    }

    public void SetInfo(CContactId id, EContactActivities eActivityType)
    {
        // Resolves the IContact from the id; SetActivityType then refreshes because m_contact is
        // now set.
        m_contact = id.GetIContact();
        SetActivityType(eActivityType);
    }

    public CContactId GetContact()
    {
        // Valid only after SetInfo, since m_contact starts null.
        return m_contact.GetId();
    }

    public void SetActivityType(EContactActivities eActivityType)
    {
        m_eActivityType = eActivityType;
        // Allows the activity type to be set before any contact without touching a null contact.
        if (m_contact != null)
            RefreshAdapters();
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // PROTECTED
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    protected IFragLogsMgr m_logsMgr = null;

    /**
     * Displayed contact; null until SetInfo and again after onDestroy.
     */
    protected IContact m_contact = null;
    protected EContactActivities m_eActivityType = null;

    /**
     * Holds every section; the only adapter given to the list.
     */
    protected MergeAdapter m_mergeAdapter = null;
    protected CLogsAdapter m_logsAdapter = null;
    protected CGroupsAdapter m_groupsAdapter = null;

    protected CContactDetailsActionsAdapter m_actionsAdapter = null;

    protected CContactInfoAdapter m_infoAdapter = null;

    protected View m_headerContactBar = null;
    protected View m_headerContactInfo = null;
    protected View m_headerHistoryInfo = null;
    protected View m_headerGroupsInfo = null;

    /**
     * Placeholder views live inside the section headers and are shown when their section has no
     * rows.
     */
    protected View m_emptyLogItemText = null;
    protected View m_emptyInfoText = null;
    protected View m_emptyGroupsText = null;

    protected View CreateHeaderContactBar()
    {
        // Subclasses may return null to drop the contact bar; onAttach, RefreshAdapters and
        // EvContactChanged all check for that.
        return getActivity().getLayoutInflater().inflate(R.layout.cfragcontactlist_listview_contact,null);
    }

    protected CContactInfoAdapter CreateInfoAdapter()
    {
        // Candidate fields in the order they are given to the adapter; hidden-when-empty rows are
        // filtered by the adapter.
        ArrayList<CContactInfoAdapter.EItem> lstItems = new ArrayList<CContactInfoAdapter.EItem>();

        lstItems.add(CContactInfoAdapter.EItem.ePHONE_SPHERE);
        lstItems.add(CContactInfoAdapter.EItem.ePHONE_JOYN);
        lstItems.add(CContactInfoAdapter.EItem.ePHONE_MAIN);
        lstItems.add(CContactInfoAdapter.EItem.ePHONE_HOME);
        lstItems.add(CContactInfoAdapter.EItem.ePHONE_HOME2);
        lstItems.add(CContactInfoAdapter.EItem.ePHONE_WORK);
        lstItems.add(CContactInfoAdapter.EItem.ePHONE_WORK2);
        lstItems.add(CContactInfoAdapter.EItem.ePHONE_MOBILE);
        lstItems.add(CContactInfoAdapter.EItem.ePHONE_MOBILE2);
        lstItems.add(CContactInfoAdapter.EItem.ePHONE_FAX);
        lstItems.add(CContactInfoAdapter.EItem.ePHONE_OTHER);
        lstItems.add(CContactInfoAdapter.EItem.ePHONE_CUSTOM);
        lstItems.add(CContactInfoAdapter.EItem.ePHONE_CUSTOM2);
        lstItems.add(CContactInfoAdapter.EItem.eEMAIL_HOME);
        lstItems.add(CContactInfoAdapter.EItem.eEMAIL_WORK);
        lstItems.add(CContactInfoAdapter.EItem.eADDRESS_HOME);
        lstItems.add(CContactInfoAdapter.EItem.eURI_OTHER);

        CContactInfoAdapter.IContactInfoAdapterActionMgr mgr = null;

        // The info rows get this fragment as action manager in default mode, or in any mode
        // outside the RCS edition; a target picker in the RCS edition gets null.
        if ((m_eMode == EMode.eDEFAULT) ||          // Default mode : enable call and SMS buttons
                ((CDefinesList.Instance() != null) && (!CDefinesList.Instance().IsRcsEdition())))
        {
            mgr = this;
        }

        CContactInfoAdapter adapter = new CContactInfoAdapter(getActivity(), lstItems,
                mgr);
        return adapter;
    }

    protected CContactDetailsActionsAdapter CreateActionsAdapter()
    {
        // The base fragment has no actions section; onAttach skips a null result.
        return null;
    }

    protected CLogsAdapter CreateLogAdapter()
    {
        return new CLogsAdapter(getActivity());
    }

    protected CGroupsAdapter CreateGroupAdapter()
    {
        // Returning null also skips the groups header and its placeholder in onAttach.
        return null;
    }

    protected void RefreshAdapters()
    {
        // Stops refreshes before onAttach has built the adapters and after onDetach cleared the
        // merge adapter.
        if ((m_infoAdapter == null) || (m_mergeAdapter == null))
            return;
        // An unexpected activity type is only traced; the refresh still proceeds.
        if (m_eActivityType != EContactActivities.eACTIVITY_INFO)
        {
            CTrace.L2(this, "RefreshAdapters-Invalide current activity " + m_eActivityType);
        }
        // Throws if no contact was set, which is why SetActivityType checks m_contact first.
        CContactId contactId = m_contact.GetId();
        if (m_headerContactBar != null)
            CContactsAdapterManager.PopulateContactView(m_headerContactBar, m_contact);
        if (m_actionsAdapter != null)
            m_actionsAdapter.Refresh(contactId, m_eActivityType);
        if (m_logsAdapter != null)
            m_logsAdapter.Refresh(contactId, m_eActivityType);
        if (m_groupsAdapter != null)
            m_groupsAdapter.Refresh(contactId);
        m_infoAdapter.SetContact(m_contact);
        // Keeps the info header visible after every refresh.
        m_mergeAdapter.setActive(m_headerContactInfo, true);
        // Placeholders are checked last, after every section has reloaded its rows.
        CheckForEmptyContactInfo();
        CheckForEmptyHistoryLog();
    }

    protected void InfoItemClicked(CContactInfoAdapter.EItem eInfoItem)
    {
        CTrace.Entry(this,"InfoItemClicked", eInfoItem);
        // Every phone field dials a voice call; email fields open a mail app; eURI_OTHER dials or
        // browses; the address field does nothing.
        switch (eInfoItem)
        {
            case ePHONE_SPHERE:
            case ePHONE_JOYN:
            case ePHONE_MAIN:
            case ePHONE_MOBILE:
            case ePHONE_MOBILE2:
            case ePHONE_HOME:
            case ePHONE_HOME2:
            case ePHONE_WORK:
            case ePHONE_WORK2:
            case ePHONE_FAX:
            case ePHONE_OTHER:
            case ePHONE_CUSTOM:
            case ePHONE_CUSTOM2:
                this.MakeCallToItem(eInfoItem);
                break;
            case eURI_OTHER:
                if (m_contact != null)
                {
                    IContact.EAttributeType eAttribute = eInfoItem.GetMatchingAttribute();
                    String strUri = m_contact.GetAttribute(eAttribute);
                    // Nothing to dial or open for an empty URI.
                    if ((strUri == null) || (strUri.isEmpty()))
                    {
                        CTrace.L2(this, "InfoItemClicked-The URI is empty !");
                        break;
                    }
                    // A URI the engine accepts as a peer is dialed as a voice call tied to the
                    // contact.
                    if (CSFoneUiHelper.IsValidPeerUri(strUri))
                    {
                        CDialerManager.Instance().Dial(getActivity(), strUri, m_contact.GetId(), null, false, ECallActivityType.eCAT_VOICE_CALL);
                    }
                    else
                    {
                        // If the uri is not formatted as valid PBX peer, we will try to open the URI in the browser
                        if (strUri.indexOf("://") == -1)
                            strUri = "http://" + strUri;
                        if (!CUriHelper.OpenInBrowser(getActivity(), strUri))
                        {
                            CTrace.L2(this, "InfoItemClicked-Failed to open the URI (" + strUri + ")");
                        }
                    }
                }
                break;
            case eEMAIL_HOME:
            case eEMAIL_WORK:
            {
                if (m_contact != null)
                {
                    IContact.EAttributeType eAttribute = eInfoItem.GetMatchingAttribute();
                    String strTo = m_contact.GetAttribute(eAttribute);
                    // ACTION_SENDTO with a mailto: URI asks for an email app only; with none
                    // installed, the exception below shows a toast.
                    final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse("mailto:" + strTo));
                    try
                    {
                        startActivity(emailIntent);
                    }
                    catch (ActivityNotFoundException ex)
                    {
                        Toast.makeText(getActivity().getApplicationContext(), getString(R.string.SendEmailActivityNotFound), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;
            default:
                break;
        }
        CTrace.Exit(this, "InfoItemClicked");
    }

    protected void MakeCallToItem(CContactInfoAdapter.EItem eInfoItem)
    {
        CTrace.Entry(this,"MakeCallToItem", eInfoItem);
        // Non-phone fields are ignored, so a call action on an email row does nothing.
        if ((m_contact != null) && (eInfoItem.IsPhoneNumber()))
        {
            IContact.EAttributeType eAttribute = eInfoItem.GetMatchingAttribute();
            // Dials the display form of the number, whereas the URI branch uses the raw attribute.
            String strNumber = m_contact.GetDisplayAttribute(eAttribute);
            CDialerManager.Instance().Dial(getActivity(), strNumber, m_contact.GetId(), null, false, ECallActivityType.eCAT_VOICE_CALL);
        }
        CTrace.Exit(this, "MakeCallToItem");
    }

    protected void DialSmsWithNumber(String strNumber)
    {
        if (m_contact == null)
        {
            CTrace.L2(this, "DialSmsWithNumber-Contact is null!");
        }
        else if (CSFoneUiHelper.IsPhoneNumber(new CString(strNumber)) == false)
        {
            CTrace.L2(this, "DialSmsWithNumber-Destination is not a phone number: " + strNumber);
        }
        else
        {
            CDialerManager.Instance().DialSms(getActivity(), strNumber, m_contact.GetId(), null);
        }
    }

    protected void MakeSmsToItem(CContactInfoAdapter.EItem eInfoItem)
    {
        // Both a missing contact and a non-phone field take this path, though the trace only
        // mentions the field type.
        if ((m_contact == null) || (eInfoItem.IsPhoneNumber() == false))
        {
            CTrace.L2(this, "MakeSmsToItem-Item type is not a phone number: " + eInfoItem);
        }
        else
        {
            IContact.EAttributeType eAttribute = eInfoItem.GetMatchingAttribute();
            String strNumber = m_contact.GetDisplayAttribute(eAttribute);
            DialSmsWithNumber(strNumber);
        }
    }

    protected void CheckForEmptyContactInfo()
    {
        boolean bInfoEmpty;
        // Counts rows after empty fields are hidden; e.g. a contact with no filled fields gives
        // zero and shows the placeholder.
        if (m_infoAdapter.getCount() == 0)
            bInfoEmpty = true;
        else
        {
            bInfoEmpty = false;
        }
        m_emptyInfoText.setVisibility(bInfoEmpty ? View.VISIBLE : View.GONE);
    }

    protected void CheckForEmptyHistoryLog()
    {
        boolean bLogEmpty;
        // Zero log rows for this contact shows the history placeholder; any row hides it.
        if (m_logsAdapter.getCount() == 0)
        {
            bLogEmpty = true;
        }
        else
        {
            bLogEmpty = false;
        }
        m_emptyLogItemText.setVisibility(bLogEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Base does nothing; only reached from the groups placeholder, which exists only when a
     * subclass supplies a groups adapter.
     */
    protected void ShowContactGroupPicker()
    {

    }

}
