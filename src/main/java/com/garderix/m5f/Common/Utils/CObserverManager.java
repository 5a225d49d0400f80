/*
 * Keeps observers as the weak keys of a synchronized WeakHashMap, so an observer with no other
 * references drops out without a Remove call. Iteration walks a snapshot of the keys taken under
 * the map's lock. next() returns null for an entry removed after the snapshot, so callers must
 * skip nulls.
 */
package com.garderix.m5f.Common.Utils;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class CObserverManager<T> implements Iterable<T>
{
	private Map<T, Object> m_mapObservers; // Value not used
	
	public CObserverManager()
	{
		m_mapObservers = Collections.synchronizedMap(new WeakHashMap<T, Object>());
	}
	
	public void Add(T observer)
	{
		m_mapObservers.put(observer, null);
	}
	
	public void Remove(T observer)
	{
		m_mapObservers.remove(observer);
	}
	
	public boolean IsEmpty()
	{
		return m_mapObservers.isEmpty();
	}
	
	public void Clear()
	{
		m_mapObservers.clear();
	}

	@Override
	public Iterator<T> iterator()
	{
		return new CObserverIterator();
	}
	
	private class CObserverIterator implements Iterator<T>
	{
		private int m_nIndex = 0;
		private final T[] m_aKeys;

		public CObserverIterator()
		{
			// The synchronized wrapper locks on itself, so holding that lock keeps other threads'
			// Add and Remove out while the keys are copied. The array also holds strong
			// references, which keep those observers alive until the iterator is dropped.
			synchronized (m_mapObservers)
			{
				m_aKeys = (T[]) m_mapObservers.keySet().toArray();
			}
		}
		
		@Override
		public boolean hasNext()
		{
			return m_nIndex < m_aKeys.length;
		}

		@Override
		public T next()
		{
			T observer = null;
			if (m_nIndex < m_aKeys.length)
			{
				// Only return observers that are still registered
				synchronized (m_mapObservers)
				{
					if (m_mapObservers.containsKey(m_aKeys[m_nIndex]))
					{
						observer = m_aKeys[m_nIndex];
					}
				}
				++m_nIndex;
			}
			return observer;
		}

		@Override
		public void remove()
		{
			CTrace.L2(this, "remove not implemented");
		}
	}
}
