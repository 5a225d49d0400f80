/*
 * Shows terms and conditions text passed in the intent extras under "mode" and
 * "TermsAndConditions". Display mode hides the link, buttons and checkbox. Ask mode wires them so
 * that ticking the checkbox enables Accept, and Accept or Cancel reports to the static listener
 * and then finishes. Back is ignored when the parent is CActStartUp.
 */
package com.garderix.m5f.Common;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garderix.m5f.Common.ActBase.CSfoneFragmentActivity;

//-----------------------------------------------------------------------------
// Terms and conditions activity
//-----------------------------------------------------------------------------
public class CActTermsAndConditions extends CSfoneFragmentActivity
								implements View.OnClickListener {

	/////////////////////////////////////////////////////////////////////////////////
	// Types
	public static enum EMode {
		/**
		 * Read-only view: no link, buttons or checkbox.
		 */
		eMODE_DISPLAY,
		/**
		 * Asks for acceptance through the checkbox and the Accept and Cancel buttons.
		 */
		eMODE_ASK
	}

	/////////////////////////////////////////////////////////////////////////////////
	// Listener
	public static interface IListener {
		/**
		 * onClick calls EvAccepted after Accept and EvRejected after Cancel, each just before
		 * finishing.
		 */
		public void EvAccepted();
		public void EvRejected();
		public void EvClosed();
	}

	/////////////////////////////////////////////////////////////////////////////////
	// Data
	private EMode m_eMode;
	private String m_strTermsAndConditions;
	/**
	 * Starts false on each new instance and is not saved, so the checkbox always opens unchecked.
	 */
	private boolean m_bAccepted;

	/////////////////////////////////////////////////////////////////////////////////
	// Static data
	private static IListener m_listener;

	/////////////////////////////////////////////////////////////////////////////////
	// FragmentActivity-BEGIN
    @Override
    public void OnPostCreate()
    {
        super.OnPostCreate();
		setContentView(R.layout.cactterms_and_conditions);

		// Without extras nothing is set up, and the layout shows its defaults.
		Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
        	// The caller must store an EMode under "mode"; any other type makes this cast throw.
        	m_eMode = (EMode) bundle.get("mode");
			m_strTermsAndConditions = bundle.getString("TermsAndConditions");
			TextView textViewTitle = (TextView)findViewById(R.id.TAndCTitle);
			LinearLayout layoutButtons = (LinearLayout)findViewById(R.id.layoutButtons);
			TextView textViewLink = (TextView)findViewById(R.id.txtTermsCondLink);


			if (m_eMode == EMode.eMODE_DISPLAY) {
				textViewLink.setVisibility(View.GONE);
				layoutButtons.setVisibility(View.GONE);
				textViewTitle.setText(R.string.TAndCDisplayTitle);
        	}
			else{
				textViewLink.setOnClickListener(this);
				textViewTitle.setText(R.string.TAndCAskTitle);
				Button btnCancel = (Button)findViewById(R.id.btnCancel);
				btnCancel.setOnClickListener(this);
				Button btnAccept = (Button)findViewById(R.id.btnAccept);
				btnAccept.setOnClickListener(this);
			}
			TextView textView = (TextView)findViewById(R.id.text);
			textView.setText(m_strTermsAndConditions);
			CheckBox checkbox = (CheckBox)findViewById(R.id.checkbox);
			checkbox.setVisibility(m_eMode == EMode.eMODE_DISPLAY ? View.GONE : View.VISIBLE);
			checkbox.setOnClickListener(this);
			// The Accept button's enabled state is changed only in onClick, so before the first
			// checkbox tap it keeps whatever state the layout gives it.
			checkbox.setChecked(m_bAccepted);
		}
    }

	@Override
    public void onBackPressed() {
	    // Under CActStartUp, back does nothing, so the user must answer with a button.
	    if(!(getParent() instanceof CActStartUp)){
			// Terminated only if not child of CActStartUp
			super.onBackPressed();
		}          
     }
	
	/////////////////////////////////////////////////////////////////////////////////
	// FragmentActivity-END

	/////////////////////////////////////////////////////////////////////////////////
	// Interface
	public static void SetListener(IListener listener) {
		// Static and shared by all instances; it must be set before a button is pressed. If it is
		// null, the buttons only finish the activity.
		m_listener = listener;
	}

	/////////////////////////////////////////////////////////////////////////////////
	// OnClick-BEGIN
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.checkbox) {
			CheckBox checkbox = (CheckBox)view;
			// Accept follows the checkbox, for example unchecking it disables Accept again.
			m_bAccepted = checkbox.isChecked();
			Button btnAccept = (Button)findViewById(R.id.btnAccept);
			btnAccept.setEnabled(m_bAccepted);
		}
		else if (view.getId() == R.id.btnCancel) {
			// The listener is told before finishing, so it sees the outcome while this activity
			// still exists.
			if (m_listener != null) {
				m_listener.EvRejected();
			}
        	Terminated();

        } else if (view.getId() == R.id.btnAccept) {
			if (m_listener != null) {
				m_listener.EvAccepted();
			}
			Terminated();
		}
	}
	// OnClick-END

	/////////////////////////////////////////////////////////////////////////////////
	// Helpers
	private void Terminated() {
		// Accept and Cancel both close the activity through this call after notifying the
		// listener.
		finish();
	}
}
