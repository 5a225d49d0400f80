package com.garderix.m5f.Common.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.CString;

import java.util.ArrayList;
import java.util.List;

/**
 * URI helper functions
 */
public class CUriHelper
{
	/**
	 * Ensures that we display uri correctly (for example, we may hide parts of sip uri)
	 * 
	 * @param strUri to format
	 * @return URI as it should be displayed
	 */
	public static String UpdateUriForDisplay (String strUri)
	{
		String strFormatedUri = strUri;
		// Hide IP address and simplify SIP domain management
		if ((strUri != null) && 
		    CDefinesList.Instance().GetGuiDisableSipUriDisplay())
		{
		    strFormatedUri = CSFoneUiHelper.GetCleanPhoneNumber(strFormatedUri, false, true).CStr();
		}
		return strFormatedUri;
	}
	
	
    /**
	 * Computes the peer key of a peer URI - i.e. URI without the parameters
	 * 
	 * @param strPeer Peer to get its key
	 * @return key to identify a peer
	 */
	public static String GetPeerKey (String strPeer)
	{
		return CSFoneUiHelper.GetPeerKey (new CString(strPeer)).CStr();
	}
	
    /**
     * Open an application that will handle the URI (phone, browser, email)
     * 
     * @param activity context used to have access to the Android pacakge manager
     * @param strUri URI that the application should handle (by the OS or any 3rd party applications)
     * @return true if the URI is processed, false if we encounter a problem with the URI
     */
	public static boolean OpenInBrowser(Activity activity, String strUri)
	{
	    boolean bRes = false;
        
	    // Check input parameters
        if (activity       == null) CTrace.L2(CUriHelper.class, "OpenInBrowser-Activity is null");
        else if (strUri    == null) CTrace.L2(CUriHelper.class, "OpenInBrowser-URI is null");
        else if (strUri.isEmpty()) CTrace.L2(CUriHelper.class, "OpenInBrowser-URI is empty"); 
        else
        {
    	    Intent intent = new Intent(Intent.ACTION_VIEW);
    	    intent.setData( Uri.parse(strUri));

    	    // Check if we can find an application to execute the requested url
            List<ResolveInfo> matches = activity.getPackageManager().queryIntentActivities (intent, 0);
    
    	    if (matches.size() > 0)
    	    {
                activity.startActivity(intent);
                bRes = true;
            }
            else
            {
                // Trace a error message if no application declares a filter on supplied uri
                CTrace.L2(CUriHelper.class, "OpenInBrowser-No application can handle the URI '" + strUri + "'");
            }
        }
	    
	    // Return result
	    return bRes;
	}
    
    /**
     * Grants read permission of an app on an URI associated with a content provider 
     * 
     * @param uri to grant the permission 
     */
    public static void GrantUriReadPermission(Uri uri)
    {
        CTrace.Entry(CUriHelper.class, "GrantUriReadPermission", uri);
        
        // Grant the permission to the application's own package
        if (uri != null)
        {
            CSysMgr.Instance().GetAppContext().grantUriPermission(CSysMgr.Instance().GetAppContext().getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        CTrace.Exit(CUriHelper.class, "GrantUriReadPermission");
    }
    
    /**
     * Grants read permission of an app on several URIs associated with a content provider 
     * 
     * @param uris list of files to grant the read permission 
     */
    public static void GrantUrisReadPermission(ArrayList<Uri> uris)
    {
        if (uris != null)
        {
            if (uris.size() > 0)
            {
                // Loop uri array
                for (Uri uri : uris)
                {
                    // Grant reading permission
                    GrantUriReadPermission(uri); 
                }
            }
        }
    }
    
    /**
     * Revokes read permission of an app on an URI associated with a content provider 
     * 
     * @param uri to revoke the permission 
     */
    public static void RevokeUriReadPermission(Uri uri)
    {
        CTrace.Entry(CUriHelper.class, "RevokeUriReadPermission", uri);
        // Revoke URI read permission to all registered apps
        if (uri != null)
        {
            Context context = CSysMgr.Instance().GetAppContext();
            context.revokeUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        CTrace.Exit(CUriHelper.class, "RevokeUriReadPermission");        
    }    
}
