/*
 * Shows the shared activity list (calls, video calls, live video streams, chats and file
 * transfers) as rows, reports row taps and the active count to the host activity, and keeps the
 * rows current. Rows are read by position straight from the CActivityList singleton, so adapter
 * positions are list indices. An activity observer, a self-restarting timer and the native-call
 * handler all funnel into the adapter's Refresh, which redraws rows, toggles the empty-state text
 * and reports the count. The observer, timer and adapter are built in onActivityCreated, run only
 * between onResume and onPause, and are dropped in onDetach.
 */
package com.garderix.m5f.Rcs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockListFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CFileTransferBar;
import com.garderix.m5f.Common.CNativeCallHandler;
import com.garderix.m5f.Common.InCall.CCallStatusPanel;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.CFileTransferActivity;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.Utils.CActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Common.Utils.CColorChanger;
import com.garderix.m5f.Common.Utils.CPixelHelper;
import com.garderix.m5f.Common.Utils.CSimpleTimer;

import java.util.Locale;

public class CFragActive extends SherlockListFragment implements AdapterView.OnItemClickListener, CNativeCallHandler.INativeCallHandlerListener
{

	/**
	 * Callbacks the host activity must implement; onAttach enforces this with a cast.
	 */
	public interface IFragActiveListener
	{
		/**
		 * Receives the tapped activity, or null when the already selected row is tapped again in
		 * single-choice mode.
		 */
		public void EvElementClicked(CActivity pActivity);

		/**
		 * Receives the count from GetActiveActivityCount on every Refresh, not the number of rows
		 * shown.
		 */
		public void EvElementsCount(int nCount);
	}

	protected IFragActiveListener m_listener = null;

	private CSimpleTimer m_refreshTimer = null;

	private CActivityListAdapter m_adapter = null;

	private CActivityObserver m_actObserver = null;

	private TextView m_emptyActiveText = null;

	/**
	 * Id of the activity whose row is checked, or -1 when none; onItemClick compares against it to
	 * toggle the selection.
	 */
	private int m_nSelectedActivityId = -1;

