/*
 * Adds file-transfer notifications to the shared notification bar. Each transfer has one
 * notification, whose id is a hash of its notification type and id, and its builder is kept in
 * m_mapNotificationBuilder so later events can update it. EvFileTransferStarted creates and stores
 * the builder only when new-message notifications are enabled in settings. Progress, completion,
 * error and decline events reuse the stored builder and do nothing when none exists, and
 * EvFileTransferDeleted drops it. A private broadcast receiver supplies the click and clear
 * intents, and on a click it resumes the transfer session through CSessionManagerSphere.
 */
package com.garderix.m5f.Rcs;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.NotificationCompat;

import com.garderix.m5f.Common.CFileTransferBar;
import com.garderix.m5f.Common.CNotificationBar;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CFileTransferActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.IActivityContact;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.HashMap;

public class CNotificationBarSphere extends CNotificationBar
{
	public static CNotificationBarSphere Instance()
	{
		// The cast through the base type works only when the base singleton is an instance of this
		// subclass; otherwise it throws ClassCastException.
		return (CNotificationBarSphere)(CNotificationBar)CNotificationBar.Instance();
	}

	protected static final String ms_strINTENT_EXTRA_TAGNAME_DESTINATION = "DESTINATION";
	protected static final String ms_strNOTIFICATION_TAG_FILE_TRANSFER = "filetransfer";
	
	/**
	 * MakeBaseFileTransferNotification casts m_eventBroadcastReceiver to
	 * CEventBroadcastReceiverSphere, so that field must hold the kind of object returned here.
	 */
	@Override
	protected CEventBroadcastReceiver CreateBroadcastReceiver()
	{
		return new CEventBroadcastReceiverSphere();
	}

	@Override
	public void EvFileTransferStarted(
		CString rstrNotificationType, CString rstrNotificationId, 
		CFileTransferActivity pFileTransferActivity, IActivityContact pRemoteContact, boolean bIsIncoming)
	{
		// When notifications are disabled no builder is stored, so every later update for this
		// transfer is skipped as well.
		if (CSFoneClientManager.Instance().GetSettings().GetNotificationNewMessageEnable())
		{
			// bIsIncoming is also passed as the play-sound flag, so only incoming transfers
			// request a sound.
			NotificationCompat.Builder nb = MakeBaseFileTransferNotification(
				bIsIncoming ? R.drawable.fileshare_active_in: R.drawable.fileshare_active_out,
				GetStatusText(pFileTransferActivity), bIsIncoming, pFileTransferActivity);
			
			// setup the notification
			nb.setAutoCancel(false);
			
			// show it and keep the builder for later updates
			int nNotificationId = GetFileTransferNotificationId(rstrNotificationType, rstrNotificationId);
			// The tag and id pair identifies the notification, so later notify calls with the same
			// pair replace it in place.
			m_notificationManager.notify(ms_strNOTIFICATION_TAG_FILE_TRANSFER, nNotificationId, nb.getNotification());
			// Starting a transfer twice with the same type and id overwrites the stored builder.
			m_mapNotificationBuilder.put(nNotificationId, nb);
		}
	}

	@Override
	public void EvFileTransferProgress(
		CString rstrNotificationType, CString rstrNotificationId, 
		CFileTransferActivity pFileTransferActivity, IActivityContact pRemoteContact, boolean bIsIncoming,
		int nPercentCompleted)
	{
		int nNotificationId = GetFileTransferNotificationId(rstrNotificationType, rstrNotificationId);
		// Only transfers whose start was recorded are updated; with no builder, nothing is shown.
		NotificationCompat.Builder nb = m_mapNotificationBuilder.get(nNotificationId);
		if (nb != null)
		{
			nb.setSmallIcon(bIsIncoming ? R.drawable.fileshare_active_in: R.drawable.fileshare_active_out);
			nb.setContentText(GetStatusText(pFileTransferActivity));
			// Stays non-cancelable while running. The progress bar below uses a maximum of 100, so
			// nPercentCompleted is read as a percentage: 40, for example, fills 40 of 100.
			nb.setAutoCancel(false);
			
			// setup the progress bar
			nb.setProgress(100, nPercentCompleted, false);

			// show it
			m_notificationManager.notify(ms_strNOTIFICATION_TAG_FILE_TRANSFER, nNotificationId, nb.getNotification());
		}
	}

