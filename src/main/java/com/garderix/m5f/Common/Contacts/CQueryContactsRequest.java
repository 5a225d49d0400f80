/*
 * Carries the parameters of one contact search: the search text plus, depending on the
 * constructor, a group id, an opaque criteria object or an asynchronous result callback, with each
 * constructor setting at most one of these. For a request with a callback, an in-progress flag
 * pairs the lifecycle events: AsyncSearchStarted fires EvQueryStarted once, and
 * AsyncSearchCompleted (result then end) or AsyncSearchCanceled (end only) clears the flag. Calls
 * made out of that order do nothing, and without a callback all three are no-ops.
 */
package com.garderix.m5f.Common.Contacts;

public class CQueryContactsRequest
{
	///////////////////////////////////////////////////////////////////////////////////
	// 								IAsyncQueryResult 					
	///////////////////////////////////////////////////////////////////////////////////

    public interface IAsyncQueryResult
    {
        void EvQueryStarted(CQueryContactsRequest queryInProgress);
    	void EvQueryResult(CQueryContactsRequest queryInProgress, CContactCursorWrapper result);
    	void EvQueryEnded(CQueryContactsRequest queryEnded);
    }

    ///////////////////////////////////////////////////////////////////////////////////
    //                            Member Attribute's 										
    ///////////////////////////////////////////////////////////////////////////////////

    private final String                        m_strSearch;
    private final IAsyncQueryResult             m_resultCallback;
    /**
     * -1 marks no group; IsGroupIdValid accepts 0 and above.
     */
    private final long							m_nGroupId;
    private final Object						m_opqCriteria;
    
    /**
     * True only between AsyncSearchStarted and the following completion or cancellation.
     */
    private boolean                             m_bAsyncInProgress = false;

	///////////////////////////////////////////////////////////////////////////////////
	//                            Public Function/Methods
	///////////////////////////////////////////////////////////////////////////////////
	public CQueryContactsRequest(String strSearch)
	{
		m_strSearch = strSearch;
        m_resultCallback = null;
        m_nGroupId = -1L;
        m_opqCriteria = null;
    }
    
	public CQueryContactsRequest(String strSearch, long nGroupId)
	{
		m_strSearch = strSearch;
        m_resultCallback = null;
        m_nGroupId = nGroupId;
        m_opqCriteria = null;
	}

    public CQueryContactsRequest(String strQuery, IAsyncQueryResult resultCallback)
    {
        m_strSearch = strQuery;
        m_resultCallback = resultCallback;
        m_nGroupId = -1L;
        m_opqCriteria = null;
    }

	public CQueryContactsRequest(String strSearch, Object opqCriteria)
	{
		m_strSearch = strSearch;
        m_resultCallback = null;
        m_nGroupId = -1L;
        m_opqCriteria = opqCriteria;
	}
	
	/**
	 * Only the callback constructor makes a request usable asynchronously.
	 */
	public boolean IsAsyncAllowed()
	{
		return m_resultCallback != null;
	}

    public String GetSearch() 
    {
        return m_strSearch;
    }

    public boolean IsGroupIdValid()
    {
    	return (m_nGroupId > -1L);
    }
    
    public long GetGroupId()
    {
    	return m_nGroupId;
    }
    
    public boolean IsOpaqueCriteriaValid()
    {
    	return (null != m_opqCriteria);
    }
    
    public Object GetOpaqueCriteria()
    {
    	return m_opqCriteria;
    }

    public void AsyncSearchStarted()
    {
        if(m_resultCallback != null)
        {
            // A repeated start while a search is already in progress fires no second
            // EvQueryStarted.
            if(m_bAsyncInProgress == false)
            {
                m_bAsyncInProgress = true;
                m_resultCallback.EvQueryStarted(this);
            }
        }
    }

    public void AsyncSearchCompleted(CContactCursorWrapper cursor)
    {
        if(m_resultCallback != null)
        {
            // Completion without a prior start is ignored; otherwise the cursor is delivered
            // before EvQueryEnded.
            if(m_bAsyncInProgress == true)
            {
                m_bAsyncInProgress = false;
                m_resultCallback.EvQueryResult(this, cursor);
                m_resultCallback.EvQueryEnded(this);
            }
        }
    }

    public void AsyncSearchCanceled()
    {
        if(m_resultCallback != null)
        {
            // Cancellation sends EvQueryEnded with no EvQueryResult, so listeners see the end
            // event either way.
            if(m_bAsyncInProgress == true)
            {
                m_bAsyncInProgress = false;
                m_resultCallback.EvQueryEnded(this);
            }
        }
    }
}
