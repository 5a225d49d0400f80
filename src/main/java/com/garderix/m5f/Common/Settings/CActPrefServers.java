/*
 * Android preference screen that edits the server part of the account settings held by
 * CSettingsSession: registrar and proxy, SIP transport, SRTP mode, service route discovery,
 * registration timer and several SIP flags. LoadPreferencesFromTempAccount copies the account into
 * the widgets and sets which dependent widgets are enabled. SavePreferencesToTempAccount reads
 * every widget back into the same account object. The listeners registered in
 * OverrideDefaultOnPreferenceChangeListener keep dependent widgets in step while the user edits. A
 * transport change toggles the transport-only checkboxes, resets SRTP and may move the local,
 * registrar and proxy ports to the new transport's default. TLS and SDES are accepted only when
 * CanUseTlsSipTransport allows them; otherwise the choice is refused and the purchase flow starts.
 */
package com.garderix.m5f.Common.Settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import com.garderix.m5f.Common.ActBase.CSfonePreferenceActivity;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.InAppPurchase.CPurchaseFeature;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.ESipTransport;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CIntegerHelper;

/**
 * Acts as its own click listener, but only for the enable-proxy checkbox; the other preferences
 * use the member listeners below.
 */
public class CActPrefServers extends CActSettingsBase implements Preference.OnPreferenceClickListener
	{
	// Local constants
	public final static int ms_nDEFAULT_TLS_SIP_PORT = 5061;
	/**
	 * Default remote port for UDP and TCP; TLS uses ms_nDEFAULT_TLS_SIP_PORT for both the remote
	 * and the local side.
	 */
	public final static int ms_nDEFAULT_REMOTE_SIP_PORT = 5060;
	/**
	 * Default start of the local port range for UDP and TCP, kept apart from the remote default of
	 * 5060.
	 */
	public final static int ms_nDEFAULT_LOCAL_SIP_PORT = 5062;

	/**
	 * Click listener for the ICE entry, which opens another settings page instead of holding a
	 * value.
	 */
	Preference.OnPreferenceClickListener m_nextActivityListener = new Preference.OnPreferenceClickListener()
		{

		public boolean onPreferenceClick(Preference preference)
			{
			if (preference.getKey().equals(getString(R.string.keyCActPrefServersIce)))
				{
				GotoSettingsPage(ESettingsPage.eICE);
				}

			// Returns true for every key, so any click routed here is reported as handled even
			// when it does not navigate.
			return true;
			}
		};

	//------------------------------------------------------------------------------------------------------------------
	@Override
	protected int GetContentViewRes()
		{
		return R.layout.cactpref_standardlayout;
		}

	//------------------------------------------------------------------------------------------------------------------
	@Override
	protected int GetPreferencesXmlRes()
		{
		return R.xml.cactprefservers;
		}

	//------------------------------------------------------------------------------------------------------------------
	@Override
	protected String GetSubTitle()
		{
		return getString(R.string.SettingsServer);
		}

	//------------------------------------------------------------------------------------------------------------------
	@Override
	protected void LoadPreferencesFromTempAccount()
		{
		// Get account settings
		CSFoneAccountSettings account = CSettingsSession.Instance().GetAccountSettings();

		// -- Registrar --
		// Load Address
		SetPrefEditText(R.string.keyCActPrefServersAddress, account.GetRegistrarAddress().CStr());

		// Load Port
		SetPrefEditText(R.string.keyCActPrefServersPort, account.GetRegistrarPort());

		// Load Proxy
		SetPrefCheckBox(R.string.keyCActPrefServersEnableProxy, account.IsProxyEnabled());

		// Load Proxy Address
		SetPrefEditText(R.string.keyCActPrefServersProxyAddress, account.GetProxyAddress().CStr());

		// Load Proxy Port
		SetPrefEditText(R.string.keyCActPrefServersProxyPort, account.GetProxyPort());

		// The account's send-through-domain flag is shown on the checkbox whose key is
		// keyCActPrefServersProxyRemoveRouteHeader, and SavePreferencesToTempAccount writes it
		// back from the same key.
		SetPrefCheckBox(R.string.keyCActPrefServersProxyRemoveRouteHeader, account.DoesProxyUseSendThroughDomain());

		//
		// Enable Proxy only if checkbox is checked
		//
		if (!account.IsProxyEnabled())
			{
			// Proxy fields start disabled when the proxy is off; onPreferenceClick switches the
			// same three fields back on when the checkbox is ticked.
			EnablePreference(R.string.keyCActPrefServersProxyAddress, false);
			EnablePreference(R.string.keyCActPrefServersProxyPort, false);
			EnablePreference(R.string.keyCActPrefServersProxyRemoveRouteHeader, false);
			}

		//
		// Disable functions that are not available
		//
		CListPreferenceWithIcon listPrefSipTransport = (CListPreferenceWithIcon)findPreference(getString(R.string.keyCActPrefServersSipTransport));
		// Both lists are cast to CListPreferenceWithIcon, so the XML must declare them with that
		// class or the cast fails at load.
		CListPreferenceWithIcon listPrefSrtpMode = (CListPreferenceWithIcon)findPreference(getString(R.string.keyCActPrefServersSrtpMode));
		if (!CSFoneClientManager.Instance().GetSettings().CanUseTlsSipTransport())
			{
			// Without the TLS right, entry 2 of the transport list and entry 1 of the SRTP list
			// get a lock icon; writing 0 in the else branch clears it, so the icons follow the
			// current right each time the page loads.
			listPrefSipTransport.GetIconResources()[2] = R.drawable.ic_lock;
			listPrefSrtpMode.GetIconResources()[1] = R.drawable.ic_lock;
			}
		else
			{
			listPrefSipTransport.GetIconResources()[2] = 0;
			listPrefSrtpMode.GetIconResources()[1] = 0;
			}

		//
		// Transport
		//
		switch (account.GetSipTransport())
			{
			// Each transport decides which transport-only checkboxes can be edited. UDP disables
			// all three, TCP enables add-transport and reuse-connection, and TLS enables forced
			// sip: scheme and reuse-connection. m_sipTransportListener applies the same table when
			// the user picks a transport.
			case eUDP:
				{
				SetPrefList(R.string.keyCActPrefServersSipTransport, R.string.SipTransportUdp);
				EnablePreference(R.string.keyCActPrefServersAddTransportTcp, false);
				EnablePreference(R.string.keyCActPrefServersForceSipScheme, false);
				EnablePreference(R.string.keyCActPrefServersReuseConnection, false);
				}
				break;
			case eTCP:
				{
				SetPrefList(R.string.keyCActPrefServersSipTransport, R.string.SipTransportTcp);
				EnablePreference(R.string.keyCActPrefServersAddTransportTcp, true);
				EnablePreference(R.string.keyCActPrefServersForceSipScheme, false);
				EnablePreference(R.string.keyCActPrefServersReuseConnection, true);
				}
				break;
			case eTLS:
				{
				SetPrefList(R.string.keyCActPrefServersSipTransport, R.string.SipTransportTls);
				EnablePreference(R.string.keyCActPrefServersAddTransportTcp, false);
				EnablePreference(R.string.keyCActPrefServersForceSipScheme, true);
				EnablePreference(R.string.keyCActPrefServersReuseConnection, true);
				}
				break;
			}

		// SRTP Mode
		switch (account.GetSrtpMode())
			{
			// MKI only applies with SDES, so it is enabled only in that case; a mode not listed
			// here leaves the list and MKI as they were.
			case eSRTP_DISABLED:
				{
				SetPrefList(R.string.keyCActPrefServersSrtpMode, R.string.GeneralDisabled);
				EnablePreference(R.string.keyCActPrefServersSrtpMki, false);
				}
				break;
			case eSRTP_ENABLED_WITH_SDES:
				{
				SetPrefList(R.string.keyCActPrefServersSrtpMode, R.string.SettingsSrtpSDES);
				EnablePreference(R.string.keyCActPrefServersSrtpMki, true);
				}
				break;
			}

		// Service Route Discovery
		SetPrefList(R.string.keyCActPrefServersServiceRouteDiscovery, R.array.astrServiceRouteDiscovery, account.GetServiceRouteDiscovery());

		// Reuse Connection
		SetPrefCheckBox(R.string.keyCActPrefServersReuseConnection, account.ShouldReuseTcpConnection());

		// MKI
		SetPrefCheckBox(R.string.keyCActPrefServersSrtpMki, account.IsSrtpMkiEnabled());

		// Add Transport
		SetPrefCheckBox(R.string.keyCActPrefServersAddTransportTcp, account.IsTransportTcpAddedToContact());

		// Transport Scheme
		SetPrefCheckBox(R.string.keyCActPrefServersForceSipScheme, account.IsSipSchemeForced());

		// PRACK
		SetPrefCheckBox(R.string.keyCActPrefServersPrackEnabled, account.IsPrackEnabled());

		// Registraton Timer
		SetPrefEditText(R.string.keyCActPrefServersRegTimer, (int)account.GetRegistrationTimerS());

		// Use rport
		SetPrefCheckBox(R.string.keyCActPrefServersUserPort, account.IsRportEnabled());
		}

	//------------------------------------------------------------------------------------------------------------------
	@Override
	protected void OverrideDefaultOnPreferenceChangeListener()
		{
		// Registers the custom listeners for this page. The ICE entry and the proxy checkbox get
		// click listeners, while transport, SRTP, ports, registration timer and route discovery
		// get change listeners.
		findPreference(getString(R.string.keyCActPrefServersIce)).setOnPreferenceClickListener(m_nextActivityListener);
		findPreference(getString(R.string.keyCActPrefServersSipTransport)).setOnPreferenceChangeListener(m_sipTransportListener);
		findPreference(getString(R.string.keyCActPrefServersSrtpMode)).setOnPreferenceChangeListener(m_srtpModeListener);

		// Port listener that also accepts 0 and an empty field, so a registrar or proxy port can
		// be left unset.
		class CSipPortEditTextPreferenceListener extends CSfonePreferenceActivity.CPortEditTextPreferenceListener
			{
			public CSipPortEditTextPreferenceListener()
				{
				super();
				// Lowers the base listener's minimum to 0 so that the "0" substituted below passes
				// its range check.
				m_nMin = 0;
				}

			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue)
				{
				// An empty value is treated as port 0
				String strNewValue = (String)newValue;
				// An empty entry reaches the base validation as "0" instead of an empty string.
				if (strNewValue.length() == 0)
					{
					strNewValue = "0";
					}

				return super.onPreferenceChange(preference, strNewValue);
				}
			}

		// A single instance is shared by the registrar port and the proxy port, since it holds no
		// per-field state.
		CSipPortEditTextPreferenceListener portListener = new CSipPortEditTextPreferenceListener();
		findPreference(getString(R.string.keyCActPrefServersPort)).setOnPreferenceChangeListener(portListener);
		findPreference(getString(R.string.keyCActPrefServersProxyPort)).setOnPreferenceChangeListener(portListener);

		findPreference(getString(R.string.keyCActPrefServersRegTimer)).setOnPreferenceChangeListener(m_regTimerListener);
		// The proxy checkbox needs a click listener because enabling it also has to enable and
		// prefill the proxy fields.
		findPreference(getString(R.string.keyCActPrefServersEnableProxy)).setOnPreferenceClickListener(this);
		findPreference(getString(R.string.keyCActPrefServersServiceRouteDiscovery)).setOnPreferenceChangeListener(m_serviceRouteDiscovery);
		}

	//------------------------------------------------------------------------------------------------------------------
	/**
	 *
	 * Part of the OnPreferenceClickListener interface.
	 *
	 */
	@Override
	public boolean onPreferenceClick(Preference preference)
		{
		// Android toggles a CheckBoxPreference before calling its click listener, so isChecked
		// already holds the new state here.
		if (preference.getKey().equals(getString(R.string.keyCActPrefServersEnableProxy)))
			{
			CheckBoxPreference chkPrefEnableProxy = ((CheckBoxPreference)preference);
			boolean bProxyEnabled = chkPrefEnableProxy.isChecked();
			EnablePreference(R.string.keyCActPrefServersProxyAddress, bProxyEnabled);
			EnablePreference(R.string.keyCActPrefServersProxyPort, bProxyEnabled);
			EnablePreference(R.string.keyCActPrefServersProxyRemoveRouteHeader, bProxyEnabled);

			if (bProxyEnabled)
				{
				EditTextPreference txtProxyPort = (EditTextPreference)findPreference(getString(R.string.keyCActPrefServersProxyPort));
				// When the proxy is switched on with an empty port, the field is filled with 5060.
				// An existing port is kept as typed.
				if (txtProxyPort.getText() == null || txtProxyPort.getText().length() == 0)
					{
					SetPrefEditText(R.string.keyCActPrefServersProxyPort, Integer.toString(ms_nDEFAULT_REMOTE_SIP_PORT));
					}
				}
			}

		// Other keys fall through and are still reported as handled.
		return true;
		}

	//------------------------------------------------------------------------------------------------------------------
	@Override
	protected void SavePreferencesToTempAccount()
		{
		// Get account settings
		CSFoneAccountSettings account = CSettingsSession.Instance().GetAccountSettings();

		// -- Registrar --
		// Registrar address
		EditTextPreference editPref = ((EditTextPreference)findPreference(getString(R.string.keyCActPrefServersAddress)));
		// Copies each widget back into the shared account object in the same order as the load.
		// Transport and SRTP are matched against their display strings rather than indexes. The
		// registrar port and registration timer are written only when their text is not null,
		// which leaves the account value unchanged in that case.
		account.SetRegistrarAddress(editPref.getText());

		// Registrar port
		if (((EditTextPreference)findPreference(getString(R.string.keyCActPrefServersPort))).getText() != null)
			{
			// The text is parsed with Integer.valueOf, so it must hold digits; the port listener
			// turns an empty entry into "0" for validation.
			account.SetRegistrarPort(Integer.valueOf(((EditTextPreference)findPreference(getString(R.string.keyCActPrefServersPort))).getText()));
			}

		// Proxy enabled
		account.EnableProxy(((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefServersEnableProxy))).isChecked());

		// Proxy address
		account.SetProxyAddress(((EditTextPreference)findPreference(getString(R.string.keyCActPrefServersProxyAddress))).getText());

		// Proxy port
		account.SetProxyPort(Integer.valueOf(((EditTextPreference)findPreference(getString(R.string.keyCActPrefServersProxyPort))).getText()));

		// Proxy send through domain
		boolean bEnableSendThroughDomain = ((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefServersProxyRemoveRouteHeader))).isChecked();
		// Saved even when the proxy is disabled, so the flag survives toggling the proxy off and
		// on.
		account.EnableProxySendThroughDomain(bEnableSendThroughDomain);

		// Transport
		if (((ListPreference)findPreference(getString(R.string.keyCActPrefServersSipTransport))).getValue().equals(getString(R.string.SipTransportUdp)))
			{
			// Any value other than the UDP and TCP strings falls through to TLS.
			account.SetSipTransport(ESipTransport.eUDP);
			}
		else if (((ListPreference)findPreference(getString(R.string.keyCActPrefServersSipTransport))).getValue().equals(getString(R.string.SipTransportTcp)))
			{
			account.SetSipTransport(ESipTransport.eTCP);
			}
		else
			{
			account.SetSipTransport(ESipTransport.eTLS);
			}

		// SRTP Mode
		if (((ListPreference)findPreference(getString(R.string.keyCActPrefServersSrtpMode))).getValue().equals(getString(R.string.GeneralDisabled)))
			{
			// Any value other than the disabled string is saved as SDES, the only other mode.
			account.SetSrtpMode(CSFoneAccountSettings.ESrtpMode.eSRTP_DISABLED);
			}
		else
			{
			account.SetSrtpMode(CSFoneAccountSettings.ESrtpMode.eSRTP_ENABLED_WITH_SDES);
			}

		// Service Route Discovery
		account.SetServiceRouteDiscovery(
				GetPrefListEnum(
						R.string.keyCActPrefServersServiceRouteDiscovery,
						R.array.astrServiceRouteDiscovery,
						CSFoneAccountSettings.EServiceRouteDiscovery.eSR_DISABLED));

		// Reuse TCP Connection
		account.SetReuseTcpConnection(((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefServersReuseConnection))).isChecked());

		// SRTP MKI
		boolean bSrtpMki = ((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefServersSrtpMki))).isChecked();
		// MKI is saved from the checkbox whether or not it is enabled, so a disabled box still
		// stores its last checked state.
		account.EnableSrtpMki(bSrtpMki);

		// Add Transport
		boolean bLinphoneAddTransport = ((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefServersAddTransportTcp))).isChecked();
		account.AddTransportTcpToContact(bLinphoneAddTransport);

		// sip: Scheme
		boolean bLinphoneSipScheme = ((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefServersForceSipScheme))).isChecked();
		account.ForceSipScheme(bLinphoneSipScheme);

		// PRACK
		account.EnablePrack(((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefServersPrackEnabled))).isChecked());

		// Registration Timer
		if (((EditTextPreference)findPreference(getString(R.string.keyCActPrefServersRegTimer))).getText() != null)
			{
			// The registration timer widget already holds a value of at least 60, clamped by
			// m_regTimerListener.
			account.SetRegistrationTimer(Integer.valueOf(((EditTextPreference)findPreference(getString(R.string.keyCActPrefServersRegTimer))).getText()));
			}

		// User port
		account.EnableRport(((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefServersUserPort))).isChecked());
		}

	//------------------------------------------------------------------------------------------------------------------
	@Override
	public void onBackPressed()
		{
		// Go back to account page
		GotoSettingsPage(ESettingsPage.eACCOUNT);
		}

	//------------------------------------------------------------------------------------------------------------------
	private Preference.OnPreferenceChangeListener m_srtpModeListener = new Preference.OnPreferenceChangeListener()
		{

		// Handles SRTP mode changes. Picking SDES without the TLS right refuses the change and
		// opens the purchase dialogs; any other value is accepted.
		public boolean onPreferenceChange(Preference preference, Object newValue)
			{
			boolean bValid = true;
			// Stays false unless SDES is chosen and allowed, so MKI ends up enabled only in that
			// case.
			boolean bSrtpEnable = false;

			if (((String)newValue).equals(getString(R.string.SettingsSrtpSDES)))
				{
				if (!CSFoneClientManager.Instance().GetSettings().CanUseTlsSipTransport())
					{
					bValid = false;

					ShowDialogsAndGoToFeaturePurchasePage(CPurchaseFeature.ms_SECURE_COMM_PACK);
					}
				else
					{
					bSrtpEnable = true;
					}
				}

			// Updates the summary only for an accepted value, so a refused choice leaves the old
			// summary in place.
			if (bValid)
				{
				UpdateSummaryList((ListPreference)preference, (String)newValue);
				}

			// Runs whether or not the change was accepted; a refused SDES choice leaves MKI
			// disabled.
			EnablePreference(R.string.keyCActPrefServersSrtpMki, bSrtpEnable);

			// Returning false makes Android keep the previous list value.
			return bValid;
			}
		};

	//------------------------------------------------------------------------------------------------------------------
	private Preference.OnPreferenceChangeListener m_sipTransportListener = new Preference.OnPreferenceChangeListener()
		{

		// Handles transport changes. It applies the same enable table as the load, refuses TLS
		// without the right, and on success also resets SRTP and offers port changes.
		public boolean onPreferenceChange(Preference preference, Object newValue)
			{
			String strNewValue = (String)newValue;
			boolean bValid = true;

			// Starts as UDP; when TLS is refused this value is not used, because bValid is false.
			ESipTransport eNewSipTransport = ESipTransport.eUDP;

			if (strNewValue.equals(getString(R.string.SipTransportUdp)))
				{
				CActPrefServers.this.EnablePreference(R.string.keyCActPrefServersAddTransportTcp, false);
				CActPrefServers.this.EnablePreference(R.string.keyCActPrefServersForceSipScheme, false);
				CActPrefServers.this.EnablePreference(R.string.keyCActPrefServersReuseConnection, false);
				eNewSipTransport = ESipTransport.eUDP;
				}
			else if (strNewValue.equals(getString(R.string.SipTransportTcp)))
				{
				CActPrefServers.this.EnablePreference(R.string.keyCActPrefServersAddTransportTcp, true);
				CActPrefServers.this.EnablePreference(R.string.keyCActPrefServersForceSipScheme, false);
				CActPrefServers.this.EnablePreference(R.string.keyCActPrefServersReuseConnection, true);
				eNewSipTransport = ESipTransport.eTCP;
				}
			else
				{
				// Check to see if the feature is bought
				if (CSFoneClientManager.Instance().GetSettings().CanUseTlsSipTransport())
					{
					CActPrefServers.this.EnablePreference(R.string.keyCActPrefServersAddTransportTcp, false);
					CActPrefServers.this.EnablePreference(R.string.keyCActPrefServersForceSipScheme, true);
					CActPrefServers.this.EnablePreference(R.string.keyCActPrefServersReuseConnection, true);
					eNewSipTransport = ESipTransport.eTLS;
					}
				else
					{
					bValid = false;
					ShowDialogsAndGoToFeaturePurchasePage(CPurchaseFeature.ms_SECURE_COMM_PACK);
					}
				}

			// The order matters: the summary is set first, UpdateSrtp then resets SRTP to match
			// the transport, and UpdateSipPort last moves ports, which may open dialogs.
			if (bValid)
				{
				UpdateSummaryList((ListPreference)preference, strNewValue);
				UpdateSrtp(eNewSipTransport);

				// Update port if needed
				UpdateSipPort(eNewSipTransport);
				}

			return bValid;
			}
		};

		//--------------------------------------------------------------------------------------------------------------------
		private class CAutoUpdateSipPortDialog
			{
			// Attribute
			private int m_nTargetDefaultPort = 0;

			//------------------------------------------------------------------------------------------------------------------
			public CAutoUpdateSipPortDialog(ESipTransport eNewSipTransport, int nCurrentPort, final String strPrefToUpdate, String strSettingName, boolean bLocalSipPort)
				{
				// Constructing the object does all the work: it picks the new transport's default
				// port, then the other default it is likely to be replacing. A port already at the
				// target is left alone. A port at the other default is changed silently, and any
				// other port needs confirmation in a dialog.
				int nExpectedCurrentPort = 0; // Default port of the transport NOT selected

				// The local range uses 5062 and 5061, and the remote ports use 5060 and 5061. For
				// example, a local start of 5062 switched to TLS has target 5061 and expected
				// 5062, so it moves silently. A start of 7000 instead opens the dialog.
				if (bLocalSipPort)
					{
					// Target Port
					if (eNewSipTransport == ESipTransport.eTLS)
						{
						m_nTargetDefaultPort = ms_nDEFAULT_TLS_SIP_PORT;
						}
					else
						{
						m_nTargetDefaultPort = ms_nDEFAULT_LOCAL_SIP_PORT;
						}

					// Expected Port
					if (eNewSipTransport == ESipTransport.eTLS)
						{
						nExpectedCurrentPort = ms_nDEFAULT_LOCAL_SIP_PORT;
						}
					else
						{
						// When switching between UDP and TCP, both have target 5062 for the local
						// start, so a start already at 5062 gives nothing to change.
						nExpectedCurrentPort = ms_nDEFAULT_TLS_SIP_PORT;
						}
					}
				else
					{
					// Target Port
					if (eNewSipTransport == ESipTransport.eTLS)
						{
						m_nTargetDefaultPort = ms_nDEFAULT_TLS_SIP_PORT;
						}
					else
						{
						m_nTargetDefaultPort = ms_nDEFAULT_REMOTE_SIP_PORT;
						}

					// Expected Port
					if (eNewSipTransport == ESipTransport.eTLS)
						{
						nExpectedCurrentPort = ms_nDEFAULT_REMOTE_SIP_PORT;
						}
					else
						{
						// For a remote port switched to TCP the target is 5060 and the expected
						// port is 5061; a registrar port of 5080 would therefore open the dialog.
						nExpectedCurrentPort = ms_nDEFAULT_TLS_SIP_PORT;
						}
					}

				// Check if there is something to change
				if (nCurrentPort != m_nTargetDefaultPort)
					{
					// Port still at the other transport's default: change it without asking
					if (nCurrentPort == nExpectedCurrentPort)
						{
						// Matches the other transport's default, so it is taken to be an untouched
						// default and replaced without a prompt.
						UpdatePrefToTargetDefaultPort(strPrefToUpdate);
						}
					else
						{
						// ask the user
						String str = String.format(getString(R.string.SettingsPortChangeMessage), strSettingName, nCurrentPort, m_nTargetDefaultPort);
						// The message shows the setting name, its current port and the proposed
						// default. It is not cancelable, so the user must pick a button; the
						// negative button has no listener and only closes the dialog, leaving the
						// port as it was.
						AlertDialog.Builder builder = new AlertDialog.Builder(CActPrefServers.this);
						builder
								.setMessage(str)
								.setCancelable(false)
								.setPositiveButton(getResources().getString(R.string.SettingsPortChangeButtonChangePort),
										new DialogInterface.OnClickListener()
											{
											public void onClick(DialogInterface dialog, int id)
												{
												// The click handler keeps this object reachable
												// after the constructor returns, so
												// m_nTargetDefaultPort is still available when the
												// user confirms.
												UpdatePrefToTargetDefaultPort(strPrefToUpdate);
												}
											})
								.setNegativeButton(getResources().getString(R.string.SettingsPortChangeButtonDoNotChangePort),
										null);
						AlertDialog alert = builder.create();
						alert.show();
						}
					}
				}

			//------------------------------------------------------------------------------------------------------------------
			private void UpdatePrefToTargetDefaultPort(String strPrefToUpdate)
				{
				// The local port start is written straight to the account's port range instead of
				// to an edit-text widget on this page.
				if (strPrefToUpdate.equals(getString(R.string.keyCActPrefAdvancedLocalSipPortStart)))
					{
					// Local Sip Port Preference
					CSFoneAccountSettings account = CSettingsSession.Instance().GetAccountSettings();
					int[] nLocalSipPortStart = new int[1];
					int[] nLocalSipPortEnd = new int[1];
					account.GetLocalSipPortRange(nLocalSipPortStart, nLocalSipPortEnd);
					int nEndSipPort = nLocalSipPortEnd[0];
					// A one-port range moves as a whole: 5062..5062 switched to TLS becomes
					// 5061..5061, while a wider range such as 5062..5100 keeps its end and becomes
					// 5061..5100.
					if (nEndSipPort == nLocalSipPortStart[0])
						{
						nEndSipPort = m_nTargetDefaultPort;
						}

					account.SetLocalSipPortRangeStart(m_nTargetDefaultPort);
					account.SetLocalSipPortRangeEnd(nEndSipPort);
					}
				else
					{
					// Other type of port
					SetPrefEditText(strPrefToUpdate, String.valueOf(m_nTargetDefaultPort));
					}
				}
			}

		//------------------------------------------------------------------------------------------------------------------
		protected void UpdateSrtp(ESipTransport eNewSipTransport)
			{
			// Change SRTP based on transport type
			String strNewValue = getString(R.string.GeneralDisabled);

			// TLS pairs with SDES and every other transport with SRTP disabled; MKI is enabled
			// only with TLS, following that pairing.
			if (eNewSipTransport == ESipTransport.eTLS)
				{
				strNewValue = getString(R.string.SettingsSrtpSDES);
				}

			SetPrefList(R.string.keyCActPrefServersSrtpMode, strNewValue);
			EnablePreference(R.string.keyCActPrefServersSrtpMki, eNewSipTransport == ESipTransport.eTLS);
			}

		//------------------------------------------------------------------------------------------------------------------
		protected void UpdateSipPort(ESipTransport eNewSipTransport)
			{
			// Local Sip Port Start
			int nStartSipPort[] = new int[1];
			int nEndSipPort[] = new int[1];
			// The local port range comes back through one-element arrays used as output
			// parameters; only the start is checked.
			CSettingsSession.Instance().GetAccountSettings().GetLocalSipPortRange(nStartSipPort, nEndSipPort);
			// Each constructor call may show its own dialog, so one transport change can stack up
			// to three confirmations: local, registrar and proxy.
			CAutoUpdateSipPortDialog localSipPort = new CAutoUpdateSipPortDialog(eNewSipTransport, nStartSipPort[0], getString(R.string.keyCActPrefAdvancedLocalSipPortStart), getString(R.string.SettingsLocalSipPortStart), true);

			// Registar Port
			String strPref = getString(R.string.keyCActPrefServersPort);
			// The registrar port text is parsed with Integer.valueOf and must hold digits at this
			// point.
			CAutoUpdateSipPortDialog registarPort = new CAutoUpdateSipPortDialog(
					eNewSipTransport,
					Integer.valueOf(((EditTextPreference)findPreference(strPref)).getText()),
					strPref,
					getString(R.string.SettingsRegistrarPort),
					false);

			// Proxy Port
			if (((CheckBoxPreference)findPreference(getString(R.string.keyCActPrefServersEnableProxy))).isChecked())
				{
				strPref = getString(R.string.keyCActPrefServersProxyPort);
				// The proxy port is offered for change only when the proxy is enabled; its dialog
				// label joins the proxy and port strings with a space.
				CAutoUpdateSipPortDialog proxyPort = new CAutoUpdateSipPortDialog(
						eNewSipTransport,
						Integer.valueOf(((EditTextPreference)findPreference(strPref)).getText()),
						strPref,
						getString(R.string.SettingsProxy) + " " + getString(R.string.SettingsPort),
						false);
				}
			}

		//------------------------------------------------------------------------------------------------------------------
		@Override
		protected void onResume()
			{
			// The ICE entry is removed before the base onResume runs, so it stays hidden whenever
			// GUI ICE support is off.
			if (!CDefinesList.Instance().GetGuiIceSupportEnabled())
				{
				HidePreferenceFromCategory(R.string.keyCActPrefServersTransportAndSecurity, R.string.keyCActPrefServersIce);
				}
			super.onResume();
			}

		//------------------------------------------------------------------------------------------------------------------
		private Preference.OnPreferenceChangeListener m_regTimerListener = new Preference.OnPreferenceChangeListener()
			{
			// Clamps the registration timer to at least 60 seconds: "30" is stored as 60 and
			// "3600" stays 3600. The clamped value is written directly, and false is returned so
			// Android does not also persist the raw entry.
			public boolean onPreferenceChange(Preference preference, Object newValue)
				{
				final int nMiniTimerS = 60;
				int nTemp = CIntegerHelper.StringToInt((String)newValue);
				nTemp = Math.max(nTemp, nMiniTimerS);
				SetPrefEditText(R.string.keyCActPrefServersRegTimer, nTemp);
				return false;
				}
			};

		//------------------------------------------------------------------------------------------------------------------
		private Preference.OnPreferenceChangeListener m_serviceRouteDiscovery = new Preference.OnPreferenceChangeListener()
			{

			// Selects the list entry that matches the chosen string and updates the summary. A
			// value matching none of the three strings skips SetPrefList but still updates the
			// summary.
			public boolean onPreferenceChange(Preference preference, Object newValue)
				{
				String strNewValue = (String)newValue;

				if (strNewValue.equals(getString(R.string.ServiceRouteDiscoveryDisabled)))
					{
					SetPrefList(R.string.keyCActPrefServersServiceRouteDiscovery, R.string.ServiceRouteDiscoveryDisabled);
					}
				else if (strNewValue.equals(getString(R.string.ServiceRouteDiscoveryReplace)))
					{
					SetPrefList(R.string.keyCActPrefServersServiceRouteDiscovery, R.string.ServiceRouteDiscoveryReplace);
					}
				else if (strNewValue.equals(getString(R.string.ServiceRouteDiscoveryAppend)))
					{
					SetPrefList(R.string.keyCActPrefServersServiceRouteDiscovery, R.string.ServiceRouteDiscoveryAppend);
					}

				UpdateSummaryList((ListPreference)preference, strNewValue);

				// Returning true lets Android store the new value as well.
				return true;
				}
			};
	}
