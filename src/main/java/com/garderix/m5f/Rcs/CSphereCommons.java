/*
 * Builds Intents that lead to the main activity, taken from CDefinesList, and names the
 * destination with extras. The chain runs as follows: GetIntentGotoSpecifiedPanel sets the panel,
 * GetIntentGotoActiveTab adds the active-sphere fragment, and each tab method adds its own id or
 * file extras on top. The receiver reads the extras under these key strings, so the keys must stay
 * in step with it. Panels are stored by enum name, but fragments and contact activity types are
 * stored by ordinal, so reordering those enum constants changes what a stored value means.
 */
package com.garderix.m5f.Rcs;

import android.content.Intent;
import android.net.Uri;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CGroupActivityContactPicker;
import com.garderix.m5f.Common.Contacts.EContactActivities;
import com.garderix.m5f.Common.EPanel;

import java.util.ArrayList;

public class CSphereCommons {
	/**
	 * Key strings for the extras; they are protected so that code in the same package and
	 * subclasses can read the extras back.
	 */
	protected static final String ms_strINTENT_EXTRA_TAGNAME_DIALNUMBER = "DialNumber";
	protected static final String ms_strINTENT_EXTRA_TAGNAME_PANEL = "PanelToOpen";
	protected static final String ms_strINTENT_EXTRA_ACTIVE_FRAGMENT = "ActiveFragment";
	protected static final String ms_strINTENT_EXTRA_ACTIVE_CALL_ACTIVITY_ID = "ActiveCallActivityId"; 
	protected static final String ms_strINTENT_EXTRA_ACTIVE_CHAT_ACTIVITY_ID = "ActiveChatActivityId";
	protected static final String ms_strINTENT_EXTRA_ACTIVE_FILE_TRANSFER_ACTIVITY_ID = "ActiveFileTransferActivityId";
	protected static final String ms_strINTENT_EXTRA_ACTIVE_FILE_TRANSFER_INIT_CONTACTID = "ActiveFileTransferInitContactId";
	protected static final String ms_strINTENT_EXTRA_ACTIVE_FILE_TRANSFER_INIT_FILE_URI = "ActiveFileTransferInitFileUri";
	protected static final String ms_strINTENT_EXTRA_ACTIVE_FILE_TRANSFER_INIT_FROMCAMERA = "ActiveFileTransferInitFromCamera";
	protected static final String ms_strINTENT_EXTRA_ACTIVE_FILE_TRANSFER_INIT_FILE_URIS = "ActiveFileTransferInitFileUris";
	protected static final String ms_strINTENT_EXTRA_CONTACTS_CONTACTID = "ContactsContactId";
	protected static final String ms_strINTENT_EXTRA_CONTACTS_ACTIVITY_TYPE = "ContactsActivitytype";
	protected static final String ms_strINTENT_EXTRA_RECREATE_GROUP_CHAT = "ReCreateGroupChat";
	
	/**
	 * setFlags replaces every flag already on the main Intent with SINGLE_TOP alone; callers add
	 * NEW_TASK afterwards where they need it.
	 */
	public static Intent GetIntentGotoSpecifiedPanel(EPanel ePanel)
	{
		Intent i = CDefinesList.Instance().GetIntentMain();
 		// Stored by name(), so renaming an EPanel constant breaks the match with the receiver.
 		i.putExtra(ms_strINTENT_EXTRA_TAGNAME_PANEL, ePanel.name());
 		i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		return i;
	}

	public static Intent GetIntentGotoActiveFileTransferInitTab(CContactId contactId, Uri uriFilePath, boolean bFromCamera)
	{
 		// The single-file form writes its URI under the singular key, while the list form writes
 		// under the plural key; the receiver tells them apart by which key is present.
 		Intent i = GetIntentGotoActiveTab(CActMainSphereBase.EActiveFragment.eFILE_TRANSFER_INIT);

		// GetIntentGotoActiveTab has already set NEW_TASK, and flags are combined with OR, so
		// adding it again changes nothing.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

 		i.putExtra(ms_strINTENT_EXTRA_ACTIVE_FILE_TRANSFER_INIT_FILE_URI, uriFilePath);
		// CSysMgrSphere passes null here for files shared into the app.
		i.putExtra(ms_strINTENT_EXTRA_ACTIVE_FILE_TRANSFER_INIT_CONTACTID, contactId);
		i.putExtra(ms_strINTENT_EXTRA_ACTIVE_FILE_TRANSFER_INIT_FROMCAMERA, bFromCamera);
		
 		return i;
	}

