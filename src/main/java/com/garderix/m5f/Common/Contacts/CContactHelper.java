/*
 * Static helpers for the system contacts app and for presence buddies. Adding, editing and picking
 * a contact are done by launching contacts intents. A failed launch is logged and reported with a
 * toast. A native contact is deleted through the ContentResolver by its lookup key. Network and
 * pending contacts are instead resolved to a buddy id and passed to the client manager. There they
 * are removed, whitelisted or blacklisted, with a confirmation dialog when the account's settings
 * ask for a prompt.
 */
package com.garderix.m5f.Common.Contacts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Toast;

import com.garderix.m5f.Common.Contacts.CContactId.EContactType;
import com.garderix.m5f.Common.Contacts.IContact.EAttributeType;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings.EPresenceBlacklistBuddyOnDelete;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CVectorUint;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CTrace;

public class CContactHelper
{
	public static void AddContact(Context context)
	{
		// A null number means no phone extra is added to the insert intent.
		AddContact(context, null);
	}
	
	public static void AddContact(Context context, String strNumber)
	{
		Intent addContactIntent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
		if(strNumber != null)
		{
			addContactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, strNumber);
		}
		SafeStartActivity(context, addContactIntent);
	}
	
	public static void EditContact(Context context, String strContactId)
	{
		EditContact(context, strContactId, null);
	}
    
	public static void EditContact(Context context, Long contactId)
	{
		EditContact(context, Long.toString(contactId));
	}
	
	public static void EditContact(Context context, String strContactId, String strNumber)
	{
		Intent editIntent = new Intent(Intent.ACTION_EDIT);
		// The edit target is the contact's URI, built by appending the raw id string to the
		// Contacts content URI.
		editIntent.setData(Uri.parse(ContactsContract.Contacts.CONTENT_URI + "/" + strContactId));
		if(strNumber != null)
		{
			editIntent.putExtra(ContactsContract.Intents.Insert.PHONE, strNumber);
		}
		SafeStartActivity(context, editIntent);
	}
	
	public static void EditContact(Activity activity, String strContactId, int nRequestCode)   
	{                                                 
		Intent editIntent = new Intent(Intent.ACTION_EDIT);                
		editIntent.setData(Uri.parse(ContactsContract.Contacts.CONTENT_URI + "/" + strContactId));
		SafeStartActivityForResult(activity, editIntent, nRequestCode);
	}  
	
	public static void DeleteContact(Context context, String strContactId) 
    {
		ContentResolver cr = context.getContentResolver();
		// Every row whose _ID matches the given string is deleted through its lookup-key URI. A
		// failure on one row is logged, and the loop goes on to the next row.
		Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, ContactsContract.Contacts._ID + " LIKE ?", new String[]{strContactId}, null);
        while (cur.moveToNext()) 
        {
        	try 
        	{
        		String strLookupKey = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
        		Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, strLookupKey);
                cr.delete(uri, null , null);

        	} 
        	catch(Exception e)
        	{
        		CTrace.L2(CContactHelper.class, "DeleteContact-Fail to delete contact row: " + e);
        	}                          
        }
        cur.close();
    } 
	
	/**
	 * Native contacts are removed from the device. Network contacts are removed as buddies and may
	 * be blacklisted. Any other type is ignored.
	 */
	public static void DeleteContact(Context context, CContactId contactId)
	{
		if(contactId.GetType() == EContactType.eNATIVE)
		{
			DeleteContact(context, Long.toString(contactId.GetId()));
		}
		else if(contactId.GetType() == EContactType.eNETWORK)
		{
			BlacklistContact(context, contactId);
		}
	}
	 
    public static void PickContact(Activity activity, int nRequestCode)
    {
    	Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
    	SafeStartActivityForResult(activity, intent, nRequestCode);
    }
    
    /**
     * Counts the network contacts returned by an empty-string query and compares that count with
     * the account's limit. With a limit of 100 and 100 contacts, a toast is shown and the method
     * returns false. If there is no active account or no cursor, adding stays allowed.
     */
    public static boolean IsAddNetworkContactListAllowed(Context context)
    {
    	boolean bAllowed = true;
    	CSFoneAccountSettings accountSettings = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
    	Cursor networkCursor = CDatabaseContacts.GetDatabaseForContactType(EContactType.eNETWORK).QueryContacts("");
    	if(accountSettings != null &&	 networkCursor != null && accountSettings.GetNetworkContactListMaxSizeAllowed() <= networkCursor.getCount())
    	{
    		Toast.makeText(context, R.string.AddContactNetworkContactListMaxSizeReachedErrorMessage, Toast.LENGTH_LONG).show();
    		bAllowed = false;
    	}
    	if(networkCursor != null)
    	{
    		networkCursor.close();
    	}
    	return bAllowed;
    }
    
    /**
     * Only pending contacts are whitelisted. Any other type, or an id with no buddy, does nothing.
     */
    public static void WhitelistContact(CContactId contactId)
    {
    	if(contactId.GetType() == EContactType.ePENDING)
		{
			CSFoneBuddyId buddyId = CDatabaseNetworkContacts.Instance().GetBuddyIdFromContactId(contactId);
			if(buddyId != null)
			{
				CVectorUint vecBuddyGroupIds = new CVectorUint();	
				// Under SWIG, releasing ownership means the Java proxy will no longer free the
				// native vector, so responsibility for that memory passes to the native side.
				vecBuddyGroupIds.swigReleaseOwnership();
				CSFoneClientManager.Instance().AddToWhiteListA(0, buddyId.Copy(), vecBuddyGroupIds);
			}
		}
    }
    
    /**
     * Only pending and network contacts are handled here. The buddy is removed first, and then the
     * account setting decides whether it is also blacklisted.
     */
    public static void BlacklistContact(Context context, CContactId contactId)
    {
    	if(contactId.GetType() == EContactType.ePENDING || contactId.GetType() == EContactType.eNETWORK)
		{
			final CSFoneBuddyId buddyId = CDatabaseNetworkContacts.Instance().GetBuddyIdFromContactId(contactId);	
			if(buddyId != null)
			{
				CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
				CSFoneClientManager.Instance().RemoveBuddyA(0, buddyId.Copy());
				if(account != null)
				{
					// When the setting is enabled, the buddy is blacklisted at once. When it is
					// set to prompt, the user is asked. Any other value leaves the buddy only
					// removed.
					if(account.GetBlacklistBuddyOnDelete() == EPresenceBlacklistBuddyOnDelete.ePRESENCE_BLACKLIST_BUDDY_ON_DELETE_ENABLED)
					{
						CSFoneClientManager.Instance().AddToBlackListA(0, buddyId.Copy());
					}
					else if(account.GetBlacklistBuddyOnDelete() == EPresenceBlacklistBuddyOnDelete.ePRESENCE_BLACKLIST_BUDDY_ON_DELETE_PROMPT)
					{
						// The prompt needs the display name for its message. Without one, no
						// dialog is shown and the buddy is not blacklisted.
						String strDisplayName = contactId.GetIContact().GetAttribute(EAttributeType.eNAME_DISPLAY);
						if(strDisplayName != null)
						{
							AlertDialog.Builder deleteContactBuilder = new AlertDialog.Builder(context);
							// The dialog cannot be cancelled, so the user must answer yes or no.
							// The final buddyId is captured by the listener, and a fresh Copy is
							// taken when the user clicks.
							deleteContactBuilder.setMessage(context.getString(R.string.ContactBlacklistNotification, strDisplayName))
								.setCancelable(false)
								.setPositiveButton(context.getString(R.string.GeneralYes), new DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface deleteContactDialog, int id)
									{
										CSFoneClientManager.Instance().AddToBlackListA(0, buddyId.Copy());
									}
								})
								.setNegativeButton(context.getString(R.string.GeneralNo), new DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface deleteContactDialog, int id)
									{
										CTrace.L4(CContactHelper.class, "BlacklistContact-Contact deleted not blacklisted");
									}
								});
							AlertDialog alert = deleteContactBuilder.create();
							alert.show();
						}
						else
						{
							CTrace.L2(CContactHelper.class, "BlacklistContact-Contact has no display name");
						}
					}	
				}
				else
				{
					// When there is no active account, the removed buddy is always blacklisted.
					CSFoneClientManager.Instance().AddToBlackListA(0, buddyId.Copy());
				}
			}
		}
    }
    
    /**
     * Any exception from the launch is caught, for example ActivityNotFoundException when no app
     * handles the intent. It is logged and shown as a toast, so callers never see a failure.
     */
    private static void SafeStartActivity(Context context, Intent intent)
    {
    	try
    	{
			context.startActivity(intent);
    	}
    	catch(Exception e)
    	{
    		CTrace.L2(CContactHelper.class, "SafeStartActivity-Fail to startActivity with intent: " + intent);
    		Toast.makeText(context, R.string.ContactsIntentNotSupported, Toast.LENGTH_LONG).show();
    	}
    }
    
    private static void SafeStartActivityForResult(Activity activity, Intent intent, int nRequestCode)
    {
    	try
    	{
			activity.startActivityForResult(intent, nRequestCode);
    	}
    	catch(Exception e)
    	{
    		CTrace.L2(CContactHelper.class, "SafeStartActivityForResult-Fail to startActivityForResult with intent: " + intent);
    		Toast.makeText(activity, R.string.ContactsIntentNotSupported, Toast.LENGTH_LONG).show();
    	}
    }
}
