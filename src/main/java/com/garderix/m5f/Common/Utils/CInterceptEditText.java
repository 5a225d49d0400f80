/*
 * EditText that hides the soft keyboard when it loses focus and, after a paste, reruns emoticon
 * conversion over its whole text. Each constructor registers the view as its own focus listener,
 * so a later setOnFocusChangeListener call replaces the keyboard hiding.
 */
package com.garderix.m5f.Common.Utils;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class CInterceptEditText extends EditText implements View.OnFocusChangeListener
{
	public CInterceptEditText(Context context)
	{
		super(context);
		setOnFocusChangeListener(this);
	}
	
	public CInterceptEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOnFocusChangeListener(this);
	}
	
	public CInterceptEditText(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		setOnFocusChangeListener(this);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
        if (!hasFocus)
        {
        	CActCommonHelper.HideKeyboard(v);
        }
	}

	@Override
	public boolean onTextContextMenuItem(int id)
	{
		// super performs the paste first, so onTextPaste sees the pasted characters; the consumed
		// flag returned is still super's.
		boolean bConsumed = super.onTextContextMenuItem(id);
		switch (id)
		{
			case android.R.id.paste:
				onTextPaste();
				break;
		}
		return bConsumed;
	}
	
	public void onTextPaste()
	{
		Spannable spannableMessage = EmoticonsParser.ConvertCharactersToImages(getContext(), getText());
		this.setText(spannableMessage);
		// The cursor goes to the end even when the paste was made in the middle of the text.
		this.setSelection(spannableMessage.length());
	}
}
