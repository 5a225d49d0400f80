package com.garderix.m5f.Common.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garderix.m5f.Common.ActBase.CActivityManager;
import com.garderix.m5f.Common.CFactory;
import com.garderix.m5f.Common.CNotificationBar;
import com.garderix.m5f.Common.CNotificationDialog;
import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.R;

import java.util.Arrays;

/**
 * Runs background-limitation checks on request and reports any limitation found, one at a time.
 * Request and result flags are indexed by the test's ordinal, so each new enum value also needs a
 * case in both switches below.
 */
public class CBackgroundLimitationManager implements CFactory.IFactoryInitialization
{
/*! Constants */
  public enum EBackgroundLimitationTest
  {
    eBACKGROUND_BATTERY_OPTIMIZATION,
    eBACKGROUND_DATA_SAVER_MODE;
  }

/*! Members */
  private Context                                 m_context = null;
  /**
   * Set by the display runnable before any dialog is shown; the dialog callback reads it to know
   * which test is being answered.
   */
  private EBackgroundLimitationTest               m_eCurrentBackgroundTest;
  /**
   * Sized from the enum, so adding a test resizes both arrays without other changes.
   */
  private boolean[]                               m_abTestRequested = new boolean[EBackgroundLimitationTest.values().length];
  private boolean[]                               m_abTestResult = new boolean[EBackgroundLimitationTest.values().length];

/*! IFactoryInitialization implementation */
 /**
  * public FactoryInitialize
  * 
  */
  public void                                     FactoryInitialize(Context context)
  {
    // A second initialization is ignored so pending requests and results are kept.
    if (m_context == null)
    {
      m_context = context;
      /*! Create empty results */
      m_abTestResult = new boolean[EBackgroundLimitationTest.values().length];
      Arrays.fill(m_abTestResult, Boolean.FALSE);
      /*! Put true for all test request */
      m_abTestRequested = new boolean[EBackgroundLimitationTest.values().length];
      // Every test starts as requested, so the first check after start-up runs all of them.
      Arrays.fill(m_abTestRequested, Boolean.TRUE);
    }
    else
    {
      CTrace.L2(this, "FactoryInitialize-Already initialized");
    }
  }

/*! IFactoryInitialization implementation */
 /**
  * public FactoryFinalize
  * 
  */
  public void                                     FactoryFinalize()
  {
    // Only the context is released; request and result flags survive finalization.
    if (m_context != null)
    {
      m_context = null;
    }
  }

/*! Instance method */
 /**
  * Instance 
  * 
  */
  public static CBackgroundLimitationManager      Instance()
  {
    return (CBackgroundLimitationManager)CFactory.Get(CFactory.EClass.eBACKGROUND_LIMITATION_MANAGER);
  }

/*! Interface */
 /**
  * public SetSpecificBackgroundLimitationTestRequest
  * @param eTest - Kind of test request
  * 
  */
  public void                                     SetSpecificBackgroundLimitationTestRequest(EBackgroundLimitationTest eTest)
  {
    // Clears the old result first so a stale positive is not displayed before the test runs again.
    CTrace.Entry(CBackgroundLimitationManager.class, "SetSpecificBackgroundLimitationTestRequest", eTest.ordinal());
    /*! Put false for specific test result */
    m_abTestResult[eTest.ordinal()] = false;
    /*! Put true for specific test request */
    m_abTestRequested[eTest.ordinal()] = true;
    CTrace.Exit(CBackgroundLimitationManager.class, "SetSpecificBackgroundLimitationTestRequest");
 }

/*! Interface */
 /**
  * public SetAllBackgroundLimitationTestRequests
  * 
  */
  public void                                     SetAllBackgroundLimitationTestRequests()
  {
    CTrace.Entry(CBackgroundLimitationManager.class, "SetAllBackgroundLimitationTestRequests");

    /*! Put empty result for all test results */
    Arrays.fill(m_abTestResult, Boolean.FALSE);
    /*! Put true for all test request */
    Arrays.fill(m_abTestRequested, Boolean.TRUE);

    CTrace.Exit(CBackgroundLimitationManager.class, "SetAllBackgroundLimitationTestRequests");
 }

/*! Interface */
 /**
  * public LaunchCheckBackgroundLimitation
  * 
  */
  public void                                     LaunchCheckBackgroundLimitation()
  {
    // Does nothing until the application is initialized; requests stay pending, so a later call
    // still runs them.
    CTrace.Entry(CBackgroundLimitationManager.class, "LaunchCheckBackgroundLimitation");
    boolean                                       bShowNotification = false;

    if (CSysMgr.Instance().IsApplicationInitialized() == true)
    {
      /*! Call all different type test request */
      for (EBackgroundLimitationTest eTest : EBackgroundLimitationTest.values())
      {
        if (m_abTestRequested[eTest.ordinal()] == true)
        {
          /*! Put false for testing different kind of test request */
          m_abTestRequested[eTest.ordinal()] = false;
          switch (eTest)
          {
          case eBACKGROUND_BATTERY_OPTIMIZATION:
            m_abTestResult[eTest.ordinal()] = CPowerHelper.CheckForNativeBatteryOptimization();
            break;
          case eBACKGROUND_DATA_SAVER_MODE:
            m_abTestResult[eTest.ordinal()] = CDataSaverHelper.CheckForDataSaver();
            break;
          // Not reached with the current tests; a new test without a case is treated as not
          // limiting.
          default:
            /*! Select non limiting for non process test */
            m_abTestResult[eTest.ordinal()] = false;
            break;
          }
          /*! Manage if result true we must show a limitation view */
          if (m_abTestResult[eTest.ordinal()] == true)
          {
             bShowNotification = true;
          }
        }
      }

      // Only a limitation found in this pass triggers a display, but the display shows the first
      // true result of any pass.
      if (bShowNotification == true)
      {
        /*! At least one limitation found, display it */
        DisplayVisibleBackgroundLimitationRequest();
      }
    }
    CTrace.Exit(CBackgroundLimitationManager.class, "LaunchCheckBackgroundLimitation");
 }

/*! Interface */
 /**
  * protected DisplayVisibleBackgroundLimitationRequest
  * 
  */
   protected void                                 DisplayVisibleBackgroundLimitationRequest()
  {
     // Waits 2100 ms on the main thread, then takes the lowest-ordinal true result, clears it and
     // shows either a yes/no dialog or a notification bar entry. The dialog is used only with an
     // active activity and no current call. Only one limitation is shown per run.
     CTrace.Entry(CBackgroundLimitationManager.class, "DisplayVisibleBackgroundLimitationRequest");
    /*! Result event from the dialog */
    CNotificationDialog.INotificationDialogResult handlerNotificationDialogResult = new CNotificationDialog.INotificationDialogResult()
    {
      @Override
      public void                                 EventNotificationDialogResult(CNotificationDialog.INotificationDialogResult.EResult eResult)
      {
        // Either answer clears the current result. OK also opens the matching system settings
        // view. The callback then looks for a later pending result.
        CTrace.Entry(this, "DisplayVisibleBackgroundLimitationRequest-EventNotificationDialogResult", eResult);
        boolean                                   bNewTestFound = false;

        CTrace.L2(CBackgroundLimitationManager.class, "DisplayVisibleBackgroundLimitationRequest-m_eCurrentBackgroundTest=" +
            m_eCurrentBackgroundTest.ordinal());
        if (eResult.equals(CNotificationDialog.INotificationDialogResult.EResult.eOK) == true)
        {
          /*! Go to the current native view for correction */
          switch (m_eCurrentBackgroundTest)
          {
          case eBACKGROUND_BATTERY_OPTIMIZATION:
            CPowerHelper.DisplayVisibleNativeViewForBatteryOptimization();
            break;
          case eBACKGROUND_DATA_SAVER_MODE:
            CDataSaverHelper.DisplayVisibleNativeViewForDataSaver();
            break;
          default:
            break;
          }
        }
        else
        {
          /*! User declined the correction */
          CTrace.L2(this, "DisplayVisibleBackgroundLimitationRequest-EventNotificationDialogResult-User Select NO for test= " +
              m_eCurrentBackgroundTest.ordinal());
        }
        /*! Put false because just analyse */
        m_abTestResult[m_eCurrentBackgroundTest.ordinal()] = false;
        /*! After this turn check if their is another test to execute non processed */
        for (int i = m_eCurrentBackgroundTest.ordinal() + 1; i < EBackgroundLimitationTest.values().length; i++)
        {
          // Only ordinals after the current one are searched, so an earlier result set meanwhile
          // waits for the next launch.
          if (m_abTestResult[i] == true)
          {
             /*! Found a new test to process */
            m_eCurrentBackgroundTest = EBackgroundLimitationTest.values()[i];
            bNewTestFound = true;
            break;
          }
        }

        if (bNewTestFound == true)
        {
          /*! Start a new process here */
          DisplayVisibleBackgroundLimitationRequest();
          CTrace.L2(CBackgroundLimitationManager.class, "DisplayVisibleBackgroundLimitationRequest-Start next check-" +
              "m_eCurrentBackgroundTest=" + m_eCurrentBackgroundTest.ordinal());
        }

        CTrace.Exit(this, "DisplayVisibleBackgroundLimitationRequest-EventNotificationDialogResult");
      }
    };

    /*! At this point we search the first test completed and select visibility touch or just system notification */
    Runnable                                      codeSegment = new Runnable()
    {
      @Override
      public void                                 run()
      {
        boolean                                   bNowVisible = false;

        /*! Call all different type test request */
        for (EBackgroundLimitationTest eTest : EBackgroundLimitationTest.values())
        {
          /*! Test visibility */
          if (m_abTestResult[eTest.ordinal()] == true)
          {
            /*! Put false for testing different kind of test request */
            m_abTestResult[eTest.ordinal()] = false;
            /*! Save for possible recall */
            m_eCurrentBackgroundTest = eTest;
            /*! Visible when an activity is active and no call is in progress */
            if (CActivityManager.Instance().GetActive() != null && CCallActivityWrapper.GetCurrentCall() == null)
            {
              bNowVisible = true;
            }
            CTrace.L4(CBackgroundLimitationManager.class, "DisplayVisibleBackgroundLimitationRequest-NowVisible=" + bNowVisible);
            if (bNowVisible == true)
            {
              /*! Related dialog */
              switch (eTest)
              {
              case eBACKGROUND_BATTERY_OPTIMIZATION:
                CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_USER_ERROR, CNotificationDialog.EDialogType.eYES_NO,
                    R.string.NativeBatteryOptimizationTitle, R.string.NativeBatteryOptimizationMessage, handlerNotificationDialogResult);
                break;
              case eBACKGROUND_DATA_SAVER_MODE:
                CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_USER_ERROR, CNotificationDialog.EDialogType.eYES_NO,
                  R.string.DataSaverTitle, R.string.DataSaverMessage, handlerNotificationDialogResult);
                break;
              default:
                /*! Select non limiting for non process test */
                break;
              }
            }
            else
            {
              /*! Add notification */
              CNotificationBar.Instance().ShowBackgroundLimitationNotification();
            }
            /*! Only one by one */
            break;
          }
        }
      }
    };

    /*! Delayed display by 2100ms */
    new Handler(Looper.getMainLooper()).postDelayed(codeSegment, 2100);
    CTrace.Exit(CBackgroundLimitationManager.class, "DisplayVisibleBackgroundLimitationRequest");
  }
}
