/*
 * Concrete in-call fragment that builds all panels around the current call and adds two-call info
 * panels, incoming-call actions, a caller photo background and a bad-quality alert.
 * onActivityCreated binds the first and second info panels to their own wrappers and every other
 * panel to one shared wrapper, then hands over to the base. Its Update runs the base logic first
 * and refreshes its own views only when the base reports an active screen with a current call. A
 * second observer refreshes the photo on status or contact changes and the alert on quality
 * changes, without a full Update.
 */
package com.garderix.m5f.Common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.garderix.m5f.Common.Contacts.CContactPhotoDatabase;
import com.garderix.m5f.Common.InCall.CActionsPanel;
import com.garderix.m5f.Common.InCall.CBottomPanel;
import com.garderix.m5f.Common.InCall.CCallInfoPanel;
import com.garderix.m5f.Common.InCall.CCallQualityBubble;
import com.garderix.m5f.Common.InCall.CFeaturesPanel;
import com.garderix.m5f.Common.InCall.CKeypadPanel;
import com.garderix.m5f.Common.InCall.CVideoPanel;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CCallServices;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.Library.Swig.EActivityType;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;

public class CFragInCallCommon extends CFragInCallBase 
{	
	//-------------------------------------------------------------------------------
	// Protected members
	//-------------------------------------------------------------------------------
	
	// InCallPanel widgets
	protected CCallInfoPanel		m_firstCallInfoPanel		= null;
	/**
	 * Shown together when there is more than one call, each bound to its own wrapper; the base's
	 * main info panel serves the single-call case.
	 */
	protected CCallInfoPanel		m_secondCallInfoPanel		= null;


	//-------------------------------------------------------------------------------
	// Constructor
	//-------------------------------------------------------------------------------

	//-------------------------------------------------------------------------------
	public CFragInCallCommon() 
	{
	}
	
	//-------------------------------------------------------------------------------
	// Public functions
	//-------------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------------
	@Override
	public CCallQualityBubble GetCallQualityBubble() 
	{
		// Set in onActivityCreated and null again after onDestroy.
		return m_callQualityBubble;
	}
	
	//-------------------------------------------------------------------------------
	// Fragment callback functions
	//-------------------------------------------------------------------------------
	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		// Everything is created before super.onActivityCreated, because the base's HandleIntent
		// needs the keypad panel and the base's onResume uses all panels without null checks.
		m_callActivityWrapper = CCallActivityWrapper.CreateCurrentCallWrapper();
		
		m_mainCallInfoPanel = new CCallInfoPanel(this, m_callActivityWrapper);
		m_firstCallInfoPanel = new CCallInfoPanel(this, CCallActivityWrapper.CreateFirstCallWrapper());
		m_secondCallInfoPanel = new CCallInfoPanel(this, CCallActivityWrapper.CreateSecondCallWrapper());
		
		// These share m_callActivityWrapper with the base, so they read the same call that Update
		// checks.
		m_callQualityBubble = new CCallQualityBubble(this, m_callActivityWrapper);
		m_featuresPanel = new CFeaturesPanel(this, m_callActivityWrapper);
		m_keypadPanel = new CKeypadPanel(this, m_callActivityWrapper);
		m_bottomPanel = new CBottomPanel(this, m_callActivityWrapper);
		m_actionsPanel = new CActionsPanel(this, m_callActivityWrapper);
		m_videoPanel = new CVideoPanel(this, m_callActivityWrapper);
		
