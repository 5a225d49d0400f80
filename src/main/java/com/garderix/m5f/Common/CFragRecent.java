/*
 * Shows the engine's activity log of voice, video and chat events as a filterable list and acts on
 * taps and long presses. The chosen filter lives in the engine as a bit mask. SelectFilter writes
 * it, GetFilterSelected and the clear-button label decode it, and the inner adapter reads its
 * count and rows straight from the filtered log, so every redraw follows that mask. onResume
 * registers the fragment with the photo database, event log manager and timer, and onPause removes
 * it; their callbacks redraw the list. New missed calls are coloured down to a boundary row that
 * the adapter recomputes from the new-missed count.
 */
package com.garderix.m5f.Common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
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
import com.actionbarsherlock.view.MenuItem;
import com.garderix.m5f.Common.Contacts.CContactHelper;
import com.garderix.m5f.Common.Contacts.CContactPhotoDatabase;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.ECallActivityType;
import com.garderix.m5f.Common.Library.Swig.SActivityLogEvent;
import com.garderix.m5f.Common.Library.Swig.SFoneEngine;
import com.garderix.m5f.Common.Utils.CAlertDialogListBuilder;
import com.garderix.m5f.Common.Utils.CTimerManager;
import com.garderix.m5f.Common.Utils.CTrace;

import java.text.DateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * List fragment that implements the listener interfaces itself so it can register with the photo
 * database, event log manager and timer while resumed.
 */
public class CFragRecent extends SherlockListFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, CContactPhotoDatabase.IContactPhotoDatabaseListener, CEventLogManager.IEventUpdateLogListener, CEventLogManager.IEventLogListener, CTimerManager.ITimerListener
{
	/**
	 * eTARGET_PICKER turns off long presses and makes a tap on a chat row place a voice call.
	 */
	public enum EMode { eDEFAULT, eTARGET_PICKER }
	protected EMode m_eMode = EMode.eDEFAULT;
	
	/**
	 * Filter codes 0 to 6 serve as dialog tags, as the cases of the switches in SelectFilter and
	 * GetFilterName, and as the results of GetFilterSelected; those switches use the bare numbers,
	 * so renumbering must change them too.
	 */
	private static final int ms_nFILTER_OUTBOUND = 0;
	private static final int ms_nFILTER_INBOUND = 1;
	private static final int ms_nFILTER_MISSED = 2;
	private static final int ms_nFILTER_BLOCKED = 3;
	private static final int ms_nFILTER_DECLINED = 4;
	private static final int ms_nFILTER_CHAT = 5;
	private static final int ms_nFILTER_ALL = 6;
	/**
	 * Voice and video call bits together; each call filter ORs one direction bit onto this, and
	 * the decoders strip it so that only that bit is compared.
	 */
	private static final long ms_lCALLS_ACTIVITY_LOG = SFoneEngine.getUVOICE_CALL_ACTIVITY_LOG() | SFoneEngine.getUVIDEO_CALL_ACTIVITY_LOG();

	private TextView m_textViewHeader;
	private DateFormat m_timeFormatter;
	private DateFormat m_dateFormatter;
	private CSessionLogAdapter m_adapter;
	/**
	 * Cleaned destination stored by a long press and read in onActivityResult for request code 0.
	 */
	private String m_strNumberToAddInContact;
	/**
	 * Kept so onPause can dismiss a clear-confirmation dialog that is still open.
	 */
	private AlertDialog m_clearAlert;

	/**
	 * Passes false, so the new-missed highlight boundary is not recounted by this call.
	 */
	public void ShowMissedCalls()
	{
		SelectFilter(ms_nFILTER_MISSED, false);
	}
	
