package com.garderix.m5f.Common.Settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.garderix.m5f.Common.R;

/**
 * This class is a ListPreference with an icon in each row.
 */
public class CListPreferenceWithIcon extends ListPreference
{
	/**
	 * Marks a row with no icon. It equals the default value of a new int array, so rows whose icon
	 * is never set hide their image.
	 */
	public final static int m_nNO_IMAGE = 0;
	private int[] m_aIconResId = null;

	/**
	 * Constructor
	 * 
	 * @param context the application context
	 * @param attrs the preference attributes
	 */
	public CListPreferenceWithIcon(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// One slot per entry, all starting as m_nNO_IMAGE. GetIconResources returns this same
		// array, so callers fill in icons by writing into it.
		m_aIconResId = new int[getEntries().length];
	}

	/**
	 * Set the ListView adapter with a CIconArrayAdapter
	 * 
	 * @param builder the current AlertDialogBuilder
	 */
	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder)
	{
		// A new adapter is built each time the dialog opens, so the check mark reflects the value
		// at that moment.
		ListAdapter listAdapter = new CIconArrayAdapter(getContext(), getEntries(), getValue());
		// The preference itself receives the row clicks, as a DialogInterface.OnClickListener.
		builder.setAdapter(listAdapter, this);
		super.onPrepareDialogBuilder(builder);
	}

	/**
	 * Get the array of icon resources
	 * 
	 * @return the icon resources
	 */
	public int[] GetIconResources()
	{
		return m_aIconResId;
	}

	/**
	 * This class creates the view to inflate for each icon row
	 * 
	 */
	private class CIconArrayAdapter extends ArrayAdapter<CharSequence>
	{
		private String m_strValue = "";
		private LayoutInflater m_inflater = null;

		/**
		 * Constructor
		 * 
		 * @param context the application context
		 * @param aObjects the set of strings to be displayed
		 * @param strValue the value of the current selected string
		 */
		public CIconArrayAdapter(Context context, CharSequence[] aObjects, String strValue)
		{
			super(context, R.layout.clistpreficon_row, aObjects);
			m_strValue = strValue;
			// The preference context must be an Activity. Any other context makes this cast throw
			// ClassCastException.
			m_inflater = ((Activity) getContext()).getLayoutInflater();
		}

		/**
		 * Fetch the icon and text at the nPosition index and return the matching view
		 * 
		 * @param nPosition -
		 *            position of the item
		 * @param convertView -
		 *            previously created view to be reused
		 * @param parent -
		 *            the parent view (ListView)
		 * @return the view to be displayed in the list
		 */
		@Override
		public View getView(int nPosition, View convertView, ViewGroup parent)
		{
			// Do we have a convert view?
			if (convertView == null)
			{
				// Create a new ListView entry with the inflater
				convertView = m_inflater.inflate(R.layout.clistpreficon_row, parent, false);
			}

			// Find out if this entry is the current selected value.
			CheckedTextView item = (CheckedTextView) convertView.findViewById(R.id.txtPrefListName);
			item.setText(getItem(nPosition));
			// The check compares this row's entry value with the stored value; a null value checks
			// no row.
			if (getEntryValues()[nPosition].toString().equals(m_strValue))
			{
				item.setChecked(true);
			}
			else
			{
				// Both states must be set explicitly because recycled rows keep their previous
				// check state.
				item.setChecked(false);
			}

			// Assign this icon to our new ListView entry.
			ImageView image = (ImageView) convertView.findViewById(R.id.imgPrefListIcon);
			// The bounds check covers an entries list that has grown longer than the icon array,
			// which is sized once in the constructor.
			if (m_aIconResId != null && nPosition < m_aIconResId.length
					&& m_aIconResId[nPosition] != CListPreferenceWithIcon.m_nNO_IMAGE)
			{
				image.setImageResource(m_aIconResId[nPosition]);
				image.setVisibility(ImageView.VISIBLE);
			}
			else
			{
				// GONE also removes the icon's space. It is reset on every call because a recycled
				// row may still show an earlier icon.
				image.setVisibility(ImageView.GONE);
			}
			return convertView;
		}
	}
}
