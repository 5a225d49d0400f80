/*
 * Wraps a native record of a contact's capability data: contact id, phone number, peer key, a
 * capabilities value, a response result and a timestamp. Accessors forward the stored address to
 * SFoneEngineJNI, and object-valued getters return wrappers that do not own what they point at.
 * Unlike the other records in this document, ownership can be dropped with swigReleaseOwnership,
 * which leaves the native record for other code to free. Reset clears the record in native code.
 */
package com.garderix.m5f.Common.Library.Swig;

public class SRcsContactCaps {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public SRcsContactCaps(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(SRcsContactCaps obj) {
		return (obj == null) ? 0L : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				SFoneEngineJNI.delete_SRcsContactCaps(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}
	}

	/**
	 * After this call, delete and finalize only zero the address and never free the native record,
	 * so whoever holds it must release it.
	 */
	public void swigReleaseOwnership() {
		this.swigCMemOwn = false;
	}

	public void setContactId(SContactId value) {
		// Passes address 0 when value is null.
		SFoneEngineJNI.SRcsContactCaps_ContactId_set(this.swigCPtr, this, SContactId.getCPtr(value), value);
	}

	public SContactId getContactId() {
		long cPtr = SFoneEngineJNI.SRcsContactCaps_ContactId_get(this.swigCPtr, this);
		// Returns a non-owning wrapper, so deleting it does not free the contact id.
		return (cPtr == 0L) ? null : new SContactId(cPtr, false);
	}

	public void setPhoneNumber(CString value) {
		SFoneEngineJNI.SRcsContactCaps_PhoneNumber_set(this.swigCPtr, this, CString.getCPtr(value), value);
	}

	public CString getPhoneNumber() {
		long cPtr = SFoneEngineJNI.SRcsContactCaps_PhoneNumber_get(this.swigCPtr, this);
		return (cPtr == 0L) ? null : new CString(cPtr, false);
	}

	public void setPeerKey(CString value) {
		SFoneEngineJNI.SRcsContactCaps_PeerKey_set(this.swigCPtr, this, CString.getCPtr(value), value);
	}

	public CString getPeerKey() {
		long cPtr = SFoneEngineJNI.SRcsContactCaps_PeerKey_get(this.swigCPtr, this);
		return (cPtr == 0L) ? null : new CString(cPtr, false);
	}

	public void setCapabilities(long value) {
		SFoneEngineJNI.SRcsContactCaps_Capabilities_set(this.swigCPtr, this, value);
	}

	public long getCapabilities() {
		return SFoneEngineJNI.SRcsContactCaps_Capabilities_get(this.swigCPtr, this);
	}

	public void setResult(ERcsContactResponseType value) {
		// Sends the enum's numeric value. A null argument throws NullPointerException before the
		// native call.
		SFoneEngineJNI.SRcsContactCaps_Result_set(this.swigCPtr, this, value.swigValue());
	}

	public ERcsContactResponseType getResult() {
		// Maps the native number back to an enum constant through swigToEnum.
		return ERcsContactResponseType.swigToEnum(SFoneEngineJNI.SRcsContactCaps_Result_get(this.swigCPtr, this));
	}

	public void setTimestamp(SDateTime value) {
		SFoneEngineJNI.SRcsContactCaps_Timestamp_set(this.swigCPtr, this, SDateTime.getCPtr(value), value);
	}

	public SDateTime getTimestamp() {
		long cPtr = SFoneEngineJNI.SRcsContactCaps_Timestamp_get(this.swigCPtr, this);
		return (cPtr == 0L) ? null : new SDateTime(cPtr, false);
	}

	public SRcsContactCaps() {
		// Creates a new native record that this wrapper owns.
		this(SFoneEngineJNI.new_SRcsContactCaps(), true);
	}

	public void Reset() {
		// Calls the native Reset on the same record. The wrapper's address and ownership are
		// unchanged.
		SFoneEngineJNI.SRcsContactCaps_Reset(this.swigCPtr, this);
	}
}
