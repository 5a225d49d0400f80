package com.garderix.m5f.Common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garderix.m5f.Common.ActBase.CSfoneListActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;

import java.util.ArrayList;

//====================================================================================
// View pour de la liste des items
//====================================================================================
public class CActMore extends CSfoneListActivity implements AdapterView.OnItemClickListener, CEventLogManager.IEventLogListener, CEventLogManager.IEventUpdateLogListener
{
	private TextView				m_textViewBubble					= null;
	private ArrayList<EPanel>		m_lstOptionLabels					= null;

	//========================================================================
	// Initialise la vue
	//========================================================================
	@Override
	public void OnPostCreate()
	{
		super.OnPostCreate();
		getListView().setOnItemClickListener(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Registered here and removed in onPause, so the bubble is updated only while this list is
		// visible.
		CEventLogManager.Instance().AddListener(this);
		CEventLogManager.Instance().AddUpdateListener(this);
		
		// The list and adapter are rebuilt on every resume, so the rows follow the panel manager's
		// current list.
		m_lstOptionLabels = CPanelManager.Instance().GetMoreList();
		setListAdapter(new ArrayAdapter<EPanel>(this, R.layout.cactmorerowlayout, m_lstOptionLabels)
		{
			@Override
			public View getView(int nPosition, View convertView, ViewGroup parent)
			{
				if (convertView == null)
				{
					convertView = getLayoutInflater().inflate(R.layout.cactmorerowlayout, null);
				}
				
				//put the row title
				EPanel ePanelItem = getItem(nPosition);
				TextView label = (TextView) convertView.findViewById(R.id.cactmore_row_txt);
				label.setText(ePanelItem.GetStringId());
				
				//put the row image
				ImageView image = (ImageView) convertView.findViewById(R.id.cactmore_row_image);
				image.setImageDrawable(getResources().getDrawable(ePanelItem.GetIconId()));
				
				//Add unviewed Event Log and IM sessions beside Recent menu
				if (ePanelItem == EPanel.eCOMMON_RECENT)
					{
					// Only the Recent row holds the bubble. The field keeps the last view bound
					// for that row.
					m_textViewBubble = (TextView) convertView.findViewById(R.id.TextView_Bubble);
					EventLogNewMissedCount();
			}
			return convertView;
		}
	});
	}

	//========================================================================
	@Override
	public void onPause()
	{
		CEventLogManager.Instance().RemoveListener(this);
		CEventLogManager.Instance().RemoveUpdateListener(this);
		super.onPause();
	}

	//========================================================================
	// Ouvre la vue correspondante à la ligne pressée dans la liste
	//========================================================================
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int nPosition, long nId)
	{
		Activity parent = getParent();
		// Does nothing unless this list is hosted in CActMain. The position indexes the same list
		// given to the adapter.
		if (parent != null && parent instanceof CActMain)
		{
			((CActMain) parent).SetMoreTabContent(m_lstOptionLabels.get(nPosition));
		}
	}
	
	//========================================================================
	@Override
	public void EventLogNewMissedCount()
	{
		if (m_textViewBubble != null)
			{
			// Missed calls plus unread IM, e.g. 2 + 3 shows "5". A total of 0 hides the bubble.
			int nUnviewedCount = CEventLogManager.Instance().GetNewMissedCount() + GetImUnreadCount();

			if (nUnviewedCount == 0)
				{
				m_textViewBubble.setVisibility(View.GONE);
				}
				else
				{
				m_textViewBubble.setText(String.valueOf(nUnviewedCount));
				m_textViewBubble.setVisibility(View.VISIBLE);
			}
		}
	}

	//========================================================================
	@Override
	public void EventLogEntriesUpdated()
	{
		EventLogNewMissedCount();
	}
	
	//========================================================================
	private int GetImUnreadCount()
	{
		int nCount = 0;
		final CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		// Unread IM counts only when there is an active account that supports SIP page IM.
		// Otherwise it is 0.
		if(account != null && account.IsSipPageIMSupported() == true)
		{
			nCount = CSFoneClientManager.Instance().GetActivityLog().GetImUnreadCount();
		}
		
		return nCount;
	}
}
