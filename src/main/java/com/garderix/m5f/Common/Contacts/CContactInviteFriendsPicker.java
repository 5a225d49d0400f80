/*
 * Shows a dialog with a multi-choice list of contacts; the Invite button opens the device's email
 * or SMS composer addressed to the checked contacts. The static Show methods create a picker and
 * set its title, contact list and invite type before showing it, because onCreateDialog reads
 * those fields when the fragment manager builds the dialog. The ListView keeps the checked state:
 * BuildSelectedList turns each checked position into an email address or mobile number according
 * to m_eInviteFriendType, and UpdateEvGroupActivitySelectedParticipants puts those into an intent.
 * Each item click redraws the rows so their check images follow the list's checked state.
 */
package com.garderix.m5f.Common.Contacts;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garderix.m5f.Common.CAppSfone;
import com.garderix.m5f.Common.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("javadoc")
public class CContactInviteFriendsPicker extends DialogFragment implements CGroupActivityContactAdapter.IGroupActivityContactAdapterManager, AdapterView.OnItemClickListener
{

	/**
	 * Chooses which address each checked contact yields and which composer intent is sent.
	 */
	public enum EInviteFriendType {
		eIF_EMAIL,
		eIF_SMS
	}

	public static final String	ms_strCONTACT_LIST	= "CContactInviteFriendsPicker.list";
	public static final String	ms_strTAG			= "CContactInviteFriendsPicker";
	public static final String	ms_strTITLE_RES		= "CContactInviteFriendsPicker.titleRes";

	/**
	 * Holds the dialog built by onCreateDialog; Cancel dismisses it and sets it back to null.
	 */
	private AlertDialog m_dialog = null;
	private ListView							m_listView					= null;
	private CContactGroupAdapter				m_groupActivityContactAdapter	= null;
	private int									m_nTitleRes					= 0;
	/**
	 * Contacts in display order; the adapter reads this same list, so a ListView position is also
	 * an index into it.
	 */
	private List<CContactId>					m_lstContacts				= null;
    /**
     * Show and ShowForInviteFriendsBySMS set this; a picker made by Resume leaves it null, and
     * null takes every non-email branch below.
     */
    private EInviteFriendType                   m_eInviteFriendType         = null;
	
	public interface IGroupActivityContactPickerListener
	{
		void EvGroupActivitySelectedParticipants(ArrayList<CContactId> lstContacts, String strBody);
	}

	/**
	 * Show Email picker dialog
	 */
	public static void Show(FragmentActivity activity, int nTitleRes, List<CContactId> lstContacts)
	{
		CContactInviteFriendsPicker	picker	= new CContactInviteFriendsPicker();
		picker.Cancel();
		picker.m_nTitleRes = nTitleRes;
		// A null list becomes an empty one, so the adapter's getCount returns 0 instead of
		// dereferencing null.
		if(lstContacts != null)	picker.m_lstContacts = lstContacts;
		else					picker.m_lstContacts = new ArrayList<CContactId>();
        picker.m_eInviteFriendType = EInviteFriendType.eIF_EMAIL;
		picker.show(activity.getSupportFragmentManager(), ms_strTAG);
	}


    /**
     * Show SMS picker dialog
     */
    public static void ShowForInviteFriendsBySMS(FragmentActivity activity, int nTitleRes, List<CContactId> lstContacts)
    {
        CContactInviteFriendsPicker	picker	= new CContactInviteFriendsPicker();
        picker.Cancel();
        picker.m_nTitleRes = nTitleRes;
        if(lstContacts!=null)	picker.m_lstContacts = lstContacts;
        else					picker.m_lstContacts = new ArrayList<CContactId>();
        picker.m_eInviteFriendType = EInviteFriendType.eIF_SMS;

        picker.show(activity.getSupportFragmentManager(), ms_strTAG);
    }

	@SuppressWarnings("unchecked")
	public static void Resume(FragmentActivity activity, Bundle inState, IGroupActivityContactPickerListener listener)
	{
		CContactInviteFriendsPicker picker = new CContactInviteFriendsPicker();
		picker.m_nTitleRes = inState.getInt("CGroupActivityContactPicker.titleRes");
		// The cast is unchecked, and the picker is shown only when the bundle holds a list under
		// this key.
		picker.m_lstContacts = (ArrayList<CContactId>)inState.getSerializable("CGroupActivityContactPicker.list");
		if (picker.m_lstContacts != null)
		{
			picker.show(activity.getSupportFragmentManager(), ms_strTAG);
		}
	}

	public void Cancel()
	{
		if(m_dialog != null)
		{
			m_dialog.dismiss();
			m_dialog = null;
		}
		m_groupActivityContactAdapter = null;
	}

