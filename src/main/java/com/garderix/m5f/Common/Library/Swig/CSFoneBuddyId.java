/*
 * Java proxy over a native buddy-identifier object, reached only through SFoneEngineJNI calls that
 * take the stored native address. Each instance holds that address and a flag saying whether Java
 * owns the native memory. delete, called directly or from the finalizer, frees the native object
 * only when it is owned, then zeroes the address. Constructors allocate owned native objects,
 * while Copy and the getters wrap native results, owned or not as each method shows.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CSFoneBuddyId {
  /**
   * When true, delete must release the native object; it is cleared before the release so a
   * repeated delete cannot free it twice.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public CSFoneBuddyId(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CSFoneBuddyId obj) {
    // A null wrapper maps to address 0, so native code receives a null pointer instead of Java
    // raising an exception.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit delete and the finalizer cannot both pass these checks and release
   * the same native object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CSFoneBuddyId(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CSFoneBuddyId() {
    this(SFoneEngineJNI.new_CSFoneBuddyId__SWIG_0(), true);
  }

  public CSFoneBuddyId(String pszPos) {
    this(SFoneEngineJNI.new_CSFoneBuddyId__SWIG_1(pszPos), true);
  }

  public CSFoneBuddyId(CSFoneBuddyId rBuddyInfo) {
    this(SFoneEngineJNI.new_CSFoneBuddyId__SWIG_2(CSFoneBuddyId.getCPtr(rBuddyInfo), rBuddyInfo), true);
  }

  public boolean equals(CSFoneBuddyId rSrc) {
    // This overloads rather than overrides Object.equals, so collections calling equals(Object)
    // still compare references.
    return SFoneEngineJNI.CSFoneBuddyId_equals(swigCPtr, this, CSFoneBuddyId.getCPtr(rSrc), rSrc);
  }

  public CSFoneBuddyId Copy() {
    long cPtr = SFoneEngineJNI.CSFoneBuddyId_Copy(swigCPtr, this);
    // The result does not own its pointer: deleting it only zeroes the address and leaves the
    // native object alone. A zero address becomes null.
    return (cPtr == 0) ? null : new CSFoneBuddyId(cPtr, false);
  }

  public boolean Parse(String pszPos) {
    return SFoneEngineJNI.CSFoneBuddyId_Parse(swigCPtr, this, pszPos);
  }

  public CString Serialize(boolean bIncludeDisplayName) {
    // Owned result: the returned CString releases its native string when deleted or finalized.
    return new CString(SFoneEngineJNI.CSFoneBuddyId_Serialize__SWIG_0(swigCPtr, this, bIncludeDisplayName), true);
  }

  public CString Serialize() {
    return new CString(SFoneEngineJNI.CSFoneBuddyId_Serialize__SWIG_1(swigCPtr, this), true);
  }

  public CString SerializeForFilesystem() {
    return new CString(SFoneEngineJNI.CSFoneBuddyId_SerializeForFilesystem(swigCPtr, this), true);
  }

  public void SetDisplayName(CString rstrDisplayName) {
    SFoneEngineJNI.CSFoneBuddyId_SetDisplayName(swigCPtr, this, CString.getCPtr(rstrDisplayName), rstrDisplayName);
  }

  public CString GetDisplayName() {
    // Unlike the phone-number and username getters, a zero address is wrapped here instead of
    // becoming null, and the wrapper does not own it.
    return new CString(SFoneEngineJNI.CSFoneBuddyId_GetDisplayName(swigCPtr, this), false);
  }

  public CString GetPhoneNumber() {
    long cPtr = SFoneEngineJNI.CSFoneBuddyId_GetPhoneNumber(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public CString GetUsername() {
    long cPtr = SFoneEngineJNI.CSFoneBuddyId_GetUsername(swigCPtr, this);
    return (cPtr == 0) ? null : new CString(cPtr, false);
  }

  public CString GetPhoneNumberOrUsername(boolean bForDisplay) {
    return new CString(SFoneEngineJNI.CSFoneBuddyId_GetPhoneNumberOrUsername__SWIG_0(swigCPtr, this, bForDisplay), true);
  }

  public CString GetPhoneNumberOrUsername() {
    return new CString(SFoneEngineJNI.CSFoneBuddyId_GetPhoneNumberOrUsername__SWIG_1(swigCPtr, this), true);
  }

  public boolean IsEquivalentEntity(CSFoneBuddyId rBuddyId) {
    return SFoneEngineJNI.CSFoneBuddyId_IsEquivalentEntity(swigCPtr, this, CSFoneBuddyId.getCPtr(rBuddyId), rBuddyId);
  }

}
