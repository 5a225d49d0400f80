/*
 * Contact alert options in RCS mode: choosing the show-activity entry hands the log event to the
 * main activity, and every other entry falls through to the base handler.
 */
package com.garderix.m5f.Rcs;

import android.app.Activity;
import android.content.DialogInterface;

import com.garderix.m5f.Common.CContactAlertOptions;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Library.Swig.SActivityLogEvent;

public class CContactAlertOptionsSphere extends CContactAlertOptions
{
    public CContactAlertOptionsSphere ( Activity activity , CDatabaseContacts.CEntry entry , SActivityLogEvent logItem ) 
    {
        super ( activity , entry , logItem );
    }

    @Override
    protected EMode GetMode ()
    {
        return EMode.eRCS;
    }
    
    @Override
    public void OnClick ( DialogInterface dialog , int which ) 
    {
        // which is used as an ordinal into EOptions, so the dialog's item order must match the
        // enum's declaration order; an index past the end throws.
        EOptions eOption = EOptions.values()[which];
        switch ( eOption )
        {
            case eSHOW_ACTIVITY:
            {
                //----- Let the main activity show the log event -----
                ( ( CActMainSphereBase ) this.getCurrentActivity () ).CallbackFromActivityLogEvent ( this.getLogItem () , true );
                break;
            }

            default:
            {
                super.OnClick ( dialog , which );
                break;
            }
        }
    }    
}
