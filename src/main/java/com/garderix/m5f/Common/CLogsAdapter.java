package com.garderix.m5f.Common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.EContactActivities;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CVListSActivityLogEvent;
import com.garderix.m5f.Common.Library.Swig.SActivityLogEvent;
import com.garderix.m5f.Common.Library.Swig.SFoneEngine;
import com.garderix.m5f.Common.Utils.CDateHelper;
import com.garderix.m5f.Common.Utils.CStringHelper;
import com.garderix.m5f.Common.Utils.CUriHelper;

import java.util.Locale;

/**
 * This class handles the log presentation
 */
public class CLogsAdapter extends ArrayAdapter<SActivityLogEvent> 
{
	
	/***********************************************
	* 
	* VARIABLES
	*
	***********************************************/
	
	private boolean m_bFullModeEnabled = false;
	
	/**
	 * Static and shared by every adapter; captions are cut to this many characters before display.
	 */
	static int m_nCaptionMaxLength = 100;
	
	private CDateHelper m_dateHelper = new CDateHelper();
	
	/***********************************************
	* 
	* METHODS
	*
	***********************************************/
	/**
	 * Constructor for this class.
	 * 
	 * @param context The application context.
	 */
	public CLogsAdapter(Context context)
	{
		// getView inflates the row itself, so this resource id only seeds the base adapter.
		super(context, R.layout.clogsadapter_row);
		
		// Replaces the helper created by the field initializer.
		m_dateHelper = new CDateHelper();
		// Field initializers, including the null given to m_vlstLogs below, run before this body,
		// so this list is the one kept.
		m_vlstLogs = new CVListSActivityLogEvent();
	}
	
	private CContactId m_contactId = null;
	private EContactActivities m_eActivityType = null;
	private CVListSActivityLogEvent m_vlstLogs = null;
	
	public void SetFullMode(boolean bFullMode)
	{
		m_bFullModeEnabled = bFullMode;
	}
	
	public void RefreshIfNeeded()
	{
		// For the moment, only allow refresh for contact logs
		if (null != m_contactId)
		{
			// reload data from CALL trumpet controller
			final String strId = CSysMgr.Instance().GetLogIdForContact(m_contactId);
			if (strId != null)
			{
				final CVListSActivityLogEvent vlist = new CVListSActivityLogEvent();
				CSFoneClientManager.Instance().GetActivityLog().GetContactLogs(strId,vlist);
				
				// The old list is erased, then replaced by the freshly loaded one.
				m_vlstLogs.EraseAll();
				m_vlstLogs = vlist;
				// Forced so the rows are rebuilt from the new list even though the activity type
				// is unchanged.
				FilterByActivity((m_eActivityType), true);
			}
		}
	}
	
	/**
	 * Reload the data from CALL trumpet controller for the contact and activity type.
	 * 
	 * @param contactId The contact's ID (Can be null).
	 * @param eActivityType The activity type for the presentation.
	 */
	public void Refresh(CContactId contactId, EContactActivities eActivityType)
	{
		boolean bForceReload = false;
		// References are compared, so an equal id held in a different object still counts as a new
		// contact.
		if (m_contactId != contactId)
		{
			m_contactId = contactId;
			m_vlstLogs.EraseAll();
			if (null != m_contactId)
			{
				final String strId = CSysMgr.Instance().GetLogIdForContact(m_contactId);
				if (strId != null)
				{
					CSFoneClientManager.Instance().GetActivityLog().GetContactLogs(strId, m_vlstLogs);
				}
			}
			
			// A new contact always rebuilds the rows, even when the activity type is unchanged.
			bForceReload = true;
		}
		
		// For the same contact, the rows are rebuilt only when the activity type changes.
		FilterByActivity(eActivityType, bForceReload);
	}
	
	/**
	 * Reload the data from CALL trumpet controller (all contacts and all activities type are extracted).
	 */
	public void RefreshAll()
	{
		boolean bForceReload = true;
		
		m_vlstLogs.EraseAll();
		CSFoneClientManager.Instance().GetActivityLog().GetAllLogs(m_vlstLogs);
		
		// A null type makes FilterByActivity keep every event, skipping the bit mask.
		FilterByActivity(null, bForceReload);
	}
	