	@Override
	public void EvFileTransferCompleted(
		CString rstrNotificationType, CString rstrNotificationId, 
		CFileTransferActivity pFileTransferActivity, IActivityContact pRemoteContact, boolean bIsIncoming)
	{
		int nNotificationId = GetFileTransferNotificationId(rstrNotificationType, rstrNotificationId);
		NotificationCompat.Builder nb = m_mapNotificationBuilder.get(nNotificationId);
		if (nb != null)
		{
			nb.setSmallIcon(bIsIncoming ? R.drawable.fileshare_inactive_in: R.drawable.fileshare_inactive_out);
			nb.setContentText(GetStatusText(pFileTransferActivity));
			// A finished transfer can be swiped away, and setProgress(0, 0) below removes the bar.
			nb.setAutoCancel(true);

			// setup the progress bar - remove it at this point
			nb.setProgress(0, 0, false);

			// show it
			m_notificationManager.notify(ms_strNOTIFICATION_TAG_FILE_TRANSFER, nNotificationId, nb.getNotification());
		}
	}

	@Override
	public void EvFileTransferError(
		CString rstrNotificationType, CString rstrNotificationId, 
		CFileTransferActivity pFileTransferActivity, IActivityContact pRemoteContact, boolean bIsIncoming)
	{		
		int nNotificationId = GetFileTransferNotificationId(rstrNotificationType, rstrNotificationId);
		NotificationCompat.Builder nb = m_mapNotificationBuilder.get(nNotificationId);
		if (nb != null)
		{
			// setup the notification
			nb.setSmallIcon(R.drawable.fileshare_error);
			nb.setContentText(GetStatusText(pFileTransferActivity));
			// An error notification is auto-cancelled and loses its progress bar, like a completed
			// one.
			nb.setAutoCancel(true);

			// setup the progress bar - remove it at this point
			nb.setProgress(0, 0, false);

			// show it
			m_notificationManager.notify(ms_strNOTIFICATION_TAG_FILE_TRANSFER, nNotificationId, nb.getNotification());
		}
	}

	@Override
	public void EvFileTransferIncomingDeclined(
		CString rstrNotificationType, CString rstrNotificationId,
		CFileTransferActivity pFileTransferActivity, IActivityContact pRemoteContact)
	{		
		int nNotificationId = GetFileTransferNotificationId(rstrNotificationType, rstrNotificationId);
		NotificationCompat.Builder nb = m_mapNotificationBuilder.get(nNotificationId);
		if (nb != null)
		{
			// setup the notification
			nb.setSmallIcon(R.drawable.fileshare_inactive_in);
			nb.setContentText(GetStatusText(pFileTransferActivity));
			// A declined incoming transfer ends the same way, but with the inactive incoming icon.
			nb.setAutoCancel(true);

			// setup the progress bar - remove it at this point
			nb.setProgress(0, 0, false);

			// show it
			m_notificationManager.notify(ms_strNOTIFICATION_TAG_FILE_TRANSFER, nNotificationId, nb.getNotification());
		}
	}

	@Override
	public void EvFileTransferDeleted(
		CString rstrNotificationType, CString rstrNotificationId, 
		CFileTransferActivity pFileTransferActivity, IActivityContact pRemoteContact)
	{
		int nNotificationId = GetFileTransferNotificationId(rstrNotificationType, rstrNotificationId);
		// Only forgets the builder and does not cancel a notification already shown; any later
		// event for the same id then does nothing.
		m_mapNotificationBuilder.remove(nNotificationId);
	}

	protected int GetFileTransferNotificationId(CString strNotifType, CString strNotifId)
	{
		// The id is the String hash of the type followed by the id, for example type "ft" with id
		// "7" hashes "ft7". Different pairs that join to the same text, such as "f" with "t7",
		// share one notification.
		String str = strNotifType.CStr() + strNotifId.CStr();
		return str.hashCode();
	}

