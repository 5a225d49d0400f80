package com.garderix.m5f.Rcs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.garderix.m5f.Common.ActBase.CSfoneActivity;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CSignInMgr;

/**
 * Passcode step of sign-in. It receives the user id, MNC and MCC through intent extras and passes
 * them on unchanged to validation.
 */
public class CActSignInJoynPasscode extends CSfoneActivity implements OnClickListener
{
    //----- New Intent extra tags -----
    private static final String ms_strINTENT_EXTRA_USER_ID  = "UserId";
    private static final String ms_strINTENT_EXTRA_MNC      = "Mnc";
    private static final String ms_strINTENT_EXTRA_MCC      = "Mcc";
    /**
     * Must match the MPS value used by CActSignInJoyn, since both screens compare the MNC against
     * it.
     */
    private static final String ms_DEFAULT_MPS              = "MPS";

    //----- Member variables -----
    private String              m_strUsername = null;
    private String              m_strMnc = null;
    private String              m_strMcc = null;

    /***********************************************************************

      Method: OnPostCreate()

     Purpose: Part of the activity creation process

    ***********************************************************************/
    @Override
    public void OnPostCreate()
    {
        setContentView ( R.layout.cactsigninjoynpasscode );

        //----- Extra fields -----
        m_strUsername = getIntent ().getStringExtra ( ms_strINTENT_EXTRA_USER_ID );
        // Each extra may be null, because the static factory passes the values through without
        // checks.
        m_strMnc = getIntent ().getStringExtra ( ms_strINTENT_EXTRA_MNC );
        m_strMcc = getIntent ().getStringExtra ( ms_strINTENT_EXTRA_MCC );
        
        //----- On small screens, allow to fix the orientation -----
        if ( ! CDefinesList.Instance ().IsScreenLarge () )
        {
            setRequestedOrientation ( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );            
        }
        
        //----- Button Continue -----
        Button btn = ( Button ) findViewById ( R.id.CActSignInJoynPasscode_btnContinue );
        btn.setOnClickListener ( this );

        //----- MPS info -----
        if ( m_strMnc != null && m_strMnc.equals ( ms_DEFAULT_MPS ) ) 
        {
            // For MPS the info text is hidden; every other MNC keeps it visible.
            View v = findViewById ( R.id.CActSignInJoynPasscode_txtInfo );
            v.setVisibility ( View.GONE );
        }
    }

    /***********************************************************************

      Method: onClick()

     Purpose: Part of the OnClickListener interface

  Input Args: btnClicked - Clicked view

 Output Args: NONE

     Returns: NONE

        Note: NONE

    ***********************************************************************/
    @Override
    public void onClick ( View btnClicked )
    {
        if ( btnClicked.getId () == R.id.CActSignInJoynPasscode_btnContinue )
        {
            //----- Validate the sign in -----
            CSignInMgr.Instance ().SignInValidate ( m_strUsername , GetPasscode () , m_strMnc , m_strMcc );
            // Closed right after validation starts. The passcode is sent as typed and may be
            // empty.
            finish ();
        }
    }

    /***********************************************************************

      Method: onBackPressed()

     Purpose: Back button, returns to the sign in screen

    ***********************************************************************/
    @Override
    public void onBackPressed ()
    {
        // Back reopens the sign-in screen with the same user id and no password, then closes this
        // screen, rather than popping back.
        startActivity ( CDefinesList.Instance ().GetIntentSignIn ( m_strUsername , null ) );
        finish ();
    }

    /***********************************************************************

      Method: GetPasscode()

     Purpose: Get the passcode entered by the user

  Input Args: NONE

 Output Args: NONE

     Returns: The entered passcode

        Note: NONE

    ***********************************************************************/
    private String GetPasscode ()
    {
        EditText editPass = ( EditText ) findViewById ( R.id.CActSignInJoynPasscode_txtPasscode );
        return editPass.getText ().toString ();
    }

    /***********************************************************************

      Method: GetIntentSignInJoynPasscode()

     Purpose: Get an Intent to start this activity

  Input Args: ctx          - Context
              strUserId    - UserId to pass to this activity (can be null)
              strMnc       - MNC to pass to this activity (can be null)
              strMcc       - MCC to pass to this activity (can be null)

 Output Args: NONE

     Returns: Intent      - The intent for the caller to use

        Note: NONE

    ***********************************************************************/
    public static Intent GetIntentSignInJoynPasscode ( Context ctx , String strUserId , String strMnc , String strMcc )
    {
        Intent intent = new Intent ( ctx , CActSignInJoynPasscode.class );
        // All three extras are always put, even when null, and OnPostCreate then reads them as
        // null.
        intent.putExtra ( ms_strINTENT_EXTRA_USER_ID  , strUserId );
        intent.putExtra ( ms_strINTENT_EXTRA_MNC , strMnc );
        intent.putExtra ( ms_strINTENT_EXTRA_MCC , strMcc );
        
        return intent;
    }
}
