package com.garderix.m5f.Common.Utils;

import android.annotation.SuppressLint;

import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.CDatabaseNetworkContacts;
import com.garderix.m5f.Common.Contacts.CNetworkContact;
import com.garderix.m5f.Common.Contacts.IContact;
import com.garderix.m5f.Common.Library.Swig.CSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.CVListSFoneBuddyId;
import com.garderix.m5f.Common.Library.Swig.CVectorUint;
import com.garderix.m5f.Common.Library.Swig.EBuddyGroupAccess;
import com.garderix.m5f.Common.Library.Swig.SSFoneBuddyGroupInfoResult;
import com.garderix.m5f.Common.Library.Swig.SSFoneBuddyGroupInformations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Caches the engine's buddy group ids, members and information, and forwards engine events to
 * registered listeners.
 */
public class CGroupsManager
{
	/**
	 * The lazy creation is synchronized so concurrent first callers share one instance.
	 */
	public static synchronized CGroupsManager Instance()
	{
		if (ms_instance == null)
		{
			ms_instance = new CGroupsManager();
		}

		return ms_instance;
	}

	//--- Long lived methods
	public void AddListener(IGroupManagerListener listener)
	{
		m_vecListener.add(listener);
	}
	public void RemoveListener(IGroupManagerListener listener)
	{
		m_vecListener.remove(listener);
	}

	//--- Event handlers
	public void EvBuddyChangedGroupMembership(int opaqueId, final CSFoneBuddyId buddyId, final CVectorUint pvecBuddyGroupIds)
	{
		NotifyThatGroupModified();
	}
	/**
	 * Diffs the new group id list against the cached one. Example: cached {1,2,3}, received
	 * {2,3,4} gives added [4] and removed {1}.
	 */
	public void EvGetBuddyGroupListResult(int opaqueId, final CVectorUint pvecBuddyGroupIds, SSFoneBuddyGroupInfoResult pstBuddyGroupInfoResult)
	{
		//--- Validate input... Quick way to do it
		List<Long> lstAddedGroupId = new ArrayList<Long>();
		Map<Long, Long> mapDeletedGroupId = new HashMap<Long, Long>();

		//--- Add all known ID into a map itself
		long uIndex;
		// Every cached id starts out presumed deleted; ids found again in the new list are taken
		// out below.
		for (uIndex = 0; uIndex < m_buddyGroupIdList.GetSize(); ++uIndex)
		{
			long nGroupId = m_buddyGroupIdList.GetAt(uIndex);
			mapDeletedGroupId.put(nGroupId, nGroupId);
		}

		//--- Erase common data (The one that are equal)
		m_buddyGroupIdList.EraseAll();
		for (uIndex = 0; uIndex < pvecBuddyGroupIds.GetSize(); ++uIndex)
		{
			long nGroupId = pvecBuddyGroupIds.GetAt(uIndex);
			m_buddyGroupIdList.Append(nGroupId);
			if (mapDeletedGroupId.get(nGroupId) != null)
			{
				//--- It's common, we don't need to add nor remove this one and we can remove it from the map of deleted ones!
				mapDeletedGroupId.remove(nGroupId);
			}
			else
			{
				//--- A new group, let's update the list so we can inform the UI
				lstAddedGroupId.add(nGroupId);
			}

			//--- Update the internal list of contents and informations
			CSFoneClientManager.Instance().GetBuddyGroupMembersA(1, nGroupId);
			// Members and information are requested again for every group, not only new ones; the
			// results arrive through the EvHandle... methods.
			CSFoneClientManager.Instance().GetBuddyGroupInformationsA(1, nGroupId);
		}

		//--- Notify group added
		if (lstAddedGroupId.size() > 0)
		{
			// One added event is sent however many groups were added; listeners get no ids.
			NotifyThatGroupAdded();
		}

		//--- Notify group removed
		if (mapDeletedGroupId.size() > 0)
		{
			final Set<Map.Entry<Long, Long>> deletedGroupdIdSet = mapDeletedGroupId.entrySet();
			for (Map.Entry<Long, Long> entry : deletedGroupdIdSet)
			{
				// Cached members and information of removed groups are dropped so the lookups
				// below stop returning them.
				NotifyThatGroupRemoved(entry.getKey().longValue());
				m_mapGroupMembersGivenGroupId.remove(entry.getKey());
				m_mapGroupInformationsGivenGroupId.remove(entry.getKey());
			}
		}

		//--- Look at group access
		boolean bCanAddCompanyUserGroups = pstBuddyGroupInfoResult.getCanAddCompanyUserGroups();

		// Modified is sent for any add, remove or change in the company-group right, so listeners
		// can rely on it alone.
		if (lstAddedGroupId.size() > 0 || mapDeletedGroupId.size() > 0 || (bCanAddCompanyUserGroups != m_bCanAddCompanyUserGroups))
		{
			//--- Update data
			m_bCanAddCompanyUserGroups = bCanAddCompanyUserGroups;

			//--- Notify event. For now, we don't notify either of above event, we'll let the subscriber sort it out
			NotifyThatGroupModified();
		}
	}
	public void EvHandleGetBuddyGroupMembersResult(int opaqueId, long nBuddyGroupId, CVListSFoneBuddyId pvlstGroupMembers)
	{
		//--- Add the data in the cache
		if (m_mapGroupMembersGivenGroupId != null)
		{
			m_mapGroupMembersGivenGroupId.put(nBuddyGroupId, pvlstGroupMembers);
		}

		//--- Notify
		NotifyThatGroupModified();
	}
	public void EvHandleGetBuddyGroupInformationsResult(int opaqueId, long nBuddyGroupId, SSFoneBuddyGroupInformations pstBuddyGroupInformations)
	{
		//--- Add the data in the cache
		if (m_mapGroupInformationsGivenGroupId != null)
		{
			m_mapGroupInformationsGivenGroupId.put(nBuddyGroupId, pstBuddyGroupInformations);
		}

		//--- Notify
		NotifyThatGroupModified();
	}

