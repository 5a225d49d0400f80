/*
 * Keeps the call activity log's side effects in step with the engine: it counts new missed calls,
 * tells listeners when that count or the log entries change, and can copy each new entry into
 * Android's system call log. The engine-facing entry points are NewLogEntry and LogEntriesUpdated,
 * and both fan out to listener lists owned by the single instance the factory creates. The missed
 * count is stored in CSfoneAndroidSettings rather than in this object, so every read and write
 * goes through that settings instance. Static helpers build display strings (destination, caller
 * ID, forwarder chain) for an activity log event, and the native call log writer reuses them.
 */
package com.garderix.m5f.Common;

import android.content.ContentValues;
import android.content.Context;
import android.provider.CallLog;

import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.SActivityLogEvent;
import com.garderix.m5f.Common.Library.Swig.SFoneEngine;
import com.garderix.m5f.Common.Utils.CTrace;
import com.garderix.m5f.Common.Utils.CUriHelper;

import java.util.ArrayList;
import java.util.GregorianCalendar;

/**
 * Manages the event log, its missed call counter and its listeners
 */
public class CEventLogManager implements CFactory.IFactoryInitialization
{
    //public util method(s)
    /**
     * Accesses singleton
     *
     * @return
     */
    public static CEventLogManager Instance()
    {
        // Returns whatever the factory stored in the event log slot; this is null until
        // CFactory.Initialize has run, and again after CFactory.Finalize.
        return (CEventLogManager)CFactory.Get(CFactory.EClass.eEVENT_LOG_MANAGER);
    }

    /**
     * Attaches listener
     *
     * @param arg_listener
     */
    public void AddListener(IEventLogListener arg_listener)
    {
        // Requires FactoryInitialize to have run, since the listener list is null before it and
        // after FactoryFinalize. There is no duplicate check, so a listener added twice is called
        // twice per change.
        CTrace.Entry(this, "AddListener", arg_listener);
        if(arg_listener != null)
        {
            this.m_lstListener.add(arg_listener);
            // Calls the new listener once right away, so it can read the current count through
            // GetNewMissedCount without waiting for the next change.
            arg_listener.EventLogNewMissedCount();
        }
        CTrace.Exit(this, "AddListener");
    }

    /**
     * Detaches listener
     *
     * @param arg_listener
     */
    public void RemoveListener(IEventLogListener arg_listener)
    {
        CTrace.Entry(this, "RemoveListener", arg_listener);
        if(arg_listener != null)
        {
            // ArrayList.remove drops only the first matching entry, so a listener added twice must
            // be removed twice.
            this.m_lstListener.remove(arg_listener);
        }
        CTrace.Exit(this, "RemoveListener");
    }

    /**
     * Attaches Update listener
     *
     * @param arg_listener
     */
    public void AddUpdateListener(IEventUpdateLogListener arg_listener)
    {
        CTrace.Entry(this, "AddUpdateListener", arg_listener);
        if(arg_listener != null)
        {
            this.m_lstUpdateListener.add(arg_listener);
            // Same immediate callback as AddListener, so a new update listener refreshes at once
            // from the current entries.
            arg_listener.EventLogEntriesUpdated();
        }
        CTrace.Exit(this, "AddUpdateListener");
    }

    /**
     * Detaches Update listener
     *
     * @param arg_listener
     */
    public void RemoveUpdateListener(IEventUpdateLogListener arg_listener)
    {
        CTrace.Entry(this, "RemoveUpdateListener", arg_listener);
        if(arg_listener != null)
        {
            this.m_lstUpdateListener.remove(arg_listener);
        }
        CTrace.Exit(this, "RemoveUpdateListener");
    }

    /**
     * Manage new Entries from engine log event callback
     *
     * @param arg_Event
     */
    public void NewLogEntry(SActivityLogEvent arg_Event)
    {
        CTrace.Entry(this, "NewLogEntry", arg_Event);
        // For a missed call, the stored count goes up by one and listeners are told (e.g. a stored
        // 3 becomes 4). Other event types leave the count as it is.
        if(arg_Event.IsMissedCallEvent())
        {
            int nCount = CSfoneAndroidSettings.Instance().GetNewMissedCallCount()+1;
            this.SetMissedCount(nCount);
        }
        // Copying to the system call log depends on the user setting alone and happens for every
        // event type. AddToNativeCallLog then drops any types it cannot map.
        if(CSfoneAndroidSettings.Instance().IsNativeIntegrationCallLog())
        {
            this.AddToNativeCallLog(arg_Event);
        }
        CTrace.Exit(this, "NewLogEntry");
    }

