/*
 * Starts image selection from a chooser, the default picker or the camera, for either an Activity
 * or a Fragment, and turns the later activity result into an image URI. Each public overload
 * forwards to a private method with the other host set to null, and each start tags its request
 * with one of three fixed codes that onActivityResult and the request-code helpers test. The
 * camera path returns the URI of the file the camera is asked to write. The caller must keep that
 * URI and pass it back to onActivityResult, which prefers it over anything in the result intent.
 */
package com.garderix.m5f.Common.Utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;
import android.support.v4.app.Fragment;

import com.garderix.m5f.Common.CVideoRendererManager;
import com.garderix.m5f.Common.R;

import java.io.File;

public class CImagePicker
{
	/**
	 * Codes 32000 to 32002 are only compared with each other here, so a host that uses the same
	 * values for its own requests would have those results taken as image picks.
	 */
	private static final int		ms_nIMAGE_PICKER_PICK_FROM_DEFAULT = 32000;
	private static final int		ms_nIMAGE_PICKER_USE_CAMERA = 32001;
	private static final int		ms_nIMAGE_PICKER_PICK_FROM_CHOOSER = 32002;
	private static final String		ms_strIMAGE_PICKER_DEFAULT_FILE_NAME = "m5fone-imagepicker.jpg";
	
	public static void PickImageFromChooser(Activity act)
	{
		PickImageFromChooser(act, null);
	}
	
	public static void PickImageFromChooser(Fragment frag)
	{
		PickImageFromChooser(null, frag);
	}
	
	public static void PickImageFromDefaultProgram(Activity act)
	{
		PickImageFromDefaultProgram(act, null);
	}
	
	public static void PickImageFromDefaultProgram(Fragment frag)
	{
		PickImageFromDefaultProgram(null, frag);
	}
	
	public static Uri PickImageUsingCamera(Activity act)
	{
		return PickImageUsingCamera(act, null);
	}
	
	public static Uri PickImageUsingCamera(Fragment frag)
	{
		return PickImageUsingCamera(null, frag);
	}
	
	/**
	 * A host's onActivityResult can route all three picker results here before handling its own
	 * request codes.
	 */
	public static boolean IsImagePickerRequestCode(int nRequestCode)
	{
		return ((nRequestCode == ms_nIMAGE_PICKER_PICK_FROM_DEFAULT)
				|| (nRequestCode == ms_nIMAGE_PICKER_USE_CAMERA)
				|| (nRequestCode == ms_nIMAGE_PICKER_PICK_FROM_CHOOSER));
	}
	
	public static boolean IsUseCameraRequestCode(int nRequestCode)
	{
		return (nRequestCode == ms_nIMAGE_PICKER_USE_CAMERA);
	}

	/**
	 * Returns null unless nResultCode is RESULT_OK and the request code is one of the three picker
	 * codes. Chooser and default picks take the URI from the result intent. For the camera, a
	 * non-null uriCameraFileLocation wins; failing that, the intent's URI is used, and failing
	 * that, the newest row of the external MediaStore images.
	 */
	public static Uri onActivityResult(Activity act, int nRequestCode, int nResultCode, Intent data, Uri uriCameraFileLocation)
	{
		CTrace.Entry(CImagePicker.class, "CImagePicker.onActivityResult", new Object[]{nRequestCode, nResultCode, data});
		
		Uri selectedImageUri = null;
		if (nResultCode == Activity.RESULT_OK)
		{
			if ((nRequestCode == ms_nIMAGE_PICKER_PICK_FROM_DEFAULT)
				|| (nRequestCode == ms_nIMAGE_PICKER_PICK_FROM_CHOOSER))
			{
				if (data != null)
				{
				    selectedImageUri = data.getData();
				}
				CTrace.L4(CImagePicker.class, "CImagePicker.onActivityResult()-User picked image " + selectedImageUri);
			}
			else if (nRequestCode == ms_nIMAGE_PICKER_USE_CAMERA)
			{
				// Clears the flag set in PickImageUsingCamera once the capture has succeeded.
				CVideoRendererManager.Instance().CameraUsedForImagePicker(false);
				
				if (uriCameraFileLocation != null)
				{
					selectedImageUri = uriCameraFileLocation;
					CTrace.L4("CImagePicker.onActivityResult()-User took picture " + selectedImageUri + " (URI forced)");
				}
				else
				{
					if (data != null)
					{
						selectedImageUri = data.getData();
					}
					
					if (selectedImageUri == null)
					{
						// No URI returned: assume the image is the last from the gallery
						Cursor cursor = act.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, new String[]{Media._ID}, null, null, Media._ID + " DESC");
						// A null cursor leaves the result null.
						if (cursor != null)
						{
							// Rows come sorted by _ID descending, so the first row is the highest
							// ID; for example, IDs 7, 12 and 30 give a URI ending in /30, and the
							// break stops after that one row.
							while (cursor.moveToNext())
							{
								int nImageId = cursor.getInt(cursor.getColumnIndex(Media._ID));
								selectedImageUri = Uri.withAppendedPath(Media.EXTERNAL_CONTENT_URI, Integer.toString(nImageId));
								break;
							}
							cursor.close();
						}
						CTrace.L4(CImagePicker.class, "CImagePicker.onActivityResult()-User took picture, probably " + selectedImageUri);
					}
					else
					{
						CTrace.L4(CImagePicker.class, "CImagePicker.onActivityResult()-User took picture " + selectedImageUri);
					}
				}
			}
		}
		
