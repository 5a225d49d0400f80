/*
 * A base tab activity that reports each lifecycle step to the CActivityManager singleton and
 * passes creation, destruction and new intents to a CActivityHelper that is given this activity as
 * its manager. onCreate, onDestroy and onNewIntent are final, so the reports and helper calls
 * always happen. Subclasses change behaviour through the manager methods at the end.
 */
package com.garderix.m5f.Common.ActBase;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;

public abstract class CSfoneTabActivity extends TabActivity implements CActivityHelper.IActivityHelperManager {

    /**
     * The same object is passed as both the activity and the manager that receives the helper's
     * notifications.
     */
    private CActivityHelper  m_activityHelper = new CActivityHelper(this,this);

    // Activity events
    @Override final protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        CActivityManager.Instance().Event(this, CActivityManager.EEvent.eCREATE);
        m_activityHelper.OnPostCreate(); // Common part to all Activities
    }

    @Override protected void onStart()
    {
        super.onStart();
        CActivityManager.Instance().Event(this, CActivityManager.EEvent.eSTART);
    }

    @Override protected void onResume()
    {
        super.onResume();
        CActivityManager.Instance().Event(this, CActivityManager.EEvent.eRESUME);
    }

    @Override protected void onPause()
    {
        super.onPause();
        CActivityManager.Instance().Event(this, CActivityManager.EEvent.ePAUSE);
    }

    @Override protected void onStop()
    {
        super.onStop();
        CActivityManager.Instance().Event(this, CActivityManager.EEvent.eSTOP);
    }

    @Override final protected void onDestroy()
    {
        CActivityManager.Instance().Event(this, CActivityManager.EEvent.eDESTROY);
        m_activityHelper.OnPreDestroy(); // Common part to all Activities

        super.onDestroy();
    }

    // No instance state is saved
    @Override protected void onSaveInstanceState(Bundle outState) {
        ; // Empty body
    }

    /**
     * Every new intent goes to the helper; the base activity sees it only through the OnNewIntent
     * method below.
     */
    @Override final protected void onNewIntent(Intent intent) {
        m_activityHelper.OnNewIntent(intent);
    }

    // Notification from activityhelper
    public boolean  CanHandleLaunch() {
        return false;
    }

    public void OnPostCreate() {
        ; // Do nothing by default
    }

    public void OnPreDestroy() {
        ; // Do nothing by default
    }

    public void OnNewIntent(Intent intent) {
        // Hands the intent on to TabActivity's own handling.
        super.onNewIntent(intent);
    }
}
