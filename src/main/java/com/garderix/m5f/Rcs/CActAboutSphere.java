/*
 * Subclasses the common about screen so that screens not reported as large are locked to portrait.
 */
package com.garderix.m5f.Rcs;

import android.content.pm.ActivityInfo;

import com.garderix.m5f.Common.CActAbout;
import com.garderix.m5f.Common.CDefinesList;

public class CActAboutSphere extends CActAbout 
{
    @Override
    public void OnPostCreate() 
    {
        //----- On small screens, allow to fix the orientation -----
        if ( ! CDefinesList.Instance ().IsScreenLarge () )
        {
            setRequestedOrientation ( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );            
        }
        
        // Orientation is requested before the base post-create step runs, not after it.
        super.OnPostCreate ();
    }
}
