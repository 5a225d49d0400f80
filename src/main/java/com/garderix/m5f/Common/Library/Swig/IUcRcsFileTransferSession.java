/*
 * Wraps a native file transfer session that Java cannot destroy, and declares its transfer-mode
 * enum. If this object owns the pointer, delete throws instead of freeing. The enum maps each
 * constant to an int that is counted up from 0.
 */
package com.garderix.m5f.Common.Library.Swig;

public class IUcRcsFileTransferSession {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public IUcRcsFileTransferSession(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(IUcRcsFileTransferSession obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * When owned, the flag is cleared before the throw and the pointer is not zeroed, so a second
	 * call takes the non-owning branch and just zeroes it.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				throw new UnsupportedOperationException("C++ destructor does not have public access");
			}
			swigCPtr = 0;
		}
	}

	public enum ETransferMode {
		eTRANSFERMODE_ONLY_SUCCESS_FEEDBACK,
		eTRANSFERMODE_ONLY_FAILURE_FEEDBACK;
	
		public final int swigValue() {
			return swigValue;
		}
	
		/**
		 * Tries the value as an array index first, then scans all constants, and throws for values
		 * that match none; for example, 1 gives eTRANSFERMODE_ONLY_FAILURE_FEEDBACK.
		 */
		public static ETransferMode swigToEnum(int swigValue) {
			ETransferMode[] swigValues = ETransferMode.class.getEnumConstants();
			if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
				return swigValues[swigValue];
			for (ETransferMode swigEnum : swigValues)
				if (swigEnum.swigValue == swigValue)
					return swigEnum;
			throw new IllegalArgumentException("No enum " + ETransferMode.class + " with value " + swigValue);
		}
	
		private ETransferMode() {
			this.swigValue = SwigNext.next++;
		}
	
		private ETransferMode(int swigValue) {
			this.swigValue = swigValue;
			SwigNext.next = swigValue+1;
		}
	
		private ETransferMode(ETransferMode swigEnum) {
			this.swigValue = swigEnum.swigValue;
			SwigNext.next = this.swigValue+1;
		}
	
		private final int swigValue;
	
		/**
		 * The counter sits in a nested class because an enum constructor may not read the enum's
		 * own non-constant static fields.
		 */
		private static class SwigNext {
			private static int next = 0;
		}
	}

}
