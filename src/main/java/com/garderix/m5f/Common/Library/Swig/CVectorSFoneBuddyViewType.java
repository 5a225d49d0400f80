/*
 * Wraps a native vector of CSFoneBuddy.EViewType values, stored natively as the numbers from
 * swigValue. Reads turn those numbers back into enum constants through swigToEnum. Operations pass
 * swigCPtr and this to SFoneEngineJNI. delete frees the vector only when swigCMemOwn is set.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVectorSFoneBuddyViewType {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;
	
	public CVectorSFoneBuddyViewType(long cPtr, boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	/**
	 * A null wrapper gives address 0.
	 */
	public static long getCPtr(CVectorSFoneBuddyViewType obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	protected void finalize() {
		delete();
	}
	
	/**
	 * Ownership is cleared before the native delete so the vector is freed at most once through
	 * this wrapper. swigCPtr is then zeroed.
	 */
	public synchronized void delete() {
		if(swigCPtr != 0)
		{
			if (swigCMemOwn)
			{
				swigCMemOwn = false;
				SFoneEngineJNI.delete_CVectorSFoneBuddyViewType(swigCPtr);
			}
			
			swigCPtr = 0;
		}
	}
	
	/**
	 * Leaves the native vector allocated when delete or finalize runs later.
	 */
	public void swigReleaseOwnership() {
		swigCMemOwn = false;
	}
	
	public CSFoneBuddy.EViewType GetAt(long uIndex) {
		// Unlike the object vectors, no wrapper is created: the stored number is mapped back to an
		// enum constant.
		return CSFoneBuddy.EViewType.swigToEnum(SFoneEngineJNI.CVectorSFoneBuddyViewType_GetAt(swigCPtr, this, uIndex));
	}

	public long GetSize() {
		return SFoneEngineJNI.CVectorSFoneBuddyViewType_GetSize(swigCPtr, this);
	}

	public boolean IsEmpty() {
		return SFoneEngineJNI.CVectorSFoneBuddyViewType_IsEmpty(swigCPtr, this);
	}

	public int Append(CSFoneBuddy.EViewType rElement)	{
		// A null rElement throws NullPointerException at swigValue, before any native call. The
		// int result is returned as native code gives it.
		return SFoneEngineJNI.CVectorSFoneBuddyViewType_Append(swigCPtr, this, rElement.swigValue());
	}

	public void Erase(long uIndex) {
		SFoneEngineJNI.CVectorSFoneBuddyViewType_Erase(swigCPtr, this, uIndex);
	}

	public void EraseAll() {
		SFoneEngineJNI.CVectorSFoneBuddyViewType_EraseAll(swigCPtr, this);
	}

	public int Insert(long uIndex, long uCount, CSFoneBuddy.EViewType rElement) {
		// The element is sent as its swigValue number rather than as an address.
		return SFoneEngineJNI.CVectorSFoneBuddyViewType_Insert(swigCPtr, this, uIndex, uCount, rElement.swigValue());
	}
	public CVectorSFoneBuddyViewType CopyFrom(CVectorSFoneBuddyViewType rVector) {
		// The result is non-owning, so deleting it leaves the copied vector allocated.
		return new CVectorSFoneBuddyViewType(SFoneEngineJNI.CVectorSFoneBuddyViewType_CopyFrom(swigCPtr, this, getCPtr(rVector), rVector), false);
	}
	
	public CVectorSFoneBuddyViewType() {
		// Owns a newly allocated empty native vector.
		this(SFoneEngineJNI.new_CVectorSFoneBuddyViewType(), true);
	}
}
