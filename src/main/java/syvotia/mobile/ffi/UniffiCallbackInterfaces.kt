/*
 * JNA function-pointer types that make up the six callback vtables. Each interface is numbered by
 * the position of its method in the matching service interface, counting from 0:
 * CommonDeviceService.uriToFileInfo is that interface's sixth method, so its slot type is
 * UniffiCallbackInterfaceCommonDeviceServiceMethod5. Arguments arrive as buffers passed by value.
 * A RustBuffer out-return without ByValue is passed by reference, so the dispatcher fills the
 * caller's struct in place.
 */
package syvotia.mobile.ffi

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.ptr.ByteByReference

// The function types of the callback vtable slots, one per slot. Each takes the object's handle,
// the method's arguments, the out-return (a buffer, a byte, or an unused pointer for no result)
// and the call status that it fills on failure.

interface UniffiCallbackInterfaceFree : Callback {
    /**
     * Runs when the native side releases a handle. It may throw InternalException because removing
     * an unknown handle from UniffiHandleMap throws.
     */
    @Throws(InternalException::class)
    fun callback(handle: Long)
}

interface UniffiForeignFutureFree : Callback {
    fun callback(handle: Long)
}

interface UniffiCallbackInterfaceAndroidApiServiceMethod0 : Callback {
    fun callback(uniffiHandle: Long, clipData: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceAndroidApiServiceMethod1 : Callback {
    /**
     * Takes no argument besides the handle; autofillClientAppUrlInfo's map is written into
     * uniffiOutReturn.
     */
    fun callback(uniffiHandle: Long, uniffiOutReturn: RustBuffer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceAndroidApiServiceMethod2 : Callback {
    fun callback(uniffiHandle: Long, autoFillData: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceAndroidApiServiceMethod3 : Callback {
    /**
     * Method3 and Method4 have the same signature, so only the vtable slot decides whether the
     * payload goes to completePasskeyAssertion or storePasskeyRegistrationResponse.
     */
    fun callback(uniffiHandle: Long, data: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceAndroidApiServiceMethod4 : Callback {
    fun callback(uniffiHandle: Long, data: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceAndroidApiServiceMethod5 : Callback {
    fun callback(uniffiHandle: Long, dbKey: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceCommonDeviceServiceMethod0 : Callback {
    /**
     * Method0 to Method3 share one signature and serve appHomeDir, appGroupHomeDir, cacheDir and
     * tempDir in that order; slot position alone tells them apart.
     */
    fun callback(uniffiHandle: Long, uniffiOutReturn: RustBuffer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceCommonDeviceServiceMethod1 : Callback {
    fun callback(uniffiHandle: Long, uniffiOutReturn: RustBuffer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceCommonDeviceServiceMethod2 : Callback {
    fun callback(uniffiHandle: Long, uniffiOutReturn: RustBuffer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceCommonDeviceServiceMethod3 : Callback {
    fun callback(uniffiHandle: Long, uniffiOutReturn: RustBuffer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceCommonDeviceServiceMethod4 : Callback {
    /**
     * Method4 and Method5 both take the file URI, for uriToFileName and uriToFileInfo
     * respectively.
     */
    fun callback(uniffiHandle: Long, fullFileNameUri: RustBuffer.ByValue, uniffiOutReturn: RustBuffer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceCommonDeviceServiceMethod5 : Callback {
    fun callback(uniffiHandle: Long, fullFileNameUri: RustBuffer.ByValue, uniffiOutReturn: RustBuffer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceCommonDeviceServiceMethod6 : Callback {
    fun callback(uniffiHandle: Long, languageId: RustBuffer.ByValue, uniffiOutReturn: RustBuffer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceCommonDeviceServiceMethod7 : Callback {
    /**
     * Serves loadResourceWordlist, the one CommonDeviceService method that declares a checked
     * exception.
     */
    fun callback(uniffiHandle: Long, wordlistFileName: RustBuffer.ByValue, uniffiOutReturn: RustBuffer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceCommonDeviceServiceExMethod0 : Callback {
    /**
     * Same shape as AndroidApiService's Method0; both slots serve a clipboardCopyString.
     */
    fun callback(uniffiHandle: Long, clipData: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceEventDispatchMethod0 : Callback {
    /**
     * Serves sendOtpUpdate; Method1 below, with the same signature, serves sendTickUpdate.
     */
    fun callback(uniffiHandle: Long, jsonString: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceEventDispatchMethod1 : Callback {
    fun callback(uniffiHandle: Long, jsonString: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceSecureEnclaveCbServiceMethod0 : Callback {
    /**
     * The plain bytes arrive in a by-value buffer beside the identifier, and the encrypted bytes
     * go back through the out-return buffer. Method1 does the reverse for decryptBytes.
     */
    fun callback(uniffiHandle: Long, identifier: RustBuffer.ByValue, plainData: RustBuffer.ByValue, uniffiOutReturn: RustBuffer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceSecureEnclaveCbServiceMethod1 : Callback {
    fun callback(uniffiHandle: Long, identifier: RustBuffer.ByValue, encryptedData: RustBuffer.ByValue, uniffiOutReturn: RustBuffer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceSecureEnclaveCbServiceMethod2 : Callback {
    /**
     * removeKey's Boolean is written as one byte into the ByteByReference.
     */
    fun callback(uniffiHandle: Long, identifier: RustBuffer.ByValue, uniffiOutReturn: ByteByReference, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceSecureKeyOperationMethod0 : Callback {
    /**
     * Serves storeKey, and Method1 serves storeSessionKey: they have the same signature and are
     * told apart only by slot.
     */
    fun callback(uniffiHandle: Long, dbKey: RustBuffer.ByValue, data: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceSecureKeyOperationMethod1 : Callback {
    fun callback(uniffiHandle: Long, dbKey: RustBuffer.ByValue, data: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceSecureKeyOperationMethod2 : Callback {
    /**
     * Serves getKey, the only SecureKeyOperation slot with a buffer out-return.
     */
    fun callback(uniffiHandle: Long, dbKey: RustBuffer.ByValue, uniffiOutReturn: RustBuffer, uniffiCallStatus: UniffiRustCallStatus)
}

interface UniffiCallbackInterfaceSecureKeyOperationMethod3 : Callback {
    fun callback(uniffiHandle: Long, dbKey: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}
