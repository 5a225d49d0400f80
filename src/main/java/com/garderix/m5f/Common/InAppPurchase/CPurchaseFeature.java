/*
 * Pairs a store product id with a display name; the five static instances are the features the
 * billing manager checks when restoring purchases. equals is not overridden, so instances compare
 * by identity.
 */
package com.garderix.m5f.Common.InAppPurchase;

import com.garderix.m5f.Common.CAppSfone;
import com.garderix.m5f.Common.R;

public class CPurchaseFeature 
{
	public final static CPurchaseFeature ms_APPLICATION_AND_ADS  = new CPurchaseFeature( "application_and_ads_001", R.string.InAppPurchaseUnlockButtonLabel );
	public final static CPurchaseFeature ms_TELEPHONY_PACK = new CPurchaseFeature( "telephony_pack_001", R.string.InAppPurchaseSecondCallButtonLabel );
	public final static CPurchaseFeature ms_SECURE_COMM_PACK = new CPurchaseFeature( "secure_comm_pack_001", R.string.InAppPurchaseSecurityButtonLabel );	
	public final static CPurchaseFeature ms_G729_CODEC = new CPurchaseFeature( "g729_codec_001", R.string.InAppPurchaseG729ButtonLabel );
	public final static CPurchaseFeature ms_VIDEO_CALLS = new CPurchaseFeature( "video_calls_001", R.string.InAppPurchaseVideoButtonLabel );
	
	private final String m_strMarketId;
	private final String m_strName;
	
	/**
	 * The name is resolved through CAppSfone.Instance when the object is built, so the static
	 * instances need that application object ready when this class first loads.
	 */
	public CPurchaseFeature( String strUniqueId, int nNameRes )
	{
		m_strMarketId = strUniqueId;
		m_strName = CAppSfone.Instance().getString( nNameRes );
	}
	
	/**
	 * Takes the name as given, with no resource lookup.
	 */
	public CPurchaseFeature( String strUniqueId, String strName )
	{
		m_strMarketId = strUniqueId;
		m_strName = strName;
	}
	
	public String GetMarketUniqueId()
	{
		return m_strMarketId;
	}
	
	public String GetName()
	{
		return m_strName;
	}
}
