/*
 * Supplies this edition's answers to the shared CDefinesList hooks: fixed feature flags, Intents
 * that map generic app screens to this edition's activities, and the provisioning server's URL,
 * query parameters and trusted CA certificates. Each explicit Intent is built from the inherited
 * m_context. The integer resource read by IsScreenLarge decides between the tablet and phone
 * screens for the main view and for sign-in. Instance() depends on the base-class singleton having
 * been created as this subclass. URL building is split: AddEncodedUrlParameters opens a query with
 * "?", while GetProvisioningUrl extends the base-class result with "&".
 */
package com.garderix.m5f.Rcs;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.garderix.m5f.Common.CActSignIn;
import com.garderix.m5f.Common.CAppSharedPreferences;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CDeviceInfo;
import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.EContactActivities;
import com.garderix.m5f.Rcs.Settings.CActPrefBlockedNumberSphere;
import com.garderix.m5f.Rcs.Settings.CActPrefBlockedNumbersSphere;
import com.garderix.m5f.Rcs.Settings.CActPrefForwardList;
import com.garderix.m5f.Rcs.Settings.CActPrefForwardListAdd;
import com.garderix.m5f.Rcs.Settings.CActPrefSettingsSphere;

import java.util.Locale;

/**
 * Most overrides here return constants, so the edition's behaviour is fixed at build time.
 * Changing a flag changes every caller that asks the shared CDefinesList instance.
 */
public class CDefinesListSphere extends CDefinesList
{
    /**
     * Casts the shared singleton instead of creating one. If the base instance was created as a
     * different subclass, the cast throws ClassCastException, so call this only in builds where
     * this class is the registered definitions list.
     */
    public static CDefinesListSphere Instance()
    {
        return (CDefinesListSphere) CDefinesList.Instance();
    }

    /**
     * Not an override, so only callers that reach this type through Instance() see it. It always
     * reports false.
     */
    public boolean IsWebViewTabEnabled()
    {
        return false;
    }

    @Override
    public boolean IsScreenLarge()
    {
        // The value comes from an integer resource, so Android's configuration qualifiers can give
        // it different values per device class. Any value above zero means tablet. GetIntentMain
        // and GetIntentSignIn both branch on this result, so one resource change switches both
        // screens together.
        return m_context.getResources().getInteger(R.integer.intTabletGui) > 0;
    }

    @Override
    public boolean ShowAccountListAccess()
    {
        return false;
    }

    @Override
    public Intent GetIntentAbout()
    {
        return new Intent(m_context, CActAboutSphere.class);
    }

    @Override
    public Intent GetIntentCall(int nCallActivityId)
    {
        // Hands the activity id unchanged to CSphereCommons instead of naming an activity class.
        // Where a call screen opens is therefore decided there, not here.
        return CSphereCommons.GetIntentGotoActiveCallTab(nCallActivityId);
    }

    @Override
    public Intent GetIntentSms(int nChatActivityId)
    {
        // Same delegation pattern as GetIntentCall, with the chat activity id passed through
        // untouched.
        return CSphereCommons.GetIntentGotoActiveChatTab(nChatActivityId);
    }

    @Override
    public Intent GetIntentContactDetails(CContactId contactId)
    {
        // Always asks for the info activity of the contacts tab, whatever screen the caller came
        // from.
        return CSphereCommons.GetIntentGotoContactsTab(contactId, EContactActivities.eACTIVITY_INFO);
    }

    @Override
    public Intent GetIntentMain()
    {
        // Picks the tablet or phone main activity at the moment of the call. A configuration
        // change only takes effect on the next Intent built.
        return IsScreenLarge() ? new Intent(m_context, CActMainSphereTablet.class) : new Intent(m_context, CActMainSpherePhone.class);
    }

    @Override
    public Intent GetIntentStartUp()
    {
        return new Intent(m_context, CActStartUpSphere.class);
    }

