/*
 * Shows one file transfer as a bar with a caption, a status text, a progress bar and a cancel icon
 * inflated from a layout. Update reads the transfer activity and refreshes all three views
 * together. GetStatusText maps the activity status to string resources and is static, so it can be
 * used without a bar. The cancel icon is shown only while the transfer is not terminating or
 * terminated, and its clicks go to the manager given to SetManager.
 */
package com.garderix.m5f.Common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garderix.m5f.Common.Library.Swig.CFileTransferActivity;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.Utils.CTrace;

public class CFileTransferBar extends LinearLayout implements View.OnClickListener
{
	// DEFINES -----------------------------------------------------------------------------------------------
	
	public static interface IFileTransferBarMgr
	{
		void EvFileTransferCancelClicked();
	}
	
	
	// PUBLIC ------------------------------------------------------------------------------------------------
	
	
	public CFileTransferBar(Context context)
	{
		super(context);
		Initialize();
	}
	public CFileTransferBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		Initialize();
	}
	@SuppressLint("NewApi")
    public CFileTransferBar(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		Initialize();
	}

	/**
	 * Builds the quoted caption, then the status text, then a percentage only while established.
	 * Example: caption report and progress 0.426 give "report" followed by the sending text and "
	 * 42% ".
	 */
	public static String GetStatusText(CFileTransferActivity act)
	{
		// Status label
		Context appContext = CSysMgr.Instance().GetAppContext();
		boolean bShowProgress = false;
		// The cast truncates, so 0.999 gives 99 and 100 is shown only at full progress.
		int nProgressPourcent = (int)(act.GetTransferProgress() * 100);
		String strStatusText = null;
		switch (act.GetStatus())
		{
		case eAS_CALLING:
		case eAS_RINGING:
			if (act.IsIncoming())
				strStatusText = appContext.getString(R.string.SphereActionDetailsTransferIncoming);
			else
				strStatusText = appContext.getString(R.string.SphereActionDetailsTransferConnecting);
			break;
		case eAS_ESTABLISHED:
			if (act.IsIncoming())
				strStatusText = appContext.getString(R.string.SphereActionDetailsTransferReceiving);
			else
				strStatusText = appContext.getString(R.string.SphereActionDetailsTransferSending);
			bShowProgress = true;
			break;
		case eAS_TERMINATING:
		case eAS_TERMINATED:
			long lErrorCode = act.GetTerminationReasonCode();
			if (act.WasCancelled())
				strStatusText = appContext.getString(R.string.SphereActionDetailsTransferCancelled);
			else if (act.IsCompleted())
				strStatusText = appContext.getString(R.string.SphereActionDetailsTransferComplete);
			else if (nProgressPourcent == 0 && (lErrorCode == 486 || lErrorCode == 0))
				strStatusText = appContext.getString(R.string.SphereActionDetailsTransferDeclined);
			else
			{
				// Only this error path traces the reason code and text for the user trace; the
				// message shown stays generic.
				strStatusText = appContext.getString(R.string.SphereActionDetailsTransferError);
				// Message to user trace
				CString cstrReason = act.GetTerminationReasonString();
				String strReason = "";
				if (cstrReason != null)
					strReason = " - " + cstrReason.CStr();
				CTrace.L2(act.GetContactInfo().GetCallerId() + " " + act.GetCaption().CStr() + " : transfer error " + lErrorCode + strReason);
			}
			break;
		}
		// File name
		String strCaption = "\"" + act.GetCaption().CStr() + "\" ";
		return strCaption + strStatusText + (bShowProgress ? (" " + nProgressPourcent + "% ") : ""); 
	}
	public void SetManager(IFileTransferBarMgr mgr)
	{m_mgr = mgr;}
    
	public void Update(CFileTransferActivity fileTransferAct)
	{
		// The cancel icon is hidden as soon as the transfer is terminating, so a click cannot
		// arrive for a finished transfer.
		m_imgCancel.setVisibility(TransferIsOngoing(fileTransferAct) ? VISIBLE : GONE);
		m_txtStatus.setText(GetStatusText(fileTransferAct));
		// Same truncated percentage as GetStatusText, so the bar and the text agree.
		int nProgress = (int)(fileTransferAct.GetTransferProgress() * 100);
		m_progressBar.setProgress(nProgress);
	}
	// OnClickListener
	@Override
	public void onClick(View view)
	{
		// Clicks before SetManager is called are ignored.
		if (m_mgr != null)
			m_mgr.EvFileTransferCancelClicked();
	}

	
	
	// PRIVATE ----------------------------------------------------------------------------------------------------
	
		private IFileTransferBarMgr m_mgr = null;
		private TextView m_txtStatus = null;
		private ProgressBar m_progressBar = null;
		private ImageView m_imgCancel = null;
		
		private void Initialize()
		{
			// The layout inflater is taken from the context cast to Activity, so this view throws
			// ClassCastException if it is created with any other kind of context.
			final LayoutInflater layoutInflater = ((Activity)getContext()).getLayoutInflater();
			layoutInflater.inflate(R.layout.cfiletransferbar, this, true);
			
			m_txtStatus = (TextView)findViewById(R.id.txtStatus);
			m_progressBar = (ProgressBar)findViewById(R.id.progressBar);
			m_imgCancel = (ImageView)findViewById(R.id.imgCancel);
			// Only the cancel icon listens for clicks; the rest of the bar does not.
			m_imgCancel.setOnClickListener(this);
		}
		private boolean TransferIsOngoing(CFileTransferActivity fileTransferAct)
		{
			EActivityStatus eStatus = fileTransferAct.GetStatus();
			// Every status other than these two, including calling and ringing, counts as ongoing.
			return eStatus != EActivityStatus.eAS_TERMINATING && eStatus != EActivityStatus.eAS_TERMINATED;
		}
}
