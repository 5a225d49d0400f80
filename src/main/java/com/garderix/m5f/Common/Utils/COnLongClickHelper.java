/*
 * Adapts View.OnLongClickListener to a callback that also receives an id fixed at construction, so
 * one callback can tell many views apart, each with its own helper. onLongClick returns the
 * callback's result as the consumed flag.
 */
package com.garderix.m5f.Common.Utils;

import android.view.View;

public class COnLongClickHelper<T> implements View.OnLongClickListener
{
	private final IOnLongClickHelperListener<T> m_onLongClickHelperListener;
	private final T m_id;
	
	public COnLongClickHelper(IOnLongClickHelperListener<T> onLongClickHelperListener, T id)
	{
		m_onLongClickHelperListener = onLongClickHelperListener;
		m_id = id;
	}
	
	@Override
	public boolean onLongClick(View v)
	{
		return m_onLongClickHelperListener.OnLongClick(v, m_id);
	}
	
	public static interface IOnLongClickHelperListener<T>
	{
		public boolean OnLongClick(View v, T id);
	}
}
