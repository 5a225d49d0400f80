/*
 * Welcome screen shown before any account is configured. It fills the welcome text with the
 * application name. Its Start button opens the new-account wizard and closes this screen. Back
 * terminates the application instead of returning to an earlier screen.
 */
package com.garderix.m5f.Common;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garderix.m5f.Common.ActBase.CSfoneActivity;

public class CActWelcome extends CSfoneActivity
{
	@Override
	public void OnPostCreate()
	{
		super.OnPostCreate();
		setContentView(R.layout.cactwelcome);

		((TextView) findViewById(R.id.TextView_Welcome)).setText( String.format(getString(R.string.WelcomeNotConfigured), getString(R.string.appApplicationName)) );

		((Button) findViewById(R.id.Button_Start)).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				startActivity( CDefinesList.Instance().GetIntentNewAccountWizard( true ) );
				// Finishing here keeps Back from the wizard from returning to this screen.
				finish();
			}
		});
	}

	@Override
	public void onBackPressed()
	{
		// super is not called, so Back ends the application rather than just closing this
		// activity.
		CSysMgr.Instance().TerminateApplication();
	}
}
