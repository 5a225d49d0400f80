package com.garderix.m5f.Common.Utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.garderix.m5f.Common.CAppSfone;
import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.Exception.CFileAccessException;
import com.garderix.m5f.Common.Exception.CImageOutOfMemoryException;
import com.garderix.m5f.Common.Exception.CSfoneException;
import com.garderix.m5f.Common.Library.Swig.CBlob;
import com.garderix.m5f.Common.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CImageHelper
{
	static final String[] ms_astrSUPPORTED_IMG_EXTENSIONS = {"jpg", "png", "gif", "jpeg"};

	/**
	 * Note the methods take height before width: 320 is the height limit and 240 the width limit.
	 */
	static final int ms_nRCS_MAX_AVATAR_SIZE_HEIGHT_PX = 320;
	static final int ms_nRCS_MAX_AVATAR_SIZE_WIDTH_PX = 240;


	public static boolean IsSchemeContent(Uri uri)
	{
		return IsScheme(uri, ContentResolver.SCHEME_CONTENT);
	}


	public static boolean IsSchemeFile(Uri uri)
	{
		return IsScheme(uri, ContentResolver.SCHEME_FILE);
	}

	/*
	Tells whether the uri is served by the application's own file provider.
	Examples of rejected Urls:
	content://com.android.providers.media.documents/document/image%3A89 (Gallery)
	content://com.android.providers.downloads.documents/document/13 (File manager)
	*/
	public static boolean IsLocalProvider(Uri uri)
	{
		// A null uri gives false. The match is on the authority only, against the provider name in
		// the app's resources.
		boolean bResult = false;
		if (uri != null)
		{
			Context context = CSysMgr.Instance().GetAppContext();
			String fileProviderName = context.getString(R.string.appApplicationFileProviderName);
			bResult = fileProviderName.equals(uri.getAuthority());
		}
		return bResult;
	}


	public static boolean IsScheme(Uri uri, String strCompareScheme)
	{
		boolean bResult = false;
		// A relative uri has no scheme, so it is rejected up front. The comparison is
		// case-sensitive.
		if (uri != null && uri.isAbsolute())	// we do not support relative uri
		{
			String strScheme = uri.getScheme();
			if (strScheme!=null)
				bResult = strScheme.equals(strCompareScheme);
			else
				CTrace.L4(CImageHelper.class, "IsScheme-No scheme found in URI:"+uri.toString());
		}

		return bResult;
	}


	public static String UriToFilePath(ContentResolver content,Uri anySchemeUri)
	{
		String strSrcFilePath = null;
		if (IsSchemeContent(anySchemeUri))
			strSrcFilePath = ContentUriToFilePath(content, anySchemeUri);
		else if (IsSchemeFile(anySchemeUri))
			strSrcFilePath = GetFilePathFromFileUri(anySchemeUri);
		return strSrcFilePath;
	}


	public static String ContentUriToFilePath(ContentResolver content, Uri contentSchemeUri)
	{
		// Returns null when the provider has no data column or the query fails; all exceptions are
		// swallowed.
		String strResult = null;
		try
		{
			String [] aStrProjection = { MediaStore.Images.Media.DATA };
			Cursor cursor = content.query(contentSchemeUri, aStrProjection, null, null, null);
			if (cursor != null)
			{
				int nColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				if (nColumnIndex != -1)
				{
					cursor.moveToFirst();
					strResult = cursor.getString(nColumnIndex);
				}
				else
					CTrace.L2(CImageHelper.class, "ContentUriToFilePath- The column data does not exist.");
				cursor.close();
			}
		}
		catch(Exception e)
		{
			CTrace.Exception("ContentUriToFilePath", e);
		}
		return strResult;
	}


	public static String GetFilePathFromFileUri(Uri fileSchemeUri)
	{
		if (!IsSchemeFile(fileSchemeUri))
			return null;
		return fileSchemeUri.getPath();
	}


	/**
	 * Content uris are looked up in the MediaStore, file uris are read from EXIF, and any other
	 * scheme gives 0, meaning no rotation.
	 */
	public static int GetOrientation(Uri anySchemeUri)
	{
		int nOrientation = 0;
		if (IsSchemeContent(anySchemeUri))
		{
			nOrientation = GetOrientationFromMediaStore(CAppSfone.Instance().getContentResolver(), anySchemeUri);
		}
		else if (IsSchemeFile(anySchemeUri))
		{
			nOrientation = GetOrientationFromFileSystem(CAppSfone.Instance().getContentResolver(), anySchemeUri);
		}
		return nOrientation;
	}


	public static int GetOrientationFromFileSystem(ContentResolver content, Uri anySchemeUri)
	{
		int nOrientation = 0;
		String strPath = UriToFilePath(content, anySchemeUri);
		if (strPath != null)
			nOrientation = GetOrientationFromFile(strPath);
		return nOrientation;
	}


	// Converts the EXIF orientation tag to degrees of rotation
	public static int GetOrientationFromFile(String strPath)
	{
		int nOrientation = 0;
		try
		{
			// A missing tag reads as the default 0, which is ORIENTATION_UNDEFINED and maps to 0
			// degrees. An unreadable file also yields 0.
			nOrientation = new ExifInterface(strPath).getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					nOrientation);
			switch (nOrientation)
			{
				case ExifInterface.ORIENTATION_ROTATE_90:
					nOrientation = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					nOrientation = 270;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					nOrientation = 180;
					break;
				// Mirrored and transposed layouts map to 0 because only a rotation in degrees is
				// returned; no flip is ever applied.
				case ExifInterface.ORIENTATION_UNDEFINED:
				case ExifInterface.ORIENTATION_NORMAL:
				case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
				case ExifInterface.ORIENTATION_FLIP_VERTICAL:
				case ExifInterface.ORIENTATION_TRANSPOSE:
				case ExifInterface.ORIENTATION_TRANSVERSE:
					nOrientation = 0;
					break;
				default:
					break;
			}
		}
		catch (IOException e)
		{
		}
		return nOrientation;
	}


	/**
	 * The MediaStore orientation column already holds degrees, so no conversion is needed. No row
	 * gives 0.
	 */
	public static int GetOrientationFromMediaStore(ContentResolver content, Uri contentSchemeUri)
	{
		int nOrientation = 0;
		final Cursor cursor = content.query(contentSchemeUri,
				new String[]
						{MediaStore.Images.ImageColumns.ORIENTATION,},
				null,
				null,
				null);

		if (cursor != null)
		{
			if (cursor.moveToNext())
				nOrientation = cursor.getInt(0 /* ORIENTATION */);
			cursor.close();
		}
		return nOrientation;
	}

	public static String GetMimeTypeFromMediaStore(Context context, Uri contentSchemeUri)
	{
		String strMimeType = null;
		final Cursor cursor = context.getContentResolver().query(contentSchemeUri,
				new String[]
						{MediaStore.Images.ImageColumns.MIME_TYPE,},
				null,
				null,
				null);

		if (cursor != null)
		{
			if (cursor.moveToNext())
				strMimeType = cursor.getString(0 /* MIME_TYPE */);
			cursor.close();
		}
		return strMimeType;
	}


	public static String GetMimeTypeFromPath(String strFilepath)
	{
		String strExt = CFileHelper.GetExtensionFromFileName(strFilepath);
		// Returns an empty string, not null, when the extension is missing or unknown.
		String strMimeType = "";
		if (strExt != null && strExt.length() != 0 && MimeTypeMap.getSingleton().hasExtension(strExt))
		{
			strMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(strExt);

		}

		return strMimeType;
	}


	// param can be a Uri or a filepath
	public static boolean AreImages(ArrayList<String> uris)
	{
		for(String uri : uris)
		{
			if (!IsImage(uri))
				return false;
		}
		return true;
	}


	public static Bitmap GetImageResized(String strFilepath, int nMaxHeightPx, int nMaxWidthPx, EResizeOption eOption)
	{
		Bitmap image = null;
		try
		{
			image = GetImageResizedWithThrow(strFilepath, nMaxHeightPx, nMaxWidthPx, eOption);
		}
		catch (CSfoneException e)
		{
			CTrace.L2(CImageHelper.class, "GetImageResized-"+e.toString());
		}
		return image;
	}


	public static Bitmap GetImageResizedWithThrow(String strFilepath,int nMaxHeightPx,int nMaxWidthPx,EResizeOption eOption) throws CFileAccessException, CImageOutOfMemoryException
	{
		File file = new File(strFilepath);
		if (!file.exists())
			throw new CFileAccessException("File not found: "+strFilepath);
		// Only the extension is checked here; the contents are not inspected until decoding.
		if (!IsImage(file))
			throw new CFileAccessException("Not an image: "+strFilepath);
		Uri uri = Uri.fromFile(file);
		return GetImageResizedWithThrow(uri, nMaxHeightPx, nMaxWidthPx, eOption);
	}


	/**
	 * eINEDGE guarantees the unrotated result fits in 240 wide by 320 high.
	 */
	public static Bitmap GetImageResizedForRcsAvatar(Uri anySchemeUri)
	{
		return GetImageResized(anySchemeUri, ms_nRCS_MAX_AVATAR_SIZE_HEIGHT_PX, ms_nRCS_MAX_AVATAR_SIZE_WIDTH_PX, EResizeOption.eINEDGE);
	}


	/**
	 * Called to resize image to nMaxHeightPx and nMaxWidthPx while keeping image aspect ratio.
	 * The method will not upscale the image.
	 * @param anySchemeUri Image to resize. The uri can represent a file scheme or a content scheme. See {@link ContentResolver#SCHEME_FILE}
	 * @param nMaxHeightPx Maximum height allowed
	 * @param nMaxWidthPx Maximum width allowed
	 * @return null if failure or a resized image
	 */
	public static Bitmap GetImageResized(Uri anySchemeUri, int nMaxHeightPx, int nMaxWidthPx, EResizeOption eOption)
	{
		Bitmap image = null;
		try
		{
			image = GetImageResizedWithThrow(anySchemeUri, nMaxHeightPx, nMaxWidthPx, eOption);
		}
		catch (CSfoneException e)
		{
			CTrace.L2(CImageHelper.class, "GetImageResized-"+e.toString());
		}
		return image;
	}

	/**
	 * Returns null when the stream cannot be decoded as an image; throws when the uri cannot be
	 * opened or memory runs out.
	 */
	public static Bitmap GetImageResizedWithThrow(Uri anySchemeUri,int nMaxHeightPx,int nMaxWidthPx,EResizeOption eOption) throws CFileAccessException, CImageOutOfMemoryException
	{
		int nInSampleSize=1;
		Bitmap image;
		ContentResolver content = CAppSfone.Instance().getContentResolver();
		try
		{
			// Look at the size of the image
			BitmapFactory.Options optSize = new BitmapFactory.Options();
			// With this flag the decoder only fills outWidth and outHeight and returns no bitmap,
			// so sizing costs no pixel memory.
			optSize.inJustDecodeBounds = true;
			// The stream is opened twice because the bounds-only decode consumes it; the second
			// decode at 373 needs a fresh stream from the start.
			InputStream iStream = content.openInputStream(anySchemeUri);
			BitmapFactory.decodeStream(iStream, null, optSize);

			// Check size of image and decide on a scaling factor
			int nWidth = optSize.outWidth;
			int nHeight = optSize.outHeight;
			if (nHeight>nMaxHeightPx || nWidth>nMaxWidthPx)
			{
				// Scale it because it is too big for this purpose
				if (eOption == EResizeOption.eQUICK)
				{
					// Rounded ratios: the image may end up slightly off the requested dimensions
					final int nHeightRatio = Math.round((float) nHeight / (float) nMaxHeightPx);
					final int nWidthRatio = Math.round((float) nWidth / (float) nMaxWidthPx);

					// Choose the largest ratio as inSampleSize value
					nInSampleSize = nHeightRatio < nWidthRatio ? nWidthRatio : nHeightRatio;
				}
				else
				{
					// Rounded up ratios: the subsampled image fits within the requested dimensions
					final int nHeightRatio = (int) Math.ceil((float) nHeight / (float) nMaxHeightPx);
					final int nWidthRatio = (int) Math.ceil((float) nWidth / (float) nMaxWidthPx);

					//prefer to pick the largest scaling factor :
					//should favor performance over almost correct display
					nInSampleSize = nHeightRatio < nWidthRatio ? nWidthRatio : nHeightRatio;
				}
				// Keeps the factor at 1 or more, since 1 means no subsampling and lower values are
				// not a valid reduction.
				if(nInSampleSize < 1)
				{
					nInSampleSize = 1;
				}
				CTrace.L4(CImageHelper.class,"ResizeImage()-Image "+nWidth+"x"+nHeight+" subsampled to "+ nWidth/nInSampleSize +"x"+ nHeight/nInSampleSize);
			}

			// Decode bitmap with inSampleSize set
			BitmapFactory.Options optScale = new BitmapFactory.Options();
			optScale.inSampleSize = nInSampleSize;
			image = BitmapFactory.decodeStream(content.openInputStream(anySchemeUri), null, optScale);

			if (image != null && eOption==EResizeOption.eINEDGE)
			{
				// Scale down if not already scaled down
				if (image.getHeight()>nMaxHeightPx || image.getWidth()>nMaxWidthPx)
				{
					// Now create a bitmap with the exact values
					float fWRatio = (float)nMaxWidthPx / (float)image.getWidth();
					float fHRatio = (float)nMaxHeightPx/ (float)image.getHeight();
					float fScale = Math.min(fWRatio, fHRatio);
					CTrace.L4(CImageHelper.class, "ResizeImage()-Image is scaled to "+fScale);
					Bitmap temp = image;
					image = Bitmap.createScaledBitmap(temp, Math.round(temp.getWidth()*fScale), Math.round(temp.getHeight()*fScale), true);
					// The intermediate bitmap is freed at once, as only the new one is returned;
					// its pixels would otherwise stay allocated until collected.
					temp.recycle();
				}
			}

			// Find image orientation, and rotated if required
			int nOrientation = GetOrientation(anySchemeUri);
			if (nOrientation>0 && image!=null)
			{
				// Rotate bitmap using source bitmap!
				CTrace.L4(CImageHelper.class, "ResizeImage()-Image is rotated "+nOrientation);
				Matrix matrix = new Matrix();
				matrix.postRotate(nOrientation);
				Bitmap temp = image;
				image = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight(), matrix,true);
				temp.recycle();
			}
		}
		catch (FileNotFoundException e)
		{
			throw new CFileAccessException(e);
		}
		catch (OutOfMemoryError e)
		{
			throw new CImageOutOfMemoryException(e);
		}
		return image;
	}

	public enum EResizeOption
	{
		eQUICK,
		eINEDGE
	}


	/**
	 * Logs and rethrows out-of-memory, unlike DecodeBlob, which logs it and returns null.
	 */
	public static Bitmap DecodeFile(String strFilename) throws OutOfMemoryError
	{
		Bitmap bitmap = null;
		try
		{
			bitmap = BitmapFactory.decodeFile(strFilename);
		}
		catch (OutOfMemoryError e)
		{
			CTrace.L4("Not enough memory to decode bitmap file "+strFilename);
			throw e;
		}

		return bitmap;
	}


	public static Bitmap DecodeBlob(CBlob blob) throws OutOfMemoryError
	{
		Bitmap bitmap = null;
		if (blob!=null)
		{
			byte[] data = blob.GetFirstIndexPtr();
			if (data!=null)
			{
				try
				{
					bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				}
				catch (OutOfMemoryError e)
				{
					CTrace.Exception("Not enough memory to decode bitmap.", new Exception(e));
				}
			}
		}
		return bitmap;
	}


	/**
	 * Returns null for a null path, a missing file or a file that cannot be decoded.
	 */
	public static BitmapDrawable GetBitmapDrawable(Context ctx, String strFilePath)
	{
		if (strFilePath!=null)
		{
			File fileSrc = new File(strFilePath);
			if (fileSrc.exists())
			{
				BitmapDrawable drawable = new BitmapDrawable(ctx.getResources(), strFilePath);
				if (drawable.getBitmap() == null) // the file could not be decoded
					drawable = null;
				return drawable;
			}
		}
		return null;
	}


	/**
	 * Encode bitmap in given path jpeg format
	 * @param nQuality : Hint to the compressor, 0-100. 0 meaning compress for small size, 100 meaning compress for max quality. Some formats, like PNG, which is lossless, will ignore the quality setting
	 * @param image Bitmap to encode as jpeg file
	 * @param strPath Path where to create jpeg filed
	 */
	public static void EncodeJpeg(Bitmap image, int nQuality, String strPath)
	{
		try
		{
			EncodeJpegWithThrow(image, nQuality, strPath);
		}
		catch (CSfoneException e)
		{
			CTrace.Exception(CImageHelper.class, "EncodeJpeg", e);
		}
	}


	public static void EncodeJpegWithThrow(Bitmap image, int nQuality, String strPath) throws CFileAccessException, CImageOutOfMemoryException
	{
		ByteArrayOutputStream bos = null;
		FileOutputStream fos = null;
		try
		{
			// The image is compressed into memory first so a compression failure throws before the
			// destination file is created or truncated.
			bos = new ByteArrayOutputStream();
			if (!image.compress(Bitmap.CompressFormat.JPEG, nQuality, bos))
				throw new CFileAccessException("Fail to compress image");
			fos = new FileOutputStream(new File(strPath));
			bos.writeTo(fos);
		}
		catch (IOException e)
		{
			throw new CFileAccessException(e);
		}
		catch (OutOfMemoryError e)
		{
			throw new CImageOutOfMemoryException(e);
		}
		finally
		{
			// Closing happens even after a failure; a close error is also reported as
			// CFileAccessException.
			if(fos!= null)
			{
				try
				{
					fos.close();
				}
				catch (IOException e)
				{
					throw new CFileAccessException(e);
				}
			}
		}
	}


	/**
	 * Compresses the whole image in memory just to measure it; returns 0 when compression fails.
	 */
	public static int GetJpegFilesize(Bitmap image, int nQuality)
	{
		int nSize = 0;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		if (image.compress(Bitmap.CompressFormat.JPEG, nQuality, bos))
			nSize = bos.size();
		else
			CTrace.L2(CImageHelper.class,"GetJpegFilesize-Fail to compress image.");
		return nSize;
	}

	/**
	 * Tells whether the file has one of the image extensions supported by the application.
	 * This does not guarantees that these file types are supported by the OS and thus the openable in the UI.
	 */
	public static boolean IsImage(File file)
	{
		return IsImage(file.getName());
	}


	public static boolean IsImage(String path)
	{
		boolean bIsImage = false;


		String strExtension = CFileHelper.GetExtension(path);
		if (strExtension != null && !strExtension.isEmpty())
		{
			// Lowercasing makes the match ignore case, so "JPG" and "Jpeg" both pass; no or empty
			// extension gives false.
			strExtension = strExtension.toLowerCase(Locale.getDefault());

			for (String extension : ms_astrSUPPORTED_IMG_EXTENSIONS)
			{
				if (strExtension.compareTo(extension) == 0)
					return true;
			}
		}

		return bIsImage;
	}


	public static File AddToNativeImageLibrary(Context context, String strSrcFilePath, String strDstFilename)
	{
		CTrace.Entry(CImageHelper.class, "AddToNativeImageLibrary", strSrcFilePath, strDstFilename);
		File fImageDstPath = null;
		try
		{
			final File folderPath = CFileHelper.GetSharedApplicationFolder(" Images");
			String strImageName = strDstFilename;
			String strExt = CFileHelper.GetExtensionFromFileName(strDstFilename);
			// An unknown or missing extension gets ".jpg" appended so the MIME type lookup at 602
			// finds a type.
			if (strExt==null || strExt.length()==0 || !MimeTypeMap.getSingleton().hasExtension(strExt))
			{
				strImageName += ".jpg";
				strExt = "jpg";
			}

			// A unique name keeps an existing image in the shared folder from being overwritten.
			fImageDstPath = CFileHelper.GetUniquelyNamedFile(folderPath.getPath(), strImageName);
			CTrace.L4(CImageHelper.class, "AddToNativeImageLibrary()-Copying file to " + fImageDstPath.getAbsolutePath());
			if(!CFileHelper.CopyFile(new File(strSrcFilePath), fImageDstPath))
				return null;
			String strFilePathInSdCard = fImageDstPath.getAbsolutePath();

			// Save the name and description and a reference to the copied file
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.TITLE, strDstFilename);														/* Title */
			values.put(MediaStore.Images.Media.DATA, strFilePathInSdCard);														/* Path to the file on disk. In most cases, applications should not specify this directly. */
			values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());										/* this is not consider as a update date */
			// Read from the copied file so the stored value is in degrees, as the orientation
			// column expects.
			values.put(MediaStore.Images.Media.ORIENTATION, GetOrientationFromFile(strFilePathInSdCard));					/* Degrees to rotate an image so it displays right side up When displayed. The only valid values are 0, 90, 180, 270. Right way up. Upside down */
			values.put(MediaStore.Images.Media.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(strExt));
			values.put(MediaStore.Images.Media.DESCRIPTION, "File transfer from " + context.getString(R.string.appApplicationName));
			context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		}
		catch(Exception e)
		{
			CTrace.Exception(CImageHelper.class, "AddToNativeImageLibrary", e);
		}
		return fImageDstPath;
	}


	public static Drawable GetDefaultAppIcon(Uri fileUri,Context context)
	{
		Intent intent = CIntentManager.GetViewFileIntent(fileUri);
		List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, 0);

		Drawable icon = null;
		// Uses the first activity able to view the file; falls back to the generic icon when none
		// can or it has no icon.
		if (resolveInfoList.size() > 0)
			icon = resolveInfoList.get(0).loadIcon(context.getPackageManager());

		if(icon==null)
			icon = context.getResources().getDrawable(R.drawable.unknown_file_icon);

		return icon;
	}

	public static void SetImageToDefaultIcon(ImageView imageView,String strPath,Context context)
	{
		Drawable icon = GetDefaultAppIcon(Uri.parse(strPath), context);
		if(icon!=null)
		{
			imageView.setTag(strPath);//to identify in asynch mode if file is still selected.
			imageView.setImageDrawable(icon);
		}
	}

	/**
	 * The color arguments are resource ids, resolved here. SRC_IN tints the drawn pixels and keeps
	 * their transparency.
	 */
	public static void SetImageColorFilterForRegistrationState(ImageView imageView, boolean bIsRegistered, int nRegisteredColor, int nUnRegisteredColor)
	{
		if (bIsRegistered)
		{
			imageView.getDrawable().setColorFilter(imageView.getResources().getColor(nRegisteredColor), PorterDuff.Mode.SRC_IN);
		}
		else
		{
			imageView.getDrawable().setColorFilter(imageView.getResources().getColor(nUnRegisteredColor), PorterDuff.Mode.SRC_IN);
		}
	}
}
