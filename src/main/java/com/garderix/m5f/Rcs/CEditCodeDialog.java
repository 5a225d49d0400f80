/*
 * Shows a fragment dialog with one text field for editing a code of one of two kinds, and reports
 * the confirmed text to the hosting activity. Prompt builds the fragment through NewInstance,
 * which packs the title resource, starting text and kind into the arguments bundle. onCreateDialog
 * reads those arguments back, sets up the field and wires the OK button to the activity, which
 * must implement ICodeChangeListener. Cancel closes the dialog without any callback.
 */
package com.garderix.m5f.Rcs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import com.garderix.m5f.Common.Utils.CTrace;

public class CEditCodeDialog extends DialogFragment {
	public static final String ms_strTAG = "EditCodeDialog";
	public static final String ms_strINPUT_TEXT = ms_strTAG + ".input";
	public static final String ms_strRES_TITLE = ms_strTAG + ".title";
	public static final String ms_strCODE_TYPE = ms_strTAG + ".codeType";
	private EditText m_input;
	private int m_nResTitle;
	private CEditCodeDialog.ICodeChangeListener m_listener;
	private CEditCodeDialog.ECodeType m_eCodeType;

	public static enum ECodeType {
		eMCC,
		eMNC;
	}

	public static void Prompt(FragmentManager fm, int nResTitle,
			String strCode, ECodeType eCodeType) {
		CEditCodeDialog frag = CEditCodeDialog.NewInstance(nResTitle,
				strCode, eCodeType);
		frag.show(fm, ms_strTAG);
	}

	public static CEditCodeDialog NewInstance(int nResTitle,
			String strCode, ECodeType eCodeType) {
		CEditCodeDialog frag = new CEditCodeDialog();

		Bundle args = new Bundle();
		args.putInt(ms_strRES_TITLE, nResTitle);
		args.putString(ms_strINPUT_TEXT, strCode);
		args.putSerializable(ms_strCODE_TYPE, eCodeType);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog dialog;
		dialog = null;
		final FragmentActivity activity = getActivity();

		// The activity is the only place a listener comes from; if it does not implement the
		// interface, no dialog is built and null is returned after the trace.
		if (activity instanceof CEditCodeDialog.ICodeChangeListener) {
			m_listener = (CEditCodeDialog.ICodeChangeListener) activity;
			m_input = new EditText(activity);

			// restore data
			// not perfect, if the contents changed and also rotation is applied, we will restore the previous contents.
			m_input.setText(getArguments().getString(ms_strINPUT_TEXT));
			m_nResTitle = getArguments().getInt(ms_strRES_TITLE);
			m_eCodeType = (ECodeType)getArguments().getSerializable(ms_strCODE_TYPE);

			// eMCC accepts digits only; any other kind, including a null kind read from the
			// arguments, takes text with capitals forced.
			if (m_eCodeType == ECodeType.eMCC) {
				m_input.setInputType(InputType.TYPE_CLASS_NUMBER);
			} else {
				m_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
			}
			// Both kinds are capped at three typed characters.
			m_input.setFilters(new InputFilter[] {
					new InputFilter.LengthFilter(3)
			});

			AlertDialog.Builder prompt = new AlertDialog.Builder(activity);
			prompt
					.setTitle(m_nResTitle)
					.setNegativeButton(R.string.GeneralCancel, null)
					.setPositiveButton(R.string.GeneralOk,
							new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int nButton) {
							// The field is read when OK is clicked, so the callback gets whatever
							// the user left there, which may be empty.
							String strCode = m_input.getText().toString();

							m_listener.OnCodeChanged(m_eCodeType, strCode);
						}
					});

			dialog = prompt.create();

			dialog.setView(m_input, 6, 0, 6, 6);
		} else {
			CTrace.L2(this, "Activity should implement ICodeChangeListener");
		}
		return dialog;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// save data
		outState.putString(ms_strINPUT_TEXT, m_input.getText().toString());
	}

	public static interface ICodeChangeListener {
		/**
		 * Called only from the OK button, with the kind given to NewInstance and the raw text of
		 * the field.
		 */
		void OnCodeChanged(ECodeType eCodeType, String strCode);
	}
}