	/**
	 * Reload the data matching the search filter
	 */
	public void GetSearchedLogs(String strFilter)
	{
		boolean bForceReload = true;
		// strFilter must not be null; surrounding whitespace is removed before the search.
		final String strTextTrimmed = strFilter.trim();
		// Erased first so that only the search results remain.
		m_vlstLogs.EraseAll();
		CSFoneClientManager.Instance().GetActivityLog().GetSearchedLogs(strTextTrimmed, m_vlstLogs);
		
		FilterByActivity(null, bForceReload);
	}
	
	public void EraseAll()
	{
		boolean bForceReload = true;
		
		m_vlstLogs.EraseAll();
		
		CSFoneClientManager.Instance().GetActivityLog().EraseAllDatabase();
		
		FilterByActivity(null, bForceReload);
	}
	
	@Override
	public long getItemId(int position)
	{
		// Every row reports the same id, 0.
		return 0;
	}
	
	@Override
	public View getView(int nPosition, View convertView, ViewGroup parent)
	{
		// getContext() must be an Activity, because the inflater is taken from a cast to Activity.
		if (convertView == null)
		{
			// Inflate the layout for the row if needed...
			final LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
			convertView = inflater.inflate(R.layout.clogsadapter_row, null);
		}
		
		final SActivityLogEvent item = getItem(nPosition);
		
		// Get any views that need to be populated...
		final ImageView imageView = (ImageView) convertView.findViewById(R.id.imgIcon);
		final TextView textViewTarget = (TextView) convertView.findViewById(R.id.txtName);
		// using default texview for log activity details
		final TextView textViewDetails = (TextView) convertView.findViewById(R.id.txtValue);
		// Populate those views...
		imageView.setImageResource(this.GetImageId(item));
		if (m_bFullModeEnabled)
		{
			// We have the full details, display them..
			textViewTarget.setText(this.GetTitle(item).toUpperCase(Locale.getDefault()));
			
			// For example, "<date> (3 min)" for a voice call lasting 160 seconds.
			final String strDetails = this.GetDateTime(item) + " (" + this.GetDuration(item) + ")";
			textViewDetails.setText(strDetails);
		}
		else
		{
			// In compact mode, the date is shown as the title and the duration as the details
			final String strDuration = this.GetDateTime(item);
			textViewTarget.setText(strDuration);
			// The typeface is reset because convertView may be a recycled row.
			textViewTarget.setTypeface(null, Typeface.NORMAL);
			
			final String strTitle = this.GetDuration(item);
			textViewDetails.setText(strTitle);
		}
		
		SetSummaryAppearance(textViewDetails, item);
		
		// Let's assume the implementor wants a different background than default, else he must define the XML in his layout
		SetRowBackground(convertView, nPosition);
		
		// All done.
		return convertView;
	}
	
	/**
	 * Set the summary text view appearance...
	 * 
	 * @param textViewSummary Text view containing the summary
	 * @param item The log event
	 */
	protected void SetSummaryAppearance(TextView textViewSummary, SActivityLogEvent item)
	{
		textViewSummary.setTextAppearance(this.getContext(), R.style.CLogAdapter_TxtValueTextView);
	}
	
	/**
	 * Sets the appearance of a row
	 * 
	 * @param convertView -
	 * @param nPosition Position of the row
	 */
	protected void SetRowBackground(View convertView, int nPosition)
	{
	}
	
