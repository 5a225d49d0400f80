/*
 * Edits one video codec profile of the account held by CSettingsSession.
 * LoadPreferencesFromTempAccount fills m_vecVideoProfile from the account and picks the entry
 * named by the intent index, or appends a new profile when no index is given, then fills the
 * widgets from that entry. Each later edit goes through m_changeListener, which writes into that
 * same entry and recomputes which H264 constraint checkboxes may be toggled.
 * SavePreferencesToTempAccount hands the whole vector back to the account. OnPostCreate fills the
 * list choices from the codec, profile and level enums.
 */
package com.garderix.m5f.Common.Settings;

import android.preference.ListPreference;
import android.preference.Preference;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CVectorVideoCodecProfile;
import com.garderix.m5f.Common.Library.Swig.CVideoCodecProfile;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CTrace;

public class CActPrefVideoCodec extends CActSettingsBase
{
	/**
	 * Intent extra key for the position of the profile to edit; when it is absent, the -1 default
	 * makes the screen append a new profile instead.
	 */
	public static final String ms_strINTENT_EXTRA_CODEC_INDEX = "index";
	/**
	 * Filled by GetVideoProfiles on load and passed whole to SetVideoProfiles on save; the
	 * listener and the constraint updates all work on the entry at m_nIndex.
	 */
	CVectorVideoCodecProfile m_vecVideoProfile = new CVectorVideoCodecProfile();
	/**
	 * Position in m_vecVideoProfile of the profile on screen; set once during load and read on
	 * every change.
	 */
	int m_nIndex;

	@Override
	public void onBackPressed()
	{
		// Back always returns to the codec list page rather than the previous activity.
		GotoSettingsPage(ESettingsPage.eVIDEO_CODECS_LIST);
	}

	@Override
	protected int GetContentViewRes() { return R.layout.cactpref_standardlayout; }

	@Override
	protected int GetPreferencesXmlRes() { return R.xml.cactprefvideocodec; }

	@Override
	protected String GetSubTitle() { return getString(R.string.SettingsVideoCodec); }

	@Override
	protected void OverrideDefaultOnPreferenceChangeListener()
	{
		// All seven fields share one listener, so each change is written into the profile and the
		// constraint rules are rechecked before the base handler runs.
		findPreference(getString(R.string.keyCActPrefVideoCodecName)).setOnPreferenceChangeListener(m_changeListener);
		findPreference(getString(R.string.keyCActPrefVideoCodecFramerate)).setOnPreferenceChangeListener(m_changeListener);
		findPreference(getString(R.string.keyCActPrefVideoCodecH264Profile)).setOnPreferenceChangeListener(m_changeListener);
		findPreference(getString(R.string.keyCActPrefVideoCodecH264Level)).setOnPreferenceChangeListener(m_changeListener);
		findPreference(getString(R.string.keyCActPrefVideoCodecH264BaselineConstraint)).setOnPreferenceChangeListener(m_changeListener);
		findPreference(getString(R.string.keyCActPrefVideoCodecH264MainConstraint)).setOnPreferenceChangeListener(m_changeListener);
		findPreference(getString(R.string.keyCActPrefVideoCodecH264ExtendedConstraint)).setOnPreferenceChangeListener(m_changeListener);
	}

