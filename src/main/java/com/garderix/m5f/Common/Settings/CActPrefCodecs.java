/*
 * Lets the user enable, disable and reorder audio codecs for either the Wi-Fi group or the packet
 * data group, chosen by the intent action. Loading merges the account's active and inactive codecs
 * into m_vecAllCodecs and builds m_lstListViewItem, a display list of indexes into that vector
 * split by two negative separator markers: codecs between TOP and MIDDLE are active, and those
 * after MIDDLE are inactive. EvDrop and checkbox clicks rearrange that list and flip each codec's
 * enabled flag, and CCodecAdapter renders it. Saving turns the order of the active section into
 * priorities that are written back to the account.
 */
package com.garderix.m5f.Common.Settings;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.garderix.m5f.Common.CDragAndDropListView;
import com.garderix.m5f.Common.InAppPurchase.CPurchaseFeature;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Library.Swig.CVectorSCodecDescriptor;
import com.garderix.m5f.Common.R;

import java.util.ArrayList;

public class CActPrefCodecs extends CActSettingsBase implements CDragAndDropListView.IDragAndDropListListener
{
    /**
     * Display-list markers for the active and inactive headers. They are negative so they never
     * clash with codec indexes, which start at 0, and every label test is a check for a value
     * below zero.
     */
    private static final int ms_nTOP = -2;
    private static final int ms_nMIDDLE = -1;

    /**
     * Any action other than the Wi-Fi one shows the packet data group.
     */
    protected static final String ms_strINTENT_ACTION_WIFI = CActPrefCodecs.class.getName()  + ".WIFI";
    protected static final String ms_strINTENT_ACTION_3G = CActPrefCodecs.class.getName()  + ".3G";

