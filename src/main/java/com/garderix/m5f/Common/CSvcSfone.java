package com.garderix.m5f.Common;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.garderix.m5f.Common.Utils.CTrace;

/**
 * The application's background service. It keeps the process alive while the application runs
 * without a screen, and tells CSysMgr when it is created and destroyed.
 */
public class CSvcSfone extends Service
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		CTrace.L4(this, "onCreate");
		CSysMgr.Instance().SetService(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// Started at boot (CAutoStartBroadcastReceiver): the application launches without a
		// screen, as CSysMgr.GoToNextActivity expects of a boot-completed launch.
		if ((intent != null) && Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()))
		{
			CSysMgr.Instance().LaunchApp(intent, null);
		}
		// Restarted by the system after it kills the process.
		return START_STICKY;
	}

	@Override
	public void onDestroy()
	{
		CTrace.L4(this, "onDestroy");
		// CSysMgr is gone once the factory is finalized.
		if (CSysMgr.Instance() != null)
		{
			CSysMgr.Instance().SetService(null);
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
