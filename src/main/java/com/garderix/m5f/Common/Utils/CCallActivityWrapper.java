/*
 * Describes how to find a call rather than storing a fixed one. For CURRENT, FIRST and SECOND, Get
 * looks the call up in the native list on every call, so it can return a different call or null as
 * the list changes. A SPECIFIC wrapper holds one call and watches for its deletion through a
 * CCallActivityObserver subclass. When that call is deleted, it clears the reference and stops
 * watching. The static lookups are also used directly, for example by the background limitation
 * manager to hold back its dialog while a call exists.
 */
package com.garderix.m5f.Common.Utils;

import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;

/**
 * Wrapper class to retrieve any type of call. Refer to ECallActivitySource.
 *
 */
public class CCallActivityWrapper
{
/*! Enum */
  public enum                                     ECallActivitySource
  {
    /**
     * EMPTY has no case in Get, so it resolves to null through the default branch.
     */
    eCALL_ACTIVITY_SOURCE_EMPTY,
    eCALL_ACTIVITY_SOURCE_CURRENT,
    eCALL_ACTIVITY_SOURCE_FIRST,
    eCALL_ACTIVITY_SOURCE_SECOND,
    eCALL_ACTIVITY_SOURCE_SPECIFIC;    
  };
  
/*! Members */
  private final ECallActivitySource               m_eCallActivitySource;
  /**
   * Set only for SPECIFIC. It becomes null once the deletion event for that call arrives.
   */
  private CCallActivity                           m_callActivity;
  private CCallActivityObserver                   m_callActivityObsever;

/*! Constructor */
  private                                         CCallActivityWrapper(ECallActivitySource eCallActivitySource)
  {
    m_eCallActivitySource = eCallActivitySource;
    // None of the factories pass SPECIFIC here. If one did, the call would only be logged and the
    // wrapper would hold no call.
    if (m_eCallActivitySource == ECallActivitySource.eCALL_ACTIVITY_SOURCE_SPECIFIC)
    {
      CTrace.L2(this, "CCallActivityWrapper-Invalid parameter.");
    }
  }

/*! Overridden constructor - Use only for eCALL_ACTIVITY_SOURCE_SPECIFIC */
  private                                         CCallActivityWrapper(CCallActivity callActivity)
  {
    m_eCallActivitySource = ECallActivitySource.eCALL_ACTIVITY_SOURCE_SPECIFIC;
    m_callActivity = callActivity;
    m_callActivityObsever = new CCallActivityObserver()
    {
    /*! Wait the deletion event to stop observation */
      @Override
      public void                                 EvDeleteActivity(CActivity pActivity)
      {
        // Compares by GetId, so only the wrapped call's own deletion clears it.
        if (m_callActivity != null && pActivity != null && pActivity.GetId() == m_callActivity.GetId())
        {
          m_callActivity = null;
          // From here on Get returns null for this wrapper.
          m_callActivityObsever.Stop();
        }
      }
    };

    // Observation starts at construction and ends on the matching deletion event or when the
    // observer is finalized.
    m_callActivityObsever.Start();
  }

/*! Constructors - factory helpers */
  public static CCallActivityWrapper              CreateEmptyCallWrapper()
  {
    return new CCallActivityWrapper(ECallActivitySource.eCALL_ACTIVITY_SOURCE_EMPTY);
  }

  public static CCallActivityWrapper              CreateFirstCallWrapper()
  {
    return new CCallActivityWrapper(ECallActivitySource.eCALL_ACTIVITY_SOURCE_FIRST);
  }

  public static CCallActivityWrapper              CreateSecondCallWrapper()
  {
    return new CCallActivityWrapper(ECallActivitySource.eCALL_ACTIVITY_SOURCE_SECOND);
  }

  public static CCallActivityWrapper              CreateCurrentCallWrapper()
  {
    return new CCallActivityWrapper(ECallActivitySource.eCALL_ACTIVITY_SOURCE_CURRENT);
  }

  public static CCallActivityWrapper              CreateSpecificCallWrapper(CCallActivity callActivity)
  {
    return new CCallActivityWrapper(callActivity);
  }

/*! Static functions */
  public static CCallActivity                     GetFirstCall()
  {
    CCallActivity                                 call;
    call = null;
    /*! First call in the list */
    if(CActivityList.Instance().GetCallCount() > 0)
    {
      call = CActivityList.Instance().GetCall(0);
    }
    return call;
  }

  public static CCallActivity                     GetSecondCall()
  {
    CCallActivity                                 call;
    call = null;
    /*! Second call in the list */
    if(CActivityList.Instance().GetCallCount() > 1)
    {
      call = CActivityList.Instance().GetCall(1);
    }
    return call;
  }

  public static CCallActivity                     GetCurrentCall()
  {
    return CActivityList.Instance().GetCurrentCall();
  }

/*! Get call according to ECallActivitySource */
  public CCallActivity                            Get()
  {
    CCallActivity                                 activityReturned = null;

    // Each call resolves the source again, so two Get calls can return different calls for
    // CURRENT, FIRST or SECOND.
    switch (m_eCallActivitySource)
    {
    case eCALL_ACTIVITY_SOURCE_CURRENT:
      activityReturned = GetCurrentCall();
      break;
    case eCALL_ACTIVITY_SOURCE_FIRST:
      activityReturned = GetFirstCall();
      break;
    case eCALL_ACTIVITY_SOURCE_SECOND:
      activityReturned = GetSecondCall();
      break;
    case eCALL_ACTIVITY_SOURCE_SPECIFIC:
      activityReturned = m_callActivity;
      break;
    default:
      break;
    }

    return activityReturned;
  }

  public ECallActivitySource                      GetSource()
  {
    return m_eCallActivitySource;
  }

/*! Test if the call and the source match */
  public boolean                                  Match(CActivity activity)
  {
    boolean                                       bMatch = false;
    CCallActivity                                 localCallActivity;

    localCallActivity = this.Get();
    // Both calls must be non-null and share an id, so an EMPTY wrapper, or one whose call is gone,
    // never matches.
    bMatch = activity != null && localCallActivity != null &&
        localCallActivity.GetId() == activity.GetId();

    return bMatch;
  }

/*! Test if the source match */
  public boolean                                  Match(CCallActivityWrapper CallActivityWrapper)
  {
    // Only the sources are compared, not the calls. Two SPECIFIC wrappers for different calls
    // match each other, and the argument must not be null.
    return GetSource().equals(CallActivityWrapper.GetSource());
  }
}