    @Override
    public Intent GetIntentSettings()
    {
        return new Intent(m_context, CActPrefSettingsSphere.class);
    }

    @Override
    public Intent GetIntentSignIn(String strUsername, String strPassword)
    {
        // Tablets get the edition-specific sign-in screen, while phones fall back to the shared
        // CActSignIn. Both receive the same username and password arguments.
        return IsScreenLarge() ? CActSignInSphere.GetIntentSignInSphere(m_context, strUsername, strPassword) : CActSignIn.GetIntentSignIn(m_context, strUsername, strPassword);
    }

    @Override
    public Intent GetIntentSignInPassword(String strUsername, String strMnc, String strMcc)
    {
        // Unlike GetIntentSignIn, this does not check screen size: the passcode step uses the same
        // activity on phones and tablets, and the MNC/MCC strings are forwarded as given.
        return CActSignInJoynPasscode.GetIntentSignInJoynPasscode(m_context, strUsername, strMnc, strMcc);
    }

    @Override
    public boolean ApplicationIsFullyUnlocked()
    {
        // Reports the full feature set as unlocked without any check, so any gating in shared code
        // that reads this flag is bypassed in this edition.
        return true;
    }

    @Override
    public boolean GetGuiStartScreenAppVersionNumberEnabled()
    {
        return true;
    }

    @Override
    public boolean GetGuiVideoSupportEnabled()
    {
        return true;
    }

    @Override
    public boolean GetGuiAdHocConferenceEnabled()
    {
        return true;
    }

    @Override
    public boolean IsRcsEdition()
    {
        return true;
    }

    @Override
    public boolean GetShowAddAccountButton()
    {
        return false;
    }

    @Override
    public boolean GetShowInteroperabilityText()
    {
        return false;
    }

    /**
     * Both trace cheat-code flags are on here. Whether the hidden code paths actually run is
     * decided by the shared code that reads these flags.
     */
    @Override
    public boolean GetGuiSipTracesCheatCodeEnabled()
    {
        return true;
    }

    @Override
    public boolean GetGuiHttpTracesCheatCodeEnabled()
    {
        return true;
    }

    @Override
    public boolean GetGuiConfigurationWizardEnabled()
    {
        return false;
    }

    @Override
    public Intent GetIntentDial()
    {
        return new Intent(m_context, CActDialSphere.class);
    }

    @Override
    public String AddEncodedUrlParameters(String strUrl)
    {
        // Always appends "?", so strUrl must not already carry a query string, or the result would
        // contain two "?" characters. Every value goes through Uri.encode, so reserved characters
        // cannot split a parameter. For example, a username "a b&c" becomes "a%20b%26c", which
        // keeps "&c" from being read as a new key. The parameter order is fixed: platform first,
        // then the credentials, then the device and app details.
        return  strUrl + "?"
                + "platform=Android"
                + "&username=" + Uri.encode(CAppSharedPreferences.GetUrlParameterUsername())
                + "&password=" + Uri.encode(CAppSharedPreferences.GetUrlParameterPassword())
                + "&udid=" + Uri.encode(CSysMgr.GetPseudoUniqueIdNullSafe())
                + "&locale=" + Uri.encode(Locale.getDefault().toString())
                + "&osVersion=" + Uri.encode(Build.VERSION.RELEASE)
                + "&model=" + Uri.encode(CDeviceInfo.GetDeviceModelName())
                + "&appName=" + Uri.encode(CSysMgr.Instance().GetApplicationName())
                + "&appVersion=" + Uri.encode(CSysMgr.Instance().GetApplicationVersion());
    }

    @Override
    public String GetProvisioningUrl()
    {
        // Starts with "&" rather than "?", so it depends on the base-class URL already having a
        // query part. The stored ETag is encoded, which keeps characters such as quotes or "/"
        // inside a single parameter value.
        return super.GetProvisioningUrl() + "&currentVersion=" + Uri.encode(CAppSharedPreferences.GetProvisioningETag());
    }

