package com.garderix.m5f.Rcs.Visibility;

import android.content.Context;

import com.garderix.m5f.Rcs.R;

import java.util.EnumSet;

/**
 * Builds the localised "visible to" text of a presence item from the visibility types switched on,
 * listed in the visibility order.
 */
public class CVisibilityTextBuilder
{
	// Definitions =====================================================================================================
	
	/**
	 * NONE is a placeholder in an order array: it has no label and is skipped.
	 */
	public enum EBuilderVisibilityType
	{
		eBUILDER_VISIBILITY_NONE,
		eBUILDER_VISIBILITY_PERSONAL,
		eBUILDER_VISIBILITY_COMPANY,
		eBUILDER_VISIBILITY_BUSINESS,
		eBUILDER_VISIBILITY_PUBLIC
	}
	
	// Members =========================================================================================================
	
	private final Context m_context;
	
	private EBuilderVisibilityType m_aeVisibilityOrder[] = {EBuilderVisibilityType.eBUILDER_VISIBILITY_PERSONAL,
			EBuilderVisibilityType.eBUILDER_VISIBILITY_COMPANY,
			EBuilderVisibilityType.eBUILDER_VISIBILITY_BUSINESS,
			EBuilderVisibilityType.eBUILDER_VISIBILITY_PUBLIC};
	
	private final EnumSet<EBuilderVisibilityType> m_setVisible = EnumSet.noneOf(EBuilderVisibilityType.class);
	
	// Methods =========================================================================================================
	
	public CVisibilityTextBuilder(Context a_context)
	{
		m_context = a_context;
	}
	
	/**
	 * The labels appear in the order of this array; a type missing from it is never shown.
	 */
	public void SetVisibilityOrder(EBuilderVisibilityType a_aeVisibilityOrder[])
	{
		m_aeVisibilityOrder = a_aeVisibilityOrder;
	}
	
	public void SetVisibilityState(EBuilderVisibilityType a_eType, boolean a_bVisible)
	{
		if (a_bVisible)
			m_setVisible.add(a_eType);
		else
			m_setVisible.remove(a_eType);
	}
	
	public void SetIsPublic(boolean a_bVisible)
	{
		SetVisibilityState(EBuilderVisibilityType.eBUILDER_VISIBILITY_PUBLIC, a_bVisible);
	}
	
	public void SetIsBusiness(boolean a_bVisible)
	{
		SetVisibilityState(EBuilderVisibilityType.eBUILDER_VISIBILITY_BUSINESS, a_bVisible);
	}
	
	/**
	 * Switches every type off; the order is kept.
	 */
	public void ResetAll()
	{
		m_setVisible.clear();
	}
	
	/**
	 * The labels are chained through the separator format ("A" and "B" give format(sep, "A", "B")),
	 * then put in the "visible to" format. With no type switched on, the text is empty.
	 */
	public String GetText()
	{
		String strList = "";
		String strSeparatorFormat = m_context.getString(R.string.VisibilitySeparator);
		
		for (EBuilderVisibilityType eType : m_aeVisibilityOrder)
		{
			if ((eType != null) && (eType != EBuilderVisibilityType.eBUILDER_VISIBILITY_NONE) && m_setVisible.contains(eType))
			{
				String strLabel = m_context.getString(GetLabelId(eType));
				if (strList.length() > 0)
					strList = String.format(strSeparatorFormat, strList, strLabel);
				else
					strList = strLabel;
			}
		}
		
		return (strList.length() > 0) ? m_context.getString(R.string.VisibilityVisibleTo, strList) : strList;
	}
	
	private static int GetLabelId(EBuilderVisibilityType a_eType)
	{
		switch (a_eType)
		{
		case eBUILDER_VISIBILITY_PERSONAL:
			return R.string.VisibilityPersonal;
		case eBUILDER_VISIBILITY_COMPANY:
			return R.string.VisibilityCompany;
		case eBUILDER_VISIBILITY_BUSINESS:
			return R.string.VisibilityBusiness;
		default:
			return R.string.VisibilityPublic;
		}
	}
}
