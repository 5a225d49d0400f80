package com.garderix.m5f.Common.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.R;

/**
 * Helps to send network traces logs to customer service
 */
public class CSendNetworkTraceHelper implements DialogInterface.OnClickListener
{
    // Members variables
    private CTempFilePersistenceHelper m_tempFileMgr = null;
    private Context m_ctx = null;
    
    // Defines list
    /// Softphone SIP configuration file
    public static final String ms_strENGINE_FILENAME_SETTINGS = "SoftfoneSettings.xml";
    
    
	/**
	 * Constructor
	 * 
	 * @param c Application/activity/service context used to create the dialog
	 * @param tempFileManager to manage the temporary files (singleton)
	 */
	public CSendNetworkTraceHelper (Context c, CTempFilePersistenceHelper tempFileManager)
	{
        m_tempFileMgr = tempFileManager;
        m_ctx = c;
	}
	
	/**
	 * Do not call this method !
	 * 
	 * Create a Pop Dialog to ask user to send traces by e-mail including SIP accounts
	 * Callback of the 2 buttons of the dialog
	 */
	public final void PopDialogAndSend()
	{
	    // Create dialog get response
        AlertDialog.Builder builder = new AlertDialog.Builder(m_ctx);
        builder.setTitle(m_ctx.getString(R.string.HelpDisclaimerTitle));
        String strMessage = String.format(m_ctx.getString(R.string.HelpDisclaimerText), m_ctx.getString(R.string.appApplicationName));
        builder.setMessage(strMessage);
        builder.setCancelable(true);
        builder.setPositiveButton(m_ctx.getString(R.string.GeneralYes), this);
        builder.setNegativeButton(m_ctx.getString(R.string.GeneralNo), this);
        
        builder.create().show();
	}
	

	/**
	 * Do not call this method !
	 * 
	 * Listen to the positive/negative button of the dialog 
	 */
	@Override
	public void onClick(DialogInterface dialog, int nWhich)
	{
	    // Note: DialogInterface.OnClickListener: 
	    //  - BUTTON_POSITIVE = -1 = YES
	    //  - BUTTON_NEGATIVE = -2 = NO
        boolean bSuccess = true;
        // Include account files 
	    if (nWhich == DialogInterface.BUTTON_POSITIVE)
	    {
            // TODO Add email capture traces!!!
	        // Save the SIP accounts information
	        bSuccess = m_tempFileMgr.CopyAndKeep(ms_strENGINE_FILENAME_SETTINGS, ms_strENGINE_FILENAME_SETTINGS);
            // Display error if any
            if (!bSuccess)
            {
                Toast.makeText(m_ctx, m_ctx.getString(R.string.SipTracesEmailErrorNoSDCardFound), Toast.LENGTH_LONG).show();
            }
            else
            {
                // Send result
                CMailToSupportHelper mail = CDefinesList.Instance().GetSupportMailSender();
                mail.SendEmail(m_tempFileMgr.GetUriArrayList());    
            }
	    }
	    // No capture
	    else
	    {
            // Send result
            CMailToSupportHelper mail = CDefinesList.Instance().GetSupportMailSender();
            mail.SendEmail(m_tempFileMgr.GetUriArrayList());    
	    }
	    
	}
	
	/**
	 * Return the prefix of the trace files depending on its kind
	 * 
	 * @param eKind SIP or HTTP traces
	 * @return first part of the filename
	 */
	private static String getKindPrefix (ETracesCategory eKind)
	{
	    String strPrefix = "";
        if (eKind == ETracesCategory.eSIP_TRACES)
            strPrefix = "Sip";
        else if (eKind == ETracesCategory.eHTTP_TRACES)
            strPrefix = "Http";
        return strPrefix;
	}
	
	/**
	 * Return the PRIVATE trace filename depending on the trace kind
	 * 
	 * @param eKind Kind of traces (SIP or HTTP)
	 * @return name of the current trace filename
	 */
    public static String GetCurrentTracesInternalFilename(ETracesCategory eKind)
    {
        return String.format("Media5-fone_%sTraces_0.txt", getKindPrefix(eKind));
    }

    /**
     * Return the PRIVATE trace filename depending on the trace kind
     * 
     * @param eKind Kind of traces (SIP or HTTP)
     * @return name of the backup trace filename
     */
    public static String GetBackupTracesInternalFilename(ETracesCategory eKind)
    {
        return String.format("Media5-fone_%sTraces_0.bak", getKindPrefix(eKind));
    }

    /**
     * Return the PUBLIC trace filename depending on the trace kind
     * 
     * @param eKind Kind of traces (SIP or HTTP)
     * @return name of the current trace filename
     */
    public static String GetCurrentTracesPublicFilename(ETracesCategory eKind)
    {
        return String.format("%sTraces.txt", getKindPrefix(eKind));
    }

    /**
     * Return the PUBLIC trace filename depending on the trace kind
     * 
     * @param eKind Kind of traces (SIP or HTTP)
     * @return name of the backup trace filename
     */
    public static String GetBackupTracesPublicFilename(ETracesCategory eKind)
    {
        return String.format("%sTracesBackup.txt", getKindPrefix(eKind));
    }
        
    /**
     * Checks if there are network traces and send it by email to the support team
     * 
     * @param activity Reference to the running Activity to create the message box
     */
    public static void ShowPopDialogAndSend (Activity activity)
    {
        CTrace.Entry(CSendNetworkTraceHelper.class, "ShowPopDialogAndSend");
        // By default
        CTempFilePersistenceHelper tempFileManager = new CTempFilePersistenceHelper();
        boolean bSuccess = tempFileManager.CopyAndKeep(CSendNetworkTraceHelper.GetBackupTracesInternalFilename(ETracesCategory.eSIP_TRACES), 
                                                       CSendNetworkTraceHelper.GetBackupTracesPublicFilename(ETracesCategory.eSIP_TRACES));
        if (bSuccess)
        {
            bSuccess = tempFileManager.CopyAndKeep(CSendNetworkTraceHelper.GetCurrentTracesInternalFilename(ETracesCategory.eSIP_TRACES), 
                                                   CSendNetworkTraceHelper.GetCurrentTracesPublicFilename(ETracesCategory.eSIP_TRACES));
        }

        if (bSuccess)
        {
            CSendNetworkTraceHelper helper = new CSendNetworkTraceHelper(activity.getParent() != null ? activity.getParent() : activity, tempFileManager);
            // Pop Dialog and send traces if needed
            helper.PopDialogAndSend();
        }
        else
        {
            // Pop Toast and no further progress
            Toast.makeText(activity, activity.getString(R.string.SipTracesEmailErrorNoSDCardFound), Toast.LENGTH_LONG).show();    
        }
        CTrace.Exit(CSendNetworkTraceHelper.class, "ShowPopDialogAndSend");
    }
	
    //
    // Inner enumeration
    //
    /**
     * Type of traces 
     */
    public enum ETracesCategory
    {
        eSIP_TRACES,
        eHTTP_TRACES
    };
	
};
