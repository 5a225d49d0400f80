/*
 * Edits the video part of the account held by CSettingsSession: an enable checkbox, a resolution
 * list, AVPF and fast-update checkboxes, and a list of codec profiles.
 * LoadPreferencesFromTempAccount copies account values into the preferences and fetches the codec
 * profiles into m_vecVideoProfile, which backs the list adapter. SavePreferencesToTempAccount
 * writes the preference values back to the account. Tapping a codec opens CActPrefVideoCodec with
 * its index and the add row opens it with -1. Long-pressing a codec offers a delete that erases it
 * and pushes the whole vector back to the account. The enable checkbox turns the other controls on
 * and off.
 */
package com.garderix.m5f.Common.Settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.garderix.m5f.Common.ActBase.CActivityHelper;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.CVectorVideoCodecProfile;
import com.garderix.m5f.Common.Library.Swig.CVideoCodecProfile;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CTrace;

public class CActPrefVideo extends CActSettingsBase {

	private CListViewAdapter				m_adapter = new CListViewAdapter();
	/**
	 * List positions equal indexes in this vector; the adapter, the delete path and the codec
	 * screen's index extra all rely on that.
	 */
	private CVectorVideoCodecProfile		m_vecVideoProfile = new CVectorVideoCodecProfile();

	@Override
	public void OnPostCreate() {
		super.OnPostCreate();

		ListView listCodecs = (ListView) findViewById(R.id.lvCodecs);
		listCodecs.setAdapter(m_adapter);
		listCodecs.setOnItemLongClickListener(m_codecItemLongClickListener);
		listCodecs.setOnItemClickListener(m_codecItemClickListener);

		View btnAddCodec = findViewById(R.id.llAddCodec);
		btnAddCodec.setOnClickListener(m_addCodecListener);

		// Resolution entries come from the native library at runtime; the entry values must match
		// the strings GetResolutionEnumFromText compares against when saving.
		PopulateListPreferencesDynamically();
	}

	/**
	 * Back button behavior: goes back to the advanced settings page
	 */
	@Override
	public void onBackPressed() {
		GotoSettingsPage(ESettingsPage.eADVANCED);
	}

	@Override
	protected int GetContentViewRes() {
		return R.layout.cactprefvideo;
	}

	@Override
	protected int GetPreferencesXmlRes() {
		return R.xml.cactprefvideo;
	}

	@Override
	protected String GetSubTitle() {
		return getString(R.string.SettingsImsServiceVideo);
	}

	@Override
	protected void SavePreferencesToTempAccount() {
		CSFoneAccountSettings accountSwig = CSettingsSession.Instance().GetAccountSettings();
		if (accountSwig != null) {
			String strValue = ((ListPreference) findPreference(getString(R.string.keyCActPrefVideoResolution))).getValue();

			// A value matching no known resolution is saved as eRESOLUTION_COUNT.
			accountSwig.SetVideoResolution(GetResolutionEnumFromText(strValue));

			accountSwig.SetVideoOfferAvpf( ((CheckBoxPreference) findPreference(getString(R.string.keyCActPrefVideoOfferAvpf))).isChecked() );
			accountSwig.SetVideoUseFastUpdate( ((CheckBoxPreference) findPreference(getString(R.string.keyCActPrefVideoUseFastUpdate))).isChecked() );

			boolean bEnabled =  ((CheckBoxPreference) findPreference(getString(R.string.keyCActPrefAdvancedVideoEnable))).isChecked();
			accountSwig.EnableVideo( bEnabled );

			// In the RCS edition, GSMA video sharing support always follows the video enable flag.
			if ( CDefinesList.Instance().IsRcsEdition() ) {
				accountSwig.SetGSMAVideoSharingSupported(bEnabled);
			}
		}
	}

