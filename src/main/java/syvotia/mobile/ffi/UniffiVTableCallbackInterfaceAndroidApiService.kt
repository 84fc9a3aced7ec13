/*
 * Describes a native table of seven slots, one for each service operation plus a free hook,
 * through which native code reaches the Kotlin implementation. JNA writes the slots into native
 * memory in the order set by FieldOrder, so field order here is the layout. Build the table with
 * UniffiByValue, or fill an existing one with uniffiSetValue, before handing it to native code.
 */
package syvotia.mobile.ffi

import com.sun.jna.Structure

// VTable struct for UniffiCallbackInterfaceAndroidApiService

@Structure.FieldOrder(
    "clipboardCopyString",
    "autofillClientAppUrlInfo",
    "completeAutofill",
    "completePasskeyAssertion",
    "storePasskeyRegistrationResponse",
    "dbClosed",
    "uniffiFree"
)
/**
 * If a field is added, removed or reordered, the FieldOrder list above must change the same way,
 * and so must the native layout it mirrors, or calls would land in the wrong slot.
 */
internal open class UniffiVTableCallbackInterfaceAndroidApiService(
    @JvmField internal var clipboardCopyString: UniffiCallbackInterfaceAndroidApiServiceMethod0? = null,
    @JvmField internal var autofillClientAppUrlInfo: UniffiCallbackInterfaceAndroidApiServiceMethod1? = null,
    @JvmField internal var completeAutofill: UniffiCallbackInterfaceAndroidApiServiceMethod2? = null,
    @JvmField internal var completePasskeyAssertion: UniffiCallbackInterfaceAndroidApiServiceMethod3? = null,
    @JvmField internal var storePasskeyRegistrationResponse: UniffiCallbackInterfaceAndroidApiServiceMethod4? = null,
    @JvmField internal var dbClosed: UniffiCallbackInterfaceAndroidApiServiceMethod5? = null,
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    /**
     * Every slot defaults to null, and JNA writes a null slot as a null entry, so any slot that
     * native code may call must be supplied here.
     */
    internal class UniffiByValue(
        clipboardCopyString: UniffiCallbackInterfaceAndroidApiServiceMethod0? = null,
        autofillClientAppUrlInfo: UniffiCallbackInterfaceAndroidApiServiceMethod1? = null,
        completeAutofill: UniffiCallbackInterfaceAndroidApiServiceMethod2? = null,
        completePasskeyAssertion: UniffiCallbackInterfaceAndroidApiServiceMethod3? = null,
        storePasskeyRegistrationResponse: UniffiCallbackInterfaceAndroidApiServiceMethod4? = null,
        dbClosed: UniffiCallbackInterfaceAndroidApiServiceMethod5? = null,
        uniffiFree: UniffiCallbackInterfaceFree? = null,
    ) : UniffiVTableCallbackInterfaceAndroidApiService(
        clipboardCopyString,
        autofillClientAppUrlInfo,
        completeAutofill,
        completePasskeyAssertion,
        storePasskeyRegistrationResponse,
        dbClosed,
        uniffiFree
    ),
        Structure.ByValue

    /**
     * Copies all seven slots from other, including uniffiFree, so a slot that is null in other
     * clears the slot that was set here.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceAndroidApiService) {
        clipboardCopyString = other.clipboardCopyString
        autofillClientAppUrlInfo = other.autofillClientAppUrlInfo
        completeAutofill = other.completeAutofill
        completePasskeyAssertion = other.completePasskeyAssertion
        storePasskeyRegistrationResponse = other.storePasskeyRegistrationResponse
        dbClosed = other.dbClosed
        uniffiFree = other.uniffiFree
    }

}