    /**
     * Notifies that Eventlog entries have been updated
     * Calls all the Event log Update listeners
     *
     */
    public void LogEntriesUpdated()
    {
        CTrace.Entry(this, "LogEntriesUpdated");
        for(int nIdx=0; nIdx<this.m_lstUpdateListener.size(); nIdx++)
        {
            this.m_lstUpdateListener.get(nIdx).EventLogEntriesUpdated();
        }
        CTrace.Exit(this, "LogEntriesUpdated");
    }

    public int GetNewMissedCount()
    {
        return CSfoneAndroidSettings.Instance().GetNewMissedCallCount();
    }

    /**
     * Clears new missed counter
     *
     */
    public void ClearNewMissed()
    {
        // Resetting to zero goes through SetMissedCount, so missed-count listeners are notified
        // just as they are for an increment.
        this.SetMissedCount(0);
    }

    /**
     * Looks up native contacts database for activity log event
     *
     * @param arg_ActivityLogEvent
     * @return
     */
    public static CDatabaseContacts.CEntry PhoneLookup(SActivityLogEvent arg_ActivityLogEvent)
    {
        // Matches on the peer address and on the event's free text together, so a lookup can find
        // a contact even when only one of the two fits.
        return CDatabaseContacts.LookUpAll(arg_ActivityLogEvent.getPeer().CStr(), arg_ActivityLogEvent.getFreeText().CStr());
    }

    /**
     * Gets destination for arg event
     *
     * @param arg_ActivityLogEvent
     * @return
     */
    public static String GetDestination(SActivityLogEvent arg_ActivityLogEvent)
    {
        String strDestination = arg_ActivityLogEvent.getPeer().CStr();

        // A group voice or video call returns "" instead of the peer. Other group event types, and
        // all non-group events, keep the peer string.
        if(arg_ActivityLogEvent.getIsGroup())
        {
            if(arg_ActivityLogEvent.IsEventType(SFoneEngine.getUVOICE_CALL_ACTIVITY_LOG()) || arg_ActivityLogEvent.IsEventType(SFoneEngine.getUVIDEO_CALL_ACTIVITY_LOG()))
            {
                // Group conference has no destination
                strDestination = "";
            }
        }
        return strDestination;
    }

    /**
     * Gets Number for arg event
     *
     * @param arg_ActivityLogEvent
     * @return
     */
    public static String GetNumber(SActivityLogEvent arg_ActivityLogEvent)
    {
        // Same value as GetDestination, so a group conference also has an empty number when it is
        // written to the native call log.
        return GetDestination(arg_ActivityLogEvent);
    }

    /**
     * Derives the Caller ID from a number and a name
     *
     * @param arg_Number
     * @param arg_strName
     * @return
     */
    public static String GetCallerIdFromNumberAndName(String arg_Number, String arg_strName)
    {
        String strCallerId = arg_strName;
        // If either argument is null, the name comes back unchanged, and that includes a null
        // name.
        if(arg_Number != null && arg_strName != null)
        {
            // Updates number for display
            String strNumberForDisplay = CUriHelper.UpdateUriForDisplay(CSFoneUiHelper.GetDisplayPhoneNumber(arg_Number).CStr());

            // Looks-up database contact
            CDatabaseContacts.CEntry tItem = CDatabaseContacts.LookUpAll(strNumberForDisplay, arg_strName);
            if(tItem != null)
            {
                // A matching contact's name replaces the supplied name.
                strCallerId = tItem.GetName();
            }

            // Adjusts caller ID, if empty or different from structured caller ID, set ID with for display
            if(strCallerId.length() == 0) strCallerId = strNumberForDisplay;
            if((strCallerId.length() > 0) && (strNumberForDisplay != null)
               && !strCallerId.equals(strNumberForDisplay) && !strCallerId.replace("+","").equals(strNumberForDisplay) )
            {
                strCallerId = strCallerId + " (" + strNumberForDisplay + ")";
            }
        }
        return strCallerId;
    }

