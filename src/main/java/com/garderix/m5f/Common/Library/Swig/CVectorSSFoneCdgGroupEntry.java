/*
 * Wraps a native vector of SSFoneCdgGroupEntry values through the address held in swigCPtr and
 * calls SFoneEngineJNI for every operation. swigCMemOwn controls whether delete and finalize free
 * the vector, and swigReleaseOwnership clears it. Elements returned by GetAt are non-owning views,
 * and Append and Insert pass back the native int result.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CVectorSSFoneCdgGroupEntry
{
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;
	
	public CVectorSSFoneCdgGroupEntry(long cPtr, boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
  	/**
  	 * Returns 0 for null, so callers can pass an absent vector.
  	 */
  	public static long getCPtr(CVectorSSFoneCdgGroupEntry obj)
  	{
    		return (obj == null) ? 0 : obj.swigCPtr;
  	}
  	
  	protected void finalize()
  	{
    		delete();
  	}
  	
  	/**
  	 * The ownership flag is cleared before the native delete, so only one call frees the vector.
  	 * The address is zeroed afterwards whether or not it was owned.
  	 */
  	public synchronized void delete()
  	{
	    	if (swigCPtr != 0)
		{
			if (swigCMemOwn)
			{
				swigCMemOwn = false;
				SFoneEngineJNI.delete_CVectorSSFoneCdgGroupEntry(swigCPtr);
			}
			
			swigCPtr = 0;
		}
	}
	
  	/**
  	 * After release, delete forgets the address and leaves the vector allocated.
  	 */
  	public void swigReleaseOwnership()
  	{
    		swigCMemOwn = false;
  	}
	
	public SSFoneCdgGroupEntry GetAt(long uIndex)
	{
		// There is no null check on the native result. A new non-owning wrapper is made for each
		// call.
		return new SSFoneCdgGroupEntry(SFoneEngineJNI.CVectorSSFoneCdgGroupEntry_GetAt(swigCPtr, this, uIndex), false);
	}
	
	public long GetSize()
	{
		return SFoneEngineJNI.CVectorSSFoneCdgGroupEntry_GetSize(swigCPtr, this);
	}
	
	public boolean IsEmpty()
	{
		return SFoneEngineJNI.CVectorSSFoneCdgGroupEntry_IsEmpty(swigCPtr, this);
	}
	
	public int Append(SSFoneCdgGroupEntry rElement)
	{
		// The entry is passed as both its native address and its wrapper, and the int result is
		// returned unchanged.
		return SFoneEngineJNI.CVectorSSFoneCdgGroupEntry_Append(swigCPtr, this, SSFoneCdgGroupEntry.getCPtr(rElement), rElement);
	}
	
	public void Erase(long uIndex)
	{
		SFoneEngineJNI.CVectorSSFoneCdgGroupEntry_Erase(swigCPtr, this, uIndex);
	}
	
	public void EraseAll()
	{
		SFoneEngineJNI.CVectorSSFoneCdgGroupEntry_EraseAll(swigCPtr, this);
	}
	
	public int Insert(long uIndex, long uCount, SSFoneCdgGroupEntry rElement)
	{
		return SFoneEngineJNI.CVectorSSFoneCdgGroupEntry_Insert(swigCPtr, this, uIndex, uCount, SSFoneCdgGroupEntry.getCPtr(rElement), rElement);
	}
	
	public CVectorSSFoneCdgGroupEntry CopyFrom(CVectorSSFoneCdgGroupEntry rVector)
	{
		// The returned wrapper has ownership false, so it never frees the copied vector.
		return new CVectorSSFoneCdgGroupEntry(SFoneEngineJNI.CVectorSSFoneCdgGroupEntry_CopyFrom(swigCPtr, this, getCPtr(rVector), rVector), false);
	}

	public CVectorSSFoneCdgGroupEntry() {
		// Allocates an empty native vector owned by this instance.
		this(SFoneEngineJNI.new_CVectorSSFoneCdgGroupEntry(), true);
	}
}