    /**
     * Codec labels are looked up by the codec id's ordinal, so their order must follow the ECodec
     * enum; an id past the eighth entry would throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] ms_anCODECS_NAME_RESSOURCES_STRINGS = {R.string.CodecG711uLawLabel, R.string.CodecG711aLawLabel, R.string.CodeciLBCLabel, R.string.CodecG722Label,
                                                                      R.string.CodecIsacLabel, R.string.CodecG729Label, R.string.CodecAmrWbLabel, R.string.CodecOpusLabel};


    // === Members ===
    private ArrayList<Integer>          m_lstListViewItem   = new ArrayList<Integer>();
    private CVectorSCodecDescriptor     m_vecAllCodecs      = new CVectorSCodecDescriptor();
    private CCodecAdapter               m_codecAdapter      = null;
    private boolean                     m_bIsWifiCodec      = false;

    protected boolean                   m_bModified         = false;

    // === Intents ===
    public static Intent GetIntentPrefCodecs3G(Context ctx)
    {
        Intent intent = new Intent(ctx, CActPrefCodecs.class);
        intent.setAction(ms_strINTENT_ACTION_3G);
        return intent;
    }

    public static Intent GetIntentPrefCodecsWifi(Context ctx)
    {
        Intent intent = new Intent(ctx, CActPrefCodecs.class);
        intent.setAction(ms_strINTENT_ACTION_WIFI);
        return intent;
    }

    // === CActSettingsBase ===
    @Override
    public void OnPostCreate()
    {
        //List chosen by the intent
        m_bIsWifiCodec = ms_strINTENT_ACTION_WIFI.equals(getIntent().getAction());

        // m_bIsWifiCodec is assigned before the base call, so any override reached from it already
        // sees the chosen group.
        super.OnPostCreate();
        
        CDragAndDropListView listView = (CDragAndDropListView)getListView();
        
        //Add the footer
        listView.addFooterView(getLayoutInflater().inflate(R.layout.cactcodecs_list_footer, null), null, false);
        
        m_codecAdapter = new CCodecAdapter();
        setListAdapter(m_codecAdapter);
        listView.SetListener(this);
    }

    @Override
    public void onBackPressed()
    {
    	GotoSettingsPage(ESettingsPage.eADVANCED);
    }

    @Override
    protected int GetContentViewRes()
    {
        return R.layout.cactcodecs;
    }


    @Override
    protected String GetSubTitle()
    {
        return getString(m_bIsWifiCodec ? R.string.SettingsCodecWiFi : R.string.SettingsCodec3G);
    }

    @Override
    protected void LoadPreferencesFromTempAccount()
    {
        CVectorSCodecDescriptor vecCodecsActive = new CVectorSCodecDescriptor();
        CVectorSCodecDescriptor vecCodecsInactive = new CVectorSCodecDescriptor();
        // The session account is used without a null check, so it must exist when this page loads.
        CSFoneAccountSettings account = CSettingsSession.Instance().GetAccountSettings();
        account.GetCodecs(m_bIsWifiCodec
        						? CSFoneAccountSettings.ECodecGroup.eCG_WIFI
        						: CSFoneAccountSettings.ECodecGroup.eCG_PACKET_DATA,
        				vecCodecsActive,
        				vecCodecsInactive);
        
        //Merge the two list into our unique list which will be the one used in the rest of the code
        m_vecAllCodecs = vecCodecsActive;
        // The active vector itself becomes m_vecAllCodecs, so inactive codecs are appended after
        // the active ones and keep their relative order.
        for(int i = 0; i < vecCodecsInactive.GetSize(); ++i)
            m_vecAllCodecs.Append(vecCodecsInactive.GetAt(i));
        
        //Reset our list of items
        m_lstListViewItem.clear();
        // The list starts as [TOP, MIDDLE]; AddCodecs then slots each codec into the section that
        // matches its enabled flag.
        m_lstListViewItem.add(ms_nTOP);
        m_lstListViewItem.add(ms_nMIDDLE);
        
        for (int i = 0; i < m_vecAllCodecs.GetSize() ; ++i)
        	AddCodecs(i);
    }

    // === IDragAndDropListListener ===
    @Override
    public void EvDrop(int nSrcPosition, int nDstPosition, boolean bBefore)
    {
        //Cannot move the same position
        if (nSrcPosition == nDstPosition)
            return ;

        //Cannot move the label
        if (m_lstListViewItem.get(nSrcPosition) < 0)
            return;

        //If we are after the last item, insert before
        if (nDstPosition == m_lstListViewItem.size())
            bBefore = true; //Basically insert before because, after the last one, is better to act as if was before but with bBefore = false
        else if (m_lstListViewItem.get(nDstPosition) == ms_nTOP) //If we are trying to move to before the top, insert after
            bBefore = false; //Same thing...

        //Move the item
        final Integer nItem = m_lstListViewItem.remove(nSrcPosition);
        // Drops on the same position or from a separator row are ignored. A drop past the last row
        // is treated as before that end position, and a drop on TOP becomes after TOP, so nothing
        // lands above the active header. Removing the source shifts later rows up by one, hence
        // the decrement when moving down.
        if (nSrcPosition < nDstPosition)
            --nDstPosition;
        // Example: [TOP, A, B, MIDDLE, C], dragging A from 1 to 5, past the end. bBefore is true,
        // removal gives [TOP, B, MIDDLE, C], 5 becomes 4, and A is inserted at 4. Since 4 is not
        // below MIDDLE's index 2, A is disabled.
        final int nInsertPosition = bBefore ? (nDstPosition) : (nDstPosition + 1);
        m_lstListViewItem.add(nInsertPosition, nItem);
        
        //Enable or disable the codec
        m_vecAllCodecs.GetAt(m_lstListViewItem.get(nInsertPosition)).setEnabled(nInsertPosition < GetMiddleSeparatorIndex());

        //Refresh the screen
        m_codecAdapter.notifyDataSetChanged();

        m_bModified = true;
    }

    /**
     * Runs only after a change. Priorities count down from the number of rows between TOP and
     * MIDDLE, in display order, over codecs that are both unlocked and enabled; other codecs are
     * left out of the saved vector.
     */
    @Override
    protected void SavePreferencesToTempAccount()
    {
         CVectorSCodecDescriptor vecCodecTempo = new CVectorSCodecDescriptor();
         
         final CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
         
         //Rebuild an ordered list of the enabled unlocked codecs and assign a priority number to each of them
         if (m_bModified)
         {
	        int nPriority = 0;
	        // Example: [TOP, A, B, C, MIDDLE, D] gives 4 - 0 - 1 = 3.
	        int nCountActiveCodecs = m_lstListViewItem.indexOf(ms_nMIDDLE) - m_lstListViewItem.indexOf(ms_nTOP) - 1;
	        for (int nCodec : m_lstListViewItem)
	        {
	        	//Check if the current item is a regular codec (not a label)
	        	if(nCodec >= 0)
	        	{
		        	final CSFoneAccountSettings.SCodecDescriptor stCodec = m_vecAllCodecs.GetAt(nCodec);
		        	// With three qualifying codecs the priorities are 3, 2 and 1, and the insert
		        	// positions are 3 - 3, 3 - 2 and 3 - 1, that is 0, 1 and 2. The vector
		        	// therefore keeps display order, with the highest priority first.
		        	if (settings.IsCodecUnlocked(stCodec.getId())
		        			&& stCodec.getEnabled())
		            {
		        		//Assign the priority number
		        		stCodec.setPriority(nCountActiveCodecs - nPriority++);
		        		
		        		//Add it to the list
		                vecCodecTempo.Insert(nCountActiveCodecs - stCodec.getPriority(), 1, stCodec);
		            }
	        	}
	        }
	            
	        // The old vector is emptied and replaced by the rebuilt one, which holds only the
	        // saved codecs.
	        m_vecAllCodecs.EraseAll();
	        m_vecAllCodecs = vecCodecTempo;
	
	        CSFoneAccountSettings account = CSettingsSession.Instance().GetAccountSettings();
	        
	        if (m_bIsWifiCodec)
	            account.SetCodecs(CSFoneAccountSettings.ECodecGroup.eCG_WIFI, m_vecAllCodecs);
	        else
	            account.SetCodecs(CSFoneAccountSettings.ECodecGroup.eCG_PACKET_DATA, m_vecAllCodecs);
	
	        m_bModified = false;
	        vecCodecTempo.delete();
         }
    }

