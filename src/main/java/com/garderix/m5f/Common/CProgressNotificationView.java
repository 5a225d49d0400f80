/*
 * A layout that shows a progress notice made of title, message and percentage text views, which it
 * finds by id among its children. Callers get it through a static Get on a view or an activity,
 * toggle it with Show, and fill it with SetTitle, SetMessage and SetProgress. Each of these
 * setters also makes its text view visible.
 */
package com.garderix.m5f.Common;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CProgressNotificationView extends RelativeLayout
{
	private TextView m_textViewProgress = null;

	public CProgressNotificationView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	static public CProgressNotificationView Get(View view)
	{
		// findViewById searches the given view and its descendants, and yields null when none
		// matches.
		return (CProgressNotificationView)view.findViewById(R.id.CProgressNotificationView);
	}

	static public CProgressNotificationView Get(Activity activity)
	{
		return (CProgressNotificationView)activity.findViewById(R.id.CProgressNotificationView);
	}

	public void Show(boolean bShow)
	{
		// GONE rather than INVISIBLE, so the hidden layout takes no space in its parent.
		setVisibility(bShow ? View.VISIBLE : View.GONE);
	}

	public void SetTitle(int nRes)
	{
		TextView textViewTitle = (TextView)findViewById(R.id.CProgressNotificationView_TextView_Title);
		textViewTitle.setText(nRes);
		textViewTitle.setVisibility(View.VISIBLE);
	}

	public void SetMessage(int nRes)
	{
		TextView textViewMessage = (TextView)findViewById(R.id.CProgressNotificationView_TextView_Message);
		textViewMessage.setText(nRes);
		textViewMessage.setVisibility(View.VISIBLE);
	}

	// nProgressPercent:
	//	0 - 100: show progress percentage
	//	negative: hide progress percentage
	public void SetProgress(int nProgressPercent)
	{
		if(m_textViewProgress == null)
		{
			// Looked up on the first call and kept, so later progress updates skip the search.
			m_textViewProgress = (TextView)findViewById(R.id.CProgressNotificationView_TextView_Progress);
		}
		if(nProgressPercent < 0)
		{
			m_textViewProgress.setVisibility(View.GONE);
		}
		else
		{
			// The %% emits a literal percent sign, so 42 shows as "42%". Values above 100 are
			// shown as given, without clamping.
			m_textViewProgress.setText(String.format("%d%%", nProgressPercent));
			m_textViewProgress.setVisibility(View.VISIBLE);
		}
	}
}
