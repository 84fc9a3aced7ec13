/*
 * Lays out a native struct of a 64-bit result followed by a call status, reported when a foreign
 * future completes.
 */
package syvotia.mobile.ffi

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructU64(
    @JvmField internal var returnValue: Long = 0.toLong(),
    @JvmField internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    internal class UniffiByValue(
        returnValue: Long = 0.toLong(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureStructU64(returnValue, callStatus), Structure.ByValue

    internal fun uniffiSetValue(other: UniffiForeignFutureStructU64) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }

}
