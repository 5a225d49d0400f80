package com.garderix.m5f.Rcs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.garderix.m5f.Common.CEventLogManager;
import com.garderix.m5f.Common.IFragLogsMgr;
import com.garderix.m5f.Common.Library.Swig.SActivityLogEvent;
import com.garderix.m5f.Common.Utils.CEditTextKeyboardMgr;
import com.garderix.m5f.Common.Utils.CTimerManager;
import com.garderix.m5f.Common.Utils.CTrace;
import com.garderix.m5f.Rcs.Utils.CActCommonHelper;

/// ***********************************
///
/// List of all missed & recent calls
///
///	Top part has a search field
/// which allow the user to filter the recent calls
/// list.
///
/// ***********************************
public class CFragLogs extends SherlockListFragment implements AdapterView.OnItemLongClickListener, CEventLogManager.IEventUpdateLogListener, CTimerManager.ITimerListener
{
	protected EditText				m_filterText			= null;
	private View					m_emptyLogsText 		= null;
	private CLogsAdapterSphere		m_logsAdapter			= null;
	private String					m_strSearchPattern 		= "%%";
	private FrameLayout				m_viewHeader 			= null;
	private IFragLogsMgr			m_mgr 					= null;
	private View					m_innerSearchBoxWrap 	= null,
					 				m_outerSearchBoxWrap 	= null;
	/// Saved State
	private int						m_nSavedFirstItemPosition = -1;
	private String					m_strFilterPattern		= null;
									
								
	/// ************************
	///
	///	Override Activity Callback
	///
	/// ************************
	/// onAttach	
	///  - override callback.
    /// ************************
	@Override
	public void onAttach(Activity activity)
	{
		// The adapter is created on attach, before onCreateView, because the text watcher and
		// onResume use it as soon as the views exist.
		CTrace.Entry(this , "onActivityCreated");
		
		/// Create the adapter
		m_logsAdapter = new CLogsAdapterSphere(activity);
		m_logsAdapter.SetFullMode(true);
		
		/// Bind the adapter to the list view
		setListAdapter(m_logsAdapter);
		
		/// Continue initializing base class
		super.onAttach(activity);
	}


	/// ************************
	///
	///	Override Activity Callback
	///
	/// ************************
	/// onDetach	
	///  - override callback.
    /// ************************
	@Override
	public void onDetach()
	{
		CTrace.Entry(this, "onDetach");
				
		/// Release the manager and the adapter.
		m_mgr 				= null;
		// The log and timer listeners are removed in onPause, which always runs before onDetach,
		// so no refresh should reach the adapter after it is released here.
		m_logsAdapter 		= null;
		
		/// Continue
		super.onDetach();
	}


	/// ************************
	///
	///	Override Activity Callback
	///
	/// ************************
	/// onResume	
	///  - override callback.
	///	 - Called after rotation
    /// ************************
	@Override
	public void onResume()
	{
		/// Loggging
		CTrace.Entry(this, "onResume");
		
		/// Continue base class resumption
		super.onResume();
		
		/// Start listening to log events.
		CEventLogManager.Instance().AddUpdateListener(this);
		// This is paired with the removals in onPause, so each listener is added once per resume.
		CTimerManager.Instance().AddListener(this);
		
		/// Refresh Adapters
		RefreshAdapters();
		
		/// We might have a filter pattern to set from a saved state.
		if(m_strFilterPattern != null){
			/// Set the search pattern to use
			m_filterText.setText(m_strFilterPattern);
			
			/// Reset the pattern
			m_strFilterPattern=null;
		}
		
			
		/// Check if the text filter has 1+ characters in it
		/// -> This will refresh the list when text present
		///    or show all if cleared
		if(m_filterText.getText().toString().length() > 0 ){
			// There are two search states. While filtering, the header is empty and the outer box
			// is shown. When idle, the inner box sits in the header and the outer box is gone.
			// Each branch below switches to one of them.
			m_viewHeader.removeAllViews();
			m_outerSearchBoxWrap.setVisibility(View.VISIBLE);
			m_filterText.requestFocus();
			// This re-applies the current filter after the refresh above.
			m_logsAdapter.GetSearchedLogs(m_filterText.getText().toString());
		}
		else{
			/// Un-filter the logs list.
			m_viewHeader.removeAllViews();
			m_viewHeader.addView(m_innerSearchBoxWrap);
			m_outerSearchBoxWrap.setVisibility(View.GONE);
			m_filterText.clearFocus();
			
			/// Set the logs saved position
			if(m_nSavedFirstItemPosition < 1){
				m_nSavedFirstItemPosition = 1;
			}
		}
		
		/// Go back to the saved position when we resume.
		if(getListView().getFirstVisiblePosition()!=m_nSavedFirstItemPosition){
			/// Apply the filter position
			getListView().setSelection(m_nSavedFirstItemPosition);
		}
	}