    @Override
    public boolean ShouldAlwaysOpenOngoingCall()
    {
        // Declines to always reopen an ongoing call. Shared code that checks this flag keeps its
        // other handling.
        return false;
    }


 // Blocked Numbers

    @Override
    public Intent GetIntentPrefBlockedNumber(Object option)
    {
        Intent intent = new Intent(m_context, CActPrefBlockedNumberSphere.class);
        // Only a String option adds the extra. Passing null, or an object of any other type,
        // yields the same Intent with no "blocked_number" extra.
        if (option!=null && (option instanceof String))
        {
            // The key "blocked_number" must match the one the target activity reads, so rename
            // both together.
            intent.putExtra("blocked_number",(String)option);
        }
        return intent;
    }

    @Override
    public Intent GetIntentPrefBlockedNumbers()
    {
        return new Intent(m_context, CActPrefBlockedNumbersSphere.class);
    }


    // Call Forwarding

    @Override
    public Intent GetIntentPrefForwardList()
    {
        // The forwarding screens are shared Settings activities rather than edition-specific ones,
        // but they are still routed through this class so other editions can override them.
        return new Intent(m_context, CActPrefForwardList.class);
    }

    @Override
    public Intent GetIntentPrefForwardListAdd()
    {
        return new Intent(m_context, CActPrefForwardListAdd.class);
    }


    @Override
    public boolean ShowContactCapabilityDiscoveryConfig()
    {
        // Turns on the capability-discovery settings for contacts in this edition.
        return true;
    }

    /**
     * The provisioning server that CSignInMgrHttpProvisioning asks; the alternate server screen
     * can put another host in its place.
     */
    @Override
    public String GetProvisioningUrlBase()
    {
        // The returned path has no query part. Whatever base-class code builds on it must add the
        // "?" before GetProvisioningUrl above appends its "&currentVersion=" pair.
        return "http://mps.vendor.example/GetProvisioning.php";
    }

    @Override
    public boolean AuthenticateProvisioningServer()
    {
        // Returns true. The certificates such a check would use come from
        // GetProvisioningServerPemTrustedCertificates below.
        return true;
    }

