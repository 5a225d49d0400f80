/*
 * Shows a dialog that lets the user choose buddy groups in one of three modes: adding a network
 * contact by phone number, editing the groups of an existing network contact, or picking a contact
 * type or group to browse. The static Show methods pack the mode, number, contact id and
 * preselected group ids into the fragment arguments; onCreateDialog reads them back, has a
 * CListItemManager build a tree of sections, contact types and groups, and binds its visible list
 * to the ListView through CListItemAdapter. In add and edit modes taps toggle selection and OK
 * applies the membership; in pick mode a tap is forwarded to the hosting activity through
 * ISelectContactGroupsDialogMgr. While started, the fragment listens to CGroupsManager and
 * rebuilds the list on any group change, carrying the current selection over.
 */
package com.garderix.m5f.Common.Contacts;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garderix.m5f.Common.CNotificationDialog;
import com.garderix.m5f.Common.CNotificationDialog.EDialogType;
import com.garderix.m5f.Common.Contacts.CContactId.EContactType;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings.EPresenceAuthorizationMode;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.EBuddyGroupAccess;
import com.garderix.m5f.Common.Library.Swig.EBuddyGroupPresence;
import com.garderix.m5f.Common.Library.Swig.EBuddyGroupType;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CBuddyGroupInformations;
import com.garderix.m5f.Common.Utils.CGroupsManager;
import com.garderix.m5f.Common.Utils.CGroupsManager.IGroupManagerListener;
import com.garderix.m5f.Common.Utils.CStringHelper;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CSelectContactGroupsDialog extends DialogFragment implements OnItemClickListener, IGroupManagerListener
{
    /**
     * The mode travels through the Bundle as its ordinal and is restored with values()[ordinal],
     * so the constant order decides which mode a stored int maps back to.
     */
    private enum EMode
    {
        eADD, eEDIT, ePICK,
    }

    // public interface
    // /////////////////////////////////////////////////////////////////
    public interface ISelectContactGroupsDialogMgr
    {
        /**
         * Called only in pick mode; for a contact-type item the group is null, and for a group
         * item the contact type is always eNETWORK.
         */
        public void EvContactGroupsClicked(CSelectContactGroupsDialog dialog, EContactType eContactType, CBuddyGroupInformations group);
    }

    /**
     * Preselects the groups from GetDefaultGroupIds, that is, personal groups with modify access
     * and VIP presence.
     */
    public static void ShowAddNetworkContact(Context context, String strNumber)
    {
        ShowHelper(context, EMode.eADD, strNumber, null, GetDefaultGroupIds());
    }

    /**
     * Preselects the groups that already contain the contact; a contact of any other type is only
     * traced and no dialog is shown.
     */
    public static void ShowEditNetworkContact(Context context, CContactId contactId)
    {
        if (contactId.GetType() == EContactType.eNETWORK)
            ShowHelper(context, EMode.eEDIT, null, contactId, GetGroupIds(CGroupsManager.Instance().GetGroupsWithContactId(contactId)));
        else
            CTrace.L2(CSelectContactGroupsDialog.class, "ShowEditNetworkContact-Not a network contact (" + contactId + ")");
    }

    /**
     * Passes null group ids, so nothing starts selected; pick mode has no selection to confirm
     * anyway.
     */
    public static void ShowPickContactGroups(Context context)
    {
        ShowHelper(context, EMode.ePICK, null, null, null);
    }

    // DialogFragment override
    // /////////////////////////////////////////////////////////////////
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Restore saved arguments
        m_eMode = EMode.values()[getArguments().getInt(ms_strARG_MODE)];
        // The number is set only by ShowAddNetworkContact and the contact id only by
        // ShowEditNetworkContact; the other stays null, and ApplyGroupMembership relies on that to
        // choose its path.
        m_strNumber = getArguments().getString(ms_strARG_NUMBER);
        m_contactId = (CContactId) getArguments().getSerializable(ms_strARG_CONTACT_ID);
        final long[] anGroupIds = getArguments().getLongArray(ms_strARG_GROUPS_IDS);

        // View
        View view = getActivity().getLayoutInflater().inflate(R.layout.cselectcontactgroupsdialog, null);
        // The listener must be set here because the list view is created before any dialog exists;
        // every tap is routed to onItemClick below.
        m_listView = (ListView) view.findViewById(android.R.id.list);
        m_listView.setOnItemClickListener(this);
        // Must run after m_listView is assigned, since RefreshPresentedContent only traces and
        // builds nothing when the list view is null, which would leave m_listItemManager null.
        RefreshPresentedContent(anGroupIds);

        // Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Pick mode gets no title and no buttons; the user chooses by tapping an item, which is
        // handled in onItemClick.
        if (m_eMode == EMode.eADD || m_eMode == EMode.eEDIT)
        {
            builder.setTitle(R.string.ContactsGroupsTitle);
            builder.setOnCancelListener(this);
            builder.setPositiveButton(R.string.GeneralOk, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // Reads the selection at the moment of the click, so it includes any changes
                    // the user made after a rebuild triggered by a group event.
                    ApplyGroupMembership(m_listItemManager.GetSelectedGroups());
                }
            });

            // A null listener makes Cancel only dismiss the dialog without touching any
            // membership.
            builder.setNegativeButton(R.string.GeneralCancel, null);
        }
        builder.setView(view);

        return builder.create();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        CGroupsManager.Instance().AddListener(this);
        // AlertDialog buttons exist only once the dialog is shown, which super.onStart does, so
        // this call has to come after it; the OK button is enabled only when UserCanExit holds.
        UpdatePositifButton();
    }

    @Override
    public void onStop()
    {
        // Unregisters before the parent stops so no group event can rebuild the list once the
        // fragment is no longer started.
        CGroupsManager.Instance().RemoveListener(this);
        super.onStop();
    }

    // DialogFragment override
    // /////////////////////////////////////////////////////////////////
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        outState.putInt(ms_strARG_MODE, m_eMode.ordinal());
        outState.putString(ms_strARG_NUMBER, m_strNumber);
        outState.putSerializable(ms_strARG_CONTACT_ID, m_contactId);

        // The manager is null when the list view was missing, in which case no selection is saved.
        if (m_listItemManager != null)
            outState.putLongArray(ms_strARG_GROUPS_IDS, GetGroupIds(m_listItemManager.GetSelectedGroups()));
    }

    // IGroupManagerListener override
    // /////////////////////////////////////////////////////////////////
    @Override
    public void EvGroupAdded()
    {
        // All three group events rebuild the whole list, because a group change can add, remove or
        // move items between sections.
        RefreshAllContent();
    }

    @Override
    public void EvGroupRemoved(long nGroupId)
    {
        RefreshAllContent();
    }

    @Override
    public void EvGroupModified()
    {
        RefreshAllContent();
    }

    // OnItemClickListener override
    // /////////////////////////////////////////////////////////////////
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int nPosition, long nId)
    {
        // In add and edit modes the click only toggles selection: the adapter is told the data
        // changed so the checkboxes redraw, and the OK button is re-evaluated.
        if (m_eMode == EMode.eADD || m_eMode == EMode.eEDIT)
        {
            // Select item
            m_listItemManager.SelectItem(nPosition);
            ((BaseAdapter) m_listView.getAdapter()).notifyDataSetChanged();

            // Refresh positive button
            UpdatePositifButton();
        }
        else
        {
            // Pick mode: sections are disabled in the adapter there, so only contact-type and
            // group items can reach this switch.
            if (getActivity() instanceof ISelectContactGroupsDialogMgr)
            {
                CListItem listItem = (CListItem) parent.getItemAtPosition(nPosition);
                switch (listItem.GetType())
                {
                    case eCONTACT_TYPE:
                        ((ISelectContactGroupsDialogMgr) getActivity()).EvContactGroupsClicked(this, ((CListItemContactType) listItem).GetContactType(), null);
                        break;
                    case eGROUP:
                        ((ISelectContactGroupsDialogMgr) getActivity()).EvContactGroupsClicked(this, EContactType.eNETWORK, ((CListItemGroup) listItem).GetGroup());
                        break;
                }
            }
            else
                CTrace.L2(this, "onItemClick-Parent activity don't implement ISelectContactGroupsDialogMgr");
        }
    }

    // Implementation
    // /////////////////////////////////////////////////////////////////
    private static final String ms_strARG_MODE = CSelectContactGroupsDialog.class.getSimpleName() + "mode";
    /**
     * Keys are prefixed with the class simple name so they do not collide with other entries in
     * the same Bundle.
     */
    private static final String ms_strARG_NUMBER = CSelectContactGroupsDialog.class.getSimpleName() + "number";
    private static final String ms_strARG_CONTACT_ID = CSelectContactGroupsDialog.class.getSimpleName() + "contactId";
    private static final String ms_strARG_GROUPS_IDS = CSelectContactGroupsDialog.class.getSimpleName() + "groupids";
    /**
     * Tag used with the fragment manager in ShowHelper.
     */
    private static final String ms_strTAG = CSelectContactGroupsDialog.class.getSimpleName();
    private ListView m_listView = null;
    private EMode m_eMode;
    private String m_strNumber;
    private CContactId m_contactId;
    private CListItemManager m_listItemManager = null;

    /**
     * Holds two lists: m_listAll includes hidden items so selection queries cover them, while
     * m_listVisible, in the same order minus hidden items, is what the adapter shows and what
     * click positions index.
     */
    private class CListItemManager
    {
        List<CListItem> m_listAll = new ArrayList<CListItem>();
        List<CListItem> m_listVisible = new ArrayList<CListItem>();
        List<CListItemContactType> m_listContactType = null;
        private CListItemSection m_sectionBusiness, m_sectionPersonal, m_sectionCompany;
        private CListItemGroup m_groupFavoriteBusiness, m_groupFavoritePersonal, m_groupFavoriteCompany, m_groupNonFavoritePersonal;
        private CListItemGroup m_groupAllPersonal, m_groupAllCompany;
        private List<CListItemGroup> m_listGroupUserPersonal, m_listGroupUserCompany;

        /**
         * Builds in four steps, items first, then section-to-group links, then display order, then
         * the preselection, which must come last because SetSelected cascades through the links
         * made before it.
         */
        void Build(long[] anSelectedGroupIds)
        {
            // Contact type if in select mode
            if (m_eMode == EMode.ePICK)
            {
                m_listContactType = new ArrayList<CListItemContactType>();

                m_listContactType.add(new CListItemContactType(EContactType.eALL));
                // The directory search entry appears only when the active account exists and has
                // the service enabled.
                CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
                if (account != null && account.IsDirectorySearchServiceEnabled())
                    m_listContactType.add(new CListItemContactType(EContactType.eDIRECTORY_SEARCH_LIST));
                m_listContactType.add(new CListItemContactType(EContactType.eNATIVE));
                m_listContactType.add(new CListItemContactType(EContactType.eNETWORK));
                // Pending contacts get their own entry only when the account does not accept every
                // presence request automatically.
                if (!IsNetworkContactAutoAccepted())
                    m_listContactType.add(new CListItemContactType(EContactType.ePENDING));
            }

            // Creation of section and group item
            if (IsBusinessGroupEnabled())
            {
                // With business groups there are three sections; with only network groups a single
                // section titled Network exists, and only in pick mode. In add or edit mode
                // without business groups no section exists, so the groups stay standalone.
                m_sectionPersonal = new CListItemSection(R.string.ContactsPersonal);
                m_sectionBusiness = new CListItemSection(R.string.ContactsBusiness);
                m_sectionCompany = new CListItemSection(R.string.ContactsCompany);
            }
            else if (IsNetworkGroupEnabled() && m_eMode == EMode.ePICK)
                m_sectionPersonal = new CListItemSection(R.string.ContactsNetwork);

            // Actual group item
            List<CBuddyGroupInformations> listGroup = CGroupsManager.Instance().GetAllGroups();
            // Each lookup keeps only the first matching group, so at most one favorite and one
            // non-favorite personal item exist.
            if (IsNetworkGroupEnabled())
            {
                m_groupFavoritePersonal = GetFavoriteItemGroup(listGroup, EBuddyGroupType.eBUDDY_GROUP_TYPE_PERSONAL);
                m_groupNonFavoritePersonal = GetNonFavoriteItemGroup(listGroup, EBuddyGroupType.eBUDDY_GROUP_TYPE_PERSONAL);
            }

            if (IsBusinessGroupEnabled())
            {
                if (m_eMode == EMode.ePICK)
                {
                    // The read-access "all" groups are offered only for picking, never for
                    // membership.
                    m_groupAllPersonal = GetAllFromTypeItemGroup(listGroup, EBuddyGroupType.eBUDDY_GROUP_TYPE_PERSONAL);
                    m_groupAllCompany = GetAllFromTypeItemGroup(listGroup, EBuddyGroupType.eBUDDY_GROUP_TYPE_COMPANY);
                }
                m_groupFavoriteBusiness = GetFavoriteItemGroup(listGroup, EBuddyGroupType.eBUDDY_GROUP_TYPE_BUSINESS);
                m_groupFavoriteCompany = GetFavoriteItemGroup(listGroup, EBuddyGroupType.eBUDDY_GROUP_TYPE_COMPANY);
                m_listGroupUserPersonal = GetUserItemGroups(listGroup, EBuddyGroupType.eBUDDY_GROUP_TYPE_PERSONAL);
                m_listGroupUserCompany = GetUserItemGroups(listGroup, EBuddyGroupType.eBUDDY_GROUP_TYPE_COMPANY);
            }

            // Relation
            AddRelation(m_sectionPersonal, m_groupFavoritePersonal, m_groupNonFavoritePersonal);
            AddRelation(m_sectionPersonal, m_listGroupUserPersonal);
            AddRelation(m_sectionBusiness, m_groupFavoriteBusiness);
            AddRelation(m_sectionCompany, m_groupFavoriteCompany);
            AddRelation(m_sectionCompany, m_listGroupUserCompany);

            // Order all items
            AddItems(m_listContactType, true);
            AddItem(m_sectionPersonal, true);
            AddItem(m_groupAllPersonal, true);
            AddItem(m_groupFavoritePersonal, true);
            // The non-favorite personal group is in m_listAll but not shown; SelectItem toggles it
            // together with the favorite, so GetSelectedGroups returns both.
            AddItem(m_groupNonFavoritePersonal, false);
            AddItems(m_listGroupUserPersonal, true);
            AddItem(m_sectionBusiness, true);
            AddItem(m_groupFavoriteBusiness, true);
            AddItem(m_sectionCompany, true);
            AddItem(m_groupAllCompany, true);
            AddItem(m_groupFavoriteCompany, true);
            AddItems(m_listGroupUserCompany, true);

            // Check selected group
            if (anSelectedGroupIds != null)
                for (long nSelectedGroupId : anSelectedGroupIds)
                    for (CListItem item : m_listAll)
                        if (item.GetType() == CListItem.EItemType.eGROUP && ((CListItemGroup) item).GetGroup().GetId() == nSelectedGroupId)
                            item.SetSelected(true);
        }

        public List<CListItem> GetVisibleList()
        {
            return m_listVisible;
        }

        /**
         * The position indexes the visible list, which matches the adapter the click came from.
         */
        public void SelectItem(int nPosition)
        {
            CListItem item = m_listVisible.get(nPosition);

            // Each of the two items flips its own state, so they stay paired only if they were
            // equal before; the non-favorite is hidden and can only be changed here.
            if (item == m_groupFavoritePersonal && m_groupNonFavoritePersonal != null)
            {
                // Toggle favorite and non favorite together
                m_groupFavoritePersonal.SetSelected(!m_groupFavoritePersonal.IsSelected());
                m_groupNonFavoritePersonal.SetSelected(!m_groupNonFavoritePersonal.IsSelected());
            }
            else
                // Select item
                item.SetSelected(!item.IsSelected());
        }

        /**
         * Walks m_listAll so the hidden non-favorite group is included; sections and contact types
         * are skipped.
         */
        public List<CBuddyGroupInformations> GetSelectedGroups()
        {
            List<CBuddyGroupInformations> list = new ArrayList<CBuddyGroupInformations>();

            for (CListItem item : m_listAll)
                if (item.GetType() == CListItem.EItemType.eGROUP && item.IsSelected())
                    list.add(((CListItemGroup) item).GetGroup());

            return list;
        }

        /**
         * Any selected item counts, including a section; a section is selected only when one of
         * its children is.
         */
        public boolean IsGroupSelected()
        {
            boolean bRes = false;

            for (CListItem item : m_listAll)
            {
                if (item.IsSelected())
                {
                    bRes = true;
                    break;
                }
            }

            return bRes;
        }

        /**
         * OK is allowed when something is selected or when there are no items at all, so the user
         * is not stuck when no groups exist.
         */
        public boolean UserCanExit()
        {
            return IsGroupSelected() || m_listAll.size() == 0;
        }

        /**
         * Null items are skipped, so optional items that were never created simply do not appear.
         */
        private void AddItem(CListItem itemtoAdd, boolean bVisible)
        {
            if (itemtoAdd != null)
            {
                m_listAll.add(itemtoAdd);
                if (bVisible)
                    m_listVisible.add(itemtoAdd);
            }
        }

        private void AddItems(List<? extends CListItem> itemsToAdd, boolean bVisible)
        {
            if (itemsToAdd != null)
                for (CListItem item : itemsToAdd)
                    AddItem(item, bVisible);
        }

        /**
         * Sets the link in both directions, which SetSelected needs to cascade down to children
         * and up to the parent.
         */
        private void AddRelation(CListItemSection section, CListItemGroup... groups)
        {
            if (section != null)
                for (CListItemGroup group : groups)
                    if (group != null)
                    {
                        section.AddChild(group);
                        group.SetParent(section);
                    }
        }

        private void AddRelation(CListItemSection section, List<CListItemGroup> groups)
        {
            if (section != null && groups != null)
                for (CListItemGroup group : groups)
                    if (group != null)
                    {
                        section.AddChild(group);
                        group.SetParent(section);
                    }
        }

        /**
         * Returns the first group of the type with read access and a null presence filter, or null
         * when none matches.
         */
        private CListItemGroup GetAllFromTypeItemGroup(List<CBuddyGroupInformations> listGroup, EBuddyGroupType eType)
        {
            CListItemGroup listItemGroup = null;

            for (CBuddyGroupInformations group : listGroup)
            {
                if (group.IsMatch(eType, EBuddyGroupAccess.eBUDDY_GROUP_ACCESS_READ, null))
                {
                    listItemGroup = new CListItemGroup(group);
                    break;
                }
            }

            return listItemGroup;
        }

        /**
         * Returns the first group of the type with modify access and VIP presence, or null.
         */
        private CListItemGroup GetFavoriteItemGroup(List<CBuddyGroupInformations> listGroup, EBuddyGroupType eType)
        {
            CListItemGroup listItemGroup = null;

            for (CBuddyGroupInformations group : listGroup)
            {
                if (group.IsMatch(eType, EBuddyGroupAccess.eBUDDY_GROUP_ACCESS_MODIFY, EBuddyGroupPresence.eBUDDY_GROUP_PRES_VIP))
                {
                    listItemGroup = new CListItemGroup(group);
                    break;
                }
            }

            return listItemGroup;
        }

        /**
         * Same as the favorite lookup but with non-VIP presence.
         */
        private CListItemGroup GetNonFavoriteItemGroup(List<CBuddyGroupInformations> listGroup, EBuddyGroupType eType)
        {
            CListItemGroup listItemGroup = null;

            for (CBuddyGroupInformations group : listGroup)
            {
                if (group.IsMatch(eType, EBuddyGroupAccess.eBUDDY_GROUP_ACCESS_MODIFY, EBuddyGroupPresence.eBUDDY_GROUP_PRES_NON_VIP))
                {
                    listItemGroup = new CListItemGroup(group);
                    break;
                }
            }

            return listItemGroup;
        }

        /**
         * Collects every full-access group of the type and sorts them by localized short name
         * through CListItemGroup.compareTo.
         */
        private List<CListItemGroup> GetUserItemGroups(List<CBuddyGroupInformations> listGroup, EBuddyGroupType eType)
        {
            List<CListItemGroup> list = new ArrayList<CListItemGroup>();

            for (CBuddyGroupInformations group : listGroup)
                if (group.IsMatch(eType, EBuddyGroupAccess.eBUDDY_GROUP_ACCESS_FULL, null))
                    list.add(new CListItemGroup(group));

            Collections.sort(list);

            return list;
        }
    }

    /**
     * Base of the list items; each item may have one parent and a list of children, forming the
     * section-to-group tree.
     */
    private abstract static class CListItem
    {
        public enum EItemType
        {
            eSECTION, eCONTACT_TYPE, eGROUP
        }

        private boolean m_bSelected = false;
        private CListItem m_parent = null;
        private List<CListItem> m_childs = null;

        public void SetSelected(boolean bSelected)
        {
            // Returns early when the state is unchanged. A child updates its parent's field
            // directly instead of calling SetParent's SetSelected, so the cascade never goes back
            // down. Example: a section with children A and B; selecting the section selects only
            // A; clearing it clears A and B; clearing A while B is selected leaves the section
            // selected.
            if (m_bSelected != bSelected)
            {
                // Set item
                m_bSelected = bSelected;

                if (m_childs != null && m_childs.size() > 0)
                    // Selecting a section selects its first item
                    if (bSelected)
                        m_childs.get(0).SetSelected(true);
                    // All items of a section must be uncheck
                    else
                        for (CListItem item : m_childs)
                            item.SetSelected(false);

                if (m_parent != null && m_parent.m_childs != null)
                {
                    // Verify if we must check the parent section
                    boolean bAtLeastOneCheck = false;
                    for (CListItem item : m_parent.m_childs)
                        if (item.m_bSelected)
                        {
                            bAtLeastOneCheck = true;
                            break;
                        }
                    m_parent.m_bSelected = bAtLeastOneCheck;
                }
            }
        }

        public boolean IsSelected()
        {
            return m_bSelected;
        }

        /**
         * Items are clickable by default; sections override this.
         */
        public boolean IsClikable()
        {
            return true;
        }

        public void AddChild(CListItem item)
        {
            if (m_childs == null)
                m_childs = new ArrayList<CListItem>();
            m_childs.add(item);
        }

        public void SetParent(CListItem item)
        {
            m_parent = item;
        }

        public abstract EItemType GetType();

        public abstract String GetTitle();
    }

    private class CListItemSection extends CListItem
    {
        final int m_nResId;

        public CListItemSection(int nResId)
        {
            m_nResId = nResId;
        }

        @Override
        public EItemType GetType()
        {
            return EItemType.eSECTION;
        }

        @Override
        public boolean IsClikable()
        {
            // Sections can be tapped only in add and edit modes, where a tap selects or clears
            // their groups; in pick mode they act as headers.
            return (m_eMode == EMode.eADD || m_eMode == EMode.eEDIT);
        }

        @Override
        public String GetTitle()
        {
            return getActivity().getString(m_nResId);
        }
    }

    private class CListItemContactType extends CListItem
    {
        final EContactType m_eContactType;

        public CListItemContactType(EContactType eContactType)
        {
            m_eContactType = eContactType;
        }

        public EContactType GetContactType()
        {
            return m_eContactType;
        }

        @Override
        public EItemType GetType()
        {
            return EItemType.eCONTACT_TYPE;
        }

        @Override
        public String GetTitle()
        {
            // The title comes from the contact type's friendly name resource.
            return getActivity().getString(m_eContactType.GetFriendlyNameResId());
        }
    }

    private class CListItemGroup extends CListItem implements Comparable<CListItemGroup>
    {
        final CBuddyGroupInformations m_group;

        public CListItemGroup(CBuddyGroupInformations group)
        {
            m_group = group;
        }

        public CBuddyGroupInformations GetGroup()
        {
            return m_group;
        }

        @Override
        public EItemType GetType()
        {
            return EItemType.eGROUP;
        }

        @Override
        public String GetTitle()
        {
            return m_group.GetShortName();
        }

        @Override
        public int compareTo(CListItemGroup item)
        {
            // Orders groups by localized comparison of their short names, used when sorting the
            // user groups.
            return CStringHelper.LocalizedCompare(m_group.GetShortName(), item.m_group.GetShortName());
        }
    }

    private class CListItemAdapter extends BaseAdapter
    {
        /**
         * Holds the manager's visible list itself, so selection changes show after
         * notifyDataSetChanged without building a new adapter.
         */
        final List<CListItem> m_list;

        public CListItemAdapter(Context context, List<CListItem> list)
        {
            m_list = list;
        }

        @Override
        public int getCount()
        {
            return m_list.size();
        }

        @Override
        public CListItem getItem(int nPosition)
        {
            return m_list.get(nPosition);
        }

        @Override
        public long getItemId(int nPosition)
        {
            // Ids are not used; clicks are resolved by position.
            return 0;
        }

        @Override
        public boolean isEnabled(int nPosition)
        {
            // Disabled rows cannot be clicked, which is how sections are kept out of onItemClick
            // in pick mode.
            return getItem(nPosition).IsClikable();
        }

        @Override
        public int getItemViewType(int nPosition)
        {
            // The view type is the item type ordinal, so a recycled view always has the layout
            // inflated for that type; getViewTypeCount matches it with the number of item types.
            return getItem(nPosition).GetType().ordinal();
        }

        @Override
        public int getViewTypeCount()
        {
            return CListItem.EItemType.values().length;
        }

        @Override
        public View getView(int nPosition, View convertView, ViewGroup parent)
        {
            CListItem item = m_list.get(nPosition);

            // A recycled view is reused as is; thanks to the separate view types its layout
            // already fits the item.
            if (convertView == null)
            {
                LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                switch (item.GetType())
                {
                    case eGROUP:
                    case eCONTACT_TYPE:
                        convertView = vi.inflate(R.layout.cselectcontactgroupsdialog_item, parent, false);
                        break;
                    case eSECTION:
                        convertView = vi.inflate(R.layout.cselectcontactgroupsdialog_section, parent, false);
                        break;
                }
            }

            TextView textViewTitle = (TextView) convertView.findViewById(R.id.TextView_Title);
            textViewTitle.setText(item.GetTitle());

            // The bubble shows the pending contact count only on the pending entry and only when
            // the count is above zero; other contact-type rows hide it.
            if (item instanceof CListItemContactType)
            {
                TextView textViewBubbles = (TextView) convertView.findViewById(R.id.TextView_Bubble);
                if (((CListItemContactType) item).GetContactType() == EContactType.ePENDING)
                {
                    int nCount = CDatabaseNetworkContacts.Instance().GetPendingContactCount();
                    if (nCount > 0)
                    {
                        textViewBubbles.setVisibility(View.VISIBLE);
                        textViewBubbles.setText(String.valueOf(nCount));
                    }
                    else
                        textViewBubbles.setVisibility(View.GONE);
                }
                else
                    textViewBubbles.setVisibility(View.GONE);
            }

            // Both layouts must contain the checkbox view, since sections are shown in these modes
            // too; in pick mode the checkbox keeps its layout default.
            if (m_eMode == EMode.eADD || m_eMode == EMode.eEDIT)
            {
                ImageView imageViewCheckbox = (ImageView) convertView.findViewById(R.id.ImageView_Checkbox);
                imageViewCheckbox.setSelected(item.IsSelected());
                imageViewCheckbox.setVisibility(View.VISIBLE);
            }

            return convertView;
        }
    }

    /**
     * The context must be a FragmentActivity because the fragment is shown through its support
     * fragment manager.
     */
    private static void ShowHelper(Context context, EMode eMode, String strNumber, CContactId contactId, long[] anGroupIds)
    {
        CSelectContactGroupsDialog frag = new CSelectContactGroupsDialog();
        Bundle args = new Bundle();
        args.putInt(ms_strARG_MODE, eMode.ordinal());
        args.putString(ms_strARG_NUMBER, strNumber);
        args.putSerializable(ms_strARG_CONTACT_ID, contactId);
        args.putLongArray(ms_strARG_GROUPS_IDS, anGroupIds);
        frag.setArguments(args);
        frag.show(((FragmentActivity) context).getSupportFragmentManager(), ms_strTAG);
    }

    /**
     * The contact id takes precedence: an edited contact gets its membership replaced; otherwise
     * the number is added as a buddy with the selected group ids, with a toast on success and a
     * user-error notification on failure.
     */
    private void ApplyGroupMembership(final List<CBuddyGroupInformations> listMembership)
    {
        // Network contact
        if (m_contactId != null)
            CGroupsManager.Instance().SetGroupMembership(m_contactId, listMembership);
        // Non network contact
        else if (m_strNumber != null)
        {
            if (CSFoneUiHelper.AddBuddyFromPhoneNumber(m_strNumber, CGroupsManager.Instance().ConvertToGroupId(listMembership)))
                Toast.makeText(getActivity(), getActivity().getString(R.string.AddNetworkContactSuccess), Toast.LENGTH_SHORT).show();
            else
                CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_USER_ERROR, EDialogType.eDISMISS, getActivity().getString(R.string.AddNetworkContactErrorTitle),
                        getActivity().getString(R.string.AddNetworkContactErrorMessage, m_strNumber), null);
        }
        else
            CTrace.L2(this, "ApplyGroupMembership-Contact Id and number are null.");
    }

    /**
     * Each call builds a new manager and a new adapter, so the previous item tree and its
     * selection are discarded except for the ids passed in.
     */
    void RefreshPresentedContent(long[] anSelectedGroupIds)
    {
        if (m_listView == null)
            CTrace.L2(this, "RefreshPresentedContent-list view is null!");
        else
        {
            m_listItemManager = new CListItemManager();
            m_listItemManager.Build(anSelectedGroupIds);
            m_listView.setAdapter(new CListItemAdapter(getActivity(), m_listItemManager.GetVisibleList()));
        }
    }

    /**
     * getDialog is null until the dialog is created, and the button may be null before it is
     * shown; in both cases nothing changes.
     */
    private void UpdatePositifButton()
    {
        Button positifButton = null;
        if (getDialog() != null)
            positifButton = ((AlertDialog) getDialog()).getButton(Dialog.BUTTON_POSITIVE);

        if (positifButton != null)
            positifButton.setEnabled(m_listItemManager.UserCanExit());
    }

    /**
     * Keeps the list order; an empty list gives an empty array, never null.
     */
    private static long[] GetGroupIds(List<CBuddyGroupInformations> list)
    {
        long[] anIds = new long[list.size()];
        for (int i = 0; i < anIds.length; i++)
            anIds[i] = list.get(i).GetId();
        return anIds;
    }

    /**
     * The defaults are the personal groups with modify access and VIP presence, matching the
     * favorite personal item the list builds.
     */
    private static long[] GetDefaultGroupIds()
    {
        List<CBuddyGroupInformations> listGroup = CGroupsManager.Instance().GetAllGroups();
        List<CBuddyGroupInformations> listDefaultGroup = new ArrayList<CBuddyGroupInformations>();

        for (CBuddyGroupInformations group : listGroup)
            if (group.IsMatch(EBuddyGroupType.eBUDDY_GROUP_TYPE_PERSONAL, EBuddyGroupAccess.eBUDDY_GROUP_ACCESS_MODIFY, EBuddyGroupPresence.eBUDDY_GROUP_PRES_VIP))
                listDefaultGroup.add(group);

        return GetGroupIds(listDefaultGroup);
    }

    private void RefreshAllContent()
    {
        if (m_listItemManager == null)
            CTrace.L2(this, "RefreshAllContent-list item manager is null!");
        else
        {
            // Keeps the current selection across the rebuild; ids of groups that no longer exist
            // find no item and are dropped.
            long anSelectedGroupIds[] = GetGroupIds(m_listItemManager.GetSelectedGroups());
            if (anSelectedGroupIds != null)
                RefreshPresentedContent(anSelectedGroupIds);
        }
    }

    private boolean IsNetworkGroupEnabled()
    {
        CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
        // No active account means network groups are treated as disabled.
        return account != null ? account.IsNetworkGroupEnabled() : false;
    }

    private boolean IsNetworkContactAutoAccepted()
    {
        CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
        // No active account counts as not accepting every request, so the pending entry is shown.
        return account != null && account.GetPresenceAuthorizationMode() == EPresenceAuthorizationMode.ePRESENCE_AUTHORIZATION_ACCEPT_ALL;
    }

    private boolean IsBusinessGroupEnabled()
    {
        CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
        // Business groups also require network groups to be enabled on the active account.
        return account != null && account.IsNetworkGroupEnabled() && account.IsBusinessGroupEnabled();
    }
}
