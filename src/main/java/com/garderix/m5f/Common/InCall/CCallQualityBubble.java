/*
 * Shows a bubble describing the call quality of one wrapper's call, positioned under a reference
 * view such as a panel's quality area. m_bShow and m_bResumed work like visibility and lifecycle
 * in the panels: the observer runs only while the bubble is both shown and resumed, and it
 * refreshes the texts on quality changes for the matching call. The public entry points take a
 * wrapper: a matching wrapper acts on the bubble directly, while a different one hides the bubble,
 * switches to the new wrapper and shows it again at the new anchor.
 */
package com.garderix.m5f.Common.InCall;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.garderix.m5f.Common.CFragInCallBase;
import com.garderix.m5f.Common.Library.Swig.CCallActivity;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;

public class CCallQualityBubble implements View.OnClickListener
{
    private View                    m_viewBubbleFrame   = null;
    private View                    m_viewBubbleImage   = null;
    private TextView                m_textEditTitle     = null;
    private TextView                m_textEditMessage   = null;
 
    /**
     * m_bShow records whether the bubble is logically open, even when the frame view is absent.
     */
    private boolean                 m_bShow         	= false;
    private boolean                 m_bResumed      	= false;

    private CCallActivityWrapper    m_callActivityWrapper;
    
    private CCallActivityObserver   m_callActivityObserver = new CCallActivityObserver()
    {
        @Override
        public void EvQualityStatusChange(CCallActivity call)           
        { 
            if (m_callActivityWrapper.Match(call) == true)
	        {
	            UpdateText();
	        }
        }
    };

    /**
     * If the layout has no bubble frame, every view stays null and Show/Hide only change the flag
     * and the observer. The frame is made INVISIBLE only when its image view is found.
     */
    public CCallQualityBubble(CFragInCallBase fragInCall, CCallActivityWrapper callActivityWrapper)
    {
    	m_callActivityWrapper = callActivityWrapper;
        
    	m_viewBubbleFrame = fragInCall.getView().findViewById(R.id.View_CallQualityBubble);
        
    	if (   m_viewBubbleFrame != null   )
        {
            m_viewBubbleImage = m_viewBubbleFrame.findViewById(R.id.View_CallQualityBubble_Image);
            if (   m_viewBubbleImage != null   )
            {
            	m_viewBubbleImage.setOnClickListener(this);
            	m_viewBubbleFrame.setVisibility(View.INVISIBLE);
            }
            
            m_textEditTitle = (TextView)m_viewBubbleFrame.findViewById(R.id.TextView_CallQualityBubble_Title);
            m_textEditMessage = (TextView)m_viewBubbleFrame.findViewById(R.id.TextView_CallQualityBubble_Message);
        }
    }

    public void Resume()
    {
    	if (m_bResumed == false)
    	{
    		if (m_bShow == true)
    		{
    			m_callActivityObserver.Start();
    			
    			UpdateText();
    		}
			
	    	m_bResumed = true;
    	}
    }

    public void Pause()
    {
    	if (m_bResumed == true)
    	{
    		m_callActivityObserver.Stop();
    		
	    	m_bResumed = false;
    	}
    }

    /**
     * Clicking the quality area of another call's panel moves the bubble to that call instead of
     * closing it; a second click on the same panel closes it.
     */
    public void ToggleShow(CCallActivityWrapper callActivityWrapper, View viewReference)
    {
    	if (m_callActivityWrapper.Match(callActivityWrapper) == true)
    	{
    		if (m_bShow == true)
    		{
    			Hide();
    		}
    		else
    		{
	        	Show(viewReference);    			
    		}
    	}
    	else
    	{
    		Hide();
    		m_callActivityWrapper = callActivityWrapper;
    		
        	Show(viewReference);    			
    	}
    }

    public void Show(CCallActivityWrapper callActivityWrapper, View viewReference)
    {
    	if (m_callActivityWrapper.Match(callActivityWrapper) == true)
    	{
        	Show(viewReference);
    	}
    	else
    	{
    		Hide();
    		m_callActivityWrapper = callActivityWrapper;
    		
        	Show(viewReference);
    	}
    }

