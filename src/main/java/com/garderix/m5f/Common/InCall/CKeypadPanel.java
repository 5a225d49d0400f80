package com.garderix.m5f.Common.InCall;

import android.view.View;
import android.view.ViewGroup;

import com.garderix.m5f.Common.CFragInCallBase;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.C3DViewFlipper;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Common.Utils.CDtmfFeedback;

/**
 * Manage the DTMF panel during a call.
 */
public class CKeypadPanel implements View.OnClickListener
{
	/** ViewGroup that contains all key view. */
	private final ViewGroup			m_viewPanel;
	
	/** DTMF tone generator (factory). */
	private CDtmfFeedback			m_dtmfFeedback;
	
	/** Parent fragment. */
	private final CFragInCallBase	m_fragInCall;
	private CCallActivityWrapper m_callActivityWrapper;
	
	public CKeypadPanel(CFragInCallBase parentFrag, CCallActivityWrapper callActivityWrapper)
	{
		m_fragInCall = parentFrag;
		m_callActivityWrapper = callActivityWrapper;
		// The parent fragment's view must already exist here, since getView() is null before it is
		// created.
		m_viewPanel = (ViewGroup)m_fragInCall.getView().findViewById(R.id.Layout_Keypad);
		
		InitButton(R.id.Button_Dial_1);
		InitButton(R.id.Button_Dial_2);
		InitButton(R.id.Button_Dial_3);
		InitButton(R.id.Button_Dial_4);
		InitButton(R.id.Button_Dial_5);
		InitButton(R.id.Button_Dial_6);
		InitButton(R.id.Button_Dial_7);
		InitButton(R.id.Button_Dial_8);
		InitButton(R.id.Button_Dial_9);
		InitButton(R.id.Button_Dial_Star);
		InitButton(R.id.Button_Dial_0);
		// Buttons missing from the layout are skipped by InitButton.
		InitButton(R.id.Button_Dial_Pound);
	}
	
	public void SetCallActivityWrapper(CCallActivityWrapper callActivityWrapper)
	{
		m_callActivityWrapper = callActivityWrapper;
	}
	
	/**
	 * Internal initialize of view.
	 */
	public void Resume()
	{
		// The tone generator exists only between Resume and Pause. If creating it throws, it stays
		// null and the next Resume tries again.
		if (m_dtmfFeedback == null)
		{
			try
			{
				m_dtmfFeedback = new CDtmfFeedback(m_fragInCall.getActivity(), true);
			}
			catch (java.lang.RuntimeException e)
			{
				// The tone generator could not be created
				m_dtmfFeedback = null;
			}
		}
	}
	
	/**
	 * Internal pause of view.
	 */
	public void Pause()
	{
		if (m_dtmfFeedback != null)
		{
			m_dtmfFeedback.Release();
			m_dtmfFeedback = null;
		}
	}
	
	/**
	 * Display DTMF panel.
	 * @param bImmediately Set to true to display without fade in effect
	 */
	public void Show(boolean bImmediately)
	{
		// The keypad can only be shown inside a C3DViewFlipper. Otherwise this does nothing and
		// IsShowed returns false.
		if (m_viewPanel.getParent() instanceof C3DViewFlipper)
		{
			((C3DViewFlipper) m_viewPanel.getParent()).ShowView(m_viewPanel.getId(), false, bImmediately);
			// The bottom panel is refreshed after the flip so its state matches the keypad being
			// shown.
			m_fragInCall.GetBottomPanel().Update();
		}
	}
	
	/**
	 * Return true if the DTMF panel is displayed otherwise false.
	 */
	public boolean IsShowed()
	{
		boolean bRes = false;
		if (m_viewPanel.getParent() instanceof C3DViewFlipper)
		{
			bRes = ((C3DViewFlipper) m_viewPanel.getParent()).IsShowed(m_viewPanel.getId());
		}
		return (bRes);
	}
	
	@Override
	public void onClick(View v)
	{
		final int nButtonId = v.getId();
		
		// Check if the button press is a dial pad key that needs to play a tone
		if (nButtonId == R.id.Button_Dial_0 ||
				nButtonId == R.id.Button_Dial_1 ||
				nButtonId == R.id.Button_Dial_2 ||
				nButtonId == R.id.Button_Dial_3 ||
				nButtonId == R.id.Button_Dial_4 ||
				nButtonId == R.id.Button_Dial_5 ||
				nButtonId == R.id.Button_Dial_6 ||
				nButtonId == R.id.Button_Dial_7 ||
				nButtonId == R.id.Button_Dial_8 ||
				nButtonId == R.id.Button_Dial_9 ||
				nButtonId == R.id.Button_Dial_Pound ||
				nButtonId == R.id.Button_Dial_Star)
		{
			// Without a tone generator the key press also sends no DTMF to the call, because the
			// digit comes from GetDtmf.
			if (m_dtmfFeedback != null)
			{
				// Play feedback
				m_dtmfFeedback.PlayDtmf(v);
				
				// Send DTMF tone to call
				CCallActivity callActivity = m_callActivityWrapper.Get();
				if (callActivity != null)
				{
					// The digit string is looked up from the button id.
					callActivity.SendDTMF(new CString(m_dtmfFeedback.GetDtmf(nButtonId)));
				}
			}
			// Every dial key press restarts the video interface fade timeout, even when no tone
			// was played.
			m_fragInCall.RestartVideoInterfaceFadeTimeout();
		}
	}
	
	/**
	 * Helper that initialize a key view.
	 * @param nResId Resource ID of view
	 */
	private void InitButton(final int nResId)
	{
		View view = m_viewPanel.findViewById(nResId);
		if (view != null)
		{
			view.setOnClickListener(this);
		}
	}
}
