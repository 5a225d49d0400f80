/*
 * Wraps the Google Play billing helper (IabHelper) in one shared manager that unlocks purchased
 * features and tells registered listeners. Initialize builds the helper from the app context and
 * the store public key, then starts an asynchronous setup that reports to onIabSetupFinished.
 * RequestPurchase starts the purchase flow with this object as callback. The host activity must
 * pass its results through HandleActivityResult so the helper can reach onIabPurchaseFinished.
 * RestorePurchases queries the inventory, and onQueryInventoryFinished unlocks each of the five
 * known features the user owns. A SKU that maps to no feature is consumed and turned into a
 * validation request for listeners, and Finalize disposes the helper.
 */
package com.garderix.m5f.Common.InAppPurchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.SSFoneTimValidateCodeRequest;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

public class CInAppBillingServiceMgr implements IabHelper.OnIabSetupFinishedListener,
		                                        IabHelper.OnIabPurchaseFinishedListener,
                                                IabHelper.QueryInventoryFinishedListener
{	
	/**
	 * Passed to enableDebugLogging when the helper is created.
	 */
	final static boolean    ms_bDebugMode = false;
	// (arbitrary) request code for the purchase flow
	final static int        eREQUEST_PURCHASE = 10001;
	/**
	 * Sent as the developer payload with every purchase and compared in VerifyDeveloperPayload, so
	 * a purchase carrying any other payload is rejected.
	 */
	final static String     ms_payload = "Example-payload";
	
	private static CInAppBillingServiceMgr ms_instance = null;
	/**
	 * Holds at most one listener per concrete class, as AddListener enforces; notifications walk
	 * it in insertion order.
	 */
	protected ArrayList<IBillingListener> m_lstListener = new ArrayList<IBillingListener>();
	/**
	 * Null when Initialize found no context or key, or after Finalize; every public entry point
	 * checks it and only logs when it is null.
	 */
	protected IabHelper m_IabHelper = null;
	/**
	 * Set true only by onIabSetupFinished after a successful setup and cleared again by
	 * Initialize.
	 */
	protected boolean m_bSetupFinished = false;
	
	public CInAppBillingServiceMgr()
	{
		CTrace.Entry( this, "CInAppBillingServiceMgr" );
		CTrace.Exit( this, "CInAppBillingServiceMgr" );
	}

	/**
	 * Lazily creates the shared instance; synchronized so concurrent first calls still produce a
	 * single object.
	 */
	public synchronized static CInAppBillingServiceMgr Instance() 
	{
		if ( ms_instance == null ) 
			ms_instance  = new CInAppBillingServiceMgr();
		
		return ms_instance;
	}

	public void Initialize()
	{
		CTrace.Entry( this, "Initialize" );

        Context appContext =  CSysMgr.Instance().GetAppContext();

        // Clearing first means any early exit below leaves the helper null rather than holding one
        // from an earlier call.
        m_IabHelper = null;
        m_bSetupFinished = false;
        if ( appContext == null ) {
        	CTrace.L2( this, "Initialize-Application context's is null!" );
        } else {
            final String strBase64EncodedPublicKey = CDefinesList.Instance().GetGoogleStoreLicensePublicKey();
            // A null or empty key leaves the helper null, so the setup step below is skipped and
            // purchases stay unavailable.
            if ( strBase64EncodedPublicKey == null || strBase64EncodedPublicKey.length() == 0 ) {
            	CTrace.L2( this, "Initialize-Application License Public Key is empty!" );
            } else {        
		        // Create the helper, passing it our context and the public key to verify signatures with
		        m_IabHelper = new IabHelper( appContext, strBase64EncodedPublicKey );
		        // enable debug logging (for a production application, you should set this to false).
		        m_IabHelper.enableDebugLogging( ms_bDebugMode );
            }
        }
        if ( m_IabHelper == null ) {
        	CTrace.L2( this, "Initialize-Cannot start setup the helper is null!" );
        } else {
	        // Start setup. This is asynchronous and the specified listener
	        // will be called once setup completes.
	        m_IabHelper.startSetup( this );
        }	
		
		CTrace.Exit( this, "Initialize" );
	}
	
	public void Finalize()
	{
		CTrace.Entry( this, "Finalize" );
		
		if ( m_IabHelper != null )
			m_IabHelper.dispose();
		// Nulling after dispose makes later calls log and return instead of using a disposed
		// helper.
		m_IabHelper = null;

		CTrace.Exit( this, "Finalize" );
	}

	/**
	 * EventFeaturePurchased fires for features unlocked by a purchase or a restore;
	 * EventCreditCallPurchased fires for consumed items that map to no feature.
	 */
	public interface IBillingListener
	{
		void EventFeaturePurchased( CPurchaseFeature ePurchase );
		void EventCreditCallPurchased( SSFoneTimValidateCodeRequest  pstCodeRequestParams );
	}
	
	public void AddListener( IBillingListener client ) 
	{
		CTrace.Entry( this, "AddListener", client );

		// Only one listener of a given class is kept
		for ( int nIndex = 0; nIndex < m_lstListener.size(); nIndex++ ) {
			// Matching is by runtime class, not identity. If listener A of class X is registered,
			// adding B of class X removes A and keeps B. Adding A again removes A and re-adds it
			// at the end of the list.
			if ( m_lstListener.get( nIndex ).getClass().equals( client.getClass() ) ) {
				m_lstListener.remove( nIndex );
				break;
			}
		}
		if ( ! m_lstListener.contains( client ) )
			m_lstListener.add( client );
		
		CTrace.Exit( this, "AddListener" );
	}

	public void RemoveListener( IBillingListener client )
	{
		CTrace.Entry( this, "RemoveListener" + client );
		
		// Removing a listener that is not registered does nothing.
		if ( m_lstListener.contains( client ) ) 
			m_lstListener.remove( client );
		
		CTrace.Exit( this, "RemoveListener" );
	}
	
	public void RequestPurchase( Activity activity, CPurchaseFeature ePurchase)
	{
		CTrace.Entry( this, "RequestPurchase", ePurchase );
		
		if ( m_IabHelper == null ) {
			CTrace.L2( this, "RequestPurchase-Helper is null!" );
		} else if ( activity == null ) {
			CTrace.L2( this, "RequestPurchase-Activity is null!" );
		} else {
	        // ePurchase must not be null, since its market id is read here.
	        String strSkuUniqueId = ePurchase.GetMarketUniqueId();
	
			try {
	        	m_IabHelper.launchPurchaseFlow( activity,
	        			                        strSkuUniqueId, 
	                                            eREQUEST_PURCHASE, 
	                                            this, 
	                                            ms_payload );
			} catch ( IllegalStateException e ) {
				CTrace.L2( this, "Helper is not setup." );
			}
		}
			
		CTrace.Exit( this, "RequestPurchase" );
	}


	public void RestorePurchases() 
	{
		CTrace.Entry( this, "RestorePurchases" );
		
		if ( m_IabHelper == null )
	        CTrace.L2( this, "RestorePurchases-Helper is null!" );
		else {
			try {
				// The result arrives later in onQueryInventoryFinished, not in this call.
				m_IabHelper.queryInventoryAsync( this );
			} catch ( IllegalStateException e ) {
				CTrace.L2( this, "Helper is not setup." );
			}
		}
		
		CTrace.Exit( this, "RestorePurchases" );
	}

	/**
	 * Must be called from the activity's onActivityResult. It returns true when the helper took
	 * the result as its own; false means no helper or a foreign request code, and the caller
	 * should handle it itself.
	 */
	public boolean HandleActivityResult( int requestCode, int resultCode, Intent data ) 
	{
		CTrace.Entry( this, "HandleActivityResult", requestCode, resultCode, data );
		
		boolean bHandled = false;
		
		if ( m_IabHelper == null )
	        CTrace.L2( this, "HandleActivityResult-Helper is null!" );
		else
			bHandled = m_IabHelper.handleActivityResult(requestCode, resultCode, data);
		
		CTrace.Exit( this, "HandleActivityResult", bHandled );
		
		return bHandled; 
	}

	private void UserPurchasedFeature( CPurchaseFeature ePurchase ) 
	{
		CTrace.Entry( this, "UserPurchasedFeature", ePurchase );

		// Unlocking comes before notifying, so listeners run only after
		// CStorePurchaseHelper.Unlock has returned.
		CStorePurchaseHelper.Unlock( ePurchase );	
		CTrace.L4( this, "UserPurchasedFeature-Unlocked " + ePurchase );
		NotifyFeaturePurchased( ePurchase );
				
		CTrace.Exit( this, "UserPurchasedFeature" );
	}
	
	private void NotifyFeaturePurchased( CPurchaseFeature ePurchase ) 
	{
		CTrace.Entry( this, "NotifyFeaturePurchased", ePurchase );
		
        for ( IBillingListener client : m_lstListener ) 
            client.EventFeaturePurchased( ePurchase );
        
		CTrace.Exit( this, "NotifyFeaturePurchased" );
	}

	private void NotifyCreditCallPurchased( SSFoneTimValidateCodeRequest  pstCodeRequestParams )
	{
		CTrace.Entry( this, "NotifyCreditCallPurchased", pstCodeRequestParams );

        for ( IBillingListener client : m_lstListener ) 
            client.EventCreditCallPurchased( pstCodeRequestParams );
        
		CTrace.Exit( this, "NotifyCreditCallPurchased" );
	}
	
	// Listener that's called when the helper setup completes
	@Override
	public void onIabSetupFinished( IabResult result ) 
	{
		CTrace.Entry( this, "onIabSetupFinished", result );
		
		// Only a non-null, successful result with a live helper marks setup as finished; every
		// other case is logged and the flag stays false.
		if ( result == null ) {
			CTrace.L2( this, "onIabSetupFinished-Result is null!" );
		} else if ( ! result.isSuccess() ) {
			CTrace.L2( this, "onIabSetupFinished-Problem setting up In-app Billing: " + result );
		} else if ( m_IabHelper == null ) {
			CTrace.L2( this, "onIabSetupFinished-Helper is null!" );
		} else if ( m_IabHelper != null ) {
			m_bSetupFinished = true;
			CTrace.L4( this, "onIabSetupFinished-Setup success." );			
		}
		
		CTrace.Exit( this, "onIabSetupFinished" );
	}

	// Callback for when a purchase is finished
	@Override
	public void onIabPurchaseFinished( IabResult result, Purchase purchase ) 
	{
		CTrace.Entry( this, "onIabPurchaseFinished", result, purchase );

		// Each failed check logs and stops. A cancelled or failed purchase, a missing purchase or
		// a payload mismatch unlocks nothing and notifies nobody.
		if ( m_IabHelper == null ) {
			CTrace.L2( this, "onIabPurchaseFinished-Helper is null!" );
		} else if ( result == null ) {
			CTrace.L2( this, "onIabPurchaseFinished-Result is null!" );
		} else if ( result.isFailure() ) {
			CTrace.L2( "onIabPurchaseFinished-Error purchasing: " + result );
		} else if ( purchase == null ) {
			CTrace.L2( this, "onIabPurchaseFinished-Purchase is null!" );
		} else if ( ! VerifyDeveloperPayload( purchase ) ) {
			CTrace.L2( "onIabPurchaseFinished-Error: Authenticity Payload verification failed." );
		} else {
			CTrace.L4( "onIabPurchaseFinished-Purchase successful." );

			String strMarketUniqueId = purchase.getSku();
			// A null result here means the SKU is not one of the known features, and the branch
			// below then treats it as a one-time consumable.
			CPurchaseFeature ePurchaseFeature = CStorePurchaseHelper.GetFromId( strMarketUniqueId );
			UserPurchasedFeature( ePurchaseFeature );
			
			if ( ePurchaseFeature == null ) {
				// This is one time purchase then consume the product
				m_IabHelper.consumeAsync( purchase, null );
				
				// This is one time purchase then return the receipt/signature to service
				String strOrderId = purchase.getOrderId();
			    String strSignature = purchase.getSignature();
			    // The receipt is the purchase's original JSON in Base64 with default flags (0),
			    // sent together with the order id and store signature.
			    String strReceipt = Base64.encodeToString( purchase.getOriginalJson().getBytes(), 0 );

			    SSFoneTimValidateCodeRequest pstCodeRequestParams = new SSFoneTimValidateCodeRequest();
				pstCodeRequestParams.setTransactionId( new CString ( strOrderId ) );
				pstCodeRequestParams.setPackageStoreId( new CString ( strMarketUniqueId ) );
				pstCodeRequestParams.setIapSignature( new CString ( strSignature ) );
				pstCodeRequestParams.setIapReceipt( new CString ( strReceipt ) );
			    
				NotifyCreditCallPurchased( pstCodeRequestParams );
				// Runs after every listener has returned; it hands ownership of the native struct
				// away from this Java wrapper, so the wrapper will not free it when collected.
				pstCodeRequestParams.swigReleaseOwnership();
			}
		}
		
		CTrace.Exit( this, "onIabPurchaseFinished" );
	}
	
	// Listener that's called when we finish querying the items and subscriptions we own
	@Override
	public void onQueryInventoryFinished( IabResult result, Inventory inventory ) 
	{
		CTrace.Entry( this, "onQueryInventoryFinished", result, inventory );
		
		if ( result == null ) {
			CTrace.L2( this, "onQueryInventoryFinished-Result is null!" );
		} else if ( result.isFailure() ) {
			CTrace.L2( "onQueryInventoryFinished-Query Inventory Error: " + result );
		} else if ( inventory == null ) {
			CTrace.L2( this, "onQueryInventoryFinished-Inventory is null!" );
		} else {
			CTrace.L4( "onQueryInventoryFinished-Query Inventory successful." );
			// Each of the five fixed features is checked on its own, so a restore that finds two
			// owned features fires EventFeaturePurchased twice. Consumable SKUs are not examined
			// here.
			ValidateFeaturePurchased( inventory, CPurchaseFeature.ms_APPLICATION_AND_ADS );		
			ValidateFeaturePurchased( inventory, CPurchaseFeature.ms_G729_CODEC );
			ValidateFeaturePurchased( inventory, CPurchaseFeature.ms_SECURE_COMM_PACK );		
			ValidateFeaturePurchased( inventory, CPurchaseFeature.ms_TELEPHONY_PACK );
			ValidateFeaturePurchased( inventory, CPurchaseFeature.ms_VIDEO_CALLS );
		}
		
		CTrace.Exit( this, "onQueryInventoryFinished" );
	}
	
	/** Verifies the developer payload of a purchase. */
	boolean VerifyDeveloperPayload( Purchase purchase ) 
	{
		CTrace.Entry( this, "VerifyDeveloperPayload", purchase );
		
		boolean bValid = false;

		if ( purchase == null )
			CTrace.L2( this, "onIabPurchaseFinished-Purchase is null!" );
		else {
			String payload = purchase.getDeveloperPayload();
			// Requires an exact, case-sensitive match with ms_payload; a null payload or a null
			// purchase yields false.
			if ( payload != null && payload.equals( ms_payload ) ) 
				bValid = true;
			else
				bValid = false;
		}

		CTrace.Exit( this, "VerifyDeveloperPayload", bValid );
		
		return bValid;
	}
	
	private void ValidateFeaturePurchased( Inventory inventory, CPurchaseFeature feature )
	{
		CTrace.Entry( this, "ValidateFeaturePurchased", inventory, feature );
		
		// inventory must be non-null; onQueryInventoryFinished checks this before calling.
		if ( inventory.hasPurchase( feature.GetMarketUniqueId() ) )
			UserPurchasedFeature( feature );
	
		CTrace.Exit( this, "ValidateFeaturePurchased" );
	}
}
