/*
 * Describes to JNA a native structure of five nullable entries: four key operations followed by
 * uniffiFree, in FieldOrder sequence. The nested UniffiByValue keeps the identical layout but is
 * passed by value. uniffiSetValue overwrites every entry of an existing instance with another's,
 * leaving that instance otherwise unchanged.
 */
package syvotia.mobile.ffi

import com.sun.jna.Structure

/**
 * Each name must match a JvmField property exactly, since JNA resolves the layout by these
 * strings.
 */
@Structure.FieldOrder(
    "storeKey",
    "storeSessionKey",
    "getKey",
    "deleteKey",
    "uniffiFree"
)
open class UniffiVTableCallbackInterfaceSecureKeyOperation(
    @JvmField var storeKey: UniffiCallbackInterfaceSecureKeyOperationMethod0? = null,
    @JvmField var storeSessionKey: UniffiCallbackInterfaceSecureKeyOperationMethod1? = null,
    @JvmField var getKey: UniffiCallbackInterfaceSecureKeyOperationMethod2? = null,
    @JvmField var deleteKey: UniffiCallbackInterfaceSecureKeyOperationMethod3? = null,
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
) : Structure() {

    /**
     * Forwards all five arguments unchanged to the base constructor, so omitted entries stay null
     * as they do there.
     */
    class UniffiByValue(
        storeKey: UniffiCallbackInterfaceSecureKeyOperationMethod0? = null,
        storeSessionKey: UniffiCallbackInterfaceSecureKeyOperationMethod1? = null,
        getKey: UniffiCallbackInterfaceSecureKeyOperationMethod2? = null,
        deleteKey: UniffiCallbackInterfaceSecureKeyOperationMethod3? = null,
        uniffiFree: UniffiCallbackInterfaceFree? = null,

        ) : UniffiVTableCallbackInterfaceSecureKeyOperation(
        storeKey,
        storeSessionKey,
        getKey,
        deleteKey,
        uniffiFree
    ),
        Structure.ByValue

    /**
     * Assigns all five fields, uniffiFree included, from other; the objects are shared, not
     * copied.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSecureKeyOperation) {
        storeKey = other.storeKey
        storeSessionKey = other.storeSessionKey
        getKey = other.getKey
        deleteKey = other.deleteKey
        uniffiFree = other.uniffiFree
    }
}
