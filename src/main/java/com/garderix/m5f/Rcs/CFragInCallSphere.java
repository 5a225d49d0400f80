/*
 * Drives the in-call screen for one call: caller name and photo, call status, quality warnings and
 * the feature, keypad, bottom, action and video panels. A CCallActivityWrapper is shared with
 * every panel, so switching calls means handing the new wrapper to each panel and then calling
 * Update. Call activity events refresh the caller info and quality indicators. A contact that
 * changed while paused is reported on resume by comparing it with the contact saved in onPause.
 * Whether the main info panel is shown decides which of two quality indicators is used.
 */
package com.garderix.m5f.Rcs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CFragInCallBase;
import com.garderix.m5f.Common.Contacts.CActivityContact;
import com.garderix.m5f.Common.Contacts.CContactPhotoDatabase;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.InCall.CActionsPanel;
import com.garderix.m5f.Common.InCall.CCallInfoPanel;
import com.garderix.m5f.Common.InCall.CCallQualityBubble;
import com.garderix.m5f.Common.InCall.CCallStatusPanel;
import com.garderix.m5f.Common.InCall.CKeypadPanel;
import com.garderix.m5f.Common.InCall.CVideoPanel;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.EActivityType;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Rcs.InCall.CBottomPanelSphere;
import com.garderix.m5f.Rcs.InCall.CFeaturePanelSphere;

import java.util.Locale;

public class CFragInCallSphere	extends CFragInCallBase
{
	// Definitions
	
	// Callback interface with activity
	public interface IFragInCallListenerSphere
	{
		/**
		 * Called when the contact behind the shown call changes, with that call's activity.
		 */
		public void EvCallContactChanged(CActivity pPhoneActivity);
	}
	
	// Private data
	private CCallStatusPanel				m_callStatusPanel;
	
	private IFragInCallListenerSphere		m_inCallListenerSphere;
	
	/**
	 * Contact shown when the fragment was last paused, which onResume compares with the call's
	 * current contact. It is reset whenever a new call is set.
	 */
	private IContact						m_displayedContact;
	/**
	 * True while the main info panel is hidden. In that state, quality is shown through the bubble
	 * instead of the inline alert view.
	 */
	private boolean							m_bShowFullModeVideo = false;
	
	/**
	 * Associate the view with a call activity
	 * 
	 * @param callActivity : Call activity object or null if empty call
	 */
	public void SetCallActivity(CCallActivity callActivity)
	{
		// Reset displayed contact object on new call activity selected
		m_displayedContact = null;
		// A null call still gets a wrapper, built empty, so later code can call Get() and receive
		// null instead of dereferencing a null wrapper.
		m_callActivityWrapper = (callActivity != null) ? CCallActivityWrapper.CreateSpecificCallWrapper(callActivity) : CCallActivityWrapper.CreateEmptyCallWrapper();
		
		// Give call activity to all UI components of the call
		if (m_featuresPanel != null)
		{
			m_featuresPanel.SetCallActivityWrapper(m_callActivityWrapper);
			m_keypadPanel.SetCallActivityWrapper(m_callActivityWrapper);
			m_bottomPanel.SetCallActivityWrapper(m_callActivityWrapper);
			m_actionsPanel.SetCallActivityWrapper(m_callActivityWrapper);
			m_videoPanel.SetCallActivityWrapper(m_callActivityWrapper);			
			m_callStatusPanel.SetCallActivityWrapper(m_callActivityWrapper);

			// Redraws the screen for the new call; this only runs once the panels exist.
			Update();
			
		}
	}	
	
	public void ShowCallStatusPanel(boolean bShow)
	{
		m_callStatusPanel.ShowCallStatusPanelTextView(bShow);
	}
	
	public void ShowCallerName(boolean bShow)
	{
		ShowView(R.id.TextView_CallName, bShow);
	}
	
	public void ShowMainCallInfoPanel(boolean bShow)
	{
		// Hiding the main info panel means full-mode video, where the video panel shows the
		// quality info instead.
		m_bShowFullModeVideo = !bShow;
		
		if (bShow)
		{
			m_mainCallInfoPanel.Show();
			
			m_videoPanel.HideQualityInfo();
		}
		else
		{
			m_mainCallInfoPanel.Hide();
			
			m_videoPanel.ShowQualityInfo();
		}
	}
	
