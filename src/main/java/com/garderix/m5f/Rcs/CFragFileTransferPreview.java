/*
 * Shows a preview of one or more files (images or other files) that are about to be sent to
 * contacts, with a caption box and a resize checkbox. A host first calls ConfigureAsViewMode or
 * ConfigureAsShareMode, and optionally RestoreInstanceState, to fill the path list and caption.
 * onActivityCreated binds the views and reports to the host, and onResume rebuilds the preview
 * from m_lStrFilePaths. The share button runs size checks against account limits, may leave a
 * pending resize dialog, and then reaches Share, which either opens a contact picker or starts a
 * transfer session whose completion callback pops the fragment. The path list is shared with the
 * grid adapter, and the pending dialog options persist across resume and instance saving.
 */
package com.garderix.m5f.Rcs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CSessionManager;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CGroupActivityContactPicker;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Utils.CFileHelper;
import com.garderix.m5f.Common.Utils.CFilePicker;
import com.garderix.m5f.Common.Utils.CFileTransferHelper;
import com.garderix.m5f.Common.Utils.CImageHelper;
import com.garderix.m5f.Common.Utils.CImagePicker;
import com.garderix.m5f.Common.Utils.CTrace;

import java.io.File;
import java.util.ArrayList;

/**
 * The implemented interfaces let each collaborator call back into this fragment: the grid adapter
 * reads paths and the click listener from it, the resize dialog reports the user's choice, the
 * session manager reports completion, and the contact picker returns participants.
 */
