package com.garderix.m5f.Common.InCall;

import android.view.View;
import android.widget.TextView;

import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.Library.Swig.ECallTerminatedReason;
import com.garderix.m5f.Common.Library.Swig.ETransferResult;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Common.Utils.CSimpleTimer;

/**
 * Shows a one-line status for the wrapped call: a label, a transfer result or the elapsed time.
 * While resumed, it refreshes on observer events and once per second from the timer.
 */
public class CCallStatusPanel
{
	/** Defines how long (in seconds) the transfer status will be displayed. */
	protected static final int uTRANSFER_RESULT_DISPLAY_DELAYS_S = 5;

	/** Whether this panel has been resumed. */
	private boolean m_bResumed = false;
	/** Whether this panel is visible by the user. Used to display or not in second line. */
	private boolean m_bIsActivePanel = false;

	/** Call activity observer used to monitor call status. Used to update display when status change. */
	private CCallActivityObserver m_callActivityObserver = new CCallActivityObserver()
	{
		@Override
		public void EvStatusChange(CActivity activity, EActivityStatus eOldStatus, EActivityStatus eNewStatus)
		{
			// Events for other calls are ignored, so only the wrapped call triggers a refresh.
			if (m_callActivityWrapper.Match(activity))
			{
				Update();
			}
		}
		
		@Override
		public void EvHeldStatusChanged(CCallActivity pCall)
		{
			if (m_callActivityWrapper.Match(pCall))
			{
				Update();
			}
		}

		@Override
		public void EvNewCurrentCall(CCallActivity pCall)
		{
			// Not filtered by call, because the wrapper may now resolve to a different call.
			Update();
		}
		
	};
	
	/** TextView used to display the status like "Ringing/Calling/HangUp". */
	protected final TextView		m_textViewStatus;

	/** Timer used to update the elapse time. Each second the timer change the text to the next second. */
	private final CSimpleTimer		m_updateElapseTimeout;

	protected CCallActivityWrapper m_callActivityWrapper;

	public CCallStatusPanel(CCallActivityWrapper callActivityWrapper, TextView textViewStatus) 
	{
		m_callActivityWrapper	= callActivityWrapper;
		m_textViewStatus		= textViewStatus;
		
		m_updateElapseTimeout = new CSimpleTimer(1000)
		{
			public void run()
			{
				Update();
				// Pause stops the loop. Without this Start the text would refresh only once after
				// Resume.
				Start();				// Re-start timer to continue to loop
			}
		};
	}

	/**
	 * Show text view that contains information about the call status.
	 * @param bShow Set to true to show or false to hide
	 */
	public void ShowCallStatusPanelTextView(boolean bShow)
	{
		if (bShow)
		{
			m_textViewStatus.setVisibility(View.VISIBLE);
		}
		else
		{
			m_textViewStatus.setVisibility(View.GONE);
		}
	}

	public void SetCallActivityWrapper(CCallActivityWrapper callActivityWrapper)
	{
		m_callActivityWrapper = callActivityWrapper;
		Update();
	}
	
	public CCallActivityWrapper GetCallActivityWrapper()
	{
		return (m_callActivityWrapper);
	}
	
	/** Sets whether this panel is visible by the user. Used to display or not in second line. */
	public void SetInActiveTab(boolean bValue)
	{
	    m_bIsActivePanel = bValue;
    }
	
	public void Resume()
	{
		
		// The guard keeps repeated Resume calls from starting the observer and the timer twice.
		if (!m_bResumed)
		{
			// Refreshing before the timer starts avoids showing stale text until the first
			// one-second tick.
			Update(); //Just before new resume, update view
			m_callActivityObserver.Start();
			m_updateElapseTimeout.Start();
			m_bResumed = true;
		}
	}

	public void Pause()
	{
		if (m_bResumed)
		{
			m_callActivityObserver.Stop();
			m_updateElapseTimeout.Stop();
			m_bResumed = false;
		}
	}

