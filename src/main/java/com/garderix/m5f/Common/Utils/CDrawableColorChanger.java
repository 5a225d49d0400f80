package com.garderix.m5f.Common.Utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.garderix.m5f.Common.CSysMgr;

/**
 * Allows to change the color of a Drawable.
 */
public class CDrawableColorChanger
{
	Drawable m_drawable = null;
	
	public CDrawableColorChanger( Drawable drawable )
	{
		m_drawable = drawable;
		Init( );
	}// end CDrawableColorChanger( )
	
	/**
	 * Makes the Drawable mutable.
	 */
	private void Init( )
	{
		// Mutating first keeps the tint from spreading to other drawables that share the same
		// constant state, such as other uses of the same resource.
		if ( m_drawable != null )
		{
	        // Turn the drawable into a mutable one before changing its colors
	        m_drawable.mutate( );
		}// end if
	}// end Init( )
	
	/**
	 * Changes the drawable color to the desired one.
	 * @param colorId                       The color's ID to use for the drawable
	 */
	public void ChangeColor(
		int colorId )
	{
		// A null drawable, such as an ImageView without an image, makes this a no-op. SRC_IN keeps
		// the drawable's alpha shape and paints it entirely in the given color.
		if ( m_drawable == null )
		{
			return;
		}// end if
		
		// Change the image color
		m_drawable.setColorFilter( GetColor( colorId ), PorterDuff.Mode.SRC_IN );
	}// end ChangeColor( )
	
	/**
	 * Resets the color filter
	 */
	public void ResetColor( )
	{
		if ( m_drawable == null )
		{
			return;
		}// end if
		
		// Clears the tint only; the drawable stays mutated.
		m_drawable.setColorFilter( null );
	}// end ResetColor( )
	
	/**
	 * Returns a color
	 * @param colorId                       The color ID to get
	 * @return                              The converted color
	 */
	private int GetColor( int colorId )
	{
		return CSysMgr.Instance( ).GetAppContext( ).getResources( ).getColor( colorId );
	}// end GetColor( )
}// end CDrawableColorChanger
