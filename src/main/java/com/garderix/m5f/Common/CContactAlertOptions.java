/*
 * Builds and handles a list dialog of actions for one activity-log item, such as a call or a chat.
 * The constructor derives the title string from the log item. ShowAlert reads the local block list
 * and chooses items from the mode, the event type, whether the item is a group, and whether a
 * stored contact exists; each item is tagged with an EOptions ordinal. OnClick turns that tag back
 * into an EOptions value and starts a dial, SMS, contact or block flow. GetMode, IsSmsEnabled and
 * GetBlockedActivitiesBitmask are protected hooks, so a subclass can change which items appear and
 * what blocking covers.
 */
package com.garderix.m5f.Common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.garderix.m5f.Common.Contacts.CContactHelper;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Contacts.CRcsPresenceManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.CVectorCString;
import com.garderix.m5f.Common.Library.Swig.ECallActivityType;
import com.garderix.m5f.Common.Library.Swig.ISFoneLocalBlackList;
import com.garderix.m5f.Common.Library.Swig.SActivityLogEvent;
import com.garderix.m5f.Common.Library.Swig.SFoneEngine;
import com.garderix.m5f.Common.Utils.CAlertDialogListBuilder;

public class CContactAlertOptions implements CAlertDialogListBuilder.IAlertDialogListBuilderListener
{
	/**
	 * Item tags are written with ordinal() in ShowAlert and decoded with values()[nTag] in
	 * OnClick, so a tag must come from this enum; any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public enum EOptions
	{
		eSHOW_ACTIVITY,
		eCALL_PHONE_NUMBER,
		eSMS_PHONE_NUMBER,
		eSHOW_CONTACT,
		eEDIT_CONTACT,
		eBLOCK,
		eADD_NETWORK_CONTACT,
		eADD_NATIVE_CONTACT,
		eADD_TO_EXISTING
	}

	/**
	 * Returned by GetMode to choose between the two item sets in ShowAlert.
	 */
	protected enum EMode
	{
		eBASIC,
		eRCS
	}

	private final Activity m_activity;
	private final CDatabaseContacts.CEntry m_entry;
	private final SActivityLogEvent m_logItem;
	/**
	 * Set once in the constructor and used as the dialog title, in item labels, for the block-list
	 * match, and as the number to block or add as a contact; for a group chat it holds a display
	 * label rather than a number.
	 */
	private final String m_strContactPhoneNumber;

	public CContactAlertOptions(final Activity activity, final CDatabaseContacts.CEntry entry, final SActivityLogEvent logItem)
	{
		m_activity = activity;
		m_entry = entry;
		m_logItem = logItem;
		
		// For group chat, use the free text or a generic group label as title
		if(logItem.IsEventType(SFoneEngine.getUCHAT_ACTIVITY_LOG()) && !logItem.getExtra().IsEmpty())
		{
			if(!logItem.getFreeText().IsEmpty())
				m_strContactPhoneNumber = logItem.getFreeText().CStr();
			else
				m_strContactPhoneNumber = activity.getString(R.string.GroupChatContact);
		}
		else
			m_strContactPhoneNumber = CSFoneUiHelper.GetCleanPhoneNumber(CEventLogManager.GetDestination(m_logItem),false,false).CStr();
	}
	
	public Activity getCurrentActivity() { return(m_activity); }
	public CDatabaseContacts.CEntry getEntry() { return(m_entry); }
	public SActivityLogEvent getLogItem() { return(m_logItem); }
	
