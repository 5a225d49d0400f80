/*
 * Combines network and native contact results into one in-memory cursor whose rows hold id,
 * display name and contact-type ordinal at columns 0, 1 and 2. QueryContacts fetches both sources
 * and hands them to MergeTwoDatabaseCursor. That method walks both cursors in step by display name
 * and tags each row with the type passed for its source instead of reading a type column.
 * GetContactIdFromCursor reads the layout back into a CContactId, and per-contact calls go to the
 * database that CDatabaseContacts.GetDatabaseForContact picks for the id.
 */
package com.garderix.m5f.Common.Contacts;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;

import com.garderix.m5f.Common.CFactory;
import com.garderix.m5f.Common.Contacts.CContactId.EContactType;
import com.garderix.m5f.Common.Utils.CStringHelper;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

/**
 * Reached through CFactory via Instance(); it keeps no instance state, so the factory hooks have
 * nothing to do.
 */
public class CDatabaseMergedContacts
        extends CDatabaseContacts
        implements CFactory.IFactoryInitialization {
    //CONSTANTS
    static final String ms_strCONTACT_TYPE_COLUMN_NAME = "contacttype";
    /**
     * Public so other classes, such as the global search, can read this class's cursors by
     * position; CreateRow fills exactly these three slots.
     */
    public static final int ms_nCONTACT_ID_COLUMN_INDEX = 0;
    public static final int ms_nCONTACT_DISPLAY_NAME__COLUMN_INDEX = 1;
    public static final int ms_nCONTACT_TYPE_COLUMN_INDEX = 2;

    //SINGLETON
    public static CDatabaseMergedContacts Instance() {
        return (CDatabaseMergedContacts) CFactory.Get(CFactory.EClass.eDATABASE_MERGED_CONTACTS);
    }

    //CONTACT ID FROM CURSOR
    public static CContactId GetContactIdFromCursor(Cursor cursor) {
        CContactId contactId;

        contactId = null;

        // Returns null unless the cursor is open and on a row; the type column holds an
        // EContactType ordinal, so a value outside the enum throws.
        if ((cursor != null) && (!cursor.isAfterLast()) && (!cursor.isBeforeFirst()) && (!cursor.isClosed())) {
            contactId = new CContactId(cursor.getLong(ms_nCONTACT_ID_COLUMN_INDEX), CContactId.EContactType.values()[cursor.getInt(ms_nCONTACT_TYPE_COLUMN_INDEX)]);
        }

        return contactId;
    }

    //MERGE TWO DATABASE CURSOR (NETWORK AND NATIVE)
    public static MatrixCursor MergeTwoDatabaseCursor(Cursor firstDatabaseCursor, EContactType eFirstDatabaseType, Cursor secondDatabaseCursor, EContactType eSecondDatabaseType) {
        // Unlike the global-search merge, no duplicates are dropped, so a contact found in both
        // sources appears twice, each copy tagged with its source's type. The output stays sorted
        // by display name only if both inputs already are. Each cursor's current id and name are
        // cached, with -1 and null meaning not yet read, and cleared when that cursor advances.
        long nFirstDatabaseContactId;
        long nSecondDatabaseContactId;
        String strFirstDatabaseContactDisplayName;
        String strSecondDatabaseContactDisplayName;
        MatrixCursor mergedCursor = null;

        CTrace.Entry(CDatabaseMergedContacts.class, "MergeTwoDatabaseCursor", new Object[] {firstDatabaseCursor, secondDatabaseCursor});
        nFirstDatabaseContactId = -1;
        nSecondDatabaseContactId = -1;
        mergedCursor = null;

        try {
            // Every row with an id other than -1 is emitted, so the sum of both counts bounds the
            // row count; a null cursor throws here and the method returns null.
            mergedCursor = new MatrixCursor(new String[] {"_id", "display_name",
                    CDatabaseMergedContacts.ms_strCONTACT_TYPE_COLUMN_NAME }, secondDatabaseCursor.getCount() + firstDatabaseCursor.getCount());
            secondDatabaseCursor.moveToFirst();
            firstDatabaseCursor.moveToFirst();
            // Columns are found by name, so the sources may order them freely; a missing _id or
            // display_name column throws IllegalArgumentException, which is caught below, and the
            // method returns null.
            int nSecondDatabaseIdColIndex = secondDatabaseCursor.getColumnIndexOrThrow("_id");
            int nSecondDatabaseDisplayNameColIndex = secondDatabaseCursor.getColumnIndexOrThrow("display_name");
            int nFirstDatabaseIdColIndex = firstDatabaseCursor.getColumnIndexOrThrow("_id");
            int nFirstDatabaseDisplayNameColIndex = firstDatabaseCursor.getColumnIndexOrThrow("display_name");
            strFirstDatabaseContactDisplayName = null;
            strSecondDatabaseContactDisplayName = null;
            while ((!secondDatabaseCursor.isAfterLast()) && (!firstDatabaseCursor.isAfterLast())) {
                if (nSecondDatabaseContactId == -1) {
                    nSecondDatabaseContactId = secondDatabaseCursor.getLong(nSecondDatabaseIdColIndex);
                }
                if (strSecondDatabaseContactDisplayName == null) {
                    strSecondDatabaseContactDisplayName = secondDatabaseCursor.getString(nSecondDatabaseDisplayNameColIndex);
                }

                if (nFirstDatabaseContactId == -1) {
                    nFirstDatabaseContactId = firstDatabaseCursor.getLong(nFirstDatabaseIdColIndex);
                }
                if (strFirstDatabaseContactDisplayName == null) {
                    strFirstDatabaseContactDisplayName = firstDatabaseCursor.getString(nFirstDatabaseDisplayNameColIndex);
                }

                // A row with id -1 is skipped without output; only that cursor advances, and the
                // still -1 cached id makes the next pass read the new row.
                if (nSecondDatabaseContactId == -1)
                {
                    strSecondDatabaseContactDisplayName = null;
                    secondDatabaseCursor.moveToNext();
                }
                else if (nFirstDatabaseContactId == -1)
                {
                    strFirstDatabaseContactDisplayName = null;
                    firstDatabaseCursor.moveToNext();
                }
                else
                {
                    // Equal names favour the first cursor. With "Ann" in both, the network row
                    // passed first is emitted; the native "Ann" follows on a later pass once it
                    // compares lower than the next network name, such as "Bob".
                    if (CStringHelper.LocalizedCompare(strSecondDatabaseContactDisplayName, strFirstDatabaseContactDisplayName) < 0) {
                        mergedCursor.addRow(CreateRow(nSecondDatabaseContactId, strSecondDatabaseContactDisplayName, eSecondDatabaseType));
                        strSecondDatabaseContactDisplayName = null;
                        nSecondDatabaseContactId = -1;
                        secondDatabaseCursor.moveToNext();
                    } else {
                        mergedCursor.addRow(CreateRow(nFirstDatabaseContactId, strFirstDatabaseContactDisplayName, eFirstDatabaseType));
                        strFirstDatabaseContactDisplayName = null;
                        nFirstDatabaseContactId = -1;
                        firstDatabaseCursor.moveToNext();
                    }
                }
            }
            // After the loop at most one cursor still has rows; they are appended in their own
            // order with that cursor's type.
            AddRemainingRow(secondDatabaseCursor, nSecondDatabaseIdColIndex, nSecondDatabaseDisplayNameColIndex, mergedCursor, eSecondDatabaseType);
            AddRemainingRow(firstDatabaseCursor, nFirstDatabaseIdColIndex, nFirstDatabaseDisplayNameColIndex, mergedCursor, eFirstDatabaseType);
        } catch (Exception ex) {
            CTrace.Exception("CDatabaseMergedContacts(static)::MergeTwoDatabaseCursor", ex);
            // On failure the partly built cursor is closed and null is returned instead of a
            // partial result.
            if (mergedCursor != null) {
                mergedCursor.close();
                mergedCursor = null;
            }
        }
        CTrace.Exit(CDatabaseMergedContacts.class, "MergeTwoDatabaseCursor", mergedCursor);

        return mergedCursor;
    }

    //CREATE ROW
    private static Object[] CreateRow(long nId, String strDisplayName, CContactId.EContactType eType) {
        Object[] row;

        row = new Object[3];
        row[0] = nId;
        row[1] = strDisplayName;
        row[2] = eType.ordinal();

        return row;
    }

    //ADD REMAINING ROW
    public static void AddRemainingRow(Cursor fromCursor, int nIdColIndex, int nIdDisplayNameColIndex, MatrixCursor toCursor, CContactId.EContactType eType) {
        // Copies every row from the cursor's current position to its end, skipping id -1, and tags
        // each with eType; fromCursor is left after its last row.
        long nContactId;
        String strContactDisplayName;

        while (!fromCursor.isAfterLast()) {
            nContactId = fromCursor.getLong(nIdColIndex);
            if (nContactId != -1) {
                strContactDisplayName = fromCursor.getString(nIdDisplayNameColIndex);
                toCursor.addRow(CreateRow(nContactId, strContactDisplayName, eType));
            }
            fromCursor.moveToNext();
        }
    }

    //CONSTRUCTOR
    public CDatabaseMergedContacts() {
    }

    //INITIALIZE
    public void FactoryInitialize(Context context) {
        return;
    }

    //FINALIZE
    public void FactoryFinalize() {
        return;
    }

    //QUERY CONTACTS
    public CContactCursorWrapper QueryContacts(String strSearchPattern) {
        CDatabaseContacts db1;
        CDatabaseContacts db2;
        Cursor cursor1;
        Cursor cursor2;
        MatrixCursor cursor;

        CTrace.Entry(this, "QueryContacts", strSearchPattern);
        cursor1 = null;
        cursor2 = null;
        cursor = null;
        try {
            // Network is fetched and passed as the first cursor, so on equal display names its row
            // is listed before the native one.
            db2 = CDatabaseNetworkContacts.Instance();
            db1 = CDatabaseNativeContacts.Instance();

            cursor2 = db2.QueryContacts(strSearchPattern); //NETWORK CONTACTS
            cursor1 = db1.QueryContacts(strSearchPattern); //NATIVE CONTACTS

            cursor = MergeTwoDatabaseCursor(cursor2, EContactType.eNETWORK, cursor1, EContactType.eNATIVE);

            // The MatrixCursor holds its own copies of the rows, so the sources can be closed once
            // the merge returns.
            if (cursor2 != null) {
                cursor2.close();
            }
            if (cursor1 != null) {
                cursor1.close();
            }
        } catch(Exception ex) {
            // If the merge itself fails it returns null rather than throwing. Either way the
            // wrapper then wraps a null cursor, and any exception here also closes whatever
            // cursors exist.
            CTrace.L2(this, "QueryContacts()-"+ ex.toString());
            CTrace.Backtrace(ex);
            if (cursor2 != null) {
                cursor2.close();
            }
            if (cursor1 != null) {
                cursor1.close();
            }
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        CTrace.Exit(this, "QueryContacts", cursor);

        return new CContactCursorWrapper(cursor);
    }

    //GET CONTACT PHONE NUMBERS
    public ArrayList<CPhoneNumber> GetContactPhoneNumbers(CContactId contactId) {
        CDatabaseContacts database;
        ArrayList<CPhoneNumber> listPhones;

        CTrace.Entry(this, "GetContactPhoneNumbers", contactId);
        database = CDatabaseContacts.GetDatabaseForContact(contactId);
        listPhones = database.GetContactPhoneNumbers(contactId);

        return listPhones;
    }

    //GET CONTACT DISPLAY NAME
    public String GetContactDisplayName(CContactId contactId) {
        CDatabaseContacts database;

        database = CDatabaseContacts.GetDatabaseForContact(contactId);

        return database.GetContactDisplayName(contactId);
    }

    //GET CONTACT
    public IContact GetContact(CContactId contactId) {
        return CDatabaseContacts.GetContactFromId(contactId);
    }

    //CAN EDIT
    public boolean CanEdit(CContactId contactId) {
        return false;
    }

    //CAN DELETE
    public boolean CanDelete(CContactId contactId) {
        return true;
    }

    //LOOK UP LIST
    public ArrayList<CDatabaseContacts.CEntry> LookUpList(String strPhone) {
        ArrayList<CEntry> listEntry;
        CDatabaseNativeContacts nativeDatabaseContacts;
        CDatabaseNetworkContacts networkDatabaseContacts;

        CTrace.Entry(this, "LookUpList", strPhone);
        // Native entries come before network entries, and a null list from either source is
        // skipped.
        listEntry = new ArrayList<CEntry>();
        nativeDatabaseContacts = CDatabaseNativeContacts.Instance();
        ArrayList<CEntry> listFound = nativeDatabaseContacts.LookUpList(strPhone);
        if (listFound != null) {
            listEntry.addAll(listFound);
        }
        networkDatabaseContacts = CDatabaseNetworkContacts.Instance();
        listFound = networkDatabaseContacts.LookUpList(strPhone);
        if (listFound != null) {
            listEntry.addAll(listFound);
        }
        CTrace.Exit(this, "LookUpList", listEntry);
        // An empty result is reported as null, so callers must check for null instead of testing
        // for an empty list.
        if (listEntry.size() == 0) {
            listEntry = null;
        }

        return listEntry;
    }
}
