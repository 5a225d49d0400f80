package com.garderix.m5f.Common.Library.Swig;

public class IFileTransferActivityObserver extends IActivityObserver {
  private transient long swigCPtr;

  public IFileTransferActivityObserver(long cPtr, boolean cMemoryOwn) {
    // The base class receives the upcast pointer, while this class keeps the original one for its
    // own native calls.
    super(SFoneEngineJNI.IFileTransferActivityObserver_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IFileTransferActivityObserver obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
    // Not reached when this wrapper owns the object, because the throw above comes first.
    super.delete();
  }

  /**
   * Ownership is dropped first, so delete() forgets the pointer instead of throwing.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SFoneEngineJNI.IFileTransferActivityObserver_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SFoneEngineJNI.IFileTransferActivityObserver_change_ownership(this, swigCPtr, true);
  }

  /**
	 * Notification of progress of the file transfer operation
	 * 
	 * @param pFileTransfer
	 *            - the file transfer that had progress
	 * @param fProgress
	 *            - the percentage of progress
	 */
  public void EvTransferProgressed(CFileTransferActivity pFileTransfer,float fProgress) 
  {
    // A null transfer is passed as pointer 0.
    SFoneEngineJNI.IFileTransferActivityObserver_EvTransferProgressed(swigCPtr, this, CFileTransferActivity.getCPtr(pFileTransfer), pFileTransfer, fProgress);
  }

  /**
	 * Handle termination of the file transfer operation
	 * 
	 * @param pFileTransfer
	 *            - the file transfer that was terminated
	 */
  public void EvTransferTerminated(CFileTransferActivity pFileTransfer) 
  {
    SFoneEngineJNI.IFileTransferActivityObserver_EvTransferTerminated(swigCPtr, this, CFileTransferActivity.getCPtr(pFileTransfer), pFileTransfer);
  }

  /**
	 * Handle rejection of the file transfer operation
	 * 
	 * @param pFileTransfer
	 *            - the file transfer that was rejected
	 * @param bLocal
	 *            - Indicates if the reject was initiated by local user
	 */
  public void EvTransferRejected(CFileTransferActivity pFileTransfer,boolean bLocal) 
  {
    SFoneEngineJNI.IFileTransferActivityObserver_EvTransferRejected(swigCPtr, this, CFileTransferActivity.getCPtr(pFileTransfer), pFileTransfer, bLocal);
  }

  protected IFileTransferActivityObserver() {
    this(SFoneEngineJNI.new_IFileTransferActivityObserver(), true);
    // The native object must exist and its pointer be stored before connecting, so the native side
    // can call back into this Java object.
    SFoneEngineJNI.IFileTransferActivityObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
