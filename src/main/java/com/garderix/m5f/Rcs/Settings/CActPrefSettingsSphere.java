/*
 * Extends the main settings screen. After the base setup it locks screens that are not large to
 * portrait and appends a bold white-on-red sign-out button to the preference list as a footer,
 * with a spacer before and after it. Tapping the button starts CSignInMgr's sign-out confirmation.
 */
package com.garderix.m5f.Rcs.Settings;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Space;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CSignInMgr;
import com.garderix.m5f.Common.Settings.CActPrefSettings;
import com.garderix.m5f.Rcs.R;

public class CActPrefSettingsSphere extends CActPrefSettings
{
  @Override
  public void OnPostCreate()
  {
    super.OnPostCreate();
    
    // Unlike the other settings screens, this orientation request comes after the base
    // OnPostCreate.
    if (!CDefinesList.Instance().IsScreenLarge())
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    
    // Add footer sign-out button
    ListView listView = getListView();
    // With no list view, the screen is shown without a sign-out button.
    if (listView != null)
    {
      Button signOutButton = new Button(this);
      signOutButton.setText(R.string.GeneralSignOut);
      signOutButton.setTypeface(null, Typeface.BOLD);
      signOutButton.setTextColor(getResources().getColor(R.color.white));
      signOutButton.setBackgroundResource(R.drawable.button_red);
      signOutButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          CSignInMgr.Instance().SignOutWithConfirmation(CActPrefSettingsSphere.this);
        }
      });
      
      // The footers go in the order spacer, button, spacer, which places the button between two
      // gaps.
      final Space space1 = new Space(this);
      listView.addFooterView(space1);
      listView.addFooterView(signOutButton);
      final Space space2 = new Space(this);
      listView.addFooterView(space2);
      
      // AbsListView.LayoutParams heights are in pixels, so each spacer is 40 px tall. One params
      // object is shared by both spacers.
      final AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 40);
      space1.setLayoutParams(param);
      space2.setLayoutParams(param);
    }
  }
}
