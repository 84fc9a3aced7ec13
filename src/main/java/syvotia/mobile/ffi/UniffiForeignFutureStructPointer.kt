/*
 * Lays out a native struct of a pointer result followed by a call status, the shape in which a
 * completed foreign future reports back across the JNA boundary.
 */
package syvotia.mobile.ffi

import com.sun.jna.Pointer
import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructPointer(
    @JvmField internal var returnValue: Pointer = Pointer.NULL,
    @JvmField internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    internal class UniffiByValue(
        returnValue: Pointer = Pointer.NULL,
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureStructPointer(returnValue, callStatus), Structure.ByValue

    /**
     * Takes both fields from other; native memory is updated only when JNA next writes this
     * struct.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureStructPointer) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }

}
