/*
 * Wraps a native video session control that Java cannot destroy: delete throws when this object
 * owns the pointer. It also declares a rotation enum whose int values run 0 to 3 in declaration
 * order.
 */
package com.garderix.m5f.Common.Library.Swig;

public class IVideoSessionControl {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public IVideoSessionControl(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(IVideoSessionControl obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				throw new UnsupportedOperationException("C++ destructor does not have public access");
			}
			swigCPtr = 0;
		}
	}

	public enum ERotation {
		eROTATION_0,
		eROTATION_90,
		eROTATION_180,
		eROTATION_270;
	
		public final int swigValue() {
			return swigValue;
		}
	
		/**
		 * The fast path works because the values match the ordinals; 2 gives eROTATION_180
		 * directly, while 4 misses both paths and throws IllegalArgumentException.
		 */
		public static ERotation swigToEnum(int swigValue) {
			ERotation[] swigValues = ERotation.class.getEnumConstants();
			if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
				return swigValues[swigValue];
			for (ERotation swigEnum : swigValues)
				if (swigEnum.swigValue == swigValue)
					return swigEnum;
			throw new IllegalArgumentException("No enum " + ERotation.class + " with value " + swigValue);
		}
	
		/**
		 * Takes the next counter value, so the four constants get 0, 1, 2 and 3.
		 */
		private ERotation() {
			this.swigValue = SwigNext.next++;
		}
	
		/**
		 * The explicit-value forms reset the counter, so any constant after them continues from
		 * value+1.
		 */
		private ERotation(int swigValue) {
			this.swigValue = swigValue;
			SwigNext.next = swigValue+1;
		}
	
		private ERotation(ERotation swigEnum) {
			this.swigValue = swigEnum.swigValue;
			SwigNext.next = this.swigValue+1;
		}
	
		private final int swigValue;
	
		private static class SwigNext {
			private static int next = 0;
		}
	}

}
