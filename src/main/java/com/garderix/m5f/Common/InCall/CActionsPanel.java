package com.garderix.m5f.Common.InCall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.SurfaceView;

import com.garderix.m5f.Common.CFragInCallBase;
import com.garderix.m5f.Common.CVideoRendererManager;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CCallServices;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.ECallTerminatedReason;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CAlertDialogListBuilder;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Common.Utils.CTrace;

/**
 * Manage the actions offered over the call screen: answering an incoming call or a waiting call,
 * and the transfer choices while two calls or a local conference exist. Each launch shows one
 * list of actions for the call it concerns.
 */
public class CActionsPanel implements CAlertDialogListBuilder.IAlertDialogListBuilderListener
{
	public enum EType
	{
		eINCOMING_CALL,
		eINCOMING_CALL_VIDEO,
		eCALL_WAITING,
		eTRANSFER_CONFERENCE,
		eTRANSFER_SECOND_CALL
	}
	
	/**
	 * The tags are stored with the list items and come back through OnClick.
	 */
	private static final int nTAG_ACCEPT = 1;
	private static final int nTAG_ACCEPT_VIDEO = 2;
	private static final int nTAG_DECLINE = 3;
	private static final int nTAG_TRANSFER_TOGETHER = 4;
	private static final int nTAG_TRANSFER_OTHER = 5;
	
	/** Parent fragment. */
	private final CFragInCallBase		m_fragInCall;
	private CCallActivityWrapper		m_callActivityWrapper;
	
	private AlertDialog					m_dialog		= null;
	/** Type shown, or null when no action is shown. */
	private EType						m_eType			= null;
	/** Id of the call the shown actions concern. */
	private int							m_nCallId		= 0;
	
	/**
	 * Closes the actions when their call terminates or is deleted, or, for an incoming or waiting
	 * call, once it is answered.
	 */
	private CCallActivityObserver m_callActivityObserver = new CCallActivityObserver()
	{
		public void EvStatusChange(CActivity activity, EActivityStatus eOldStatus, EActivityStatus eNewStatus)
		{
			if ((m_eType != null) && (activity != null) && (activity.GetId() == m_nCallId))
			{
				if ((eNewStatus == EActivityStatus.eAS_TERMINATED) || (IsAnswerType(m_eType) && (eNewStatus == EActivityStatus.eAS_ESTABLISHED)))
				{
					Cancel();
				}
			}
		}
		
		public void EvDeleteActivity(CActivity activity)
		{
			if ((m_eType != null) && (activity != null) && (activity.GetId() == m_nCallId))
			{
				Cancel();
			}
		}
	};
	
	public CActionsPanel(CFragInCallBase fragInCall, CCallActivityWrapper callActivityWrapper)
	{
		m_fragInCall = fragInCall;
		m_callActivityWrapper = callActivityWrapper;
	}
	
	public void SetCallActivityWrapper(CCallActivityWrapper callActivityWrapper)
	{
		m_callActivityWrapper = callActivityWrapper;
	}
	
	/**
	 * Nothing to restore: the observer runs only while actions are shown, and the in-call update
	 * launches the actions that still apply.
	 */
	public void Resume()
	{
	}
	
	/**
	 * The actions close with the screen.
	 */
	public void Pause()
	{
		Cancel();
	}
	
