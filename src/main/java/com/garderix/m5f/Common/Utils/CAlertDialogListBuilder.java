/*
 * AlertDialog builder that pairs each list label with an integer tag and reports clicks by tag
 * instead of by position. AddItems fills two parallel lists. create or setSingleChoiceItems gives
 * the labels to the dialog, and onClick turns the clicked position back into its tag before
 * calling the listener.
 */
package com.garderix.m5f.Common.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

public class CAlertDialogListBuilder extends AlertDialog.Builder implements DialogInterface.OnClickListener
{
	public interface IAlertDialogListBuilderListener
	{
		void OnClick(DialogInterface dialog, int nTag);
	}
	
	public CAlertDialogListBuilder( Context context )
	{
		super( context );
		m_context=context;
	}

	public void AddItems( int nStringRes, int nTag )
	{
		m_labels.add( m_context.getString(nStringRes) );
		m_tags.add(nTag);
	}

	public void AddItems( String strString, int nTag )
	{
		m_labels.add( strString );
		m_tags.add(nTag);
	}
	
	public void SetListener( IAlertDialogListBuilderListener listener )
	{
		m_listener=listener;
	}

	/**
	 * Labels must already be added, because the array is built now. A tag that is missing gives
	 * -1, which leaves no item checked; with duplicate tags, the first match is checked.
	 */
	public void setSingleChoiceItems( int nTags )
	{
		int nCheckedItem = m_tags.indexOf(nTags);
		
		super.setSingleChoiceItems( m_labels.toArray(new CharSequence[m_labels.size()]), nCheckedItem, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int nIndex)
			{
				CAlertDialogListBuilder.this.onClick(dialog, nIndex);
			}
		});
	}
	
	@Override
	public AlertDialog create()
	{
		// finish configuring before showing
		this.setItems( m_labels.toArray(new CharSequence[m_labels.size()]), this );

		return super.create();
	}

	@Override
	public void onClick( DialogInterface dialog, int nIndex )
	{
		// Dialog button indices are negative, so the range check passes on only list clicks, and
		// only when a listener is set.
		if(nIndex >= 0 && nIndex < m_tags.size() && m_listener != null)
			m_listener.OnClick(dialog, m_tags.get(nIndex));
	}

	private IAlertDialogListBuilderListener m_listener;
	private ArrayList<CharSequence> m_labels = new ArrayList<CharSequence>();
	private ArrayList<Integer> m_tags = new ArrayList<Integer>();
	private final Context m_context;
}
