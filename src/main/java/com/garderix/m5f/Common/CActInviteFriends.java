package com.garderix.m5f.Common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.garderix.m5f.Common.ActBase.CSfoneActivity;

//====================================================================================
// View
//====================================================================================
public class CActInviteFriends extends CSfoneActivity implements android.view.View.OnClickListener
{
    //========================================================================
	// Initialise la vue
	//========================================================================
	@Override
	public void OnPostCreate() {
		super.OnPostCreate();

		setContentView(R.layout.cactinvitefriends);

		//Ecrase le label du text qui contient le nom du produit
		TextView textView = (TextView) findViewById(R.id.InviteFriends_Text);
        // The first format argument is the application name.
        textView.setText(String.format(getResources().getString(R.string.InviteFriendsText), getResources().getString(R.string.appApplicationName)));
        
        // Allow to send invite with email
		findViewById(R.id.CActInvite_btnInviteEmail).setOnClickListener(this);

		// Only allow to send invite with SMS when phone is ready
		TelephonyManager telMgr = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
        // The SMS button gets a listener and the enabled color only with telephony hardware and a
        // ready SIM. Otherwise it does nothing when pressed and keeps its layout color.
        if(getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY) && telMgr.getSimState() == TelephonyManager.SIM_STATE_READY ) {
			Button buttonSMS = (Button) findViewById(R.id.CActInvite_btnInviteSMS);
			buttonSMS.setTextColor(this.getResources().getColor(R.color.BUTTON_ENABLED));
			buttonSMS.setOnClickListener(this);
        }
	}

	//========================================================================
	// Ouvre l'application appropriée lorsqu'un de deux boutons de la page est
	// pressé
	//========================================================================
	@Override
	public void onClick(View v) {
		
		// The same body text serves both buttons, formatted with the application name and URL.
		String strText = String.format(getString(R.string.ActionBarInviteByEmailText), getString(R.string.appApplicationName), getString(R.string.appApplicationURL));
		
		// Click sur le bouton Send Email
		if( v.getId() == R.id.CActInvite_btnInviteEmail ) {
			String strSubject = String.format(getString(R.string.SphereActionInviteSubject), getString(R.string.appApplicationName));
			
			// ACTION_SENDTO with a bare "mailto:" URI offers only email apps. If none is
			// installed, a toast is shown instead of throwing.
			Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, strSubject);
			emailIntent.putExtra(Intent.EXTRA_TEXT, strText);
			
			try {
				startActivity(emailIntent);
			} catch( ActivityNotFoundException ex) {
				Toast.makeText(getApplicationContext(), 
					   getString(R.string.SendEmailActivityNotFound), 
					   Toast.LENGTH_SHORT).show(); 
			}
			
		// Click sur le bouton Send SMS
		} else if( v.getId() == R.id.CActInvite_btnInviteSMS ) {
			Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
			// "sms_body" pre-fills the message, and "exit_on_sent" asks the messaging app to
			// return here after sending.
			smsIntent.putExtra("sms_body", strText);
			smsIntent.putExtra("exit_on_sent", true);
			
			try {
				startActivity(smsIntent);
			} catch( ActivityNotFoundException ex) {
				// No messaging app can handle the intent; stay on this screen.
			}
		}
	}
}
