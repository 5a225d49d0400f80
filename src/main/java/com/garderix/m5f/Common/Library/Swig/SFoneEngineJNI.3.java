package com.garderix.m5f.Common.Library.Swig;

import java.math.BigInteger;

/**
 * Native method declarations of the SFone engine, covering activity lists, activity logs, ads, blobs,
 * call activities, call services, chat activities and file transfer activities.
 */
public class SFoneEngineJNI {
	/**
	 * Every native object crosses as a pair: the long is the C++ address and the proxy with the
	 * same number keeps that Java wrapper reachable, so the garbage collector cannot finalize it
	 * and free the native object mid-call. The native library must be loaded before any method
	 * here runs, or the call throws UnsatisfiedLinkError.
	 */
	public static final native long CActivityList_GetGroupChatFromContributionId(long jarg1, CActivityList jarg1_, long jarg2, IActivityContact jarg2_, long jarg3, CVectorCString jarg3_, long jarg4, CString jarg4_, long jarg5, CString jarg5_, long jarg6, CString jarg6_, boolean jarg7);
	/**
	 * When a long result is an object address rather than a count, 0 means no object was found, so
	 * check it before wrapping it in a proxy.
	 */
	public static final native long CActivityList_GetGroupChatFromContactAndContributionId(long jarg1, CActivityList jarg1_, long jarg2, IActivityContact jarg2_, long jarg3, CString jarg3_);
	/**
	 * The int argument carries no proxy and so is passed by value, while the vector and string
	 * arrive as address and wrapper pairs like any other native object.
	 */
	public static final native void CActivityList_HandleGroupChatShouldReCreate(long jarg1, CActivityList jarg1_, int jarg2, long jarg3, CVectorCString jarg3_, long jarg4, CString jarg4_);
	public static final native void CActivityList_HandleNewIncomingFileTransfer(long jarg1, CActivityList jarg1_, int jarg2, long jarg3, IActivityContact jarg3_, long jarg4, CString jarg4_, long jarg5, CString jarg5_, long jarg6, CString jarg6_, int jarg7);
	public static final native void CActivityList_HandleAdHocConferenceEstablishedEvent(long jarg1, CActivityList jarg1_, int jarg2, long jarg3, IActivityContact jarg3_);
	public static final native void CActivityList_HandleCallRemotePartyUpdateEvent(long jarg1, CActivityList jarg1_, int jarg2, long jarg3, IActivityContact jarg3_);
	public static final native void CActivityList_HandleAddParticipantsResult(long jarg1, CActivityList jarg1_, int jarg2, boolean jarg3);
	public static final native void CActivityList_SetCurrentCallIndex(long jarg1, CActivityList jarg1_, long jarg2);
	public static final native long CActivityList_GetFileTransferCount(long jarg1, CActivityList jarg1_);
	/**
	 * The matching transfers are written into the vector passed last. The caller owns that vector
	 * and must keep it alive until the call returns.
	 */
	public static final native void CActivityList_GetFileTransferFromActivityContact(long jarg1, CActivityList jarg1_, long jarg2, IActivityContact jarg2_, long jarg3, CVectorCFileTransferActivityPtr jarg3_);
	public static final native long CActivityList_GetFileTransferFromImRecord(long jarg1, CActivityList jarg1_, long jarg2, SImRecord jarg2_);
	public static final native long CActivityList_GetFileTransferFromOpaque(long jarg1, CActivityList jarg1_, int jarg2);
	public static final native long CActivityList_GetNoticeCount(long jarg1, CActivityList jarg1_);
	public static final native long CActivityList_MakeChat(long jarg1, CActivityList jarg1_, long jarg2, IActivityContact jarg2_);
	/**
	 * The int array is the channel for a value the native side hands back, read from element 0
	 * after the call, so pass an array with at least one element.
	 */
	public static final native boolean CActivityList_MakeGroupChat(long jarg1, CActivityList jarg1_, long jarg2, IActivityContact jarg2_, long jarg3, CVectorCString jarg3_, long jarg4, CString jarg4_, long jarg5, CString jarg5_, long jarg6, CString jarg6_, int[] jarg7);
	public static final native void CActivityList_RemoveActivityObserver(long jarg1, CActivityList jarg1_, long jarg2, IActivityObserver jarg2_);
	public static final native void CActivityList_RemoveChatActivityObserver(long jarg1, CActivityList jarg1_, long jarg2, IChatActivityObserver jarg2_);
	public static final native void CActivityList_RemoveCallActivityObserver(long jarg1, CActivityList jarg1_, long jarg2, ICallActivityObserver jarg2_);
	public static final native void CActivityList_RemoveFileTransferActivityObserver(long jarg1, CActivityList jarg1_, long jarg2, IFileTransferActivityObserver jarg2_);
	public static final native boolean CActivityList_MakeCall(long jarg1, CActivityList jarg1_, int jarg2, long jarg3, CString jarg3_, long jarg4, CString jarg4_, int jarg5, long jarg6, IActivityContact jarg6_, boolean jarg7, Object jarg8, long jarg9, CVectorInt jarg9_, long jarg10, CCallActivity jarg10_, long jarg11, CString jarg11_, boolean jarg12, long jarg13, SActivityLogEvent jarg13_, long jarg14, int[] jarg14_);
	/**
	 * As with MakeGroupChat, the trailing int array returns a value through its first element.
	 */
	public static final native boolean CActivityList_MakeGroupCall(long jarg1, CActivityList jarg1_, int jarg2, int jarg3, long jarg4, IActivityContact jarg4_, boolean jarg5, Object jarg6, long jarg7, CVectorCString jarg7_, boolean jarg8, int[] jarg9);
	/**
	 * The __SWIG_n suffixes give each C++ overload of one member its own native entry point. The
	 * number only tells the overloads apart and says nothing about which is preferred.
	 */
	public static final native long CActivityList_MakeFileTransfer__SWIG_0(long jarg1, CActivityList jarg1_, long jarg2, IActivityContact jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, int jarg7);
	/**
	 * This overload takes a list of file infos for a single contact, and the next one takes a list
	 * of contacts, so the suffix picks the target shape.
	 */
	public static final native long CActivityList_MakeFileTransfer__SWIG_1(long jarg1, CActivityList jarg1_, long jarg2, IActivityContact jarg2_, long jarg3, CVListSFileTransferInfo jarg3_, String jarg4);
	public static final native long CActivityList_MakeFileTransfer__SWIG_2(long jarg1, CActivityList jarg1_, long jarg2, CVListIActivityContactPtr jarg2_, long jarg3, CVListSFileTransferInfo jarg3_, String jarg4);
	public static final native void CActivityList_HandleIncomingChatSessionEvent(long jarg1, CActivityList jarg1_, int jarg2, long jarg3, IActivityContact jarg3_, boolean jarg4, long jarg5, CString jarg5_);
	public static final native void CActivityList_HandleChatReadyEvent(long jarg1, CActivityList jarg1_, int jarg2);
	public static final native void CActivityList_HandleChatReadyCancelledEvent(long jarg1, CActivityList jarg1_, int jarg2);
	public static final native void CActivityList_HandleIncomingCallEvent(long jarg1, CActivityList jarg1_, int jarg2, long jarg3, IActivityContact jarg3_, int jarg4, long jarg5, SSessionInfos jarg5_);
	public static final native boolean CActivityList_IsFileTransferInProgress(long jarg1, CActivityList jarg1_);
	public static final native void CActivityList_HandleRefreshChatNeededEvent(long jarg1, CActivityList jarg1_);
	/**
	 * This takes no receiver and returns the address of a shared list, so every caller gets the
	 * same native object rather than a fresh one.
	 */
	public static final native long CActivityList_Instance();
	public static final native int CActivityLog_SetFilter(long jarg1, CActivityLog jarg1_, long jarg2);
	public static final native boolean CActivityLog_GetFilteredEntry(long jarg1, CActivityLog jarg1_, long jarg2, long jarg3, SActivityLogEvent jarg3_);
	public static final native int CActivityLog_GetFilteredLogSize(long jarg1, CActivityLog jarg1_);
	/**
	 * The filtered events are appended into the caller's list; the first long argument is a plain
	 * value, not an object address.
	 */
	public static final native void CActivityLog_GetFilteredLogs(long jarg1, CActivityLog jarg1_, long jarg2, long jarg3, CVListSActivityLogEvent jarg3_);
	public static final native long CActivityLog_GetCurrentFilter(long jarg1, CActivityLog jarg1_);
	public static final native boolean CActivityLog_Erase(long jarg1, CActivityLog jarg1_, long jarg2);
	public static final native boolean CActivityLog_EraseAllFilteredEntries(long jarg1, CActivityLog jarg1_);
	public static final native boolean CActivityLog_EraseAllDatabase(long jarg1, CActivityLog jarg1_);
	/**
	 * The Java string is converted to native text at the boundary, and the results land in the
	 * list passed last.
	 */
	public static final native void CActivityLog_GetContactLogs(long jarg1, CActivityLog jarg1_, String jarg2, long jarg3, CVListSActivityLogEvent jarg3_);
	public static final native void CActivityLog_GetAllLogs(long jarg1, CActivityLog jarg1_, long jarg2, CVListSActivityLogEvent jarg2_);
	public static final native void CActivityLog_GetSearchedLogs(long jarg1, CActivityLog jarg1_, String jarg2, long jarg3, CVListSActivityLogEvent jarg3_);
	public static final native int CActivityLog_GetImUnreadCount(long jarg1, CActivityLog jarg1_);
	public static final native int CActivity_GetId(long jarg1, CActivity jarg1_);
	public static final native int CActivity_GetStatus(long jarg1, CActivity jarg1_);
	public static final native void CActivity_ChangeStatus(long jarg1, CActivity jarg1_, int jarg2);
	/**
	 * The result is BigInteger because the native value is an unsigned 64-bit number, which a Java
	 * long cannot hold above 2^63-1. For example, 2^64-1 comes back as 18446744073709551615
	 * instead of -1.
	 */
	public static final native BigInteger CActivity_GetStartTimeMs(long jarg1, CActivity jarg1_);
	public static final native long CActivity_GetTimeElapsed(long jarg1, CActivity jarg1_);
	public static final native long CActivity_GetNoticeCount(long jarg1, CActivity jarg1_);
	/**
	 * Plain long results here may be addresses of native objects, so the proxy built from them
	 * refers to memory the native side manages.
	 */
	public static final native long CActivity_GetContactInfo_DontUse(long jarg1, CActivity jarg1_);
	public static final native void CActivity_ChangeContact(long jarg1, CActivity jarg1_, long jarg2, IActivityContact jarg2_);
	public static final native boolean CActivity_IsCallActivity(long jarg1, CActivity jarg1_);
	public static final native int CActivity_GetActivityType(long jarg1, CActivity jarg1_);
	public static final native void CActivity_SetStartTime(long jarg1, CActivity jarg1_);
	public static final native long CAdManager_FindAdProvider(long jarg1, CAdManager jarg1_, long jarg2, CString jarg2_);
	public static final native long CAdManager_GetAdProvider(long jarg1, CAdManager jarg1_, long jarg2);
	public static final native long CAdManager_GetDocumentTimeToLiveH(long jarg1, CAdManager jarg1_);
	public static final native String CAdManager_GetDocumentVersion(long jarg1, CAdManager jarg1_);
	public static final native long CAdManager_GetNextAdProvider(long jarg1, CAdManager jarg1_);
	public static final native long CAdManager_GetRefreshInterval(long jarg1, CAdManager jarg1_);
	public static final native void CAdManager_LoadDocument(long jarg1, CAdManager jarg1_);
	public static final native void CAdManager_WriteDocument(long jarg1, CAdManager jarg1_, long jarg2, CString jarg2_);
	/**
	 * These getters read static native members, so they take no object argument and return the
	 * same value for every caller.
	 */
	public static final native String CAdManager_ms_szKnownProviderNameAdMob_get();
	public static final native String CAdManager_ms_szKnownProviderNameMM_get();
	public static final native String CAdManager_ms_szKnownProviderNameMedia5_get();
	public static final native String CAdManager_ms_szKnownProviderNameiAd_get();
	public static final native long CAdProvider_GetAd(long jarg1, CAdProvider jarg1_, long jarg2);
	public static final native long CAdProvider_GetName(long jarg1, CAdProvider jarg1_);
	public static final native long CAdProvider_GetNextAd(long jarg1, CAdProvider jarg1_);
	public static final native long CAdProvider_GetWeight(long jarg1, CAdProvider jarg1_);
	public static final native long CAd_GetActionURL(long jarg1, CAd jarg1_);
	public static final native long CAd_GetAdName(long jarg1, CAd jarg1_);
	public static final native long CAd_GetCompanyName(long jarg1, CAd jarg1_);
	public static final native long CAd_GetImageURL(long jarg1, CAd jarg1_);
	public static final native long CAd_GetLanguage(long jarg1, CAd jarg1_);
	public static final native long CAd_GetLocalImagePath(long jarg1, CAd jarg1_);
	public static final native long CAd_GetLocation(long jarg1, CAd jarg1_);
	public static final native long CAd_GetWeight(long jarg1, CAd jarg1_);
	public static final native void CAd_UpdateLocalImagePath(long jarg1, CAd jarg1_, long jarg2, CString jarg2_);
	/**
	 * The blob contents come back as a Java byte array rather than an address. CBlob_GetSize gives
	 * the native size separately.
	 */
	public static final native byte[] CBlob_GetFirstIndexPtr(long jarg1, CBlob jarg1_);
	public static final native long CBlob_GetSize(long jarg1, CBlob jarg1_);
	public static final native void CCallActivity_ActivateVideo(long jarg1, CCallActivity jarg1_);
	/**
	 * Three overloads of AddPerson share this name. One takes a string, one takes another call
	 * plus a flag, and one takes just another call.
	 */
	public static final native void CCallActivity_AddPerson__SWIG_0(long jarg1, CCallActivity jarg1_, long jarg2, CString jarg2_);
	public static final native void CCallActivity_AddPerson__SWIG_1(long jarg1, CCallActivity jarg1_, long jarg2, CCallActivity jarg2_, boolean jarg3);
	public static final native void CCallActivity_AddPerson__SWIG_2(long jarg1, CCallActivity jarg1_, long jarg2, CCallActivity jarg2_);
	/**
	 * The two Answer variants differ only by the trailing int. When it is omitted, the native side
	 * chooses the value used.
	 */
	public static final native void CCallActivity_Answer__SWIG_0(long jarg1, CCallActivity jarg1_, long jarg2, CCallActivity jarg2_, long jarg3, CCallActivity jarg3_, boolean jarg4, int jarg5);
	public static final native void CCallActivity_Answer__SWIG_1(long jarg1, CCallActivity jarg1_, long jarg2, CCallActivity jarg2_, long jarg3, CCallActivity jarg3_, boolean jarg4);
	public static final native void CCallActivity_AttendedTransfer(long jarg1, CCallActivity jarg1_, long jarg2, CCallActivity jarg2_);
	/**
	 * This conversion is static, so it needs no call object and depends only on the type value
	 * passed.
	 */
	public static final native int CCallActivity_CallTypeToActivityType(int jarg1);
	public static final native boolean CCallActivity_CanAskToStartVideo(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_CanShowCallId(long jarg1, CCallActivity jarg1_);
	public static final native void CCallActivity_ChangePeerNameInLog(long jarg1, CCallActivity jarg1_, long jarg2, CString jarg2_);
	public static final native void CCallActivity_Forward(long jarg1, CCallActivity jarg1_, long jarg2, CString jarg2_);
	public static final native int CCallActivity_GetAudioEncoding(long jarg1, CCallActivity jarg1_);
	public static final native int CCallActivity_GetCallQuality(long jarg1, CCallActivity jarg1_);
	public static final native int CCallActivity_GetCallType(long jarg1, CCallActivity jarg1_);
	public static final native long CCallActivity_GetForwardHistoryCount(long jarg1, CCallActivity jarg1_);
	public static final native String CCallActivity_GetForwardHistoryIndex(long jarg1, CCallActivity jarg1_, long jarg2);
	public static final native String CCallActivity_GetForwardHistoryName(long jarg1, CCallActivity jarg1_, long jarg2);
	public static final native String CCallActivity_GetForwardHistoryPeer(long jarg1, CCallActivity jarg1_, long jarg2);
	public static final native int CCallActivity_GetLastAddPersonResult(long jarg1, CCallActivity jarg1_);
	public static final native long CCallActivity_GetReceiveVideoTimeElapsedS(long jarg1, CCallActivity jarg1_);
	public static final native int CCallActivity_GetTerminationReason(long jarg1, CCallActivity jarg1_);
	public static final native long CCallActivity_GetTimeElapsed(long jarg1, CCallActivity jarg1_);
	public static final native int CCallActivity_GetTransferStatus(long jarg1, CCallActivity jarg1_);
	public static final native int CCallActivity_GetVideoChannelId(long jarg1, CCallActivity jarg1_);
	public static final native int CCallActivity_GetVideoEncoding(long jarg1, CCallActivity jarg1_);
	/**
	 * The variant without the boolean leaves the hold choice to the native side.
	 */
	public static final native void CCallActivity_Hold__SWIG_0(long jarg1, CCallActivity jarg1_, boolean jarg2);
	public static final native void CCallActivity_Hold__SWIG_1(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsAdHocConference(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsAdHocConferenceMaster(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsBasicForwardingAtForwardHistoryIndex(long jarg1, CCallActivity jarg1_, long jarg2);
	public static final native boolean CCallActivity_IsBeingForwarded(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsFrontCamera(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsFullDuplexVideo(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsHeld(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsLastAddPersonResultRecent(long jarg1, CCallActivity jarg1_, long jarg2);
	public static final native boolean CCallActivity_IsLocalConference(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsPerformingAttendedTransfer(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsReceiveAudio(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsReceiveVideo(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsSendAudio(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsSendVideo(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsShowKeypad(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallActivity_IsTransferStatusRecent(long jarg1, CCallActivity jarg1_, long jarg2);
	public static final native boolean CCallActivity_IsUnanswered(long jarg1, CCallActivity jarg1_);
	public static final native void CCallActivity_LocalConferenceStart(long jarg1, CCallActivity jarg1_);
	public static final native void CCallActivity_LocalConferenceStop(long jarg1, CCallActivity jarg1_);
	public static final native void CCallActivity_Resume(long jarg1, CCallActivity jarg1_, long jarg2, CCallActivity jarg2_);
	/**
	 * This converts a CCallActivity address to the address of its base class. With multiple
	 * inheritance the two can differ, so the cast must go through the native side instead of
	 * reusing the same long.
	 */
	public static final native long CCallActivity_SWIGUpcast(long jarg1);
	public static final native void CCallActivity_SendDTMF(long jarg1, CCallActivity jarg1_, long jarg2, CString jarg2_);
	public static final native void CCallActivity_SetBeingForwarded(long jarg1, CCallActivity jarg1_, boolean jarg2);
	public static final native void CCallActivity_SetCamera(long jarg1, CCallActivity jarg1_, boolean jarg2);
	/**
	 * The surface is passed as a plain Java object reference, not as an address and proxy pair.
	 */
	public static final native void CCallActivity_SetRemoteRenderingSurface(long jarg1, CCallActivity jarg1_, Object jarg2);
	public static final native void CCallActivity_SetShowKeypad(long jarg1, CCallActivity jarg1_, boolean jarg2);
	public static final native void CCallActivity_SetTerminationReason(long jarg1, CCallActivity jarg1_, int jarg2);
	/**
	 * The Terminate overloads drop trailing arguments one at a time, from the reason plus an extra
	 * call down to none at all.
	 */
	public static final native void CCallActivity_Terminate__SWIG_0(long jarg1, CCallActivity jarg1_, int jarg2, long jarg3, CCallActivity jarg3_);
	public static final native void CCallActivity_Terminate__SWIG_1(long jarg1, CCallActivity jarg1_, int jarg2);
	public static final native void CCallActivity_Terminate__SWIG_2(long jarg1, CCallActivity jarg1_);
	public static final native void CCallActivity_Transfer(long jarg1, CCallActivity jarg1_, long jarg2, CString jarg2_);
	public static final native void CCallActivity_TransferToOtherDevices(long jarg1, CCallActivity jarg1_);
	public static final native void CCallActivity_VideoStartedLocally(long jarg1, CCallActivity jarg1_);
	/**
	 * CCallServices entries receive only a call and no services instance, because they wrap static
	 * native functions.
	 */
	public static final native void CCallServices_AddIncomingCallToConference(long jarg1, CCallActivity jarg1_);
	public static final native void CCallServices_Answer__SWIG_0(long jarg1, CCallActivity jarg1_, boolean jarg2, boolean jarg3, Object jarg4);
	public static final native void CCallServices_Answer__SWIG_1(long jarg1, CCallActivity jarg1_, boolean jarg2, boolean jarg3);
	public static final native int CCallServices_GetCallNumber(long jarg1, CCallActivity jarg1_);
	public static final native long CCallServices_GetOtherCall(long jarg1, CCallActivity jarg1_);
	/**
	 * Entries with no arguments at all read or change state the native side keeps for all calls at
	 * once.
	 */
	public static final native int CCallServices_GetVoiceConferenceType();
	public static final native void CCallServices_HoldAllCalls(boolean jarg1);
	public static final native boolean CCallServices_IsActiveCallPresent();
	public static final native boolean CCallServices_IsAdHocConferenceAddContactAvailable(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallServices_IsAdHocConferenceAddOtherCallAvailable(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallServices_IsAdHocConferenceAddToConferenceAvailable(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallServices_IsAdHocConferenceAddWithIncomingCallAvailable(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallServices_IsCallNotEstablished();
	public static final native boolean CCallServices_IsCalling();
	public static final native boolean CCallServices_IsCameraCaptureAvailable();
	public static final native boolean CCallServices_IsInAdHoc3PtyConference();
	public static final native boolean CCallServices_IsInLocalConference();
	public static final native boolean CCallServices_IsInSecondCall();
	public static final native boolean CCallServices_IsMaxCallReached();
	public static final native boolean CCallServices_IsMergeAdHoc3PtyAvailable(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallServices_IsMergeAvailable(long jarg1, CCallActivity jarg1_);
	public static final native boolean CCallServices_IsSingleCall();
	public static final native boolean CCallServices_IsSplitAvailable(long jarg1, CCallActivity jarg1_);
	public static final native void CCallServices_Merge(long jarg1, CCallActivity jarg1_);
	/**
	 * The trailing int array returns an extra value through element 0, as in the activity list
	 * Make methods.
	 */
	public static final native boolean CCallServices_MergeAdHoc3Pty(long jarg1, CCallActivity jarg1_, long jarg2, IActivityContact jarg2_, Object jarg3, boolean jarg4, int[] jarg5);
	public static final native void CCallServices_SelectCall(long jarg1, CCallActivity jarg1_);
	public static final native void CCallServices_Split(long jarg1, CCallActivity jarg1_);
	public static final native void CCallServices_TerminateAllCalls();
	public static final native void CCallServices_ToggleHold(long jarg1, CCallActivity jarg1_, boolean jarg2);
	public static final native void CCallServices_ToggleVideo(long jarg1, CCallActivity jarg1_);
	public static final native void CCallServices_TransferToOtherCall(long jarg1, CCallActivity jarg1_);
	public static final native void CChatActivity_AcceptIncomingChat(long jarg1, CChatActivity jarg1_);
	public static final native void CChatActivity_AddParticipants(long jarg1, CChatActivity jarg1_, long jarg2, CVectorCString jarg2_);
	public static final native void CChatActivity_EraseConversation(long jarg1, CChatActivity jarg1_);
	public static final native long CChatActivity_GetComposingTxt(long jarg1, CChatActivity jarg1_);
	public static final native void CChatActivity_GetFileTransfer(long jarg1, CChatActivity jarg1_, long jarg2, CVectorCFileTransferActivityPtr jarg2_);
	public static final native long CChatActivity_GetGroupContributionId(long jarg1, CChatActivity jarg1_);
	/**
	 * The messages are appended into the caller's list of records, which must outlive the call.
	 */
	public static final native void CChatActivity_GetMessages(long jarg1, CChatActivity jarg1_, long jarg2, CVListSImRecord jarg2_);
	public static final native long CChatActivity_GetTypingParticipants(long jarg1, CChatActivity jarg1_);
	public static final native boolean CChatActivity_IsChatSessionReady(long jarg1, CChatActivity jarg1_);
	public static final native boolean CChatActivity_IsChatSessionVisible(long jarg1, CChatActivity jarg1_);
	public static final native boolean CChatActivity_IsGroupChat(long jarg1, CChatActivity jarg1_);
	public static final native boolean CChatActivity_IsOutgoing(long jarg1, CChatActivity jarg1_);
	public static final native boolean CChatActivity_IsTerminated(long jarg1, CChatActivity jarg1_);
	public static final native void CChatActivity_NewMessagesSeen(long jarg1, CChatActivity jarg1_);
	public static final native void CChatActivity_ReCreate(long jarg1, CChatActivity jarg1_, int jarg2, long jarg3, IActivityContact jarg3_);
	/**
	 * Every string here is a separate native object passed with its wrapper. The final int is a
	 * plain value.
	 */
	public static final native void CChatActivity_ResumeFileTransfer(long jarg1, CChatActivity jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_, long jarg4, CString jarg4_, long jarg5, CString jarg5_, long jarg6, CString jarg6_, long jarg7, CString jarg7_, long jarg8, CString jarg8_, long jarg9, CString jarg9_, int jarg10);
	/**
	 * As with CCallActivity, the upcast is what yields a valid base class address for this chat
	 * object.
	 */
	public static final native long CChatActivity_SWIGUpcast(long jarg1);
	public static final native void CChatActivity_SendDataCollaborationMessage(long jarg1, CChatActivity jarg1_, long jarg2, CString jarg2_);
	public static final native void CChatActivity_SendMessage(long jarg1, CChatActivity jarg1_, long jarg2, CString jarg2_);
	public static final native void CChatActivity_SendNotificationIsTyping(long jarg1, CChatActivity jarg1_, boolean jarg2, long jarg3);
	public static final native void CChatActivity_SetChatSessionReady(long jarg1, CChatActivity jarg1_, boolean jarg2);
	public static final native void CChatActivity_SetChatSessionVisible(long jarg1, CChatActivity jarg1_, boolean jarg2);
	public static final native void CChatActivity_SetComposingTxt(long jarg1, CChatActivity jarg1_, long jarg2, CString jarg2_);
	public static final native void CChatActivity_SetTypingParticipants(long jarg1, CChatActivity jarg1_, long jarg2, CVectorCString jarg2_);
	public static final native void CChatActivity_TerminateChatSession(long jarg1, CChatActivity jarg1_);
	public static final native void CFileTransferActivity_AcceptIncomingTransfer(long jarg1, CFileTransferActivity jarg1_);
	public static final native void CFileTransferActivity_CancelTransfer(long jarg1, CFileTransferActivity jarg1_);
	public static final native long CFileTransferActivity_GetCaption(long jarg1, CFileTransferActivity jarg1_);
	public static final native long CFileTransferActivity_GetChatActivity(long jarg1, CFileTransferActivity jarg1_);
	public static final native long CFileTransferActivity_GetMimeType(long jarg1, CFileTransferActivity jarg1_);
	public static final native long CFileTransferActivity_GetPath(long jarg1, CFileTransferActivity jarg1_);
	public static final native int CFileTransferActivity_GetSize(long jarg1, CFileTransferActivity jarg1_);
	public static final native long CFileTransferActivity_GetTerminationReasonCode(long jarg1, CFileTransferActivity jarg1_);
	public static final native long CFileTransferActivity_GetTerminationReasonString(long jarg1, CFileTransferActivity jarg1_);
	public static final native float CFileTransferActivity_GetTransferProgress(long jarg1, CFileTransferActivity jarg1_);
	public static final native boolean CFileTransferActivity_IsCompleted(long jarg1, CFileTransferActivity jarg1_);
	public static final native boolean CFileTransferActivity_IsIncoming(long jarg1, CFileTransferActivity jarg1_);
	public static final native void CFileTransferActivity_RejectIncomingTransfer(long jarg1, CFileTransferActivity jarg1_);
	/**
	 * The upcast yields the base class address of a file transfer. Reusing the derived address
	 * unchanged can point at the wrong part of the object.
	 */
	public static final native long CFileTransferActivity_SWIGUpcast(long jarg1);
}
