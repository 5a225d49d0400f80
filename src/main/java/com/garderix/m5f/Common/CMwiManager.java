/*
 * Holds the message-waiting counts (new and old) and notifies listeners when either changes. The
 * listener list exists only between FactoryInitialize and FactoryFinalize, so AddListener,
 * RemoveListener and SetMessages need the manager initialized.
 */
package com.garderix.m5f.Common;

import android.content.Context;

import java.util.ArrayList;

public class CMwiManager implements CFactory.IFactoryInitialization
{
	public static CMwiManager Instance()
	{
		return (CMwiManager)CFactory.Get(CFactory.EClass.eMWI_MANAGER);
	}

	/** CMwiManager.IMwiListener <b>Interface</b>
	 */
	public interface IMwiListener
	{
		/**
		 * This event is fired when MWI status changes.
		 * @param newMessages Indicates if there are new messages
		 */
		void		EventMwiChanged(boolean newMessages); 
	}

	private ArrayList<IMwiListener>		m_lstListener;

	private int							m_nOldMessages;
	private int							m_nNewMessages;

	public CMwiManager()
	{
		m_lstListener = null;
		m_nOldMessages = 0;
		m_nNewMessages = 0;
	}

	/** This method adds IMwiListener  
	 * @see CMwiManager.IMwiListener
	 * @return <b>void</b> 
	 */
	public void AddListener(IMwiListener listener)
	{
		m_lstListener.add(listener);
	}

	public void RemoveListener(IMwiListener listener)
	{
		m_lstListener.remove(listener);
	}

	public int GetNewMessages()
	{
		return m_nNewMessages;
	}

	public int GetOldMessages()
	{
		return m_nOldMessages;
	}

	public void SetMessages(int nNewMessages, int nOldMessages)
	{
		// Listeners fire only when a count actually changes; repeating the same pair is ignored.
		if ( (nNewMessages != m_nNewMessages) || (nOldMessages != m_nOldMessages) )
		{
			// Tells listeners whether new messages grew: going from 2 new to 3 gives true, while 3
			// to 0 or a change only in old messages gives false.
			boolean bNew = (nNewMessages > m_nNewMessages);

			m_nNewMessages = nNewMessages;
			m_nOldMessages = nOldMessages;

			for (int nIndex = 0; nIndex < m_lstListener.size(); nIndex++)
			{
				IMwiListener listener = (IMwiListener)m_lstListener.get(nIndex);
				listener.EventMwiChanged(bNew);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.garderix.m5f.Common.CFactory.IFactoryInitialization#FactoryInitialize(android.content.Context)
	 */
	@Override
	public void FactoryInitialize(Context q_context)
	{
		// Each initialize replaces the list, dropping any listeners registered before.
		m_lstListener = new ArrayList<IMwiListener>();
	}

	/* (non-Javadoc)
	 * @see com.garderix.m5f.Common.CFactory.IFactoryInitialization#FactoryFinalize()
	 */
	@Override
	public void FactoryFinalize()
	{
		// The null check lets finalize run before initialize or twice without failing.
		if (m_lstListener != null)
		{
			m_lstListener.clear();
			m_lstListener = null;
		}
	}
}
