/*
 * Ends chat sessions that no user is holding. An observer creates one CChatInfo per chat activity,
 * keyed by opaque id, and drops it when the activity is deleted. SetChatUsage posts usage changes
 * from named users onto a Handler. While a chat has no users, a 10-second timer runs; when it
 * fires, the session is terminated through the activity list. Start must be called before activity
 * events arrive, and Finalize stops the observer and the timer of each remaining entry.
 */
package com.garderix.m5f.Common;

import android.os.Handler;
import android.util.SparseArray;

import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CChatActivity;
import com.garderix.m5f.Common.Utils.CChatActivityObserver;
import com.garderix.m5f.Common.Utils.CSimpleTimer;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

//=============================================================================================
/**
 * A basic class to manage chat activity.
 *
 */
//=============================================================================================
class CBasicChatActivityManager  {

	//=========================================================================================
	/**
	 * A class representing chat info.
	 *
	 */
	//=========================================================================================
	private class CChatInfo  {
        /**
         * Delay in milliseconds between the chat becoming unused, or being created with no user,
         * and its termination.
         */
        final int ms_nUNUSED_TIMEOUT_MS = 10000;

		/**
		 * Users currently holding the chat; SetUsage keeps at most one entry per user string.
		 */
		ArrayList<String> m_listUsage = new ArrayList<>();
        private CSimpleTimer m_cleanUpTimeout = null;
		/**
		 * Only the id is kept, and the activity is looked up again when the timer fires.
		 */
		final int m_opqId;

		CChatInfo(int opqId) {
            CTrace.Entry(this, "CChatInfo", opqId);

			m_opqId = opqId;

            // The timer only asks for termination; the entry itself is removed when the deletion
            // event for that id arrives.
            m_cleanUpTimeout = new CSimpleTimer(ms_nUNUSED_TIMEOUT_MS) {
                @Override
                public void run() {
                    Terminate();
                }
            };

            // A new chat has no users, so its countdown starts at once; it ends after 10 s unless
            // SetUsage marks it used.
            ReevaluateDelayedTerminate();

            CTrace.Exit(this, "CChatInfo");
		}

        //=========================================================================================
        /**
         * Stops all timer for internal usage.
         *
         */
        //=========================================================================================
        public void Terminated() {
            CTrace.Entry(this, "Terminated");

            // Clears users and stops the timer so a chat already deleted is not asked to terminate
            // later.
            m_listUsage.clear();

            m_cleanUpTimeout.Stop();

            CTrace.Exit(this, "Terminated");
        }

        //=========================================================================================
        /**
         * Set the usage of the chat activity.
         *
         * @param strUser A custom usage string.
         * @param bUsed If the usage is used.
         */
        //=========================================================================================
		public void SetUsage(String strUser, boolean bUsed) {
            CTrace.Entry(this, "SetUsage", strUser, bUsed);

			if (bUsed) {
                // Marking the same user used twice adds it once, so a single release removes it.
                // For example, "A" used twice then released once leaves the list empty and starts
                // the timer.
                if(!m_listUsage.contains(strUser)) {
                    m_listUsage.add(strUser);
                }
            } else {
                // Releasing a user not in the list changes nothing, but still re-evaluates the
                // timer.
                m_listUsage.remove(strUser);
            }

            ReevaluateDelayedTerminate();

            CTrace.Exit(this, "SetUsage");
		}

        //=========================================================================================
        /**
         * Terminate this chat activity.
         *
         */
        //=========================================================================================
		private void Terminate() {
            CTrace.Entry(this, "Terminate");

            // The chat is looked up when the timer fires; if it no longer exists, the failure is
            // only traced.
            CChatActivity chatActivity = CActivityList.Instance().GetChatFromOpaque(m_opqId);

			if (chatActivity != null) {
                chatActivity.TerminateChatSession();
            } else {
				CTrace.L2(this, "Terminate-Cannot found chat " + m_opqId);
            }

            CTrace.Exit(this, "Terminate");
		}

