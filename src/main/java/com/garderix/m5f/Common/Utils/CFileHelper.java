/*
 * Static file utilities for the app: copying files and content URIs, writing bytes, deleting
 * trees, building paths under internal or external storage, extracting names and extensions,
 * mapping MIME types and handing files to other apps through view intents. No state is kept
 * between calls, and methods reach the Android context through CSysMgr.Instance().GetAppContext().
 * Copy, CopyUri and CopyInternalToExternal report failure without touching disk unless external
 * storage is mounted, while CopyFile and Write skip that check. SafeCopyFile chains
 * GetSharedApplicationFolder, EnsureSourceExtension, CopyFile and FileToMD5 to place a file under
 * a name that is either new or already holds identical bytes.
 */
package com.garderix.m5f.Common.Utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CVectorCString;
import com.garderix.m5f.Common.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;
import java.security.MessageDigest;
import java.util.List;

/** File helper class */
public class CFileHelper
{
    /** Returns the free storage space in KB */
    public static long GetStorageFreeMemoryKB()
    {
        // Measured on the volume holding GetApplicationDataPath, so in debug mode with the SD card
        // option on it reports the external volume instead of internal storage.
        StatFs statFs = new StatFs(GetApplicationDataPath());
        // Both factors are widened to long before multiplying so that large volumes don't overflow
        // int: 1,000,000 available blocks of 4096 bytes give 4,096,000,000 bytes, beyond int
        // range, which is returned as 4,000,000 KB.
        long lFreeBytes = (long)statFs.getAvailableBlocks() * (long)statFs.getBlockSize();
        return(lFreeBytes != 0 ? lFreeBytes / 1024 : 0);
    }

    /**< Copy a file to specified location */
    public static boolean Copy(String strSrcFilePath, String strDstFilePath)
    {
        boolean bResult = false;
        // Returns false when external storage is not mounted, even if both paths are internal.
        if(IsExternalStorageReadWritable())
        {
            File fileSrc = new File(strSrcFilePath);
            File fileDst = new File(strDstFilePath);
            bResult = Copy(fileSrc, fileDst);
        }
        return(bResult);
    }

    /**< Copy a file to specified location */
    public static boolean Copy(File srcFile, File dstFile)
    {
        boolean bResult = false;
        if(IsExternalStorageReadWritable())
        {
            FileChannel srcChannel = null, dstChannel = null;
            try
            {
                // Any existing destination is deleted and recreated, so the copy starts from an
                // empty file.
                if(dstFile.exists())
                    dstFile.delete();
                dstFile.createNewFile();

                FileInputStream fis = new FileInputStream(srcFile);
                srcChannel = fis.getChannel();
                FileOutputStream fos = new FileOutputStream(dstFile);
                dstChannel = fos.getChannel();

                long size = srcChannel.size();
                // transferFrom writes up to size bytes starting at destination position 0; bResult
                // becomes true once this call and the stream closes return without throwing.
                dstChannel.transferFrom(srcChannel, 0, size);

                fis.close();
                fos.close();

                bResult = true;
            }

            catch(IOException e)
            {
                e.printStackTrace();
            }
            finally
            {
                // The channels are closed here even after the streams were closed above; a close
                // failure turns an already successful result back to false.
                try
                {
                    if(srcChannel != null)
                        srcChannel.close();
                    if(dstChannel != null)
                        dstChannel.close();
                }
                catch(IOException e)
                {
                    e.printStackTrace();
                    bResult = false;
                }
            }
        }
        return(bResult);
    }

