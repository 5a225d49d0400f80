/*
 * Lets the user pick one phone number of a contact and reports it to a listener together with the
 * opaque id given to Show. Show calls Cancel first, then opens a CFragContactList dialog that
 * calls back into EvContactClicked. A contact with several numbers gets an AlertDialog list, a
 * single number is reported at once, and no number shows a toast. Once a number is reported,
 * Cancel resets every field, so each Show serves at most one pick.
 */
package com.garderix.m5f.Common;

import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Contacts.CPhoneNumber;
import com.garderix.m5f.Common.Contacts.CPhoneNumberAdapter;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

public class CContactNumberPicker implements CFragContactList.IFragContactListMgr {

	public static final String ms_strTAG = "CContactNumberPicker";

	public interface IContactNumberPickerListener
	{
		public void EvCancel();

		/**
		 * nOpqId is the value passed to Show, handed back unchanged so the caller can tell
		 * requests apart.
		 */
		public void EvContactNumberPicked(int nOpqId, CContactId contactId, String strNumber);
	}

	protected FragmentActivity m_activity;
	protected int m_nOpqId;
	protected IContactNumberPickerListener m_listener;
	protected AlertDialog        m_alertDialog = null;
	protected CFragContactList   m_fragmentContactList = null;

	/**
	 * A title resource of zero or less leaves the dialog's title unset.
	 */
	public void Show(FragmentActivity ctx, int nTitleRes, int nOpqId, IContactNumberPickerListener listener, CContactId.EContactType eContactType) {

		// Cancel runs first so that any dialogs still open from an earlier pick are dismissed
		// before the fields are replaced.
		Cancel();
		m_activity = ctx;
		m_nOpqId = nOpqId;
		m_listener = listener;

		m_fragmentContactList = new CFragContactList();
		m_fragmentContactList.SetContactListMgr(this);
		m_fragmentContactList.ForceContactType(eContactType);
		if (nTitleRes > 0) {
			m_fragmentContactList.SetDialogTitle(m_activity.getString(nTitleRes));
		}
		m_fragmentContactList.show(m_activity.getSupportFragmentManager(), ms_strTAG);
	}

	/**
	 * Dismisses any open dialogs and clears all state. It does not call EvCancel on the listener.
	 */
	public void Cancel() {

		if (m_alertDialog != null) {
			m_alertDialog.dismiss();
			m_alertDialog = null;
		}
		if (m_fragmentContactList != null) {
			m_fragmentContactList.dismissAllowingStateLoss();
			m_fragmentContactList = null;
		}
		m_activity = null;
		m_nOpqId = 0;
		m_listener = null;
	}

	/**
	 * The fragment is dismissed before the listener runs, and Cancel runs only after it, so
	 * m_listener and m_nOpqId are still set during the callback.
	 */
	private void SendEvContactNumberPicked(CContactId contactId, String strNumber) {

		if (m_fragmentContactList != null) {
			m_fragmentContactList.dismissAllowingStateLoss();
			m_fragmentContactList = null;
		}

		if (m_listener != null) {
			m_listener.EvContactNumberPicked(m_nOpqId, contactId, strNumber);
		}
		Cancel();
	}

	// Implementation of IFragContactListMgr
	@Override
	public void EvContactClicked(final CContactId contactId) {

		try {
			CDatabaseContacts database = CDatabaseContacts.GetDatabaseForContact(contactId);
			if (database != null) {
				final ArrayList<CPhoneNumber> lstPhoneNumbers = database.GetContactPhoneNumbers(contactId);
				// With several numbers, the choice is deferred to a list dialog; the chosen
				// position indexes lstPhoneNumbers directly.
				if (lstPhoneNumbers.size() > 1) {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(m_activity);
					ListView listview = new ListView(m_activity);
					alertDialogBuilder.setTitle(R.string.ContactsSelectNumber);
					alertDialogBuilder.setView(listview);
					m_alertDialog = alertDialogBuilder.create();

					listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> myListView, View myView, int nPos, long nMyLong) {
							// The number dialog is closed before reporting;
							// SendEvContactNumberPicked then clears m_alertDialog through Cancel.
							m_alertDialog.cancel();
							SendEvContactNumberPicked(contactId, lstPhoneNumbers.get(nPos).GetNumber());
						}
					});

					CPhoneNumberAdapter adapter = new CPhoneNumberAdapter(m_activity, lstPhoneNumbers);
					listview.setAdapter(adapter);
					m_alertDialog.show();
				}
				else if (lstPhoneNumbers.size() == 1) {
					SendEvContactNumberPicked(contactId, lstPhoneNumbers.get(0).GetNumber());
				}
				else {
					// With no numbers, only a toast is shown; the picker stays open and the
					// listener is not called.
					Toast.makeText(m_activity, m_activity.getString(R.string.ContactsNoPhoneNumber), Toast.LENGTH_LONG).show();
				}
			}
			else {
				CTrace.L2(this, "EvContactClicked-Database type not found-Null returned");
			}
		}
		catch (Exception ex) {
			// Any exception is logged and swallowed, so the listener hears nothing for that click.
			ex.printStackTrace();
			CTrace.L2(this, "EvContactClicked-" + ex.toString());
		}
	}
}
