package com.garderix.m5f.Rcs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.widget.ImageView;

import com.garderix.m5f.Common.CActSignIn;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CSysMgr;

/**
 * Sign-in screen variant that shows the brand background and fixes portrait orientation on small
 * screens.
 */
public class CActSignInSphere extends CActSignIn
{
    @Override
    public void OnPostCreate()
    {
        // The base setup runs before the background view is looked up.
        super.OnPostCreate ();
        
        //----- On small screens, allow to fix the orientation -----
        if ( ! CDefinesList.Instance ().IsScreenLarge () )
        {
            setRequestedOrientation ( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );            
        }

        // This must also run in onConfigurationChanged, because the image is set here and not kept
        // by any other path.
        SetBackground ();
    }

    /***********************************************************************

      Method: onConfigurationChanged()

     Purpose: Method called when the screen configuration changes

  Input Args: newConfig - The device configuration that took effect

 Output Args: NONE

     Returns: NONE

    ***********************************************************************/
    @Override
    public void onConfigurationChanged ( Configuration newConfig )
    {
        super.onConfigurationChanged ( newConfig );
        
        // This is called only for configuration changes the activity handles itself, so the image
        // is reloaded for the new configuration.
        SetBackground ();
    }

    /***********************************************************************

      Method: GetIntentSignInSphere()

     Purpose: Get an Intent to start this activity

  Input Args: ctx          - Context
              strUsername  - Username to pass to this activity (can be null)
              strPassword  - Password to pass to this activity (can be null)

 Output Args: NONE

     Returns: Intent      - The intent for the caller to use

        Note: NONE

    ***********************************************************************/
    public static Intent GetIntentSignInSphere ( Context ctx , String strUsername , String strPassword )
    {
        Intent intent = new Intent ( ctx , CActSignInSphere.class );
        // A null argument leaves its extra out entirely instead of storing null.
        if ( strUsername != null )
        {
            intent.putExtra ( "Username" , strUsername );
        }
        if ( strPassword != null )
        {
            intent.putExtra ( "Password" , strPassword );
        }
        
        return intent;
    }

    /***********************************************************************

      Method: SetBackground()

     Purpose: Load the brand background

    ***********************************************************************/
    private void SetBackground ()
    {
        ImageView imgView = ( ImageView ) findViewById ( R.id.CActSignIn_Background );
        imgView.setImageDrawable ( CSysMgr.Instance ().GetSignInScreen () );
    }
}
