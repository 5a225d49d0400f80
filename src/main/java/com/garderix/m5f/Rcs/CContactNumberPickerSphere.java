package com.garderix.m5f.Rcs;

import android.support.v4.app.FragmentActivity;

import com.garderix.m5f.Common.CContactNumberPicker;
import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.EContactActivities;

public class CContactNumberPickerSphere extends CContactNumberPicker implements CFragContactListSphere.IFragContactListMgr
{
    /***********************************************************************

      Method: Show()

     Purpose: Show the dialog

  Input Args:  activity     - Calling activity
               nTitleRes    - Title ressource id, 0 for none
               nOpqId       - Operation instance ID
               listener     - Listener notified of the result
               eContactType - Restrict the contacts to the specified type

 Output Args: NONE

     Returns: NONE

        Note: NONE

    ***********************************************************************/
    @Override
    public void Show ( FragmentActivity activity , int nTitleRes , int nOpqId , IContactNumberPickerListener listener, CContactId.EContactType eContactType )
    {
        // Any earlier picker is cancelled before its fields are replaced by this call's values.
        Cancel ();
        m_activity = activity;
        m_nOpqId = nOpqId;
        m_listener = listener;

        //----- Create the dialog -----
        m_fragmentContactList = new CFragContactListSphere ();
        ( ( CFragContactListSphere ) m_fragmentContactList ).EnableVolatileContactFromSearch ( true );
        ( ( CFragContactListSphere ) m_fragmentContactList ).SetContactListMgr ( this );
        ( ( CFragContactListSphere ) m_fragmentContactList ).ForceContactType ( eContactType );
        // A title resource of 0 means no title is set.
        if ( nTitleRes != 0 )
        {
        	m_fragmentContactList.SetDialogTitle ( m_activity.getString ( nTitleRes ) );
        }
        m_fragmentContactList.show ( m_activity.getSupportFragmentManager () , "CContactNumberPicker" );
    }
    
    /**
     * Contact clicks are ignored here; no result reaches the listener from this callback.
     */
    @Override
    public void EvContactClicked ( CContactId contactId, EContactActivities eButton )
    {
    }

    @Override
    public void EvContactGroupsClicked ()
    {
    }

    /**
     * m_listener is set by Show, so this relies on Show having run first.
     */
    @Override
    public void EvContactDialogCancelled ()
    {
        //----- Notify the listener -----
        m_listener.EvCancel ();
    }
}
