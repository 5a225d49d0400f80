/*
 * A blocked-numbers list screen that locks screens that are not large to portrait before the base
 * OnPostCreate runs, and reports editing as always allowed.
 */
package com.garderix.m5f.Rcs.Settings;

import android.content.pm.ActivityInfo;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.Settings.CActPrefBlockedNumbers;

public class CActPrefBlockedNumbersSphere extends CActPrefBlockedNumbers
{
  @Override
  public void OnPostCreate()
  {
    if (!CDefinesList.Instance().IsScreenLarge())
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    
    super.OnPostCreate();
  }
  
  @Override
  protected boolean IsEditAllowed()
  {
    return true;
  }
}
