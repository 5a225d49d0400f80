package com.garderix.m5f.Common.Contacts;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.ContactsContract;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CFactory;
import com.garderix.m5f.Common.Library.Swig.CBlob;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CImageHelper;
import com.garderix.m5f.Common.Utils.CObserverManager;
import com.garderix.m5f.Common.Utils.CTrace;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Helper class to manage contacts pictures loading in an
 * asynchronous way with a cache.
 */
public class CContactPhotoDatabase implements CFactory.IFactoryInitialization, CContactsCacheCleaner.IEventContactCacheCleaner, CDatabaseContacts.IDatabaseObserver
{
	/**
	 * A key mapped to null means "loaded with no photo" or "load pending". containsKey tells that
	 * apart from "never requested", so such contacts are not reloaded.
	 */
	private Map<CContactId, Bitmap>								m_mapBitmapCache;
	private Bitmap												m_bmDefault;
	private Bitmap												m_bmVoicemail;
	private Context												m_context;
	private CContactsCacheCleaner								m_contactsCacheCleaner;
	private CObserverManager<IContactPhotoDatabaseListener>		m_observers;
	private CPhotoLoaderTimer									m_photoLoaderTimer;

	public static CContactPhotoDatabase Instance()
	{
		return (CContactPhotoDatabase) CFactory.Get(CFactory.EClass.eCONTACT_PHOTO_DATABASE);
	}

	public CContactPhotoDatabase()
	{
		m_mapBitmapCache = null;
		m_bmDefault = null;
		m_bmVoicemail = null;
		m_context = null;
		m_contactsCacheCleaner = null;
		m_observers = null;
		m_photoLoaderTimer = null;
	}

	/* Observation stuff */
	public void AddListener(IContactPhotoDatabaseListener listener)
	{
		if(m_observers != null) {
			m_observers.Add(listener);
		}
	}

	public void RemoveListener(IContactPhotoDatabaseListener listener)
	{
		if(m_observers != null) {
			m_observers.Remove(listener);
		}
	}

	/* Accessors */
	public Bitmap GetPhoto(CContactId contactId)
	{
		Bitmap		photo		= null;

		if(m_mapBitmapCache != null && contactId != null)
		{
			// Synchronous path: a miss loads on the calling thread and caches the result, null
			// included. Callers get m_bmDefault instead of null.
			if(m_mapBitmapCache.containsKey(contactId)) {
				photo = m_mapBitmapCache.get(contactId);
			} else {
				photo = InternalGetPhoto(new CPhotoId(contactId), false);
				m_mapBitmapCache.put(contactId, photo);// photo peut etre null
			}
			m_contactsCacheCleaner.CacheUsed();
		}
		if(photo == null) {
			photo = m_bmDefault;
		}

		return photo;
	}

	public Bitmap GetPhotoHiQuality(CContactId contactId)
	{
		// Bypasses the cache and asks for the high-resolution photo each time; the result is not
		// stored.
		Bitmap		photo		= InternalGetPhoto(new CPhotoId(contactId), true);

		if(photo == null) photo = m_bmDefault;
		return photo;
	}

	public Bitmap GetPhotoAsync(CContactId contactId)
	{
		Bitmap				photo	= null;

		// A miss queues a background load and returns the default photo. Listeners are notified
		// once the load lands. Returns null when the cache is not initialized or contactId is
		// null.
		if(m_mapBitmapCache != null && contactId != null)
		{
			if(m_mapBitmapCache.containsKey(contactId)) {
				photo = m_mapBitmapCache.get(contactId);
			} else {
				m_photoLoaderTimer.Load(new CPhotoId(contactId));
			}
			if(photo == null) photo = m_bmDefault;
		}
		return photo;
	}

	public Bitmap GetDefaultPhoto()
	{
		return m_bmDefault;
	}

	public Bitmap GetVoicemailPhoto()
	{
		return m_bmVoicemail;
	}

	public void UpdatePhotoForContactA(CContactId contactId)
	{
		if (contactId != null)
		{
			// Queues a reload even when the contact is cached. The old entry stays visible until
			// the load completes.
			m_photoLoaderTimer.Load(new CPhotoId(contactId));
		}
	}

