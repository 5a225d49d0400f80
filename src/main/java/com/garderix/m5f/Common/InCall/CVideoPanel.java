/*
 * Drives the in-call video area: it shows or hides the local preview and remote video surfaces,
 * holds the video wake lock, rotates streams to follow the device, and lets the user move the
 * preview by touching screen corners. Events from the call observer and the camera-mute observer
 * are started in Resume and stopped in Pause, and they funnel into Update. Update reads the
 * current call from the shared wrapper and decides which renderers show and whether the local
 * renderer is kept or released. Update does real work only while resumed, and Pause clears that
 * flag before updating, so the preview is released and the views are hidden. OnSizeChanged from
 * the touch layer sizes the preview to the account's video aspect ratio.
 * UpdateLocalRendererPosition then places it using a static corner that is saved in settings.
 */
package com.garderix.m5f.Common.InCall;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CFragInCallBase;
import com.garderix.m5f.Common.CSfoneAndroidSettings;
import com.garderix.m5f.Common.CVideoRendererManager;
import com.garderix.m5f.Common.CWakeManager;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CCallServices;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiEndpoint;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.Library.Swig.EActivityType;
import com.garderix.m5f.Common.Library.Swig.IEndpointVideoControl;
import com.garderix.m5f.Common.Library.Swig.IVideoSessionControl;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Common.Utils.CFrameLayoutEx;
import com.garderix.m5f.Common.Utils.CPixelHelper;
import com.garderix.m5f.Common.Utils.CSFoneUiEndpointObserver;
import com.garderix.m5f.Common.Utils.CSimpleTimer;
import com.garderix.m5f.Common.Utils.CTrace;

public class CVideoPanel implements View.OnClickListener, View.OnTouchListener, CFrameLayoutEx.IOnSizeChangedListener, CDeviceOrientation.IOrientationListener
{
	/**
	 * Static, so every panel shares one preview corner; the constructor reloads it from settings
	 * and SetLocalRendererPosition saves each change back.
	 */
	private static ELocalRendererPosition					ms_eLocalRendererPosition = ELocalRendererPosition.eLR_POSITION_UR;

	/**
	 * Gate for Update: while false, Update shows no video, releases the local renderer and turns
	 * orientation tracking off.
	 */
	private boolean											m_bResumed = false;
	/**
	 * Reset at the start of every Update and set only when remote video is shown for an ad hoc
	 * conference; ApplyOrientationChange then rotates the remote stream as if the device were at
	 * 270.
	 */
	private boolean											m_bForceLandScape = false;
	/**
	 * Last rotations sent for the local and remote streams; starting at -1 makes the first real
	 * device reading differ, so it is sent.
	 */
	private int												m_nCurrentLocalOrientation = -1;
	private int												m_nCurrentRemoteOrientation = -1;
	/**
	 * Stays null on large screens, which turns off orientation tracking and every stream rotation
	 * in ApplyOrientationChange.
	 */
	private CDeviceOrientation								m_deviceOrientation = null;
	/**
	 * The open upgrade prompt, or null; AskToStartSendingVideo shows a new one only while this is
	 * null, and every close path clears it.
	 */
	AlertDialog												m_startVideoDialog = null;
	/**
	 * Preview size from the last OnSizeChanged; onTouch uses it as the size of each corner hit
	 * zone.
	 */
	private int												m_nLocalRendererWidth = 0;
	private int  											m_nLocalRendererHeight = 0;
    /**
     * Set when a call turns into a video call and cleared by Resume or once the prompt is shown,
     * so the user is asked at most once per switch.
     */
    private boolean                                         m_bActivityTypeChangedToVideo = false;
	
