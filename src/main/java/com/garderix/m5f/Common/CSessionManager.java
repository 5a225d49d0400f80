/*
 * Routes new communication activities reported by the native library to handlers for each kind.
 * Incoming calls open the call screen, incoming chats are ignored, and incoming file transfers are
 * rejected. FactoryInitialize starts the activity observer, registers for GSM call changes and,
 * through the overridable UseBasicChatActivityManager hook, creates the chat-usage manager.
 * FactoryFinalize undoes these steps. While a GSM call is present, all calls are put on hold. The
 * protected Ev* methods and the hook let subclasses change how each incoming activity is handled.
 */
package com.garderix.m5f.Common;

import android.content.Context;
import android.content.Intent;

import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CCallServices;
import com.garderix.m5f.Common.Library.Swig.CChatActivity;
import com.garderix.m5f.Common.Library.Swig.CFileTransferActivity;
import com.garderix.m5f.Common.Utils.CActivityObserver;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

//////////////////////
//CLASS:  CSessionManager
//////////////////////
public class CSessionManager implements CFactory.IFactoryInitialization, CGsmCallManager.IGsmCallListener
{
    //MEMBERS
    protected Context                       m_context                    = null;
    /**
     * Present only between FactoryInitialize and FactoryFinalize when the hook returns true, so
     * callers check it for null.
     */
    protected CBasicChatActivityManager     m_basicChatActivityManager   = null;

    //METHODS
    public static CSessionManager Instance()
    {
        return (CSessionManager)CFactory.Get(CFactory.EClass.eSESSION_MANAGER);
    }

    /**
     * Silently does nothing when no chat-usage manager was created.
     */
    public void SetChatActivityUsed(int opqChatActivityId, String strUser, boolean bUsed)
    {
        if (m_basicChatActivityManager!=null)
        {
            m_basicChatActivityManager.SetChatUsage(opqChatActivityId, strUser, bUsed);
        }
    }

    public void ClearNewChatMessageFlag(int nActId)
    {
        //Not Implemented
    }

    public void ResumeChatSession(int nActId)
    {
        CSysMgr.Instance().LaunchAppFromNotificationBarForChatActivity(nActId);
    }

    public void StartGroupChatSession(ArrayList<CContactId> contacts, String strSubject, String strGroupSessionPeer, String strContributionId)
    {
        CTrace.L2(this, "StartGroupChatSession-Group chat feature is not supported.");
    }

    public void StartNewFilesTransferSession(final ArrayList<CContactId> contacts, ArrayList<String> lStrFilepaths, String strCaption, boolean bResizeImages, IImagesProcessingListener listener)
    {
        CTrace.L2(this, "StartGroupChatSession-File transfer feature is not supported.");
    }

    @Override
    public void FactoryInitialize(Context context)
    {
        // A second initialization is only traced, so the observer and the GSM listener are never
        // registered twice.
        if (m_context==null)
        {
            m_context = context;
            m_activityObserver.Start();
            CGsmCallManager.Instance().AddListener(this);

            if (UseBasicChatActivityManager())
            {
                m_basicChatActivityManager = new CBasicChatActivityManager();
                m_basicChatActivityManager.Start();
            }
        }
        else
            CTrace.L2(this, "FactoryInitialize-Already initialized");
    }

    @Override
    public void FactoryFinalize()
    {
        // Finalization runs in the reverse order of initialization: the GSM listener is removed,
        // then the observer is stopped, then the chat manager is released.
        CGsmCallManager.Instance().RemoveListener(this);

        m_activityObserver.Stop();

        if (m_basicChatActivityManager!=null)
        {
            m_basicChatActivityManager.Finalize();
            m_basicChatActivityManager = null;
        }
    }

    @Override
    public void EventGsmCallChanged(CGsmCallManager gsmCallManager, int nState, String strIncomingNumber)
    {
        // Whenever the GSM call manager reports a change while a GSM call exists, every call on
        // hold is put on hold again through the native call services.
        if(gsmCallManager.IsGsmCallPresent() == true)
            CCallServices.HoldAllCalls(false);
    }

    protected boolean UseBasicChatActivityManager()
    {
        return true;
    }

    protected void EvNewIncomingCallActivity(CCallActivity callActivity)
    {
        Intent intent = CDefinesList.Instance().GetIntentCall(callActivity.GetId());
        // The context is the one passed to FactoryInitialize rather than an Activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        m_context.startActivity(intent);
    }

    protected void EvNewIncomingChatActivity(CChatActivity chatActivity)
    {
    }

    protected void EvNewIncomingFileTransferActivity(CFileTransferActivity fileTransferActivity)
    {
        // The base class accepts no incoming files; a subclass must override this method to handle
        // them differently.
        fileTransferActivity.RejectIncomingTransfer();
    }

    //NESTED CLASSES
    ///////////////////////////////////
    public interface IImagesProcessingListener
    {
        public void OnImagesProcessingCompleted();
    }
    ///////////////////////////////////

    //MEMBERS
    private CActivityObserver m_activityObserver = new  CActivityObserver()
    {
        @Override
        public void EvNewActivity(CActivity pActivity)
        {
            // A null activity is ignored, so each handler can assume a valid object.
            if (pActivity != null)
            {
                switch (pActivity.GetActivityType())
                {

                    // Live video streams and video calls are handled as calls, so all three types
                    // reach EvNewIncomingCallActivity.
                    case eAT_CALL:
                    case eAT_LIVE_VIDEO_STREAM:
                    case eAT_VIDEO_CALL:
                        {
                            // Wraps the same native object as the more specific SWIG type; the
                            // false argument means the wrapper does not take ownership of the
                            // native memory.
                            CCallActivity callActivity = new CCallActivity(CActivity.getCPtr(pActivity), false);
                            if (callActivity.GetCallType() == CCallActivity.ECallType.eINCOMING_CALL)
                                EvNewIncomingCallActivity(callActivity);
                            break;
                        }
                    case eAT_CHAT:
                        {
                            CChatActivity chatActivity = new CChatActivity(CActivity.getCPtr(pActivity), false);
                            // Only chats not started locally reach the incoming-chat hook;
                            // outgoing ones need no handling here.
                            if( ! chatActivity.IsOutgoing() )
                                EvNewIncomingChatActivity(chatActivity);
                            break;
                        }
                    case eAT_FILE_TRANSFER:
                        {
                            CFileTransferActivity fileTransferActivity = new CFileTransferActivity(CActivity.getCPtr(pActivity), false);
                            if (fileTransferActivity.IsIncoming())
                                EvNewIncomingFileTransferActivity(fileTransferActivity);
                            break;
                        }
                    // Any other activity type is traced and otherwise ignored.
                    default:
                        CTrace.L2(this, "EvNewActivity-Unknown enum "+pActivity.GetActivityType());
                        break;
                }
            }
        }
    };
}
