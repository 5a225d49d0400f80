/*
 * Shows a grid of emoticons in an alert dialog and reports the picked ones to a listener. Taps on
 * grid cells append the cell's resource id to a list held by the fragment, OK hands that whole
 * list to the listener given to SetListener, and Cancel only dismisses. Taps made while no
 * listener is set are not recorded, so SetListener has to come before the dialog is used.
 */
package com.garderix.m5f.Common.Utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.garderix.m5f.Common.R;

import java.util.ArrayList;

public class CEmoticonPickerDialog extends DialogFragment
{
    private IEmoticonsPickerListener            m_listener = null;
    /**
     * Ids build up in tap order with duplicates kept, so tapping the same icon twice adds it
     * twice; nothing in this class removes entries.
     */
    private ArrayList<Integer>                  m_lstEmoticonResourceId = new ArrayList<Integer>();

    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
        View layout = inflater.inflate(R.layout.cfragchat_emoticons_dlg, null);
        final GridView gridview = (GridView) layout.findViewById(R.id.cfragchat_emoticons_dlg_grid);
        gridview.setAdapter(new CEmoticonPickerDialogAdapter(getActivity()));
        
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
            {
                if (m_listener != null)
                {
                    // The item is the drawable resource id the adapter's getItem returns for this
                    // position.
                    Integer nResId = (Integer)gridview.getItemAtPosition(position);
                    m_lstEmoticonResourceId.add(nResId);
                }
            }
        });
        
        return new AlertDialog.Builder(getActivity())
        .setTitle(R.string.SphereChatEmoticonDialogTitle)
        .setNegativeButton(R.string.GeneralCancel, new DialogInterface.OnClickListener() 
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        })
        .setPositiveButton(R.string.GeneralOk, new DialogInterface.OnClickListener() 
        {
            public void onClick(DialogInterface dialog, int which) 
            {
               if (m_listener != null)
               {
                   // The listener receives the fragment's own list object, not a copy.
                   m_listener.EventEmoticonSelected(m_lstEmoticonResourceId);
               }
               dialog.dismiss();
            }
        })
        .setView(layout)
        .create();                 
    }
    



    public void SetListener(IEmoticonsPickerListener listener)
    {
        m_listener = listener;
    }
    
    /********************************************
     * Custom emoticons dialog listener
     ********************************************/
    public interface IEmoticonsPickerListener
    {
        public void EventEmoticonSelected(ArrayList<Integer> lstResId);
    };
}
