/*
 * Fills one call's panel in the in-call screen with its caller id, photo, held or direction icon,
 * HD indicator, quality level and codec label, for the call that the given CCallActivityWrapper
 * resolves to. The panel is looked up under Layout_Top of the fragment's view, so the fragment
 * view must exist before construction. An observer pushes call events into the Update methods, but
 * it runs only while the panel is both resumed and visible: Resume/Pause and Show/Hide each check
 * the other state before starting anything. Clicks on the quality area toggle the fragment's
 * quality bubble, and clicks on the rest of the panel select the call.
 */
package com.garderix.m5f.Common.InCall;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CFragInCallBase;
import com.garderix.m5f.Common.CGsmCallManager;
import com.garderix.m5f.Common.CNotificationDialog;
import com.garderix.m5f.Common.Contacts.CContactPhotoDatabase;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CCallServices;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.Library.Swig.EMediaEncoding;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Common.Utils.CDrawableColorChanger;
import com.garderix.m5f.Common.Utils.CTrace;
import com.garderix.m5f.Common.Utils.CUriHelper;

public class CCallInfoPanel implements View.OnClickListener
{
    /**
     * Each handler except EvNewCurrentCall first checks Match, so events for other calls are
     * dropped. Contact and status changes redraw only the caller id and photo. Held changes redraw
     * everything, including the dark overlay. Encoding and quality changes redraw only the quality
     * views. A new current call redraws everything with no Match check.
     */
    private CCallActivityObserver 	m_callActivityObserver = new CCallActivityObserver()
    {
        @Override
        public void EvContactChange(CActivity pActivity) 
        {	   
        	CTrace.Entry(this, "EvContactChange", pActivity);
        	
        	if (m_callActivityWrapper.Match(pActivity) == true)
	        {
	            UpdateCallerId(m_callActivityWrapper.Get());
	        }
        	
        	CTrace.Exit(this, "EvContactChange");
        }

        @Override
        public void EvStatusChange(CActivity pActivity, EActivityStatus eOldStatus, EActivityStatus eNewStatus)
        {
        	CTrace.Entry(this, "EvStatusChange", pActivity);
        	
        	if (m_callActivityWrapper.Match(pActivity) == true)
            {
                UpdateCallerId(m_callActivityWrapper.Get());
            }
        	
        	CTrace.Exit(this, "EvStatusChange");
        }   

        @Override
        public void EvHeldStatusChanged(CCallActivity call)             
        {
        	CTrace.Entry(this, "EvHeldStatusChanged", call);
            
            if (m_callActivityWrapper.Match(call) == true)
	        {
	            UpdateAll();
	            // Redraws the icon from the event's call object, after UpdateAll drew it from the
	            // wrapper's call.
	            UpdateCallStatusIcon(call);
	        }
        	
        	CTrace.Exit(this, "EvHeldStatusChanged");
        }

        @Override
        public void EvMediaEncodingChange(CCallActivity call)           
        { 
            if (m_callActivityWrapper.Match(call) == true)
	        {
	            UpdateCallQuality(call);
	        }
        }

        @Override
        public void EvQualityStatusChange(CCallActivity call)           
        { 
            if (m_callActivityWrapper.Match(call) == true)
	        {
	            UpdateCallQuality(call);
	        }
        }
        
        @Override
        public void EvNewCurrentCall(CCallActivity pCall)
        {
            UpdateAll();
        }
    };

    /**
     * Tracks the host lifecycle on its own, apart from panel visibility; the observer and status
     * panel run only when this is true and the panel is VISIBLE.
     */
    private boolean               m_bResumed = false;

    private final CFragInCallBase   		m_fragInCall;
    private final CCallActivityWrapper	    m_callActivityWrapper;

