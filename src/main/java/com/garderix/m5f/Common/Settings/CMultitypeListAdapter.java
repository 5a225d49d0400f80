package com.garderix.m5f.Common.Settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.R;

import java.util.ArrayList;

/**
 * This class implements a custom list adapter that uses a list of different component types
 * 
 */
public abstract class CMultitypeListAdapter extends BaseAdapter
{
	/**
	 * Filled by the subclass in PopulateList. Positions in this list are the adapter positions.
	 */
	protected ArrayList<CListEntry> m_lstEntry = new ArrayList<CListEntry>();

	/**
	 * Repopulate the list and notify that the data changed
	 */
	public void RefreshList()
	{
		PopulateList();
		// Notify only after the list is rebuilt, so the ListView reads the new entries.
		notifyDataSetChanged();
	}

	@Override
	public boolean hasStableIds()
	{
		// Ids are positions, which change whenever the list is repopulated.
		return false;
	}

	@Override
	public int getCount()
	{
		return m_lstEntry.size();
	}

	@Override
	public CListEntry getItem(int nPosition)
	{
		return m_lstEntry.get(nPosition);
	}

	@Override
	public long getItemId(int nPosition)
	{
		return nPosition;
	}

	/**
	 * Return the inflated View displayed at position nPosition
	 * 
	 * @param nPosition - 
	 *            This is the index of the entry to display
	 * @param convertView -
	 *            This is the View to be recycled
	 * @return This view inflated with the information from the entry at position nPosition
	 */
	@Override
	public View getView(int nPosition, View convertView, ViewGroup parent)
	{
		// ListView only passes a convertView from the same view type, so each view type must
		// always use the same layout.
		return getItem(nPosition).GetView(convertView);
	}
	
	@Override
	public int getItemViewType(int position)
	{
		// The value must be in the range 0 to getViewTypeCount() - 1, as the Android adapter
		// contract requires.
		return getItem(position).GetViewType();
	}

	@Override
	public abstract int getViewTypeCount();

	@Override
	public boolean isEnabled(int nPosition)
	{
		// Rows that are not clickable are disabled, so the ListView does not select or click them.
		return getItem(nPosition).IsClickable();
	}

	public abstract void PopulateList();

	/**
	 * This class is the abstract class that represents an entry in the ListView
	 */
	public abstract class CListEntry
	{
		/**
		 * Entries that share a view type must share m_nLayoutRes, because their views are recycled
		 * between them.
		 */
		int	m_nViewType;
		int m_nLayoutRes;
		
		CListEntry(int nViewType, int nLayoutRes)
		{
			m_nViewType	= nViewType;
			m_nLayoutRes = nLayoutRes;
		}

		public int GetViewType()
		{
			return m_nViewType;
		}
		
		public abstract boolean IsClickable();
		/**
		 * Does nothing by default. Only entries whose IsClickable returns true are expected to act
		 * here.
		 */
		public void OnClick()
		{
		}
		public abstract void UpdateView(View v);
		public View GetView(View convertView)
		{
			if (convertView == null)
			{
				LayoutInflater inflater = (LayoutInflater) CSysMgr.Instance().GetAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Inflated with the application context and no parent, so layout params on the
				// layout root are dropped.
				convertView = inflater.inflate(m_nLayoutRes, null);
			}
			// Runs for new and recycled views alike, overwriting whatever the previous entry put
			// there.
			UpdateView(convertView);
			return convertView;
		}
	}
	
	/**
	 * This class contains the minimum information to populate an entry that only has a text field.
	 */
	protected abstract class CTextEntry extends CListEntry
	{
		CTextEntry(int nViewType)
		{
			super(nViewType, R.layout.cmultitypelistadapter_listentry_text);
		}

		public abstract String GetText();
		@Override
		public boolean IsClickable()
		{
			return false;
		}
		@Override
		public void UpdateView(View v)
		{
	        // Set the text field.
	        ((TextView)v.findViewById(R.id.txtMessage)).setText(GetText());
		}
	}

	/**
	 * This class contains the minimum information to populate an entry that contains an image and a text field.
	 */
	protected abstract class CImageAndTextEntry extends CTextEntry
	{
		CImageAndTextEntry(int nViewType, int nLayoutRes)
		{
			super(nViewType);
			// Replaces the text layout set by CTextEntry. The given layout must contain both
			// txtMessage and imgIcon.
			m_nLayoutRes = nLayoutRes;
		}

		public abstract void UpdateImage(ImageView img);
		@Override
		public void UpdateView(View v)
		{
			super.UpdateView(v);
			UpdateImage((ImageView)v.findViewById(R.id.imgIcon));
		}
	}
	
	/**
	 * This class contains the minimum information to populate a header entry that contains an image and a text field.
	 */
	protected abstract class CHeaderWithImageEntry extends CImageAndTextEntry
	{
		CHeaderWithImageEntry(int nViewType)
		{
			super(nViewType, R.layout.cmultitypelistadapter_listentry_headerwithimage);
		}
	}
	
	/**
	 * This class contains the minimum information to populate an entry that contains an option to click.
	 */
	protected abstract class COptionEntry extends CImageAndTextEntry
	{
		COptionEntry(int nViewType)
		{
			super(nViewType, R.layout.cmultitypelistadapter_listentry_option);
		}

		@Override
		public boolean IsClickable()
		{
			return true;
		}
		@Override
		public abstract void OnClick();
	}
}
