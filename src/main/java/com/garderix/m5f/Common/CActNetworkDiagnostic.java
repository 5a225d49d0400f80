/*
 * Lists network diagnostic results taken from the shared reader of CSFoneClientManager. Each row
 * shows the title, a state icon and the details stored at its index. The reader is refreshed on
 * resume and from the refresh menu item, and released on pause. The adapter stores no data and
 * reads the reader on every call, so notifyDataSetChanged redraws the rows from the reader's
 * current content. On screens that are not large, the activity is locked to portrait.
 */
package com.garderix.m5f.Common;

import android.content.pm.ActivityInfo;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garderix.m5f.Common.ActBase.CSfoneListActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.ISFoneNetworkDiagnosticReader;

public class CActNetworkDiagnostic extends CSfoneListActivity
{
	/**
	 * It is created on the first resume and reused on every later one.
	 */
	private CNetworkDiagnosticAdapter m_adapter;
	
	//====================================================================================
	// View
	//====================================================================================

	//========================================================================
	// Initialise la vue
	//========================================================================
	@Override
	public void OnPostCreate()
	{
		super.OnPostCreate();
		setContentView(R.layout.cactnetworkdiagnostic);
		if( CDefinesList.Instance().IsScreenLarge() == false ) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		
		//Rafraichit le reader
		CSFoneClientManager.Instance().GetNetworkDiagnosticReader().Refresh();
		// The first resume attaches the adapter; later resumes only ask the list to redraw from
		// the refreshed reader.
		if( m_adapter == null ) {
			m_adapter = new CNetworkDiagnosticAdapter();
			setListAdapter(m_adapter);
		} else {
			m_adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onPause()
	{
			// The reader is released on each pause, and onResume refreshes it again before the
			// list is shown.
			CSFoneClientManager.Instance().GetNetworkDiagnosticReader().Release();
		super.onPause();
	}

	//========================================================================
	// Adaptateur servant à alimenter la liste
	//========================================================================
	private class CNetworkDiagnosticAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// The reader's count is narrowed to int for the adapter API.
			return (int)CSFoneClientManager.Instance().GetNetworkDiagnosticReader().GetCount();
		}

		@Override
		public Object getItem(int nPosition) {
			// Rows are built straight from the reader by position, so no item object is exposed.
			return null;
		}

		@Override
		public long getItemId(int nPosition) {
			return nPosition;
		}

		@Override
		public View getView(int nPosition, View convertView, ViewGroup parent) {
			// A recycled row view is reused and only its contents are replaced.
			if( convertView == null ) {
				convertView = getLayoutInflater().inflate(R.layout.cactnetworkdiagnostic_item, parent, false);
			}
			ISFoneNetworkDiagnosticReader reader = CSFoneClientManager.Instance().GetNetworkDiagnosticReader();
			//Contruit le titre
			TextView textView = (TextView)convertView.findViewById(R.id.TextView_Title);
			textView.setText(reader.GetTitle(nPosition).CStr());
			
			//Contruit l'image
			ImageView imageView = (ImageView)convertView.findViewById(R.id.ImageView_State);
			// Any state other than success, failure or warning clears the icon, so a recycled row
			// never keeps an old image.
			switch (reader.GetState(nPosition)) {
				default:
					imageView.setImageBitmap(null);
					break;
				case eSTATE_SUCCESS:
					imageView.setImageResource(R.drawable.diagnostic_success);
					break;
				case eSTATE_FAILURE:
					imageView.setImageResource(R.drawable.diagnostic_fail);
					break;
				case eSTATE_WARNING:
					imageView.setImageResource(R.drawable.diagnostic_warning);
					break;
			}
			
			//Contruit le détail
			textView = (TextView)convertView.findViewById(R.id.TextView_Details);
			textView.setText(reader.GetDetails(nPosition).CStr());
			return convertView;
		}
	}

	//========================================================================
	// Permet de créer les boutons mettre à jour dans la barre de navigation
	//========================================================================
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.cactnetworkdiagnostic_menu, menu);
		
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean bHandled = true;
		int nMenuId = item.getItemId();
		
		//Bouton pour mettre la liste à jour
		if( nMenuId == R.id.menu_item_refresh ) {
			//Rafraichit le reader
			CSFoneClientManager.Instance().GetNetworkDiagnosticReader().Refresh();
			// The adapter reads the reader directly, so this redraws the rows with the freshly
			// refreshed data.
			m_adapter.notifyDataSetChanged();
		} else {
			bHandled = false;
		}
		return bHandled;
	}
}
