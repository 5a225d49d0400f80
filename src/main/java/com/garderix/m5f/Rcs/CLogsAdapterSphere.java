/*
 * Customises the shared activity-log list adapter for this screen. It tints the summary of
 * unsuccessful events, stripes the row backgrounds and picks an icon for each event from its type
 * bits. Event types are bit flags read from SFoneEngine: SetSummaryAppearance tests them with a
 * mask, while GetImageId uses IsEventType.
 */
package com.garderix.m5f.Rcs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garderix.m5f.Common.CLogsAdapter;
import com.garderix.m5f.Common.Library.Swig.SActivityLogEvent;
import com.garderix.m5f.Common.Library.Swig.SFoneEngine;

public class CLogsAdapterSphere extends CLogsAdapter
{
	/// Constructor
	public CLogsAdapterSphere(Context context)
	{
		super(context);
	}

	@Override
	protected void SetSummaryAppearance(TextView textViewSummary, SActivityLogEvent item)
	{
		// If any one of the missed, declined, failed or blocked bits is set, the summary gets the
		// missed colour; every other event gets the normal text style. The else branch sets a
		// reused row back to the normal style.
		if ((item.getEventType() & SFoneEngine.getUMISSED_ACTIVITY_LOG()) != 0 ||
			(item.getEventType() & SFoneEngine.getUDECLINED_ACTIVITY_LOG()) != 0 ||
			(item.getEventType() & SFoneEngine.getUFAILED_ACTIVITY_LOG()) != 0 ||
			(item.getEventType() & SFoneEngine.getUBLOCKED_ACTIVITY_LOG()) != 0)
		{
			textViewSummary.setTextColor(getContext().getResources().getColor(R.color.CACTLOGS_MISSED));
		}
		else 
		{
			textViewSummary.setTextAppearance(getContext(), R.style.CLogAdapter_TxtValueTextView);			
		}
	}

	@Override
	protected void SetRowBackground(View convertView, int nPosition)
	{
		// Even positions get the odd selector and odd positions the even one, so the first row, at
		// position 0, uses the odd drawable.
		convertView.setBackgroundResource(nPosition % 2 == 0 ? 
			R.drawable.selector_sphere_logs_odd :
			R.drawable.selector_sphere_logs_even);
	}
	
	@Override
	protected int GetImageId(SActivityLogEvent sessionLogEvent)
	{
		int nImageId = 0;

		// boolean for message direction
		boolean bIncoming = 
			sessionLogEvent.IsEventType(SFoneEngine.getUINBOUND_ACTIVITY_LOG()) ||
			sessionLogEvent.IsEventType(SFoneEngine.getUMISSED_ACTIVITY_LOG()) ||
			sessionLogEvent.IsEventType(SFoneEngine.getUDECLINED_ACTIVITY_LOG()) ||
			sessionLogEvent.IsEventType(SFoneEngine.getUBLOCKED_ACTIVITY_LOG());

		boolean bOutgoing = 
			sessionLogEvent.IsEventType(SFoneEngine.getUOUTBOUND_ACTIVITY_LOG());

		boolean bBlocked = sessionLogEvent.IsEventType(SFoneEngine.getUBLOCKED_ACTIVITY_LOG());
		
		boolean bMissed = sessionLogEvent.IsEventType(SFoneEngine.getUMISSED_ACTIVITY_LOG());
	
		// Media types are checked in a fixed order and the first match wins. An event that matches
		// none of them returns 0, meaning no image resource.
		if (sessionLogEvent.IsEventType(SFoneEngine.getUVOICE_CALL_ACTIVITY_LOG()))
		{
			if (bIncoming)
			{
				// Blocked is checked before missed, so an event carrying both bits shows the
				// blocked icon.
				if (bBlocked)
					nImageId = R.drawable.ic_list_recent_blocked;
				else if (bMissed)
					nImageId = R.drawable.call_missed;
				else
					nImageId = R.drawable.call_inactive_in;
			}
			else if (bOutgoing)
				nImageId = R.drawable.call_inactive_out;
			else 
				nImageId = R.drawable.call_inactive;
		}
		else if (sessionLogEvent.IsEventType(SFoneEngine.getUVIDEO_CALL_ACTIVITY_LOG()))
		{
			if (bMissed)
				nImageId = R.drawable.missed_videocall;
			else
				nImageId = R.drawable.videocall_inactive;
		}
		else if (sessionLogEvent.IsEventType(SFoneEngine.getULIVE_VIDEO_ACTIVITY_LOG()))
		{
			nImageId = R.drawable.livevideo_inactive;
		}
		else if (sessionLogEvent.IsEventType(SFoneEngine.getUCHAT_ACTIVITY_LOG()))
		{
			// A non-empty extra string selects the group chat icon instead of the one-to-one icon.
			if (sessionLogEvent.getExtra().CStr().length() > 0)
				nImageId = R.drawable.im_group_inactive;
			else
				nImageId = R.drawable.im_inactive;
		}
		else if (sessionLogEvent.IsEventType(SFoneEngine.getUFILE_TRANSFER_ACTIVITY_LOG()))
		{	
			if (bIncoming)
				nImageId = R.drawable.fileshare_inactive_in;
			else if (bOutgoing)
				nImageId = R.drawable.fileshare_inactive_out;
			else 
				nImageId = R.drawable.fileshare_inactive;
		}
		
		return nImageId;
	}
}
