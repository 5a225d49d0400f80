/*
 * Shows the in-app store as a list of purchasable features, each row with an icon, a label and a
 * check mark once bought, plus a button that restores earlier purchases. OnPostCreate builds the
 * feature array once and gives that same array to the adapter, so a tapped row's position indexes
 * straight into it to open the matching feature page. The activity registers with the billing
 * manager after setup and unregisters in OnPreDestroy. Purchase events and every resume redraw the
 * rows, so the check marks follow the current purchase state.
 */
package com.garderix.m5f.Common.InAppPurchase;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garderix.m5f.Common.ActBase.CActivityHelper;
import com.garderix.m5f.Common.ActBase.CSfoneListActivity;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.Library.Swig.SSFoneTimValidateCodeRequest;
import com.garderix.m5f.Common.R;

import java.util.ArrayList;
import java.util.List;

public class CActStorePurchase extends CSfoneListActivity implements AdapterView.OnItemClickListener, CInAppBillingServiceMgr.IBillingListener
{
	/**
	 * Feature rows in display order. The adapter is built on this same array, so onItemClick can
	 * index it by list position.
	 */
	private EInAppPanel[]		m_aeFeatureLabels					= null;
	private CStoreListViewAdapter	m_adapter							= null;

	@Override
	public void OnPostCreate()
	{
		super.OnPostCreate();

		// set view
		setContentView(R.layout.cactstorepurchase);

		// init restore purchase button and description
		((TextView)findViewById(R.id.txtRestorePurchaseDesc)).setText(getString(R.string.InAppPurchaseRestorePurchasesText, getString(R.string.InAppPurchaseRestorePurchasesButtonLabel)));
		((Button)findViewById(R.id.btnRestorePurchase)).setOnClickListener(m_restorePurchaseListener);
		
		// init features availales for purchase
		m_aeFeatureLabels = GetStorePurchaseList();

		m_adapter = new CStoreListViewAdapter(this, R.layout.cactstorepurchase_row, m_aeFeatureLabels);
		setListAdapter(m_adapter);

		getListView().setOnItemClickListener(this);

		// Registered only after the adapter exists, because EventFeaturePurchased dereferences
		// m_adapter.
		CInAppBillingServiceMgr.Instance().AddListener(this);
	}

	@Override
	public void onResume()
	{
		// Rows are redrawn on each resume so their check marks reflect purchase state read fresh
		// from CStorePurchaseHelper.
		m_adapter.notifyDataSetChanged();

		super.onResume();
	}

	@Override
	public void OnPreDestroy()
	{
		CInAppBillingServiceMgr.Instance().RemoveListener(this);

		super.OnPreDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> l, View v, int position, long id)
	{
		// start activity
		CActivityHelper.NavigateMoreTabTo(this, CDefinesList.Instance().GetIntentStorePurchaseFeature(m_aeFeatureLabels[position].m_eFeature));
	}

	private View.OnClickListener	m_restorePurchaseListener	= new View.OnClickListener()
														{
															public void onClick(View v)
															{
																// Restoring is skipped when every feature is already
																// active, so the button then does nothing.
																if (!CStorePurchaseHelper.AreAllFeaturesActivated())
																{
																	CInAppBillingServiceMgr.Instance().RestorePurchases();
																}
															}
														};