	public void ShowVideoPanelBlankView(boolean bShow)
	{
		m_videoPanel.ShowVideoPanelBlankView(bShow);
	}
	
	public boolean IsCurrentCallAVideoCall()
	{
		// Locals
		CCallActivity callAct		= m_callActivityWrapper.Get();
		
		// A missing call counts as not a video call; the live video check below works the same
		// way.
		return (callAct != null) && (callAct.GetActivityType() == EActivityType.eAT_VIDEO_CALL);
	}
	
	public boolean IsCurrentCallALiveVideo()
	{
		// Locals
		CCallActivity callAct		= m_callActivityWrapper.Get();
		
		return (callAct != null) && (callAct.GetActivityType() == EActivityType.eAT_LIVE_VIDEO_STREAM);
	}
	
	public boolean IsKeypadVisible()
	{
		// Returns false until onActivityCreated builds the keypad panel.
		return (m_keypadPanel != null) ? m_keypadPanel.IsShowed() : false;
	}
	
	public CCallQualityBubble GetCallQualityBubble()
	{
		return m_callQualityBubble;
	}
	
    /**
     * Started in onResume and stopped in onPause, so these events are handled only while the
     * fragment is resumed.
     */
    private CCallActivityObserver m_callActivityObserver = new CCallActivityObserver()
	{
		@Override
		public void EvContactChange(CActivity pCallActivity) 
		{
			// If we are in the selected call
			if ((m_inCallListenerSphere != null) && (m_callActivityWrapper.Match(pCallActivity)))
			{
				m_inCallListenerSphere.EvCallContactChanged(pCallActivity);
				
				UpdateCallInfo();
			}
		}

		@Override
		public void EvQualityStatusChange(CCallActivity call)
		{
			// Runs for quality changes on any call, because UpdateCallQualityAlert reads the shown
			// call itself.
			UpdateCallQualityAlert();
		}		
	};
    
	/***************************************************************************
	 * 
	 * Fragment life cycle management
	 * 
	 ***************************************************************************/
	
