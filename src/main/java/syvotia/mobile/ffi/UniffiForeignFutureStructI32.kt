/*
 * Wraps an int result and its call status as a JNA structure, with the field order fixed by the
 * annotation. It adds a by-value subclass with the same defaults.
 */
package syvotia.mobile.ffi

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructI32(
    @JvmField internal var returnValue: Int = 0,
    @JvmField internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    class UniffiByValue(
        returnValue: Int = 0,
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureStructI32(returnValue,callStatus,), Structure.ByValue

   /**
    * Assigns both fields from other, in the same order as the declared layout.
    */
   internal fun uniffiSetValue(other: UniffiForeignFutureStructI32) {
        returnValue = other.returnValue
        callStatus = other.callStatus
   }

}
