/*
 * Wraps a native vector of CSFoneBuddyId pointers and forwards each operation to SFoneEngineJNI
 * with swigCPtr and this. Element wrappers from GetAt never own their targets. eraseAndDeleteAt is
 * the one method here that frees a single element while the vector lives on. This class has no
 * swigReleaseOwnership, so within it only delete clears swigCMemOwn.
 */
package com.garderix.m5f.Common.Library.Swig;

/**
 * An owning instance frees each element through delete_CSFoneBuddyId, then frees the vector.
 */
public class CVectorPtrSFoneBuddyId {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public CVectorPtrSFoneBuddyId(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * A null wrapper yields 0, which native code receives as a null vector address.
	 */
	public static long getCPtr(CVectorPtrSFoneBuddyId obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * The flag is cleared before freeing, so a second call, such as finalize after an explicit
	 * delete, frees nothing. The loop re-reads GetSize each pass, before the vector itself is
	 * freed.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;

				for (int i = 0; i < GetSize(); i++)
					SFoneEngineJNI.delete_CSFoneBuddyId(SFoneEngineJNI.CVectorPtrSFoneBuddyId_GetAt(swigCPtr, this, i));

				SFoneEngineJNI.delete_CVectorPtrSFoneBuddyId(swigCPtr);
			}

			swigCPtr = 0;
		}
	}
	
	/**
	 * The element at uIndex is read and freed before Erase runs, so the freed element is the one
	 * being removed. Plain Erase does not call delete_CSFoneBuddyId.
	 */
	public void eraseAndDeleteAt(long uIndex) {
		SFoneEngineJNI.delete_CSFoneBuddyId(SFoneEngineJNI.CVectorPtrSFoneBuddyId_GetAt(swigCPtr, this, uIndex));
		Erase(uIndex);
	}

	public CSFoneBuddyId GetAt(long uIndex) {
		long cPtr = SFoneEngineJNI.CVectorPtrSFoneBuddyId_GetAt(swigCPtr, this, uIndex);
		// A zero entry maps to null. Otherwise the wrapper is non-owning and is only a view of the
		// stored id.
		return (cPtr == 0) ? null : new CSFoneBuddyId(cPtr, false);
	}

	public long GetSize() {
		return SFoneEngineJNI.CVectorPtrSFoneBuddyId_GetSize(swigCPtr, this);
	}

	public boolean IsEmpty() {
		return SFoneEngineJNI.CVectorPtrSFoneBuddyId_IsEmpty(swigCPtr, this);
	}

	public boolean Append(CSFoneBuddyId rElement) {
		return SFoneEngineJNI.CVectorPtrSFoneBuddyId_Append(swigCPtr, this, CSFoneBuddyId.getCPtr(rElement), rElement);
	}

	public void Erase(long uIndex) {
		SFoneEngineJNI.CVectorPtrSFoneBuddyId_Erase(swigCPtr, this, uIndex);
	}

	public void EraseAll() {
		SFoneEngineJNI.CVectorPtrSFoneBuddyId_EraseAll(swigCPtr, this);
	}

	public boolean Insert(long uIndex, long uCount, CSFoneBuddyId rElement) {
		return SFoneEngineJNI.CVectorPtrSFoneBuddyId_Insert(swigCPtr, this, uIndex, uCount, CSFoneBuddyId.getCPtr(rElement), rElement);
	}

	public CVectorPtrSFoneBuddyId CopyFrom(CVectorPtrSFoneBuddyId rVector) {
		// The result does not own its native vector, so deleting it frees nothing.
		return new CVectorPtrSFoneBuddyId(SFoneEngineJNI.CVectorPtrSFoneBuddyId_CopyFrom(swigCPtr, this, getCPtr(rVector), rVector), false);
	}

	public CVectorPtrSFoneBuddyId() {
		// A new, empty native vector that this wrapper owns and frees on delete.
		this(SFoneEngineJNI.new_CVectorPtrSFoneBuddyId(), true);
	}
}
