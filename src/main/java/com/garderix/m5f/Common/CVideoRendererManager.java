/*
 * Owns the local camera preview surface and a per-call map of remote video surfaces, and decides
 * when the native client should run video capture. Capture runs only while all of these hold: the
 * local view has an owner, it is attached to a window, it is not lent to the image picker, an app
 * activity is active, and an established, unheld video or live-stream call exists. Call events,
 * activity pause and resume, view attach and detach, and ownership changes all funnel into
 * UpdateCaptureDevice. That method starts capture at once but delays a stop by one second.
 * FactoryInitialize must run before Initialize, AddObserver or the timers are used.
 */
package com.garderix.m5f.Common;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.actionbarsherlock.app.ActionBar;
import com.garderix.m5f.Common.ActBase.CActivityManager;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.Library.Swig.EActivityType;
import com.garderix.m5f.Common.Library.Swig.SCaptureDeviceInfo;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CObserverManager;
import com.garderix.m5f.Common.Utils.CSimpleTimer;
import com.garderix.m5f.Common.Utils.CTrace;

import briveren.devices.video.VideoRenderer;

public class CVideoRendererManager implements
    CFactory.IFactoryInitialization, CActivityManager.IActivityListener,
    View.OnAttachStateChangeListener
{
    /**
     * -1 means no camera with that position was reported; CountCameras and SelectCamera test for
     * it.
     */
    private int m_nFrontCameraId = -1;
    private int m_nBackCameraId = -1;
    /**
     * Remote views keyed by call id; one view per call, replaced on rebind and dropped when the
     * call is deleted.
     */
    private SparseArray<SurfaceView> m_mapRemoveRenderer = new SparseArray<SurfaceView>();
    private SurfaceView m_localSurfaceView;
    /**
     * Compared by identity, so only the object that acquired the view can release it.
     */
    private Object m_localRendererOnwer;
    private boolean m_bLocalRendererAttachedToWindow;
    private boolean m_bCameraUsedForImagePicker;
    /**
     * Records the last start or stop actually sent to the client, not the desired state, so
     * pending delayed stops leave it true.
     */
    private boolean m_bVideoCaptureStarted;
    private CSimpleTimer m_stopCaptureDeviceTimer;
    private CSimpleTimer m_cameraUsedForImagePickerTimer;
    private CObserverManager<IVideoRendererManagerObserver> m_observer;
    private CCallActivityObserver m_callActivityObserver = new CCallActivityObserver()
    {
        @Override
        public void EvStatusChange(CActivity pActivity, EActivityStatus eOldStatus, EActivityStatus eNewStatus)
        {
            UpdateCaptureDevice(false);
        }

        @Override
        public void EvActivityTypeChange(CCallActivity pCall)
        {
            UpdateCaptureDevice(false);
        }

        @Override
        public void EvHeldStatusChanged(CCallActivity pCall)
        {
            UpdateCaptureDevice(false);
        }

        @Override
        public void EvDeleteActivity(CActivity pActivity)
        {
            // Forget the remote renderer bound to the deleted call
            m_mapRemoveRenderer.remove(pActivity.GetId());
        }
    };

    public static CVideoRendererManager Instance()
    {
        return (CVideoRendererManager)CFactory.Get(CFactory.EClass.eVIDEO_RENDERER_MANAGER);
    }

    public CVideoRendererManager()
    {
        m_localRendererOnwer = null;
        m_bLocalRendererAttachedToWindow = false;
        m_bCameraUsedForImagePicker = false;
        m_bVideoCaptureStarted = false;
        m_stopCaptureDeviceTimer = null;
        m_cameraUsedForImagePickerTimer = null;
    }

    /**
     * Initialize the video rendering listener and add the the list of available camera to the actionBar.
     */
    public void Initialize()
    {
        if (CDefinesList.Instance().GetGuiVideoSupportEnabled())
        {
            // When several devices share a position, the last one wins: with devices front, back,
            // front, the front id becomes 2. Other positions are ignored.
            int m_nCaptureDeviceCount = CSFoneClientManager.Instance().GetCaptureDeviceCount();
            SCaptureDeviceInfo stCaptureDeviceInfo;
            for (int nCaptureDeviceId = 0; nCaptureDeviceId < m_nCaptureDeviceCount; nCaptureDeviceId++)
            {
                stCaptureDeviceInfo = new SCaptureDeviceInfo();
                CSFoneClientManager.Instance().GetCaptureDeviceInfo(nCaptureDeviceId, stCaptureDeviceInfo);
                CTrace.L4(this, "Initialize-Camera " + nCaptureDeviceId + " = " + stCaptureDeviceInfo.getDeviceId().CStr() + "(" + stCaptureDeviceInfo.getPosition() + ")");

                switch (stCaptureDeviceInfo.getPosition())
                {
                    case eCAPTURE_DEVICE_POSITION_FRONT:
                        m_nFrontCameraId = nCaptureDeviceId;
                        break;
                    case eCAPTURE_DEVICE_POSITION_BACK:
                        m_nBackCameraId = nCaptureDeviceId;
                        break;
                }
            }
            // Uses m_context, which is set only by FactoryInitialize, so that must run first.
            // Listening for attach/detach lets window attachment gate capture.
            m_localSurfaceView = VideoRenderer.CreateRenderer(m_context);
            m_localSurfaceView.addOnAttachStateChangeListener(this);
            CSFoneClientManager.Instance().SetCapturedStreamRenderingSurface(m_localSurfaceView);
            SelectCamera(true);
        }
    }

    public void AddObserver(IVideoRendererManagerObserver observer)
    {
        m_observer.Add(observer);
    }

    public void RemoveObserver(IVideoRendererManagerObserver observer)
    {
        m_observer.Remove(observer);
    }

    public void SelectCamera(boolean bIsFrontCamera)
    {
        boolean bPreviewFromBeginning = false;
        // Front is chosen when requested and present, or whenever there is no back camera. If
        // front is requested but missing while back exists (front -1, back 1), this test fails and
        // the branch below selects back.
        if ( (bIsFrontCamera && (m_nFrontCameraId != -1)) ||
             (m_nBackCameraId == -1) )
        {
            CSFoneClientManager.Instance().SelectCaptureDeviceA(m_nFrontCameraId, bPreviewFromBeginning);
        }
        else if ( (!bIsFrontCamera && (m_nBackCameraId != -1)) ||
                  (m_nFrontCameraId == -1) )
        {
            CSFoneClientManager.Instance().SelectCaptureDeviceA(m_nBackCameraId, bPreviewFromBeginning);
        }
    }

    public int CountCameras()
    {
        int nCount = 0;

        if (m_nBackCameraId != -1)
        {
            nCount++;
        }

        if (m_nFrontCameraId != -1)
        {
            nCount++;
        }

        return nCount;
    }

    /**
     * Returns the local renderer view and makes owner its new owner.
     * The view is removed from its current parent, if any.
     */
    public SurfaceView AcquireLocalRendererView(Object owner)
    {
        CTrace.Entry(this, "AcquireLocalRendererView", owner);

        // A view that still has a parent cannot be added to another ViewGroup, so it is detached
        // here before being handed out.
        if (m_localSurfaceView.getParent() instanceof ViewGroup)
        {
            // Remove the view from its parent
            ((ViewGroup) m_localSurfaceView.getParent()).removeView(m_localSurfaceView);
        }

        // Any previous owner is replaced without an EvLocalRendererReleased notification.
        m_localRendererOnwer = owner;
        UpdateCaptureDevice(false);

        CTrace.Exit(this, "AcquireLocalRendererView");

        return m_localSurfaceView;
    }

    public void ReleaseLocalRendererView(Object owner)
    {
        CTrace.Entry(this, "ReleaseLocalRendererView", owner);

        // A release by anyone other than the current owner does nothing, so a late release from an
        // old owner cannot take the view from a newer one.
        if (m_localRendererOnwer == owner)
        {
            if (m_localSurfaceView.getParent() instanceof ViewGroup)
            {
                // Remove the view from its parent
                ((ViewGroup) m_localSurfaceView.getParent()).removeView(m_localSurfaceView);
            }

            m_localRendererOnwer = null;
            UpdateCaptureDevice(false);
        
	        // Observers run after the owner is cleared, so one of them may acquire the view again;
	        // null entries are skipped.
	        for (IVideoRendererManagerObserver observer : m_observer)
	        {
	            if (observer != null)
	            {
	                observer.EvLocalRendererReleased(owner);
	            }
	        }
        }

        CTrace.Exit(this, "ReleaseLocalRendererView");
    }

    public Object GetLocalRendererOwner()
    {
        return m_localRendererOnwer;
    }

    public SurfaceView CreateRemoteRendererView()
    {
        return VideoRenderer.CreateRenderer(m_context);
    }

    public void BindRemoteRendererView(SurfaceView view, int opqCall)
    {
        // One view per call id (opqCall); GetRemoteRendererView looks it up by the call's GetId
        // and returns null for a null call or an unbound id.
        m_mapRemoveRenderer.remove(opqCall);
        m_mapRemoveRenderer.put(opqCall, view);
    }

    public SurfaceView GetRemoteRendererView(CCallActivity call)
    {
        SurfaceView view = null;
        if (call != null)
        {
            view = m_mapRemoveRenderer.get(call.GetId());
        }
        return view;
    }

    public void CameraUsedForImagePicker(boolean bValue)
    {
        m_bCameraUsedForImagePicker = bValue;
        // The timer's run clears the flag after two seconds; setting false does not stop the
        // timer. While the flag is true, capture is stopped immediately instead of after the
        // one-second delay.
        if(m_bCameraUsedForImagePicker)
            m_cameraUsedForImagePickerTimer.Start();
        UpdateCaptureDevice(false);
    }

    /**
     * Dynamically add the LocalRenderer view in the contextual actionBar.
     */
    public static void UpdateHiddenLocalRendererInActionBar(Activity activity, ActionBar actionBar)
    {
        // Acts only when nobody owns the local view; the activity then becomes its owner.
        if (actionBar != null && CVideoRendererManager.Instance().GetLocalRendererOwner() == null)
        {
            ViewGroup viewGroup;
            viewGroup = (ViewGroup) actionBar.getCustomView().findViewById(R.id.RelativeLayout_LocalRenderer);

            if (viewGroup != null)
            {
                // The background view is added once, when the group is empty. Later calls only
                // re-add the renderer.
                if (viewGroup.getChildCount() == 0)
                {
                    // Add a view over the LocalRenderer to have the same color as the actionBar
                   View actionBarBackgroundView = new View(activity);
                   actionBarBackgroundView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                                                                        FrameLayout.LayoutParams.MATCH_PARENT));

                   // Resolves the theme's actionBarStyle, then that style's background. A -1
                   // result from either lookup means the attribute is absent, and the view keeps
                   // no background.
                   TypedArray typedArray = activity.getTheme().obtainStyledAttributes(new int[] { android.R.attr.actionBarStyle });
                   if (typedArray != null)
                   {
                       int nActionBarStyleId = typedArray.getResourceId(0, -1);
                       typedArray.recycle();

                       if (nActionBarStyleId != -1)
                       {
                           typedArray = activity.getTheme().obtainStyledAttributes(nActionBarStyleId, new int[] { android.R.attr.background });
                           if (typedArray != null)
                           {
                               int nBackgroundResourceId = typedArray.getResourceId(0, -1);
                               typedArray.recycle();

                               if (nBackgroundResourceId != -1)
                               {
                                   actionBarBackgroundView.setBackgroundResource(nBackgroundResourceId);
                               }
                           }
                       }
                   }

                   viewGroup.addView(actionBarBackgroundView);
                }

                // Add the LocalRenderer to the actionBar layout (it should be at the index '0')
                viewGroup.addView(CVideoRendererManager.Instance().AcquireLocalRendererView(activity), 0);
            }
        }
    }

    /*
    * Implement IFactoryInitialization
    */
    @Override
    public void FactoryInitialize(Context context)
    {
        // A second call is ignored while m_context is set. FactoryFinalize clears it, so
        // initialization can run again after finalize.
        if (m_context == null)
        {
            m_context = context;
            m_observer = new CObserverManager<CVideoRendererManager.IVideoRendererManagerObserver>();

            // Fires with bForceStop true so that UpdateCaptureDevice stops capture if conditions
            // still forbid it.
            m_stopCaptureDeviceTimer = new CSimpleTimer(1000)
            {
                @Override
                public void run()
                {
                    UpdateCaptureDevice(true);
                }
            };

            m_cameraUsedForImagePickerTimer = new CSimpleTimer(2*1000)
            {
                @Override
                public void run()
                {
                    m_bCameraUsedForImagePicker = false;
                    UpdateCaptureDevice(false);
                }
            };

            m_bVideoCaptureStarted = false;
            m_bLocalRendererAttachedToWindow = false;
            m_callActivityObserver.Start();
            CActivityManager.Instance().AddListener(this);
        }
        else
        {
            CTrace.L2(this, "FactoryInitialize-Already initialized");
        }

    }

    @Override
    public void FactoryFinalize()
    {
        CActivityManager.Instance().RemoveListener(this);
        m_callActivityObserver.Stop();
        if (m_stopCaptureDeviceTimer != null)
        {
            m_stopCaptureDeviceTimer.Stop();
        }
        if (m_cameraUsedForImagePickerTimer != null)
        {
            m_cameraUsedForImagePickerTimer.Stop();
        }
        m_observer = null;
        m_context = null;
    }

    /**
    * Update the capture device based on the activity state.
    */
    @Override
    public void ActivityStateChanged(Activity activity, CActivityManager.EEvent event)
    {
        // Pause and resume change CActivityManager's active activity, which is one of the capture
        // conditions.
        switch (event)
        {
            case ePAUSE:
            case eRESUME:
            {
                UpdateCaptureDevice(false);
            }
            break;

            default:
            {
                // do nothing
            }
            break;
        }
    }

    @Override
    public void onViewAttachedToWindow(View v)
    {
        // Only the local preview surface affects capture; any other view is ignored.
        if (v == m_localSurfaceView)
        {
            m_bLocalRendererAttachedToWindow = true;
            UpdateCaptureDevice(false);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v)
    {
        if (v == m_localSurfaceView)
        {
            m_bLocalRendererAttachedToWindow = false;
            UpdateCaptureDevice(false);
        }
    }

    /*
    * Implementation
    */
    private CCallActivity GetActiveVideoCall()
    {
        // Reset to null for each non-matching call, so null is returned when nothing matches. With
        // calls [audio established, video established], index 0 is cleared and index 1 is
        // returned.
        CCallActivity callActivity = null;

        long nCallCount = CActivityList.Instance().GetCallCount();
        for (long nIndex = 0 ; nIndex < nCallCount ; nIndex++)
        {
            callActivity = CActivityList.Instance().GetCall(nIndex);

            if ( (callActivity != null) && (callActivity.GetStatus().equals(EActivityStatus.eAS_ESTABLISHED)) &&
                 !callActivity.IsHeld() &&
                 (callActivity.GetActivityType().equals(EActivityType.eAT_VIDEO_CALL) ||
                  callActivity.GetActivityType().equals(EActivityType.eAT_LIVE_VIDEO_STREAM)) )
            {
                // Pushing the index to the count exits the loop with the first matching call kept.
                nIndex = nCallCount; // stop the loop
            }
            else
            {
                callActivity = null;
            }
        }

        return callActivity;
    }

    private void UpdateCaptureDevice(boolean bForceStop)
    {
        CTrace.Entry(this, "UpdateCaptureDevice", bForceStop);
        boolean bStartVideoCapture = true;

        // Each listed condition vetoes capture.
        if (!m_bLocalRendererAttachedToWindow ||
            m_bCameraUsedForImagePicker ||
            (m_localRendererOnwer == null) ||
            (CActivityManager.Instance().GetActive() == null) ||
            (GetActiveVideoCall() == null))
        {
            bStartVideoCapture = false;
        }


        // Nothing is sent while the desired state equals the last command sent.
        if (m_bVideoCaptureStarted != bStartVideoCapture)
        {
            // A non-forced stop only restarts the one-second timer, whose run re-checks with
            // bForceStop true. If the view is detached and reattached within that second, the
            // desired state matches again and capture keeps running. Starts and image-picker stops
            // take effect at once.
            if (!bForceStop && !bStartVideoCapture && (m_stopCaptureDeviceTimer != null) &&
                !m_bCameraUsedForImagePicker)
            {
                // Stop the timer as it may be already started.
                m_stopCaptureDeviceTimer.Stop();
                m_stopCaptureDeviceTimer.Start();
            }
            else
            {
                if (bStartVideoCapture)
                    {
                    CSFoneClientManager.Instance().StartCaptureDeviceA();
                    }
                else
                    {
                    CSFoneClientManager.Instance().StopCaptureDeviceA();
                    }

                // Updated only when a command is actually sent, so a delayed stop leaves it true
                // until the timer fires.
                m_bVideoCaptureStarted = bStartVideoCapture;
            }
        }

        CTrace.Exit(this, "UpdateCaptureDevice");
    }

    /**
     * Observers learn which owner released the local view, so they can take it over.
     */
    public interface IVideoRendererManagerObserver
    {
        public void EvLocalRendererReleased(Object owner);
    }
    protected Context m_context;
}
