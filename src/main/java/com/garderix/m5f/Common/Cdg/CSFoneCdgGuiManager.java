/*
 * Process-wide singleton that caches the CDG group list and the user's global CDG state and tells
 * registered observers when either changes. Request methods call asynchronous CSFoneClientManager
 * operations, and the matching Ev*Result methods receive their answers. A list result replaces the
 * cache, notifies observers and chains a global-state request, whose result updates the state and
 * notifies again. A set-state request first sends OFFLINE for other online groups, then
 * re-requests the list. Every request and result handler does nothing while CDG is disabled for
 * the active account.
 */
package com.garderix.m5f.Common.Cdg;

import com.garderix.m5f.Common.CNotificationDialog;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.CVectorSSFoneCdgGroupEntry;
import com.garderix.m5f.Common.Library.Swig.ESFoneCdgUserState;
import com.garderix.m5f.Common.Library.Swig.SSFoneCdgGroupEntry;
import com.garderix.m5f.Common.Library.Swig.SSFoneCdgOperationResult;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CObserverManager;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

public class CSFoneCdgGuiManager
{

    /**
     * Both callbacks are fired from the result handlers, only after the matching cache field has
     * been updated.
     */
    public interface ISFoneCdgGuiManagerObserver
    {
        void EvCdgGroupListChanged();

        void EvCdgGlobalUserStateChanged();

    }

    /**
     * Returns false when there is no active account.
     */
    public static boolean IsCdgEnabled()
    {
        return (CSFoneClientManager.Instance().GetSettings().GetActiveAccount() != null && CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsCdgEnabled());
    }

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls cannot create
     * two.
     */
    public synchronized static CSFoneCdgGuiManager Instance()
    {
        if (ms_instance == null)
        {
            ms_instance = new CSFoneCdgGuiManager();
        }

        return ms_instance;
    }

    public void AddObserver(ISFoneCdgGuiManagerObserver listener)
    {
        CTrace.Entry(this, "AddObserver", listener);

        if (m_lstListeners != null)
        {
            m_lstListeners.Add(listener);
        }

        CTrace.Exit(this, "AddObserver");

    }

    public void RemoveObserver(ISFoneCdgGuiManagerObserver listener)
    {
        CTrace.Entry(this, "RemoveObserver", listener);
        if (m_lstListeners != null)
        {
            m_lstListeners.Remove(listener);
        }

        CTrace.Exit(this, "RemoveObserver");
    }

    // Will retrieve the current global user state that has been fetched with the last call.
    // The state will be updated with EvGetCdgGlobalUserStateResult.
    public ESFoneCdgUserState GetCurrentGlobalUserState()
    {

        ESFoneCdgUserState eCdgUserState = ESFoneCdgUserState.eCDG_USER_STATE_UNKNOWN;

        // Returns the cached state, which is OFFLINE until the first global-state result arrives.
        eCdgUserState = m_eCdgGlobalUserState;

        return eCdgUserState;
    }

    // Will retrieve the last fetched list of CDG group entries.
    public ArrayList<SSFoneCdgGroupEntry> GetCurrentCdgGroupEntries()
    {
        // Returns the live cache rather than a copy; EvGetCdgListResult clears and refills this
        // same object, so callers that keep it see later changes.
        return m_currentCdgGroupEntries;
    }

    // Request the updated list of CDG groups from the server.
    public void RequestGetCdgList()
    {
        CTrace.Entry(this, "RequestGetCdgList");

        if (IsCdgEnabled())
        {
            // Fire-and-forget; the list arrives later through EvGetCdgListResult.
            CSFoneClientManager.Instance().GetCdgListA(ms_nCDG_SERVICE, new CString(""));
        }

        CTrace.Exit(this, "RequestGetCdgList");
    }