	/**
	 * Return the imgage resource id
	 * 
	 * @param sessionLogEvent The current log event
	 * @return image resource id
	 */
	protected int GetImageId(SActivityLogEvent sessionLogEvent)
	{
		// Stays 0 when the event is none of voice, video or chat, for example a file transfer.
		int nImageId = 0;
		
		// Image
		final boolean bIncoming = sessionLogEvent.IsEventType(SFoneEngine.getUINBOUND_ACTIVITY_LOG())
				|| sessionLogEvent.IsEventType(SFoneEngine.getUMISSED_ACTIVITY_LOG())
				|| sessionLogEvent.IsEventType(SFoneEngine.getUDECLINED_ACTIVITY_LOG())
				|| sessionLogEvent.IsEventType(SFoneEngine.getUBLOCKED_ACTIVITY_LOG());
		final boolean bOutgoing = sessionLogEvent.IsEventType(SFoneEngine.getUOUTBOUND_ACTIVITY_LOG());
		final boolean bBlocked = sessionLogEvent.IsEventType(SFoneEngine.getUBLOCKED_ACTIVITY_LOG());
		final boolean bMissed = sessionLogEvent.IsEventType(SFoneEngine.getUMISSED_ACTIVITY_LOG());
		final boolean bDeclined = sessionLogEvent.IsEventType(SFoneEngine.getUDECLINED_ACTIVITY_LOG());
		
		// Blocked, missed and declined all count as incoming, and are tested in that order, so an
		// event carrying several of these bits gets the first matching icon.
		if (sessionLogEvent.IsEventType(SFoneEngine.getUVOICE_CALL_ACTIVITY_LOG()))
		{
			if (bIncoming)
			{
				if (bBlocked)
				{
					nImageId = R.drawable.ic_list_recent_blocked;
				}
				else if (bMissed)
				{
					nImageId = R.drawable.ic_list_recent_missed;
				}
				else if (bDeclined)
				{
					nImageId = R.drawable.ic_list_recent_declined;
				}
				else
				{
					nImageId = R.drawable.ic_list_recent_answered;
				}
			}
			else if (bOutgoing)
			{
				nImageId = R.drawable.ic_list_recent_dialled;
			}
			else
			{
				// Voice events that are neither incoming nor outgoing also get the dialled icon.
				nImageId = R.drawable.ic_list_recent_dialled;
			}
		}
		else if (sessionLogEvent.IsEventType(SFoneEngine.getUVIDEO_CALL_ACTIVITY_LOG()))
		{
			if (bMissed)
			{
				nImageId = R.drawable.missed_videocall;
			}
			else
			{
				nImageId = R.drawable.ic_list_recent_videocall;
			}
		}
		else if (sessionLogEvent.IsEventType(SFoneEngine.getUCHAT_ACTIVITY_LOG()))
		{
			nImageId = R.drawable.im_inactive;
		}
		return nImageId;
	}
	
	/**
	 * Convert seconds to minutes
	 * 
	 * @param nSeconds Value in second to be converted
	 * @return A value in minutes
	 */
	private int ConvertSecondsToMinutes(int nSeconds)
	{
		int nMin = 0;
		if (nSeconds > 0)
		{
			// Any duration from 1 to 59 seconds shows as 1 minute; 0 or a negative value gives 0.
			if (nSeconds < 60)
			{
				// duration value is bigger than 0, but value in minutes is equal to zero, 
				// then we should present 1 minute to the user (duration is not truncated using that rule)
				nMin = 1;
			}
			else
			{
				nMin = nSeconds / 60;
				
				// duration is something like 2 min 40s, then 3 minutes is the displayed value
				if (nSeconds % 60 > 30)
				{
					nMin = nMin + 1;
				}
			}
		}
		
		return nMin;
	}
	
	

	/**
	 * Get the date and time of the activity.
	 * 
	 * @param sessionLogEvent The current log event
	 * @return A string of the date and time
	 */
	private String GetDateTime(SActivityLogEvent sessionLogEvent)
	{
		return m_dateHelper.GetDateTime(sessionLogEvent.getStartTime(), true);
	}
	
