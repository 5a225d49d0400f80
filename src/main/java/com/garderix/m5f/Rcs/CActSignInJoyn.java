package com.garderix.m5f.Rcs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garderix.m5f.Common.ActBase.CSfoneFragmentActivity;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CSignInMgr;
import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Rcs.CEditCodeDialog.ECodeType;
import com.garderix.m5f.Rcs.CEditCodeDialog.ICodeChangeListener;

/**
 * First sign-in step: it collects a user id plus MCC and MNC. An MNC of "MPS" switches to username
 * entry and goes on to the password screen; any other MNC starts validation directly.
 */
public class CActSignInJoyn extends CSfoneFragmentActivity implements OnClickListener, ICodeChangeListener
{
    //----- New Intent extra tags -----
    private static final String ms_strINTENT_EXTRA_TAGNAME_USERNAME = "Username";

    private static final String ms_DEFAULT_EMPTY = "";
    /**
     * Fallback MNC when no operator code can be read. It also switches the form to username entry
     * and the password step.
     */
    private static final String ms_DEFAULT_MPS = "MPS";    
	
	//----- Member variables -----
    private String              m_strMCC              ;
    /**
     * Both are set in onResume before the first UpdateUI. UpdateUI calls m_strMNC.equals, so the
     * MNC must not be null by then.
     */
    private String              m_strMNC              ;

    /***********************************************************************

      Method: OnPostCreate()

     Purpose: Part of the activity creation process

  Input Args: NONE

 Output Args: NONE

     Returns: NONE

    ***********************************************************************/
    @Override
    public void OnPostCreate()
    {
        setContentView ( R.layout.cactsigninjoyn );

        //----- On small screens, allow to fix the orientation -----
        if ( ! CDefinesList.Instance ().IsScreenLarge () )
        {
            setRequestedOrientation ( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );            
        }
        
        //----- Button Continue -----
        Button btn = ( Button ) findViewById ( R.id.CActSignInJoyn_btnContinue );
        btn.setOnClickListener ( this );

        //----- Button Country -----
        btn = ( Button ) findViewById ( R.id.CActSignInJoyn_btnCountry );
        btn.setOnClickListener ( this );

        //----- Button Operator -----
        btn = ( Button ) findViewById ( R.id.CActSignInJoyn_btnOperator );
        btn.setOnClickListener ( this );
    }

    /***********************************************************************

      Method: onResume()

     Purpose: This method gets called when your activity comes to the foreground. It also gets called soon after onCreate() 
                 when the activity starts for the first time.

  Input Args: NONE

 Output Args: NONE

     Returns: NONE

    ***********************************************************************/
    @Override
    public void onResume ()
    {
        //----- Initialize the UserId field from the intent -----
        EditText editUserId = ( EditText ) findViewById ( R.id.CActSignInJoyn_editUserId );
        // This is reapplied on every resume and overwrites typed text. UpdateUI runs next and can
        // clear it again if the field is not yet phone input.
        String strPhoneNumber = getIntent ().getStringExtra ( ms_strINTENT_EXTRA_TAGNAME_USERNAME );
        if ( strPhoneNumber != null )
        {
	        editUserId.setText ( strPhoneNumber );
        }

        //----- Update network operator info -----
        if ( m_strMNC == null )
        {
            UpdateNetworkOperatorInfo ();
        }
        else
        {
            UpdateUI ();
        }

        //----- Inform parent that we are on top -----
        super.onResume ();
    }

    /***********************************************************************

      Method: onBackPressed()

     Purpose: Back button, terminates the application

    ***********************************************************************/
    @Override
    public void onBackPressed ()
    {
        // Back ends the whole application rather than returning to an earlier screen.
        CSysMgr.Instance ().TerminateApplication ();
    }

