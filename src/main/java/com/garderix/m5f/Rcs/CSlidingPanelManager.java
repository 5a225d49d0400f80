/*
 * Shows and hides a side panel next to a main panel, which sit inside a parent view, and slides
 * both panels with an animation on Honeycomb and later. InitPanels has to run before any toggle:
 * it restores the hidden flag and records the panel widths and layout weights after the first
 * layout pass. InitBottomBar reads that same flag to choose the toggle image.
 * EvToggleSidePanelVisibility is the bottom bar callback; it flips the state, saves it in
 * landscape, then drives the "sidePanelSlide" property through setSidePanelSlide. While a slide
 * runs, layout weights are swapped for fixed pixel widths, and they are restored when it ends.
 */
package com.garderix.m5f.Rcs;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.actionbarsherlock.internal.nineoldandroids.animation.Animator;
import com.actionbarsherlock.internal.nineoldandroids.animation.AnimatorListenerAdapter;
import com.actionbarsherlock.internal.nineoldandroids.animation.ObjectAnimator;
import com.actionbarsherlock.internal.nineoldandroids.animation.ValueAnimator;
import com.garderix.m5f.Common.CAppSharedPreferences;
import com.garderix.m5f.Common.CDefinesList;

public class CSlidingPanelManager implements CFragBottomBar.IFragBottomBarListener
{
	/**
	 * Duration in milliseconds of both the hide and the show slide.
	 */
	private static final int ms_nSIDE_PANEL_SLIDE_TIME = 500; 
	
	// Control the visibility of the side panel
	private boolean m_bSidePanelHidden;
	/**
	 * Pixel widths read after the first layout, and in landscape again before each hide; they size
	 * both panels while their weights are set to zero during a slide.
	 */
	private int m_nSidePanelWidth = 0;
	private int m_nMainPanelWidth = 0;
	/**
	 * Weights saved so the landscape layout can go back to weight-based sizing once the side panel
	 * is shown again.
	 */
	private float m_fSidePanelWeight = 0;
 	private float m_fMainPanelWeight = 0;
	/**
	 * Current horizontal offset, written and read by ObjectAnimator through the setter and getter
	 * named after the "sidePanelSlide" property.
	 */
	private float m_fSidePanelSlide = 0;
	/**
	 * Stays true until InitPanels reads the real orientation.
	 */
	private boolean m_bIsLandscape = true;

	private ViewGroup m_panelsParent = null;
	private ViewGroup m_sidePanel = null;
	private ViewGroup m_mainPanel = null;
	private CFragBottomBar m_bottomBar = null;
	
	/**
	 * Until InitPanels has run, the hidden flag is still false, so the "close" image is chosen.
	 */
	public void InitBottomBar(CFragBottomBar bottomBar) {
		m_bottomBar = bottomBar;
		
		m_bottomBar.SetToggleButtonImage(m_bSidePanelHidden ? R.drawable.toggle_sidepanel_open : R.drawable.toggle_sidepanel_close);
	}
	
