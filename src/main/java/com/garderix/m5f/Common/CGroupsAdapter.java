/*
 * Adapter that holds at most one string: the comma-joined long names of the network groups a
 * contact belongs to. Refresh clears the adapter and stops there unless the active account has
 * network groups enabled. For a volatile or native contact, it switches to the first network
 * contact found by the main phone number, reads that contact's groups from CGroupsManager, sorts
 * them with CBuddyGroupComparator and joins the non-empty names. getView writes that string into
 * the txtName view of a row inflated from the group items layout.
 */
package com.garderix.m5f.Common;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CDatabaseContacts;
import com.garderix.m5f.Common.Contacts.CDatabaseNetworkContacts;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Utils.CBuddyGroupInformations;
import com.garderix.m5f.Common.Utils.CGroupsManager;
import com.garderix.m5f.Common.Utils.CStringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CGroupsAdapter extends ArrayAdapter<String>
{
  //Constructor
  public CGroupsAdapter(Context context)
  {
    // The same layout resource is inflated by getView below, so the two must stay the same if the
    // row layout changes.
    super(context, R.layout.cfragcontactdetails_groupsitems);
  }

  public void Refresh (CContactId contactId)
  {
    // Clearing first means every early exit leaves the list empty instead of showing the previous
    // contact's groups.
    super.clear();
    CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
    if(account != null && account.IsNetworkGroupEnabled() == true)
    {
      if(contactId != null && (contactId.GetType() == CContactId.EContactType.eVOLATILE || contactId.GetType() == CContactId.EContactType.eNATIVE))
      {
        //Maybe it is a native or volatile directory contact 
        ArrayList<CDatabaseContacts.CEntry> lstCEntry = CDatabaseNetworkContacts.Instance().LookUpList(contactId.GetIContact().GetMainPhoneNumber());  
        // Only the first match is used. With no match, contactId keeps its volatile or native
        // type, the eNETWORK check below fails, and nothing is added.
        if(lstCEntry != null && lstCEntry.size() != 0)
          contactId = lstCEntry.get(0).GetContactId();
      }
      
      StringBuilder groupsNames = new StringBuilder();
      if(contactId != null && contactId.GetType() == CContactId.EContactType.eNETWORK)
      {
        //We have the exact contactId - Get the groups from it
        List<CBuddyGroupInformations> lstGroups = CGroupsManager.Instance().GetGroupsWithContactId(contactId);
        // Sorts, in place, the list returned by GetGroupsWithContactId.
        Collections.sort(lstGroups, new CBuddyGroupComparator());
        
        for (CBuddyGroupInformations group: lstGroups)
        {
          // Groups with an empty long name are skipped, and the separator goes only before the
          // second and later names; for example, "A", "", "B" gives "A, B".
          if (group.GetLongName().length() > 0)
          {
            if (groupsNames.length() > 0)
              groupsNames.append(", ");
          
            groupsNames.append(group.GetLongName());
          }
        }
      }
      
      //Only one item to display maximum
      if(groupsNames.toString().length() > 0)
        super.add(groupsNames.toString());
    }
  }

  @Override
  public View getView(int nPosition, View convertView, ViewGroup parent)
  {
    View rowView = convertView;

    // reuse views
    if (rowView == null)
    {
      // The adapter's context must be an Activity, otherwise this cast throws.
      LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
      rowView = inflater.inflate(R.layout.cfragcontactdetails_groupsitems, parent, false);
    }

    //Update view
    TextView textView = (TextView) rowView.findViewById(R.id.txtName);
    String item = getItem(nPosition);

    //Set text
    textView.setText(item);

    return rowView;
  }

  /**
   * Orders groups by type, then access, then presence, then a localized comparison of long names;
   * each later key decides only when all earlier ones are equal.
   */
  private class CBuddyGroupComparator implements Comparator<CBuddyGroupInformations>
  {
    @Override
    public int compare(CBuddyGroupInformations group1, CBuddyGroupInformations group2)
    {
      int nRes = 0;

      //Compare Type
      if (nRes == 0)
      {
        nRes = group1.GetType().compareTo(group2.GetType());
      }

      //Compare Access  
      if (nRes == 0)
      {
        nRes = group1.GetAccess().compareTo(group2.GetAccess());
      }

      //Compare Presence
      if (nRes == 0)
      {
        nRes = group1.GetPresence().compareTo(group2.GetPresence());
      }

      //Compare long names.
      if (nRes == 0)
      {
        nRes = CStringHelper.LocalizedCompare(group1.GetLongName(), group2.GetLongName());
      }

      return nRes;
    }
  }
}
