/*
 * Describes to JNA a four-entry native structure for encryptBytes, decryptBytes, removeKey and
 * uniffiFree, laid out in FieldOrder sequence. Every entry is nullable and defaults to null.
 * UniffiByValue gives the by-value form, and uniffiSetValue overwrites all four entries from
 * another instance.
 */
package syvotia.mobile.ffi

import com.sun.jna.Structure

/**
 * Inserting or reordering a name moves every following slot, including uniffiFree, which always
 * sits last.
 */
@Structure.FieldOrder(
    "encryptBytes",
    "decryptBytes",
    "removeKey",
    "uniffiFree"
)
open class UniffiVTableCallbackInterfaceSecureEnclaveCbService(
    @JvmField var encryptBytes: UniffiCallbackInterfaceSecureEnclaveCbServiceMethod0? = null,
    @JvmField var decryptBytes: UniffiCallbackInterfaceSecureEnclaveCbServiceMethod1? = null,
    @JvmField var removeKey: UniffiCallbackInterfaceSecureEnclaveCbServiceMethod2? = null,
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
) : Structure() {

    class UniffiByValue(
        encryptBytes: UniffiCallbackInterfaceSecureEnclaveCbServiceMethod0? = null,
        decryptBytes: UniffiCallbackInterfaceSecureEnclaveCbServiceMethod1? = null,
        removeKey: UniffiCallbackInterfaceSecureEnclaveCbServiceMethod2? = null,
        uniffiFree: UniffiCallbackInterfaceFree? = null,

        ) : UniffiVTableCallbackInterfaceSecureEnclaveCbService(
        encryptBytes,
        decryptBytes,
        removeKey,
        uniffiFree
    ),
        Structure.ByValue

    /**
     * Copies references only, so after the call both instances use the same four entry objects.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSecureEnclaveCbService) {
        encryptBytes = other.encryptBytes
        decryptBytes = other.decryptBytes
        removeKey = other.removeKey
        uniffiFree = other.uniffiFree
    }
}
