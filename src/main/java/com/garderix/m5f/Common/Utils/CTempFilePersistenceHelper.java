package com.garderix.m5f.Common.Utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Helps to save temporary files for the application
 */
public class CTempFilePersistenceHelper
{
    // Members variables
    /// List of temporary files
    private ArrayList<File> m_lstFileArray = new ArrayList<File>();
    
    /**
     * Returns the list of temporary files as URIs
     * 
     * @return list of temporary files, null on failure
     */
    public ArrayList<Uri> GetUriArrayList()
    {
        ArrayList<Uri> uriArrayList = new ArrayList<Uri>();
        Iterator<File> iterator = m_lstFileArray.iterator();

        try
        {
            Context ctx = CSysMgr.Instance().GetAppContext();
            String authority = ctx.getString(R.string.appApplicationFileProviderName);

            // Get Uri array list of the temp file
            while (iterator.hasNext())
            {
                Uri uri;
                // From API 23 on, use a content URI provided by the FileProvider
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                {
                    uri = Uri.fromFile(iterator.next());
                }
                else
                {
                    uri = FileProvider.getUriForFile(ctx, authority, iterator.next());
                }
                uriArrayList.add (uri);
            }
        }
        // Catch any NullPointerException exception to avoid crashes
        catch (NullPointerException ex)
        {
            ex.printStackTrace();
            uriArrayList = null;
        }
        return uriArrayList;
    }
    
    /**
     * Copies a PRIVATE file to the external storage
     * 
     * @param strSourceFileName Name of the file to be copied
     * @param strDestinationFileName Name of the destination file name, without path
     */
    public boolean CopyAndKeep(String strSourceFileName, String strDestinationFileName)
    {
        CTrace.Entry(this, "CopyAndKeep", strSourceFileName, strDestinationFileName);

        boolean bResult = false;
        // Copy the file
        File file = CFileHelper.CopyInternalToExternal(strSourceFileName, strDestinationFileName);
        // Check result 
        if (file != null)
        {
            // Keep the temp file
            m_lstFileArray.add(file);
            bResult = true;
        }

        CTrace.Exit(this, "CopyAndKeep", bResult);
        return bResult;
    }
    
    /**
     * Delete all the files saved and currently kept as temporary
     */
    public void DeleteTempFiles()
    {
        Iterator<File> iterator = m_lstFileArray.iterator();
        // Delete the temp file
        while (iterator.hasNext())
        {
            File temp = iterator.next();
            if (temp != null)
            {
                if (temp.exists())
                    temp.delete();
            }
            
        }
        // Clean array of files
        m_lstFileArray.clear();
    }


}
