package com.garderix.m5f.Common.Library.Swig;

/**
 * Holds only native entry points, so every call crosses JNI. The JNI symbol for each method is
 * built from this package, class and method name, so renaming any of them stops the binding from
 * resolving. A method whose symbol is not found throws UnsatisfiedLinkError when first called, not
 * when the class loads.
 */
public class SFoneEngineJNI {

  /**
   * Each instance call takes the object's native address as a long, plus the Java object that owns
   * it. Pass both from the same object. Keeping the Java object as an argument keeps it reachable
   * for the whole call, so its cleanup cannot free the native memory mid-call. This getter returns
   * its element as an int, while the vectors of structs below return a long address.
   */
  public final static native int CVectorSFoneBuddyViewType_GetAt(long jarg1, CVectorSFoneBuddyViewType jarg1_, long jarg2);
  /**
   * Sizes and indexes cross as Java long, which has no unsigned form. Callers doing arithmetic or
   * casting to int must keep sizes above Integer.MAX_VALUE in range themselves.
   */
  public final static native long CVectorSFoneBuddyViewType_GetSize(long jarg1, CVectorSFoneBuddyViewType jarg1_);
  /**
   * Unlike the other Insert methods, the last argument is a plain int with no paired object. The
   * element is passed by value, not by address.
   */
  public final static native int CVectorSFoneBuddyViewType_Insert(long jarg1, CVectorSFoneBuddyViewType jarg1_, long jarg2, long jarg3, int jarg4);
  public final static native boolean CVectorSFoneBuddyViewType_IsEmpty(long jarg1, CVectorSFoneBuddyViewType jarg1_);
  /**
   * Struct elements are passed as an address plus the owning Java object, like the vector itself.
   * A null object here still carries an address of 0 to the native side.
   */
  public final static native int CVectorSPersonDevicePresence_Append(long jarg1, CVectorSPersonDevicePresence jarg1_, long jarg2, SPersonDevicePresence jarg2_);
  /**
   * Takes a second vector of the same type as the source. The long result is returned as is, with
   * no wrapper around it.
   */
  public final static native long CVectorSPersonDevicePresence_CopyFrom(long jarg1, CVectorSPersonDevicePresence jarg1_, long jarg2, CVectorSPersonDevicePresence jarg2_);
  public final static native void CVectorSPersonDevicePresence_Erase(long jarg1, CVectorSPersonDevicePresence jarg1_, long jarg2);
  public final static native void CVectorSPersonDevicePresence_EraseAll(long jarg1, CVectorSPersonDevicePresence jarg1_);
  /**
   * The long result is a native address, not a Java object. It stays valid only as long as the
   * native vector keeps that element, and erasing or inserting may invalidate it.
   */
  public final static native long CVectorSPersonDevicePresence_GetAt(long jarg1, CVectorSPersonDevicePresence jarg1_, long jarg2);
  public final static native long CVectorSPersonDevicePresence_GetSize(long jarg1, CVectorSPersonDevicePresence jarg1_);
  /**
   * Three longs come before the element pair, and the meaning of each comes from the native side.
   * Keep the argument order exactly as declared, because every long has the same Java type and a
   * swap still compiles.
   */
  public final static native int CVectorSPersonDevicePresence_Insert(long jarg1, CVectorSPersonDevicePresence jarg1_, long jarg2, long jarg3, long jarg4, SPersonDevicePresence jarg4_);
  public final static native boolean CVectorSPersonDevicePresence_IsEmpty(long jarg1, CVectorSPersonDevicePresence jarg1_);
  public final static native int CVectorSSFoneCdgGroupEntry_Append(long jarg1, CVectorSSFoneCdgGroupEntry jarg1_, long jarg2, SSFoneCdgGroupEntry jarg2_);
  public final static native long CVectorSSFoneCdgGroupEntry_CopyFrom(long jarg1, CVectorSSFoneCdgGroupEntry jarg1_, long jarg2, CVectorSSFoneCdgGroupEntry jarg2_);
  public final static native void CVectorSSFoneCdgGroupEntry_Erase(long jarg1, CVectorSSFoneCdgGroupEntry jarg1_, long jarg2);
  public final static native void CVectorSSFoneCdgGroupEntry_EraseAll(long jarg1, CVectorSSFoneCdgGroupEntry jarg1_);
  public final static native long CVectorSSFoneCdgGroupEntry_GetAt(long jarg1, CVectorSSFoneCdgGroupEntry jarg1_, long jarg2);
  public final static native long CVectorSSFoneCdgGroupEntry_GetSize(long jarg1, CVectorSSFoneCdgGroupEntry jarg1_);
  public final static native int CVectorSSFoneCdgGroupEntry_Insert(long jarg1, CVectorSSFoneCdgGroupEntry jarg1_, long jarg2, long jarg3, long jarg4, SSFoneCdgGroupEntry jarg4_);
  public final static native boolean CVectorSSFoneCdgGroupEntry_IsEmpty(long jarg1, CVectorSSFoneCdgGroupEntry jarg1_);
  public final static native int CVectorSTraceNodeSetting_Append(long jarg1, CVectorSTraceNodeSetting jarg1_, long jarg2, STraceNodeSetting jarg2_);
  public final static native long CVectorSTraceNodeSetting_CopyFrom(long jarg1, CVectorSTraceNodeSetting jarg1_, long jarg2, CVectorSTraceNodeSetting jarg2_);
  public final static native void CVectorSTraceNodeSetting_Erase(long jarg1, CVectorSTraceNodeSetting jarg1_, long jarg2);
  public final static native void CVectorSTraceNodeSetting_EraseAll(long jarg1, CVectorSTraceNodeSetting jarg1_);
  public final static native long CVectorSTraceNodeSetting_GetAt(long jarg1, CVectorSTraceNodeSetting jarg1_, long jarg2);
  public final static native long CVectorSTraceNodeSetting_GetSize(long jarg1, CVectorSTraceNodeSetting jarg1_);
  public final static native int CVectorSTraceNodeSetting_Insert(long jarg1, CVectorSTraceNodeSetting jarg1_, long jarg2, long jarg3, long jarg4, STraceNodeSetting jarg4_);
  public final static native boolean CVectorSTraceNodeSetting_IsEmpty(long jarg1, CVectorSTraceNodeSetting jarg1_);
  /**
   * The value is passed as a long with no paired object, so it crosses by value.
   */
  public final static native int CVectorUint_Append(long jarg1, CVectorUint jarg1_, long jarg2);
  public final static native long CVectorUint_CopyFrom(long jarg1, CVectorUint jarg1_, long jarg2, CVectorUint jarg2_);
  public final static native void CVectorUint_Erase(long jarg1, CVectorUint jarg1_, long jarg2);
  public final static native void CVectorUint_EraseAll(long jarg1, CVectorUint jarg1_);
  /**
   * Returns the element value itself as a long, not an address, unlike the struct vectors.
   */
  public final static native long CVectorUint_GetAt(long jarg1, CVectorUint jarg1_, long jarg2);
  public final static native long CVectorUint_GetSize(long jarg1, CVectorUint jarg1_);
  /**
   * The last long is the value to store. Mixing it up with the two long arguments before it still
   * compiles.
   */
  public final static native int CVectorUint_Insert(long jarg1, CVectorUint jarg1_, long jarg2, long jarg3, long jarg4);
  public final static native boolean CVectorUint_IsEmpty(long jarg1, CVectorUint jarg1_);
  public final static native int CVectorVideoCodecProfile_Append(long jarg1, CVectorVideoCodecProfile jarg1_, long jarg2, CVideoCodecProfile jarg2_);
  public final static native long CVectorVideoCodecProfile_CopyFrom(long jarg1, CVectorVideoCodecProfile jarg1_, long jarg2, CVectorVideoCodecProfile jarg2_);
  public final static native void CVectorVideoCodecProfile_Erase(long jarg1, CVectorVideoCodecProfile jarg1_, long jarg2);
  public final static native void CVectorVideoCodecProfile_EraseAll(long jarg1, CVectorVideoCodecProfile jarg1_);
  public final static native long CVectorVideoCodecProfile_GetAt(long jarg1, CVectorVideoCodecProfile jarg1_, long jarg2);
  public final static native long CVectorVideoCodecProfile_GetSize(long jarg1, CVectorVideoCodecProfile jarg1_);
  public final static native int CVectorVideoCodecProfile_Insert(long jarg1, CVectorVideoCodecProfile jarg1_, long jarg2, long jarg3, long jarg4, CVideoCodecProfile jarg4_);
  public final static native boolean CVectorVideoCodecProfile_IsEmpty(long jarg1, CVectorVideoCodecProfile jarg1_);
  public final static native int CVideoCodecProfile_GetCodec(long jarg1, CVideoCodecProfile jarg1_);
  /**
   * The __SWIG_0 and __SWIG_1 suffixes keep the JNI symbols of overloads apart. _0 reads from an
   * instance, and _1 is static and takes an int instead of an object. Renaming a suffix breaks its
   * binding.
   */
  public final static native String CVideoCodecProfile_GetCodecStr__SWIG_0(long jarg1, CVideoCodecProfile jarg1_);
  public final static native String CVideoCodecProfile_GetCodecStr__SWIG_1(int jarg1);
  /**
   * Returns nothing, so its only result is what the native side writes into the CString argument.
   * The caller must pass a live CString and read it after the call.
   */
  public final static native void CVideoCodecProfile_GetDetailStr(long jarg1, CVideoCodecProfile jarg1_, long jarg2, CString jarg2_);
  public final static native long CVideoCodecProfile_GetFramerate(long jarg1, CVideoCodecProfile jarg1_);
  /**
   * The int selects which constraint to read. Its values must match the native enumeration,
   * because no check exists on the Java side.
   */
  public final static native boolean CVideoCodecProfile_GetH264Constraint(long jarg1, CVideoCodecProfile jarg1_, int jarg2);
  public final static native int CVideoCodecProfile_GetH264Level(long jarg1, CVideoCodecProfile jarg1_);
  /**
   * The raw idc value comes back as a long, separate from the enum-typed getter above, which
   * returns an int.
   */
  public final static native long CVideoCodecProfile_GetH264LevelIdc(long jarg1, CVideoCodecProfile jarg1_);
  public final static native String CVideoCodecProfile_GetH264LevelStr__SWIG_0(long jarg1, CVideoCodecProfile jarg1_);
  public final static native String CVideoCodecProfile_GetH264LevelStr__SWIG_1(int jarg1);
  public final static native long CVideoCodecProfile_GetH264PacketizationMode(long jarg1, CVideoCodecProfile jarg1_);
  public final static native int CVideoCodecProfile_GetH264Profile(long jarg1, CVideoCodecProfile jarg1_);
  public final static native long CVideoCodecProfile_GetH264ProfileIdc(long jarg1, CVideoCodecProfile jarg1_);
  public final static native long CVideoCodecProfile_GetH264ProfileIop(long jarg1, CVideoCodecProfile jarg1_);
  public final static native String CVideoCodecProfile_GetH264ProfileStr__SWIG_0(long jarg1, CVideoCodecProfile jarg1_);
  public final static native String CVideoCodecProfile_GetH264ProfileStr__SWIG_1(int jarg1);
  /**
   * Java booleans are passed by value, so the two boolean arrays are the only way this void method
   * can hand results back. Supply arrays the native side can write into, and read them after the
   * call.
   */
  public final static native void CVideoCodecProfile_GetSupportedConstraintOptionsForCurrentProfile(long jarg1, CVideoCodecProfile jarg1_, int jarg2, boolean[] jarg3, boolean[] jarg4);
  public final static native boolean CVideoCodecProfile_IsH264PacketizationModePresent(long jarg1, CVideoCodecProfile jarg1_);
  public final static native boolean CVideoCodecProfile_IsSupportedH264Profile(long jarg1, CVideoCodecProfile jarg1_);
  public final static native void CVideoCodecProfile_SetCodec(long jarg1, CVideoCodecProfile jarg1_, int jarg2);
  public final static native void CVideoCodecProfile_SetFramerate(long jarg1, CVideoCodecProfile jarg1_, long jarg2);
  /**
   * The constraint is chosen by int and the new state by boolean. The same int values as the
   * getter apply.
   */
  public final static native void CVideoCodecProfile_SetH264Constraint(long jarg1, CVideoCodecProfile jarg1_, int jarg2, boolean jarg3);
  public final static native void CVideoCodecProfile_SetH264Level(long jarg1, CVideoCodecProfile jarg1_, int jarg2);
  public final static native void CVideoCodecProfile_SetH264PacketizationMode(long jarg1, CVideoCodecProfile jarg1_, long jarg2);
  /**
   * Sets presence separately from the mode value. Code that reads the mode should check
   * IsH264PacketizationModePresent.
   */
  public final static native void CVideoCodecProfile_SetH264PacketizationModePresent(long jarg1, CVideoCodecProfile jarg1_, boolean jarg2);
  public final static native void CVideoCodecProfile_SetH264Profile(long jarg1, CVideoCodecProfile jarg1_, int jarg2);
  public final static native void CVideoCodecProfile_SetH264ProfileIop(long jarg1, CVideoCodecProfile jarg1_, long jarg2);
  public final static native void IActivityContact_ActivityTypeChanged(long jarg1, IActivityContact jarg1_, int jarg2, int jarg3);
  public final static native void IActivityContact_AddActivity(long jarg1, IActivityContact jarg1_, long jarg2, CActivity jarg2_);
  public final static native long IActivityContact_Copy(long jarg1, IActivityContact jarg1_);
  public final static native long IActivityContact_GetCallerId(long jarg1, IActivityContact jarg1_);
  public final static native long IActivityContact_GetDestinationNumber(long jarg1, IActivityContact jarg1_);
  public final static native void IActivityContact_MemberAdded(long jarg1, IActivityContact jarg1_, long jarg2, SConfMember jarg2_);
  public final static native void IActivityContact_MemberRemoved(long jarg1, IActivityContact jarg1_, long jarg2, SConfMember jarg2_);
  public final static native void IActivityContact_MemberUpdated(long jarg1, IActivityContact jarg1_, long jarg2, SConfMember jarg2_);
  public final static native void IActivityContact_RemoveActivity(long jarg1, IActivityContact jarg1_, long jarg2, CActivity jarg2_);
  /**
   * Three vector pairs in a fixed order. All are the same Java type, so swapping them still
   * compiles.
   */
  public final static native void IActivityContact_SetTypingParticipants(long jarg1, IActivityContact jarg1_, long jarg2, CVectorCString jarg2_, long jarg3, CVectorCString jarg3_, long jarg4, CVectorCString jarg4_);
  /**
   * Switches whether the Java object or the native side is responsible for freeing the native
   * object. take_or_release picks the direction, and cptr must be the address this object wraps.
   */
  public final static native void IActivityContact_change_ownership(IActivityContact obj, long cptr, boolean take_or_release);
  /**
   * Links a Java subclass to its native counterpart so native virtual calls reach the Java
   * overrides. mem_own and weak_global decide whether Java owns the memory and whether the native
   * side holds the Java object weakly. With a weak link, the Java object can be collected while
   * native code still expects callbacks.
   */
  public final static native void IActivityContact_director_connect(IActivityContact obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native long IActivityLogEntryHandler_GetLogEntry(long jarg1, IActivityLogEntryHandler jarg1_);
  public final static native void IActivityLogEntryHandler_UpdateCompleteA(long jarg1, IActivityLogEntryHandler jarg1_);
  /**
   * The Ev methods are called from Java into the native implementation. They may run on whatever
   * thread the caller is on; no thread rule is enforced here.
   */
  public final static native void IActivityObserver_EvContactChange(long jarg1, IActivityObserver jarg1_, long jarg2, CActivity jarg2_);
  public final static native void IActivityObserver_EvDeleteActivity(long jarg1, IActivityObserver jarg1_, long jarg2, CActivity jarg2_);
  public final static native void IActivityObserver_EvNewActivity(long jarg1, IActivityObserver jarg1_, long jarg2, CActivity jarg2_);
  /**
   * The two ints follow the activity pair. Their order must match the native parameters, because
   * both are int.
   */
  public final static native void IActivityObserver_EvStatusChange(long jarg1, IActivityObserver jarg1_, long jarg2, CActivity jarg2_, int jarg3, int jarg4);
  public final static native void IActivityObserver_EvUpdateNoticeCount(long jarg1, IActivityObserver jarg1_);
  public final static native void IActivityObserver_change_ownership(IActivityObserver obj, long cptr, boolean take_or_release);
  public final static native void IActivityObserver_director_connect(IActivityObserver obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ICallActivityObserver_EvActivityTypeChange(long jarg1, ICallActivityObserver jarg1_, long jarg2, CCallActivity jarg2_);
  public final static native void ICallActivityObserver_EvAdHocConferenceStatusChanged(long jarg1, ICallActivityObserver jarg1_, long jarg2, CCallActivity jarg2_);
  public final static native void ICallActivityObserver_EvAllCallHeld(long jarg1, ICallActivityObserver jarg1_);
  public final static native void ICallActivityObserver_EvHeldStatusChanged(long jarg1, ICallActivityObserver jarg1_, long jarg2, CCallActivity jarg2_);
  public final static native void ICallActivityObserver_EvLastAddedPersonChange(long jarg1, ICallActivityObserver jarg1_, long jarg2, CCallActivity jarg2_);
  public final static native void ICallActivityObserver_EvLocalConferenceStatusChanged(long jarg1, ICallActivityObserver jarg1_, long jarg2, CCallActivity jarg2_);
  public final static native void ICallActivityObserver_EvMediaEncodingChange(long jarg1, ICallActivityObserver jarg1_, long jarg2, CCallActivity jarg2_);
  public final static native void ICallActivityObserver_EvNewCurrentCall(long jarg1, ICallActivityObserver jarg1_, long jarg2, CCallActivity jarg2_);
  public final static native void ICallActivityObserver_EvQualityStatusChange(long jarg1, ICallActivityObserver jarg1_, long jarg2, CCallActivity jarg2_);
  public final static native void ICallActivityObserver_EvTransfereeTransferStatusChange(long jarg1, ICallActivityObserver jarg1_, long jarg2, CCallActivity jarg2_);
  public final static native void ICallActivityObserver_EvTransferorTransferStatusChange(long jarg1, ICallActivityObserver jarg1_, long jarg2, CCallActivity jarg2_);
  /**
   * Converts a derived-class address to its base-class address. Under multiple inheritance the two
   * can differ, so raw addresses must not be reused across types without this call.
   */
  public final static native long ICallActivityObserver_SWIGUpcast(long jarg1);
  public final static native void ICallActivityObserver_change_ownership(ICallActivityObserver obj, long cptr, boolean take_or_release);
  public final static native void ICallActivityObserver_director_connect(ICallActivityObserver obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IChatActivityObserver_EvAddParticipantsResult(long jarg1, IChatActivityObserver jarg1_, long jarg2, CChatActivity jarg2_, boolean jarg3);
  public final static native void IChatActivityObserver_EvChatReady(long jarg1, IChatActivityObserver jarg1_, long jarg2, CChatActivity jarg2_);
  public final static native void IChatActivityObserver_EvChatReadyCancelled(long jarg1, IChatActivityObserver jarg1_, long jarg2, CChatActivity jarg2_);
  public final static native void IChatActivityObserver_EvChatResumed(long jarg1, IChatActivityObserver jarg1_, long jarg2, CChatActivity jarg2_);
  public final static native void IChatActivityObserver_EvChatTerminated(long jarg1, IChatActivityObserver jarg1_, long jarg2, CChatActivity jarg2_);
  /**
   * The vector and string pairs come after the activity pair, in this order only.
   */
  public final static native void IChatActivityObserver_EvGroupChatShouldReCreate(long jarg1, IChatActivityObserver jarg1_, long jarg2, CChatActivity jarg2_, long jarg3, CVectorCString jarg3_, long jarg4, CString jarg4_);
  public final static native void IChatActivityObserver_EvNewMessage(long jarg1, IChatActivityObserver jarg1_, long jarg2, CChatActivity jarg2_, long jarg3, SImRecord jarg3_);
  public final static native void IChatActivityObserver_EvRefreshChatNeeded(long jarg1, IChatActivityObserver jarg1_, long jarg2, CChatActivity jarg2_);
  public final static native void IChatActivityObserver_EvTypingParticipantsUpdated(long jarg1, IChatActivityObserver jarg1_, long jarg2, CChatActivity jarg2_, long jarg3, CVectorCString jarg3_);
  public final static native void IChatActivityObserver_EvUpdateMessage(long jarg1, IChatActivityObserver jarg1_, long jarg2, CChatActivity jarg2_, long jarg3, SImRecord jarg3_);
  public final static native long IChatActivityObserver_SWIGUpcast(long jarg1);
  public final static native void IChatActivityObserver_change_ownership(IChatActivityObserver obj, long cptr, boolean take_or_release);
  public final static native void IChatActivityObserver_director_connect(IChatActivityObserver obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * The progress value crosses as a float. No range is enforced on the Java side.
   */
  public final static native void IFileTransferActivityObserver_EvTransferProgressed(long jarg1, IFileTransferActivityObserver jarg1_, long jarg2, CFileTransferActivity jarg2_, float jarg3);
  public final static native void IFileTransferActivityObserver_EvTransferRejected(long jarg1, IFileTransferActivityObserver jarg1_, long jarg2, CFileTransferActivity jarg2_, boolean jarg3);
  public final static native void IFileTransferActivityObserver_EvTransferTerminated(long jarg1, IFileTransferActivityObserver jarg1_, long jarg2, CFileTransferActivity jarg2_);
  public final static native long IFileTransferActivityObserver_SWIGUpcast(long jarg1);
  public final static native void IFileTransferActivityObserver_change_ownership(IFileTransferActivityObserver obj, long cptr, boolean take_or_release);
  public final static native void IFileTransferActivityObserver_director_connect(IFileTransferActivityObserver obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Each object argument is preceded by its own address. All five pairs plus the trailing boolean
   * must stay in this order, because mismatched pairs still compile.
   */
  public final static native void INotificationBarUi_EvFileTransferCompleted(long jarg1, INotificationBarUi jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_, long jarg4, CFileTransferActivity jarg4_, long jarg5, IActivityContact jarg5_, boolean jarg6);
  public final static native void INotificationBarUi_EvFileTransferDeleted(long jarg1, INotificationBarUi jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_, long jarg4, CFileTransferActivity jarg4_, long jarg5, IActivityContact jarg5_);
  public final static native void INotificationBarUi_EvFileTransferError(long jarg1, INotificationBarUi jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_, long jarg4, CFileTransferActivity jarg4_, long jarg5, IActivityContact jarg5_, boolean jarg6);
  public final static native void INotificationBarUi_EvFileTransferIncomingDeclined(long jarg1, INotificationBarUi jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_, long jarg4, CFileTransferActivity jarg4_, long jarg5, IActivityContact jarg5_);
  /**
   * The trailing int follows the boolean. No range is checked here.
   */
  public final static native void INotificationBarUi_EvFileTransferProgress(long jarg1, INotificationBarUi jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_, long jarg4, CFileTransferActivity jarg4_, long jarg5, IActivityContact jarg5_, boolean jarg6, int jarg7);
  public final static native void INotificationBarUi_EvFileTransferStarted(long jarg1, INotificationBarUi jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_, long jarg4, CFileTransferActivity jarg4_, long jarg5, IActivityContact jarg5_, boolean jarg6);
  public final static native void INotificationBarUi_change_ownership(INotificationBarUi obj, long cptr, boolean take_or_release);
  public final static native void INotificationBarUi_director_connect(INotificationBarUi obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneActivityMonitorManager_EvAwaken(long jarg1, ISFoneActivityMonitorManager jarg1_);
  public final static native void ISFoneActivityMonitorManager_change_ownership(ISFoneActivityMonitorManager obj, long cptr, boolean take_or_release);
  public final static native void ISFoneActivityMonitorManager_director_connect(ISFoneActivityMonitorManager obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * The last long is passed by value with no paired object.
   */
  public final static native void ISFoneLocalBlackList_AddNumber(long jarg1, ISFoneLocalBlackList jarg1_, long jarg2, CString jarg2_, long jarg3);
  public final static native long ISFoneLocalBlackList_GetBlockedActivities(long jarg1, ISFoneLocalBlackList jarg1_, long jarg2, CString jarg2_);
  public final static native void ISFoneLocalBlackList_GetNumbers(long jarg1, ISFoneLocalBlackList jarg1_, long jarg2, CVectorCString jarg2_);
  /**
   * The int selects an activity kind and must match the native enumeration.
   */
  public final static native boolean ISFoneLocalBlackList_IsNumberBlacklistedForActivity(long jarg1, ISFoneLocalBlackList jarg1_, long jarg2, CString jarg2_, int jarg3);
  public final static native void ISFoneLocalBlackList_RemoveNumber(long jarg1, ISFoneLocalBlackList jarg1_, long jarg2, CString jarg2_);
  public final static native void ISFoneLocalBlackList_UpdateBlockedActivities(long jarg1, ISFoneLocalBlackList jarg1_, long jarg2, CString jarg2_, long jarg3);
  public final static native long ISFoneNetworkDiagnosticReader_GetCount(long jarg1, ISFoneNetworkDiagnosticReader jarg1_);
  /**
   * Takes an index as a long and returns a native address, not a Java string.
   */
  public final static native long ISFoneNetworkDiagnosticReader_GetDetails(long jarg1, ISFoneNetworkDiagnosticReader jarg1_, long jarg2);
  /**
   * The state comes back as an int for the index given. Indexes should stay below GetCount.
   */
  public final static native int ISFoneNetworkDiagnosticReader_GetState(long jarg1, ISFoneNetworkDiagnosticReader jarg1_, long jarg2);
  public final static native long ISFoneNetworkDiagnosticReader_GetTitle(long jarg1, ISFoneNetworkDiagnosticReader jarg1_, long jarg2);
  public final static native void ISFoneNetworkDiagnosticReader_Refresh(long jarg1, ISFoneNetworkDiagnosticReader jarg1_);
  /**
   * After this call, the reader's address should not be passed to any method here.
   */
  public final static native void ISFoneNetworkDiagnosticReader_Release(long jarg1, ISFoneNetworkDiagnosticReader jarg1_);
  public final static native void ISFoneProvisioningMgr_EvAppUpdateNotificationRefresh(long jarg1, ISFoneProvisioningMgr jarg1_);
  public final static native void ISFoneProvisioningMgr_EvForceProvisioning(long jarg1, ISFoneProvisioningMgr jarg1_);
  /**
   * Failure details arrive as a struct pair; success and failure use different parameter types.
   */
  public final static native void ISFoneProvisioningMgr_EvProvisioningFailure(long jarg1, ISFoneProvisioningMgr jarg1_, long jarg2, SProvisioningFailureParams jarg2_);
  public final static native void ISFoneProvisioningMgr_EvProvisioningResetToken(long jarg1, ISFoneProvisioningMgr jarg1_);
  /**
   * The boolean comes before the params pair, matching the native parameter order.
   */
  public final static native void ISFoneProvisioningMgr_EvProvisioningResponse(long jarg1, ISFoneProvisioningMgr jarg1_, boolean jarg2, long jarg3, SProvisioningResponseParams jarg3_);
  public final static native void ISFoneProvisioningMgr_EvProvisioningSeizeOTP(long jarg1, ISFoneProvisioningMgr jarg1_);
  /**
   * The methods ending in A take only request data and return void. Any result must come back
   * later through another path, not from the call itself.
   */
  public final static native void ISFoneTimEngine_ActivateCodeA(long jarg1, ISFoneTimEngine jarg1_, long jarg2, SSFoneTimActivateCodeRequest jarg2_);
  public final static native void ISFoneTimEngine_CheckTotemA(long jarg1, ISFoneTimEngine jarg1_);
  public final static native void ISFoneTimEngine_DeletePurchasedCode(long jarg1, ISFoneTimEngine jarg1_, long jarg2, SSFoneTimCodeEntry jarg2_);
  public final static native void ISFoneTimEngine_DeleteStoreReceipt(long jarg1, ISFoneTimEngine jarg1_, long jarg2, SSFoneTimCodeEntry jarg2_);
  public final static native void ISFoneTimEngine_GetActiveCodeA(long jarg1, ISFoneTimEngine jarg1_);
  public final static native void ISFoneTimEngine_GetCodeBalanceA(long jarg1, ISFoneTimEngine jarg1_, long jarg2, SSFoneTimGetBalanceRequest jarg2_);
  public final static native void ISFoneTimEngine_GetCodePurchaseHistoryA(long jarg1, ISFoneTimEngine jarg1_);
  public final static native void ISFoneTimEngine_GetPackageListA(long jarg1, ISFoneTimEngine jarg1_);
  public final static native void ISFoneTimEngine_GetUnvalidatedEntryA(long jarg1, ISFoneTimEngine jarg1_);
  /**
   * Takes the number as a CString pair. A null object still passes address 0.
   */
  public final static native void ISFoneTimEngine_PrepareCallA(long jarg1, ISFoneTimEngine jarg1_, long jarg2, CString jarg2_);

}