	@Override
    public void onAttach(Activity activity)
    {
        // The host listener is optional here. A host without the interface simply receives no
        // contact change notices.
        super.onAttach(activity);
        
        // Keep the container activity as listener if it implements the callback interface
        if (activity instanceof IFragInCallListenerSphere)
        	m_inCallListenerSphere = (IFragInCallListenerSphere) activity;
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		// Every panel below receives this wrapper, so it must exist before they are built, even
		// when no call has been set yet.
		if (m_callActivityWrapper == null)
			m_callActivityWrapper = CCallActivityWrapper.CreateEmptyCallWrapper();
		
		// The status text view comes from the fragment's view, which already exists at this point
		// in the fragment life cycle.
		m_callStatusPanel = new CCallStatusPanel(m_callActivityWrapper, (TextView) getView().findViewById(R.id.TextView_Status));
		m_mainCallInfoPanel = new CCallInfoPanel(this, m_callActivityWrapper);
		m_callQualityBubble = new CCallQualityBubble(this, m_callActivityWrapper);
		
		m_featuresPanel = new CFeaturePanelSphere(this, m_callActivityWrapper);
		m_keypadPanel = new CKeypadPanel(this, m_callActivityWrapper);
		m_bottomPanel = new CBottomPanelSphere(this, m_callActivityWrapper);
		m_actionsPanel = new CActionsPanel(this, m_callActivityWrapper);
		m_videoPanel = new CVideoPanel(this, m_callActivityWrapper);

		// If we are displaying keypad
		if ((m_callActivityWrapper != null) && (m_callActivityWrapper.Get() != null) && (m_callActivityWrapper.Get().IsShowKeypad()))
			m_keypadPanel.Show(true);
		
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onResume()
	{
		// Make sure the contact of the call activity is still valid
		CDatabaseContacts.ValidateContactFromActivity(m_callActivityWrapper.Get());
					
		// This is a reference comparison. If the call's contact object differs from the one saved
		// in onPause, the change happened while paused and is reported now. The first resume after
		// SetCallActivity skips this check, because m_displayedContact was reset.
		if ((m_inCallListenerSphere != null) && (m_displayedContact != null) && (m_callActivityWrapper.Get() != null) && 
			(m_displayedContact != m_callActivityWrapper.Get().GetContactInfo().GetContact()))
		{
			m_inCallListenerSphere.EvCallContactChanged(m_callActivityWrapper.Get());
		}
		
		// The panels resume before the observer starts delivering events.
		m_mainCallInfoPanel.Resume();
		m_callQualityBubble.Resume();
		m_callStatusPanel.Resume();
       
        m_callActivityObserver.Start();        
        
        super.onResume();
	}
	
	@Override
	public void onPause()
	{        
        super.onPause();
        
        // Saves the contact on display so that onResume can detect a change made during the pause.
        if (m_callActivityWrapper.Get() != null)
        	m_displayedContact = m_callActivityWrapper.Get().GetContactInfo().GetContact();
        
        m_callStatusPanel.Pause();
        m_mainCallInfoPanel.Pause();
        m_callQualityBubble.Pause();
                
        m_callActivityObserver.Stop();
	}
    
	@Override
    public void onDestroy()
    {
    	super.onDestroy();
    	
    	m_displayedContact = null;
    	m_callStatusPanel = null;
    	m_mainCallInfoPanel = null;
		m_callQualityBubble = null;
    }
	
	@Override
    public void onDetach()
    {
        super.onDetach();
        
        m_displayedContact = null;
    }
    
	
	@Override
 	public void onSaveInstanceState(Bundle outState)
    {
		// Only a set call is saved, as its id under the "inCallActivity" key; an empty call writes
		// nothing.
		if (m_callActivityWrapper.Get() != null)
			outState.putInt("inCallActivity", m_callActivityWrapper.Get().GetId());
		
		super.onSaveInstanceState(outState);
	}
			
	/***************************************************************************
	 * 
	 * Panel visibility management
	 * 
	 ***************************************************************************/
	
	@Override
	protected boolean Update()
	{
		// Locals
		boolean	bActive = false;
		
		// Call superclass first. Abort if failure
		if (super.Update())
		{
			// If active call activity
			if (m_callActivityWrapper.Get() != null)
			{
				bActive = true;
				
				UpdateCallQualityAlert();
				UpdateCallInfo();
			}
		}
		
		// True only when the base update succeeded and a call is set. With an empty call, neither
		// the caller info nor the quality alert is refreshed here.
		return bActive;
	}

	protected void UpdateCallInfo()
	{
		CCallActivity pCurrentCallActivity;
		CActivityContact contactInfo;
		Bitmap pCallPhoto;
		TextView pTextView;
		ImageView pImageView;
		
		// Get fragment's view. Abort if not available
		View fragView = getView();
		// Nothing is drawn when the fragment has no view, or when either the photo view or the
		// name view is missing.
		if (fragView != null)
		{
			// Get call photo and call name views
			pImageView = (ImageView) fragView.findViewById(R.id.ImageView_CallPhoto);
			pTextView = (TextView) fragView.findViewById(R.id.TextView_CallName);
			if ((pImageView != null) && (pTextView != null))
			{
				// By default, no contact info is available
				contactInfo = null;
				pCurrentCallActivity = m_callActivityWrapper.Get();
				// Decided for the current call, which may be null. When false, the default photo
				// and an empty name are shown even if contact info exists.
				boolean bCanShowCallId = CCallInfoPanel.CanShowCallId(pCurrentCallActivity);
				
				// If there is a current call activity
				if (pCurrentCallActivity != null)
				{
					// Get contact info
					contactInfo = pCurrentCallActivity.GetContactInfo();
					
					// Make the Keypad/Features button visible/hidden based on call activity preference
					if (pCurrentCallActivity.IsShowKeypad())
						m_keypadPanel.Show(true);
					else
						m_featuresPanel.Show(true);					
				}
				
				// The photo is hidden while video is shown. Otherwise, the contact photo is used
				// only when the call id may be shown, and the shared default photo is used in all
				// other cases.
				if (m_videoPanel.IsVideoShown())
					pImageView.setVisibility(View.GONE);
				else
				{
					
					// If contact photo is available, use it
					if ((contactInfo != null) && (bCanShowCallId))
						pCallPhoto = contactInfo.GetPhoto();
					else
						pCallPhoto = CContactPhotoDatabase.Instance().GetDefaultPhoto();
	
					pImageView.setImageBitmap(pCallPhoto);
					pImageView.setVisibility(View.VISIBLE);
				}
				
				// If contact name or phone number is available, use it
				if (m_videoPanel.IsVideoShown() && m_videoInterfaceFadeTimeout.IsElapsed())
					pTextView.setVisibility(View.GONE);
				else
				{
					// The name is visible unless video is shown and the fade timeout has elapsed.
					// When the call id may not be shown, the name is blanked by passing null.
					if (!bCanShowCallId)
						contactInfo = null;
					
					SetCallerName(pTextView, contactInfo);
					pTextView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	private void SetCallerName(TextView pTextView, CActivityContact contactInfo)
	{
		// Starts empty, so missing contact info or empty names produce empty text.
		String strText = "";
		
		if (contactInfo != null)
		{
			String strFirstName = contactInfo.GetContact().GetAttribute(IContact.EAttributeType.eNAME_FIRST);
			String strLastName = contactInfo.GetContact().GetAttribute(IContact.EAttributeType.eNAME_LAST);
			
			// Names are upper-cased in the default locale and HTML-encoded before the markup is
			// built, so characters such as < or & appear as text. For example, first "anna" and
			// last "lee" give "ANNA <b>LEE</b>", shown with the last name in bold; a missing first
			// name gives just the bold last name.
			if ((strFirstName != null) && (strFirstName.length() > 0))
				strText += TextUtils.htmlEncode(strFirstName.toUpperCase(Locale.getDefault())) + " ";
			if ((strLastName != null) && (strLastName.length() > 0))
				strText += "<b>" + TextUtils.htmlEncode(strLastName.toUpperCase(Locale.getDefault())) + "</b>";
		}
		
		pTextView.setText(Html.fromHtml(strText));
	}
	
	protected void UpdateCallQualityAlert()
	{
		CCallActivity pCurrentCallActivity;
		
		// Get fragment's view. Abort if not available
		View fragAlertView = getView();
		if (fragAlertView != null)
		{
			// Get call quality alert view
			View pView = fragAlertView.findViewById(R.id.View_CallQualityAlert);
			if (pView != null)
			{
				// Depending on the feature is enable or not
				if (CDefinesList.Instance().GetGuiCallBadNetworkIndicator() && !m_bShowFullModeVideo)
				{
					// Get current call info
					pCurrentCallActivity = m_callActivityWrapper.Get();
					// Threshold and quality are compared by enum position, and a quality at or
					// below the threshold counts as bad. For example, with the threshold at
					// position 2, qualities at positions 0, 1 and 2 show the alert, while position
					// 3 hides it.
					int nMinQuality      = CSFoneClientManager.Instance().GetSettings().GetCallQualityBadConditionThreshold().ordinal();  
					
					if ((pCurrentCallActivity != null) && 
						(pCurrentCallActivity.GetCallQuality().ordinal() <= nMinQuality))
					{
						// Show the bad call quality alert
						pView.setVisibility(View.VISIBLE);
					}
					else
						pView.setVisibility(View.GONE);
				}
				else
					pView.setVisibility(View.GONE);
			}
		}
		
		// Get fragment's view. Abort if not available
		View fragBubbleView = getView();
		if (fragBubbleView != null)
		{
			// Get call quality info view
			View pView = fragBubbleView.findViewById(R.id.cfragincall_callinfo_llCallQualityInfo);
			// The bubble is the full-mode counterpart of the alert above, using the same setting
			// and threshold. The two blocks test opposite values of m_bShowFullModeVideo, so only
			// one of them can show its indicator in a given mode.
			if (pView != null)
			{
				// Depending on the feature is enable or not
				if (CDefinesList.Instance().GetGuiCallBadNetworkIndicator() && m_bShowFullModeVideo)
				{
					// Get current call info
					pCurrentCallActivity = m_callActivityWrapper.Get();
					int nMinQuality      = CSFoneClientManager.Instance().GetSettings().GetCallQualityBadConditionThreshold().ordinal(); 
					
					if ((pCurrentCallActivity != null) &&
						(pCurrentCallActivity.GetCallQuality().ordinal() <= nMinQuality))
					{
						// Show the call quality bubble
						m_callQualityBubble.Show(m_callActivityWrapper, pView);
						pView.setVisibility(View.VISIBLE);
					}
					else
						m_callQualityBubble.Hide(m_callActivityWrapper);
				}
				else
					m_callQualityBubble.Hide(m_callActivityWrapper);
			}
		}
	}
}
