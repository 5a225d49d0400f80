/*
 * Represents an ad hoc chat, voice or video group as a contact, holding its conference members and
 * a mood text that counts the active ones. MemberAdded, MemberRemoved and MemberUpdated keep the
 * member list in step by matching with IsEquivalentPeer and storing copies. Each then notifies
 * every IGroupEventListener and calls RefreshMember, which rebuilds the mood and raises an
 * attribute change. Most capability checks return fixed values; chat depends on the group type,
 * and data collaboration depends on the active account.
 */
package com.garderix.m5f.Common.Contacts;

import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.EConfMemberStatus;
import com.garderix.m5f.Common.Library.Swig.SConfMember;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

public class CGroupVolatileContact extends CVolatileContact
{
  // ---------- PUBLIC INTERFACE ---------- 
  public CGroupVolatileContact(String strSubject, EGroupType eType)
  {
    super();
    m_eGroupType = eType;
    m_strDestination = "";
    if(strSubject !=null && strSubject.length()!=0){
      m_strName = strSubject;
    } else {
      // Without a subject, a chat group takes the group chat name, and voice and video groups both
      // take the ad hoc conference name.
      m_strName = CSysMgr.Instance().GetAppContext().getString(eType == EGroupType.eCHAT ? R.string.GroupChatContact : R.string.AdHocConferenceContact);
    }
    m_photo = CDatabaseVolatileContacts.Instance().GetConferencePhoto();
    m_lstListener = new ArrayList<IGroupEventListener>();
    // Field initializers have already run, so m_lstMember is an empty list here. The mood starts
    // as "" and a change is still raised.
    RefreshMember();
  }
  
  public void AddListener (IGroupEventListener listener )
  {
    m_lstListener.add(listener);
  }
  
  public void RemoveListener (IGroupEventListener listener )
  {
    m_lstListener.remove(listener);
  }

  /**
   * Returns the internal list itself, so callers see later member changes.
   */
  public ArrayList<SConfMember> GetAllMembers()
  {
    return m_lstMember;
  }

  /**
   * Works as an insert-or-replace. An equivalent existing peer is overwritten and listeners get
   * EvMemberUpdated; otherwise the member is appended and listeners get EvMemberAdded. Listeners
   * receive the passed object, while the list keeps a copy.
   */
  public void MemberAdded(SConfMember rstMember )
  {
    CTrace.Entry ( this, "MemberAdded", rstMember );
    boolean bUpdated = false;
    for(int nIndex = 0; nIndex < m_lstMember.size(); nIndex++){
      if ( m_lstMember.get(nIndex).IsEquivalentPeer(rstMember))
      {
        m_lstMember.set(nIndex, new SConfMember(rstMember)); 
        bUpdated = true;
        break;
      }
    }
    if(!bUpdated)
    {
      m_lstMember.add( new SConfMember(rstMember)); 
    }
    
    //Populate member Update event
    if(bUpdated){
      for ( IGroupEventListener listener : m_lstListener )
      {
        listener.EvMemberUpdated( rstMember );
      }
    } else {
      for ( IGroupEventListener listener : m_lstListener )
      {
        listener.EvMemberAdded( rstMember );
      }
    }
    RefreshMember();
    CTrace.Exit ( this, "MemberAdded" );
  }
  
  /**
   * Removes only the first equivalent peer. Listeners are notified even when no member matched.
   */
  public void MemberRemoved(SConfMember rstMember )
  {
    CTrace.Entry ( this, "MemberRemoved", rstMember );
    
    for(int nIndex = 0; nIndex < m_lstMember.size(); nIndex++){
      if ( m_lstMember.get(nIndex).IsEquivalentPeer(rstMember))
      {
        m_lstMember.remove( nIndex); 
        break;
      }
    }  
    for ( IGroupEventListener listener : m_lstListener )
    {
      listener.EvMemberRemoved(rstMember);
    }
    RefreshMember();
    CTrace.Exit ( this, "MemberRemoved" );
  }

  /**
   * An unknown peer leaves the list unchanged, but listeners are still told of an update.
   */
  public void MemberUpdated( SConfMember rstMember )
  {
    CTrace.Entry ( this, "MemberUpdated", rstMember );
    
    for(int nIndex = 0; nIndex < m_lstMember.size(); nIndex++){
      if ( m_lstMember.get(nIndex).IsEquivalentPeer(rstMember))
      {
        m_lstMember.set(nIndex, new SConfMember(rstMember)); 
        break;
      }
    }
    
    for ( IGroupEventListener listener : m_lstListener )
    {
      listener.EvMemberUpdated(rstMember);
    }
    RefreshMember();
    CTrace.Exit ( this, "MemberUpdated" );
  }

