/*
 * Copies a string to the system clipboard using the application context from CSysMgr, then shows a
 * short toast that confirms the copy.
 */
package com.garderix.m5f.Common.Utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.R;

public class CClipboardHelper
{
    public static void SetClipboardText(String strTextContent, Context pContext)
    {
    	if(pContext == null)
    		pContext = CSysMgr.Instance().GetAppContext();
        ClipboardManager clipboard = (ClipboardManager)CSysMgr.Instance().GetAppContext()
        		.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(strTextContent);
        // The confirmation text comes from a string resource and is shown only after setText has
        // run, for Toast.LENGTH_SHORT.
        Toast toast = Toast.makeText(CSysMgr.Instance().GetAppContext(), 
        	CSysMgr.Instance().GetAppContext().getString(R.string.SphereActionDetailsMessageCopiedToClipboard), Toast.LENGTH_SHORT);
        toast.show();
    }// end SetClipboardText()
}// end CClipboardHelper