	//--- Appl general methods
	public CBuddyGroupInformations FindGroupInfoFromName(final String strGroupName)
	{
		CBuddyGroupInformations result = null;

		if (m_buddyGroupIdList != null)
		{
			for (int i = 0; i < m_buddyGroupIdList.GetSize(); ++i)
			{
				CBuddyGroupInformations groupInfo = GetGroupInformations(m_buddyGroupIdList.GetAt(i));

				if (groupInfo != null)
				{
					if (groupInfo.GetLongName() != null && groupInfo.GetLongName().equalsIgnoreCase(strGroupName))
					{
						result = groupInfo;
						break;
					}
				}
			}
		}
		return result;
	}
	/**
	 * Added listeners are notified as soon as the request succeeds; the group id only appears
	 * after the next group list result.
	 */
	public boolean CreateGroup(final String strGroupName, Boolean bCompany)
	{
		final boolean bRes = CSFoneUiHelper.CreateBuddyGroup(strGroupName, bCompany);

		if (bRes)
		{
			NotifyThatGroupAdded();
		}

		return bRes;
	}
	public boolean RemoveGroup(long nGroupId)
	{
		final boolean bRes = CSFoneClientManager.Instance().RemoveBuddyGroup(nGroupId);

		if (bRes)
		{
			NotifyThatGroupRemoved(nGroupId);
		}

		return bRes;
	}

	//--- Application need
	public List<CBuddyGroupInformations> GetAllGroups()
	{
		// An entry is added even when no information is cached for the group yet.
		List<CBuddyGroupInformations> lstContactGroups = new ArrayList<CBuddyGroupInformations>();

		for (int i = 0; i < m_buddyGroupIdList.GetSize(); ++i)
		{
			lstContactGroups.add(GetGroupInformations(m_buddyGroupIdList.GetAt(i)));
		}

		return lstContactGroups;
	}
	/**
	 * Only groups with cached information and FULL or MODIFY access are returned.
	 */
	public List<CBuddyGroupInformations> GetAllEditableGroups()
	{
		List<CBuddyGroupInformations> lstContactGroups = new ArrayList<CBuddyGroupInformations>();

		for (int i = 0; i < m_buddyGroupIdList.GetSize(); ++i)
		{
			SSFoneBuddyGroupInformations stGroupInfo = GetEngineGroupInformations(m_buddyGroupIdList.GetAt(i));

			//--- Only add group that are modifiable
			if (stGroupInfo != null)
			{
				if (stGroupInfo.getAccess() == EBuddyGroupAccess.eBUDDY_GROUP_ACCESS_FULL || stGroupInfo.getAccess() == EBuddyGroupAccess.eBUDDY_GROUP_ACCESS_MODIFY)
				{
					lstContactGroups.add(new CBuddyGroupInformations(m_buddyGroupIdList.GetAt(i), stGroupInfo));
				}
			}
		}

		return lstContactGroups;
	}
	/**
	 * Only network contacts with an internal buddy are matched, and only against editable groups.
	 * Any other contact yields an empty list, never null.
	 */
	public List<CBuddyGroupInformations> GetGroupsWithContactId(CContactId contactId)
	{
		List<CBuddyGroupInformations> lstContactGroups = new ArrayList<CBuddyGroupInformations>();

		if (contactId != null)
		{
			//--- Get the internal buddy id. This is synchronous at the moment, if needed we can make asynchronous
			if (contactId.GetType() == CContactId.EContactType.eNETWORK)
			{
				//--- Get the contact
				IContact contact = contactId.GetIContact();

				if (contact != null && contact instanceof CNetworkContact)
				{
					//--- Get the actual buddy id
					CNetworkContact networkContact = (CNetworkContact)contact;
					if (networkContact.GetInternalBuddy() != null)
					{
						final CSFoneBuddyId searchBuddyId =  networkContact.GetInternalBuddy().GetKey();

						//--- Get the internal list of groups
						List<CBuddyGroupInformations> lstGroup = GetAllEditableGroups();

						//--- Look at availability of the buddy in groups
						for (CBuddyGroupInformations groupInfo : lstGroup)
						{
							CVListSFoneBuddyId vlstBuddies = GetGroupMembers(groupInfo.GetId());

							for (long nBuddyIndex = 0; nBuddyIndex < vlstBuddies.GetSize(); ++nBuddyIndex)
							{
								//--- If we find it in a group then this group should be returned
								CSFoneBuddyId currentBuddyId = vlstBuddies.GetAt(nBuddyIndex);
								if (currentBuddyId != null)
								{
									if (currentBuddyId.equals(searchBuddyId))
									{
										lstContactGroups.add(groupInfo);
										// A group is listed once, even if the buddy appears in it
										// several times.
										break;
									}
								}
							}
						}
					}
				}
			}
		}

		return lstContactGroups;
	}
	public void RefreshGroupPresence(CBuddyGroupInformations groupInfo)
	{
		//--- Refresh the presence of all user inside the group
		CSFoneClientManager.Instance().RefreshBuddyGroupPresenceA(groupInfo.GetId());
	}
	/**
	 * Returns an empty list when nothing is cached; that empty list is not stored.
	 */
	public CVListSFoneBuddyId GetGroupMembers(final long nGroupId)
	{
		//--- Get the buddy associated with the contacts
		CVListSFoneBuddyId vlstBuddies = m_mapGroupMembersGivenGroupId.get(nGroupId);

		if (vlstBuddies == null)
		{
			CTrace.L4(this, "GetGroupMembers-No cache list avaialble for given group id (" + nGroupId + ")");
			vlstBuddies = new CVListSFoneBuddyId();
		}
		return vlstBuddies;
	}
	public void SetGroupMembership(CContactId contactId, List<CBuddyGroupInformations> listGroups)
	{
		final CSFoneBuddyId buddyId = CDatabaseNetworkContacts.Instance().GetBuddyIdFromContactId(contactId);
		if (buddyId == null)
		{
			CTrace.L2(this, "SetGroupMembership-buddyId is null!");
		}
		else
		{
			//--- Send the membership request to the engine
			CSFoneClientManager.Instance().SetBuddyGroupMembership(buddyId, ConvertToGroupId(listGroups));
		}
		// Listeners are notified even when the buddy id could not be resolved and no request was
		// sent.
		NotifyThatGroupModified();
	}
	public boolean CanAddCompanyUserGroups()
	{
		return m_bCanAddCompanyUserGroups;
	}

