/*
 * Shows a dialog that the user cannot cancel. It either reports that images exceed a maximum size
 * or warns about a size and offers to resize them, then reports the button pressed to a listener
 * as an EOption. Callers build a COptions with CreateOptionsMax or CreateOptionsWarn and pass it,
 * with a listener, to Prompt. onCreateDialog reads the options to pick the message and buttons,
 * and onClick maps the pressed button back to an option. Both need SetOptions and SetListener to
 * have run first, which Prompt does before showing.
 */
package com.garderix.m5f.Rcs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.garderix.m5f.Common.Utils.CStringHelper;

import java.io.Serializable;

public class CImageResizeDialog extends DialogFragment implements DialogInterface.OnClickListener
{
	public static final String ms_strTAG = "ImageResizeDialog";
	
	/**
	 * Max mode produces only eMAX_DISMISS, while warn mode produces one of the three eWARN values,
	 * one for each of its buttons.
	 */
	public enum EOption
	{
		eMAX_DISMISS,
		eWARN_CANCEL,
		eWARN_RESIZE,
		eWARN_NO_RESIZE
	}
	
	public interface IOptionListener
	{
		void OnImageResizeOptionSelected(EOption eOption);
	}
	
		
	/**
	 * Immutable settings, built only through the two factory methods, because the constructor is
	 * private; callers therefore cannot pair max mode with a warning size.
	 */
	public static class COptions implements Serializable
	{
		private static final long serialVersionUID = 3393943783260435683L;

		private final boolean m_bMaxMode;
		private final int m_nImagesTotal;
		/**
		 * Size inserted into the warning text; it is 0 in max mode, where it is never read.
		 */
		private final long m_nWarnSizeKb;
		
		private COptions(boolean bMaxMode, int nImagesTotal, long nSizeKb)
		{
			m_bMaxMode = bMaxMode;
			m_nImagesTotal = nImagesTotal;
			m_nWarnSizeKb = nSizeKb;
		}
	}


	/// Create max mode options.  To be used when show exceeds max file size message.
	public static COptions CreateOptionsMax(int nImagesTotal)
	{
		return new COptions(true, nImagesTotal, 0);
	}
	
	/// Create warning mode options.  To be used when showing warning over size
	public static COptions CreateOptionsWarn(long nSizeKb, int nImagesTotal)
	{
		return new COptions(false, nImagesTotal, nSizeKb);
	}

	
	/**
	 * The context must be a FragmentActivity, otherwise the cast below throws ClassCastException.
	 * Listener and options are set before show so they are present when onCreateDialog and onClick
	 * run.
	 */
	public static void Prompt(Context context, IOptionListener listener, COptions options)
	{		
		CImageResizeDialog frag = NewInstance();
		frag.SetListener(listener);
		frag.SetOptions(options);
		frag.show(((FragmentActivity)context).getSupportFragmentManager(), ms_strTAG);
	}
	
	public static CImageResizeDialog NewInstance()
	{
		return new CImageResizeDialog();
	}
	
	public void SetListener(IOptionListener listener)
	{
		m_listener = listener;
	}
	
	public void SetOptions(COptions options)
	{
		m_options = options;
	}
		
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		final Context promptContext = getActivity();
		
		// Important, the user should not be able to cancel the dialog box by pressing
		// the native back buttong.  Forcing the user to take action
		setCancelable(false);
		
		AlertDialog.Builder prompt = new AlertDialog.Builder(promptContext);
		String strMessage; 
		
		// Picks one of four messages from two flags: max or warn mode, and one image or several.
		// For example, max mode with 3 images uses the multiple max-size text, and warn mode with
		// 1 image and 2048 KB puts the string built from 2048 KB into the single warning text.
		if (m_options.m_bMaxMode && m_options.m_nImagesTotal == 1)
			strMessage = promptContext.getString(R.string.SphereFileTransferTitleMaxSizeSingle);
		else if (m_options.m_bMaxMode)
			strMessage = promptContext.getString(R.string.SphereFileTransferTitleMaxSizeMultiple);
		else if (m_options.m_nImagesTotal == 1)
			strMessage = promptContext.getString(R.string.SphereFileTransferTitleWarnSizeSingle,
				CStringHelper.ConvertKilobytesToString(promptContext, (int)m_options.m_nWarnSizeKb));
		else  
			strMessage = promptContext.getString(R.string.SphereFileTransferTitleWarnSizeMultiple,
				CStringHelper.ConvertKilobytesToString(promptContext, (int)m_options.m_nWarnSizeKb));

		prompt.setTitle("")
			  .setMessage(strMessage);
		
		// Max mode gets a single dismiss button. Warn mode gets cancel, no-resize and resize,
		// which onClick maps to eWARN_CANCEL, eWARN_NO_RESIZE and eWARN_RESIZE.
		if (m_options.m_bMaxMode)
			prompt.setPositiveButton(R.string.GeneralDismissButtonLabel, this);				
		else
			prompt.setNegativeButton(R.string.GeneralCancel, this)
				  .setNeutralButton(R.string.SphereFileTransferButtonNo, this)
				  .setPositiveButton(R.string.SphereFileTransferButtonResize, this);
		
		return prompt.create();
	}
	
	@Override
	public void onClick(DialogInterface dialog, int nButton)
	{
		// Any button code not listed here is ignored and the listener is not called.
		switch (nButton)
		{
			case DialogInterface.BUTTON_NEGATIVE:
				m_listener.OnImageResizeOptionSelected(EOption.eWARN_CANCEL);
				break;
			case DialogInterface.BUTTON_NEUTRAL:
				m_listener.OnImageResizeOptionSelected(EOption.eWARN_NO_RESIZE);
				break;
			case DialogInterface.BUTTON_POSITIVE:
				// Both modes share the positive button, so the mode decides whether it means
				// dismiss or resize.
				m_listener.OnImageResizeOptionSelected(m_options.m_bMaxMode ? EOption.eMAX_DISMISS : EOption.eWARN_RESIZE);
				break;
		}
	}

	// members
	private COptions m_options;;
	private IOptionListener m_listener;
}
