/*
 * Shows one purchasable feature with its icon, name, description and a purchase button, and starts
 * its purchase through the billing manager. The feature arrives as a market id string in the
 * intent extra built by GetIntentStorePurchaseFeature. OnPostCreate matches that id against five
 * built-in features, then against the store packages reported by CInAppPurchaseManager. On each
 * resume the button is hidden if the feature is already bought; if not, it is wired up and the
 * activity registers for billing events. onPause unregisters, so events reach the page only while
 * it is in front.
 */
package com.garderix.m5f.Common.InAppPurchase;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garderix.m5f.Common.ActBase.CActivityHelper;
import com.garderix.m5f.Common.ActBase.CSfoneActivity;
import com.garderix.m5f.Common.CActMain;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CInAppPurchaseManager;
import com.garderix.m5f.Common.Library.Swig.CVListSSFoneTimStorePackage;
import com.garderix.m5f.Common.Library.Swig.SSFoneTimStorePackage;
import com.garderix.m5f.Common.Library.Swig.SSFoneTimValidateCodeRequest;
import com.garderix.m5f.Common.R;

public class CActStorePurchaseFeature extends CSfoneActivity implements View.OnClickListener, CInAppBillingServiceMgr.IBillingListener
{
	/**
	 * Extra key carrying the feature's market id, written by GetIntentStorePurchaseFeature and
	 * read in OnPostCreate.
	 */
	public static final String	ms_strINTENT_EXTRA_FEATURE	= "feature";

	/**
	 * Stays null when the extra matches no built-in feature and no available package.
	 */
	private CPurchaseFeature     m_eFeature                    = null;

	public static Intent GetIntentStorePurchaseFeature(Context ctx, CPurchaseFeature eFeature)
	{
		// Intents that differ only in extras compare equal under Intent.filterEquals. Setting the
		// action to the market id as well keeps each feature's intent distinct.
		Intent intent = new Intent(ctx, CActStorePurchaseFeature.class);

		// set action to differentiate class!
		intent.setAction(eFeature.GetMarketUniqueId());

		// set new extra data
		intent.putExtra(ms_strINTENT_EXTRA_FEATURE, eFeature.GetMarketUniqueId());

		return intent;
	}

	@Override
	public void OnPostCreate()
	{
		super.OnPostCreate();
		
		// set view
		setContentView(R.layout.cactstorepurchase_feature);
		
		Intent intent = getIntent();
		if (intent != null)
		{
			// The five fixed ids are checked first, each with its own icon and string resources.
			// Only the unlock pack takes its description from CStorePurchaseHelper instead of a
			// string resource.
			String strFeatureId = intent.getStringExtra(ms_strINTENT_EXTRA_FEATURE);
			
			// set right feature on GUI
			if (strFeatureId.equals(CPurchaseFeature.ms_APPLICATION_AND_ADS.GetMarketUniqueId()))
			{
				m_eFeature = CPurchaseFeature.ms_APPLICATION_AND_ADS;
				((ImageView)findViewById(R.id.imgFeature)).setImageResource(R.drawable.ic_list_store_unlock);
				((TextView)findViewById(R.id.txtFeatureName)).setText(R.string.InAppPurchaseUnlockButtonLabel);
				((TextView)findViewById(R.id.txtFeatureDescription)).setText(CStorePurchaseHelper.GetUnlockPackDescription());
			}
			else if (strFeatureId.equals(CPurchaseFeature.ms_TELEPHONY_PACK.GetMarketUniqueId()))
			{
				m_eFeature = CPurchaseFeature.ms_TELEPHONY_PACK;
				((ImageView)findViewById(R.id.imgFeature)).setImageResource(R.drawable.ic_list_store_secondcall);
				((TextView)findViewById(R.id.txtFeatureName)).setText(R.string.InAppPurchaseSecondCallButtonLabel);
				((TextView)findViewById(R.id.txtFeatureDescription)).setText(R.string.InAppPurchaseTelephonyPackDescription);
			}
			else if (strFeatureId.equals(CPurchaseFeature.ms_VIDEO_CALLS.GetMarketUniqueId()))
			{
				m_eFeature = CPurchaseFeature.ms_VIDEO_CALLS;
				((ImageView)findViewById(R.id.imgFeature)).setImageResource(R.drawable.ic_list_store_video);
				((TextView)findViewById(R.id.txtFeatureName)).setText(R.string.InAppPurchaseVideoButtonLabel);
				((TextView)findViewById(R.id.txtFeatureDescription)).setText(R.string.InAppPurchaseVideoDescription);
			}
			else if (strFeatureId.equals(CPurchaseFeature.ms_SECURE_COMM_PACK.GetMarketUniqueId()))
			{
				m_eFeature = CPurchaseFeature.ms_SECURE_COMM_PACK;
				((ImageView)findViewById(R.id.imgFeature)).setImageResource(R.drawable.ic_list_store_security);
				((TextView)findViewById(R.id.txtFeatureName)).setText(R.string.InAppPurchaseSecurityButtonLabel);
				((TextView)findViewById(R.id.txtFeatureDescription)).setText(R.string.InAppPurchaseSecurityPackDescription);
			}
			else if (strFeatureId.equals(CPurchaseFeature.ms_G729_CODEC.GetMarketUniqueId()))
			{
				m_eFeature = CPurchaseFeature.ms_G729_CODEC;
				((ImageView)findViewById(R.id.imgFeature)).setImageResource(R.drawable.ic_list_store_g729);
				((TextView)findViewById(R.id.txtFeatureName)).setText(R.string.InAppPurchaseG729ButtonLabel);
				((TextView)findViewById(R.id.txtFeatureDescription)).setText(R.string.InAppPurchaseG729CodecDescription);
			}
			else
			{
				((ImageView)findViewById(R.id.imgFeature)).setImageResource(R.drawable.ic_list_more_store);

				// look up the feature among the available store packages
				CVListSSFoneTimStorePackage pvlstAvailablePackages = CInAppPurchaseManager.Instance().GetAvailablePackages();

				// Linear search over the package list. The first package whose store id equals the
				// extra wins, and a new feature is built from that package's id and name while the
				// generic store icon stays.
				for (int i = 0; i < pvlstAvailablePackages.GetSize(); i++)
				{
					SSFoneTimStorePackage storePackage = pvlstAvailablePackages.GetAt(i);

					// selected option ?
					if (strFeatureId.equals(storePackage.getPackageStoreId().CStr()))
					{
						m_eFeature = new CPurchaseFeature(storePackage.getPackageStoreId().CStr(), storePackage.getPackageName().CStr());

						// update name and description
						((TextView) findViewById(R.id.txtFeatureName)).setText(storePackage.getPackageName().CStr());
						((TextView) findViewById(R.id.txtFeatureDescription)).setText(storePackage.getPackageDesc().CStr());

						// Stops at the first match. If nothing matches, name and description are
						// left as the layout sets them and m_eFeature stays null.
						return;
					}
				}
			}
		}
	}

