/*
 * Edits the visibility bitmask of one contact attribute from a list of check rows, each tagged
 * with a single view-type bit. The constructor snapshots the current mask. Each row click sets or
 * clears that row's bit on the contact immediately and refreshes the status text. The personal bit
 * is forced back on whenever the mask would become zero. In the dialog, the negative button writes
 * the snapshot back, while every other button keeps the edits; both clear the model's edit state.
 */
package com.garderix.m5f.Rcs.Visibility;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garderix.m5f.Common.Library.Swig.CSFoneBuddy;
import com.garderix.m5f.Rcs.R;

public class CVisibilityEditorController implements AdapterView.OnItemClickListener, DialogInterface.OnClickListener
{
	// Statics =========================================================================================================
	
	public static boolean toggleCheckedImageView(ImageView a_imageView)
	{
		boolean bState = false;
		
		if(a_imageView != null)
		{
			if(a_imageView.getDrawable() == null)
			{
				bState = true;
				a_imageView.setImageResource(R.drawable.check_active);
			}
			else
			{
				bState = false;
				a_imageView.setImageDrawable(null);
			}
		}
		return bState;
	}
	
	// Members =========================================================================================================
	protected CVisibilityEditorModel m_model;
	/**
	 * Mask captured at construction. It stays 0 if there was no contact then.
	 */
	protected int m_nInitialMergedViewType;

	// Constructors ====================================================================================================

	public CVisibilityEditorController(CVisibilityEditorModel a_model)
	{
		m_model = a_model;
		PreserveVisibilityState();
	}
		
	// Methods =========================================================================================================

	@Override
	public void onItemClick(AdapterView<?> a_myListView,  View a_v, int a_nPos, long a_nId)
	{
		ImageView imageView = (ImageView)a_v.findViewById(R.id.cfragvisibilitylist_listview_visibility_imgState);
		// If the row has no image view the result is false, so the row's bit is cleared.
		boolean bViewTypeEnable = toggleCheckedImageView(imageView);
		// The tag is the row's single view-type bit, set by the list adapter when the row is
		// bound.
		Integer nViewTypeMask = (Integer)a_v.getTag();
		
		if(m_model.getContact() != null)
		{
			// Starts from the contact's current mask, not the snapshot, so successive clicks build
			// on each other.
			int nMergedViewType = m_model.getContact().GetAttributeViewType(m_model.getAttributeType());
			if(bViewTypeEnable)
			{
				nMergedViewType |= nViewTypeMask;				
			}
			else
			{
				nMergedViewType &= ~nViewTypeMask;			
			}
			
			//If we have uncheck all, we need to get at least one visibility.
			if(nMergedViewType == 0)
			{
				nMergedViewType |= CSFoneBuddy.EViewType.eVIEW_TYPE_PERSONAL.swigValue();
				// Only rows currently attached to the list are scanned. Rows off screen pick up
				// the check from the adapter when they are bound again.
				for(int i = 0; i < a_myListView.getChildCount(); i++)
				{
					View row = a_myListView.getChildAt(i);
					ImageView rowImageView = (ImageView)row.findViewById(R.id.cfragvisibilitylist_listview_visibility_imgState);
					if(rowImageView != null && Integer.valueOf(CSFoneBuddy.EViewType.eVIEW_TYPE_PERSONAL.swigValue()).equals(row.getTag()))
					{
						rowImageView.setImageResource(R.drawable.check_active);
					}
				}
			}
			
			UpdateVisibility(nMergedViewType);
		}
	}

	@Override
	public void onClick(DialogInterface a_dialog, int a_nWhich)
	{
		switch(a_nWhich)
		{
		case DialogInterface.BUTTON_NEGATIVE:
			// Writes the snapshot back to the contact, undoing every click made since this
			// controller was created.
			RestoreVisibilityState();
			m_model.setEditState(false);
			break;
		case DialogInterface.BUTTON_POSITIVE:
		// OK and any unrecognised button keep the values already written by the row clicks.
		default:
			m_model.setEditState(false);
			break;
		}
	}

	protected void UpdateVisibility(int a_nMergedViewType)
	{
		if(m_model !=null && m_model.getContact() != null)
		{
			// The contact is updated immediately on every change, not only when OK is pressed.
			m_model.getContact().SetAttributeViewType(m_model.getAttributeType(), a_nMergedViewType);
			if(m_model.getStatusView() != null)
			{
				CVisibilityHelper.SetLocalisedBuddyViewTypeTextView((TextView)m_model.getStatusView(), m_model.getFragmentActivity(), a_nMergedViewType);
			}
		}
	}
	
	protected void PreserveVisibilityState()
	{
		if(m_model != null && m_model.getContact() != null)
		{
			m_nInitialMergedViewType = m_model.getContact().GetAttributeViewType(m_model.getAttributeType());
		}
	}
	
	protected void RestoreVisibilityState()
	{
		UpdateVisibility(m_nInitialMergedViewType);
	}
	
}