	/**
	 * Sends the invitation to the selected contacts,
	 * by e-mail or by SMS
	 */
	public void UpdateEvGroupActivitySelectedParticipants()
	{
		// Addresses come out in list-position order, one for each checked row.
		ArrayList<String>		listSelected = BuildSelectedList();
        // Email and SMS use the same body: the format string receives the application name and
        // URL.
        String                  strText    = String.format(getString(R.string.ActionBarInviteByEmailText), getString(R.string.appApplicationName), getString(R.string.appApplicationURL));

        if(m_eInviteFriendType == EInviteFriendType.eIF_EMAIL) {
            String                  strSubject = String.format(getString(R.string.SphereActionInviteSubject), getString(R.string.appApplicationName));

            Intent  emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, strSubject);
            // EXTRA_EMAIL takes a String array; with nothing checked the array is empty and the
            // composer opens with no recipients.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, listSelected.toArray(new String[listSelected.size()]));
            emailIntent.putExtra(Intent.EXTRA_TEXT, strText);

    		try
    		{
    			startActivity(emailIntent);
    		}
    		catch (ActivityNotFoundException ex)
    		{
    			// No activity handles mailto, so a short toast reports it instead.
    			Toast.makeText(getActivity().getApplicationContext(), getString(R.string.SendEmailActivityNotFound), Toast.LENGTH_SHORT).show();
    		}
        } else {
            String       separator = "; ";

            // The separator joins numbers in the smsto URI; for example, numbers A and B give
            // "smsto:A; B; " on most devices and "smsto:A, B, " on Samsung, keeping the trailing
            // separator.
            if (Build.MANUFACTURER.equalsIgnoreCase("samsung"))
                separator = ", ";

            StringBuffer sb = new StringBuffer();
            for (String mobile : listSelected) {
                sb.append(mobile).append(separator);
            }

            Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + sb.toString()));
            // These extras are passed under plain string keys, not Intent constants.
            smsIntent.putExtra("sms_body", strText);
            smsIntent.putExtra("exit_on_sent", true);

            try
            {
                startActivity(smsIntent);
            }
            catch (ActivityNotFoundException ex)
            {
                // No messaging app can handle the intent; nothing is sent.
            }
        }
	}

	/**
	 * Makes the list call getView again, so each row's check image is redrawn from the current
	 * checked state.
	 */
	public void NotifyDataSetChanged()
	{
		if(m_groupActivityContactAdapter != null)
		{
			m_groupActivityContactAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedState)
	{
		Activity			activity	= getActivity();
		LayoutInflater		inflater	= activity.getLayoutInflater();
		View				view		= inflater.inflate(R.layout.cactstartgroupchatlist, null);
		AlertDialog.Builder	builder		= new AlertDialog.Builder(activity);

		m_listView = (ListView)view.findViewById(android.R.id.list);
		m_listView.setOnItemClickListener(this);
		// In multiple-choice mode the ListView tracks the checked state of each position, which
		// getView and BuildSelectedList both read.
		m_listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

		m_groupActivityContactAdapter = new CContactGroupAdapter(activity.getApplicationContext(), m_lstContacts);
		m_listView.setAdapter(m_groupActivityContactAdapter);
		m_listView.setFastScrollEnabled(false);
		m_listView.setFastScrollEnabled(true);

		builder.setTitle(m_nTitleRes);
		// The fragment is its own cancel listener, so back or an outside touch runs onCancel and
		// then Cancel.
		builder.setOnCancelListener(this);
            builder.setPositiveButton(R.string.InviteButton, new Dialog.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // AlertDialog closes the dialog after this click; the composer intent is
                    // started first.
                    UpdateEvGroupActivitySelectedParticipants();
                }
            });

		builder.setNegativeButton(R.string.GeneralCancel, new Dialog.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				Cancel();
			}
		});
		
		builder.setView(view);
		m_dialog = builder.create();

		return m_dialog;
	}
	
	/**
	 * Stores the resolved address strings, not contact IDs, together with the title under the
	 * ms_str keys.
	 */
	public void onSaveInstanceState(Bundle state)
	{
		ArrayList<String>		listSelected = BuildSelectedList();
		state.putSerializable(ms_strCONTACT_LIST, listSelected);
		state.putInt(ms_strTITLE_RES, m_nTitleRes);
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		Cancel();
	}

	/**
	 * Build a list of selected participants.
	 * @return the e-mail addresses or mobile numbers of the checked contacts
	 */
	private ArrayList<String> BuildSelectedList()
	{
        CContactId              contactId = null;
        ArrayList<String>		list = new ArrayList<String>();
        // The count comes from the list view and equals the adapter's contact count, so every
        // index i is valid for getItem.
        int                     nListSize = m_listView.getCount();
        for(int i=0; i<nListSize; i++)
        {
            boolean bIsChecked = m_listView.isItemChecked(i);
            if (bIsChecked)
            {
                contactId = m_groupActivityContactAdapter.getItem(i);
                if(m_eInviteFriendType == EInviteFriendType.eIF_EMAIL) {
                    // Only the contact's first email entry is used, so each listed contact is
                    // expected to have at least one.
                    list.add(((CEmail) CDatabaseNativeContacts.Instance().GetContactEmail(contactId).get(0)).GetAddress().toString());
                } else {
                    IContact    contact = CDatabaseContacts.GetContactFromId(contactId);
                    // In SMS mode each checked contact contributes its mobile-number attribute as
                    // the recipient.
                    String   phone = contact.GetAttribute(IContact.EAttributeType.ePHONE_MOBILE);
                    list.add(phone);
                }
            }
        }
		return list;
	}

	@Override
	public ListView GetListView()
	{
		return m_listView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int nPosition, long id)
	{
		// A click has already toggled the position's checked state in the ListView; this notify
		// redraws the rows so the check image matches.
		NotifyDataSetChanged();
	}

	/**
	 * Adapts the picker's contact list to row views; its Context argument is not stored.
	 */
	private class CContactGroupAdapter extends BaseAdapter
    {
		private List<CContactId> m_lstContact;

		public CContactGroupAdapter(Context context, List<CContactId> lstContact)
		{
			m_lstContact = lstContact;
		}

		/**
		 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
		 */
		public View getView(int nPosition, View convertView, ViewGroup parent)
		{
			// Recycled rows are reused, and a row is inflated only when none is passed in.
			if (convertView == null)
			{
				LayoutInflater vi = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.cfragcontactlist_listview_contact, null);
			}

			CContactId contactId = getItem(nPosition);

			if (contactId != null)
			{
				// Picture
				ImageView smallPhoto = (ImageView) convertView.findViewById(R.id.cfragcontactlist_listview_contact_imgContact);
				if (smallPhoto != null)
				{
					smallPhoto.setImageBitmap(contactId.GetIContact().GetPhoto());
				}

				// Composing bubble (not used here)
				ImageView imgComposing = (ImageView) convertView.findViewById(R.id.cfragcontactlist_listview_contact_imgComposingBubble);
				// The composing bubble is hidden on every row, including recycled ones.
				imgComposing.setVisibility(View.INVISIBLE);

				// Contact Name
				TextView txtName = (TextView) convertView.findViewById(R.id.cfragcontactlist_listview_contact_txtDisplayName);
				// The mood text view is reused to show the email address or mobile number.
				TextView txtEmail = (TextView) convertView.findViewById(R.id.cfragcontactlist_listview_contact_txtMood);

				// Picture selection
				ImageView imageCheck = (ImageView) convertView.findViewById(R.id.cfragcontactlist_listview_contact_imgPresence);

				// Set name
				txtName.setText(CDatabaseNativeContacts.Instance().GetContactDisplayName(m_lstContact.get(nPosition)));
				// Set color
				txtName.setTextColor(CAppSfone.Instance().getResources().getColor(R.color.light_grey));

                // This branch matches the one in BuildSelectedList, so the row shows the address
                // that will be sent.
                if(m_eInviteFriendType == EInviteFriendType.eIF_EMAIL) {
                    txtEmail.setText(((CEmail) CDatabaseNativeContacts.Instance().GetContactEmail(m_lstContact.get(nPosition)).get(0)).GetAddress());
                } else {
                    String      phone;

                    phone = contactId.GetIContact().GetAttribute(IContact.EAttributeType.ePHONE_MOBILE);

                    txtEmail.setText(phone);
                }

				// The detail text gets the same grey as the name, then the check image is chosen
				// from the ListView's checked state at this position.
				txtEmail.setTextColor(CAppSfone.Instance().getResources().getColor(R.color.light_grey));

				// Set check boxes
				imageCheck.setImageResource(CContactInviteFriendsPicker.this.m_listView.isItemChecked(nPosition) ? R.drawable.check_active
						: R.drawable.check_passive);
			}

			return convertView;
		}

		/**
		 * @see android.widget.Adapter#getCount()
		 */
		public int getCount()
		{
			return this.m_lstContact.size();
		}

		/**
		 * @see android.widget.Adapter#getItem(int)
		 */
		public CContactId getItem(int position)
		{
			return this.m_lstContact.get(position);
		}

		/**
		 * @see android.widget.Adapter#getItemId(int)
		 */
		public long getItemId(int position)
		{
			// Every item ID is 0; checks are kept by position, not by ID.
			return 0;
		}
	}

}
