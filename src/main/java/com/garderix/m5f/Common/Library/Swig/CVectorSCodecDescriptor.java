/*
 * Holds the address of a native vector of CSFoneAccountSettings.SCodecDescriptor values and routes
 * each operation through SFoneEngineJNI with that address and this wrapper. delete and finalize
 * free the vector only while swigCMemOwn is set, and the address is zeroed afterwards. Freeing the
 * vector does not include any per-element step. Element wrappers from GetAt never own their data.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVectorSCodecDescriptor {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;
	
	public CVectorSCodecDescriptor(long cPtr, boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	/**
	 * Null maps to 0 so the result can be passed to native calls as a null vector.
	 */
	public static long getCPtr(CVectorSCodecDescriptor obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	protected void finalize() {
		delete();
	}
	
	/**
	 * The flag is reset before the native delete, so only the first owning call frees the vector.
	 * Later calls find swigCPtr at 0 and do nothing.
	 */
	public synchronized void delete() {
		if(swigCPtr != 0)
		{
			if (swigCMemOwn)
			{
				swigCMemOwn = false;
				SFoneEngineJNI.delete_CVectorSCodecDescriptor(swigCPtr);
			}
			
			swigCPtr = 0;
		}
	}
	
	/**
	 * After this, the vector outlives the wrapper, because delete no longer frees it.
	 */
	public void swigReleaseOwnership() {
		swigCMemOwn = false;
	}
	
	public CSFoneAccountSettings.SCodecDescriptor GetAt(long uIndex) {
		// Every call returns a new non-owning descriptor wrapper, and no zero check is made on the
		// native result.
		return new CSFoneAccountSettings.SCodecDescriptor(SFoneEngineJNI.CVectorSCodecDescriptor_GetAt(swigCPtr, this, uIndex), false);
	}

	public long GetSize() {
		return SFoneEngineJNI.CVectorSCodecDescriptor_GetSize(swigCPtr, this);
	}

	public boolean IsEmpty() {
		return SFoneEngineJNI.CVectorSCodecDescriptor_IsEmpty(swigCPtr, this);
	}

	public int Append(CSFoneAccountSettings.SCodecDescriptor rElement) {
		// Returns the native int result as given, and the element is passed both as its address
		// and as its wrapper.
		return SFoneEngineJNI.CVectorSCodecDescriptor_Append(swigCPtr, this, CSFoneAccountSettings.SCodecDescriptor.getCPtr(rElement), rElement);
	}

	public void Erase(long uIndex) {
		SFoneEngineJNI.CVectorSCodecDescriptor_Erase(swigCPtr, this, uIndex);
	}

	public void EraseAll() {
		SFoneEngineJNI.CVectorSCodecDescriptor_EraseAll(swigCPtr, this);
	}

	public int Insert(long uIndex, long uCount, CSFoneAccountSettings.SCodecDescriptor rElement) {
		return SFoneEngineJNI.CVectorSCodecDescriptor_Insert(swigCPtr, this, uIndex, uCount, CSFoneAccountSettings.SCodecDescriptor.getCPtr(rElement), rElement);
	}
	
	public CVectorSCodecDescriptor CopyFrom(CVectorSCodecDescriptor rVector) {
		// The copy's wrapper is non-owning, so nothing frees that vector through it.
		return new CVectorSCodecDescriptor(SFoneEngineJNI.CVectorSCodecDescriptor_CopyFrom(swigCPtr, this, getCPtr(rVector), rVector), false);
	}
	
	public CVectorSCodecDescriptor() {
		// Creates an empty native vector that this wrapper owns.
		this(SFoneEngineJNI.new_CVectorSCodecDescriptor(), true);
	}
	
}
