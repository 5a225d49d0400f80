/*
 * Supplies the IP PBX variant of the preconfigured account selection: where its list is downloaded
 * from and cached locally, its title and header, and which account page opens once an entry is
 * picked.
 */
package com.garderix.m5f.Common.Settings;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.R;

public class CActPreconfIpPbxSelection
	extends CActPreconfAccountSelection
{
	@Override
	protected String GetRemoteFileUrl()
	{
		return CDefinesList.Instance().AddProvidersCredentials(
			CDefinesList.Instance().GetDefaultValueProvidersIpPbxListUrl());
	}

	@Override
	protected String GetLocalFilename()
	{
		return "IpPbx.xml";
	}

	@Override
	protected String GetTitle()
	{
		return "IP PBX";
	}

	@Override
	protected ESettingsPage GetAccountSettingsPage() {
		return ESettingsPage.eACCOUNT_NEW_IPPBX;
	}

	@Override
	protected String GetListHeaderText() {
		// Fills the header format string with the application name.
		return String.format(getString(R.string.NewSipAccountPreconfIpPbxHeader),
			getString(R.string.appApplicationName));
	}
}
