/*
 * Adds chat events to the activity observer. Each event forwards the CChatActivity pointer, plus
 * any message, contact-list or subject pointers, to SFoneEngineJNI. The parent keeps the address
 * from IChatActivityObserver_SWIGUpcast and this class keeps its own, while the ownership flag is
 * shared through the parent.
 */
package com.garderix.m5f.Common.Library.Swig;

public class IChatActivityObserver extends IActivityObserver {
  private transient long swigCPtr;

  /**
   * Because the parent receives the upcast address and this class stores cPtr unchanged, the two
   * getCPtr methods can return different numbers for one object.
   */
  public IChatActivityObserver(long cPtr, boolean cMemoryOwn) {
    super(SFoneEngineJNI.IChatActivityObserver_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IChatActivityObserver obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Zeroes this pointer before calling the parent delete, which zeroes its own. An owning wrapper
   * throws first and leaves both pointers set.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Dropping ownership first means the delete that follows cannot throw.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Both ownership methods set the shared flag first and then report the new state through
   * change_ownership with this class's pointer.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SFoneEngineJNI.IChatActivityObserver_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SFoneEngineJNI.IChatActivityObserver_change_ownership(this, swigCPtr, true);
  }

  public void EvChatReady(CChatActivity pActivity) {
    SFoneEngineJNI.IChatActivityObserver_EvChatReady(swigCPtr, this, CChatActivity.getCPtr(pActivity), pActivity);
  }

  public void EvChatReadyCancelled(CChatActivity pActivity) {
    SFoneEngineJNI.IChatActivityObserver_EvChatReadyCancelled(swigCPtr, this, CChatActivity.getCPtr(pActivity), pActivity);
  }

  public void EvChatTerminated(CChatActivity pActivity) {
    SFoneEngineJNI.IChatActivityObserver_EvChatTerminated(swigCPtr, this, CChatActivity.getCPtr(pActivity), pActivity);
  }

  public void EvChatResumed(CChatActivity pActivity) {
    SFoneEngineJNI.IChatActivityObserver_EvChatResumed(swigCPtr, this, CChatActivity.getCPtr(pActivity), pActivity);
  }

  public void EvNewMessage(CChatActivity pActivity, SImRecord rstMessage) {
    // Each object argument is sent twice, as its native pointer and as its Java reference.
    SFoneEngineJNI.IChatActivityObserver_EvNewMessage(swigCPtr, this, CChatActivity.getCPtr(pActivity), pActivity, SImRecord.getCPtr(rstMessage), rstMessage);
  }

  public void EvUpdateMessage(CChatActivity pActivity, SImRecord rstMessage) {
    SFoneEngineJNI.IChatActivityObserver_EvUpdateMessage(swigCPtr, this, CChatActivity.getCPtr(pActivity), pActivity, SImRecord.getCPtr(rstMessage), rstMessage);
  }

  public void EvRefreshChatNeeded(CChatActivity pActivity) {
    SFoneEngineJNI.IChatActivityObserver_EvRefreshChatNeeded(swigCPtr, this, CChatActivity.getCPtr(pActivity), pActivity);
  }

  /**
   * bResult passes through as a plain boolean next to the activity pointers.
   */
  public void EvAddParticipantsResult(CChatActivity pActivity, boolean bResult) {
    SFoneEngineJNI.IChatActivityObserver_EvAddParticipantsResult(swigCPtr, this, CChatActivity.getCPtr(pActivity), pActivity, bResult);
  }

  public void EvGroupChatShouldReCreate(CChatActivity pActivity, CVectorCString rvecstrContacts, CString rstrSubject) {
    SFoneEngineJNI.IChatActivityObserver_EvGroupChatShouldReCreate(swigCPtr, this, CChatActivity.getCPtr(pActivity), pActivity, CVectorCString.getCPtr(rvecstrContacts), rvecstrContacts, CString.getCPtr(rstrSubject), rstrSubject);
  }

  public void EvTypingParticipantsUpdated(CChatActivity pActivity, CVectorCString rvecTypingParticipants) {
    SFoneEngineJNI.IChatActivityObserver_EvTypingParticipantsUpdated(swigCPtr, this, CChatActivity.getCPtr(pActivity), pActivity, CVectorCString.getCPtr(rvecTypingParticipants), rvecTypingParticipants);
  }

  protected IChatActivityObserver() {
    // Builds a native chat observer owned by this wrapper and then connects this instance through
    // director_connect, after this() has set both pointers.
    this(SFoneEngineJNI.new_IChatActivityObserver(), true);
    SFoneEngineJNI.IChatActivityObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
