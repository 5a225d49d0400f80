package com.garderix.m5f.Rcs;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

/**
 * @brief forces the typed characters of an EditText to keep a fixed
 * foreground color.
 */
public class CEditTextColorFix implements TextWatcher {
	private EditText m_editText;
	private int m_nColor;

	/**
	 * @brief constructor, uses the default text color of the widget.
	 */
	public CEditTextColorFix(EditText editText) {
		m_editText = editText;
		// The color is read once here, so later color changes on the widget are not picked up.
		m_nColor = m_editText.getTextColors().getDefaultColor();
	}

	public CEditTextColorFix(EditText editText, int nColor) {
		m_editText = editText;
		m_nColor = nColor;
	}

	/**
	 * @brief empty.
	 */
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	/**
	 * @brief applies the color to the newly typed characters.
	 */
	public void onTextChanged(CharSequence s, int start, int before, int after) {
		// Only the just-inserted range is colored. For one character typed at position 3, the span
		// covers 3 to 4. A pure deletion gives an empty span.
		m_editText.getText().setSpan(new ForegroundColorSpan(m_nColor), start,
				start + after, Spanned.SPAN_INTERMEDIATE);
	}

	/**
	 * @brief empty.
	 */
	public void afterTextChanged(Editable e) {
	}
}