    /**
     * Acts only for the wrapper that owns the bubble, so a panel closing itself does not close a
     * bubble opened from another panel.
     */
    public void Hide(CCallActivityWrapper callActivityWrapper)
    {
    	if (m_callActivityWrapper.Match(callActivityWrapper) == true)
    	{
        	Hide();
    	}
    }

    /**
     * Behaves exactly like Hide(wrapper): only the owning wrapper can close the bubble.
     */
    public void Dismiss(CCallActivityWrapper callActivityWrapper)
    {
    	if (m_callActivityWrapper.Match(callActivityWrapper) == true)
    	{
        	Hide();
    	}
    }
    
    @Override
    public void onClick(View v) 
    {
    	Hide();
    }

    private void Hide()
    {
        if (m_bShow == true)
        {
            if (   m_viewBubbleFrame != null   )
            {
            	m_viewBubbleFrame.setVisibility(View.INVISIBLE);
            }

            m_callActivityObserver.Stop();

            m_bShow = false;                
        }
    }

    private void Show(View viewReference)
    {
        if (m_bShow == false)
        {
            if (m_viewBubbleFrame != null)
            {
                Rect rectCallerIdCallQuality = new Rect();
                // The left padding puts the content at the anchor's horizontal center, and the top
                // padding puts it at the anchor's bottom, both relative to the frame. For example,
                // an anchor spanning 100 to 200 with the frame's left at 20 gives 200 - 20 - 50 =
                // 130, and an anchor bottom of 300 with the frame's top at 50 gives 250.
                viewReference.getGlobalVisibleRect(rectCallerIdCallQuality);
            	
            	Rect rectFrame = new Rect();
            	m_viewBubbleFrame.getGlobalVisibleRect(rectFrame);

            	m_viewBubbleFrame.setPadding(rectCallerIdCallQuality.right - rectFrame.left - rectCallerIdCallQuality.width()/2, rectCallerIdCallQuality.bottom - rectFrame.top, m_viewBubbleFrame.getPaddingRight(), m_viewBubbleFrame.getPaddingBottom());

            	UpdateText();
               	
               	m_viewBubbleFrame.setVisibility(View.VISIBLE);
            }

            // While paused, only m_bShow is set; Resume then sees it and starts the observer.
            if (m_bResumed == true)
	    	{
            	m_callActivityObserver.Start();
	    	}	    	

            m_bShow = true;                
        }
    }

    /**
     * VERY_HIGH maps to the good texts, HIGH and ACCEPTABLE to the average texts, and POOR and
     * VERY_POOR to the poor texts. Any other quality value, or a missing call or text view, leaves
     * the previous texts in place.
     */
    private void UpdateText()
    {
        CCallActivity callActivity = m_callActivityWrapper.Get();

        if (   m_textEditTitle != null && m_textEditMessage != null && callActivity != null   )
        {
            switch (callActivity.GetCallQuality())
            {
	            case eCQ_VERY_HIGH:
	            {
	                m_textEditTitle.setText(R.string.CallWindowGoodCallQualityTitle);
	                m_textEditMessage.setText(R.string.CallWindowGoodCallQuality);
	                break;
	            }
	            case eCQ_ACCEPTABLE:
	            case eCQ_HIGH:
	            {
	            	m_textEditTitle.setText(R.string.CallWindowAverageCallQualityTitle);
	                m_textEditMessage.setText(R.string.CallWindowAverageCallQuality);
	                break;
	            }
	            case eCQ_VERY_POOR:
	            case eCQ_POOR:
	            {
	                m_textEditTitle.setText(R.string.CallWindowPoorCallQualityTitle);
	                m_textEditMessage.setText(R.string.CallWindowPoorCallQuality);
	                break;
	            }
	            default:
	                break;
            }
        }
    }
}
