package com.garderix.m5f.Common.Utils;

import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CChatActivity;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.CVectorCString;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.Library.Swig.IChatActivityObserver;
import com.garderix.m5f.Common.Library.Swig.SImRecord;

/**
 * Base chat observer whose every event handler does nothing; subclasses override only the events
 * they need and use Start/Stop to register with the activity list.
 */
public class CChatActivityObserver extends IChatActivityObserver
{
	private boolean m_bObserved = false;               // Indicates if we already started to observe for the activities
	
	/**
	 * Starts to observe for chat activities
	 */
	public void Start( )
	{
        // The flag makes repeated Start calls register this instance only once with the activity
        // list.
        if( !m_bObserved )
        {
	        CActivityList.Instance( ).AddChatActivityObserver( this );
	        m_bObserved = true;
        }
	}// end Start( )	
	
	/**
	 * Stops to observe for chat activities
	 */
	public void Stop( )
	{
        // Stop may be called any number of times; only the first call after a Start reaches
        // RemoveChatActivityObserver.
        if( m_bObserved )
        {
	        CActivityList.Instance( ).RemoveChatActivityObserver( this );
	        m_bObserved = false;
        }
	}// end Stop( )

	/**
	 * Default handlers below are intentionally empty so a subclass needs to override only the
	 * events it cares about.
	 */
	@Override
	public void EvNewActivity( CActivity pActivity )
	{
	}// end EvNewActivity( )
	
	@Override
	public void EvDeleteActivity( CActivity pActivity )
	{
	}// end EvDeleteActivity( )

	@Override
	public void EvStatusChange( CActivity pActivity, EActivityStatus eOldStatus, EActivityStatus eNewStatus )
	{
	}// end EvStatusChange( )

	@Override
	public void EvUpdateNoticeCount( )
	{
	}// end EvUpdateNoticeCount( )

	@Override
	public void EvContactChange( CActivity pActivity )
	{
	}// end EvContactChange( )

	@Override
	public void EvChatReady( CChatActivity pActivity )
	{
	}// end EvChatReady( )

	@Override
	public void EvChatReadyCancelled( CChatActivity pActivity )
	{
	}// end EvChatReadyCancelled( )

	@Override
	public void EvChatTerminated( CChatActivity pActivity )
	{
	}// end EvChatTerminated( )

	@Override
	public void EvChatResumed( CChatActivity pActivity )
	{
	}// end EvChatResumed( )

	@Override
	public void EvNewMessage( CChatActivity pActivity, SImRecord rstMessage )
	{
	}// end EvNewMessage( )

	@Override
	public void EvUpdateMessage( CChatActivity pActivity, SImRecord rstMessage )
	{	
	}// end EvUpdateMessage( )

	@Override
	public void EvRefreshChatNeeded( CChatActivity pActivity )
	{	
	}// end EvRefreshChatNeeded( )

	@Override
	public void EvAddParticipantsResult( CChatActivity pActivity, boolean bResult )
	{	
	}// end EvAddParticipantsResult( )

	@Override
	public void EvGroupChatShouldReCreate(
		CChatActivity pActivity,
		CVectorCString rvecstrContacts,
		CString rstrSubject )
	{	
	}// end EvGroupChatShouldReCreate( )

	@Override
	public void EvTypingParticipantsUpdated(
		CChatActivity pActivity,
		CVectorCString rvecTypingParticipants )
	{	
	}// end EvTypingParticipantsUpdated( )
	
	@Override
	protected void finalize( )
	{
		// Unregisters when the object is finalized; does nothing if Stop already ran.
		Stop( );
	}// end finalize( )
}// end CChatActivityObserver
