/*
 * Keeps the address of a native vector of SPersonDevicePresence values in swigCPtr and delegates
 * every operation to SFoneEngineJNI with that address and this. delete, called directly or from
 * finalize, frees only the vector and only while swigCMemOwn is true. GetAt hands back non-owning
 * wrappers, and Append and Insert report the native int result.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVectorSPersonDevicePresence
{
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;
	
	public CVectorSPersonDevicePresence(long cPtr, boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
  	/**
  	 * A null wrapper maps to 0, the null address on the native side.
  	 */
  	public static long getCPtr(CVectorSPersonDevicePresence obj)
  	{
    		return (obj == null) ? 0 : obj.swigCPtr;
  	}
  	
  	protected void finalize()
  	{
    		delete();
  	}
  	
  	/**
  	 * swigCMemOwn is cleared before the native delete, so repeated calls free nothing more.
  	 * swigCPtr is set to 0 once it was non-zero.
  	 */
  	public synchronized void delete()
  	{
	    	if (swigCPtr != 0)
		{
			if (swigCMemOwn)
			{
				swigCMemOwn = false;
				SFoneEngineJNI.delete_CVectorSPersonDevicePresence(swigCPtr);
			}
			
			swigCPtr = 0;
		}
	}
	
  	/**
  	 * Transfers freeing responsibility away from this wrapper, so later deletes just forget the
  	 * address.
  	 */
  	public void swigReleaseOwnership()
  	{
    		swigCMemOwn = false;
  	}
	
	public SPersonDevicePresence GetAt(long uIndex)
	{
		// Each call wraps the native element address anew with ownership false, and no zero check
		// is made.
		return new SPersonDevicePresence(SFoneEngineJNI.CVectorSPersonDevicePresence_GetAt(swigCPtr, this, uIndex), false);
	}
	
	public long GetSize()
	{
		return SFoneEngineJNI.CVectorSPersonDevicePresence_GetSize(swigCPtr, this);
	}
	
	public boolean IsEmpty()
	{
		return SFoneEngineJNI.CVectorSPersonDevicePresence_IsEmpty(swigCPtr, this);
	}
	
	public int Append(SPersonDevicePresence rElement)
	{
		// The element travels both as its native address and as its wrapper object.
		return SFoneEngineJNI.CVectorSPersonDevicePresence_Append(swigCPtr, this, SPersonDevicePresence.getCPtr(rElement), rElement);
	}
	
	public void Erase(long uIndex)
	{
		SFoneEngineJNI.CVectorSPersonDevicePresence_Erase(swigCPtr, this, uIndex);
	}
	
	public void EraseAll()
	{
		SFoneEngineJNI.CVectorSPersonDevicePresence_EraseAll(swigCPtr, this);
	}
	
	public int Insert(long uIndex, long uCount, SPersonDevicePresence rElement)
	{
		return SFoneEngineJNI.CVectorSPersonDevicePresence_Insert(swigCPtr, this, uIndex, uCount, SPersonDevicePresence.getCPtr(rElement), rElement);
	}
	
	public CVectorSPersonDevicePresence CopyFrom(CVectorSPersonDevicePresence rVector)
	{
		// The wrapper around the copied vector is non-owning, so delete on it does not free that
		// vector.
		return new CVectorSPersonDevicePresence(SFoneEngineJNI.CVectorSPersonDevicePresence_CopyFrom(swigCPtr, this, getCPtr(rVector), rVector), false);
	}

	public CVectorSPersonDevicePresence() {
		// Creates a fresh native vector owned by this wrapper.
		this(SFoneEngineJNI.new_CVectorSPersonDevicePresence(), true);
	}
}
