/*
 * Dial screen that keeps the typed number when the activity is recreated or paused, places its
 * window under the action bar, and closes on Back. On save, the number goes into the instance
 * bundle under "strNumber". On pause, it is also copied into the static
 * CActMainSphereBase.ms_strDialNumber. On post-create, a bundle takes priority, and the static
 * value is used only when there is no bundle.
 */
package com.garderix.m5f.Rcs;

import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.garderix.m5f.Common.CActDial;

public class CActDialSphere extends CActDial
{
    @Override
    protected void onPostCreate ( Bundle savedInstanceState )
    {
        super.onPostCreate ( savedInstanceState );
        
        //----- Restore the dial number -----
        if ( savedInstanceState != null )
        {
            // If the bundle lacks the key, getString returns null and that null is passed on.
            SetDialNumber ( savedInstanceState.getString ( "strNumber" ) );
        }
        else if ( CActMainSphereBase.ms_strDialNumber != null )
        {
            SetDialNumber ( CActMainSphereBase.ms_strDialNumber );
        }
    }

    @Override
    public void onSaveInstanceState ( Bundle outState )
    {
        super.onSaveInstanceState ( outState );

        //----- Record the dial number -----
        outState.putString ( "strNumber" , GetEditTextNumber ().getText ().toString () );
    }

    @Override
    protected void onPause ()
    {
        super.onPause ();

        //----- Record the dial number -----
        CActMainSphereBase.ms_strDialNumber = GetEditTextNumber ().getText ().toString ();
    }

    @Override
    public void onWindowFocusChanged ( boolean hasFocus ) 
    {
        super.onWindowFocusChanged ( hasFocus );

        // The window is repositioned only when focus is gained: with TOP|RIGHT gravity, setting y
        // to the action bar height puts the window's top edge just below the bar, or at the very
        // top if the height resolves to 0.
        if ( hasFocus ) 
        {
            //----- Try to make the window appear under the action bar -----
            getWindow ().setGravity ( Gravity.TOP | Gravity.RIGHT );
            WindowManager.LayoutParams windowParams = getWindow ().getAttributes ();
            windowParams.x = 0;
            windowParams.y = GetActionBarHeight ();
            getWindow ().setAttributes ( windowParams );
        }
    }
    
    /***********************************************************************

      Method: onKeyDown()

     Purpose: Back button

    ***********************************************************************/
    @Override
    public boolean onKeyDown ( int keyCode , KeyEvent event ) 
    {
        boolean brc = false;
        
        // Back closes only this screen and reports the key as handled; every other key goes to the
        // base class.
        switch ( keyCode ) 
        {
            case KeyEvent.KEYCODE_BACK:
                finish ();
                brc = true;
                break;

            default:
                brc = super.onKeyDown ( keyCode , event );
        }

        return brc;
    }
    
    /***********************************************************************

      Method: GetActionBarHeight()

     Purpose: Height in pixels of the action bar, 0 if not resolved

    ***********************************************************************/
    private int GetActionBarHeight()
    {
        int nActionBarHeight = 0;
        TypedValue tv = new TypedValue();

        // From Honeycomb the platform actionBarSize attribute is used, and older releases resolve
        // the app's own attribute. complexToDimensionPixelSize converts the theme dimension to
        // pixels for this display, and an unresolved attribute leaves 0.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB )
        {
            if ( getTheme ().resolveAttribute ( android.R.attr.actionBarSize , tv , true ) )
            {
                nActionBarHeight = TypedValue.complexToDimensionPixelSize ( tv.data , getResources ().getDisplayMetrics () );
            }
        }
        else
        {
            if ( getTheme ().resolveAttribute ( R.attr.actionBarSize , tv , true ) )
            {
                nActionBarHeight = TypedValue.complexToDimensionPixelSize ( tv.data , getResources ().getDisplayMetrics () );
            }
        }
        
        return nActionBarHeight;
    }
}