    /***********************************************************************

      Method: OnCodeChanged()

     Purpose: Called from the CEditCodeDialog when a code has been edited.

  Input Args: eCodeType  - Type of code passed to CEditCodeDialog.Prompt
              strNewCode - New code entered by the user.

 Output Args: NONE

     Returns: NONE

        Note: NONE

    ***********************************************************************/
    @Override
    public void OnCodeChanged ( ECodeType eCodeType , String strNewCode )
    {
        // Any other code type changes neither field, but the UI is still refreshed.
        if ( eCodeType == ECodeType.eMCC )
        {
            m_strMCC = strNewCode;
        }
        else if ( eCodeType == ECodeType.eMNC )
        {
            m_strMNC = strNewCode;
        }

        // Besides the labels, this can switch the user id field between text and phone input,
        // which clears it.
        UpdateUI ();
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
        // The MCC and MNC buttons open the same code dialog; the result comes back through
        // OnCodeChanged.
        if ( btnClicked.getId () == R.id.CActSignInJoyn_btnCountry )
        {
            //----- Prompt dialog to edit the Country Mobile Country Code -----
            CEditCodeDialog.Prompt ( getSupportFragmentManager () , R.string.SignInJoynMobileCountryCode , m_strMCC , ECodeType.eMCC );
        }
        else if ( btnClicked.getId () == R.id.CActSignInJoyn_btnOperator )
        {
            //----- Prompt dialog to edit the Operator Mobile Network Code -----
            CEditCodeDialog.Prompt ( getSupportFragmentManager () , R.string.SignInJoynMobileNetworkCode , m_strMNC , ECodeType.eMNC );
        }
        else if ( btnClicked.getId () == R.id.CActSignInJoyn_btnContinue )
        {
            //----- Check if UserId is valid -----
            String strUserId = GetUserId ();
            // Any non-empty text passes, including spaces only; the text is not trimmed.
            if ( strUserId.length () > 0 )
            {
                //----- Go to the next screen -----
                if ( m_strMNC != null && m_strMNC.equals ( ms_DEFAULT_MPS ) ) 
                {
                    //----- Proceed to signin MPS -----
                    Intent intent = CDefinesList.Instance ().GetIntentSignInPassword ( strUserId , m_strMNC , m_strMCC );
                    // For MPS, the user id, MNC and MCC go on to the password screen. This screen
                    // closes on either path.
                    startActivity ( intent );
                    finish ();
                }
                else
                {
                    // Any other operator is validated immediately with a null password.
                    CSignInMgr.Instance().SignInValidate ( strUserId , null , m_strMNC , m_strMCC );
                    finish ();
                }
            }
            else 
            {
                EditText editUserId = ( EditText ) findViewById ( R.id.CActSignInJoyn_editUserId );
                // The message reuses the field hint, which is either set by UpdateUI or left from
                // the layout.
                Toast.makeText ( this , "Invalid "  + editUserId.getHint () , Toast.LENGTH_SHORT ).show ();
            }
        }
    }

    /***********************************************************************

      Method: GetUserId()

     Purpose: Get the user id entered by the user

  Input Args: NONE

 Output Args: NONE

     Returns: The entered user id

        Note: NONE

    ***********************************************************************/
    private String GetUserId ()
    {
        EditText editUserId = ( EditText ) findViewById ( R.id.CActSignInJoyn_editUserId );
        return editUserId.getText ().toString ();
    }

    /***********************************************************************

      Method: UpdateNetworkOperatorInfo()

     Purpose: Extract the country and operator info

     Returns: NONE

    ***********************************************************************/
    private void UpdateNetworkOperatorInfo ()
    {
        TelephonyManager telMgr = ( TelephonyManager ) getSystemService ( Context.TELEPHONY_SERVICE );
        // The operator string is MCC followed by MNC. For example, "12345" gives MCC "123" and MNC
        // "45".
        String strNetOper = telMgr.getNetworkOperator ();
        if ( strNetOper != null && strNetOper.length () > 0 )
        {
            // A value shorter than three characters makes substring throw. Both fields then fall
            // back to an empty MCC and the MPS MNC.
            try
            {
                m_strMCC = strNetOper.substring ( 0 , 3 );
                m_strMNC = strNetOper.substring ( 3 );
            }
            catch ( Exception e )
            {
                m_strMCC = ms_DEFAULT_EMPTY;
                m_strMNC = ms_DEFAULT_MPS;
            }
        }
        else
        {
            // A null or empty operator gets the same fallback as a parse failure.
            m_strMCC = ms_DEFAULT_EMPTY;
            m_strMNC = ms_DEFAULT_MPS;
        }

        UpdateUI ();
    }