	@Override
	protected void LoadPreferencesFromTempAccount()
	{
		try
		{
			int nIndex = getIntent().getIntExtra(ms_strINTENT_EXTRA_CODEC_INDEX, -1);
			CSFoneAccountSettings accountSwig = CSettingsSession.Instance().GetAccountSettings();
			if( accountSwig == null )
				throw new Exception("No SWIG account settings!");
			// The vector must be filled before GetAt below, because both an existing index and the
			// appended entry refer to its contents.
			accountSwig.GetVideoProfiles(m_vecVideoProfile);

			if( nIndex >= 0 )
				m_nIndex = nIndex;
			else
			{
				// The new profile goes at the end, so with two stored profiles it gets index 2; it
				// reaches the account only when the vector is saved.
				m_vecVideoProfile.Append(new CVideoCodecProfile()); // Create a new record from this activity.
				m_nIndex = (int) (m_vecVideoProfile.GetSize() - 1); // ...and add it later on tempAccount
			}

			CVideoCodecProfile videoCodec = m_vecVideoProfile.GetAt(m_nIndex);
			SetPrefList(R.string.keyCActPrefVideoCodecName, videoCodec.GetCodecStr());
			SetPrefEditText(R.string.keyCActPrefVideoCodecFramerate, Long.toString(videoCodec.GetFramerate()));
			SetPrefList(R.string.keyCActPrefVideoCodecH264Profile, videoCodec.GetH264ProfileStr());
			SetPrefList(R.string.keyCActPrefVideoCodecH264Level, videoCodec.GetH264LevelStr());

			SetPrefCheckBox(R.string.keyCActPrefVideoCodecH264BaselineConstraint, videoCodec.GetH264Constraint(CVideoCodecProfile.EH264Constraint.eH264_CONSTRAINT_BASE));
			SetPrefCheckBox(R.string.keyCActPrefVideoCodecH264MainConstraint, videoCodec.GetH264Constraint(CVideoCodecProfile.EH264Constraint.eH264_CONSTRAINT_MAIN));
			SetPrefCheckBox(R.string.keyCActPrefVideoCodecH264ExtendedConstraint, videoCodec.GetH264Constraint(CVideoCodecProfile.EH264Constraint.eH264_CONSTRAINT_EXTENDED));

			// The H264 category is enabled only for eH264; the listener applies the same rule by
			// comparing codec strings.
			boolean bEnable = videoCodec.GetCodec().compareTo(CVideoCodecProfile.EVideoCodec.eH264) == 0; // To-do: this judgement should be added into a private member function of this file.
			EnablePreference(R.string.keyCActPrefVideoH264Category, bEnable);

			// Runs after the checkboxes are set, so constraints that cannot be toggled are greyed
			// out and overwritten with the forced value.
			UpdateConstraintLimitation();
		}
		catch( Exception e )
		{
			// Any failure, including missing account settings, is only logged, and the screen may
			// be left partly filled.
			CTrace.Exception(this, "LoadPreferencesFromTempAccount", e);
		}
	}

	@Override
	protected void SavePreferencesToTempAccount()
	{
		try
		{
			/*
			 * Video codec updates are handled by OnPreferenceChange,
			 * since each may affect the possible values of other related settings.
			 */
			CSFoneAccountSettings accountSwig = CSettingsSession.Instance().GetAccountSettings();
			if( accountSwig == null )
				throw new Exception("No SWIG account settings!");
			// Writes back every profile in the vector, including one appended during load.
			accountSwig.SetVideoProfiles(m_vecVideoProfile);
		}
		catch( Exception e )
		{
			CTrace.Exception(this, "SavePreferencesToTempAccount", e);
		}
	}

