/*
 * The companion ErrorHandler is what uniffiRustCallWithError receives, and it builds the exception
 * from an error buffer through FfiConverterTypeApiCallbackError.
 */
package syvotia.mobile.ffi

/** The error a service callback declares; it crosses as tag 1 and the reason. */
sealed class ApiCallbackException(message: String) : Exception(message) {
    /**
     * The message prefixes the reason, e.g. reason "locked" gives "reason=locked".
     */
    class InternalCallbackException(val reason: String) : ApiCallbackException("reason=$reason")

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<ApiCallbackException> {
        override fun lift(error_buf: RustBuffer.ByValue): ApiCallbackException =
            FfiConverterTypeApiCallbackError.INSTANCE.lift(error_buf)
    }
}