    /**
     * Build the title
     *
     * @param arg_ActivityLogEvent
     * @param arg_strCallerId
     * @return
     */
    public static String GetCallerIdAndEnumeratedForwarders(String arg_strCallerId, SActivityLogEvent arg_ActivityLogEvent, Context arg_Context)
    {
        String strForwarderIds = "";
        // Joins the caller IDs of all forwarders in order, passing each one through the same name
        // and number formatting as the caller. A forwarder whose ID is empty is skipped, so no
        // stray separator appears.
        for(long uIndex=0, uCount = arg_ActivityLogEvent.GetForwarderCount(); uIndex<uCount; uIndex++)
        {
            CString strPeer = arg_ActivityLogEvent.GetForwarderAt(uIndex).getPeer();
            CString strDisplay = arg_ActivityLogEvent.GetForwarderAt(uIndex).getDisplayName();
            String strForwarderId = CEventLogManager.GetCallerIdFromNumberAndName(strPeer.CStr(), strDisplay.CStr());
            // The VisibilitySeparator resource is a two-argument format string that joins the list
            // so far with the next ID.
            if(strForwarderIds.length() > 0 && strForwarderId.length() > 0) strForwarderIds = String.format(arg_Context.getString(R.string.VisibilitySeparator), strForwarderIds, strForwarderId);
            else if(strForwarderId.length() > 0) strForwarderIds = strForwarderId;
        }
        // With no usable forwarder, the caller ID comes back unchanged. Otherwise the
        // PeerTitleViaForwarder format combines the caller ID with the joined forwarder list.
        if(strForwarderIds.length() > 0) arg_strCallerId = String.format(arg_Context.getString(R.string.PeerTitleViaForwarder), arg_strCallerId, strForwarderIds);
        return arg_strCallerId;
    }

    /**
     * Gets caller id for arg event
     *
     * @param arg_ActivityLogEvent
     * @param arg_Peer
     * @return
     */
    public static String GetCallerId(SActivityLogEvent arg_ActivityLogEvent, CDatabaseContacts.CEntry arg_Peer, Context arg_Context)
    {
        String strCallerId = null;
        CSFoneAccountSettings oSettings = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();

        // Picks the first match in this order: fixed conference title for group voice or video
        // calls, contact name, event free text, then raw peer. If all of these are empty,
        // strCallerId stays null.
        if(arg_ActivityLogEvent.getIsGroup() && (arg_ActivityLogEvent.IsEventType(SFoneEngine.getUVOICE_CALL_ACTIVITY_LOG()) || arg_ActivityLogEvent.IsEventType(SFoneEngine.getUVIDEO_CALL_ACTIVITY_LOG())))
        {
            // Group conference has standard title
            strCallerId = CSysMgr.Instance().GetAppContext().getString(R.string.AdHocConferenceContact);
        }
        else if(arg_Peer != null && arg_Peer.GetName().length() > 0)
        {
            strCallerId = arg_Peer.GetName();
        }
        else if(arg_ActivityLogEvent.getFreeText().CStr().length() > 0)
        {
            strCallerId = arg_ActivityLogEvent.getFreeText().CStr();
        }
        if(strCallerId == null && arg_ActivityLogEvent.getPeer().CStr().length() > 0)
        {
            strCallerId = arg_ActivityLogEvent.getPeer().CStr();
        }

        strCallerId = CUriHelper.UpdateUriForDisplay(strCallerId);

        // Add forwarder chain information
        if (arg_ActivityLogEvent.GetForwarderCount() > 0 && null != oSettings && oSettings.IsForwardersIdentityPresentationEnabled())
        {
            if (null != arg_Context)
            {
                strCallerId = CEventLogManager.GetCallerIdAndEnumeratedForwarders(strCallerId, arg_ActivityLogEvent, arg_Context);
            }
        }

        return strCallerId;
    }

    //IFactoryInitialization methods
    /**
     * Initializes factory
     *
     * @param arg_context
     */
    @Override
    public void FactoryInitialize(Context arg_context)
    {
        // Called by CFactory right after construction. The lists must exist before any listener is
        // added.
        this.m_context = arg_context;
        this.m_lstListener = new ArrayList<IEventLogListener>();
        this.m_lstUpdateListener = new ArrayList<IEventUpdateLogListener>();
    }

    /**
     * Finalizes factory
     *
     */
    @Override
    public void FactoryFinalize()
    {
        // Clears and drops both lists and the context. After this, adding a listener or recording
        // a missed call fails until FactoryInitialize runs again.
        if(this.m_lstListener != null)
        {
            this.m_lstListener.clear();
            this.m_lstListener = null;
        }

        if(this.m_lstUpdateListener != null)
        {
            this.m_lstUpdateListener.clear();
            this.m_lstUpdateListener = null;
        }
        this.m_context = null;
    }