	public interface IGroupManagerListener
	{
		void EvGroupModified();
		void EvGroupAdded();
		void EvGroupRemoved(long nGroupId);
	}

	public CGroupsManager()
	{
	}

	//--- Control
	private static CGroupsManager ms_instance = null;

	//--- Engine data
	private Vector<IGroupManagerListener> m_vecListener = new Vector<IGroupManagerListener>();
	protected CVectorUint m_buddyGroupIdList = new CVectorUint();
	protected boolean m_bCanAddCompanyUserGroups = true;
	@SuppressLint("UseSparseArrays")
	protected Map<Long, CVListSFoneBuddyId> m_mapGroupMembersGivenGroupId = new HashMap<Long, CVListSFoneBuddyId>();
	@SuppressLint("UseSparseArrays")
	protected Map<Long, SSFoneBuddyGroupInformations> m_mapGroupInformationsGivenGroupId = new HashMap<Long, SSFoneBuddyGroupInformations>();

	//--- Helper for easy notification
	protected void NotifyThatGroupAdded()
	{
		for (int i = 0; i < m_vecListener.size(); ++i)
		{
			IGroupManagerListener listener = m_vecListener.get(i);
			listener.EvGroupAdded();
		}
	}
	protected void NotifyThatGroupModified()
	{
		for (int i = 0; i < m_vecListener.size(); ++i)
		{
			IGroupManagerListener listener = m_vecListener.get(i);
			listener.EvGroupModified();
		}
	}
	protected void NotifyThatGroupRemoved(long nGroupId)
	{
		for (int i = 0; i < m_vecListener.size(); ++i)
		{
			IGroupManagerListener listener = m_vecListener.get(i);
			listener.EvGroupRemoved(nGroupId);
		}
	}

	//--- Helpers
	public CVectorUint ConvertToGroupId(List<CBuddyGroupInformations> listGroups)
	{
		CVectorUint vecGroupId = new CVectorUint();

		for (CBuddyGroupInformations groupInfo : listGroups)
		{
			vecGroupId.Append(groupInfo.GetId());
		}

		return vecGroupId;
	}
	private CBuddyGroupInformations GetGroupInformations(long nGroupId)
	{
		return new CBuddyGroupInformations(nGroupId, GetEngineGroupInformations(nGroupId));
	}
	/**
	 * Returns null when the group's information is not cached yet.
	 */
	private SSFoneBuddyGroupInformations GetEngineGroupInformations(long nGroupId)
	{
		SSFoneBuddyGroupInformations stResult;

		if (m_mapGroupInformationsGivenGroupId != null)
		{
			stResult = m_mapGroupInformationsGivenGroupId.get(nGroupId);
		}
		else
		{
			stResult = new SSFoneBuddyGroupInformations();
		}

		return stResult;
	}
}
