package com.garderix.m5f.host;

import static com.garderix.m5f.host.AccountsTest.Follow;
import static com.garderix.m5f.host.AccountsTest.Idle;
import static com.garderix.m5f.host.AccountsTest.Open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.InAppPurchase.CActStorePurchaseFeature;
import com.garderix.m5f.Common.InAppPurchase.CStorePurchaseHelper;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Settings.CActPrefAccount;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Store: the list shows what the engine holds unlocked; a feature locked stays locked through a
 * purchase attempt, as the store answers unpaid, and the codec page keeps a locked codec off.
 */
@RunWith(FreshAppRunner.class)
public class StoreTest
{
    private static boolean Checked(ListView lv, int nRow)
    {
        return lv.getAdapter().getView(nRow, null, lv).findViewById(R.id.StorePurchaseListRow_ImageChecked).getVisibility() == View.VISIBLE;
    }

    @Test
    public void lockedFeatureStaysLockedThroughStore() throws Exception
    {
        AppStart.Launch();
        CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
        // This edition is fully unlocked: its first start unlocks every feature.
        assertFalse(settings.IsFreeVersionLocked());
        ListView lv = ((ListActivity) Open(CDefinesList.Instance().GetIntentStorePurchase())).getListView();
        assertEquals(5, lv.getAdapter().getCount());
        for (int i = 0; i < 5; ++i)
            assertTrue("row " + i, Checked(lv, i));
        assertTrue(((android.widget.ImageView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.StorePurchaseListRow_ImageChecked)).getDrawable() != null);

        // No user path locks a feature in this edition: locked by hand, as a build not fully unlocked has it.
        // G.729 locked: the store shows it not bought, the other features bought.
        CStorePurchaseHelper.LockCodec(CSFoneAccountSettings.ECodec.eG729);
        lv = ((ListActivity) Open(CDefinesList.Instance().GetIntentStorePurchase())).getListView();
        assertTrue(Checked(lv, 0));
        assertFalse(Checked(lv, 1));

        // Its page offers to buy it; the purchase ends unpaid and it stays locked.
        shadowOf(lv).performItemClick(1);
        Activity feature = Follow(CActStorePurchaseFeature.class);
        assertEquals(feature.getString(R.string.InAppPurchaseG729ButtonLabel), ((TextView) feature.findViewById(R.id.txtFeatureName)).getText().toString());
        View buy = feature.findViewById(R.id.btnFeaturePurchase);
        assertEquals(View.VISIBLE, buy.getVisibility());
        buy.performClick();
        Idle();
        assertFalse(settings.IsCodecUnlocked(CSFoneAccountSettings.ECodec.eG729));
        assertFalse(CStorePurchaseHelper.IsFeaturePurchased(com.garderix.m5f.Common.InAppPurchase.CPurchaseFeature.ms_G729_CODEC));

        // The codec page shows it locked, and a tap does not enable it.
        shadowOf(((ListActivity) Open(CDefinesList.Instance().GetIntentPrefAccountList())).getListView()).performItemClick(0);
        Follow(CActPrefAccount.class);
        ListView codecs = ((ListActivity) Open(CDefinesList.Instance().GetIntentPrefCodecsWifi())).getListView();
        // Rows: the active label, then every codec active, in ECodec order.
        View row = codecs.getAdapter().getView(1 + CSFoneAccountSettings.ECodec.eG729.ordinal(), null, codecs);
        assertEquals(View.VISIBLE, row.findViewById(R.id.View_Lock).getVisibility());
        CheckBox check = (CheckBox) row.findViewById(R.id.CheckBox_Enable);
        check.performClick();
        assertFalse(check.isChecked());
    }
}
