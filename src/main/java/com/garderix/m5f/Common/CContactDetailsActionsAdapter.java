/*
 * Builds the list of actions offered for one contact and one kind of activity, and draws each row
 * with an active or inactive text color. Refresh must be called before any rows appear: it stores
 * the contact id and activity kind, looks up the contact, empties the adapter and calls
 * CreateInternalArray to add fresh rows. getView then reads the shared contact field and asks the
 * CActivityList singleton whether an ongoing activity matches the row's type, and for voice rows
 * the row's number too. Each row's sub-details string decides whether a second text line is shown.
 */
package com.garderix.m5f.Common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Contacts.CPhoneNumber;
import com.garderix.m5f.Common.Contacts.CRcsPresenceManager;
import com.garderix.m5f.Common.Contacts.EContactActivities;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Library.Swig.EActivityType;
import com.garderix.m5f.Common.Utils.CFilePicker;
import com.garderix.m5f.Common.Utils.CPixelHelper;

import java.util.ArrayList;

/**
 * Rows are CItemActionDisplayInfo objects, added only through CreateInternalArray, so the list is
 * empty until Refresh has run with a non-null contact id and activity kind.
 */
public class CContactDetailsActionsAdapter extends ArrayAdapter<CContactDetailsActionsAdapter.CItemActionDisplayInfo> {

	private CContactId m_contactId = null;	// id of the contact we want to display the details of
	/**
	 * Looked up again from m_contactId on every Refresh. When it is null, getView skips the
	 * highlight check and every row stays in the inactive color.
	 */
	private IContact m_contact = null;
	/**
	 * Picks which switch branch of CreateInternalArray builds the rows. When it is null, no rows
	 * are added.
	 */
	private EContactActivities m_eActivityType = null;

	/**
	 * One row of the list: a plain holder whose public fields are filled in by CreateInternalArray
	 * and read by getView.
	 */
	public static class CItemActionDisplayInfo {

		public enum EActivityId {
			eID_START_CHAT,
			eID_VOICE_CALL,
			eID_VIDEO_CALL,
			eID_STREAM_LIVE_VIDEO,
			eID_IMG_USE_CAMERA,
			eID_IMG_SELECT,
			eID_FILE_SELECT,
			eID_INVITE_EMAIL_HOME,
			eID_INVITE_EMAIL_WORK,
			eID_INVITE_SMS
		};

		public EActivityId				m_eActivityId;
		public String					m_strItemName;
		public String					m_strItemSubDetails;
		public boolean					m_bActive;
		public String					m_strTarget; // used to perform an activities (eg; the dest phone number)
		/**
		 * Only the generic file row changes this, setting it from whether the file picker can be
		 * opened.
		 */
		public boolean					m_bEnabled = true;

		/**
		 * Maps the row's action to the activity type used to query CActivityList. The three invite
		 * ids have no case, so they get the eAT_CALL default: eID_INVITE_SMS, for example, returns
		 * eAT_CALL.
		 */
		EActivityType GetActivityType() {

			EActivityType eType = EActivityType.eAT_CALL;	// if eActivityType is not set, CALL will be used as the default activity
			switch (m_eActivityId) {
				case eID_START_CHAT:
					eType = EActivityType.eAT_CHAT;
					break;
				case eID_IMG_USE_CAMERA:
				case eID_IMG_SELECT:
				case eID_FILE_SELECT:
					eType = EActivityType.eAT_FILE_TRANSFER;
					break;
				case eID_VOICE_CALL:
					eType = EActivityType.eAT_CALL;
					break;
				case eID_VIDEO_CALL:
					eType = EActivityType.eAT_VIDEO_CALL;
					break;
				case eID_STREAM_LIVE_VIDEO:
					eType = EActivityType.eAT_LIVE_VIDEO_STREAM;
					break;
			}
			return eType;
		}
	};

	/**
	 * The list starts empty; the layout resource given here is also the one getView inflates.
	 */
	public CContactDetailsActionsAdapter(Context context) {
	    super(context, R.layout.cfragcontactdetails_actionitems);
	}

	/**
	 * Replaces the contact and activity kind, then rebuilds the rows from scratch.
	 */
	public void Refresh(CContactId contactId, EContactActivities eActivityType) {

		m_contactId = contactId;
		m_contact = CDatabaseContacts.GetContactFromId(m_contactId);
		m_eActivityType = eActivityType;
		// Clearing first keeps rows from the previous contact or activity out of the new list.
		clear();
		CreateInternalArray();
	}

