/*
 * Drives a phone dial pad: digit buttons feed simulated key presses into a number field, and every
 * text change updates the action button icon, the contact suggestion panel, the dimmed image and
 * the fitted text size. The call and SMS buttons run a fixed chain: check for a cheat code, check
 * registration or emergency status, let the suggestion manager dial a selected contact, and
 * otherwise dial the typed text through CDialerManager. onResume creates the DTMF tone component,
 * subscribes to registration, voicemail, native call, network diagnostic and contact database
 * events, then refreshes every indicator, since events sent while paused were missed. onPause
 * undoes each of those steps. onCreateView must run before any other method, because nearly all of
 * them dereference the views it looks up.
 */
package com.garderix.m5f.Common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.garderix.m5f.Common.Contacts.CContactHelper;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Contacts.CDatabaseNetworkContacts;
import com.garderix.m5f.Common.Contacts.CRcsPresenceManager;
import com.garderix.m5f.Common.Contacts.CSelectContactGroupsDialog;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings.EOutgoingCallMode;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.ERegistrationStatus;
import com.garderix.m5f.Common.Utils.CButtonHelper;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Common.Utils.CDtmfFeedback;
import com.garderix.m5f.Common.Utils.CImageHelper;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Each listener interface is served by the fragment itself, so every event from the singletons it
 * subscribes to in onResume lands here and refreshes only the indicators that event can change.
 */