    // Request the global CDG state of the user.
    public void RequestGetCdgGlobalUserState()
    {
        CTrace.Entry(this, "RequestGetCdgGlobalUserState");

        if (IsCdgEnabled())
        {
            CSFoneClientManager.Instance().GetCdgGlobalUserStateA(ms_nCDG_SERVICE, new CString(""));
        }

        CTrace.Exit(this, "RequestGetCdgGlobalUserState");
    }

    // Will set the CDG user state of the current user for the specified group msisdn.
    // In the case where the user is set online, all other online status will be unset
    public void RequestSetCdgUserStateForGroupMsisdn(ESFoneCdgUserState eCdgUserState, CString strGroupMsisdn)
    {
        CTrace.Entry(this, "RequestSetCdgUserStateForGroupMsisdn", eCdgUserState, strGroupMsisdn);

        if (IsCdgEnabled())
        {

            // Keeps at most one group online: with A online and B offline, choosing B online sends
            // OFFLINE for A and then ONLINE for B.
            if (eCdgUserState == ESFoneCdgUserState.eCDG_USER_STATE_ONLINE)
            {
                if (m_currentCdgGroupEntries != null)
                {
                    final int uSize = m_currentCdgGroupEntries.size();
                    for (int uIndex = 0; uIndex < uSize; uIndex++)
                    {
                        SSFoneCdgGroupEntry groupEntry = m_currentCdgGroupEntries.get(uIndex);

                        // Compared by group id, so the target group is never sent OFFLINE here;
                        // null entries are skipped.
                        if (groupEntry != null && groupEntry.getUserState() == ESFoneCdgUserState.eCDG_USER_STATE_ONLINE && !groupEntry.getGroupId().equals(strGroupMsisdn))
                        {
                            CSFoneClientManager.Instance().SetCdgUserStateA(ms_nCDG_SERVICE, new CString(""), groupEntry.getGroupId(), ESFoneCdgUserState.eCDG_USER_STATE_OFFLINE);
                        }
                    }
                }

            }

            CSFoneClientManager.Instance().SetCdgUserStateA(ms_nCDG_SERVICE, new CString(""), strGroupMsisdn, eCdgUserState);

            // Refreshes the cache to reflect the change; that result then chains a global-state
            // request.
            CSFoneCdgGuiManager.Instance().RequestGetCdgList();
        }

        CTrace.Exit(this, "RequestSetCdgUserStateForGroupMsisdn");
    }

    // Result of the RequestGetCdgList.
    public void EvGetCdgListResult(int opqOpaque, SSFoneCdgOperationResult pstOperationResult, CVectorSSFoneCdgGroupEntry pvecCdgGroupEntries)
    {
        CTrace.Entry(this, "EvGetCdgListResult", opqOpaque, pstOperationResult, pvecCdgGroupEntries);

        if (IsCdgEnabled())
        {
            // An error shows a dialog, but processing continues, so the cache is still replaced
            // with whatever vector came back.
            HandleOperationResult("EvGetCdgListResult", opqOpaque, pstOperationResult);

            final CVectorSSFoneCdgGroupEntry vecCurrentCdgGroupEntries = pvecCdgGroupEntries;

            // Cleared before the null check, so a null vector leaves an empty list and observers
            // are still told it changed.
            m_currentCdgGroupEntries.clear();
            if (vecCurrentCdgGroupEntries != null)
            {
                // Will iterate through all groups entries and store them locally.
                final long uSize = vecCurrentCdgGroupEntries.GetSize();
                // The index is a long because GetSize and GetAt work with long.
                for (long uIndex = 0; uIndex < uSize; uIndex++)
                {
                    m_currentCdgGroupEntries.add(vecCurrentCdgGroupEntries.GetAt(uIndex));
                }
            }

            CTrace.L6(this, "EvGetCdgListResult-The Group list has size=" + m_currentCdgGroupEntries.size());

            NotifyThatCdgGroupListChanged();

            // Request the updated CDG global state of the user right after a RequestGetCdgList result
            RequestGetCdgGlobalUserState();

        }

        CTrace.Exit(this, "EvGetCdgListResult");
    }