	@Override
	protected void LoadPreferencesFromTempAccount() {
		CSFoneAccountSettings accountSwig = CSettingsSession.Instance().GetAccountSettings();
		if (accountSwig != null) {
			// Profiles are fetched before the try block, so the list can still show them if a
			// later step throws.
			accountSwig.GetVideoProfiles(m_vecVideoProfile);

			SetPrefCheckBox(R.string.keyCActPrefAdvancedVideoEnable, accountSwig.IsVideoEnabled() );

			// Controls are disabled here only when video is off; when it is on, this method leaves
			// their enabled state alone.
			if (!accountSwig.IsVideoEnabled()) {
				EnablePreference(R.string.keyCActPrefVideoResolution, false);
				EnablePreference(R.string.keyCActPrefVideoOfferAvpf, false);
				EnablePreference(R.string.keyCActPrefVideoUseFastUpdate, false);

				findViewById(R.id.llAddCodec).setEnabled(false);
				findViewById(R.id.lvCodecs).setEnabled(false);
				TextView codecListView = (TextView)findViewById(R.id.buttonAddCodec);
				codecListView.setTextColor( getResources().getColor( R.color.BUTTON_DISABLED ) );
			}

			try {
				SetPrefList(R.string.keyCActPrefVideoResolution, accountSwig.GetVideoResolutionStr() );

				SetPrefCheckBox(R.string.keyCActPrefVideoOfferAvpf, accountSwig.IsVideoOfferAvpf());

				SetPrefCheckBox(R.string.keyCActPrefVideoUseFastUpdate, accountSwig.IsVideoUseFastUpdate());

				// Walking backward means erasing at i-1 never shifts an entry not yet visited;
				// with [A, COUNT, B], i=3 checks B, i=2 erases index 1, i=1 checks A. Only the
				// local vector is pruned here, not the account's copy.
				for (int i = (int) m_vecVideoProfile.GetSize(); i > 0; --i) {
					if (m_vecVideoProfile.GetAt(i - 1).GetCodec().compareTo(CVideoCodecProfile.EVideoCodec.eCODEC_COUNT) == 0) {
						// erase invalid codec
						m_vecVideoProfile.Erase(i-1);
					}
				}
			} catch(Exception e) {
				CTrace.Exception(this, "LoadPreferencesFromTempAccount", e);
			}
		} else {
			CTrace.L2(this, "LoadPreferencesFromTempAccount()-No SWIG account settings!");
		}

		// Runs even without account settings or after an exception, so the list always matches the
		// vector's current contents.
		RedrawList();
	}
	
	@Override
	protected void OverrideDefaultOnPreferenceChangeListener() {
		// The video enable checkbox gets m_videoListener instead of the base class's default
		// change listener.
		findPreference(getString(R.string.keyCActPrefAdvancedVideoEnable)).setOnPreferenceChangeListener(m_videoListener);
	}

	private void GotoCodecConfig(int nPosition) {
		Intent intent = new Intent(this, CActPrefVideoCodec.class);
		// The action carries the position so intents for different rows differ; position 2 ends
		// with "CActPrefVideo2" and the add row with "CActPrefVideo-1".
		intent.setAction(CActPrefVideo.class.getName() + nPosition);
		intent.putExtra("index", nPosition);
		
		CActivityHelper.NavigateMoreTabTo(this, intent);
	}
	
	private void AddCodec() {
		// -1 goes in the index extra where list taps pass a real vector index.
		GotoCodecConfig(-1);
	}

	/**
	 * Delete the codec we are pointing to
	 * */
	private void DeleteCodec(int nPosition) {

		// The entry is erased locally first, then the whole vector replaces the account's
		// profiles; without account settings the row still disappears but the account keeps the
		// codec.
		m_vecVideoProfile.Erase(nPosition);
		
		// Save the codec to the session
		CSFoneAccountSettings accountSwig = CSettingsSession.Instance().GetAccountSettings();
		if (accountSwig != null) {
			accountSwig.SetVideoProfiles(m_vecVideoProfile);
		} else {
			CTrace.L2(this, "DeleteCodec()-No SWIG account settings!");
		}
		
		RedrawList();
	}
	
