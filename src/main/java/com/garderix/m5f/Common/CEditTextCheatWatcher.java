package com.garderix.m5f.Common;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.garderix.m5f.Common.Utils.CEditTextKeyboardMgr;

/**
 * EditText with a cheat code listener.
 */
public class CEditTextCheatWatcher extends CEditTextKeyboardMgr implements TextWatcher
{
	public CEditTextCheatWatcher(Context context)
	{
		super(context);
        // The watcher is attached only when cheat codes do not require a dial button press;
        // otherwise HandleCheatCode must be called from elsewhere.
        if (!CDefinesList.Instance().GetGuiCheatCodeRequireDialButtonPress())
        {
			addTextChangedListener(this);
        }
	}
	
	
	public CEditTextCheatWatcher(Context context, AttributeSet attrs)
	{
		super(context, attrs);
        // Unlike the other constructors, this one tolerates a null CDefinesList and then attaches
        // the watcher.
        if (CDefinesList.Instance() == null || !CDefinesList.Instance().GetGuiCheatCodeRequireDialButtonPress())
        {
			addTextChangedListener(this);
        }
	}
	
	
	public CEditTextCheatWatcher(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
        if (!CDefinesList.Instance().GetGuiCheatCodeRequireDialButtonPress())
        {
			addTextChangedListener(this);
        }
	}


	@Override
	public void afterTextChanged(Editable v)
	{
		// Every edit re-checks the whole text, not just the changed part.
		if (v != null)
		{
			HandleCheatCode();
		}
    }


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		// Nothing to do (not used).
	}


	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Nothing to do so far (not used).
	}


	@Override
	public boolean onKeyPreIme(int nKeyCode, KeyEvent event)
    {
		// When the BACK key is released, hide the cursor and move it to the end.
        if (nKeyCode == KeyEvent.KEYCODE_BACK)
        {
            if (event.getAction() == KeyEvent.ACTION_UP)
            {
            	setCursorVisible(false);
				setSelection(getText().length());
            }
        }

        // Returning false lets the IME and the view still process the key.
        return false;
    }


	/**
	 * Returns True when it was handled.
	 */
    public boolean HandleCheatCode()
	{
	    boolean bHandled = CCheatCodeMgr.Instance().MatchAndHandle(getContext(), getText().toString());

	    // Eat it (will not call any processing).
	    if (bHandled)
	    {
	    	// When the watcher is attached, this re-enters afterTextChanged with empty text.
	    	setText("");
	    }
	    
		return bHandled;
	}
}
