/*
 * Shows a context menu for a file from a chat record and carries out the chosen action. The menu
 * holds Save, Copy and Cancel every time, plus Open for non-image files an external app can view
 * and Resend for outgoing records. The click handler tells entries apart by their label text
 * rather than their position, because the optional entries shift positions. Save, Open and Copy
 * report the result through toasts. Resend hands the file back to the hosting activity when that
 * activity is a CActMainSphereBase.
 */
package com.garderix.m5f.Rcs.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.Toast;

import com.garderix.m5f.Common.CDeviceInfo;
import com.garderix.m5f.Common.Library.Swig.EImRecordDirection;
import com.garderix.m5f.Common.Library.Swig.SImRecord;
import com.garderix.m5f.Common.Utils.CFileHelper;
import com.garderix.m5f.Common.Utils.CFileTransferHelper;
import com.garderix.m5f.Common.Utils.CImageHelper;
import com.garderix.m5f.Common.Utils.CTrace;
import com.garderix.m5f.Rcs.CActMainSphereBase;
import com.garderix.m5f.Rcs.R;

import java.io.File;
import java.util.ArrayList;

public class CFileTransferSphereHelper extends CFileTransferHelper
{
	// Statics =========================================================================================================
	
	public static void ShowImageCopyMenu(final Activity a_act, final SImRecord a_imRecordSelected, final String a_strImagePath, final String a_strCaption)
	{
		final File file = new File(a_strImagePath);
		
		ArrayList<CharSequence> arrayItems = new ArrayList<CharSequence>();

		// Images never get Open; that entry appears only when the file is not an image and an
		// external application can view it.
		if(!CImageHelper.IsImage(file) && CFileHelper.IsFileViewableInExternalApplication(file))
		{
			arrayItems.add(a_act.getString(R.string.GeneralOpen));
		}
		arrayItems.add(a_act.getString(R.string.SettingsSaveChanges));
		if(a_imRecordSelected.getDirection() == EImRecordDirection.eIM_DIRECTION_OUTGOING)
		{
			arrayItems.add(a_act.getString(R.string.SphereActionDetailsMessageResend));
		}
		arrayItems.add(a_act.getString(R.string.GeneralCopy));
		arrayItems.add(a_act.getString(R.string.GeneralCancel));
		
		AlertDialog.Builder builder = new AlertDialog.Builder(a_act);
		// Example: an incoming image gives [Save, Copy, Cancel], so index 1 is Copy. For an
		// outgoing non-viewable file the list is [Save, Resend, Copy, Cancel], and index 1 is
		// Resend.
		builder.setItems(arrayItems.toArray(new CharSequence[arrayItems.size()]), new DialogInterface.OnClickListener() 
		{
		    @Override
		    @SuppressLint("NewApi")
			public void onClick(DialogInterface dialog, int item) 
			{
		    	// The cast holds because every label added above comes from getString. The handler
		    	// matches on text, so if two of these resources resolved to the same text, the
		    	// earlier branch would win.
		    	String strSelectedItem = (String)((AlertDialog)dialog).getListView().getAdapter().getItem(item);
		    	if(strSelectedItem.equals(a_act.getString(R.string.SettingsSaveChanges)))
		    	{
		    		if(CImageHelper.IsImage(file))
		    		{
		    			try 
		    			{
		    				// Images go to the device image library with the caption attached. The
		    				// toast names the file that was returned, which is the saved copy.
		    				File actualImage = CImageHelper.AddToNativeImageLibrary(a_act, a_strImagePath, a_strCaption);
		    				String strMessage = String.format(a_act.getString(R.string.SphereActionDetailsImageSaved), actualImage.getName());
		    				Toast.makeText(a_act, strMessage, Toast.LENGTH_LONG).show();
		    			} 
		    			catch(Exception e) 
		    			{
		    				CTrace.L2(this, "ShowImageCopyMenu(Save Image)-Error: "+e);
		    				Toast.makeText(a_act, "Could not save image", Toast.LENGTH_LONG).show();
		    			}
		    		}
		    		else
		    		{
		    			try
		    			{
		    				// Non-image files are copied through a separate helper, with the
		    				// caption passed as its second argument.
		    				File actualFile = CFileHelper.SafeCopyFile(a_strImagePath, a_strCaption);
		    				String strMessage = String.format(a_act.getString(R.string.SphereActionDetailsFileSaved), actualFile.getName());
		    				Toast.makeText(a_act, strMessage, Toast.LENGTH_LONG).show();
		    			}
		    			catch(Exception e)
		    			{
		    				CTrace.L2(this, "ShowImageCopyMenu(Save Image)-Error: "+e);
		    				Toast.makeText(a_act, "Could not save file", Toast.LENGTH_LONG).show();
		    			}
		    		}
		    	}
		    	else
		    	if(strSelectedItem.equals(a_act.getString(R.string.GeneralOpen)))
		    	{
		    		try
		    		{
		    			CFileHelper.SafeOpenInExternalApplication(a_strImagePath, a_act);
		    		}
		    		catch(Exception e)
		    		{
		    			CTrace.L2(this, "ShowImageCopyMenu(Save Image)-Error: "+e);
		    			Toast.makeText(a_act, a_act.getString(R.string.SphereActionDetailsCoudNotSave), Toast.LENGTH_LONG).show();
		    		}
		    	}
		    	else
		    	if(strSelectedItem.equals(a_act.getString(R.string.GeneralCopy)))
		    	{
		    		File fileImage =  new File(a_strImagePath);
		    		// ClipData and this ClipboardManager arrived in API level 11, so older devices
		    		// and missing files both get the failure toast instead.
		    		if(!fileImage.exists() || CDeviceInfo.GetApiLevel() < 11)
		    		{
		    			Toast.makeText(a_act, a_act.getString(R.string.SphereActionDetailsCoudNotCopiedToClipboard), Toast.LENGTH_LONG).show();
		    		}
		    		else
		    		{
		    			Uri uri = Uri.fromFile(fileImage);
		    			ClipboardManager clipboard = (ClipboardManager) a_act.getSystemService(Context.CLIPBOARD_SERVICE);  
		    			// The clip carries a file URI, labelled with the caption, and no file
		    			// bytes.
		    			clipboard.setPrimaryClip(ClipData.newUri(a_act.getContentResolver(), a_strCaption, uri));  
		    		}
		    	}
		    	else
		    	if(strSelectedItem.equals(a_act.getString(R.string.SphereActionDetailsMessageResend)))
		    	{
		    		// In any other activity Resend does nothing.
		    		if(a_act instanceof CActMainSphereBase)
		    		{
		    			CActMainSphereBase actMainSphereBase = (CActMainSphereBase)a_act;
		    			actMainSphereBase.ShowReceivedImageView(a_strImagePath, a_strCaption);
		    		}
		    	}
		    	else
		    	if(strSelectedItem.equals(a_act.getString(R.string.GeneralCancel)))
		    	{
		    		// Nothing to do
		    	}
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
}
