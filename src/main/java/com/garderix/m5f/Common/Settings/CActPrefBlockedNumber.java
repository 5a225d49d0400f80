/*
 * Adds a number to the local block list, or re-saves an existing one, depending on the
 * blocked_number extra of the intent. HandleIntent reads that extra when the screen is created and
 * on each new intent, and caches the number's blocked activities. The add panel is hidden while
 * editing. Pressing Done stores the number with the call, chat and file transfer flags and returns
 * to the block list page, while an empty entry is dropped. After resume, the phone number field
 * takes focus and the soft keyboard is requested after a short delay.
 */
package com.garderix.m5f.Common.Settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Library.Swig.ISFoneLocalBlackList;
import com.garderix.m5f.Common.R;

public class CActPrefBlockedNumber extends CActSettingsBase
{
    /**
     * Intent extra key for the number to edit; when absent, the screen adds a new number.
     */
    public static final String ms_strBLOCKED_NUMBER = "blocked_number";
    /**
     * Delay in milliseconds before the soft keyboard is requested.
     */
    private static final int ms_nDELAY_VALUE = 500;

    protected String m_strBlockedNumber = null;
    /**
     * Blocked-activity bitmask for the current number: read from the block list when editing, or
     * the three default flags when adding.
     */
    protected long m_nBlockedActivities = 0;

    private ISFoneLocalBlackList m_localBlackList;
    private EditText m_editText = null;

//ACTIVITY
    @Override
    public void OnPostCreate()
    {
        //prefetch an interface
        m_localBlackList = CSFoneClientManager.Instance().GetLocalBlackList();
        // The fetch above must come first, because HandleIntent queries m_localBlackList when the
        // intent names a number.
        HandleIntent(getIntent(), true);
        super.OnPostCreate();
    }

    @Override
    protected void onResume()
    {
        // When editing, the entry panel is hidden; when adding, it is shown.
        if (m_strBlockedNumber != null)
        {
            findViewById(R.id.AddNewNumberPanel).setVisibility(View.GONE);
        }
        else
        {
            findViewById(R.id.AddNewNumberPanel).setVisibility(View.VISIBLE);
        }
        PrepareScreen();
        super.onResume();
    }

    @Override
    protected void onPostResume()
    {
        super.onPostResume();
        // m_editText is assigned in InitializeLayout, which must have run by now.
        m_editText.requestFocus();
        //We need the softkeyboard when editing a number
        m_editText.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                InputMethodManager imm = (InputMethodManager) CSysMgr.Instance().GetAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(m_editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, ms_nDELAY_VALUE);
    }

    @Override
    public void onBackPressed()
    {
        // The field is cleared so a later add starts empty.
        m_editText.setText("");
        GotoSettingsPage(ESettingsPage.eLOCAL_BLACK_LIST_NUMBERS);
    }

    @Override
    public void OnNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Re-reads the extra so a reused screen switches to the number in the new intent.
        HandleIntent(intent, false);
    }

    @Override
    protected int GetContentViewRes()
    {
        return R.layout.cactpref_blockednumber;
    }

    @Override
    protected int GetPreferencesXmlRes()
    {
        return R.xml.cactprefblockednumber;
    }

    @Override
    protected String GetTitle()
    {   return getString(R.string.SettingsBlockedNumbers);
    }

    @Override
    protected String GetSubTitle()
    {   return m_strBlockedNumber == null ? getString(R.string.SettingsBlockedNumberAdd) : m_strBlockedNumber;
    }

    @Override
    protected boolean IsUserAccountPage()
    {   return false;
    }

    @Override
    protected void LoadPreferencesFromTempAccount()
    {
    }

    @Override
    protected void SavePreferencesToTempAccount()
    {
    }

    @Override
    protected void InitializeLayout()
    {
        super.InitializeLayout();
        SetSubTitle(GetSubTitle());
        Button btn = (Button)findViewById(R.id.btnDone);
        // Done clicks are routed to onClick below.
        btn.setOnClickListener(this);
        m_editText = (EditText) findViewById(R.id.EditTextPhoneNumber);
        findViewById(R.id.tplSubTitle).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.btnDone)
        {
            if (m_strBlockedNumber != null)
            {
                // Modification, no need to verify
                CSFoneClientManager.Instance().GetLocalBlackList().AddNumber(new CString(m_strBlockedNumber), GetBlockedActivitiesBitmask());
                GotoSettingsPage(CActSettingsBase.ESettingsPage.eLOCAL_BLACK_LIST_NUMBERS);
            }
            else
            {
                String strNumber = m_editText.getText().toString();
                // Add the number only if it is not empty
                if (strNumber != null && strNumber.length() > 0)
                {
                    m_editText.setText("");
                    CSFoneClientManager.Instance().GetLocalBlackList().AddNumber(new CString(strNumber), GetBlockedActivitiesBitmask());
                    GotoSettingsPage(CActSettingsBase.ESettingsPage.eLOCAL_BLACK_LIST_NUMBERS);
                }
                else
                {
                    // An empty entry stores nothing; the field is cleared and the screen returns
                    // to the list.
                    m_editText.setText("");
                    GotoSettingsPage(CActSettingsBase.ESettingsPage.eLOCAL_BLACK_LIST_NUMBERS);
                }
            }
        }
    }

    protected void PrepareScreen()
    {
    }

    protected long GetBlockedActivitiesBitmask()
    {
        // Bitwise OR of the three flags, so IsActivityBlocked returns true for each of them
        // against this mask.
        return ISFoneLocalBlackList.EActivityBitmask.eAB_CALL.swigValue() |
        ISFoneLocalBlackList.EActivityBitmask.eAB_CHAT.swigValue() |
        ISFoneLocalBlackList.EActivityBitmask.eAB_FILE_TRANSFER.swigValue();
    }

    protected boolean IsActivityBlocked(ISFoneLocalBlackList.EActivityBitmask eActivity, long nBitmask)
    {
        int nFlag = eActivity.swigValue();
        // Every bit of the flag must be set in the mask: with a flag of 0b010, a mask of 0b011
        // gives 0b010 (blocked), and a mask of 0b001 gives 0 (not blocked).
        return ((nFlag & nBitmask) == nFlag);
    }

    private void HandleIntent(Intent intent, boolean bCreate)
    {
        //The number to edit, if any, is given by the intent; otherwise a new number is added.
        m_strBlockedNumber = intent.getStringExtra(ms_strBLOCKED_NUMBER);
        // A missing extra leaves m_strBlockedNumber null, which the rest of the class treats as
        // adding a new number.
        if (m_strBlockedNumber != null)
        {
            m_nBlockedActivities = m_localBlackList.GetBlockedActivities(new CString(m_strBlockedNumber));
        }
        else
        {
            m_nBlockedActivities = ISFoneLocalBlackList.EActivityBitmask.eAB_CALL.swigValue() |
                                   ISFoneLocalBlackList.EActivityBitmask.eAB_CHAT.swigValue() |
                                   ISFoneLocalBlackList.EActivityBitmask.eAB_FILE_TRANSFER.swigValue();
        }
    }
}