	/**
	 * Apply circular filter on bitmap.
	 */
	public void SetPhoto(CContactId contactId, Bitmap photo)
	{
		// A null photo comes back as m_bmDefault, so the default bitmap is what gets cached.
		photo				= GetCircularBitmap(photo);
		// Put the photo in cache
		m_mapBitmapCache.put(contactId, photo);
		m_contactsCacheCleaner.CacheUsed();
		NotifyListeners();
	}

	@Override
	/** Called by the cache cleaner to empty the cache */
	public void EventClearCache()
	{
		if(m_mapBitmapCache != null) {
			m_mapBitmapCache.clear();
		}
	}

	@Override
	public void EvDatabaseChanged(CDatabaseContacts database)
	{
		if(m_mapBitmapCache != null) {
			m_mapBitmapCache.clear();
		}
	}

	@Override
	public void EvContactChanged(CContactId contactId)
	{
		// Remove the photo from cache because it may not be updated
		m_mapBitmapCache.remove(contactId);
	}


	@Override
	public void FactoryInitialize(Context context)
	{
		// m_context doubles as the "initialized" flag; a second call only traces.
		if (m_context == null)
		{
			m_context = context;
			// Create the observer manager
			m_observers = new CObserverManager<IContactPhotoDatabaseListener>();
			// Create the cleaner timer thread
			m_contactsCacheCleaner = new CContactsCacheCleaner(context, this);
			// Create the photo loader timer thread
			m_photoLoaderTimer = new CPhotoLoaderTimer();
			// Create the bitmap cache
			m_mapBitmapCache = new HashMap<CContactId, Bitmap>();
			// Create default bitmap
			m_bmDefault = GetCircularBitmap(BitmapFactory.decodeResource(m_context.getResources(), R.drawable.unknown_person_269_x_269));
	        m_bmVoicemail = BitmapFactory.decodeResource(m_context.getResources(), R.drawable.voicemail_picture);

		}
		else
		{
			CTrace.L2(this, "FactoryInitialize-Already initialized");
		}
	}

	@Override
	public void FactoryFinalize()
	{
		if (m_observers != null)
		{
			m_observers.Clear();
			m_observers = null;
		}
		if (m_contactsCacheCleaner != null)
		{
			m_contactsCacheCleaner.Finalize();
			m_contactsCacheCleaner = null;
		}
		if(m_photoLoaderTimer != null)
		{
			// Removes any pending batch so the timer does not fire after finalization.
			m_photoLoaderTimer.Finalize();
			m_photoLoaderTimer = null;
		}
		if(m_mapBitmapCache != null)
		{
			m_mapBitmapCache.clear();
			m_mapBitmapCache = null;
		}
		m_bmDefault = null;
	        m_bmVoicemail = null;
		m_context = null;
	}

	private void NotifyListeners()
	{
		if(m_observers != null) {
			for(IContactPhotoDatabaseListener listener : m_observers) {
				if(listener != null) listener.EventContactPhotoDatabaseChanged();
			}
		}
	}

