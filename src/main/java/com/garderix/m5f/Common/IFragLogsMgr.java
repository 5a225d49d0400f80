package com.garderix.m5f.Common;

import com.garderix.m5f.Common.Library.Swig.SActivityLogEvent;

/**
 * Interface to be implemented for the activity to be able to handle log item events.
 *
 */
public interface IFragLogsMgr
{
	/*
	 * Methods
	 ************************************************/

	/**
	 * Callback method to notify that a log item was clicked.
	 * @param e_log Log that was clicked.
	 */
	public void EvLogItemClicked(SActivityLogEvent e_log);


	/**
	 * Callback method to notify that a log item was long clicked.
	 * @param e_log Log that was long clicked.
	 * @return True to indicate the event was consumed, false otherwise.
	 */
	public boolean EvLogItemLongClicked(SActivityLogEvent e_log);

} // IFragLogsMgr.
