/*
 * Shows SIP or HTTP network traces through CActTraceBase. The category comes from an enum ordinal
 * in the launching intent, which GetIntentSipTraces builds. The class gives the base class its
 * titles, its current and backup filenames and its menu resource. It also handles the Clear item
 * and sending the traces to support. The category is read before super.OnPostCreate runs, so
 * m_eTrace is set before the base setup uses these overrides.
 */
package com.garderix.m5f.Common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.TextView;

import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Utils.CMailToSupportHelper;
import com.garderix.m5f.Common.Utils.CSendNetworkTraceHelper;
import com.garderix.m5f.Common.Utils.CSendNetworkTraceHelper.ETracesCategory;
import com.garderix.m5f.Common.Utils.CTempFilePersistenceHelper;

import java.io.File;
import java.util.ArrayList;

public class CActNetworkTraces extends CActTraceBase
{
	/**
	 * This settings file is attached to the support email along with the trace files.
	 */
	public static final String 			ms_strENGINE_FILENAME_SETTINGS			= "SoftfoneSettings.xml";
	public static final String			ms_strINTENT_TRACE_CATEGORY = "traceCategory";
	public static final String			ms_strINTENT_CHEAT_CODE = "cheatCode";
	
	/**
	 * It stays null when the activity starts without an intent.
	 */
	private ETracesCategory 			m_eTrace;
	private boolean 					m_bFromCheatCode = false;
	CTempFilePersistenceHelper 			m_tempFileMgr = null;

	//========================================================================
	// Create an intent to open SIP/HTTP messages activity
	//========================================================================
	public static Intent GetIntentSipTraces(Context ctx, final ETracesCategory eKind, final boolean bFromCheatCode) {
		Intent intent = new Intent(ctx, CActNetworkTraces.class);
		// The category travels as an ordinal, so the sender and OnPostCreate must use the same
		// enum order.
		intent.putExtra(ms_strINTENT_TRACE_CATEGORY, eKind.ordinal());
		intent.putExtra(ms_strINTENT_CHEAT_CODE, bFromCheatCode);
		return intent;
	}

	//========================================================================
	@Override
	public void OnPostCreate() {
		Intent intent = getIntent();
		if( intent != null ) {
			// A missing extra gives ordinal 0, the first constant; an ordinal past the end of
			// values() throws ArrayIndexOutOfBoundsException.
			m_eTrace =  ETracesCategory.values()[getIntent().getIntExtra(ms_strINTENT_TRACE_CATEGORY,0)];
			m_bFromCheatCode = getIntent().getBooleanExtra(ms_strINTENT_CHEAT_CODE, false);
		}
		super.OnPostCreate();
	}
	
	//========================================================================
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean bResult = true;
		int nId = item.getItemId();
		if( nId == R.id.menu_Clear ) {
			// Only the engine traces of the shown category are cleared.
			if( m_eTrace == ETracesCategory.eSIP_TRACES ) {
				CSFoneClientManager.Instance().ClearSipTraces();
			}
			else if( m_eTrace == ETracesCategory.eHTTP_TRACES ) {
				CSFoneClientManager.Instance().ClearHttpTraces();
			}
			
			// The text view is emptied only while the current file is shown; a displayed backup
			// file is left as it is.
			if( IsShowingCurrentFile() == true ) {
				((TextView)findViewById(R.id.TracesOutput)).setText("");
			}
		} else {
			bResult = super.onOptionsItemSelected(item);
		}
		return bResult;
	}

	//========================================================================
	@Override
	protected void SendToSupport() {
			// The non-RCS edition, when not opened with the cheat-code flag, sends through the
			// helper's popup dialog and stops here. Every other case attaches the files directly.
			if (CDefinesList.Instance() != null && CDefinesList.Instance().IsRcsEdition() == false && m_bFromCheatCode == false)
			{
				CSendNetworkTraceHelper.ShowPopDialogAndSend(this);
				return;
			}
				
			String strTraceType;
			// Any category other than HTTP is labelled "Sip".
			if( m_eTrace == ETracesCategory.eHTTP_TRACES ) {
				strTraceType = "Http";
			} else {
				strTraceType = "Sip";
			}
			
			// The current trace file, the backup trace file and the settings file may each come
			// back null.
			File traceFile = CreateTraceFile(false, strTraceType);
			File traceFileBak = CreateTraceFile(true, strTraceType);
			File traceSFoneSettings = CreateGenericFile(ms_strENGINE_FILENAME_SETTINGS);
			
			// Build attachments list.
			ArrayList<Uri> uris = new ArrayList<Uri>();
			
			// When none of the three files could be created, the user is told the SD card is
			// missing and nothing is sent.
			if( traceFile == null && traceFileBak == null && traceSFoneSettings == null ) {
				ToastSdCardMissing();
				return;
			}

			AddUriFromFile(uris,traceFile);
			AddUriFromFile(uris,traceFileBak);
			AddUriFromFile(uris,traceSFoneSettings);

			// Send email
			CMailToSupportHelper mail = CDefinesList.Instance().GetSupportMailSender();
		
			mail.SendEmail(uris);
	}
	
	//========================================================================
	@Override
	protected void CleanTempFiles() {
		// Temporary files are deleted only when a temp-file helper is set.
		if( m_tempFileMgr != null ) {
			m_tempFileMgr.DeleteTempFiles();
		}
	}
	
	//========================================================================
	@Override
	protected String GetTitleCurrent() {
		// The title joins the category label and the "current" label with " - ".
		return getTabBarLabel(m_eTrace) + " - " + getString(R.string.SipTracesCurrentButtonLabel);
	}
	
	//========================================================================
	@Override
	protected String GetTitleBackup() {
		return getTabBarLabel(m_eTrace) + " - " + getString(R.string.SipTracesBackupButtonLabel);
	}
	
	//========================================================================
	@Override
	protected String GetFilenameCurrent() {
		return CSendNetworkTraceHelper.GetCurrentTracesInternalFilename(m_eTrace);
	}

	//========================================================================
	@Override
	protected String GetFilenameBackup() {
		return CSendNetworkTraceHelper.GetBackupTracesInternalFilename(m_eTrace);
	}

	//========================================================================
	@Override
	protected int GetMenuRessourceId() {
		return R.menu.cactnetworktraces_menu;
	}

	//========================================================================
	private String getTabBarLabel(ETracesCategory eCategory) {
		// A category that is neither SIP nor HTTP gives an empty label.
		String strLabel ="";
		if( eCategory == ETracesCategory.eSIP_TRACES ) {
			strLabel = getString(R.string.TabBarItemSipTracesLabel);
		} else if( eCategory == ETracesCategory.eHTTP_TRACES ) {
			strLabel = getString(R.string.TabBarItemHttpTracesLabel);
		}
		return strLabel;
	}
}
