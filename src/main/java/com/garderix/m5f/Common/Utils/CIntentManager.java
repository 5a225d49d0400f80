/*
 * Builds the Intents this program uses to view a file, to pick files or images, and to capture a
 * photo, choosing variants by API level and settings. CImagePicker starts the image and camera
 * intents, and GetCameraCaptureIntent(Activity) reuses CImagePicker's file location, so the two
 * classes call into each other.
 */
package com.garderix.m5f.Common.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CDeviceInfo;
import com.garderix.m5f.Common.CSfoneAndroidSettings;

public class CIntentManager
{	
	// Extra for the accepted MIME types, available from API 19
	private static final String ms_strEXTRA_MIME_TYPES_API_19 = "android.intent.extra.MIME_TYPES";
	
	public static Intent GetViewFileIntent(Uri uri)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// Resolve the MIME type from the file extension
		String strMime= MimeTypeMap.getSingleton().getMimeTypeFromExtension(CFileHelper.GetExtension(uri.toString()));
		// When the extension maps to no MIME type, only the data URI is set, and receivers are
		// matched on the URI alone.
		if (strMime != null)
		{
			intent.setDataAndType(uri, strMime);
		}
		else
		{
			intent.setData(uri);
		}
		return intent;
	}
	
	public static Intent GetFilePickerListIntent()
	{
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("*/*");
		if (CDeviceInfo.ApiLevelCompatible(Build.VERSION_CODES.KITKAT))
		{
    		intent.putExtra(ms_strEXTRA_MIME_TYPES_API_19, CFileHelper.GetSupportedMimeTypes());
		}
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		
		return intent;
	}
	
	public static Intent GetDefaultFilePickerIntent()
	{
    	Intent intent;
    	// The native explorer intent is chosen only when all three hold: the device is below
    	// KitKat, the vendor check passes, and the setting selects the native explorer. If any one
    	// fails, the generic list intent is used.
    	if (CDeviceInfo.ApiLevelCompatible(Build.VERSION_CODES.KITKAT) ||
			!CDefinesList.Instance().IsSamsungDevice() ||
			!CSfoneAndroidSettings.Instance().GetFileExplorer().equals(CSfoneAndroidSettings.EFileExplorer.eSAMSUNG_NATIVE))
    	{
	   		intent = CIntentManager.GetFilePickerListIntent();
    	}
    	else
    	{
    		intent = CIntentManager.GetSamsungNativeFilePickerIntent();
    	}
    	return intent;
	}
	
	public static Intent GetImagePickerListIntent()
	{
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		
		return intent;
	}
	
	/**
	 * ACTION_PICK lets the default gallery answer directly, unlike the GET_CONTENT list intent
	 * above, which offers any provider of openable content.
	 */
	public static Intent GetDefaultImagePickerIntent()
	{
		Intent imagePickerIntent = new Intent(Intent.ACTION_PICK);
		imagePickerIntent.setType("image/*");
		
		return imagePickerIntent;
	}
	
	public static Intent GetCameraCaptureIntent(Activity activity)
	{
		Uri uri = CImagePicker.GetCameraFileLocation(activity);
		return GetCameraCaptureIntent(uri);
	}
	
	public static Intent GetCameraCaptureIntent(Uri uriCameraFileLocation)
	{
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    	// Without EXTRA_OUTPUT the camera app chooses where to store the picture. That is why
    	// CImagePicker.onActivityResult falls back to the result intent and then to the gallery.
    	if (uriCameraFileLocation != null)
    	{
    		intent.putExtra(MediaStore.EXTRA_OUTPUT, uriCameraFileLocation);
    	}
    	
    	return intent;
	}
	
	private static Intent GetSamsungNativeFilePickerIntent()
	{
		// Samsung native file explorer picker
		Intent intent = new Intent("com.sec.android.app.myfiles.PICK_DATA");
		intent.putExtra("CONTENT_TYPE", "*/*");
		intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
		return intent;
	}
}