	public static Intent GetIntentGotoActiveFileTransferInitTab(CContactId contactId, ArrayList<Uri> lUriFilePaths, boolean bFromCamera)
	{
 		Intent i = GetIntentGotoActiveTab(CActMainSphereBase.EActiveFragment.eFILE_TRANSFER_INIT);

		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

 		i.putExtra(ms_strINTENT_EXTRA_ACTIVE_FILE_TRANSFER_INIT_FILE_URIS, lUriFilePaths);
		i.putExtra(ms_strINTENT_EXTRA_ACTIVE_FILE_TRANSFER_INIT_CONTACTID, contactId);
		i.putExtra(ms_strINTENT_EXTRA_ACTIVE_FILE_TRANSFER_INIT_FROMCAMERA, bFromCamera);
		
 		return i;
	}

	public static Intent GetIntentGotoActiveFileTransferTab(int nShareActivityId)
	{
		Intent i = GetIntentGotoActiveTab(CActMainSphereBase.EActiveFragment.eFILE_TRANSFER);
  		i.putExtra(ms_strINTENT_EXTRA_ACTIVE_FILE_TRANSFER_ACTIVITY_ID, nShareActivityId);
		return i;
	}
	
	public static Intent GetIntentGotoActiveChatTab(int nChatActivityId)
	{
		Intent i = GetIntentGotoActiveTab(CActMainSphereBase.EActiveFragment.eCHAT);
 		i.putExtra(ms_strINTENT_EXTRA_ACTIVE_CHAT_ACTIVITY_ID, nChatActivityId);
		return i;
	}
	
	public static Intent GetIntentGotoActiveCallTab(int nCallActivityId)
	{
		Intent i = GetIntentGotoActiveTab(CActMainSphereBase.EActiveFragment.eINCALL);
 		i.putExtra(ms_strINTENT_EXTRA_ACTIVE_CALL_ACTIVITY_ID, nCallActivityId);
		return i;
	}
	
	public static Intent GetIntentGotoActiveTab(CActMainSphereBase.EActiveFragment eFragment)
	{
		Intent i = GetIntentGotoSpecifiedPanel(EPanel.eSPHERE_ACTIVE); 
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// Stored by ordinal(), so reordering the EActiveFragment constants changes which fragment
		// opens.
		i.putExtra(ms_strINTENT_EXTRA_ACTIVE_FRAGMENT , eFragment.ordinal());
		return i;
	}
	
	public static Intent GetIntentGotoContactsTab(CContactId contactId, EContactActivities eType)
	{
		Intent i = GetIntentGotoSpecifiedPanel(EPanel.eCOMMON_CONTACTS);
		
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// Also stored by ordinal, with the same constraint on EContactActivities.
		i.putExtra(ms_strINTENT_EXTRA_CONTACTS_ACTIVITY_TYPE, eType.ordinal());
		i.putExtra(ms_strINTENT_EXTRA_CONTACTS_CONTACTID, contactId);
		return i;
	}
	
	/**
	 * Starts from the main Intent directly, with no panel extra, and ends with SINGLE_TOP as its
	 * only flag, so NEW_TASK is not set.
	 */
	public static Intent GetIntentReCreateGroupChat(String strSubject, ArrayList<CContactId> lstParticipants) {
		
		Intent i = CDefinesList.Instance().GetIntentMain();
		i.putExtra(ms_strINTENT_EXTRA_RECREATE_GROUP_CHAT, true);
		
		// Store the group infos
		i.putExtra("CGroupActivityContactPicker.subject", strSubject);
		i.putExtra("CGroupActivityContactPicker.list", lstParticipants);
		i.putExtra("CGroupActivityContactPicker.titleRes", R.string.ContactsGroupChatTitle);
		i.putExtra("CGroupActivityContactPicker.type", CGroupActivityContactPicker.EGroupActivityType.eGAT_CHAT);
		
		i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		return i;
	}
}
