package com.garderix.m5f.Common.Settings;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.garderix.m5f.Common.CProgressNotificationView;
import com.garderix.m5f.Common.Library.Swig.CPreconfiguredProviders;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Library.Swig.CVectorCSFoneAccountSettings;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Settings.Providers.CPreconfiguredCountry;
import com.garderix.m5f.Common.Settings.Providers.CPreconfiguredSipProvider;
import com.garderix.m5f.Common.Utils.CFileHelper;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

/**
 * Base list page for picking a preconfigured account. Subclasses supply the list URL, the local
 * file name, the title and the page that edits the new account.
 */
abstract public class CActPreconfAccountSelection
	extends CActSettingsBase
	implements CSipProviderManager.ISipProviderListener, CSipProviderImageDatabase.IImageDownloadListener
{
	private static final String ms_strEMPTY = "";
	private CProgressNotificationView m_progressNotification = null;
	private CSipProviderAdapter m_adapter = null;
	private CSipProviderManager m_providerManager = null;

	// \brief The remote URL of the SIP provider list.
	abstract protected String GetRemoteFileUrl();

	// \brief The filename that will be used to save the downloaded SIP provider list.
	abstract protected String GetLocalFilename();



	@Override
	public void OnPostCreate()
	{
		super.OnPostCreate();

		// Create the appropriate adapter.
		m_adapter = AllocateCSipProviderAdapter();

		// The manager is built once per creation. GetRemoteFileUrl is called again on every resume
		// for Refresh.
		m_providerManager = new CSipProviderManager(GetRemoteFileUrl(), GetLocalFilename());

		m_progressNotification = CProgressNotificationView.Get(this);
		m_progressNotification.SetTitle(R.string.GeneralWaitMessage);

		// Set the adapter.
		getListView().setAdapter(m_adapter);
	}


	@Override
	public void OnPreDestroy()
	{
		// The manager is stopped before the references are dropped so that it stops working for a
		// page being destroyed.
		m_providerManager.Stop();
		m_providerManager = null;
		m_adapter = null;
		getListView().setAdapter(null);
		m_progressNotification = null;

		super.OnPreDestroy();
	}


	/**
	 * Allocate a customized CSipProviderAdapter
	 * @return a customized CSipProviderAdapter
	 */
	protected CSipProviderAdapter AllocateCSipProviderAdapter()
	{
		return new CSipProviderAdapter();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Listeners are added on resume and removed on pause, so refresh and image events only
		// reach a visible page.
		m_providerManager.AddListener(this);
		m_providerManager.Refresh(GetRemoteFileUrl());
		// The progress view follows the manager's state right after the refresh request.
		m_progressNotification.Show(m_providerManager.IsRefreshing());
		m_providerManager.GetImageDatabase().AddListener(this);

		// The list is rebuilt on every resume and again when a refresh completes.
		m_adapter.RefreshList();
	}


	@Override
	public void onPause()
	{
		super.onPause();

		m_providerManager.RemoveListener(this);
		m_providerManager.GetImageDatabase().RemoveListener(this);
	}


	@Override
	public void onBackPressed()
	{
		// Back always returns to the wizard page, not to the previous activity.
		GotoSettingsPage(ESettingsPage.eWIZARD);
	}


	/**
	 * Catch the onclick events and pass it to each individual attended objects.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		// The position indexes every row, including the header text and country rows. Each entry
		// handles its own click.
		m_adapter.getItem(position).OnClick();
	}


	@Override
	protected int GetContentViewRes() {
		return R.layout.cactpref_standardlayout_with_progress;
	}

	@Override
	protected String GetSubTitle() {
		return null;
	}

	@Override
	protected boolean IsUserAccountPage() {
		return false;
	}

	@Override
	protected void LoadPreferencesFromTempAccount() {}

	@Override
	protected void SavePreferencesToTempAccount() {}



	protected String GetListHeaderText()
	{
		return ms_strEMPTY;
	}

	@Override
	public void EventSipProviderRefreshStarted()
	{
		m_progressNotification.Show(m_providerManager.IsRefreshing());
	}

	@Override
	public void EventSipProviderRefreshCompleted()
	{
		m_progressNotification.Show(m_providerManager.IsRefreshing());
		m_adapter.RefreshList();
	}

	@Override
	public void EventImageDownloadCompleted()
	{
		m_adapter.notifyDataSetChanged();
	}

	/**
	 * When the user press on an item, the ESettingsPage to use to show the account settings.
	 */
	protected abstract ESettingsPage GetAccountSettingsPage();


	protected class CSipProviderAdapter
		extends CMultitypeListAdapter
	{
		/**
		 * The types are 0 for the header text, 1 for a country row and 2 for a provider. The ids
		 * passed to entry constructors must stay below this count.
		 */
		@Override
		public int getViewTypeCount() {
			// Override the view types.
			return 3;
		}

		@Override
		public void PopulateList()
		{
			ArrayList<CPreconfiguredCountry> lstCountry =
				m_providerManager.GetCountryList();

			// The order is one header row, then each country followed by its providers. For
			// example, two countries with 3 and 1 providers give 1 + 2 + 4 = 7 rows.
			m_lstEntry = new ArrayList<>();

			// Add first the header text entry.
			m_lstEntry.add(new CItspTextEntry());

			// Browse each country.
			for (int nCountryIndex = 0; nCountryIndex < lstCountry.size(); nCountryIndex++)
			{
				// Add the country header
				m_lstEntry.add(new CGroupEntry(lstCountry.get(nCountryIndex)));

				ArrayList<CPreconfiguredSipProvider> lstproviders =
					lstCountry.get(nCountryIndex).GetProviders();

				// Browse each provider for this country.
				for (int nProviderIndex = 0; nProviderIndex < lstproviders.size(); nProviderIndex++)
				{
					// Add the provider entry.
					m_lstEntry.add(
						AllocateCItspEntry(
							lstproviders.get(nProviderIndex), nCountryIndex, nProviderIndex));
				}
			}
		}

		/**
		 * Allocate a provider item adapter.
		 */
		protected CItspEntry AllocateCItspEntry(
			CPreconfiguredSipProvider provider, int nCountryIndex, int nProviderIndex)
		{
			// The indexes are positions in the manager's country list and in that country's
			// provider list.
			return new CItspEntry(provider, nCountryIndex, nProviderIndex);
		}


		protected class CItspTextEntry extends CTextEntry
		{
			CItspTextEntry()
			{
				super(0);
			}

			@Override
			public String GetText()
			{
				return GetListHeaderText();
			}
		}



		protected class CItspEntry extends COptionEntry
		{
			protected CPreconfiguredSipProvider m_provider;
			protected final int m_nCountryIndex;
			protected final int m_nItspIndex;


			protected CItspEntry(
				CPreconfiguredSipProvider provider, int nCountryIndex, int nProviderIndex)
			{
				super(2);

				m_provider = provider;
				m_nCountryIndex = nCountryIndex;
				m_nItspIndex = nProviderIndex;
			}

			/**
			 * Creates a temporary account, fills it from the chosen provider, saves it and opens
			 * the subclass's account page. On invalid indexes, it drops the account and returns to
			 * the wizard.
			 */
			@Override
			public void OnClick()
			{
				// Update the settings session with the provider information.
				CSettingsSession.Instance().SetProviderInfo(
					m_providerManager, m_nCountryIndex, m_nItspIndex);

				// Get the settings.
				CSFoneSettings settings =
					CSFoneClientManager.Instance().GetSettings();

				// Add an account to the settings.
				CSFoneAccountSettings newAccount =
					settings.AddTempAccount();

				// When no temporary account could be added, the click does nothing.
				if (newAccount != null)
				{
					CVectorCSFoneAccountSettings vecAllAccounts =
						new CVectorCSFoneAccountSettings();
					// Variable set to false if the provider information is invalid.
					boolean bValidProviderInfo = true;


					CPreconfiguredProviders providers;

					// Negative indexes skip filling but still count as valid, so the account is
					// kept without provider data.
					if (m_nCountryIndex >= 0 && m_nItspIndex >= 0)
					{
						// Update the settings session with the specific provider information
						// for that itsp.
						providers = new CPreconfiguredProviders(
							CFileHelper.GetApplicationDataPath(), GetLocalFilename());
						// Peform some validation to make sure the index are still valid;
						providers.LoadProvidersDocument();
						if (m_nCountryIndex < providers.GetCountryCount() &&
							 m_nItspIndex < providers.GetProviderCount(m_nCountryIndex))
						{
							providers.FillSFoneAccountSettings(
								m_nCountryIndex, m_nItspIndex, newAccount);
						}
						else
						{
							// Invalid itsp information.
							bValidProviderInfo = false;
						}
					}

					if (bValidProviderInfo)
					{
						// Get all the accounts.
						CSFoneClientManager.Instance().GetSettings().
							GetAccountsList(vecAllAccounts);

						// If there are no accounts, enable that account we just added
						// in order to get a valid settings.
						if (vecAllAccounts.GetSize() == 0)
						{
							newAccount.Enable(
								true
							);
							CSFoneClientManager.Instance().GetSettings().UpdateActiveAccount();
						}

						// The settings are saved before the session starts editing the new
						// account.
						CSFoneClientManager.Instance().GetSettings().SaveSettings();

						// Update the settings session with the newly added account.
						CSettingsSession.Instance().StartNew(newAccount, -1, true, true);

						GotoSettingsPage(GetAccountSettingsPage());
					}
					else
					{
						CTrace.L2(this, "OnClick-Invalid provider.");

						// Remove this temp account since this is failing.
						CSFoneClientManager.Instance().GetSettings().RemoveAccount(newAccount);

						GotoSettingsPage(ESettingsPage.eWIZARD);
					}
				}
			}

			@Override
			public String GetText() {
				return m_provider.GetName();
			}

			@Override
			public void UpdateImage(ImageView iv)
			{
				String strIconFilename = m_provider.GetIcon();
				Bitmap bitmap = m_providerManager.GetImageDatabase().GetImage(strIconFilename, true);
				iv.setImageBitmap(bitmap);
				iv.setVisibility(View.VISIBLE);
			}
		}



		private class CGroupEntry extends CHeaderWithImageEntry
		{
			private final CPreconfiguredCountry m_country;

			CGroupEntry(CPreconfiguredCountry country)
			{
				super(1);
				m_country = country;
			}

			@Override
			public void UpdateImage(ImageView iv)
			{
				String strFlagFilename = m_country.GetFlag();
				Bitmap bitmap = m_providerManager.GetImageDatabase().GetImage(strFlagFilename, true);
				iv.setImageBitmap(bitmap);
				iv.setVisibility(View.VISIBLE);
			}

			@Override
			public String GetText()
			{
				return m_country.GetName();
			}
		}
	}
}
