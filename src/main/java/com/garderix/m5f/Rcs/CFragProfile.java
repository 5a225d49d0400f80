/*
 * Shows and edits the logged-in user's own profile: presence state, private and public moods,
 * avatar, name, contact fields with per-field visibility, and the voicemail, my-line/CDG and MSN
 * service entries. onActivityCreated binds the layout controls and listeners. onResume registers
 * with the network contacts database, the logged-in contact, the CDG manager and the MWI manager,
 * then redraws. onPause saves any pending edits before unregistering. Refresh is the central
 * redraw: it switches controls between read and edit mode from m_bEditState and the access-right
 * flags, and FillInfoFields rebuilds the contact field rows. Edits go back to the logged-in
 * contact through SaveMood, SaveProfileBasicInfo and SaveElements, while the public setters let a
 * host restore saved edit state before the next Refresh.
 */
package com.garderix.m5f.Rcs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.garderix.m5f.Common.CContactInfoAdapter;
import com.garderix.m5f.Common.CContactInfoAdapter.EItem;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CDialerManager;
import com.garderix.m5f.Common.CFragMyLineDialog;
import com.garderix.m5f.Common.CMsnServiceManager;
import com.garderix.m5f.Common.CMsnServiceManager.ISelectUserConfigResult;
import com.garderix.m5f.Common.CMwiManager;
import com.garderix.m5f.Common.CMwiManager.IMwiListener;
import com.garderix.m5f.Common.CMyLineServiceManager;
import com.garderix.m5f.Common.CNotificationBar;
import com.garderix.m5f.Common.Cdg.CCdgServiceManager;
import com.garderix.m5f.Common.Cdg.CFragCdgGroupsDialog;
import com.garderix.m5f.Common.Cdg.CSFoneCdgGuiManager;
import com.garderix.m5f.Common.Cdg.CSFoneCdgGuiManager.ISFoneCdgGuiManagerObserver;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CContactsAdapterManager;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts.IDatabaseObserver;
import com.garderix.m5f.Common.Contacts.CDatabaseNetworkContacts;
import com.garderix.m5f.Common.Contacts.CLoggedInContact;
import com.garderix.m5f.Common.Contacts.CPresenceManager;
import com.garderix.m5f.Common.Contacts.CRcsPresenceManager;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.Contacts.IContact.EAttributeType;
import com.garderix.m5f.Common.Contacts.IContact.IContactObserver;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.EPresenceState;
import com.garderix.m5f.Common.Library.Swig.SPidfLocation;
import com.garderix.m5f.Common.Utils.CImageHelper;
import com.garderix.m5f.Common.Utils.CImagePicker;
import com.garderix.m5f.Common.Utils.CPixelHelper;
import com.garderix.m5f.Common.Utils.CTrace;
import com.garderix.m5f.Rcs.CEditTextImeBack.EditTextImeBackListener;
import com.garderix.m5f.Rcs.Utils.CActCommonHelper;
import com.garderix.m5f.Rcs.Visibility.CVisibilityEditorModel;
import com.garderix.m5f.Rcs.Visibility.CVisibilityEditorPopupController;
import com.garderix.m5f.Rcs.Visibility.CVisibilityHelper;
import com.garderix.m5f.Rcs.Visibility.CVisibilityTextBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * The fragment itself is the click, editor-action, IME-back, contact, MWI, database and CDG
 * listener, so one instance is registered with each source. None of the observer callbacks writes
 * to the contact; they only redraw all or part of the screen.
 */
