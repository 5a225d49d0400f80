/*
 * Enables or disables a container view and recolours its children to match. SetButtonEnable walks
 * the children of a ViewGroup, tints text and images with the enabled or disabled colour, and
 * calls itself on nested groups.
 */
package com.garderix.m5f.Common.Utils;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garderix.m5f.Common.R;

public class CButtonHelper
{
/*! Set disable helper method */
   public static void    SetButtonEnable(View view, boolean bEnabled)
   {
     // A null view, or any view that is not a ViewGroup, is left untouched.
     if (view != null && view instanceof ViewGroup)
     {
       ViewGroup         viewgroup = (ViewGroup)view;
       View              buttonItem;

       // Only group views get setEnabled, this one and nested ones through the recursion. Text and
       // image children are only recoloured.
       viewgroup.setEnabled(bEnabled);
       for (int i = 0; i < viewgroup.getChildCount(); i++)
       {
         buttonItem = viewgroup.getChildAt(i);
         if (buttonItem != null)
         {
           if (buttonItem instanceof TextView)
           {
             TextView  textview = (TextView)buttonItem;

             /*! Color of text when enable or disable */
             if (bEnabled == true)
             {
               textview.setTextColor(viewgroup.getResources().getColor(R.color.BUTTON_ENABLED));
             }
             else
             {
               textview.setTextColor(viewgroup.getResources().getColor(R.color.BUTTON_DISABLED));
             }
           }
           else if (buttonItem instanceof ImageView)
           {
             ImageView image = (ImageView)buttonItem;

             /*! Mutate so the color filter does not affect other views sharing the drawable */
             image.getDrawable().mutate();

             /*! Color of image when enable or disable */
             if (bEnabled == true)
             {
               // MULTIPLY multiplies each pixel channel by the colour's channel, so the image
               // keeps its shape and takes on the colour.
               image.getDrawable().setColorFilter(viewgroup.getResources().getColor(R.color.BUTTON_ENABLED), PorterDuff.Mode.MULTIPLY);
             }
             else
             {
               image.getDrawable().setColorFilter(viewgroup.getResources().getColor(R.color.BUTTON_DISABLED), PorterDuff.Mode.MULTIPLY);
             }
           }
           /*! Manage recursive inside */
           else if (buttonItem instanceof ViewGroup)
           {
             // TextView and ImageView are tested first, so this branch only catches other
             // containers.
             SetButtonEnable(buttonItem, bEnabled);
           }
         }
       }
     }
   }
}