    private final ViewGroup                 m_viewPanel;
    private final CCallStatusPanel          m_callStatusPanel;
    private final TextView                  m_textViewCallerId;
    private final ImageView                 m_imageViewPhotos;
    private final ImageView                 m_imageViewStatus;
    private final ImageView                 m_imageViewHd;
    private final ImageView                 m_imageViewLevel;
    private final View                      m_viewCallQuality;
    private final TextView                  m_textViewCodec;
 	private final View                      m_viewDark;

    /**
     * The panel and its quality area both use this object as click listener, and onClick tells
     * them apart by view id.
     */
    public CCallInfoPanel(CFragInCallBase fragInCall, CCallActivityWrapper callActivityWrapper)
    {
    	CTrace.Entry(this, "CCallInfoPanel", fragInCall, callActivityWrapper);

        m_fragInCall = fragInCall;
    	m_callActivityWrapper = callActivityWrapper;

        ViewGroup layoutTop = (ViewGroup)m_fragInCall.getView().findViewById(R.id.Layout_Top);
    	// Which of the three panel layouts this instance drives depends on the wrapper's source;
    	// see GetPanelResId.
    	m_viewPanel = (ViewGroup)layoutTop.findViewById(GetPanelResId());
    	m_callStatusPanel = new CCallStatusPanel(callActivityWrapper, (TextView)m_viewPanel.findViewById(R.id.cfragincall_callinfo_txtStatus));
    	m_textViewCallerId = (TextView)m_viewPanel.findViewById(R.id.cfragincall_callinfo_txtCallerId);
    	m_imageViewPhotos = (ImageView)m_viewPanel.findViewById(R.id.ImageView_Photo);
    	m_imageViewStatus = (ImageView)m_viewPanel.findViewById(R.id.ImageView_Status);
    	m_imageViewHd = (ImageView)m_viewPanel.findViewById(R.id.cfragincall_callinfo_imgCallQuality_Hd);
    	m_imageViewLevel = (ImageView)m_viewPanel.findViewById(R.id.cfragincall_callinfo_imgCallQuality_Level);
    	m_viewCallQuality = m_viewPanel.findViewById(R.id.cfragincall_callinfo_llCallQualityInfo);
    	m_textViewCodec = (TextView)m_viewPanel.findViewById(R.id.cfragincall_callinfo_txtCallQuality_MediaEncoding);
    	m_viewDark = m_viewPanel.findViewById(R.id.Layout_Dark);
 	
    	// Starting GONE means a first Resume only sets m_bResumed, and the observer does not start
    	// until Show is called.
    	m_viewPanel.setVisibility(View.GONE);
    	m_viewPanel.setOnClickListener(this);
    	m_viewCallQuality.setOnClickListener(this);

    	CTrace.Exit(this, "CCallInfoPanel");
    }

    /**
     * Repeated calls do nothing until Pause. While the panel is hidden, only the flag is set, and
     * Show does the start and refresh later.
     */
    public void Resume()
    {
    	if (m_bResumed == false)
    	{
	    	if (m_viewPanel.getVisibility() == View.VISIBLE)
	    	{
	    		m_callActivityObserver.Start();
	
	    		UpdateAll();
	    		
	    		m_callStatusPanel.Resume();
	    	}
	    	
	    	m_bResumed = true;
    	}
    }

    /**
     * Stops the observer and the status panel whether or not the panel is visible, then clears the
     * flag so a later Resume can restart them.
     */
    public void Pause()
    {
    	if (m_bResumed == true)
    	{
    		m_callActivityObserver.Stop();
	       	
    		m_callStatusPanel.Pause();
    		
	    	m_bResumed = false;
    	}
    }

    /**
     * Mirrors Resume: the views are refreshed before the panel becomes VISIBLE, so stale content
     * is not shown. While paused, only visibility changes.
     */
    public void Show()
    {
    	if (m_viewPanel.getVisibility() != View.VISIBLE)
    	{
	    	if (m_bResumed == true)
	    	{
        		m_callActivityObserver.Start();

        		UpdateAll();

                m_callStatusPanel.Resume();
	    	}
	    	
	    	m_viewPanel.setVisibility(View.VISIBLE);
    	}
    }

