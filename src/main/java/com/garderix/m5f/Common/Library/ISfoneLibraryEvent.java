/*
 * Callback contract through which CSfoneLibrary.CallBack hands on each engine signal and its
 * optional Bundle.
 */
package com.garderix.m5f.Common.Library;

import android.os.Bundle;

import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;

public interface ISfoneLibraryEvent {
	void EventM5foneLibrary(CSFoneClientManager.ESignalID eMsg, Bundle param);
}
