/*
 * Builds the global contact search by combining native, network and directory-search results into
 * one in-memory cursor ordered by display name. QueryContacts first merges network and native
 * results through CDatabaseMergedContacts.MergeTwoDatabaseCursor, which tags each row with its
 * source type. It then merges that result with the directory cursor through the local
 * MergeTwoDatabaseCursor, which reads the type from each row and drops a directory row whose id
 * and type equal the row it is paired with. Every cursor built here has id, display name and type
 * ordinal at columns 0, 1 and 2, and GetContactIdFromCursor reads that layout back.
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
 * Reached through CFactory via Instance(); it keeps no instance state, so the factory hooks below
 * have nothing to set up or release.
 */
public class CDatabaseGlobalSearchContacts
    extends CDatabaseContacts
    implements CFactory.IFactoryInitialization
{
    //CONSTANTS
    static final String ms_strCONTACT_TYPE_COLUMN_NAME = "contacttype";
    /**
     * Column positions of every cursor this class builds; MergeTwoDatabaseCursor and CreateRow use
     * the same positions without referring to these constants.
     */
    static final int ms_nCONTACT_ID_COLUMN_INDEX = 0;
    static final int ms_nCONTACT_DISPLAY_NAME__COLUMN_INDEX = 1;
    static final int ms_nCONTACT_TYPE_COLUMN_INDEX = 2;

    //SINGLETON
    public static CDatabaseGlobalSearchContacts Instance() { return (CDatabaseGlobalSearchContacts)CFactory.Get(CFactory.EClass.eDATABASE_GLOBAL_SEARCH_CONTACTS); }

    //CONTACT ID FROM CURSOR
    public static CContactId GetContactIdFromCursor(Cursor cursor) {
        CContactId contactId;

        contactId = null;

        // Reads only when the cursor is open and positioned on a row; on null, before the first
        // row or past the last, the method returns null. For a row (42, "Ann", 1) the result has
        // id 42 and type EContactType.values()[1]; an ordinal outside the enum throws
        // ArrayIndexOutOfBoundsException.
        if ((cursor != null) && (!cursor.isAfterLast()) && (!cursor.isBeforeFirst()) && (!cursor.isClosed())) {
            contactId = new CContactId(cursor.getLong(ms_nCONTACT_ID_COLUMN_INDEX), CContactId.EContactType.values()[cursor.getInt(ms_nCONTACT_TYPE_COLUMN_INDEX)]);
        }

        return contactId;
    }

    //CONSTRUCTOR
    public CDatabaseGlobalSearchContacts()
    {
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
        CDatabaseContacts db3;
        Cursor cursor1;
        Cursor cursor2;
        Cursor cursor3;
        MatrixCursor cursor;
        MatrixCursor cursor12;

        CTrace.Entry(this, "QueryContacts", strSearchPattern);
        cursor1 = null;
        cursor2 = null;
        cursor3 = null;
        cursor12 = null;
        cursor = null;
        try {
            db1 = CDatabaseNativeContacts.Instance();
            db2 = CDatabaseNetworkContacts.Instance();
            db3 = CDatabaseDirectorySearchContacts.Instance();
            cursor1 = db1.QueryContacts(strSearchPattern); //NATIVE CONTACTS
            cursor2 = db2.QueryContacts(strSearchPattern); //NETWORK CONTACTS
            cursor3 = db3.QueryContacts(strSearchPattern); //DIRECTORY SEARCH CONTACTS

            // Network is passed as the first cursor, so on equal display names its row comes
            // before the native row; no rows are dropped at this step.
            cursor12 = CDatabaseMergedContacts.MergeTwoDatabaseCursor(cursor2, CContactId.EContactType.eNETWORK, cursor1, CContactId.EContactType.eNATIVE);
            // The directory cursor is read by position (id at 0, name at 1, type ordinal at column
            // 2), so it must share the merged layout; here the network and native duplicate check
            // applies only against directory rows.
            cursor = MergeTwoDatabaseCursor(cursor12, cursor3, ms_nCONTACT_TYPE_COLUMN_INDEX);

            // MatrixCursor keeps its own copy of each added row, so all sources can be closed once
            // merged and only the returned cursor stays open.
            cursor12.close();
            cursor3.close();
            cursor2.close();
            cursor1.close();
        } catch(Exception ex) {
            // Any failure closes whichever cursors were already obtained and resets cursor to
            // null, so the caller gets a wrapper around null rather than an exception.
            CTrace.Exception("CDatabaseGlobalSearchContacts::QueryContacts", ex);
            if (cursor3 != null) {
                cursor3.close();
            }
            if (cursor2 != null) {
                cursor2.close();
            }
            if (cursor1 != null) {
                cursor1.close();
            }
            if (cursor12 != null) {
                cursor12.close();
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
        // The call goes to whatever CDatabaseContacts.GetDatabaseForContact returns for this id;
        // this class adds no lookup of its own.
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
    public ArrayList<com.garderix.m5f.Common.Contacts.CDatabaseContacts.CEntry> LookUpList(String strPhone) {
        ArrayList<com.garderix.m5f.Common.Contacts.CDatabaseContacts.CEntry> listEntry;
        CDatabaseNativeContacts nativeDatabaseContacts;
        CDatabaseNetworkContacts networkDatabaseContacts;

        CTrace.Entry(this, "LookUpList", strPhone);
        // Only the native and network databases are searched, native entries first; a null list
        // from either source is skipped.
        listEntry = new ArrayList<com.garderix.m5f.Common.Contacts.CDatabaseContacts.CEntry>();
        nativeDatabaseContacts = CDatabaseNativeContacts.Instance();
        ArrayList<com.garderix.m5f.Common.Contacts.CDatabaseContacts.CEntry> listFound = nativeDatabaseContacts.LookUpList(strPhone);
        if (listFound != null) {
            listEntry.addAll(listFound);
        }
        networkDatabaseContacts = CDatabaseNetworkContacts.Instance();
        listFound = networkDatabaseContacts.LookUpList(strPhone);
        if (listFound != null) {
            listEntry.addAll(listFound);
        }
        CTrace.Exit(this, "LookUpList", listEntry);
        // An empty result is returned as null rather than an empty list, so callers must check for
        // null; the trace above still logs the empty list.
        if (listEntry.size() == 0) {
            listEntry = null;
        }

        return listEntry;
    }

    /**
     * Stores the type as its ordinal, which readers turn back with EContactType.values(), so
     * reordering the enum constants would change what stored rows mean.
     */
    private static Object[] CreateRow(long nId, String strDisplayName, CContactId.EContactType eType) {
        Object[] row;

        row = new Object[3];
        row[0] = nId;
        row[1] = strDisplayName;
        row[2] = eType.ordinal();

        return row;
    }

    /**
     * Copies every row from the cursor's current position to its end, skipping rows whose id is
     * -1, and leaves fromCursor after its last row. After the merge loop at most one input still
     * has rows, and those are appended without any duplicate check.
     */
    private static void AddRemainingRow(Cursor fromCursor, int nIdColIndex, int nIdDisplayNameColIndex, int nIdTypeColIndex, MatrixCursor toCursor) {
        long nContactId;
        String strContactDisplayName;
        CContactId.EContactType eType;

        while (!fromCursor.isAfterLast())
        {
            nContactId = fromCursor.getLong(nIdColIndex);
            if (nContactId != -1)
            {
                strContactDisplayName = fromCursor.getString(nIdDisplayNameColIndex);
                eType = EContactType.values()[fromCursor.getInt(nIdTypeColIndex)];
                toCursor.addRow(CreateRow(nContactId, strContactDisplayName, eType));
            }
            fromCursor.moveToNext();
        }
    }

    /**
     * Two-way merge by display name that keeps the output sorted only if both inputs already are.
     * The current row's id, name and type for each cursor are cached, with -1, null and eALL
     * meaning not yet read, and reset whenever that cursor advances. The first cursor is read at
     * fixed columns 0, 1 and 2, and the second at 0, 1 and nSecondDatabaseTypeColIndex.
     */
    public static MatrixCursor MergeTwoDatabaseCursor(Cursor firstDatabaseCursor, final Cursor secondDatabaseCursor, final int nSecondDatabaseTypeColIndex) {
        long nFirstDatabaseContactId;
        long nSecondDatabaseContactId;
        EContactType eFirstDatabaseType;
        EContactType eSecondDatabaseType;
        String strFirstDatabaseContactDisplayName;
        String strSecondDatabaseContactDisplayName;
        MatrixCursor mergedCursor;
        int nSecondDatabaseIdColIndex = 0;
        int nSecondDatabaseDisplayNameColIndex = 1;
        int nFirstDatabaseIdColIndex = 0;
        int nFirstDatabaseDisplayNameColIndex = 1;
        int nFirstDatabaseTypeColIndex = 2;

        CTrace.Entry(CDatabaseMergedContacts.class, "MergeTwoDatabaseCursor", new Object[] {firstDatabaseCursor, secondDatabaseCursor});
        nFirstDatabaseContactId = -1;
        nSecondDatabaseContactId = -1;
        mergedCursor = null;
        nFirstDatabaseTypeColIndex = 2;
        strFirstDatabaseContactDisplayName = null;
        strSecondDatabaseContactDisplayName = null;
        nFirstDatabaseIdColIndex = 0;
        nFirstDatabaseDisplayNameColIndex = 1;
        nSecondDatabaseIdColIndex = 0;
        nSecondDatabaseDisplayNameColIndex = 1;
        eFirstDatabaseType = EContactType.eALL;
        eSecondDatabaseType = EContactType.eALL;

        try {
            // Capacity is the sum of both counts, the most rows the merge can emit; a null cursor
            // throws here, and the method then returns null.
            mergedCursor = new MatrixCursor(new String[] {"_id", "display_name",
                CDatabaseMergedContacts.ms_strCONTACT_TYPE_COLUMN_NAME }, secondDatabaseCursor.getCount() + firstDatabaseCursor.getCount());
            secondDatabaseCursor.moveToFirst();
            firstDatabaseCursor.moveToFirst();
            while ((!secondDatabaseCursor.isAfterLast()) && (!firstDatabaseCursor.isAfterLast())) {
                if (nSecondDatabaseContactId == -1) {
                    nSecondDatabaseContactId = secondDatabaseCursor.getLong(nSecondDatabaseIdColIndex);
                }
                if (strSecondDatabaseContactDisplayName == null) {
                    strSecondDatabaseContactDisplayName = secondDatabaseCursor.getString(nSecondDatabaseDisplayNameColIndex);
                }
                if (eSecondDatabaseType == EContactType.eALL) {
                    eSecondDatabaseType = EContactType.values()[secondDatabaseCursor.getInt(nSecondDatabaseTypeColIndex)];
                }

                if (nFirstDatabaseContactId == -1) {
                    nFirstDatabaseContactId = firstDatabaseCursor.getLong(nFirstDatabaseIdColIndex);
                }
                if (strFirstDatabaseContactDisplayName == null) {
                    strFirstDatabaseContactDisplayName = firstDatabaseCursor.getString(nFirstDatabaseDisplayNameColIndex);
                }
                if (eFirstDatabaseType == EContactType.eALL) {
                    eFirstDatabaseType = EContactType.values()[firstDatabaseCursor.getInt(nFirstDatabaseTypeColIndex)];
                }

                // A row with id -1 is never emitted; only that cursor advances, and because its
                // cached id stays -1 the next row's id is read on the next pass.
                if (nSecondDatabaseContactId == -1)
                {
                    strSecondDatabaseContactDisplayName = null;
                    eSecondDatabaseType = EContactType.eALL;
                    secondDatabaseCursor.moveToNext();
                }
                else if (nFirstDatabaseContactId == -1)
                {
                    strFirstDatabaseContactDisplayName = null;
                    eFirstDatabaseType = EContactType.eALL;
                    firstDatabaseCursor.moveToNext();
                }
                else
                {
                    // Paired rows with equal id and type become one row taken from the first
                    // cursor, and both cursors advance. Example: first (5, "Ann", t) and second
                    // (5, "Ann", t) give one row. Next, first (7, "Cara") against second (9,
                    // "Bob") emits Bob because it compares lower, and if second is then exhausted
                    // AddRemainingRow appends Cara. The same id with different types is not
                    // merged.
                    if ((nFirstDatabaseContactId == nSecondDatabaseContactId) && (eFirstDatabaseType == eSecondDatabaseType)) {
                        mergedCursor.addRow(CreateRow(nFirstDatabaseContactId, strFirstDatabaseContactDisplayName, eFirstDatabaseType));
                        // First item only
                        strFirstDatabaseContactDisplayName = null;
                        nFirstDatabaseContactId = -1;
                        eFirstDatabaseType = EContactType.eALL;
                        firstDatabaseCursor.moveToNext();

                        // Second item is filtered out
                        strSecondDatabaseContactDisplayName = null;
                        nSecondDatabaseContactId = -1;
                        eSecondDatabaseType = EContactType.eALL;
                        secondDatabaseCursor.moveToNext();
                    } else if (CStringHelper.LocalizedCompare(strSecondDatabaseContactDisplayName, strFirstDatabaseContactDisplayName) < 0) {
                        mergedCursor.addRow(CreateRow(nSecondDatabaseContactId, strSecondDatabaseContactDisplayName, eSecondDatabaseType));
                        strSecondDatabaseContactDisplayName = null;
                        nSecondDatabaseContactId = -1;
                        eSecondDatabaseType = EContactType.eALL;
                        secondDatabaseCursor.moveToNext();
                    } else {
                        mergedCursor.addRow(CreateRow(nFirstDatabaseContactId, strFirstDatabaseContactDisplayName, eFirstDatabaseType));
                        strFirstDatabaseContactDisplayName = null;
                        nFirstDatabaseContactId = -1;
                        eFirstDatabaseType = EContactType.eALL;
                        firstDatabaseCursor.moveToNext();
                    }
                }
            }
            AddRemainingRow(secondDatabaseCursor, nSecondDatabaseIdColIndex, nSecondDatabaseDisplayNameColIndex, nSecondDatabaseTypeColIndex, mergedCursor);
            AddRemainingRow(firstDatabaseCursor, nFirstDatabaseIdColIndex, nFirstDatabaseDisplayNameColIndex, nFirstDatabaseTypeColIndex, mergedCursor);
        } catch (Exception ex) {
            CTrace.Exception("CDatabaseMergedContacts(static)::MergeTwoDatabaseCursor", ex);
            // On failure the partly built cursor is closed and null is returned; the input cursors
            // are left for the caller to close.
            if (mergedCursor != null) {
                mergedCursor.close();
                mergedCursor = null;
            }
        }
        CTrace.Exit(CDatabaseMergedContacts.class, "MergeTwoDatabaseCursor", mergedCursor);

        return mergedCursor;
    }
}
