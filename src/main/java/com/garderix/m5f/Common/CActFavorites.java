/*
 * Shows a grid of favorite speed-dial buttons and lets the user dial, assign, re-pick, edit or
 * remove each one; every button is tied by array position to a favorite id from CFavoritesManager.
 * OnPostCreate caches the buttons in the same order as the resource id array. onResume repaints
 * all of them and registers this activity as a listener, and onPause unregisters it, so change
 * events only reach the activity between those two calls. A tap dials a valid favorite or opens
 * the contact picker for an empty configurable one, and the picked contact returns through
 * onActivityResult, where CPickPhoneTypeDialog chooses the number. After a contact edit,
 * CRefreshSyncTimeout opens a two-second window in which a change event for that favorite
 * re-checks its sync state and may ask for a number again.
 */
package com.garderix.m5f.Common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garderix.m5f.Common.ActBase.CSfoneActivity;
import com.garderix.m5f.Common.CFavoritesManager.CFavorite;
import com.garderix.m5f.Common.Contacts.CContactHelper;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CContactId.EContactType;
import com.garderix.m5f.Common.Contacts.CDatabaseNativeContacts;
import com.garderix.m5f.Common.Contacts.CPhoneNumber;
import com.garderix.m5f.Common.Contacts.CPhoneNumberAdapter;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

/**
 * Favorites activity.
 */
