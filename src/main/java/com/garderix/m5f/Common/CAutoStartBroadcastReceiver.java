package com.garderix.m5f.Common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

//=============================================================================================
/**
 * A class that handles the auto start property of the application.
 *
 */
//=============================================================================================
public class CAutoStartBroadcastReceiver extends BroadcastReceiver {
	//=========================================================================================
	/**
	 * Called when the broadcast intent is invoked.
	 *
	 * @param context The context in which the receiver is running.
	 * @param intent The Intent being received.
	 */
	//=========================================================================================
	@Override
	public void onReceive(Context context, Intent intent) {
		// Perform on boot task.
        if (CSfoneAndroidSettings.Instance().IsNativeIntegrationAutoStart()) {
            // The received intent's action is not checked. The service intent always carries
            // ACTION_BOOT_COMPLETED, and it is started only when the auto-start setting is on.
            Intent serviceIntent = CDefinesList.Instance().GetServiceIntent();
            serviceIntent.setAction(Intent.ACTION_BOOT_COMPLETED);
            context.startService(serviceIntent);
        }
	}
}
//=============================================================================================
