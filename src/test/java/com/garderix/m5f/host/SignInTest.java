package com.garderix.m5f.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Rcs.CActMainSpherePhone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-in: from the launcher through the sign-in screen and the provisioning server to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest
{
    @After
    public void tearDown()
    {
        SignedIn.Stop();
    }

    @Test
    public void signInReachesMainScreenWithProvisionedAccount() throws Exception
    {
        Activity main = SignedIn.MainScreen();
        assertTrue("shown: " + main.getClass().getName(), main instanceof CActMainSpherePhone);
        CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
        assertEquals(1, settings.GetAccountsCount());
        assertEquals(SignedIn.USERNAME, settings.GetActiveAccount().GetUsername().CStr());
    }
}
