/*
 * Re-runs the data-saver background check whenever the system signals a change in background-data
 * restriction or a connection of the active network type. A factory-created singleton registers
 * one broadcast receiver in FactoryInitialize and unregisters it in FactoryFinalize. The receiver
 * uses the connectivity manager obtained at initialization, so broadcasts handled before
 * initialization or after finalization are not expected.
 */
package com.garderix.m5f.Common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garderix.m5f.Common.Utils.CBackgroundLimitationManager;
import com.garderix.m5f.Common.Utils.CTrace;

public class CDataSaverManager implements CFactory.IFactoryInitialization {
    /**
     * Action string for the background-data restriction broadcast, registered alongside the
     * connectivity action.
     */
    final String strACTION_RESTRICT_BACKGROUND_CHANGED = "android.net.conn.RESTRICT_BACKGROUND_CHANGED";
    private Context m_context = null;
    private CConnectivityBroadcastReceiver m_connectivityReceiver = null;
    private ConnectivityManager m_connectivityManager = null;

    /*
     * PRIVATE Class
     */
    private class CConnectivityBroadcastReceiver extends BroadcastReceiver {
        /**
         * Decides whether to trigger the check. A restriction change always triggers it. A
         * connectivity broadcast triggers it only when the broadcast network has the same type as
         * the active one and is connected, so a change on a non-default network is ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            CTrace.L4(this, "onReceive-Current date/time: " + CTrace.GetCurrentTime());

            boolean bCheckDataSaverMode = false;
            if (intent.getAction().equals(strACTION_RESTRICT_BACKGROUND_CHANGED)) {
            	bCheckDataSaverMode = true;
            }
            else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

                NetworkInfo currentActiveNetwork = m_connectivityManager.getActiveNetworkInfo();
                NetworkInfo broadcastedNetwork = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

                // This condition verifies that connectivity status broadcasted is the current network. It is important
                // in the scenario where user changes the default network connection.
                if (currentActiveNetwork != null && broadcastedNetwork != null &&
                        (currentActiveNetwork.getType() == broadcastedNetwork.getType())) {

                    if (broadcastedNetwork.getState() == NetworkInfo.State.CONNECTED) {
                    	bCheckDataSaverMode = true;
                    }
                }
            }

            if (bCheckDataSaverMode == true)
            {
        		// The data-saver test is selected before launching, so the launch runs that
        		// specific test.
        		CBackgroundLimitationManager.Instance().SetSpecificBackgroundLimitationTestRequest(CBackgroundLimitationManager.EBackgroundLimitationTest.eBACKGROUND_DATA_SAVER_MODE);
        		CBackgroundLimitationManager.Instance().LaunchCheckBackgroundLimitation();
            }
        }
    }


    /*
     * PUBLIC FACTORY
     */
    public static CDataSaverManager Instance() {
        // Returns the shared instance held by CFactory under eDATA_SAVER_MANAGER.
        return (CDataSaverManager)CFactory.Get(CFactory.EClass.eDATA_SAVER_MANAGER);
    }
    @Override
    public void FactoryInitialize( Context context ) {
        // A non-null context marks this as already initialized, so a second call is only logged
        // and does not register the receiver twice.
        if ( m_context == null ) {
            m_context = context;
            m_connectivityManager = (ConnectivityManager)m_context.getSystemService(Context.CONNECTIVITY_SERVICE);

            m_connectivityReceiver = new CConnectivityBroadcastReceiver();
            IntentFilter filters = new IntentFilter();
            filters.addAction(strACTION_RESTRICT_BACKGROUND_CHANGED);
            filters.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            m_context.registerReceiver(m_connectivityReceiver, filters);
        } else {
            CTrace.L2( this, "FactoryInitialize-Already initialized" );
        }
    }
    @Override
    public void FactoryFinalize() {
        // The receiver is unregistered only if initialization ran, so finalizing twice or before
        // initializing does not call unregisterReceiver.
        if ( m_context != null ) {
            m_context.unregisterReceiver(m_connectivityReceiver);
            m_context = null;
        }
        m_connectivityReceiver = null;
        m_connectivityManager = null;
    }
}