    /**
     * Stops updates even when not resumed. It also closes the quality bubble, but Dismiss acts
     * only if the bubble currently belongs to this panel's wrapper.
     */
    public void Hide()
    {
    	if (m_viewPanel.getVisibility() == View.VISIBLE)
    	{
	    	m_viewPanel.setVisibility(View.GONE);

    		m_callActivityObserver.Stop();
    		
            m_callStatusPanel.Pause();

            if (   m_fragInCall.GetCallQualityBubble() != null   )	m_fragInCall.GetCallQualityBubble().Dismiss(m_callActivityWrapper);
    	}
    }

    /**
     * A null call gives false; otherwise the call decides. UpdateCallerId uses the result to blank
     * the caller id and swap in the default photo.
     */
    public static boolean CanShowCallId(CCallActivity callActivity)
    {
        boolean bCanShowCallId = false;

        if (   callActivity != null   )
        {
            bCanShowCallId = callActivity.CanShowCallId();
        }
        else
        {
            bCanShowCallId = false;
        }

        return bCanShowCallId;
    }
    
	@Override
	public void onClick(View v)
	{
		// The quality area toggles the bubble anchored to m_viewCallQuality. Any other click comes
		// from the panel itself and selects this call, unless a GSM call is present, in which case
		// a dismiss-only notification is shown instead.
		if (v.getId() == R.id.cfragincall_callinfo_llCallQualityInfo)
		{
			if (   m_fragInCall.GetCallQualityBubble() != null   )	m_fragInCall.GetCallQualityBubble().ToggleShow(m_callActivityWrapper, m_viewCallQuality);
		}
		else
		{
			if (CGsmCallManager.Instance().IsGsmCallPresent() == false)
			{
				CCallServices.SelectCall(m_callActivityWrapper.Get());
			}
			else
			{
				CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_USER_ERROR, CNotificationDialog.EDialogType.eDISMISS, R.string.GsmCallActiveTitle, R.string.GsmCallActiveFeatureButtonText, null);
			}				
		}
	}

    /**
     * EMPTY, CURRENT and SPECIFIC sources share the main-call layout, FIRST and SECOND each have
     * their own, and any other source leaves 0.
     */
    private int GetPanelResId()
    {
        int nResId = 0;
        
        switch (m_callActivityWrapper.GetSource())
        {
	        case eCALL_ACTIVITY_SOURCE_EMPTY:
	        case eCALL_ACTIVITY_SOURCE_CURRENT:
	        case eCALL_ACTIVITY_SOURCE_SPECIFIC:	nResId = R.id.Layout_CallInfo_MainCall;                 break;
	        case eCALL_ACTIVITY_SOURCE_FIRST:       nResId = R.id.Layout_CallInfo_FirstCall;                break;
	        case eCALL_ACTIVITY_SOURCE_SECOND:      nResId = R.id.Layout_CallInfo_SecondCall;               break;
        }

        return nResId;
    }

    /**
     * Fetches the call once and passes the same object to all four updaters, each of which handles
     * a null call itself.
     */
    private void UpdateAll()
    {
    	CTrace.Entry(this, "UpdateAll");

    	CCallActivity call = m_callActivityWrapper.Get();
    	
    	UpdateDark(call);
    	UpdateCallerId(call);
        UpdateCallStatusIcon(call);
        UpdateCallQuality(call);
        
    	CTrace.Exit(this, "UpdateAll");
    }

    private void UpdateDark(CCallActivity call)
 	{
     	if (   m_viewDark != null   )
     	{
     		// The dark overlay is hidden only for a call that exists and is not held, so both "no
     		// call" and "held" darken the panel.
     		m_viewDark.setVisibility(call != null && call.IsHeld() == false ? View.GONE : View.VISIBLE);
      	}
 	}
    
    /**
     * With a null call both views keep whatever they showed before. Otherwise the text is the
     * contact's caller id, or "" without contact info, blanked when the id may not be shown and
     * then formatted by CUriHelper. The photo is the default photo when the id is hidden, the
     * contact photo when contact info exists, and otherwise null, which clears the image.
     */
    private void UpdateCallerId(CCallActivity call)
    {
    	CTrace.Entry(this, "UpdateCallerId", call);
    	
        if (call != null)
    	{
    		boolean bCanShowCallId;

            bCanShowCallId = CanShowCallId(call);

            if (m_textViewCallerId != null)
            {
                String      strCallerId = "";

                if (call.GetContactInfo() != null)  strCallerId = call.GetContactInfo().GetCallerId().CStr();

                m_textViewCallerId.setText(
                    CUriHelper.UpdateUriForDisplay(bCanShowCallId == true? strCallerId : ""));
            }

            if (m_imageViewPhotos != null)
            {
                Bitmap  avatarImage;

                if (bCanShowCallId == false)
                {
                    avatarImage = CContactPhotoDatabase.Instance().GetDefaultPhoto();
                }
                else
                if (call.GetContactInfo() != null)
                {
                    avatarImage = call.GetContactInfo().GetPhoto();
                }
                else
                {
                    avatarImage = null;
                }

                m_imageViewPhotos.setImageBitmap(avatarImage);
            }
        }

    	CTrace.Exit(this, "UpdateCallerId");
    }

    /**
     * Held takes priority over direction; only eINCOMING_CALL gets the incoming icon, and every
     * other call type shows as outgoing. A null call keeps the previous image.
     */
    private void UpdateCallStatusIcon(CCallActivity call)
    {
    	if (   m_imageViewStatus != null   )
    	{
        	if (   call != null   )
        	{
	    		if (call.IsHeld() == true)
				{
	        		m_imageViewStatus.setImageResource(R.drawable.call_status_held);
				}
				else if (call.GetCallType() == CCallActivity.ECallType.eINCOMING_CALL)
				{
	       			m_imageViewStatus.setImageResource(R.drawable.call_status_active_incoming);
				}
				else
				{
		    		m_imageViewStatus.setImageResource(R.drawable.call_status_active_outgoing);
				}
        	}

        	// Recolours whatever drawable is now shown, so this runs even when the image was left
        	// unchanged for a null call.
        	CDrawableColorChanger colorChanger = new CDrawableColorChanger(m_imageViewStatus.getDrawable());
			
        	colorChanger.ChangeColor(R.color.BUTTON_ENABLED);
    	}
    }

    /**
     * The three quality views are handled independently. INVISIBLE, rather than GONE, keeps their
     * layout space when hidden. The HD icon appears only when both a call and the HD indicator
     * setting are present, and it is enabled only for an HD audio encoding.
     */
    private void UpdateCallQuality(CCallActivity call)
    {
    	if (   m_imageViewHd != null   )
    	{
    		if (call != null && CDefinesList.Instance().GetGuiCallHdIndicator() == true)
    		{
	    		EMediaEncoding eAudioMediaEncoding = call.GetAudioEncoding();
	            
	    		m_imageViewHd.setEnabled(CSFoneUiHelper.IsHdAudioEncoding(eAudioMediaEncoding));
	    		m_imageViewHd.setVisibility(View.VISIBLE);
    		}
    		else
    		{
    			m_imageViewHd.setVisibility(View.INVISIBLE);
    		}
    	}

    	if (   m_imageViewLevel != null   )
    	{
    		if (call != null)
    		{
	    		// The quality enum's ordinal is used directly as the drawable level, for example
	    		// ordinal 2 selects level 2, so the image's levels must follow the enum's order.
	    		m_imageViewLevel.getDrawable().setLevel(call.GetCallQuality().ordinal());
	    		m_imageViewLevel.setVisibility(View.VISIBLE);
    		}
    		else
    		{
	    		m_imageViewLevel.setVisibility(View.INVISIBLE);
    		}
    	}

    	if (   m_textViewCodec != null   )
    	{
    		if (call != null && CDefinesList.Instance().GetGuiCallCodecLabel() == true)
    		{
    			// EmptyString marks "no known codec" for audio and video until a match below
    			// replaces it.
    			int nAudioResource = R.string.EmptyString;
        		int nVideoResource = R.string.EmptyString;

                EMediaEncoding  eAudioEncoding = call.GetAudioEncoding();
                EMediaEncoding  eVideoEncoding = call.GetVideoEncoding();
        		
                // audio
                
                if (eAudioEncoding.IsEqualTo(EMediaEncoding.eME_PCMU))
                {
                	nAudioResource = R.string.CodecG711uLawLabel;
                }
                else
                if (eAudioEncoding.IsEqualTo(EMediaEncoding.eME_PCMA))
                {
                	nAudioResource = R.string.CodecG711aLawLabel;
                }
                else
                if (eAudioEncoding.IsEqualTo(EMediaEncoding.eME_G722))
                {
                	nAudioResource = R.string.CodecG722Label;
                }
                else			
                if (eAudioEncoding.IsEqualTo(EMediaEncoding.eME_G729))
                {
                	nAudioResource = R.string.CodecG729Label;
                }
                else			
                if (eAudioEncoding.IsEqualTo(EMediaEncoding.eME_G729D))
                {
                	// G729, G729D and G729E all show the same G729 label.
                	nAudioResource = R.string.CodecG729Label;
                }
                else			
                if (eAudioEncoding.IsEqualTo(EMediaEncoding.eME_G729E))
                {
                	nAudioResource = R.string.CodecG729Label;
                }
                else			
                if (eAudioEncoding.IsEqualTo(EMediaEncoding.eME_ILBC))
                {
                    nAudioResource = R.string.CodeciLBCLabel;
                }
                else			
                if (eAudioEncoding.IsEqualTo(EMediaEncoding.eME_ISAC))
                {
                	nAudioResource = R.string.CodecIsacLabel;
                }
                else		
                if (eAudioEncoding.IsEqualTo(EMediaEncoding.eME_AMR_WB))
                {
                	nAudioResource = R.string.CodecAmrWbLabel;
                }
                else
                if (eAudioEncoding.IsEqualTo(EMediaEncoding.eME_OPUS))
                {
                	nAudioResource = R.string.CodecOpusLabel;
                }
                                
                // video
                
                if (eVideoEncoding.IsEqualTo(EMediaEncoding.eME_H263))
                {
                	nVideoResource = R.string.CodecH263Label;
                }
                else			
                if (eVideoEncoding.IsEqualTo(EMediaEncoding.eME_H264))
                {
                	nVideoResource = R.string.CodecH264Label;
                }
                else			
                if (eVideoEncoding.IsEqualTo(EMediaEncoding.eME_VP8))
                {
                	nVideoResource = R.string.CodecVP8Label;
                }
                                
                // text view
                
                String strMediaEncoding;
                
                // Known audio and video give "audio / video", for example the G711u label plus " /
                // " plus the H264 label. Video alone gives only the video label. Every other case
                // shows the audio label, which is the empty string when the audio codec is unknown
                // too.
                if (nAudioResource != R.string.EmptyString && nVideoResource != R.string.EmptyString)
                {
            		strMediaEncoding = m_fragInCall.getString(nAudioResource) + " / " + m_fragInCall.getString(nVideoResource);
                }
                else
                if (nVideoResource != R.string.EmptyString)
                {
            		strMediaEncoding = m_fragInCall.getString(nVideoResource);
                }
                else
                {
            		strMediaEncoding = m_fragInCall.getString(nAudioResource);
                }
                    
                m_textViewCodec.setText(strMediaEncoding);
	    		m_textViewCodec.setVisibility(View.VISIBLE);
    		}
    		else
    		{
	    		m_textViewCodec.setVisibility(View.INVISIBLE);
    		}
    	}
    }
}
