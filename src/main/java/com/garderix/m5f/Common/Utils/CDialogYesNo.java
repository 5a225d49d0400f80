package com.garderix.m5f.Common.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The dialog is shown as soon as an instance is constructed; subclasses override YesClicked and
 * NoClicked to react.
 */
public class CDialogYesNo implements DialogInterface.OnClickListener
{
	public CDialogYesNo( 
		Activity act, 
		String strTitle,
		String strMessage,
		int nYesButtonRes,
		int nNoButtonRes )
	{
		ShowDialog( act, strTitle, strMessage, nYesButtonRes, nNoButtonRes );
	}// end CDialogYesNo( )
	
	public CDialogYesNo( 
		Activity act, 
		int nTitleRes,
		int nMessageRes,
		int nYesButtonRes,
		int nNoButtonRes )
	{
		// Title and message strings are resolved from the activity's resources before the dialog
		// is built.
		ShowDialog( 
			act, 
			act.getString( nTitleRes ),
			act.getString( nMessageRes ),
			nYesButtonRes,
			nNoButtonRes );
	}// end CDialogYesNo( )
	
	/**
	 * Displays a dialog with the provided caption/text and action buttons.
	 * @param act                           The activity that shows the dialog
	 * @param strTitle                      The dialog title
	 * @param strMessage                    The dialog text
	 * @param nYesButtonRes                 Resource ID of the positive action button caption
	 * @param nNoButtonRes                  Resource ID of the negative action button caption
	 */
	protected void ShowDialog( 
		Activity act, 
		String strTitle,
		String strMessage,
		int nYesButtonRes,
		int nNoButtonRes )
	{
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder( act );

		dialogBuilder.setTitle( strTitle );
		dialogBuilder.setMessage( strMessage );
		// A back press dismisses the dialog without reaching onClick, so neither YesClicked nor
		// NoClicked runs.
		dialogBuilder.setCancelable( true );

		dialogBuilder.setPositiveButton( nYesButtonRes, this );
		dialogBuilder.setNegativeButton( nNoButtonRes, this );
	
		// Launch the dialog
		dialogBuilder.create( ).show( );
	}// end ShowDialog( )

	/**
	 * Handles button clicks
	 * @param dialog                        The dialog whose buttons are clicked
	 * @param nId                           The clicked button's ID
	 */
	public void onClick( DialogInterface dialog, int nId )
	{
		// Any button other than the positive one counts as No.
		if ( nId == DialogInterface.BUTTON_POSITIVE )
		{
			YesClicked( );
		}// end if
		else
		{
			NoClicked( );
		}// end else
	}// end onClick( )
	
	/**
	 * Event that is caught when "Yes" button is clicked
	 */
	protected void YesClicked( )
	{
	}// end YesClicked( )
	
	/**
	 * Event that is caught when "No" button is clicked
	 */
	protected void NoClicked( )
	{
	}// end NoClicked( )
}// end CDialogYesNo