	/**
	 * Dispatches on the preference key, stores the new value in the current profile, refreshes the
	 * constraint checkboxes, then forwards to the base handler and accepts the value.
	 */
	private Preference.OnPreferenceChangeListener m_changeListener = new Preference.OnPreferenceChangeListener()
	{
		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue)
		{
			CVideoCodecProfile videoCodec = m_vecVideoProfile.GetAt(m_nIndex);
			if (preference.getKey().equals(getString(R.string.keyCActPrefVideoCodecName)))
			{
				// Text that matches no codec string maps to eCODEC_COUNT.
				videoCodec.SetCodec(GetCodecEnumFromText((String) newValue));

				boolean bEnable = ((String) newValue).equals(CVideoCodecProfile.GetCodecStr(CVideoCodecProfile.EVideoCodec.eH264));
				EnablePreference(R.string.keyCActPrefVideoH264Category, bEnable);
			}
			else if (preference.getKey().equals(getString(R.string.keyCActPrefVideoCodecFramerate)))
			{
				try
				{
					// "30" is stored as 30; text such as "abc" throws and is rejected below.
					videoCodec.SetFramerate(Integer.parseInt((String) newValue));
				}
				catch (NumberFormatException e)
				{
					return false;  // Keep the previous value when the text is not a number.
				}
			}
			else if (preference.getKey().equals(getString(R.string.keyCActPrefVideoCodecH264Profile)))
				videoCodec.SetH264Profile(GetH264ProfileEnumFromText((String) newValue));
			else if (preference.getKey().equals(getString(R.string.keyCActPrefVideoCodecH264Level)))
				videoCodec.SetH264Level(GetH264LevelEnumFromText((String) newValue));

			else if (preference.getKey().equals(getString(R.string.keyCActPrefVideoCodecH264BaselineConstraint)))
				videoCodec.SetH264Constraint(CVideoCodecProfile.EH264Constraint.eH264_CONSTRAINT_BASE, (Boolean) newValue);
			else if (preference.getKey().equals(getString(R.string.keyCActPrefVideoCodecH264MainConstraint)))
				videoCodec.SetH264Constraint(CVideoCodecProfile.EH264Constraint.eH264_CONSTRAINT_MAIN, (Boolean) newValue);
			else if (preference.getKey().equals(getString(R.string.keyCActPrefVideoCodecH264ExtendedConstraint)))
				videoCodec.SetH264Constraint(CVideoCodecProfile.EH264Constraint.eH264_CONSTRAINT_EXTENDED, (Boolean) newValue);

			// Rechecked after every change, because changing the codec or the profile can change
			// which constraint options are supported.
			UpdateConstraintLimitation();

			// Returning true afterwards lets the preference keep the new value.
			CActPrefVideoCodec.this.onPreferenceChange(preference, newValue);  // Add additional transparent layer for SWIG codec settings.
			return true;
		}
	};

	/**
	 * Linear search of the enum by display string; returns eCODEC_COUNT when nothing matches.
	 */
	private CVideoCodecProfile.EVideoCodec GetCodecEnumFromText(String strValue)
	{
		CVideoCodecProfile.EVideoCodec eCodec = CVideoCodecProfile.EVideoCodec.eCODEC_COUNT;
		for( CVideoCodecProfile.EVideoCodec eItem : CVideoCodecProfile.EVideoCodec.values() )
		{
			if( strValue.compareTo(CVideoCodecProfile.GetCodecStr(eItem)) == 0 )
			{
				eCodec = eItem;
				break;
			}
		}
		return eCodec;
	}

	/**
	 * Same search for H264 profiles; returns eH264_PROFILE_COUNT when nothing matches.
	 */
	private CVideoCodecProfile.EH264Profile GetH264ProfileEnumFromText(String strValue)
	{
		CVideoCodecProfile.EH264Profile eProfile = CVideoCodecProfile.EH264Profile.eH264_PROFILE_COUNT;
		for( CVideoCodecProfile.EH264Profile eItem : CVideoCodecProfile.EH264Profile.values() )
		{
			if( strValue.compareTo(CVideoCodecProfile.GetH264ProfileStr(eItem)) == 0 )
			{
				eProfile = eItem;
				break;
			}
		}
		return eProfile;
	}

	/**
	 * Same search for H264 levels; returns eH264_LEVEL_COUNT when nothing matches.
	 */
	private CVideoCodecProfile.EH264Level GetH264LevelEnumFromText(String strValue)
	{
		CVideoCodecProfile.EH264Level eLevel = CVideoCodecProfile.EH264Level.eH264_LEVEL_COUNT;
		for( CVideoCodecProfile.EH264Level eItem : CVideoCodecProfile.EH264Level.values() )
		{
			if( strValue.compareTo(CVideoCodecProfile.GetH264LevelStr(eItem)) == 0 )
			{
				eLevel = eItem;
				break;
			}
		}
		return eLevel;
	}

	@Override
	public void OnPostCreate()
	{
		// The base setup runs first so that the list preferences exist before they are filled.
		super.OnPostCreate();
		PopulateListPreferencesDynamically();
	}

	private void PopulateListPreferencesDynamically()
	{
		CVideoCodecProfile.EVideoCodec aeCodec[] = CVideoCodecProfile.EVideoCodec.values();
		CVideoCodecProfile.EH264Profile aeProfile[] = CVideoCodecProfile.EH264Profile.values();
		CVideoCodecProfile.EH264Level aeLevel[] = CVideoCodecProfile.EH264Level.values();

		try
		{
			// The enum sizes are checked against the array sizes built below; a mismatch is only
			// logged and population still goes ahead.
			if (aeCodec.length != 3)
				throw new Exception("EVideoCodec count(" + aeCodec.length + ") is wrong!");
			if (aeProfile.length != 5)
				throw new Exception("EH264Profile count(" + aeProfile.length + ") is wrong!");
			if (aeLevel.length != 12)
				throw new Exception("EH264Level count(" + aeLevel.length + ") is wrong!");
		}
		catch (Exception e)
		{
			CTrace.Exception(this, "PopulateListPreferencesDynamically", e);
		}

		try
		{
			// Offers the first two of the three codec values; the third cannot be selected.
			CharSequence aEntriesCodec[] = {CVideoCodecProfile.GetCodecStr(aeCodec[0]), CVideoCodecProfile.GetCodecStr(aeCodec[1])};
			ListPreference lPrefCodec = (ListPreference) findPreference(getString(R.string.keyCActPrefVideoCodecName));
			lPrefCodec.setEntries(aEntriesCodec);
			// The stored value is the display string itself, which the listener maps back to an
			// enum through the Get...EnumFromText helpers.
			lPrefCodec.setEntryValues(aEntriesCodec);  // Use the same array as EntryValues since they're the same.

			// Offers the first four of the five profile values.
			CharSequence aEntriesProfile[] = {CVideoCodecProfile.GetH264ProfileStr(aeProfile[0]), CVideoCodecProfile.GetH264ProfileStr(aeProfile[1]), CVideoCodecProfile.GetH264ProfileStr(aeProfile[2]), CVideoCodecProfile.GetH264ProfileStr(aeProfile[3])};
			ListPreference lPrefProfile = (ListPreference) findPreference(getString(R.string.keyCActPrefVideoCodecH264Profile));
			lPrefProfile.setEntries(aEntriesProfile);
			lPrefProfile.setEntryValues(aEntriesProfile);  // Use the same array as EntryValues since they're the same.

			// Offers the first eleven of the twelve level values.
			CharSequence aEntriesLevel[] = {CVideoCodecProfile.GetH264LevelStr(aeLevel[0]), CVideoCodecProfile.GetH264LevelStr(aeLevel[1]), CVideoCodecProfile.GetH264LevelStr(aeLevel[2]), CVideoCodecProfile.GetH264LevelStr(aeLevel[3]), CVideoCodecProfile.GetH264LevelStr(aeLevel[4]), CVideoCodecProfile.GetH264LevelStr(aeLevel[5]), CVideoCodecProfile.GetH264LevelStr(aeLevel[6]), CVideoCodecProfile.GetH264LevelStr(aeLevel[7]), CVideoCodecProfile.GetH264LevelStr(aeLevel[8]), CVideoCodecProfile.GetH264LevelStr(aeLevel[9]), CVideoCodecProfile.GetH264LevelStr(aeLevel[10])};
			ListPreference lPrefLevel = (ListPreference) findPreference(getString(R.string.keyCActPrefVideoCodecH264Level));
			lPrefLevel.setEntries(aEntriesLevel);
			lPrefLevel.setEntryValues(aEntriesLevel);  // Use the same array as EntryValues since they're the same.
		}
		catch (Exception e)
		{
			CTrace.Exception(this, "PopulateListPreferencesDynamically", e);
		}
	}

	private void UpdateConstraintLimitation()
	{
		UpdateConstraintLimitation(CVideoCodecProfile.EH264Constraint.eH264_CONSTRAINT_BASE, R.string.keyCActPrefVideoCodecH264BaselineConstraint);
		UpdateConstraintLimitation(CVideoCodecProfile.EH264Constraint.eH264_CONSTRAINT_MAIN, R.string.keyCActPrefVideoCodecH264MainConstraint);
		UpdateConstraintLimitation(CVideoCodecProfile.EH264Constraint.eH264_CONSTRAINT_EXTENDED, R.string.keyCActPrefVideoCodecH264ExtendedConstraint);
	}

	/**
	 * Asks the profile whether the constraint may be on and whether it may be off. Only when both
	 * are allowed is the checkbox editable. Otherwise it is disabled, and both the checkbox and
	 * the profile take the "on allowed" answer: if only on is supported the box becomes checked;
	 * if neither is supported, or the codec is not eH264, it becomes unchecked.
	 */
	private void UpdateConstraintLimitation(CVideoCodecProfile.EH264Constraint eConstraint, int nPrefRes)
	{
		CVideoCodecProfile videoCodec = m_vecVideoProfile.GetAt(m_nIndex);
		// Single-element arrays serve as out parameters for the profile query.
		boolean[] abEnabledSupported = {false};
		boolean[] abDisabledSupported = {false};
		// For other codecs the query is skipped, so both flags stay false and every constraint is
		// forced off.
		if (videoCodec.GetCodec() == CVideoCodecProfile.EVideoCodec.eH264)
			videoCodec.GetSupportedConstraintOptionsForCurrentProfile(eConstraint, abEnabledSupported, abDisabledSupported);

		if (abEnabledSupported[0] == true && abDisabledSupported[0] == true)
			EnablePreference(nPrefRes, true);  // === Enabling side-effect: when enabled, a checkbox doesn't summarize its value
		else
		{
			EnablePreference(nPrefRes, false);  // === Hence we have to now simulate what the summary would do if it could
			SetPrefCheckBox(nPrefRes, abEnabledSupported[0]);
			videoCodec.SetH264Constraint(eConstraint, abEnabledSupported[0]);
		}
	}
}
