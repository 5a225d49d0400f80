/*
 * Wraps a native vector that stores SActivityLogForwarder values, and passes swigCPtr with each
 * call to SFoneEngineJNI. Unlike the pointer vectors, delete frees only the vector and has no
 * per-element loop. Append and Insert return the native int result unchanged. swigCMemOwn decides
 * whether delete or finalize frees anything, and swigReleaseOwnership can turn it off before that
 * happens.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVectorSActivityLogForwarder
{
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;
	
	public CVectorSActivityLogForwarder(long cPtr, boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
  	/**
  	 * A null argument gives 0, the null native address.
  	 */
  	public static long getCPtr(CVectorSActivityLogForwarder obj)
  	{
    		return (obj == null) ? 0 : obj.swigCPtr;
  	}
  	
  	protected void finalize()
  	{
    		delete();
  	}
  	
  	/**
  	 * Ownership is dropped before the native delete, so a repeated or finalizer call cannot free
  	 * the vector a second time. swigCPtr becomes 0 in either case.
  	 */
  	public synchronized void delete()
  	{
	    	if (swigCPtr != 0)
		{
			if (swigCMemOwn)
			{
				swigCMemOwn = false;
				SFoneEngineJNI.delete_CVectorSActivityLogForwarder(swigCPtr);
			}
			
			swigCPtr = 0;
		}
	}
	
  	/**
  	 * Once released, delete forgets the address without freeing it, so the native vector must be
  	 * freed elsewhere.
  	 */
  	public void swigReleaseOwnership()
  	{
    		swigCMemOwn = false;
  	}
	
	public SActivityLogForwarder GetAt(long uIndex) {
		// There is no zero check here. Each call builds a fresh non-owning wrapper around the
		// native element address, even for an index already fetched.
		return new SActivityLogForwarder(SFoneEngineJNI.CVectorSActivityLogForwarder_GetAt(swigCPtr, this, uIndex), false);
	}
	
	public long GetSize() {
		return SFoneEngineJNI.CVectorSActivityLogForwarder_GetSize(swigCPtr, this);
	}
	
	public boolean IsEmpty()	{
		return SFoneEngineJNI.CVectorSActivityLogForwarder_IsEmpty(swigCPtr, this);
	}
	
	public int Append(SActivityLogForwarder rElement) {
		// The element passes both as its native address and as the wrapper object itself, and the
		// int comes straight from native code.
		return SFoneEngineJNI.CVectorSActivityLogForwarder_Append(swigCPtr, this, SActivityLogForwarder.getCPtr(rElement), rElement);
	}
	
	public void Erase(long uIndex) {
		SFoneEngineJNI.CVectorSActivityLogForwarder_Erase(swigCPtr, this, uIndex);
	}
	
	public void EraseAll() {
		SFoneEngineJNI.CVectorSActivityLogForwarder_EraseAll(swigCPtr, this);
	}
	
	public int Insert(long uIndex, long uCount, SActivityLogForwarder rElement) {
		return SFoneEngineJNI.CVectorSActivityLogForwarder_Insert(swigCPtr, this, uIndex, uCount, SActivityLogForwarder.getCPtr(rElement),
				rElement);
	}
	
	public CVectorSActivityLogForwarder CopyFrom(CVectorSActivityLogForwarder rVector) {
		// The wrapper returned has ownership false, so delete on it leaves the copied vector
		// allocated.
		return new CVectorSActivityLogForwarder(SFoneEngineJNI.CVectorSActivityLogForwarder_CopyFrom(swigCPtr, this, getCPtr(rVector), rVector),
				false);
	}

	public CVectorSActivityLogForwarder() {
		// Allocates an empty native vector that this instance owns.
		this(SFoneEngineJNI.new_CVectorSActivityLogForwarder(), true);
	}
}
