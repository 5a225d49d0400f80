package com.garderix.m5f.host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garderix.m5f.Common.CActMain;
import com.garderix.m5f.Common.CActSignIn;
import com.garderix.m5f.Rcs.CActMainSphereBase;
import com.garderix.m5f.Rcs.CActSignInJoyn;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Start-up: from CAppSfone and the launcher, the app reaches its sign-in or main screen. */
@RunWith(FreshAppRunner.class)
public class AppStartTest
{
    @Test
    public void startReachesSignInOrMainScreen() throws Exception
    {
        Activity shown = AppStart.Launch();
        assertTrue("shown: " + shown.getClass().getName(), shown instanceof CActSignIn || shown instanceof CActSignInJoyn
                   || shown instanceof CActMain || shown instanceof CActMainSphereBase);
    }
}
