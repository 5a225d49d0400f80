/*
 * A FrameLayout that tells one optional listener whenever its size changes, passing itself as the
 * anchor view.
 */
package com.garderix.m5f.Common.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CFrameLayoutEx extends FrameLayout
{
	public interface IOnSizeChangedListener
	{
		void OnSizeChanged(View anchor);
	}
	
	public CFrameLayoutEx(Context context)
	{
		super(context);
	}

	public CFrameLayoutEx(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public CFrameLayoutEx(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * Replaces any earlier listener; passing null stops the notifications.
	 */
	public void SetOnSizeChangedListener(IOnSizeChangedListener onSizeChnagedListener)
	{
		m_onSizeChangedListener = onSizeChnagedListener;
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		// The base handler runs first, so the listener sees the layout with its new width and
		// height already applied.
		super.onSizeChanged(w, h, oldw, oldh);
		
		if (m_onSizeChangedListener != null)
		{
			m_onSizeChangedListener.OnSizeChanged(this);
		}		
	}
	private IOnSizeChangedListener m_onSizeChangedListener;
}