	/**
	 * Get the duration of the activity.
	 * 
	 * @param sessionLogEvent The current log event
	 * @return The duration of the activity
	 */
	private String GetDuration(SActivityLogEvent sessionLogEvent)
	{
		final long lType = sessionLogEvent.getEventType();
		
		String strDetails = "";
		
		// voice or video or live video
		if ((lType & SFoneEngine.getUVOICE_CALL_ACTIVITY_LOG()) != 0 || (lType & SFoneEngine.getUVIDEO_CALL_ACTIVITY_LOG()) != 0 || (lType & SFoneEngine
				.getULIVE_VIDEO_ACTIVITY_LOG()) != 0)
		{
			// For calls, missed is tested before blocked and declined; file transfers test failed
			// first.
			if ((lType & SFoneEngine.getUMISSED_ACTIVITY_LOG()) != 0)
			{
				strDetails = getContext().getString(R.string.LogMissed);
			}
			else if ((lType & SFoneEngine.getUBLOCKED_ACTIVITY_LOG()) != 0)
			{
				strDetails = getContext().getString(R.string.LogBlocked);
			}
			else if ((lType & SFoneEngine.getUDECLINED_ACTIVITY_LOG()) != 0)
			{
				strDetails = getContext().getString(R.string.LogDeclined);
			}
			else
			{
				// For calls, the length is in seconds, narrowed to int before conversion.
				final int nNbMin = this.ConvertSecondsToMinutes((int) sessionLogEvent.getLength());
				// No need to display seconds as they are already contained in minutes
				strDetails = nNbMin + " " + getContext().getString(R.string.GeneralMinutes);
			}
		}
		
		// file
		else if ((lType & SFoneEngine.getUFILE_TRANSFER_ACTIVITY_LOG()) != 0)
		{
			if ((lType & SFoneEngine.getUFAILED_ACTIVITY_LOG()) != 0)
			{
				strDetails = getContext().getString(R.string.LogFailed);
			}
			else if ((lType & SFoneEngine.getUBLOCKED_ACTIVITY_LOG()) != 0)
			{
				strDetails = getContext().getString(R.string.LogBlocked);
			}
			else if ((lType & SFoneEngine.getUMISSED_ACTIVITY_LOG()) != 0)
			{
				strDetails = getContext().getString(R.string.LogMissed);
			}
			else if ((lType & SFoneEngine.getUDECLINED_ACTIVITY_LOG()) != 0)
			{
				strDetails = getContext().getString(R.string.LogDeclined);
			}
			else
			{
				// For file transfers, the length is a byte count.
				strDetails = CStringHelper.ConvertBytesToString(getContext(), (int) sessionLogEvent.getLength());
			}
			
			// if caption is different than empty then show it on screen (before transfer size).
			final String strCaption = sessionLogEvent.getCaption().CStr();
			if (strCaption.length() > 0)
			{
				String strCaptionTruncated = strCaption;
				if (strCaptionTruncated.length() > m_nCaptionMaxLength)
				{
					// For example, a 150-character caption keeps its first 100 characters, then "
					// - " and the size.
					strCaptionTruncated = strCaptionTruncated.substring(0, m_nCaptionMaxLength);
				}
				strDetails = strCaptionTruncated + " - " + strDetails;
			}
		}
		
		// chat
		else if ((lType & SFoneEngine.getUCHAT_ACTIVITY_LOG()) != 0)
		{
			// For chats, the length is the number of messages.
			if ((lType & SFoneEngine.getUBLOCKED_ACTIVITY_LOG()) != 0)
			{
				strDetails = getContext().getString(R.string.LogBlocked);
			}
			else
			{
				// Number of messages
				strDetails = sessionLogEvent.getLength() + " " + getContext().getString(R.string.GeneralMsgs);
			}
		}
		
		// All done.
		return strDetails;
	}
	
	private String GetTitle(SActivityLogEvent sessionLogEvent)
	{
		final CSFoneAccountSettings accountSettings = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
				
		String strTitle;
		
		// Handle Ad-Hoc conference contact for all voice and video call event
		// For other event, get normal title
		if (sessionLogEvent.getIsGroup() && (sessionLogEvent.IsEventType(SFoneEngine.getUVOICE_CALL_ACTIVITY_LOG()) 
				|| sessionLogEvent.IsEventType(SFoneEngine.getUVIDEO_CALL_ACTIVITY_LOG())))
		{
			// Group voice and video events take the conference label before the free text is
			// considered.
			strTitle = this.getContext().getString(R.string.AdHocConferenceContact);
		}
		// Set the title from the logs' free text if specified (this should be the group)
		else if (sessionLogEvent.getFreeText().CStr().length() > 0)
		{
			strTitle = sessionLogEvent.getFreeText().CStr();
		}
		// If no free text, check from the extra field, maybe it contained the title of the group
		else if ((sessionLogEvent.getEventType() & SFoneEngine.getUCHAT_ACTIVITY_LOG()) != 0 && sessionLogEvent.getExtra().CStr().length() > 0)
		{
			// A chat with an empty free text but a non-empty extra gets the generic group chat
			// label; the extra itself is not shown.
			strTitle = this.getContext().getString(R.string.GroupChatContact);
		}
		else
		{
			strTitle = sessionLogEvent.getPeer().CStr();
		}
		
		// update peer URI for display
		strTitle = CUriHelper.UpdateUriForDisplay(strTitle);
		
		// Should we display forwarders list (setting in account settings + log contains forwarder list)
		if (sessionLogEvent.GetForwarderCount() > 0 && accountSettings != null && accountSettings.IsForwardersIdentityPresentationEnabled() && this.getContext() != null)
		{
			// Update title with forwarder list
			strTitle = CEventLogManager.GetCallerIdAndEnumeratedForwarders(strTitle, sessionLogEvent, this.getContext());
		}
		
		return strTitle;
	}
	
