/*
 * Keeps one favorite per dial key in ms_astrFAVORITE_IDS, built once in FactoryInitialize, and
 * keeps the contact-backed ones in step with the device contacts. A contact favorite loads its
 * values from the speed-dial settings when it is created. Each change made through Update, Clear
 * or RefreshSync passes through SetValue, which writes back to settings and notifies listeners
 * only when a value differs. A contacts content observer re-runs RefreshSync(false) on every
 * favorite, re-reading the phone rows of the stored contact id. FactoryInitialize must run before
 * GetFavorite or AddListener, and FactoryFinalize drops both lists and unregisters the observer.
 */
package com.garderix.m5f.Common;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.provider.ContactsContract;

import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CContactPhotoDatabase;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

public class CFavoritesManager implements CFactory.IFactoryInitialization
{
	// DEFINE ---------------------------------------------------------------------------------
	
	public static final String ms_strVOICEMAIL_ID = "1";
	/**
	 * The order sets list positions: FactoryInitialize adds one favorite per entry in this order,
	 * and GetFavorite loops up to this array's length over m_lstFavorites, so the two must stay
	 * the same size.
	 */
	public static final String[] ms_astrFAVORITE_IDS = new String[] {"0", ms_strVOICEMAIL_ID, "2", "3", "4", "5", "6", "7", "8", "9", "*", "#"};
	
	// TYPES ---------------------------------------------------------------------------------
	
	public abstract class CFavorite
	{
		/**
		 * The dial key this favorite belongs to, one of ms_astrFAVORITE_IDS.
		 */
		protected final String m_strId;
		
		protected CFavorite(String strId)
		{m_strId = strId;}
		
		public String GetId()
		{return m_strId;}
		public abstract String GetContactId();
		public abstract String GetDestination();
		public abstract CharSequence GetTypeLabel();
		public abstract String GetName();
		public abstract Bitmap GetPhoto();
		public abstract boolean IsValid();
		public abstract void Update(String strContactId, String strDestination, String strName, int nType, String strLabel);
		public abstract void Clear();
		public abstract void RefreshSync(boolean bRecover);
		public abstract boolean IsSync();
		public abstract boolean IsUserConfigurable();
	}
	
	/**
	 * A favorite bound to one contact's phone number, persisted in the speed-dial settings under
	 * m_strId.
	 */
	public class CContactFavorite extends CFavorite
	{
		protected String    m_strContactId = null;
		protected String    m_strDestination = null;
		protected String    m_strName = null;
		protected int       m_nType = 0;
		protected String    m_strLabel = null;
		/**
		 * True only after RefreshSync found a matching phone row for the contact; it is not
		 * written to settings, so it starts false on each creation.
		 */
		protected boolean   m_bSync = false;
		
