/*
 * Keeps a small address book that the app reads through the content resolver. Install registers
 * the provider, and Android's onCreate then builds the database. Add needs that database, so it
 * only works on an installed provider. Add writes a contact row plus one data row per phone and
 * notifies observers of the contacts URI. query maps each URI path onto one of the two tables, and
 * every write through the resolver is refused.
 */
package com.garderix.m5f.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Stands in for the device's contacts provider, which Robolectric lacks: contacts and their phone
 * numbers in an in-memory SQLite database, queried through ContactsContract's contacts, data and
 * phones tables (the columns the app asks for).
 */
public class NativeContacts extends ContentProvider
{
    /**
     * In-memory database owned by this provider instance; it is null until onCreate runs.
     */
    private SQLiteDatabase m_db;

    /** Registers the provider under ContactsContract's authority; returns it. */
    public static NativeContacts Install()
    {
        return Robolectric.setupContentProvider(NativeContacts.class, ContactsContract.AUTHORITY);
    }

    /** Adds a contact with its phone numbers (number, type pairs); returns its contact URI, as the contact picker gives it. */
    public Uri Add(String strName, Object... aNumbers)
    {
        ContentValues contact = new ContentValues();
        contact.put(ContactsContract.Contacts.DISPLAY_NAME, strName);
        long id = m_db.insert("contacts", null, contact);
        // aNumbers is read in pairs of a String number and then an Integer type, so ("5551234",
        // Phone.TYPE_MOBILE) adds one data row.
        for (int i = 0; i < aNumbers.length; i += 2)
        {
            ContentValues phone = new ContentValues();
            phone.put(Phone.CONTACT_ID, id);
            phone.put(Phone.DISPLAY_NAME, strName);
            // The phone MIME type is what lets the data/phones path in query find this row.
            phone.put(Phone.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
            phone.put(Phone.NUMBER, (String) aNumbers[i]);
            phone.put(Phone.TYPE, (Integer) aNumbers[i + 1]);
            m_db.insert("data", null, phone);
        }
        // Observers of the contacts URI, such as the app's loaders, are told to query again.
        RuntimeEnvironment.getApplication().getContentResolver().notifyChange(ContactsContract.Contacts.CONTENT_URI, null);
        return ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
    }

    @Override
    public boolean onCreate()
    {
        m_db = SQLiteDatabase.create(null);
        m_db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT)");
        // data1, data2 and data3 are the column names behind Phone.NUMBER, Phone.TYPE and
        // Phone.LABEL.
        m_db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, display_name TEXT, mimetype TEXT, data1 TEXT, data2 INTEGER, data3 TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] astrProjection, String strSelection, String[] astrArgs, String strSortOrder)
    {
        List<String> path = uri.getPathSegments();
        String strTable = path.get(0);
        // For data/phones, the table is "data", limited to phone rows and ANDed with the caller's
        // selection. For contacts/7, the caller's selection is replaced by "_id = 7". Any other
        // shape returns a null cursor.
        if (path.equals(List.of("data", "phones")))
            strSelection = Phone.MIMETYPE + " = '" + Phone.CONTENT_ITEM_TYPE + "'" + (strSelection != null ? " AND (" + strSelection + ")" : "");
        else if (path.size() == 2 && strTable.equals("contacts"))
            strSelection = "_id = " + Long.parseLong(path.get(1));
        else if (path.size() != 1 || !(strTable.equals("contacts") || strTable.equals("data")))
            return null;
        return m_db.query(path.get(0), astrProjection, strSelection, astrArgs, null, null, strSortOrder);
    }

    @Override
    public String getType(Uri uri)
    {
        return null;
    }

    /**
     * Rows are added only through Add, so resolver writes change nothing.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        return null;
    }

    @Override
    public int delete(Uri uri, String strSelection, String[] astrArgs)
    {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String strSelection, String[] astrArgs)
    {
        return 0;
    }
}
