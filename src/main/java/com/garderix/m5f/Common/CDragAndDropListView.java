/*
 * A ListView whose rows can be reordered by dragging each row's drag handle. A press inside the
 * handle in onInterceptTouchEvent creates a CDragInfo, which copies the row into a bitmap and
 * shows it in its own window. While that object exists, onTouchEvent moves the image, auto-scrolls
 * near the list edges, and on release or cancel tells the listener the source position, the target
 * position and whether to insert above or below. Only one CDragInfo is held at a time, and a new
 * press releases the previous one first.
 */
package com.garderix.m5f.Common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

public class CDragAndDropListView extends ListView
{
	private IDragAndDropListListener	    m_dragAndDropListListener = null;
	private CDragInfo                       m_dragInfo = null;
	
	
	public CDragAndDropListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	
	public void SetListener(IDragAndDropListListener dragAndDropListListener)
	{
		m_dragAndDropListListener = dragAndDropListListener;
	}


	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		final int nAction = ev.getAction();
		
		switch (nAction)
		{
			case MotionEvent.ACTION_DOWN:
			{
				final int nX = (int) ev.getX();
				final int nY = (int) ev.getY();

				final int nDragFromPosition = pointToPosition(nX, nY);
				if (nDragFromPosition != INVALID_POSITION)
				{
					// getChildAt indexes visible children, so the adapter position is shifted by
					// the first visible position; position 12 with first visible 10 gives child 2.
					View viewDragged = getChildAt(nDragFromPosition - getFirstVisiblePosition());
					
					// Only drag when drag icon is pressed.
					View viewDragRegion = viewDragged.findViewById(R.id.View_Drag);
					if (viewDragRegion != null &&
						viewDragRegion.getVisibility() == VISIBLE)
					{
						Rect dragIconRect = new Rect();
						viewDragRegion.getDrawingRect(dragIconRect);
	
						// Only the X coordinate is tested, so a press anywhere in the row's height
						// within the handle's horizontal span starts a drag.
						if (nX >= dragIconRect.left && nX <= dragIconRect.right)
						{
							// Releasing removes the old floating image from the window manager and
							// recycles its bitmap before the field is overwritten.
							if (m_dragInfo != null)
							{
								m_dragInfo.Release();
							}
	
							m_dragInfo = new CDragInfo(nDragFromPosition, viewDragged, ev);
						}
					}
				}

				break;
			}

			default:
				break;
		}