	/**
	 * Show the actions of the given type. Launching the type already shown for the same call does
	 * nothing, so repeated screen updates keep one list open.
	 */
	public void Launch(EType eType)
	{
		CTrace.Entry(this, "Launch", eType);
		
		CCallActivity call = GetCall(eType);
		Context context = m_fragInCall.getActivity();
		
		if (call == null)
		{
			CTrace.L2(this, "Launch-Call is null");
		}
		else if (context == null)
		{
			CTrace.L2(this, "Launch-Context is null");
		}
		else if ((m_dialog == null) || (eType != m_eType) || (call.GetId() != m_nCallId))
		{
			Cancel();
			
			CAlertDialogListBuilder builder = new CAlertDialogListBuilder(context);
			builder.SetListener(this);
			BuildDialog(builder, context, eType, call);
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					Cancel();
				}
			});
			// An incoming or waiting call must be answered or declined: back does not close it.
			builder.setCancelable(!IsAnswerType(eType));
			if (!IsAnswerType(eType))
			{
				builder.setNegativeButton(R.string.GeneralCancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Cancel();
					}
				});
			}
			
			m_eType = eType;
			m_nCallId = call.GetId();
			m_dialog = builder.create();
			m_dialog.show();
			m_callActivityObserver.Start();
		}
		
		CTrace.Exit(this, "Launch");
	}
	
	/**
	 * Closes the actions shown, if any. Can be called repeatedly.
	 */
	public void Cancel()
	{
		if (m_dialog != null)
		{
			m_dialog.dismiss();
			m_dialog = null;
		}
		m_eType = null;
		m_nCallId = 0;
		m_callActivityObserver.Stop();
	}
	
	/**
	 * The selected action runs, then the list closes.
	 */
	public void OnClick(DialogInterface dialog, int nTag)
	{
		EType eType = m_eType;
		CCallActivity call = (eType != null) ? GetCall(eType) : null;
		
		Cancel();
		
		if (call == null)
		{
			CTrace.L2(this, "OnClick-Call is null");
		}
		else
		{
			Selected(eType, call, nTag);
		}
	}
	
	private void BuildDialog(CAlertDialogListBuilder builder, Context context, EType eType, CCallActivity call)
	{
		String strCallerId = call.GetContactInfo().GetCallerId().CStr();
		
		switch (eType)
		{
		case eINCOMING_CALL:
			builder.setTitle(strCallerId);
			builder.AddItems(R.string.CallWindowAcceptLabel, nTAG_ACCEPT);
			builder.AddItems(R.string.CallWindowDeclineButtonLabel, nTAG_DECLINE);
			break;
			
		case eINCOMING_CALL_VIDEO:
			builder.setTitle(strCallerId);
			builder.AddItems(R.string.CallWindowAcceptVoiceVideoLabel, nTAG_ACCEPT_VIDEO);
			builder.AddItems(R.string.CallWindowAcceptVoiceOnlyLabel, nTAG_ACCEPT);
			builder.AddItems(R.string.CallWindowDeclineButtonLabel, nTAG_DECLINE);
			break;
			
		case eCALL_WAITING:
			builder.setTitle(context.getString(R.string.CallWindow2ndCallFrom, strCallerId));
			builder.AddItems(R.string.CallWindowAcceptLabel, nTAG_ACCEPT);
			builder.AddItems(R.string.CallWindowDeclineButtonLabel, nTAG_DECLINE);
			break;
			
		case eTRANSFER_CONFERENCE:
			builder.setTitle(R.string.CallWindowTransferConferenceTitle);
			builder.AddItems(R.string.CallWindowTransferConferenceTogetherButtonLabel, nTAG_TRANSFER_TOGETHER);
			break;
			
		case eTRANSFER_SECOND_CALL:
			builder.setTitle(context.getString(R.string.CallWindowTransferTitle, CCallServices.GetCallNumber(call), strCallerId));
			// The label names the other call: 2 when this call's number is 1, else 1.
			builder.AddItems(context.getString(R.string.CallWindowTransferTogetherButtonLabel,
					(CCallServices.GetCallNumber(call) == 1) ? 2 : 1), nTAG_TRANSFER_TOGETHER);
			CSFoneAccountSettings activeAccount = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
			if ((activeAccount != null) && activeAccount.IsUnattendedTransferEnabled())
			{
				builder.AddItems(R.string.CallWindowTransferOtherButtonLabel, nTAG_TRANSFER_OTHER);
			}
			break;
		}
	}
	
	private void Selected(EType eType, CCallActivity call, int nTag)
	{
		CTrace.Entry(this, "Selected", eType, nTag);
		
		// A waiting call is answered as second call: the engine holds the current one.
		boolean bSecondCall = (eType == EType.eCALL_WAITING);
		
		switch (nTag)
		{
		case nTAG_ACCEPT:
			CCallServices.Answer(call, false, bSecondCall);
			break;
			
		case nTAG_ACCEPT_VIDEO:
			// The remote renderer is created and bound before answering, as for any video call.
			SurfaceView remoteRendererView = CVideoRendererManager.Instance().CreateRemoteRendererView();
			CVideoRendererManager.Instance().BindRemoteRendererView(remoteRendererView, call.GetId());
			CCallServices.Answer(call, true, bSecondCall, remoteRendererView);
			break;
			
		case nTAG_DECLINE:
			call.Terminate(ECallTerminatedReason.eCALL_TERMINATED_DECLINED);
			break;
			
		case nTAG_TRANSFER_TOGETHER:
			CCallServices.TransferToOtherCall(call);
			break;
			
		case nTAG_TRANSFER_OTHER:
			CInCallHelper.SelectTransferDestination(m_fragInCall.getActivity());
			break;
			
		default:
			CTrace.L2(this, "Selected-Unknown tag=" + nTag);
			break;
		}
		
		CTrace.Exit(this, "Selected");
	}
	
	/**
	 * The incoming call is the first call, the waiting call the second one; transfers concern the
	 * call this panel is given.
	 */
	private CCallActivity GetCall(EType eType)
	{
		switch (eType)
		{
		case eINCOMING_CALL:
		case eINCOMING_CALL_VIDEO:
			return CCallActivityWrapper.GetFirstCall();
		case eCALL_WAITING:
			return CCallActivityWrapper.GetSecondCall();
		default:
			return m_callActivityWrapper.Get();
		}
	}
	
	private static boolean IsAnswerType(EType eType)
	{
		return (eType == EType.eINCOMING_CALL) || (eType == EType.eINCOMING_CALL_VIDEO) || (eType == EType.eCALL_WAITING);
	}
}
