/*
 * Binds a native notification interface to Java so that file transfer start, progress, completion,
 * error, decline and deletion can be reported. A subclass built through the protected constructor
 * gets a new native object and is connected as a SWIG director, so its overrides of the Ev methods
 * receive those calls; the base Ev methods forward to the native side. swigReleaseOwnership and
 * swigTakeOwnership move ownership between the two sides, and swigDirectorDisconnect ends the
 * link.
 */
package com.garderix.m5f.Common.Library.Swig;

/**
 *	Interface used to send file transfer notification status
 */
public class INotificationBarUi {
  private transient long swigCPtr;
  /**
   * True while the Java side is responsible for the native object; the ownership methods toggle
   * it, and swigDirectorDisconnect clears it before calling delete.
   */
  protected transient boolean swigCMemOwn;
  
  public INotificationBarUi(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(INotificationBarUi obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * An owning wrapper has its flag cleared and gets an UnsupportedOperationException; only a
   * non-owning wrapper has its address zeroed.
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
   * Clearing ownership first makes delete take the branch that does not throw and zero the
   * address.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Updates the Java flag and the native side together, passing false to the native
   * change_ownership call.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SFoneEngineJNI.INotificationBarUi_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SFoneEngineJNI.INotificationBarUi_change_ownership(this, swigCPtr, true);
  }

  public void EvFileTransferStarted(CString rstrNotificationType,CString rstrNotificationId,CFileTransferActivity pFileTransferActivity,IActivityContact pRemoteContact,boolean bIsIncoming) 
  {
    // Each object argument is passed twice, as its native address from getCPtr and as the Java
    // reference; a null argument is sent as address 0.
    SFoneEngineJNI.INotificationBarUi_EvFileTransferStarted(swigCPtr, this, CString.getCPtr(rstrNotificationType), rstrNotificationType, CString.getCPtr(rstrNotificationId), rstrNotificationId, CFileTransferActivity.getCPtr(pFileTransferActivity), pFileTransferActivity, IActivityContact.getCPtr(pRemoteContact), pRemoteContact, bIsIncoming);
  }

  public void EvFileTransferProgress(CString rstrNotificationType,CString rstrNotificationId,CFileTransferActivity pFileTransferActivity,IActivityContact pRemoteContact,boolean bIsIncoming,int nPercentCompleted) 
  {
    // nPercentCompleted is passed through unchanged as an int; nothing here checks that it lies
    // between 0 and 100.
    SFoneEngineJNI.INotificationBarUi_EvFileTransferProgress(swigCPtr, this, CString.getCPtr(rstrNotificationType), rstrNotificationType, CString.getCPtr(rstrNotificationId), rstrNotificationId, CFileTransferActivity.getCPtr(pFileTransferActivity), pFileTransferActivity, IActivityContact.getCPtr(pRemoteContact), pRemoteContact, bIsIncoming, nPercentCompleted);
  }

  public void EvFileTransferCompleted(CString rstrNotificationType,CString rstrNotificationId,CFileTransferActivity pFileTransferActivity,IActivityContact pRemoteContact,boolean bIsIncoming) 
  {
    SFoneEngineJNI.INotificationBarUi_EvFileTransferCompleted(swigCPtr, this, CString.getCPtr(rstrNotificationType), rstrNotificationType, CString.getCPtr(rstrNotificationId), rstrNotificationId, CFileTransferActivity.getCPtr(pFileTransferActivity), pFileTransferActivity, IActivityContact.getCPtr(pRemoteContact), pRemoteContact, bIsIncoming);
  }

  public void EvFileTransferError(CString rstrNotificationType,CString rstrNotificationId,CFileTransferActivity pFileTransferActivity,IActivityContact pRemoteContact,boolean bIsIncoming) 
  {
    SFoneEngineJNI.INotificationBarUi_EvFileTransferError(swigCPtr, this, CString.getCPtr(rstrNotificationType), rstrNotificationType, CString.getCPtr(rstrNotificationId), rstrNotificationId, CFileTransferActivity.getCPtr(pFileTransferActivity), pFileTransferActivity, IActivityContact.getCPtr(pRemoteContact), pRemoteContact, bIsIncoming);
  }

  /**
   * Unlike the started, progress, completed and error events, the declined and deleted events
   * carry no incoming flag.
   */
  public void EvFileTransferIncomingDeclined(CString rstrNotificationType,CString rstrNotificationId,CFileTransferActivity pFileTransferActivity,IActivityContact pRemoteContact) 
  {
    SFoneEngineJNI.INotificationBarUi_EvFileTransferIncomingDeclined(swigCPtr, this, CString.getCPtr(rstrNotificationType), rstrNotificationType, CString.getCPtr(rstrNotificationId), rstrNotificationId, CFileTransferActivity.getCPtr(pFileTransferActivity), pFileTransferActivity, IActivityContact.getCPtr(pRemoteContact), pRemoteContact);
  }

  public void EvFileTransferDeleted(CString rstrNotificationType,CString rstrNotificationId,CFileTransferActivity pFileTransferActivity,IActivityContact pRemoteContact) 
  {
    SFoneEngineJNI.INotificationBarUi_EvFileTransferDeleted(swigCPtr, this, CString.getCPtr(rstrNotificationType), rstrNotificationType, CString.getCPtr(rstrNotificationId), rstrNotificationId, CFileTransferActivity.getCPtr(pFileTransferActivity), pFileTransferActivity, IActivityContact.getCPtr(pRemoteContact), pRemoteContact);
  }

  /**
   * The native object has to exist before director_connect can bind it, so it is allocated first
   * in the this(...) call; ownership starts as true, so a direct delete throws the first time.
   */
  protected INotificationBarUi() {
    this(SFoneEngineJNI.new_INotificationBarUi(), true);
    SFoneEngineJNI.INotificationBarUi_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