	/// ************************
	///
	///	Override Activity Callback
	///
	/// ************************
	/// onPause	
	///  - override callback
	///  - Will be called before rotation
	///    and screen off.
    /// ************************
	@Override
	public void onPause()
	{	
		/// Clear new call indicator
		CEventLogManager.Instance().ClearNewMissed();
		
		/// save position
		m_nSavedFirstItemPosition=getListView().getFirstVisiblePosition();
								
		/// No need to listen anymore to log events.
		CTimerManager.Instance().RemoveListener(this);
		CEventLogManager.Instance().RemoveUpdateListener(this);
		
		/// Make sure the keyboard is hidden
		CActCommonHelper.HideKeyboard(m_filterText);
		
		/// Continue base class pause
		super.onPause();
	}


	/// ************************
	///
	///	Override Activity Callback
	///
	/// ************************
	/// onDestroyView	
	///  - override callback
    /// ************************
	@Override
	public void onDestroyView()
	{
		/// Log entry
		CTrace.Entry(this, "onDestroyView");
		   
		/// Continue base class destruction
		super.onDestroyView();
	}
	
	
	/// ************************
	///
	///	Override Activity Callback
	///
	/// ************************
	/// onCreateView	
	///  - override callback
	///  - Create the views and save references to important members.
    /// ************************
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		/// Log entry
		CTrace.Entry(this, "onCreateView");

		/// Define the menu to be used
		this.setHasOptionsMenu(true);
		
		/// Inflate the layout
		View lyView= inflater.inflate(R.layout.cfraglistscrollablelogs, container, false);
		
		/// Get the added text view
		m_outerSearchBoxWrap = lyView.findViewById(R.id.search_box_wrap);
    	
		/// Set the clear button to be visible
		m_outerSearchBoxWrap.findViewById(R.id.btn_clear).setVisibility(View.VISIBLE);
		m_outerSearchBoxWrap.findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
				// setText fires the TextWatcher with an empty pattern. It is skipped when the box
				// is already empty, which avoids a redundant search.
				if(m_filterText.getText().toString().length() > 0 )
					m_filterText.setText("");
				
				m_innerSearchBoxWrap.findViewById(R.id.search_box).clearFocus();
				m_outerSearchBoxWrap.setVisibility(View.GONE);
				