	// build complete list of available features depending on market
	private EInAppPanel[] GetStorePurchaseList()
	{
		// The order of the adds is the on-screen order: unlock, G729, telephony, optional video,
		// security. This differs from the enum's declaration order.
		List<EInAppPanel> availablePurchaseList = new ArrayList<EInAppPanel>();

		//	InApp Features Panel
		availablePurchaseList.add(EInAppPanel.eFEATURE_UNLOCK.SetValues(R.string.InAppPurchaseUnlockButtonLabel, R.drawable.ic_list_store_unlock, CPurchaseFeature.ms_APPLICATION_AND_ADS));
		availablePurchaseList.add(EInAppPanel.eFEATURE_G729.SetValues(R.string.InAppPurchaseG729ButtonLabel, R.drawable.ic_list_store_g729, CPurchaseFeature.ms_G729_CODEC));
		availablePurchaseList.add(EInAppPanel.eFEATURE_TELEPHONY.SetValues(R.string.InAppPurchaseSecondCallButtonLabel, R.drawable.ic_list_store_secondcall, CPurchaseFeature.ms_TELEPHONY_PACK));

		// if video is supported
		if (CDefinesList.Instance().GetGuiVideoSupportEnabled())
		{
			// The video row appears only when the GUI video support flag is on. With it off the
			// list has four rows, and security moves from position 4 to position 3.
			availablePurchaseList.add(EInAppPanel.eFEATURE_VIDEO.SetValues(R.string.InAppPurchaseVideoButtonLabel, R.drawable.ic_list_store_video, CPurchaseFeature.ms_VIDEO_CALLS));
		}

		availablePurchaseList.add(EInAppPanel.eFEATURE_SECURITY.SetValues( R.string.InAppPurchaseSecurityButtonLabel, R.drawable.ic_list_store_security, CPurchaseFeature.ms_SECURE_COMM_PACK));

		return availablePurchaseList.toArray(new EInAppPanel[availablePurchaseList.size()]);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The billing manager gets first refusal; only results it reports as unhandled go on to
		// the default handling.
		if (!CInAppBillingServiceMgr.Instance().HandleActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}

	// Overrides

	@Override
	public void EventFeaturePurchased(CPurchaseFeature eFeature)
	{
		// Redraws every row rather than only the bought feature, since getView rereads each row's
		// purchased state.
		m_adapter.notifyDataSetChanged();
	}

	/**
	 * Ignored here; rows only reflect feature purchases.
	 */
	@Override
	public void EventCreditCallPurchased(SSFoneTimValidateCodeRequest request)
	{
	}
	
	private class CStoreListViewAdapter extends ArrayAdapter<EInAppPanel>
	{
		private LayoutInflater	m_inflater	= null;

		public CStoreListViewAdapter(Context context, int textViewResourceId, EInAppPanel[] objects)
		{
			super(context, textViewResourceId, objects);

			m_inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(int nPosition, View convertView, ViewGroup parent)
		{
			View viewRetVal = convertView;
			// A recycled row is reused as is, and only a null convertView inflates a fresh one,
			// without attaching it to parent. Because rows are recycled, both visibility branches
			// below are needed, or a reused row could keep the check mark of the feature it showed
			// before.
			if (convertView == null)
				viewRetVal = m_inflater.inflate(R.layout.cactstorepurchase_row, null);

			// get item
			EInAppPanel eItem = getItem(nPosition);

			((ImageView)viewRetVal.findViewById(R.id.StorePurchaseListRow_Image)).setImageResource(eItem.m_nIconId);

			((TextView)viewRetVal.findViewById(R.id.StorePurchaseListRow_TextViewLabel)).setText(eItem.m_nStringId);

			// If already purchased, show Checked image
			if (CStorePurchaseHelper.IsFeaturePurchased(eItem.m_eFeature)) 
				viewRetVal.findViewById(R.id.StorePurchaseListRow_ImageChecked).setVisibility(View.VISIBLE);
			else
				viewRetVal.findViewById(R.id.StorePurchaseListRow_ImageChecked).setVisibility(View.GONE);
			
			return viewRetVal;
		}
		
	}

	private enum EInAppPanel
	{
		eFEATURE_UNLOCK, eFEATURE_TELEPHONY, eFEATURE_G729, eFEATURE_VIDEO, eFEATURE_SECURITY;

		/**
		 * These stay 0 and null until SetValues runs, since every constant is created through the
		 * empty constructor.
		 */
		private int				m_nStringId;
		private int				m_nIconId;
		private CPurchaseFeature m_eFeature;

		private EInAppPanel()
		{
		}
		
		private EInAppPanel(int nStringId, int nIconId, CPurchaseFeature eFeature)
		{
			SetValues(nStringId, nIconId, eFeature);
		}

		/**
		 * Writes into the enum constant itself, so the values are shared by every use of that
		 * constant and are reassigned each time GetStorePurchaseList runs. Returning this lets the
		 * call sit inside list.add.
		 */
		public EInAppPanel SetValues(int nStringId, int nIconId, CPurchaseFeature eFeature)
		{
			m_nStringId = nStringId;
			m_nIconId = nIconId;
			m_eFeature = eFeature;

			return this;
		}
	}
}
