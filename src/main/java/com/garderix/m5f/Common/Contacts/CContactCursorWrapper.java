/*
 * Wraps a contacts cursor so that callers can see either every row or only the rows of one group.
 * A null cursor is replaced by an empty in-memory cursor with id and display-name columns. When a
 * group id above -1 is given, the constructor scans every wrapped row once. It keeps the raw
 * positions whose _ID matches a contact resolved from one of the group's buddy ids. All the
 * navigation overrides then treat those stored positions as a dense 0-based list and track the
 * current index in m_nPos. Otherwise every call goes straight to the wrapped cursor.
 */
package com.garderix.m5f.Common.Contacts;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.MatrixCursor;
import android.provider.BaseColumns;
import android.provider.ContactsContract;

import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CVListSFoneBuddyId;
import com.garderix.m5f.Common.Utils.CGroupsManager;

import java.util.ArrayList;
import java.util.List;

public class CContactCursorWrapper 
		extends CursorWrapper
{

	/**
	 * Index into m_positions of the current row; used only in group mode and changed only by a
	 * successful moveToPosition.
	 */
	private int	m_nPos;
	/**
	 * -1 or below means no filtering; any larger value selects group mode in every override.
	 */
	private final long m_nGroupId;
	// Positions in the wrapped cursor of the contacts that belong to the group
	private List<Integer> m_positions;
	
	public CContactCursorWrapper(Cursor cursor)
	{
		// The null check has to happen inside the super call, because CursorWrapper is given its
		// cursor at construction.
		super(GetSafeContactCursor(cursor));
		m_nPos = 0;
		m_positions = new ArrayList<Integer>();
		m_nGroupId = -1L;
	}
	
	
	public CContactCursorWrapper(Cursor cursor, long lGroupId)
	{
		super(GetSafeContactCursor(cursor));
		m_nPos = -1;
		m_positions = new ArrayList<Integer>();
		m_nGroupId = lGroupId;
		if(m_nGroupId > -1L)
		{
			CVListSFoneBuddyId vlstBuddies = CGroupsManager.Instance().GetGroupMembers(m_nGroupId);
			for(int i = 0; i<super.getCount();++i)
			{
				// Uses the wrapped cursor directly, since this class's moveToPosition would map
				// through m_positions, which is still being filled. For example, rows with _ID 5,
				// 9 and 12, and members resolving to 9 and 12, give m_positions [1, 2].
				super.moveToPosition(i);
				long nContactId = this.getLong(this.getColumnIndex(BaseColumns._ID));
				CheckContactGroup(nContactId, vlstBuddies);
			}
		}
	}
	
	@Override
	public int getCount() 
	{
		// In group mode the count is the number of matches, so in the example above it is 2, not
		// 3.
		return m_nGroupId <= -1L? super.getCount() : m_positions.size();
	}
	
	@Override
	public final boolean moveToLast() 
	{
		return moveToPosition(getCount() - 1);
	}
	
	@Override
	public final boolean moveToFirst() 
	{
		return moveToPosition(0);
	}
	
	@Override
	public boolean moveToPosition(int pos) 
	{
		boolean bRet = false;
		if(m_nGroupId > -1L)
		{
			// A filtered index is bounds-checked and then translated, so moveToPosition(1) moves
			// the wrapped cursor to raw row 2. A failed move leaves m_nPos unchanged.
			bRet = pos >= 0 && pos < m_positions.size() && super.moveToPosition(m_positions.get(pos));
			if(bRet)
			{
				m_nPos = pos;
			}
		}
		else
		{
			bRet = super.moveToPosition(pos);
		}
		return bRet;
	}
	
	@Override
	public final boolean move(int offset) 
	{
		// Relative moves start from the filtered index: with m_nPos at 1 and an offset of -1, this
		// calls moveToPosition(0).
		return m_nGroupId > -1L? moveToPosition(m_nPos + offset) : super.move(offset);
	}

	@Override
	public final boolean moveToNext() 
	{
		return m_nGroupId > -1L?  moveToPosition(m_nPos + 1) : super.moveToNext(); 
	}

	@Override
	public final boolean moveToPrevious() 
	{
		return m_nGroupId > -1L?  moveToPosition(m_nPos - 1) : super.moveToPrevious();
	}
	
	@Override
	public final boolean isFirst() 
	{
		// An empty group is never "first", even though m_nPos starts at -1 and is only compared to
		// 0.
		return m_nGroupId > -1L? m_nPos == 0 && getCount() != 0 : super.isFirst(); 
	}
	
	@Override
	public final boolean isLast() 
	{
		boolean bRet = false;
		if(m_nGroupId > -1L)
		{
			int cnt = getCount();
			bRet =  (m_nPos == cnt - 1) && (cnt != 0);
		}
		else
		{
			bRet = super.isLast();
		}
		return bRet;
	}
	
	@Override
	public final boolean isAfterLast() 
	{
		boolean bRet = false;
		if(m_nGroupId > -1L)
		{
			bRet = (getCount() == 0 || m_nPos == getCount());
		}
		else
		{
			bRet = super.isAfterLast();
		}
		return bRet;
	}
	
	@Override
	public int getPosition() 
	{
		return m_nGroupId > -1L? m_nPos : super.getPosition();
	}
	
	/**
	 * Records the wrapped cursor's current raw position once for each group member whose contact
	 * id equals this row's _ID. Callers must already have moved the wrapped cursor to the row
	 * being tested.
	 */
	private void CheckContactGroup(long contactId, CVListSFoneBuddyId vlstBuddies)
	{
		for(int i = 0; i< vlstBuddies.GetSize(); ++i)
		{
			CSFoneBuddyId buddyId = vlstBuddies.GetAt(i);
			CContactId buddyContactId = CDatabaseNetworkContacts.Instance().GetContactIdFromBuddyId(buddyId);
			if(buddyContactId != null && buddyContactId.GetId() == contactId)
			{
				m_positions.add(super.getPosition());
			}
		}
	}
	
	private static Cursor GetSafeContactCursor(Cursor cursor)
	{
		return cursor == null? new MatrixCursor(new String[]{BaseColumns._ID, ContactsContract.Contacts.DISPLAY_NAME}) : cursor; 
	}
}
