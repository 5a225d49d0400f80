package com.garderix.m5f.Rcs;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

/// ***********************************
///
///	Presence bar Fragment. Contains
/// the presence buttons.
///
/// ***********************************
public class CFragPresenceBar extends Fragment implements View.OnClickListener
{
	/// enum
	enum EButtonIdentifier
	{
		/**
		 * GetButtonFromEnum finds a button by comparing its view tag with these values.
		 */
		eBUTTON_BUSY,
		eBUTTON_ONLINE,
		eBUTTON_UNAVAILABLE,
		eBUTTON_OFFLINE,
	};
	
	/// Members
	private ImageButton m_button1 = null;
	private ImageButton m_button2 = null;
	private ImageButton m_button3 = null;
	private ImageButton m_button4 = null;
	private ImageButton m_button5 = null;
	
	/// ************************
	///
	///	onAttach
	///  - override callback
    /// ************************
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
	}

	/// ************************
	///
	///	onDetach
	///  - override callback
    /// ************************
	@Override
	public void onDetach()
	{
		super.onDetach();
	}

	/// ************************
	///
	///	onCreateView()
	///
	/// ************************
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) 
	{
		/// Inflate the quick access bar root
		View layoutView = inflater.inflate(R.layout.cfragquickaccessbar, container, false);
		
		/// Get the buttons
		m_button1 = (ImageButton)layoutView.findViewById(R.id.imageButton1);
		m_button2 = (ImageButton)layoutView.findViewById(R.id.imageButton2);
		m_button3 = (ImageButton)layoutView.findViewById(R.id.imageButton3);
		m_button4 = (ImageButton)layoutView.findViewById(R.id.imageButton4);
		m_button5 = (ImageButton)layoutView.findViewById(R.id.imageButton5);
		
		/// Acknowledge button events
		m_button1.setOnClickListener(this);
		m_button2.setOnClickListener(this);
		m_button3.setOnClickListener(this);
		m_button4.setOnClickListener(this);
		m_button5.setOnClickListener(this);	

		/// Apply button icon
		m_button1.setImageResource(R.drawable.presence_dnd);
		m_button2.setImageResource(R.drawable.presence_available);
		m_button3.setImageResource(R.drawable.presence_not_available);
		m_button4.setImageResource(R.drawable.presence_offline);

		/// Apply button identifier
		m_button1.setTag(EButtonIdentifier.eBUTTON_BUSY);
		m_button2.setTag(EButtonIdentifier.eBUTTON_ONLINE);
		m_button3.setTag(EButtonIdentifier.eBUTTON_UNAVAILABLE);
		m_button4.setTag(EButtonIdentifier.eBUTTON_OFFLINE);
		// Hiding the fifth button also stops SelectButton from selecting it, because of the
		// visibility check there.
		m_button5.setVisibility(View.GONE);
		
		/// Return the inflated layout
		return(layoutView);
	}
	
	
	/// ************************
	//
	/// View.OnClickListener callback
	//
	/// ************************
	/// onClick
	/// ************************
	@Override
	public void onClick(View buttonView)
	{
		/// Check type of view
		if(buttonView instanceof ImageButton)
		{
			/// select the clicked button
			HandleButtonClick((ImageButton)buttonView);
		}
	}
	
	
	/// ************************
	//
	/// SelectButton
	//
	/// ************************
	/// Select a button based on it's identifier
	/// if the button is visible.
    /// ************************
	public void SelectButton(EButtonIdentifier eButtonId)
	{
		/// get a button by identifier
		ImageButton buttonView = GetButtonFromEnum(eButtonId);
		
		/// Simulate a button click if the button id has been found and
		/// the button is visible
		if(buttonView!=null && buttonView.getVisibility()==View.VISIBLE){
			// This uses the same path as a tap, so programmatic selection keeps the
			// single-selection rule.
			HandleButtonClick(buttonView);
		}
	}
	
	
	/// ************************
	//
	/// GetButtonFromEnum
	//
	/// ************************
	/// Return the button from enumeration
    /// ************************
	private ImageButton GetButtonFromEnum(EButtonIdentifier eButtonId)
	{
		ImageButton buttonView=null;
		
		// The first button whose tag matches wins. Every button must carry a non-null
		// EButtonIdentifier tag, or this cast and equals call fail.
		if(((EButtonIdentifier)m_button1.getTag()).equals(eButtonId)){
			buttonView=m_button1;
		}
		else if(((EButtonIdentifier)m_button2.getTag()).equals(eButtonId)){
			buttonView=m_button2;
		}
		else if(((EButtonIdentifier)m_button3.getTag()).equals(eButtonId)){
			buttonView=m_button3;
		}
		else if(((EButtonIdentifier)m_button4.getTag()).equals(eButtonId)){
			buttonView=m_button4;
		}
		else if(((EButtonIdentifier)m_button5.getTag()).equals(eButtonId)){
			buttonView=m_button5;
		}
		
		/// Defaulted
		return(buttonView);
	}
	
	
	/// ************************
	//
	/// HandleButtonClick
	//
	/// ************************
	/// Unselect all buttons and
	/// select the given one.
    /// ************************
	private void HandleButtonClick(ImageButton buttonView)
	{
		/// Clear all buttons.
		m_button1.setSelected(false);
		// Every button is cleared before the chosen one is set, so at most one button stays
		// selected.
		m_button2.setSelected(false);
		m_button3.setSelected(false);
		m_button4.setSelected(false);
		m_button5.setSelected(false);
		
		/// Select current button
		buttonView.setSelected(true);
	}
}