	/**
	 * Must be set before onActivityCreated, where the mode decides whether long presses are
	 * listened for.
	 */
	public void SetMode(EMode eMode)
	{
		m_eMode = eMode;
	}
	
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		
		// The adapter survives detach and reattach, so the reset to all events and the formatter
		// setup run only on the first attach; later attaches keep the last chosen filter.
		if (m_adapter == null)
		{
			CSFoneClientManager.Instance().GetActivityLog().SetFilter(GetFilterAll());
	
			// These formatters follow the device locale and time settings and format every row's
			// time stamp.
			m_dateFormatter = android.text.format.DateFormat.getMediumDateFormat(activity);
			m_timeFormatter = android.text.format.DateFormat.getTimeFormat(activity);

			m_adapter = new CSessionLogAdapter();
			setListAdapter(m_adapter);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		// Needed for onCreateOptionsMenu to be called for this fragment.
		setHasOptionsMenu(true); 

		View view = inflater.inflate(R.layout.cfragrecent, container, false);

		m_textViewHeader = (TextView)view.findViewById(R.id.TextView_Header);
		
		m_textViewHeader.setText(R.string.HistoryAllButtonLabel);

		// With category filtering off the header is hidden but still created, and SelectFilter
		// needs it to be non-null to do anything.
		if (!CDefinesList.Instance().GetHistoryUseCategorySegmentedControl())
		{
			m_textViewHeader.setVisibility(View.GONE);
		}

		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		// Initialize and show the list
		ListView listView = getListView();
		
		listView.setOnItemClickListener(this);
		
		// In target picker mode only taps are handled, so contact options cannot be opened there.
		if(m_eMode != EMode.eTARGET_PICKER)
		{
			listView.setOnItemLongClickListener(this);
		}
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
	    inflater.inflate(R.menu.cfragrecent_menu, menu);
    
		// Without category filtering the filter entry is removed from the menu.
		if (!CDefinesList.Instance().GetHistoryUseCategorySegmentedControl())
		{
			menu.removeItem(R.id.menu_item_filter_by);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean bRes = true;
		
		int nItemId = item.getItemId();

		   if (nItemId == R.id.menu_item_filter_by)
		   {
			   // Opening the filter dialog clears the new-missed count, so the next recount
			   // highlights no rows.
			   CEventLogManager.Instance().ClearNewMissed();
			   
			   CAlertDialogListBuilder builder = new CAlertDialogListBuilder(getActivity());
				
			   builder.setTitle(getResources().getString(R.string.HistoryFilterByButtonLabel));
			   // Each item's tag is a filter code, which the listener passes to SelectFilter with
			   // true so the highlight is recounted for the new filter.
			   builder.AddItems(R.string.HistoryDialedButtonLabel, ms_nFILTER_OUTBOUND);
			   builder.AddItems(R.string.HistoryAnsweredButtonLabel, ms_nFILTER_INBOUND);
			   builder.AddItems(R.string.HistoryMissedButtonLabel, ms_nFILTER_MISSED);
			   
			   // Blocked and SMS items depend on settings, so the dialog has five, six or seven
			   // items.
			   if (!CDefinesList.Instance().HideConfusingUserSettings())
			   {
   				   builder.AddItems(R.string.HistoryBlockedButtonLabel, ms_nFILTER_BLOCKED);
			   }

			   builder.AddItems(R.string.HistoryDeclinedButtonLabel, ms_nFILTER_DECLINED);
			   
			   if (IsSmsEnabled())
			   {
				   builder.AddItems(R.string.HistorySmsButtonLabel, ms_nFILTER_CHAT);
			   }
			   
			   builder.AddItems(R.string.HistoryAllButtonLabel, ms_nFILTER_ALL);
			   
			   builder.SetListener(new CAlertDialogListBuilder.IAlertDialogListBuilderListener()
			   {
				@Override
				public void OnClick(DialogInterface dialog, int nTag)
				{
					SelectFilter(nTag, true);
					dialog.dismiss();
				}
			   });

			   // Passes the code of the filter the engine currently holds, as decoded by
			   // GetFilterSelected.
			   builder.setSingleChoiceItems(GetFilterSelected());
			   builder.show();
		   }
		   else if (nItemId == R.id.menu_item_delete_filtered)
		   {
			   AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			   // Not cancelable, so the dialog closes only through its buttons or the dismiss in
			   // onPause.
			   builder.setTitle(getString(R.string.GeneralClear))
			          .setCancelable(false)
			          .setPositiveButton(GetClearConfirmationButtonLabel(), new DialogInterface.OnClickListener()
			          {
			               public void onClick(DialogInterface dialog, int id) 
			               {
		            	       // Erases only the entries that match the current filter, then
		            	       // redraws with the highlight boundary recounted.
		            	       CSFoneClientManager.Instance().GetActivityLog().EraseAllFilteredEntries();
							     
		            	       m_adapter.UpdateListView(true);
			               }
			           })
			          .setNegativeButton(getString(R.string.GeneralCancel), new DialogInterface.OnClickListener()
			          {
			               public void onClick(DialogInterface dialog, int id) 
			               {
			                    dialog.cancel();
					       }
			          });
			   
			   m_clearAlert = builder.create();
			   m_clearAlert.show();
		   }
		   else
		   {
		      bRes = super.onOptionsItemSelected(item);
		   }

		return bRes;
	}
	
	@Override
	public void onResume()
	{
		// The title is shown only when the recent panel is not a tab.
		getView().findViewById(R.id.TextView_Title).setVisibility(EPanel.eCOMMON_RECENT.IsTab() ? View.GONE : View.VISIBLE);
		
		// While unseen missed calls are pending, the list opens on the missed filter.
		if (CEventLogManager.Instance().GetNewMissedCount() > 0)
		{
			ShowMissedCalls();
		}

		// Each registration here is undone in onPause, so callbacks reach the fragment only while
		// it is resumed.
		CContactPhotoDatabase.Instance().AddListener(this);
		CEventLogManager.Instance().AddUpdateListener(this);
		CEventLogManager.Instance().AddListener(this);
		CTimerManager.Instance().AddListener(this);

		if (m_textViewHeader != null)
		{
			m_textViewHeader.setText(GetFilterName(GetFilterSelected()));
		}
		
		// Recounts the new-missed boundary every time the fragment is shown, since the count may
		// have changed while it was paused.
		m_adapter.UpdateListView(true);
		
		super.onResume();
	}

	@Override
	public void onPause()
	{
		CTimerManager.Instance().RemoveListener(this);
		CContactPhotoDatabase.Instance().RemoveListener(this);
		CEventLogManager.Instance().RemoveUpdateListener(this);
		CEventLogManager.Instance().RemoveListener(this);
		
		if (m_clearAlert != null)
		{
			m_clearAlert.dismiss();
			m_clearAlert = null;
		}
		super.onPause();
	}
	
	@Override
	public void onDetach()
	{
		// Leaving the fragment marks the missed calls as seen.
		CEventLogManager.Instance().ClearNewMissed();
		
		super.onDetach();
	}
	
    @Override
	public void onActivityResult(int nRequestCode, int nResultCode, Intent data) 
	{
		switch(nRequestCode)
		{
			case 0:
			{
				// Acts only on a successful result, a number stored by a long press and a returned
				// URI with a last path segment; that segment and the stored number go to
				// EditContact.
				if (nResultCode == Activity.RESULT_OK && m_strNumberToAddInContact != null && m_strNumberToAddInContact.length() > 0 && data != null && data.getData() != null && data.getData().getLastPathSegment() != null)
				{
					CContactHelper.EditContact(getActivity(), data.getData().getLastPathSegment(), m_strNumberToAddInContact);
				}
				
				break;
			}
			
			default:
			{
				super.onActivityResult(nRequestCode, nResultCode, data);
			
				break;
			}
		}
	}
    
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int nPosition, long nId)
	{
		SActivityLogEvent activityLogEvent = (SActivityLogEvent)m_adapter.getItem(nPosition);
		
		if(activityLogEvent != null)
		{
			// Voice events redial as voice calls; in target picker mode chat events take this
			// branch too, so the chat branch below runs only in default mode. For example, a chat
			// row tapped in picker mode places a voice call to its destination.
			if(activityLogEvent.IsEventType(SFoneEngine.getUVOICE_CALL_ACTIVITY_LOG()) ||
					(m_eMode == EMode.eTARGET_PICKER && activityLogEvent.IsEventType(SFoneEngine.getUCHAT_ACTIVITY_LOG())))
			{
		    	CEventLogManager.Instance().ClearNewMissed();
		    	
		    	CDialerManager.Instance().Dial(getActivity(), CEventLogManager.GetDestination(activityLogEvent), null, null, false, ECallActivityType.eCAT_VOICE_CALL, activityLogEvent);
			}
			else if (activityLogEvent.IsEventType(SFoneEngine.getUVIDEO_CALL_ACTIVITY_LOG()))
			{
		    	// Each tap that dials or sends clears the new-missed count first.
		    	CEventLogManager.Instance().ClearNewMissed();
		    	
		    	// Video calls also pass the display name that GetCallerId derives from the contact
		    	// lookup.
		    	CDialerManager.Instance().Dial(getActivity(), CEventLogManager.GetDestination(activityLogEvent), null,
		    			CEventLogManager.GetCallerId(activityLogEvent, CEventLogManager.PhoneLookup(activityLogEvent), getActivity().getBaseContext()), false, ECallActivityType.eCAT_VIDEO_CALL, activityLogEvent);
			}
			else if (activityLogEvent.IsEventType(SFoneEngine.getUCHAT_ACTIVITY_LOG()))
			{
		    	CEventLogManager.Instance().ClearNewMissed();

		    	// Chat rows open a message to the destination with the same display name.
		    	CDialerManager.Instance().DialSms(getActivity(), CEventLogManager.GetDestination(activityLogEvent), null,
		    			CEventLogManager.GetCallerId(activityLogEvent, CEventLogManager.PhoneLookup(activityLogEvent), getActivity().getBaseContext()));
			}
		}
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int nPosition, long nId) 
	{
    	// Stores the cleaned destination so that onActivityResult can add it to a contact after
    	// the options dialog.
    	CEventLogManager.Instance().ClearNewMissed();

		SActivityLogEvent activityLogEvent = (SActivityLogEvent)m_adapter.getItem(nPosition);
		m_strNumberToAddInContact = CSFoneUiHelper.GetCleanPhoneNumber(CEventLogManager.GetDestination(activityLogEvent), false, false).CStr();

		CDatabaseContacts.CEntry entry = CEventLogManager.PhoneLookup(activityLogEvent);

		CContactAlertOptions contactAlertOptions = new CContactAlertOptions(getActivity(), entry, activityLogEvent);
		
		contactAlertOptions.ShowAlert();
		
	    return true;
	}