	protected NotificationCompat.Builder MakeBaseFileTransferNotification(
		int nIconRes, String strMessage, boolean bPlaySound, CActivity actFileTransfer)
	{
		// The click and clear intents carry the activity id and the destination number, which
		// NotificationActionReceived reads back.
		return MakeBaseNotification(
			nIconRes, strMessage, 
			((CEventBroadcastReceiverSphere)m_eventBroadcastReceiver).GetClickFileTransferIntent(actFileTransfer), 
			((CEventBroadcastReceiverSphere)m_eventBroadcastReceiver).GetClearFileTransferIntent(actFileTransfer), 
			bPlaySound,
			actFileTransfer.GetId());
	}

	public static String GetStatusText(CFileTransferActivity act)
	{
		// Produces the caller id, a dash, then the status text from the shared file transfer bar.
		return act.GetContactInfo().GetCallerId() + " - " + 
			CFileTransferBar.GetStatusText(act);
	}

	private class CEventBroadcastReceiverSphere extends CEventBroadcastReceiver
	{
		/**
		 * Both action names include this receiver's hashCode, so they differ between receiver
		 * instances; GetIntentFilter registers the two names for this instance.
		 */
		private final String m_strClearFileTransferAction = CEventBroadcastReceiver.class.getName() + ".CLEAR_FILETRANSFER_" + this.hashCode();
		private final String m_strClickFileTransferAction = CEventBroadcastReceiver.class.getName() + ".CLICK_FILETRANSFER_" + this.hashCode();

		private CEventBroadcastReceiverSphere()
		{
			super();
		}

		@Override
		public IntentFilter GetIntentFilter()
		{
			// Extends the base filter so the two file-transfer actions reach
			// NotificationActionReceived.
			IntentFilter intentFilter = super.GetIntentFilter();
			intentFilter.addAction(m_strClearFileTransferAction);
			intentFilter.addAction(m_strClickFileTransferAction);
			return intentFilter;
		}

		public Intent GetClearFileTransferIntent(CActivity act) 
		{
			return GetFileTransferIntent(m_strClearFileTransferAction, act);
		}

		public Intent GetClickFileTransferIntent(CActivity act)
		{
			return GetFileTransferIntent(m_strClickFileTransferAction, act);
		}

		protected Intent GetFileTransferIntent(String strAction, CActivity act)
		{
			Intent intent = new Intent(strAction);
			// Read back on click with getIntExtra, which yields 0 when the extra is missing.
			intent.putExtra("ACTIVITY_ID", act.GetId());
			intent.putExtra(ms_strINTENT_EXTRA_TAGNAME_DESTINATION, act.GetContactInfo().GetDestinationNumber().CStr());
			return intent;
		}

		@Override
		protected void NotificationActionReceived(Context context, Intent intent, String strAction)
		{
			// A clear only logs, while a click resumes the transfer session for the destination
			// and activity id. Any other action is passed to the base receiver.
			if (strAction.equals(m_strClearFileTransferAction)) 
			{
				String strDestination = intent.getStringExtra(ms_strINTENT_EXTRA_TAGNAME_DESTINATION);

				CTrace.L4(this, "onReceive-User cleared the file transfer notification for destination " + strDestination);
			}
			else if (strAction.equals(m_strClickFileTransferAction)) 
			{
				int nActId = intent.getIntExtra("ACTIVITY_ID", 0);
				String strDestination = intent.getStringExtra(ms_strINTENT_EXTRA_TAGNAME_DESTINATION);
	
				CTrace.L4(this, "onReceive-User clicked the file transfer notification for destination " + strDestination);
	
				CSessionManagerSphere.Instance().ResumeFileTransferSession(strDestination, nActId);
			}
			else
				super.NotificationActionReceived(context, intent, strAction);
		}
	};

	// members
	private HashMap<Integer, NotificationCompat.Builder> m_mapNotificationBuilder = 
		new HashMap<Integer, NotificationCompat.Builder>();
}