	/**
	 * Update the call status
	 */
	public void Update()
	{
		// With no text view, Update does nothing.
		if (m_textViewStatus != null)
		{
			CCallActivity call = m_callActivityWrapper.Get();
			if (call != null && call.GetStatus() != null)
			{
				switch (call.GetStatus())
				{
					case eAS_ESTABLISHED: // Update time elapse
					{
						final ETransferResult eTransferResult = call.GetTransferStatus();
						// A transfer in progress takes priority over the other results. Failed,
						// succeeded and add-person results only show for 5 seconds after they
						// happen, after which the elapsed time is shown again.
						if (eTransferResult.equals(ETransferResult.eTRANSFER_PROGRESS) || eTransferResult.equals(ETransferResult.eTRANSFER_ATTENDED_PROGRESS))
						{
							m_textViewStatus.setText(R.string.CallWindowStatusTransferProgressLabel);
						}
						else if (eTransferResult.equals(ETransferResult.eTRANSFER_FAILED) &&
								call.IsTransferStatusRecent(uTRANSFER_RESULT_DISPLAY_DELAYS_S))
						{
							m_textViewStatus.setText(R.string.CallWindowStatusTransferFailedLabel);
							
						}
						else if (eTransferResult.equals(ETransferResult.eTRANSFER_SUCCESS) &&
								call.IsTransferStatusRecent(uTRANSFER_RESULT_DISPLAY_DELAYS_S))
						{
							m_textViewStatus.setText(R.string.CallWindowStatusTransferSucceededLabel);
						}
						else if (call.GetLastAddPersonResult() == CCallActivity.EAddPersonResult.eADD_PERSON_FAILED &&
								call.IsLastAddPersonResultRecent(uTRANSFER_RESULT_DISPLAY_DELAYS_S))
						{
							m_textViewStatus.setText(R.string.CallWindowStatusAddPersonFailedLabel);
						}
						else
						{
							// Seconds are shown as minutes, padded to width 4, then two-digit
							// seconds. For example, 125 gives "   2:05", or "   2:05
							// (<held/active>)" on the active panel.
							long nTime = call.GetTimeElapsed();
							if (m_bIsActivePanel)
							{
								String strStatus = (call.IsHeld() ? m_textViewStatus.getResources().getString(R.string.ActiveItemOnHoldStatus) : m_textViewStatus.getResources().getString(R.string.ActiveItemActiveStatus));
								m_textViewStatus.setText(String.format("%1$4d:%2$02d (%3$s)", nTime / 60, nTime % 60,strStatus));
							}
							else
							{
								m_textViewStatus.setText(String.format("%1$4d:%2$02d", nTime / 60, nTime % 60));
							}
						}
					}
					break;
					case eAS_RINGING:
					{
						if (call.IsBeingForwarded())
						{
							m_textViewStatus.setText(R.string.CallWindowStatusForwardingLabel);
						}
						else
						{
							m_textViewStatus.setText(R.string.CallWindowStatusRingingLabel);
						}
					}
					break;
					case eAS_CALLING:
					{
						if (call.IsBeingForwarded())
						{
							m_textViewStatus.setText(R.string.CallWindowStatusForwardingLabel);
						}
						else
						{
							m_textViewStatus.setText(R.string.CallWindowStatusCallingLabel);
						}
					}
					break;
					case eAS_TERMINATING:
					case eAS_TERMINATED:
					{
						// A call that ends while its transfer is still in progress is shown as a
						// successful transfer.
						if (call.GetTransferStatus().equals(ETransferResult.eTRANSFER_PROGRESS))
						{
							m_textViewStatus.setText(R.string.CallWindowStatusTransferSucceededLabel);
						}
						else 
						{
							if (call.GetTerminationReason().equals(ECallTerminatedReason.eCALL_TERMINATED_DECLINED))
							{
								m_textViewStatus.setText(R.string.SphereActionDetailsTransferDeclined);
							}
							else
							{
								m_textViewStatus.setText(R.string.CallWindowStatusHangupLabel);
							}
						}
					}
					break;
					// Other statuses leave the previous text in place.
					default:
					break;
				}
			}
			else
			{
				// A missing call or a null status is shown as hung up.
				m_textViewStatus.setText(R.string.CallWindowStatusHangupLabel);
			}
		}
	}
}