  public EGroupType GetGroupType()
  {
    return m_eGroupType;
  }
  
  // Helper to check what the contact is able to do...
  @Override
  public boolean CanDoActivity(EContactActivities eActivity)
  {
    boolean bRes = false;
    // Group info is always allowed, and each group activity is allowed only for its own type. Data
    // collaboration depends on the account, and every other activity is refused.
    switch(eActivity)
    {
        //Group activity
      case eACTIVITY_GROUP_INFO:
        bRes = true;
        break;
      case eACTIVITY_GROUP_CHAT:
        bRes = (m_eGroupType == EGroupType.eCHAT);
        break;
      case eACTIVITY_GROUP_VIDEO:
        bRes = (m_eGroupType == EGroupType.eVIDEO);
        break;
      case eACTIVITY_GROUP_VOICE:
        bRes = (m_eGroupType == EGroupType.eVOICE);
        break;
      case eACTIVITY_DATA_COLLABORATION:
        bRes = CanDataCollaboration();
        break;
      default: 
        break;
    }
    return bRes;
  }

  @Override
  public boolean CanCallVoice() 
  { 
    return false; 
  }
  @Override
  public boolean CanCallVideo() 
  { 
    return false; 
  }

  @Override
  public boolean CanChat() 
  { 
    return (m_eGroupType == EGroupType.eCHAT); 
  } 

  @Override
  public boolean CanShareVideo() 
  { 
    return false; 
  } 
  
  @Override
  public boolean CanShareImage() 
  { 
    return false; 
  } 

  @Override
  public boolean CanTransferFile()
  { 
    return false; //always false for groups 
  } 
  
  @Override
  public boolean CanGroupInfo() 
  { 
    return true; //always true for groups
  } 

  @Override
  public boolean CanInviteByEmail() 
  { 
    return false; //always false for groups 
  } 
  
  @Override
  public boolean CanInviteBySMS() 
  { 
    return false; //always false for groups 
  } 
  
  @Override
  public boolean CanInviteOnlineByEmail() 
  {
    return false; //always false for groups 
  } 
  
  @Override
  public boolean CanInviteOnlineBySMS() 
  {
    return false; //always false for groups 
  }
  
  @Override
  public boolean CanDataCollaboration() 
  { 
    CSFoneAccountSettings account = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
    // With no active account, data collaboration is reported as unsupported.
    return account != null && account.IsDataCollaborationSupported(); 
  } 
  
  @Override
  public boolean IsJoynSupported() 
  { 
    return false; //always false for groups
  }

  @Override
  public boolean IsGroup()
  {
    return true;
  }

  @Override
  public String GetAttribute(EAttributeType eAttribute)
  {
    // The mood attribute comes from the member count, and every other attribute comes from the
    // parent.
    return (eAttribute == EAttributeType.eOTHER_MOOD) ? m_strMood : super.GetAttribute(eAttribute);
  }

  /**
   * For example, three members with two active format the participant string with 2. No members at
   * all gives an empty mood.
   */
  private void RefreshMember ()
  {
    if(m_lstMember.size()==0)
    {
      m_strMood="";
    } else {
      
      int nActiveCount=0;
      for(int nIndex = 0; nIndex < m_lstMember.size(); nIndex++){
        if ( m_lstMember.get(nIndex).getStatus() == EConfMemberStatus.eCONF_MEMBER_STATUS_ACTIVE)
        {
          nActiveCount++;
        }
      }  
      m_strMood = CSysMgr.Instance().GetAppContext().getString(R.string.ContactDetailsGroupChatParticipant, nActiveCount );
    }
   
    NotifyAttributeChanged(EAttributeType.eOTHER_MOOD);
  }
  

  // ---------- INNER TYPES AND DATA STRUCTURE ---------- 
  public enum EGroupType 
  {
    eCHAT,
    eVOICE,
    eVIDEO
  };
  
  public interface IGroupEventListener
  {
    public void EvMemberAdded( SConfMember rstMember );
    public void EvMemberRemoved( SConfMember rstMember );
    public void EvMemberUpdated( SConfMember rstMember );
  }

  // ---------- ATTRIBUTES ---------- 
  private EGroupType m_eGroupType = EGroupType.eCHAT;
  /**
   * Replaced by a fresh list in the constructor before any listener can be added.
   */
  private ArrayList<IGroupEventListener> m_lstListener = null; 
  private String m_strMood = new String();
  private ArrayList<SConfMember> m_lstMember = new ArrayList<SConfMember>();
}
