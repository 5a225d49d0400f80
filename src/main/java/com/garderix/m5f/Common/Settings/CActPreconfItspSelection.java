/*
 * Supplies the SIP provider variant of the preconfigured account selection, taking its list URL
 * from the stored settings, and naming its local cache file, title, header and the account page
 * opened after a pick.
 */
package com.garderix.m5f.Common.Settings;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.R;

public class CActPreconfItspSelection
extends CActPreconfAccountSelection
{
	@Override
	protected String GetRemoteFileUrl()
	{
		// The settings write the provider list URL into this string holder, which is read back and
		// then passed on to have the providers credentials added.
		CString cstrListFileUrl = new CString("");
		CSFoneClientManager.Instance().GetSettings().GetProviderListFileUrl(cstrListFileUrl);
		return CDefinesList.Instance().AddProvidersCredentials(cstrListFileUrl.CStr());
	}

	@Override
	protected String GetLocalFilename()
	{
		return CDefinesList.Instance().GetDefaultProviderListLocalFilename();
	}

	@Override
	protected String GetTitle()
	{
		return "SIP Providers";
	}

	@Override
	protected ESettingsPage GetAccountSettingsPage() {
		return ESettingsPage.eACCOUNT_NEW_ITSP;
	}


	@Override
	protected String GetListHeaderText() {
		return getString(R.string.NewSipAccountFooter);
	}

}
