/*
 * Wraps a native diagnostic reader that is held as a raw pointer. Each query passes swigCPtr and
 * this to a static native call in SFoneEngineJNI and converts the result it gets back. Entries are
 * read by index, so a caller reads GetCount first and then passes indices below that count to
 * GetTitle, GetState and GetDetails. Refresh and Release go straight to the native side, and the
 * nested EState turns the native integer codes into enum constants.
 */
package com.garderix.m5f.Common.Library.Swig;

// -----------------------------------------------------------------------------
public class ISFoneNetworkDiagnosticReader {
	/**
	 * True when this wrapper is responsible for the native object; delete reads it to choose its
	 * path.
	 */
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;
	
	public ISFoneNetworkDiagnosticReader(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}
	
	/**
	 * A null wrapper yields 0, so a null argument reaches native code as a null pointer instead of
	 * failing on the field read.
	 */
	public static long getCPtr(ISFoneNetworkDiagnosticReader obj) {
		return null == obj ? 0L : obj.swigCPtr;
	}
	
	/**
	 * An owning wrapper clears its flag and then throws UnsupportedOperationException, so its
	 * pointer stays set. Only a non-owning wrapper reaches the reset to 0, and a second call after
	 * that does nothing.
	 */
	public synchronized void delete() {
		if (0L != this.swigCPtr) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				
				throw new UnsupportedOperationException("C++ destructor does not have public access");
			}
			
			this.swigCPtr = 0L;
		}
	}
	
	// ---------------------------------------------------------------------------
	public long GetCount() {
		return SFoneEngineJNI.ISFoneNetworkDiagnosticReader_GetCount(this.swigCPtr, this);
	}
	
	public CString GetTitle(long uIndex) {
		// The true flag gives the new CString ownership of the native string it wraps.
		return new CString(SFoneEngineJNI.ISFoneNetworkDiagnosticReader_GetTitle(
				this.swigCPtr, this, uIndex), true);
	}
	
	public EState GetState(long uIndex) {
		// The native integer goes through swigToEnum; for example, a result of 3 becomes
		// eSTATE_FAILURE, and a code outside 0 to 3 makes it throw.
		return EState.swigToEnum(SFoneEngineJNI.ISFoneNetworkDiagnosticReader_GetState(
				this.swigCPtr, this, uIndex));
	}
	
	public CString GetDetails(long uIndex) {
		return new CString(SFoneEngineJNI.ISFoneNetworkDiagnosticReader_GetDetails(
				this.swigCPtr, this, uIndex), true);
	}
	
	public void Refresh() {
		SFoneEngineJNI.ISFoneNetworkDiagnosticReader_Refresh(this.swigCPtr, this);
	}
	
	public void Release() {
		SFoneEngineJNI.ISFoneNetworkDiagnosticReader_Release(this.swigCPtr, this);
	}
	
	// -----------------------------------------------------------------------------
	public enum EState {
		eSTATE_UNKNOWN,
		eSTATE_SUCCESS,
		eSTATE_WARNING,
		eSTATE_FAILURE;
		
		public final int swigValue() {
			return this.swigValue;
		}
		
		/**
		 * The value is first tried as an array index and accepted only if that constant carries
		 * the same value; for example, 2 returns eSTATE_WARNING. Otherwise every constant is
		 * scanned, and a value such as 7 throws IllegalArgumentException.
		 */
		public static EState swigToEnum(int swigValue) {
			EState[] swigValues = (EState[])EState.class.getEnumConstants();
			
			if ((swigValue < swigValues.length) && (0 <= swigValue) &&
					(swigValues[swigValue].swigValue == swigValue)) {
				return swigValues[swigValue];
			} else {
				EState[] arr$ = swigValues;
				int len$ = arr$.length;
				
				for (int i$ = 0; i$ < len$; ++i$) {
					EState swigEnum = arr$[i$];
					
					if (swigEnum.swigValue == swigValue) {
						return swigEnum;
					}
				}
				
				throw new IllegalArgumentException("No enum " + EState.class +
						" with value " + swigValue);
			}
		}
		
		/**
		 * Every constant above uses this constructor, so they take 0, 1, 2 and 3 in declaration
		 * order.
		 */
		private EState() {
			this.swigValue = EState.SwigNext.next++;
		}
		
		/**
		 * Moves the counter past an explicit value, so constants declared after it keep counting
		 * on from it.
		 */
		private EState(int swigValue) {
			this.swigValue = swigValue;
			EState.SwigNext.next = swigValue + 1;
		}
		
		private EState(EState swigEnum) {
			this.swigValue = swigEnum.swigValue;
			EState.SwigNext.next = this.swigValue + 1;
		}
		
		/**
		 * The counter sits in a nested class because an enum constructor may not read the enum's
		 * own non-constant static fields.
		 */
		private static class SwigNext {
			private static int next = 0;
		}
		
		private final int swigValue;
	}
}
