/*
 * Dialog fragment that lists the CDG groups from the CSFoneCdgGuiManager cache, with one checkbox
 * row per group. Tapping a row asks the manager to toggle that group between online and offline.
 * The list then turns grey and ignores taps until a manager event reloads it. The observer is
 * registered in onStart and removed in onStop or on dismiss, while it is registered every list or
 * global-state event reloads the adapter from the cache. The Refresh button does the same
 * pending/re-request cycle without closing the dialog.
 */
package com.garderix.m5f.Common.Cdg;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garderix.m5f.Common.Library.Swig.ESFoneCdgUserState;
import com.garderix.m5f.Common.Library.Swig.SSFoneCdgGroupEntry;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

public class CFragCdgGroupsDialog extends DialogFragment
{
	public interface IShowCdgGroupListener
	{
		void EvShowCdgGroupTerminated();
	}
	

	
	private static final String ms_strTAG = "CFragCdgGroups";

	public static final int ms_nCDG_SERVICE = 1;




	/**
	 * Built in onCreateDialog, so it is null if onStart runs before a dialog was created; both
	 * events simply reload the adapter from the manager cache, which clears any pending state.
	 */
	protected CSFoneCdgGuiManager.ISFoneCdgGuiManagerObserver m_cdgGroupManager = null;
	
	protected CCdgGroupAdapter m_groupAdapter;
	