	@Override
	public void EventContactPhotoDatabaseChanged()
	{
	    // Photo and entry changes redraw rows but keep the current highlight boundary.
	    if(m_adapter != null)
	    {
	        m_adapter.UpdateListView(false);
	    }
    }

	@Override
	public void EventLogEntriesUpdated()
	{
		if(m_adapter != null)
		{
			m_adapter.UpdateListView(false);
		}
	}

	@Override
	public void EventLogNewMissedCount()
	{
		if(m_adapter != null)
		{
			// A changed new-missed count moves the highlight boundary, so this redraw recounts it.
			m_adapter.UpdateListView(true);
		}
	}
	
	@Override
	public void EvDateChanged()
	{
		// The redraw runs on the UI thread whichever thread calls it, and it reformats each row's
		// time stamp.
		getActivity().runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				m_adapter.notifyDataSetChanged();
			}
		});
	}
	
	/**
	 * Maps the engine's mask back to a filter code. For example, SelectFilter(2) stores the call
	 * bits plus MISSED; stripping the call bits leaves MISSED, which gives 2. The all-events mask
	 * keeps several bits after stripping, matches no single bit and falls through to
	 * ms_nFILTER_ALL.
	 */
	private int GetFilterSelected()
	{
		int nFilterSelect = 0;

		long lCurrentFilter = CSFoneClientManager.Instance().GetActivityLog().GetCurrentFilter();
		
		lCurrentFilter &= ~ms_lCALLS_ACTIVITY_LOG;

		if (lCurrentFilter == SFoneEngine.getUINBOUND_ACTIVITY_LOG())
		{
			nFilterSelect = ms_nFILTER_INBOUND;
		}
		else if (lCurrentFilter == SFoneEngine.getUOUTBOUND_ACTIVITY_LOG())
		{
			nFilterSelect = ms_nFILTER_OUTBOUND;
		}
		else if (lCurrentFilter == SFoneEngine.getUMISSED_ACTIVITY_LOG())
		{
			nFilterSelect = ms_nFILTER_MISSED;
		}
		else if (lCurrentFilter == SFoneEngine.getUDECLINED_ACTIVITY_LOG())
		{
			nFilterSelect = ms_nFILTER_DECLINED;
		}
		else if (lCurrentFilter == SFoneEngine.getUBLOCKED_ACTIVITY_LOG())
		{
			nFilterSelect = ms_nFILTER_BLOCKED;
		}
		else if (IsChatOnlyFilter(lCurrentFilter))
		{
			nFilterSelect = ms_nFILTER_CHAT;
		}
		else
		{
			nFilterSelect = ms_nFILTER_ALL;
		}

		return nFilterSelect;
	}
	
	/**
	 * Decodes the mask the same way as GetFilterSelected and formats HistoryClearFilterButtonLabel
	 * with the label of the filter that the clear will erase.
	 */
	private String GetClearConfirmationButtonLabel()
	{
		String strLabel = new String();
		
		long lCurrentFilter = CSFoneClientManager.Instance().GetActivityLog().GetCurrentFilter();
		
		lCurrentFilter &= ~ms_lCALLS_ACTIVITY_LOG;

		if (lCurrentFilter == SFoneEngine.getUINBOUND_ACTIVITY_LOG())
		{
			strLabel = getString(R.string.HistoryClearFilterButtonLabel, getString(R.string.HistoryAnsweredButtonLabel));
		}
		else if (lCurrentFilter == SFoneEngine.getUOUTBOUND_ACTIVITY_LOG())
		{
			strLabel = getString(R.string.HistoryClearFilterButtonLabel, getString(R.string.HistoryDialedButtonLabel));
		}
		else if (lCurrentFilter == SFoneEngine.getUMISSED_ACTIVITY_LOG())
		{
			strLabel = getString(R.string.HistoryClearFilterButtonLabel, getString(R.string.HistoryMissedButtonLabel));
		}
		else if (lCurrentFilter == SFoneEngine.getUBLOCKED_ACTIVITY_LOG())
		{
			strLabel = getString(R.string.HistoryClearFilterButtonLabel, getString(R.string.HistoryBlockedButtonLabel));
		}
		else if (lCurrentFilter == SFoneEngine.getUDECLINED_ACTIVITY_LOG())
		{
			strLabel = getString(R.string.HistoryClearFilterButtonLabel, getString(R.string.HistoryDeclinedButtonLabel));
		}
		else if (IsChatOnlyFilter(lCurrentFilter))
		{
			strLabel = getString(R.string.HistoryClearFilterButtonLabel, getString(R.string.HistorySmsButtonLabel));
		}
		else
		{
			strLabel = getString(R.string.HistoryClearFilterButtonLabel, getString(R.string.HistoryAllButtonLabel));
		}
		
		return strLabel;
	}

	/**
	 * Builds the mask for a filter code, stores it in the engine, updates the header and redraws.
	 * While the header is null, before onCreateView, it only traces. The chat mask holds the chat
	 * and blocked bits but no call bits.
	 */
	private void SelectFilter(int nFilter, boolean bResetMissedCall)
	{
		if (m_textViewHeader != null)
		{
			long lFilterMask = 0;
			
			// A code outside 0 to 6 leaves the mask at 0, and that value is still passed to
			// SetFilter.
			switch (nFilter)
			{
				case 0:
				{
					lFilterMask = ms_lCALLS_ACTIVITY_LOG | SFoneEngine.getUOUTBOUND_ACTIVITY_LOG();
					
					break;
				}

				case 1:
				{
					lFilterMask = ms_lCALLS_ACTIVITY_LOG | SFoneEngine.getUINBOUND_ACTIVITY_LOG();
					
					break;
				}

				case 2:
				{
					lFilterMask = ms_lCALLS_ACTIVITY_LOG | SFoneEngine.getUMISSED_ACTIVITY_LOG();
					
					break;
				}
				
				case 3:
				{
					lFilterMask = ms_lCALLS_ACTIVITY_LOG | SFoneEngine.getUBLOCKED_ACTIVITY_LOG();					
					
					break;
				}
				
				case 4:
				{
					lFilterMask = ms_lCALLS_ACTIVITY_LOG | SFoneEngine.getUDECLINED_ACTIVITY_LOG();
					
					break;
				}
				
				case 5:
				{
					lFilterMask = SFoneEngine.getUCHAT_ACTIVITY_LOG() | SFoneEngine.getUBLOCKED_ACTIVITY_LOG();
					break;
				}
				
				case 6:
				{
					lFilterMask = GetFilterAll();
					
					break;
				}
			}
			
			m_textViewHeader.setText(GetFilterName(nFilter));

			// getCount and getItem read this filter, so the list contents change with it.
			CSFoneClientManager.Instance().GetActivityLog().SetFilter(lFilterMask);
			if (m_adapter != null)
			{
				m_adapter.UpdateListView(bResetMissedCall);
			}
		}
		else
			CTrace.L2(this, "SelectFilter-m_textViewHeader is null");
	}
	
	/**
	 * Returns a string resource id, not text; an unknown code gets the All label and a trace.
	 */
	private int GetFilterName(int nSelectedFilter)
	{
		int nFilterNameRes = R.string.HistoryAllButtonLabel;

		switch (nSelectedFilter)
		{
			case 0:
			{
				nFilterNameRes = R.string.HistoryDialedButtonLabel;
				break;
			}

			case 1:
			{
				nFilterNameRes = R.string.HistoryAnsweredButtonLabel;
				break;
			}

			case 2:
			{
				nFilterNameRes = R.string.HistoryMissedButtonLabel;
				break;
			}
			
			case 3:
			{
				nFilterNameRes = R.string.HistoryBlockedButtonLabel;
				break;
			}
			
			case 4:
			{
				nFilterNameRes = R.string.HistoryDeclinedButtonLabel;
				break;
			}
			
			case 5:
			{
				nFilterNameRes = R.string.HistorySmsButtonLabel;
				
				break;
			}
			
			case 6:
			{
				nFilterNameRes = R.string.HistoryAllButtonLabel;
				
				break;
			}
			
			default:
			{
				CTrace.L2(this, "GetFilterName-Unsupported filter " + nSelectedFilter);

				break;
			}
		}
		
		return nFilterNameRes;
	}
	
	/**
	 * True when the mask has the missed bit; used on filters and on single event types alike.
	 */
	private boolean ContainsMissedCall(long lMask)
	{
		return (SFoneEngine.getUMISSED_ACTIVITY_LOG() & lMask) != 0;
	}
	
	/**
	 * False when there is no active account; otherwise the account's IsSipPageIMSupported answer.
	 */
	protected boolean IsSmsEnabled()
	{
		CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
		return account != null ? account.IsSipPageIMSupported() : false;
	}

	/**
	 * All call bits plus every direction and blocked bit, with chat added only when SMS is
	 * enabled, so without SMS the all filter leaves out chat rows.
	 */
	protected long GetFilterAll()
	{		
		long lFilterMask = ms_lCALLS_ACTIVITY_LOG;
		
		lFilterMask |= SFoneEngine.getUOUTBOUND_ACTIVITY_LOG();
		lFilterMask |= SFoneEngine.getUINBOUND_ACTIVITY_LOG();
		lFilterMask |= SFoneEngine.getUMISSED_ACTIVITY_LOG();
		lFilterMask |= SFoneEngine.getUDECLINED_ACTIVITY_LOG();
		lFilterMask |= SFoneEngine.getUBLOCKED_ACTIVITY_LOG();
		
		if (IsSmsEnabled())
		{
			lFilterMask |= SFoneEngine.getUCHAT_ACTIVITY_LOG();
		}

		return lFilterMask;
	}
	
	/**
	 * A chat filter may be stored with or without the blocked bit, and both forms count as the
	 * chat filter.
	 */
	private boolean IsChatOnlyFilter(long nFilter)
	{
		return (nFilter == SFoneEngine.getUCHAT_ACTIVITY_LOG() || nFilter == (SFoneEngine.getUCHAT_ACTIVITY_LOG() | SFoneEngine.getUBLOCKED_ACTIVITY_LOG()));
	}

	/**
	 * Holds no rows itself; the count and each item come from the engine's filtered log on every
	 * call.
	 */
	private class CSessionLogAdapter extends BaseAdapter
	{
		/**
		 * Index of the last row that may be highlighted as a new missed call; -1 highlights none.
		 */
		private int m_nLastNewMissedCallPosition = -1;

		/**
		 * Pass true when the filter or the new-missed count may have changed, so the boundary is
		 * recounted before the redraw.
		 */
		public void UpdateListView(boolean bResetMissedCall)
		{
			if (bResetMissedCall)
			{
				FindLastNewMissedCallPosition();
			}
			
			notifyDataSetChanged();
		}

		@Override
		public View getView(int nPosition, View convertView, ViewGroup parent)
		{
			// A recycled row view is reused when one is given.
			if (convertView == null)
			{
				LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.cfragrecent_call_row, null);
			}

			SActivityLogEvent activityLogEvent = (SActivityLogEvent) getItem(nPosition);

			if (activityLogEvent != null)
			{
				// The event's month is treated as 1-based and shifted for GregorianCalendar, whose
				// months start at 0: month 3 becomes 2, which is March.
				Date date = (new GregorianCalendar(	activityLogEvent.getStartTime().getYear(),
													activityLogEvent.getStartTime().getMonth() - 1,
													activityLogEvent.getStartTime().getDay(),
													activityLogEvent.getStartTime().getHour(),
													activityLogEvent.getStartTime().getMin(),
													activityLogEvent.getStartTime().getSec()
													)).getTime();
				
				CDatabaseContacts.CEntry entry = CEventLogManager.PhoneLookup(activityLogEvent);
				String strName = null;
				int nColorId = R.color.CACTRECENT_OLD_EVENT;

				// A row gets the new-event colour only when it is at or above the boundary and is
				// itself missed; with a boundary of 3, a dialled call at row 2 keeps the old
				// colour.
				if ((nPosition <= m_nLastNewMissedCallPosition) && ContainsMissedCall(activityLogEvent.getEventType()))
				{
					nColorId = R.color.CACTRECENT_NEW_EVENT;
				}

				nColorId = getResources().getColor(nColorId);
				
				TextView textView = (TextView) convertView.findViewById(R.id.TextView_Name);
				if (textView != null)
				{
					strName = CEventLogManager.GetCallerId(activityLogEvent, entry, getActivity().getBaseContext());
					textView.setText(strName);
					textView.setTextColor(nColorId);
				}
				
				TextView textViewNumber = (TextView)convertView.findViewById(R.id.TextView_Number);
				
				if(textViewNumber != null)
				{
					textViewNumber.setTypeface(null, Typeface.NORMAL);
					textViewNumber.setTextColor(nColorId);
					
					// Chat rows show the blocked text or the message caption, which is bold and in
					// the IM colour while unread messages remain; call rows show the number.
					if(activityLogEvent.IsEventType(SFoneEngine.getUCHAT_ACTIVITY_LOG()))
					{
						if (activityLogEvent.IsEventType(SFoneEngine.getUBLOCKED_ACTIVITY_LOG()))
						{
							textViewNumber.setText(R.string.LogBlocked);
						}
						else
						{
							textViewNumber.setText(activityLogEvent.getCaption().CStr());
							
							if (activityLogEvent.getUnreadCount() > 0)
							{
								textViewNumber.setTypeface(null, Typeface.BOLD);
								textViewNumber.setTextColor(getResources().getColor(R.color.CACTRECENT_NEW_IM));
							}
						}
					}
					else
					{
						textViewNumber.setTypeface(null, Typeface.NORMAL);
						String strNumber = CSFoneUiHelper.GetCleanPhoneNumber(CEventLogManager.GetDestination(activityLogEvent), false, true).CStr();
						// The number is blanked when the caller id already equals it, so it is not
						// shown twice.
						if (strNumber.equals(strName))
						{
							textViewNumber.setText("");
						}
						else
						{
							textViewNumber.setText(strNumber);
						}
					}
				}

				ImageView imageView = (ImageView) convertView.findViewById(R.id.ImageView_Direction);
				if (imageView != null)
				{
					Resources res = getResources();

					// The checks run in order, so an event with several bits shows the first
					// match: blocked, then missed, declined, dialled and answered.
					if (activityLogEvent.IsEventType(SFoneEngine.getUVOICE_CALL_ACTIVITY_LOG()))
					{
						if (activityLogEvent.IsEventType(SFoneEngine.getUBLOCKED_ACTIVITY_LOG()))
						{
							imageView.setImageDrawable(res.getDrawable(R.drawable.ic_list_recent_blocked));
						}
						else if (ContainsMissedCall(activityLogEvent.getEventType()))
						{
							imageView.setImageDrawable(res.getDrawable(R.drawable.ic_list_recent_missed));
						}
						else if (activityLogEvent.IsEventType(SFoneEngine.getUDECLINED_ACTIVITY_LOG()))
						{
							imageView.setImageDrawable(res.getDrawable(R.drawable.ic_list_recent_declined));
						}
						else if (activityLogEvent.IsEventType(SFoneEngine.getUOUTBOUND_ACTIVITY_LOG()))
						{
							imageView.setImageDrawable(res.getDrawable(R.drawable.ic_list_recent_dialled));
						}
						else if (activityLogEvent.IsEventType(SFoneEngine.getUINBOUND_ACTIVITY_LOG()))
						{
							imageView.setImageDrawable(res.getDrawable(R.drawable.ic_list_recent_answered));
						}
					}
					else if(activityLogEvent.IsEventType(SFoneEngine.getUVIDEO_CALL_ACTIVITY_LOG()))
					{
						if (ContainsMissedCall(activityLogEvent.getEventType()))
						{
							imageView.setImageDrawable(res.getDrawable(R.drawable.missed_videocall));
						}
						else
						{
							imageView.setImageDrawable(res.getDrawable(R.drawable.ic_list_recent_videocall));
						}
					}
					else if(activityLogEvent.IsEventType(SFoneEngine.getUCHAT_ACTIVITY_LOG()))
					{
						imageView.setImageDrawable(res.getDrawable(R.drawable.im_inactive));
					}
				}

				imageView = (ImageView) convertView.findViewById(R.id.ImageView_Photo);
				if (imageView != null)
				{
					if (entry != null)
					{
						// Rows with a contact entry show its photo, and the others the shared
						// default picture.
						imageView.setImageBitmap(entry.GetPhotosAsync());
					}
					else
					{
						imageView.setImageBitmap(CContactPhotoDatabase.Instance().GetDefaultPhoto());
					}
				}

				TextView textViewDateTime = (TextView) convertView.findViewById(R.id.TextView_DateTime);
				if (textViewDateTime != null)
				{
					// Shows the time first, then the medium date.
					textViewDateTime.setText(m_timeFormatter.format(date) + " " + m_dateFormatter.format(date));
				}
			}

			return convertView;
		}

		@Override
		public int getCount()
		{
			// Both the count and the rows follow the filter stored by SetFilter.
			return CSFoneClientManager.Instance().GetActivityLog().GetFilteredLogSize();
		}

		@Override
		public Object getItem(int nPosition)
		{
			// Each call creates a new event and has the engine fill it for that position.
			SActivityLogEvent logEvent = new SActivityLogEvent();
			CSFoneClientManager.Instance().GetActivityLog().GetFilteredEntry(nPosition, logEvent);
			
			return logEvent;
		}

		@Override
		public long getItemId(int position)
		{
			// Every row reports id 0; the click handlers use the position instead.
			return 0;
		}
		
		/**
		 * Walks rows from the top and counts missed events down from the new-missed total. For
		 * example, with a total of 2 and missed rows at 1, 3 and 4, the result is 3. If the filter
		 * lacks the missed bit, no row is highlighted.
		 */
		private void FindLastNewMissedCallPosition()
		{
			// Reads the filter stored in the engine, so the recount also follows a filter just set
			// by SelectFilter.
			long lFilter = CSFoneClientManager.Instance().GetActivityLog().GetCurrentFilter();

			m_nLastNewMissedCallPosition = -1;

			if (ContainsMissedCall(lFilter))
			{
				// Find out the "new" call events
				int nNewMissedCallCount = CEventLogManager.Instance().GetNewMissedCount();

				m_nLastNewMissedCallPosition = -1;

				if(nNewMissedCallCount > 0)
				{
					// When there are fewer missed rows than the new count, the boundary ends at
					// the last missed row in the list.
					int nCount = getCount();

					// Loop only through the "new" missed call items
					for(int nPosition = 0; nPosition < nCount && nNewMissedCallCount > 0; nPosition++)
					{
						// Get the items from the call log
						SActivityLogEvent activityLogEvent = (SActivityLogEvent)getItem(nPosition);
						
						if(activityLogEvent != null && ContainsMissedCall(activityLogEvent.getEventType()))
						{
							nNewMissedCallCount--;

							m_nLastNewMissedCallPosition = nPosition;
						}
					}
				}
			}
		}
	}
}
