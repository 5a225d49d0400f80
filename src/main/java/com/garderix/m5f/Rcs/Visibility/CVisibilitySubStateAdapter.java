/*
 * Supplies the rows of the visibility editor list, one per view-type value. Each row gets a
 * localised label, a checkmark when its bit is present in the contact's current mask, and a tag
 * holding its view-type value. The list controller reads that tag on a row click to know which bit
 * to set or clear.
 */
package com.garderix.m5f.Rcs.Visibility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garderix.m5f.Common.Utils.CTrace;
import com.garderix.m5f.Rcs.R;

import java.util.ArrayList;

public class CVisibilitySubStateAdapter extends ArrayAdapter<Integer>
{
	
	/**
	 * The same list handed to the superclass, so positions agree with the adapter's count.
	 */
	protected ArrayList<Integer> m_lstViewTypes;
	protected CVisibilityEditorModel m_editorModel;
	
	public CVisibilitySubStateAdapter(Context a_context, ArrayList<Integer> a_lstViewTypes, CVisibilityEditorModel a_editorModel)
	{
		super(a_context, R.layout.cfragvisibilitylist_listview_visibility, a_lstViewTypes);
		m_editorModel = a_editorModel;
		m_lstViewTypes = a_lstViewTypes;
	}
	
	@Override
	public View getView(final int a_nPosition, View a_convertView, ViewGroup a_parent)
	{
		View v = a_convertView;
		
		// Recycled rows are reused as they are, which is why the checkmark is cleared below before
		// being set again.
		if(v == null)
		{
			LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);        
			v = vi.inflate(R.layout.cfragvisibilitylist_listview_visibility, null);                    
		}
		Integer nViewType = m_lstViewTypes.get(a_nPosition);
		if(m_editorModel !=null && m_editorModel.getContact() != null)
		{
				TextView textView = (TextView) v.findViewById(R.id.cfragvisibilitylist_listview_visibility_txtViewTypeName);
				if(textView != null)
				{
					// Called with a single bit, so each row shows only its own type name.
					CVisibilityHelper.SetLocalisedBuddyViewTypeTextView(textView, m_editorModel.getFragmentActivity(), nViewType);
				}

				ImageView imageView = (ImageView)v.findViewById(R.id.cfragvisibilitylist_listview_visibility_imgState);
				// The toggle flips whatever drawable is present, so clearing it first ensures the
				// row ends up checked only when its bit is set.
				imageView.setImageDrawable(null);
				int nMergedViewType = m_editorModel.getContact().GetAttributeViewType(m_editorModel.getAttributeType());
				// Example: row value PUBLIC with a contact mask of PERSONAL|PUBLIC gives a
				// non-zero AND, so the row is checked.
				if((nViewType & nMergedViewType) != 0)
				{
					CVisibilityEditorController.toggleCheckedImageView(imageView);
				}
		}
		else
		{
			CTrace.L2(this, "getView-Visibility editor model is null!");
		}
		
		// The tag is set even when the model has no contact, because the controller unboxes it on
		// every row click.
		v.setTag(nViewType);
		
		return v;
	}
}
