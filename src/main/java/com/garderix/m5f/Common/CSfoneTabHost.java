/*
 * Extends TabHost so a registered listener hears when the already-selected tab is selected again,
 * before the normal tab switch runs.
 */
package com.garderix.m5f.Common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;

public class CSfoneTabHost extends TabHost {
	
	public interface ITabHostCurrentClicked {
	     public void EvTabHostCurrentClicked();
	}	
	
	ITabHostCurrentClicked m_listener = null;

	public CSfoneTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CSfoneTabHost(Context context) {
		super(context);
	}
	
	public void SetListener(ITabHostCurrentClicked listener) {
		m_listener = listener;
	}
    
   @Override
   public void setCurrentTab (int index) {
      if (!(m_listener == null)) {
         if (index == getCurrentTab()) {
            m_listener.EvTabHostCurrentClicked();
         }
      }
      super.setCurrentTab(index);
   }
}