	/**
	 * Each handler ignores events for any call the wrapper does not match.
	 */
	private CCallActivityObserver 							m_callActivityObserver = new CCallActivityObserver()
	{
		@Override
		public void EvContactChange(CActivity p_Call)
		{
			if (m_callActivityWrapper.Match(p_Call))
			{
				if (p_Call.GetActivityType() == EActivityType.eAT_VIDEO_CALL)
				{
					// Start rendering because it is a video call.
					//
					final int nCallId = p_Call.GetId();
					// Delay creation of the remote video view.
					m_localRendererlayout.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							CCallActivity callActivity = m_callActivityWrapper.Get();
							if (callActivity != null)
							{
								// Unlike EvActivityTypeChange, the remote surface is created one
								// second late here, then Update attaches it; until then Update
								// finds no remote view.
								SurfaceView remoteView = CVideoRendererManager.Instance().CreateRemoteRendererView();

								CVideoRendererManager.Instance().BindRemoteRendererView(remoteView, nCallId);
									
								callActivity.SetRemoteRenderingSurface(remoteView);
								
								Update();
							}
						}
					}, 1000);
				}
			}
			else
				CTrace.L4(this, "EvContactChange() not our call.");
		}

		@Override
		public void EvAdHocConferenceStatusChanged(CCallActivity pCallActivity)
		{
			if (m_callActivityWrapper.Match(pCallActivity))
				Update();
			else
				CTrace.L4(this, "EvAdHocConferenceStatusChanged() not our call.");
		}

		@Override
		public void EvStatusChange(CActivity p_Call, EActivityStatus eOldStatus, EActivityStatus eNewStatus)
		{
			if (m_callActivityWrapper.Match(p_Call))
			{
				UpdateAll();
			}
			else
				CTrace.L4(this, "EvStatusChange() not our call.");
		}

		@Override
		public void EvActivityTypeChange(CCallActivity callActivity)
		{
			CTrace.Entry(this, "EvActivityTypeChange");
			
			// Here the remote surface is created at once through StartRendering, and Update runs
			// afterwards so it can find that view.
			if (m_callActivityWrapper.Match(callActivity))
			{
				// If still a call
				if (callActivity.GetActivityType() == EActivityType.eAT_VIDEO_CALL)
				{
					// Remember to ask about sending video.
                    m_bActivityTypeChangedToVideo = true;
                    
			    	// Start rendering of video
					StartRendering(callActivity);
				}

				// Update after start
				Update();
			}
			else
				CTrace.L4(this, "EvActivityTypeChange() not our call.");
			
			CTrace.Exit(this, "EvActivityTypeChange");
		}

		@Override
		public void EvNewCurrentCall(CCallActivity p_Call)
		{
			if (m_callActivityWrapper.Match(p_Call))
			{
				UpdateAll();
			}
			else
				CTrace.L4(this, "EvNewCurrentCall() not our call.");
		}

		@Override
		public void EvDeleteActivity(CActivity pCall)
		{
			if (m_callActivityWrapper.Match(pCall))
			{
				Update();
			}
			else
				CTrace.L4(this, "EvDeleteActivity() not our call.");
		}
		
		@Override
		public void EvMediaEncodingChange(CCallActivity p_Call)
		{
			CTrace.Entry(this, "EvMediaEncodingChange");
			
			if (m_callActivityWrapper.Match(p_Call))
			{
				UpdateAll();
			}
			else
				CTrace.L4(this, "EvMediaEncodingChange() not our call.");
			
			CTrace.Exit(this, "EvMediaEncodingChange");
		}

		@Override
		public void EvQualityStatusChange(CCallActivity pCall)
		{
			// Only the quality level icon changes; the layout is left as it is.
			if (m_callActivityWrapper.Match(pCall))
				UpdateCallQuality(pCall);
		}

		@Override
		public void EvHeldStatusChanged(CCallActivity p_Call)
		{
			CTrace.Entry(this, "EvHeldStatusChanged");
			if (m_callActivityWrapper.Match(p_Call))
				UpdateAll();
			CTrace.Exit(this, "EvHeldStatusChanged");
		}

	};
	
	private CSFoneUiEndpointObserver						m_sfoneUiEndpointObserver = new CSFoneUiEndpointObserver()
	{
		@Override
		public void EvCameraMuted(boolean bMuted)
		{
			CTrace.Entry(this, "EvCameraMuted", bMuted);
			// Update refreshes the not-sending overlay from the camera-mute state.
			Update();
			CTrace.Exit(this, "EvCameraMuted");
		}
	};
	
	/**
	 * Not final because SetCallActivityWrapper can point the panel at another call; handlers and
	 * delayed tasks all read it when they run.
	 */
	private	CCallActivityWrapper 							m_callActivityWrapper;
	
	private final CFragInCallBase							m_fragInCall;
	
	private final RelativeLayout							m_videoLayout;
	private final RelativeLayout							m_callInfoLayout;
	private final ImageView									m_imageViewLevel;
	private final ImageView									m_imageViewHd;
	private final TextView									m_textViewCodec;
	
	private final LinearLayout								m_localRendererlayout;
	private final LinearLayout								m_remoteRendererlayout;
	private final LinearLayout								m_maskRendererlayout;
	private final LinearLayout 								m_layoutButtonSwapCamera;
	private final Button									m_buttonSwapCamera;
	private final CFrameLayoutEx 							m_layoutTouch;
	private final View 										m_notReceivingLayout;
	private final View										m_notSendingLayout;
	private final View										m_viewCallQuality;
	
	private boolean											m_bMaximizeLocalRenderer;

	
	/**
	 * Needs the fragment's view to be inflated already, since every child view is looked up from
	 * getView(); all overlays start hidden until Update runs after Resume.
	 */
	public CVideoPanel(CFragInCallBase p_fragInCall, CCallActivityWrapper p_callActivityWrapper) 
	{
		m_fragInCall = p_fragInCall;
		m_callActivityWrapper = p_callActivityWrapper;
		
		View rootView = m_fragInCall.getView();
		
		m_videoLayout = (RelativeLayout)rootView.findViewById(R.id.Layout_Video);
		m_callInfoLayout = (RelativeLayout)m_videoLayout.findViewById(R.id.Layout_CallInfo_MainCall);
		m_imageViewLevel = (ImageView)m_videoLayout.findViewById(R.id.cfragincall_callinfo_imgCallQuality_Level);
		m_imageViewHd = (ImageView)m_videoLayout.findViewById(R.id.cfragincall_callinfo_imgCallQuality_Hd);
		m_textViewCodec = (TextView)m_videoLayout.findViewById(R.id.cfragincall_callinfo_txtCallQuality_MediaEncoding);

		m_localRendererlayout = (LinearLayout)m_videoLayout.findViewById(R.id.Layout_LocalRenderer);
		m_remoteRendererlayout = (LinearLayout)m_videoLayout.findViewById(R.id.Layout_RemoteRenderer);
		m_maskRendererlayout = (LinearLayout)m_videoLayout.findViewById(R.id.Layout_RendererMask);
		m_layoutButtonSwapCamera = (LinearLayout)m_videoLayout.findViewById(R.id.Layout_ButtonSwap);
		m_buttonSwapCamera = (Button)m_videoLayout.findViewById(R.id.Button_SwapCamera);
		m_layoutTouch = (CFrameLayoutEx)m_videoLayout.findViewById(R.id.Layout_Touch);
		m_notReceivingLayout = m_videoLayout.findViewById(R.id.Layout_NotReceiving);
		m_notSendingLayout = m_videoLayout.findViewById(R.id.Layout_NotSending);
		m_viewCallQuality = m_videoLayout.findViewById(R.id.cfragincall_callinfo_llCallQualityInfo);
		
		// Replaces the call-info box's parameters with wrap-content LinearLayout parameters and
		// gives it 12dp of padding on every side.
		m_callInfoLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		int nPadding12dp = CPixelHelper.ConvertToDp(12);
		m_callInfoLayout.setPadding(nPadding12dp, nPadding12dp, nPadding12dp, nPadding12dp);

		m_videoLayout.setVisibility(View.GONE);
		m_callInfoLayout.setVisibility(View.GONE);
		m_imageViewHd.setVisibility(View.GONE);
		m_textViewCodec.setVisibility(View.GONE);
		m_notReceivingLayout.setVisibility(View.GONE);
		m_notSendingLayout.setVisibility(View.GONE);
		m_maskRendererlayout.setVisibility(View.GONE);
		
		// Hide camera switcher on single-camera device.
		if (CVideoRendererManager.Instance().CountCameras() < 2)
		{
			m_layoutButtonSwapCamera.setVisibility(View.GONE);
		}
		
		// Create device orientation listener
		if (!CDefinesList.Instance().IsScreenLarge())
			m_deviceOrientation = new CDeviceOrientation(this);
		
		// Register on-click events.
		m_layoutButtonSwapCamera.setOnClickListener(this);
		m_buttonSwapCamera.setOnClickListener(this);
		m_layoutTouch.setOnTouchListener(this);
		m_layoutTouch.SetOnSizeChangedListener(this);
		m_viewCallQuality.setOnClickListener(this);
		
		// Restores the corner the user last chose, overwriting the static default.
		ms_eLocalRendererPosition = CSfoneAndroidSettings.Instance().GetLocalRendererPosition();
	}
	
	/**
	 * Refreshes at once; if the panel is not resumed, this only releases the local renderer.
	 */
	public void SetCallActivityWrapper(CCallActivityWrapper pWrapper)
	{
		m_callActivityWrapper = pWrapper;
		UpdateAll();
	}
	
	public void Resume()
	{
		CTrace.Entry(this, "Resume");

		// The layout refresh runs only on the paused-to-resumed transition, but the observers are
		// restarted on every call.
		if (!m_bResumed)
		{
			m_bResumed = true;
			m_bActivityTypeChangedToVideo = false;

			UpdateAll();
		}
		
		m_callActivityObserver.Start();
		m_sfoneUiEndpointObserver.Start();
		CTrace.Exit(this, "Resume");
	}
	
	public void Pause()
	{
		CTrace.Entry(this, "Pause");
		
		// The prompt is dismissed first, then UpdateAll runs with the flag already false, which
		// releases the local renderer and stops orientation tracking.
		if (m_bResumed)
		{
			m_bResumed = false;
			
			if (m_startVideoDialog != null)
			{
				m_startVideoDialog.dismiss();
				m_startVideoDialog = null;
			}
			
			UpdateAll();
		}

		m_callActivityObserver.Stop();
		m_sfoneUiEndpointObserver.Stop();
		
		// Hide remote rendering while paused.
		SetAllRemoteRenderingVisibility(View.GONE);

		m_videoLayout.setVisibility(View.GONE);
		
		// Update the wakelock
		CWakeManager.Instance().Stop(CWakeManager.EType.eTYPE_VIDEO);
		
		CTrace.Exit(this, "Pause");
	}
	
	public void ShowQualityInfo()
	{
		if (m_callInfoLayout.getVisibility() != View.VISIBLE)
		{
			// The level is refreshed only while resumed; otherwise the box becomes visible with
			// its last value.
			if (m_bResumed)
				UpdateCallQuality(m_callActivityWrapper.Get());
			
			m_callInfoLayout.setVisibility(View.VISIBLE);
		}
	}
	
	public void HideQualityInfo()
	{
		if (m_callInfoLayout.getVisibility() == View.VISIBLE)
		{
			m_callInfoLayout.setVisibility(View.GONE);
			// Closing the box also closes the quality bubble for this call, if the fragment has
			// one.
			if (m_fragInCall.GetCallQualityBubble() != null)
				m_fragInCall.GetCallQualityBubble().Dismiss(m_callActivityWrapper);
		}
	}
	
	public void ShowVideoPanelBlankView(boolean bShow)
	{
		if (bShow)
		{
			m_maskRendererlayout.setVisibility(View.VISIBLE);
		}
		else
		{
			// Hiding fades the mask from opaque to clear over 2000 ms with an accelerating curve,
			// and it is set GONE only when the animation ends.
			Animation anim = new AlphaAnimation(1f, 0f);
            anim.setInterpolator(new AccelerateInterpolator());
            anim.setDuration(2000);
            m_maskRendererlayout.setAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation p_animation) {}
				@Override
				public void onAnimationRepeat(Animation p_animation) {}
				@Override
				public void onAnimationEnd(Animation p_animation)
				{
					m_maskRendererlayout.setVisibility(View.GONE);
				}
			});

		}
	}
	
	public void Destroy()
	{		
		CTrace.Entry(this, "Destroy");

		// Empties both renderer containers and the video layout; a later Update would re-add a
		// preview only into an empty local container.
		m_localRendererlayout.removeAllViews();
		m_remoteRendererlayout.removeAllViews();
		m_videoLayout.removeAllViews();
		CTrace.Exit(this, "Destroy");
	}
	
	public boolean IsVideoShown()
	{
		return m_videoLayout.getVisibility() == View.VISIBLE;
	}
	
	@Override
	public void onClick(View p_View)
	{
		// Swapping flips between the front and back cameras on the call, and Update then passes
		// the new choice to SelectCamera.
		CCallActivity callActivity = m_callActivityWrapper.Get();
		if (callActivity != null && (p_View == m_buttonSwapCamera || p_View == m_layoutButtonSwapCamera))
		{
			callActivity.SetCamera(!callActivity.IsFrontCamera());
			Update();
		}
		else if (p_View.getId() == R.id.cfragincall_callinfo_llCallQualityInfo && m_fragInCall.GetCallQualityBubble() != null)
		{
			m_fragInCall.GetCallQualityBubble().ToggleShow(m_callActivityWrapper, m_viewCallQuality);
		}
	}
	
	/**
	 * A touch inside a corner zone the size of the preview moves the preview there. Touching the
	 * corner it already holds hides it. Example: a 1080x1920 layer with a 270x360 preview and a
	 * touch at (900,100): 900 >= 810 gives bRight and 100 <= 360 gives bUpper, so the preview goes
	 * upper-right. Every other touch goes to the fragment, and false is returned so the event is
	 * not consumed.
	 */
	@Override
	public boolean onTouch(View p_View, MotionEvent event)
	{
		if (p_View == m_layoutTouch)
		{
			if (!m_bMaximizeLocalRenderer)
			{				
				boolean bTouchHandled=false;
				
				// Zones include the left and top edges but exclude the right and bottom edges of
				// the layer.
				boolean bLeft = event.getX() >= 0 && event.getX() <= m_nLocalRendererWidth;
				boolean bRight = event.getX() >= p_View.getWidth()-m_nLocalRendererWidth && event.getX() < p_View.getWidth();
				boolean bUpper = event.getY() >= 0 && event.getY() <= m_nLocalRendererHeight;
				boolean bLower = event.getY() >= p_View.getHeight()-m_nLocalRendererHeight && event.getY() < p_View.getHeight();
				
				if (bUpper && bLeft)
				{
					// Upper-left corner is not handled.
				}
				else if (bUpper && bRight)
				{
					bTouchHandled = true;
					SetLocalRendererPosition(ELocalRendererPosition.eLR_POSITION_UR);
					UpdateLocalRendererPosition(m_nLocalRendererWidth, m_nLocalRendererHeight, false);
				}
				else if (bLower && bLeft)
				{
					bTouchHandled = true;
					SetLocalRendererPosition(ELocalRendererPosition.eLR_POSITION_LL);
					UpdateLocalRendererPosition(m_nLocalRendererWidth, m_nLocalRendererHeight, false);
				}
				else if (bLower && bRight)
				{
					bTouchHandled = true;
					SetLocalRendererPosition(ELocalRendererPosition.eLR_POSITION_LR);
					UpdateLocalRendererPosition(m_nLocalRendererWidth, m_nLocalRendererHeight, false);
				}
				
				if (!bTouchHandled)
				{
					// Forward the touch to the fragment.
					m_fragInCall.OnTouchVideo();
				}
			}
			else
				m_fragInCall.OnTouchVideo();
		}
		
		return false;
	}
	
	/**
	 * Fits the preview to the account's video aspect ratio. Example on a phone with a 1080x1920
	 * layer and 640x480 video: the quarter box is 270x480, fVRatio is 0.5625 and fDRatio is
	 * 480/640 = 0.75. Since 0.75 is not below 0.5625, nH becomes 480 * 0.5625 / 0.75 = 360, giving
	 * 270x360.
	 */
	@Override
	public void OnSizeChanged(View p_view)
	{
		// Compute best size to fill space while keeping ratio.
		
		int nW = p_view.getWidth();
		int nH = p_view.getHeight();
		
		// Skips the unlaid-out state, where the ratio would divide by zero.
		if (nW == 0 || nH == 0)
			return;
		
		if (!m_bMaximizeLocalRenderer)
		{
			// A corner preview gets a quarter of each dimension; a maximized one uses the full
			// layer.
			nW /= 4;
			nH /= 4;
		}
		
		float fVRatio = (float)nW / (float)nH;
		
		// Get dimension ratio.
		long nDResW = CSFoneClientManager.Instance().GetSettings().GetActiveAccount().GetVideoResolutionWidth();
		long nDResH = CSFoneClientManager.Instance().GetSettings().GetActiveAccount().GetVideoResolutionHeight();
		
		float fDRatio;
		
		if (CDefinesList.Instance().IsScreenLarge())
		{
			// Tablet: invert the desired dimensions when the view is not wider than tall.
			if (nW > nH)
				fDRatio = (float)nDResW / (float)nDResH;
			else
				fDRatio = (float)nDResH / (float)nDResW;
		}
		else
		{
			// Phone: always use the inverted desired dimensions.
			fDRatio = (float)nDResH / (float)nDResW;
		}
		
		// Shrinks whichever dimension is too large for the target ratio, keeping the other at its
		// limit.
		if (fDRatio < fVRatio)
			nW = (int)((float)nW * (fDRatio / fVRatio));
		else
			nH = (int)((float)nH * (fVRatio / fDRatio));
		
		// Reapplies only when the size differs from the container's current size, so a layout that
		// already has this size causes no new pass.
		if (nW != m_localRendererlayout.getWidth() || nH != m_localRendererlayout.getHeight())
		{
			m_nLocalRendererWidth = nW;
			m_nLocalRendererHeight = nH;
			
			// A maximized preview always takes the centred full-screen placement, which replaces
			// the user's corner in the shared static.
			if (m_bMaximizeLocalRenderer)
				ms_eLocalRendererPosition = ELocalRendererPosition.eLR_POSITION_FULL_SCREEN;
				
			// Passing true posts the layout request, because this runs from inside a size-change
			// callback.
			UpdateLocalRendererPosition(nW, nH, true);
		}
	}

	@Override
	public void EvNewOrientation(int nOrientation)
	{
		ApplyOrientationChange();
	}

	/**
	 * Update first, then the quality icon for the same call object read up front.
	 */
	private void UpdateAll()
	{
		CCallActivity call = m_callActivityWrapper.Get();

		Update();
		UpdateCallQuality(call);
	}
	
	/**
	 * Video is shown only for an established, unheld video call or live video stream that sends or
	 * receives video. A video call shows both renderers. An incoming live stream shows only the
	 * remote one, and an outgoing stream shows only the local one, maximized.
	 */
	private void Update()
	{
		CTrace.Entry(this, "Update");
		
		boolean bStartDeviceOrientation = false;
		boolean bLocalRendererAcquired = false;
		m_bForceLandScape = false;
		
		if (m_bResumed)
		{
			// Kept so the fragment is told only when the video area actually changes visibility.
			boolean bPrevShowed = IsVideoShown();
			
			CCallActivity callActivity = m_callActivityWrapper.Get();
			
			if (callActivity != null && callActivity.GetStatus().equals(EActivityStatus.eAS_ESTABLISHED) &&
				(callActivity.GetActivityType().equals(EActivityType.eAT_VIDEO_CALL) ||
					callActivity.GetActivityType().equals(EActivityType.eAT_LIVE_VIDEO_STREAM)) &&
				!callActivity.IsHeld())
			{
				if (!callActivity.IsSendVideo() && !callActivity.IsReceiveVideo())
				{
					SetAllRemoteRenderingVisibility(View.GONE);
					m_videoLayout.setVisibility(View.GONE);
					
					// Update the wakelock
					CWakeManager.Instance().Stop(CWakeManager.EType.eTYPE_VIDEO);
				}
				else
				{
					bStartDeviceOrientation = true;
					
					boolean bShowRemoteRenderer;
					boolean bShowLocalRenderer;
					
					if (callActivity.GetActivityType().equals(EActivityType.eAT_VIDEO_CALL))
					{
						bShowLocalRenderer = true;
						bShowRemoteRenderer = true;
						m_bMaximizeLocalRenderer = false;
					}
					else
					{
						bShowRemoteRenderer = callActivity.GetCallType() == CCallActivity.ECallType.eINCOMING_CALL;
						bShowLocalRenderer = !bShowRemoteRenderer;
						
						m_bMaximizeLocalRenderer = bShowLocalRenderer;
					}
					
					// Add local rendering.
					if (bShowLocalRenderer)
					{
						bLocalRendererAcquired = true;
						CVideoRendererManager.Instance().SelectCamera(callActivity.IsFrontCamera());
						
						// The renderer is acquired only into an empty container and kept across
						// updates; the release near the end of Update returns it when no preview
						// is shown.
						if (m_localRendererlayout.getChildCount() == 0)
						{
							SurfaceView localRenderer = CVideoRendererManager.Instance().AcquireLocalRendererView(this);
							// Draws the preview surface above the remote video surface.
							localRenderer.setZOrderMediaOverlay(true);
							
							m_localRendererlayout.addView(localRenderer);
						}
						
						m_localRendererlayout.setVisibility(View.VISIBLE);
						
						// The not-sending overlay follows the global camera-mute state, not the
						// call's send flag.
						m_notSendingLayout.setVisibility(CSFoneUiEndpoint.Instance().GetCameraMuted() ? View.VISIBLE : View.GONE);
					}
					else
					{
						m_localRendererlayout.setVisibility(View.GONE);
						m_notSendingLayout.setVisibility(View.GONE);
						m_buttonSwapCamera.setVisibility(View.GONE);
					}
					
					if (bShowRemoteRenderer)
					{
						m_bForceLandScape = callActivity.IsAdHocConference();
						
						// May be null while the remote surface has not been created yet; the
						// container is still shown and is filled in by the next Update.
						View remoteView = CVideoRendererManager.Instance().GetRemoteRendererView(callActivity);
						if (remoteView != null)
						{
							AddRemoteRendering(remoteView);
						    // Shows this call's surface and hides any other call's surfaces left
						    // in the container.
						    SetSpecificRemoteRenderingVisibility(remoteView, View.VISIBLE);
						}
						
						m_remoteRendererlayout.setVisibility(View.VISIBLE);
						
						m_notReceivingLayout.setVisibility(!callActivity.IsReceiveVideo() ? View.VISIBLE : View.GONE);
					}
					else
					{
						m_remoteRendererlayout.setVisibility(View.GONE);
						m_notReceivingLayout.setVisibility(View.GONE);
					}
					
					m_videoLayout.setVisibility(View.VISIBLE);
					
					// Update the wakelock
					CWakeManager.Instance().Start(CWakeManager.EType.eTYPE_VIDEO);
					
					ApplyOrientationChange();
				}
			}
			else
			{
				SetAllRemoteRenderingVisibility(View.GONE);
				m_videoLayout.setVisibility(View.GONE);
				
				// Update the wakelock
				CWakeManager.Instance().Stop(CWakeManager.EType.eTYPE_VIDEO);
			}
			
			// Update also runs for events that change nothing, so the fragment is told only on a
			// real change.
			if (bPrevShowed != IsVideoShown())
				m_fragInCall.ShowVideoChanged();
			
			if (callActivity != null && callActivity.GetActivityType().equals(EActivityType.eAT_VIDEO_CALL))
			{
				// Update the video upgrade popup after 500ms.
				new CSimpleTimer(500)
				{
					@Override
					public void run()
					{
						CCallActivity callActivity = m_callActivityWrapper.Get();
						if (callActivity != null && callActivity.GetActivityType().equals(EActivityType.eAT_VIDEO_CALL))
							UpdateVideoUpgradePopup(callActivity);
					}
				}.Start();
			}
		}
		
		// Covers being paused, having no video, and showing only remote video.
		if (!bLocalRendererAcquired)
		{
			CVideoRendererManager.Instance().ReleaseLocalRendererView(this);
		}
		
		if (m_deviceOrientation != null)
		{
			// The sensor runs only while video is on screen, which limits EvNewOrientation
			// callbacks to that time.
			if (bStartDeviceOrientation)
				m_deviceOrientation.enable();
			else
				m_deviceOrientation.disable();
		}
		
		CTrace.Exit(this, "Update");
	}
	
	private void UpdateVideoUpgradePopup(CCallActivity callActivity)
	{
		CTrace.Entry(this, "UpdateVideoUpgradePopup", callActivity);
		
		if (callActivity != null)
			CTrace.L4(this, "UpdateVideoUpgradePopup-CanAskToStartVideo=" + callActivity.CanAskToStartVideo());
		
		// The flag is cleared and the call is marked as started locally before the dialog appears,
		// so later timer passes do not prompt again.
		if (callActivity != null && m_bActivityTypeChangedToVideo && callActivity.CanAskToStartVideo())
		{
			// Don't try to display popup again.
			m_bActivityTypeChangedToVideo = false;
			
			// Expose that we started video, no more popup.
			callActivity.VideoStartedLocally();
			CTrace.L4(this, "UpdateVideoUpgradePopup-Display popup.");

			AskToStartSendingVideo();
		}
		else if (callActivity != null && callActivity.IsSendVideo() && m_startVideoDialog != null)
		{
			// Close any pending popup.
			CTrace.L4(this, "UpdateVideoUpgradePopup-Dismiss popup.");
			m_startVideoDialog.dismiss();
			m_startVideoDialog = null;
		}
		
		CTrace.Exit(this, "UpdateVideoUpgradePopup");
	}
	
	private void UpdateCallQuality(CCallActivity p_Call)
	{
		if (m_imageViewLevel != null)
		{
			if (p_Call != null)
			{
				// The quality enum's ordinal selects the drawable level, so the drawable's levels
				// must match the enum order.
				m_imageViewLevel.getDrawable().setLevel(p_Call.GetCallQuality().ordinal());
				m_imageViewLevel.setVisibility(View.VISIBLE);
			}
			else
				m_imageViewLevel.setVisibility(View.INVISIBLE);
		}
	}

	private void AskToStartSendingVideo()
	{
		if (m_startVideoDialog == null && m_fragInCall != null)
		{
			// Prompts for video.
			AlertDialog.Builder builder = new AlertDialog.Builder(m_fragInCall.getActivity());
			builder.setMessage(R.string.CallUpgradedStartSending);
			builder.setPositiveButton(R.string.SendVideo, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int id)
				{
					// User accepted, start video.
					CCallServices.ToggleVideo(m_callActivityWrapper.Get());
					m_startVideoDialog = null;
				}
			});

			builder.setNegativeButton(R.string.GeneralDismissButtonLabel, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int id)
				{
					// User refused.
					m_startVideoDialog = null;
				}
			});

			builder.setOnCancelListener(new DialogInterface.OnCancelListener()
			{
				public void onCancel(DialogInterface dialogInterface)
				{
					// Simply dismiss.
					dialogInterface.dismiss();
					m_startVideoDialog = null;
				}
			});

			m_startVideoDialog = builder.show();
		}
	}
	
	/**
	 * Hides or shows every remote surface and the container together; Pause and the no-video paths
	 * of Update use it to hide them.
	 */
	private void SetAllRemoteRenderingVisibility(int nVisibility)
	{
		for (int i=0; i<m_remoteRendererlayout.getChildCount(); i++)
		{
			m_remoteRendererlayout.getChildAt(i).setVisibility(nVisibility);
		}
		
	    m_remoteRendererlayout.setVisibility(nVisibility);
	}
	
	/**
	 * With VISIBLE, only the given surface shows and every other surface is hidden; with any other
	 * value, only the given surface and the container change.
	 */
	private void SetSpecificRemoteRenderingVisibility(View remoteView, int nVisibility)
	{
		for (int i=0; i<m_remoteRendererlayout.getChildCount(); i++)
		{
			View v = m_remoteRendererlayout.getChildAt(i);
			if (v == remoteView)
				v.setVisibility(nVisibility);
			else
			{
				if (nVisibility == View.VISIBLE)
					v.setVisibility(View.GONE);
			}
		}

	    m_remoteRendererlayout.setVisibility(nVisibility);
	}
	
	/**
	 * Adds the surface only if it is not already a child, first detaching it from any other
	 * parent, because Android refuses to add a view that still has a parent.
	 */
	private void AddRemoteRendering(View remoteView)
	{
		int i;
		for (i=0; i<m_remoteRendererlayout.getChildCount(); i++)
		{
			View view = m_remoteRendererlayout.getChildAt(i);
			if (view == remoteView)
				break;
		}
		if (i == m_remoteRendererlayout.getChildCount())
		{
			RemoveFromParent(remoteView);
			m_remoteRendererlayout.addView(remoteView);
		}
	}

	/**
	 * Creates a remote surface, binds it to the call id and hands it to the call; the caller runs
	 * Update afterwards to attach it to the layout.
	 */
	private void StartRendering(CCallActivity callActivity)
	{
		if (callActivity != null)
		{
			SurfaceView remoteView = CVideoRendererManager.Instance().CreateRemoteRendererView();
			CVideoRendererManager.Instance().BindRemoteRendererView(remoteView, callActivity.GetId());
				
			callActivity.SetRemoteRenderingSurface(remoteView);
		}
	}
	
	private void RemoveFromParent(View p_View)
	{
		// Sanity check; no parent.
		if (p_View.getParent() instanceof ViewGroup)
		{
			((ViewGroup)p_View.getParent()).removeView(p_View);
		}
	}
	
	/**
	 * Maps device degrees to stream rotations, with 90 and 270 swapped: a device at 90 sends
	 * eROTATION_270. The local and remote streams are tracked separately, so each is rotated only
	 * when its own target changes.
	 */
	private void ApplyOrientationChange()
	{
		if (m_deviceOrientation != null)
		{
			int nTargetOrientation = m_deviceOrientation.GetOrientation();
			
			if (m_nCurrentLocalOrientation != nTargetOrientation)
			{
				CTrace.L4(this, "ApplyOrientationChange()-Local orientation applied : " + nTargetOrientation);

				m_nCurrentLocalOrientation = nTargetOrientation;
				IEndpointVideoControl.ERotation eLocalRotation = null;
				switch (nTargetOrientation)
				{
				case 0:
					eLocalRotation = IEndpointVideoControl.ERotation.eROTATION_0;
					break;
				case 90:
					eLocalRotation = IEndpointVideoControl.ERotation.eROTATION_270;
					break;
				case 180:
					eLocalRotation = IEndpointVideoControl.ERotation.eROTATION_180;
					break;
				case 270:
					eLocalRotation = IEndpointVideoControl.ERotation.eROTATION_90;
					break;
				}
				
				if (eLocalRotation != null)
					CSFoneClientManager.Instance().RotateLocalStreamA(eLocalRotation);
			}
			
			// Applied after the local step, so in a conference the local stream still follows the
			// device while the remote stream stays at 270.
			if (m_bForceLandScape)
				nTargetOrientation = 270;
			
			if (m_nCurrentRemoteOrientation != nTargetOrientation)
			{
				CTrace.L4(this, "ApplyOrientationChange()-Remote orientation applied : " + nTargetOrientation);

				m_nCurrentRemoteOrientation = nTargetOrientation;
				IVideoSessionControl.ERotation eRemoteRotation = null;
				switch (nTargetOrientation)
				{
				case 0:
					eRemoteRotation = IVideoSessionControl.ERotation.eROTATION_0;
					break;
				case 90:
					eRemoteRotation = IVideoSessionControl.ERotation.eROTATION_270;
					break;
				case 180:
					eRemoteRotation = IVideoSessionControl.ERotation.eROTATION_180;
					break;
				case 270:
					eRemoteRotation = IVideoSessionControl.ERotation.eROTATION_90;
					break;
				}
				
				CCallActivity callActivity = m_callActivityWrapper.Get();
				if (callActivity != null)
					CSFoneClientManager.Instance().RotateRemoteStreamA(callActivity.GetId(), eRemoteRotation);
			}
		}
	}
	
	/**
	 * The three corners and full screen get new parameters of the given size, while NONE shrinks
	 * the existing parameters to zero in place. The requestLayout at the end is what makes that
	 * in-place change take effect.
	 */
	private void UpdateLocalRendererPosition(int nWidth, int nHeight, boolean bReApply)
	{
		RelativeLayout.LayoutParams params;

		switch (ms_eLocalRendererPosition)
		{
		case eLR_POSITION_UR:
			params = new RelativeLayout.LayoutParams(nWidth, nHeight);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			m_localRendererlayout.setLayoutParams(params);
			break;
		case eLR_POSITION_LL:
			params = new RelativeLayout.LayoutParams(nWidth, nHeight);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			m_localRendererlayout.setLayoutParams(params);
			break;
		case eLR_POSITION_LR:
			params = new RelativeLayout.LayoutParams(nWidth, nHeight);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			m_localRendererlayout.setLayoutParams(params);
			break;
		case eLR_POSITION_NONE:
			params = (RelativeLayout.LayoutParams)m_localRendererlayout.getLayoutParams();
			params.width = 0;
			params.height = 0;
			break;

		case eLR_POSITION_FULL_SCREEN:
			params = new RelativeLayout.LayoutParams(nWidth, nHeight);
			params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			m_localRendererlayout.setLayoutParams(params);
			break;
		}
		
		// Touch moves request layout at once; the size-change path passes true and defers the
		// request to the next message-loop turn.
		if (!bReApply)
		{
			m_localRendererlayout.requestLayout();
		}
		else
		{
			m_localRendererlayout.post(new Runnable()
			{
			    @Override
			    public void run()
			    {
			    	m_localRendererlayout.requestLayout();
			    }
			});
		}
	}

	/**
	 * Choosing the corner the preview already holds hides it instead. Example: at UR, a touch in
	 * UR gives NONE, and a second touch in UR restores UR. Every result is saved to settings.
	 */
	private static void SetLocalRendererPosition(ELocalRendererPosition eNewPosition)
	{
		if (ms_eLocalRendererPosition != eNewPosition)
			ms_eLocalRendererPosition = eNewPosition;
		else
			ms_eLocalRendererPosition = ELocalRendererPosition.eLR_POSITION_NONE;
		
		CSfoneAndroidSettings.Instance().SetLocalRendererPosition(ms_eLocalRendererPosition);
	}
	
	// ========================================================================================
	// == Videos

	public enum ELocalRendererPosition
	{
		/**
		 * NONE means a zero-size preview and FULL_SCREEN a centred one at the full computed size;
		 * onTouch never chooses UL.
		 */
		eLR_POSITION_NONE,
		eLR_POSITION_UL,
		eLR_POSITION_UR,
		eLR_POSITION_LL,
		eLR_POSITION_LR,
		
		eLR_POSITION_FULL_SCREEN
	}
}
