/*
 * Shows a dialog where the user types a phone number to add as a network contact, then creates
 * that contact. Prompt puts the optional starting text into the fragment arguments, and
 * PromptHelper shows the fragment only when CContactHelper allows adding network contacts. The
 * positive button stays disabled until GetNumber yields at least one character, and this is
 * rechecked on start and after every edit. Pressing the button runs
 * CreateTheContactAndAskForDuplicate, which may first ask about a duplicate and, on Yes, calls
 * itself again with the check off. It then opens group selection or adds the buddy directly,
 * depending on the active account's network group setting.
 */
package com.garderix.m5f.Common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.garderix.m5f.Common.Contacts.CContactHelper;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Contacts.CDatabaseNetworkContacts;
import com.garderix.m5f.Common.Contacts.CPhoneNumber;
import com.garderix.m5f.Common.Contacts.CSelectContactGroupsDialog;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;

import java.util.ArrayList;

public class CAddNetworkContact extends DialogFragment
{
  private static final String ms_strTAG = "CAddNetworkContact";
  /**
   * Key for the initial text in the arguments bundle; onSaveInstanceState writes the current text
   * under the same key.
   */
  private static final String ms_strARGS_INPUT = ms_strTAG + ".input";

  /**
   * Created in onCreateDialog; until then GetNumber returns an empty string.
   */
  private EditText m_input = null;

  // ****************************
  public static void Prompt(Context context)
  {
    // A null text leaves the field empty, because onCreateDialog sets text only for a non-null
    // argument.
    Prompt(context, null);
  }

  // ****************************
  public static void Prompt(Context context, String strText)
  {
    Bundle args = new Bundle();

    args.putString(ms_strARGS_INPUT, strText);

    PromptHelper(context, args);
  }

  // ****************************
  public static boolean CheckForDuplicateContact(String strPhoneNumber)
  {
    boolean bDuplicate = false;

    // A null list or an empty list means no duplicate; one or more matches in the network contacts
    // database counts as a duplicate.
    ArrayList<CDatabaseContacts.CEntry> lstEntryNetwork = CDatabaseNetworkContacts.Instance().LookUpList(strPhoneNumber);
    if (lstEntryNetwork != null && lstEntryNetwork.size() > 0)
      bDuplicate = true;

    return bDuplicate;
  }

