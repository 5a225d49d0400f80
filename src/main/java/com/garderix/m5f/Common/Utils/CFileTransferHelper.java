package com.garderix.m5f.Common.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ListView;
import android.widget.Toast;

import com.garderix.m5f.Common.CDeviceInfo;
import com.garderix.m5f.Common.R;

import java.io.File;
import java.util.ArrayList;

public class CFileTransferHelper
{
	/**
	 * These three strings are the only MIME types IsSupportedImageMimeType accepts; any other
	 * image type is measured by re-encoding in GetEncodedImageSize.
	 */
	static public final String ms_strMIME_PNG = "image/png";
	static public final String ms_strMIME_JPEG = "image/jpeg";
	static public final String ms_strMIME_GIF = "image/gif";

	static public boolean IsSupportedImageMimeType(String strMimeType)
	{
	    return strMimeType.equals(ms_strMIME_PNG) || strMimeType.equals(ms_strMIME_JPEG) || strMimeType.equals(ms_strMIME_GIF);
	}

	//--- Get file size (If needed, we clip to proper dimension and JPEG encode the bitmap to retrieve accurate size
	static public int GetEncodedImageSize(String strPath)
	{
	    final String strMimeType = CImageHelper.GetMimeTypeFromPath(strPath);
	    int nSize = 0;
	    // Supported types are sent as-is, so the file length is used. Anything else is decoded and
	    // measured as a JPEG.
	    if (!IsSupportedImageMimeType(strMimeType))
	    {
	    	try
	    	{
	    		//--- Decode at max resolution and get an accurate size when encoded at its current clip dimension
	    		Bitmap image = CImageHelper.DecodeFile(strPath);
	    		if (image != null)
	    		{
	    			//--- We use highest quality because we'll assume the application that will receive the file will reencode it if needed
	    			nSize = CImageHelper.GetJpegFilesize(image, 100);

	    			//--- Free the bitmap
	    			image.recycle();
	    		}
	    	}
	    	catch (OutOfMemoryError e)
	    	{
	    		// An OutOfMemoryError is caught here so a large bitmap does not crash the caller;
	    		// the size stays 0.
	    		CTrace.Error(CFileTransferHelper.class, "GetEncodedImageSize", e);
	    	}
	    }
	    else
	    {
	        File file = new File(strPath);
	        // The cast truncates files larger than Integer.MAX_VALUE bytes.
	        nSize = (int)file.length();
	    }

		return nSize;
	}

