package com.garderix.m5f.Common.InCall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garderix.m5f.Common.R;

/**
 * Feature button of the call screen (an image and a label) that can show a small triangle in its
 * lower right corner, marking a button that opens a menu instead of acting at once.
 */
public class CCallFeatureButton extends LinearLayout
{
	private boolean m_bShowTriangle = false;
	private final Paint m_paintTriangle = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path m_pathTriangle = new Path();
	
	public CCallFeatureButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		m_paintTriangle.setStyle(Paint.Style.FILL);
	}
	
	public void ShowTriangle(boolean bShow)
	{
		if (m_bShowTriangle != bShow)
		{
			m_bShowTriangle = bShow;
			invalidate();
		}
	}
	
	/**
	 * The triangle is drawn over the children, in the enabled or disabled button colour.
	 */
	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		super.dispatchDraw(canvas);
		
		if (m_bShowTriangle)
		{
			// The side is a quarter of the shorter edge of the button.
			float fSide = Math.min(getWidth(), getHeight()) / 4.0f;
			float fRight = getWidth() - getPaddingRight();
			float fBottom = getHeight() - getPaddingBottom();
			
			m_pathTriangle.reset();
			m_pathTriangle.moveTo(fRight, fBottom - fSide);
			m_pathTriangle.lineTo(fRight, fBottom);
			m_pathTriangle.lineTo(fRight - fSide, fBottom);
			m_pathTriangle.close();
			
			m_paintTriangle.setColor(getResources().getColor(isEnabled() ? R.color.BUTTON_ENABLED : R.color.BUTTON_DISABLED));
			canvas.drawPath(m_pathTriangle, m_paintTriangle);
		}
	}
}