    /** Method to copy a file using Channels */
    public static boolean CopyFile(File srcFile, File dstFile)
    {
        boolean bResult = false;
        try
        {
            // Unlike Copy, this method makes no external storage check and does not delete the
            // destination first; FileOutputStream truncates an existing file.
            FileInputStream fis = new FileInputStream(srcFile);
            FileChannel inChannel = fis.getChannel();
            FileOutputStream fos = null;
            FileChannel  outChannel = null;
            try
            {
                fos = new FileOutputStream(dstFile);
                outChannel = fos.getChannel();
                inChannel.transferTo(0, inChannel.size(), outChannel);
            }
            finally
            {
                // The channels are closed even if opening the destination or the transfer throws;
                // the streams are closed only on the path without an exception.
                if (inChannel != null)
                {
                    inChannel.close();
                }
                if (outChannel != null)
                {
                    outChannel.close();
                }
            }
            fis.close();
            fos.close();
            bResult = true;
        }
        catch(Exception e)
        {
            // Any failure, including a missing source, is shown to the user as a short toast with
            // the exception message and reported as false.
            Toast.makeText(CSysMgr.Instance().GetAppContext(),
                    e.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
        return(bResult);
    }

    /** Copies a file from a URI using the ContentResolver */
    public static boolean CopyUri(Uri contentUri, File dstFile)
    {
        CTrace.Entry(CFileHelper.class, "CopyUri", new Object[]{contentUri, dstFile});
        boolean bResult = false;
        // Returns false without opening the URI when external storage is not mounted.
        if(IsExternalStorageReadWritable())
        {
            FileOutputStream outputStream = null;
            InputStream inputStream = null;
            try
            {
                if(dstFile.exists())
                    dstFile.delete();
                dstFile.createNewFile();

                outputStream = new FileOutputStream(dstFile);
                ContentResolver resolver = CSysMgr.Instance().GetAppContext().getContentResolver();
                inputStream = resolver.openInputStream(contentUri);
                byte aBuffer[] = new byte[1024];
                int nNumRead;
                while((nNumRead = inputStream.read(aBuffer)) != -1)
                    outputStream.write(aBuffer, 0, nNumRead);

                inputStream.close();
                outputStream.close();
                // Read permission on the URI is revoked through CUriHelper only after the whole
                // copy succeeded; when an exception is thrown, the permission is left as it was.
                CUriHelper.RevokeUriReadPermission(contentUri);
                bResult = true;
            }
            catch(SecurityException e)
            {
                // A SecurityException from opening or reading the URI is logged at level 4, and
                // the method returns false.
                CTrace.L4(e.toString());
            }
            catch(IOException e)
            {
                CTrace.Exception("CopyUri", e);
            }
            finally
            {
                try
                {
                    if(inputStream != null)
                        inputStream.close();
                    if(outputStream != null)
                        outputStream.close();
                }
                catch(IOException e)
                {
                    CTrace.Exception("CopyUri", e);
                }
            }
        }
        CTrace.Exit(CFileHelper.class, "CopyUri", bResult);
        return(bResult);
    }

    /** Removes a file */
    public static final void Delete(String strFilepath)
    {
        // The result of delete is not checked, so a missing or undeletable file passes silently.
        File fileDst = new File(strFilepath);
        fileDst.delete();
    }

    /** Store binary content in a file at given path */
    public static final void Write(byte[] aFileBuffer, String strFilepath)
    {
        try
        {
            // An existing file is deleted and recreated, so the buffer replaces earlier content
            // instead of appending; an IOException is only printed, and the caller gets no result.
            File file = new File(strFilepath);
            if(file.exists())
                file.delete();
            file.createNewFile();

            FileOutputStream fileOut = new FileOutputStream(file);
            try
            {
                fileOut.write(aFileBuffer);
                fileOut.flush();
            }
            finally
            {
                fileOut.close();
            }
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }

    /** Copies a file from internal storage to external storage */
    public static final File CopyInternalToExternal(String strSourceFile, String strDestinationFile)
    {
        File copiedFile = null;
        if(IsExternalStorageReadWritable())
        {
            // The source name is resolved against GetApplicationDataPath and the destination
            // against the external storage root, so both arguments are relative names such as
            // "log.txt".
            File file = new File(GetApplicationDataPath(), strSourceFile);
            copiedFile = new File(Environment.getExternalStorageDirectory(), strDestinationFile);
            FileInputStream fis = null;
            FileOutputStream fos = null;
            try
            {
                // createNewFile just returns false when the file already exists; the
                // FileOutputStream below then truncates it.
                copiedFile.createNewFile();

                // Copy through the channels
                fis = new FileInputStream(file);
                FileChannel Channel = fis.getChannel();
                fos = new FileOutputStream(copiedFile);
                WritableByteChannel ChannelOutput = fos.getChannel();
                Channel.transferTo(0, Channel.size(), ChannelOutput);

                Channel.close();
                ChannelOutput.close();
                fis.close();
                fos.close();
            }
            catch(Exception e)
            {
                // On any failure the partial destination is deleted and null is returned; null is
                // also returned when external storage is not mounted.
                e.printStackTrace();
                copiedFile.delete();
                copiedFile = null;
            }
            finally
            {
                try
                {
                    if(fis != null)
                        fis.close();
                    if(fos != null)
                        fos.close();
                }
                catch(IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return(copiedFile);
    }

    /** Checks if external storage is available for read and write */
    public static final boolean IsExternalStorageReadWritable()
    {
        String strState = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts: a volume that is mounted read-only or removed yields false.
        return(strState.equals(Environment.MEDIA_MOUNTED));
    }

    /** Method to remove a directory and all files in the directory */
    public static void RemoveDirectoryPath(String strDirectorypath)
    {
        File removeDir = new File(strDirectorypath);
        if(removeDir.exists())
        {
            try
            {
                // Any exception thrown during the recursive delete is logged and swallowed, so the
                // caller cannot tell whether the tree was removed.
                RemoveDirectory(removeDir);
            }
            catch(Exception e)
            {
                CTrace.Exception(CFileHelper.class, "RemoveDirectoryPath", e);
            }
        }
    }

    /** Returns a content URI to be opened outside the application using intents */
    public static Uri GetContentUri(File file)
    {
        File externalStorage = Environment.getExternalStorageDirectory();
        Context context = CSysMgr.Instance().GetAppContext();
        Uri uri;
        if(file.getAbsolutePath().contains(externalStorage.getAbsolutePath()))
            uri = Uri.fromFile(file);
        else
        {
            String fileProviderName = context.getString(R.string.appApplicationFileProviderName);
            uri = FileProvider.getUriForFile(context, fileProviderName, file);
        }
        return(uri);
    }

    /** Return if a file can be viewed by a non-internal activity */
    public static boolean IsFileViewableInExternalApplication(File file)
    {
        Context context = CSysMgr.Instance().GetAppContext();
        List<ResolveInfo> activites = context.getPackageManager().queryIntentActivities(
                CIntentManager.GetViewFileIntent(Uri.fromFile(file)), 0);
        // True when at least one installed activity can handle the view intent.
        return(activites.size() > 0);
    }

    /** Opens a file in an external application, or shows a message if none can view it */
    public static void SafeOpenInExternalApplication(String strFile, Activity activity)
    {
        File actualFile = new File(strFile);
        // The check runs before any URI is built, so an unhandled file never reaches
        // startActivity; in that case a long toast tells the user that no installed app supports
        // the file.
        if(IsFileViewableInExternalApplication(actualFile))
        {
            Uri uri = GetContentUri(actualFile);
            activity.startActivity(CIntentManager.GetViewFileIntent(uri));
        }
        else // Toast
            Toast.makeText(activity, activity.getText(R.string.SphereActionDetailsNoSupportedInstalledApplicationForFile), Toast.LENGTH_LONG).show();
    }

    /** Extracts a file name from a URL */
    public static String GetFilenameFromUrl(String strUrl)
    {
        String strFilename = "";
        if(strUrl != null)
        {
            strFilename = strUrl;
            if(strUrl.lastIndexOf('/') > 0)
                strFilename = strUrl.substring(strUrl.lastIndexOf('/') + 1);
        }
        return(strFilename);
    }

    /** Returns a path to which an application can write */
    public static String GetApplicationDataPath()
    {
        Context context = CSysMgr.Instance().GetAppContext();
        String strPath = context.getFilesDir().getAbsolutePath();
        // The external location is used only when both the SD card debugging option and debug mode
        // are on; otherwise the internal files directory is returned.
        if(CDefinesList.Instance().UseSdCardForDebugging() && CSysMgr.Instance().IsDebugEnabled())
        {
            // When debugging, use a folder named after the application on external storage if it is writable
            if(IsExternalStorageReadWritable())
            {
                File externalStorage = Environment.getExternalStorageDirectory();
                String strNewPath = externalStorage.getAbsolutePath() + "/" + context.getString(R.string.appApplicationName);
                File dataPath = new File(strNewPath);
                // mkdir creates only the last level; if creation fails or the folder is not
                // writable, the internal path is kept.
                if(!dataPath.exists())
                    dataPath.mkdir();

                if(dataPath.canWrite())
                    strPath = strNewPath;
            }
        }
        return(strPath);
    }

    public static File GetSharedApplicationFolder(String strFolderSuffix)
    {
        // Folder on external storage named after the application, followed by the given suffix
        Context context = CSysMgr.Instance().GetAppContext();
        // No separator is inserted between the app name and the suffix, so suffix " Files" yields
        // "<external root>/<app name> Files"; mkdir creates just that one folder, and its result
        // is not checked.
        String strImageFolderPath = String.format("%s/%s%s", Environment.getExternalStorageDirectory().getAbsolutePath(),
                context.getString(R.string.appApplicationName),
                strFolderSuffix);
        File folderPath = new File(strImageFolderPath);
        if(!folderPath.exists())
            folderPath.mkdir();
        return(folderPath);
    }

    /** Method to compute a MD5 hash of a file */
    public static String FileToMD5(String strFilePath)
    {
        InputStream inputStream = null;
        String returnVal = null;
        try
        {
            inputStream = new FileInputStream(strFilePath);
            byte[] aBuffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("MD5");
            int nNumRead = 0;
            // The loop reads 1024-byte blocks until read returns -1 and feeds only positive counts
            // to the digest, so an empty file hashes to the MD5 of no bytes.
            while(nNumRead != -1)
            {
                nNumRead = inputStream.read(aBuffer);
                if(nNumRead > 0)
                    digest.update(aBuffer, 0, nNumRead);
            }
            byte[] md5Bytes = digest.digest();
            // The result is 32 uppercase hex characters; any exception, including an unreadable
            // file, leaves returnVal null.
            returnVal = ConvertHashToString(md5Bytes);
        }
        catch(Exception e)
        {
        }
        finally
        {
            if(inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch(Exception e) { }
            }
        }
        return(returnVal);
    }

    /** Copy a file safely to the application folder */
    public static File SafeCopyFile(String strSourceFile, String strDesiredFileName) throws IOException
    {
        File sourceFile = new File(strSourceFile);

        // The destination is the shared folder with suffix " Files" on external storage, created
        // if absent.
        File appFolder = GetSharedApplicationFolder(" Files");

        // Make sure the destination has the proper extension
        strDesiredFileName = EnsureSourceExtension(sourceFile.getName(), strDesiredFileName);

        // The desired name has already been given the source extension, so the collision names
        // built later from the source extension match it.
        File desiredDestinationFile = new File(appFolder.getAbsolutePath(), strDesiredFileName);

        return(SafeCopyFile(sourceFile, desiredDestinationFile));
    }

    /** Copy a file safely (make sure a file with the same name does not already exist, but has different content) */
    public static File SafeCopyFile(File sourceFile, File desiredDestinationFile) throws IOException
    {
        // Each pass starts from the current candidate name. It either copies into a free name,
        // accepts an existing file whose MD5 matches the source, or moves on to
        // "<name>_<n>.<source ext>".
        File trueDestinationFile = desiredDestinationFile.getAbsoluteFile();
        File returnedFile = null;
        String strSourceMD5 = null;
        String strDestinationName = desiredDestinationFile.getName();
        strDestinationName = RemoveExtension(strDestinationName);
        String sourceExtension = GetExtensionFromFileName(sourceFile.getAbsolutePath());
        String folderPath = desiredDestinationFile.getParentFile().getAbsolutePath();
        int nTries = 0;
        // Trace: if "a.pdf" exists with other bytes, pass 1 rejects it and tries "a_1.pdf"; if
        // that name is free, pass 2 copies there and returns it. Candidates run from the original
        // name through _50, and if all of them fail, an IOException is thrown.
        while(returnedFile == null)
        {
            nTries++;

            if(!trueDestinationFile.exists())
            {
                // A failed copy removes any partial destination and aborts with an IOException
                // instead of trying another name.
                if(!CFileHelper.CopyFile(sourceFile, trueDestinationFile))
                {
                    trueDestinationFile.delete();
                    throw(new IOException("Could not copy the file."));
                }
                returnedFile = trueDestinationFile;
            }

            // After a fresh copy this hash is still computed, but returnedFile is already set, so
            // the loop ends whatever the comparison gives.
            String destinationMD5 = CFileHelper.FileToMD5(trueDestinationFile.getAbsolutePath());

            if(strSourceMD5 == null)
            {
                // The source hash is computed once, on the first pass, and reused for every
                // candidate.
                strSourceMD5 = CFileHelper.FileToMD5(sourceFile.getAbsolutePath());
                if(strSourceMD5 == null)
                    throw(new IOException("Could not read the source file."));
            }

            if(strSourceMD5.equals(destinationMD5))
                returnedFile = trueDestinationFile;

            trueDestinationFile = new File(String.format("%s%s%s_%d.%s", folderPath, File.separator, strDestinationName, nTries, sourceExtension));

            // Checked after nTries is incremented, so the 51st unsuccessful pass throws.
            if(returnedFile == null && nTries > 50)
                throw(new IOException("Could not find a safe name."));
        }
        return(returnedFile);
    }

    /** Get a unique filename; will return (or try to) a name that does not break the specified folder or already exist */
    public static File GetUniquelyNamedFile(String strFolder, String strFilename)
    {
        File file = new File(strFolder, strFilename);
        // A free name is returned as it is; otherwise the name is split into base name and
        // extension, and the suffixes _1 to _49 are tried.
        if(file.exists())
        {
            try
            {
                String strNameAndExt = file.getName();

                // Get the extension
                String strExt = CFileHelper.GetExtensionFromFileName(strNameAndExt);

                // Get the base name, without an extension
                String strBaseName = strNameAndExt.substring(0, strNameAndExt.length() - strExt.length() - 1);

                int nMax = 50; // Just in case
                // For example, if "scan.pdf" and "scan_1.pdf" both exist, the result is
                // "scan_2.pdf"; if every suffix up to _49 exists, that last candidate is returned
                // as it stands.
                for(int i = 1; i < nMax; i++)
                {
                    file = new File(strFolder, String.format("%s_%d.%s", strBaseName, i, strExt));
                    if(!file.exists())
                        break;
                }
            }
            catch(Exception e)
            {
                // Any exception while building names returns null and is logged at level 2.
                file = null;
                CTrace.L2(CFileHelper.class, "GetUniqueFilename(" + strFolder + "," + strFilename + ")-Error: " + e);
            }
        }
        return(file);
    }

    /** Removes a file or a folder */
    public static void RemoveDirectory(File aFile)
    {
        if(aFile.exists())
        {
            if(aFile.isDirectory())
            {
                // Children are removed first because File.delete does not remove a non-empty
                // directory; a plain file skips this loop and is deleted directly.
                for(File subFile : aFile.listFiles())
                    RemoveDirectory(subFile);
            }
            aFile.delete();
        }
    }

    /** Returns the extension of the path */
    public static String GetExtension(String strPath)
    {
        String strExtension;
        Uri uri = Uri.parse(strPath);
        if(CImageHelper.IsSchemeContent(uri))
            strExtension = GetExtensionFromContentUri(uri);
        else
            strExtension = GetExtensionFromFileName(strPath);
        return(strExtension);
    }

    /** Returns the extension of file name */
    public static String GetExtensionFromFileName(String strFileName)
    {
        CTrace.Entry(CFileHelper.class, "GetExtensionFromFileName");
        String strExtension = "";
        int pos = strFileName.lastIndexOf(".");
        // pos > 0 skips a dot in the first position: "a.tar.gz" gives "gz", while ".profile" and
        // "readme" give "".
        if(pos > 0)
            strExtension = strFileName.substring(pos + 1, strFileName.length());
        CTrace.Exit(CFileHelper.class, "GetExtensionFromFileName", strExtension);
        return(strExtension);
    }

    /** Returns the extension of a Content Uri */
    public static String GetExtensionFromContentUri(Uri contentUri)
    {
       CTrace.Entry(CFileHelper.class, "GetExtensionFromUri");
       // The extension visible in the URI text is tried first. Only if that is empty is the
       // provider asked for the MIME type, which is then mapped back to an extension; the result
       // can be null when the type is unknown.
       String strExtension = MimeTypeMap.getFileExtensionFromUrl(contentUri.toString());
       if(strExtension.isEmpty())
       {
           ContentResolver contentResolver = CSysMgr.Instance().GetAppContext().getContentResolver();
           String strMimeType = contentResolver.getType(contentUri);
           strExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(strMimeType);
       }
       CTrace.Exit(CFileHelper.class, "GetExtensionFromUri", strExtension);
       return(strExtension);
    }

    /** Returns the mime type given a file extension */
    public static String GetMimeTypeFromExtension(String strExtension)
    {
        String strMimeType = null;
        // A null extension yields null without querying MimeTypeMap; unknown extensions also yield
        // null.
        if(strExtension != null)
            strMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(strExtension);
        return(strMimeType);
    }

    /** Returns the array of mime types supported by the client manager */
    public static String[] GetSupportedMimeTypes()
    {
        CVectorCString pvecstrSupportedMimeType = new CVectorCString();
        // The client manager fills the native vector; its entries are copied into a Java array,
        // which is empty when none are reported.
        CSFoneClientManager.Instance().GetSupportedMimeType(pvecstrSupportedMimeType);
        String[] ss;
        if(pvecstrSupportedMimeType.GetSize() > 0)
        {
            ss = new String[(int)pvecstrSupportedMimeType.GetSize()];
            for(int nIndex = 0; nIndex < pvecstrSupportedMimeType.GetSize(); nIndex++)
                ss[nIndex] = pvecstrSupportedMimeType.GetAt(nIndex).CStr();
        }
        else
            ss = new String[0];
        return(ss);
    }

    /** Adds a file from a source path to the application files at the destination path */
    public static boolean AddFileToApplication(String strSourcePath, String strDestinationPath)
    {
        CTrace.Entry(CFileHelper.class, "AddFileToApplication", new Object[]{strSourcePath, strDestinationPath});
        File dstFile = new File(strDestinationPath);
        Uri uri = Uri.parse(strSourcePath);
        boolean bResult;
        if (CImageHelper.IsSchemeContent(uri))
            bResult = CopyUri(uri, dstFile);
        else
            bResult = CopyFile(new File(strSourcePath), dstFile);
        CTrace.Exit(CFileHelper.class, "AddFileToApplication", bResult);
        return(bResult);
    }

    /** Returns the display name of a file Uri */
    public static String GetDisplayNameFromUri(Uri uri)
    {
        CTrace.Entry(CFileHelper.class, "GetDisplayNameFromUri");
        String strDisplayName = "";
        Cursor cursor = null;
        ContentResolver contentResolver = CSysMgr.Instance().GetAppContext().getContentResolver();
        try
        {
            cursor = contentResolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            // Only the DISPLAY_NAME of the first row is read; no row, a null cursor or an
            // exception returns "".
            if(cursor != null && cursor.moveToFirst())
                strDisplayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
        }
        catch(Exception e)
        {
            CTrace.Exception("GetDisplayNameFromUri", e);
        }
        finally
        {
            if(cursor != null)
                cursor.close();
        }
        CTrace.Exit(CFileHelper.class, "GetDisplayNameFromUri", strDisplayName);
        return(strDisplayName);
    }

    /** Takes the bytes of a MD5 hash and converts it into a string */
    private static String ConvertHashToString(byte[] md5Bytes)
    {
        String returnVal = "";
        for(byte md5Byte : md5Bytes)
            returnVal += Integer.toString((md5Byte & 0xff) + 0x100, 16).substring(1);
        return(returnVal.toUpperCase());
    }

    /** Removes the extension from the file name */
    private static String RemoveExtension(String strPath)
    {
        String strReturn = strPath;

        int pos = strReturn.lastIndexOf(".");
        // The name is cut at the last dot unless that dot is the first character: "a.b.c" gives
        // "a.b", and ".x" stays ".x".
        if (pos > 0)
            strReturn = strReturn.substring(0, pos);

        return(strReturn);
    }

    /** Make sure the desired file name has the extension of the source file */
    private static String EnsureSourceExtension(String strSourceFile, String strDesiredFileName)
    {
        String returnName = strDesiredFileName;
        String strSourceExt = GetExtensionFromFileName(strSourceFile);
        String strDesiredExt = GetExtensionFromFileName(strDesiredFileName);

        // On a mismatch the source extension is appended rather than substituted: with source
        // "scan.pdf", "report.txt" gives "report.txt.pdf" and "report" gives "report.pdf", while a
        // matching "report.pdf" is kept.
        int nCompare = strSourceExt.compareTo(strDesiredExt);
        if(nCompare != 0)
        {
            // Let's make sure they match
            // Just use the file extension for all
            returnName = String.format("%s.%s", strDesiredFileName, strSourceExt);
        }

        return(returnName);
    }
}
