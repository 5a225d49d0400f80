/*
 * Base observer for call activity events from the native activity list. Every callback is an empty
 * no-op, so subclasses override only the events they need. Start and Stop register and unregister
 * it, guarded by m_bObserved so that repeated calls do not add or remove it twice. finalize calls
 * Stop, so a collected observer that is still registered is removed then.
 */
package com.garderix.m5f.Common.Utils;

import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.Library.Swig.ICallActivityObserver;

public class CCallActivityObserver extends ICallActivityObserver
{
/*! Members */
  private boolean                                 m_bObserved;

/*! Constructor */
  public                                          CCallActivityObserver()
  {
    super();
  }

/*! Start */
  public  void                                    Start()
  {
    // m_bObserved starts false, so the first Start registers and later ones do nothing until Stop.
    if(false == m_bObserved)
    {
      CActivityList.Instance().AddCallActivityObserver(this);
      m_bObserved = true;
    }
  }

/*! Stop */
  public void                                     Stop()
  {
    if(m_bObserved)
    {
      // Clearing the flag lets a later Start register the observer again.
      CActivityList.Instance().RemoveCallActivityObserver(this);
      m_bObserved = false;
    }
  }

/*! Observer default implementation */
  @Override
  public void                                     EvNewActivity(CActivity pActivity){}
  /**
   * CCallActivityWrapper overrides this callback to drop its call once that call is deleted.
   */
  @Override
  public void                                     EvDeleteActivity(CActivity pActivity){}
  @Override
  public void                                     EvStatusChange(CActivity pActivity, EActivityStatus eOldStatus, EActivityStatus eNewStatus){}
  @Override
  public void                                     EvUpdateNoticeCount(){}
  @Override
  public void                                     EvContactChange(CActivity pActivity){}
  /*! ICallActivityObserver methods */
  @Override
  public void                                     EvActivityTypeChange(CCallActivity pCall){}
  @Override
  public void                                     EvHeldStatusChanged(CCallActivity pCall){}
  @Override
  public void                                     EvLocalConferenceStatusChanged(CCallActivity pCall){}
  @Override
  public void                                     EvAdHocConferenceStatusChanged(CCallActivity pCall){}
  @Override
  public void                                     EvAllCallHeld(){}
  @Override
  public void                                     EvTransfereeTransferStatusChange(CCallActivity pCall){}
  @Override
  public void                                     EvTransferorTransferStatusChange(CCallActivity pCall){}
  @Override
  public void                                     EvMediaEncodingChange(CCallActivity pCall){}
  @Override
  public void                                     EvQualityStatusChange(CCallActivity pCall){}
  @Override
  public void                                     EvLastAddedPersonChange(CCallActivity pCall){}
  /*! CActivityList methods */
  @Override
  public void                                     EvNewCurrentCall(CCallActivity pCall){}

/*! Destructor */
  @Override
  protected void                                  finalize()
  {
    // Stop does nothing if the observer was already stopped, so this is harmless after an explicit
    // Stop.
    Stop();
  }
}