public class CFragDial extends SherlockFragment
        implements
            CRegistration.IRegistrationListener,
            View.OnClickListener,
            View.OnLongClickListener,
            TextView.OnEditorActionListener,
            CMwiManager.IMwiListener,
            CNativeCallHandler.INativeCallHandlerListener,
            CNetworkDiagnosticManager.INetworkDiagnosticListener,
            CDatabaseContacts.IDatabaseObserver
{
    /**
     * Only two settings take effect in this code: in eTARGET_PICKER the SMS button and the network
     * diagnostic icon stay hidden, because both checks require eDEFAULT.
     */
    public enum EMode
    {
        eDEFAULT,
        eTARGET_PICKER,
    }

    /**
     * Nothing is redrawn when this is set; it is read the next time UpdateSmsButton or
     * UpdateNetworkDiagnosticIcon runs, for example in onResume.
     */
    protected EMode m_eMode = EMode.eDEFAULT;

    public void SetMode(EMode eMode)
    {
        m_eMode = eMode;
    }

    /**
     * Clearing and then appending fires the text watchers twice, once for the empty text and once
     * for the new number, so the action button, suggestions and text size are all recomputed for
     * the final value. This needs onCreateView to have run, since it dereferences the field.
     */
    public void SetDialNumber(String strNumber)
    {
        m_editTextNumber.getText().clear();
        m_editTextNumber.append(strNumber);

        HandlePoweredByImageVisibility();
    }

    /**
     * Returns the live field rather than a copy, so a caller's edits go through the same text
     * watchers as keypad input.
     */
    public  CEditTextCheatWatcher GetEditTextNumber()
    {
        return m_editTextNumber;
    }

    /**
     * A reduced form of CallOrSmsButtonPressed: there is no suggestion handling and no recall of
     * the last destination. Dialing needs a call-allowed registration or an emergency destination,
     * and the field is cleared only after a dial is actually issued.
     */
    public void ExternalCall()
    {
        m_editTextNumber.setCursorVisible(false);

        String strDestination = m_editTextNumber.getText().toString();
        if( !HandleCheatCode() )
        {
            // IsRegistered(true) accepts only the call-allowed state, so an account registered
            // with calls not allowed can reach only emergency numbers from here.
            if( IsRegistered(/* bForCall */ true) || CDialerManager.IsEmergencyCall(strDestination) )
            {
                if( (strDestination.length() > 0) && (getActivity() != null) )
                {
                    CDialerManager.Instance().Dial(getActivity(), strDestination, null, null, false);
                    m_editTextNumber.getText().clear();
                }
                else
                {
                    CTrace.L2(this, "ExternalCall- Failed to make a call. Destination string is empty." );
                }
            }
        }

        HandlePoweredByImageVisibility();
    }

    /**
     * This is not a Fragment override, so the host activity must forward key events for it to run.
     * Volume keys change the stream the DTMF tones play on rather than the default stream, and
     * true tells the caller the key was consumed. This works only between onResume and onPause,
     * while m_dtmfFeedback exists.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean bHandled = false;
        
        if( (m_dtmfFeedback != null) && ((keyCode == KeyEvent.KEYCODE_VOLUME_UP) || (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) )
        {
            AudioManager audioManager = (AudioManager)getActivity().getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustStreamVolume(m_dtmfFeedback.GetOutputStream(), 
                                            (keyCode == KeyEvent.KEYCODE_VOLUME_UP) ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER,
                                            AudioManager.FLAG_SHOW_UI);
            bHandled = true;
        }
        
        return bHandled;
    }

    private boolean IsNetworkGroupEnabled()
    {
        // With no active account, network groups count as disabled.
        CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
        return(account != null) ? account.IsNetworkGroupEnabled() : false;
    }

    /**
     * Returns an empty string when there is no active account. Callers use isEmpty() on the result
     * to decide whether the emergency action applies.
     */
    private String GetEmergencyDefaultNumber()
    {
        String strNumber = "";

        CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
        if (account != null)
        {
            strNumber = account.GetEmergencyDefaultNumber().CStr();
        }

        return strNumber;
    }

    /**
     * The ordinal is used as the call button background's drawable level (0 to 3). Reordering the
     * constants changes which level each registration state shows.
     */
    private enum ECallButtonState
    {
        eUNREGISTED_NO_CALL,
        eUNREGISTED_NATIVE_CALL,
        eREGISTERED_NATIVE_CALL,
        eREGISTERED_SIP_CALL;

        public int GetLevel()
        {
            return ordinal();
        };
    }

    /**
     * Same rule as ECallButtonState: level 0 for unregistered, level 1 for registered, so the
     * order of the constants matters.
     */
    private enum ESmsButtonState
    {
        eUNREGISTED_NO_SMS,
        eREGISTERED_SIP_SMS;

        public int GetLevel()
        {
            return ordinal();
        };
    }

    /**
     * Request codes matched in onActivityResult. PICK_CONTACT goes through
     * CContactHelper.PickContact and ADD_CONTACT through startActivityForResult in AddContact.
     */
    public static final int ms_nPICK_CONTACT = 0;
    public static final int ms_nADD_CONTACT= 1;

    /**
     * Milliseconds onResume waits before showing the inactive sign-in notification.
     */
    private static final int ms_nDELAY_VALUE = 500;

    private CEditTextCheatWatcher m_editTextNumber;
    private View m_buttonCall;
    private View m_buttonSms;
    private ImageView m_poweredByImage;
    private ImageView m_poweredByImageDim;
    private TextView  m_textViewProvider;
    private ImageView m_imgVoiceMail;
    private ImageView m_imgNetworkDiagnosticFailure;
    private CActionButtonLogic m_actionButtonLogic = null;
    private TextView  m_textViewAccountTitle = null;
    /**
     * A copy of the number field's paint, used only to measure candidate text sizes in RefitText
     * without touching the field's real paint.
     */
    private Paint m_testPaint = null;
    /**
     * Non-null only between onResume and onPause, and null as well if its constructor threw; digit
     * buttons and volume key handling are skipped while it is null.
     */
    private CDtmfFeedback m_dtmfFeedback = null;
    private CSuggestionManager m_suggestionManager = null;
    /**
     * Last known pixel sizes of the number field and account title. RefitText falls back on them
     * while the views still report zero height, and onCreateView seeds them from the previous
     * views when the layout is rebuilt.
     */
    private int m_nHeightTextNumber = 0;
    private int m_nWidthTextNumber = 0;
    private int m_nHeightAccountTitle = 0;

    /**
     * Exists only when the action button is not configured as favorites. m_bCallPullButtonVisible
     * records whether the call pull icon is currently shown, so NumberChanged swaps drawables only
     * on a transition, and onClick reads it to choose between the emergency and call pull actions.
     */
    private class CActionButtonLogic
    {
        private boolean m_bCallPullButtonVisible = false;
        private final View m_viewFrag;

        public CActionButtonLogic(View viewFrag)
        {
            m_viewFrag = viewFrag;
        }

        /**
         * Picks the first icon by priority: call pull number, then emergency number, then add
         * contact. Unlike NumberChanged it ignores the field's text, so call pull is chosen even
         * if text is already present; the first NumberChanged call corrects that.
         */
        public void OnPostCreate()
        {
            m_viewFrag.findViewById(R.id.txtActionButton).setVisibility(View.GONE);
            if (!CDefinesList.Instance().IsMainDialerActionButtonFavorite())
            {
                CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();

                ImageView image = (ImageView)m_viewFrag.findViewById(R.id.imgActionButton);
                if ( (account != null) && (account.GetCallPullNumber().CStr().length() > 0) )
                {
                    image.setImageDrawable(getResources().getDrawable(R.drawable.ic_call_pull_dial_pad));
                    m_bCallPullButtonVisible = true;
                }
                else if  ( !GetEmergencyDefaultNumber().isEmpty() )
                {
                    image.setImageDrawable(getResources().getDrawable(R.drawable.emergency_button));
                }
                else
                {
                    image.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_contact_dial_pad));
                }
            }
        }

        public void OnResume()
        {
            // nothing to do here
        }

        public void OnPause()
        {
            // nothing to do here
        }

        /**
         * Runs on every text change, on resume and on contact database changes. Call pull applies
         * only while the field is empty. Example: an account with both a call pull number and an
         * emergency number shows the call pull icon for "" and switches to the emergency icon once
         * "5" is typed.
         */
        public void NumberChanged()
        {
            final View buttonContact = m_viewFrag.findViewById(R.id.Button_Action);
            if (buttonContact != null)
            {
                if (!CDefinesList.Instance().IsMainDialerActionButtonFavorite())
                {
                    // Set the proper logo on the button
                    CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
                    if ( (account != null) && (account.GetCallPullNumber().CStr().length() > 0) && (m_editTextNumber.getText().toString().length() == 0) )
                    {
                        // The drawable is reloaded only if the other icon was showing, so repeated
                        // calls with an empty field don't fetch the resource again.
                        if (!m_bCallPullButtonVisible)
                        {
                            ImageView image = (ImageView)m_viewFrag.findViewById(R.id.imgActionButton);
                            image.setImageDrawable(getResources().getDrawable(R.drawable.ic_call_pull_dial_pad));
                        }
                        buttonContact.setEnabled(true);
                        CButtonHelper.SetButtonEnable(buttonContact, true);
                        m_bCallPullButtonVisible = true;
                    }
                    else if ( !GetEmergencyDefaultNumber().isEmpty() )
                    {
                        // In the emergency case the button stays enabled whatever is typed,
                        // because its action dials the configured number and does not use the
                        // field.
                        if (m_bCallPullButtonVisible)
                        {
                            ImageView image = (ImageView)m_viewFrag.findViewById(R.id.imgActionButton);
                            image.setImageDrawable(getResources().getDrawable(R.drawable.emergency_button));
                            m_bCallPullButtonVisible = false;
                        }
                        buttonContact.setEnabled(true);
                    }
                    else
                    {
                        // Add contact is offered only for a non-empty number that matches no known
                        // contact. Example: "5551234" with no match enables the button; if
                        // LookUpAll finds a contact, the button is disabled.
                        boolean bEnable = (m_editTextNumber.getText().toString().length() > 0 &&
                                           CDatabaseContacts.LookUpAll(m_editTextNumber.getText().toString(), null) == null);

                        if (m_bCallPullButtonVisible)
                        {
                            ImageView image = (ImageView)m_viewFrag.findViewById(R.id.imgActionButton);
                            image.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_contact_dial_pad));
                            m_bCallPullButtonVisible = false;
                        }
                        buttonContact.setEnabled(bEnable);
                        CButtonHelper.SetButtonEnable(buttonContact, bEnable);
                    }
                }
            }
        }
    }

    /**
     * Watches the composed number, looks up matching contacts on every edit, shows the first match
     * (or the user's pick) with a match count, and offers a list dialog to choose another. A
     * chosen entry takes priority over the typed text when the call or SMS button is pressed.
     */
    private class CSuggestionManager implements
        View.OnClickListener, TextWatcher
    {
        /**
         * Results of HandleCall. NOT_HANDLED means the caller dials the typed text itself,
         * HANDLED_RESET means the field should be cleared, and HANDLED_NO_RESET means the text is
         * kept for editing.
         */
        public static final int ms_nRESULT_NOT_HANDLED = 0;
        public static final int ms_nRESULT_HANDLED_RESET = 1;
        public static final int ms_nRESULT_HANDLED_NO_RESET = 2;

        private View m_viewFrag;
        private View m_viewRoot;
        private View m_viewPanel;
        private View m_viewCurrent;
        private View m_viewSelect;
        private TextView m_textViewName;
        private TextView m_textViewNumber;
        private ImageView m_imageViewPhotos;
        private TextView  m_textViewCount;

        private final EditText m_editTextComposedDestination;

        /**
         * Null when the last lookup found nothing; otherwise this list also backs the selection
         * dialog's adapter, and item positions index into it.
         */
        private ArrayList<CDatabaseContacts.CEntry> m_lstSuggestedContacts = null;
        /**
         * Reset to null by every text change and set only by SelectContactSuggestion, so it is
         * non-null only while the field still holds that contact's formatted number.
         */
        private CDatabaseContacts.CEntry        m_selectedEntry          = null;

        /**
         * Any suggestion view missing from the layout leaves its field null, and the later methods
         * skip work on null views. Registering as a TextWatcher makes afterTextChanged run for
         * every edit, including ones made by SetDialNumber and SelectContactSuggestion.
         */
        public CSuggestionManager(View viewFrag, EditText editTextComposedDestination)
        {
            m_viewFrag = viewFrag;
            m_editTextComposedDestination = editTextComposedDestination;

            m_editTextComposedDestination.addTextChangedListener(this);

            m_viewRoot = m_viewFrag.findViewById(R.id.Layout_Contact_Suggestion);
            if (m_viewRoot != null)
            {
                m_viewPanel  = m_viewRoot.findViewById(R.id.Layout_Contact_Suggestion_Panel);
            }

            if (m_viewPanel != null)
            {
                m_viewCurrent = m_viewPanel.findViewById(R.id.Layout_Contact_Suggestion_Current);
                m_viewSelect  = m_viewPanel.findViewById(R.id.Layout_Contact_Suggestion_Select);

                m_textViewName       = (TextView)m_viewPanel.findViewById(R.id.TextView_Contact_Suggestion_Name);
                m_textViewNumber     = (TextView)m_viewPanel.findViewById(R.id.TextView_Contact_Suggestion_Number);
                m_imageViewPhotos    = (ImageView)m_viewPanel.findViewById(R.id.ImageView_Contact_Suggestion_Photos);
                m_textViewCount      = (TextView)m_viewPanel.findViewById(R.id.TextView_Contact_Suggestion_Select_Count);
            }

            if (m_viewCurrent != null)
            {
                m_viewCurrent.setOnClickListener(this);
            }

            if (m_viewSelect != null)
            {
                m_viewSelect.setOnClickListener(this);
            }
        }

        /**
         * Shows or hides the whole suggestion area, and shows the dim image exactly when
         * suggestions are disabled. This does nothing if the layout has no suggestion root.
         */
        public void EnableSuggestion(boolean bEnable)
        {
            if (m_viewRoot != null)
            {
                m_viewRoot.setVisibility(bEnable == true ? View.VISIBLE : View.GONE);

                m_poweredByImageDim.setVisibility( bEnable ? View.GONE : View.VISIBLE );
            }
        }

        /**
         * Acts only when a suggestion is selected. A call always dials the entry; an SMS is sent
         * only if the entry's number passes IsPhoneNumber, and otherwise NO_RESET keeps the text
         * so it can be changed.
         */
        public int HandleCall(boolean bSms)
        {
            int nResult = ms_nRESULT_NOT_HANDLED;

            if (m_selectedEntry != null)
            {
                if (bSms)
                {
                    if(CSFoneUiHelper.IsPhoneNumber(new CString(m_selectedEntry.GetPhoneNumber())))
                    {
                        nResult = ms_nRESULT_HANDLED_RESET;

                        CDialerManager.Instance().DialSms(getActivity(),
                                m_selectedEntry.GetPhoneNumber(),
                                m_selectedEntry.GetContactId(),
                                m_selectedEntry.GetName());
                    }
                    else
                    {
                        nResult = ms_nRESULT_HANDLED_NO_RESET;
                        CTrace.L2( this, "HandleCall-Cannot make SMS, destination not a phone number: " + m_selectedEntry.GetPhoneNumber() );
                    }
                }
                else
                {
                    nResult = ms_nRESULT_HANDLED_RESET;

                    CDialerManager.Instance().Dial( getActivity(),
                            m_selectedEntry.GetPhoneNumber(),
                            m_selectedEntry.GetContactId(),
                            m_selectedEntry.GetName(),
                            true);
                }
            }

            return nResult;
        }

        public void onClick(View v)
        {
            int nButtonId = v.getId();

            if (nButtonId == R.id.Layout_Contact_Suggestion_Current)
            {
                CDatabaseContacts.CEntry suggestedEntry = m_selectedEntry;

                // If the user never picked a contact, tapping the current row selects the first
                // lookup result, the same entry UpdateSuggestion shows.
                if( (suggestedEntry == null) &&
                        (m_lstSuggestedContacts != null) &&
                        (m_lstSuggestedContacts.size() > 0) )
                {
                    suggestedEntry = m_lstSuggestedContacts.get(0);
                }

                if (suggestedEntry != null)
                {
                    SelectContactSuggestion(suggestedEntry);
                }
            }
            else if (nButtonId == R.id.Layout_Contact_Suggestion_Select)
            {
                // The list is built over m_lstSuggestedContacts as it is at tap time. The item
                // listener indexes that same list, then cancels the dialog after selecting.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                ListView listview= new ListView(getActivity());

                alertDialogBuilder.setView(listview);

                final AlertDialog alertDialog = alertDialogBuilder.create();

                listview.setOnItemClickListener(
                        new AdapterView.OnItemClickListener()
                        {
                            public void onItemClick(AdapterView<?> parent, View clickedView, int nPosition, long lId)
                            {
                                SelectContactSuggestion(m_lstSuggestedContacts.get(nPosition));
                                alertDialog.cancel();
                            }
                        }
                );

                listview.setBackgroundColor(getResources().getColor(R.color.CFRAGDIALITEM));
                listview.setAdapter(new CContactSuggestionAdapter());

                alertDialog.show();
            }
        }

        public void afterTextChanged(Editable s)
        {
            if (m_viewPanel != null)
            {
                // Every edit drops the previous selection, so a selection cannot outlive a change
                // to the number it was chosen for.
                m_lstSuggestedContacts = null;
                m_selectedEntry = null;

                // A null result hides the panel and shows the image; any non-null list shows the
                // panel filled by UpdateSuggestion.
                m_lstSuggestedContacts = CDatabaseContacts.LookUpAllList( m_editTextComposedDestination.getText().toString() );
                if (m_lstSuggestedContacts != null)
                {
                    UpdateSuggestion();
                    m_viewPanel.setVisibility(View.VISIBLE);

                    m_poweredByImage.setVisibility(View.GONE);
                }
                else
                {
                    m_viewPanel.setVisibility(View.GONE);

                    m_poweredByImage.setVisibility(View.VISIBLE);
                }
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }

        /**
         * Shows the selected entry, or else the first lookup result, so the list must be non-null
         * whenever nothing is selected. The count is the size of the whole result list, not of any
         * selection.
         */
        private void UpdateSuggestion()
        {
            CDatabaseContacts.CEntry entry;

            if (m_selectedEntry == null)
            {
                entry = m_lstSuggestedContacts.get(0);
            }
            else
            {
                entry = m_selectedEntry;
            }

            if (m_imageViewPhotos != null)
            {
                m_imageViewPhotos.setImageBitmap( entry.GetPhotos() );
            }

            if (m_textViewName != null)
            {
                m_textViewName.setText( entry.GetName() );
            }

            if (m_textViewNumber != null)
            {
                m_textViewNumber.setText( entry.GetPhoneNumber() );
            }

            if (m_textViewCount != null)
            {
                int nContactCount =  (m_lstSuggestedContacts != null) ? m_lstSuggestedContacts.size() : 0;

                m_textViewCount.setText( String.valueOf(nContactCount) );
            }
        }

        private void SelectContactSuggestion( CDatabaseContacts.CEntry entry )
        {
            // Replacing the text fires afterTextChanged, which runs a new lookup for the formatted
            // number and clears m_selectedEntry.
            m_editTextComposedDestination.setText( PhoneNumberUtils.formatNumber( entry.GetPhoneNumber() ) );
            m_editTextComposedDestination.setSelection( m_editTextComposedDestination.getText().length() );

            // Must come after setText: assigned earlier, it would be wiped by the afterTextChanged
            // that setText triggers.
            m_selectedEntry = entry;

            UpdateSuggestion();
        }

        /**
         * Adapter over the current suggestion list. getView reuses convertView when one is given
         * and inflates the item layout only otherwise; null entries leave the reused view
         * unchanged.
         */
        public class CContactSuggestionAdapter extends ArrayAdapter<CDatabaseContacts.CEntry>
        {
            public CContactSuggestionAdapter()
            {
                super( getActivity(), R.layout.cfragdial_contact_suggestion_item, m_lstSuggestedContacts );
            }

            @Override
            public View getView( int nPosition, View convertView, final ViewGroup parent )
            {
                View view = convertView;

                if (view == null)
                {
                    LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = vi.inflate(R.layout.cfragdial_contact_suggestion_item, null);
                }

                final CDatabaseContacts.CEntry entry = m_lstSuggestedContacts.get(nPosition);
                if (entry != null)
                {
                    ImageView imageViewPhoto = (ImageView) view.findViewById(R.id.ImageView_Contact_Suggestion_Photos);
                    TextView textViewName = (TextView) view.findViewById(R.id.TextView_Contact_Suggestion_Name);
                    TextView textViewNumber = (TextView) view.findViewById(R.id.TextView_Contact_Suggestion_Number);

                    if (imageViewPhoto != null)
                    {
                        imageViewPhoto.setImageBitmap( entry.GetPhotos() );
                    }

                    if (textViewName != null)
                    {
                        textViewName.setText( entry.GetName() );
                    }

                    if (textViewNumber != null)
                    {
                        textViewNumber.setText( entry.GetPhoneNumber() );
                    }
                }

                return view;
            }
        }
    }

    /**
     * Calls NumberChanged on every edit, so the action button, dim image and text size follow the
     * field's contents however they change.
     */
    private TextWatcher m_filterTextWatcher = new TextWatcher()
    {
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        public void afterTextChanged(Editable arg0)
        {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            NumberChanged();
        }
    };

    /**
     * Builds the layout, wires every keypad button to this fragment's click and long-click
     * handlers, and sets up the suggestion manager, action button logic and voicemail icon.
     */
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        CTrace.Entry(this, "onCreateView");

        // We need to explicitly tell we have options for this fragment
        setHasOptionsMenu(true);

        View view = inflater.inflate( R.layout.cfragdial, container, false);

        // When the view is rebuilt, the old field still holds its laid-out size. Saving it before
        // the reference is replaced gives RefitText usable sizes before the new views are
        // measured.
        if (m_editTextNumber != null)
        {
            m_nHeightTextNumber = m_editTextNumber.getHeight();
            m_nWidthTextNumber = m_editTextNumber.getWidth();
        }

        m_editTextNumber = (CEditTextCheatWatcher)view.findViewById(R.id.EditText_Number);
        m_poweredByImage = (ImageView)view.findViewById(R.id.img_PoweredByMedia5Image);
        m_poweredByImageDim = (ImageView)view.findViewById(R.id.img_PoweredByMedia5Image_Dim);
        m_imgNetworkDiagnosticFailure = (ImageView)view.findViewById(R.id.img_NetworkDiagnostic);

        if (m_textViewAccountTitle != null)
        {
            m_nHeightAccountTitle = m_textViewAccountTitle.getHeight();
        }

        m_textViewAccountTitle = (TextView)view.findViewById(R.id.TextView_Account);
        m_textViewProvider = (TextView)view.findViewById(R.id.TextView_Provider);
        // With the display flag off, the dim image is removed and the main image is made fully
        // transparent rather than gone. HandlePoweredByImageVisibility then leaves both alone,
        // because it checks the same flag.
        if (!CDefinesList.Instance().GetGuiDisplayPoweredByMedia5())
        {
            m_poweredByImageDim.setVisibility(View.GONE);
            m_poweredByImage.setAlpha(0);
        }

        m_testPaint = new Paint();
        m_testPaint.set(m_editTextNumber.getPaint());

        // Created before m_filterTextWatcher is added below, so the suggestion manager's watcher
        // is registered first.
        m_suggestionManager = new CSuggestionManager(view, m_editTextNumber);

        InitializeButton(view, R.id.Button_Dial_0);
        InitializeButton(view, R.id.Button_Dial_1);
        InitializeButton(view, R.id.Button_Dial_2);
        InitializeButton(view, R.id.Button_Dial_3);
        InitializeButton(view, R.id.Button_Dial_4);
        InitializeButton(view, R.id.Button_Dial_5);
        InitializeButton(view, R.id.Button_Dial_6);
        InitializeButton(view, R.id.Button_Dial_7);
        InitializeButton(view, R.id.Button_Dial_8);
        InitializeButton(view, R.id.Button_Dial_9);
        InitializeButton(view, R.id.Button_Dial_Star);
        InitializeButton(view, R.id.Button_Dial_Pound);
        InitializeButton(view, R.id.Button_BackSpace);

        // Only the call and SMS buttons are kept for later state updates. InitializeButton returns
        // null when an id is missing from the layout, and the update methods check for that.
        m_buttonCall = InitializeButton(view, R.id.Button_Call);
        m_buttonSms = InitializeButton(view, R.id.Button_Sms);

        InitializeButton(view, R.id.Button_Action);

        m_imgNetworkDiagnosticFailure.setOnClickListener(this);

        m_editTextNumber.setOnClickListener(this);
        // Runs after the view is attached. Setting the text to itself and moving the selection to
        // the end leaves a visible cursor after the existing text.
        m_editTextNumber.post(new Runnable() {
            public void run()
            {
                m_editTextNumber.setText(m_editTextNumber.getText());
                m_editTextNumber.setCursorVisible(true);
                m_editTextNumber.setSelection(m_editTextNumber.getText().length());
            }
        });
        m_editTextNumber.addTextChangedListener(m_filterTextWatcher);
        m_editTextNumber.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        m_editTextNumber.setOnEditorActionListener(this);

        // In favorites mode m_actionButtonLogic stays null, so NumberChanged, onResume and onPause
        // skip it. onClick reads its flag only on the non-favorites path.
        if (CDefinesList.Instance().IsMainDialerActionButtonFavorite())
        {
            view.findViewById(R.id.imgActionButton).setPadding(0, 7, 0, 7);
            view.findViewById(R.id.txtActionButton).setVisibility(View.GONE);
        }
        else
        {
            m_actionButtonLogic = new CActionButtonLogic(view);
            m_actionButtonLogic.OnPostCreate();
        }

        m_imgVoiceMail = (ImageView)view.findViewById(R.id.imgVoiceMail);
        UpdateVoiceMail();

        ImageView imgCallInactive = (ImageView)view.findViewById(R.id.imgCallInactive1);
        if (imgCallInactive != null)
        {
            // ImageView.setAlpha(int) takes 0 to 255, so 64 draws the inactive call mode icons at
            // about a quarter opacity.
            imgCallInactive.setAlpha(64);
        }

        imgCallInactive = (ImageView)view.findViewById(R.id.imgCallInactive2);
        if (imgCallInactive != null)
        {
            imgCallInactive.setAlpha(64);
        }

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Null after onPause releases it, so a fresh component is built on each resume. If
        // construction throws, it stays null and the digit buttons stop entering text until a
        // later resume succeeds.
        if( m_dtmfFeedback == null )
        {
            // Create dtmf feedback component
            try
            {
                // The second argument is true when a call is already in progress at resume time.
                m_dtmfFeedback = new CDtmfFeedback(getActivity(), CCallActivityWrapper.GetCurrentCall() != null);
            }
            catch(RuntimeException e)
            {
                m_dtmfFeedback = null;
            }
        }
        // Each subscription here is removed in onPause; the two lists must stay in step, or a
        // paused fragment keeps receiving events.
        CRegistration.Instance().AddListener(this);
        CMwiManager.Instance().AddListener(this);
        CNativeCallHandler.Instance().AddListener(this);
        CNetworkDiagnosticManager.Instance().AddListener(this);
        CDatabaseNetworkContacts.Instance().AddObserver(this);

        // The state may have changed while paused, and events sent then were missed, so every
        // indicator is recomputed here rather than waiting for the next event.
        UpdateCallButtonColor();
        UpdateCallButtonImages();
        UpdateSmsButton();
        UpdateAccountInformation();
        UpdateProviderInformation();
        NumberChanged();

        // The system stream stays muted while the dial pad is resumed; onPause unmutes it.
        AllowSystemFeedbackSound(false);
        UpdateNetworkDiagnosticIcon();

        m_editTextNumber.setSelection(m_editTextNumber.getText().length());
        m_editTextNumber.setCursorVisible(true);

        // Suggestions are disabled while the free version is locked.
        m_suggestionManager.EnableSuggestion( !CSFoneClientManager.Instance().GetSettings().IsFreeVersionLocked() );

        if (m_actionButtonLogic != null)
        {
            m_actionButtonLogic.OnResume();
        }

        if(!CAppSharedPreferences.IsSignInActive())
        {
            // The Handler is created on the UI thread, so the notification is shown there after
            // the delay. The posted runnable is never removed, so it still runs if the fragment is
            // paused within that delay.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run()
                {
                    CNotificationDialog.Instance().ShowNotification(-1, CNotificationDialog.EDialogType.eDISMISS,
                            R.string.HttpSignInAccountInactiveTitle, R.string.HttpSignInAccountInactiveMessage, null);
                }
            }, ms_nDELAY_VALUE);
        }
    }

    /**
     * Undoes onResume: removes every subscription, releases and drops the DTMF component, and
     * unmutes the system stream.
     */
    @Override
    public void onPause()
    {
        CDatabaseNetworkContacts.Instance().RemoveObserver(this);
        CMwiManager.Instance().RemoveListener(this);
        CRegistration.Instance().RemoveListener(this);
        CNativeCallHandler.Instance().RemoveListener(this);
        CNetworkDiagnosticManager.Instance().RemoveListener(this);
        if( m_dtmfFeedback != null )
        {
            m_dtmfFeedback.Release();
            m_dtmfFeedback = null;
        }
        AllowSystemFeedbackSound(true);

        if (m_actionButtonLogic != null)
        {
            m_actionButtonLogic.OnPause();
        }

        super.onPause();
    }

    /**
     * PICK_CONTACT: the last path segment of the returned URI is passed to
     * CContactHelper.EditContact together with the typed number, which adds the number to the
     * chosen contact; nothing happens for an empty field. ADD_CONTACT: when network groups are
     * enabled, the "phoneNumber" extra is handed to the network group dialog.
     */
    @Override
    public void onActivityResult( int nRequestCode, int nResultCode, Intent data )
    {
        switch (nRequestCode)
        {
        case ms_nPICK_CONTACT:
            if (nResultCode == Activity.RESULT_OK)
            {
                String strNumber = m_editTextNumber.getText().toString();

                if ( (strNumber.length() > 0) && (data != null) && (data.getData() != null) && (data.getData().getLastPathSegment() != null) )
                {
                    CContactHelper.EditContact(getActivity(), data.getData().getLastPathSegment(), strNumber);
                }
            }
            break;

        case ms_nADD_CONTACT:
            if (nResultCode == Activity.RESULT_OK)
            {
                boolean bIsNetworkGroupEnabled = IsNetworkGroupEnabled();
                if (bIsNetworkGroupEnabled)
                {
                    String phoneNumber = data.getExtras().getString("phoneNumber");
                    CSelectContactGroupsDialog.ShowAddNetworkContact(getActivity(), phoneNumber);
                }
            }
            break;

        default:
            super.onActivityResult(nRequestCode, nResultCode, data);
            break;
        }
    }

    public void EventMwiChanged( boolean bNewMessageIncrease /* unused here */)
    {
        UpdateVoiceMail();
    }

    /**
     * Registration affects the call button level, the color filter on the mode icons and the SMS
     * button level, so all three are redrawn.
     */
    @Override
    public void EventRegistrationStateChanged(CRegistration.EState eState)
    {
        UpdateCallButtonColor();
        UpdateCallButtonImages();
        UpdateSmsButton();
    }

    /**
     * The account and provider labels are refreshed only when registration succeeds; other
     * statuses leave the previous text.
     */
    @Override
    public void EventRegistrationStatusReceived(ERegistrationStatus eStatus)
    {
        if( eStatus == ERegistrationStatus.eRS_REGISTERED )
        {
            UpdateAccountInformation();
            UpdateProviderInformation();
        }
    }

    /**
     * The native call choice changes both the call button level and the voice mode icon (cellular
     * versus phone), so both are redrawn.
     */
    public void EvShouldUseNativeCallChanged(CNativeCallHandler nativeCallHandler)
    {
        UpdateCallButtonColor();
        UpdateCallButtonImages();
    }

    /**
     * Single click dispatcher for every keypad view; the branch is chosen by view id.
     */
    public void onClick(View v)
    {
        int nButtonId = v.getId();
        
        if (nButtonId == R.id.Button_BackSpace)
        {
            BackSpace();
        }
        else if (nButtonId == R.id.Button_Call)
        {
            CallOrSmsButtonPressed(/* bSms */ false);
        }
        else if (nButtonId == R.id.Button_Sms)
        {
            CallOrSmsButtonPressed(/* bSms */ true);
        }
        else if (nButtonId == R.id.Button_Action)
        {
            // The action is chosen by favorites configuration, then call pull while its icon shows
            // (an empty field), then emergency number, and otherwise add contact.
            if (CDefinesList.Instance().IsMainDialerActionButtonFavorite())
            {
                // Favorites mode ignores the typed number and opens the favorites panel.
                CSysMgr.Instance().StartActivity(CActMain.GetIntentGotoSpecifiedPanel(EPanel.eCOMMON_FAVORITES));
            }
            else if( !GetEmergencyDefaultNumber().isEmpty() && !m_actionButtonLogic.m_bCallPullButtonVisible )
            {
                // On devices without the phone feature the user must confirm before the emergency
                // number is dialed, and the dialog can't be dismissed without choosing. Devices
                // with the feature dial at once.
                if( !CNativeCallHandler.HasPhoneFeature() )
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(getString(R.string.EmergencyCallTitle));
                    builder.setMessage(getString(R.string.EmergencyCallMessage));
                    builder.setPositiveButton(getString(R.string.GeneralYes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            CDialerManager.Instance().Dial(getActivity(), GetEmergencyDefaultNumber(), null, null, true);
                        }
                    });

                    builder.setNegativeButton(getString(R.string.GeneralNo), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.cancel();
                        }
                    });

                    builder.setCancelable(false);
                    builder.show();
                }
                else
                {
                    CDialerManager.Instance().Dial(getActivity(), GetEmergencyDefaultNumber(), null, null, true);
                }
            }
            else
            {
                CSFoneAccountSettings accountSettings = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
                // The call pull conditions are checked again at click time instead of trusting the
                // flag. AddContact does nothing for an empty field, so with no call pull number
                // and no text the button has no effect.
                if( (accountSettings != null) && (accountSettings.GetCallPullNumber().CStr().length() > 0) && (m_editTextNumber.getText().toString().length() == 0) )
                {
                    CDialerManager.DialCallPull( getActivity(), accountSettings.GetCallPullNumber().CStr() );
                }
                else
                {
                    AddContact();
                }
            }
        }
        else if (nButtonId == R.id.EditText_Number)
        {
            // Shows the cursor again; it is hidden after a call attempt or an editor action.
            m_editTextNumber.setCursorVisible(true);
            HandlePoweredByImageVisibility();
        }
        else if( ((m_dtmfFeedback != null) &&
                ((nButtonId == R.id.Button_Dial_0) || (nButtonId == R.id.Button_Dial_1) ||
                 (nButtonId == R.id.Button_Dial_2) || (nButtonId == R.id.Button_Dial_3) ||
                 (nButtonId == R.id.Button_Dial_4) || (nButtonId == R.id.Button_Dial_5) ||
                 (nButtonId == R.id.Button_Dial_6) || (nButtonId == R.id.Button_Dial_7) ||
                 (nButtonId == R.id.Button_Dial_8) || (nButtonId == R.id.Button_Dial_9) ||
                 (nButtonId == R.id.Button_Dial_Star) || (nButtonId == R.id.Button_Dial_Pound))
                ))
        {
            m_dtmfFeedback.PlayDtmf(v);

            String strDtmf = m_dtmfFeedback.GetDtmf(nButtonId);

            // An empty string means the component has no mapping for this button, so nothing is
            // inserted and the miss is logged.
            if (strDtmf.length() > 0)
            {
                Dial(strDtmf.charAt(0));
            }
            else
            {
                CTrace.L2( this, "onClick-String representation of the dialpad button not found." );
            }
        }
        else if (nButtonId == R.id.img_NetworkDiagnostic)
        {
            CSysMgr.Instance().StartActivity(CDefinesList.Instance().GetIntentNetworkDiagnostic());
        }
    }

    /**
     * Returning true stops Android from also running the click, so handled buttons act once. Only
     * unlisted ids return false and fall through to a normal click.
     */
    public boolean onLongClick(View v)
    {
        boolean bConsumed = true;
        final int nButtonId = v.getId();
        
        if (nButtonId == R.id.Button_Dial_0)
        {
            // If no dialpad text input magic character '+'
            if(m_editTextNumber.getText().length() == 0)
            {
                Dial('+');
            }
            else
            {
                onClick(v);
            }
        }
        else if  ((nButtonId == R.id.Button_Dial_1) || (nButtonId == R.id.Button_Dial_2) ||
                (nButtonId == R.id.Button_Dial_3) || (nButtonId == R.id.Button_Dial_4) ||
                (nButtonId == R.id.Button_Dial_5) || (nButtonId == R.id.Button_Dial_6) ||
                (nButtonId == R.id.Button_Dial_7) || (nButtonId == R.id.Button_Dial_8) ||
                (nButtonId == R.id.Button_Dial_9) || (nButtonId == R.id.Button_Dial_Star) ||
                (nButtonId == R.id.Button_Dial_Pound))
        {
            // On an empty field, a long press on another digit dials the favorite stored under
            // that key's DTMF string. This needs the DTMF component; without it nothing happens.
            // With text present it acts as a short press.
            if(m_editTextNumber.getText().length() == 0)
            {
                if(m_dtmfFeedback != null)
                {
                    String strDtmf = m_dtmfFeedback.GetDtmf(nButtonId);
                    
                    DialFavorite(strDtmf);
                }
            }
            else
            {
                onClick(v);
            }
        }
        else if (nButtonId == R.id.Button_BackSpace)
        {
            // Clear everything from the edit text control
            BackSpaceLong();
        }
        else if (nButtonId == R.id.Button_Call)
        {
            // When not registered at all and the configuration allows it, a long press on call
            // forces a registration attempt instead of changing the call mode.
            if(!IsRegistered(false) && CDefinesList.Instance().GetGuiResetRegistrationOnDialWhenNotRegistered())
            {
                 ForceRegistration();
            }
            else
            {
                final CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
                final ArrayList<EOutgoingCallMode> lstModes = GetOutgoingCallOptions();

                // GetOutgoingCallOptions always lists voice first, then video, then callback if
                // available. With three modes the user picks from a list; with two the press
                // toggles; with only voice nothing happens.
                if (lstModes.size() > 2)
                {
                    final ArrayList<CharSequence> lstLabels = new ArrayList<CharSequence>();
                    Iterator<CSFoneSettings.EOutgoingCallMode> it = lstModes.iterator();
                    EOutgoingCallMode eMode;
                    while (it.hasNext())
                    {
                        eMode = it.next();
                        switch (eMode)
                        {
                            case eOCM_CALLBACK_CALL:
                                lstLabels.add(getString(R.string.CallModeCallback));
                                break;
                            case eOCM_VIDEO_CALL:
                                lstLabels.add( getString(R.string.CallModeVideo) );
                                break;
                            case eOCM_VOICE_CALL:
                            default:
                                lstLabels.add( getString(R.string.CallModeAudio) );
                                break;
                        }
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(getString(R.string.CallMode));
                    builder.setItems(lstLabels.toArray(new CharSequence[lstLabels.size()]), new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int nItem)
                        {
                            // The labels were built by walking lstModes in order, so the clicked
                            // index selects the matching mode.
                            settings.SetDefaultOutgoingCallMode( lstModes.get(nItem) );
                            settings.SaveSettings();
                            UpdateCallButtonImages();
                        }
                    });
                    builder.show();
                }
                else if (lstModes.size() == 2)
                {
                    EOutgoingCallMode eCallMode;
                    // Toggles to whichever of the two modes is not current. Example: modes [voice,
                    // video] with video saved switches to voice; any saved mode other than the
                    // first switches to the first.
                    if (settings.GetDefaultOutgoingCallMode() == lstModes.get(0))
                    {
                        eCallMode = lstModes.get(1);
                    }
                    else
                    {
                        eCallMode = lstModes.get(0);
                    }
                    settings.SetDefaultOutgoingCallMode(eCallMode);
                    settings.SaveSettings();
                    UpdateCallButtonImages();

                    int nRes;
                    switch (eCallMode)
                    {
                        case eOCM_CALLBACK_CALL:
                            nRes = R.string.SwitchedToCallbackCallMode;
                            break;
                        case eOCM_VIDEO_CALL:
                            nRes = R.string.SwitchedToVideoCallMode;
                            break;
                        case eOCM_VOICE_CALL:
                        default:
                            // Voice mode is announced as cellular when native calls are used,
                            // matching the icon chosen in GetOutgoingCallModeImage.
                            if (CNativeCallHandler.ShouldUseNativeCall())
                            {
                                nRes = R.string.SwitchedToCellularCallMode;
                            }
                            else
                            {
                                nRes = R.string.SwitchedToVoiceCallMode;
                            }
                            break;
                    }
                    Toast.makeText(getActivity(), nRes, Toast.LENGTH_SHORT).show();
                }
            }
        }
        else
        {
            bConsumed = false;
        }
        
        return bConsumed;
    }

    /**
     * Any editor action hides the cursor and moves it to the end. Returning false leaves the
     * action unconsumed, so the default IME handling still runs.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        m_editTextNumber.setCursorVisible(false);
        m_editTextNumber.setSelection(m_editTextNumber.getText().length());

        return false;
    }

    public void EvNetworkDiagnosticFailureChanged(boolean bFailure)
    {
        UpdateNetworkDiagnosticIcon();
    }

    /**
     * A contact change can turn the typed number into a known contact, which disables add contact,
     * so the action button is re-evaluated.
     */
    @Override
    public void EvDatabaseChanged(CDatabaseContacts database)
    {
        NumberChanged();
    }

    @Override
    public void EvContactChanged(CContactId contactId)
    {
        // Not needed
    }

    /**
     * Offers ways to save the typed number; an empty field does nothing. The menu depends on
     * edition and presence settings, and the click handler checks the same conditions to map each
     * index. Example: RCS with presence maps 0 to a network contact prompt, 1 to a new native
     * contact and 2 to picking an existing one; without RCS, 0 creates a contact and 1 picks one.
     */
    private void AddContact()
    {
        final String strNumber = m_editTextNumber.getText().toString();
        
        if( strNumber.length() > 0 )
        {
            final CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
            final CharSequence[] items;

            if(!CDefinesList.Instance().IsRcsEdition())
            {
                items = new String[] {getString(R.string.ContactsCreateNew), getString(R.string.ContactsAddToExisting)};
            }
            else if (CRcsPresenceManager.IsStaticPccEnabled())
            {
                items = new String[] { getString(R.string.SphereAddNetworkContactTitle) };
            }
            else if (account != null && account.IsPresenceEnabled())
            {
                items = new String[] {getString(R.string.SphereAddNetworkContactTitle), getString(R.string.ActionBarAddContactNativeNoPresence),
                                      getString(R.string.SphereAddToExistingNativeContactTitle)};
            }
            else
            {
                items = new String[] { getString(R.string.ContactsCreateNew), getString(R.string.ContactsAddToExisting)};
            }

            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
            builder.setTitle(strNumber);
            builder.setItems(items, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int nItem)
                {
                    if(nItem == 0)
                    {
                        if (CRcsPresenceManager.IsStaticPccEnabled())
                        {
                            Intent intent = new Intent(getActivity(), CActAddContact.class);
                            intent.putExtra("number", strNumber);
                            intent.putExtra("isContact", false);
                            // Only the static PCC path starts an activity for a result; it returns
                            // through onActivityResult under ms_nADD_CONTACT.
                            startActivityForResult(intent, ms_nADD_CONTACT);
                        }
                        else if (account != null && account.IsPresenceEnabled() && CDefinesList.Instance().IsRcsEdition())
                        {
                            CAddNetworkContact.Prompt(getActivity(), strNumber);
                        }
                        else
                        {
                            CContactHelper.AddContact(getActivity(), strNumber);
                        }
                    }
                    else if(nItem == 1)
                    {
                        if (account != null && account.IsPresenceEnabled() && CDefinesList.Instance().IsRcsEdition())
                        {
                            CContactHelper.AddContact(getActivity(), strNumber);
                        }
                        else
                        {
                            // The contact picked here comes back to onActivityResult under
                            // ms_nPICK_CONTACT, where the typed number is added to that contact.
                            CContactHelper.PickContact(getActivity(), ms_nPICK_CONTACT);
                        }
                    }
                    else if(nItem == 2)
                    {
                        CContactHelper.PickContact(getActivity(), ms_nPICK_CONTACT);
                    }
                }
            });

            builder.show();
        }
    }
    
    private void BackSpace()
    {
        // Simulate a backspace press
        SimulateKeypress(KeyEvent.KEYCODE_DEL);
    }

    private void BackSpaceLong()
    {
        // Clear all the edit text control
        m_editTextNumber.getText().clear();
    }
    
    /**
     * The flow for both buttons. bReset starts true, and the field is cleared at the end unless a
     * path below keeps the text. Calls are allowed when registered for calls, when registration is
     * ignored by configuration, when native calls are used, or for an emergency destination; SMS
     * needs any registered state.
     */
    private void CallOrSmsButtonPressed(boolean bSms)
    {
        boolean bReset = true;

        m_editTextNumber.setCursorVisible(false);

        // Manually hide the soft keyboard
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(m_editTextNumber.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        if (!HandleCheatCode())
        {
            String strDestination = m_editTextNumber.getText().toString();

            boolean bEmergencyCall = false;
            if (!bSms)
            {
                // A selected suggestion wins over the typed text when checking for an emergency
                // number, because the suggestion's number is the one HandleCall will dial.
                if (m_suggestionManager.m_selectedEntry != null)
                {
                    bEmergencyCall = CDialerManager.IsEmergencyCall(m_suggestionManager.m_selectedEntry.GetPhoneNumber());
                }
                else if (strDestination.length() > 0)
                {
                    bEmergencyCall = CDialerManager.IsEmergencyCall(strDestination);
                }
            }

            if ( IsRegistered(!bSms) ||
                 ( CDefinesList.Instance().GetGuiMainDialerIgnoreRegistrationStatus() && !bSms) ||
                 ( CNativeCallHandler.ShouldUseNativeCall() && !bSms) ||
                 ( bEmergencyCall) )
            {
                int nSuggestionManagerResult = m_suggestionManager.HandleCall(bSms);

                if (nSuggestionManagerResult == CSuggestionManager.ms_nRESULT_NOT_HANDLED)
                {
                    // With an empty field the last destination is recalled into the field without
                    // dialing, and the text is kept, so a second press dials it. An empty last
                    // destination just leaves the field empty.
                    if (strDestination.length() == 0)
                    {
                        // Read last destination
                        strDestination = CDialerManager.Instance().GetLastDestination();
                        SetDialNumber(strDestination);

                        bReset = false;

                        m_editTextNumber.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    }
                    else
                    {
                        if (bSms)
                        {
                            if (CSFoneUiHelper.IsPhoneNumber(new CString(strDestination)))
                            {
                                CDialerManager.Instance().DialSms(getActivity(),  strDestination, null, null);
                            }
                            else
                            {
                                // A destination that is not a phone number is kept so the user can
                                // edit it rather than retype it.
                                bReset = false;
                                CTrace.L2(this, "CallOrSmsButtonPressed-Cannot make SMS, destination not a phone number: " + strDestination);
                            }
                        }
                        else
                        {
                            // Dial
                            CDialerManager.Instance().Dial(getActivity(), strDestination, null, null, true);
                        }
                    }
                }
                else if (nSuggestionManagerResult == CSuggestionManager.ms_nRESULT_HANDLED_RESET)
                {
                    bReset = true;
                }
                else // CSuggestionManager.ms_nRESULT_HANDLED_NO_RESET
                {
                    bReset = false;
                }
            }
            else if ( CDefinesList.Instance().GetGuiResetRegistrationOnDialWhenNotRegistered() && CRegistration.Instance().IsRegistrationAllowed() )
            {
                ShowForceRegistrationDialog();
            }
        }

        if( bReset )
        {
            m_editTextNumber.getText().clear();
        }

        HandlePoweredByImageVisibility();
    }

    /**
     * Converts one keypad character to its key code so it goes through SimulateKeypress. Only
     * digits, '*', '#', '+' and '-' are mapped; anything else is logged and inserts nothing.
     */
    private void Dial(char character)
    {
        switch (character)
        {
            case '#':
                SimulateKeypress(KeyEvent.KEYCODE_POUND);
                break;
                
            case '*':
                SimulateKeypress(KeyEvent.KEYCODE_STAR);
                break;
                
            case '0':
                SimulateKeypress(KeyEvent.KEYCODE_0);
                break;

            case '1':
                SimulateKeypress(KeyEvent.KEYCODE_1);
                break;

            case '2':
                SimulateKeypress(KeyEvent.KEYCODE_2);
                break;

            case '3':
                SimulateKeypress(KeyEvent.KEYCODE_3);
                break;

            case '4':
                SimulateKeypress(KeyEvent.KEYCODE_4);
                break;

            case '5':
                SimulateKeypress(KeyEvent.KEYCODE_5);
                break;

            case '6':
                SimulateKeypress(KeyEvent.KEYCODE_6);
                break;

            case '7':
                SimulateKeypress(KeyEvent.KEYCODE_7);
                break;

            case '8':
                SimulateKeypress(KeyEvent.KEYCODE_8);
                break;

            case '9':
                SimulateKeypress(KeyEvent.KEYCODE_9);
                break;

            case '+':
                SimulateKeypress(KeyEvent.KEYCODE_PLUS);
                break;

            case '-':
                SimulateKeypress(KeyEvent.KEYCODE_MINUS);
                break;

            default:
                CTrace.L2( this, "Dial-Unknown character" );
                break;
        }
    }

    /**
     * Looks up the favorite by its DTMF string. An invalid favorite is skipped without a log
     * entry, while a missing one is logged; only a successful dial clears the field.
     */
    private void DialFavorite(String strDtmf)
    {
        final CFavoritesManager.CFavorite favorite = CFavoritesManager.Instance().GetFavorite(strDtmf);
        if(favorite != null)
        {
            // Dial only favorites that are valid
            if(favorite.IsValid())
            {
                CDialerManager.Instance().DialNativeContact(getActivity(), favorite.GetDestination(), favorite.GetContactId(), favorite.GetName(), false);

                // Clear all the edit text control
                m_editTextNumber.getText().clear();
            }
        }
        else
        {
            CTrace.L2( this, "DialFavorite-Unable to find the favorite" );
        }
    }
    
    private void ForceRegistration()
    {
        CRegistration.Instance().Register();
    }

    /**
     * The cheat code check runs only when the configuration ties it to the dial press. Otherwise
     * it returns false and normal dialing goes ahead. A true result stops the call or SMS attempt,
     * though the field is still cleared.
     */
    private boolean HandleCheatCode()
    {
        boolean bHandledCheatCode = false;

        if (CDefinesList.Instance().GetGuiCheatCodeRequireDialButtonPress())
        {
            bHandledCheatCode = m_editTextNumber.HandleCheatCode();
        }

        return bHandledCheatCode;
    }

    /**
     * bForCall accepts only eSTATE_REGISTERED_CALL_ALLOWED. Without it,
     * eSTATE_REGISTERED_CALL_NOT_ALLOWED also counts, so for example an SMS can be sent while
     * calls are barred.
     */
    private boolean IsRegistered(boolean bForCall)
    {
        boolean bRegistered = false;

        if (bForCall)
        {
            bRegistered = (CRegistration.Instance().GetState() == CRegistration.EState.eSTATE_REGISTERED_CALL_ALLOWED);
        }
        else
        {
            bRegistered = ( (CRegistration.Instance().GetState() == CRegistration.EState.eSTATE_REGISTERED_CALL_ALLOWED) ||
                            (CRegistration.Instance().GetState() == CRegistration.EState.eSTATE_REGISTERED_CALL_NOT_ALLOWED) );
        }

        return bRegistered;
    }

    /**
     * Confirming calls ForceRegistration; the negative button has no listener and only dismisses
     * the dialog.
     */
    private void ShowForceRegistrationDialog()
    {
        // Create the force registration dialog
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle( getResources().getString(R.string.MainDialerResetRegistrationConfirmationTitle) );
        builder.setMessage( getResources().getString(R.string.MainDialerResetRegistrationConfirmationMsg) );
        builder.setPositiveButton( getResources().getString(R.string.MainDialerResetRegistrationMsg), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id)
            {
                ForceRegistration();
            }
        } ).setNegativeButton( getResources().getString(R.string.GeneralNo), null );

        AlertDialog alert = builder.create();

        // Show the force registration dialog
        alert.show();
    }

    /**
     * Passing a down and an up event straight to the field makes it insert or delete at the cursor
     * as a hardware key would, which also fires its text watchers. The dim image is updated
     * afterwards.
     */
    private void SimulateKeypress(int nKeyCode)
    {
        m_editTextNumber.onKeyDown(nKeyCode, new KeyEvent(KeyEvent.ACTION_DOWN, nKeyCode));
        m_editTextNumber.onKeyUp(nKeyCode, new KeyEvent(KeyEvent.ACTION_UP, nKeyCode));

        HandlePoweredByImageVisibility();
    }

    /**
     * Every keypad view shares this fragment's click and long-click handlers. The view is
     * returned, or null when the id is absent from the layout.
     */
    private View InitializeButton(View view, int nRessource)
    {
        View button = view.findViewById(nRessource);

        if (button != null)
        {
            button.setOnClickListener(this);
            button.setOnLongClickListener(this);
        }

        return button;
    }

    /**
     * Mutes or unmutes the system stream. Below API 23 setStreamMute is used; later versions use
     * ADJUST_MUTE or ADJUST_UNMUTE. onResume and onPause must keep calling it in pairs so the
     * stream is not left muted after the dial pad closes.
     */
    private void AllowSystemFeedbackSound( boolean bAllow )
    {
        AudioManager audioManager = (AudioManager)getActivity().getSystemService(Context.AUDIO_SERVICE);

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, !bAllow );
        }
        else
        {
            // setStreamMute is deprecated from API 23
            audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM,
                    !bAllow ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE,
                    AudioManager.FLAG_PLAY_SOUND);
        }
    }

    private void HandlePoweredByImageVisibility()
    {
        // Applies only when the image is configured to show: fully opaque (255) for an empty field
        // and half opacity (128) once anything is typed.
        if (CDefinesList.Instance().GetGuiDisplayPoweredByMedia5())
        {
            if(m_editTextNumber.getText().length() == 0)
            {
                m_poweredByImageDim.setAlpha(255);
            }
            else
            {
                //Dim the image if there is numbers typed in the edit text
                m_poweredByImageDim.setAlpha(128);
            }
        }
    }

    /**
     * Shared handler for text, resume and database changes: action button first, then image alpha,
     * then text size.
     */
    private void NumberChanged()
    {
        if (m_actionButtonLogic != null)
        {
            m_actionButtonLogic.NumberChanged();
        }
        HandlePoweredByImageVisibility();
        RefitText();
    }

    /**
     * Shrinks the number's font to fit the field width. The size starts at 70% of the field height
     * minus the account title height, with a floor of 35%. Example: heights 200 and 40 give 112 px
     * to start and a 56 px floor. Numbers of 10 characters or fewer always get the starting size;
     * longer ones drop 1 px at a time until they fit or reach the floor.
     */
    protected void RefitText()
    {
        String strText = m_editTextNumber.getText().toString();
        int nLen = strText.length();

        // A zero height means layout has not happened yet, so the cached sizes are used. If none
        // were ever cached they are all 0, and the text size is set to 0 until a refit after
        // layout.
        if (m_editTextNumber.getHeight() == 0 || m_textViewAccountTitle.getHeight() == 0)
        {
            // Views not laid out yet, keep the last known sizes
        }
        else
        {
            m_nHeightAccountTitle = m_textViewAccountTitle.getHeight();
            m_nHeightTextNumber = m_editTextNumber.getHeight();
            m_nWidthTextNumber = m_editTextNumber.getWidth();
        }

        float fTrySizePx = 0.7F * (m_nHeightTextNumber - m_nHeightAccountTitle);
        float fMinTextSizePx = 0.35F * (m_nHeightTextNumber - m_nHeightAccountTitle);

        if(nLen > 10)
        {
            // The usable width excludes the field's horizontal padding, so measured text is
            // compared against the space actually available for glyphs.
            float fEditTextFullWidth = m_nWidthTextNumber - m_editTextNumber.getPaddingLeft() - m_editTextNumber.getPaddingRight();
            m_testPaint.setTextSize(fTrySizePx);
            while (fTrySizePx > fMinTextSizePx && m_testPaint.measureText(strText) > fEditTextFullWidth)
            {
                fTrySizePx -= 1;

                if (fTrySizePx <= fMinTextSizePx)
                {
                    fTrySizePx = fMinTextSizePx;
                    break;
                }

                m_testPaint.setTextSize(fTrySizePx);
            }
        }

        // We are only changing the text size here
        m_editTextNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTrySizePx);
    }

    /**
     * Shows the account name, or the username when the name is empty or the configuration prefers
     * it. The label stays empty when names are not displayed or there is no active account.
     */
    protected void UpdateAccountInformation()
    {
        if( m_textViewAccountTitle != null )
        {
            String strAccountTitle = "";

            if(CDefinesList.Instance().GetMainDialerDisplaysName())
            {
                CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();

                if(account != null)
                {
                    strAccountTitle = account.GetAccountName().CStr();

                    if(strAccountTitle.length() == 0 || CDefinesList.Instance().GetMainDialerDisplaysUsernameInsteadOfProvider())
                    {
                        // Display the username instead of the account name
                        strAccountTitle = account.GetUsername().CStr();
                    }
                }
            }

            m_textViewAccountTitle.setText(strAccountTitle);
        }
    }

    /**
     * Shows the application name when the configuration asks for it, and clears the label
     * otherwise.
     */
    private void UpdateProviderInformation()
    {
        if ( m_textViewProvider != null )
        {
            String strProviderName = "";

            if (CDefinesList.Instance().GetMainDialerDisplaysProviderName())
            {
                strProviderName = getString(R.string.appApplicationName);
            }

            m_textViewProvider.setText(strProviderName);
        }
    }

    /**
     * Picks the background level by precedence: call-allowed registration first, then registered
     * with native calls, then native calls alone, and otherwise no call possible.
     */
    private void UpdateCallButtonColor()
    {
        if (m_buttonCall != null)
        {
            ECallButtonState eState;
            if( IsRegistered(true) )
            {
                eState = ECallButtonState.eREGISTERED_SIP_CALL;
            }
            else if( IsRegistered(false) && CNativeCallHandler.ShouldUseNativeCall() )
            {
                eState = ECallButtonState.eREGISTERED_NATIVE_CALL;
            }
            else if( CNativeCallHandler.ShouldUseNativeCall() )
            {
                eState = ECallButtonState.eUNREGISTED_NATIVE_CALL;
            }
            else
            {
                eState = ECallButtonState.eUNREGISTED_NO_CALL;
            }

            m_buttonCall.getBackground().setLevel(eState.GetLevel());
        }
    }

    /**
     * SMS counts as available when the active account supports SIP page IM; with no account it is
     * not.
     */
    private boolean IsDialSmsEnabled()
    {
        CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
        return (account!=null) ? account.IsSipPageIMSupported() : false;
    }

    /**
     * Visible only in eDEFAULT mode with SMS support. The background level reflects any registered
     * state, including calls not allowed.
     */
    private void UpdateSmsButton()
    {
        if (m_buttonSms != null)
        {
            m_buttonSms.setVisibility( (m_eMode == EMode.eDEFAULT && IsDialSmsEnabled()) ? View.VISIBLE : View.GONE);
            m_buttonSms.getBackground().setLevel(IsRegistered(false)? ESmsButtonState.eREGISTERED_SIP_SMS.GetLevel() : ESmsButtonState.eUNREGISTED_NO_SMS.GetLevel());
        }
    }

    /**
     * If the saved mode is no longer offered, for example video was disabled, the first available
     * mode (voice) is saved in its place. The current mode goes on the active image, and up to two
     * other modes fill the inactive slots in list order. Example: [voice, video, callback] with
     * video current puts video active, voice in slot 1 and callback in slot 2.
     */
    private void UpdateCallButtonImages()
    {
        if (m_buttonCall != null)
        {
            ImageView imgCallInactive1 = (ImageView)m_buttonCall.findViewById(R.id.imgCallInactive1);
            ImageView imgCallInactive2 = (ImageView)m_buttonCall.findViewById(R.id.imgCallInactive2);
            ImageView imgCallActive = (ImageView)m_buttonCall.findViewById(R.id.imgCallActive);

            CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();

            EOutgoingCallMode eCallMode = settings.GetDefaultOutgoingCallMode();

            ArrayList<EOutgoingCallMode> arrayAvailableMode = GetOutgoingCallOptions();
            if (!arrayAvailableMode.contains(eCallMode) && arrayAvailableMode.size() > 0)
            {
                eCallMode = arrayAvailableMode.get(0);
                settings.SetDefaultOutgoingCallMode(eCallMode);
                settings.SaveSettings();
            }

            // Both inactive slots are hidden first, so a mode that disappeared since the last
            // update leaves no stale icon.
            imgCallInactive1.setVisibility(View.GONE);
            imgCallInactive2.setVisibility(View.GONE);

            Iterator<EOutgoingCallMode> it = arrayAvailableMode.iterator();
            while(it.hasNext())
            {
                EOutgoingCallMode eIndexCallMode = it.next();
                if (eCallMode == eIndexCallMode)
                {
                    imgCallActive.setImageResource(GetOutgoingCallModeImage(eIndexCallMode));
                    // The tint depends only on call-allowed registration, so the icons appear
                    // unregistered when calls are barred even if the account is registered.
                    CImageHelper.SetImageColorFilterForRegistrationState(imgCallActive, IsRegistered(true),
                                                                 R.color.CFRAGDIAL_CALLBUTTON_IMAGE_REGISTERED,
                                                                 R.color.CFRAGDIAL_CALLBUTTON_IMAGE_UNREGISTERED);
                }
                else if (imgCallInactive1.getVisibility() == View.GONE)
                {
                    imgCallInactive1.setImageResource(GetOutgoingCallModeImage(eIndexCallMode));
                    imgCallInactive1.setVisibility(View.VISIBLE);
                    CImageHelper.SetImageColorFilterForRegistrationState(imgCallInactive1, IsRegistered(true),
                                                                 R.color.CFRAGDIAL_CALLBUTTON_IMAGE_REGISTERED,
                                                                 R.color.CFRAGDIAL_CALLBUTTON_IMAGE_UNREGISTERED);
                }
                else if (imgCallInactive2.getVisibility() == View.GONE)
                {
                    imgCallInactive2.setImageResource(GetOutgoingCallModeImage(eIndexCallMode));
                    imgCallInactive2.setVisibility(View.VISIBLE);
                    CImageHelper.SetImageColorFilterForRegistrationState(imgCallInactive2, IsRegistered(true),
                                                                 R.color.CFRAGDIAL_CALLBUTTON_IMAGE_REGISTERED,
                                                                 R.color.CFRAGDIAL_CALLBUTTON_IMAGE_UNREGISTERED);
                }
            }
        }
    }

    /**
     * The warning icon needs all four conditions: default mode, a reported diagnostic failure, an
     * active account, and that account's warning icon setting.
     */
    private void UpdateNetworkDiagnosticIcon()
    {
        CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
        if ( (m_eMode == EMode.eDEFAULT) &&
             CNetworkDiagnosticManager.Instance().IsNetworkDiagnosticFailure() &&
             (account != null) &&
             (account.IsDisplayNetworkWarningIconEnabled()) )
        {
            m_imgNetworkDiagnosticFailure.setVisibility(View.VISIBLE);
        }
        else
        {
            m_imgNetworkDiagnosticFailure.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the selectable modes in a fixed order: voice, then video, then callback. Both the
     * long-press chooser and the two-mode toggle index into this list. Video needs the
     * configuration flag and an account with video; callback also needs a non-empty HTTP callback
     * URL.
     */
    private ArrayList<CSFoneSettings.EOutgoingCallMode> GetOutgoingCallOptions()
    {
        ArrayList<CSFoneSettings.EOutgoingCallMode> arrayModes = new ArrayList<CSFoneSettings.EOutgoingCallMode>();
        CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();

        // Always available
        arrayModes.add(CSFoneSettings.EOutgoingCallMode.eOCM_VOICE_CALL);

        if (CDefinesList.Instance().GetGuiDialButtonToggleOutgoingCallModeVideo() && settings.GetActiveAccount() != null && settings.GetActiveAccount().IsVideoEnabled())
        {
            arrayModes.add(CSFoneSettings.EOutgoingCallMode.eOCM_VIDEO_CALL);
        }

        CSFoneAccountSettings activeAccount = settings.GetActiveAccount();
        if (CDefinesList.Instance().GetGuiDialButtonToggleOutgoingCallModeCallback() &&
            activeAccount != null && activeAccount.IsCallbackHttpEnabled() &&
            CSFoneUiHelper.GetHttpCallbackUrl("").CStr().length() > 0 )
        {
            arrayModes.add(CSFoneSettings.EOutgoingCallMode.eOCM_CALLBACK_CALL);
        }

        return arrayModes;
    }

    /**
     * Voice mode gets the cellular icon when native calls are used, and the phone icon otherwise.
     */
    private int GetOutgoingCallModeImage(EOutgoingCallMode eMode)
    {
        int nResourceId;

        switch (eMode)
        {
            case eOCM_CALLBACK_CALL:
                nResourceId = R.drawable.ic_callback;
                break;

            case eOCM_VIDEO_CALL:
                nResourceId = R.drawable.ic_video;
                break;

            case eOCM_VOICE_CALL:
            default:
                nResourceId = CNativeCallHandler.ShouldUseNativeCall() ? R.drawable.ic_cellular : R.drawable.ic_phone;
                break;
        }

        return nResourceId;
    }

    /**
     * The icon is shown only when the configuration puts voicemail on the dial pad and the active
     * account has a voicemail number. Otherwise it is made INVISIBLE rather than GONE, so the
     * layout keeps its space.
     */
    private void UpdateVoiceMail()
    {
        if ( m_imgVoiceMail == null )
        {
            CTrace.L2( this, "UpdateVoiceMail-m_imgVoiceMail is null!" );
        }
        else
        {
            boolean bVoiceMailEnabled = false;

            if ( CDefinesList.Instance().GetGuiVoicemailOnDialpad() &&
                 CSFoneClientManager.Instance().GetSettings().GetActiveAccount() != null &&
                 ! CSFoneClientManager.Instance().GetSettings().GetActiveAccount().GetVoicemailNumber().IsEmpty() )
            {
                bVoiceMailEnabled = true;
            }

            if ( bVoiceMailEnabled )
            {
                m_imgVoiceMail.setVisibility(View.VISIBLE);
            }
            else
            {
                m_imgVoiceMail.setVisibility(View.INVISIBLE);
            }
        }
    }
}