public class CFragFileTransferPreview extends SherlockFragment implements View.OnClickListener,
        CFileTransferGridAdapter.IFileTransferGridAdapterMgr, CImageResizeDialog.IOptionListener,
        CheckBox.OnCheckedChangeListener,
        CSessionManager.IImagesProcessingListener,
        CGroupActivityContactPicker.IGroupActivityContactPickerListener
{
    /**
     * The limit is applied by trimming in ConfigureAsShareMode and by hiding the add-image menu
     * item once the list reaches it.
     */
    private static final int ms_nFILE_NUMBER_LIMIT = 12; //max number of files
    private CFileTransferGridAdapter m_gridAdapter;
    /**
     * Both limits are in KB and are read once in the constructor. If no settings or no active
     * account exist, they stay 0, so any file of 1 KB or more exceeds them.
     */
    private long m_nWarnSizeKb;
    private long m_nMaxSizeKb;

    private EditText m_txtBox = null;
    private CheckBox m_chkResize = null;

    private ArrayList<CContactId> m_contactIds = null;

    /**
     * When true, tapping the single preview image opens the copy menu in onClick.
     */
    private boolean m_bViewMode = false;
    private String m_strCaption = null;
    private int m_nChatActivityId = 0;
    /**
     * Set by Share. While true, onCreateOptionsMenu leaves the add item visible but disabled.
     */
    private boolean m_bIsProcessing = false;

    /**
     * Set by AddFilePath when a duplicate is picked. onResume shows one toast and clears it.
     */
    private boolean m_bNotifyOnDuplicateImage = false;

    /**
     * Mirrors the checkbox and is what Share passes on as the resize choice. It defaults to true,
     * so resizing is on unless the user unchecks it.
     */
    private boolean m_bImageResizeChecked = true;
    /**
     * Non-null means a resize dialog is pending. It is saved in the bundle and prompted again on
     * every onResume until OnImageResizeOptionSelected clears it. While it is set, the share
     * button does not call Share.
     */
    private CImageResizeDialog.COptions m_resizeDialogOptions = null;

    /**
     * Holds plain file paths, or full URI strings for content URIs. getFilePaths hands this same
     * list to the grid adapter.
     */
    protected ArrayList<String> m_lStrFilePaths = new ArrayList<String>();

    //Should we show "Share" button: no in case of editingImageActivity, yes in all other cases (default to yes)
    private boolean m_bShowBtn = true;

    public CFragFileTransferPreview()
    {
        // The limits therefore reflect whichever account is active when the fragment is
        // constructed.
        InitFileSizeLimits();
    }

    //In case of View/Edit image preview, activity id of the sender
    public int GetReturnChatId()
    {
        return m_nChatActivityId;
    }

    @Override
    public CheckBox getResizeCheckBox()
    {
        return m_chkResize;
    }

    /**
     * The list is replaced by exactly this one path. A null contact leaves the contact list empty,
     * which makes Share open the contact picker. If the view is not bound yet, onResume applies
     * m_strCaption later.
     */
    public void ConfigureAsViewMode(CContactId contactId, String strFilePath, String strCaption, int nChatActivityId, boolean show)
    {
        m_contactIds = new ArrayList<CContactId>();
        if (contactId != null) {
            m_contactIds.add(contactId);
        }
        m_lStrFilePaths.clear();

        m_lStrFilePaths.add(strFilePath);

        m_strCaption = strCaption;

        m_bViewMode = true;
        m_nChatActivityId = nChatActivityId;
        m_bShowBtn = show;

        if (m_txtBox != null)
        {
            m_txtBox.setText(strCaption);
        }
    }

    //Configure value from Uri
    public void ConfigureAsShareMode(CContactId contactId, ArrayList<Uri> lUris, boolean bFromCamera)
    {
        String strCaption = null;
        // A caption is derived only for exactly one URI: the display name for content URIs, or the
        // file name for file URIs. For example, a file URI resolving to "/x/photo.jpg" gives
        // "photo.jpg". Otherwise the caption stays null.
        if (lUris.size() == 1)
        {
            if (CImageHelper.IsSchemeContent(lUris.get(0)))
            {
                strCaption = CFileHelper.GetDisplayNameFromUri(lUris.get(0));
            }
            else
            {
                if (CImageHelper.IsSchemeFile(lUris.get(0)))
                {
                    String strPath = CImageHelper.GetFilePathFromFileUri(lUris.get(0));
                    if (strPath != null)
                    {
                        File file = new File(strPath);
                        strCaption = file.getName();
                    }
                }
            }
        }
        ConfigureAsShareMode(contactId, lUris, strCaption);
    }

    /**
     * Unlike view mode, this appends to the existing list. URIs with any scheme other than content
     * or file are dropped.
     */
    public void ConfigureAsShareMode(CContactId contactId, ArrayList<Uri> lUris, String strCaption)
    {
        m_contactIds = new ArrayList<CContactId>();
        if (contactId != null) {
            m_contactIds.add(contactId);
        }

        for (Uri uri : lUris)
        {
            if (CImageHelper.IsSchemeContent(uri))
            {
                m_lStrFilePaths.add(uri.toString());
            }
            else
            {
                if (CImageHelper.IsSchemeFile(uri))
                {
                    m_lStrFilePaths.add(CImageHelper.GetFilePathFromFileUri(uri));
                }
            }
        }

        // Removing index 12 repeatedly keeps the first twelve entries. For example, with 15 URIs
        // three removals leave indexes 0 to 11.
        while (m_lStrFilePaths.size() > ms_nFILE_NUMBER_LIMIT)
        {
            m_lStrFilePaths.remove(ms_nFILE_NUMBER_LIMIT);
        }

        m_strCaption = strCaption;

        // Share mode clears the view-mode flag and the return chat id.
        m_bViewMode = false;
        m_nChatActivityId = 0;

        if (m_txtBox != null)
        {
            m_txtBox.setText(strCaption);
        }
    }

    /**
     * The bundle must be non-null. The keys match those written in onSaveInstanceState, and only
     * the resize flag and the pending dialog options are read back here.
     */
    public void RestoreInstanceState(Bundle savedInstanceState)
    {
        m_bImageResizeChecked = savedInstanceState.getBoolean("imageResizeChecked");
        m_resizeDialogOptions = (CImageResizeDialog.COptions) savedInstanceState.getSerializable("imageResizeDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The options menu exists only when the share button is shown.
        setHasOptionsMenu(m_bShowBtn); // hide menu in EditImagePreview

        return inflater.inflate(R.layout.cfragfiletransferpreview, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cfragfiletransferpreview, menu);

        MenuItem itemAddImage = menu.findItem(R.id.menu_item_add_image);
        // At the limit the add item is hidden. During processing it stays visible but cannot be
        // used.
        if (m_lStrFilePaths.size() >= ms_nFILE_NUMBER_LIMIT) {
            itemAddImage.setVisible(false);
        }
        if (m_bIsProcessing) {
            itemAddImage.setEnabled(false); //disable it only
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean bRes = true;

        int nItemId = item.getItemId();
        if (nItemId == R.id.menu_item_add_image)
        {
            // The picked image comes back through onActivityResult.
            CImagePicker.PickImageFromDefaultProgram(this);
        }
        else
        {
            bRes = super.onOptionsItemSelected(item);
        }

        return bRes;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Views are bound here, so m_txtBox is null before this point, which is why the configure
        // methods check it. The host is notified only after both views are bound.
        m_txtBox = (EditText)getView().findViewById(R.id.cfragfiletransferpreview_txtBox);
        m_txtBox.setHint(R.string.SphereActionImageSharePlaceholder); // just to initialize some text
        m_chkResize = (CheckBox)getView().findViewById(R.id.cfragfiletransferpreview_chkResize);
        m_chkResize.setOnCheckedChangeListener(this);

        ((CActMainSphereBase) getActivity()).OnFragmentReady(this);
    }

    @Override
    public void onActivityResult(int nRequestCode, int nResultCode, Intent data)
    {
        //Check if it is one of image picker request codes
        if (CImagePicker.IsImagePickerRequestCode(nRequestCode))
        {
            // The picked URI is turned into a file path. A null URI or null path adds nothing, but
            // the host is told the request was handled in every case.
            Uri selectedImageUri = CImagePicker.onActivityResult(getSherlockActivity(), nRequestCode, nResultCode, data, null);
            if (selectedImageUri != null)
            {
                String strFilePath = CImageHelper.UriToFilePath(getActivity().getContentResolver(), selectedImageUri);
                if (strFilePath != null) {
                    AddFilePath(strFilePath);
                }
            }
            ((CActMainSphereBase)getActivity()).OnActivityResultHandled(this, nRequestCode);
        }
        else if (CFilePicker.IsFilePickerRequestCode(nRequestCode))
        {
            Uri selectedUri = CFilePicker.onActivityResult(getSherlockActivity(), nRequestCode, nResultCode, data);
            if (selectedUri != null)
            {
                // File picker results use the URI path directly, without a content resolver
                // lookup.
                String strFilePath = selectedUri.getPath();
                AddFilePath(strFilePath);
            }
            ((CActMainSphereBase)getActivity()).OnActivityResultHandled(this, nRequestCode);
        }
        else
        {
            super.onActivityResult(nRequestCode, nResultCode, data);
        }
    }

    @Override
    public void onResume()
    {
        View rootView = getView();

        int nFileCount = m_lStrFilePaths.size();
        if (nFileCount >= ms_nFILE_NUMBER_LIMIT) { // limit reached, refresh the menu to hide the add option
            // Invalidating the menu makes onCreateOptionsMenu run again so that it hides the add
            // item.
            getSherlockActivity().supportInvalidateOptionsMenu();
        }

        //Add magic to keep checkbox checked even after popup rotate
        if (m_chkResize.isChecked())
        {
            m_bImageResizeChecked = true;
        }

        // UpdateFilesUI may set the checkbox visibility. When the share button is shown, the block
        // below overrides it, using only whether the single file is an image.
        UpdateFilesUI(rootView, nFileCount);

        if (m_bShowBtn) // not in EditImagePreview
        {
            Button btn = (Button)rootView.findViewById(R.id.cfragfiletransferpreview_btnShare);
            btn.setOnClickListener(this);
            btn.setVisibility(View.VISIBLE);

            if ((nFileCount == 1) && (CImageHelper.IsImage(m_lStrFilePaths.get(0))))
            {
                m_chkResize.setVisibility(View.VISIBLE);
            }
            else
            {
                m_chkResize.setVisibility(View.GONE);
            }

            m_txtBox.setEnabled(true);
        }
        else
        {
            m_chkResize.setVisibility(View.GONE);
        }

        // UpdateFilesUI nulls m_strCaption when there are several files, so a caption is reapplied
        // only for a single file.
        if (m_strCaption != null)
        {
            m_txtBox.setText(m_strCaption);
        }

        if (m_bShowBtn) // not in EditImagePreview
        {
            // setChecked fires onCheckedChanged when the state changes, so restoring an unchecked
            // state reruns the max-size check.
            m_chkResize.setChecked(m_bImageResizeChecked);

            if (CImageHelper.AreImages(m_lStrFilePaths)) {
                m_txtBox.setHint(R.string.SphereActionImageSharePlaceholder);
            } else {
                m_txtBox.setHint(R.string.SphereActionFileSharePlaceholder);
            }
        }

        if (m_bNotifyOnDuplicateImage)
        {
            Toast.makeText(getActivity(), R.string.SphereActionShareDuplicate, Toast.LENGTH_LONG).show();
            m_bNotifyOnDuplicateImage = false;
        }

        // This re-shows a dialog whose options were created while the fragment was not resumed, or
        // which survived a rotation through the bundle.
        if (m_resizeDialogOptions != null)
        {
            CImageResizeDialog.Prompt(getActivity(), this, m_resizeDialogOptions);
        }

        //Keep the soft keyboard hidden when the preview is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        super.onResume();
    }

    @Override
    public void onDetach()
    {
        // The checkbox listener was registered in onActivityCreated. It is detached here so that
        // later state changes no longer call back into the fragment.
        m_chkResize.setOnCheckedChangeListener(null);              // events are no longer needed
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // The file list, caption and chat id are saved, but RestoreInstanceState reads back only
        // the last two keys.
        outState.putStringArrayList("imagePreviewFiles", m_lStrFilePaths);
        if (m_txtBox != null)
            outState.putString("imagePreviewCaption", m_txtBox.getText().toString());
        outState.putInt("imagePreviewChatId", m_nChatActivityId);
        outState.putBoolean("imageResizeChecked", m_bImageResizeChecked);
        outState.putSerializable("imageResizeDialog", m_resizeDialogOptions);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v)
    {
        // UpdateFilesUI sets a tag on the single preview image. Outside view mode a tagged click
        // does nothing.
        if (v.getTag() != null) // single image
        {
            String strFilePath = (String)v.getTag();

            if (m_bViewMode)
            {
                CFileTransferHelper.ShowImageCopyMenu(getActivity(), strFilePath, m_txtBox.getText().toString());
            }
        }
        else // should be share button
        {
            if (v.getId() == R.id.cfragfiletransferpreview_btnShare)
            {
                // m_bImageResizeChecked is linked to m_chkResize we do not need this but well...use an internal member
                if (!m_bImageResizeChecked)
                {
                    //warning if image too big
                    for (String strPath : m_lStrFilePaths)
                    {
                        // Encoded bytes are converted to KB by integer division. With a 1024 KB
                        // warn limit, 1,572,864 bytes gives 1536 and triggers the warning, while
                        // 1,048,575 bytes gives 1023 and does not. The first file over the limit
                        // stores the warn options and ends the loop.
                        long nImageSizeKb = CFileTransferHelper.GetEncodedImageSize(strPath) / 1024;
                        if (nImageSizeKb > m_nWarnSizeKb)
                        {
                            m_resizeDialogOptions = CImageResizeDialog.CreateOptionsWarn(m_nWarnSizeKb, m_lStrFilePaths.size());
                            if (isResumed())
                            {
                                CImageResizeDialog.Prompt(getActivity(), this, m_resizeDialogOptions);
                            }
                            break;
                        }
                    }
                }

                // If options are pending, either new or left over, sharing waits for
                // OnImageResizeOptionSelected instead.
                if (m_resizeDialogOptions == null) // dialog shown as soon as we resume the UI
                {
                    Share();
                }
            }
        }
    }

    @Override
    public ArrayList<String> getFilePaths()
    {
        return m_lStrFilePaths;
    }

    @Override
    public View.OnClickListener getClickListener()
    {
        return this;
    }

    @Override
    public void OnImageResizeOptionSelected(CImageResizeDialog.EOption eOption)
    {
        // Both warn options go on to Share. The no-resize option keeps the current unchecked
        // choice, while the resize option forces resizing. Any other option only clears the
        // pending state.
        switch (eOption)
        {
            case eWARN_NO_RESIZE:
            {
                Share();
                break;
            }
            case eWARN_RESIZE:
            {
                // force resize no matter what was the previous user choice
                if (m_chkResize != null) {
                    m_chkResize.setChecked(true);
                }
                m_bImageResizeChecked = true;
                Share();
                break;
            }
        }

        m_resizeDialogOptions = null;  // for asynchronous report, need to reset it to avoid re-display
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Unchecking compares each file against the max limit, not the warn limit. The first file
        // over it re-checks the box, which re-enters this method with true and only updates the
        // flag, and then stores the max options.
        m_bImageResizeChecked = isChecked;

        if (!m_bImageResizeChecked)
        {
            for (String path : m_lStrFilePaths)
            {
                long nImageSizeKb = CFileTransferHelper.GetEncodedImageSize(path) / 1024;
                if (nImageSizeKb > m_nMaxSizeKb)
                {
                    m_chkResize.setChecked(true);  // force resize option as the image is too big
                    m_bImageResizeChecked = true;

                    m_resizeDialogOptions = CImageResizeDialog.CreateOptionsMax(m_lStrFilePaths.size());
                    if (isResumed())
                    {
                        CImageResizeDialog.Prompt(getActivity(), this, m_resizeDialogOptions);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void EvGroupActivitySelectedParticipants(ArrayList<CContactId> contacts,
                                                    CGroupActivityContactPicker.EGroupActivityType groupActivity,
                                                    String strSubject)
    {
        // The picker's list replaces any earlier contacts. If it is empty, Share shows the picker
        // again.
        m_contactIds = contacts;
        Share();
    }

    /**
     * One file is shown as a single image at most 512 by 512. A non-image, or an image that fails
     * to decode, shows a default icon and hides the checkbox. Several files get a new grid adapter
     * on each call, and the caption is cleared. Zero files only logs a trace and leaves both views
     * as the layout defines them.
     */
    private void UpdateFilesUI(View view, int nFilesCount)
    {
        ImageView imgView = (ImageView) view.findViewById(R.id.cfragfiletransferpreview_imgSharing);
        GridView gridView = (GridView) view.findViewById(R.id.cfragfiletransferpreview_grid);

        // Extend grid view for tablet
        if (CDefinesList.Instance().IsScreenLarge() && (nFilesCount > 4)) {
            gridView.setNumColumns(3);
        }

        if (nFilesCount == 0)
        {
            CTrace.L2(this, "onResume-m_arrayFilePaths is empty");
        }
        else
        {
            if (nFilesCount == 1)
            {
                imgView.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);

                String strFilePath = m_lStrFilePaths.get(0);
                Bitmap bitmap = null;
                if (CImageHelper.IsImage(strFilePath))
                {
                    bitmap = CImageHelper.GetImageResized(strFilePath, 512, 512, CImageHelper.EResizeOption.eQUICK);
                }

                if (bitmap != null)
                {
                    imgView.setTag(strFilePath);
                    imgView.setImageBitmap(bitmap);
                    m_chkResize.setVisibility(View.VISIBLE);
                }
                else
                {
                    m_chkResize.setVisibility(View.GONE);
                    CImageHelper.SetImageToDefaultIcon(imgView, strFilePath, getActivity());
                }
                imgView.setOnClickListener(m_bViewMode ? this : null);
            }
            else
            {
                //Clean text
                m_strCaption = null;
                if (m_txtBox != null) {
                    m_txtBox.setText("");
                }

                imgView.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);

                m_gridAdapter = new CFileTransferGridAdapter(getActivity(), this);
                gridView.setAdapter(m_gridAdapter);
                m_gridAdapter.notifyDataSetChanged();
            }
        }
    }

    //Load limits from the active account settings
    private void InitFileSizeLimits()
    {
        CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
        if (settings != null) {
            CSFoneAccountSettings accountSettings = settings.GetActiveAccount();
            if (accountSettings != null) {
                m_nWarnSizeKb = accountSettings.GetFileTransferWarnSizeKb();
                m_nMaxSizeKb = accountSettings.GetFileTransferMaxSizeKb();

                // A zero setting means no limit. Integer.MAX_VALUE, which is 2147483647 KB, is
                // larger than any KB value these comparisons can reach.
                if (m_nWarnSizeKb == 0) m_nWarnSizeKb = Integer.MAX_VALUE;
                if (m_nMaxSizeKb == 0) m_nMaxSizeKb = Integer.MAX_VALUE;

                CTrace.L4("Warning for image file size in Kb = " + m_nWarnSizeKb);
                CTrace.L4("Maximum of image file size in Kb = " + m_nMaxSizeKb);
            }
        }
    }

    private void Share()
    {
        // With no contacts yet, sharing happens in two steps: the picker's callback calls Share
        // again with the chosen contacts.
        if(m_contactIds == null || m_contactIds.size() == 0) // no contact yet, let the user pick some
        {
            CGroupActivityContactPicker.Show(getActivity(), R.string.SphereFileTransferSelectContact, this, null, null,
                    CGroupActivityContactPicker.EGroupActivityType.eGAT_FILE_TRANSFER);
        }
        else
        {
            String strText = m_txtBox.getText().toString();

            m_txtBox.clearFocus();

            //In case where user sent an image directly without any text, the hint text is used instead.
            if (strText.length() == 0)
            {
                // The hint set in onResume, either the image or the file placeholder, is sent as
                // the text.
                strText = m_txtBox.getHint().toString();
            }

            // The progress layer, the processing flag and the menu refresh disable adding files
            // during the transfer. The session manager receives the live path list and calls
            // OnImagesProcessingCompleted when it finishes.
            getView().findViewById(R.id.cfragfiletransferpreview_progressLayer).setVisibility(View.VISIBLE);
            m_bIsProcessing = true;
            getSherlockActivity().supportInvalidateOptionsMenu();
            CSessionManagerSphere.Instance().StartNewFilesTransferSession(m_contactIds, m_lStrFilePaths,
                    strText, m_bImageResizeChecked, this);
        }
    }

    @Override
    public void OnImagesProcessingCompleted()
    {
        // The caption is cleared before the host pops this fragment off the back stack.
        m_txtBox.setText("");
        ((CActMainSphereBase)getActivity()).PopBackStack();
    }

    /**
     * This applies the same max-size rule as onCheckedChanged, but to one newly added file, so the
     * dialog options are built with a count of 1.
     */
    private void TestFileSizeForAddedFile(String strPath)
    {
        if (!m_bImageResizeChecked)
        {
            long nImageSizeKb = CFileTransferHelper.GetEncodedImageSize(strPath) / 1024;
            if (nImageSizeKb > m_nMaxSizeKb)
            {
                m_chkResize.setChecked(true);  // force resize option as the image is too big
                m_bImageResizeChecked = true;

                m_resizeDialogOptions = CImageResizeDialog.CreateOptionsMax(1);
                if (isResumed())
                {
                    CImageResizeDialog.Prompt(getActivity(), this, m_resizeDialogOptions);
                }
            }
        }
    }

    private void AddFilePath(String path)
    {
        // Duplicates are found by exact string equality, so a content URI string and a plain path
        // for the same file count as different entries. A duplicate is not added and instead
        // raises the toast on the next onResume.
        if (m_lStrFilePaths.contains(path)) {
            m_bNotifyOnDuplicateImage = true;
        } else {
            m_lStrFilePaths.add(path);
            TestFileSizeForAddedFile(path);
        }
    }
}