	/**
	 * Return the filter for the current contact activity type
	 * 
	 * @param eActivityType The contact activity type
	 * @return The filter given the activity type
	 */
	private long GetFilterForType(EContactActivities eActivityType)
	{
		// The base mask holds only direction and status bits; each activity type adds its media
		// bits.
		long lFilter = SFoneEngine.getUOUTBOUND_ACTIVITY_LOG() | SFoneEngine.getUINBOUND_ACTIVITY_LOG() | SFoneEngine.getUMISSED_ACTIVITY_LOG() | SFoneEngine.getUFAILED_ACTIVITY_LOG() | SFoneEngine.getUBLOCKED_ACTIVITY_LOG() | SFoneEngine.getUDECLINED_ACTIVITY_LOG();
		
		if (eActivityType != null)
		{
			switch (eActivityType)
			{
				case eACTIVITY_VIDEO_CALL:
					lFilter |= SFoneEngine.getUVIDEO_CALL_ACTIVITY_LOG();
					lFilter |= SFoneEngine.getULIVE_VIDEO_ACTIVITY_LOG();
					break;
				case eACTIVITY_CHAT:
					lFilter |= SFoneEngine.getUCHAT_ACTIVITY_LOG();
					break;
				case eACTIVITY_VOICE_CALL:
					lFilter |= SFoneEngine.getUVOICE_CALL_ACTIVITY_LOG();
					break;
				case eACTIVITY_FILE_SHARE:
					lFilter |= SFoneEngine.getUFILE_TRANSFER_ACTIVITY_LOG();
					break;
				// The info type allows every media kind.
				case eACTIVITY_INFO:
					lFilter |= SFoneEngine.getUVOICE_CALL_ACTIVITY_LOG() | SFoneEngine.getUCHAT_ACTIVITY_LOG() | SFoneEngine.getUVIDEO_CALL_ACTIVITY_LOG() | SFoneEngine.getULIVE_VIDEO_ACTIVITY_LOG() | SFoneEngine.getUFILE_TRANSFER_ACTIVITY_LOG();
					break;
			}
		}
		
		return lFilter;
	}
	
	/**
	 * Filters the logs presented according to the activity type.
	 * 
	 * @param eActivityType The contact activity type
	 * @param bForceReload If the display must be reloaded
	 */
	private void FilterByActivity(EContactActivities eActivityType, boolean bForceReload)
	{
		// Without a force and with the same type, the current rows are kept untouched.
		if (bForceReload || m_eActivityType != eActivityType)
		{
			m_eActivityType = eActivityType;
			
			final long lFilter = this.GetFilterForType(eActivityType);
			
			super.clear();
			
			final int nSize = (int) m_vlstLogs.GetSize();
			// For example, with the voice filter a voice outbound event passes, but a chat inbound
			// event fails because the chat bit is not in the mask.
			for (int i = 0; i < nSize; ++i)
			{
				final SActivityLogEvent logEvent = m_vlstLogs.GetAt(i);
				// Keep only the events whose type bits are all part of the filter
				if (m_eActivityType == null || (logEvent.getEventType() & lFilter) == logEvent.getEventType())
				{
					super.add(logEvent);
				}
			}
		}
	}
	
}
