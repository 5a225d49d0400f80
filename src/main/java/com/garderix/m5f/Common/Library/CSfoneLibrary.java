/*
 * Connects a native engine to Java listeners. The static natives set up the engine. CallBack turns
 * a signal number and an optional Bundle into an ESignalID event for the one registered
 * ISfoneLibraryEvent. EvApplicationSpecificEvent posts an empty message so that
 * HandleEvApplicationSpecificEvent runs on the handler's thread. SetManager must be called before
 * events arrive, because events that come while no manager is set are dropped.
 */
package com.garderix.m5f.Common.Library;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Utils.CTrace;

public class CSfoneLibrary {
	static ISfoneLibraryEvent ms_manager = null;

	public static native boolean InitEngine(String strDataPath, String strLogPath, int nLogLevel);

    public static native boolean Initialize(String strConfigPath);
	
	public static void SetManager(ISfoneLibraryEvent manager)
	{
		ms_manager = manager;
	}
	
	public static void CallBack(int nMsg, Object object)
	{
		CSFoneClientManager.ESignalID eMsg = CSFoneClientManager.ESignalID.swigToEnum(nMsg);
		if(object == null)
		{
			if(ms_manager != null)
				ms_manager.EventM5foneLibrary(eMsg, null);
		}
		else if(object instanceof Bundle)
		{
			Bundle bundle =(Bundle)object;
			if(ms_manager != null)
				ms_manager.EventM5foneLibrary(eMsg, bundle);
		}
		else
		{
			CTrace.L2(CSfoneLibrary.class, "CallBack-The object is not a "+Bundle.class.getName());
		}
	}
	
	 // Defers the native handling of the event to the handler's thread.
	 public static void EvApplicationSpecificEvent() {
	        Message m = Message.obtain(m_handlerUi);
	        m.sendToTarget();
	}
	 
	 /**
	  * The handler is built without a Looper, so it binds to the Looper of the thread that first
	  * initializes this class, and that thread must have one.
	  */
	 private static Handler m_handlerUi = new Handler() {
		 @Override
	        public void handleMessage(Message msg) {
	            HandleEvApplicationSpecificEvent();
	        }
	 };

	 static native void HandleEvApplicationSpecificEvent();
}