        //=========================================================================================
        /**
         * Re-evaluate delayed terminate by checking if there's container is still using the chat activity.
         *
         */
        //=========================================================================================
        private void ReevaluateDelayedTerminate() {
            CTrace.Entry(this, "ReevaluateDelayedTerminate");

            // Any remaining user stops the countdown, and an empty list starts it.
            if (m_listUsage.size() > 0) {
                m_cleanUpTimeout.Stop();
            } else {
                m_cleanUpTimeout.Start();
            }

            CTrace.Exit(this, "ReevaluateDelayedTerminate");
        }
	}
	//=========================================================================================

	//=========================================================================================
	/*
	 * Data members.
	 */
	//=========================================================================================
    private SparseArray<CChatInfo> m_mapChats = new SparseArray<>();

    /**
     * Keeps m_mapChats in step with chat activities, keyed by the activity id, which is also the
     * opaque id used by SetChatUsage.
     */
    private CChatActivityObserver m_chatActivityObserver = new CChatActivityObserver() {
        @Override
        public void EvNewActivity(CActivity pActivity) {
            CTrace.Entry(this, "EvNewActivity", pActivity.GetId());

			CChatInfo chatInfo = m_mapChats.get(pActivity.GetId());

			// A repeated creation event for the same id keeps the existing entry and its users.
			if (chatInfo == null) {
                m_mapChats.put(pActivity.GetId(), new CChatInfo(pActivity.GetId()));
            } else {
				CTrace.L2(this, "EvNewActivity-A chat activity alread exist for " + pActivity.GetId());
            }

            CTrace.Exit(this, "EvNewActivity");
        }

        @Override
        public void EvDeleteActivity(CActivity pActivity) {
            CTrace.Entry(this, "EvDeleteActivity", pActivity.GetId());

			CChatInfo chatInfo = m_mapChats.get(pActivity.GetId());

			if (chatInfo != null) {
				// The entry's timer is stopped before it is removed from the map.
				chatInfo.Terminated();

                m_mapChats.remove(pActivity.GetId());
            } else {
				CTrace.L2(this, "EvDeleteActivity-Cannot found chat " + pActivity.GetId());
            }

            CTrace.Exit(this, "EvDeleteActivity");
        }
    };

	//=========================================================================================
	/**
	 * Start the manager.
	 *
	 */
	//=========================================================================================
	public void Start() {
		CTrace.Entry(this, "Start");

        m_chatActivityObserver.Start();

		CTrace.Exit(this, "Start");
	}

	//=========================================================================================
	/**
	 * Stop the manager.
	 *
	 */
	//=========================================================================================
	public void Finalize() {
		CTrace.Entry(this, "Stop");

        // The observer is stopped first, so no new entries appear while the map is emptied.
        m_chatActivityObserver.Stop();

        // Terminate and remove all chats.
        while (m_mapChats.size() > 0) {
			// Always takes index 0 until the map is empty, stopping each entry's timer before
			// removing it.
			m_mapChats.valueAt(0).Terminated();

            m_mapChats.removeAt(0);
        }

		CTrace.Exit(this, "Stop");
	}

	//=========================================================================================
	/**
	 * Sets the usage of a chat activity.
	 * @param opqId Opaque id of the chat activity.
	 * @param strUser The user of the chat activity.
	 * @param bUsed If the chat activity is used by the user.
	 *
	 */
	//=========================================================================================
	public void SetChatUsage(final int opqId, final String strUser, final boolean bUsed) {
		CTrace.Entry(this, "SetChatUsage", opqId, strUser, bUsed);
        
        // Post the update so it is processed on this thread's message queue.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Runs later on the looper of the thread that called SetChatUsage, since the
                // Handler is created there.
                CTrace.Entry(this, "run", opqId, strUser, bUsed);

                // The lookup happens when the runnable runs, so a chat deleted in between is only
                // traced as not found.
                CChatInfo chat = m_mapChats.get(opqId);

                if (chat != null) {
                    chat.SetUsage(strUser, bUsed);
                } else {
					CTrace.L2(this, "SetChatUsage-Cannot found chat " + opqId);
                }

                CTrace.Exit(this, "run");
            }
        });
        
		CTrace.Exit(this, "SetChatUsage");
	}
}
//=============================================================================================
