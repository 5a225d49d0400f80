/*
 * Builds a file URI for an asset under /android_asset/, preferring a copy in a subfolder named
 * after the current locale's language. For language "fr" and "help.html" that gives
 * /android_asset/fr/help.html when the file is listed there, and /android_asset/help.html
 * otherwise.
 */
package com.garderix.m5f.Common.Utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class CAssetHelper
{
	public static Uri GetAssetUri(String strFileName, Context context)
	{
		File file;
		String strLanguage = context.getResources().getConfiguration().locale.getLanguage();
		if(IsLocalizedAsset(strFileName, context, strLanguage))
			file = new File(ms_strASSET_PATH + strLanguage + "/" + strFileName);
		else
			file = new File(ms_strASSET_PATH + strFileName);
		return (Uri.parse((file).toURI().toString()));
	}
	private static String ms_strASSET_PATH = "/android_asset/";
	
	/**
	 * Only the direct entries of the language folder are compared. Any exception while listing
	 * counts as not localized.
	 */
	private static boolean IsLocalizedAsset(String strFileName, Context context, String strLanguage)
	{
		boolean bRes = false;
		
		try
		{
			String[] astrAssets = context.getResources().getAssets().list(strLanguage);

			for(int i=0 ; i < astrAssets.length ; ++i)
			{
				if(strFileName.equals(astrAssets[i]))
				{
					bRes = true;
					break;
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return bRes;
	}
}