	@Override
	public View getView(int nPosition, View convertView, ViewGroup parent){

		// Reuses a recycled row view and inflates the layout only when none is passed in.
		if (convertView == null) {
			convertView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.cfragcontactdetails_actionitems, null);
		}

		CItemActionDisplayInfo item = getItem(nPosition);

		TextView textView = (TextView) convertView.findViewById(R.id.txtName);
		TextView textViewSummary = (TextView) convertView.findViewById(R.id.txtValue);

		textView.setText(item.m_strItemName);

		// Default text color for the item
		int nColor =  R.color.CACTCONTACTSDETAILS_TEXT_INACTIVE;
		String strSubDetails = null;

		// Checks once whether the contact has any ongoing activity of this row's type; the color
		// is only looked at further when this is true.
		boolean bHasActivity = CActivityList.Instance().HasOngoingActivity(m_contact, item.GetActivityType());
		// An empty string counts the same as null, so the file-share rows, which set "", are drawn
		// as single lines.
		if ((item.m_strItemSubDetails != null) && (item.m_strItemSubDetails.length() > 0)) {
			strSubDetails = item.m_strItemSubDetails;
		}

		if (m_contact != null && bHasActivity == true) {
			// Change text color according to the activity that matches the item
			switch (item.GetActivityType()) {

				// A voice row turns active only if the ongoing call is to this row's own number.
				// With two numbers and a call on the second, only the second row is highlighted.
				case eAT_CALL: {
					if (strSubDetails != null) {
						if (CActivityList.Instance().HasOngoingVoiceCallForNumber(m_contact, strSubDetails)) {
							nColor = R.color.CACTCONTACTSDETAILS_TEXT_ACTIVE;
						}
					}
					break;
				}

				// File-transfer rows (camera, image, file) all turn active together whenever any
				// file transfer with the contact is ongoing.
				case eAT_FILE_TRANSFER: {
					nColor =  R.color.CACTCONTACTSDETAILS_TEXT_ACTIVE;
					break;
				}

				case eAT_VIDEO_CALL:
				case eAT_LIVE_VIDEO_STREAM:
				case eAT_CHAT:
				{
					nColor = R.color.CACTCONTACTSDETAILS_TEXT_ACTIVE;
					break;
				}
			}
		}

		textView.setTextColor(CAppSfone.Instance().getResources().getColor(nColor));

		// With sub-details, the second line is shown and the name gets no padding. Without them,
		// the second line is hidden and the name is padded by CPixelHelper.ConvertToDp(11) above
		// and below.
		if (strSubDetails != null) {
			textViewSummary.setText(item.m_strItemSubDetails);
			textViewSummary.setVisibility(View.VISIBLE);
			textView.setPadding(0, 0, 0, 0);
		}
		else {
			textViewSummary.setVisibility(View.GONE);
			int nPadding11dp = CPixelHelper.ConvertToDp(11);
			textView.setPadding(0, nPadding11dp, 0, nPadding11dp);
		}