				// A view that already has a parent cannot be added again. The focus listener may
				// already have put the inner box back, so it is only re-added when the header is
				// empty.
				if(m_viewHeader.getChildCount() == 0)
					m_viewHeader.addView(m_innerSearchBoxWrap);
			}
		});
		
		/// Get the search box so we can listen to text changes
		m_filterText = (EditText) m_outerSearchBoxWrap.findViewById(R.id.search_box);
    	// This fires on every change, including programmatic setText in onResume and from the
    	// clear button, so each change re-runs the search.
    	m_filterText.addTextChangedListener(new TextWatcher()
    	{
			@Override
			public void afterTextChanged(Editable s) 
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) 
			{		
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) 
			{
				m_logsAdapter.GetSearchedLogs(s.toString());
			}
    	});
		    	
    	 /// Instanciate the list view header
		m_viewHeader = (FrameLayout) View.inflate(getActivity(), R.layout.cfragcontactlist_listview_header, null);

		/// Find the list view
    	ListView lstView = (ListView)lyView.findViewById(android.R.id.list);
		// The header has to be added here, before ListFragment binds the adapter set in onAttach
		// to this list; on older Android versions addHeaderView throws once an adapter is set. It
		// also shifts every row by one, which is why the click handlers use nPosition-1.
		lstView.addHeaderView(m_viewHeader);
    	
    	m_innerSearchBoxWrap = inflater.inflate(R.layout.cfragloglist_searchbox, container, false);
    	View.OnFocusChangeListener FocusListener = null;

    	/// Start editing the filter pattern
    	m_innerSearchBoxWrap.findViewById(R.id.search_box).setOnClickListener(new View.OnClickListener() 
    	{
			@Override
			public void onClick(View v) 
			{
				m_viewHeader.removeAllViews();
				m_outerSearchBoxWrap.setVisibility(View.VISIBLE);
				m_filterText.requestFocus();
    			
    			// SHOW_IMPLICIT asks for the soft keyboard without forcing it.
    			InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    			imm.showSoftInput(m_filterText, InputMethodManager.SHOW_IMPLICIT);
			}
		});
    	
    	/// Start editing the filter pattern - long click
    	m_innerSearchBoxWrap.findViewById(R.id.search_box).setOnLongClickListener(new View.OnLongClickListener()
    	{
			@Override
			public boolean onLongClick(View v)
			{
				m_viewHeader.removeAllViews();
				m_outerSearchBoxWrap.setVisibility(View.VISIBLE);
				m_filterText.requestFocus();
								
				// This forwards the long press to the real edit field so its own long-click
				// handling runs.
				m_filterText.performLongClick();
				
				return true;
			}
		});
    	
    	/// Stop editing the filter pattern
    	FocusListener = new View.OnFocusChangeListener() 
    	{
			@Override
			public void onFocusChange(View v, boolean hasFocus) 
			{
				/// When we lose focus and there is no filter word, just put back the quick
				/// access search bar
				if(!hasFocus && m_filterText.getText().toString().equals("")) 
				{
					m_viewHeader.removeAllViews();
					m_viewHeader.addView(m_innerSearchBoxWrap);
					((CEditTextKeyboardMgr)m_filterText).onFocusChange(v, hasFocus);
					m_outerSearchBoxWrap.setVisibility(View.GONE);
				}
			}
		}; 

		/// Tell the text field management piece which callback to use
		m_filterText.setOnFocusChangeListener(FocusListener);
		
    	/// Get the empty view
    	m_emptyLogsText= lyView.findViewById(R.id.emptyLogsText);
    	
		/// Pull saved state if present
		FillFilterText(savedInstanceState);
		
		/// Return the inflated layout
		return lyView;
	}
	
	
	/// ************************
	///
	///	Override Activity Callback
	///
	/// ************************
	/// onActivityCreated	
	///  - override callback
    /// ************************
	@Override 
	public void onActivityCreated(Bundle savedState)
	{
		/// Continue activation
		super.onActivityCreated(savedState);
		
		/// listen to long click events
		getListView().setOnItemLongClickListener(this);
	}

	
	/// ************************
	///
	///	Override Activity Callback
	///
	/// ************************
	/// onCreateOptionsMenu	
	///  - override callback
	///  - Create the menu which will appear
	///    in the options menu.
    /// ************************
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		/// Make sure we use the default
		super.onCreateOptionsMenu(menu, inflater);

		/// Inflate the menu
		inflater.inflate(R.menu.cfraglogs, menu);
	}

	
	/// ************************
	///
	///	Override Activity Callback
	///
	/// ************************
	/// onOptionsItemSelected	
	///  - override callback
	///  - Handle the selected menu item
    /// ************************
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Only the delete item is consumed here; everything else goes to the base class.
		boolean bRes = true;
		
		/// Identify the command
		int nItemId = item.getItemId();
		if (nItemId == R.id.menu_item_delete_filtered) 
		{	
			/// Acknowledge all !
			CEventLogManager.Instance().ClearNewMissed();
						
			/// Show the alert to ask the user to confirm clearing the logs
			ShowClearAlert();
		}
		else
		{
			/// Continue
			bRes = super.onOptionsItemSelected(item);
		}

		/// Defaulted
		return(bRes);
	}

	
	/// ************************
	///
	///	Override Activity Callback
	///
	/// ************************
	/// onSaveInstanceState	
	///  - override callback
	///  - Save the filter text and the list position.
    /// ************************
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState)
	{
		/// Save the text value in the filterText and the list position
		savedInstanceState.putString("searchRecentFilter", m_filterText.getText().toString());		
		// The keys must match those read in FillFilterText.
		savedInstanceState.putInt("recentListViewFirstVisiblePosition", getListView().getFirstVisiblePosition());
	}

	
	/// ************************
	///
	/// FillFilterText	
	///
	/// ************************
	/// Restore the filter pattern and the
	/// list position from the saved state.
    /// ************************
	protected void FillFilterText(Bundle b)
	{
		/// Set selection if we have it
		if(b!=null){
			/// save the name
			m_strFilterPattern=b.getString("searchRecentFilter");
			
			/// Get offset
			m_nSavedFirstItemPosition=b.getInt("recentListViewFirstVisiblePosition", -1);
		}
	}
	
	
	/// ************************
	///
	/// GetSearchPattern
	///
	/// ************************
	public String GetSearchPattern()
	{
		return(m_strSearchPattern);
	}

	
	/// ************************
	///
	/// ShowClearAlert
	///	- Show the 'Clear' Alert for the recents
	///
	/// ************************
	public void ShowClearAlert()
	{
		/// ALERT is used to create a popup dialog with multiple buttons/selections
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		
		/// build the dialog
		builder.setTitle(getString(R.string.GeneralClear))
			   .setCancelable(false)
			   .setPositiveButton(getString(R.string.HistoryClearFilterButtonLabel, getString(R.string.HistoryAllButtonLabel)), new DialogInterface.OnClickListener() 
			   {
				   public void onClick(DialogInterface dialog, int id)
				   { 
					   	// After erasing, the list is redrawn and swapped for the empty message.
					   	m_logsAdapter.EraseAll(); 
					   	m_logsAdapter.notifyDataSetChanged();
					   	CheckEmptyLog();
				   }
			   })
			   .setNegativeButton(getString(R.string.GeneralCancel), new DialogInterface.OnClickListener()
			   {
				   public void onClick(DialogInterface dialog, int id)
				   {
					   // The dialog is not cancelable, so it closes only through its two buttons.
					   dialog.cancel();
					}
				});
		
		/// Create the Alert object and show it
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	
	/// ************************
	///
	///	Override Activity Callback
	///
	/// ************************
	/// onListItemClick	
	///  - override callback when an item is
	///    clicked.
    /// ************************
	@Override 
	public void onListItemClick(ListView l, View v, int nPosition, long id)
	{		 
		/// Position is offset by the list header
		Object obj = m_logsAdapter.getItem(nPosition-1);

		if(obj instanceof SActivityLogEvent)
		{
			CEventLogManager.Instance().ClearNewMissed();
			
			SActivityLogEvent logItem = (SActivityLogEvent)obj;

			// Without a manager, a click only acknowledges missed calls. onDetach clears the
			// manager, so SetManager must be called again after reattaching.
			if(m_mgr!=null){
				/// Treat the event
				m_mgr.EvLogItemClicked(logItem);
			}
		}
	}
	

	/// ************************
	///
	///	Override AdapterView<ARG>.OnItemLongClickListener Callback
	///
	/// ************************
	/// onItemLongClick	
	///  - callback when an item is
	///    long-clicked
    /// ************************
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int nPosition, long nId)
	{
		// Returning false lets the list view continue its default long-click handling when the
		// manager does not consume the event.
		boolean bHandled=false;
		
		/// Handle long click update.
		Object obj = m_logsAdapter.getItem(nPosition-1);
		
		if(obj instanceof SActivityLogEvent){
			/// cast back as a log event
			SActivityLogEvent logItem = (SActivityLogEvent)obj;
			
			/// Check if the integrator wants to process this event.	
			if(m_mgr!=null){
				/// Check if the user treats this event or not
				bHandled=m_mgr.EvLogItemLongClicked(logItem);
			}
			
			/// Acknowledge all !
			CEventLogManager.Instance().ClearNewMissed();
		}
		
		/// defaulted
		return(bHandled);
	}
		
	/// ************************
	///
	///	Interface IEventUpdateLogListener
	///
	/// ************************
	/// EventLogEntriesUpdated	
	///  - Provided by the IEventUpdateLogListener
	///    Interface
	///
	///  -> Notification to this tab/fragment that call
	///     logs have been updated.
    /// ************************
	@Override
	public void EventLogEntriesUpdated()
	{
		RefreshAdapters();
	}

	
	
	/// ************************
	///
	///	Interface ITimerListener
	///
	/// ************************
	/// EvDateChanged	
	///  - Inform the adapter so that the list can be updated
    /// ************************
	@Override
	public void EvDateChanged()
	{
		// Timer callbacks may arrive off the UI thread, and RefreshAdapters touches the adapter
		// and views, so it is posted to the UI thread.
		getActivity().runOnUiThread(new Runnable()
		{
			@Override 
			public void run()
			{
				RefreshAdapters();
			}
		});
	}
	
	
	/// ************************
	///
	///	SetManager
	///
	/// ************************
	/// Activity to call 
	///    back to for managing 
	///    logs.
    /// ************************
	public void SetManager(IFragLogsMgr mgr)
	{
		// This may stay null; both click handlers check for it.
		m_mgr = mgr;
	}
	
	/// ************************
	///
	/// RefreshAdapters
	///
	/// ************************
	/// Refresh the adapter so that any change
	/// up to this point is reflected in the list.
    /// ************************
	private void RefreshAdapters()
	{
		/// Refresh the log entries.
		m_logsAdapter.RefreshAll();
	
		/// Check if the list is empty. If it is then
		/// notify the user.
		CheckEmptyLog();
		
		/// Re-apply the current filter, if any.
		if(m_filterText != null && m_filterText.getText().toString().length() > 0 )
			m_logsAdapter.GetSearchedLogs(m_filterText.getText().toString());
	}
	
	
	/// ************************
	///
	/// CheckEmptyLog
	///
	/// ************************
	/// Show the list or the message depending on
	/// if there are entries to show or not.
	/// ************************
	private void CheckEmptyLog()
	{
		/// Decide if we show the logs list or the empty logs message.
		if(null != getView()){
			// The adapter count excludes the header row, so a list holding only the search header
			// counts as empty. The list and the empty message are never both visible.
			boolean bLogEmpty = (0 == m_logsAdapter.getCount());
			
			getListView().setVisibility(bLogEmpty?View.GONE:View.VISIBLE);
			m_emptyLogsText.setVisibility(bLogEmpty?View.VISIBLE:View.GONE);
		}
	}
}