public class CFragProfile extends SherlockFragment implements View.OnClickListener, IContactObserver, OnEditorActionListener, EditTextImeBackListener,
        IMwiListener, IDatabaseObserver, ISFoneCdgGuiManagerObserver
{
    // Constants
    static final int ms_nMAX_AVATAR_SIZE_WIDTH_PX = 240;
    static final int ms_nMAX_AVATAR_SIZE_HEIGHT_PX = 320;

    // Private variables
    private AlertDialog m_alertDialog;

    // Ordered list of items
    private ArrayList<CContactInfoAdapter.EItem> m_lstItems = new ArrayList<CContactInfoAdapter.EItem>();
    /**
     * Sub-fields of the home address, shown as separate edit boxes under the home address row in
     * edit mode. Each entry, like each entry of m_lstItems above, is also the tag of its EditText,
     * which is how SaveElements finds the box again.
     */
    private ArrayList<CContactInfoAdapter.EItem> m_lstAddressItems = new ArrayList<CContactInfoAdapter.EItem>();

    /**
     * Container for the contact field rows. FillInfoFields removes every child and inflates new
     * rows on each Refresh, so any row view kept from an earlier pass is detached afterwards.
     */
    private LinearLayout m_linearGeneral = null;

    private Button m_btnPresence = null;

    private ProgressBar m_progressPresence = null;
    private ProgressBar m_progressPublicMood = null;
    private ProgressBar m_progressPrivateMood = null;

    private ImageView m_imageAvatar = null;

    /**
     * Label laid over the avatar. Refresh shows it only when the avatar may be edited and the
     * profile is in edit state.
     */
    private TextView m_imageAvatarEdit = null;
    private TextView m_textPrivateMoodVisibility = null;
    private TextView m_textPublicMoodVisibility = null;

    private TextView m_txtProfileDisplayName = null;

    private EditText m_editProfileFirstName = null;
    private EditText m_editProfileLastName = null;

    private TextView m_txtProfilePrivateMood = null;
    /**
     * Each mood has a display TextView and an edit box. SetSingleMoodMode keeps exactly one of
     * each pair visible and copies the text across when it switches.
     */
    private CEditTextImeBack m_editProfilePrivateMood = null;

    private TextView m_txtProfilePublicMood = null;
    private CEditTextImeBack m_editProfilePublicMood = null;

    private RelativeLayout m_relativeMood = null;

    private View m_LinearLayoutPrivateMood = null;

    private Button m_btnEdit = null;
    private Button m_btnProfileCancel = null;

    /**
     * These stay null until onCreateOptionsMenu runs, and no options menu is requested on large
     * screens. For that reason every use of them is null-checked.
     */
    private MenuItem m_miEdit = null;
    private MenuItem m_miDone = null;
    private MenuItem m_miCancel = null;

    private LinearLayout m_linearVoicemailHeader = null;
    private TextView m_txtVoicemail = null;

    private RelativeLayout m_txtCdgLayout = null;
    private TextView m_txtCdgTitle = null;
    private ImageView m_imageCdgGlobalState = null;

    private LinearLayout m_linearMyLineServiceHeader = null;
    private TextView m_txtMyLineService = null;

    private LinearLayout m_linearMsnServiceHeader = null;
    private TextView m_txtMsnService = null;

    /**
     * Whole-profile edit mode. It survives onPause, so the Refresh in onResume redraws the screen
     * still in edit mode.
     */
    private boolean m_bEditState = false;
    /**
     * Id of the view to focus after a redraw, and -1 for none. Refresh restores focus only for ids
     * above 0. This works because FillInfoFields numbers its generated edit boxes from 1 in the
     * same order on every pass.
     */
    private int m_nFocusId = -1;
    /**
     * Cursor position to restore in the focused EditText, and -1 for none.
     */
    private int m_nPosition = -1;
    /**
     * True while one mood is being typed. FillProfileBasicInfo skips the mood display when it is
     * set, so a presence update does not overwrite the text being typed.
     */
    private boolean m_bEditMood = false;

    /**
     * Records whether onResume added the MWI listener. onPause then removes only what was added,
     * even if the voicemail number changed in between.
     */
    private boolean m_bVoicemailListenerInstalled =  false;

    /**
     * Attribute-to-text map that SaveElements fills and passes to the contact. It is never
     * cleared, so each save resends every attribute collected so far.
     */
    private Map<EAttributeType, String> m_mapItemsAndValues = new HashMap<EAttributeType, String>();

    // attributes for camera / picture library
    private Uri m_uriCameraPictureLocation = null;

    // Attributes for presense
    private boolean m_bEditPresence = false;
    /**
     * The three flags are read from the settings again by UpdatePresenceContentAccessRights before
     * each decision that uses them. They therefore follow the current settings rather than the
     * ones in force at creation.
     */
    private boolean m_bCanEditPcc = false;// can edit any information, including address book contact information
    private boolean m_bCanEditAvatar = false;// can edit its own avatar
    private boolean m_bCanEditPresenceContent = false;// can edit any self information: contact information or avatar

    // visibility management
    private ArrayList<CVisibilityEditorPopupController> m_lstVisibilityEditorPopupController =  new ArrayList<CVisibilityEditorPopupController>();
    /**
     * Visibility models keyed by attribute, for the rows currently built. The controllers in the
     * list above are closed and dropped by CleanAndCancelVisibilityEditors. This map is saved in
     * onSaveInstanceState and can be handed back through SetVisibilityEditorModels, so
     * FillInfoFields can reopen a popup that was open.
     */
    private HashMap<EAttributeType, CVisibilityEditorModel> m_mapVisibilityEditorModel = new HashMap<EAttributeType, CVisibilityEditorModel>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.cfragprofilepref, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // Controls are looked up here through getView(), so the view from onCreateView already
        // exists when they are bound.
        super.onActivityCreated(savedInstanceState);

        // get the view
        View view = getView();

        // Get all my controls

        m_linearGeneral = (LinearLayout) view
                .findViewById(R.id.linearProfileGeneralInfo);

        m_imageAvatar = (ImageView) view.findViewById(R.id.imageProfile);
        m_imageAvatarEdit = (TextView) view.findViewById(R.id.txtImageProfileEdit);
        m_btnPresence = (Button) view.findViewById(R.id.btnPresenceProfile);
        m_progressPresence = (ProgressBar) view.findViewById(R.id.progressPresence);
        m_progressPrivateMood = (ProgressBar) view.findViewById(R.id.progressPrivateMood);
        m_progressPublicMood = (ProgressBar) view.findViewById(R.id.progressPublicMood);
        m_txtProfileDisplayName = (TextView) view.findViewById(R.id.textProfileDisplayName);
        m_editProfileFirstName = (EditText) view.findViewById(R.id.textProfileFirstNameEdit);
        m_editProfileLastName = (EditText) view.findViewById(R.id.textProfileLastNameEdit);
        m_txtProfilePrivateMood = (TextView) view.findViewById(R.id.textProfilePrivateMood);
        m_txtProfilePublicMood = (TextView) view.findViewById(R.id.textProfilePublicMood);
        m_editProfilePrivateMood = (CEditTextImeBack) view.findViewById(R.id.textProfilePrivateMoodEdit);
        m_editProfilePublicMood = (CEditTextImeBack) view.findViewById(R.id.textProfilePublicMoodEdit);
        m_btnEdit = (Button) view.findViewById(R.id.btnProfileEdit);
        m_btnProfileCancel = (Button) view.findViewById(R.id.btnProfileCancel);
        m_relativeMood = (RelativeLayout) view.findViewById(R.id.relativeMoodProfile);

        // voicemail
        m_linearVoicemailHeader = (LinearLayout) view.findViewById(R.id.MyProfileVoicemailHeader);
        m_txtVoicemail = (TextView) view.findViewById(R.id.textProfileVoicemail);

        // my line
        m_linearMyLineServiceHeader = (LinearLayout) view.findViewById(R.id.MyProfileMyLineServiceHeader);
        m_txtCdgLayout = (RelativeLayout) view.findViewById(R.id.layoutMyProfileCdg);
        m_txtCdgTitle = (TextView) view.findViewById(R.id.textMyProfileCdgTitle);
        m_imageCdgGlobalState = (ImageView) view.findViewById(R.id.imageMyProfileCdgState);
        m_txtMyLineService = (TextView) view.findViewById(R.id.textMyProfileMyLineService);

        // msn
        m_linearMsnServiceHeader = (LinearLayout) view.findViewById(R.id.MyProfileMsnServiceHeader);
        m_txtMsnService = (TextView) view.findViewById(R.id.textProfileMsnService);

        // mood visibility
        m_textPrivateMoodVisibility = (TextView) view.findViewById(R.id.textPrivateMoodVisibility);
        m_textPublicMoodVisibility = (TextView) view.findViewById(R.id.textPublicMoodVisibility);
        m_LinearLayoutPrivateMood = view.findViewById(R.id.LinearLayoutPrivateMood);

        // Access rights are read before anything further down that depends on them.
        UpdatePresenceContentAccessRights();

        // Set the view type text
        CVisibilityTextBuilder visibilityTextBuilder = new CVisibilityTextBuilder(getActivity());
        // The public mood gets the public visibility text and the private mood gets the business
        // one. ResetAll clears the builder in between, so the second text does not also carry the
        // public flag.
        visibilityTextBuilder.SetIsPublic(true);
        m_textPublicMoodVisibility.setText(visibilityTextBuilder.GetText());
        visibilityTextBuilder.ResetAll();
        visibilityTextBuilder.SetIsBusiness(true);
        m_textPrivateMoodVisibility.setText(visibilityTextBuilder.GetText());

        // to clean the color of mood text
        m_editProfilePrivateMood.addTextChangedListener(new CEditTextColorFix(m_editProfilePrivateMood));
        // Both mood edit boxes get a CEditTextColorFix text watcher bound to the box itself.
        m_editProfilePublicMood.addTextChangedListener(new CEditTextColorFix(m_editProfilePublicMood));

        // to put edit mode for modifying
        m_txtProfilePublicMood.setOnClickListener(this);
        // Tapping a displayed mood switches only that mood into edit mode; see the mood branches
        // of onClick.
        m_txtProfilePrivateMood.setOnClickListener(this);

        //
        SetGeneralListItems(m_lstItems);
        // address sub-items
        SetAddressListItems(m_lstAddressItems);

        // Listen on click events
        m_btnEdit.setOnClickListener(this);
        // All click listeners point at this fragment, and onClick dispatches on the view id.
        m_btnProfileCancel.setOnClickListener(this);
        m_imageAvatar.setOnClickListener(this);
        m_btnPresence.setOnClickListener(this);
        // The Done action, the Enter key and the back key while the keyboard is open all end in
        // SaveMood, through onEditorAction and onImeBack.
        m_editProfilePrivateMood.setOnEditorActionListener(this);
        m_editProfilePrivateMood.setOnEditTextImeBackListener(this);
        m_editProfilePublicMood.setOnEditorActionListener(this);
        m_editProfilePublicMood.setOnEditTextImeBackListener(this);
        m_txtVoicemail.setOnClickListener(this);
        m_txtCdgTitle.setOnClickListener(this);
        m_imageCdgGlobalState.setOnClickListener(this);
        m_txtMyLineService.setOnClickListener(this);
        m_txtMsnService.setOnClickListener(this);

        // if private mood is not enable
        if (!CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsBusinessNoteEnabled())
        {
            // Without business notes the private mood row and the visibility label of the public
            // mood are hidden together.
            m_LinearLayoutPrivateMood.setVisibility(View.GONE);
            m_textPublicMoodVisibility.setVisibility(View.GONE);
        }

        // The my-line and CDG section is set up before the first Refresh, and again on every CDG
        // event.
        UpdateMyLineService();

        // if presence is not enable
        if (!CRcsPresenceManager.IsPresenceEnabled())
        {
            // With presence disabled, these presence-related controls are hidden once here.
            // Refresh then skips its whole presence block, so nothing shows them again.
            m_imageAvatar.setVisibility(View.GONE);
            m_imageAvatarEdit.setVisibility(View.GONE);
            m_btnPresence.setVisibility(View.GONE);
            m_progressPresence.setVisibility(View.GONE);
            m_progressPrivateMood.setVisibility(View.GONE);
            m_progressPublicMood.setVisibility(View.GONE);
            m_txtProfileDisplayName.setVisibility(View.GONE);
            m_editProfileFirstName.setVisibility(View.GONE);
            m_editProfileLastName.setVisibility(View.GONE);
            m_btnEdit.setVisibility(View.GONE);
            m_btnProfileCancel.setVisibility(View.GONE);
            m_relativeMood.setVisibility(View.GONE);
            m_linearMsnServiceHeader.setVisibility(View.GONE);
            m_txtMsnService.setVisibility(View.GONE);
        }

        // no menu for large screen: only buttons
        setHasOptionsMenu(!CDefinesList.Instance().IsScreenLarge());

        // Allow post display transactions
        ((CActMainSphereBase) getActivity()).OnFragmentReady(this);
    }

    @Override
    public void onResume()
    {
        // Rights are read again, observers are registered, and the CDG list is requested. The
        // answer to that request arrives later through EvCdgGroupListChanged.
        super.onResume();

        // check access rights
        UpdatePresenceContentAccessRights();

        CDatabaseNetworkContacts.Instance().AddObserver(this);

        //listen to logged in user
        CPresenceManager.Instance().GetLoggedInContact().AddObserver(this);

        if (CSFoneCdgGuiManager.IsCdgEnabled())
        {
            CSFoneCdgGuiManager.Instance().AddObserver(this);
            // The reply to this request triggers UpdateMyLineService through the CDG observer
            // callbacks.
            CSFoneCdgGuiManager.Instance().RequestGetCdgList();
        }

        // Reset first, then set only when a listener was actually added, which is the flag onPause
        // checks.
        m_bVoicemailListenerInstalled = false;
        if (IsVoicemailEnabled())
        {
            // Listen to changes on my notifications
            CMwiManager.Instance().AddListener(this);
            m_bVoicemailListenerInstalled = true;
        }

        // Got a change of status ? Redraw to account for it
        Refresh();
    }

    @Override
    public void onPause()
    {
        // A pending mood edit is saved first. If the whole profile is in edit state, focus and
        // cursor are stored so Refresh can put them back on resume, open visibility popups are
        // closed, and the name and fields are written to the contact.
        if (m_bEditMood)
        {
            // Leave the edit
            SaveMood();
            m_bEditMood = false;
        }
        if (m_bEditState)
        {
            // Save focus
            View view = getActivity().getWindow().getCurrentFocus();
            if (view != null)
            {
                // For example, focus in the box with id 3 and the cursor at 4 are stored as 3 and
                // 4. After resume, Refresh finds the view with id 3 in the rebuilt rows and sets
                // its selection to 4.
                m_nFocusId = view.getId();
                if (view instanceof EditText)
                {
                    EditText editView = (EditText) view;
                    m_nPosition = editView.getSelectionStart();
                }
            }
            // Open visibility popups are cancelled and their controllers dropped. FillInfoFields
            // builds new ones on the next Refresh.
            CleanAndCancelVisibilityEditors();
            SaveProfileBasicInfo();
            SaveElements();
        }

        // Hide keyboard
        CActCommonHelper.HideKeyboard(getSherlockActivity());

        // The listeners and observers are removed after super.onPause, so no callback redraws this
        // fragment while it is in the background.
        super.onPause();

        // No changes managed while in background
        if (m_bVoicemailListenerInstalled)
        {
            // Removed only when onResume added it, according to the flag.
            CMwiManager.Instance().RemoveListener(this);
        }

        if (CSFoneCdgGuiManager.IsCdgEnabled())
        {
            CSFoneCdgGuiManager.Instance().RemoveObserver(this);
        }
        CPresenceManager.Instance().GetLoggedInContact().RemoveObserver(this);
        CDatabaseNetworkContacts.Instance().RemoveObserver(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Save edit state if any
        outState.putBoolean("profileEditState", m_bEditState);
        // This flag is true while the presence dialog is showing. A host that passes it back
        // through SetEditPresence makes Refresh open the dialog again, because the new instance
        // has no dialog yet.
        outState.putBoolean("profileEditPresence", m_alertDialog != null && m_alertDialog.isShowing());
        // Focus, cursor, camera URI and visibility editor state are stored only while in edit
        // state. Outside edit state there is nothing to restore.
        if(m_bEditState)
        {
            // Focus & cursor position
            View view = getActivity().getWindow().getCurrentFocus();
            if (view != null)
            {
                int nFocusId = view.getId();
                outState.putInt("profileFocusId", nFocusId);

                if (view instanceof EditText) {
                    EditText editView = (EditText) view;
                    int nCursorPosition = editView.getSelectionStart();
                    outState.putInt("profileCursorposition", nCursorPosition);
                }
            }

            // Picture from camera
            if (m_uriCameraPictureLocation != null)
            {
                // The camera URI is kept because onActivityResult needs it to hand the camera
                // result to CImagePicker.
                outState.putParcelable("cameraPictureUri", m_uriCameraPictureLocation);
            }

            // visibility editor status
            outState.putSerializable("profileViewTypeEditState", m_mapVisibilityEditorModel);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // The Edit item shows only when editing is allowed and not already active, while Done and
        // Cancel show only during editing. All three are hidden when presence is disabled. Refresh
        // applies the same rules whenever the state changes later.
        inflater.inflate(R.menu.cfragprofile, menu);

        m_miEdit = menu.findItem(R.id.menu_item_edit_profile);
        m_miDone = menu.findItem(R.id.menu_item_done_profile);
        m_miCancel = menu.findItem(R.id.menu_item_cancel_profile);

        if (CRcsPresenceManager.IsPresenceEnabled())
        {
            UpdatePresenceContentAccessRights();
            // findItem returns null when the id is missing from the inflated menu, hence the
            // checks.
            if (m_miEdit != null)
                m_miEdit.setVisible(m_bCanEditPresenceContent && !m_bEditState);
            if (m_miDone != null)
                m_miDone.setVisible(m_bEditState);
            if (m_miCancel != null)
                m_miCancel.setVisible(m_bEditState);
        }
        else
        {
            if (m_miEdit != null)
                m_miEdit.setVisible(false);
            if (m_miDone != null)
                m_miDone.setVisible(false);
            if (m_miCancel != null)
                m_miCancel.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The three profile items are handled here and reported as consumed. Any other item goes
        // to the superclass, whose result is returned.
        boolean bRes = true;

        // Handle item selection
        switch (item.getItemId())
        {
        case R.id.menu_item_edit_profile:
            StartEditProfile();
            break;
        case R.id.menu_item_done_profile:
            StopEditProfile();
            break;
        case R.id.menu_item_cancel_profile:
            CancelEditProfile();
            break;
        default:
            bRes = super.onOptionsItemSelected(item);
        }

        return bRes;
    }

    @Override
    public void onClick(View v)
    {
        // Dispatches on the id of the clicked view.
        if (v.getId() == R.id.btnProfileEdit)
        {
            // check access rights
            UpdatePresenceContentAccessRights();
            // The edit button toggles edit mode. In the branch without rights m_bEditState is
            // already false, so the StopEditProfile call returns without doing anything.
            if (m_bEditState)
            {
                // Edit is on : stop edition
                StopEditProfile();
            }
            else
            {
                // Edit is off : start edition
                if (m_bCanEditPresenceContent)
                {
                    StartEditProfile();
                }
                else
                {
                    StopEditProfile();
                }
            }
        }
        else if (v.getId() == R.id.btnProfileCancel)
        {
            CancelEditProfile();
        }
        else if (v.getId() == R.id.imageProfile)
        {
            // Current edits are written to the contact before the avatar picker opens. The avatar
            // only reacts when Refresh has made it clickable, which needs avatar rights and edit
            // state.
            SaveElements();
            SaveProfileBasicInfo();
            // check access rights
            UpdatePresenceContentAccessRights();

            if (m_bCanEditAvatar)
            {
                EditAvatar();
            }
        }
        else if (v.getId() == R.id.btnPresenceProfile)
        {
            // A mood being typed is saved and closed before the presence dialog opens.
            if (m_bEditMood)
            {
                // Leave the edit
                SaveMood();
                m_bEditMood = false;
            }
            EditPresenceState();
        }
        else if (v.getId() == R.id.textProfileVoicemail)
        {
            // Dials the voicemail number of the active account, then clears the voicemail
            // notification.
            if (IsVoicemailEnabled())
            {
                // Place a call
                CDialerManager.Instance().Dial(
                        this.getActivity(),
                        CSFoneClientManager.Instance().GetSettings().GetActiveAccount().GetVoicemailNumber().CStr(),
                        null, null, false);

                // Clear current voicemail
                CNotificationBar.Instance().ClearMwiNotification();
            }
        }
        else if (v.getId() == R.id.textMyProfileCdgTitle ||
                v.getId() == R.id.imageMyProfileCdgState)
        {
            // The CDG title and the CDG state image open the same groups dialog, and only while
            // the CDG service is enabled.
            if (CCdgServiceManager.IsCdgServiceEnabled())
            {
                CFragCdgGroupsDialog.ShowCdgGroups(v.getContext());
            }
        }
        else if (v.getId() == R.id.textMyProfileMyLineService)
        {
            if (CMyLineServiceManager.IsMyLineServiceEnabled())
            {
                CFragMyLineDialog.ShowMyLine(v.getContext());
            }
        }
        else if (v.getId() == R.id.textProfileMsnService)
        {
            // Once a user configuration is chosen, the callback only redraws the MSN text. Both
            // callback arguments are ignored.
            if (CMsnServiceManager.IsMsnServiceEnabled())
            {
                CMsnServiceManager.SelectUserConfig(getActivity(), new ISelectUserConfigResult()
                {
                    @Override
                    public void EvSelectUserConfigResult(boolean bFromLogin, String strUserConfigID)
                    {
                        UpdateMsnService();
                    }
                });
            }
        }
        else if (v.getId() == R.id.textProfilePublicMood)
        {

            //put edit mode to edit text
            SetSingleMoodMode(true, m_editProfilePublicMood, m_txtProfilePublicMood);
            // The edit box takes the displayed text with the cursor at the end, gets focus and
            // asks for the keyboard. m_bEditMood then protects the text being typed from presence
            // updates.
            m_editProfilePublicMood.requestFocus();
            // open keyboard
            InputMethodManager imm = (InputMethodManager) getSherlockActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(m_editProfilePublicMood, InputMethodManager.SHOW_IMPLICIT);

            m_bEditMood = true;
        }
        else if (v.getId() == R.id.textProfilePrivateMood)
        {
            // put edit mode to edit text
            SetSingleMoodMode(true, m_editProfilePrivateMood, m_txtProfilePrivateMood);
            // Same steps as for the public mood, applied to the private mood pair.
            m_editProfilePrivateMood.requestFocus();
            // open keyboard
            InputMethodManager imm = (InputMethodManager) getSherlockActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(m_editProfilePrivateMood, InputMethodManager.SHOW_IMPLICIT);

            m_bEditMood = true;
        }

    }

    @Override
    public boolean onEditorAction(TextView textView, int nActionId, KeyEvent event) {
        boolean bHandled = false;

        // Used only by the two mood boxes, because the field rows get their own listeners in
        // FillInfoFields. The event can be null for IME actions, so it is checked before reading
        // the key code. Other actions return false and keep their default handling.
        if (nActionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
        {

            // save moods
            SaveMood();
            bHandled = true;
        }
        return bHandled;
    }

    /**
     * Back with the keyboard open saves both moods, even when neither text changed.
     */
    @Override
    public void onImeBack(CEditTextImeBack ctrl, String text)
    {

        // save moods
        SaveMood();
    }

    /**
     * The observer on the logged-in contact is added again here. Image picker request codes are
     * handled by this fragment and all other codes go to the superclass.
     */
    @Override
    public void onActivityResult(int nReqCode, int nResultCode, Intent data)
    {
        // Register observer on logged in user
        CPresenceManager.Instance().GetLoggedInContact().AddObserver(this);

        CTrace.Entry(this, "EditAvatar.onActivityResult", nReqCode, nResultCode , data);

        if (CImagePicker.IsImagePickerRequestCode(nReqCode) )
        {
            // For a camera request the stored URI tells CImagePicker where the picture was
            // written. A null result means no image, and the avatar is left unchanged.
            Uri selectedImageUri = CImagePicker.onActivityResult(getSherlockActivity(), nReqCode, nResultCode, data, m_uriCameraPictureLocation);
            if (selectedImageUri != null)
            {
                EditAvatarCompleted(selectedImageUri);
            }

            // Cleaning
            m_uriCameraPictureLocation = null;
        }
        else
        {
            //forward to the parent
            super.onActivityResult(nReqCode, nResultCode, data);
        }
    }

    //////////////////////////////////////////////////////////////////////////
    //
    // Observer management
    //
    //////////////////////////////////////////////////////////////////////////

    //----------------------------------------------------------
    // IContactObserver interface implementation
    //----------------------------------------------------------

    @Override
    public void EvAttributeChanged(IContact sender, EAttributeType eAttribute)
    {
        // Only changes to the logged-in contact count, and only outside edit state. A full Refresh
        // would rebuild the rows and replace the text being typed.
        if( sender != null && CPresenceManager.Instance().GetLoggedInContact() != null &&
                sender.GetId().equals(CPresenceManager.Instance().GetLoggedInContact().GetId()) && !m_bEditState)
        {
            // If display is not in edit state, then refresh display
            Refresh();
        }
    }

    @Override
    public void EvCapabilitiesChanged(IContact sender)
    {
    }

    @Override
    public void EvPresenceStateChanged(IContact sender)
    {
        // Presence changes redraw only the basic info (presence button, progress bars, avatar,
        // name, location, moods). The field rows are not touched, and this happens in edit state
        // as well.
        if( sender != null && CPresenceManager.Instance().GetLoggedInContact() != null &&
        sender.GetId().equals(CPresenceManager.Instance().GetLoggedInContact().GetId()))
        {
            FillProfileBasicInfo(CPresenceManager.Instance().GetLoggedInContact());
        }
    }

    @Override
    public void EvPhotoChanged(IContact sender)
    {
        // A new photo goes through the same basic-info redraw as a presence change.
        if( sender != null && CPresenceManager.Instance().GetLoggedInContact() != null &&
                sender.GetId().equals(CPresenceManager.Instance().GetLoggedInContact().GetId()))
        {
            FillProfileBasicInfo(CPresenceManager.Instance().GetLoggedInContact());
        }
    }

    @Override
    public void EvIsTypingStatusChanged(IContact sender)
    {
        // Nothing to do for the logged in contact
    }

    @Override
    public void EvDeleted(IContact sender) {
        // Nothing to do for the logged in contact
    }

    //----------------------------------------------------------
    // IMwiListener interface implementation
    //----------------------------------------------------------
    @Override
    public void EventMwiChanged(boolean bNewMessageIncrease)
    {
        // Voicemail text
        UpdateVoiceMail();
    }

    //----------------------------------------------------------
    // Database observer interface implementation
    //----------------------------------------------------------

    @Override
    public void EvDatabaseChanged(CDatabaseContacts source)
    {
        // Do nothing
    }

    /**
     * Unlike EvAttributeChanged there is no edit-state check here. A change to the logged-in
     * contact in the database rebuilds the rows even during editing, with the edit boxes refilled
     * from the stored values.
     */
    @Override
    public void EvContactChanged(CContactId NativeId)
    {
        //if logged in contact changed then refresh information
        if (CPresenceManager.IsLogginContactId(NativeId))
        {
            Refresh();
        }
    }

    //----------------------------------------------------------
    // ISFoneCdgGuiManagerObserver interface implementation
    //----------------------------------------------------------

    @Override
    public void EvCdgGroupListChanged()
    {
        // my line state
        UpdateMyLineService();
    }

    /**
     * Both CDG events end in the same redraw of the my-line section.
     */
    @Override
    public void EvCdgGlobalUserStateChanged()
    {
        // my line state
        UpdateMyLineService();
    }

    /////////////////////////////////////////////////////////////////////////////
    //
    // Private methods
    //
    /////////////////////////////////////////////////////////////////////////////

    private void UpdatePresenceContentAccessRights()
    {
        // The content flag is the OR of the two settings. For example, PCC false and avatar true
        // gives content true: Edit is offered, but FillInfoFields keeps the rows read-only because
        // it checks m_bCanEditPcc.
        m_bCanEditPcc = CSFoneClientManager.Instance().GetSettings().CanEditPresenceOwnPcc();

        m_bCanEditAvatar = CSFoneClientManager.Instance().GetSettings().CanEditPresenceOwnAvatar();

        m_bCanEditPresenceContent = m_bCanEditPcc || m_bCanEditAvatar;
    }

    /**
     * Applies the same mode to both mood pairs.
     */
    private void SetEditMoodMode(Boolean bEditMode)
    {
        SetSingleMoodMode(bEditMode, m_editProfilePrivateMood, m_txtProfilePrivateMood);
        SetSingleMoodMode(bEditMode, m_editProfilePublicMood, m_txtProfilePublicMood);
    }

    private void SetSingleMoodMode(Boolean bEditMode, CEditTextImeBack editText, TextView textView)
    {
        if (bEditMode)
        {
            // Switching happens only when the pair is not already in the target state, so a
            // repeated call does not overwrite text already typed. Entering edit copies the
            // displayed text into the box and puts the cursor after its last character.
            if (editText.getVisibility() != View.VISIBLE || textView.getVisibility() != View.GONE)
            {
                editText.setVisibility(View.VISIBLE);
                editText.setText(textView.getText());
                // Set cursor to end of text
                editText.setSelection(editText.length());
                textView.setVisibility(View.GONE);
            }
        }
        else
        {
            // Leaving edit copies the typed text back into the display. The display therefore
            // shows the new mood before any update comes back from the contact.
            if (textView.getVisibility() != View.VISIBLE || editText.getVisibility() != View.GONE)
            {
                editText.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(editText.getText());
            }
        }
    }

    private void SetGeneralListItems(ArrayList<EItem> lstItems)
    {
        // The list is cleared first, so repeated calls do not duplicate entries. The order here is
        // the order of the rows. ChangeSupportList later removes or re-adds ePHONE_SPHERE
        // depending on edit state.
        lstItems.clear();

        lstItems.add(EItem.ePHONE_SPHERE);
        lstItems.add(EItem.ePHONE_HOME);
        lstItems.add(EItem.ePHONE_WORK);
        lstItems.add(EItem.ePHONE_MOBILE);
        lstItems.add(EItem.ePHONE_FAX);
        lstItems.add(EItem.ePHONE_OTHER);
        lstItems.add(EItem.eEMAIL_HOME);
        lstItems.add(EItem.eEMAIL_WORK);

        // can leave address as empty if want, display section if have some values only
        lstItems.add(EItem.eADDRESS_HOME);

        lstItems.add(EItem.eURI_OTHER);

    }

    /**
     * This order is also the order of the address edit boxes. The composed read-only address
     * follows the same order.
     */
    private void SetAddressListItems(ArrayList<EItem> lstItems)
    {
        // can leave address as empty if want, display section if have some values only
        lstItems.clear();
        lstItems.add(EItem.eADDRESS_STREET);
        lstItems.add(EItem.eADDRESS_CITY);
        lstItems.add(EItem.eADDRESS_POSTCODE);
        lstItems.add(EItem.eADDRESS_STATE);
        lstItems.add(EItem.eADDRESS_COUNTRY);
    }

    private boolean IsVoicemailEnabled()
    {
        // Voicemail counts as enabled when the active account has a non-empty voicemail number. It
        // is checked on every call, so the answer can differ between onResume and a later Refresh.
        return !CSFoneClientManager.Instance().GetSettings().GetActiveAccount().GetVoicemailNumber().IsEmpty();
    }

    private void UpdateVoiceMail()
    {
        // Voicemail header and info
        if (m_txtVoicemail != null)
        {
            // Six texts are chosen from two questions: are there old messages, and are there 0, 1
            // or more new ones. The total given to the texts is old plus new. For example, old 3
            // and new 2 selects the "new messages out of" text with 2 and 5. Old 0 and new 1
            // selects the single new message text.
            int nOldMessages = CMwiManager.Instance().GetOldMessages();
            int nNewMessages = CMwiManager.Instance().GetNewMessages();

            String notificationText;
            if (nOldMessages > 0)
            {
                if (nNewMessages == 1)
                {
                    notificationText = getResources().getString(R.string.MyProfileVoicemailOneNewMessageOutOf,
                            nOldMessages + nNewMessages);
                }
                else if (nNewMessages > 1)
                {
                    notificationText = getResources().getString(R.string.MyProfileVoicemailNewMessagesOutOf, nNewMessages,
                            nOldMessages + nNewMessages);
                }
                else
                {
                    notificationText = getResources().getString(R.string.MyProfileVoicemailNoNewMessagesOutOf,
                            nOldMessages + nNewMessages);
                }
            }
            else
            {
                if (nNewMessages == 1)
                {
                    notificationText = getResources().getString(R.string.MyProfileVoicemailOneNewMessage);
                }
                else if (nNewMessages > 1)
                {
                    notificationText = getResources().getString(R.string.MyProfileVoicemailNewMessages, nNewMessages);
                }
                else
                {
                    notificationText = getResources().getString(R.string.MyProfileVoicemailNoMessage);
                }
            }

            m_txtVoicemail.setText(notificationText);

            // The text is bold while any new message exists and normal otherwise.
            if (nNewMessages > 0)
            {
                m_txtVoicemail.setTypeface(m_txtVoicemail.getTypeface(), Typeface.BOLD);
            }
            else
            {
                m_txtVoicemail.setTypeface(m_txtVoicemail.getTypeface(), Typeface.NORMAL);
            }
        }
    }

    private void UpdateMyLineCdgServiceGlobalState(boolean bMyLineFeatureEnabled)
    {
        // CDG shows only when my-line is enabled and the CDG service is enabled. The state image
        // also needs the global user state to be enabled. For example, my-line on, CDG on and
        // global state off shows the title without the image.
        boolean bCanShowCdgFeature = bMyLineFeatureEnabled && CCdgServiceManager.IsCdgServiceEnabled();
        boolean bCanShowCdgGlobalUserState = bMyLineFeatureEnabled && CCdgServiceManager.IsCdgGlobalUserStateEnabled();

        // cdg layout
        if(m_txtCdgLayout != null)
        {
            m_txtCdgLayout.setVisibility(bCanShowCdgFeature ? View.VISIBLE : View.GONE);
        }

        // cdg title
        if(m_txtCdgTitle != null)
        {
            m_txtCdgTitle.setVisibility(bCanShowCdgFeature ? View.VISIBLE : View.GONE);
            m_txtCdgTitle.setText(R.string.CdgTitle);
        }

        // cdg state
        if(m_imageCdgGlobalState != null)
        {
            m_imageCdgGlobalState.setVisibility(bCanShowCdgGlobalUserState ? View.VISIBLE : View.GONE);
            if(bCanShowCdgGlobalUserState)
            {
                // The image resource comes from the manager's current global state and is set only
                // when the image is shown.
                m_imageCdgGlobalState.setImageResource(CCdgServiceManager.GetCdgGlobalStateDisplayImageId());
            }
        }
    }

    private void UpdateMyLineService()
    {
        // The header follows the my-line flag, and the CDG parts follow it through
        // UpdateMyLineCdgServiceGlobalState. The my-line text view is set GONE in every case.
        boolean bMyLineEnabled = CMyLineServiceManager.IsMyLineServiceEnabled();

        // my line layout
        if(m_linearMyLineServiceHeader != null)
        {
            m_linearMyLineServiceHeader.setVisibility(bMyLineEnabled ? View.VISIBLE : View.GONE);
        }

        UpdateMyLineCdgServiceGlobalState(bMyLineEnabled);

        // my line
        if(m_txtMyLineService != null)
        {
            m_txtMyLineService.setVisibility(View.GONE);
        }

    }
    private void UpdateMsnService()
    {
        // msn
        if(m_txtMsnService != null)
        {
            // The displayed text comes from the MSN manager's current user configuration.
            m_txtMsnService.setText(CMsnServiceManager.GetUserConfigDisplayString());
        }
    }

    private void Refresh()
    {
        // The presence block runs only with presence enabled. The field rows, the voicemail
        // section and focus handling are redrawn in every case.
        if (CRcsPresenceManager.IsPresenceEnabled())
        {
            UpdatePresenceContentAccessRights();
            // On large screens only the buttons appear. On other screens the options menu takes
            // their place, as requested in onActivityCreated. The button text is "done" during
            // editing and "edit" otherwise.
            m_btnEdit.setText(m_bEditState ? R.string.MyProfileEditDone : R.string.MyProfileEdit);
            boolean bIsScreenLarge = CDefinesList.Instance().IsScreenLarge();
            m_btnEdit.setVisibility((m_bCanEditPresenceContent && bIsScreenLarge) ? View.VISIBLE : View.GONE);
            m_btnProfileCancel.setVisibility(((m_bCanEditPresenceContent && bIsScreenLarge) && m_bEditState) ? View.VISIBLE : View.GONE);

            // edit menu
            if (m_miEdit != null)
                m_miEdit.setVisible(m_bCanEditPresenceContent && !m_bEditState);
            if (m_miDone != null)
                m_miDone.setVisible(m_bEditState);
            if (m_miCancel != null)
                m_miCancel.setVisible(m_bEditState);

            // Gone or visible buttons and text accordingly to display state
            m_btnPresence.setVisibility(m_bEditState ? View.GONE : View.VISIBLE);
            // Read-only presence and mood controls are hidden during editing and shown outside it.
            m_progressPresence.setVisibility(m_bEditState ? View.GONE : View.VISIBLE);
            m_progressPrivateMood.setVisibility(m_bEditState ? View.GONE : View.VISIBLE);
            m_progressPublicMood.setVisibility(m_bEditState ? View.GONE : View.VISIBLE);
            m_relativeMood.setVisibility(m_bEditState ? View.GONE : View.VISIBLE);
            // The avatar becomes clickable only when it may be edited and edit state is on.
            // Otherwise a tap on it does nothing.
            m_imageAvatarEdit.setVisibility((m_bCanEditAvatar && m_bEditState) ? View.VISIBLE : View.GONE);

            m_imageAvatar.setClickable(m_bCanEditAvatar && m_bEditState);

            // Fill in or fill out those texts if up to editing or not
            if (m_bEditState)
            {
                // The name boxes are filled from the first and last name attributes only with PCC
                // rights. With avatar rights alone, the name views keep whatever visibility they
                // already had.
                if (m_bCanEditPcc)
                {
                    m_editProfileFirstName.setVisibility(View.VISIBLE);
                    m_editProfileLastName.setVisibility(View.VISIBLE);
                    m_txtProfileDisplayName.setVisibility(View.GONE);

                    // Fill in basic info based on logged in contact attributes
                    m_editProfileFirstName.setText((String) CPresenceManager.Instance().GetLoggedInContact()
                            .GetAttribute(EAttributeType.eNAME_FIRST));
                    m_editProfileLastName.setText((String) CPresenceManager.Instance().GetLoggedInContact()
                            .GetAttribute(EAttributeType.eNAME_LAST));
                }

                // when presence avatar is enabled, it can be edited
                if (m_bCanEditAvatar)
                {
                    // In edit state only the avatar is redrawn here. Outside edit state
                    // FillProfileBasicInfo redraws it along with presence, name, location and
                    // moods.
                    SetAvatar(CPresenceManager.Instance().GetLoggedInContact());
                }
            }
            else
            {
                // no more edit
                m_editProfileFirstName.setVisibility(View.GONE);
                m_editProfileLastName.setVisibility(View.GONE);
                m_txtProfileDisplayName.setVisibility(View.VISIBLE);

                // Fill in basic info based on presence info
                FillProfileBasicInfo(CPresenceManager.Instance().GetLoggedInContact());
            }

            // my line service
            UpdateMyLineService();

            // msn service
            if (CMsnServiceManager.IsMsnServiceEnabled())
            {
                m_linearMsnServiceHeader.setVisibility(View.VISIBLE);
                m_txtMsnService.setVisibility(View.VISIBLE);
                UpdateMsnService();
            }
            else
            {
                m_linearMsnServiceHeader.setVisibility(View.GONE);
                m_txtMsnService.setVisibility(View.GONE);
            }
        }

        // Rows are rebuilt even when presence is disabled.
        FillInfoFields();

        // Redraw voicemail
        if (IsVoicemailEnabled() && !m_bEditState)
        {
            // The voicemail section needs a voicemail number and is hidden during editing.
            m_linearVoicemailHeader.setVisibility(View.VISIBLE);
            m_txtVoicemail.setVisibility(View.VISIBLE);
            UpdateVoiceMail();
        }
        else
        {
            m_linearVoicemailHeader.setVisibility(View.GONE);
            m_txtVoicemail.setVisibility(View.GONE);
        }

        // Focus & cursor management
        if (m_nFocusId > 0)
        {
            // Ids are given in the same order on every rebuild, so the stored id finds the same
            // row again. setSelection throws when the stored position is past the end of the new
            // text, which is why it is wrapped and traced.
            View view = getView().findViewById(m_nFocusId);
            if (view != null)
            {
                view.requestFocus();
            }

            if (view instanceof EditText)
            {
                EditText               editView = (EditText)view;
                if (m_nPosition > -1)
                    try {
                        editView.setSelection(m_nPosition);
                    } catch (Exception e) {
                        CTrace.Exception("Refresh", e);
                    }
            }
        }
        else
        {
            // With no stored focus, whatever view holds focus loses it.
            if (getActivity().getWindow().getCurrentFocus() != null)
            {
                getActivity().getWindow().getCurrentFocus().clearFocus();
            }
        }

        // Edit presence if required to
        if (m_bEditPresence && m_alertDialog == null)
        {
            // Reopens the presence dialog after a restore. EditPresenceState assigns
            // m_alertDialog, so later Refresh calls do not open a second dialog.
            EditPresenceState();
        }

    }

    private void CleanAndCancelVisibilityEditors()
    {
        // Each controller's popup is cancelled and closed, then the list is emptied so it holds
        // only the controllers of the next build.
        int nCount = m_lstVisibilityEditorPopupController.size();

        for (int nIndex = 0; nIndex < nCount; nIndex ++)
        {
            m_lstVisibilityEditorPopupController.get(nIndex).CancelAndCloseEditor();
        }

        // clean list
        m_lstVisibilityEditorPopupController.clear();
    }

    private void FillInfoFields()
    {
        // The steps are: close old popups, empty the container, set the sphere entry for the
        // current mode, then inflate and fill one row per item. Each row is either read-only text,
        // a single edit box or address sub-boxes, with an optional visibility editor.
        CleanAndCancelVisibilityEditors();

        // Ids count from 1 on every pass. For example, in edit mode with PCC rights the sphere row
        // is removed: the home phone box gets 1, the other phones, emails and the home address box
        // get 2 to 8, the five address sub-boxes get 9 to 13, and the other-URI box gets 14.
        int idGen = 1; // for id iteration
        // reset list
        m_linearGeneral.removeAllViews();
        LinearLayout linearEditAddress;

        View view;
        EditText textEdit;
        TextView textView;
        TextView textViewSummary;
        TextView textViewTypeSummary;

        // Must run before the loop, so the sphere row exists only outside edit mode.
        ChangeSupportList();
        for (EItem eItem : m_lstItems)
        {
            // The row is inflated without attaching, then added explicitly.
            view = getActivity().getLayoutInflater().inflate(R.layout.contactinformation_listentry, m_linearGeneral, false);
            view.setVisibility(View.VISIBLE);

            m_linearGeneral.addView(view);

            // Get all editable ones
            ImageView imageView = (ImageView) view.findViewById(R.id.contactinformation_listentry_imgIcon);

            linearEditAddress = (LinearLayout) view.findViewById(R.id.contactinformation_listentry_linearEditText);

            textEdit = (EditText) view.findViewById(R.id.contactinformation_listentry_txtEdit);
            textEdit.setId(idGen++);
            textView = (TextView) view.findViewById(R.id.contactinformation_listentry_txtType);
            textView.setGravity(Gravity.CENTER);

            textViewSummary = (TextView) view.findViewById(R.id.contactinformation_listentry_txtValue);

            textViewTypeSummary = (TextView) view.findViewById(R.id.contactinformation_listentry_txtViewType);

            // Get contact
            IContact contact = CPresenceManager.Instance().GetLoggedInContact();

            // Set attribute of list
            textView.setText(getString(eItem.GetLabelId()));
            // The item is the tag that SaveElements uses to find this box.
            textEdit.setTag(eItem);

            // show visibility field if enable
            boolean bShowViewTypeSummary = false;
            // The visibility summary appears only when the active account enables view types. The
            // sphere branch below turns it off again for its row.
            if (CSFoneClientManager.Instance().GetSettings().GetActiveAccount() != null)
            {
                bShowViewTypeSummary = CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsPccViewTypeEnabled();
            }

            // Next item on click
            textEdit.setOnEditorActionListener(new OnEditorActionListener()
            {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
                {

                    boolean bHandled = false;
                    // Done or Next moves focus to the next focusable view below, searched from the
                    // row's parent. If none is found it returns false, so the keyboard's default
                    // action applies.
                    if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_NEXT))
                    {
                        // we assumed the edit text we get is always inside next level linear
                        ViewGroup itemParent = (ViewGroup) v.getParent();
                        // we assumed the item parent is always inside the node of items
                        ViewGroup itemsParent = (ViewGroup) itemParent.getParent();
                        if(itemsParent != null)
                        {
                            // we assume the next focusable element is at the same level of hierarchy
                            View nextEditText = itemsParent.focusSearch(v, View.FOCUS_DOWN);
                            if(nextEditText == null)
                            {
                                return bHandled;
                            }
                            nextEditText.requestFocus();
                        }
                        bHandled = true;
                    }
                    return bHandled;
                }
            });

            // The composite address row gets special handling only with presence enabled.
            // Otherwise it takes the generic path below like any other item.
            if ((eItem == EItem.eADDRESS_HOME) && CRcsPresenceManager.IsPresenceEnabled())
            {
                // Update icon if not changed
                if (imageView != null)
                {
                    int nImageId = eItem.GetImageResourceId();

                    if (nImageId != 0)
                    {
                        imageView.setImageResource(nImageId);
                    }
                    else
                    {
                        imageView.setImageBitmap(null);
                    }
                }

                // Outside edit state, or without PCC rights, the address is shown as text: the
                // home address attribute if it is set, or else a text composed from the
                // sub-attributes.
                if (!m_bCanEditPcc || !m_bEditState)
                {
                    String strText = (String) contact.GetAttribute(eItem.GetMatchingAttribute());

                    // Present parts are joined with newlines in street, city, postcode, state,
                    // country order, then trimmed. For example, street "S" and city "C" alone give
                    // "S\nC". If every part is missing the trimmed text is empty, so it becomes
                    // null and the row is hidden.
                    if ((strText == null) || (strText.length() == 0))
                    {
                        // We need to build address from other parts
                        strText = "";

                        String strTmp = (String) contact.GetAttribute(EAttributeType.eADDRESS_STREET);
                        if (strTmp != null)
                        {
                            strText = strText + strTmp + "\n";
                        }

                        strTmp = (String) contact.GetAttribute(EAttributeType.eADDRESS_CITY);
                        if (strTmp != null)
                        {
                            strText = strText + strTmp + "\n";
                        }

                        strTmp = (String) contact.GetAttribute(EAttributeType.eADDRESS_POSTCODE);
                        if (strTmp != null)
                        {
                            strText = strText + strTmp + "\n";
                        }

                        strTmp = (String) contact.GetAttribute(EAttributeType.eADDRESS_STATE);
                        if (strTmp != null)
                        {
                            strText = strText + strTmp + "\n";
                        }

                        strTmp = (String) contact.GetAttribute(EAttributeType.eADDRESS_COUNTRY);
                        if (strTmp != null)
                        {
                            strText = strText + strTmp + "\n";
                        }

                        strText = strText.trim();

                        if (strText.length() == 0)
                        {
                            strText = null;
                            view.setVisibility(View.GONE);
                        }
                    }
                    // Add address labels
                    textViewSummary.setText(strText);
                }
                else
                {
                    // In edit state the single box and the summary are hidden. One single-line box
                    // per address sub-field is added, filled from the contact, with the label as
                    // its hint and the sub-item as its tag.
                    textEdit.setVisibility(View.GONE);
                    textViewSummary.setVisibility(View.GONE);

                    // loop through all address items to add edit boxes one by one
                    if (m_lstAddressItems != null)
                    {
                        for (int nAddressIndex = 0; nAddressIndex < m_lstAddressItems.size(); nAddressIndex++)
                        {
                            EditText addressTextEdit = new EditText(getActivity());
                            addressTextEdit.setId(idGen++);
                            addressTextEdit.setText((String) contact.GetAttribute(m_lstAddressItems.get(nAddressIndex).GetMatchingAttribute()));

                            // set field options
                            addressTextEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                            addressTextEdit.setHint(m_lstAddressItems.get(nAddressIndex).GetLabelId());
                            addressTextEdit.setSingleLine();
                            addressTextEdit.setInputType(InputType.TYPE_TEXT_VARIATION_FILTER
                                    | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                            addressTextEdit.setTag(m_lstAddressItems.get(nAddressIndex));

                            // Set margins for address
                            if (!CDefinesList.Instance().IsScreenLarge())
                            {
                                // A right margin of 16 converted by CPixelHelper is applied only
                                // on screens that are not large.
                                int nMargin16dp = CPixelHelper.ConvertToDp(16);
                                TableLayout.LayoutParams params = new TableLayout.LayoutParams();
                                params.setMargins(0, 0, nMargin16dp, 0);
                                addressTextEdit.setLayoutParams(params);
                            }
                            // Next item on click
                            addressTextEdit.setOnEditorActionListener(new OnEditorActionListener()
                            {
                                @Override
                                public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
                                {
                                    boolean bHandled = false;
                                    if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_NEXT))
                                    {
                                        // we assumed the edit text we get is always inside next level linear
                                        ViewGroup itemParent = (ViewGroup) v.getParent();
                                        // we assumed the item parent is always inside the node of items
                                        ViewGroup itemsParent = (ViewGroup) itemParent.getParent();
                                        if(itemsParent != null)
                                        {
                                            // we assume the next focusable element is at the same level of hierarchy
                                            View nextEditText = itemsParent.focusSearch(v, View.FOCUS_DOWN);
                                            if(nextEditText == null)
                                            {
                                                return bHandled;
                                            }
                                            nextEditText.requestFocus();
                                        }
                                        bHandled = true;
                                    }
                                    return bHandled;
                                }
                            });
                            linearEditAddress.addView(addressTextEdit);

                        }
                    }

                }
            }
            else
            {
                // Update icon if not changed
                if (imageView != null)
                {
                    int nImageId = eItem.GetImageResourceId();

                    if (nImageId != 0)
                    {
                        imageView.setImageResource(nImageId);
                    }
                    else
                    {
                        imageView.setImageBitmap(null);
                    }
                }

                // Phone numbers of this kind use the contact's display form and never get an edit
                // box. ePHONE_JOYN is not in the lists built here, so only the sphere entry
                // reaches this branch. When empty outside edit state, the row is hidden and
                // continue skips the long-click and visibility setup.
                if ((eItem == EItem.ePHONE_SPHERE) || (eItem == EItem.ePHONE_JOYN))
                {
                    // Add phone numbers
                    String strText = contact.GetDisplayAttribute(eItem.GetMatchingAttribute());
                    textViewSummary.setText(strText);

                   if (textViewSummary.getText().toString().length() == 0 && !m_bEditState)
                   {
                       view.setVisibility(View.GONE);
                       continue;
                   }

                    textEdit.setVisibility(View.GONE);
                    bShowViewTypeSummary = false;
                }
                else if (m_bCanEditPcc && m_bEditState)
                {
                    // Editing: show the edit box
                    textViewSummary.setVisibility(View.GONE);
                    textEdit.setVisibility(View.VISIBLE);

                    String strText = (String) contact.GetAttribute(eItem.GetMatchingAttribute());

                    // Phone-type items get phone input. The other items keep the layout's input
                    // type.
                    if ((eItem == EItem.ePHONE_HOME) || (eItem == EItem.ePHONE_WORK) || (eItem == EItem.ePHONE_MOBILE) || (eItem == EItem.ePHONE_FAX)
                            || (eItem == EItem.ePHONE_OTHER))
                    {
                        textEdit.setRawInputType(InputType.TYPE_CLASS_PHONE);
                    }

                    // Text is replaced only when it differs from the contact's value, so an
                    // unchanged box keeps its cursor.
                    if (!textEdit.getText().toString().equals(strText))
                    {
                        textEdit.setText(strText);
                    }
                }
                else
                {
                    // To set visible elements !EDITING
                    // Else Text
                    String strText = (String) contact.GetAttribute(eItem.GetMatchingAttribute());
                    textViewSummary.setText(strText);

                   // Read-only rows with no value are hidden outside edit state. In every other
                   // case the edit box is hidden and the summary stays.
                   if (textViewSummary.getText().toString().length() == 0 && !m_bEditState)
                   {
                       view.setVisibility(View.GONE);
                   }
                   else
                   {
                       textEdit.setVisibility(View.GONE);
                   }

                }
            }

            // Long-click copies the summary text as it stands at this moment. A later change to
            // the summary does not update the text that gets copied.
            String strFieldContent = (String) textViewSummary.getText();

            // Add long click
            textViewSummary.setLongClickable(true);
            OnLongClickListener longClickListener = new CContactInfoAdapter.CCopyFieldHelper(strFieldContent, getActivity());
            textViewSummary.setOnLongClickListener(longClickListener);

            // actions for all attribute at the same time
            {
                // In edit state with PCC rights, a popup controller is wired to the icon, label
                // and summary. It reopens if the previous model for this attribute had its editor
                // open. In any other state those click listeners are removed. The summary text is
                // set from the contact's view type in both cases.
                if (bShowViewTypeSummary && (textViewTypeSummary != null))
                {
                    // Client Action
                    if (m_bCanEditPcc && m_bEditState)
                    {
                        // if the edit box is previously open reopen it in the same state
                        boolean bShowEditorNow = false;
                        // The old model is read for its edit state and removed, then replaced by
                        // the new one. The map therefore holds only models of rows built in this
                        // pass.
                        CVisibilityEditorModel oldVisibilityEditorModel = m_mapVisibilityEditorModel.get(eItem.GetMatchingAttribute());
                        if (oldVisibilityEditorModel != null) {
                            bShowEditorNow = oldVisibilityEditorModel.getEditState();
                            // remove entry
                            m_mapVisibilityEditorModel.remove(eItem.GetMatchingAttribute());
                        }

                        // create models
                        CVisibilityEditorModel visibilityEditorModel = new CVisibilityEditorModel(
                                getActivity(), contact, eItem.GetMatchingAttribute(), textViewTypeSummary);
                        CVisibilityEditorPopupController viewTypeEditorController = new CVisibilityEditorPopupController(visibilityEditorModel);

                        // Set listeners
                        if (imageView != null)
                        {
                            imageView.setOnClickListener(viewTypeEditorController);
                        }

                        textView.setOnClickListener(viewTypeEditorController);
                        textViewTypeSummary.setOnClickListener(viewTypeEditorController);

                        // add element to list
                        m_lstVisibilityEditorPopupController.add(viewTypeEditorController);

                        // Put on map
                        m_mapVisibilityEditorModel.put(eItem.GetMatchingAttribute(), visibilityEditorModel);

                        // if previously open reopen it
                        if (bShowEditorNow)
                        {
                            // Reopens the popup that was open before the rebuild or restore.
                            viewTypeEditorController.ShowEditor();
                        }
                    }
                    else
                    {
                        // no visibility editor when not editing
                        if (imageView != null)
                        {
                            imageView.setOnClickListener(null);
                        }

                        textView.setOnClickListener(null);
                        textViewTypeSummary.setOnClickListener(null);
                    }

                    CVisibilityHelper.SetLocalisedBuddyViewTypeTextView(
                            textViewTypeSummary, this.getActivity(), contact.GetAttributeViewType(eItem.GetMatchingAttribute()));
                }
                else if (textViewTypeSummary != null)
                {
                    // remove visibility inf
                    textViewTypeSummary.setVisibility(View.GONE);
                }
            }
        }
    }

    private void SetAvatar(IContact contact)
    {
        // Shows the contact's current photo bitmap as the avatar.
        Bitmap avatar = contact.GetPhoto();
        m_imageAvatar.setImageBitmap(avatar);
    }

    private void FillProfileBasicInfo(CLoggedInContact contact)
    {
        // Get presence state
        EPresenceState eState = contact.GetPresenceState();
        // The presence image is wrapped in a drawable whose bounds are set below.
        // setCompoundDrawables draws a drawable only within the bounds already set on it.
        Drawable drawableImage = new BitmapDrawable(CPresenceManager.GetPresenceImage(eState, contact, true));

        // Progress status
        m_progressPresence.setVisibility(contact.IsWaitingConfirmation() ? View.VISIBLE : View.GONE);
        m_progressPrivateMood.setVisibility(contact.IsWaitingPrivateMoodConfirmation() ? View.VISIBLE : View.GONE);
        m_progressPublicMood.setVisibility(contact.IsWaitingPublicMoodConfirmation() ? View.VISIBLE : View.GONE);

        // Presence image
        drawableImage.setBounds(0, 0, CPixelHelper.ConvertToDp(25), CPixelHelper.ConvertToDp(25));
        m_btnPresence.setCompoundDrawables(drawableImage, null, null, null);
        // Presence text
        m_btnPresence.setText(CPresenceManager.GetPresenceStateName(eState, contact));

        SetAvatar(contact);

        // Display name
        CContactsAdapterManager.PopulateContactNameView(m_txtProfileDisplayName, contact);

        // Location views are looked up only when the fragment has a view.
        if(getView() != null)
        {
            TextView txtProfileLocation = (TextView) getView().findViewById(R.id.textProfileLocation);
            ImageView image = (ImageView) getView().findViewById(R.id.imageLocation);
            // Location needs the account setting, device support and a buddy object. When any of
            // these is missing, the location views are left as they were.
            if (CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsUserLocationEnabled()
                    && CDefinesList.Instance().IsLocationSupported()
                    && contact.GetBuddy() != null)
            {
                SPidfLocation sLocation = contact.getLocation();
                String strTimeZone = "";
                if (sLocation != null)
                {
                    // With a label or valid coordinates, the text starts with the device default
                    // time zone as "short: long" plus a newline. Daylight time is chosen from the
                    // current time.
                    if (!sLocation.IsLabelEmpty() || sLocation.IsValid())
                    {
                        // We have a location to display, indicate the timezone
                        TimeZone localTimeZone = TimeZone.getDefault();
                        strTimeZone = localTimeZone.getDisplayName(
                                localTimeZone.inDaylightTime(Calendar.getInstance().getTime()), TimeZone.SHORT) +
                                ": " +
                                localTimeZone.getDisplayName(
                                        localTimeZone.inDaylightTime(Calendar.getInstance().getTime()), TimeZone.LONG) +
                                "\n";
                    }

                    // first fill the display with address, if any
                    if(!sLocation.IsLabelEmpty())
                    {
                        // City, region and country are joined with ", ", skipping empty parts. For
                        // example, an empty city with region R and country K gives "R, K".
                        String strAddress = null;
                        if (!sLocation.getDescriptionCity().IsEmpty())
                            strAddress = sLocation.getDescriptionCity().CStr();
                        if (!sLocation.getDescriptionRegion().IsEmpty())
                        {
                            if (strAddress != null)
                            {
                                strAddress += ", ";
                            }
                            else
                            {
                                strAddress = "";
                            }
                            strAddress += sLocation.getDescriptionRegion().CStr();
                        }
                        if (!sLocation.getDescriptionCountry().IsEmpty())
                        {
                            if (strAddress != null)
                            {
                                strAddress += ", ";
                            }
                            else
                            {
                                strAddress = "";
                            }
                            strAddress += sLocation.getDescriptionCountry().CStr();
                        }
                        txtProfileLocation.setText(strTimeZone + strAddress);
                        // Tapping the location opens a VIEW intent with a map query at these
                        // coordinates.
                        final double lat = sLocation.getLatitude();
                        final double lon = sLocation.getLongitude();
                        txtProfileLocation.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("http://maps.google.com/maps?q="+lat+","+lon+"&ie=UTF8&ll="+lat+","+lon+"&z=18"));
                                getActivity().startActivity(intent);
                            }
                        });
                        txtProfileLocation.setVisibility(View.VISIBLE);
                        image.setVisibility(View.VISIBLE);
                    }
                    else if(sLocation.IsValid())
                    {
                        // Without a label, valid coordinates are shown in brackets as
                        // latitude,longitude, with the same map action on tap.
                        final double lat = sLocation.getLatitude();
                        final double lon = sLocation.getLongitude();
                        txtProfileLocation.setText(strTimeZone+"[" +lat +"," +lon+"]");
                        txtProfileLocation.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("http://maps.google.com/maps?q="+lat+","+lon+"&ie=UTF8&ll="+lat+","+lon+"&z=18"));
                                getActivity().startActivity(intent);
                            }
                        });
                        txtProfileLocation.setVisibility(View.VISIBLE);
                        image.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        // A location that has no label and is not valid hides both views.
                        txtProfileLocation.setVisibility(View.GONE);
                        image.setVisibility(View.GONE);
                    }
                }
                else
                {
                    txtProfileLocation.setVisibility(View.GONE);
                    image.setVisibility(View.GONE);
                }
            }
        }

        // Mood display
        if (!m_bEditMood)
        {
            // Both the display and the edit control of each mood get the same text, and null
            // counts as empty. SetEditMoodMode(false) then returns both pairs to display mode.
            String strMood = contact.GetPrivateMood();
            if ((strMood != null) && (strMood.length() > 0))
            {
                m_txtProfilePrivateMood.setText(strMood);
                m_editProfilePrivateMood.setText(strMood);
                SetEditMoodMode(false);
            }
            else
            {
                m_txtProfilePrivateMood.setText("");
                m_editProfilePrivateMood.setText("");
                SetEditMoodMode(false);
            }
            strMood = contact.GetPublicMood();
            if ((strMood != null) && (strMood.length() > 0))
            {
                m_txtProfilePublicMood.setText(strMood);
                m_editProfilePublicMood.setText(strMood);
                SetEditMoodMode(false);
            }
            else
            {
                m_txtProfilePublicMood.setText("");
                m_editProfilePublicMood.setText("");
                SetEditMoodMode(false);
            }
        }
    }

    /**
     * Writes whatever the two boxes hold, whether or not they were shown, and writes an empty
     * string for an empty box.
     */
    private void SaveProfileBasicInfo()
    {
        // Set First name
        CPresenceManager.Instance().GetLoggedInContact()
                .SetAttribute(EAttributeType.eNAME_FIRST, m_editProfileFirstName.getText().toString());

        // Set last name
        CPresenceManager.Instance().GetLoggedInContact()
                .SetAttribute(EAttributeType.eNAME_LAST, m_editProfileLastName.getText().toString());
    }

    private void SaveMood()
    {
        // Get General
        CLoggedInContact contact = CPresenceManager.Instance().GetLoggedInContact();
        // Both moods are written, even when only one was edited.
        contact.SetAttribute(EAttributeType.eOTHER_PRIVATE_MOOD, m_editProfilePrivateMood.getText().toString());
        contact.SetAttribute(EAttributeType.eOTHER_PUBLIC_MOOD, m_editProfilePublicMood.getText().toString());

        // Both pairs return to display mode, the keyboard is hidden with HIDE_IMPLICIT_ONLY, and
        // the mood flag is cleared.
        SetEditMoodMode(false);

        // reset keyboard
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);

        // exit flag for mood
        m_bEditMood = false;
    }

    private void SaveElements()
    {
        // Get General
        if (m_bCanEditPcc)
        {
            // Runs only with PCC rights. Each item of both lists is looked up by its tag among the
            // rows FillInfoFields built, and its text is stored in the map. The whole map then
            // goes to the contact in one SetAttributes call.
            if (m_lstItems != null)
            {
                // Retrieve each edit text and save value
                for (EItem eItem : m_lstItems)
                {
                    // Get view to save
                    EditText textView = (EditText) m_linearGeneral.findViewWithTag(eItem);
                    // Get value
                    String strItemValue = textView.getText().toString();
                    // Save value
                    m_mapItemsAndValues.put(eItem.GetMatchingAttribute(), strItemValue.length() > 0 ? strItemValue : "");
                }
            }

            if (m_lstAddressItems != null)
            {
                // Retrieve each address edit text and save value
                for (EItem eItem : m_lstAddressItems)
                {
                    // Get view to save
                    EditText textView = (EditText) m_linearGeneral.findViewWithTag(eItem);
                    // Get value
                    String strItemValue = textView.getText().toString();
                    // Save value
                    m_mapItemsAndValues.put(eItem.GetMatchingAttribute(), strItemValue.length() > 0 ? strItemValue : "");
                }
            }

            CLoggedInContact contact = CPresenceManager.Instance().GetLoggedInContact();
            contact.SetAttributes(m_mapItemsAndValues);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////
    //
    // State management
    //
    //////////////////////////////////////////////////////////////////////////////////

    public void SetEditState(boolean bEditState)
    {
        // These setters only store values and do not redraw. A host calls them before the view is
        // refreshed so the next Refresh uses them. Access rights are read again together with the
        // edit state.
        UpdatePresenceContentAccessRights();
        m_bEditState = bEditState;
    }

    public void SetEditPresence(boolean bEditPresence)
    {
        // When true, Refresh opens the presence dialog if none exists yet.
        m_bEditPresence = bEditPresence;
    }

    public void SetFocus(int nFocusId)
    {
        // Read by Refresh and, for values above 0, used to find the view to focus.
        m_nFocusId = nFocusId;
    }

    public void SetCursorPosition(int nPosition)
    {
        // Applied as the selection of the focused EditText when it is above -1.
        m_nPosition = nPosition;
    }

    public void SetCameraPictureLocation(Uri uri)
    {
        // Needed by onActivityResult to hand a camera result to CImagePicker.
        m_uriCameraPictureLocation = uri;
    }

    public void SetVisibilityEditorModels(HashMap<EAttributeType, CVisibilityEditorModel> mapVisibilityEditorModel)
    {
        // A null map keeps the current one.
        if(mapVisibilityEditorModel != null)
        {
            m_mapVisibilityEditorModel = mapVisibilityEditorModel;
        }
    }
    //////////////////////////////////////////////////////////////////////////////////
    //
    // Profile avatar
    //
    //////////////////////////////////////////////////////////////////////////////////

    private void EditAvatar()
    {
        CTrace.Entry(this, "EditAvatar");

        final CLoggedInContact contact = CPresenceManager.Instance().GetLoggedInContact();

        String[] aMenu;

        // The remove entry is offered only when an avatar other than the default is set. Positions
        // are therefore 0 camera, 1 library, and 2 remove when present.
        if (contact.IsDefaultAvatarUsed())
        {
            // No avatar set
            aMenu = new String[]
                    { this.getString(R.string.SphereActionDetailsUseCamera),
                    this.getString(R.string.MyProfileShowImageLibrary) };
        }
        else
        {
            // There is an avatar set
            aMenu = new String[]
                    { this.getString(R.string.SphereActionDetailsUseCamera),
                    this.getString(R.string.MyProfileShowImageLibrary),
                    this.getString(R.string.MyProfileRemoveAvatar),
            };
        }

        // Build 'listview to put in the alert'
        ListView listview = new ListView(getSherlockActivity());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getSherlockActivity(),
                android.R.layout.simple_list_item_1, aMenu);
        listview.setAdapter(adapter);

        final AlertDialog alertDialog = new AlertDialog.Builder(getSherlockActivity())
            .setTitle(R.string.MyProfileEditAvatarTitle)
            .setView(listview)
            .create();

        // Manage clicks
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> myListView, View v, int nPos, long nId)
            {
                // First close this dialog
                alertDialog.cancel();

                // Get selected item
                if (nPos == 0)
                {
                    m_uriCameraPictureLocation = CImagePicker.PickImageUsingCamera(CFragProfile.this);
                }
                else if (nPos == 1)
                {
                    CImagePicker.PickImageFromDefaultProgram(CFragProfile.this);
                }
                else if (nPos == 2)
                {
                    // Removed avatar
                    if (!CPresenceManager.Instance().GetLoggedInContact().SetNewAvatar(null))
                    {
                        Toast.makeText(getSherlockActivity(), getResources().getString(R.string.MyProfileEditAvatarError),
                                Toast.LENGTH_LONG).show();
                    }
                }

            }

        });

        // Show dialog
        alertDialog.show();
    }

    private void EditAvatarCompleted(Uri selectedImageUri)
    {
        CTrace.Entry(this, "EditAvatarCompleted", selectedImageUri);

        // The resized bitmap is shown at once and then sent. If sending fails, a toast is shown
        // but the new image stays on screen.
        if (selectedImageUri != null)
        {
            // An image was selected, create and scale the bitmap, and send it to the network
            Bitmap avatar = CImageHelper.GetImageResizedForRcsAvatar(selectedImageUri);

            // Show image
            m_imageAvatar.setImageBitmap(avatar);

            // Send it to the network
            if (!CPresenceManager.Instance().GetLoggedInContact().SetNewAvatar(avatar))
            {
                Toast.makeText(getSherlockActivity(), this.getString(R.string.MyProfileEditAvatarError), Toast.LENGTH_LONG).show();
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////////
    //
    // Supported list management
    //
    //////////////////////////////////////////////////////////////////////////////////
    private void ChangeSupportList()
    {
        // For example, entering edit turns [sphere, home, ...] into [home, ...]. Leaving edit puts
        // sphere back at index 0, and the contains check keeps it from being added twice.
        if (m_bEditState)
        {
            // Edit : remove the sphere phone entry
            m_lstItems.remove(EItem.ePHONE_SPHERE);
        }
        else
        {
            // add for sphere entry
            if (!m_lstItems.contains(EItem.ePHONE_SPHERE))
            {
                // Put it first
                m_lstItems.add(0, EItem.ePHONE_SPHERE);
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////////
    //
    // Presence states management
    //
    //////////////////////////////////////////////////////////////////////////////////

    private void EditPresenceState()
    {
        CTrace.Entry(this, "EditPresenceState");

        // Set before the dialog opens, so saved state and Refresh can reopen it. It is cleared
        // only when a state is picked.
        m_bEditPresence = true;

        // Build the presence menu dialog
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        ListView listview = new ListView(getActivity());

        alertDialogBuilder.setTitle(null);
        alertDialogBuilder.setView(listview);

        m_alertDialog = alertDialogBuilder.create();

        // Manage clicks
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> myListView, View v, int nPos, long nId)
            {
                m_bEditPresence = false;
                m_alertDialog.cancel();
                // The picked row's tag is cast to EPresenceState and published for the logged-in
                // contact.
                CPresenceManager.Instance().GetLoggedInContact().PublishPresenceState((EPresenceState) v.getTag());
            }
        });

        // Fill in some values
        ArrayList<EPresenceState> lstPresenceStates = new ArrayList<EPresenceState>();

        // The dialog lists four states in this order.
        lstPresenceStates.add(EPresenceState.eONLINE);
        lstPresenceStates.add(EPresenceState.eUNAVAILABLE);
        lstPresenceStates.add(EPresenceState.eDO_NOT_DISTURB);
        lstPresenceStates.add(EPresenceState.eOFFLINE);

        CPresenceStateAdapter presenceStateAdapter = new CPresenceStateAdapter(getSherlockActivity(), lstPresenceStates);
        listview.setAdapter(presenceStateAdapter);

        m_alertDialog.show();
    }

    private void StartEditProfile()
    {
        // check access rights
        UpdatePresenceContentAccessRights();

        // Acts only with rights and when not already editing. Stored focus is dropped, a pending
        // mood is saved, and Refresh rebuilds the rows as edit boxes.
        if (m_bCanEditPresenceContent && !m_bEditState)
        {
            m_nFocusId = -1;
            m_bEditState = true;
            if (m_bEditMood)
            {
                SaveMood();
                m_bEditMood = false;
            }
            Refresh();
        }
    }

    private void StopEditProfile()
    {
        // The name and fields are saved before Refresh, while the edit boxes still exist.
        // FillInfoFields removes them when it rebuilds the rows in read mode. Focus and cursor are
        // cleared so no box gets focus afterwards.
        if (m_bEditState)
        {
            //Hide keyboard
            CActCommonHelper.HideKeyboard(getSherlockActivity());

            // Save elements
            SaveProfileBasicInfo();
            SaveElements();

            // Don't give any cursor position & focus to avoid keyboard apparition
            m_nPosition = -1;
            m_nFocusId = -1;
            m_bEditState = false;
            Refresh();
        }
    }

    private void CancelEditProfile()
    {
        // Nothing is saved. Refresh rebuilds the rows from the contact's stored values, so typed
        // changes are dropped. Stored focus and cursor values are left as they are.
        m_bEditState = false;
        //Hide keyboard
        CActCommonHelper.HideKeyboard(getSherlockActivity());

        Refresh();
    }
}
