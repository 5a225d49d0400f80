package com.garderix.m5f.Language_en_GB;

public final class R
{
    public static final class string 
    {
        public static final int TabBarItemSpeedDialLabel = 2131100146;
        public static final int FavoritesEdit            = 2131100267;
        public static final int FavoritesRemove          = 2131100268;

        public static final int SettingsIncomingCallDNDBehaviour   = 2131099995;
        public static final int RegistrationErrorListenFailedTitle = 2131099907;
        public static final int InAppPurchaseSecurityPackDescription = 2131100301;
        public static final int SettingsInCallBehaviour            = 2131099992;
        public static final int SettingsStartingScreenDialer       = 2131100088;
    }
}
