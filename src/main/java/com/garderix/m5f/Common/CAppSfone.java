/*
 * Sets up the process at startup: it records itself as the singleton and, on a supported CPU
 * architecture, loads the native engine library and installs a crash handler. The handler logs a
 * backtrace and then passes the exception on to the previous default handler. CFactory application
 * initialization runs in every case.
 */
package com.garderix.m5f.Common;

import android.app.Application;

import com.garderix.m5f.Common.Utils.CTrace;

import java.lang.Thread.UncaughtExceptionHandler;

public class CAppSfone extends Application
{
  /**
   * Set in onCreate, so Instance returns null before the application is created.
   */
  private static CAppSfone ms_instance = null;

  private UncaughtExceptionHandler m_defaultExceptionHandler = null;
  private UncaughtExceptionHandler m_exceptionHandler = new UncaughtExceptionHandler()
                                                        {
                                                          @Override
                                                          public void uncaughtException(Thread thread, Throwable ex)
                                                          {
                                                            CTrace.Backtrace(ex);

                                                            // Chaining to the previous handler keeps its usual
                                                            // crash handling after the trace is logged.
                                                            if (m_defaultExceptionHandler != null)
                                                              m_defaultExceptionHandler.uncaughtException(thread, ex);
                                                          }
                                                        };

  // ****************************
  public static CAppSfone Instance()
  {
    return ms_instance;
  }

  // ****************************
  @Override
  public void onCreate()
  {
    ms_instance = this;

    if (CDeviceInfo.IsDeviceCpuArchSupported())
    {
      // Load Media5fone library
      System.loadLibrary("Media5foneEngine");

      //Setup on crash handler
      m_defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
      Thread.setDefaultUncaughtExceptionHandler(m_exceptionHandler);
    }

    CFactory.ApplicationInitialize(this);
  }

  public void InitVoiceEngine()
  {
    // Needs the native library from onCreate, which is loaded only on supported architectures.
    InitializeVoiceEngine(getApplicationContext());
  }

  // ****************************
  // Native calls
  // ****************************
  native private boolean InitializeVoiceEngine(Object appContext);
}