	public void InitPanels(ViewGroup panelsParent, ViewGroup sidePanel, ViewGroup mainPanel) {
		m_panelsParent = panelsParent;
		m_sidePanel = sidePanel;
		m_mainPanel = mainPanel;
		
		// Orientation is read only here; later toggles use this stored value.
		m_bIsLandscape = CDefinesList.Instance().IsLandscapeMode();
		
		if (m_panelsParent != null)
		{
			// Restore the side panel state (always hidden in portrait)
			if (m_bIsLandscape)
			{
				// The saved state is only used in landscape; portrait always starts hidden, and
				// the toggle only stores the state in landscape.
				m_bSidePanelHidden = CAppSharedPreferences.LoadBool("M5FPREF_UI_STATES", "SidePanelStateHidden");
			}
			else
			{
				m_bSidePanelHidden = true;
			}
			
			// Views have zero width before layout, so sizes are read in a global layout callback;
			// the listener removes itself at once so later layouts don't overwrite the recorded
			// values.
			m_panelsParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
		    @Override
		    public void onGlobalLayout() 
		    {
		        m_panelsParent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		        
				// Retrieve the side panel weight & width
		        m_nSidePanelWidth = m_sidePanel.getWidth();
				m_nMainPanelWidth = m_mainPanel.getWidth();
				
		        // The casts require both panels to be direct children of a LinearLayout.
		        LinearLayout.LayoutParams sidePanelParams = (LinearLayout.LayoutParams)m_sidePanel.getLayoutParams();
		        m_fSidePanelWeight = sidePanelParams.weight;
		        
		        LinearLayout.LayoutParams mainPanelParams = (LinearLayout.LayoutParams)m_mainPanel.getLayoutParams();
		        m_fMainPanelWeight = mainPanelParams.weight;

		        // The panel is hidden only after its width has been read, so the measured width is
		        // that of the laid-out panel and not zero.
		        if (m_bSidePanelHidden)
				{
					m_sidePanel.setVisibility(View.GONE);
				}
		    } 
			});
		}		
	}
	
	public boolean IsSidePanelVisible()
	{
		return !m_bSidePanelHidden;
	}
	
	/**
	 * Does nothing when the panel is already hidden, so repeated calls are harmless.
	 */
	public void HideSidePanel()
	{
		if (IsSidePanelVisible())
		{
			EvToggleSidePanelVisibility();
		}
	}
	
	@Override
	@SuppressLint("NewApi")
	public void EvToggleSidePanelVisibility()
	{
		// Before InitPanels has set the side panel, a toggle does nothing.
		if (m_sidePanel != null)
		{
			final int nOldMode = m_sidePanel.getVisibility();
			// The new state comes from the view's visibility, not from the flag: VISIBLE means
			// hide, while GONE or INVISIBLE means show.
			m_bSidePanelHidden = (nOldMode == View.VISIBLE);

			// Save the side panel state
			if (m_bIsLandscape)
			{
				CAppSharedPreferences.StoreBool("M5FPREF_UI_STATES", "SidePanelStateHidden", m_bSidePanelHidden);
			}

			// Assign the image used to show the current state (or the opposite one)
			m_bottomBar.SetToggleButtonImage(m_bSidePanelHidden ? R.drawable.toggle_sidepanel_open : R.drawable.toggle_sidepanel_close);

			// Older releases get an instant visibility switch with no translation or layer
			// changes.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
			{
				m_sidePanel.setVisibility(m_bSidePanelHidden ? View.GONE : View.VISIBLE);

				m_bottomBar.EnableToggleButton();
			}
			else
			{
				if (nOldMode == View.VISIBLE)
				{
					// In portrait, the widths recorded at the first layout are used as they stand.
					if (m_bIsLandscape)
					{
						m_nSidePanelWidth = m_sidePanel.getWidth();
						m_nMainPanelWidth = m_mainPanel.getWidth();
					}
					// With a 300 px side panel, the offset runs from 0 to -300 over 500 ms and
					// moves both panels left together.
					final float fSlideTo = -m_nSidePanelWidth;
					// The property name must match setSidePanelSlide and getSidePanelSlide; if
					// those methods are renamed, the animator can no longer find them.
					ValueAnimator anim = ObjectAnimator.ofFloat(this, "sidePanelSlide", 0, fSlideTo);
					anim.setDuration(ms_nSIDE_PANEL_SLIDE_TIME);
					anim.addListener(new AnimatorListenerAdapter() {
						@SuppressLint("NewApi")
						@Override
						public void onAnimationStart(Animator animation) {
							// Fix the side panel width and enable hw acceleration
							m_sidePanel.setLayerType(View.LAYER_TYPE_HARDWARE, null);
							// The weight is swapped for a fixed width so the side panel keeps its
							// size while it slides out.
							LinearLayout.LayoutParams sidePanelParams = (LinearLayout.LayoutParams)m_sidePanel.getLayoutParams();
							m_fSidePanelWeight = sidePanelParams.weight;
							sidePanelParams.weight = 0;
							sidePanelParams.width = m_nSidePanelWidth;

							// Enlarge mainpanel and enable hw acceleration
							m_mainPanel.setLayerType(View.LAYER_TYPE_HARDWARE, null);
							LinearLayout.LayoutParams mainPanelParams = (LinearLayout.LayoutParams)m_mainPanel.getLayoutParams();
							m_fMainPanelWeight = mainPanelParams.weight;
							mainPanelParams.weight = 0;
							// The main panel is widened by the side panel's width, for example 700
							// + 300 = 1000, so it still fills the view once it has moved 300 px
							// left.
							mainPanelParams.width = m_nMainPanelWidth + m_nSidePanelWidth;
							
							((FrameLayout.LayoutParams)m_panelsParent.getLayoutParams()).width = FrameLayout.LayoutParams.WRAP_CONTENT;
							m_panelsParent.requestLayout();
						}

						@SuppressLint("NewApi")
						@Override
						public void onAnimationEnd(Animator animation) {
							// Hide panel and disable hw acceleration
							m_sidePanel.setLayerType(View.LAYER_TYPE_NONE, null);
							m_sidePanel.setVisibility(View.GONE);

							// Enlarge mainpanel and disable hw acceleration
							m_mainPanel.setLayerType(View.LAYER_TYPE_NONE, null);
							// The translation is reset because the side panel is now GONE, so the
							// main panel starts at the left edge without an offset.
							m_mainPanel.setTranslationX(0);
							LinearLayout.LayoutParams mainPanelParams = (LinearLayout.LayoutParams)m_mainPanel.getLayoutParams();
							// In landscape, the main panel fills the parent; in portrait, it keeps
							// the fixed combined width, and its weight stays zero until the panel
							// is shown again.
							if (m_bIsLandscape)
							{
								mainPanelParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
							}
							else
							{
								mainPanelParams.width = m_nMainPanelWidth + m_nSidePanelWidth;
							}

							((FrameLayout.LayoutParams)m_panelsParent.getLayoutParams()).width = FrameLayout.LayoutParams.MATCH_PARENT;
							m_panelsParent.requestLayout();

							// The toggle button is enabled again only after the slide has
							// finished.
							m_bottomBar.EnableToggleButton();
						}
					});
					anim.start();
 				}
				else
				{
					// The reverse slide, from -width back to 0, brings both panels right.
					final float fSlideFrom = -m_nSidePanelWidth;
					ValueAnimator anim = ObjectAnimator.ofFloat(this, "sidePanelSlide", fSlideFrom, 0);
					anim.setDuration(ms_nSIDE_PANEL_SLIDE_TIME);
					anim.addListener(new AnimatorListenerAdapter() {
						@SuppressLint("NewApi")
						@Override
						public void onAnimationStart(Animator animation) {
							// Enable side panel and enable hw acceleration
							m_sidePanel.setVisibility(View.VISIBLE);
							m_sidePanel.setLayerType(View.LAYER_TYPE_HARDWARE, null);
							LinearLayout.LayoutParams sidePanelParams = (LinearLayout.LayoutParams)m_sidePanel.getLayoutParams();
							sidePanelParams.width = m_nSidePanelWidth;
							sidePanelParams.weight = 0;

							// Resize main panel and enable hw acceleration
							m_mainPanel.setLayerType(View.LAYER_TYPE_HARDWARE, null);
							LinearLayout.LayoutParams mainPanelParams = (LinearLayout.LayoutParams)m_mainPanel.getLayoutParams();
							mainPanelParams.width = m_nMainPanelWidth + m_nSidePanelWidth;
							mainPanelParams.weight = 0;
							
							((FrameLayout.LayoutParams)m_panelsParent.getLayoutParams()).width = FrameLayout.LayoutParams.WRAP_CONTENT;
							m_panelsParent.requestLayout();
						}

						@SuppressLint("NewApi")
						@Override
						public void onAnimationEnd(Animator animation) {
							// Resize side panel and disable hw acceleration
							LinearLayout.LayoutParams sidePanelParams = (LinearLayout.LayoutParams)m_sidePanel.getLayoutParams();
							// Landscape goes back to weight-based sizing, with width 0 plus the
							// saved weight; portrait keeps fixed pixel widths and zero weight.
							if (m_bIsLandscape)
							{
								sidePanelParams.width = 0;
								sidePanelParams.weight = m_fSidePanelWeight;
							}
							else
							{
								sidePanelParams.width = m_nSidePanelWidth;
								sidePanelParams.weight = 0;
							}
							m_sidePanel.setLayerType(View.LAYER_TYPE_NONE, null);

							// Resize main panel disable hw acceleration
							LinearLayout.LayoutParams mainPanelParams = (LinearLayout.LayoutParams)m_mainPanel.getLayoutParams();
							if (m_bIsLandscape)
							{
								mainPanelParams.width = 0;
								mainPanelParams.weight = m_fMainPanelWeight;
							}
							else
							{
								mainPanelParams.width = m_nMainPanelWidth+m_nSidePanelWidth;
								mainPanelParams.weight = 0;
							}
							m_mainPanel.setLayerType(View.LAYER_TYPE_NONE, null);

							((FrameLayout.LayoutParams)m_panelsParent.getLayoutParams()).width = FrameLayout.LayoutParams.MATCH_PARENT;
							m_panelsParent.requestLayout();

							m_bottomBar.EnableToggleButton();
						}
					});
					anim.start();
				}
			}
		}
	}

	@SuppressLint("NewApi")
	public void setSidePanelSlide(float fSlide) {
		m_fSidePanelSlide = fSlide;
		m_sidePanel.setTranslationX(fSlide);
		m_mainPanel.setTranslationX(fSlide);
	}

	/**
	 * Gives the animator the current offset.
	 */
	public float getSidePanelSlide() {
		return m_fSidePanelSlide;
	}
}
