package com.garderix.m5f.host;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.garderix.m5f.Common.CActSignIn;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Start-up: from CAppSfone and the launcher, the app reaches the screen a new user sees. */
@RunWith(FreshAppRunner.class)
public class AppStartTest
{
    @Test
    public void newUserStartReachesSignIn() throws Exception
    {
        Activity shown = AppStart.Launch();
        // A new user, with no account yet, is asked to sign in.
        assertEquals(CActSignIn.class, shown.getClass());
    }
}
