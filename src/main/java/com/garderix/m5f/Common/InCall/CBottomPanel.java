package com.garderix.m5f.Common.InCall;

import android.view.View;
import android.view.ViewGroup;

import com.garderix.m5f.Common.CFragInCallBase;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;

/**
 * Manage the bottom panel of the call screen: the End Call button.
 */
public class CBottomPanel implements View.OnClickListener
{
	/** Parent fragment. */
	protected final CFragInCallBase		m_fragInCall;
	protected CCallActivityWrapper		m_callActivityWrapper;
	
	/** ViewGroup that contains the buttons. */
	protected final ViewGroup			m_viewPanel;
	
	protected final View				m_viewEndCall;
	
	private CCallActivityObserver m_callActivityObserver = new CCallActivityObserver()
	{
		public void EvStatusChange(CActivity activity, EActivityStatus eOldStatus, EActivityStatus eNewStatus)
		{
			Update();
		}
		
		public void EvDeleteActivity(CActivity activity)
		{
			Update();
		}
		
		public void EvNewCurrentCall(CCallActivity call)
		{
			Update();
		}
	};
	
	public CBottomPanel(CFragInCallBase fragInCall, CCallActivityWrapper callActivityWrapper)
	{
		m_fragInCall = fragInCall;
		m_callActivityWrapper = callActivityWrapper;
		// The parent fragment's view must already exist here, since getView() is null before it is
		// created.
		m_viewPanel = (ViewGroup)m_fragInCall.getView().findViewById(R.id.Layout_Bottom);
		
		m_viewEndCall = InitButton(R.id.Button_EndCall);
	}
	
	/**
	 * Switching the wrapped call refreshes the buttons at once.
	 */
	public void SetCallActivityWrapper(CCallActivityWrapper callActivityWrapper)
	{
		m_callActivityWrapper = callActivityWrapper;
		Update();
	}
	
	public void Resume()
	{
		m_callActivityObserver.Start();
		Update();
	}
	
	public void Pause()
	{
		m_callActivityObserver.Stop();
	}
	
	/**
	 * Refresh the buttons. The keypad and features panels call this after each flip.
	 */
	public void Update()
	{
		CCallActivity call = m_callActivityWrapper.Get();
		boolean bCallActive = (call != null) && (call.GetStatus() != EActivityStatus.eAS_TERMINATED);
		
		if (m_viewEndCall != null)
		{
			m_viewEndCall.setEnabled(bCallActive);
		}
	}
	
	@Override
	public void onClick(View view)
	{
		final int nButtonId = view.getId();
		CCallActivity call = m_callActivityWrapper.Get();
		
		if (nButtonId == R.id.Button_EndCall)
		{
			if (call != null)
			{
				call.Terminate();
			}
		}
		
		// Every click restarts the video interface fade timeout.
		m_fragInCall.RestartVideoInterfaceFadeTimeout();
	}
	
	/**
	 * Helper that initialize a button view. Buttons missing from the layout are skipped.
	 * @param nResId Resource ID of view
	 */
	private View InitButton(final int nResId)
	{
		View view = (m_viewPanel != null) ? m_viewPanel.findViewById(nResId) : null;
		if (view != null)
		{
			view.setOnClickListener(this);
		}
		return view;
	}
}
