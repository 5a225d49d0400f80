/*
 * Dialog fragment that asks for a contact group name and creates the group through CGroupsManager.
 * Prompt seeds the arguments with empty text and an unchecked company flag, then shows the
 * fragment. onCreateDialog builds the view from those arguments and forces the company checkbox on
 * and disabled. The OK button reports failure through a notification dialog and success through a
 * toast. onSaveInstanceState stores the current text and checkbox under the same keys used for the
 * arguments.
 */
package com.garderix.m5f.Common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Utils.CGroupsManager;

public class CAddContactGroup extends DialogFragment
{
	private final static String ms_strINPUT_TEXT = "AddContactGroup.input";
	private final static String ms_strCOMPANY_ENABLED = "AddContactGroup.business";
	private final static String ms_strTAG = "AddContactGroup";
	
	/**
	 * The context must be a FragmentActivity, because the cast is needed to reach the support
	 * fragment manager.
	 */
	public static void Prompt(Context context)
	{
		Bundle args = new Bundle();
		args.putString(ms_strINPUT_TEXT, "");
		args.putBoolean(ms_strCOMPANY_ENABLED, false);

		CAddContactGroup frag = NewInstance(args);
		frag.show(((FragmentActivity) context).getSupportFragmentManager(), ms_strTAG);
	}
		
	public static CAddContactGroup NewInstance(Bundle input) 
	{
		CAddContactGroup frag = new CAddContactGroup();
		frag.setArguments(input);
		return frag;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) 
	{
		final Context promptContext = getActivity();
		LayoutInflater layoutInflater = getActivity().getLayoutInflater();
		View view = layoutInflater.inflate(R.layout.caddcontactgroup, null);

		m_input = ((EditText) view.findViewById(R.id.AddContactGroupEditText));
		m_companyCheckbox = ((CheckBox) view.findViewById(R.id.AddContactGroupCompanyCheckBox));
		// The checkbox is visible only when the active account has business groups enabled, but
		// its value is still sent to CreateGroup either way.
		m_companyCheckbox.setVisibility(CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsBusinessGroupEnabled() ? View.VISIBLE : View.GONE);
		m_input.setHint(R.string.AddContactGroupNameHint);
		m_input.setText(getArguments().getString(ms_strINPUT_TEXT));
		m_companyCheckbox.setChecked(getArguments().getBoolean(ms_strCOMPANY_ENABLED));
		// The company option is always forced on
		m_companyCheckbox.setEnabled(false);
		// This overrides the checked state read from the arguments just above, so groups are
		// always created with the company flag set.
		m_companyCheckbox.setChecked(true);

		AlertDialog.Builder prompt = new AlertDialog.Builder(promptContext);
		prompt
			.setTitle(R.string.AddContactGroup)
			.setMessage(R.string.AddContactGroupMessage)
			.setNegativeButton(R.string.GeneralCancel, null)
			.setPositiveButton(R.string.GeneralOk, new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int nButton) 
				{
					String strGroupName = m_input.getText().toString();
					// The name is passed exactly as typed, so whether an empty or duplicate name
					// is rejected is decided by CreateGroup. A false result shows an error naming
					// the group.
					if (!CGroupsManager.Instance().CreateGroup(strGroupName, m_companyCheckbox.isChecked()))
						CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_USER_ERROR, CNotificationDialog.EDialogType.eDISMISS, promptContext.getString(R.string.AddContactGroupErrorTitle), promptContext.getString(R.string.AddContactGroupErrorMessage, strGroupName), null);
					else
						Toast.makeText(promptContext, promptContext.getString(R.string.AddContactGroupSuccess), Toast.LENGTH_SHORT).show();
				}
			});

		AlertDialog dialog = prompt.create();
		// Sets the custom view with 6-pixel spacing on the left, right and bottom and none on top.
		dialog.setView(view, 6,0,6,6);
		// Allow the dialog to take focus and show the soft keyboard
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		return dialog;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) 
	{
		outState.putString(ms_strINPUT_TEXT, m_input.getText().toString());
		outState.putBoolean(ms_strCOMPANY_ENABLED, m_companyCheckbox.isChecked());
	}
	
	/**
	 * Assigned in onCreateDialog and read by the OK handler and onSaveInstanceState, so neither
	 * may run before the dialog is created.
	 */
	private EditText m_input;
	private CheckBox m_companyCheckbox;
}
