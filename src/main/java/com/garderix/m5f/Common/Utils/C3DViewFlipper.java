package com.garderix.m5f.Common.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * Custom ViewFlipper Component that switches between its children with a 3D flip animation
 * 
 */
public class C3DViewFlipper extends FrameLayout
{
	public C3DViewFlipper(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public boolean IsShowed(int nResId)
	{
		boolean bShowed = false;
		View viewShowedOrNext = findViewById(nResId);
		if (viewShowedOrNext != null)
			bShowed = ((viewShowedOrNext == m_viewNext) || ((viewShowedOrNext == m_viewCurrent) && (m_viewNext == null)));
		return bShowed;
	}
	
	public void ShowView(int nRes, boolean bFlipRight, boolean bImmediately)
	{
		// Nothing to do if the view is already shown or pending
		View viewShowedOrNext = findViewById(nRes);
		if ((viewShowedOrNext == m_viewNext) || ((viewShowedOrNext == m_viewCurrent) && (m_viewNext == null)))
			return;

		if (m_viewNext != null)
		{
			m_viewNext = viewShowedOrNext;
			m_bFlipRight = bFlipRight;
		}
		else if (bImmediately == true)
		{
			m_viewCurrent.setVisibility(View.GONE);
			viewShowedOrNext.setVisibility(View.VISIBLE);
			m_viewCurrent = viewShowedOrNext;
		}
		else
		{
			m_viewNext = viewShowedOrNext;
			m_bFlipRight = bFlipRight;
			CreateRotation(true, m_bFlipRight);
		}
	}

	public void ShowCurrentPanel(boolean bShow, boolean bAnimation)
	{
		if (m_viewCurrent != null)
		{
			if (bAnimation)
			{
				Animation animation;
				if (bShow)
					animation = new AlphaAnimation(0.0f, 1.0f);
				else
					animation = new AlphaAnimation(1.0f, 0.0f);

				animation.setInterpolator(new AccelerateInterpolator());
				animation.setStartOffset(100);
				animation.setDuration(500);

				m_viewCurrent.setAnimation(animation);
			}

			m_viewCurrent.setVisibility(bShow ? VISIBLE : GONE);
		}
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		
		setPersistentDrawingCache(ViewGroup.PERSISTENT_ANIMATION_CACHE);

		for (int i = 0; i < getChildCount(); i++)
		{
			if (i == 0)
			{
				m_viewCurrent = getChildAt(i);
				m_viewCurrent.setVisibility(View.VISIBLE);
			}
			else
			{
				getChildAt(i).setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Setup a new 3D rotation on the container view.
	 * 
	 * @param bFirstStep
	 *                true for the first half of the flip, false for the second half
	 * @param bFlipRight
	 *                the direction of the flip
	 */
	private void CreateRotation(boolean bFirstStep, boolean bFlipRight)
	{
		float fFromDegrees = 0.0f;
		float fToDegrees   = 0.0f;

		if ((bFirstStep == true) && (bFlipRight == true))
		{
			fFromDegrees = 0.0f;
			fToDegrees   = 90.0f;
		}
		else if ((bFirstStep == false) && (bFlipRight == true))
		{
			fFromDegrees = 270.0f;
			fToDegrees   = 360.0f;
		}
		else if ((bFirstStep == true) && (bFlipRight == false))
		{
			fFromDegrees = 360.0f;
			fToDegrees   = 270.0f;
		}
		else if ((bFirstStep == false) && (bFlipRight == false))
		{
			fFromDegrees = 90.0f;
			fToDegrees   = 0.0f;
		}

		// Create a new 3D rotation with the supplied parameter
		// The animation listener is used to trigger the next animation
		final C3dFlipAnimator rotation = new C3dFlipAnimator(
			fFromDegrees, fToDegrees,
			getWidth() / 2.0f, getHeight() / 2.0f,
			310.0f,
			bFirstStep);
		
		rotation.setDuration(250);
		rotation.setFillAfter(true);
		
		if (bFirstStep)
		{
			rotation.setInterpolator(new AccelerateInterpolator());
			rotation.setAnimationListener(new CDisplayNextView());
		}
		else
		{
			rotation.setInterpolator(new DecelerateInterpolator());
		}

		startAnimation(rotation);
	}
	
	/**
	 * This class listens for the end of the first half of the animation.
	 * It then posts a new action that effectively swaps the views when the container
	 * is rotated 90 degrees and thus invisible.
	 */
	private final class CDisplayNextView implements Animation.AnimationListener
	{
		public void onAnimationStart(Animation animation) 
		{
		}

		public void onAnimationEnd(Animation animation)
		{ 
			post(new CSwapViews());
		}

		public void onAnimationRepeat(Animation animation) {
		}
	}

	/**
	 * This class is responsible for swapping the views and start the second
	 * half of the animation.
	 */
	private final class CSwapViews implements Runnable
	{
		public void run()
		{
			if (m_viewCurrent != null && m_viewNext != null)
			{
				m_viewCurrent.setVisibility(GONE);
				m_viewNext.setVisibility(VISIBLE);
				m_viewCurrent = m_viewNext;
				m_viewNext = null;

				CreateRotation(false, m_bFlipRight);
			}
		}
	}

	private boolean  m_bFlipRight   = false;
	private View     m_viewCurrent  = null;
	private View     m_viewNext     = null;
}