	public void ShowAlert()
	{
		// The blocked numbers are fetched before the dialog is built; they are compared further
		// down by exact string equality with m_strContactPhoneNumber.
		final ISFoneLocalBlackList localBlackList = CSFoneClientManager.Instance().GetLocalBlackList();
		CVectorCString vecPhoneNumbers = new CVectorCString();
		localBlackList.GetNumbers(vecPhoneNumbers);
		long nSize = vecPhoneNumbers.GetSize();	
		CAlertDialogListBuilder builder = new CAlertDialogListBuilder(m_activity);
		builder.setTitle(m_strContactPhoneNumber);
		// In basic mode the call items are tagged eCALL_PHONE_NUMBER so a tap redials directly; in
		// RCS mode the same labels are tagged eSHOW_ACTIVITY.
		if(this.GetMode() == EMode.eBASIC)
		{
			if(m_logItem.IsEventType(SFoneEngine.getUVOICE_CALL_ACTIVITY_LOG()))
			{
				builder.AddItems(String.format(m_activity.getResources().getString(R.string.CallTitle), m_strContactPhoneNumber), EOptions.eCALL_PHONE_NUMBER.ordinal());
			}
			else
			if(m_logItem.IsEventType(SFoneEngine.getUVIDEO_CALL_ACTIVITY_LOG()))
			{
				builder.AddItems(String.format(m_activity.getResources().getString(R.string.VideoCallTitle), m_strContactPhoneNumber), EOptions.eCALL_PHONE_NUMBER.ordinal());
			}
			// SMS is offered only when the active account supports SIP page IM and the title
			// string parses as a phone number.
			if (IsSmsEnabled() && CSFoneUiHelper.IsPhoneNumber(new CString(m_strContactPhoneNumber)))
			{
				builder.AddItems(String.format(m_activity.getResources().getString(R.string.SendSmsTitle), m_strContactPhoneNumber), EOptions.eSMS_PHONE_NUMBER.ordinal());
			}
		}
		else // EMode.eRCS
		{
			if(m_logItem.IsEventType(SFoneEngine.getUVOICE_CALL_ACTIVITY_LOG()))
			{
				builder.AddItems(String.format(m_activity.getResources().getString(R.string.CallTitle), m_strContactPhoneNumber), EOptions.eSHOW_ACTIVITY.ordinal());
			}
			else
			if(m_logItem.IsEventType(SFoneEngine.getUVIDEO_CALL_ACTIVITY_LOG()))
			{
				builder.AddItems(String.format(m_activity.getResources().getString(R.string.VideoCallTitle), m_strContactPhoneNumber), EOptions.eSHOW_ACTIVITY.ordinal());
			}
			else
			if(m_logItem.IsEventType(SFoneEngine.getULIVE_VIDEO_ACTIVITY_LOG()) && m_logItem.IsEventType(SFoneEngine.getUOUTBOUND_ACTIVITY_LOG()))
			{
				builder.AddItems(String.format(m_activity.getResources().getString(R.string.LiveVideoCallTitle), m_strContactPhoneNumber), EOptions.eSHOW_ACTIVITY.ordinal());
			}
			else
			if(m_logItem.IsEventType(SFoneEngine.getUCHAT_ACTIVITY_LOG()))
			{
				builder.AddItems(R.string.ShowChatTitle, EOptions.eSHOW_ACTIVITY.ordinal());
			}
		}
		// Uses the same group-chat test as the constructor (chat event with non-empty extra), or
		// the item's own group flag; groups get no contact or block items.
		final boolean bIsGroup = ((m_logItem.IsEventType(SFoneEngine.getUCHAT_ACTIVITY_LOG()) && !m_logItem.getExtra().IsEmpty()) || m_logItem.getIsGroup());
		if(bIsGroup == false)
		{
			boolean bShowItem = true;
			// Linear scan that stops at the first match; for example, if the block list already
			// holds the title number, bShowItem becomes false and the Block item is left out.
			for(long nIndex = 0; nIndex < nSize; nIndex++)
			{
				String strNumber = vecPhoneNumbers.GetAt(nIndex).CStr();
				if(strNumber.equals(m_strContactPhoneNumber))
				{
					bShowItem = false;
					break;
				}
			}
			// A null entry, a null contact id or a volatile id counts as having no stored contact,
			// so add options are offered instead of show and edit.
			if(m_entry == null || m_entry.GetContactId() == null || m_entry.GetContactId().GetType() == CContactId.EContactType.eVOLATILE)
			{
				if(GetMode() == EMode.eBASIC)
				{
					builder.AddItems(R.string.ContactsCreateNew, EOptions.eADD_NATIVE_CONTACT.ordinal());
					builder.AddItems(R.string.ContactsAddToExisting, EOptions.eADD_TO_EXISTING.ordinal());
				}
				else // EMode.eRCS
				{	
					// In RCS mode with presence disabled and static PCC enabled, no add option
					// appears at all.
					if(CRcsPresenceManager.IsPresenceEnabled())
						builder.AddItems(R.string.SphereAddNetworkContactTitle, EOptions.eADD_NETWORK_CONTACT.ordinal());
					
					// Native contact options are only offered when static PCC is disabled
					if(!CRcsPresenceManager.IsStaticPccEnabled())
					{
						builder.AddItems(R.string.SphereAddNativeContactTitle, EOptions.eADD_NATIVE_CONTACT.ordinal());
						builder.AddItems(R.string.SphereAddToExistingNativeContactTitle, EOptions.eADD_TO_EXISTING.ordinal());
					}
				}
			}				
			else
			{
				// Show is offered in both modes; edit is offered only in basic mode.
				builder.AddItems(R.string.ShowContactDetails, EOptions.eSHOW_CONTACT.ordinal());
				if(this.GetMode() == EMode.eBASIC)
					builder.AddItems(R.string.ContactsEditContact, EOptions.eEDIT_CONTACT.ordinal());
			}
			
			// Hide block feature if set so or if already blocked
			if(bShowItem && !CDefinesList.Instance().HideConfusingUserSettings())
			{
				builder.AddItems(String.format(m_activity.getResources().getString(R.string.BlockTitle), m_strContactPhoneNumber), EOptions.eBLOCK.ordinal());
			}
		}
		builder.SetListener(this);
		AlertDialog razDialog = builder.create();
		razDialog.show();
	}

	protected EMode GetMode()
	{
		// Always eBASIC here; a subclass returns eRCS to switch to the RCS item set.
		return(EMode.eBASIC);
	}

	protected boolean IsNetworkGroupEnabled()
	{
		// Returns false when there is no active account.
		CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		return((account != null) ? account.IsNetworkGroupEnabled() : false);
	}

