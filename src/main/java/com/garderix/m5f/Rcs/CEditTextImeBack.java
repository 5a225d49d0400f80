package com.garderix.m5f.Rcs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * @brief EditText that reports the back key pressed while its soft keyboard is shown.
 */
public class CEditTextImeBack extends EditText
{
	private EditTextImeBackListener m_onImeBack = null;

	/**
	 * @brief constructor used when the view is inflated from a layout.
	 */
	public CEditTextImeBack(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * @brief the back key reaches this view before the keyboard closes. The listener hears of it
	 * on key up, once per press; the key is then handled as usual, so the keyboard still closes.
	 */
	@Override
	public boolean onKeyPreIme(int nKeyCode, KeyEvent event)
	{
		if ((nKeyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP))
		{
			if (m_onImeBack != null)
				m_onImeBack.onImeBack(this, getText().toString());
		}
		return super.onKeyPreIme(nKeyCode, event);
	}

	public void setOnEditTextImeBackListener(EditTextImeBackListener listener)
	{
		m_onImeBack = listener;
	}

	/**
	 * Listener told when the back key closes the soft keyboard of a CEditTextImeBack.
	 */
	public interface EditTextImeBackListener
	{
		/**
		 * @param ctrl The edit box that had the keyboard.
		 * @param text Its text when back was pressed.
		 */
		public abstract void onImeBack(CEditTextImeBack ctrl, String text);
	}
}
