package com.garderix.m5f.Common.Library.Swig;

/**
 * JNI binds each native method here by the mangled name of package, class and method, with an
 * underscore inside a name encoded as "_1". Renaming the package, the class or any method breaks
 * that binding, and the first call then throws UnsatisfiedLinkError. The native library must be
 * loaded before any method here is called.
 */
public class SFoneEngineJNI {
  /**
   * A long parameter followed by a proxy parameter of the same number (jarg1 and jarg1_) is the
   * address of the native object plus its Java proxy. The proxy is passed only so the Java object
   * stays reachable, and is not collected, until the native call returns. Both must refer to the
   * same object, and the address must not belong to an object that is already deleted.
   */
  public final static native void ISFoneTimEngine_ValidatePurchasedCodeA(long jarg1, ISFoneTimEngine jarg1_, long jarg2, SSFoneTimValidateCodeRequest jarg2_);
  public final static native long ISFoneUiBceLookupHandler_EvGetActivityContactFromBuddy(long jarg1, ISFoneUiBceLookupHandler jarg1_, long jarg2, CActivity jarg2_, long jarg3, CSFoneBuddy jarg3_);
  public final static native boolean ISFoneUiBceLookupHandler_EvIsLookupRequired(long jarg1, ISFoneUiBceLookupHandler jarg1_, long jarg2, CActivity jarg2_);
  /**
   * Moves ownership of the native half of a director object. take_or_release true gives the Java
   * side ownership, so the native object is deleted with the proxy. false leaves deletion to
   * native code. Calling it twice with the same flag changes nothing more.
   */
  public final static native void ISFoneUiBceLookupHandler_change_ownership(ISFoneUiBceLookupHandler obj, long cptr, boolean take_or_release);
  /**
   * Links a native director object to its Java subclass instance so native virtual calls reach the
   * Java overrides. This must happen before native code raises any event on cptr. mem_own says
   * whether Java owns the native memory. weak_global true makes the native side hold only a weak
   * global reference, so the Java object can still be collected while native code keeps a pointer
   * to it.
   */
  public final static native void ISFoneUiBceLookupHandler_director_connect(ISFoneUiBceLookupHandler obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * The int arguments in these event methods are plain values passed by value and have no proxy.
   * Only a long that is followed by a proxy is a native address.
   */
  public final static native void ISFoneUiCdgEventHandler_EvGetCdgGlobalUserStateResult(long jarg1, ISFoneUiCdgEventHandler jarg1_, int jarg2, long jarg3, SSFoneCdgOperationResult jarg3_, int jarg4);
  public final static native void ISFoneUiCdgEventHandler_EvGetCdgListResult(long jarg1, ISFoneUiCdgEventHandler jarg1_, int jarg2, long jarg3, SSFoneCdgOperationResult jarg3_, long jarg4, CVectorSSFoneCdgGroupEntry jarg4_);
  public final static native void ISFoneUiCdgEventHandler_EvSetCdgUserStateResult(long jarg1, ISFoneUiCdgEventHandler jarg1_, int jarg2, long jarg3, SSFoneCdgOperationResult jarg3_);
  /**
   * The same ownership and director contract as the lookup handler pair applies to every handler
   * below.
   */
  public final static native void ISFoneUiCdgEventHandler_change_ownership(ISFoneUiCdgEventHandler obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiCdgEventHandler_director_connect(ISFoneUiCdgEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneUiDirectorySearchEventHandler_EvDirectorySearchCancelled(long jarg1, ISFoneUiDirectorySearchEventHandler jarg1_, int jarg2);
  /**
   * jarg4, jarg5 and jarg7 have no proxy, so they are plain numbers and not native addresses.
   * Passing an object address in their place is not caught on the Java side.
   */
  public final static native void ISFoneUiDirectorySearchEventHandler_EvDirectorySearchCompleted(long jarg1, ISFoneUiDirectorySearchEventHandler jarg1_, int jarg2, long jarg3, CVectorPtrSFoneBuddy jarg3_, long jarg4, long jarg5, long jarg6, CString jarg6_, long jarg7);
  public final static native void ISFoneUiDirectorySearchEventHandler_change_ownership(ISFoneUiDirectorySearchEventHandler obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiDirectorySearchEventHandler_director_connect(ISFoneUiDirectorySearchEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneUiEndpointObserver_EvCameraMuted(long jarg1, ISFoneUiEndpointObserver jarg1_, boolean jarg2);
  public final static native void ISFoneUiEndpointObserver_EvLoudSpeakerActivated(long jarg1, ISFoneUiEndpointObserver jarg1_, boolean jarg2);
  public final static native void ISFoneUiEndpointObserver_EvMicrophoneMuted(long jarg1, ISFoneUiEndpointObserver jarg1_, boolean jarg2);
  public final static native void ISFoneUiEndpointObserver_change_ownership(ISFoneUiEndpointObserver obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiEndpointObserver_director_connect(ISFoneUiEndpointObserver obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneUiForwardListEventHandler_EvAddToForwardListResult(long jarg1, ISFoneUiForwardListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  public final static native void ISFoneUiForwardListEventHandler_EvGetForwardList(long jarg1, ISFoneUiForwardListEventHandler jarg1_, long jarg2, CVectorPtrSFoneBuddyId jarg2_);
  public final static native void ISFoneUiForwardListEventHandler_EvRemoveFromForwardListResult(long jarg1, ISFoneUiForwardListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  public final static native void ISFoneUiForwardListEventHandler_change_ownership(ISFoneUiForwardListEventHandler obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiForwardListEventHandler_director_connect(ISFoneUiForwardListEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneUiMmtelSipMessageEventHandler_EvNewMmtelSipMessage(long jarg1, ISFoneUiMmtelSipMessageEventHandler jarg1_, long jarg2, CString jarg2_);
  public final static native void ISFoneUiMmtelSipMessageEventHandler_change_ownership(ISFoneUiMmtelSipMessageEventHandler obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiMmtelSipMessageEventHandler_director_connect(ISFoneUiMmtelSipMessageEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneUiPresenceActiveBuddyEventHandler_EvGetActiveBuddy(long jarg1, ISFoneUiPresenceActiveBuddyEventHandler jarg1_, long jarg2, CSFoneBuddy jarg2_);
  public final static native void ISFoneUiPresenceActiveBuddyEventHandler_EvPublicUserIdentityListUpdate(long jarg1, ISFoneUiPresenceActiveBuddyEventHandler jarg1_, long jarg2, CVectorCNameAddr jarg2_);
  public final static native void ISFoneUiPresenceActiveBuddyEventHandler_EvUnhandledPresenceError(long jarg1, ISFoneUiPresenceActiveBuddyEventHandler jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_);
  public final static native void ISFoneUiPresenceActiveBuddyEventHandler_EvUpdateActiveBuddyResult(long jarg1, ISFoneUiPresenceActiveBuddyEventHandler jarg1_, long jarg2, CSFoneBuddy jarg2_);
  public final static native void ISFoneUiPresenceActiveBuddyEventHandler_EvUpdatePresenceStateStatus(long jarg1, ISFoneUiPresenceActiveBuddyEventHandler jarg1_, int jarg2);
  public final static native void ISFoneUiPresenceActiveBuddyEventHandler_change_ownership(ISFoneUiPresenceActiveBuddyEventHandler obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiPresenceActiveBuddyEventHandler_director_connect(ISFoneUiPresenceActiveBuddyEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneUiPresenceAuthorizationListEventHandler_EvAddToBlackListResult(long jarg1, ISFoneUiPresenceAuthorizationListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  public final static native void ISFoneUiPresenceAuthorizationListEventHandler_EvAddToWhiteListResult(long jarg1, ISFoneUiPresenceAuthorizationListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  public final static native void ISFoneUiPresenceAuthorizationListEventHandler_EvAuthorizationRequired(long jarg1, ISFoneUiPresenceAuthorizationListEventHandler jarg1_, long jarg2, CVectorPtrSFoneBuddyId jarg2_);
  public final static native void ISFoneUiPresenceAuthorizationListEventHandler_EvGetLocalPresenceAuthorizationLists(long jarg1, ISFoneUiPresenceAuthorizationListEventHandler jarg1_, long jarg2, CVectorPtrSFoneBuddyId jarg2_, long jarg3, CVectorPtrSFoneBuddyId jarg3_);
  public final static native void ISFoneUiPresenceAuthorizationListEventHandler_EvRemoveFromBlackListResult(long jarg1, ISFoneUiPresenceAuthorizationListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  public final static native void ISFoneUiPresenceAuthorizationListEventHandler_EvRemoveFromWhiteListResult(long jarg1, ISFoneUiPresenceAuthorizationListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  public final static native void ISFoneUiPresenceAuthorizationListEventHandler_change_ownership(ISFoneUiPresenceAuthorizationListEventHandler obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiPresenceAuthorizationListEventHandler_director_connect(ISFoneUiPresenceAuthorizationListEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneUiPresenceBuddyGroupEventHandler_EvBuddyChangedGroupMembership(long jarg1, ISFoneUiPresenceBuddyGroupEventHandler jarg1_, int jarg2, long jarg3, CSFoneBuddyId jarg3_, long jarg4, CVectorUint jarg4_);
  /**
   * jarg3 is a plain number with no proxy. jarg4 is the only native structure here.
   */
  public final static native void ISFoneUiPresenceBuddyGroupEventHandler_EvGetBuddyGroupInformationsResult(long jarg1, ISFoneUiPresenceBuddyGroupEventHandler jarg1_, int jarg2, long jarg3, long jarg4, SSFoneBuddyGroupInformations jarg4_);
  public final static native void ISFoneUiPresenceBuddyGroupEventHandler_EvGetBuddyGroupListResult(long jarg1, ISFoneUiPresenceBuddyGroupEventHandler jarg1_, int jarg2, long jarg3, CVectorUint jarg3_, long jarg4, SSFoneBuddyGroupInfoResult jarg4_);
  /**
   * jarg3 is a plain number. jarg4 is the native list of buddy ids.
   */
  public final static native void ISFoneUiPresenceBuddyGroupEventHandler_EvGetBuddyGroupMembersResult(long jarg1, ISFoneUiPresenceBuddyGroupEventHandler jarg1_, int jarg2, long jarg3, long jarg4, CVListSFoneBuddyId jarg4_);
  public final static native void ISFoneUiPresenceBuddyGroupEventHandler_change_ownership(ISFoneUiPresenceBuddyGroupEventHandler obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiPresenceBuddyGroupEventHandler_director_connect(ISFoneUiPresenceBuddyGroupEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvActiveBuddyPresenceMessageUpdate(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_, boolean jarg4, boolean jarg5);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvActiveBuddyPresenceStateUpdate(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, int jarg2, boolean jarg3);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvAddBuddyResult(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvBuddyDevicePresenceChanged(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, CVectorSPersonDevicePresence jarg2_, long jarg3, CSFoneBuddyId jarg3_, int jarg4);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvBuddyLocationChanged(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, SPidfLocation jarg2_, int jarg3, long jarg4, CSFoneBuddyId jarg4_, int jarg5);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvBuddyOccupationsUpdated(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, CVectorEBuddyOccupation jarg2_, long jarg3, CSFoneBuddyId jarg3_, int jarg4);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvBuddyProfilePictureChanged(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_, int jarg3);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvGetLocalBuddyList(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, CVectorPtrSFoneBuddy jarg2_);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvRemoveBuddyResult(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_);
  /**
   * jarg4 has no proxy, so it is a plain number and not a pointer.
   */
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvSubscribedPresenceCapabilitiesUpdate(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_, int jarg3, long jarg4);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvSubscribedPresenceMessageUpdate(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_, int jarg3, long jarg4, CString jarg4_);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvSubscribedPresenceStateUpdate(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, CSFoneBuddyId jarg2_, int jarg3, int jarg4);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvSubscriptionStatus(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, int jarg2);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvUpdateBuddyResult(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, long jarg2, CSFoneBuddy jarg2_, int jarg3);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvUpdateStaticBuddyResult(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, int jarg2, long jarg3, CSFoneBuddy jarg3_);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_EvWinfoSubscriptionStatus(long jarg1, ISFoneUiPresenceBuddyListEventHandler jarg1_, int jarg2);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_change_ownership(ISFoneUiPresenceBuddyListEventHandler obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiPresenceBuddyListEventHandler_director_connect(ISFoneUiPresenceBuddyListEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneUiRcsSipOptionsEventHandler_EvRcsSipOptionsCapabilitiesUpdated(long jarg1, ISFoneUiRcsSipOptionsEventHandler jarg1_, long jarg2, SRcsContactCaps jarg2_);
  /**
   * Carries only the handler and no contact data. Whatever contact comes next is produced by the
   * handler's own state.
   */
  public final static native void ISFoneUiRcsSipOptionsEventHandler_EvRcsSipOptionsPeriodicDiscoveryGetNextContact(long jarg1, ISFoneUiRcsSipOptionsEventHandler jarg1_);
  public final static native void ISFoneUiRcsSipOptionsEventHandler_change_ownership(ISFoneUiRcsSipOptionsEventHandler obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiRcsSipOptionsEventHandler_director_connect(ISFoneUiRcsSipOptionsEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneUiThirdPartyProvisioningEventHandler_EvThirdPartyProvisioningCancelled(long jarg1, ISFoneUiThirdPartyProvisioningEventHandler jarg1_, int jarg2, long jarg3, CMapCStringCString jarg3_);
  public final static native void ISFoneUiThirdPartyProvisioningEventHandler_EvThirdPartyProvisioningCompleted(long jarg1, ISFoneUiThirdPartyProvisioningEventHandler jarg1_, int jarg2, long jarg3, CMapCStringCString jarg3_);
  public final static native void ISFoneUiThirdPartyProvisioningEventHandler_change_ownership(ISFoneUiThirdPartyProvisioningEventHandler obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiThirdPartyProvisioningEventHandler_director_connect(ISFoneUiThirdPartyProvisioningEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISFoneUiTimEventHandler_EvActivateCodeFailureResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimFailureResult jarg2_, long jarg3, SSFoneTimActivateCodeRequest jarg3_);
  public final static native void ISFoneUiTimEventHandler_EvActivateCodeSuccessResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimStoreCode jarg2_);
  public final static native void ISFoneUiTimEventHandler_EvCheckTotemFailureResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimFailureResult jarg2_);
  public final static native void ISFoneUiTimEventHandler_EvCheckTotemSuccessResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimCheckTotemSuccessResult jarg2_);
  /**
   * The failure variants with no payload report only that the request failed, with no failure
   * structure to inspect.
   */
  public final static native void ISFoneUiTimEventHandler_EvGetActiveCodeFailureResult(long jarg1, ISFoneUiTimEventHandler jarg1_);
  public final static native void ISFoneUiTimEventHandler_EvGetActiveCodeSuccessResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimCodeEntry jarg2_);
  public final static native void ISFoneUiTimEventHandler_EvGetCodeBalanceFailureResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimFailureResult jarg2_);
  public final static native void ISFoneUiTimEventHandler_EvGetCodeBalanceSuccessResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimStoreCode jarg2_);
  public final static native void ISFoneUiTimEventHandler_EvGetCodePurchaseHistoryFailureResult(long jarg1, ISFoneUiTimEventHandler jarg1_);
  public final static native void ISFoneUiTimEventHandler_EvGetCodePurchaseHistorySuccessResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, CVListSSFoneTimCodeEntry jarg2_);
  public final static native void ISFoneUiTimEventHandler_EvGetPackageListFailureResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimFailureResult jarg2_);
  public final static native void ISFoneUiTimEventHandler_EvGetPackageListSuccessResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, CVListSSFoneTimStorePackage jarg2_);
  public final static native void ISFoneUiTimEventHandler_EvGetUnvalidatedEntryFailureResult(long jarg1, ISFoneUiTimEventHandler jarg1_);
  public final static native void ISFoneUiTimEventHandler_EvGetUnvalidatedEntrySuccessResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimCodeEntry jarg2_);
  public final static native void ISFoneUiTimEventHandler_EvPrepareCallFailureResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimFailureResult jarg2_);
  public final static native void ISFoneUiTimEventHandler_EvPrepareCallSuccessResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimPrepareCallSuccessResult jarg2_);
  public final static native void ISFoneUiTimEventHandler_EvValidatePurchasedCodeFailureResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimFailureResult jarg2_, long jarg3, SSFoneTimValidateCodeRequest jarg3_);
  public final static native void ISFoneUiTimEventHandler_EvValidatePurchasedCodeSuccessResult(long jarg1, ISFoneUiTimEventHandler jarg1_, long jarg2, SSFoneTimStoreCode jarg2_);
  public final static native void ISFoneUiTimEventHandler_change_ownership(ISFoneUiTimEventHandler obj, long cptr, boolean take_or_release);
  public final static native void ISFoneUiTimEventHandler_director_connect(ISFoneUiTimEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Adds one forwarder from two native strings. Each forwarder added this way raises
   * GetForwarderCount by one, as far as GetForwarderAt is concerned.
   */
  public final static native void SActivityLogEvent_AddForwarder(long jarg1, SActivityLogEvent jarg1_, long jarg2, CString jarg2_, long jarg3, CString jarg3_);
  public final static native void SActivityLogEvent_AddParticipant(long jarg1, SActivityLogEvent jarg1_, long jarg2, CString jarg2_);
  /**
   * A getter for a string field returns a native address, not a Java string. The caller wraps it,
   * and that address is only usable while the owning event object is alive.
   */
  public final static native long SActivityLogEvent_Caption_get(long jarg1, SActivityLogEvent jarg1_);
  public final static native void SActivityLogEvent_Caption_set(long jarg1, SActivityLogEvent jarg1_, long jarg2, CString jarg2_);
  public final static native long SActivityLogEvent_ContactId_get(long jarg1, SActivityLogEvent jarg1_);
  public final static native void SActivityLogEvent_ContactId_set(long jarg1, SActivityLogEvent jarg1_, long jarg2, CString jarg2_);
  public final static native long SActivityLogEvent_EventType_get(long jarg1, SActivityLogEvent jarg1_);
  /**
   * EventType, Id and Length travel as plain longs with no proxy, so getter and setter exchange
   * numbers directly.
   */
  public final static native void SActivityLogEvent_EventType_set(long jarg1, SActivityLogEvent jarg1_, long jarg2);
  public final static native long SActivityLogEvent_Extra_get(long jarg1, SActivityLogEvent jarg1_);
  public final static native void SActivityLogEvent_Extra_set(long jarg1, SActivityLogEvent jarg1_, long jarg2, CString jarg2_);
  public final static native long SActivityLogEvent_FreeText_get(long jarg1, SActivityLogEvent jarg1_);
  public final static native void SActivityLogEvent_FreeText_set(long jarg1, SActivityLogEvent jarg1_, long jarg2, CString jarg2_);
  /**
   * Returns the address of a native object. It is only valid as long as this event is alive.
   */
  public final static native long SActivityLogEvent_GetCallbackPeer(long jarg1, SActivityLogEvent jarg1_);
  /**
   * jarg2 is an index and has no Java-side range check. Keep it between zero and one less than
   * GetForwarderCount, so an event with no forwarders accepts no index.
   */
  public final static native long SActivityLogEvent_GetForwarderAt(long jarg1, SActivityLogEvent jarg1_, long jarg2);
  public final static native long SActivityLogEvent_GetForwarderCount(long jarg1, SActivityLogEvent jarg1_);
  public final static native long SActivityLogEvent_Id_get(long jarg1, SActivityLogEvent jarg1_);
  public final static native void SActivityLogEvent_Id_set(long jarg1, SActivityLogEvent jarg1_, long jarg2);
  /**
   * jarg2 uses the same numbers as EventType_get and EventType_set.
   */
  public final static native boolean SActivityLogEvent_IsEventType(long jarg1, SActivityLogEvent jarg1_, long jarg2);
  public final static native boolean SActivityLogEvent_IsGroup_get(long jarg1, SActivityLogEvent jarg1_);
  /**
   * Written separately from Participants. Setting one does not change the other from Java.
   */
  public final static native void SActivityLogEvent_IsGroup_set(long jarg1, SActivityLogEvent jarg1_, boolean jarg2);
  public final static native boolean SActivityLogEvent_IsMissedCallEvent(long jarg1, SActivityLogEvent jarg1_);
  public final static native long SActivityLogEvent_Length_get(long jarg1, SActivityLogEvent jarg1_);
  public final static native void SActivityLogEvent_Length_set(long jarg1, SActivityLogEvent jarg1_, long jarg2);
  public final static native long SActivityLogEvent_Participants_get(long jarg1, SActivityLogEvent jarg1_);
  /**
   * Replaces the whole participant vector, while AddParticipant appends one entry.
   */
  public final static native void SActivityLogEvent_Participants_set(long jarg1, SActivityLogEvent jarg1_, long jarg2, CVectorCString jarg2_);
  public final static native long SActivityLogEvent_PeerCallbackOverride_get(long jarg1, SActivityLogEvent jarg1_);
  /**
   * Set as its own field, separate from what GetCallbackPeer returns. Any priority between the two
   * is decided in native code.
   */
  public final static native void SActivityLogEvent_PeerCallbackOverride_set(long jarg1, SActivityLogEvent jarg1_, long jarg2, CString jarg2_);
}
