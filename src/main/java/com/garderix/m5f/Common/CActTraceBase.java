/*
 * Shows a trace log file in a scrolling text view and lets the user switch between the current and
 * backup logs, copy the text, or send logs to support. The title label doubles as state:
 * IsShowingCurrentFile compares it with the current-log title to decide what to reload on resume
 * and how to title the context menu. Subclasses supply the file names, titles, menu and send and
 * cleanup behaviour through the abstract hooks. OnPreDestroy calls CleanTempFiles so that files
 * made for sending are removed.
 */
package com.garderix.m5f.Common;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.ClipboardManager;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.garderix.m5f.Common.ActBase.CSfoneActivity;
import com.garderix.m5f.Common.Utils.CFileHelper;
import com.garderix.m5f.Common.Utils.CReadTraceFileHelper;
import com.garderix.m5f.Common.Utils.CTrace;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public abstract class CActTraceBase extends CSfoneActivity
{
	@Override
	public void OnPostCreate()
	{
		super.OnPostCreate();
		setContentView(R.layout.cacttraces);

		// The context menu is tied to the output text view, so a long press on the log opens the
		// Copy menu built in onCreateContextMenu.
		registerForContextMenu(findViewById(R.id.TracesOutput));
		OpenCurrentTracesFile();
	}

	@Override
	protected void onResume()
	{
		// Only the current log is reloaded here, so a backup log the user opened stays on screen
		// across pause and resume.
		if (IsShowingCurrentFile())
			OpenCurrentTracesFile();

		final ScrollView scrollView = (ScrollView) findViewById(R.id.TracesScrollView);
		// OpenTraceFile scrolls to the top, but this posted scroll runs after the pending layout,
		// so the view ends at the bottom of the log.
		scrollView.post(new Runnable()
		{
			@Override
			public void run()
			{
				scrollView.fullScroll(View.FOCUS_DOWN);
			}
		});

		super.onResume();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
	{
		if (v.getId() == R.id.TracesOutput)
		{
			menu.setHeaderTitle(GetShownFileTitle());
			menu.add(getString(android.R.string.copy));
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		// Every context item copies the whole log, since Copy is the only item that
		// onCreateContextMenu adds.
		ClipboardManager clipboard = (ClipboardManager) getSystemService(CSfoneActivity.CLIPBOARD_SERVICE);
		TextView textview = (TextView) findViewById(R.id.TracesOutput);
		clipboard.setText(textview.getText());
		return true;
	}

	@Override
	public void OnPreDestroy()
	{
		CleanTempFiles();
		super.OnPreDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(GetMenuRessourceId(), menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean bHandled = true;

		int nMenuId = item.getItemId();
		if (nMenuId == R.id.menu_Backup)
		{
			OpenBackupTracesFile();
		}
		else if (nMenuId == R.id.menu_Reload)
		{
			OpenCurrentTracesFile();
		}
		else if (nMenuId == R.id.menu_Send_to_support)
		{
			// SendToSupport runs only once the backup file exists or was created. On failure,
			// CreateBackupFile has already cleaned up the temp files.
			if (CreateBackupFile())
				SendToSupport();
		}
		else
		{
			bHandled = false;
		}

		return bHandled;
	}

	protected boolean IsShowingCurrentFile()
	{
		// The displayed title is the only record of which log is open, so titles from
		// GetTitleCurrent and GetTitleBackup must differ.
		return ((TextView) findViewById(R.id.TracesTitle)).getText().equals(GetTitleCurrent());
	}

	private String GetShownFileTitle()
	{
		return IsShowingCurrentFile() ? GetTitleCurrent() : GetTitleBackup();
	}

	/**
	 * Null or zero-length files are skipped, so missing or empty logs are never attached. Below
	 * Android M a plain file Uri is used. From M on, a FileProvider content Uri is built with the
	 * authority from the appApplicationFileProviderName string resource.
	 */
	protected void AddUriFromFile(ArrayList<Uri> lstUris, File file)
	{
		if (file != null && file.length() > 0)
		{
			if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
			{
				lstUris.add( Uri.fromFile( file ) );
			}
			else
			{
				Uri uri = FileProvider.getUriForFile(getApplicationContext(), getString(R.string.appApplicationFileProviderName), file);
				lstUris.add(uri);
			}
		}
	}

	protected void OpenCurrentTracesFile()
	{
		OpenTraceFile(GetTitleCurrent(), GetFilenameCurrent());
	}

	protected void OpenBackupTracesFile()
	{
		OpenTraceFile(GetTitleBackup(), GetFilenameBackup());
	}

	private void OpenTraceFile(String strTitle, String strFilename)
	{
		((TextView) findViewById(R.id.TracesTitle)).setText(strTitle);

		// The old text is dropped and a collection is requested before the new file is read, so a
		// large previous log is not held in memory while the next one loads.
		TextView textViewOutput = ((TextView) findViewById(R.id.TracesOutput));
		textViewOutput.setText("");
		System.gc();
		textViewOutput.setText(CReadTraceFileHelper.ReadTraceFile(strFilename));

		((ScrollView) findViewById(R.id.TracesScrollView)).scrollTo(0, 0);
	}

	/**
	 * Makes sure the backup file exists in the internal files directory. An existing file is left
	 * untouched. Returns false only when creation throws.
	 */
	private boolean CreateBackupFile()
	{
		boolean bResult = false;

		try
		{
			File file = new File(getFilesDir(), GetFilenameBackup());
			if (!file.exists())
				file.createNewFile();

			bResult = true;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			CTrace.L4(this, "Failed to create backup file.");
			CleanTempFiles();
		}

		return bResult;
	}

	protected void ToastSdCardMissing()
	{
		Toast.makeText(this, getString(R.string.SipTracesEmailErrorNoSDCardFound), Toast.LENGTH_LONG).show();
	}

	protected File CreateGenericFile(String fileName)
	{
		File supportFile = null;

		// Returns null when external storage is not readable and writable, which callers treat as
		// no SD card.
		if (CFileHelper.IsExternalStorageReadWritable())
			supportFile = new File(Environment.getExternalStorageDirectory(), fileName);

		return supportFile;
	}

	/**
	 * Concatenates up to ten paged trace files into one file on external storage and returns it,
	 * or null when storage is unavailable. For fileName "Sip" and useBackupFile false, the output
	 * is "SipTrace.txt" and the inputs are the pages ending "SipTraces_9.txt" down to
	 * "SipTraces_0.txt".
	 */
	protected File CreateTraceFile(boolean useBackupFile, String fileName)
	{
        String strSUPPORT_FILE_NAME = fileName + "Trace.txt";
        String strSUPPORT_FILE_NAME_BAK = fileName + "Trace.bak";

		File supportFile = null;
		if (CFileHelper.IsExternalStorageReadWritable())
		{
			try
			{
				if (useBackupFile)
					supportFile = new File(Environment.getExternalStorageDirectory(), strSUPPORT_FILE_NAME_BAK);
				else
					supportFile = new File(Environment.getExternalStorageDirectory(), strSUPPORT_FILE_NAME);

				// Any earlier output is deleted first, because the stream below opens in append
				// mode and would otherwise add to old content.
				supportFile.delete();
				supportFile.createNewFile();

				FileOutputStream fos = new FileOutputStream(supportFile, true);
				FileChannel out = fos.getChannel();
				try
				{
					// Pages are appended from 9 down to 0, so page 9's content comes first in the
					// output.
					for (int page = 9; page >= 0; page--)
					{
						String filenameStr = "";
						if (useBackupFile)
                            filenameStr = String.format("Media5-fone_" + fileName + "Traces_%s.bak", Integer.toString(page));
						else
                            filenameStr = String.format("Media5-fone_" + fileName + "Traces_%s.txt", Integer.toString(page));
						// Each page is first copied out to a temp file named from fileName. A
						// missing page gives null and is skipped. The temp copy is deleted once it
						// has been transferred.
						File fileToCopy = CFileHelper.CopyInternalToExternal(filenameStr, "Temp" + fileName + ".txt");

						if (fileToCopy != null)
						{
							FileInputStream fis = new FileInputStream(fileToCopy);
							FileChannel in = fis.getChannel();
							try
							{
								in.transferTo(0, in.size(), out);
							}
							finally
							{
								in.close();
								fis.close();
							}
							fileToCopy.delete();
						}
					}
				}
				finally
				{
					out.close();
					fos.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return supportFile;
	}

	/**
	 * Hooks each subclass implements: the options menu resource, sending logs to support, deleting
	 * files made for sending, and the titles and internal file names of the current and backup
	 * logs.
	 */
	protected abstract int GetMenuRessourceId();
	protected abstract void SendToSupport();
	protected abstract void CleanTempFiles();
	protected abstract String GetTitleCurrent();
	protected abstract String GetTitleBackup();
	protected abstract String GetFilenameCurrent();
	protected abstract String GetFilenameBackup();
}
