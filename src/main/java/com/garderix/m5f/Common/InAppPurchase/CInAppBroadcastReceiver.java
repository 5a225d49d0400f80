/*
 * Receives in-app billing broadcasts and, by action, forwards their extras to the CInAppBillingMgr
 * singleton. A static flag set by Register and cleared by Unregister gates all dispatch; because
 * it is static, Register on any instance enables handling in every instance. Unknown actions are
 * logged, and null actions are ignored.
 */
package com.garderix.m5f.Common.InAppPurchase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garderix.m5f.Common.Utils.CTrace;

public class CInAppBroadcastReceiver extends BroadcastReceiver
{
	/**
	 * Each method pairs with one handled action: response code, purchase state change (signed data
	 * plus signature) and notification id.
	 */
	public interface IInAppBroadcastHandler 
	{
	    public enum EInAppBroadcastHandlerMsgId 
	    {
	        eNOTIFICATION_RECEIVED,
	        ePURCHASE_STATE_CHANGED_RECEIVED,
	        eRESPONSE_CODE_RECEIVED,
	    }
		
	    public void ResponseCodeReceivedA( int nResponseCode );
	    public void PurchaseStateChangedReceivedA( String strSignedData, String strSignature );
	    public void NotificationReceivedA( String strNotifyId );
	}
	
	private static final String ms_strACTION_NOTIFY = "com.android.vending.billing.IN_APP_NOTIFY";
    private static final String ms_strACTION_RESPONSE = "com.android.vending.billing.RESPONSE_CODE";
    private static final String ms_strACTION_PURCHASE = "com.android.vending.billing.PURCHASE_STATE_CHANGED";

    /**
     * Starts false, so broadcasts arriving before Register are dropped without any log.
     */
    private static boolean ms_bHandleBroadcasts = false;
         
    public void Register() 
    {
    	ms_bHandleBroadcasts = true;
    }
    
    public void Unregister()
    {
    	ms_bHandleBroadcasts = false;
    }
    
    @Override
    public void onReceive( Context context, Intent intent ) 
    {
    	if ( ms_bHandleBroadcasts == true ) {
    	
	        String strAction = intent.getAction();
	        if ( strAction != null ) {
	            if ( strAction.equals( ms_strACTION_PURCHASE ) ) {
	                // An absent extra comes back null and is forwarded unchanged; the receiver
	                // does no validation.
	                String strSignedData = intent.getStringExtra( "inapp_signed_data" );
	                String strSignature = intent.getStringExtra( "inapp_signature" );
	                CTrace.L4( this, "onReceive: Purchase State received" );
	    	        CInAppBillingMgr.Instance().PurchaseStateChangedReceivedA( strSignedData, strSignature );
	            } else if ( strAction.equals( ms_strACTION_NOTIFY ) ) {
	                String strNotifyId = intent.getStringExtra( "notification_id" );
	                CTrace.L4( this, "onReceive: Notify received Id=" + strNotifyId );
	    	        CInAppBillingMgr.Instance().NotificationReceivedA( strNotifyId );
	            } else if ( strAction.equals( ms_strACTION_RESPONSE ) ) {
	                // An intent without response_code is forwarded with the fallback value 6.
	                int nResponseCode = intent.getIntExtra( "response_code", 6 );
	                CTrace.L4( this, "onReceive: Response received code=" + nResponseCode );
	    	        CInAppBillingMgr.Instance().ResponseCodeReceivedA( nResponseCode );
	            } else
	                CTrace.L2( this, "onReceive: unexpected action: " + strAction );
	        }
    	}
    }
}