	public void onAttach(Activity pActivity)
	{
		super.onAttach(pActivity);

		try
		{
			// Casting here makes a host without the interface fail at attach time with a
			// descriptive message rather than at the first click.
			m_listener = (IFragActiveListener) pActivity;
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(pActivity.toString() + " must implement IFragActiveListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState)
	{
		View retval = pInflater.inflate(R.layout.cfragactive, pContainer, false);
		m_emptyActiveText = (TextView) retval.findViewById(R.id.emptyActiveText);

		return retval;
	}

	@Override
	public void onActivityCreated(Bundle pSavedInstanceState)
	{
		super.onActivityCreated(pSavedInstanceState);
		// The adapter must exist before the observer and timer below, since both only call its
		// Refresh.
		this.m_adapter = new CActivityListAdapter();
		this.setListAdapter(m_adapter);

		getListView().setOnItemClickListener(this);

		// Any add, delete, status, notice-count or contact change triggers a full refresh; the
		// event arguments are not used.
		this.m_actObserver = new CActivityObserver()
		{

			@Override
			public void EvNewActivity(CActivity pActivity)
			{
				CFragActive.this.m_adapter.Refresh();
			}

			@Override
			public void EvDeleteActivity(CActivity pActivity)
			{
				CFragActive.this.m_adapter.Refresh();
			}

			@Override
			public void EvStatusChange(CActivity pActivity, EActivityStatus eOldStatus, EActivityStatus eNewStatus)
			{
				CFragActive.this.m_adapter.Refresh();
			}

			@Override
			public void EvUpdateNoticeCount()
			{
				CFragActive.this.m_adapter.Refresh();
			}

			@Override
			public void EvContactChange(CActivity pActivity)
			{
				CFragActive.this.m_adapter.Refresh();
			}

		};

		// Constructed with 1000 and re-armed by Start at the end of each run, so it keeps
		// refreshing until Stop is called.
		this.m_refreshTimer = new CSimpleTimer(1000)
		{

			@Override
			public void run()
			{
				//Use the opportunity to refresh the GUI for the timer, if there are any.
				CFragActive.this.m_adapter.Refresh();
				this.Start(); //Relaunch.
			}

		};
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Refresh at once so changes made while paused show immediately, then start observer,
		// timer and native-call refreshes; onPause undoes each of these.
		m_actObserver.Start();
		m_adapter.Refresh();
		m_refreshTimer.Start();
		CNativeCallHandler.Instance().AddListener(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		m_actObserver.Stop();
		m_refreshTimer.Stop();
		CNativeCallHandler.Instance().RemoveListener(this);
	}

	@Override
	public void onDetach()
	{
		// Stop is called again even though onPause already did so; after this the adapter, timer
		// and observer must not be used.
		m_listener = null;
		m_refreshTimer.Stop();
		m_actObserver.Stop();
		m_refreshTimer = null;
		m_adapter = null;
		m_actObserver = null;

		super.onDetach();
	}

	@Override
	public void onCreateOptionsMenu(Menu pMenu, MenuInflater pInflater)
	{
		pInflater.inflate(R.menu.cfragactive, pMenu);
	}	

	/**
	 * The row position is used directly as the CActivityList index, matching how getView reads
	 * rows.
	 */
	public void onItemClick(AdapterView<?> pAdapter, View pView, int nPosition, long nCursorRowId)
	{
		CActivityList lst = CActivityList.Instance();
		CActivity pAct = lst.GetActivity(nPosition);

		//Notify the listener.
		if (getListView().getChoiceMode() == ListView.CHOICE_MODE_SINGLE && pAct.GetId() == m_nSelectedActivityId)
		{
			//We clicked on an already open item -> close it.
			this.m_listener.EvElementClicked(null);
			// Unchecking the row and resetting the id to -1 makes the next tap on this row open it
			// again.
			getListView().setItemChecked(nPosition, false);
			this.m_nSelectedActivityId = -1;
		}
		else
		{
			//We clicked on an other item - show it
			this.m_listener.EvElementClicked(pAct);
			// Storing the id rather than the position keeps the toggle right when rows shift as
			// activities are added or removed.
			m_nSelectedActivityId = pAct.GetId();
		}
	}

	public void ClearSelection()
	{
		// Unchecks whichever row the list reports as checked and forgets the stored id.
		int nSelected = getListView().getCheckedItemPosition();
		getListView().setItemChecked(nSelected, false);
		this.m_nSelectedActivityId = -1;
	}
	
	/**
	 * Linear scan for the id; if none matches, the checked row and stored id stay as they were.
	 * Example: id 42 at index 3 checks row 3, scrolls to it and stores 42.
	 */
	public void SelectActivityItem(int nActId)
	{
		CActivityList lst = CActivityList.Instance();
		int nCount = (int) lst.GetCount();
		
		for (int i=0;i<nCount;++i)
		{
			CActivity act = lst.GetActivity(i);
			
			if (act.GetId() == nActId)
			{
				getListView().setItemChecked(i, true);
				getListView().setSelection(i);
				this.m_nSelectedActivityId = nActId;
				break;
			}
		}
	}

	//INativeCallHandlerListener support
	public void EvShouldUseNativeCallChanged(CNativeCallHandler pHandler)
	{
		// Call rows choose a cellular or non-cellular icon from ShouldUseNativeCall, so a change
		// in that setting needs a redraw.
		m_adapter.Refresh();
	}

	/**
	 * getItem and getItemId carry no data, so callers index CActivityList themselves by position.
	 */
	private class CActivityListAdapter extends BaseAdapter
	{
		public void Refresh()
		{
			// With zero rows no change notification is sent; CheckEmptyActive then hides the list
			// and shows the empty text instead.
			if (this.getCount() > 0)
				this.notifyDataSetChanged();
			CFragActive.this.CheckEmptyActive();
			if (m_listener != null)
			{
				// Reported only while a host is attached; m_listener is null before onAttach and
				// after onDetach.
				int nActivitiesCount = (int) CActivityList.Instance().GetActiveActivityCount();
				m_listener.EvElementsCount(nActivitiesCount);
			}
		}

		public View getView(int nPosition, View pConvertView, ViewGroup theViewGroup)
		{
			// Recycled row views keep their CCallStatusPanel tag from an earlier position;
			// RefreshCallStatus rebinds it when the activity ids differ.
			View retval = pConvertView;
			if (retval == null)
			{
				LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				retval = vi.inflate(R.layout.cfragcontactlist_listview_contact, null);
			}

			//Populate the view with the activity's content.
			CActivityList lst = CActivityList.Instance();
			CActivity pAct = lst.GetActivity(nPosition);
			CFragActive.this.PopulateContactView(retval, pAct);

			// Alternates row backgrounds: position 0 gets the odd selector, 1 the even one, 2 the
			// odd one again.
			retval.setBackgroundResource(nPosition % 2 == 0 ? R.drawable.selector_sphere_logs_odd : R.drawable.selector_sphere_logs_even);

			// Large screens pull rows tighter with negative top and bottom padding of 10 pixels.
			if (CDefinesList.Instance().IsScreenLarge())
			{
				//Adjust the padding.
				retval.setPadding(0, -10, 0, -10);
			}

			return retval;
		}

		@Override
		public int getCount()
		{
			// Counts all activities, not only active ones, so every entry in the list gets a row.
			return (int) CActivityList.Instance().GetCount();
		}

		@Override
		public Object getItem(int position)
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

	}

	private void CheckEmptyActive()
	{
		// Shows either the list or the empty-state text; the text view is null-checked since
		// findViewById yields null when the layout lacks it.
		boolean bLogEmpty = (m_adapter.getCount() == 0);
		this.getListView().setVisibility(bLogEmpty ? View.GONE : View.VISIBLE);
		if (m_emptyActiveText != null)
		{
			m_emptyActiveText.setVisibility(bLogEmpty ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Returns the caller id string, or an empty string when contact info or caller id is missing
	 * or when the matching call activity forbids showing its caller id.
	 */
	private String GetNameFromActivity(CActivity pActivity)
	{
		String retval = "";

		//first get the display name of the activity
		if (pActivity.GetContactInfo() != null && pActivity.GetContactInfo().GetCallerId() != null)
		{
			retval = pActivity.GetContactInfo().GetCallerId().CStr();
		}

		//Check the call should be displayed, or should be hidden
		CCallActivity pCallActivity = CActivityList.Instance().GetCallFromOpaque(pActivity.GetId());

		// A non-call activity gives a null call here, so only calls can blank the name.
		if (pCallActivity != null && pCallActivity.CanShowCallId() == false)
		{
			retval = "";
		}

		return retval;
	}

	private void PopulateContactView(View theView, CActivity pActivity)
	{
		//View is valid?
		if (theView == null || pActivity == null)
			return;

		// nIcon 0 leaves the icon as it was; strMood null leaves the mood text alone, which call
		// types hand to the status panel instead.
		int nIcon = 0;
		String strMood = null;

		String strName = GetNameFromActivity(pActivity);

		//Update the call status panel with info from the activity.
		CCallStatusPanel callStatusPanel = (CCallStatusPanel) theView.getTag();

		switch (pActivity.GetActivityType())
		{
			case eAT_LIVE_VIDEO_STREAM:
			{
				nIcon = R.drawable.livevideo_inactive;

				this.RefreshCallStatus(callStatusPanel, theView, pActivity);
			}
				break;
			case eAT_CALL:
			{
				// With native calling every call row shows the cellular icon; otherwise the call
				// direction picks it, and a type other than incoming or outgoing leaves nIcon at
				// 0.
				if (CNativeCallHandler.ShouldUseNativeCall())
				{
					//Cellular call.
					nIcon = R.drawable.cellular_inactive;
				}
				else
				{
					//Select the image, depending on the call direction.
					CCallActivity pCall = CActivityList.Instance().GetCallFromOpaque(pActivity.GetId());
					if (pCall.GetCallType() == CCallActivity.ECallType.eINCOMING_CALL)
						nIcon = R.drawable.call_active_in;
					else
					if (pCall.GetCallType() == CCallActivity.ECallType.eOUTGOING_CALL)
						nIcon = R.drawable.call_active_out;
				}

				this.RefreshCallStatus(callStatusPanel, theView, pActivity);

			}
				break;
			case eAT_VIDEO_CALL:
			{
				nIcon = R.drawable.videocall_inactive;
				this.RefreshCallStatus(callStatusPanel, theView, pActivity);

			}
				break;
			case eAT_CHAT:

				//if the contact is a group, change the icon
				if (pActivity.GetContactInfo() != null && pActivity.GetContactInfo().GetContact().CanGroupInfo())
				{
					nIcon = R.drawable.im_group_inactive;
				}
				else
				{
					nIcon = R.drawable.im_inactive;
				}

				//Select the text to display with regards to the number of items.
				long lNotices = pActivity.GetNoticeCount();
				// Example: 1 notice uses the singular string, 3 the plural one with 3 filled in,
				// and 0 clears the mood text.
				if (lNotices == 1)
					strMood = this.getString(R.string.ActiveController1NewMessage, lNotices);
				else
				if (lNotices > 1)
					strMood = this.getString(R.string.ActiveControllerXNewMessages, lNotices);
				else
					strMood = "";
				break;

			case eAT_FILE_TRANSFER:
			{
				// Wraps the same native pointer as a file-transfer view; false is the SWIG
				// ownership flag, so this wrapper does not own the native object.
				CFileTransferActivity pFileTransferActivity = new CFileTransferActivity(CActivity.getCPtr(pActivity), false);
				strMood = CFileTransferBar.GetStatusText(pFileTransferActivity);

				if(pFileTransferActivity.IsIncoming())
					nIcon = R.drawable.fileshare_active_in;
				else
					nIcon = R.drawable.fileshare_active_out;
			}
				break;

			default:
				break;
		}

		if (nIcon != 0)
		{
			// The value from CPixelHelper.ConvertToDp(12) becomes equal padding on all four sides
			// of the icon.
			int nMargin = CPixelHelper.ConvertToDp(12);

			ImageView imgIcon = (ImageView) theView.findViewById(R.id.cfragcontactlist_listview_contact_imgContact);
			imgIcon.setImageResource(nIcon);
			imgIcon.setPadding(nMargin, nMargin, nMargin, nMargin);
			CColorChanger.ChangeColor(R.color.TAB_SELECTED, imgIcon);
		}

		//Display name.
		TextView txtName = (TextView) theView.findViewById(R.id.cfragcontactlist_listview_contact_txtDisplayName);
		// Names are shown upper-cased in the default locale; an empty name stays empty.
		txtName.setText(strName.toUpperCase(Locale.getDefault()));
		txtName.setTextColor(getResources().getColor(R.color.CACTCONTACTSDETAILS_TEXT_ACTIVE));

		//Mood.
		if (strMood != null)
		{
			TextView txtMood = (TextView) theView.findViewById(R.id.cfragcontactlist_listview_contact_txtMood);
			txtMood.setText(strMood);
		}

		//Hide RightSide
		View pRightSide = theView.findViewById(R.id.cfragcontactlist_listview_contact_llRightSide);
		// Rows reuse the contact-list row layout; its right-hand section is hidden here.
		pRightSide.setVisibility(View.GONE);
	}

	/**
	 * Caches one CCallStatusPanel per row view in its tag, bound to the row's mood text view; a
	 * new panel, a rebound one and a matching one are all updated before returning.
	 */
	private void RefreshCallStatus(CCallStatusPanel callStatusPanel, View theView, CActivity pActivity)
	{
		if (callStatusPanel == null)
		{
			//Create the call status panel.
			callStatusPanel = new CCallStatusPanel(CCallActivityWrapper.CreateSpecificCallWrapper(new CCallActivity(CActivity.getCPtr(pActivity), false)), (TextView) theView.findViewById(R.id.cfragcontactlist_listview_contact_txtMood));
			callStatusPanel.SetInActiveTab(true);
			theView.setTag(callStatusPanel);

			callStatusPanel.Update();
		}
		else
		{
			//If the call activity to refresh is different than the one saved in the callStatusPanel, update it.

			if (callStatusPanel.GetCallActivityWrapper() == null || callStatusPanel.GetCallActivityWrapper().Get() == null || callStatusPanel.GetCallActivityWrapper().Get().GetId() != pActivity.GetId())
			{
				// A recycled view may hold a panel for another activity or an empty wrapper;
				// rewrapping the current activity keeps the row from showing another call's
				// status.
				callStatusPanel.SetCallActivityWrapper(CCallActivityWrapper.CreateSpecificCallWrapper(new CCallActivity(CActivity.getCPtr(pActivity), false)));
				callStatusPanel.Update();
			}
			else
			{
				callStatusPanel.Update();
			}
		}
	}

}
