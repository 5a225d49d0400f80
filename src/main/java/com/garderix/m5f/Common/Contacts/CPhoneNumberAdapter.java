/*
 * Renders a list of CPhoneNumber items as rows showing a type label and the number, and reuses
 * recycled row views when the list supplies them.
 */
package com.garderix.m5f.Common.Contacts;

import android.content.Context;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garderix.m5f.Common.R;

import java.util.ArrayList;

public class CPhoneNumberAdapter extends ArrayAdapter<CPhoneNumber>
{
	private ArrayList<CPhoneNumber> m_lstItems;

	public CPhoneNumberAdapter(Context context, ArrayList<CPhoneNumber> lstItems)
	{
		super(context, R.layout.cphonenumberadapter, lstItems);
		m_lstItems = lstItems;
	}

	@Override
	public View getView(int nPosition, View convertView, ViewGroup parent)
	{
		View view = convertView;

		// A new row is inflated only when no recycled view is passed in.
		if (view == null) 
		{
			LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.cphonenumberadapter, null);
		}

		CPhoneNumber itemData = m_lstItems.get(nPosition);
		if (itemData != null)
		{
			TextView textViewType = (TextView) view.findViewById(R.id.TextView_Type);
			TextView textViewNumber = (TextView) view.findViewById(R.id.TextView_Number);

			if (textViewType != null) 
			{
				// The platform maps the type code to a localized label and uses the stored label
				// for the custom type.
				textViewType.setText(ContactsContract.CommonDataKinds.Phone.getTypeLabel(getContext().getResources(), itemData.GetType(), itemData.GetLabel()));
			}

			if (textViewNumber != null) 
			{
				textViewNumber.setText(itemData.GetNumber());
			}
		}

		return view;
	}
}