	protected boolean IsSmsEnabled()
	{
		// SMS availability follows the active account's SIP page IM support, and is false when
		// there is no account.
		CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		return((account != null) ? account.IsSipPageIMSupported() : false);
	}

	protected long GetBlockedActivitiesBitmask()
	{
		// The three flags are ORed into one mask, so a block added through AddNumber covers calls,
		// chats and file transfers together.
		return(ISFoneLocalBlackList.EActivityBitmask.eAB_CALL.swigValue()
			| ISFoneLocalBlackList.EActivityBitmask.eAB_CHAT.swigValue()
			| ISFoneLocalBlackList.EActivityBitmask.eAB_FILE_TRANSFER.swigValue());
	}

	@Override
	public void OnClick(final DialogInterface dialog, final int nTag)
	{
		// nTag is the tag given to the item in AddItems.
		switch(EOptions.values()[nTag])
		{
			case eCALL_PHONE_NUMBER:
			{
				if (!m_logItem.getIsGroup())
				{
					// Dialing uses the log item's peer and free text rather than the title string;
					// the call type repeats the voice or video type of the logged event.
					boolean bVoiceCall = m_logItem.IsEventType(SFoneEngine.getUVOICE_CALL_ACTIVITY_LOG()) == true;
					CDialerManager.Instance().Dial(
						m_activity,
						m_logItem.getPeer().CStr(),
						null,
						m_logItem.getFreeText().CStr(),
						false,
						bVoiceCall ? ECallActivityType.eCAT_VOICE_CALL : ECallActivityType.eCAT_VIDEO_CALL
					);
				}
				break;
			}
			case eSMS_PHONE_NUMBER:
			{
				if (!m_logItem.getIsGroup())
				{
					// Also skipped for group items, and uses the peer rather than the title
					// string.
					CDialerManager.Instance().DialSms(
						m_activity,
						m_logItem.getPeer().CStr(),
						null,
						m_logItem.getFreeText().CStr()
					);
				}
				break;
			}
			case eSHOW_CONTACT:
			{
				// Needs a non-null entry and contact id; ShowAlert only offers this item when both
				// exist.
				CSysMgr.Instance().StartActivity(CDefinesList.Instance().GetIntentContactDetails(this.getEntry().GetContactId()));
				break;
			}
			case eEDIT_CONTACT:
			{
				// The contact id is passed as a Long; it is reached under the same condition as
				// eSHOW_CONTACT.
				CContactHelper.EditContact(m_activity, Long.valueOf(m_entry.GetContactId().GetId()));
				break;
			}
			case eBLOCK:
			{
				// Blocking asks for confirmation in a second dialog, and the number is added only
				// on Yes.
				AlertDialog.Builder alertBuild = new AlertDialog.Builder(m_activity);
				String strInfo = m_activity.getResources().getString(R.string.LogBlockNumberConfirmationTitle);
				alertBuild.setTitle(strInfo);
        alertBuild.setMessage(m_activity.getResources().getString(R.string.LogBlockNumberConfirmationMessage));
        alertBuild.setPositiveButton(
        	R.string.GeneralYes, new DialogInterface.OnClickListener()
        	{
        		@Override
        		public void onClick(final DialogInterface dialog, final int nWhich)
        		{
        			// Blocks the title string, which is the cleaned destination, with the mask
        			// from GetBlockedActivitiesBitmask.
        			CSFoneClientManager.Instance().GetLocalBlackList().AddNumber(new CString(m_strContactPhoneNumber),GetBlockedActivitiesBitmask());
        		}
        	}
        );
				// No stays a no-op and only closes the confirmation dialog.
				alertBuild.setNegativeButton(R.string.GeneralNo, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(final DialogInterface dialog, final int which) {}
				});
				alertBuild.show();
				break;
			}
			case eADD_NETWORK_CONTACT:
			{
				//If static PCC is enabled, add the contact through CActAddContact
				if(CRcsPresenceManager.IsStaticPccEnabled())
				{
					final Intent intent = new Intent(m_activity, CActAddContact.class);
					// CActAddContact reads the number and a flag saying it is not yet a contact;
					// request code 1 identifies this result.
					intent.putExtra("number", m_strContactPhoneNumber);
					intent.putExtra("isContact", false);
		    		// The result is delivered to the activity's onActivityResult
					m_activity.startActivityForResult(intent, 1);
				}
				else
				{
					// Without static PCC the network contact is added through a prompt instead of
					// a separate activity.
					CAddNetworkContact.Prompt(m_activity,m_strContactPhoneNumber);
				}
				break;
			}
			case eADD_NATIVE_CONTACT:
			{
				// Creates a new native contact prefilled with the title string.
				CContactHelper.AddContact(m_activity, m_strContactPhoneNumber);
				break;
			}
			case eADD_TO_EXISTING:
			{
				// Passes 0 to PickContact and does not pass the title number.
				CContactHelper.PickContact(m_activity, 0);
				break;
			}
			default:
				break;
		}
	}
}
