package com.garderix.m5f.Common.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.garderix.m5f.Common.CSysMgr;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Applies a color resource to a view, an ActionBar or a collection of them, plus their
 * descendants. TextViews get a text color, ImageViews get their drawable tinted, and other
 * collected objects are left unchanged.
 */
public class CColorChanger
{
	Object m_mainObject = null;
	boolean m_bRecursive = true;
	int[] m_anIgnoreIds = null;

	public CColorChanger( )
	{
	}
	
	/**
	 * With no ignore IDs passed, the varargs array is empty, so nothing is ignored.
	 */
	public CColorChanger( Object object, int... anIgnoreIds )
	{
		m_mainObject = object;
		m_anIgnoreIds = anIgnoreIds;
	}// end CColorChanger( )
	
	public CColorChanger( Collection<?> object, int... anIgnoreIds )
	{
		m_mainObject = object;
		m_anIgnoreIds = anIgnoreIds;
	}// end CColorChanger( )
	
	public Object GetView( )
	{
		return m_mainObject;
	}// end GetView( )
	
	public void SetView( Object object )
	{
		m_mainObject = object;
	}// end SetView( )
	
	public void SetView( Collection<?> object )
	{
		m_mainObject = object;
	}// end SetView( )
	
	public void SetRecursive( boolean bRecursive )
	{
		m_bRecursive = bRecursive;
	}// end SetRecursive( )
	
	public boolean GetRecursive( )
	{
		return m_bRecursive;
	}// end GetRecursive( )
	
	public void ChangeColor( int nColorResId )
	{
		// Recursive by default; after SetRecursive(false), only the view and its direct children
		// are changed.
		ChangeColor( nColorResId, GetChildrenAndSelf( ) );
	}// end ChangeColor( )
	
	public static void ChangeColor( int nColorResId, Object object )
	{
		if ( object == null )
		{
			return;
		}// end if
		
		if( object instanceof TextView )
		{
			TextView textView = (TextView) object;
			textView.setTextColor( GetColor( nColorResId ) );
		}// end if
		else if( object instanceof ImageView )
		{
			ImageView imageView = (ImageView) object;
			CDrawableColorChanger colorChanger = new CDrawableColorChanger( imageView.getDrawable( ) );
			colorChanger.ChangeColor( nColorResId );
		}// end if
	}// end ChangeColor( )
	
	public static void ChangeColor( int nColorResId, Collection< Object > objects )
	{
		// Change the color for all objects
		for( Object object: objects )
			ChangeColor( nColorResId, object );
	}
	
	/**
	 * Returns the children and itself
	 * @return                              Object's children and itself
	 */
	protected Collection< Object > GetChildrenAndSelf( )
	{
		// Create a local variable
		ArrayList< Object > objects = new ArrayList< Object >( );
		
		// Add the object itself
		if ( GetView( ) != null && !IsIgnored( GetView( ) ) )
		{
			objects.add( GetView( ) );
		}// end if
		
		// Add children
		objects.addAll( GetChildren( ) );
		
		return objects;
	}// end GetChildrenAndSelf( )
	
	/**
	 * Returns the object's children
	 * @return                              Children
	 */
	protected Collection< Object > GetChildren( )
	{
		return GetChildren( GetView( ), GetRecursive( ) );
	}// end GetChildren( )
	
	/**
	 * Returns the object's children
	 * @param object                        The object to process
	 * @return                              Object's children
	 */
	protected Collection< Object > GetChildren(
		Object object, 
		boolean bRecursive )
	{
		if ( object == null )
		{
			return new ArrayList< Object >( );
		}// end if
		
		ArrayList< Object > aChildren = new ArrayList< Object >( );
		
		if( object instanceof ViewGroup )
		{
			ViewGroup viewGroup = (ViewGroup)object;
			for ( int i = 0; i < viewGroup.getChildCount( ); ++i )
			{
				View childView = viewGroup.getChildAt( i );

				if ( !IsIgnored( childView ) )
				{
					aChildren.add( childView );
				}// end if
		
				// Descent happens even for ignored children, so an ignored ViewGroup's descendants
				// still change color.
				aChildren.addAll( GetChildrenIfRecursive( childView, bRecursive ) );
			}// end for

		}// end if
		else if( object instanceof ActionBar )
		{
			ActionBar actionBar = (ActionBar)object;

			for( int i = 0; i < actionBar.getTabCount( ); ++ i )
			{
				ActionBar.Tab tab = actionBar.getTabAt( i );
				
				if( tab != null )
				{
					// Tab icons are Drawables, not Views, so the ignore list never filters them.
					if( !IsIgnored( tab.getIcon( ) ) )
					{
						aChildren.add( tab.getIcon( ) );
					}// end if
			
					aChildren.addAll( GetChildrenIfRecursive( tab.getCustomView( ), bRecursive ) );
				}// end if
			}// end for
			aChildren.addAll( GetChildrenIfRecursive( actionBar.getCustomView( ), bRecursive ) );
		}// end if
		else if ( object instanceof Collection< ? > )
		{
			for ( Object listChild: ( (Collection< ? >)object ) )
			{
				// Each element contributes itself and its children, expanded with the instance's
				// recursion setting rather than the bRecursive argument.
				if ( !IsIgnored( listChild ) )
				{
					aChildren.add( listChild );
				}// end if
				aChildren.addAll( GetChildren( listChild, GetRecursive( ) ) );
			}// end for
		}// end if
		return aChildren;
	}// end GetChildren( )
	
	/**
	 * Returns a color
	 * @param nColorResId                   Color's resource ID
	 * @return                              Color
	 */
	protected static int GetColor( int nColorResId )
	{
		// Resolves the color resource ID to a color value through the application context's
		// resources.
		return CSysMgr.Instance( ).GetAppContext( ).getResources( ).getColor( nColorResId );
	}// end GetColor( )
	
	/**
	 * Returns all children recursively
	 * @param object                        The object to process
	 * @return                              All children
	 */
	protected Collection< ? > GetChildrenIfRecursive(
		Object object, 
		boolean bRecursive )
	{
		// Create a local variable
		ArrayList< Object > returnedValue = new ArrayList< Object >( );
		
		// Do recursivity
		if ( bRecursive )
		{
			returnedValue.addAll( GetChildren( object, bRecursive ) );
		}// end if
		
		return returnedValue;
	}// end GetChildrenIfRecursive( )
	
	protected boolean IsIgnored( Object object )
	{
		// Only Views carry IDs; drawables, ActionBars and collections are never treated as
		// ignored.
		if ( object instanceof View && m_anIgnoreIds != null )
		{
			for ( int nId: m_anIgnoreIds )
			{
				if ( nId == ( (View)object ).getId( ) )
				{
					return true;
				}// end if
			}// end for
		}// end if
		
		return false;
	}// end IsIgnored( )
}// end CColorChanger
