/*
 * Carries a long result with a call status in a JNA structure, defaulting to zero and a new
 * status. It offers UniffiByValue for by-value passing.
 */
package syvotia.mobile.ffi

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructI64(
    @JvmField internal var returnValue: Long = 0.toLong(),
    @JvmField internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    class UniffiByValue(
        returnValue: Long = 0.toLong(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureStructI64(returnValue,callStatus,), Structure.ByValue

   /**
    * Copies returnValue and callStatus from other, and UniffiByValue instances are accepted
    * because they subclass this type.
    */
   internal fun uniffiSetValue(other: UniffiForeignFutureStructI64) {
        returnValue = other.returnValue
        callStatus = other.callStatus
   }

}
