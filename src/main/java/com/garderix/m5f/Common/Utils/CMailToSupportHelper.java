/*
 * Composes a support email and hands it to a chooser of mail apps. The subject carries a timestamp
 * and the application name. The body lists the device, versions, language, purchased features and
 * battery optimization state, and the recipient comes from the active account or from a resource.
 * Below Ice Cream Sandwich the attachments are first concatenated into one file on external
 * storage and sent as a single stream; otherwise the URI list is sent as it is. Both paths add
 * FLAG_ACTIVITY_NEW_TASK to the chooser so m_ctx may be any Context, and both show a toast when no
 * app can handle the email.
 */
package com.garderix.m5f.Common.Utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.garderix.m5f.Common.CDeviceInfo;
import com.garderix.m5f.Common.CWakeManager;
import com.garderix.m5f.Common.InAppPurchase.CStorePurchaseHelper;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CMailToSupportHelper
{
	/**
	 * Used for string resources and for starting the chooser, so it must be non-null before any
	 * send.
	 */
	protected Context m_ctx = null;
	
	public CMailToSupportHelper(Context ctx)
	{
		m_ctx = ctx;
	}
	
	/**
	 * Send email with multiple attachments.
	 */
	public void SendEmail(ArrayList<Uri> uriListAttachments)
	{
	    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	    { // Concatenate attachments into a single file
	    	SendAndConcatenateAttachments(uriListAttachments);
	    }
	    else
	    {
	    	SendMultipleAttachments(uriListAttachments);
	    }
	}
	
	private void SendAndConcatenateAttachments(ArrayList<Uri> uriListAttachments)
	{
		final Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("multipart/mixed");
		
		// A null list sends the email with no attachment; a failed concatenation does the same
		// after writing a trace.
		if (uriListAttachments !=  null)
		{
			File file = CreateSupportFile(uriListAttachments);
			if (file == null)
			{
				CTrace.L2(this, "Send- Failed to concatenate files. No attachement to email will be made.");
			}
			else
			{
				emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
			}
		}

		String strTo = GetTo();
		// GetTo returns null when no address is configured, and then no recipient is preset.
		if(strTo != null)
		{
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{strTo});
		}
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, GetSubject());
		emailIntent.putExtra(Intent.EXTRA_TEXT, GetBody());
		String strCc = GetCc();
		// GetCc returns null here, so no CC is added unless a subclass overrides it.
		if(strCc != null) emailIntent.putExtra(Intent.EXTRA_CC, new String[]{strCc});
		
		Intent intentChooser = Intent.createChooser(emailIntent, m_ctx.getString(R.string.HelpSelectEmailApplication));
		intentChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try
		{
			m_ctx.startActivity(intentChooser);
		}
        catch (ActivityNotFoundException anf)
        { 
        	Toast.makeText(m_ctx, m_ctx.getString(R.string.SendEmailActivityNotFound), Toast.LENGTH_SHORT).show();
        }
	}
	
	private void SendMultipleAttachments(ArrayList<Uri> uriListAttachments)
	{
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		emailIntent.setType("multipart/mixed");
		
		if (uriListAttachments !=  null)
		{
		    emailIntent.putExtra(Intent.EXTRA_STREAM, uriListAttachments);
		}

		String strTo = GetTo();
		if(strTo != null)
		{
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{strTo});
		}

		emailIntent.putExtra(Intent.EXTRA_SUBJECT, GetSubject());
		emailIntent.putExtra(Intent.EXTRA_TEXT, GetBody());
		String strCc = GetCc();
		if(strCc != null) emailIntent.putExtra(Intent.EXTRA_CC, new String[]{strCc});
		
		Intent intentChooser = Intent.createChooser(emailIntent, m_ctx.getString(R.string.HelpSelectEmailApplication));
		intentChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try
		{
			m_ctx.startActivity(intentChooser);
		}
        catch (ActivityNotFoundException anf)
        { 
        	Toast.makeText(m_ctx, m_ctx.getString(R.string.SendEmailActivityNotFound), Toast.LENGTH_SHORT).show();
        }
	}
	
	public String GetSubject()
	{
		// Locale.US keeps the 14-digit yyyyMMddHHmmss stamp in ASCII digits whatever the device
		// locale, and the fixed width makes subjects sort by time.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
		String strNow = sdf.format(new Date()).toString();
		
		return String.format("%1$s - %2$s Support Request", strNow, m_ctx.getString(R.string.appApplicationName));
	}
	
	public String GetBody()
	{
		boolean bIsBatteryOptimizationEnabled = false;

		// Without a PowerManager, the body reports battery optimization as Disabled.
		if(CWakeManager.GetPowerManager() != null)
		{
			bIsBatteryOptimizationEnabled = CPowerHelper.IsBatteryOptimizationEnabledHelper(CWakeManager.GetPowerManager());
		}

		// The empty Full Name and Problem Description lines at the end are left for the user to
		// fill in.
		String strDescription = String.format("Device: %1$s\nSystem Version: %2$s\n%3$s Version: %4$s\nLanguage: %5$s\nFeatures Activated: %6$s\nBattery Optimization: %7$s\n\nFull Name: \n\nProblem Description (Support only available in English):\n\n\n",
				CDeviceInfo.GetDeviceModelName(),
				CDeviceInfo.GetAndroidVersionAndApi(),
				m_ctx.getString(R.string.appApplicationName),
				FormatVersion(m_ctx.getString(R.string.VersionName)),
				Locale.getDefault().getDisplayName(Locale.US),
				CStorePurchaseHelper.GetPurchasedFeaturesString(),
				bIsBatteryOptimizationEnabled ? "Enabled" : "Disabled");
		
		return strDescription;
	}
	
	/**
	 * Replaces the second dot with a space: "1.2.3" has its first dot at index 1 and its second at
	 * index 3, giving "1.2 3". The string needs at least two dots; with only one, indexOf returns
	 * -1 and setCharAt throws StringIndexOutOfBoundsException.
	 */
	private String FormatVersion(String strVersion)
	{
		int nFirstDot = strVersion.indexOf('.');
		int nDotToReplace = strVersion.indexOf('.', nFirstDot + 1);
		
		StringBuffer buf = new StringBuffer(strVersion);
		buf.setCharAt(nDotToReplace, ' ');
		
		return buf.toString();
	}

    public String GetTo()
    {
    	String strRet = null;
    	
    	String strEmail = m_ctx.getString(R.string.appHelpToRecipient);
    	CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
        // A non-empty support address on the active account overrides the resource address; with
        // no active account the resource address is used.
        if (account != null && account.GetSupportEmailAddress().CStr().length() > 0)
            strEmail =  account.GetSupportEmailAddress().CStr();
    	// The display name is the EmailSupport string, or the application name when that string is
    	// empty, giving "<name> Support <address>". A null or empty address returns null.
    	if(strEmail != null && strEmail.length() != 0)
    		strRet = String.format("%1$s Support <%2$s>", (!m_ctx.getString(R.string.EmailSupport).isEmpty()) ? m_ctx.getString(R.string.EmailSupport) : m_ctx.getString(R.string.appApplicationName), strEmail);
    	
    	return strRet;
    }

    public String GetCc()
    {
    	return null;
    }
    
    /**
     * Returns null when external storage is not readable and writable, or when any IOException
     * occurs; in that case the partial file is deleted.
     */
    private File CreateSupportFile(ArrayList<Uri> uriList)
    {
    	File supportFile = null;
    	if(CFileHelper.IsExternalStorageReadWritable())
    	{
	        try
	        {
	        	supportFile = new File(Environment.getExternalStorageDirectory(), "Log.txt");
	        	// Deleting and then creating the file leaves it empty, so the append-mode stream
	        	// below starts with no content from earlier runs.
	        	supportFile.delete();
	        	supportFile.createNewFile();
	        	FileOutputStream fos = new FileOutputStream(supportFile, true);
	            FileChannel out = fos.getChannel();
	            for (Uri uri : uriList)
	            {
	            	// Each URI's encoded path is opened directly as a local file, so the
	            	// attachments must be file URIs.
	            	File fileToCopy = new File(uri.getEncodedPath());
	            	FileInputStream fis = new FileInputStream(fileToCopy);
		            FileChannel in = fis.getChannel();
		                
		            // A three-line banner holding the file name comes before each attachment, so
		            // the sections can be told apart within the single file.
		            out.write(ByteBuffer.wrap("======================================================\n".getBytes()));
		            out.write(ByteBuffer.wrap((fileToCopy.getName() + "\n").getBytes()));
		            out.write(ByteBuffer.wrap("======================================================\n".getBytes()));
		            // transferTo copies the whole input, from position 0 to its size, straight
		            // into the output channel.
		            in.transferTo(0, in.size(), out);
		            
		            in.close();
		            fis.close();
	            }
	            
	            out.close();
	            fos.close();
	        }
	        catch(IOException e)
	        {
	            e.printStackTrace();
	            if(supportFile != null)
	            {
	            	supportFile.delete();
	            	supportFile = null;
	            }
	        }
    	}

        return supportFile;
    }
}
