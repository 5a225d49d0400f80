/*
 * Shows one row per trace node taken from the client manager's settings, each with a button that
 * cycles that node's trace level. A click writes the new level into the settings at once through
 * SetTraceNodeLevel. When the screen pauses, the adapter saves the trace settings and synchronizes
 * node settings with the client side, so clicks reach persistent storage only through onPause.
 * OnPostCreate attaches the adapter to the list before asking it to refresh.
 */
package com.garderix.m5f.Common.Settings;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garderix.m5f.Common.ActBase.CSfoneListActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CVectorSTraceNodeSetting;
import com.garderix.m5f.Common.Library.Swig.EMxTraceLevel;
import com.garderix.m5f.Common.Library.Swig.STraceNodeSetting;
import com.garderix.m5f.Common.R;

public class CActPrefTraceNodes extends CSfoneListActivity {
	
	CTraceNodeAdapter m_traceNodeAdapter = new CTraceNodeAdapter();
	
	@Override
	public void OnPostCreate() {
	    super.OnPostCreate();
		
		this.getListView().setAdapter(m_traceNodeAdapter);
		
		m_traceNodeAdapter.RefreshList();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Saving here rather than in onBackPressed covers every way of leaving the screen,
		// including the back key, which only calls finish().
		m_traceNodeAdapter.Save();
	}

	/**
	 * Back button behavior
	 */
	@Override
	public void onBackPressed() {
		finish();
	}
	
	class CTraceNodeAdapter extends CMultitypeListAdapter {
		
		public void Save() {
			// Save trace node settings
			CSFoneClientManager.Instance().GetSettings().SaveTracesSettings();
			
			// Synchronize trace node logging on the SFoneClient side
			CSFoneClientManager.Instance().SynchronizeNodeSettings();
		}

		@Override
		public void PopulateList() {
			CVectorSTraceNodeSetting vecSTraceNodes = new CVectorSTraceNodeSetting();
			// GetTraceNodes fills the vector passed in; each STraceNodeSetting is then wrapped in
			// an entry that becomes one list row, in vector order.
			CSFoneClientManager.Instance().GetSettings().GetTraceNodes(vecSTraceNodes);
			
			// GetSize is cast down to int for the loop bound.
			int nSize = (int) vecSTraceNodes.GetSize();
			
			for (int i = 0; i < nSize; ++i) {
				STraceNodeSetting stNode = vecSTraceNodes.GetAt(i);
				m_lstEntry.add(new CTraceNodeEntry(stNode));
			}
		}

		@Override
		public int getViewTypeCount() {
			return 1;
		}
		
		protected class CTraceNodeEntry extends CMultitypeListAdapter.CListEntry implements View.OnClickListener {
			STraceNodeSetting m_traceNode;
			EMxTraceLevel m_eNodeLevel;

			CTraceNodeEntry(STraceNodeSetting traceNode) {
				super(0, R.layout.tpl_trace_node);
				m_traceNode = traceNode;
				// The displayed level starts from the node's stored level and is tracked here
				// afterwards; CycleLevel and GetLevelText read only this field.
				m_eNodeLevel = traceNode.getTraceLevel();
			}
			
			private void UpdateButtonText(View v) {
				((Button) v.findViewById(R.id.btnDone)).setText(GetLevelText());
			}

			@Override
			public boolean IsClickable() {
				// Returning false keeps the row itself from reacting, so only the level button
				// inside it does anything.
				return false;
			}

			@Override
			public void UpdateView(View v) {
				TextView tv = ((TextView) v.findViewById(R.id.txtSubTitle));
				tv.setText(m_traceNode.getTraceNode().CStr());
				tv.setGravity(Gravity.LEFT);
				
				// Adjust the level text
				UpdateButtonText(v);
				
				// Make sure we get notified on update
				((Button) v.findViewById(R.id.btnDone)).setOnClickListener(this);
			}

			@Override
			public void onClick(View v) {
				// Cycle first so the label and the stored setting both get the new level; v is the
				// btnDone button itself, so UpdateButtonText finds it through its own id.
				CycleLevel();
				
				UpdateButtonText(v);
				CSFoneClientManager.Instance().GetSettings().SetTraceNodeLevel(m_traceNode.getTraceNode(), m_eNodeLevel);
			}
			
			/**
			 * The levels collapse into three groups that rotate blank to all to info to blank; for
			 * example eLEVEL1 becomes eLEVEL_ALL, then eLEVEL4, then eLEVEL_NONE.
			 */
			private void CycleLevel() {
				switch (m_eNodeLevel) {
				case eLEVEL_NONE:
				case eLEVEL0:
				case eLEVEL1:
				case eLEVEL2:
					m_eNodeLevel = EMxTraceLevel.eLEVEL_ALL;
					break;
				case eLEVEL3:
				case eLEVEL4:
					m_eNodeLevel = EMxTraceLevel.eLEVEL_NONE;
					break;
				case eLEVEL5:
				case eLEVEL6:
				case eLEVEL7:
				case eLEVEL8:
				case eLEVEL9:
				case eLEVEL_ALL:
					m_eNodeLevel = EMxTraceLevel.eLEVEL4;
					break;
				}
			}
			
			/**
			 * Uses the same three groups as CycleLevel, so any level in the off group, from
			 * eLEVEL_NONE to eLEVEL2, shows an empty label.
			 */
			private String GetLevelText() {
				String strLevel = "";
				switch (m_eNodeLevel) {
				case eLEVEL_NONE:
				case eLEVEL0:
				case eLEVEL1:
				case eLEVEL2:
					strLevel = "";
					break;
				case eLEVEL3:
				case eLEVEL4:
					strLevel = "info";
					break;
				case eLEVEL5:
				case eLEVEL6:
				case eLEVEL7:
				case eLEVEL8:
				case eLEVEL9:
				case eLEVEL_ALL:
					strLevel = "all";
					break;
				}
				
				return strLevel;
			}
		}
	}
}
