/*
 * Wraps a native vector of CSFoneBuddy pointers and holds its address in swigCPtr. Each operation
 * passes that address and this wrapper to SFoneEngineJNI. When swigCMemOwn is set, delete, whether
 * called directly or from finalize, first frees every element the vector points to and then frees
 * the vector itself.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVectorPtrSFoneBuddy {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;
	
	public CVectorPtrSFoneBuddy(long cPtr, boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	/**
	 * Returns 0 for a null wrapper, so a missing vector reaches native code as a null address.
	 */
	public static long getCPtr(CVectorPtrSFoneBuddy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	protected void finalize() {
		delete();
	}
	
	/**
	 * Ownership is cleared before anything is freed, so a repeated call skips the freeing branch.
	 * The pointer is zeroed even when this wrapper never owned it. GetSize is re-read on each loop
	 * pass while the vector is still intact.
	 */
	public synchronized void delete() {
		if(swigCPtr != 0)
		{
			if (swigCMemOwn)
			{
				swigCMemOwn = false;
				
				for(int i=0; i<GetSize(); i++)
					SFoneEngineJNI.delete_CSFoneBuddy(SFoneEngineJNI.CVectorPtrSFoneBuddy_GetAt(swigCPtr, this, i));
				
				SFoneEngineJNI.delete_CVectorPtrSFoneBuddy(swigCPtr);
			}
			
			swigCPtr = 0;
		}
	}
	
	/**
	 * After this call, delete only forgets the address, and the elements and vector stay
	 * allocated.
	 */
	public void swigReleaseOwnership() {
		swigCMemOwn = false;
	}
	
	public CSFoneBuddy GetAt(long uIndex)
	{
		long cPtr = SFoneEngineJNI.CVectorPtrSFoneBuddy_GetAt(swigCPtr, this, uIndex);
		// A zero native entry maps to null. Any other entry becomes a wrapper with ownership
		// false, so dropping it never frees the buddy.
		return (cPtr == 0) ? null : new CSFoneBuddy(cPtr, false);
	}

	public long GetSize() {
		return SFoneEngineJNI.CVectorPtrSFoneBuddy_GetSize(swigCPtr, this);
	}

	public boolean IsEmpty() {
		return SFoneEngineJNI.CVectorPtrSFoneBuddy_IsEmpty(swigCPtr, this);
	}

	public boolean Append(CSFoneBuddy rElement) {
		return SFoneEngineJNI.CVectorPtrSFoneBuddy_Append(swigCPtr, this, CSFoneBuddy.getCPtr(rElement), rElement);
	}

	public void Erase(long uIndex) {
		SFoneEngineJNI.CVectorPtrSFoneBuddy_Erase(swigCPtr, this, uIndex);
	}

	public void EraseAll() {
		SFoneEngineJNI.CVectorPtrSFoneBuddy_EraseAll(swigCPtr, this);
	}

	public boolean Insert(long uIndex, long uCount, CSFoneBuddy rElement) {
		return SFoneEngineJNI
				.CVectorPtrSFoneBuddy_Insert(swigCPtr, this, uIndex, uCount, CSFoneBuddy.getCPtr(rElement), rElement);
	}
	
	public CVectorPtrSFoneBuddy CopyFrom(CVectorPtrSFoneBuddy rVector) {
		// The returned wrapper is non-owning, so deleting it never frees the vector that CopyFrom
		// produced.
		return new CVectorPtrSFoneBuddy(SFoneEngineJNI.CVectorPtrSFoneBuddy_CopyFrom(swigCPtr, this, getCPtr(rVector), rVector), false);
	}
	
	public CVectorPtrSFoneBuddy() {
		// A vector built this way owns a new native vector and its elements, and delete frees them
		// all.
		this(SFoneEngineJNI.new_CVectorPtrSFoneBuddy(), true);
	}
}
