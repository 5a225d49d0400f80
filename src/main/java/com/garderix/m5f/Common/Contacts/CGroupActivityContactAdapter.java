/*
 * Shows a fixed list of contact ids as checkbox rows, keeping one Boolean per item in
 * m_lstPositions. The constructor fills that list with false for each id, getLstPositions hands
 * out the live list so callers can change the checks, and getView reads the flag for its row when
 * filling the view through CContactsAdapterManager.PopulateContactView.
 */
package com.garderix.m5f.Common.Contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garderix.m5f.Common.R;

import java.util.ArrayList;
import java.util.List;

public class CGroupActivityContactAdapter extends ArrayAdapter<CContactId> {
	public List<Boolean> getLstPositions() {
		return m_lstPositions;
	}

	/**
	 * Indexed in step with m_lstItems; items added after construction get no flag, and getView
	 * then throws IndexOutOfBoundsException for them.
	 */
	private List<Boolean> m_lstPositions; // A list to retain status of checkbox
	private ArrayList<CContactId> m_lstItems;
	protected final IGroupActivityContactAdapterManager m_manager;

	public interface IGroupActivityContactAdapterManager
	{
		ListView GetListView();
	}

	public CGroupActivityContactAdapter(Context context, IGroupActivityContactAdapterManager manager, ArrayList<CContactId> lstItems)
	{
		super(context, R.layout.cfragcontactlist_listview_contact ,lstItems );
		m_manager = manager;
		m_lstItems = lstItems;
		m_lstPositions = new ArrayList<Boolean>();

		for(int i=0 ;i <lstItems.size(); i++)
		{
			m_lstPositions.add(i,false);
		}

	}

	@Override
	public View getView(int nPosition, View convertView, ViewGroup parent) 
	{
		// assign the view we are converting to a local variable
		View view = convertView;

		// A recycled row is reused and only repopulated; a new row is inflated without a parent.
		if (view == null) {
			LayoutInflater vi =(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.cfragcontactlist_listview_contact, null);
		}

		CContactId contactId = GetContactIdFromPosition(nPosition);
		if(contactId != null)
		{

			CContactsAdapterManager.PopulateContactView(view, contactId.GetIContact(), CContactsAdapterManager.EMode.eCHECKBOX, m_lstPositions.get(nPosition), null, null, null);

		}

		return view;
	}
	/**
	 * Convert a position into a CContactId.
	 * @param nPosition
	 * @return
	 */
	public CContactId GetContactIdFromPosition(int nPosition){
		// An index outside the list throws IndexOutOfBoundsException rather than returning null.
		return  (CContactId) m_lstItems.get(nPosition);
	}
}
