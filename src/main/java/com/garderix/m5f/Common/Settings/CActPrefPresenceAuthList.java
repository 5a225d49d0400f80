/*
 * Lists the buddies on the client's local presence blacklist and lets the user remove one with a
 * long press. LoadPreferencesFromTempAccount fetches the authorization lists into
 * m_vecpBlackListBuddies, and the adapter reads rows straight from that vector. Because of this,
 * every reload ends with notifyDataSetChanged. A long press opens a dialog with one remove item.
 * Choosing it deletes the buddy at that position and reloads the list.
 */
package com.garderix.m5f.Common.Settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CVectorConstPtrSFoneBuddyId;
import com.garderix.m5f.Common.R;

/**
 * 
 * Page that shows the buddies in the local presence blacklist.
 *
 */
public class CActPrefPresenceAuthList 
	extends CActSettingsBase
{
	@Override
	protected int GetContentViewRes() {
		return R.layout.cactpref_standardlayout;
	}
	
	@Override
	protected String GetTitle() {
		return getString(R.string.TabBarItemSettingsLabel);
	}
	
	@Override
	protected String GetSubTitle() {
		return getString(R.string.SettingsAuthorizationList);
	}
	
	@Override
	protected boolean UseDoneButton() {
		return false;
	}
	
	@Override
	public void OnPostCreate() {
		super.OnPostCreate();
		// The page shows a plain list backed by the blacklist adapter.
		setListAdapter(m_adapter);
		getListView().setOnItemLongClickListener(m_codecItemLongClickListener);
	}
	
	@Override
	protected void SavePreferencesToTempAccount() {
	}
	
	// Loads the blacklisted buddies
	@Override
	protected void LoadPreferencesFromTempAccount() {
		// The whitelist is filled as a required second output but never used.
		CVectorConstPtrSFoneBuddyId	vecpWhiteListDummy = new CVectorConstPtrSFoneBuddyId();
		CSFoneClientManager.Instance().GetLocalPresenceAuthorizationListsS(vecpWhiteListDummy, m_vecpBlackListBuddies);
		// The adapter has no copy of its own, so it must be told that the vector changed.
		RedrawList();
	}
	
	@Override
    public void onBackPressed() {
		GotoSettingsPage(ESettingsPage.ePRESENCE);
	}
	
	/*
	 * Private data
	 */
	private CListViewAdapter					m_adapter = new CListViewAdapter();
	private CVectorConstPtrSFoneBuddyId 		m_vecpBlackListBuddies = new CVectorConstPtrSFoneBuddyId();
	private AdapterView.OnItemLongClickListener	m_codecItemLongClickListener = new AdapterView.OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView<?> arg0, View arg1, final int nPosition, long cursorRowId) {
			// The dialog offers a single action, so the tapped item index in onClick is not
			// checked.
			CharSequence[]	aItems = { getResources().getString(R.string.SettingsRemoveFromBlacklist) };	
			AlertDialog.Builder 	builder = new AlertDialog.Builder(CActPrefPresenceAuthList.this);
			// The buddy's name from the adapter becomes the dialog title. It can be null when the
			// vector has no entry there.
			String strItem = m_adapter.getItem(nPosition);
			builder.setTitle(strItem);
			builder.setItems(aItems, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int item) {
					// Uses the position captured at the long press, so the vector must not change
					// between the press and the choice.
					DeleteBuddy(nPosition);
				}
			});
			AlertDialog	alert = builder.create();
			alert.show();
			return true;
		}
	};
	
	/*
	 * Private functions
	 */
	private void DeleteBuddy(int nPosition) {
		// Looks up the id by list position, which matches a vector index because the adapter maps
		// rows one-to-one.
		CSFoneBuddyId buddyId = m_vecpBlackListBuddies.GetAt(nPosition);
		CSFoneClientManager.Instance().RemoveFromBlackListA(0, buddyId.Copy());
		// Reloads so that the vector and the list reflect the removal.
		LoadPreferencesFromTempAccount();	//reload list
	}
	
	private void RedrawList() {
		m_adapter.notifyDataSetChanged();
	}
	
	/*
	 * Adapter
	 */
	private class CListViewAdapter extends BaseAdapter implements View.OnClickListener {
		@Override
		public int getCount() {
			// The row count is the vector size, narrowed from its native size type to int.
			return (int)m_vecpBlackListBuddies.GetSize();
		}

		@Override
		public String getItem(int nPosition) {
			String strName = null;
			CSFoneBuddyId buddyId = m_vecpBlackListBuddies.GetAt(nPosition);
			if ( buddyId != null ) {
				// Rows show the buddy's phone number or username.
				strName = buddyId.GetPhoneNumberOrUsername(true).CStr();
			}
			return strName;
		}

		@Override
		public long getItemId(int position) {
			// Every row has id 0, so row ids cannot tell rows apart.
			return 0;
		}

		@Override
		public View getView(int nPosition, View convertView, ViewGroup parent) {
			// Recycled row views are reused, and only the inflated layout's text is reset.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.cactprefpresenceauth_row, null);
			}
			TextView textView = (TextView)convertView.findViewById(R.id.txtName);
			textView.setText(getItem(nPosition));
			return convertView;
		}

		@Override
		public void onClick(View v) {
		}
	}
}
