/*
 * Lists the actions available for one contact and activity type in a popup and carries out the
 * tapped one: starting chats and calls, picking images or files, taking a camera picture, or
 * sending invitations by e-mail or SMS. SetInfo supplies the contact and type; the adapter is
 * created on attach and refilled by SetActivityType and onResume, so values set before attach take
 * effect on resume. SetPopupManager must be called before the fragment resumes, because onResume
 * asks that manager to show the popup.
 */
package com.garderix.m5f.Rcs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.garderix.m5f.Common.CContactDetailsActionsAdapter;
import com.garderix.m5f.Common.Contacts.CActivityContact;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Contacts.EContactActivities;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.Library.Swig.ECallActivityType;
import com.garderix.m5f.Common.Utils.CFilePicker;
import com.garderix.m5f.Common.Utils.CImagePicker;

public class CFragCallActions extends ListFragment implements IPopup
{
	/**
	 * Null until SetInfo and again after onDestroy; while null, SetActivityType skips the refresh.
	 */
	private CContactId m_contactId = null;

	private EContactActivities m_eActivityType;

	private CContactDetailsActionsAdapter m_actionsAdapter;

	private View m_anchor;

	private CPopupManager m_popupManager;

	public void SetInfo(CContactId contactId, EContactActivities eActivityType)
	{
		m_contactId = contactId;

		SetActivityType(eActivityType);
	}

	/**
	 * Refreshes only when a contact is set; RefreshAdapters also skips it while no adapter exists.
	 */
	public void SetActivityType(EContactActivities eActivityType)
	{
		m_eActivityType = eActivityType;

		if (m_contactId != null)
		{
			RefreshAdapters();
		}
	}

	@Override
	public void onAttach(Activity activ)
	{
		super.onAttach(activ);

		// Created on attach, so SetInfo calls made earlier are applied only by the refresh in
		// onResume.
		m_actionsAdapter = new CContactDetailsActionsAdapter(getActivity());
		setListAdapter(m_actionsAdapter);
	}

	@Override
	public void onDetach()
	{
		m_actionsAdapter = null;

		super.onDetach();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Adjust items.
		RefreshAdapters();

		// Requires SetPopupManager to have been called before resume.
		m_popupManager.ShowPopup();
	}

	public void SetAnchor(View anchor)
	{
		m_anchor = anchor;
	}

	public View GetAnchor()
	{
		return m_anchor;
	}

	public void SetPopupManager(CPopupManager theManager)
	{
		m_popupManager = theManager;
	}

	public Fragment GetFragment()
	{
		return this;
	}