    public void EvGetCdgGlobalUserStateResult(int opqOpaque, SSFoneCdgOperationResult pstOperationResult, ESFoneCdgUserState eCdgGlobalUserState)
    {
        CTrace.Entry(this, "EvGetCdgGlobalUserStateResult", opqOpaque, pstOperationResult, eCdgGlobalUserState);

        if (IsCdgEnabled())
        {
            HandleOperationResult("EvGetCdgGlobalUserStateResult", opqOpaque, pstOperationResult);

            // Stored even when the result reports an error.
            m_eCdgGlobalUserState = eCdgGlobalUserState;
            NotifyThatCdgGlobalUserStateChanged();
        }

        CTrace.Exit(this, "EvGetCdgGlobalUserStateResult");
    }

    public void EvSetCdgUserStateResult(int opqOpaque, SSFoneCdgOperationResult pstOperationResult)
    {
        CTrace.Entry(this, "EvSetCdgUserStateResult", opqOpaque, pstOperationResult);

        if (IsCdgEnabled())
        {
            // Only errors are surfaced here; the list refresh was already requested when the set
            // was sent.
            HandleOperationResult("EvSetCdgUserStateResult", opqOpaque, pstOperationResult);
        }

        CTrace.Exit(this, "EvSetCdgUserStateResult");
    }

    private void ShowUserGenericErrorMessage()
    {
        CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_USER_QUERY, CNotificationDialog.EDialogType.eDISMISS, R.string.CdgTitle, R.string.CdgErrorMessage, null);
    }

    private void HandleOperationResult(String strMethod, int opqOpaque, SSFoneCdgOperationResult pstOperationResult)
    {

        // pstOperationResult is dereferenced without a null check.
        if (pstOperationResult.IsError())
        {
            CTrace.L2(this, "HandleOperationResult-There was an error. strMethod=(" + strMethod + ") opqOpaque=(" + opqOpaque + ") ResultDescription=(" + pstOperationResult.getResultDescription().CStr()     + ")");
            ShowUserGenericErrorMessage();
        }
    }

    private void NotifyThatCdgGroupListChanged()
    {
        CTrace.Entry(this, "NotifyThatCdgGroupListChanged");
        // Notify all listeners
        for (final ISFoneCdgGuiManagerObserver listener : m_lstListeners)
        {
            if (listener != null)
            {
                listener.EvCdgGroupListChanged();
            }
        }

        CTrace.Exit(this, "NotifyThatCdgGroupListChanged");
    }

    private void NotifyThatCdgGlobalUserStateChanged()
    {
        CTrace.Entry(this, "NotifyThatCdgGlobalUserStateChanged");
        // Notify all listeners
        for (final ISFoneCdgGuiManagerObserver listener : m_lstListeners)
        {
            if (listener != null)
            {
                listener.EvCdgGlobalUserStateChanged();
            }
        }

        CTrace.Exit(this, "NotifyThatCdgGlobalUserStateChanged");
    }

    private static CSFoneCdgGuiManager ms_instance = null;
    /**
     * Passed as the first argument of every CSFoneClientManager request made here.
     */
    private static final int ms_nCDG_SERVICE = 1;
    protected ArrayList<SSFoneCdgGroupEntry> m_currentCdgGroupEntries = new ArrayList<SSFoneCdgGroupEntry>();
    /**
     * Starts OFFLINE, which is what GetCurrentGlobalUserState returns before any result has
     * arrived.
     */
    protected ESFoneCdgUserState m_eCdgGlobalUserState = ESFoneCdgUserState.eCDG_USER_STATE_OFFLINE;
    private CObserverManager<ISFoneCdgGuiManagerObserver> m_lstListeners = new CObserverManager<ISFoneCdgGuiManagerObserver>();
}