    /**
     * The context must be a FragmentActivity, because ShowHelper casts it to reach the support
     * fragment manager.
     */
    public static void ShowCdgGroups (Context context)
	{
		ShowHelper(context);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		CTrace.Entry(this, "onCreateDialog");

		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
		alertDialogBuilder.setTitle(R.string.SelectCdgGroup);
		
		final ListView listview = new ListView(getActivity());
		alertDialogBuilder.setView(listview);
			
		ArrayList<SSFoneCdgGroupEntry> lstGroupItems = CSFoneCdgGuiManager.Instance().GetCurrentCdgGroupEntries();
		// The adapter gets its own copy because GetCurrentListContent clears and refills its list;
		// with the manager's list shared, clear() would empty the source before addAll read it,
		// leaving the dialog blank.
		ArrayList<SSFoneCdgGroupEntry> lstGroupAdapterItems = new ArrayList<SSFoneCdgGroupEntry>(lstGroupItems);
		
		m_groupAdapter = new CCdgGroupAdapter(getActivity(), lstGroupAdapterItems);
		listview.setAdapter(m_groupAdapter);
		// The adapter is also the click handler, so it can check and set its own pending flag.
		listview.setOnItemClickListener(m_groupAdapter);
		
		
		alertDialogBuilder.setPositiveButton(R.string.MyProfileEditDone, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which) 
			{				

				if (dialog != null)
				{
					dialog.dismiss();
				}
			}
		});
		
		// This listener only applies until onStart replaces the neutral button's View listener,
		// which stops AlertDialog from dismissing the dialog after Refresh.
		alertDialogBuilder.setNeutralButton(R.string.CdgRefresh, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (m_groupAdapter != null) {
                    m_groupAdapter.EvUserRefreshListData();
                }


            }
        });
		
		
		
		AlertDialog dialog = alertDialogBuilder.create();
		
		if (dialog != null)
		{
			m_cdgGroupManager = new CSFoneCdgGuiManager.ISFoneCdgGuiManagerObserver()
			{

				@Override
				public void EvCdgGroupListChanged()
				{
					if(m_groupAdapter != null)
					{
						m_groupAdapter.EvRefreshListData();	
					}
				}

				@Override
				public void EvCdgGlobalUserStateChanged()
				{
					if(m_groupAdapter != null)
					{
						m_groupAdapter.EvRefreshListData();
					}
				}
			};
			
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
			{
				
				@Override
				public void onCancel(DialogInterface dialogInterface)
				{
					 dialogInterface.dismiss();
				}
			});
			
			
			// Detaching the observer, click listener and adapter drops the references that the
			// manager singleton and the list view hold to this fragment's adapter.
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
			{
				
				@Override
				public void onDismiss(DialogInterface dialogInterface)
				{
					CSFoneCdgGuiManager.Instance().RemoveObserver(m_cdgGroupManager);
					listview.setOnItemClickListener(null);
					listview.setAdapter(null);
					
				}
			});
		}
		
		CTrace.Exit(this, "onCreateDialog", dialog);
		return dialog;
	}
	
	
	@Override
	public void onStart()
	{
		CTrace.Entry(this, "onStart");
		super.onStart();
		
		// Shows the cached list first, clearing any pending state, and then asks the server for a
		// fresh list; the answer arrives later through EvCdgGroupListChanged.
		CSFoneCdgGuiManager.Instance().AddObserver(m_cdgGroupManager);
		if(m_groupAdapter != null)
		{
            m_groupAdapter.EvRefreshListData();
		}

        CSFoneCdgGuiManager.Instance().RequestGetCdgList();

        // super.onStart has shown the dialog, so its buttons exist here; a direct View listener
        // bypasses AlertDialog's dismiss-after-click handling, which keeps the dialog open on
        // Refresh.
        if (getDialog() != null)
        {
            ((AlertDialog) getDialog()).getButton(AlertDialog. BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (m_groupAdapter != null)
                    {
                        m_groupAdapter.EvUserRefreshListData();
                    }
                }
            });


        }
		
		
		CTrace.Exit(this, "onStart");	
	}
	
	
	@Override
	public void onStop()
	{
		CTrace.Entry(this, "onStop");
		// Pairs with AddObserver in onStart, so a stopped dialog gets no manager events.
		CSFoneCdgGuiManager.Instance().RemoveObserver(m_cdgGroupManager);
		super.onStop();
		CTrace.Exit(this, "onStop");
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();

	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
	}

	
	private static void ShowHelper(Context context)
	{
		// Create a new instance of CFragCdgGroupsDialog
		CFragCdgGroupsDialog frag = new CFragCdgGroupsDialog();
		Bundle args = new Bundle();
		frag.setArguments(args);

		// ClassCastException if the context is not a FragmentActivity; the tag identifies the
		// fragment in the manager.
		frag.show(((FragmentActivity)context).getSupportFragmentManager(), ms_strTAG);
	}
	
	
	/**
	 * Both reads and clicks use m_lstItems, which is the same list passed to ArrayAdapter, so
	 * positions match getCount.
	 */
	private class CCdgGroupAdapter extends ArrayAdapter<SSFoneCdgGroupEntry> implements AdapterView.OnItemClickListener
	{
		
		@Override
		public View getView(int nPosition, View convertView, ViewGroup parent)
		{
			View view = convertView;
			if (view == null) 
			{
				LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = vi.inflate(R.layout.ccdggroupadapter, null);
			}
			
			
			// Reset on every call because rows are recycled: a grey row reused after the pending
			// state ends must turn transparent again.
			int nBackgroundColor = 0x00;
			
			if (m_bPendingforFeedback)
			{
                nBackgroundColor = CFragCdgGroupsDialog.this.getActivity().getResources().getColor(R.color.light_grey);
			}

			view.setBackgroundColor(nBackgroundColor);
			
			SSFoneCdgGroupEntry groupEntry = m_lstItems.get(nPosition);
			
			if(groupEntry != null)
			{
				TextView textViewName = (TextView) view.findViewById(R.id.TextView_GroupName);
				if(textViewName != null)
				{
					textViewName.setText(groupEntry.getGroupDisplayName().CStr());
				}
				
				
				TextView textViewId = (TextView) view.findViewById(R.id.TextView_GroupId);
				if(textViewId != null)
				{
					textViewId.setText(groupEntry.getGroupId().CStr());
				}
				
				ImageView imageViewCheckbox = (ImageView) view.findViewById(R.id.ImageView_Checkbox);
				if(imageViewCheckbox != null) 
				{					
					// While pending, only the tapped row shows as checked. After tapping row 2,
					// only row 2 is checked and every row is grey; after a user refresh the
					// selection is -1, so no row is checked.
					if(m_bPendingforFeedback)
					{
						imageViewCheckbox.setSelected((m_nPendingSelection == nPosition));
					} else
					{
						imageViewCheckbox.setSelected((groupEntry.getUserState() == ESFoneCdgUserState.eCDG_USER_STATE_ONLINE));
					}
				}
			}

			return view;
		}

		/**
		 * True from a tap or user refresh until the next manager event calls EvRefreshListData;
		 * while true, taps are ignored.
		 */
		private boolean m_bPendingforFeedback;
		/**
		 * Index of the row tapped while pending, or -1 when none.
		 */
		private int m_nPendingSelection;
		
		public CCdgGroupAdapter(Context context, ArrayList<SSFoneCdgGroupEntry> lstItems)
		{
			super(context, R.layout.ccdggroupadapter, lstItems);
			m_lstItems = lstItems;
			m_bPendingforFeedback = false;
			m_nPendingSelection = -1;
		}

		/**
		 * This initializer runs before the constructor body, so the constructor's assignment wins.
		 */
		private ArrayList<SSFoneCdgGroupEntry> m_lstItems = null;

		/**
		 * Reloads from cache, then greys the list and blocks taps until the requested list arrives
		 * and the observer calls EvRefreshListData.
		 */
		public void EvUserRefreshListData()
		{
			CTrace.Entry(this, "EvUserRefreshListData");

			GetCurrentListContent();
			m_bPendingforFeedback = true;
            m_nPendingSelection = -1;
			notifyDataSetChanged();

            CSFoneCdgGuiManager.Instance().RequestGetCdgList();
			CTrace.Exit(this, "EvUserRefreshListData");
		}

		public void EvRefreshListData()
		{

			CTrace.Entry(this, "RefreshListData");
			
			GetCurrentListContent();
			m_bPendingforFeedback = false;
            m_nPendingSelection = -1;			
			notifyDataSetChanged();
			
			CTrace.Exit(this, "RefreshListData");
		}

		
		
		/**
		 * Refills in place, since ArrayAdapter was built on this same list object; assigning a new
		 * list would leave the adapter showing the old one.
		 */
		protected void GetCurrentListContent()
		{
			ArrayList<SSFoneCdgGroupEntry> nextLstItems = CSFoneCdgGuiManager.Instance().GetCurrentCdgGroupEntries();
			m_lstItems.clear();
			m_lstItems.addAll(nextLstItems);
		}
		
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			CTrace.Entry(this, "onItemClick",parent,  view,  position,  id );
			
			if(!m_bPendingforFeedback)
			{				
				// Guards against a tap on a position that a refresh removed from the list.
				if(m_lstItems  != null && m_lstItems.size() > position)
				{
					SSFoneCdgGroupEntry selectedCdgGroup = m_lstItems.get(position);
					if(selectedCdgGroup != null)
					{
						ESFoneCdgUserState eCdgUserState = selectedCdgGroup.getUserState();
						
						
						// A toggle of the state shown in the list: any state other than ONLINE,
						// including UNKNOWN, becomes ONLINE.
						if(eCdgUserState == ESFoneCdgUserState.eCDG_USER_STATE_ONLINE )
						{
							eCdgUserState = ESFoneCdgUserState.eCDG_USER_STATE_OFFLINE;
						} else
						{
							eCdgUserState = ESFoneCdgUserState.eCDG_USER_STATE_ONLINE;
						}
						
						CSFoneCdgGuiManager.Instance().RequestSetCdgUserStateForGroupMsisdn(eCdgUserState, selectedCdgGroup.getGroupId());
					}
					
					// Set even when the entry is null, so taps stay blocked until the next manager
					// event.
					m_bPendingforFeedback = true;
					m_nPendingSelection = position;
					notifyDataSetChanged();
				}
			}			
			
			CTrace.Exit(this, "onItemClick");
		}
	}

}
