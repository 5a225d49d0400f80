/*
 * Proxy for a native string that Java code builds from a String or a byte array and reads back as
 * bytes or as a String. A native copy created here is owned and is freed by delete or by the
 * finalizer.
 */
package com.garderix.m5f.Common.Library.Swig;

public class CString {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CString(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CString obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SFoneEngineJNI.delete_CString(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  private static final byte[] ms_byteEmptyString = new String().getBytes();
  public CString(String str)
  {
    // A null string becomes the empty byte array with length 0. Otherwise the platform default
    // charset encodes the text, and its byte count becomes the length; for example "abc" gives 3
    // bytes and length 3.
    this((null == str ? ms_byteEmptyString : str.getBytes()), (null == str ? ms_byteEmptyString.length : str.getBytes().length));
  }
  
  public String CStr()
  {
    // Decodes the native bytes with the platform default charset.
    return new String(CStrByteArray());
  }
  
  /**
   * (Valid to) call the CStr in the swig proxy here ....
   */
  public String toString()
  {
    return CStr();
  }

  public CString(byte[] byteBuffer, long iBufferLength) {
    // The native side receives the buffer and an explicit length, and the new proxy takes
    // ownership of the native string.
    this(SFoneEngineJNI.new_CString(byteBuffer, iBufferLength), true);
  }

  public byte[] CStrByteArray() {
    return SFoneEngineJNI.CString_CStrByteArray(swigCPtr, this);
  }

  public boolean IsEmpty() {
    return SFoneEngineJNI.CString_IsEmpty(swigCPtr, this);
  }

}
