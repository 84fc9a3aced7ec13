/*
 * Gives JNA a two-entry native structure, clipboardCopyString then uniffiFree, in FieldOrder
 * sequence. UniffiByValue marks the by-value form, and uniffiSetValue overwrites both entries from
 * another instance.
 */
package syvotia.mobile.ffi

import com.sun.jna.Structure

@Structure.FieldOrder(
    "clipboardCopyString",
    "uniffiFree"
)
open class UniffiVTableCallbackInterfaceCommonDeviceServiceEx(
    @JvmField var clipboardCopyString: UniffiCallbackInterfaceCommonDeviceServiceExMethod0? =
        null,
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
) : Structure() {

    class UniffiByValue(
        clipboardCopyString: UniffiCallbackInterfaceCommonDeviceServiceExMethod0? =
            null,
        uniffiFree: UniffiCallbackInterfaceFree? = null,

        ) : UniffiVTableCallbackInterfaceCommonDeviceServiceEx(
        clipboardCopyString,
        uniffiFree
    ),
        Structure.ByValue

    /**
     * Only references are copied, so both instances then point to the same entry objects.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceCommonDeviceServiceEx) {
        clipboardCopyString = other.clipboardCopyString
        uniffiFree = other.uniffiFree
    }
}