    /***********************************************************************

      Method: UpdateUI()

     Purpose: Update the UI

  Input Args: NONE

 Output Args: NONE

     Returns: NONE

        Note: NONE

    ***********************************************************************/
    private void UpdateUI ()
    {
        //----- Update MCC 
        Button btn = ( Button ) findViewById ( R.id.CActSignInJoyn_btnCountry );
        // Label format is "name (code)"; the name comes from the native lookup for the current
        // code.
        btn.setText ( String.format ( "%s (%s)" , GetCountryName () , m_strMCC ) );

        //----- Update MNC
        btn = ( Button ) findViewById ( R.id.CActSignInJoyn_btnOperator );
        btn.setText ( String.format ( "%s (%s)" , GetOperatorName () , m_strMNC ) );

        //----- If the MNC is MPS, we will required a USERNAME and PASSWORD
        EditText editUserId = ( EditText ) findViewById ( R.id.CActSignInJoyn_editUserId );
        TextView txt = ( TextView ) findViewById ( R.id.CActSignInJoyn_txtPurpose );
        // MPS always forces text input and the username hint without clearing what was typed.
        if ( m_strMNC.equals ( ms_DEFAULT_MPS ) )
        {
            editUserId.setInputType ( InputType.TYPE_CLASS_TEXT );
            editUserId.setHint ( R.string.SignInJoynUsernameHint );
            txt.setText ( R.string.SignInJoynEnterMPSUsername );
        }
        else
        {
            // Only the switch into phone input clears the field. While it is already phone input,
            // the text, hint and purpose stay, so typed digits survive repeated refreshes.
            if ( editUserId.getInputType () != InputType.TYPE_CLASS_PHONE )
            {
                editUserId.setText ( ms_DEFAULT_EMPTY );
                editUserId.setInputType ( InputType.TYPE_CLASS_PHONE );
                editUserId.setHint ( R.string.SignInJoynPhoneNumberHint );
                txt.setText ( R.string.SignInJoynPurposeInfo );
            }
        }
    }

    /***********************************************************************

      Method: GetCountryName()

     Purpose: Extracts the country name from the C++ code

  Input Args: NONE

 Output Args: NONE

     Returns: The country name

        Note: NONE

    ***********************************************************************/
    private String GetCountryName ()
    {
        CString swigStrMCC = new CString ( m_strMCC );
        CString swigStrCountryName = new CString ( ms_DEFAULT_EMPTY );
        // The name is returned through the second CString, which serves as an output argument.
        CSFoneClientManager.Instance ().GetRcsSignInCountryName ( swigStrMCC , swigStrCountryName );
        return swigStrCountryName.CStr ();
    }

    /***********************************************************************

      Method: GetOperatorName()

     Purpose: Extracts the operator name from the C++ code

  Input Args: NONE

 Output Args: NONE

     Returns: The operator name

        Note: NONE

    ***********************************************************************/
    private String GetOperatorName ()
    {
        CString swigStrMCC = new CString ( m_strMCC );
        CString swigStrMNC = new CString ( m_strMNC );
        CString swigStrOperatorName = new CString ( ms_DEFAULT_EMPTY );
        // The lookup needs both MCC and MNC; the name comes back through the third CString.
        CSFoneClientManager.Instance ().GetRcsSignInOperatorName ( swigStrMCC , swigStrMNC , swigStrOperatorName );
        return swigStrOperatorName.CStr ();
    }

    /***********************************************************************

      Method: GetIntentSignInJoyn()

     Purpose: Get an Intent to start this activity

  Input Args: ctx          - Context
              strUsername  - Username to pass to this activity (can be null)

 Output Args: NONE

     Returns: Intent      - The intent for the caller to use

        Note: NONE

    ***********************************************************************/
    public static Intent GetIntentSignInJoyn ( Context ctx , String strUsername )
    {
        Intent intent = new Intent ( ctx , CActSignInJoyn.class );
        // A null username leaves the extra out, so onResume keeps whatever the field already
        // holds.
        if ( strUsername != null )
        {
            intent.putExtra ( ms_strINTENT_EXTRA_TAGNAME_USERNAME  , strUsername );
        }
        
        return intent;
    }
}
