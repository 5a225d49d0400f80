package com.garderix.m5f.Common.Library.Swig;

/**
 * Each method is bound by JNI to a native symbol built from the package path, this class name and
 * the method name, so renaming, moving or changing the parameter types of any declaration makes
 * the binding fail at call time with UnsatisfiedLinkError. Because underscores are escaped in JNI
 * symbol names, the underscores in these method names are part of the native symbol and must stay
 * as written. The native library has to be loaded before the first call, or every method here
 * throws UnsatisfiedLinkError.
 */
public class SFoneEngineJNI {

  /**
   * Each object argument comes as a pair: a long holding the native address and the Java proxy it
   * belongs to. Passing the proxy keeps it reachable for the length of the native call, so the
   * garbage collector cannot finalize it and release the native object while native code still
   * uses that address. Callers must pass the address that belongs to that same proxy in every
   * pair.
   */
  public final static native void CSFoneUiStateManager_SetDirectorySearchEventHandler(long jarg1, CSFoneUiStateManager jarg1_, long jarg2, ISFoneUiDirectorySearchEventHandler jarg2_);
  public final static native void CSFoneUiStateManager_SetForwardListEventHandler(long jarg1, CSFoneUiStateManager jarg1_, long jarg2, ISFoneUiForwardListEventHandler jarg2_);
  public final static native void CSFoneUiStateManager_SetMmtelSipMessageHandler(long jarg1, CSFoneUiStateManager jarg1_, long jarg2, ISFoneUiMmtelSipMessageEventHandler jarg2_);
  public final static native void CSFoneUiStateManager_SetPresenceActiveBuddyHandler(long jarg1, CSFoneUiStateManager jarg1_, long jarg2, ISFoneUiPresenceActiveBuddyEventHandler jarg2_);
  public final static native void CSFoneUiStateManager_SetPresenceAuthorizationListHandler(long jarg1, CSFoneUiStateManager jarg1_, long jarg2, ISFoneUiPresenceAuthorizationListEventHandler jarg2_);
  public final static native void CSFoneUiStateManager_SetPresenceBuddyGroupHandler(long jarg1, CSFoneUiStateManager jarg1_, long jarg2, ISFoneUiPresenceBuddyGroupEventHandler jarg2_);
  public final static native void CSFoneUiStateManager_SetPresenceBuddyListHandler(long jarg1, CSFoneUiStateManager jarg1_, long jarg2, ISFoneUiPresenceBuddyListEventHandler jarg2_);
  public final static native void CSFoneUiStateManager_SetRcsSipOptionsHandler(long jarg1, CSFoneUiStateManager jarg1_, long jarg2, ISFoneUiRcsSipOptionsEventHandler jarg2_);
  public final static native void CSFoneUiStateManager_SetThirdPartyProvisioningEventHandler(long jarg1, CSFoneUiStateManager jarg1_, long jarg2, ISFoneUiThirdPartyProvisioningEventHandler jarg2_);
  public final static native void CSFoneUiStateManager_SetTimHandler(long jarg1, CSFoneUiStateManager jarg1_, long jarg2, ISFoneUiTimEventHandler jarg2_);
  /**
   * Returns a new Java byte array instead of a Java String, so turning the bytes into text, and
   * choosing the charset for it, is left to the caller.
   */
  public final static native byte[] CString_CStrByteArray(long jarg1, CString jarg1_);
  public final static native boolean CString_IsEmpty(long jarg1, CString jarg1_);
  /**
   * Takes no receiver pair, unlike the other members, and returns only a native address. The
   * caller must wrap it in a CSupportedCodecHelper proxy before passing it to IsCodecSupported.
   */
  public final static native long CSupportedCodecHelper_Instance();
  /**
   * The codec is passed as a plain int, so a Java-side codec constant has to be converted to its
   * int value before the call.
   */
  public final static native boolean CSupportedCodecHelper_IsCodecSupported(long jarg1, CSupportedCodecHelper jarg1_, int jarg2);
  /**
   * The CVList and CVector families share one shape: the receiver pair comes first, and object
   * elements are passed as an address plus proxy pair. The Append and Insert return types are not
   * the same across families, so check each declaration before treating a result as a status.
   */
  public final static native int CVListIActivityContactPtr_Append(long jarg1, CVListIActivityContactPtr jarg1_, long jarg2, IActivityContact jarg2_);
  public final static native void CVListIActivityContactPtr_Erase(long jarg1, CVListIActivityContactPtr jarg1_, long jarg2);
  public final static native void CVListIActivityContactPtr_EraseAll(long jarg1, CVListIActivityContactPtr jarg1_);
  /**
   * Returns a native address, not a Java object. The caller wraps it in the matching element
   * proxy, and this declaration says nothing about who then owns that native element.
   */
  public final static native long CVListIActivityContactPtr_GetAt(long jarg1, CVListIActivityContactPtr jarg1_, long jarg2);
  /**
   * The size comes back as a Java long. A caller that indexes with int has to narrow it
   * explicitly.
   */
  public final static native long CVListIActivityContactPtr_GetSize(long jarg1, CVListIActivityContactPtr jarg1_);
  /**
   * Takes two plain longs before the element pair. The element is always the last address plus
   * proxy pair, so adding or reordering parameters changes the native symbol signature.
   */
  public final static native int CVListIActivityContactPtr_Insert(long jarg1, CVListIActivityContactPtr jarg1_, long jarg2, long jarg3, long jarg4, IActivityContact jarg4_);
  public final static native int CVListSActivityLogEvent_Append(long jarg1, CVListSActivityLogEvent jarg1_, long jarg2, SActivityLogEvent jarg2_);
  public final static native void CVListSActivityLogEvent_Erase(long jarg1, CVListSActivityLogEvent jarg1_, long jarg2);
  public final static native void CVListSActivityLogEvent_EraseAll(long jarg1, CVListSActivityLogEvent jarg1_);
  public final static native long CVListSActivityLogEvent_GetAt(long jarg1, CVListSActivityLogEvent jarg1_, long jarg2);
  public final static native long CVListSActivityLogEvent_GetSize(long jarg1, CVListSActivityLogEvent jarg1_);
  public final static native int CVListSActivityLogEvent_Insert(long jarg1, CVListSActivityLogEvent jarg1_, long jarg2, long jarg3, long jarg4, SActivityLogEvent jarg4_);
  public final static native int CVListSFileTransferInfo_Append(long jarg1, CVListSFileTransferInfo jarg1_, long jarg2, SFileTransferInfo jarg2_);
  public final static native void CVListSFileTransferInfo_Erase(long jarg1, CVListSFileTransferInfo jarg1_, long jarg2);
  public final static native void CVListSFileTransferInfo_EraseAll(long jarg1, CVListSFileTransferInfo jarg1_);
  public final static native long CVListSFileTransferInfo_GetAt(long jarg1, CVListSFileTransferInfo jarg1_, long jarg2);
  public final static native long CVListSFileTransferInfo_GetSize(long jarg1, CVListSFileTransferInfo jarg1_);
  public final static native int CVListSFileTransferInfo_Insert(long jarg1, CVListSFileTransferInfo jarg1_, long jarg2, long jarg3, long jarg4, SFileTransferInfo jarg4_);
  /**
   * Append and Insert for this list return boolean, where most other lists here return int. A
   * caller copying code from another list must not compare this result with an int.
   */
  public final static native boolean CVListSFoneBuddyId_Append(long jarg1, CVListSFoneBuddyId jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  public final static native void CVListSFoneBuddyId_Erase(long jarg1, CVListSFoneBuddyId jarg1_, long jarg2);
  public final static native void CVListSFoneBuddyId_EraseAll(long jarg1, CVListSFoneBuddyId jarg1_);
  public final static native long CVListSFoneBuddyId_GetAt(long jarg1, CVListSFoneBuddyId jarg1_, long jarg2);
  public final static native long CVListSFoneBuddyId_GetSize(long jarg1, CVListSFoneBuddyId jarg1_);
  public final static native boolean CVListSFoneBuddyId_Insert(long jarg1, CVListSFoneBuddyId jarg1_, long jarg2, long jarg3, long jarg4, CSFoneBuddyId jarg4_);
  public final static native int CVListSImRecord_Append(long jarg1, CVListSImRecord jarg1_, long jarg2, SImRecord jarg2_);
  public final static native void CVListSImRecord_Erase(long jarg1, CVListSImRecord jarg1_, long jarg2);
  public final static native void CVListSImRecord_EraseAll(long jarg1, CVListSImRecord jarg1_);
  public final static native long CVListSImRecord_GetAt(long jarg1, CVListSImRecord jarg1_, long jarg2);
  public final static native long CVListSImRecord_GetSize(long jarg1, CVListSImRecord jarg1_);
  public final static native int CVListSImRecord_Insert(long jarg1, CVListSImRecord jarg1_, long jarg2, long jarg3, long jarg4, SImRecord jarg4_);
  public final static native int CVListSSFoneTimCodeEntry_Append(long jarg1, CVListSSFoneTimCodeEntry jarg1_, long jarg2, SSFoneTimCodeEntry jarg2_);
  public final static native void CVListSSFoneTimCodeEntry_Erase(long jarg1, CVListSSFoneTimCodeEntry jarg1_, long jarg2);
  public final static native void CVListSSFoneTimCodeEntry_EraseAll(long jarg1, CVListSSFoneTimCodeEntry jarg1_);
  public final static native long CVListSSFoneTimCodeEntry_GetAt(long jarg1, CVListSSFoneTimCodeEntry jarg1_, long jarg2);
  public final static native long CVListSSFoneTimCodeEntry_GetSize(long jarg1, CVListSSFoneTimCodeEntry jarg1_);
  public final static native int CVListSSFoneTimCodeEntry_Insert(long jarg1, CVListSSFoneTimCodeEntry jarg1_, long jarg2, long jarg3, long jarg4, SSFoneTimCodeEntry jarg4_);
  public final static native int CVListSSFoneTimStorePackage_Append(long jarg1, CVListSSFoneTimStorePackage jarg1_, long jarg2, SSFoneTimStorePackage jarg2_);
  public final static native void CVListSSFoneTimStorePackage_Erase(long jarg1, CVListSSFoneTimStorePackage jarg1_, long jarg2);
  public final static native void CVListSSFoneTimStorePackage_EraseAll(long jarg1, CVListSSFoneTimStorePackage jarg1_);
  public final static native long CVListSSFoneTimStorePackage_GetAt(long jarg1, CVListSSFoneTimStorePackage jarg1_, long jarg2);
  public final static native long CVListSSFoneTimStorePackage_GetSize(long jarg1, CVListSSFoneTimStorePackage jarg1_);
  public final static native int CVListSSFoneTimStorePackage_Insert(long jarg1, CVListSSFoneTimStorePackage jarg1_, long jarg2, long jarg3, long jarg4, SSFoneTimStorePackage jarg4_);
  /**
   * Unlike the CVList families, the CVector families also declare CopyFrom and IsEmpty. Code
   * written against a CVList cannot assume those exist.
   */
  public final static native int CVectorCActivityPtr_Append(long jarg1, CVectorCActivityPtr jarg1_, long jarg2, CActivity jarg2_);
  /**
   * The source vector is passed as a second address plus proxy pair, so both proxies stay
   * reachable during the copy. The long return value is a native address and has to be wrapped
   * before use.
   */
  public final static native long CVectorCActivityPtr_CopyFrom(long jarg1, CVectorCActivityPtr jarg1_, long jarg2, CVectorCActivityPtr jarg2_);
  public final static native void CVectorCActivityPtr_Erase(long jarg1, CVectorCActivityPtr jarg1_, long jarg2);
  public final static native void CVectorCActivityPtr_EraseAll(long jarg1, CVectorCActivityPtr jarg1_);
  public final static native long CVectorCActivityPtr_GetAt(long jarg1, CVectorCActivityPtr jarg1_, long jarg2);
  public final static native long CVectorCActivityPtr_GetSize(long jarg1, CVectorCActivityPtr jarg1_);
  public final static native int CVectorCActivityPtr_Insert(long jarg1, CVectorCActivityPtr jarg1_, long jarg2, long jarg3, long jarg4, CActivity jarg4_);
  public final static native boolean CVectorCActivityPtr_IsEmpty(long jarg1, CVectorCActivityPtr jarg1_);
  public final static native int CVectorCFileTransferActivityPtr_Append(long jarg1, CVectorCFileTransferActivityPtr jarg1_, long jarg2, CFileTransferActivity jarg2_);
  public final static native long CVectorCFileTransferActivityPtr_CopyFrom(long jarg1, CVectorCFileTransferActivityPtr jarg1_, long jarg2, CVectorCFileTransferActivityPtr jarg2_);
  public final static native void CVectorCFileTransferActivityPtr_Erase(long jarg1, CVectorCFileTransferActivityPtr jarg1_, long jarg2);
  public final static native void CVectorCFileTransferActivityPtr_EraseAll(long jarg1, CVectorCFileTransferActivityPtr jarg1_);
  public final static native long CVectorCFileTransferActivityPtr_GetAt(long jarg1, CVectorCFileTransferActivityPtr jarg1_, long jarg2);
  public final static native long CVectorCFileTransferActivityPtr_GetSize(long jarg1, CVectorCFileTransferActivityPtr jarg1_);
  public final static native int CVectorCFileTransferActivityPtr_Insert(long jarg1, CVectorCFileTransferActivityPtr jarg1_, long jarg2, long jarg3, long jarg4, CFileTransferActivity jarg4_);
  public final static native boolean CVectorCFileTransferActivityPtr_IsEmpty(long jarg1, CVectorCFileTransferActivityPtr jarg1_);
  public final static native int CVectorCNameAddr_Append(long jarg1, CVectorCNameAddr jarg1_, long jarg2, CNameAddr jarg2_);
  public final static native long CVectorCNameAddr_CopyFrom(long jarg1, CVectorCNameAddr jarg1_, long jarg2, CVectorCNameAddr jarg2_);
  public final static native void CVectorCNameAddr_Erase(long jarg1, CVectorCNameAddr jarg1_, long jarg2);
  public final static native void CVectorCNameAddr_EraseAll(long jarg1, CVectorCNameAddr jarg1_);
  public final static native long CVectorCNameAddr_GetAt(long jarg1, CVectorCNameAddr jarg1_, long jarg2);
  public final static native long CVectorCNameAddr_GetSize(long jarg1, CVectorCNameAddr jarg1_);
  public final static native int CVectorCNameAddr_Insert(long jarg1, CVectorCNameAddr jarg1_, long jarg2, long jarg3, long jarg4, CNameAddr jarg4_);
  public final static native boolean CVectorCNameAddr_IsEmpty(long jarg1, CVectorCNameAddr jarg1_);
  public final static native int CVectorCSFoneAccountSettings_Append(long jarg1, CVectorCSFoneAccountSettings jarg1_, long jarg2, CSFoneAccountSettings jarg2_);
  public final static native long CVectorCSFoneAccountSettings_CopyFrom(long jarg1, CVectorCSFoneAccountSettings jarg1_, long jarg2, CVectorCSFoneAccountSettings jarg2_);
  public final static native void CVectorCSFoneAccountSettings_Erase(long jarg1, CVectorCSFoneAccountSettings jarg1_, long jarg2);
  public final static native void CVectorCSFoneAccountSettings_EraseAll(long jarg1, CVectorCSFoneAccountSettings jarg1_);
  public final static native long CVectorCSFoneAccountSettings_GetAt(long jarg1, CVectorCSFoneAccountSettings jarg1_, long jarg2);
  public final static native long CVectorCSFoneAccountSettings_GetSize(long jarg1, CVectorCSFoneAccountSettings jarg1_);
  public final static native int CVectorCSFoneAccountSettings_Insert(long jarg1, CVectorCSFoneAccountSettings jarg1_, long jarg2, long jarg3, long jarg4, CSFoneAccountSettings jarg4_);
  public final static native boolean CVectorCSFoneAccountSettings_IsEmpty(long jarg1, CVectorCSFoneAccountSettings jarg1_);
  public final static native int CVectorCString_Append(long jarg1, CVectorCString jarg1_, long jarg2, CString jarg2_);
  public final static native long CVectorCString_CopyFrom(long jarg1, CVectorCString jarg1_, long jarg2, CVectorCString jarg2_);
  public final static native void CVectorCString_Erase(long jarg1, CVectorCString jarg1_, long jarg2);
  public final static native void CVectorCString_EraseAll(long jarg1, CVectorCString jarg1_);
  public final static native long CVectorCString_GetAt(long jarg1, CVectorCString jarg1_, long jarg2);
  public final static native long CVectorCString_GetSize(long jarg1, CVectorCString jarg1_);
  public final static native int CVectorCString_Insert(long jarg1, CVectorCString jarg1_, long jarg2, long jarg3, long jarg4, CString jarg4_);
  public final static native boolean CVectorCString_IsEmpty(long jarg1, CVectorCString jarg1_);
  /**
   * Append and Insert return boolean here, as they do for the other buddy-id and buddy vectors.
   */
  public final static native boolean CVectorConstPtrSFoneBuddyId_Append(long jarg1, CVectorConstPtrSFoneBuddyId jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  public final static native long CVectorConstPtrSFoneBuddyId_CopyFrom(long jarg1, CVectorConstPtrSFoneBuddyId jarg1_, long jarg2, CVectorConstPtrSFoneBuddyId jarg2_);
  public final static native void CVectorConstPtrSFoneBuddyId_Erase(long jarg1, CVectorConstPtrSFoneBuddyId jarg1_, long jarg2);
  public final static native void CVectorConstPtrSFoneBuddyId_EraseAll(long jarg1, CVectorConstPtrSFoneBuddyId jarg1_);
  public final static native long CVectorConstPtrSFoneBuddyId_GetAt(long jarg1, CVectorConstPtrSFoneBuddyId jarg1_, long jarg2);
  public final static native long CVectorConstPtrSFoneBuddyId_GetSize(long jarg1, CVectorConstPtrSFoneBuddyId jarg1_);
  public final static native boolean CVectorConstPtrSFoneBuddyId_Insert(long jarg1, CVectorConstPtrSFoneBuddyId jarg1_, long jarg2, long jarg3, long jarg4, CSFoneBuddyId jarg4_);
  public final static native boolean CVectorConstPtrSFoneBuddyId_IsEmpty(long jarg1, CVectorConstPtrSFoneBuddyId jarg1_);
  /**
   * The elements of this vector are passed and returned as plain ints, with no address or proxy.
   * So Append, Insert and GetAt copy values, and no Java object has to be kept alive for them.
   */
  public final static native int CVectorEBuddyOccupation_Append(long jarg1, CVectorEBuddyOccupation jarg1_, int jarg2);
  public final static native long CVectorEBuddyOccupation_CopyFrom(long jarg1, CVectorEBuddyOccupation jarg1_, long jarg2, CVectorEBuddyOccupation jarg2_);
  public final static native void CVectorEBuddyOccupation_Erase(long jarg1, CVectorEBuddyOccupation jarg1_, long jarg2);
  public final static native void CVectorEBuddyOccupation_EraseAll(long jarg1, CVectorEBuddyOccupation jarg1_);
  /**
   * Returns the element value itself, not an address, unlike GetAt on the object vectors.
   */
  public final static native int CVectorEBuddyOccupation_GetAt(long jarg1, CVectorEBuddyOccupation jarg1_, long jarg2);
  public final static native long CVectorEBuddyOccupation_GetSize(long jarg1, CVectorEBuddyOccupation jarg1_);
  public final static native int CVectorEBuddyOccupation_Insert(long jarg1, CVectorEBuddyOccupation jarg1_, long jarg2, long jarg3, int jarg4);
  public final static native boolean CVectorEBuddyOccupation_IsEmpty(long jarg1, CVectorEBuddyOccupation jarg1_);
  /**
   * Elements are passed by value as ints, the same as in the occupation vector.
   */
  public final static native int CVectorInt_Append(long jarg1, CVectorInt jarg1_, int jarg2);
  public final static native long CVectorInt_CopyFrom(long jarg1, CVectorInt jarg1_, long jarg2, CVectorInt jarg2_);
  public final static native void CVectorInt_Erase(long jarg1, CVectorInt jarg1_, long jarg2);
  public final static native void CVectorInt_EraseAll(long jarg1, CVectorInt jarg1_);
  public final static native int CVectorInt_GetAt(long jarg1, CVectorInt jarg1_, long jarg2);
  public final static native long CVectorInt_GetSize(long jarg1, CVectorInt jarg1_);
  public final static native int CVectorInt_Insert(long jarg1, CVectorInt jarg1_, long jarg2, long jarg3, int jarg4);
  public final static native boolean CVectorInt_IsEmpty(long jarg1, CVectorInt jarg1_);
  /**
   * Append and Insert return boolean, the same as in the other buddy-related vectors.
   */
  public final static native boolean CVectorPtrSFoneBuddyId_Append(long jarg1, CVectorPtrSFoneBuddyId jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  public final static native long CVectorPtrSFoneBuddyId_CopyFrom(long jarg1, CVectorPtrSFoneBuddyId jarg1_, long jarg2, CVectorPtrSFoneBuddyId jarg2_);
  public final static native void CVectorPtrSFoneBuddyId_Erase(long jarg1, CVectorPtrSFoneBuddyId jarg1_, long jarg2);
  public final static native void CVectorPtrSFoneBuddyId_EraseAll(long jarg1, CVectorPtrSFoneBuddyId jarg1_);
  public final static native long CVectorPtrSFoneBuddyId_GetAt(long jarg1, CVectorPtrSFoneBuddyId jarg1_, long jarg2);
  public final static native long CVectorPtrSFoneBuddyId_GetSize(long jarg1, CVectorPtrSFoneBuddyId jarg1_);
  public final static native boolean CVectorPtrSFoneBuddyId_Insert(long jarg1, CVectorPtrSFoneBuddyId jarg1_, long jarg2, long jarg3, long jarg4, CSFoneBuddyId jarg4_);
  public final static native boolean CVectorPtrSFoneBuddyId_IsEmpty(long jarg1, CVectorPtrSFoneBuddyId jarg1_);
  public final static native boolean CVectorPtrSFoneBuddy_Append(long jarg1, CVectorPtrSFoneBuddy jarg1_, long jarg2, CSFoneBuddy jarg2_);
  public final static native long CVectorPtrSFoneBuddy_CopyFrom(long jarg1, CVectorPtrSFoneBuddy jarg1_, long jarg2, CVectorPtrSFoneBuddy jarg2_);
  public final static native void CVectorPtrSFoneBuddy_Erase(long jarg1, CVectorPtrSFoneBuddy jarg1_, long jarg2);
  public final static native void CVectorPtrSFoneBuddy_EraseAll(long jarg1, CVectorPtrSFoneBuddy jarg1_);
  public final static native long CVectorPtrSFoneBuddy_GetAt(long jarg1, CVectorPtrSFoneBuddy jarg1_, long jarg2);
  public final static native long CVectorPtrSFoneBuddy_GetSize(long jarg1, CVectorPtrSFoneBuddy jarg1_);
  public final static native boolean CVectorPtrSFoneBuddy_Insert(long jarg1, CVectorPtrSFoneBuddy jarg1_, long jarg2, long jarg3, long jarg4, CSFoneBuddy jarg4_);
  public final static native boolean CVectorPtrSFoneBuddy_IsEmpty(long jarg1, CVectorPtrSFoneBuddy jarg1_);
  public final static native int CVectorSActivityLogForwarder_Append(long jarg1, CVectorSActivityLogForwarder jarg1_, long jarg2, SActivityLogForwarder jarg2_);
  public final static native long CVectorSActivityLogForwarder_CopyFrom(long jarg1, CVectorSActivityLogForwarder jarg1_, long jarg2, CVectorSActivityLogForwarder jarg2_);
  public final static native void CVectorSActivityLogForwarder_Erase(long jarg1, CVectorSActivityLogForwarder jarg1_, long jarg2);
  public final static native void CVectorSActivityLogForwarder_EraseAll(long jarg1, CVectorSActivityLogForwarder jarg1_);
  public final static native long CVectorSActivityLogForwarder_GetAt(long jarg1, CVectorSActivityLogForwarder jarg1_, long jarg2);
  public final static native long CVectorSActivityLogForwarder_GetSize(long jarg1, CVectorSActivityLogForwarder jarg1_);
  public final static native int CVectorSActivityLogForwarder_Insert(long jarg1, CVectorSActivityLogForwarder jarg1_, long jarg2, long jarg3, long jarg4, SActivityLogForwarder jarg4_);
  public final static native boolean CVectorSActivityLogForwarder_IsEmpty(long jarg1, CVectorSActivityLogForwarder jarg1_);
  /**
   * The element type is the nested class CSFoneAccountSettings.SCodecDescriptor. Moving or
   * renaming that nested class changes the type in this signature, even though the method name
   * stays the same.
   */
  public final static native int CVectorSCodecDescriptor_Append(long jarg1, CVectorSCodecDescriptor jarg1_, long jarg2, CSFoneAccountSettings.SCodecDescriptor jarg2_);
  public final static native long CVectorSCodecDescriptor_CopyFrom(long jarg1, CVectorSCodecDescriptor jarg1_, long jarg2, CVectorSCodecDescriptor jarg2_);
  public final static native void CVectorSCodecDescriptor_Erase(long jarg1, CVectorSCodecDescriptor jarg1_, long jarg2);
  public final static native void CVectorSCodecDescriptor_EraseAll(long jarg1, CVectorSCodecDescriptor jarg1_);
  public final static native long CVectorSCodecDescriptor_GetAt(long jarg1, CVectorSCodecDescriptor jarg1_, long jarg2);
  public final static native long CVectorSCodecDescriptor_GetSize(long jarg1, CVectorSCodecDescriptor jarg1_);
  public final static native int CVectorSCodecDescriptor_Insert(long jarg1, CVectorSCodecDescriptor jarg1_, long jarg2, long jarg3, long jarg4, CSFoneAccountSettings.SCodecDescriptor jarg4_);
  public final static native boolean CVectorSCodecDescriptor_IsEmpty(long jarg1, CVectorSCodecDescriptor jarg1_);
  /**
   * The element proxy here is SSFoneBuddyAttribute, while the vector name leaves out the first S.
   * Append and Insert return boolean.
   */
  public final static native boolean CVectorSFoneBuddyAttribute_Append(long jarg1, CVectorSFoneBuddyAttribute jarg1_, long jarg2, SSFoneBuddyAttribute jarg2_);
  public final static native long CVectorSFoneBuddyAttribute_CopyFrom(long jarg1, CVectorSFoneBuddyAttribute jarg1_, long jarg2, CVectorSFoneBuddyAttribute jarg2_);
  public final static native void CVectorSFoneBuddyAttribute_Erase(long jarg1, CVectorSFoneBuddyAttribute jarg1_, long jarg2);
  public final static native void CVectorSFoneBuddyAttribute_EraseAll(long jarg1, CVectorSFoneBuddyAttribute jarg1_);
  public final static native long CVectorSFoneBuddyAttribute_GetAt(long jarg1, CVectorSFoneBuddyAttribute jarg1_, long jarg2);
  public final static native long CVectorSFoneBuddyAttribute_GetSize(long jarg1, CVectorSFoneBuddyAttribute jarg1_);
  public final static native boolean CVectorSFoneBuddyAttribute_Insert(long jarg1, CVectorSFoneBuddyAttribute jarg1_, long jarg2, long jarg3, long jarg4, SSFoneBuddyAttribute jarg4_);
  public final static native boolean CVectorSFoneBuddyAttribute_IsEmpty(long jarg1, CVectorSFoneBuddyAttribute jarg1_);
  /**
   * Elements are passed as plain ints by value, so no proxy has to be kept reachable for them.
   */
  public final static native int CVectorSFoneBuddyViewType_Append(long jarg1, CVectorSFoneBuddyViewType jarg1_, int jarg2);
  public final static native long CVectorSFoneBuddyViewType_CopyFrom(long jarg1, CVectorSFoneBuddyViewType jarg1_, long jarg2, CVectorSFoneBuddyViewType jarg2_);
  public final static native void CVectorSFoneBuddyViewType_Erase(long jarg1, CVectorSFoneBuddyViewType jarg1_, long jarg2);
  public final static native void CVectorSFoneBuddyViewType_EraseAll(long jarg1, CVectorSFoneBuddyViewType jarg1_);

}
