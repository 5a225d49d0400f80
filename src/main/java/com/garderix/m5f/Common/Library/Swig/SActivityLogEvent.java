/*
 * Exposes a native activity-log record to Java, with a property accessor pair for each field and
 * helpers for participants, forwarders and the callback peer. Every accessor reads or writes
 * native memory through JNI using this object's pointer. Object-typed getters wrap the returned
 * pointer without taking ownership. The constructors create owned native records, either blank or
 * copied from another event. Deletion and finalization follow the usual rule: the native record is
 * freed only when owned, and then the pointer is zeroed.
 */
package com.garderix.m5f.Common.Library.Swig;

import java.io.Serializable;

/**
 * The pointer and flag are transient, so a deserialized copy has pointer 0 and is linked to no
 * native record.
 */
public class SActivityLogEvent implements Serializable {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public SActivityLogEvent(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(SActivityLogEvent obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				SFoneEngineJNI.delete_SActivityLogEvent(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Only the Java flag changes here; no native call is made, so from then on delete and finalize
	 * never free the record.
	 */
	public void swigReleaseOwnership() {
		swigCMemOwn = false;
	}

	public void setId(long value) {
		SFoneEngineJNI.SActivityLogEvent_Id_set(swigCPtr, this, value);
	}

	public long getId() {
		return SFoneEngineJNI.SActivityLogEvent_Id_get(swigCPtr, this);
	}

	public void setEventType(long value) {
		SFoneEngineJNI.SActivityLogEvent_EventType_set(swigCPtr, this, value);
	}

	public long getEventType() {
		return SFoneEngineJNI.SActivityLogEvent_EventType_get(swigCPtr, this);
	}

	public void setContactId(CString value) {
		SFoneEngineJNI.SActivityLogEvent_ContactId_set(swigCPtr, this, CString.getCPtr(value), value);
	}

	/**
	 * Returns null when the native pointer is 0; otherwise it returns a wrapper that does not own
	 * the string, so deleting that wrapper frees nothing.
	 */
	public CString getContactId() {
		long cPtr = SFoneEngineJNI.SActivityLogEvent_ContactId_get(swigCPtr, this);
		return (cPtr == 0) ? null : new CString(cPtr, false);
	}

	public void setPeer(CString value) {
		SFoneEngineJNI.SActivityLogEvent_Peer_set(swigCPtr, this, CString.getCPtr(value), value);
	}

	public CString getPeer() {
		long cPtr = SFoneEngineJNI.SActivityLogEvent_Peer_get(swigCPtr, this);
		return (cPtr == 0) ? null : new CString(cPtr, false);
	}

	public void setPeerCallbackOverride(CString value) {
		SFoneEngineJNI.SActivityLogEvent_PeerCallbackOverride_set(swigCPtr, this, CString.getCPtr(value), value);
	}

	public CString getPeerCallbackOverride() {
		long cPtr = SFoneEngineJNI.SActivityLogEvent_PeerCallbackOverride_get(swigCPtr, this);
		return (cPtr == 0) ? null : new CString(cPtr, false);
	}

	public void setStartTime(SDateTime value) {
		SFoneEngineJNI.SActivityLogEvent_StartTime_set(swigCPtr, this, SDateTime.getCPtr(value), value);
	}

	public SDateTime getStartTime() {
		long cPtr = SFoneEngineJNI.SActivityLogEvent_StartTime_get(swigCPtr, this);
		return (cPtr == 0) ? null : new SDateTime(cPtr, false);
	}

	public void setLength(long value) {
		SFoneEngineJNI.SActivityLogEvent_Length_set(swigCPtr, this, value);
	}

	public long getLength() {
		return SFoneEngineJNI.SActivityLogEvent_Length_get(swigCPtr, this);
	}

	public void setFreeText(CString value) {
		SFoneEngineJNI.SActivityLogEvent_FreeText_set(swigCPtr, this, CString.getCPtr(value), value);
	}

	public CString getFreeText() {
		long cPtr = SFoneEngineJNI.SActivityLogEvent_FreeText_get(swigCPtr, this);
		return (cPtr == 0) ? null : new CString(cPtr, false);
	}

	public void setExtra(CString value) {
		SFoneEngineJNI.SActivityLogEvent_Extra_set(swigCPtr, this, CString.getCPtr(value), value);
	}

	public CString getExtra() {
		long cPtr = SFoneEngineJNI.SActivityLogEvent_Extra_get(swigCPtr, this);
		return (cPtr == 0) ? null : new CString(cPtr, false);
	}

	public void setCaption(CString value) {
		SFoneEngineJNI.SActivityLogEvent_Caption_set(swigCPtr, this, CString.getCPtr(value), value);
	}

	public CString getCaption() {
		long cPtr = SFoneEngineJNI.SActivityLogEvent_Caption_get(swigCPtr, this);
		return (cPtr == 0) ? null : new CString(cPtr, false);
	}

	public void setIsGroup(boolean value) {
		SFoneEngineJNI.SActivityLogEvent_IsGroup_set(swigCPtr, this, value);
	}

	public boolean getIsGroup() {
		return SFoneEngineJNI.SActivityLogEvent_IsGroup_get(swigCPtr, this);
	}

	public void setUnreadCount(long value) {
		SFoneEngineJNI.SActivityLogEvent_UnreadCount_set(swigCPtr, this, value);
	}

	public long getUnreadCount() {
		return SFoneEngineJNI.SActivityLogEvent_UnreadCount_get(swigCPtr, this);
	}

	public void setParticipants(CVectorCString value) {
		SFoneEngineJNI.SActivityLogEvent_Participants_set(swigCPtr, this, CVectorCString.getCPtr(value), value);
	}

	public CVectorCString getParticipants() {
		long cPtr = SFoneEngineJNI.SActivityLogEvent_Participants_get(swigCPtr, this);
		return (cPtr == 0) ? null : new CVectorCString(cPtr, false);
	}

	/**
	 * Both constructors mark the new native record as owned by this object.
	 */
	public SActivityLogEvent() {
		this(SFoneEngineJNI.new_SActivityLogEvent__SWIG_0(), true);
	}

	/**
	 * Builds a separate native record from rSrc; if rSrc is null, getCPtr passes 0.
	 */
	public SActivityLogEvent(SActivityLogEvent rSrc) {
		this(SFoneEngineJNI.new_SActivityLogEvent__SWIG_1(SActivityLogEvent.getCPtr(rSrc), rSrc), true);
	}

	public boolean IsEventType(long uType) {
		return SFoneEngineJNI.SActivityLogEvent_IsEventType(swigCPtr, this, uType);
	}

	public boolean IsMissedCallEvent() {
		return SFoneEngineJNI.SActivityLogEvent_IsMissedCallEvent(swigCPtr, this);
	}

	public void AddParticipant(CString rstrPeer) {
		SFoneEngineJNI.SActivityLogEvent_AddParticipant(swigCPtr, this, CString.getCPtr(rstrPeer), rstrPeer);
	}

	public void AddForwarder(CString rstrPeer, CString rstrName) {
		SFoneEngineJNI.SActivityLogEvent_AddForwarder(swigCPtr, this, CString.getCPtr(rstrPeer), rstrPeer, CString.getCPtr(rstrName), rstrName);
	}

	public long GetForwarderCount() {
		return SFoneEngineJNI.SActivityLogEvent_GetForwarderCount(swigCPtr, this);
	}

	/**
	 * Unlike the field getters, this has no zero check and always returns a non-owning wrapper,
	 * never null.
	 */
	public SActivityLogForwarder GetForwarderAt(long uIndex) {
		return new SActivityLogForwarder(SFoneEngineJNI.SActivityLogEvent_GetForwarderAt(swigCPtr, this, uIndex), false);
	}

	/**
	 * The result always wraps a pointer without owning it, even when the pointer is 0.
	 */
	public CString GetCallbackPeer() {
		return new CString(SFoneEngineJNI.SActivityLogEvent_GetCallbackPeer(swigCPtr, this), false);
	}

}
