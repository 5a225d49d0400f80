/*
 * Java handle on the native activity list, reached through Instance(), which wraps the engine's
 * singleton address in a fresh non-owning object on every call. Most methods forward to
 * SFoneEngineJNI with the stored address and wrap any returned address as a non-owning activity,
 * chat, call or file-transfer object, or null when the address is 0. The hand-written helpers at
 * the top filter activities in Java: they walk indices 0 to GetCount()-1 through GetActivity, then
 * match on activity type, contact id, status or cleaned phone number. HasOngoingActivity and
 * GetFirstCallActivity query Instance() rather than this handle, so they always read the
 * singleton's list.
 */
package com.garderix.m5f.Common.Library.Swig;

import com.garderix.m5f.Common.Contacts.CContactId;
import com.garderix.m5f.Common.Contacts.IContact;

import java.util.ArrayList;

public class CActivityList {
  /**
   * Native list address used in every JNI call; 0 means no native object.
   */
  private transient long swigCPtr;
  /**
   * Every wrapper created in this file passes false, so the native side keeps ownership of the
   * list and of the activities it hands out.
   */
  protected transient boolean swigCMemOwn;

  public CActivityList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Yields 0 for null, which lets nullable wrapper arguments reach native code as a null address.
   */
  public static long getCPtr(CActivityList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * An owning handle clears its flag and throws, leaving the address set; only a later call, or a
   * non-owning handle, zeroes it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

	/**
	 * Retrieve activities of a given type from a given contact identifier
	 * from contact identifier get all the opened activities of a given type.
	 * @param contactId
	 * @param eActivityType
	 * @param listActivity
	 */
	public void GetContactActivities(CContactId contactId, EActivityType eActivityType,
			ArrayList<CActivity> listActivity) {
		// The caller's list is emptied first, so afterwards it holds only this call's matches.
		listActivity.clear();
		// The count is read once, and each index is then fetched through JNI. For example, a count
		// of 3 fetches indices 0, 1 and 2, and any index whose address is 0 comes back null and is
		// skipped.
		long nCount = GetCount();
		for (long i = 0; i < nCount; ++i) {
			CActivity activity = GetActivity(i);
			// GetContactInfo is null when the native contact is missing or is not a
			// CActivityContact; such activities are skipped.
			if (activity != null && activity.GetActivityType() == eActivityType
					&& activity.GetContactInfo() != null) {
				// Identity is decided by CContactId.equals on the contact's id, not by comparing
				// wrapper objects.
				if (activity.GetContactInfo().GetContact().GetId().equals(contactId)) {
					listActivity.add(activity);
				}
			}
		}
		return;
	}
	
	/**
	 * Do a contact have an activity
	 * @param contact
	 * @param eType
	 * @return If the contact have a non-terminated activity of type 'eType'
	 */
	public boolean HasOngoingActivity(IContact contact, EActivityType eType) {
		// Stays false when either argument is null or when no matching activity is found.
		boolean bActivityActive = false;
		if (eType != null && contact != null) {
			ArrayList<CActivity> lstActivities = new ArrayList<CActivity>();
			// Gets the activities from the singleton returned by Instance(), whatever list this
			// method is called on.
			CActivityList.Instance().GetContactActivities(contact.GetId(), eType,
					lstActivities);
			
			// Every status except eAS_TERMINATED counts as ongoing, and the first such activity
			// ends the search.
			for (CActivity activity : lstActivities) {
				if (activity != null 
						&& activity.GetStatus() != EActivityStatus.eAS_TERMINATED) {
					bActivityActive = true;
					break;
				}
			}
		}
		return bActivityActive;
	}
	
  /**
   * Do a contact have a voice call activity and is the phone number the one with which the call was made
   * @param contact
   * @param phone
   * @return If the contact have a voice call activity for the phone number
   */
  public boolean HasOngoingVoiceCallForNumber(IContact contact, String phone) {
    // Only the first voice call found for the number is checked, so a terminated first match gives
    // false even if a later match is still active.
    CCallActivity callAct = GetFirstCallActivity(contact, ECallActivityType.eCAT_VOICE_CALL, phone);
    return callAct != null
        && callAct.GetStatus() != EActivityStatus.eAS_TERMINATED;
  }
  
  /**
   * Returns a non-owning CCallActivity for the contact's first call of type eType. When phone is
   * non-null the call's destination must match it after cleaning; otherwise the call is the first
   * in list order. Returns null when nothing matches. contact must be non-null, since its id is
   * read directly.
   */
  public CCallActivity GetFirstCallActivity(IContact contact, ECallActivityType eType, String phone) {
    CCallActivity callAct = null;
    
    ArrayList<CActivity> lstActivities = new ArrayList<CActivity>();
    // CallTypeToActivityType turns the call type into the EActivityType used to filter the
    // contact's activities.
    CActivityList.Instance().GetContactActivities(contact.GetId(), 
        CCallActivity.CallTypeToActivityType(eType), lstActivities);
    if(phone != null ){  
      
      for(int i=0;i<lstActivities.size();i++){
        CActivity ii = lstActivities.get(i);
        IActivityContact actContact = ii.GetContactInfo();
        if(actContact!=null){
          // Both numbers go through GetCleanPhoneNumber with the same flags, so numbers that
          // differ only in formatting the cleaner normalizes compare equal.
          String destinationPhone = CSFoneUiHelper.GetCleanPhoneNumber(actContact.GetDestinationNumber().CStr(),true, true).CStr();
          // phone is replaced by its cleaned form, so each later iteration cleans the already
          // cleaned value again.
          phone = CSFoneUiHelper.GetCleanPhoneNumber(phone, true, true).CStr();
          if (destinationPhone.equals(phone)){
            // The call wrapper takes the matched activity's native address as it is, without
            // ownership, so the call and the activity refer to the same native object.
            callAct = new CCallActivity(CActivity.getCPtr(lstActivities.get(i)),false);
            break;
          }
        }
      }
    }
    else{
      // With no phone given, the first match in native index order wins, and an empty list gives
      // null.
      if(lstActivities.size()>0)
        callAct = new CCallActivity(CActivity.getCPtr(lstActivities.get(0)),false);
    }
    
    return callAct;
  }
 
  /**
   * Each call creates a new wrapper with the ownership flag false, so dropping it never releases
   * the singleton; null is returned if the engine reports address 0.
   */
  public static CActivityList Instance() {
    long cPtr = SFoneEngineJNI.CActivityList_Instance();
    return (cPtr == 0) ? null : new CActivityList(cPtr, false);
  }

  /**
   * Handle* methods forward engine events, keyed by an opaque int id, to the native list; each
   * wrapper argument is passed both as its address and as the object itself.
   */
  public void HandleIncomingCallEvent(int opqId, IActivityContact pContact, ECallActivityType eCallActivityType, SSessionInfos pstSessionInfos) {
    SFoneEngineJNI.CActivityList_HandleIncomingCallEvent(swigCPtr, this, opqId, IActivityContact.getCPtr(pContact), pContact, eCallActivityType.swigValue(), SSessionInfos.getCPtr(pstSessionInfos), pstSessionInfos);
  }

  public void HandleCallRemotePartyUpdateEvent(int opqId, IActivityContact pContact) {
    SFoneEngineJNI.CActivityList_HandleCallRemotePartyUpdateEvent(swigCPtr, this, opqId, IActivityContact.getCPtr(pContact), pContact);
  }

  public void HandleAdHocConferenceEstablishedEvent(int opqId, IActivityContact pConferenceContact) {
    SFoneEngineJNI.CActivityList_HandleAdHocConferenceEstablishedEvent(swigCPtr, this, opqId, IActivityContact.getCPtr(pConferenceContact), pConferenceContact);
  }

  public void HandleIncomingChatSessionEvent(int opqId, IActivityContact pContact, boolean bGroupChat, CString rstrContributionId) {
    SFoneEngineJNI.CActivityList_HandleIncomingChatSessionEvent(swigCPtr, this, opqId, IActivityContact.getCPtr(pContact), pContact, bGroupChat, CString.getCPtr(rstrContributionId), rstrContributionId);
  }

  public void HandleChatReadyEvent(int opqId) {
    SFoneEngineJNI.CActivityList_HandleChatReadyEvent(swigCPtr, this, opqId);
  }

  public void HandleChatReadyCancelledEvent(int opqId) {
    SFoneEngineJNI.CActivityList_HandleChatReadyCancelledEvent(swigCPtr, this, opqId);
  }

  public void HandleRefreshChatNeededEvent() {
    SFoneEngineJNI.CActivityList_HandleRefreshChatNeededEvent(swigCPtr, this);
  }

  public void HandleAddParticipantsResult(int opqId, boolean bResult) {
    SFoneEngineJNI.CActivityList_HandleAddParticipantsResult(swigCPtr, this, opqId, bResult);
  }

  public void HandleGroupChatShouldReCreate(int opqId, CVectorCString rvecstrContacts, CString rstrSubject) {
    SFoneEngineJNI.CActivityList_HandleGroupChatShouldReCreate(swigCPtr, this, opqId, CVectorCString.getCPtr(rvecstrContacts), rvecstrContacts, CString.getCPtr(rstrSubject), rstrSubject);
  }

  public void HandleNewIncomingFileTransfer(int ropqId, IActivityContact rPeer, CString rstrPath, CString rstrCaption, CString rstrMimeType, int nFileSize) {
    SFoneEngineJNI.CActivityList_HandleNewIncomingFileTransfer(swigCPtr, this, ropqId, IActivityContact.getCPtr(rPeer), rPeer, CString.getCPtr(rstrPath), rstrPath, CString.getCPtr(rstrCaption), rstrCaption, CString.getCPtr(rstrMimeType), rstrMimeType, nFileSize);
  }

  /**
   * GetCount and GetActivity together give index access: valid indices run from 0 to GetCount()-1,
   * and a 0 address comes back as null.
   */
  public long GetCount() {
    return SFoneEngineJNI.CActivityList_GetCount(swigCPtr, this);
  }

  public long GetNoticeCount() {
    return SFoneEngineJNI.CActivityList_GetNoticeCount(swigCPtr, this);
  }

  public CActivity GetActivity(long uIndex) {
    long cPtr = SFoneEngineJNI.CActivityList_GetActivity(swigCPtr, this, uIndex);
    return (cPtr == 0) ? null : new CActivity(cPtr, false);
  }

  /**
   * Looks up an activity by the opaque id that events and the Make* methods use, instead of by
   * list position.
   */
  public CActivity GetActivityFromOpaque(int opqId) {
    long cPtr = SFoneEngineJNI.CActivityList_GetActivityFromOpaque(swigCPtr, this, opqId);
    return (cPtr == 0) ? null : new CActivity(cPtr, false);
  }

  /**
   * Observers are registered by native address; each Add has a matching Remove that takes the same
   * observer object.
   */
  public void AddActivityObserver(IActivityObserver pActivityObserver) {
    SFoneEngineJNI.CActivityList_AddActivityObserver(swigCPtr, this, IActivityObserver.getCPtr(pActivityObserver), pActivityObserver);
  }

  public void RemoveActivityObserver(IActivityObserver pActivityObserver) {
    SFoneEngineJNI.CActivityList_RemoveActivityObserver(swigCPtr, this, IActivityObserver.getCPtr(pActivityObserver), pActivityObserver);
  }

  public void AddCallActivityObserver(ICallActivityObserver pCallActivityObserver) {
    SFoneEngineJNI.CActivityList_AddCallActivityObserver(swigCPtr, this, ICallActivityObserver.getCPtr(pCallActivityObserver), pCallActivityObserver);
  }

  public void RemoveCallActivityObserver(ICallActivityObserver pCallActivityObserver) {
    SFoneEngineJNI.CActivityList_RemoveCallActivityObserver(swigCPtr, this, ICallActivityObserver.getCPtr(pCallActivityObserver), pCallActivityObserver);
  }

  public void AddChatActivityObserver(IChatActivityObserver pChatActivityObserver) {
    SFoneEngineJNI.CActivityList_AddChatActivityObserver(swigCPtr, this, IChatActivityObserver.getCPtr(pChatActivityObserver), pChatActivityObserver);
  }

  public void RemoveChatActivityObserver(IChatActivityObserver pChatActivityObserver) {
    SFoneEngineJNI.CActivityList_RemoveChatActivityObserver(swigCPtr, this, IChatActivityObserver.getCPtr(pChatActivityObserver), pChatActivityObserver);
  }

  public void AddFileTransferActivityObserver(IFileTransferActivityObserver pFileTransferActivityObserver) {
    SFoneEngineJNI.CActivityList_AddFileTransferActivityObserver(swigCPtr, this, IFileTransferActivityObserver.getCPtr(pFileTransferActivityObserver), pFileTransferActivityObserver);
  }

  public void RemoveFileTransferActivityObserver(IFileTransferActivityObserver pFileTransferActivityObserver) {
    SFoneEngineJNI.CActivityList_RemoveFileTransferActivityObserver(swigCPtr, this, IFileTransferActivityObserver.getCPtr(pFileTransferActivityObserver), pFileTransferActivityObserver);
  }

  /**
   * Starts a call and returns the native success flag. Null wrapper arguments reach native code as
   * address 0. ropqCallId is a Java array handed to native code, so native code can write into it.
   * opqRenderingSurface is passed through as a plain Object.
   */
  public boolean MakeCall(ECallActivityType eCallActivityType, CString rstrNumber, CString rstrName, CCallActivity.ECallType eCallType, IActivityContact pContact, boolean bUseFrontCamera, Object opqRenderingSurface, CVectorInt pvecopqGroupParticipants, CCallActivity pCallWaitHold, CString rstrMsnId, boolean bAnonymous, SActivityLogEvent pstActivityLogEvent, long uMaximumCallDurationS, int[] ropqCallId) {
    return SFoneEngineJNI.CActivityList_MakeCall(swigCPtr, this, eCallActivityType.swigValue(), CString.getCPtr(rstrNumber), rstrNumber, CString.getCPtr(rstrName), rstrName, eCallType.swigValue(), IActivityContact.getCPtr(pContact), pContact, bUseFrontCamera, opqRenderingSurface, CVectorInt.getCPtr(pvecopqGroupParticipants), pvecopqGroupParticipants, CCallActivity.getCPtr(pCallWaitHold), pCallWaitHold, CString.getCPtr(rstrMsnId), rstrMsnId, bAnonymous, SActivityLogEvent.getCPtr(pstActivityLogEvent), pstActivityLogEvent, uMaximumCallDurationS, ropqCallId);
  }

  /**
   * Unlike MakeCall, the group participants are a vector of strings, and there are no number, name
   * or call-duration arguments.
   */
  public boolean MakeGroupCall(ECallActivityType eCallActivityType, CCallActivity.ECallType eCallType, IActivityContact pContact, boolean bUseFrontCamera, Object opqRenderingSurface, CVectorCString pvecstrGroupParticipants, boolean bAnonymous, int[] ropqCallId) {
    return SFoneEngineJNI.CActivityList_MakeGroupCall(swigCPtr, this, eCallActivityType.swigValue(), eCallType.swigValue(), IActivityContact.getCPtr(pContact), pContact, bUseFrontCamera, opqRenderingSurface, CVectorCString.getCPtr(pvecstrGroupParticipants), pvecstrGroupParticipants, bAnonymous, ropqCallId);
  }

  public long GetCallCount() {
    return SFoneEngineJNI.CActivityList_GetCallCount(swigCPtr, this);
  }

  /**
   * The current call index is read and set on the native side, and GetCurrentCall returns the call
   * at that native position.
   */
  public long GetCurrentCallIndex() {
    return SFoneEngineJNI.CActivityList_GetCurrentCallIndex(swigCPtr, this);
  }

  public void SetCurrentCallIndex(long uCallIndex) {
    SFoneEngineJNI.CActivityList_SetCurrentCallIndex(swigCPtr, this, uCallIndex);
  }

  public CCallActivity GetCurrentCall() {
    long cPtr = SFoneEngineJNI.CActivityList_GetCurrentCall(swigCPtr, this);
    return (cPtr == 0) ? null : new CCallActivity(cPtr, false);
  }

  /**
   * Like GetActivity, but over the call-only sequence counted by GetCallCount.
   */
  public CCallActivity GetCall(long uIndex) {
    long cPtr = SFoneEngineJNI.CActivityList_GetCall(swigCPtr, this, uIndex);
    return (cPtr == 0) ? null : new CCallActivity(cPtr, false);
  }

  public CCallActivity GetCallFromOpaque(int opqCallId) {
    long cPtr = SFoneEngineJNI.CActivityList_GetCallFromOpaque(swigCPtr, this, opqCallId);
    return (cPtr == 0) ? null : new CCallActivity(cPtr, false);
  }

  /**
   * Returns null when native code reports address 0 for the new chat.
   */
  public CChatActivity MakeChat(IActivityContact pContact) {
    long cPtr = SFoneEngineJNI.CActivityList_MakeChat(swigCPtr, this, IActivityContact.getCPtr(pContact), pContact);
    return (cPtr == 0) ? null : new CChatActivity(cPtr, false);
  }

  public boolean MakeGroupChat(IActivityContact pContact, CVectorCString rvecstrContacts, CString rstrSubject, CString rstrGroupSessionPeer, CString rstrContributionId, int[] ropqChatId) {
    return SFoneEngineJNI.CActivityList_MakeGroupChat(swigCPtr, this, IActivityContact.getCPtr(pContact), pContact, CVectorCString.getCPtr(rvecstrContacts), rvecstrContacts, CString.getCPtr(rstrSubject), rstrSubject, CString.getCPtr(rstrGroupSessionPeer), rstrGroupSessionPeer, CString.getCPtr(rstrContributionId), rstrContributionId, ropqChatId);
  }

  public CChatActivity GetChatFromOpaque(int opqChatId) {
    long cPtr = SFoneEngineJNI.CActivityList_GetChatFromOpaque(swigCPtr, this, opqChatId);
    return (cPtr == 0) ? null : new CChatActivity(cPtr, false);
  }

  /**
   * bCreateIfNotFound is passed through, so whether a missing chat is created is decided on the
   * native side; a 0 address becomes null.
   */
  public CChatActivity GetChatFromActivityContact(IActivityContact pContact, boolean bCreateIfNotFound) {
    long cPtr = SFoneEngineJNI.CActivityList_GetChatFromActivityContact(swigCPtr, this, IActivityContact.getCPtr(pContact), pContact, bCreateIfNotFound);
    return (cPtr == 0) ? null : new CChatActivity(cPtr, false);
  }

  /**
   * Looks up a group chat by contribution id; the contact vector, subject and session peer are
   * also passed, for use when bCreateIfNotFound asks for creation.
   */
  public CChatActivity GetGroupChatFromContributionId(IActivityContact pContact, CVectorCString rvecstrContacts, CString rstrSubject, CString rstrGroupSessionPeer, CString rstrContributionId, boolean bCreateIfNotFound) {
    long cPtr = SFoneEngineJNI.CActivityList_GetGroupChatFromContributionId(swigCPtr, this, IActivityContact.getCPtr(pContact), pContact, CVectorCString.getCPtr(rvecstrContacts), rvecstrContacts, CString.getCPtr(rstrSubject), rstrSubject, CString.getCPtr(rstrGroupSessionPeer), rstrGroupSessionPeer, CString.getCPtr(rstrContributionId), rstrContributionId, bCreateIfNotFound);
    return (cPtr == 0) ? null : new CChatActivity(cPtr, false);
  }

  public CChatActivity GetGroupChatFromContactAndContributionId(IActivityContact pContact, CString rstrContributionId) {
    long cPtr = SFoneEngineJNI.CActivityList_GetGroupChatFromContactAndContributionId(swigCPtr, this, IActivityContact.getCPtr(pContact), pContact, CString.getCPtr(rstrContributionId), rstrContributionId);
    return (cPtr == 0) ? null : new CChatActivity(cPtr, false);
  }

  /**
   * Three overloads each map to a native entry point of their own (__SWIG_0, __SWIG_1 and
   * __SWIG_2). They cover one file with a thumbnail, caption, MIME type and size; a file list for
   * one contact; and a file list for several contacts.
   */
  public CFileTransferActivity MakeFileTransfer(IActivityContact pContact, String pszFileName, String pszThumbnailFileName, String pszCaption, String pszMimeType, int nSize) {
    long cPtr = SFoneEngineJNI.CActivityList_MakeFileTransfer__SWIG_0(swigCPtr, this, IActivityContact.getCPtr(pContact), pContact, pszFileName, pszThumbnailFileName, pszCaption, pszMimeType, nSize);
    return (cPtr == 0) ? null : new CFileTransferActivity(cPtr, false);
  }

  public CFileTransferActivity MakeFileTransfer(IActivityContact pContact, CVListSFileTransferInfo rvlstFiles, String pszCaption) {
    long cPtr = SFoneEngineJNI.CActivityList_MakeFileTransfer__SWIG_1(swigCPtr, this, IActivityContact.getCPtr(pContact), pContact, CVListSFileTransferInfo.getCPtr(rvlstFiles), rvlstFiles, pszCaption);
    return (cPtr == 0) ? null : new CFileTransferActivity(cPtr, false);
  }

  public CFileTransferActivity MakeFileTransfer(CVListIActivityContactPtr rvlstContacts, CVListSFileTransferInfo rvlstFiles, String pszCaption) {
    long cPtr = SFoneEngineJNI.CActivityList_MakeFileTransfer__SWIG_2(swigCPtr, this, CVListIActivityContactPtr.getCPtr(rvlstContacts), rvlstContacts, CVListSFileTransferInfo.getCPtr(rvlstFiles), rvlstFiles, pszCaption);
    return (cPtr == 0) ? null : new CFileTransferActivity(cPtr, false);
  }

  public CFileTransferActivity GetFileTransferFromOpaque(int opqChatId) {
    long cPtr = SFoneEngineJNI.CActivityList_GetFileTransferFromOpaque(swigCPtr, this, opqChatId);
    return (cPtr == 0) ? null : new CFileTransferActivity(cPtr, false);
  }

  /**
   * Finds the transfer linked to an instant-message record; null when there is none.
   */
  public CFileTransferActivity GetFileTransferFromImRecord(SImRecord rstImRecord) {
    long cPtr = SFoneEngineJNI.CActivityList_GetFileTransferFromImRecord(swigCPtr, this, SImRecord.getCPtr(rstImRecord), rstImRecord);
    return (cPtr == 0) ? null : new CFileTransferActivity(cPtr, false);
  }

  /**
   * Returns nothing; results are placed in the caller's native vector rvecFileTransferActivity.
   */
  public void GetFileTransferFromActivityContact(IActivityContact pContact, CVectorCFileTransferActivityPtr rvecFileTransferActivity) {
    SFoneEngineJNI.CActivityList_GetFileTransferFromActivityContact(swigCPtr, this, IActivityContact.getCPtr(pContact), pContact, CVectorCFileTransferActivityPtr.getCPtr(rvecFileTransferActivity), rvecFileTransferActivity);
  }

  public boolean IsFileTransferInProgress() {
    return SFoneEngineJNI.CActivityList_IsFileTransferInProgress(swigCPtr, this);
  }

  public long GetFileTransferCount() {
    return SFoneEngineJNI.CActivityList_GetFileTransferCount(swigCPtr, this);
  }

  public long GetActiveActivityCount() {
    return SFoneEngineJNI.CActivityList_GetActiveActivityCount(swigCPtr, this);
  }

}