	@Override
	protected void onResume()
	{
		// Purchase state is rechecked on each resume, which also re-registers the listener removed
		// in onPause.
		UpdatePurchaseStateAndButton();

		super.onResume();
	}

	@Override
	protected void onPause()
	{
		// Pairs with the AddListener in UpdatePurchaseStateAndButton, so billing events only reach
		// this page while it is resumed.
		CInAppBillingServiceMgr.Instance().RemoveListener(this);

		super.onPause();
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.btnFeaturePurchase)
		{
			// Starts the purchase for the feature chosen in OnPostCreate, with this activity as
			// the host.
			CInAppBillingServiceMgr.Instance().RequestPurchase(this, m_eFeature);

			// if activity is under potential main activity (smart phones), update More Tab
			if (getParent() instanceof CActMain)
				((CActMain)getParent()).SetMoreTabContent(CDefinesList.Instance().GetIntentStorePurchase());
		}
	}

	@Override
	public void onBackPressed()
	{
		// Back becomes navigation inside the More tab to the store list. Since super.onBackPressed
		// is not called, the default finish does not happen.
		CActivityHelper.NavigateMoreTabTo(this, CDefinesList.Instance().GetIntentStorePurchase());
	}

	@Override
	public void EventFeaturePurchased(CPurchaseFeature eFeature)
	{
		// Ignores which feature was bought and rechecks m_eFeature, so the button hides once this
		// page's own feature reports as purchased.
		UpdatePurchaseStateAndButton();
	}

	/**
	 * Ignored here; this page only tracks feature purchases.
	 */
	@Override
	public void EventCreditCallPurchased(SSFoneTimValidateCodeRequest request)
	{
	}

	private void UpdatePurchaseStateAndButton()
	{
		// A purchased feature hides the button and drops its click listener. Otherwise this
		// activity becomes the button's listener and subscribes to billing events, so a later
		// purchase can hide the button.
		Button btn = (Button) findViewById(R.id.btnFeaturePurchase);

		// if already purchased, hide button
		if (CStorePurchaseHelper.IsFeaturePurchased(m_eFeature))
		{
			btn.setVisibility(View.GONE);
			btn.setOnClickListener(null);
		}
		else
		{
			btn.setOnClickListener(this);

			CInAppBillingServiceMgr.Instance().AddListener(this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Results the billing manager claims are consumed there; all others fall through to the
		// default handling.
		if (!CInAppBillingServiceMgr.Instance().HandleActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}
}