		// The event still reaches the ListView, so normal scrolling and clicks keep working when
		// no drag starts.
		return(super.onInterceptTouchEvent(ev));
	}


	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		// While a drag is active, every event is consumed here and the ListView's own touch
		// handling is skipped.
		boolean bResult = true;
		
		if (m_dragInfo != null)
		{
			final int nAction = ev.getAction();

			switch (nAction)
			{
				case MotionEvent.ACTION_MOVE:
				case MotionEvent.ACTION_DOWN:
				{
					final int nY = (int) ev.getY();

					m_dragInfo.Move(ev);

					// Auto-scroll when user drags item to the top or bottom of the ListView.
					final int nScrollZone = m_dragInfo.GetHeight()/2;
					// nScroll is negative in the top zone and positive in the bottom one, growing
					// toward the edge: an 80 px image gives a 40 px zone, so nY 10 yields -30, and
					// with a 500 px list nY 490 yields 40-10=30.
					int nScroll = 0;
					if (nY < nScrollZone)
					{
						nScroll = nY-nScrollZone;
					}
					else if (nY > getHeight()-nScrollZone)
					{
						nScroll = nScrollZone-(getHeight()-nY);
					}
					if (nScroll != 0)
					{
						// Scroll by moving the first fully visible item.
						final int nPositionFirst = GetFirstReallyVisibleItem();
						if (nPositionFirst != -1)
						{
							View v = getChildAt(nPositionFirst-getFirstVisiblePosition());
							if (v != null)
							{
								// Moving that item's top by -nScroll shifts the content, so a
								// negative value pulls rows down and reveals earlier items.
								setSelectionFromTop(nPositionFirst, v.getTop()-nScroll);
							}
						}
					}
					break;
				}

				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
				{
					final int nY = (int) ev.getY();
					final int nX = (int) ev.getX();
					// pointToPosition gives INVALID_POSITION outside any row; the bounds check
					// below then skips the listener, but the drag still ends.
					final int nDragToPosition = pointToPosition(nX, nY);
					
					if (m_dragAndDropListListener != null &&
						nDragToPosition >= 0 &&
						nDragToPosition < getCount())
					{
						// Decide if insert above or below.
						boolean bBefore = true;
						View viewTarget = getChildAt(nDragToPosition-getFirstVisiblePosition());
						if (viewTarget != null)
						{
							// The nearer edge decides, and ties go below: top 100, bottom 180 and
							// nY 130 give 30 < 50, so the drop goes before the target.
							if (nY-viewTarget.getTop() < viewTarget.getBottom()-nY)
							{
								bBefore = true; // Above, in screen space.
							}
							else
							{
								bBefore = false; // Below, in screen space.
							}
						}

						m_dragAndDropListListener.EvDrop(m_dragInfo.GetFromPosition(), nDragToPosition, bBefore); 
					}

					// This runs on cancel too, and clearing the field returns later touches to the
					// ListView.
					m_dragInfo.Release();
					m_dragInfo = null;

					break;
				}

				default:
					break;
			}
		}
		else
		{
			bResult = super.onTouchEvent(ev);
		}
		
		return bResult;
	}


    /**
     * Scans children in order and returns the adapter position of the first one whose top is not
     * clipped above the list, or INVALID_POSITION if none is.
     */
    private int GetFirstReallyVisibleItem()
    {
    	int nPosition = INVALID_POSITION;
    	
        int nSize = getChildCount();
        for (int i=0; i<nSize; i++)
        {
            View v = getChildAt(i);
            if (v != null)
            {
                if (v.getTop() >= 0)
                {
                	nPosition = i + getFirstVisiblePosition();
                	break;
                }
            }
        }
        
        return nPosition;
    }

	
    public interface IDragAndDropListListener 
    {
        /**
         * Called once per completed drag; bBefore is true to insert above the target row and false
         * to insert below it.
         */
        public void EvDrop(int nFromPosition, int nToPosition, boolean bBefore);
    }
	
    
    private class CDragInfo
    {
    	private WindowManager			m_windowManager = null;
    	private WindowManager.LayoutParams    m_windowLayoutParams = null;
    	private ImageView 				m_imageViewDrag = null;
    	private Bitmap 					m_bitmapDrag = null;
    	private int 					m_nDragFromPosition = 0;
    	private int                     m_nDragYOffset = 0;	


    	/**
    	 * The floating image is added to the window at once, so each instance must be paired with
    	 * Release or it stays on screen.
    	 */
    	public CDragInfo(int nDragFromPosition, View viewDragged, MotionEvent ev)
    	{
			m_windowManager = (WindowManager) getContext().getSystemService("window");
		
			m_nDragFromPosition = nDragFromPosition;

			// Raw Y minus local Y is the list's screen top; subtracting half the row height
			// centres the image on the finger.
			m_nDragYOffset = ((int)ev.getRawY()) - ((int)ev.getY()) - viewDragged.getHeight()/2;

			m_windowLayoutParams = new WindowManager.LayoutParams();
			m_windowLayoutParams.gravity = Gravity.TOP;
			m_windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			m_windowLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
			m_windowLayoutParams.x = 0;
			m_windowLayoutParams.y = ((int)ev.getY())+m_nDragYOffset;
			m_windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE; 

			viewDragged.setDrawingCacheEnabled(true);
			// The drawing cache is copied so this object owns the bitmap it later recycles.
			m_bitmapDrag = Bitmap.createBitmap(viewDragged.getDrawingCache());

			m_imageViewDrag = new ImageView(getContext());
			m_imageViewDrag.setImageBitmap(m_bitmapDrag);
			m_imageViewDrag.setColorFilter(0x20FFFFFF, PorterDuff.Mode.LIGHTEN); // Light white tint.
			m_windowManager.addView(m_imageViewDrag, m_windowLayoutParams);
    	}

    	
    	public int GetFromPosition()
    	{
    		return m_nDragFromPosition;
    	}
    	
    	
    	/**
    	 * This height sizes the auto-scroll zone; before the image is laid out it is 0, which
    	 * disables scrolling.
    	 */
    	public int GetHeight()
    	{
    		return(m_imageViewDrag.getHeight());
    	}
    	
    	
    	public void Move(MotionEvent ev)
    	{
			m_windowLayoutParams.y = ((int)ev.getY())+m_nDragYOffset;
			m_windowManager.updateViewLayout(m_imageViewDrag, m_windowLayoutParams);
    	}
    	
    	
    	/**
    	 * Fields are nulled after being freed, so a second call does nothing.
    	 */
    	public void Release()
    	{
			if (m_imageViewDrag != null)
			{
				m_imageViewDrag.setVisibility(View.GONE);
				m_imageViewDrag.setImageDrawable(null);
				m_windowManager.removeView(m_imageViewDrag);
				m_imageViewDrag = null;
			}
			if (m_bitmapDrag != null)
			{
				m_bitmapDrag.recycle();
				m_bitmapDrag = null;
			}
    	}
    }
}
