/*
 * Holds the outcome code and error buffer that a native call writes back, with predicates that
 * compare the code against constants in Db_serviceKt and a factory for by-value instances.
 */
package syvotia.mobile.ffi

import com.sun.jna.Structure

/**
 * These names must match the Kotlin field names exactly, including error_buf, or JNA cannot map
 * the layout.
 */
@Structure.FieldOrder("code", "error_buf")
open class UniffiRustCallStatus : Structure() {
    @JvmField
    var code: Byte = 0

    @JvmField
    var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()


    class ByValue : UniffiRustCallStatus(), Structure.ByValue
    fun isSuccess(): Boolean {
        return code == Db_serviceKt.UNIFFI_CALL_SUCCESS
    }

    fun isError(): Boolean {
        return code == Db_serviceKt.UNIFFI_CALL_ERROR
    }

    /**
     * If the code matches none of the three constants, all three predicates return false.
     */
    fun isPanic(): Boolean {
        return code == Db_serviceKt.UNIFFI_CALL_UNEXPECTED_ERROR
    }

    companion object {
        /**
         * Returns the by-value subclass so that the result can be embedded inline in the
         * foreign-future structs.
         */
        fun create(code: Byte, errorBuf: RustBuffer.ByValue): UniffiRustCallStatus.ByValue {
            val callStatus = UniffiRustCallStatus.ByValue()
            callStatus.code = code
            callStatus.error_buf = errorBuf
            return callStatus
        }
    }
}
