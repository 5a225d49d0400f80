package com.garderix.m5f.Common.InAppPurchase;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Base64;

import com.android.vending.billing.IMarketBillingService;
import com.garderix.m5f.Common.ActBase.CActivityManager;
import com.garderix.m5f.Common.CAppSfone;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.Utils.CTrace;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CInAppBillingMgr implements CInAppBroadcastReceiver.IInAppBroadcastHandler
{
	//=================================================================================================================
	// Static variables
	//=================================================================================================================
	// Singleton of this class
	private static CInAppBillingMgr	ms_instance	= null;

	//=================================================================================================================
	// Public Nested classes
	//=================================================================================================================
	/**
	 * All clients that require to be notified with market event should subscribe to events through this interface.
	 */
	public interface IBillingListener
	{
		/**
		 * Called when a feature is purchased or restored.
		 * @param ePurchase
		 */
		public void EventFeaturePurchased(CPurchaseFeature ePurchase);
	}
	
	//=================================================================================================================
	// Private Nested classes
	//=================================================================================================================
	/**
	 * Represents a connection with the market.  It has the role of allowing easy connection and disconnect from the
	 * market, as well as sending requests to it. 
	 *
	 */
	private class CMarketConnection implements ServiceConnection
	{
		//=================================================================================================================
		// Variables
		//=================================================================================================================
		/** The market service used to communicate with market. */
		private IMarketBillingService m_billingService = null;
		
		//=================================================================================================================
		// Operations
		//=================================================================================================================
		/**
		 * Try to connect to the market.  It is asynchronous so it will just return the closest event. 
		 */
		public void Connect()
		{
			// Try to start the service once..
			if (m_billingService == null && !m_bBinding)
			{
				// This block is skipped while a bind is in progress, so repeated requests before
				// onServiceConnected do not bind twice. Only the latest pending request survives.
				Context ctx = CAppSfone.Instance().getApplicationContext();
				boolean bError = true;
				String strBindAction = "com.android.vending.billing.MarketBillingService.BIND";
				Intent intentService = new Intent(strBindAction);
				try
				{
					// A false return or a SecurityException reports the market as unavailable
					// synchronously, which also drops the pending request stored just before
					// Connect.
					if (ctx.bindService(intentService, this, Context.BIND_AUTO_CREATE))
					{
						m_bBinding	= true;
						bError		= false;
					}
				}
				catch(SecurityException e)
				{
					// Binding is not allowed, handled as a failure below
				}
				
				if (bError)
				{
					CTrace.L2(this, "Connect: Could not bind to market service");
					EventMarketIsUnavailable();
				}
			}
		}
		
		/**
		 * Disconnect from the market.
		 */
		public void Disconnect()
		{
			if (m_billingService != null)
			{
				// The field is cleared before unbindService. Unbinding only happens after a
				// supported connection, because IsConnected is false otherwise.
				m_billingService = null;
				CAppSfone.Instance().getApplicationContext().unbindService(this);
			}
		}
		
		/**
		 * @return  True if the market connected correctly. 
		 */
		public boolean IsConnected()
		{
			return m_billingService != null;
		}
		
		/**
		 * Wrapper/shortcut to send a request to the market.
		 * @param request  The request to send to the market.
		 * @return  The market response, or null if not connected or on error.
		 */
		public Bundle SendRequest(Bundle request)
		{
			Bundle response = null;
			if (IsConnected())
			{
				try 
				{
					response = m_billingService.sendBillingRequest(request);
				}
				catch (RemoteException e)
				{
					CTrace.L2(this, "SendRequest: Exception when requesting info from market service");
				}
			}
			
			return response;
		}
		
		//=================================================================================================================
		// Implementation of ServiceConnection
		//=================================================================================================================
		@Override
		public void onServiceConnected(ComponentName name, IBinder service)
		{
			CTrace.L4(this, "onServiceConnected: Billing service connected");
			// Binding has finished either way. Clearing the flag lets a later Connect bind again
			// after an unsupported result or a disconnect.
			m_bBinding = false;
			
			// Now check if in app billing is supported. service is billing service.
			IMarketBillingService billingService = IMarketBillingService.Stub.asInterface(service);

			// Check if billing is supported.
			boolean bInAppSupported = IsInAppPurchaseSupported(billingService);
			if (bInAppSupported)
			{
				CTrace.L4(this, "onServiceConnected: InAppPurchase is supported");
				
				// Set the billing service and try to send any pending request now
				m_billingService = billingService;
				EventMarketConnected();
			}
			else
			{
				CTrace.L4(this, "onServiceConnected: InAppPurchase is NOT supported");
				
				// Not supported, consider market unavailable
				EventMarketIsUnavailable();
				// When billing is unsupported, the service is unbound and m_billingService stays
				// null, so IsConnected remains false. The pending request was already cleared by
				// EventMarketIsUnavailable.
				CAppSfone.Instance().getApplicationContext().unbindService(this);
				m_billingService = null;
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name)
		{
			CTrace.L4(this, "onServiceDisconnected: Billing service disconnected");
			// m_bBinding is already false here, so the next request's Connect binds again.
			m_billingService = null;
		}
	}

	/**
	 * Represents a request made to the market which needs to be retried if something unexpected happens when
	 * trying to connect to the market.
	 * For instance, if the user tries to purchase a feature and the market is not connected, then it will
	 * wait until the market is connected again to ask to purchase the feature.  If the market is unavailable
	 * then the pending request will be canceled.
	 * Important:  a CPendingRequest will be assigned to ONE operation only:  the request will never change. 
	 */
	private class CPendingRequest
	{
		//=================================================================================================================
		// Variables
		//=================================================================================================================		
		/** Feature to purchase, if this is a purchase request. */
		private CPurchaseFeature	m_ePendingPurchase = null;
		
		/** Notify ID associated to the request. */
		private String				m_strNotifyId = null;
		
		//=================================================================================================================
		// Operations
		//=================================================================================================================
		/**
		 * @param ePendingPurchase
		 */
		public void SetAsFeaturePurchase(CPurchaseFeature ePendingPurchase)
		{
			m_ePendingPurchase = ePendingPurchase;
			m_strNotifyId = null;
		}
		
		// Restore is the default request, when neither a purchase nor a notify ID is set
		public void SetAsRestorePurchases()
		{
		}
		
		/**
		 * @param strNotifyId
		 */
		public void SetAsGetPurchaseInformation(String strNotifyId)
		{
			m_ePendingPurchase = null;
			m_strNotifyId = strNotifyId;
		}
		
		public void RetryRequest()
		{
			if (IsPurchaseRequest())
			{
				RequestPurchase(m_ePendingPurchase);
			}
			else if (IsGetPurchaseInfoRequest())
			{
				InternalNotificationReceived(m_strNotifyId);
			}
			else
			{
				RestorePurchases();
			}
		}
		
		private boolean IsPurchaseRequest()
		{
			return m_ePendingPurchase != null;
		}
		
		private boolean IsGetPurchaseInfoRequest()
		{
			return m_strNotifyId != null;
		}
	};

	//=================================================================================================================
	// Private enums
	//=================================================================================================================
	// Possible purchase states
	private enum EPurchaseState {
		/**
		 * ValueOf maps the JSON purchaseState by position: 0 is ePURCHASED, 1 eCANCELED, 2
		 * eREFUNDED, 3 eERROR. Reordering changes which orders unlock.
		 */
		ePURCHASED, eCANCELED, eREFUNDED, eERROR;
		public static EPurchaseState ValueOf(int index) {
			EPurchaseState[] values = EPurchaseState.values();
			// Out-of-range states, e.g. -1 or 4, fall back to eCANCELED.
			if (index >= 0 && index < values.length) {
				return values[index];
			}
			return eCANCELED;
		}
	}

	// Known response codes
	private enum EResponseCode {
		/**
		 * Constants are compared by ordinal against raw integer response codes, so each constant's
		 * position is its code value. Do not reorder or insert.
		 */
		eRESPONSE_OK,					//0
		eRESPONSE_USER_CANCELED,		//1
		eRESPONSE_SERVICE_UNAVAILABLE,	//2
		eRESPONSE_BILLING_UNAVAILABLE,	//3
		eRESPONSE_ITEM_UNAVAILABLE,		//4
		eRESPONSE_DEVELOPER_ERROR,		//5
		eRESPONSE_ERROR;				//6
	}

	// Possible billing requests
	private enum EBillingRequest {
		
		/**
		 * Each string is sent as BILLING_REQUEST through toString, so it must stay exactly as
		 * written.
		 */
		eCHECK_BILLING_SUPPORTED("CHECK_BILLING_SUPPORTED"),
		
		eREQUEST_PURCHASE("REQUEST_PURCHASE"),
		
		eGET_PURCHASE_INFORMATION("GET_PURCHASE_INFORMATION"),
		
		eCONFIRM_NOTIFICATIONS("CONFIRM_NOTIFICATIONS"),
		
		eRESTORE_TRANSACTIONS("RESTORE_TRANSACTIONS");
		
		private final String m_str;
		
		EBillingRequest(String str)
		{
			m_str = str;
		}
		
		@Override
		public String toString()
		{
			return m_str;
		}
	}
	
	//=================================================================================================================
	// Variables
	//=================================================================================================================
	/** Current nonce associated with a request. */
	private Long					m_lNonce = (long)0;			
	/**
	 * This is true from a successful bindService until onServiceConnected. CMarketConnection reads
	 * it to avoid binding twice.
	 */
	private boolean					m_bBinding = false;
	
	/** The list of clients to notify. */
	private ArrayList<IBillingListener>	m_lstListener = new ArrayList<IBillingListener>();
	
	/** True if the request made to the market was to restore purchases. */
	private boolean				m_bRestoringPurchases = false;
	
	/** The pending ignored request, if any. */
	private CPendingRequest		m_pendingRequest = null;
	
	/** The market connection. */
	private CMarketConnection	m_marketConn = new CMarketConnection();
	
	/** Used to receive event from the market, and send the message to current activity */
	CInAppBroadcastReceiver 	m_broadcastRecv = null;
	
	/** Handler that handles messages via the main UI thread since this is where market response returns. */
	private Handler m_handlerUi = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// msg.what is the ordinal written by the three ...A methods below. Both sides read the
			// same enum, so its order may change freely, but any other sender must use these
			// ordinals or this lookup throws ArrayIndexOutOfBoundsException.
			EInAppBroadcastHandlerMsgId eMsgId = EInAppBroadcastHandlerMsgId.values()[msg.what];
			CTrace.L4(this, "handleMessage-Received event " + eMsgId.name());
			
			switch(eMsgId)
			{
				case eNOTIFICATION_RECEIVED:
					String strNotifyId = (String)(msg.obj);
					InternalNotificationReceived(strNotifyId);
					break;
					
				case ePURCHASE_STATE_CHANGED_RECEIVED:
					String strSignedData = msg.getData().getString("strSignedData");
					String strSignature = msg.getData().getString("strSignature");
					InternalPurchaseStateChangedReceived(strSignedData, strSignature);
					break;
					
				case eRESPONSE_CODE_RECEIVED:
					InternalResponseCodeReceived(msg.arg1);
					break;
			}
		}
	};
	
	//=================================================================================================================
	// Construction
	//=================================================================================================================
	private CInAppBillingMgr() {	
	}
	
	/**
	 * Single instance of the class.
	 * @return
	 */
	public static synchronized CInAppBillingMgr Instance() {
		
		if (ms_instance == null) {
			// The field handler is built with new Handler(), which binds to the looper of the
			// thread running this constructor. The first call to Instance must therefore come from
			// the main thread for market events to be handled there.
			ms_instance = new CInAppBillingMgr();
		}
		
		return ms_instance;
	}
	
	//=================================================================================================================
	// Operations
	//=================================================================================================================
	/**
	 * Initialize
	 */
	public void Initialize() {
		
		// Initialize the receiver for messages from the market
		m_broadcastRecv = new CInAppBroadcastReceiver();
		m_broadcastRecv.Register();
	}
	
	/**
	 * Finalize
	 */
	public void Finalize()
	{
		// Destroy the broadcast receiver
		if (m_broadcastRecv != null) 
		{
			m_broadcastRecv.Unregister();
			m_broadcastRecv = null;
		}
		
		// Clear all references
		m_lstListener.clear();
		ClearPendingRequest();
		// The connection is unbound before the reference is dropped. Once ms_instance is cleared,
		// the next Instance call builds a fresh manager with its own handler and connection.
		m_marketConn.Disconnect();
		m_marketConn	= null;
		ms_instance		= null;
	}
	
	//=================================================================================================================
	// Request registration to events
	//=================================================================================================================
	/**
	 * Add a request to listen to store event.
	 * @param client
	 */
	public void AddListener(IBillingListener client)
	{
		// The same client can be added twice and is then notified twice. RemoveListener removes
		// one occurrence per call.
		m_lstListener.add(client);
	}
		
	/**
	 * Remove a given client from listening to store event.
	 * @param client
	 */
	public void RemoveListener(IBillingListener client)
	{
		m_lstListener.remove(client);
	}
	
	//=================================================================================================================
	// Request from client
	//=================================================================================================================
	/**
	 * Send a request to purchase a given feature.
	 * @param ePurchase  Feature to purchase.
	 */
	public void RequestPurchase(CPurchaseFeature ePurchase)
	{
		// Try to open the in-app purchase dialog
		if (IsConnectedToMarket())
		{
			// Market is already open, create the request
			Bundle request = CreateRequestPurchaseBundle(ePurchase.GetMarketUniqueId());
			boolean bError = true;
	
			// Send the request to the market.
			m_bRestoringPurchases = false;
			// The restore flag was cleared just above, so the resulting state change confirms
			// notifications instead of showing the restore dialog.
			Bundle response = m_marketConn.SendRequest(request);
	
			// The market should have returned a pending intent associated to the request
			PendingIntent pendingIntent = null;
			if (response != null)
			{
				pendingIntent = (PendingIntent)response.getParcelable("PURCHASE_INTENT");
			}
			
			if (pendingIntent != null)
			{
				// We now have the pending intent..  Use it to start the transaction
				// but it requires an activity to use...  so use the current activity
				Activity act = CActivityManager.Instance().GetActive();
				if (act != null)
				{
					try
					{
						// The checkout UI is launched through an Activity. No fill-in intent data
						// and no flags are passed.
						act.startIntentSender(pendingIntent.getIntentSender(), new Intent(), 0, 0, 0);
						bError	= false;
					}
					catch (IntentSender.SendIntentException e)
					{
						CTrace.L2(this, "RequestPurchase: Error, exception when creating checkout UI");
					}
				}
				else
				{
					CTrace.L2(this, "RequestPurchase: Error, no current activity");
				}
			}
			else
			{
				CTrace.L2(this, "RequestPurchase: Error, no pending intent");
			}
			
			// In case of an error, warn the user through a dialog
			if (bError)
			{
				CStorePurchaseHelper.ShowTransactionFailedDialog();
			}
		}
		else
		{
			// Try to connect to market, but consider this request as pending
			// so that it can be operated later when the market is connected
			m_pendingRequest = new CPendingRequest();
			// The pending request is stored before Connect, because Connect can fail synchronously
			// and clear it, or retry it later from onServiceConnected. A newer request replaces
			// any older pending one.
			m_pendingRequest.SetAsFeaturePurchase(ePurchase);
			m_marketConn.Connect();
		}
	}
	
	/**
	 * Ask the market to restore purchases.
	 */
	public void RestorePurchases()
	{
		// Send a RESTORE_TRANSACTIONS command to the market.
		// The command includes a nonce to ensure that the purchase
		// information the market sends during the in-app purchase
		// state change is new and not a replay attack.
		if (IsConnectedToMarket())
		{
			Bundle request = CreateRestorePurchasesBundle( GenerateNewNonce() );
			// The flag stays set until the next RequestPurchase. While it is set, received
			// purchase data shows the restore dialog and its notification IDs are not confirmed.
			m_bRestoringPurchases = true;
			Bundle bundle = m_marketConn.SendRequest(request);
			
			// A null bundle covers both "not connected" and a RemoteException inside SendRequest.
			if (bundle == null || !IsOkResponse(bundle))
			{
				CTrace.L2(this, "RestorePurchases: Error, response is not OK (" + (bundle == null ? "null" : bundle) + ")");
				CStorePurchaseHelper.ShowTransactionFailedDialog();
			}
		}
		else
		{
			// Try to connect to market, but consider this request as pending
			// so that it can be operated later when the market is connected
			m_pendingRequest = new CPendingRequest();
			m_pendingRequest.SetAsRestorePurchases();
			m_marketConn.Connect();
		}
	}
	
	//=================================================================================================================
	// DEPENDENCY TO ACTIVITY IN ANDROID:  Events from the market !
	//=================================================================================================================
	/**
	 * This comes from a BroadCast Receiver and will switch thread to process in Main Thread.
	 */
	@Override
	public void NotificationReceivedA(String strNotifyId)
	{
		// Deliver the message through a handler, since events should be handled in the main thread.
		Message msg = m_handlerUi.obtainMessage(EInAppBroadcastHandlerMsgId.eNOTIFICATION_RECEIVED.ordinal(), strNotifyId);
		msg.sendToTarget();
	}
	
	@Override
	public void PurchaseStateChangedReceivedA(String strSignedData, String strSignature)
	{
		// Prepare a bundle that will be sent to the UI thread
		Bundle bundle = new Bundle();
		bundle.putString("strSignedData", strSignedData);
		bundle.putString("strSignature", strSignature);
		
		Message msg = m_handlerUi.obtainMessage(EInAppBroadcastHandlerMsgId.ePURCHASE_STATE_CHANGED_RECEIVED.ordinal());
		msg.setData(bundle);
		msg.sendToTarget();
	}
	
	@Override
	public void ResponseCodeReceivedA(int nResponseCode)
	{
		Message msg = m_handlerUi.obtainMessage(EInAppBroadcastHandlerMsgId.eRESPONSE_CODE_RECEIVED.ordinal(), nResponseCode, 0);
		msg.sendToTarget();
	}

	//=================================================================================================================
	// User interface-specific responses to events
	//=================================================================================================================
	/**
	 * A notification from the market was received meaning that a new purchase was made (ex.: buying a new item).  But
	 * to retrieve it, the application needs to ask a GetPurchaseInformation request using the received notification
	 * ID. 
	 * @param strNotifyId  The notify ID received from the market, used as reference to let the market
	 *                     notify the app that a state has changed for its items.
	 */
	private void InternalNotificationReceived(String strNotifyId)
	{
		if (IsConnectedToMarket())
		{
			// The purchase item was initiated.  Now ask to get purchase information.
			String[] astrNotifyIds = { strNotifyId };
			// Exactly one notify ID is sent per request. A fresh nonce is generated so that the
			// signed reply to this request is the one ValidateNonce accepts.
			Bundle request = CreateGetPurchaseInformationBundle( GenerateNewNonce(), astrNotifyIds );
	
			// Send the request to the market.
			Bundle response = m_marketConn.SendRequest(request);
			
			// In case of an error, warn the user that purchase info has not been retrieved through a dialog
			if (response == null || !IsOkResponse(response))
			{
				// The request failed, tell the user.
				CTrace.L2(this, "NotificationReceived: Could not retrieve purchase information");
				CStorePurchaseHelper.ShowTransactionFailedDialog();
			}
		}
		else
		{
			m_pendingRequest = new CPendingRequest();
			m_pendingRequest.SetAsGetPurchaseInformation(strNotifyId);
			m_marketConn.Connect();
		}
	}
	
	/**
	 * The market sent purchase state data.  The 1st step is to verify the signature.  Then parse the
	 * received data, validate the nonce and update the purchased features.
	 * @param strSignedData, this is a JSON String that contains the information about the items purchased
	 */
	private void InternalPurchaseStateChangedReceived(String strSignedData, String strSignature)
	{
		// Missing data or signature is not treated as a failure. During a restore it still reports
		// completion; otherwise it is ignored.
		if (strSignature == null || strSignedData == null)
		{
			// No data received; when restoring purchases, still report the restore as completed.
			if (m_bRestoringPurchases)
			{
				CStorePurchaseHelper.ShowRestoreCompletedDialog();
			}
		}
		else if (!ValidateSignature(strSignedData, strSignature))
		{
			// There was an error, tell the user.
			CTrace.L2(this, "PurchaseStateChangedReceived: Signature does not match data.");
			CStorePurchaseHelper.ShowTransactionFailedDialog();
		}
		else
		{
			// Parse the received json string data.
			try
			{
				// Use JSON
				// Ex.:  { "nonce":-6883406307587199044,
				//         "orders":[{
				//                    "notificationId":"4387956702962627748",
				//                    "purchaseTime":1330729953291,
				//                    "orderId":"12999763169054705758.0123456789012345",
				//                    "packageName":"com.example.trivialdrivesample",
				//                    "productId":"android.test.purchased",
				//                    "purchaseState":0
				//                  }]
				//       }
				JSONObject jObject = new JSONObject(strSignedData);
	
				// Verify the nonce sent in the response
				if (!ValidateNonce(jObject))
				{
					CStorePurchaseHelper.ShowTransactionFailedDialog();
				}
				else
				{
					ArrayList<String> astrNotifyIds = new ArrayList<String>();
	
					// Extract the relevant data from the json received data
					JSONArray jTransactionsArray = jObject.optJSONArray("orders");
					// A missing "orders" array means zero orders. The restore dialog is still
					// shown when restoring.
					int numTransactions = 0;
					if (jTransactionsArray != null)
					{
						numTransactions = jTransactionsArray.length();
					}
					for (int i = 0; i < numTransactions && jTransactionsArray != null; i++)
					{
						JSONObject jElement = jTransactionsArray.getJSONObject(i);
						// getInt, getString and getLong throw JSONException when a field is
						// missing. That abandons the remaining orders and confirms none of the IDs
						// collected so far.
						int nPurchaseState 	= jElement.getInt("purchaseState");
						// Unknown purchaseState values become eCANCELED, which unlocks nothing.
						EPurchaseState ePurchaseState	= EPurchaseState.ValueOf(nPurchaseState);
						String strProductId 	= jElement.getString("productId");
						long   lPurchaseTime 	= jElement.getLong("purchaseTime");
						String strOrderId 		= jElement.optString("orderId", "");
						
						// Not every order carries a notification ID; therefore, check for an id
						String strNotifyId = null;
						if (jElement.has("notificationId"))
						{
							strNotifyId = jElement.getString("notificationId");
						}
						CTrace.L4(this, "Purchase data state=" + ePurchaseState+ " notifyID="+ strNotifyId + " product ID=" + strProductId + " orderId" + strOrderId + " time=" + lPurchaseTime);
	
						// Get native purchase element corresponding to the purchase
						CPurchaseFeature ePurchase = CStorePurchaseHelper.GetFromId(strProductId);
	
						// Was it found?
						if (ePurchase != null)
						{
							ClientPurchaseUpdated(ePurchase, ePurchaseState);
							
							// Keep track of notification IDs so that they can be confirmed later
							if (strNotifyId != null)
							{
								astrNotifyIds.add(strNotifyId);
							}
						}
					}
	
					// During a restore, notification IDs are collected but never confirmed.
					if (m_bRestoringPurchases)
					{
						// Show that purchases were restored.
						CStorePurchaseHelper.ShowRestoreCompletedDialog();
					}
					else if (astrNotifyIds.size() > 0)
					{
						// Confirm the received notifications with the market.
						String[] astr = new String[astrNotifyIds.size()];
						astrNotifyIds.toArray(astr);
						ConfirmNotifications(astr);
					}
				}
			}
			catch (JSONException e)
			{
				// Some error with the purchase, tell the user.
				CStorePurchaseHelper.ShowTransactionFailedDialog();
				CTrace.L2(this, "JSON exception: " + e);
			}
		}
	}


	/**
	 * @param nResponseCode
	 */
	private void InternalResponseCodeReceived(int nResponseCode)
	{
		// Any error received from android market?
		if (nResponseCode == EResponseCode.eRESPONSE_USER_CANCELED.ordinal())
		{
			// Response codes are only logged here. User-facing dialogs come from the request
			// methods and the purchase-state path.
			CTrace.L2(this, "ResponseCodeReceived: " + (m_bRestoringPurchases ? "(Restoring Purchases)" : "(Purchase)") + " Market operation cancelled");
		}
		else if (nResponseCode != EResponseCode.eRESPONSE_OK.ordinal())
		{
			CTrace.L2(this, "ResponseCodeReceived: " + (m_bRestoringPurchases ? "(Restoring Purchases)" : "(Purchase)") + " Error received from market: " + nResponseCode);
		}
	}
	
	/**
	 * Check if in app purchase is supported on the device
	 * @return
	 */
	private boolean IsInAppPurchaseSupported(IMarketBillingService billingService)
	{
		boolean bSupported = false;
		Bundle request = CreateBillingSupportedRequestBundle();
		
		try {
			Bundle response = billingService.sendBillingRequest(request);
			bSupported = IsOkResponse(response);
		} catch (RemoteException e) {
			CTrace.L2(this, "Exception when requesting info from market service");
		}
		
		return bSupported;
	}

	//=================================================================================================================
	// Request bundle utils methods
	//=================================================================================================================
	/**
	 * Creates a request to restore all past transactions for this user
	 * @param lNonce
	 * @return
	 */
	private static Bundle CreateRestorePurchasesBundle(Long lNonce) {
		Bundle b = CreateRequestBundle(EBillingRequest.eRESTORE_TRANSACTIONS);
		b.putLong("NONCE", lNonce);
		return b;
	}
	
	/**
	 * Creates a request to verify that in-app billing is supported.
	 * @return
	 */
	private static Bundle CreateBillingSupportedRequestBundle() {
		return CreateRequestBundle(EBillingRequest.eCHECK_BILLING_SUPPORTED);
	}
	
	/**
	 * Creates a request to confirm delivery of the goods the user purchased.
	 * @return
	 */
	private static Bundle CreateConfirmNotificationsBundle(String[] astrNotifyIds) {
		Bundle b = CreateRequestBundle(EBillingRequest.eCONFIRM_NOTIFICATIONS);
		b.putStringArray("NOTIFY_IDS", astrNotifyIds);
		return b;
	}
	
	private static Bundle CreateRequestBundle(EBillingRequest eRequest) {
		Bundle b = new Bundle();
		// These keys, API version 1 and the BILLING_REQUEST string form the request read by
		// IMarketBillingService. Renaming any of them changes what the service receives.
		b.putInt("API_VERSION", 1);
		b.putString("PACKAGE_NAME", CDefinesList.Instance().GetBillingPackageName());
		b.putString("BILLING_REQUEST", eRequest.toString());
		return b;
	}
	
	/**
	 * Creates a request to purchase a given product
	 * @param strMarketProductId
	 * @return
	 */
	private static Bundle CreateRequestPurchaseBundle(String strMarketProductId) {
		Bundle b = CreateRequestBundle(EBillingRequest.eREQUEST_PURCHASE);
		b.putString("ITEM_ID", strMarketProductId);
		return b;
	}

	/**
	 * Creates a request to retrieve information about the status of a purchase.
	 * @param lNonce
	 * @param astrNotifyIds
	 * @return
	 */
	private static Bundle CreateGetPurchaseInformationBundle(Long lNonce, String[] astrNotifyIds) {
		Bundle b = CreateRequestBundle(EBillingRequest.eGET_PURCHASE_INFORMATION);
		b.putLong("NONCE", lNonce);
		b.putStringArray("NOTIFY_IDS", astrNotifyIds);
		return b;
	}

	/**
	 * @param b
	 * @return  True if the response code of the bundle is OK.
	 */
	private static boolean IsOkResponse(Bundle b) {
		// b must not be null. Bundle.getInt gives 0 when RESPONSE_CODE is absent, and 0 is
		// eRESPONSE_OK, so a response without a code counts as OK.
		int nResponseCode = b.getInt("RESPONSE_CODE");
		if (nResponseCode != EResponseCode.eRESPONSE_OK.ordinal())
		{
			CTrace.L4("CInAppBillingMgr-IsOkResponse - resp code " + nResponseCode);
		}
		return nResponseCode == EResponseCode.eRESPONSE_OK.ordinal();
	}
	
	//=================================================================================================================
	// Additional private operations
	//=================================================================================================================
	private void ClearPendingRequest()
	{
		m_pendingRequest = null;		
	}
	
	/**
	 * @return
	 */
	private boolean IsConnectedToMarket()
	{
		return m_marketConn.IsConnected();
	}
	
	private void EventMarketConnected()
	{
		// Retry the pending request, if any
		if (m_pendingRequest != null)
		{
			// The retry runs while connected, so it sends directly instead of queueing. The slot
			// is cleared afterwards so the request is not repeated on a later connection.
			m_pendingRequest.RetryRequest();
			m_pendingRequest = null;
		}
	}
	
	private void EventMarketIsUnavailable()
	{
		// The service is unavailable, show it to user
		CStorePurchaseHelper.ShowInAppPurchaseUnavailableDialog();
		
		// Delete the pending request since it cannot work
		ClearPendingRequest();
	}
	
	//=================================================================================================================
	// Client-side
	//=================================================================================================================
	/**
	 * Unlock the feature if it was purchased and notify the listeners.
	 * @param ePurchase
	 * @param eState
	 */
	private void ClientPurchaseUpdated(CPurchaseFeature ePurchase, EPurchaseState eState)
	{
		// Only ePURCHASED unlocks. Canceled, refunded and error states make no change here.
		if (eState == EPurchaseState.ePURCHASED)
		{
			// Unlock the item
			// and notify other interested subscribers
			CStorePurchaseHelper.Unlock(ePurchase);
			
			CTrace.L4(this, "ClientPurchaseUpdated: Unlocked " + ePurchase);
			// Adding or removing a listener from within EventFeaturePurchased throws
			// ConcurrentModificationException in this loop.
			for (IBillingListener client : m_lstListener)
			{
				client.EventFeaturePurchased(ePurchase);
			}
		}
	}
	
	//=================================================================================================================
	// Server-side
	//=================================================================================================================
	/**
	 * @param astrNotifyIds
	 */
	private void ConfirmNotifications(String[] astrNotifyIds)
	{
		// The confirmation response is not checked.
		Bundle request = CreateConfirmNotificationsBundle(astrNotifyIds);
		
		// Send the request to the market
		m_marketConn.SendRequest(request);
	}
	
	//=================================================================================================================
	// Extra utils
	//=================================================================================================================
	/**
	 * Creates a new nonce and associates it to the request
	 * @return
	 */
	private Long GenerateNewNonce() {
		// Each new request replaces the stored nonce, so a signed reply to an earlier outstanding
		// request then fails ValidateNonce. SecureRandom keeps the value unpredictable.
		m_lNonce = new SecureRandom().nextLong();
		return m_lNonce;
	}
	
	/**
	 * @param strSignedData
	 * @param strSignature
	 * @return  True if the signature matches the data.
	 */
	private boolean ValidateSignature(String strSignedData, String strSignature)
	{
		// The result is false for an empty signature and for any exception thrown inside the try
		// block.
		boolean bSigned = false;
		
		// Must not be empty
		if (strSignature.length() > 0)
		{
			// Base64-encoded RSA public key used to verify the purchase signature
			String strBase64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	        byte[] aDecodedKey = Base64.decode(strBase64EncodedPublicKey, Base64.DEFAULT);
	        
	        // Generate the public key and signature objects
	        try
	        {
	        	PublicKey publicKey =
	        			KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(aDecodedKey));
	        	Signature sig = Signature.getInstance("SHA1withRSA");
	        	sig.initVerify(publicKey);
	        	// The received string's bytes are verified as encoded with the platform default
	        	// charset, so the string must arrive here unmodified from the broadcast.
	        	sig.update(strSignedData.getBytes());
	        	bSigned = sig.verify(Base64.decode(strSignature, Base64.DEFAULT));
	        }
	        catch(Exception e)
	        {
	        }
		}
		
		return bSigned;
	}
	
	/**
	 * @param jObject
	 * @return  True if the nonce of the data matches the current one.
	 */
	private boolean ValidateNonce(JSONObject jObject)
	{
		// This specifically supports the validation of one nonce per request:
		// multiple outstanding requests are not supported.
		boolean bValid		= false;
		// optLong gives 0 when "nonce" is absent or not a number.
		long lNonce	= jObject.optLong("nonce");
		// Only the nonce of the most recent request matches, because GenerateNewNonce overwrites
		// it. After a match the stored value is reset, so a second delivery of the same signed
		// data fails this check.
		if (lNonce == m_lNonce) {
			bValid		= true;
			m_lNonce	= (long)0;	// Clear the nonce, it has been tested once.
		}
		else
		{
			CTrace.L4(this, "PurchaseStateChangedReceived: Invalid or unknown nonce " + lNonce);
		}

		return bValid;
	}
}
