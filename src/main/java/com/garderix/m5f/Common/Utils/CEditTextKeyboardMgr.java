/*
 * EditText that hides the soft keyboard whenever it loses focus; each constructor registers the
 * view as its own focus listener, so onFocusChange sees every focus change unless another listener
 * replaces it through setOnFocusChangeListener.
 */
package com.garderix.m5f.Common.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class CEditTextKeyboardMgr extends EditText implements View.OnFocusChangeListener
{
    public CEditTextKeyboardMgr(Context context)
    {
        super(context);
        
        // setting onFocusChange
        setOnFocusChangeListener(this);
    }
    
    public CEditTextKeyboardMgr(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        
        // setting onFocusChange
        setOnFocusChangeListener(this);
    }
    
    public CEditTextKeyboardMgr(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        
        // setting onFocusChange
        setOnFocusChangeListener(this);
    }
    
    /**
     * Gaining focus does nothing here.
     */
    public void onFocusChange(View v, boolean hasFocus)
    {
        if (hasFocus == false)
        {
            // Hide the keyboard when the element loose focus
            CActCommonHelper.HideKeyboard(v);
        }
    }
}
