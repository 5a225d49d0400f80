/*
 * Base activity-list observer whose event handlers all do nothing, so subclasses override only the
 * events they need. Start and Stop add or remove the observer on the CActivityList singleton.
 * m_bObserved stops it from being added twice or removed when it was never added. finalize calls
 * Stop, so a started observer is removed when it is collected.
 */
package com.garderix.m5f.Common.Utils;

import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.Library.Swig.IActivityObserver;

public class CActivityObserver extends IActivityObserver
{
	@Override
	public void EvNewActivity(CActivity pActivity) {}
	
	@Override
	public void EvDeleteActivity(CActivity pActivity) {}
	
	@Override
	public void EvStatusChange(CActivity pActivity, EActivityStatus eOldStatus, EActivityStatus eNewStatus) {}
	
	@Override
	public void EvUpdateNoticeCount() {}
	
	@Override
	public void EvContactChange(CActivity pActivity) {}

	public void Start()
	{
		if(!m_bObserved)
		{
			CActivityList.Instance().AddActivityObserver(this);
			m_bObserved = true;
		}
	}
	
	public void Stop()
	{
		if(m_bObserved)
		{
			CActivityList.Instance().RemoveActivityObserver(this);
			m_bObserved = false;
		}
	}
	
	@Override
	protected void finalize()
	{
		Stop();
	}
	
	private boolean m_bObserved;
}