    // === Tools ===
    private void AddCodecs(final int nIndex)
    {
    	// Inserts one codec index into the display list in descending priority within its section.
    	// The search starts right after TOP for enabled codecs and right after MIDDLE for disabled
    	// ones; the section comes from the enabled flag alone, not from which vector the codec was
    	// loaded from.
    	final CSFoneAccountSettings.SCodecDescriptor stCodec = m_vecAllCodecs.GetAt(nIndex);
    	
	    //Detect if at the beginning (enabled) or at the middle (Disable)
        int nInsertIndex = stCodec.getEnabled() ? 1 : (GetMiddleSeparatorIndex() + 1);
        // Skips codecs whose priority is at least the new one, so equal priorities keep load
        // order, and stops at a separator or at the end. Example: [TOP, 0 (priority 5), MIDDLE]
        // with enabled codec 1 at priority 3. At index 1, 3 <= 5, so the search moves to 2, which
        // is MIDDLE, giving [TOP, 0, 1, MIDDLE].
        while( nInsertIndex < m_lstListViewItem.size() && //Verify if we have reach the last position
                m_lstListViewItem.get(nInsertIndex) >= 0 && //Verify if we are not at a label position
                stCodec.getPriority() <= m_vecAllCodecs.GetAt(m_lstListViewItem.get(nInsertIndex)).getPriority()) //Verify if the priority is lower
            ++nInsertIndex;
        
        //Add the item
        m_lstListViewItem.add(nInsertIndex, nIndex);
    }
    
    private int GetMiddleSeparatorIndex()
    {
    	int nPos = -1; //Not found
	    for (int i = 0 ; i < m_lstListViewItem.size() ; ++i)
	        if (m_lstListViewItem.get(i).equals(ms_nMIDDLE))
	        {
	            nPos = i;
	            break;
	        }
	    
	    return nPos;
    }
    
    /**
     * Returns false only for a locked codec row, after starting the purchase flow: G729 maps to
     * its own feature and any other locked codec to the application-and-ads feature. Out-of-range
     * positions and separator rows return true and change nothing.
     */
    private boolean OnCheckboxClick(final int nListIndex)
    {
        boolean bResult = true;
        
        //Is the index correct (not the label and not outside the array 
        if (nListIndex >= 0
        		&& nListIndex <  m_lstListViewItem.size())
        {
        	final int nCodecIndex = m_lstListViewItem.get(nListIndex);
        	if (nCodecIndex >= 0)
        	{
        		final CSFoneAccountSettings.SCodecDescriptor stCodec = m_vecAllCodecs.GetAt(nCodecIndex);
        		final CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
        		
        		//If locked, go to the store
        		if (!settings.IsCodecUnlocked(stCodec.getId()))
        		{
        			bResult = false;
        			
                    if (stCodec.getId().compareTo(CSFoneAccountSettings.ECodec.eG729) == 0)
                        ShowDialogsAndGoToFeaturePurchasePage(CPurchaseFeature.ms_G729_CODEC);
                    else
                        ShowDialogsAndGoToFeaturePurchasePage(CPurchaseFeature.ms_APPLICATION_AND_ADS);
        		}
        		else
        		{
        			//Change the state
        			final boolean bEnabled = !stCodec.getEnabled();
        			// An unlocked codec toggles its enabled flag and then moves to the end of its
        			// new section.
        			stCodec.setEnabled(bEnabled);
	        		
	        		//Remove the element and add it at the right position at the end of the group
        			m_lstListViewItem.remove(nListIndex);
            		// Enabling inserts at MIDDLE's index, making the codec the last active row;
            		// disabling appends it as the last inactive row. MIDDLE is looked up after the
            		// removal, so the index is current.
            		if(bEnabled)
            			m_lstListViewItem.add(GetMiddleSeparatorIndex(), nCodecIndex);
            		else
            			m_lstListViewItem.add(m_lstListViewItem.size(), nCodecIndex);
            		
            		//Refresh the screen
                    m_codecAdapter.notifyDataSetChanged();
                    
                    m_bModified = true;
        		}
        	}
        }
        
        return bResult;
    }