		return selectedImageUri;
	}
	
	private static void PickImageFromChooser(Activity act, Fragment frag)
	{
		Intent intent = CIntentManager.GetImagePickerListIntent();
		
		if (act != null)
		{
			// Intent.createChooser makes the user pick an app each time instead of going to a
			// remembered default.
			act.startActivityForResult(Intent.createChooser(intent, "Select Picture"), ms_nIMAGE_PICKER_PICK_FROM_CHOOSER);
		}
		else
		{
			// With act null, frag must be non-null, or this call throws NullPointerException.
			frag.startActivityForResult(Intent.createChooser(intent, "Select Picture"), ms_nIMAGE_PICKER_PICK_FROM_CHOOSER);
		}
	}
	
	private static void PickImageFromDefaultProgram(Activity act, Fragment frag)
	{
		Intent imagePickerIntent = CIntentManager.GetDefaultImagePickerIntent();
		
		if (act != null)
		{
			act.startActivityForResult(imagePickerIntent, ms_nIMAGE_PICKER_PICK_FROM_DEFAULT);
		}
		else
		{
			frag.startActivityForResult(imagePickerIntent, ms_nIMAGE_PICKER_PICK_FROM_DEFAULT);
		}
	}
	
	private static Uri PickImageUsingCamera(Activity act, Fragment frag)
	{
		// The storage path needs an Activity, so a Fragment host supplies its attached activity. A
		// null location means the capture intent carries no output file.
		Uri uriCameraFileLocation = GetCameraFileLocation((act != null) ? act : frag.getActivity());
		
		Intent intent = CIntentManager.GetCameraCaptureIntent(uriCameraFileLocation);
		
		// Set before the capture activity starts; onActivityResult clears it when the capture
		// succeeds.
		CVideoRendererManager.Instance().CameraUsedForImagePicker(true);
		
		if (act != null)
		{
			act.startActivityForResult(intent, ms_nIMAGE_PICKER_USE_CAMERA);
		}
		else if (frag != null)
		{
			frag.startActivityForResult(intent, ms_nIMAGE_PICKER_USE_CAMERA);
		}
		
		// The caller keeps our own File location as a backup for the result
		return uriCameraFileLocation;
	}
	
	/**
	 * Builds <external storage>/<app name> Images/temp/m5fone-imagepicker.jpg, creates the folders
	 * when missing, and returns the path as a file URI. Returns null when external storage cannot
	 * be read and written. Because the file name is fixed, each capture overwrites the previous
	 * one.
	 */
	public static Uri GetCameraFileLocation(Activity activity)
	{
		Uri uriCameraFileLocation = null;
		
		if (CFileHelper.IsExternalStorageReadWritable())
		{
			String strImageFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + activity.getString(R.string.appApplicationName) + " Images/temp";
			File folderPath = new File(strImageFolderPath);
			if (!folderPath.exists())
			{
				folderPath.mkdirs();
			}
			
		    File photo = new File(strImageFolderPath, ms_strIMAGE_PICKER_DEFAULT_FILE_NAME);
		    uriCameraFileLocation = Uri.fromFile(photo);
		}
		
		return uriCameraFileLocation;
	}
}
