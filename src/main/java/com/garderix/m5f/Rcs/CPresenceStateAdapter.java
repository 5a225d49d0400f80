/*
 * Binds a list of presence states to list rows, each showing an icon and a name obtained from
 * CPresenceManager. getView reuses a recycled row when one is given, fills it for the state at
 * that position and stores the state as the row's tag. The adapter reads rows from the same list
 * instance it passes to ArrayAdapter.
 */
package com.garderix.m5f.Rcs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garderix.m5f.Common.Contacts.CPresenceManager;
import com.garderix.m5f.Common.Library.Swig.EPresenceState;

import java.util.ArrayList;

public class CPresenceStateAdapter extends ArrayAdapter<EPresenceState>
{
	/**
	 * The same list instance given to the superclass; getView indexes it by position.
	 */
	private ArrayList<EPresenceState> m_lstPresenceStates;

	public CPresenceStateAdapter(Context context, ArrayList<EPresenceState> lstPresenceStates)
	{
		super(context, R.layout.adapter_listentry_image_text, lstPresenceStates);
		m_lstPresenceStates = lstPresenceStates;
	}

	@Override
	public View getView(int nPosition, View convertView, ViewGroup parent)
	{
		// Only inflate a view if we don't already have one from being recycled
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with a null parent, so layout parameters on the layout's root are not taken
			// from the list.
			convertView = inflater.inflate(R.layout.adapter_listentry_image_text, null);
		}

		// Get the selected item
		EPresenceState eState = m_lstPresenceStates.get(nPosition);

		// Set the icon
		ImageView imageView = (ImageView)convertView.findViewById(R.id.adapter_listentry_image_text_imgIcon);
		// The icon for the state is obtained using the logged-in contact.
		imageView.setImageBitmap(
			CPresenceManager.GetPresenceImage(eState, CPresenceManager.Instance().GetLoggedInContact(), true));

		// Set the state name
		TextView textView = (TextView)convertView.findViewById(R.id.adapter_listentry_image_text_txtText);
		// The display name comes from CPresenceManager, with null as its second argument.
		textView.setText(CPresenceManager.GetPresenceStateName(eState, null));

		// Set the tag
		convertView.setTag(eState);

		// The returned row carries the state in its tag, so whoever holds the view can recover
		// which state it shows.
		return convertView;
	}
}