	public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState)
	{
		return pInflater.inflate(R.layout.cfragcallactions, pContainer, false);
	}

	@Override
	public void onDestroy()
	{
		m_contactId = null;

		super.onDestroy();
	}

	@Override
	public void onListItemClick(ListView l, View v, int nPosition, long id)
	{
		// Only rows of type CItemActionDisplayInfo are acted on; other items are ignored.
		Object pItem = m_actionsAdapter.getItem(nPosition);

		if (pItem instanceof CContactDetailsActionsAdapter.CItemActionDisplayInfo)
		{
			CContactDetailsActionsAdapter.CItemActionDisplayInfo pActionItem = (CContactDetailsActionsAdapter.CItemActionDisplayInfo) pItem;
			ActionItemClicked(pActionItem);
		}
	}

	private void RefreshAdapters()
	{
		if (m_actionsAdapter != null)
		{
			m_actionsAdapter.Refresh(m_contactId, m_eActivityType);
		}
	}

	private void ActionItemClicked(CContactDetailsActionsAdapter.CItemActionDisplayInfo pItem)
	{
		if (pItem != null && pItem.m_eActivityId != null)
		{
			switch (pItem.m_eActivityId)
			{
				case eID_START_CHAT:
					if (m_contactId != null)
					{
						// A chat is started only when a contact is set.
						CActivityContact pContact = new CActivityContact(null, m_contactId, null); 
						CSessionManagerSphere.Instance().StartChatSession(pContact);
					}
					break;

				case eID_VOICE_CALL:
					// Voice calls pass the row's target; the video and stream branch below passes
					// null.
					CSessionManagerSphere.Instance().StartCall(m_contactId, this.getActivity(), pItem.m_strTarget, ECallActivityType.eCAT_VOICE_CALL);
					break;
				case eID_VIDEO_CALL:
				case eID_STREAM_LIVE_VIDEO:
					// One branch serves both ids: eID_VIDEO_CALL maps to eCAT_VIDEO_CALL and
					// eID_STREAM_LIVE_VIDEO to eCAT_LIVE_VIDEO_STREAM.
					CSessionManagerSphere.Instance().StartCall(m_contactId, this.getActivity(), null,
								pItem.m_eActivityId == CContactDetailsActionsAdapter.CItemActionDisplayInfo.EActivityId.eID_VIDEO_CALL ? ECallActivityType.eCAT_VIDEO_CALL : ECallActivityType.eCAT_LIVE_VIDEO_STREAM);
							
				break;

				case eID_IMG_SELECT:
					CImagePicker.PickImageFromDefaultProgram(this.getActivity());
					break;

				case eID_FILE_SELECT:

					// If no app can pick a file, a long toast says so instead.
					if (CFilePicker.CanFilePickerBeOpen())
					{
						CFilePicker.PickFileFromDefaultProgram(this.getActivity());
					}
					else
					{
						Toast.makeText(getActivity(), R.string.SphereActionDetailsNoSupportedInstalledApplicationForFile, Toast.LENGTH_LONG).show();
					}

					break;

				case eID_IMG_USE_CAMERA:
					// The host must be a CActMainSphereTablet; the camera picture Uri is stored on
					// it for later use.
					CActMainSphereTablet mainActivity = (CActMainSphereTablet) this.getActivity();
					Uri uriCameraPictureLocation = CImagePicker.PickImageUsingCamera(mainActivity);
					mainActivity.SetCameraPictureLocation(uriCameraPictureLocation);
					break;

				case eID_INVITE_EMAIL_WORK:
				case eID_INVITE_EMAIL_HOME:
				{
					// The default invite fills the app name and URL into the template; network
					// contacts get the come-online text and subject instead.
					String strText = String.format(getString(R.string.ActionBarInviteByEmailText), getString(R.string.appApplicationName), getString(R.string.appApplicationURL));
					String strSubject = getString(R.string.SphereActionInviteSubject);
					if (this.m_contactId.GetType() == CContactId.EContactType.eNETWORK)
					{
						strText = getString(R.string.ActionBarInviteNetworkText);
						strSubject = getString(R.string.SphereActionComeOnlineSubject);
					}

					IContact contact = CDatabaseContacts.GetContactFromId(this.m_contactId);

					// Work or home address according to the tapped row; with no address no mail
					// screen is opened.
					String strEmail = null;
					if (pItem.m_eActivityId == CContactDetailsActionsAdapter.CItemActionDisplayInfo.EActivityId.eID_INVITE_EMAIL_WORK)
					{
						strEmail = contact.GetAttribute(IContact.EAttributeType.eURI_EMAIL_WORK);
					}
					else if (pItem.m_eActivityId == CContactDetailsActionsAdapter.CItemActionDisplayInfo.EActivityId.eID_INVITE_EMAIL_HOME)
					{
						strEmail = contact.GetAttribute(IContact.EAttributeType.eURI_EMAIL_HOME);
					}

					if (strEmail != null)
					{
						// A bare mailto: URI with the recipient in EXTRA_EMAIL lets the mail app
						// fill in subject, recipient and body.
						final Intent emailIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("mailto:"));
						emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, strSubject);
						emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { strEmail });
						emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, strText);

						startActivity(emailIntent);
					}

				}
					break;

				case eID_INVITE_SMS:
				{
					String strText = null;
					// Native contacts get the formatted invite and network contacts the network
					// text; any other type sends a null body.
					if (this.m_contactId.GetType() == CContactId.EContactType.eNATIVE)
					{
						strText = String.format(getString(R.string.ActionBarInviteByEmailText), getString(R.string.appApplicationName), getString(R.string.appApplicationURL));
					}
					else if (this.m_contactId.GetType() == CContactId.EContactType.eNETWORK)
					{
						strText = getString(R.string.ActionBarInviteNetworkText);
					}

					IContact contact = CDatabaseContacts.GetContactFromId(this.m_contactId);

					String strPhone = contact.GetAttribute(IContact.EAttributeType.ePHONE_MOBILE);

					if (strPhone != null)
					{
						// The mobile number goes into the sms: URI; if the contact has none, no
						// messaging screen opens.
						final Intent smsIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse("sms:" + strPhone));
						// sms_body pre-fills the message and exit_on_sent asks the messaging app
						// to close after sending.
						smsIntent.putExtra("sms_body", strText);
						smsIntent.putExtra("exit_on_sent", true);

						startActivity(smsIntent);
					}
				}
					break;

				default:
					break;
			}
		}
	}
}