	/**
	 * Load the photo of a native or network contact.
	 *
	 * @param photoId
	 * @param bHiResPreferred
	 * @return the circular photo, or null if none was found
	 */
	private Bitmap InternalGetPhoto(CPhotoId photoId, boolean bHiResPreferred)
	{
		Bitmap	photo	= null;

		if(photoId == null) {
			CTrace.L2(this, "InternalGetPhoto-Photo ID is null");
		} else if(photoId.GetContactId() == null) {
			CTrace.L2(this, "InternalGetPhoto-Contact ID is null");
		} else if(photoId.GetContactId().GetType() == CContactId.EContactType.eNATIVE) {
			// Photo is a native contact
			Uri					contactPhotoUri = null;
			InputStream			photoDataStream = null;
			contactPhotoUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, photoId.GetContactId().GetId());
			photoDataStream = ContactsContract.Contacts.openContactPhotoInputStream(m_context.getContentResolver(), contactPhotoUri, bHiResPreferred);
			try {
				photo = BitmapFactory.decodeStream(photoDataStream);
			} finally {
				if(photoDataStream != null) {
					try {
						photoDataStream.close();
					} catch(IOException e) {
						CTrace.L2(this, "InternalGetPhoto-Unable to close photo stream");
					}
				}
			}
		} else if(photoId.GetBuddyId() != null) {
			// Photo is a network contact
			CBlob		blob	= new CBlob();
			CSFoneClientManager.Instance().GetBuddyProfilePictureS(photoId.GetBuddyId(), blob);
			// An empty blob means no profile picture; the result stays null.
			if (blob.GetSize() > 0)
			{
				photo = CImageHelper.DecodeBlob(blob);
			}
		}
		// Make bitmap round
		if(photo != null) photo = GetCircularBitmap(photo);
		return photo;
	}

	/**
	 * Returns a circular clip of the specified input bitmap. This method
	 * produces a circular bitmap whose width and height equal to the smallest
	 * dimension of the original bitmap.
	 *
	 * @param input
	 *        The bitmap to convert to a circle
	 *
	 * @return A new bitmap containing a circular clip of the original bitmap
	 */
	protected Bitmap GetCircularBitmap(Bitmap input)
	{
		Bitmap		output	= null;

		if(input == null) {
			output = m_bmDefault;
		} else if(!CDefinesList.Instance().GetGuiUseRoundAvatar()) {
			// With round avatars disabled the input is returned as is, so it may not be square.
			output = input;
		} else {
			// Crops the centered square. E.g. 200x120 gives minDimension 120, radius 60 and
			// centers (100, 60), so inputRect is (40, 0, 160, 120) and the output is 120x120.
			int minDimension = Math.min(input.getWidth(), input.getHeight());
			try
			{
				output = Bitmap.createBitmap(minDimension, minDimension, Bitmap.Config.ARGB_8888);
			}
			catch(OutOfMemoryError e)
			{
				Exception ex = new Exception(e);
				CTrace.Exception(CContactPhotoDatabase.class, "GetCircularBitmap-Not enough memory to create bitmap.", ex);
				// Leaving output to null will return default avatar (if
				// output==null)
			}
			if(output != null)
			{
				Canvas canvas = new Canvas(output);

				final Paint paint = new Paint();
				final Rect inputRect = new Rect();
				final Rect outputRect = new Rect();

				final int nRadius = minDimension / 2;
				final int nOriginalXCenter = input.getWidth() / 2;
				final int nOriginalYCenter = input.getHeight() / 2;
				final int nCroppedPartX = nOriginalXCenter - nRadius;
				final int nCroppedPartY = nOriginalYCenter - nRadius;

				inputRect.set(nCroppedPartX, nCroppedPartY, nCroppedPartX + minDimension, nCroppedPartY + minDimension);
				outputRect.set(0, 0, minDimension, minDimension);

				paint.setAntiAlias(true);
				// Clears to fully transparent so the corners outside the circle stay empty.
				canvas.drawARGB(0, 0, 0, 0);
				paint.setColor(0xff424242);
				// Draw a circle, it will be used as a mask
				canvas.drawCircle(nRadius, nRadius, nRadius, paint);

				// SRC_IN keeps bitmap pixels only where the circle was drawn. The circle must be
				// painted first, and only its opaque alpha matters, not the grey color.
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				canvas.drawBitmap(input, inputRect, outputRect, paint);
			}
		}
		return output;
	}

	/**
	 * Private class allowing the composite key (contact ID, buddy ID)
	 * used by the photo loader
	 */
	private static class CPhotoId
	{
		private final CContactId							m_contactId;
		private final CSFoneBuddyId						m_buddyId;

		public CPhotoId(CContactId contactId)
		{
			this.m_contactId = new CContactId(contactId);
			// If network contact type, get the buddy id
			if(contactId.GetType() == CContactId.EContactType.eNETWORK || contactId.GetType() == CContactId.EContactType.eVOLATILE_NETWORK) {
				CSFoneBuddyId buddyId = null;
				if(contactId.GetType() == CContactId.EContactType.eNETWORK) {
					buddyId = CDatabaseNetworkContacts.Instance().GetBuddyIdFromContactId(contactId);
				} else if(contactId.GetType() == CContactId.EContactType.eVOLATILE_NETWORK) {
					buddyId = CDatabaseVolatileNetworkContacts.Instance().GetBuddyIdFromContactId(contactId);
				}
				if(buddyId != null) {
					m_buddyId = new CSFoneBuddyId(buddyId);
				} else {
					m_buddyId = null;
				}
			} else {
				m_buddyId = null;
			}
		}

		public CContactId GetContactId()
		{
			return m_contactId;
		}

		public CSFoneBuddyId GetBuddyId()
		{
			return m_buddyId;
		}
	}

	/**
	 * Debounces requests: each Load resets the 250 ms delay, so a batch runs 250 ms after the last
	 * request. At most 10 are kept. E.g. 12 quick requests drop the first 2, which get no
	 * placeholder and are queued again on their next GetPhotoAsync.
	 */
	private class CPhotoLoaderTimer implements Runnable
	{
		static final int							ms_nLOADING_DELAY_MS			= 250;													// milliseconds
		static final int							ms_nMAX_CONTACT_TO_LOAD			= 10;

		private Handler								m_handlerTimer;
		private ArrayList<CPhotoId>					m_lstContactToLoad;

		public CPhotoLoaderTimer()
		{
			m_handlerTimer = new Handler();
			m_lstContactToLoad = new ArrayList<CPhotoId>();
		}

		public void Load(CPhotoId photoId)
		{
			// Remove postponed runnable and post a new one
			m_handlerTimer.removeCallbacks(this);
			// Keep max number of bitmap to be loaded
			if(m_lstContactToLoad.size() >= ms_nMAX_CONTACT_TO_LOAD) {
				// Remove oldest
				m_lstContactToLoad.remove(0);
			}
			m_lstContactToLoad.add(photoId);
			m_handlerTimer.postDelayed(this, ms_nLOADING_DELAY_MS);
		}

		public void Finalize()
		{
			m_handlerTimer.removeCallbacks(this);
		}

		@Override
		public void run()
		{
			// Put a null placeholder in cache to prevent the run of multiple async
			// loaders on the same resource
			for(CPhotoId loopPhotoId : m_lstContactToLoad) {
				// Placeholders go in before the task starts, so GetPhotoAsync returns the default
				// without queuing these contacts again while they load.
				m_mapBitmapCache.put(loopPhotoId.GetContactId(), null);
			}
			// Run async task
			new CPhotoLoaderAsyncTask().execute(m_lstContactToLoad.clone());
			// Can clear, the async task got a clone of this list
			m_lstContactToLoad.clear();
		}
	};

	private class CPhotoLoaderAsyncTask extends AsyncTask<Object, Void, Map<CPhotoId, Bitmap>>
	{
		@SuppressWarnings("unchecked")
		@Override
		protected Map<CPhotoId, Bitmap> doInBackground(Object... params)
		{
			ArrayList<CPhotoId>			lstContactsToLoad;
			Map<CPhotoId, Bitmap>		mapContactPhotos;

			lstContactsToLoad = (ArrayList<CPhotoId>) params[0];

			CTrace.Entry(this, "CPhotoLoaderAsyncTask-doInBackground", lstContactsToLoad.size());

			// Map contact id -> photo
			mapContactPhotos = new HashMap<CPhotoId, Bitmap>();

			// Load photos and fill the map
			for(CPhotoId loopPhototId : lstContactsToLoad) {
				boolean		bHighRes = false;
				Bitmap		photo = InternalGetPhoto(loopPhototId, bHighRes);
				mapContactPhotos.put(loopPhototId, photo);// photo can be null
				// because the cache must contain an entry to avoid reloading
			}
			// Return it back to our post task execute
			return mapContactPhotos;
		}

		@Override
		protected void onPostExecute(Map<CPhotoId, Bitmap> mapContactPhotos)
		{

			CTrace.Entry(this, "CPhotoLoaderAsyncTask-onPostExecute", mapContactPhotos.size());

			// Factory already finalized, nothing to store
			if(m_mapBitmapCache == null) {
				return;
			}

			// Some photos may be null, no error
			for(Map.Entry<CPhotoId, Bitmap> entry : mapContactPhotos.entrySet()) {
				CPhotoId	photoId	= entry.getKey();
				Bitmap		photo	= entry.getValue();
				// Photo can be null if not set
				m_mapBitmapCache.put(photoId.GetContactId(), photo);
			}
			// Notify cache is ready
			NotifyListeners();
		}
	}

	public interface IContactPhotoDatabaseListener
	{
		/** Called when avatar is available (even if not found, it's a default avatar) */
		void EventContactPhotoDatabaseChanged();
	}
}
