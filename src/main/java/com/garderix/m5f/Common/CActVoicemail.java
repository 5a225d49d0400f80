/*
 * Voicemail screen with one button that dials the active account's voicemail number. It also shows
 * old and new message counts from the MWI manager when the detail-text option is on. Update
 * redraws the button state and the counts. It runs on resume and on every MWI change event while
 * the screen is in the foreground, because the listener is added in onResume and removed in
 * onPause. The MWI notification in the status bar is cleared on both resume and pause.
 */
package com.garderix.m5f.Common;

import android.graphics.BitmapFactory;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garderix.m5f.Common.ActBase.CSfoneActivity;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;

public class CActVoicemail extends CSfoneActivity implements View.OnClickListener, CMwiManager.IMwiListener
{
	@Override
	public void OnPostCreate()
	{
		super.OnPostCreate();
		setContentView(R.layout.cactvoicemail);
		findViewById(R.id.Button_VoiceMail).setOnClickListener(this);

		BitmapFactory.decodeResource(getResources(), R.drawable.voicemail_picture);
	}
	
	@Override
	protected void onResume()
	{
		// The screen's own title is hidden when the voicemail panel is shown as a tab, and visible
		// otherwise.
		findViewById(R.id.TextView_Title).setVisibility(EPanel.eCOMMON_VOICEMAIL.IsTab() ? View.GONE : View.VISIBLE);
		Update();
		super.onResume();
		// Update has already run, so the counts are current before change events start arriving.
		CMwiManager.Instance().AddListener(this);
		CNotificationBar.Instance().ClearMwiNotification();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		CMwiManager.Instance().RemoveListener(this);
		CNotificationBar.Instance().ClearMwiNotification();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.cactmain_menu, menu);
	    return true;
	}
	
    @Override
    public void onClick(View v)
    {
        // Taps do nothing when the active account has no voicemail number.
        if (v.getId() == R.id.Button_VoiceMail
                && !CSFoneClientManager.Instance().GetSettings().GetActiveAccount().GetVoicemailNumber().IsEmpty())
            CDialerManager.Instance().Dial(this, CSFoneClientManager.Instance().GetSettings().GetActiveAccount().GetVoicemailNumber().CStr(), null, null, false);
    }
    
    @Override
	public void EventMwiChanged(boolean bNewMessageIncrease)
    {
    	Update();
    }
	
	private boolean IsRegistered()
	{
		// Only the registered state with calls allowed counts. Other registration states show the
		// unconfigured button.
		return CRegistration.Instance().GetState() == CRegistration.EState.eSTATE_REGISTERED_CALL_ALLOWED;
	}
	
	private void Update()
	{
		// The configured button needs both a call-capable registration and a voicemail number.
		// Missing either one shows the unconfigured look.
		if (IsRegistered() && !CSFoneClientManager.Instance().GetSettings().GetActiveAccount().GetVoicemailNumber().IsEmpty())
		{
			((Button) findViewById(R.id.Button_VoiceMail)).setBackgroundResource(R.drawable.button_voicemail_configured);
		}
		else
		{
			((Button) findViewById(R.id.Button_VoiceMail)).setBackgroundResource(R.drawable.button_voicemail_unconfigured);
		}
		if (CDefinesList.Instance().GetGuiVoicemailDetailTextEnabled())
		{
			((TextView) findViewById(R.id.TextView_OldMsgPrefix)).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.TextView_OldMsgSeparator)).setVisibility(View.VISIBLE);
			TextView textViewOldMsg = (TextView) findViewById(R.id.TextView_OldMsg);
			textViewOldMsg.setVisibility(View.VISIBLE);
			textViewOldMsg.setText( String.valueOf( CMwiManager.Instance().GetOldMessages() ) );
			((TextView) findViewById(R.id.TextView_NewMsgPrefix)).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.TextView_NewMsgSeparator)).setVisibility(View.VISIBLE);

			// A value of -1 means a count is not known, so the generic "messages available" string
			// is shown instead. For example, 3 shows "3" and -1 shows that string.
			int nNewMessages = CMwiManager.Instance().GetNewMessages();
			TextView textViewNewMsg = (TextView) findViewById(R.id.TextView_NewMsg);
			textViewNewMsg.setVisibility(View.VISIBLE);
			if (nNewMessages == -1)
				textViewNewMsg.setText( R.string.VoicemailMessagesAvailable );
			else
				textViewNewMsg.setText( String.valueOf( nNewMessages ));
		}
		else
		{
			((TextView) findViewById(R.id.TextView_OldMsgPrefix)).setVisibility(View.GONE);
			((TextView) findViewById(R.id.TextView_OldMsgSeparator)).setVisibility(View.GONE);
			((TextView) findViewById(R.id.TextView_OldMsg)).setVisibility(View.GONE);
			((TextView) findViewById(R.id.TextView_NewMsgPrefix)).setVisibility(View.GONE);
			((TextView) findViewById(R.id.TextView_NewMsgSeparator)).setVisibility(View.GONE);
			((TextView) findViewById(R.id.TextView_NewMsg)).setVisibility(View.GONE);
		}
	}
}