public class CActFavorites extends CSfoneActivity implements CFavoritesManager.IFavoriteListener
{
	/**
	 * Request codes that tell picker and editor results apart in onActivityResult; any other code
	 * goes to the superclass.
	 */
	private static final int ms_nCONTACT_PICKER_RESULT = 1001;
	private static final int ms_nCONTACT_EDIT_RESULT = 1002;
	/**
	 * Bundle key that keeps the favorite being configured across activity recreation while the
	 * picker or editor is open.
	 */
	private static final String ms_strCURRENT_FAVORITE_ID_KEY = "CActFavorites.CurrentFavoriteId";
	/**
	 * Index i pairs with CFavoritesManager.ms_astrFAVORITE_IDS[i] and with m_lstButtons index i;
	 * ButtonIdToFavoriteId and both UpdateFavoriteView overloads depend on this order.
	 */
	private static final int[] anFAVORITE_RESSOURCES_IDS =
	{
			R.id.Button_Favorite_0,
			R.id.Button_Favorite_1,
			R.id.Button_Favorite_2,
			R.id.Button_Favorite_3,
			R.id.Button_Favorite_4,
			R.id.Button_Favorite_5,
			R.id.Button_Favorite_6,
			R.id.Button_Favorite_7,
			R.id.Button_Favorite_8,
			R.id.Button_Favorite_9,
			R.id.Button_Favorite_s,
			R.id.Button_Favorite_p
	};
	/**
	 * Filled in OnPostCreate with one entry per resource id, including null where the layout lacks
	 * that button, so the indexes stay aligned.
	 */
	private ArrayList<View> m_lstButtons = null;
	/**
	 * Favorite being assigned or edited; it is set before the picker or editor is launched and
	 * read when the result comes back.
	 */
	private String m_strCurrentFavoriteId = new String();
	private CRefreshSyncTimeout m_refreshSyncTimeout = new CRefreshSyncTimeout();
	/**
	 * The long-press menu now shown and, below, its favorite id; onResume closes the menu if that
	 * favorite became invalid, and the menu's dismiss listener resets both fields.
	 */
	private AlertDialog m_alertDialog = null;
	private String m_strAlertFavoriteId = new String();

	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.cactmain_menu, menu);
		return true;
	}

	@Override
	public void OnPostCreate()
	{
		super.OnPostCreate();
		this.setContentView(R.layout.cactfavorites);

		// Cache the buttons
		this.m_lstButtons = new ArrayList<View>();
		// A missing view is still added, as null, so m_lstButtons.get(i) keeps matching the
		// resource id at index i.
		for (int element : anFAVORITE_RESSOURCES_IDS)
		{
			View view = this.findViewById(element);
			if (view != null)
			{
				view.setOnClickListener(this.m_favoriteOnClickListener);
				view.setOnLongClickListener(this.m_favoriteOnLongClickListener);
			}
			this.m_lstButtons.add(view);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// The title is hidden when favorites are shown as a tab.
		this.findViewById(R.id.TextView_Title).setVisibility(EPanel.eCOMMON_FAVORITES.IsTab() ? View.GONE : View.VISIBLE);

		// Close the dialog if necessary.
		if (this.m_alertDialog != null && this.m_alertDialog.isShowing())
		{
			// A menu left open for a favorite that is no longer valid is closed, and the tracking
			// fields are reset.
			CFavorite favorite = CFavoritesManager.Instance().GetFavorite(this.m_strAlertFavoriteId);
			if (favorite != null && !favorite.IsValid())
			{
				this.m_alertDialog.dismiss();
				this.m_alertDialog = null;
				this.m_strAlertFavoriteId = "";
			}
		}

		// Repaints every button from the manager's current state, since this listener received no
		// changes while paused.
		for (int i = 0; i < CActFavorites.anFAVORITE_RESSOURCES_IDS.length; ++i)
		{
			this.UpdateFavoriteView(this.m_lstButtons.get(i), CFavoritesManager.Instance().GetFavorite(CFavoritesManager.ms_astrFAVORITE_IDS[i]));
		}

		// Add observer
		CFavoritesManager.Instance().AddListener(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();

		// Stop refresh sync timeout
		this.m_refreshSyncTimeout.Stop();

		// Remove observer
		CFavoritesManager.Instance().RemoveListener(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putString(ms_strCURRENT_FAVORITE_ID_KEY, this.m_strCurrentFavoriteId);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		String strFavoriteId = savedInstanceState.getString(ms_strCURRENT_FAVORITE_ID_KEY);
		// A missing key leaves the current id, empty by default, in place.
		if (strFavoriteId != null)
		{
			this.m_strCurrentFavoriteId = strFavoriteId;
		}
	}

	@Override
	protected void onActivityResult(int nRequestCode, int nResultCode, Intent data)
	{
		CTrace.Entry(this, "onActivityResult", nRequestCode, nResultCode);

		// Only a successful pick is handled here; a cancelled pick does not match the edit code
		// either and goes to the superclass.
		if (nRequestCode == ms_nCONTACT_PICKER_RESULT && nResultCode == Activity.RESULT_OK)
		{
			// The last segment of the returned contact URI is the contact id, which
			// CPickPhoneTypeDialog later parses with Long.decode.
			String strContactId = data.getData().getLastPathSegment();

			// Check if contains phone numbers
			new CPickPhoneTypeDialog(this.m_strCurrentFavoriteId, strContactId, false);
		}
		else if (nRequestCode == ms_nCONTACT_EDIT_RESULT)
		{
			// The edit result is handled whatever the result code, because the outcome is judged
			// from the favorite's sync state after the refresh.
			CFavorite favorite = CFavoritesManager.Instance().GetFavorite(this.m_strCurrentFavoriteId);
			favorite.RefreshSync(true);
			// An unsynced favorite whose contact still exists gets a number chosen now; otherwise
			// EventFavoriteChanged watches the favorite for two seconds.
			if (!favorite.IsSync() && this.DoContactExist(favorite.GetContactId()))
			{
				// We know the favorite id. We pick the phone number
				new CPickPhoneTypeDialog(favorite.GetId(), favorite.GetContactId(), false);
			}
			else
			// Wait for the Sync.
			{
				this.m_refreshSyncTimeout.Start(favorite);
			}
		}
		else
		{
			super.onActivityResult(nRequestCode, nResultCode, data);
		}
	}

	/**
	 * Called for each changed favorite; it repaints that button, and inside the post-edit window
	 * for the same favorite it closes the window and re-checks sync once.
	 */
	public void EventFavoriteChanged(CFavorite favorite)
	{
		this.UpdateFavoriteView(favorite);

		// Wait for the favorite to be sync during 2 sec after an
		// edit.
		if (!this.m_refreshSyncTimeout.IsElapsed() && this.m_refreshSyncTimeout.ContainsFavorite(favorite))
		{
			// Stopping first makes later events for the same edit fail IsElapsed, so the number
			// dialog opens at most once per window.
			this.m_refreshSyncTimeout.Stop();
			favorite.RefreshSync(true);

			if (!favorite.IsSync())
			{
				new CPickPhoneTypeDialog(favorite.GetId(), favorite.GetContactId(), false);
			}
		}
	}

	/**
	 * Two-second window after a contact edit. m_bElapsed starts false, but ContainsFavorite
	 * returns false while no favorite is stored, so EventFavoriteChanged does nothing before the
	 * first Start.
	 */
	private class CRefreshSyncTimeout implements Runnable
	{
		private Handler m_handlerTimer = new Handler();
		private CFavorite m_favorite = null;
		private boolean m_bElapsed = false;

		public void Start(CFavorite favorite)
		{
			this.m_favorite = favorite;
			this.m_bElapsed = false;
			// The Handler is created with the activity on its thread, so run() executes there
			// after 2000 ms and only marks the window closed.
			this.m_handlerTimer.postDelayed(this, 2000);
		}

		public void Stop()
		{
			// Cancels a pending run and closes the window at once; onPause, both button listeners
			// and the first matching change event call it.
			this.m_handlerTimer.removeCallbacks(this);
			this.m_bElapsed = true;
		}

		public boolean IsElapsed()
		{
			return this.m_bElapsed;
		}

		public boolean ContainsFavorite(CFavorite favorite)
		{
			return this.m_favorite == null ? false : favorite.GetId().equals(this.m_favorite.GetId());
		}

		public void run()
		{
			this.m_bElapsed = true;
		}
	}

	/**
	 * Does all its work in the constructor: it loads the native contact's numbers and display
	 * name, then either assigns the only number directly or shows a dialog. With zero numbers the
	 * dialog shows only a message and an OK button, and nothing is assigned.
	 */
	private class CPickPhoneTypeDialog
	{
		private Dialog m_dialog = null;
		private final String m_strContactId;
		private String m_strFavoriteId;
		private ArrayList<CPhoneNumber> m_phoneNumbers;
		private String m_strDisplayName;

		public CPickPhoneTypeDialog(String strFavoriteId, String strContactId, boolean bAskForSinglePhoneNumber)
		{
			this.m_strContactId = strContactId;
			this.m_strFavoriteId = strFavoriteId;

			// Long.decode parses the id string taken from the contact URI or the favorite; a
			// non-numeric id throws NumberFormatException.
			CContactId contactId = new CContactId(Long.decode(this.m_strContactId), EContactType.eNATIVE);
			this.m_phoneNumbers = CDatabaseNativeContacts.Instance().GetContactPhoneNumbers(contactId);
			this.m_strDisplayName = CDatabaseNativeContacts.Instance().GetContactDisplayName(contactId);

			// For example, a contact with one number picked from onActivityResult gets index 0
			// assigned silently, while the same contact reached from the long-press re-pick item
			// is still shown as a one-row list.
			if (this.m_phoneNumbers.size() == 1 && !bAskForSinglePhoneNumber)
			{
				// There is only one phone number associate with this
				// contact, there is no need to ask the user to choose
				this.SetFavorite(0);
			}
			else
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(CActFavorites.this);
				builder.setTitle(this.m_strDisplayName);
				builder.setCancelable(true);

				if (this.m_phoneNumbers.size() == 0)
				{
					builder.setMessage(R.string.ContactsNoPhoneNumber);
					builder.setPositiveButton(CActFavorites.this.getResources().getString(R.string.GeneralOk), new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
							dialog.cancel();
						}
					});
				}
				else
				{
					ListView listview = new ListView(CActFavorites.this);
					listview.setBackgroundColor(getResources().getColor(R.color.white));
					listview.setAdapter(new CPhoneNumberAdapter(CActFavorites.this, this.m_phoneNumbers));
					listview.setOnItemClickListener(new OnItemClickListener()
					{

						public void onItemClick(AdapterView<?> parent, View view, int nPosition, long lId)
						{
							// Save the phone number.
							CPickPhoneTypeDialog.this.SetFavorite(nPosition);
							// The list dialog has no buttons, so it is closed here once the choice
							// is stored.
							CPickPhoneTypeDialog.this.m_dialog.cancel();
						}
					});
					builder.setView(listview);
				}
				this.m_dialog = builder.create();
				this.m_dialog.show();
			}
		}

		/**
		 * nPhoneIndex must lie within m_phoneNumbers, and the same entry supplies the number, type
		 * and label; an unknown favorite id leaves everything unchanged.
		 */
		private void SetFavorite(int nPhoneIndex)
		{
			CFavorite favorite = CFavoritesManager.Instance().GetFavorite(this.m_strFavoriteId);

			if (favorite != null)
			{
				favorite.Update(this.m_strContactId, this.m_phoneNumbers.get(nPhoneIndex).GetNumber(), this.m_strDisplayName, this.m_phoneNumbers.get(nPhoneIndex).GetType(),
						this.m_phoneNumbers.get(nPhoneIndex).GetLabel());
				CActFavorites.this.UpdateFavoriteView(favorite);
			}
		}
	}

	/**
	 * Linear lookup from a clicked view's id to the favorite id at the same index; a view id not
	 * in the array yields an empty string.
	 */
	private String ButtonIdToFavoriteId(int nButtonId)
	{
		String strFavoriteId = "";
		for (int i = 0; i < CActFavorites.anFAVORITE_RESSOURCES_IDS.length; ++i)
		{
			if (CActFavorites.anFAVORITE_RESSOURCES_IDS[i] == nButtonId)
			{
				strFavoriteId = CFavoritesManager.ms_astrFAVORITE_IDS[i];
				break;
			}
		}
		return strFavoriteId;
	}

	private boolean DoContactExist(String strContactId)
	{
		boolean bResult = false;

		if (strContactId != null)
		{
			// Queries the contacts provider for a row with this _ID through an activity-managed
			// cursor; moveToFirst is true only if such a row exists, and a null id counts as
			// missing.
			Cursor cursor = this.managedQuery(ContactsContract.Contacts.CONTENT_URI, new String[] { ContactsContract.Contacts._ID }, ContactsContract.Contacts._ID + " = ?", new String[] { strContactId },
					null);
			bResult = cursor.moveToFirst();
		}

		return bResult;
	}

	/**
	 * Finds the button by the favorite id's position in ms_astrFAVORITE_IDS; a null favorite or an
	 * unknown id changes nothing.
	 */
	private void UpdateFavoriteView(CFavorite favorite)
	{
		if (favorite != null)
		{
			for (int i = 0; i < CFavoritesManager.ms_astrFAVORITE_IDS.length; ++i)
			{
				if (CFavoritesManager.ms_astrFAVORITE_IDS[i].equals(favorite.GetId()))
				{
					this.UpdateFavoriteView(this.m_lstButtons.get(i), favorite);
					break;
				}
			}
		}
	}

	private void UpdateFavoriteView(View view, CFavorite favorite)
	{
		if (view != null)
		{
			ImageView imageView = (ImageView) view.findViewById(R.id.ImageView_Photo);
			TextView textViewType = (TextView) view.findViewById(R.id.TextView_Type);
			TextView textViewName = (TextView) view.findViewById(R.id.TextView_Name);
			TextView textViewUnsync = (TextView) view.findViewById(R.id.TextView_Unsync);

			// An empty slot shows the add image and the undefined label. An invalid favorite that
			// is not user-configurable takes the else branch, showing its own data, and
			// SetFavoriteButtonEnable then disables it.
			if (favorite == null || (!favorite.IsValid() && favorite.IsUserConfigurable()))
			{
				if (imageView != null)
					imageView.setImageResource(R.drawable.ic_add_contact_voice_mail);
				if (textViewType != null)
					textViewType.setText("");
				if (textViewName != null)
					textViewName.setText(R.string.GeneralUndefined);
				if (textViewUnsync != null)
					textViewUnsync.setVisibility(View.INVISIBLE);
			}
			else
			{
				if (imageView != null)
					imageView.setImageBitmap(favorite.GetPhoto());
				if (textViewType != null)
					textViewType.setText(favorite.GetTypeLabel());
				if (textViewName != null)
					textViewName.setText(favorite.GetName());
				if (textViewUnsync != null)
					textViewUnsync.setVisibility(favorite.IsSync() ? View.INVISIBLE : View.VISIBLE);
			}

			// Active or not the view.
			SetFavoriteButtonEnable(view, favorite);
		}
	}
	
	/**
	 * The button is enabled for an empty slot, a configurable favorite or a valid one, so only an
	 * invalid, non-configurable favorite disables it. Text and images are dimmed unless the
	 * favorite is valid, so an empty configurable slot stays tappable but dimmed. Nested
	 * ViewGroups get the same treatment recursively.
	 */
	private void SetFavoriteButtonEnable(View view, CFavorite favorite)
	{
		if (view != null && view instanceof ViewGroup)
		{
			ViewGroup viewGroup = (ViewGroup) view;
		
			// Active or not the view.
			viewGroup.setEnabled(favorite == null || favorite.IsUserConfigurable() || favorite.IsValid());
		
			boolean bFavoriteValid = favorite != null && favorite.IsValid();
		
			for (int i = 0; i < viewGroup.getChildCount(); i++)
			{
				View childView = viewGroup.getChildAt(i);
				if (childView != null)
				{
					if (childView instanceof TextView)
					{
						TextView textView = (TextView)childView;
						if (bFavoriteValid)
						{
							// Set the enable text color
							textView.setTextColor(viewGroup.getResources().getColor(R.color.BUTTON_ENABLED));
						}
						else
						{
							// Set the disable text color
							textView.setTextColor(viewGroup.getResources().getColor(R.color.BUTTON_DISABLED));
						}
					}
					else if (childView instanceof ImageView)
					{
						ImageView imageView = (ImageView)childView;
					
						// Make a mutable version of drawable.
						imageView.getDrawable().mutate();
						
						if (bFavoriteValid)
						{
							// Set the enable image
							imageView.getDrawable().setColorFilter(null);
						}
						else
						{
							// Set the disable alpha on the drawable
							imageView.getDrawable().setColorFilter(viewGroup.getResources().getColor(R.color.BUTTON_DISABLED), PorterDuff.Mode.MULTIPLY);
						}
					}
					else if (childView instanceof ViewGroup)
					{
						SetFavoriteButtonEnable(childView, favorite);
					}
				}
			}
		}
	}

	/**
	 * The OnClickListener implementation for favorites buttons.
	 */
	private OnClickListener m_favoriteOnClickListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			// Any tap closes a pending post-edit sync window.
			m_refreshSyncTimeout.Stop();

			CFavorite favorite = CFavoritesManager.Instance().GetFavorite(ButtonIdToFavoriteId(v.getId()));
			if (favorite != null)
			{
				// Valid favorites are dialed, and empty configurable ones start contact picking
				// with the target id stored for onActivityResult; invalid non-configurable ones do
				// nothing.
				if (favorite.IsValid())
				{
					// Do the stuff
					CDialerManager.Instance().DialNativeContact(CActFavorites.this, favorite.GetDestination(), favorite.GetContactId(), favorite.GetName(), false);
				}
				else if (favorite.IsUserConfigurable())
				{
					// Set the favorite ID.
					m_strCurrentFavoriteId = favorite.GetId();
					CContactHelper.PickContact(CActFavorites.this, ms_nCONTACT_PICKER_RESULT);
				}
			}
			else
			{
				CTrace.L2(this, "onClick-Unable to find the favorite");
			}
		}
	};

	/**
	 * The OnLongClickListener implementation for favorites buttons.
	 */
	private OnLongClickListener m_favoriteOnLongClickListener = new OnLongClickListener()
	{
		// Only valid, configurable favorites get a menu; for the rest the press is still consumed
		// by returning true.
		public boolean onLongClick(View v)
		{
			m_refreshSyncTimeout.Stop();

			final CFavorite favorite = CFavoritesManager.Instance().GetFavorite(ButtonIdToFavoriteId(v.getId()));
			if (favorite != null)
			{
				CharSequence items[] = new CharSequence[0];
				if (favorite.IsValid())
				{
					if (favorite.IsUserConfigurable())
					{
						// Contact is valid.
						final boolean bContactExist = DoContactExist(favorite.GetContactId());
						// With the contact present the menu has three items (re-pick number, edit
						// contact, remove); without it, only remove.
						if (bContactExist)
						{
							items = new CharSequence[] { getResources().getString(R.string.FavoritesEdit), getResources().getString(R.string.ContactsEditContact),
									getResources().getString(R.string.FavoritesRemove) };
						}
						else
						{
							// Contact does not exist.
							items = new CharSequence[] { getResources().getString(R.string.FavoritesRemove) };
						}

						AlertDialog.Builder builder = new AlertDialog.Builder(CActFavorites.this);
						builder.setTitle(favorite.GetName());
						builder.setItems(items, new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int item)
							{
								// Indexes 0 and 1 mean re-pick and edit only when the contact
								// exists, so in the one-item menu index 0 falls through to remove.
								if (item == 0 && bContactExist)
								{
									// Pick a new number for this
									// favorite.
									new CPickPhoneTypeDialog(favorite.GetId(), favorite.GetContactId(), true);
								}
								else if (item == 1 && bContactExist)
								{
									m_strCurrentFavoriteId = favorite.GetId();

									// Edit the Android contact
									CContactHelper.EditContact(CActFavorites.this, favorite.GetContactId(), ms_nCONTACT_EDIT_RESULT);
								}
								else
								{
									// Remove the favorite
									favorite.Clear();
									UpdateFavoriteView(favorite);
								}
							}
						});

						AlertDialog alert = builder.create();
						// The dismiss listener clears the tracking fields however the menu closes,
						// including after an item is chosen.
						alert.setOnDismissListener(new OnDismissListener()
						{
							@Override
							public void onDismiss(DialogInterface dialog)
							{
								// Clear the flags
								m_alertDialog = null;
								m_strAlertFavoriteId = "";
							}
						});
						alert.show();

						// Keep the list dialog.
						m_alertDialog = alert;
						// Tracking is set after show(), so onResume can close this menu if its
						// favorite becomes invalid.
						m_strAlertFavoriteId = ButtonIdToFavoriteId(v.getId());
					}
				}
			}
			else
			{
				CTrace.L2(this, "onLongClick-Unable to find the favorite");
			}

			return true;
		}
	};
}