    // New missed count listener interface
    public interface IEventLogListener
    {
        /**
         * Called after every change to the missed count, including the immediate call made when
         * the listener is added.
         */
        void EventLogNewMissedCount();
    }

    // Event log Update listener interface
    public interface IEventUpdateLogListener
    {
        /**
         * Called whenever LogEntriesUpdated runs, and once when the listener is added.
         */
        void EventLogEntriesUpdated();
    }

    //private method(s)
    private void SetMissedCount(int arg_nCount)
    {
        CTrace.Entry(this, "SetMissedCount", arg_nCount);
        // The settings are written before listeners are notified, so a listener reading
        // GetNewMissedCount sees the new value.
        CSfoneAndroidSettings.Instance().SetNewMissedCallCount(arg_nCount);

        for(int nIdx=0; nIdx<this.m_lstListener.size(); nIdx++)
        {
            this.m_lstListener.get(nIdx).EventLogNewMissedCount();
        }
        CTrace.Exit(this, "SetMissedCount");
    }

    private void AddToNativeCallLog(SActivityLogEvent arg_ActivityLogEvent)
    {
        ContentValues data = new ContentValues();
        // The number comes from GetNumber and is cleaned before storage. The cached name uses the
        // same contact lookup and caller-ID rules as the rest of the class.
        String strNumber = CSFoneUiHelper.GetCleanPhoneNumber(GetNumber(arg_ActivityLogEvent), false, true).CStr();
        String strCallerId = CEventLogManager.GetCallerId(arg_ActivityLogEvent, CEventLogManager.PhoneLookup(arg_ActivityLogEvent), m_context);
        data.put(CallLog.Calls.NUMBER, strNumber);
        data.put(CallLog.Calls.DURATION, arg_ActivityLogEvent.getLength());
        data.put(CallLog.Calls.CACHED_NAME, strCallerId);
        // The calendar uses the device's default time zone, so the start time fields are read as
        // local time when converted to epoch milliseconds.
        GregorianCalendar calendar = new GregorianCalendar(arg_ActivityLogEvent.getStartTime().getYear(),
                arg_ActivityLogEvent.getStartTime().getMonth() - 1, //0-based month
                arg_ActivityLogEvent.getStartTime().getDay(),
                arg_ActivityLogEvent.getStartTime().getHour(),
                arg_ActivityLogEvent.getStartTime().getMin(),
                arg_ActivityLogEvent.getStartTime().getSec());
        data.put(CallLog.Calls.DATE, calendar.getTimeInMillis());

        // The checks below read the event type as a bit mask. Missed is checked first, so an event
        // flagged both missed and inbound is stored as missed. A declined call is stored as
        // incoming.
        boolean bToBeAdded = true;
        // Type
        if((arg_ActivityLogEvent.getEventType() & SFoneEngine.getUMISSED_ACTIVITY_LOG()) != 0)
        {
            data.put(CallLog.Calls.TYPE, CallLog.Calls.MISSED_TYPE);
        }
        else if((arg_ActivityLogEvent.getEventType() & SFoneEngine.getUINBOUND_ACTIVITY_LOG()) != 0 || (arg_ActivityLogEvent.getEventType() & SFoneEngine.getUDECLINED_ACTIVITY_LOG()) != 0)
        {
            data.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
        }
        else if((arg_ActivityLogEvent.getEventType() & SFoneEngine.getUOUTBOUND_ACTIVITY_LOG()) != 0)
        {
            data.put(CallLog.Calls.TYPE, CallLog.Calls.OUTGOING_TYPE);
        }
        else
        {
            CTrace.L2(this, "AddToNativeCallLog-Unsupported call type " + arg_ActivityLogEvent.getEventType());
            // Types that are not missed, inbound, declined or outbound are only traced and never
            // written.
            bToBeAdded = false;
        }

        if(bToBeAdded)
        {
            m_context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, data);
        }
    }

    //attribute(s)
    private Context                        m_context       = null;
    /**
     * Listeners for the new missed count. This list is null outside the
     * FactoryInitialize/FactoryFinalize window.
     */
    private ArrayList<IEventLogListener>   m_lstListener   = null;
    /**
     * Listeners for updated log entries, with the same lifetime as m_lstListener.
     */
    private ArrayList<IEventUpdateLogListener>   m_lstUpdateListener   = null;
}
