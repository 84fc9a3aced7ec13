/*
 * Describes to JNA a native structure with three nullable entries: sendOtpUpdate, sendTickUpdate
 * and uniffiFree. UniffiByValue is the by-value form with the same layout, and uniffiSetValue
 * copies another instance's entries into this one.
 */
package syvotia.mobile.ffi

import com.sun.jna.Structure

/**
 * The order here fixes each entry's slot in native memory, so it must stay aligned with the native
 * reader.
 */
@Structure.FieldOrder(
    "sendOtpUpdate",
    "sendTickUpdate",
    "uniffiFree"
)
open class UniffiVTableCallbackInterfaceEventDispatch(
    @JvmField var sendOtpUpdate: UniffiCallbackInterfaceEventDispatchMethod0? =
        null,
    @JvmField var sendTickUpdate: UniffiCallbackInterfaceEventDispatchMethod1? =
        null,
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
) : Structure() {

    class UniffiByValue(
        sendOtpUpdate: UniffiCallbackInterfaceEventDispatchMethod0? =
            null,
        sendTickUpdate: UniffiCallbackInterfaceEventDispatchMethod1? =
            null,
        uniffiFree: UniffiCallbackInterfaceFree? = null,

        ) : UniffiVTableCallbackInterfaceEventDispatch(
        sendOtpUpdate,
        sendTickUpdate,
        uniffiFree
    ),
        Structure.ByValue

    /**
     * Overwrites all three fields with other's references; the referenced objects are shared, not
     * duplicated.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceEventDispatch) {
        sendOtpUpdate = other.sendOtpUpdate
        sendTickUpdate = other.sendTickUpdate
        uniffiFree = other.uniffiFree
    }
}