	private void RedrawList() {
		m_adapter.notifyDataSetChanged();
	}

	private class CListViewAdapter extends BaseAdapter implements View.OnClickListener {

		@Override
		public int getCount() {
			// The vector size is cast down to int for the adapter count.
			return (int) m_vecVideoProfile.GetSize();
		}

		@Override
		public Object getItem(int nPosition) {
			return m_vecVideoProfile.GetAt(nPosition);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0.
			return 0;
		}

		@Override
		public View getView(final int nPosition, View convertView, ViewGroup parent) {
			// Using a custom view, this saves memory and time
			if (convertView == null)
				convertView = getLayoutInflater().inflate(R.layout.cactprefaccountlist_item, null);

			ToggleButton toggleButton = (ToggleButton)convertView.findViewById(R.id.Button_Toggle);	
			if (toggleButton != null) {
				toggleButton.setTextOn("");
				toggleButton.setTextOff("");
				toggleButton.setOnClickListener(this);
				// The toggle is disabled and not focusable so row taps and long presses reach the
				// list's item listeners; each shown codec appears checked.
				toggleButton.setEnabled(false);
				toggleButton.setFocusable(false);
				toggleButton.setFocusableInTouchMode(false);
			}

			TextView textView = (TextView)convertView.findViewById(R.id.AccountName);	
			if (textView != null) {
				CVideoCodecProfile codec = m_vecVideoProfile.GetAt(nPosition);

				// GetDetailStr fills the CString passed in; the row reads "codec - detail".
				CString cstrTitle = new CString(null);
				codec.GetDetailStr(cstrTitle);
				
				textView.setText(codec.GetCodecStr() + " - " + cstrTitle.CStr());
				if (toggleButton != null)
					toggleButton.setChecked(true);
			}

			return convertView;
		}

		@Override
		public void onClick(View v) { }
	}