		protected CContactFavorite(String strId)
		{
			super(strId);
			// The fields start null, so SetValue's first comparison always sees a change.
			// Construction therefore writes the loaded values back to settings, notifies any
			// listener already registered, and then queries contacts through RefreshSync.
			Update(CSfoneAndroidSettings.Instance().GetSpeedDialContactId(strId),
					CSfoneAndroidSettings.Instance().GetSpeedDialDestination(strId),
					CSfoneAndroidSettings.Instance().GetSpeedDialName(strId),
					CSfoneAndroidSettings.Instance().GetSpeedDialType(strId),
					CSfoneAndroidSettings.Instance().GetSpeedDialLabel(strId));
		}
		/**
		 * After construction every string field is non-null because Update passes them through
		 * StringSafe, so only emptiness is checked.
		 */
		public boolean IsValid()
		{return m_strContactId.length() > 0 && m_strDestination.length() > 0;}
		public boolean IsSync()
		{return m_bSync;}
		public boolean IsUserConfigurable()
		{return true;}
		@Override
		public String GetId()
		{return m_strId;}
		@Override
		public String GetContactId()
		{return m_strContactId;}
		@Override
		public String GetDestination()
		{return m_strDestination;}
		@Override
		public CharSequence GetTypeLabel()
		{return ContactsContract.CommonDataKinds.Phone.getTypeLabel(m_context.getResources(), m_nType, m_strLabel);}
		@Override
		public String GetName()
		{return m_strName;}
		@Override
	    public Bitmap GetPhoto()
	    {
			// Expects a numeric contact id as a valid favorite holds; Long.decode throws
			// NumberFormatException on an empty id.
			final CContactId contactId = new CContactId(Long.decode(m_strContactId), CContactId.EContactType.eNATIVE);
	    	return CContactPhotoDatabase.Instance().GetPhoto(contactId);
	    }
		public void Update(String strContactId, String strDestination, String strName, int nType, String strLabel)
		{
			// The current sync flag is passed unchanged so that RefreshSync, called next, is what
			// decides it.
			SetValue(StringSafe(strContactId),
					StringSafe(strDestination),
					StringSafe(strName),
					nType,
					StringSafe(strLabel),
					m_bSync);
			RefreshSync(false);
		}
		public void Clear()
		{Update("", "", "", 0, "");}
		/**
		 * Looks up the contact's phone rows to confirm or refresh the stored number, name, type
		 * and label. With bRecover false only an exact number match counts. With bRecover true a
		 * lone phone row, or a unique row with the same type and label, is also accepted. Does
		 * nothing when the favorite is not valid.
		 */
		public void RefreshSync(boolean bRecover)
		{
			CTrace.Entry(this, "RefreshSync", bRecover);
			if (IsValid())
			{
				String strNewDestination = m_strDestination;
				String strNewName = m_strName;
				int nNewType = m_nType;
				String strNewLabel = m_strLabel;
				boolean bNewSync = false;
				// -1 means no match yet, -2 means several rows matched type and label so none is
				// chosen, and any value of 0 or more is a cursor position.
				int nNewMatchPos = -1;
				String strCurrentDestination, strCurrentLabel;
				int nCurrentType;
				final String[] astrCOL = new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
						ContactsContract.CommonDataKinds.Phone.NUMBER,
						ContactsContract.CommonDataKinds.Phone.TYPE,
						ContactsContract.CommonDataKinds.Phone.LABEL };
				final Cursor cursor = m_context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						astrCOL,
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
						new String[] { m_strContactId },
						null);
				// If we want to recover the destination number and there is only one number in the contact, then simply use it
				boolean bRecovered = false;
				// Example: the saved number was edited and the contact now has one row; with
				// bRecover that row is taken whatever its number.
				if (bRecover && cursor.getCount() == 1)
				{
					if (cursor.moveToFirst())
					{
						nNewMatchPos = 0;
						bRecovered = true;
					}
				}
				if (!bRecovered)
				{
					// An exact destination match wins and stops the scan. When recovering, a row
					// with the same type and label is used only if it is the only such row. A
					// second one clears the match, but the scan goes on so a later exact match is
					// still found.
					while (cursor.moveToNext())
					{
						strCurrentLabel = StringSafe(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL)));
						strCurrentDestination = StringSafe(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
						nCurrentType = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
						// Example of a recovery: rows A and B both have the saved type and label,
						// and neither has the saved number. Row A sets the position to 0 and row B
						// sets it to -2, so nothing is taken and the favorite ends unsynced.
						if (strCurrentDestination.equals(m_strDestination))
						{
							nNewMatchPos = cursor.getPosition();
							break;
						}
						else if (bRecover &&
								nCurrentType == m_nType &&
								strCurrentLabel.equals(m_strLabel))
						{
							if (nNewMatchPos == -1)
								nNewMatchPos = cursor.getPosition();
							else
							{
								nNewMatchPos = -2;
							}
						}
					}
				}
				// Without a match the old values are kept and only the sync flag becomes false.
				// The contact id is never changed here.
				if (nNewMatchPos >= 0)
				{
					cursor.moveToPosition(nNewMatchPos);
					strNewDestination = StringSafe(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
					strNewName = StringSafe(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
					nNewType = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
					strNewLabel = StringSafe(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL)));
					// Do not change ID
					bNewSync = true;
					CTrace.L4(this, "RefreshSync-Favorite=" + m_strId + " Destination=" + strNewDestination + " Name=" + strNewName + " TypeLabel=" + ContactsContract.CommonDataKinds.Phone.getTypeLabel(m_context.getResources(), nNewType, strNewLabel));
				}
				// The cursor is closed before SetValue, since SetValue can call out to listeners.
				cursor.close();
				// Set new values and save to settings()
				SetValue(m_strContactId,
						strNewDestination,
						strNewName,
						nNewType,
						strNewLabel,
						bNewSync);
			}
		}
		/**
		 * Assigns and persists all values and then calls every listener in list order, but only if
		 * at least one value or the sync flag differs. This keeps a refresh that changes nothing
		 * from writing settings or raising events.
		 */
		private void SetValue(String strContactId, String strDestination, String strName, int nType, String strLabel, boolean bSync)
		{
			if (!strContactId.equals(m_strContactId) ||
					!strDestination.equals(m_strDestination) ||
					!strName.equals(m_strName) ||
					nType != m_nType ||
					!strLabel.equals(m_strLabel) ||
					m_bSync != bSync)
			{
				m_strContactId = strContactId;
				m_strDestination = strDestination;
				m_strName = strName;
				m_nType = nType;
				m_strLabel = strLabel;
				m_bSync = bSync;
				// Save it
				CSfoneAndroidSettings.Instance().SetSpeedDial(m_strId, m_strContactId, m_strDestination, m_strName, m_nType, m_strLabel);
				// Inform listeners
				for (int i=0; i<m_lstListener.size(); ++i)
					m_lstListener.get(i).EventFavoriteChanged(this);
			}
		}
	}
	
	/**
	 * A read-only favorite whose number and name are read live on each call. Its mutators do
	 * nothing, so it never passes through SetValue and never raises a listener event.
	 */
	private class CVoicemailFavorite extends CFavorite
	{
		private CVoicemailFavorite(String strId)
		{super(strId);}
		public boolean IsValid()
		{return GetDestination().length() > 0;}
		public boolean IsSync()
		{return true;}
		public boolean IsUserConfigurable()
		{return false;}
		@Override
		public String GetContactId()
		{return null;}
		@Override
		public String GetDestination()
		{return CSFoneClientManager.Instance().GetSettings().GetActiveAccount().GetVoicemailNumber().CStr();}
		@Override
		public CharSequence GetTypeLabel()
		{return "";}
		@Override
		public String GetName()
		{return m_context.getResources().getString(R.string.GeneralVoicemail);}
		@Override
		public Bitmap GetPhoto()
	    {return CContactPhotoDatabase.Instance().GetVoicemailPhoto();}
		@Override
		public void Update(String strContactId, String strNumber, String strName, int nType, String strLabel)
		{}
		@Override
		public void Clear()
		{}
		@Override
		public void RefreshSync(boolean bRecover)
		{}
	}
	
	private class CPrivateContentObserver extends ContentObserver
	{
		public CPrivateContentObserver()
		{
			// Handler() binds to the looper of the thread that constructs the manager, because
			// this observer is a field initializer; onChange runs on that thread.
			super(new Handler());
		}
		@Override
		public boolean deliverSelfNotifications()
		{return true;}
		@Override
		public void onChange(boolean bSelfChange)
		{
			super.onChange(bSelfChange);
			// Refreshes without recovery, so a favorite stays synced only while its exact number
			// still exists on the contact.
			final int nSize = m_lstFavorites.size();
			for (int i=0; i<nSize; ++i)
				m_lstFavorites.get(i).RefreshSync(false);
		}
	}

	// LISTENER -----------------------------------------------------------------------------------------------------------------------
	public interface IFavoriteListener
	{
		void EventFavoriteChanged(CFavorite favorite);
	}
	
	// PUBLIC -----------------------------------------------------------------------------------------------
	public static CFavoritesManager Instance()
	{return (CFavoritesManager)CFactory.Get(CFactory.EClass.eFAVORITES_MANAGER);}
	
	public void AddListener(IFavoriteListener eventFavoriteListener)
	{m_lstListener.add(eventFavoriteListener);}
	public void RemoveListener(IFavoriteListener eventFavoriteListener)
	{m_lstListener.remove(eventFavoriteListener);}
	/**
	 * Returns null when no key matches; needs FactoryInitialize to have filled m_lstFavorites.
	 */
	public CFavorite GetFavorite(String strId)
	{
		CFavorite result = null;
		for (int i=0;i<ms_astrFAVORITE_IDS.length;++i)
		{
			if (m_lstFavorites.get(i).GetId().equals(strId))
			{
				result = m_lstFavorites.get(i);
				break;
			}
		}
		return result;
	}
	
	// IFactoryInitialization implementation
	public void FactoryInitialize(Context context)
	{
		// m_context doubles as the initialized flag, so a second call only traces and keeps the
		// existing favorites and observer registration.
		if (m_context == null)
		{
			m_context = context;
			m_lstListener = new ArrayList<IFavoriteListener>();
			m_lstFavorites = new ArrayList<CFavorite>();
			// Create the favorites objects
			for (String strFavoriteId : ms_astrFAVORITE_IDS)
				InitFavoriteHelper(strFavoriteId);
			// Start listening to contact observer
			m_context.getApplicationContext().getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, m_contentObserver);
		}
		else
			CTrace.L2(this, "FactoryInitialize-Already initialized");
	}
	/**
	 * Each step is guarded, so a second call does nothing. Clearing m_context lets
	 * FactoryInitialize run again and re-register the same observer instance.
	 */
	public void FactoryFinalize()
	{
		if (m_lstFavorites != null)
		{
			m_lstFavorites.clear();
			m_lstFavorites = null;
		}
		if (m_lstListener != null)
		{
			m_lstListener.clear();
			m_lstListener = null;
		}
		if (m_context != null)
		{
			m_context.getApplicationContext().getContentResolver().unregisterContentObserver(m_contentObserver);
			m_context = null;
		}
	}
	
	// PROTECTED -----------------------------------------------------------------------------------------------
	protected Context m_context = null;
	
	// PRIVATE ---------------------------------------------------------------------------------------------------
	
		private ArrayList<IFavoriteListener> m_lstListener = null;
		protected ArrayList<CFavorite> m_lstFavorites = null;
		/**
		 * Created once with the manager and reused across initialize and finalize cycles.
		 */
		private CPrivateContentObserver m_contentObserver = new CPrivateContentObserver();
		
		/**
		 * Key "1" becomes the voicemail entry only when the dialpad voicemail option is on;
		 * otherwise it is an ordinary contact favorite like the other keys.
		 */
		protected void InitFavoriteHelper(String strFavoriteId)
		{
			if (strFavoriteId.equals(ms_strVOICEMAIL_ID) && CDefinesList.Instance().GetGuiVoicemailOnDialpad())
				m_lstFavorites.add(new CVoicemailFavorite(strFavoriteId));
			else
				m_lstFavorites.add(new CContactFavorite(strFavoriteId));
		}
		/**
		 * Maps null cursor and settings values to "", so the equals comparisons in SetValue and
		 * RefreshSync never see null.
		 */
		private String StringSafe(String str)
		{return str == null ? "" : str;}
}
