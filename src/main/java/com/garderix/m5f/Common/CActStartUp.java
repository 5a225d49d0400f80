/*
 * Startup screen that launches the application. OnPostCreate inflates the layout and styles the
 * labels; if the CPU architecture is supported it shows the splash image and calls LaunchApp with
 * this activity, otherwise it shows a dialog whose button quits. The version label text is saved
 * in the instance state and restored in onPostCreate. Before destroy, the startup reference in
 * CSysMgr is cleared.
 */
package com.garderix.m5f.Common;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garderix.m5f.Common.ActBase.CSfoneActivity;

//-----------------------------------------------------------------------------
// StartUp activity
//-----------------------------------------------------------------------------
public class CActStartUp extends CSfoneActivity {
	
	/**
	 * Set only when the progress label is enabled in configuration; otherwise it stays null, and
	 * GetTextView returns null.
	 */
	private TextView m_textViewNotifier = null;
	// Version label, its text is kept across instance state saves
	private TextView m_versionTextViewNotifier = null;
	// Instance state bundle key
	private static final String KEY_STARTUP_VERSION_BUNDLE = "version";

	////////////////////////////////////////////////////////////////////////////////
	// Helpers
    public TextView GetTextView() {
        return m_textViewNotifier;
    }

    public TextView GetVersionTextView() {
        return m_versionTextViewNotifier;
    }

	////////////////////////////////////////////////////////////////////////////////
	// CSfoneActivity-BEGIN
	@Override
	public void OnPostCreate()
	{
		super.OnPostCreate();
		setContentView(R.layout.cactstartup);
		// The same configuration flag is checked again in SetStartUpTextViewStyle before styling
		// this label.
		if(CDefinesList.Instance().GetGuiStartScreenProgressLabelEnabled()){
			m_textViewNotifier = (TextView) findViewById(R.id.StartupActivity_TextView_EventNotifier);
		}
		m_versionTextViewNotifier =(TextView) findViewById(R.id.StartupActivity_VersionTextView_EventNotifier);     
		if (CDefinesList.Instance().GetShowInteroperabilityText())
		{
			((TextView)findViewById(R.id.StartupActivity_InteroperabilityTextView_EventNotifier)).setVisibility(View.VISIBLE);
		}
		
		////////////////////////////////////////////////////////////////////////////////
		// Styles-BEGIN
		SetStartUpTextViewStyle();
		

		//load splash screen earlier but prevent processing for unsupported devices
		if (CDeviceInfo.IsDeviceCpuArchSupported())
		{
	        // The splash image is set before LaunchApp, so it is visible while the launch
	        // proceeds.
	        ImageView iv = (ImageView)findViewById(R.id.StartupActivity_SplashScreen);
	        iv.setImageDrawable(CSysMgr.Instance().GetSplashScreen());

			//Now launch application
			CSysMgr.Instance().LaunchApp(this.getIntent(), this);
		}
		else
		{
	    		// No launch happens on this path. The quit button finishes the activity and moves
	    		// the task to the back; because the dialog is cancelable, dismissing it leaves
	    		// this screen open without launching.
	    		Resources res = getResources();
		 		// Unsupported device dialog
	    		AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(this);
	    		
				dlgAlert.setMessage(res.getString(R.string.DeviceUnsupportedMessage));
				dlgAlert.setTitle(res.getString(R.string.DeviceUnsupportedTitle));
				dlgAlert.setPositiveButton(res.getString(R.string.GeneralQuitButtonLabel),
				        new DialogInterface.OnClickListener() {
				            public void onClick(DialogInterface dialog, int which) {
				            	finish();
				        		moveTaskToBack(true);
				        	} });
				dlgAlert.setCancelable(true);
				dlgAlert.create().show();			
		}
			
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// The bundle is null on first creation; otherwise it holds the text stored by
		// onSaveInstanceState. The version label must already be set by OnPostCreate.
		super.onPostCreate(savedInstanceState);
		// Restore the version label text
		if (savedInstanceState != null) {
			m_versionTextViewNotifier.setText(savedInstanceState.getString(KEY_STARTUP_VERSION_BUNDLE));
		}
	}

	@Override
	public void OnPreDestroy()
	{
		super.OnPreDestroy();
		// Clears the manager's reference so it no longer points to this activity once it is
		// destroyed.
		if (CSysMgr.Instance() != null)
		{
			CSysMgr.Instance().SetActStartup(null);
		}
	}



	@Override
	public boolean CanHandleLaunch()
	{
		// Always true: this activity accepts the launch request.
		return true;
	}
	
		

	@Override
 	// Here we store the "version" label text
	protected void onSaveInstanceState(Bundle instanceState) {
		super.onSaveInstanceState(instanceState);
		// Stores the current label text under the key read back in onPostCreate.
		instanceState.putString(KEY_STARTUP_VERSION_BUNDLE, m_versionTextViewNotifier.getText().toString());
	}
		
    // CSfoneActivity-ENDS
	
	
    
    // Styles-BEGIN
  	
  	protected void SetStartUpTextViewStyle(){
  		
  		// The progress label is styled only when it is enabled and was found in the layout; the
  		// version label is always styled.
  		if (CDefinesList.Instance().GetGuiStartScreenProgressLabelEnabled())
		{
			if(m_textViewNotifier != null){
	  			m_textViewNotifier.setTextColor(getResources().getColor(R.color.STARTUP_SCREEN_TEXTVIEW_FOREGROUND));
	  			m_textViewNotifier.setBackgroundResource(R.color.STARTUP_SCREEN_TEXTVIEW_BACKGROUND);
	  		}
		}
  		
  		m_versionTextViewNotifier.setTextColor(getResources().getColor(R.color.STARTUP_SCREEN_VERSIONTEXTVIEW_FOREGROUND));
  		m_versionTextViewNotifier.setBackgroundResource(R.color.STARTUP_SCREEN_VERSIONTEXTVIEW_BACKGROUND);

  		
  	}
 	
    // Styles-ENDS
	   
 
    
}