		return convertView;
	}

	// Create the list of action items to display
	@SuppressLint("DefaultLocale")
	private void CreateInternalArray() {

		// With a null activity kind or contact id, nothing is added and the cleared list stays
		// empty.
		if (m_eActivityType == null || m_contactId == null)
			return;

		Resources resources = CSysMgr.Instance().GetAppContext().getResources();

		switch(m_eActivityType) {

			// Chat gets a single row with no target and no sub-details.
			case eACTIVITY_CHAT: {
				CItemActionDisplayInfo item = new CItemActionDisplayInfo();
				item.m_strItemName = resources.getString(R.string.SphereActionDetailsChatSession);
				item.m_eActivityId = CItemActionDisplayInfo.EActivityId.eID_START_CHAT;
				super.add(item);
				break;
			}

			// One voice row is added per phone number. The name comes from the number's type, and
			// both the target and the sub-details hold the number's display value.
			case eACTIVITY_VOICE_CALL:
				if (m_contact == null)
					break;		// we should never get here...

				CItemActionDisplayInfo item;
				item = new CItemActionDisplayInfo();

				ArrayList<IContact.CAttribute> phoneNumbers = m_contact.GetPhoneNumbers();
				if (phoneNumbers != null) {

					for (IContact.CAttribute phoneNumber: phoneNumbers) {

						item = new CItemActionDisplayInfo();

						item.m_strItemName = String.format(resources.getString(CPhoneNumber.GetPhoneTypeStringRef(phoneNumber.m_eType)));
						item.m_strTarget = phoneNumber.m_strDisplayValue;
						item.m_strItemSubDetails = phoneNumber.m_strDisplayValue;
						item.m_eActivityId = CItemActionDisplayInfo.EActivityId.eID_VOICE_CALL;

						super.add(item);
					}
				}
				break;

			// When presence or the master switch is on, the rows are for the contact as a whole
			// and carry no target. Otherwise, rows are built per phone number.
			case eACTIVITY_VIDEO_CALL: {

				CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
				CSFoneAccountSettings accountSettings = settings.GetActiveAccount();

				if (CRcsPresenceManager.IsPresenceEnabled() || settings.GetJoynMasterSwitch()) {

					// The live-stream row is only offered when the account supports video sharing
					// and the contact can share video. It is added before the video call row.
					if (accountSettings.IsGSMAVideoSharingSupported()) {
						if (m_contact.CanShareVideo()) {
							CItemActionDisplayInfo itemP = new CItemActionDisplayInfo();
							itemP.m_strItemName = resources.getString(R.string.SphereActionDetailsStreamLiveVideo);
							itemP.m_eActivityId = CItemActionDisplayInfo.EActivityId.eID_STREAM_LIVE_VIDEO;
							super.add(itemP);
						}
					}

					CItemActionDisplayInfo itemV = new CItemActionDisplayInfo();
					itemV.m_strItemName = resources.getString(R.string.SphereActionDetailsVideoCall);
					itemV.m_eActivityId = CItemActionDisplayInfo.EActivityId.eID_VIDEO_CALL;
					super.add(itemV);
				}
				else {
					if (m_contact == null) {
						break;		// we should never get here...
					}

					// A null phone list ends the branch with no video rows added.
					ArrayList<IContact.CAttribute> lst = m_contact.GetPhoneNumbers();
					if (lst == null) {
						break;
					}

					// Video Sharing
					if (accountSettings.IsGSMAVideoSharingSupported()) {
						// All stream rows come before all call rows. With numbers A and B and
						// video sharing supported, the order is stream A, stream B, call A, call
						// B. The target holds the raw value; the sub-details hold the display
						// value.
						for (IContact.CAttribute attr: lst) {
							CItemActionDisplayInfo itemP = new CItemActionDisplayInfo();
							itemP.m_strItemName = resources.getString(R.string.SphereActionDetailsStreamLiveVideo) + ' '
									+ resources.getString(CPhoneNumber.GetPhoneTypeStringRef(attr.m_eType));

							itemP.m_strTarget = attr.m_strValue;
							itemP.m_strItemSubDetails = attr.m_strDisplayValue;
							itemP.m_eActivityId = CItemActionDisplayInfo.EActivityId.eID_STREAM_LIVE_VIDEO;
							super.add(itemP);
						}
					}

					// Video Call
					for (IContact.CAttribute attr: lst) {
						CItemActionDisplayInfo itemV = new CItemActionDisplayInfo();
						itemV.m_strItemName = resources.getString(R.string.SphereActionDetailsVideoCall) + ' '
								+ resources.getString(CPhoneNumber.GetPhoneTypeStringRef(attr.m_eType));

						itemV.m_strTarget = attr.m_strValue;
						itemV.m_strItemSubDetails = attr.m_strDisplayValue;
						itemV.m_eActivityId = CItemActionDisplayInfo.EActivityId.eID_VIDEO_CALL;
						super.add(itemV);
					}
				}
				break;
			}

			// Three file-share rows are added: camera, image picker and generic file. Their ""
			// sub-details make getView show each as a single line.
			case eACTIVITY_FILE_SHARE: {
				CItemActionDisplayInfo itemPhoto = new CItemActionDisplayInfo();
				itemPhoto.m_strItemName = resources.getString(R.string.SphereActionDetailsUseCamera);
				itemPhoto.m_strItemSubDetails = "";
				itemPhoto.m_eActivityId = CItemActionDisplayInfo.EActivityId.eID_IMG_USE_CAMERA;
				super.add(itemPhoto);

				itemPhoto = new CItemActionDisplayInfo();
				itemPhoto.m_strItemName = resources.getString(R.string.SphereActionDetailsSelectImage);
				itemPhoto.m_eActivityId = CItemActionDisplayInfo.EActivityId.eID_IMG_SELECT;
				itemPhoto.m_strItemSubDetails = "";
				super.add(itemPhoto);

				CItemActionDisplayInfo itemGenericFile = new CItemActionDisplayInfo();
				itemGenericFile.m_strItemName = resources.getString(R.string.SphereActionDetailsSelectFile);
				itemGenericFile.m_eActivityId = CItemActionDisplayInfo.EActivityId.eID_FILE_SELECT;
				itemGenericFile.m_strItemSubDetails = "";
				itemGenericFile.m_bEnabled = CFilePicker.CanFilePickerBeOpen();
				super.add(itemGenericFile);
				break;
			}

			// Both kinds share one body. They differ only in which permission checks they call:
			// CanInviteByEmail or CanInviteOnlineByEmail, and CanInviteBySMS or
			// CanInviteOnlineBySMS.
			case eACTIVITY_COME_ONLINE:
			case eACTIVITY_INVITE: {

				String strEmail = null;
				if (m_eActivityType == EContactActivities.eACTIVITY_INVITE) {
					if (m_contact.CanInviteByEmail()) {

						strEmail = m_contact.GetAttribute(IContact.EAttributeType.eURI_EMAIL_HOME);
						// Each email row is added only for a non-empty address, so a contact with
						// only a work email gets just the work row.
						if ((strEmail != null) && (strEmail.length() > 0)) {
							CItemActionDisplayInfo itemP = new CItemActionDisplayInfo();
							itemP.m_strItemName = resources.getString(R.string.SphereActionInviteViaEmailHome);
							itemP.m_strItemSubDetails = m_contact.GetAttribute(IContact.EAttributeType.eURI_EMAIL_HOME);
							itemP.m_eActivityId = CItemActionDisplayInfo.EActivityId.eID_INVITE_EMAIL_HOME;
							super.add(itemP);
						}

						strEmail = m_contact.GetAttribute(IContact.EAttributeType.eURI_EMAIL_WORK);
						if ((strEmail != null) && (strEmail.length() > 0)) {
							CItemActionDisplayInfo itemP = new CItemActionDisplayInfo();
							itemP.m_strItemName = resources.getString(R.string.SphereActionInviteViaEmailWork);
							itemP.m_strItemSubDetails = strEmail;
							itemP.m_eActivityId = CItemActionDisplayInfo.EActivityId.eID_INVITE_EMAIL_WORK;
							super.add(itemP);
						}
					}
				}
				else {	// m_eActivityType == EContactActivities.eACTIVITY_COME_ONLINE
					if (m_contact.CanInviteOnlineByEmail()) {

						strEmail = m_contact.GetAttribute(IContact.EAttributeType.eURI_EMAIL_HOME);
						if ((strEmail != null) && (strEmail.length() > 0)) {
							CItemActionDisplayInfo itemP = new CItemActionDisplayInfo();
							itemP.m_strItemName = resources.getString(R.string.SphereActionInviteViaEmailHome);
							itemP.m_strItemSubDetails = m_contact.GetAttribute(IContact.EAttributeType.eURI_EMAIL_HOME);
							itemP.m_eActivityId = CItemActionDisplayInfo.EActivityId.eID_INVITE_EMAIL_HOME;
							super.add(itemP);
						}

						strEmail = m_contact.GetAttribute(IContact.EAttributeType.eURI_EMAIL_WORK);
						if ((strEmail != null) && (strEmail.length() > 0)) {
							CItemActionDisplayInfo itemP = new CItemActionDisplayInfo();
							itemP.m_strItemName = resources.getString(R.string.SphereActionInviteViaEmailWork);
							itemP.m_strItemSubDetails = strEmail;
							itemP.m_eActivityId = CItemActionDisplayInfo.EActivityId.eID_INVITE_EMAIL_WORK;
							super.add(itemP);
						}
					}
				}

				boolean bCanInviteBySMS = false;
				if (m_eActivityType == EContactActivities.eACTIVITY_COME_ONLINE)
				{
					bCanInviteBySMS = m_contact.CanInviteOnlineBySMS();
				}
				else
				{
					bCanInviteBySMS = m_contact.CanInviteBySMS();
				}

				if (bCanInviteBySMS) {
					CItemActionDisplayInfo itemP = new CItemActionDisplayInfo();
					itemP.m_strItemName = resources.getString(R.string.SphereActionInviteViaSMS);
					itemP.m_eActivityId = CItemActionDisplayInfo.EActivityId.eID_INVITE_SMS;
					// The SMS row shows the mobile number as its second line. If that attribute is
					// null or empty, the row is drawn as a single line.
					itemP.m_strItemSubDetails = m_contact.GetAttribute(IContact.EAttributeType.ePHONE_MOBILE);
					super.add(itemP);
				}
				break;
			}
		}
	}
}
