/*
 * Bundle key names used for chat state, plus two ways to dismiss the soft keyboard: one from an
 * activity's focused view, the other from any view's window.
 */
package com.garderix.m5f.Common.Utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garderix.m5f.Common.CSysMgr;

public class CActCommonHelper
{
	public static final String KEY_CHAT_LOGEVENT_BUNDLE = "logEvent";
	public static final String KEY_CHAT_ACTIVITY_BUNDLE = "chatActivity";
	public static final String KEY_CHAT_COMPOSING_BUNDLE = "composingText";
	public static final String KEY_CHAT_COMPOSING_FOCUS_BUNDLE = "composingFocus";
	public static final String KEY_CHAT_LVIEW_LVISIBLE_POSITION_BUNDLE = "chatListViewLastVisiblePosition";
	public static final String KEY_CHAT_LVIEW_INSTANCE_STATE = "chatListInstanceState";

	/**
	 * When nothing in the activity has focus there is no window token to use, so the call does
	 * nothing.
	 */
	public static void HideKeyboard(Activity act)
	{
		if(act.getCurrentFocus() != null)
		{
			InputMethodManager inputManager = (InputMethodManager)act.getSystemService(Context.INPUT_METHOD_SERVICE); 

			// HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
			inputManager.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(),
			InputMethodManager.HIDE_NOT_ALWAYS); 
		}
	}    

    /**
     * This variant needs no activity, because it takes the input method service from CSysMgr's
     * application context; view must not be null.
     */
    public static void HideKeyboard( View view )
    {
        InputMethodManager inputManager = (InputMethodManager)
        CSysMgr.Instance().GetAppContext().getSystemService(Context.INPUT_METHOD_SERVICE); 

        inputManager.hideSoftInputFromWindow(view.getWindowToken(),
        InputMethodManager.HIDE_NOT_ALWAYS); 
    }
}