    // === Classes ===

    private class CCheckboxClick implements View.OnClickListener
    {
    	/**
    	 * Display position captured when the row was bound; getView creates a new listener on each
    	 * bind, so the position follows row reuse.
    	 */
    	private final int m_nListIndex;
    	
    	public CCheckboxClick(final int nListIndex)
    	{
    		m_nListIndex = nListIndex;
    	}
    	
		/**
		 * A CheckBox has already toggled itself when onClick runs, so a refused click on a locked
		 * codec is set back to unchecked here.
		 */
		@Override
		public void onClick(View v)
		{
			if (!OnCheckboxClick(m_nListIndex))
				((CheckBox)v).setChecked(false);
		}
    }
    
    /**
     * Renders the display list: negative entries use the separator layout as view type 1, and
     * codec indexes use the codec row layout as type 0. Declaring two view types lets the list
     * hand back only a recycled view of the matching type.
     */
    private class CCodecAdapter extends BaseAdapter
    {
        @Override
        public int getViewTypeCount()
        {
            return 2; //Number of line types (codec and separator)
        }

        @Override
        public int getItemViewType(int nPosition)
        {
            return (m_lstListViewItem.get(nPosition) < 0) ? 1 : 0;
        }

        @Override
        public int getCount()
        {
            return m_lstListViewItem.size();
        }

        @Override
        public Object getItem(int nPosition)
        {
            return m_lstListViewItem.get(nPosition);
        }

        @Override
        public long getItemId(int position)
        {
        	//Never used in this context
            return 0;
        }

        @Override
        public View getView(int nPosition, View convertView, ViewGroup parent)
        {
            final int nType = getItemViewType(nPosition);
            if (convertView == null)
            {
                final LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate( (nType == 0) ? R.layout.cactcodecs_list : R.layout.cactcodecs_list_separator, null);
            }

            if (nType == 0)
            {
                final CSFoneAccountSettings.SCodecDescriptor stCodec = m_vecAllCodecs.GetAt(m_lstListViewItem.get(nPosition));
                final CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
                
                //Lock / Drag icon
                final ImageView imageViewLock = (ImageView)convertView.findViewById(R.id.View_Lock);
                final ImageView imageViewDrag = (ImageView)convertView.findViewById(R.id.View_Drag);
                if (imageViewLock != null
                		&& imageViewDrag != null)
                {
                	// Locked codecs show the lock icon and hide the drag handle; unlocked codecs
                	// do the reverse.
                	imageViewLock.setVisibility(settings.IsCodecUnlocked(stCodec.getId()) ? View.GONE : View.VISIBLE);
                	imageViewDrag.setVisibility(settings.IsCodecUnlocked(stCodec.getId()) ? View.VISIBLE : View.GONE);
                }

                //Name
                TextView textView = (TextView)convertView.findViewById(R.id.TextView_Name);
                if (textView != null)
                    textView.setText(ms_anCODECS_NAME_RESSOURCES_STRINGS[stCodec.getId().ordinal()]);

                //Check
                
                CheckBox checkbox = (CheckBox)convertView.findViewById(R.id.CheckBox_Enable);
                if (checkbox != null)
                {
                    checkbox.setChecked(stCodec.getEnabled());
                    checkbox.setOnClickListener(new CCheckboxClick(nPosition));
                }
            }
            else
            {
                TextView textView = (TextView)convertView.findViewById(R.id.TextView_Separator);
                // TOP is labelled as the active section, and MIDDLE, the only other marker, as the
                // inactive one.
                if (textView != null)
                    textView.setText( (m_lstListViewItem.get(nPosition) == ms_nTOP) ? R.string.SettingsActiveCodec : R.string.SettingsInactiveCodec);
            }

            return convertView;
        }
    }
}
