/*
 * Concrete trace screen for the main application log. It names the current and backup log files
 * and adds a menu item that opens the trace preferences. To send to support, it copies the logs,
 * network diagnostic databases and settings file from internal storage to external storage. It
 * also builds combined SIP and HTTP trace files, then hands the non-empty ones to the support mail
 * sender. The external copies are kept in fields so that CleanTempFiles can delete them later.
 */
package com.garderix.m5f.Common;

import android.net.Uri;
import android.view.MenuItem;

import com.garderix.m5f.Common.Utils.CFileHelper;
import com.garderix.m5f.Common.Utils.CMailToSupportHelper;

import java.io.File;
import java.util.ArrayList;

public class CActTraces extends CActTraceBase
{
    /**
     * External copies made by SendToSupport. Each stays null until a send is attempted, and
     * CleanTempFiles deletes whichever ones are set.
     */
    private File m_backupTempFile = null;
    private File m_currentTempFile = null;

    private File m_backupNetworkDiagnosticTempFile = null;
    private File m_currentNetworkDiagnosticTempFile = null;

    private File m_softfoneSettingsFile = null;
    private File m_SIPTraceFile = null;
    private File m_HttpTraceFile = null;

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean bHandled = true;

        if (item.getItemId() == R.id.menu_Configure)
        {
            // Only the Configure item is handled here. Backup, Reload and Send to support fall
            // through to the base class.
            startActivity( CDefinesList.Instance().GetIntentTracePreferences() );
        }
        else
            bHandled = super.onOptionsItemSelected(item);

        return bHandled;
    }

    @Override
    protected void SendToSupport()
    {
        // Each copy returns null when external storage is unavailable or the source cannot be
        // copied, and these nulls drive the SD-card check below.
        m_backupTempFile = CFileHelper.CopyInternalToExternal(GetFilenameBackup(), "TracesBackup.txt");
        m_currentTempFile = CFileHelper.CopyInternalToExternal(GetFilenameCurrent(), "Traces.txt");
        m_backupNetworkDiagnosticTempFile = CFileHelper.CopyInternalToExternal(GetFilenameBackupNetworkDiagnostic(), "NetworkDiagnosticBackup.db");
        m_currentNetworkDiagnosticTempFile = CFileHelper.CopyInternalToExternal(GetFilenameCurrentNetworkDiagnostic(), "NetworkDiagnostic.db");
        m_softfoneSettingsFile = CFileHelper.CopyInternalToExternal(GetFilenameSoftfoneSettings(), "SoftfoneSettings.xml");
        m_SIPTraceFile = CreateTraceFile(false, "Sip");
        m_HttpTraceFile = CreateTraceFile(false, "Http");

        // The network diagnostic copies are not part of this test, so the toast shows only when
        // all five of the other files are null.
        if (m_backupTempFile == null && m_currentTempFile == null &&
            m_softfoneSettingsFile == null && m_SIPTraceFile == null && m_HttpTraceFile == null)
        {
            ToastSdCardMissing();
        }
        else
        {
            ArrayList<Uri> uris = new ArrayList<Uri>();

            AddUriFromFile(uris, m_backupTempFile);
            AddUriFromFile(uris, m_currentTempFile);
            AddUriFromFile(uris, m_backupNetworkDiagnosticTempFile);
            AddUriFromFile(uris, m_currentNetworkDiagnosticTempFile);
            AddUriFromFile(uris, m_softfoneSettingsFile);
            AddUriFromFile(uris, m_SIPTraceFile);
            AddUriFromFile(uris, m_HttpTraceFile);

            // The mail sender receives only the Uris that AddUriFromFile kept, which are the
            // non-null, non-empty files.
            CMailToSupportHelper mail = CDefinesList.Instance().GetSupportMailSender();
            mail.SendEmail(uris);
        }
    }

    @Override
    protected void CleanTempFiles()
    {
        // Runs on destroy and when the backup file cannot be created. Fields still null from an
        // unsent session are skipped.
        if (m_currentTempFile != null)
            m_currentTempFile.delete();
        if (m_backupTempFile != null)
            m_backupTempFile.delete();
        if (m_currentNetworkDiagnosticTempFile != null)
            m_currentNetworkDiagnosticTempFile.delete();
        if (m_backupNetworkDiagnosticTempFile != null)
            m_backupNetworkDiagnosticTempFile.delete();
        if (m_softfoneSettingsFile != null)
            m_softfoneSettingsFile.delete();
        if (m_SIPTraceFile != null)
            m_SIPTraceFile.delete();
        if (m_HttpTraceFile != null)
            m_HttpTraceFile.delete();
    }

    protected String GetFilenameCurrent()
    {
        return "Media5-fone_Traces.txt";
    }

    protected String GetFilenameBackup()
    {
        return "Media5-fone_Traces.bak";
    }

    protected String GetTitleCurrent()
    {
        return "Current trace log";
    }

    protected String GetTitleBackup()
    {
        return "Backup trace log";
    }

    protected int GetMenuRessourceId()
    {
        return R.menu.cacttraces;
    }

    protected String GetFilenameSoftfoneSettings() { return "SoftfoneSettings.xml"; }

    protected String GetFilenameSipTrace(int page) {
        // Page 3 gives "Media5-fone_SipTraces_3.txt", the same pattern CreateTraceFile builds for
        // fileName "Sip".
        return String.format("Media5-fone_SipTraces_%s.txt",  Integer.toString(page));
    }

    protected String GetFilenameHttpTrace(int page){
        return String.format("Media5-fone_HttpTraces_%s.txt",  Integer.toString(page));
    }

    protected String GetFilenameCurrentNetworkDiagnostic()
    {
        return "networkdiagnostic.db";
    }

    protected String GetFilenameBackupNetworkDiagnostic()
    {
        return "networkdiagnostic_backup.db";
    }
}
