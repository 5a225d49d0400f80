/*
 * Lets the user choose where the alternate server host comes from: a host typed into the text
 * field, nothing (restore), or the host of the alternate provisioning URL (Media5 button).
 * OnPostCreate fills the field from GetAlternateServerHost and routes the three buttons to
 * onClick. onClick writes the host preference and the Media5 flag together, then closes the
 * screen. GetAlternateServerHost is static and reads those same two preferences; when the flag is
 * set, the stored host is ignored.
 */
package com.garderix.m5f.Common;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garderix.m5f.Common.ActBase.CSfoneActivity;
import com.garderix.m5f.Common.Utils.CTrace;

import java.net.URI;

public class CActAlternateServer extends CSfoneActivity implements View.OnClickListener
{
	@Override
	public void OnPostCreate()
	{		
		super.OnPostCreate();

		setContentView(R.layout.cactalternate_server);
		
		((TextView)findViewById(R.id.CActAlternateServer_txtAlternateHost)).setText(GetAlternateServerHost());
		
		findViewById(R.id.CActAlternateServer_btnRestore).setOnClickListener(this);
		findViewById(R.id.CActAlternateServer_btnSave).setOnClickListener(this);
		findViewById(R.id.CActAlternateServer_btnMedia5).setOnClickListener(this);
		
		if (CDefinesList.Instance().IsScreenLarge())
		{
			//Orientation under control for large screens/layouts
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
	}
	
	@Override
	protected void onResume()
	{	
		super.onResume();
	}

	@Override
	protected void onPause()
	{	
		super.onPause();
	}

	@Override
	public void onClick(View v)
	{	
		if (v.getId() == R.id.CActAlternateServer_btnRestore)
		{
			// Restore clears both values, so GetAlternateServerHost later returns the empty stored
			// host.
			CAppSharedPreferences.StoreMpsAlternateServerHost("");
			CAppSharedPreferences.StoreIsUseMedia5AlternateServer(false);			
		}
		else if (v.getId() == R.id.CActAlternateServer_btnSave)
		{
			// The typed text is stored as it is, without checking its format. Clearing the flag
			// makes this stored value the one returned.
			CAppSharedPreferences.StoreMpsAlternateServerHost(((EditText)findViewById(R.id.CActAlternateServer_txtAlternateHost)).getText().toString());
			CAppSharedPreferences.StoreIsUseMedia5AlternateServer(false);
		}
		else if (v.getId() == R.id.CActAlternateServer_btnMedia5)
		{
			// The stored host is emptied, so the displayed host now comes only from the
			// provisioning URL.
			CAppSharedPreferences.StoreMpsAlternateServerHost("");
			CAppSharedPreferences.StoreIsUseMedia5AlternateServer(true);
		}
		
		// The screen closes after any click, even one whose id matches none of the three buttons.
		finish();
	}
	
	static public String GetAlternateServerHost()
	{
		String strAlternateServerHost = "";
		
		if (CAppSharedPreferences.IsUseMedia5AlternateServer())
		{
			String strCompleteUrl = CDefinesList.Instance().GetAltProvisioningUrl();
			// An empty URL skips parsing and leaves the result as "".
			if (strCompleteUrl.length() > 0)
			{
				try
				{
					URI uri = new URI(strCompleteUrl);					
					// Only the host part of the URL is kept; the scheme, port and path are
					// dropped.
					strAlternateServerHost = uri.getHost();
				}
				catch (Exception e)
				{
					// A URL that cannot be parsed falls back to an empty host instead of failing
					// the caller.
					strAlternateServerHost = "";
					CTrace.L2("GetAlternateServerHost-Mps Alternate Host- wrong format");
				}			
			}
		}
		else
		{
			strAlternateServerHost = CAppSharedPreferences.GetMpsAlternateServerHost();
		}
		
		return strAlternateServerHost;
	}
}