		super.onActivityCreated(savedInstanceState);
	}
	
	//-------------------------------------------------------------------------------
	@Override
	public void onResume()
	{
		// The info panels, the bubble and this class's observer are resumed before super.onResume,
		// whose Update then shows or hides panels that are already running.
		m_mainCallInfoPanel.Resume();
		m_firstCallInfoPanel.Resume();
		m_secondCallInfoPanel.Resume();
		
		m_callQualityBubble.Resume();
		
		m_callActivityObserver.Start();
		
		super.onResume();
	}
	
	//-------------------------------------------------------------------------------
	@Override
	public void onPause()
	{
		// Pausing mirrors resuming: the base pauses first, then this class's panels and observer.
		super.onPause();

		m_mainCallInfoPanel.Pause();
		m_firstCallInfoPanel.Pause();
		m_secondCallInfoPanel.Pause();
		
		m_callQualityBubble.Pause();
		
		m_callActivityObserver.Stop();
	}
	
	//-------------------------------------------------------------------------------
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		m_mainCallInfoPanel = null;
		m_firstCallInfoPanel = null;
		m_secondCallInfoPanel = null;
		
		m_callQualityBubble = null;
	}
	
	//-------------------------------------------------------------------------------
	// CFragInCallBase overrides
	//-------------------------------------------------------------------------------
	@Override
	protected boolean Update()
	{
		boolean bActive = false;
		
		// Nothing is refreshed here when the base reported the call finished or the activity gone,
		// or when no current call exists, for example during the hang-up grace period.
		if (super.Update() && m_callActivityWrapper.Get() != null)
		{
			bActive = true;
			
			// Example: with one call only the main panel shows; otherwise the main panel hides and
			// the first and second panels show.
			if (CCallServices.IsSingleCall())
			{
				m_mainCallInfoPanel.Show();
				m_firstCallInfoPanel.Hide();
				m_secondCallInfoPanel.Hide();
			}
			else
			{
				m_mainCallInfoPanel.Hide();
				m_firstCallInfoPanel.Show();
				m_secondCallInfoPanel.Show();
			}
		
			CCallActivity pFirstCall = CCallActivityWrapper.GetFirstCall();
			CCallActivity pSecondCall = CCallActivityWrapper.GetSecondCall();
		
			// The video incoming-call panel is launched only when GUI video support is enabled.
			// Otherwise an unanswered first call gets the regular incoming-call panel.
			if (pFirstCall != null
					&& pFirstCall.IsUnanswered())
			{
	    		// The first call takes priority: a second, unanswered call launches the
	    		// call-waiting panel only when the first call is absent or answered.
	    		if (CDefinesList.Instance().GetGuiVideoSupportEnabled()
	    				&& pFirstCall.GetActivityType() == EActivityType.eAT_VIDEO_CALL)
	    		{
	    			m_actionsPanel.Launch(CActionsPanel.EType.eINCOMING_CALL_VIDEO);
	    		}
	    		else
	    		{
	    			m_actionsPanel.Launch(CActionsPanel.EType.eINCOMING_CALL);
	    		}
			}
			else if (pSecondCall != null 
					&& pSecondCall.IsUnanswered())
			{
				m_actionsPanel.Launch(CActionsPanel.EType.eCALL_WAITING);
			}
			
			// The photo and the alert are refreshed on every active update, besides the observer
			// events that refresh them alone.
			UpdateBackgroundPhoto();
			UpdateCallQualityAlert();
		}
		
		return bActive;
	}
	
	//-------------------------------------------------------------------------------
	// Protected functions
	//-------------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------------
	protected void UpdateBackgroundPhoto()
	{
		// The photo view is looked up in this fragment's own view, and a layout without it is
		// ignored.
		ImageView imageView = (ImageView)getView().findViewById(R.id.ImageView_CallerPhotos);
		
		if (imageView != null)
		{
			// The photo is hidden whenever video is shown; otherwise it is always made visible
			// with some bitmap.
			if (m_videoPanel.IsVideoShown())
			{
				imageView.setVisibility(View.GONE);
			}
			else
			{
				Bitmap bp = null;
				
				CCallActivity pCall = m_callActivityWrapper.Get();
				
				// The contact's photo is used only when the call has contact info and
				// CanShowCallId allows it; every other case, no call included, falls back to the
				// default photo.
				if (pCall != null 
						&& pCall.GetContactInfo() != null
						&& CCallInfoPanel.CanShowCallId(pCall))
				{
					bp = pCall.GetContactInfo().GetPhoto();
				}
				else
				{
					bp = CContactPhotoDatabase.Instance().GetDefaultPhoto();
				}

				imageView.setImageBitmap(bp);
				imageView.setVisibility(View.VISIBLE);
			}
		}	
	}

	//-------------------------------------------------------------------------------
	protected void UpdateCallQualityAlert()
	{
		View view = getView().findViewById(R.id.View_CallQualityAlert);
		
		if (view != null)
		{
			// With the bad-network indicator disabled in the defines, the alert stays hidden
			// whatever the call quality.
			if (CDefinesList.Instance().GetGuiCallBadNetworkIndicator())
			{
				CCallActivity call1 = CCallActivityWrapper.GetFirstCall();
				CCallActivity call2 = CCallActivityWrapper.GetSecondCall();
				
				// Qualities are compared by enum ordinal. For example, a threshold with ordinal 2
				// shows the alert when either call has a quality ordinal of 0, 1 or 2, and hides
				// it when every present call is at 3 or above.
				int nQualityThreshold = CSFoneClientManager.Instance().GetSettings().GetCallQualityBadConditionThreshold().ordinal();
				
				if ((call1 != null
						&& call1.GetCallQuality().ordinal() <= nQualityThreshold)
						|| (call2 != null
								&& call2.GetCallQuality().ordinal() <= nQualityThreshold))
				{
					view.setVisibility(View.VISIBLE);
				}
				else
				{
					view.setVisibility(View.GONE);
				}
			}
			else
			{
				view.setVisibility(View.GONE);
			}
		}	
	}

	//-------------------------------------------------------------------------------
	// Private members
	//-------------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------------
	private CCallActivityObserver m_callActivityObserver = new CCallActivityObserver()
	{
		//---------------------------------------------------------------------------
		// Event notification
		//---------------------------------------------------------------------------
		@Override
		public void EvStatusChange(CActivity pActivity, EActivityStatus eOldStatus, EActivityStatus eNewStatus)
		{
			// Separate from the base observer, which also reacts to status changes; this one only
			// refreshes the photo, for example after the call's identity becomes showable.
			UpdateBackgroundPhoto();
		}
		
		//---------------------------------------------------------------------------
		@Override
		public void EvContactChange(CActivity pActivity)
		{
			UpdateBackgroundPhoto();
		}
		
		//---------------------------------------------------------------------------
		@Override
		public void EvQualityStatusChange(CCallActivity call)
		{
			// Quality changes refresh only the alert, without a full Update.
			UpdateCallQualityAlert();
		}
	};
}
