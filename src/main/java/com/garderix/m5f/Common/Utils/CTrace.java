package com.garderix.m5f.Common.Utils;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.garderix.m5f.Common.CAppSfone;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Trace management for all our classes
 * <br>
 * Traces go to the native trace system, or to LogCat when it does not handle them
 */
public class CTrace
{
	////////////////////////////////////////////////////////////////////////////////
	// Static public interface
	////////////////////////////////////////////////////////////////////////////////
    
	/// Returns the current time as a string
	public static String GetCurrentTime()
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss zzz", Locale.US);
		return dateFormat.format(new Date()).toString();
	}
	
	/// Traces one throwable (exception)'s backtrace 
	public static void Backtrace(Throwable t)
	{
		Backtrace(t, 0);
	}
	
	/// Generic Exception tracing
	///		All "inner" traces done with nLevel = 2
	///		Call Backtrace(e) and ShowException
	public static void Exception(String strMethodName, Exception e)
	{
		LogHelper(2, strMethodName + "-Exception: " + e);
		Backtrace(e);
		ShowException(e);
	}
	
	/// Class level specialization: Prepends the current class name ClassName::Trace to strMessage (Static version)
	public static void Exception(Class<?> cla, String strMethodName, Exception e)
	{
		LogHelper(2, cla, strMethodName + "-Exception: " + e);
		Backtrace(e);
		ShowException(e);
	}
	
	/// Object level specialization: Prepends the current object ClassName::Trace to strMessage
	public static void Exception(Object object, String strMethodName, Exception e)
	{
		LogHelper(2, object, strMethodName + "-Exception: " + e);
		Backtrace(e);
		ShowException(e);
	}
	
	/// Generic Error tracing
	///		All "inner" traces done with nLevel == 2
	///		Call Backtrace(e) and ShowError
	public static void Exception(String strMethodName, Error e)
	{
		LogHelper(2, strMethodName + "-Error: " + e);
		Backtrace(e);
		ShowError(e);
	}
	
	/// Class level specialization for Errors
	public static void Error(Class<?> cla, String strMethodName, Error e)
	{
		LogHelper(2, cla, strMethodName + "-Error: " + e);
		Backtrace(e);
		ShowError(e);
	}
	
	/// Object level specialization for Errors
	public static void Error(Object object, String strMethodName, Error e)
	{
		LogHelper(2, object, strMethodName + "-Error: " + e);
		Backtrace(e);
		ShowError(e);
	}
	
	public static void L2(String strMessage) 
	{
		LogHelper(2, strMessage);
	}
	
	/// Class level specialization: Prepends the current class name ClassName::Trace to strMessage (Static version)
	public static void L2(Class<?> cla, String strMessage)
	{
		LogHelper(2, cla, strMessage);
	}
	
	/// Object level specialization: Prepends the current object ClassName::Trace to strMessage
	public static void L2(Object object, String strMessage)
	{
		LogHelper(2, object, strMessage);
	}
	
	public static void L4(String strMessage)
	{
		LogHelper(4, strMessage);
	}
	
	public static void L4(Class<?> cla, String strMessage)
	{
		LogHelper(4, cla, strMessage);
	}
	
	public static void L4(Object object, String strMessage)
	{
		LogHelper(4, object, strMessage);
	}
	
	public static void L6(String strMessage)
	{
		LogHelper(6, strMessage);
	}

	public static void L6(Class<?> cla, String strMessage)
	{
		LogHelper(6, cla, strMessage);
	}

	public static void L6(Object object, String strMessage)
	{
		LogHelper(6, object, strMessage);
	}
	
	public static void Entry(Class<?> cla, String strMethod, Object... parameters)
	{
		String strParam = "";
		for (int i = 0; i < parameters.length; i++) 
		{
			if (i > 0)
				strParam += ", ";
			strParam += parameters[i];
		}
		LogHelper(6, cla, strMethod + "(" + strParam + ")");
	}

	public static void Entry(Object object, String strMethod, Object... parameters)
	{
		String strParam = "";
		for (int i = 0; i < parameters.length; i++) 
		{
			if (i > 0)
				strParam += ", ";
			strParam += parameters[i];
		}
		LogHelper(6, object, strMethod + "(" + strParam + ")");
	}
	
	public static void L7(String strMessage)
	{
		LogHelper(7, strMessage);
	}
	
	public static void L7(Class<?> cla, String strMessage)
	{
		LogHelper(7, cla, strMessage);
	}
	
	public static void L7(Object object, String strMessage)
	{
		LogHelper(7, object, strMessage);
	}
	
	public static void Exit(Class<?> cla, String strMethod, Object objReturn)
	{
		LogHelper(7, cla, strMethod + "Exit(" + objReturn + ")");
	}
    
    public static void Exit(Class<?> cla, String strMethod)
    {
        LogHelper(7, cla, strMethod + "Exit()");
    }

	public static void Exit(Object object, String strMethod, Object objReturn)
	{
		LogHelper(7, object, strMethod + "Exit(" + objReturn + ")");
	}
	
	public static void Exit(Object object, String strMethod)
	{
		LogHelper(7, object, strMethod + "Exit()");
	}
	
	public static void L8(String strMessage)
	{
		LogHelper(8, strMessage);
	}
	
	public static void L8(Class<?> cla, String strMessage)
	{
		LogHelper(8, cla, strMessage);
	}
	
	public static void L8(Object object, String strMessage)
	{
		LogHelper(8, object, strMessage);
	}
	
	////////////////////////////////////////////////////////////////////////////////
	// Static "private" functions
	////////////////////////////////////////////////////////////////////////////////
	/// Traces one throwable (and all its inner exceptions) 
	private static void Backtrace(Throwable t, int nCount)
	{
		// Trace exception
		LogHelper(2, (nCount > 0? " [continued] ": "") + t.getClass().getName() + (t.getMessage() != null ? ": " + t.getMessage(): ""));
		// Trace stack
		StackTraceElement[] aElements = t.getStackTrace();
		for (StackTraceElement element : aElements)
		{
			LogHelper(2, " [continued] " + element.toString());
		}
		// Go to next inner exception
		if (t.getCause() != null)
		{
			// Avoid stackoverflow
			if (nCount > 10)
			{
				LogHelper(2, " [continued] ...");	
			}
			else
			{
				Backtrace(t.getCause(), nCount + 1);	
			}
		}
	}
	
	/// Helper to trace in LogCat (should be the only way to display traces)
	private static final String ms_strTAG = "M5foneJava";
	private static void LogHelper(int nLevel, String strMessage)
	{
		try
		{
			// Check if native trace has to be done
			if (!CSFoneUiHelper.MxTrace(nLevel, strMessage))
			{
				// Log in Android console
				switch (nLevel)
				{
				case 0:
				case 1:
				case 2:
				case 3:
					Log.e(ms_strTAG, strMessage);
					break;
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				default:
					Log.d(ms_strTAG, strMessage);
					break;
				}
			}
		}
		// Native library unavailable: fall back to the Android console
		catch (UnsatisfiedLinkError e)
		{
			// Log to Android console
			Log.e("M5T", strMessage); 
		}
	}

	/// Helper to provide additional tracing
	private static void LogHelper(int nLevel, Class<?> cla, String strMessage)
	{
		LogHelper(nLevel, cla.getName() + "(static)::" + strMessage);
	}

	/// Helper to provide additional tracing
	private static void LogHelper(int nLevel, Object object, String strMessage)
	{
		LogHelper(nLevel, object.getClass().getName() + "(" + Integer.toHexString(System.identityHashCode(object)) + ")" + "::" + strMessage);
	}

	/// Shows an Exception to the user (i.e. unexpected exceptions)
	private static void ShowException(Exception e)
	{
		ShowMessageToUser("Unexpected " + e.getClass().getSimpleName());
	}
	
	/// Shows an Error to the user (i.e. unexpected errors)
	private static void ShowError(Error e)
	{
		ShowMessageToUser("Unexpected " + e.getClass().getSimpleName());
	}

	/**
	 * Helper to show unexpected exceptions to the user
	 */
	private static void ShowMessageToUser(final String strMessage)
	{
		// Use handler associated to the main looper and let the job be done
		Handler h = new Handler(CAppSfone.Instance().getMainLooper());
		h.post(new Runnable()
		{
			@Override
			public void run()
			{
				Toast.makeText(CAppSfone.Instance(), strMessage, Toast.LENGTH_SHORT).show();
			}
		});
	}

}