	private AdapterView.OnItemLongClickListener m_codecItemLongClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, final int nPosition, long cursorRowId) {
			// The dialog has a single item, so choosing it always deletes.
			CharSequence[] aItems = {
				getResources().getString(R.string.SettingsDeleteCodec)
			};

			AlertDialog.Builder builder = new AlertDialog.Builder(CActPrefVideo.this);

			CVideoCodecProfile codec = (CVideoCodecProfile) m_adapter.getItem(nPosition);
			builder.setTitle(codec.GetCodecStr());

			builder.setItems(aItems, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					// nPosition is the row that was long-pressed when the dialog opened.
					DeleteCodec(nPosition);
				}

			});

			AlertDialog alert = builder.create();
			alert.show();

			return true;
		}

	};
	
	private AdapterView.OnItemClickListener m_codecItemClickListener = new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int nPosition, long cursorRowId) {
			GotoCodecConfig(nPosition);
		}
		
	};

	private View.OnClickListener m_addCodecListener = new View.OnClickListener() {

		public void onClick(View v) {
			AddCodec();
		}

	};

	/**
	 * On toggle video change
	 */
	private Preference.OnPreferenceChangeListener m_videoListener = new Preference.OnPreferenceChangeListener() {

		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue) {
			// The new state is the inverse of the box's current checked state, not newValue; it is
			// set explicitly before the dependent controls are updated.
			boolean bVideoEnabled = !((CheckBoxPreference) findPreference(getString(R.string.keyCActPrefAdvancedVideoEnable))).isChecked();
			
			SetPrefCheckBox(R.string.keyCActPrefAdvancedVideoEnable, bVideoEnabled);

			EnablePreference(R.string.keyCActPrefVideoResolution, bVideoEnabled);

			findViewById(R.id.llAddCodec).setEnabled(bVideoEnabled);
			findViewById(R.id.lvCodecs).setEnabled(bVideoEnabled);
			TextView codecListView = (TextView)findViewById(R.id.buttonAddCodec);
			// The add-codec label color follows the enabled state, just as
			// LoadPreferencesFromTempAccount greys it when video is off.
			if (bVideoEnabled) {
				codecListView.setTextColor( getResources().getColor( R.color.BUTTON_ENABLED ) );
			} else {
				codecListView.setTextColor( getResources().getColor( R.color.BUTTON_DISABLED ) );
			}

			EnablePreference(R.string.keyCActPrefVideoOfferAvpf, bVideoEnabled);
			EnablePreference(R.string.keyCActPrefVideoUseFastUpdate, bVideoEnabled);
			return true;
		}

	};

	/**
	 * Does a linear search over all enum values and falls back to eRESOLUTION_COUNT when none
	 * matches; strValue must be non-null because compareTo is called on it.
	 */
	private CSFoneAccountSettings.EVideoResolution GetResolutionEnumFromText(String strValue) {
		CSFoneAccountSettings.EVideoResolution eResolution = CSFoneAccountSettings.EVideoResolution.eRESOLUTION_COUNT;

		for(CSFoneAccountSettings.EVideoResolution eItem : CSFoneAccountSettings.EVideoResolution.values()) {
			if (strValue.compareTo( CSFoneAccountSettings.GetVideoResolutionStr(eItem) ) == 0) {
				eResolution = eItem;
				break;
			}
		}

		return eResolution;
	}

	/**
	 * Allow the video resolution list to get populated dynamically
	 */
	private void PopulateListPreferencesDynamically() {
		try {
			// Labels read "name (pixels)" while the stored values are the bare names; both arrays
			// list the four resolutions in the same order, so index i of one pairs with index i of
			// the other.
			CharSequence[] aEntriesResolutionName =
				{
					CSFoneAccountSettings.GetVideoResolutionStr(CSFoneAccountSettings.EVideoResolution.eRESOLUTION_QCIF) + " (" + CSFoneAccountSettings.GetVideoResolutionPixelsStr(CSFoneAccountSettings.EVideoResolution.eRESOLUTION_QCIF) + ")",
					CSFoneAccountSettings.GetVideoResolutionStr(CSFoneAccountSettings.EVideoResolution.eRESOLUTION_CIF) + " (" + CSFoneAccountSettings.GetVideoResolutionPixelsStr(CSFoneAccountSettings.EVideoResolution.eRESOLUTION_CIF) + ")",
					CSFoneAccountSettings.GetVideoResolutionStr(CSFoneAccountSettings.EVideoResolution.eRESOLUTION_QVGA) + " (" + CSFoneAccountSettings.GetVideoResolutionPixelsStr(CSFoneAccountSettings.EVideoResolution.eRESOLUTION_QVGA) + ")",
					CSFoneAccountSettings.GetVideoResolutionStr(CSFoneAccountSettings.EVideoResolution.eRESOLUTION_VGA) + " (" + CSFoneAccountSettings.GetVideoResolutionPixelsStr(CSFoneAccountSettings.EVideoResolution.eRESOLUTION_VGA) + ")",
				};

			CharSequence[] aEntriesResolution =
				{
					CSFoneAccountSettings.GetVideoResolutionStr(CSFoneAccountSettings.EVideoResolution.eRESOLUTION_QCIF),
					CSFoneAccountSettings.GetVideoResolutionStr(CSFoneAccountSettings.EVideoResolution.eRESOLUTION_CIF),
					CSFoneAccountSettings.GetVideoResolutionStr(CSFoneAccountSettings.EVideoResolution.eRESOLUTION_QVGA),
					CSFoneAccountSettings.GetVideoResolutionStr(CSFoneAccountSettings.EVideoResolution.eRESOLUTION_VGA)
				};

			ListPreference lPref = (ListPreference) findPreference( getString(R.string.keyCActPrefVideoResolution) );
			
			lPref.setEntries(aEntriesResolutionName);
			lPref.setEntryValues(aEntriesResolution);

		} catch(Exception e) {
			// On failure the resolution list preference keeps whatever entries it already had.
			CTrace.Exception(this, "PopulateListPreferencesDynamically", e);
		}
	}

}
