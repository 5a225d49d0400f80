/*
 * Shows a dialog where the user picks contacts for a group chat, a voice or video call, or a file
 * transfer. Show builds it from data the caller passes in. Resume rebuilds it from a Bundle that
 * onSaveInstanceState wrote. onCreateDialog fills the list from CPresenceManager according to the
 * activity type, drops contacts who are already conference members, and pre-checks any given
 * contacts. The checked state lives in the adapter's position flags, and onItemClick toggles them.
 * The positive button hands the checked contacts and a subject to the listener, and
 * contact-database events rebuild the list while keeping the checks.
 */
package com.garderix.m5f.Common.Contacts;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.garderix.m5f.Common.Library.Swig.SConfMember;
import com.garderix.m5f.Common.R;
import com.garderix.m5f.Common.Utils.CTrace;
import com.garderix.m5f.Common.Utils.CUriHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class CGroupActivityContactPicker extends DialogFragment implements CGroupActivityContactAdapter.IGroupActivityContactAdapterManager, AdapterView.OnItemClickListener, CDatabaseContacts.IDatabaseObserver
{
  // ---------- PUBLIC INTERFACE ---------- 
  
  public static void Show( FragmentActivity activity, int nTitleRes, IGroupActivityContactPickerListener listener,
          ArrayList<SConfMember> rlstMember, ArrayList<CContactId> alstContacts, EGroupActivityType eGroupActivity )
  {
    // A null subject leaves the subject field empty when the dialog is built.
    Show ( activity, nTitleRes, listener, null, rlstMember, alstContacts, eGroupActivity );
  }
  
  public static void Show( FragmentActivity activity, int nTitleRes, IGroupActivityContactPickerListener listener,
          String strSubject, ArrayList<SConfMember> rlstMember, ArrayList<CContactId> alstContacts, EGroupActivityType eGroupActivity )
  {
    CGroupActivityContactPicker picker = new CGroupActivityContactPicker ();
    picker.m_listener = listener;
    picker.m_nTitleRes = nTitleRes;
    picker.m_lstMember = rlstMember;
    picker.m_lstContacts=alstContacts;
    picker.m_eGroupActivityType  = eGroupActivity;
    picker.m_strSubject = strSubject;
    // The fragment is registered under ms_strTAG so the manager can find it by that tag.
    picker.show(activity.getSupportFragmentManager(), ms_strTAG);
  }


  /**
   * Recreates the picker after a configuration change, using the keys that onSaveInstanceState
   * writes.
   */
  public static void Resume( FragmentActivity activity, Bundle savedInstanceState, IGroupActivityContactPickerListener listener )
  {
    CTrace.Entry ( CGroupActivityContactPicker.class, "Resume", new Object [] { activity, savedInstanceState, listener } );

    // 
    // restore member data
    // 
    CGroupActivityContactPicker picker = new CGroupActivityContactPicker ();
    picker.m_listener = listener;
    picker.m_nTitleRes = savedInstanceState.getInt( ms_strTITLE_RES );
    // Members are not saved. A resumed picker therefore filters out no one, shows the Start label,
    // and shows the subject field for a chat.
    picker.m_lstMember = null;
    // This is the list of contacts that were checked at save time, so the user's picks come back
    // as the pre-selection.
    picker.m_lstContacts = (ArrayList<CContactId>)savedInstanceState.getSerializable( ms_strCONTACT_LIST );
    picker.m_eGroupActivityType = (EGroupActivityType)savedInstanceState.getSerializable( ms_strGROUP_ACTIVITY_TYPE );
    picker.m_strSubject = savedInstanceState.getString(ms_strSUBJECT);

    // With no saved list or type, for example a Bundle from another screen, no dialog is shown.
    if ( ( picker.m_lstContacts != null ) && ( picker.m_eGroupActivityType != null ) )
    {
      picker.show( activity.getSupportFragmentManager(), ms_strTAG );
    }
    CTrace.Exit ( CGroupActivityContactPicker.class, "Resume" );
  }

  /**
   * Compares every row's contact with the given list and sets the adapter flag for each match.
   * Contacts that are not in the list are ignored, and no flag is ever cleared here.
   */
  public void SelectContacts ( ArrayList<CContactId> alstContacts)
  {
    // Mark the given contacts as selected
    int nListSize = m_listView.getCount();
    for ( int nIndex = 0; nIndex < nListSize; nIndex++ )
    {
      CContactId contactId = m_groupActivityContactAdapter.GetContactIdFromPosition( nIndex );
      if(alstContacts.contains(contactId)){
        m_groupActivityContactAdapter.getLstPositions().set(nIndex, true);
      }
    }
  }
  
  /**
   * Delivers the checked contacts to the listener. With nothing checked, it only shows a toast and
   * keeps the dialog's observers in place.
   */
  public void UpdateEvGroupActivitySelectedParticipants( EGroupActivityType eGroupActivityType )
  {
    ArrayList<CContactId> listSelected = BuildSelectedList();
    if ( listSelected.size() > 0 )
    {
      // Make sure we won't catch new contact events
      CDatabaseNetworkContacts.Instance().RemoveObserver( this );
      CDatabaseNativeContacts.Instance().RemoveObserver( this );

      if ( m_listener != null ) {
        ArrayList<CContactId> lstrParticipant = new ArrayList<>();
        for (CContactId contact : listSelected) {
          lstrParticipant.add(contact);
        }
        String strSubject ;
        // A subject field left empty, which includes the hidden field for calls and transfers,
        // falls back to the default group chat name.
        if(m_editSubject.getText().length()==0){
          strSubject = getString(R.string.GroupChatContact);
        } else {
          strSubject = m_editSubject.getText().toString();
        }
        m_listener.EvGroupActivitySelectedParticipants(lstrParticipant,eGroupActivityType,strSubject);  
      }
    } else {
      Toast.makeText ( m_listView.getContext(), R.string.ContactsGroupChatNoParticipant, Toast.LENGTH_SHORT).show();
    }
  }

  public void NotifyDataSetChanged()
  {
    if ( m_groupActivityContactAdapter != null )
    {
      m_groupActivityContactAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    // Registered here and removed in Cancel, on a non-empty confirm, or when the view is destroyed.
    CDatabaseNetworkContacts.Instance().AddObserver(this);
    CDatabaseNativeContacts.Instance().AddObserver(this);

    Activity activity = getActivity ();
    View viewContent = activity.getLayoutInflater().inflate(R.layout.cactstartgroupchatlist, null);

    // Configure Subject
    m_editSubject = (EditText) viewContent.findViewById(R.id.CActStartGroupChatList_editSubject);
    
    // The subject is editable only when starting a new chat, with no existing members. The passed
    // subject is used once and then cleared.
    if(m_eGroupActivityType==EGroupActivityType.eGAT_CHAT && m_lstMember==null){
      m_editSubject.setVisibility(View.VISIBLE);
      
      if( m_strSubject!=null){
        m_editSubject.setText(m_strSubject);
        m_strSubject=null;
      }
    }
    
    // Configure List
    m_listView = (ListView)viewContent.findViewById(android.R.id.list);
    m_listView.setOnItemClickListener(this);
    m_listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    // The adapter's position flags start out parallel to the candidate list. BuildSelectedList and
    // onItemClick index them by row.
    m_groupActivityContactAdapter = new CGroupActivityContactAdapter(activity, this, GetRemainingCandidateContactList(m_lstMember));
    m_listView.setAdapter(m_groupActivityContactAdapter);
    
    // This must run after setAdapter, because SelectContacts reads rows through the adapter.
    if ( m_lstContacts != null )
    {
      SelectContacts(m_lstContacts);
    }
    
    // Force Fast scroller bar to paint
    m_listView.setFastScrollEnabled(false);
    m_listView.setFastScrollEnabled(true);

    // Configure Dialog
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle(m_nTitleRes );
    builder.setOnCancelListener(this);
    builder.setPositiveButton
      (
        (m_lstMember==null)?R.string.GeneralStart:R.string.ContactsGroupChatAddParticipant, 
        new DialogInterface.OnClickListener()
        {
          public void onClick(DialogInterface dialog, int id) { UpdateEvGroupActivitySelectedParticipants(m_eGroupActivityType); }
        }
      );
    builder.setNegativeButton(R.string.GeneralCancel, new DialogInterface.OnClickListener() { @Override public void onClick(DialogInterface arg0, int arg1) { Cancel(); }});
    builder.setView(viewContent);
    m_dialog = builder.create();
    
    return m_dialog;
  }

  public interface IGroupActivityContactPickerListener
  {
    public void EvGroupActivitySelectedParticipants(ArrayList<CContactId> lstParticipant, EGroupActivityType eGroupActivityType, String strSubject );
  }

  public enum EGroupActivityType
  {
    eGAT_CHAT,
    eGAT_VIDEO_CALL,
    eGAT_VOICE_CALL,
    eGAT_FILE_TRANSFER
  }

  
  @Override
  public void onSaveInstanceState( Bundle outState)
  {
    // This saves the current checks, not the initial m_lstContacts, so the user's toggles survive
    // recreation.
    ArrayList<CContactId> listSelected = BuildSelectedList();
    outState.putSerializable( ms_strCONTACT_LIST, listSelected );
    outState.putInt( ms_strTITLE_RES, m_nTitleRes );
    outState.putSerializable( ms_strGROUP_ACTIVITY_TYPE, m_eGroupActivityType );
    // m_editSubject is null until onCreateDialog has run, so the subject is saved only once the
    // view exists.
    if ( m_editSubject != null ){
      outState.putString( ms_strSUBJECT, m_editSubject.getText().toString() );
    }
  }
  
  @Override
  public void onCancel(DialogInterface dialog)
  {
    Cancel();
  }

  @Override
  public void onDestroyView()
  {
    CDatabaseNetworkContacts.Instance().RemoveObserver(this);
    CDatabaseNativeContacts.Instance().RemoveObserver(this);
    super.onDestroyView();
  }
  
  /**
   * Dismisses at most once, because m_dialog is nulled. It also drops the listener and the adapter
   * so that no later callback can reach the caller. NotifyDataSetChanged tolerates the null
   * adapter.
   */
  public void Cancel()
  {
    if ( m_dialog != null )
    {
      m_dialog.dismiss();
      m_dialog = null;
    }
    m_listener = null;
    m_groupActivityContactAdapter = null;
    CDatabaseNetworkContacts.Instance().RemoveObserver(this);
    CDatabaseNativeContacts.Instance().RemoveObserver(this);
  }

  /**
   * Walks every row index up to the list count and collects the contacts whose flag is set. For
   * example, flags [true, false, true] give the contacts at rows 0 and 2.
   */
  private ArrayList<CContactId> BuildSelectedList()
  {
    ArrayList<CContactId> list = new ArrayList<CContactId> ();
    int nListSize = m_listView.getCount();
    for ( int nIndex = 0; nIndex < nListSize; nIndex++ )
    {
      boolean bIsChecked = m_groupActivityContactAdapter.getLstPositions().get(nIndex).booleanValue();
      if(bIsChecked==true){
        CContactId contactId = m_groupActivityContactAdapter.GetContactIdFromPosition( nIndex );
        list.add ( contactId );
      }
    }
    return list;
  }
  
  /**
   * Chat uses contacts that can chat. Voice, video and the default branch (file transfer) use
   * contacts with a number. Each contact whose main number gives the same peer key as a conference
   * member's peer is removed. ListIterator.remove allows removal during the scan, and every
   * matching contact goes, not just the first.
   */
  private ArrayList<CContactId> GetRemainingCandidateContactList ( ArrayList<SConfMember> rlstConfMember )
  {
    ArrayList<CContactId> lstContact;
    switch(m_eGroupActivityType)
    {
      case eGAT_CHAT:
        lstContact = CPresenceManager.Instance().GetContactsCanChat();
        break;
        
      case eGAT_VIDEO_CALL:
      case eGAT_VOICE_CALL:
        lstContact = CPresenceManager.Instance().GetContactsWithSphereOrJoynNumber();
        break;

      default:
        lstContact = CPresenceManager.Instance().GetContactsWithSphereOrJoynNumber();
        break;
    }
    if ( rlstConfMember != null )
    {
      for ( SConfMember confMember : rlstConfMember )
      {
        String strPeerConfMember = confMember.getPeer().CStr();
        
        ListIterator<CContactId> itContactId = lstContact.listIterator();
        while ( itContactId.hasNext() )
        {
          if ( CUriHelper.GetPeerKey( strPeerConfMember ).equals( CUriHelper.GetPeerKey( itContactId.next().GetIContact().GetMainPhoneNumber() ) ) )
          {
            itContactId.remove();
          }
        }
      }
    }

    return lstContact;
  }
  @Override
  public ListView GetListView()
  {
    return m_listView;
  }

  @Override
  public void onItemClick(AdapterView<?> arg0, View arg1, int nPosition, long arg3)
  {
    boolean bValue =  m_groupActivityContactAdapter.getLstPositions().get(nPosition).booleanValue();
    m_groupActivityContactAdapter.getLstPositions().set(nPosition, !bValue);
    m_listView.setItemChecked(nPosition, false);  //Be sure fool proof the event uncheck
    NotifyDataSetChanged();
  }

  @Override
  public void EvContactChanged(CContactId contactId)
  {
    UpdateGroupList();
  }

  @Override
  public void EvDatabaseChanged( CDatabaseContacts database )
  {
    if(database instanceof CDatabaseNativeContacts){
      UpdateGroupList ();
    }
  }
  
  /**
   * Remembers the checked contacts by identity rather than by row, because the rebuilt list can
   * reorder or drop rows. It then rebuilds the adapter and re-checks each remembered contact at
   * its new position.
   */
  private void UpdateGroupList()
  {
    //We need to catch the selected candidates to not uncheck them 
    List<Boolean> lstPositions =  m_groupActivityContactAdapter.getLstPositions();
    List<CContactId> lstSelectedContacts = new  ArrayList<CContactId>();
    for(int idx=0;idx<lstPositions.size();idx++){
      if(lstPositions.get(idx).booleanValue()==true){
        lstSelectedContacts.add(m_groupActivityContactAdapter.GetContactIdFromPosition(idx));
      }
    }
    m_groupActivityContactAdapter = new CGroupActivityContactAdapter(getActivity(), this, GetRemainingCandidateContactList(m_lstMember));
    m_listView.setAdapter(m_groupActivityContactAdapter);
    
    //And check them back
    for(CContactId contact:lstSelectedContacts){      
      int nPosition = m_groupActivityContactAdapter.getPosition(contact);      
      if(nPosition < 0){
        // Contact is no longer a candidate
        continue;
      }
      m_groupActivityContactAdapter.getLstPositions().set(nPosition,true); 
      m_listView.setItemChecked(nPosition, false); 
    }
    // A redraw is needed only if some flag was restored, since a new adapter already starts out
    // unchecked.
    if(lstSelectedContacts.size()>0){
      NotifyDataSetChanged();    
    }
  }

  // ---------- ATTRIBUTES ---------- 
  private AlertDialog m_dialog;
  private ListView m_listView;
  private IGroupActivityContactPickerListener m_listener;
  /**
   * These are the contacts to pre-check when the dialog is built.
   */
  private ArrayList<CContactId> m_lstContacts;
  /**
   * Null means a new group. Otherwise it holds the members to exclude from the candidates.
   */
  private ArrayList<SConfMember> m_lstMember;
  private CGroupActivityContactAdapter m_groupActivityContactAdapter;
  private int m_nTitleRes;
  private EGroupActivityType m_eGroupActivityType;
  private EditText m_editSubject;
  /**
   * This is the initial subject, and onCreateDialog consumes it.
   */
  private String m_strSubject;

  public static final String ms_strTAG = "CGroupActivityContactPicker";
  /**
   * These Bundle keys are shared by onSaveInstanceState and Resume.
   */
  public static final String ms_strSUBJECT = ms_strTAG + ".subject";
  public static final String ms_strCONTACT_LIST = ms_strTAG + ".list";
  public static final String ms_strTITLE_RES = ms_strTAG + ".titleRes";
  public static final String ms_strGROUP_ACTIVITY_TYPE = ms_strTAG + ".type";
}