  // ****************************
  public static void AskAboutDuplicateContact(Context context, DialogInterface.OnClickListener positiveListener)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(context.getResources().getString(R.string.AddContactErrorContactAlreadyExist));
    builder.setMessage(context.getResources().getString(R.string.AddContactErrorQuestionContinueToCreate));
    builder.setPositiveButton(context.getResources().getString(R.string.GeneralYes), positiveListener);
    // No listener on No, so declining only closes the alert and no contact is created.
    builder.setNegativeButton(context.getResources().getString(R.string.GeneralNo), null);
    AlertDialog alert = builder.create();
    alert.show();
  }

  // ****************************
  // With bAskForDuplicate, a duplicate number is confirmed first; confirming calls again with false
  private void CreateTheContactAndAskForDuplicate(final Context promptContext, boolean bAskForDuplicate)
  {
    String strPhoneNumber = GetNumber();

    // The check is skipped for a null number and on the second pass, so answering Yes goes
    // straight to creation instead of asking again.
    if (bAskForDuplicate && strPhoneNumber != null && CheckForDuplicateContact(strPhoneNumber))
    {
      AskAboutDuplicateContact(promptContext, new DialogInterface.OnClickListener()
      {
        @Override
        public void onClick(DialogInterface dialog, int id)
        {
          CreateTheContactAndAskForDuplicate(promptContext, false);
        }
      });
    }
    else
    {
      boolean bIsNetworkGroupEnabled = CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsNetworkGroupEnabled();
      // With network groups enabled, the number goes to the group selection dialog and this method
      // shows no toast itself; otherwise a false result from AddBuddyFromPhoneNumber shows an
      // error notification that includes the number.
      if (bIsNetworkGroupEnabled)
        CSelectContactGroupsDialog.ShowAddNetworkContact(promptContext, strPhoneNumber);
      else if (CSFoneUiHelper.AddBuddyFromPhoneNumber(strPhoneNumber))
        ShowAddContactSuccess(promptContext);
      else
        CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_USER_ERROR, CNotificationDialog.EDialogType.eDISMISS, promptContext.getString(R.string.AddNetworkContactErrorTitle),
            promptContext.getString(R.string.AddNetworkContactErrorMessage, strPhoneNumber), null);
    }
  }

  // ****************************
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    // Captured as final so both click listeners can use the activity context.
    final Context promptContext = getActivity(); // Tips to use the good context

    m_input = new EditText(promptContext);

    // Arguments must already be set, as PromptHelper does, because getArguments is used without a
    // null check.
    if (getArguments().getString(ms_strARGS_INPUT) != null)
    {
      m_input.setText(getArguments().getString(ms_strARGS_INPUT));
    }

    m_input.setRawInputType(Configuration.KEYBOARD_12KEY);
    m_input.setMaxLines(2);
    m_input.setTextColor(getResources().getColor(R.color.black));

    AlertDialog.Builder builder = new AlertDialog.Builder(promptContext, AlertDialog.THEME_HOLO_LIGHT);

    // The same setting picks the branch in CreateTheContactAndAskForDuplicate, so the label is
    // Next when a group choice follows and Ok otherwise.
    boolean bIsNetworkGroupEnabled = CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsNetworkGroupEnabled();
    builder.setTitle(R.string.AddNetworkContact);
    builder.setMessage(R.string.AddNetworkContactMessage);
    builder.setNegativeButton(R.string.GeneralCancel, null);
    builder.setPositiveButton((bIsNetworkGroupEnabled ? R.string.GeneralNext : R.string.GeneralOk), new DialogInterface.OnClickListener() {

        // ****************************
        public void onClick(DialogInterface dialog, int nButton)
        {
          CreateTheContactAndAskForDuplicate(promptContext, true);
        }
      });

    AlertDialog dialog = builder.create();

    dialog.setView(m_input, 6, 0, 6, 6);

    // Rechecking after each edit keeps the positive button enabled only while the filtered number
    // is non-empty.
    m_input.addTextChangedListener(new TextWatcher() {

        // ****************************
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }

        // ****************************
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        // ****************************
        @Override
        public void afterTextChanged(Editable s)
        {
          UpdatePositifButton();
        }
      });

    return dialog;
  }

  @Override
  public void onStart()
  {
    super.onStart();

    // The positive button exists only once the dialog is shown, so the first check runs here; a
    // Prompt with no text starts with the button disabled.
    UpdatePositifButton();
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    outState.putString(ms_strARGS_INPUT, m_input.getText().toString());
  }

  // ****************************
  protected static void PromptHelper(Context context, Bundle args)
  {
    // When adding is not allowed, nothing is shown and the call returns quietly.
    if (CContactHelper.IsAddNetworkContactListAllowed(context))
    {
      CAddNetworkContact frag = new CAddNetworkContact();

      frag.setArguments(args);
      // The context must be a FragmentActivity, or the cast throws; the class tag doubles as the
      // fragment tag.
      frag.show(((FragmentActivity)context).getSupportFragmentManager(), CAddNetworkContact.ms_strTAG);
    }
  }

  // ****************************
  protected static void ShowAddContactSuccess(Context context)
  {
    Toast.makeText(context, context.getString(R.string.AddNetworkContactSuccess), Toast.LENGTH_SHORT).show();
  }

  // ****************************
  protected String GetNumber()
  {
    return m_input != null ? CPhoneNumber.GetOnlyDigitsAndOthers(m_input.getText().toString(), true) : "";
  }

  // ****************************
  protected void UpdatePositifButton()
  {
    Button positifButton = null;

    // Before the dialog is shown, the dialog or its button may be absent, and then nothing
    // changes.
    if (getDialog() != null)
      positifButton =((AlertDialog)getDialog()).getButton(DialogInterface.BUTTON_POSITIVE);

    if (positifButton != null)
      positifButton.setEnabled(GetNumber().length() > 0);
  }
}
