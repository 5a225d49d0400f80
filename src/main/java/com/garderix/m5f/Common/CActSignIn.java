/*
 * Sign-in screen. OnPostCreate sets up the button, background and optional forgot-password link.
 * onResume picks the field hints from configuration and fills the fields from the intent extras
 * written by GetIntentSignIn. onClick either hands the credentials to CSignInMgr and closes, or
 * opens the forgot-password URL in a browser. Back ends the whole application.
 */
package com.garderix.m5f.Common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garderix.m5f.Common.ActBase.CSfoneActivity;

//-----------------------------------------------------------------------------
// Sign In activity
//-----------------------------------------------------------------------------
public class CActSignIn extends CSfoneActivity implements View.OnClickListener {
	/**
	 * Typing this as the username, ignoring case, clears both fields and opens the
	 * alternate-server screen instead of signing in.
	 */
	private static final String ms_strCHEAT_CODE_ALTERNATE_MPS_SERVER = "**mps**";
	
	@Override
	public void OnPostCreate()
	{
		// Inflate our UI from its XML layout description.
		setContentView(R.layout.cactsignin);
		
		//sign-in button
		Button btn = (Button)findViewById(R.id.CActSignIn_btnSignIn);
		btn.setOnClickListener(this);
		
		//background with title
		ImageView imgView = (ImageView)findViewById(R.id.CActSignIn_Background);
		imgView.setImageDrawable(CSysMgr.Instance().GetSignInScreen());
		
		TextView txtCSignInForgetPassword =(TextView)this.findViewById(R.id.txtCSignIn_ForgetPassword);
		// An empty URL resource hides the link; otherwise the anchor markup only styles the text,
		// and onClick opens the resource URL.
		if (this.getString(R.string.appUrlSignInForgetPassword).length()<1){//if empty we don't show it
			txtCSignInForgetPassword.setVisibility(View.GONE);
		}
		else{ //Handle click
			txtCSignInForgetPassword.setOnClickListener(this);
			txtCSignInForgetPassword.setText(Html.fromHtml("<a href=\"dummyurl\">" + this.getString(R.string.SignInUserNewOrForgetMyPassword) + "</a>"));
		}

	}
	
	@Override
	public void onResume()
	{
		// Chooses the hints in priority order: tag-based sign-in first, then the alternate server,
		// then the generic username and password hints.
		if (CDefinesList.Instance().GetGuiHttpSignInMustProvideTag())
        { 
			((EditText)findViewById(R.id.CActSignIn_txtUsername)).setHint(R.string.SignInUsername);
	        ((EditText)findViewById(R.id.CActSignIn_txtPassword)).setHint(R.string.SignInPassword);    
	        // The example hint is hidden only in the tag-based branch, and only when its resource
	        // text is empty.
	        if (this.getString(R.string.appSignInUsernameExampleHint).length()<1)
	        {    
	        	findViewById(R.id.CSignIn_txtUsernameExampleHint).setVisibility(View.GONE);
	        }
        }
		else if (CAppSharedPreferences.IsUseMedia5AlternateServer())
		{
			((EditText)findViewById(R.id.CActSignIn_txtUsername)).setHint(R.string.SignInUsername);
	        ((EditText)findViewById(R.id.CActSignIn_txtPassword)).setHint(R.string.SignInPassword);    
		}
		else
        {//Regular case
	        ((EditText)findViewById(R.id.CActSignIn_txtUsername)).setHint(R.string.GeneralUsername);
	        ((EditText)findViewById(R.id.CActSignIn_txtPassword)).setHint(R.string.GeneralPassword);    
        }
		
        // Get Username and Password intent extra
        final String strUsername = this.getIntent().getStringExtra(ms_strINTENT_EXTRA_TAGNAME_USERNAME);
        // Runs on every resume, so whenever the extra is present, text typed before a pause is
        // replaced.
        if (strUsername != null) {
            ((EditText)findViewById(R.id.CActSignIn_txtUsername)).setText(strUsername);
        }

        final String strPassword = this.getIntent().getStringExtra(ms_strINTENT_EXTRA_TAGNAME_PASSWORD);
        if (strPassword != null) {
            ((EditText)findViewById(R.id.CActSignIn_txtPassword)).setText(strPassword);
        }
		super.onResume();
	}

	// OnClick-BEGIN
	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.CActSignIn_btnSignIn)
		{
			final String strUsername = GetUsername();

			// An empty username does nothing; the password is passed as-is, even when empty.
			if (strUsername.length() > 0)
			{
				if(strUsername.equalsIgnoreCase(ms_strCHEAT_CODE_ALTERNATE_MPS_SERVER)) {
					((EditText)findViewById(R.id.CActSignIn_txtUsername)).setText("");
					((EditText)findViewById(R.id.CActSignIn_txtPassword)).setText("");
					((EditText)findViewById(R.id.CActSignIn_txtUsername)).requestFocus();
					CSysMgr.Instance().StartActivity(CDefinesList.Instance().GetIntentAlternateServer());
				} else {
					// The last two arguments are passed as null. The screen closes right after the
					// hand-off.
					CSignInMgr.Instance()
							.SignInButtonPressed(strUsername, GetPassword(), null, null);
					this.finish();
				}
			}
		}else if(v.getId() == R.id.txtCSignIn_ForgetPassword){
			
			String strUri = this.getString(R.string.appUrlSignInForgetPassword);
			if (strUri!=null){
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(strUri));
				this.startActivity(browserIntent);				
			}
		}
	}
	// OnClick-END
	@Override
    public void onBackPressed() {      	
    	// Back ends the application instead of returning to a previous screen.
    	CSysMgr.Instance().TerminateApplication();
     }
	// Helpers
	String GetUsername()
	{
		return ((EditText)findViewById(R.id.CActSignIn_txtUsername)).getText().toString();
	}

	String GetPassword()
	{
		return ((EditText)findViewById(R.id.CActSignIn_txtPassword)).getText().toString();
	}

	boolean IsValid(String str)
	{
		return str != null && str.length() > 0;
	}
	
	////////////////////////////////////////////////////////////////////////////////
	// Static helpers
	public static Intent GetIntentSignIn(Context ctx, String strUsername, String strPassword)
	{
		// A null username or password adds no extra, so onResume leaves that field unchanged.
		Intent intent = new Intent(ctx, CActSignIn.class);
		// Put extra username
		if (strUsername != null) {
		    intent.putExtra(ms_strINTENT_EXTRA_TAGNAME_USERNAME, strUsername);    
        }
               
		// Put extra password
        if (strPassword != null) {
            intent.putExtra(ms_strINTENT_EXTRA_TAGNAME_PASSWORD, strPassword);
        }
		
		return intent;
	}

	////////////////////////////////////////////////////////////////////////////////
	// Intent constants
	protected static final String ms_strINTENT_EXTRA_TAGNAME_USERNAME = "Username";
	/**
	 * These keys are written by GetIntentSignIn and read back in onResume.
	 */
	protected static final String ms_strINTENT_EXTRA_TAGNAME_PASSWORD = "Password";
}
