/*
 * Popup contract: it takes its CPopupManager, has an anchor View, and exposes its Fragment.
 */
package com.garderix.m5f.Rcs;

import android.support.v4.app.Fragment;
import android.view.View;

public interface IPopup
{
	void SetPopupManager(CPopupManager popupManager);
	View GetAnchor();
	void SetAnchor(View anchor);
	Fragment GetFragment();
}
