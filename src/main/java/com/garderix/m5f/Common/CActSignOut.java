package com.garderix.m5f.Common;

import android.view.View;
import android.widget.Button;

import com.garderix.m5f.Common.ActBase.CSfoneActivity;

//-----------------------------------------------------------------------------
// Sign Out activity
//-----------------------------------------------------------------------------
public class CActSignOut extends CSfoneActivity implements View.OnClickListener {
	// FragmentActivity-BEGIN
	@Override
	public void OnPostCreate()
	{
		// Inflate our UI from its XML layout description.
		setContentView(R.layout.cactsignout);

		// Set sign out listener
		Button btn = (Button)findViewById(R.id.CActSignOut_btnSignOut);
		btn.setOnClickListener(this);
	}
	// FragmentActivity-ENDS

	// OnClick-BEGIN
	@Override
	public void onClick(View v)
	{
		// Only the sign-out button registers this listener, so any click here signs out through
		// the confirmation flow.
		CSignInMgr.Instance().SignOutWithConfirmation(this);
	}
	// OnClick-END
}
