/*
 * Wraps a native vector of SSFoneBuddyAttribute values through the address in swigCPtr, forwarding
 * every call to SFoneEngineJNI. Here Append and Insert return boolean. delete, called directly or
 * from finalize, frees the vector alone, and only while swigCMemOwn is set. swigReleaseOwnership
 * hands responsibility for freeing elsewhere.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVectorSFoneBuddyAttribute {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;
	
	public CVectorSFoneBuddyAttribute(long cPtr, boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	/**
	 * Returns 0 for null, the native null address.
	 */
	public static long getCPtr(CVectorSFoneBuddyAttribute obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	protected void finalize() {
		delete();
	}
	
	/**
	 * Clearing swigCMemOwn first means a second call, or finalize after an explicit delete, skips
	 * the native free. The address is always zeroed inside the non-zero branch.
	 */
	public synchronized void delete() {
		if(swigCPtr != 0)
		{
			if (swigCMemOwn)
			{
				swigCMemOwn = false;
				SFoneEngineJNI.delete_CVectorSFoneBuddyAttribute(swigCPtr);
			}
			
			swigCPtr = 0;
		}
	}
	
	/**
	 * Afterward delete drops the address without freeing the vector.
	 */
	public void swigReleaseOwnership() {
		swigCMemOwn = false;
	}
	
	public SSFoneBuddyAttribute GetAt(long uIndex) {
		// There is no null check on the native result. The attribute wrapper is created with
		// ownership false, so it never frees vector storage.
		return new SSFoneBuddyAttribute(SFoneEngineJNI.CVectorSFoneBuddyAttribute_GetAt(swigCPtr, this, uIndex), false);
	}

	public long GetSize() {
		return SFoneEngineJNI.CVectorSFoneBuddyAttribute_GetSize(swigCPtr, this);
	}

	public boolean IsEmpty() {
		return SFoneEngineJNI.CVectorSFoneBuddyAttribute_IsEmpty(swigCPtr, this);
	}

	public boolean Append(SSFoneBuddyAttribute rElement) {
		// The boolean comes directly from native code, and the element is passed as both its
		// address and its wrapper.
		return SFoneEngineJNI.CVectorSFoneBuddyAttribute_Append(swigCPtr, this, SSFoneBuddyAttribute.getCPtr(rElement), rElement);
	}

	public void Erase(long uIndex) {
		SFoneEngineJNI.CVectorSFoneBuddyAttribute_Erase(swigCPtr, this, uIndex);
	}

	public void EraseAll() {
		SFoneEngineJNI.CVectorSFoneBuddyAttribute_EraseAll(swigCPtr, this);
	}

	public boolean Insert(long uIndex, long uCount, SSFoneBuddyAttribute rElement) {
		return SFoneEngineJNI.CVectorSFoneBuddyAttribute_Insert(swigCPtr, this, uIndex, uCount, SSFoneBuddyAttribute.getCPtr(rElement), rElement);
	}
	
	public CVectorSFoneBuddyAttribute CopyFrom(CVectorSFoneBuddyAttribute rVector) {
		// The returned wrapper does not own the resulting vector.
		return new CVectorSFoneBuddyAttribute(SFoneEngineJNI.CVectorSFoneBuddyAttribute_CopyFrom(swigCPtr, this, getCPtr(rVector), rVector), false);
	}
	
	public CVectorSFoneBuddyAttribute() {
		// Starts with a new native vector that this instance owns and frees on delete.
		this(SFoneEngineJNI.new_CVectorSFoneBuddyAttribute(), true);
	}
}
