/*
 * Wraps one buddy group's id and its native group record, and derives the group's display names
 * from that record. GetShortName and GetLongName both call GenerateNames, which fills the two
 * cached strings on first use. After that first run both strings are non-null, so later changes to
 * the active account settings do not change the names of an existing instance. IsMatch,
 * IsDeletable and the three getters read the same record and give false or a LAST enum value when
 * the record is null.
 */
package com.garderix.m5f.Common.Utils;

import android.content.Context;

import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.EBuddyGroupAccess;
import com.garderix.m5f.Common.Library.Swig.EBuddyGroupPresence;
import com.garderix.m5f.Common.Library.Swig.EBuddyGroupType;
import com.garderix.m5f.Common.Library.Swig.SSFoneBuddyGroupInformations;
import com.garderix.m5f.Common.R;

public class CBuddyGroupInformations
{
/*! Members */
  private final long                              m_nGroupId;
  /**
   * May be null; every method that reads it checks for null first.
   */
  private final SSFoneBuddyGroupInformations      m_groupInformations;
  /**
   * Null means not generated yet. GenerateNames sets this and the long name together, so neither
   * stays null after the first call to either name getter.
   */
  private String                                  m_strCacheShortName;
  private String                                  m_strCacheLongName;

/*! Constructor */
  public                                          CBuddyGroupInformations(long nGroupId, SSFoneBuddyGroupInformations groupInformations)
  {
    m_nGroupId = nGroupId;
    m_groupInformations = groupInformations;
    m_strCacheShortName = null;
    m_strCacheLongName = null;
  }

/*! GetShortName */
  public String                                   GetShortName()
  {
     GenerateNames();
     return m_strCacheShortName;
   }

/*! GetLongName */
  public String                                   GetLongName()
  {
     GenerateNames();
     return m_strCacheLongName;
   }

/*! GetId */
  public long                                     GetId()
  {
    return m_nGroupId;
  }

/*! IsDeletable */
  public boolean                                  IsDeletable()
  {
    // Only full-access groups are deletable, and a null record gives false.
    return m_groupInformations != null && m_groupInformations.getAccess() == EBuddyGroupAccess.eBUDDY_GROUP_ACCESS_FULL;
  }

/*! IsMatch */
  public boolean                                  IsMatch(EBuddyGroupType eType, EBuddyGroupAccess eAccess, EBuddyGroupPresence ePresence)
  {
    boolean                                       bMatch;

    // A null record never matches, even when all three filters are null. Each non-null filter must
    // match, and a null filter is skipped. For example, IsMatch(null, eBUDDY_GROUP_ACCESS_READ,
    // null) is true for any read-access group, whatever its type or presence.
    bMatch = null != m_groupInformations;
    if(bMatch && null != eType)
    {
      bMatch = m_groupInformations.getType() == eType;
    }
    if(bMatch && null != eAccess)
    {
      bMatch = m_groupInformations.getAccess() == eAccess;
    }
    if(bMatch && null != ePresence)
    {
      bMatch = m_groupInformations.getPresence() == ePresence;
    }

    return bMatch;
  }

/*! GetType */
  public EBuddyGroupType                          GetType()
  {
    // The LAST value is what callers get when the group has no record.
    return m_groupInformations != null? m_groupInformations.getType() : EBuddyGroupType.eBUDDY_GROUP_TYPE_LAST;
  }

/*! GetAccess */
  public EBuddyGroupAccess                        GetAccess()
  {
    return m_groupInformations != null? m_groupInformations.getAccess() : EBuddyGroupAccess.eBUDDY_GROUP_ACCESS_LAST;
  }

/*! GetPresence */
  public EBuddyGroupPresence                      GetPresence()
  {
    return m_groupInformations != null? m_groupInformations.getPresence() : EBuddyGroupPresence.eBUDDY_GROUP_PRES_LAST;
  }

/*! GenerateNames */
  private void                                    GenerateNames()
  {
    CSFoneAccountSettings                         account;
    boolean                                       bFavorite;
    Context                                       context;

    // Either null cache triggers a full regeneration of both names.
    if (null == m_strCacheShortName || null == m_strCacheLongName)
    {
      // Stays empty when the access level is none of the three handled values, or when a read-only
      // group has some other type.
      m_strCacheShortName = "";
      if (null != m_groupInformations)
      {
        context = CSysMgr.Instance().GetAppContext();
        /*! Normal group */
        if(m_groupInformations.getAccess() == EBuddyGroupAccess.eBUDDY_GROUP_ACCESS_FULL)
        {
          // A full-access group shows its own stored name. Its long name is left null here, so the
          // fallback below copies this name into it.
          m_strCacheShortName = m_groupInformations.getName().CStr();
        }

        /*! Non modify group */
        else if(m_groupInformations.getAccess() == EBuddyGroupAccess.eBUDDY_GROUP_ACCESS_READ)
        {
          /*! Display a generic title */
          switch(m_groupInformations.getType())
          {
          // A read-only group gets a generic "all" title chosen by its type instead of its stored
          // name.
          case eBUDDY_GROUP_TYPE_PERSONAL:
            m_strCacheShortName = context.getString(R.string.ContactsAllPersonal);
            break;
          case eBUDDY_GROUP_TYPE_COMPANY:
            m_strCacheShortName = context.getString(R.string.ContactsAllCompany);
            break;
          case eBUDDY_GROUP_TYPE_BUSINESS:
            m_strCacheShortName = context.getString(R.string.ContactsAllBusiness);
            break;
            default:
          break;
          }
        }

        /*! Modifiable group */
        else if(m_groupInformations.getAccess() == EBuddyGroupAccess.eBUDDY_GROUP_ACCESS_MODIFY)
        {
          // VIP presence marks the favourites group.
          bFavorite = m_groupInformations.getPresence() == EBuddyGroupPresence.eBUDDY_GROUP_PRES_VIP;

          /*! Favorite group uses the favorites name */
          if(bFavorite)
          {
            // Only favourites get a short name here, so a non-VIP modifiable group keeps an empty
            // short name.
            m_strCacheShortName = context.getString(R.string.ContactsFavorites);
          }

          /*! Filter on type and network group presence to find the name to use */
          account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
          /*! Caller server supporting business, personal and company groups */
          if(null != account && account.IsNetworkGroupEnabled() && account.IsBusinessGroupEnabled())
          {
            // When both account flags are on, the long name depends on type and favourite status.
            // For example, a VIP company group gets ContactsCompanyFavorites and a non-VIP
            // personal group gets ContactsPersonal.
            switch(m_groupInformations.getType())
            {
            case eBUDDY_GROUP_TYPE_PERSONAL:
              m_strCacheLongName = context.getString(bFavorite? R.string.ContactsPersonalFavorites : R.string.ContactsPersonal);
              break;
            case eBUDDY_GROUP_TYPE_COMPANY:
              m_strCacheLongName = context.getString(bFavorite? R.string.ContactsCompanyFavorites : R.string.ContactsCompany);
              break;
            case eBUDDY_GROUP_TYPE_BUSINESS:
              m_strCacheLongName = context.getString(bFavorite? R.string.ContactsBusinessFavorites : R.string.ContactsBusiness);
              break;
              default:
              break;
            }
          }
          else
          {
            /*! Caller server supporting only personal groups */
            switch(m_groupInformations.getType())
            {
            case eBUDDY_GROUP_TYPE_PERSONAL:
              // An empty string is non-null, so a non-VIP personal group keeps an empty long name.
              // Other types fall through to the fallback and copy the short name.
              m_strCacheLongName = bFavorite? context.getString(R.string.ContactsFavorites) : "";
              break;
            default:
              break;
            }
          }
        }
        /*! No specific long name found, fall back on the short name */
        if(null == m_strCacheLongName)
        {
          // Copies the short name, for example the stored name of a full-access group.
          m_strCacheLongName = m_strCacheShortName;
        }
      }
      else
      {
        // A group with no record gets two empty names.
        m_strCacheLongName = "";
      }
    }
  }
}