    @Override
    public String GetProvisioningServerPemTrustedCertificates()
    {
        // PEM bundle of the CA certificates trusted for the provisioning server.
        StringBuilder builder = new StringBuilder();
        // Each line is appended with its own "\n", so the result stays valid multi-line PEM.
        // Dropping a newline would merge a marker with Base64 data and break parsing of that
        // block.
        builder.append("-----BEGIN CERTIFICATE-----\n");
        builder.append("MIIENjCCAx6gAwIBAgIBATANBgkqhkiG9w0BAQUFADBvMQswCQYDVQQGEwJTRTEU\n");
        builder.append("MBIGA1UEChMLQWRkVHJ1c3QgQUIxJjAkBgNVBAsTHUFkZFRydXN0IEV4dGVybmFs\n");
        builder.append("IFRUUCBOZXR3b3JrMSIwIAYDVQQDExlBZGRUcnVzdCBFeHRlcm5hbCBDQSBSb290\n");
        builder.append("MB4XDTAwMDUzMDEwNDgzOFoXDTIwMDUzMDEwNDgzOFowbzELMAkGA1UEBhMCU0Ux\n");
        builder.append("FDASBgNVBAoTC0FkZFRydXN0IEFCMSYwJAYDVQQLEx1BZGRUcnVzdCBFeHRlcm5h\n");
        builder.append("bCBUVFAgTmV0d29yazEiMCAGA1UEAxMZQWRkVHJ1c3QgRXh0ZXJuYWwgQ0EgUm9v\n");
        builder.append("dDCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBALf3GjPm8gAELTngTlvt\n");
        builder.append("H7xsD821+iO2zt6bETOXpClMfZOfvUq8k+0DGuOPz+VtUFrWlymUWoCwSXrbLpX9\n");
        builder.append("uMq/NzgtHj6RQa1wVsfwTz/oMp50ysiQVOnGXw94nZpAPA6sYapeFI+eh6FqUNzX\n");
        builder.append("mk6vBbOmcZSccbNQYArHE504B4YCqOmoaSYYkKtMsE8jqzpPhNjfzp/haW+710LX\n");
        builder.append("a0Tkx63ubUFfclpxCDezeWWkWaCUN/cALw3CknLa0Dhy2xSoRcRdKn23tNbE7qzN\n");
        builder.append("E0S3ySvdQwAl+mG5aWpYIxG3pzOPVnVZ9c0p10a3CitlttNCbxWyuHv77+ldU9U0\n");
        builder.append("WicCAwEAAaOB3DCB2TAdBgNVHQ4EFgQUrb2YejS0Jvf6xCZU7wO94CTLVBowCwYD\n");
        builder.append("VR0PBAQDAgEGMA8GA1UdEwEB/wQFMAMBAf8wgZkGA1UdIwSBkTCBjoAUrb2YejS0\n");
        builder.append("Jvf6xCZU7wO94CTLVBqhc6RxMG8xCzAJBgNVBAYTAlNFMRQwEgYDVQQKEwtBZGRU\n");
        builder.append("cnVzdCBBQjEmMCQGA1UECxMdQWRkVHJ1c3QgRXh0ZXJuYWwgVFRQIE5ldHdvcmsx\n");
        builder.append("IjAgBgNVBAMTGUFkZFRydXN0IEV4dGVybmFsIENBIFJvb3SCAQEwDQYJKoZIhvcN\n");
        builder.append("AQEFBQADggEBALCb4IUlwtYj4g+WBpKdQZic2YR5gdkeWxQHIzZlj7DYd7usQWxH\n");
        builder.append("YINRsPkyPef89iYTx4AWpb9a/IfPeHmJIZriTAcKhjW88t5RxNKWt9x+Tu5w/Rw5\n");
        builder.append("6wwCURQtjr0W4MHfRnXnJK3s9EK0hZNwEGe6nQY1ShjTK3rMUUKhemPR5ruhxSvC\n");
        builder.append("Nr4TDea9Y355e6cJDUCrat2PisP29owaQgVR1EX1n6diIWgVIEM8med8vSTYqZEX\n");
        builder.append("c4g/VhsxOBi0cQ+azcgOno4uG+GMmIPLHzHxREzGBHNJdmAPx/i9F4BrLunMTA5a\n");
        builder.append("mnkPIAou1Z5jJh5VkpTYghdae9C8x49OhgQ=\n");
        builder.append("-----END CERTIFICATE-----\n");
        // A new BEGIN marker follows straight after the previous END line. The blocks are simply
        // concatenated with no separator, so readers must split on the markers.
        builder.append("-----BEGIN CERTIFICATE-----\n");
        builder.append("MIIFdDCCBFygAwIBAgIQJ2buVutJ846r13Ci/ITeIjANBgkqhkiG9w0BAQwFADBv\n");
        builder.append("MQswCQYDVQQGEwJTRTEUMBIGA1UEChMLQWRkVHJ1c3QgQUIxJjAkBgNVBAsTHUFk\n");
        builder.append("ZFRydXN0IEV4dGVybmFsIFRUUCBOZXR3b3JrMSIwIAYDVQQDExlBZGRUcnVzdCBF\n");
        builder.append("eHRlcm5hbCBDQSBSb290MB4XDTAwMDUzMDEwNDgzOFoXDTIwMDUzMDEwNDgzOFow\n");
        builder.append("gYUxCzAJBgNVBAYTAkdCMRswGQYDVQQIExJHcmVhdGVyIE1hbmNoZXN0ZXIxEDAO\n");
        builder.append("BgNVBAcTB1NhbGZvcmQxGjAYBgNVBAoTEUNPTU9ETyBDQSBMaW1pdGVkMSswKQYD\n");
        builder.append("VQQDEyJDT01PRE8gUlNBIENlcnRpZmljYXRpb24gQXV0aG9yaXR5MIICIjANBgkq\n");
        builder.append("hkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAkehUktIKVrGsDSTdxc9EZ3SZKzejfSNw\n");
        builder.append("AHG8U9/E+ioSj0t/EFa9n3Byt2F/yUsPF6c947AEYe7/EZfH9IY+Cvo+XPmT5jR6\n");
        builder.append("2RRr55yzhaCCenavcZDX7P0N+pxs+t+wgvQUfvm+xKYvT3+Zf7X8Z0NyvQwA1onr\n");
        builder.append("ayzT7Y+YHBSrfuXjbvzYqOSSJNpDa2K4Vf3qwbxstovzDo2a5JtsaZn4eEgwRdWt\n");
        builder.append("4Q08RWD8MpZRJ7xnw8outmvqRsfHIKCxH2XeSAi6pE6p8oNGN4Tr6MyBSENnTnIq\n");
        builder.append("m1y9TBsoilwie7SrmNnu4FGDwwlGTm0+mfqVF9p8M1dBPI1R7Qu2XK8sYxrfV8g/\n");
        builder.append("vOldxJuvRZnio1oktLqpVj3Pb6r/SVi+8Kj/9Lit6Tf7urj0Czr56ENCHonYhMsT\n");
        builder.append("8dm74YlguIwoVqwUHZwK53Hrzw7dPamWoUi9PPevtQ0iTMARgexWO/bTouJbt7IE\n");
        builder.append("IlKVgJNp6I5MZfGRAy1wdALqi2cVKWlSArvX31BqVUa/oKMoYX9w0MOiqiwhqkfO\n");
        builder.append("KJwGRXa/ghgntNWutMtQ5mv0TIZxMOmm3xaG4Nj/QN370EKIf6MzOi5cHkERgWPO\n");
        builder.append("GHFrK+ymircxXDpqR+DDeVnWIBqv8mqYqnK8V0rSS527EPywTEHl7R09XiidnMy/\n");
        builder.append("s1Hap0flhFMCAwEAAaOB9DCB8TAfBgNVHSMEGDAWgBStvZh6NLQm9/rEJlTvA73g\n");
        builder.append("JMtUGjAdBgNVHQ4EFgQUu69+Aj36pvE8hI6t7jiY7NkyMtQwDgYDVR0PAQH/BAQD\n");
        builder.append("AgGGMA8GA1UdEwEB/wQFMAMBAf8wEQYDVR0gBAowCDAGBgRVHSAAMEQGA1UdHwQ9\n");
        builder.append("MDswOaA3oDWGM2h0dHA6Ly9jcmwudXNlcnRydXN0LmNvbS9BZGRUcnVzdEV4dGVy\n");
        builder.append("bmFsQ0FSb290LmNybDA1BggrBgEFBQcBAQQpMCcwJQYIKwYBBQUHMAGGGWh0dHA6\n");
        builder.append("Ly9vY3NwLnVzZXJ0cnVzdC5jb20wDQYJKoZIhvcNAQEMBQADggEBAGS/g/FfmoXQ\n");
        builder.append("zbihKVcN6Fr30ek+8nYEbvFScLsePP9NDXRqzIGCJdPDoCpdTPW6i6FtxFQJdcfj\n");
        builder.append("Jw5dhHk3QBN39bSsHNA7qxcS1u80GH4r6XnTq1dFDK8o+tDb5VCViLvfhVdpfZLY\n");
        builder.append("Uspzgb8c8+a4bmYRBbMelC1/kZWSWfFMzqORcUx8Rww7Cxn2obFshj5cqsQugsv5\n");
        builder.append("B5a6SE2Q8pTIqXOi6wZ7I53eovNNVZ96YUWYGGjHXkBrI/V5eu+MtWuLt29G9Hvx\n");
        builder.append("PUsE2JOAWVrgQSQdso8VYFhH2+9uRv0V9dlfmrPb2LjkQLPNlzmuhbsdjrzch5vR\n");
        builder.append("pu/xO28QOG8=\n");
        builder.append("-----END CERTIFICATE-----\n");
        // This is the third of the four blocks in the bundle. Removing or adding a certificate
        // means keeping a full BEGIN/END pair intact.
        builder.append("-----BEGIN CERTIFICATE-----\n");
        builder.append("MIIGCDCCA/CgAwIBAgIQKy5u6tl1NmwUim7bo3yMBzANBgkqhkiG9w0BAQwFADCB\n");
        builder.append("hTELMAkGA1UEBhMCR0IxGzAZBgNVBAgTEkdyZWF0ZXIgTWFuY2hlc3RlcjEQMA4G\n");
        builder.append("A1UEBxMHU2FsZm9yZDEaMBgGA1UEChMRQ09NT0RPIENBIExpbWl0ZWQxKzApBgNV\n");
        builder.append("BAMTIkNPTU9ETyBSU0EgQ2VydGlmaWNhdGlvbiBBdXRob3JpdHkwHhcNMTQwMjEy\n");
        builder.append("MDAwMDAwWhcNMjkwMjExMjM1OTU5WjCBkDELMAkGA1UEBhMCR0IxGzAZBgNVBAgT\n");
        builder.append("EkdyZWF0ZXIgTWFuY2hlc3RlcjEQMA4GA1UEBxMHU2FsZm9yZDEaMBgGA1UEChMR\n");
        builder.append("Q09NT0RPIENBIExpbWl0ZWQxNjA0BgNVBAMTLUNPTU9ETyBSU0EgRG9tYWluIFZh\n");
        builder.append("bGlkYXRpb24gU2VjdXJlIFNlcnZlciBDQTCCASIwDQYJKoZIhvcNAQEBBQADggEP\n");
        builder.append("ADCCAQoCggEBAI7CAhnhoFmk6zg1jSz9AdDTScBkxwtiBUUWOqigwAwCfx3M28Sh\n");
        builder.append("bXcDow+G+eMGnD4LgYqbSRutA776S9uMIO3Vzl5ljj4Nr0zCsLdFXlIvNN5IJGS0\n");
        builder.append("Qa4Al/e+Z96e0HqnU4A7fK31llVvl0cKfIWLIpeNs4TgllfQcBhglo/uLQeTnaG6\n");
        builder.append("ytHNe+nEKpooIZFNb5JPJaXyejXdJtxGpdCsWTWM/06RQ1A/WZMebFEh7lgUq/51\n");
        builder.append("UHg+TLAchhP6a5i84DuUHoVS3AOTJBhuyydRReZw3iVDpA3hSqXttn7IzW3uLh0n\n");
        builder.append("c13cRTCAquOyQQuvvUSH2rnlG51/ruWFgqUCAwEAAaOCAWUwggFhMB8GA1UdIwQY\n");
        builder.append("MBaAFLuvfgI9+qbxPISOre44mOzZMjLUMB0GA1UdDgQWBBSQr2o6lFoL2JDqElZz\n");
        builder.append("30O0Oija5zAOBgNVHQ8BAf8EBAMCAYYwEgYDVR0TAQH/BAgwBgEB/wIBADAdBgNV\n");
        builder.append("HSUEFjAUBggrBgEFBQcDAQYIKwYBBQUHAwIwGwYDVR0gBBQwEjAGBgRVHSAAMAgG\n");
        builder.append("BmeBDAECATBMBgNVHR8ERTBDMEGgP6A9hjtodHRwOi8vY3JsLmNvbW9kb2NhLmNv\n");
        builder.append("bS9DT01PRE9SU0FDZXJ0aWZpY2F0aW9uQXV0aG9yaXR5LmNybDBxBggrBgEFBQcB\n");
        builder.append("AQRlMGMwOwYIKwYBBQUHMAKGL2h0dHA6Ly9jcnQuY29tb2RvY2EuY29tL0NPTU9E\n");
        builder.append("T1JTQUFkZFRydXN0Q0EuY3J0MCQGCCsGAQUFBzABhhhodHRwOi8vb2NzcC5jb21v\n");
        builder.append("ZG9jYS5jb20wDQYJKoZIhvcNAQEMBQADggIBAE4rdk+SHGI2ibp3wScF9BzWRJ2p\n");
        builder.append("mj6q1WZmAT7qSeaiNbz69t2Vjpk1mA42GHWx3d1Qcnyu3HeIzg/3kCDKo2cuH1Z/\n");
        builder.append("e+FE6kKVxF0NAVBGFfKBiVlsit2M8RKhjTpCipj4SzR7JzsItG8kO3KdY3RYPBps\n");
        builder.append("P0/HEZrIqPW1N+8QRcZs2eBelSaz662jue5/DJpmNXMyYE7l3YphLG5SEXdoltMY\n");
        builder.append("dVEVABt0iN3hxzgEQyjpFv3ZBdRdRydg1vs4O2xyopT4Qhrf7W8GjEXCBgCq5Ojc\n");
        builder.append("2bXhc3js9iPc0d1sjhqPpepUfJa3w/5Vjo1JXvxku88+vZbrac2/4EjxYoIQ5QxG\n");
        builder.append("V/Iz2tDIY+3GH5QFlkoakdH368+PUq4NCNk+qKBR6cGHdNXJ93SrLlP7u3r7l+L4\n");
        builder.append("HyaPs9Kg4DdbKDsx5Q5XLVq4rXmsXiBmGqW5prU5wfWYQ//u+aen/e7KJD2AFsQX\n");
        builder.append("j4rBYKEMrltDR5FL1ZoXX/nUh8HCjLfn4g8wGTeGrODcQgPmlKidrv0PJFGUzpII\n");
        builder.append("0fxQ8ANAe4hZ7Q7drNJ3gjTcBpUC2JD5Leo31Rpg0Gcg19hCC0Wvgmje3WYkN5Ap\n");
        builder.append("lBlGGSW4gNfL1IYoakRwJiNiqZ+Gb7+6kHDSVneFeO/qJakXzlByjAA6quPbYzSf\n");
        builder.append("+AZxAeKCINT+b72x\n");
        builder.append("-----END CERTIFICATE-----\n");
        // This is the last block. Its END line also ends with "\n", so the whole string finishes
        // on a line break.
        builder.append("-----BEGIN CERTIFICATE-----\n");
        builder.append("MIIE4jCCA8qgAwIBAgIQbrrwj3mD+p3hsm+W/G6YvzANBgkqhkiG9w0BAQUFADBv\n");
        builder.append("MQswCQYDVQQGEwJTRTEUMBIGA1UEChMLQWRkVHJ1c3QgQUIxJjAkBgNVBAsTHUFk\n");
        builder.append("ZFRydXN0IEV4dGVybmFsIFRUUCBOZXR3b3JrMSIwIAYDVQQDExlBZGRUcnVzdCBF\n");
        builder.append("eHRlcm5hbCBDQSBSb290MB4XDTExMDgyMzAwMDAwMFoXDTIwMDUzMDEwNDgzOFow\n");
        builder.append("cDELMAkGA1UEBhMCR0IxGzAZBgNVBAgTEkdyZWF0ZXIgTWFuY2hlc3RlcjEQMA4G\n");
        builder.append("A1UEBxMHU2FsZm9yZDEaMBgGA1UEChMRQ09NT0RPIENBIExpbWl0ZWQxFjAUBgNV\n");
        builder.append("BAMTDUNPTU9ETyBTU0wgQ0EwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIB\n");
        builder.append("AQDUKy4c0qP4f1UUQN73RN2EVfeFe1VmaaflWetlg/TzdrFmw09OmJMJt0Cz0Reg\n");
        builder.append("EgmogOEpY5cCjDGdCgLgWVu77TC1735drwhOjYvCOVYWmHOUeArJpk8ot6g0N9sl\n");
        builder.append("IbE8mfbgEj5z6mQyn0IGPBnYCgR6TFdJK9J3etAAvF76ju7MwuQTbiVf3DykiKPc\n");
        builder.append("Sce8xw/dGcCxcu147ziDCkUXG8l9ne3fqywso3WuW4IdiIONzghlDGYmVwWhDN/m\n");
        builder.append("B4QLhKPIq9WVR7/c3P4d/AKTRAHK5rW3axYwAV3piQmVnvheKVzdx1WM8o4gTkB6\n");
        builder.append("5PVFA7SYK8SAflOHb8LSV7DpAgMBAAGjggF3MIIBczAfBgNVHSMEGDAWgBStvZh6\n");
        builder.append("NLQm9/rEJlTvA73gJMtUGjAdBgNVHQ4EFgQUG2u9H4pJGJRUN1W0IBftN7l3GH0w\n");
        builder.append("DgYDVR0PAQH/BAQDAgEGMBIGA1UdEwEB/wQIMAYBAf8CAQAwEQYDVR0gBAowCDAG\n");
        builder.append("BgRVHSAAMEQGA1UdHwQ9MDswOaA3oDWGM2h0dHA6Ly9jcmwudXNlcnRydXN0LmNv\n");
        builder.append("bS9BZGRUcnVzdEV4dGVybmFsQ0FSb290LmNybDCBswYIKwYBBQUHAQEEgaYwgaMw\n");
        builder.append("PwYIKwYBBQUHMAKGM2h0dHA6Ly9jcnQudXNlcnRydXN0LmNvbS9BZGRUcnVzdEV4\n");
        builder.append("dGVybmFsQ0FSb290LnA3YzA5BggrBgEFBQcwAoYtaHR0cDovL2NydC51c2VydHJ1\n");
        builder.append("c3QuY29tL0FkZFRydXN0VVROU0dDQ0EuY3J0MCUGCCsGAQUFBzABhhlodHRwOi8v\n");
        builder.append("b2NzcC51c2VydHJ1c3QuY29tMA0GCSqGSIb3DQEBBQUAA4IBAQBDJTkjBwSsmV1Z\n");
        builder.append("Zz3mL2F9WlZ7/AaNs0ud+tUFTA1mtb08x6Iqa7XP5rqDPmCQNgzVwu2KldmSQiMc\n");
        builder.append("A3Y+wkjxdXKds4zPs1g0VkkdoS4rPbLoWhBG3mS1Ta5LbvwBtyEQ1ZW36yy+FAbM\n");
        builder.append("QS7kbOJGkP/GKH5z/uUXuoLDEAWBZsKLKDigRD7p5M4zsHz44VOduLTL2sku2ZNw\n");
        builder.append("jnwL43M+mZmP6+ERRDXYYIFiRdTeRVuQLkkbG9ukD4BiIXNp8ePebdhIfFYSJiIR\n");
        builder.append("RwHGXhnCtJWX7mEAVfEEOPyE5ni0DUO+QzPdaNMiWwD7FILoS2J5MM/TlZ+zuYQB\n");
        builder.append("1N3PIxL4\n");
        builder.append("-----END CERTIFICATE-----\n");
        // Builds a fresh String on every call, with nothing cached between calls, so callers that
        // need it repeatedly may want to keep their own copy.
        return builder.toString();
    }
}
