/*
 * Extends the shared common helper with this module's string key constants and two keyboard-hiding
 * entry points. The constants give callers one agreed spelling for each key, so a writer and a
 * reader of the same entry stay in step. Both methods only forward to the parent's static of the
 * same signature and add no behaviour.
 */
package com.garderix.m5f.Rcs.Utils;

import android.app.Activity;
import android.view.View;

public class CActCommonHelper extends com.garderix.m5f.Common.Utils.CActCommonHelper
{
	// List of widely used keys
	public static final String ms_strSHAREDPREF_FILENAME_UI_STATES      = "M5FPREF_UI_STATES";
	/**
	 * Changing any of these string values would leave data already stored under the old text out
	 * of reach through the renamed constant.
	 */
	public static final String ms_strSHAREDPREF_SIDE_PANEL_STATE        = "SidePanelStateHidden";
	
	/**
	 * Every value in this block is distinct; two constants sharing one string would overwrite each
	 * other's entries when both are put into the same Bundle.
	 */
	public static final String KEY_SHOWN_FRAGMENT_BUNDLE                = "activeFragmentType";
	public static final String KEY_CHAT_DESTINATION_BUNDLE              = "destination";
	public static final String KEY_CHAT_DISPLAY_NAME_BUNDLE             = "displayName";
	public static final String KEY_CHAT_FILTERSEARCH_BUNDLE             = "searchContactFilter";
	public static final String KEY_RECENT_FILTERSEARCH_BUNDLE           = "searchRecentFilter";
	public static final String KEY_RECENT_LVIEW_FVISIBLE_POSITION_BUNDLE= "recentListViewFirstVisiblePosition";
	public static final String KEY_ACTIVE_CONTACT_ID_BUNDLE             = "activeContact";
	public static final String KEY_SELECTED_CONTACT_ID_BUNDLE           = "selectedContact";
	public static final String KEY_PROFILE_EDIT_STATE_BUNDLE            = "profileEditState";
	public static final String KEY_PROFILE_EDIT_PRESENCE_BUNDLE         = "profileEditPresence";
	public static final String KEY_PROFILE_CURSOR_POSITION_BUNDLE       = "profileCursorposition";
	public static final String KEY_PROFILE_FOCUS_ID_BUNDLE              = "profileFocusId";
	public static final String KEY_PROFILE_VIEW_TYPE_EDIT_STATE_BUNDLE  = "profileViewTypeEditState";
	public static final String KEY_CAMERA_PICTURE_URI_BUNDLE            = "cameraPictureUri";
	public static final String KEY_CONTACT_DETAILS_BUNDLE               = "contactId";
	public static final String KEY_FILE_TRANSFER_ACTIVITY_BUNDLE        = "fileTransferActivity";
	public static final String KEY_IMAGE_CHAT_ID_BUNDLE                 = "imagePreviewChatId";
	public static final String KEY_IMAGE_FILENAMES_BUNDLE               = "imagePreviewFiles";
	public static final String KEY_IMAGE_CAPTION_BUNDLE                 = "imagePreviewCaption";
	public static final String KEY_IMAGE_RESIZE_DIALOG_BUNDLE           = "imageResizeDialog";
	public static final String KEY_IMAGE_RESIZE_CHECKED_BUNDLE          = "imageResizeChecked";
	public static final String KEY_INCALL_ACTIVITY_BUNDLE               = "inCallActivity";
	public static final String KEY_INCALL_KEYPAD_VISIBLE_BUNDLE         = "isKeypadVisible";
	
	// Statics =========================================================================================================

	public static void HideKeyboard(Activity a_act)
	{
		// The call is fully qualified because this class has the same simple name as its parent;
		// an unqualified HideKeyboard(a_act) would resolve to this very method and recurse
		// forever.
		com.garderix.m5f.Common.Utils.CActCommonHelper.HideKeyboard(a_act);
	}
	
	public static void HideKeyboard(View a_view)
	{
		// Qualified for the same reason as the Activity overload: a bare call would bind to this
		// static and never reach the parent.
		com.garderix.m5f.Common.Utils.CActCommonHelper.HideKeyboard(a_view);
	}
}