	/**
	 * Shows an action list: Open (only for viewable non-images), Save, Copy and Cancel. Each
	 * action reports its outcome with a toast.
	 */
	static public void ShowImageCopyMenu(final Activity act, final String strImagePath, final String strCaption)
	{
		final File file = new File(strImagePath);
		
		//--- Build the list
		ArrayList<CharSequence> items = new ArrayList<CharSequence>();
		
		//--- If it's NOT an image then we can offer to open it
		if (!CImageHelper.IsImage(file))
		{
			//--- Add the open option if file is not an image and that there is something that can handle it
			if (CFileHelper.IsFileViewableInExternalApplication(file))
			{
				items.add(act.getString(R.string.GeneralOpen));
			}
		}
		
		items.add(act.getString(R.string.SettingsSaveChanges));
		
		items.add(act.getString(R.string.GeneralCopy));
	    
		items.add(act.getString(R.string.GeneralCancel));

	    AlertDialog.Builder builder = new AlertDialog.Builder(act);
	    
	    // The click handler matches the chosen label text, not the index, because the optional
	    // Open entry shifts the positions of the others.
	    builder.setItems(items.toArray(new CharSequence[items.size()]), new DialogInterface.OnClickListener()
	    {
	    	// The ClipboardManager and ClipData calls below only run after a runtime check for API
	    	// level 11 or higher.
	    	@SuppressLint("NewApi")
			@Override
	    	public void onClick(DialogInterface dialog, int item)
	    	{
				final AlertDialog alert = (AlertDialog)dialog;
	    	    final ListView list = alert.getListView();
	    	    final String chosenAction = (String)list.getAdapter().getItem(item);

	    	    //--- Handle Save image
	    	    if (chosenAction.equals(act.getString(R.string.SettingsSaveChanges)))
	    		{
	    	    	//--- Validate the image. If image copy the file to the gallery otherwise just copy it
	    	    	if (CImageHelper.IsImage(file))
	    	    	{
	    				// Images go to the native image library; the toast names the file that was
	    				// actually created, which may differ from the source name.
	    				try
	    				{
	    	    	    	File actualImage = CImageHelper.AddToNativeImageLibrary(act, strImagePath, strCaption);
	
	    	                final String strMessage = String.format(act.getString(R.string.SphereActionDetailsImageSaved), actualImage.getName());
	
	    	                Toast.makeText(act, strMessage, Toast.LENGTH_LONG).show();
	    				}
	    				catch (Exception e)
	    	    	    {
	    	    	        // "this" is the click listener here, not CFileTransferHelper.
	    	    	        CTrace.L2(this, "ShowImageCopyMenu(Save Image)-Error: " + e);
	    	    	        Toast.makeText(act, "Could not save image", Toast.LENGTH_LONG).show();
	    	    	    }
	    	    	}
	    	    	else
	    	    	{
	    	    		try
	    	    		{
	    	    			File actualFile = CFileHelper.SafeCopyFile(strImagePath, strCaption);

	    	                final String strMessage = String.format(act.getString(R.string.SphereActionDetailsFileSaved), actualFile.getName());

	    	                Toast.makeText(act, strMessage, Toast.LENGTH_LONG).show();
	    	    		}
	    	    		catch(Exception e)
	    	    		{
	    	    	        CTrace.L2(this, "ShowImageCopyMenu(Save Image)-Error: " + e);
	    	    	        Toast.makeText(act, "Could not save file", Toast.LENGTH_LONG).show();
	    	    		}
	    	    	}
	    		}
	    	    else if (chosenAction.equals(act.getString(R.string.GeneralOpen)))
	    	    {
	    	    	//--- Open the file in an external viewer
	    	    	try
	    	    	{
	    	    		CFileHelper.SafeOpenInExternalApplication(strImagePath, act);
	    	    	}
	    	    	catch (Exception e)
	    	    	{
	    	    		CTrace.L2(this, "ShowImageCopyMenu(Save Image)-Error: " + e);
	    	    		Toast.makeText(act, act.getString(R.string.SphereActionDetailsCoudNotSave), Toast.LENGTH_LONG).show();
	    	    	}
	    	    }
	    	    else if (chosenAction.equals(act.getString(R.string.GeneralCopy)))
	    	    {
	    	    	File fileImage = new File(strImagePath);

	    	    	// Copy puts a file URI on the clipboard with the caption as its label. It
	    	    	// needs the file to still exist and API level 11 or higher; otherwise it only
	    	    	// shows a toast.
	    	    	if (fileImage.exists() && CDeviceInfo.GetApiLevel() >= 11)
	    	    	{
	    	    		final Uri fileUri = Uri.fromFile(fileImage);

						final ClipboardManager clipboard = (ClipboardManager)act.getSystemService(Context.CLIPBOARD_SERVICE);
						clipboard.setPrimaryClip(ClipData.newUri(act.getContentResolver(), strCaption, fileUri));
	    	    	}
	    	    	else
	    	    	{
	    	    		Toast.makeText(act, act.getString(R.string.SphereActionDetailsCoudNotCopiedToClipboard), Toast.LENGTH_LONG).show();
	    	    	}
	    	    }
	    	    else if (chosenAction.equals(act.getString(R.string.GeneralCancel)))
	    		{
	    	    	//--- Just close the dialog
	    	    }	    	    	   
	    	}
	    });
	    
	    AlertDialog alert = builder.create();
	    
	    //--- Show the alert
	    alert.show();
	}
}
