/*
 * Converts a view-type bitmask into localised text and shows it in a TextView. The text builder is
 * given a fixed order of personal, company, business and public. The company slot is replaced by a
 * none entry when the active account lacks the company type. Each bit present in the mask then
 * marks its type as set, and the builder produces the final string.
 */
package com.garderix.m5f.Rcs.Visibility;

import android.content.Context;
import android.widget.TextView;

import com.garderix.m5f.Common.Library.Swig.CSFoneBuddy;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;

public class CVisibilityHelper
{
	// Methods =========================================================================================================
	
	public static String GetLocalisedBuddyViewTypeText(Context a_context, int a_nMergedViewType)
	{
		CVisibilityTextBuilder visibilityBuilder = new CVisibilityTextBuilder(a_context);
		
		boolean bCompanyViewTypeExist = CSFoneClientManager.Instance().GetSettings().GetActiveAccount().IsCompanyViewTypeExist();
		// When the account has no company view type, the company slot holds a NONE entry, and the
		// array length stays four.
		CVisibilityTextBuilder.EBuilderVisibilityType aeVisibilityOrder[] = {CVisibilityTextBuilder.EBuilderVisibilityType.eBUILDER_VISIBILITY_PERSONAL,
				bCompanyViewTypeExist? CVisibilityTextBuilder.EBuilderVisibilityType.eBUILDER_VISIBILITY_COMPANY : CVisibilityTextBuilder.EBuilderVisibilityType.eBUILDER_VISIBILITY_NONE,
			    CVisibilityTextBuilder.EBuilderVisibilityType.eBUILDER_VISIBILITY_BUSINESS, 
			    CVisibilityTextBuilder.EBuilderVisibilityType.eBUILDER_VISIBILITY_PUBLIC};
		
		visibilityBuilder.SetVisibilityOrder(aeVisibilityOrder);
		
		if((CSFoneBuddy.EViewType.eVIEW_TYPE_PERSONAL.swigValue() & a_nMergedViewType) != 0)
			visibilityBuilder.SetVisibilityState(CVisibilityTextBuilder.EBuilderVisibilityType.eBUILDER_VISIBILITY_PERSONAL, true);
		
		// The company bit is tested even when company is missing from the order; what the builder
		// does with a state absent from the order is up to the builder.
		if((CSFoneBuddy.EViewType.eVIEW_TYPE_COMPANY.swigValue() & a_nMergedViewType) != 0)
			visibilityBuilder.SetVisibilityState(CVisibilityTextBuilder.EBuilderVisibilityType.eBUILDER_VISIBILITY_COMPANY, true);
		
		if((CSFoneBuddy.EViewType.eVIEW_TYPE_BUSINESS.swigValue() & a_nMergedViewType) != 0)
			visibilityBuilder.SetVisibilityState(CVisibilityTextBuilder.EBuilderVisibilityType.eBUILDER_VISIBILITY_BUSINESS, true);
		
		if((CSFoneBuddy.EViewType.eVIEW_TYPE_PUBLIC.swigValue() & a_nMergedViewType) != 0)
			visibilityBuilder.SetVisibilityState(CVisibilityTextBuilder.EBuilderVisibilityType.eBUILDER_VISIBILITY_PUBLIC, true);
		
		// Example: a mask holding only the PERSONAL and PUBLIC bits marks those two states, and
		// the builder returns text for both.
		return visibilityBuilder.GetText();
	}
	
	public static void SetLocalisedBuddyViewTypeTextView(TextView a_textView, Context a_context, int a_nMergedViewType)
	{
		if(a_textView != null )
		{
			// A mask equal to the NONE value hides the view; any other value sets the text and
			// shows the view. A null view is ignored.
			if(a_nMergedViewType != CSFoneBuddy.EViewType.eVIEW_TYPE_NONE.swigValue())
			{
				a_textView.setText(GetLocalisedBuddyViewTypeText(a_context, a_nMergedViewType));
				a_textView.setVisibility(TextView.VISIBLE);
			}
			else
			{
				a_textView.setVisibility(TextView.GONE);
			}
		}
	}
}
