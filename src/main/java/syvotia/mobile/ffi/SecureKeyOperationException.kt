/*
 * Defines a closed set of key-operation failures, each carrying only a message string. The
 * companion object turns the error buffer from a failed call into one of these subclasses.
 */
package syvotia.mobile.ffi

sealed class SecureKeyOperationException(message: String): Exception(message) {
        
        class StoringKeyException(message: String) : SecureKeyOperationException(message)
        
        class StoringKeyDuplicateItemException(message: String) : SecureKeyOperationException(message)
        
        class DeleteKeyException(message: String) : SecureKeyOperationException(message)
        
        class QueryKeyException(message: String) : SecureKeyOperationException(message)
        
        class InternalSecureKeyOperationException(message: String) : SecureKeyOperationException(message)

        companion object ErrorHandler : UniffiRustCallStatusErrorHandler<SecureKeyOperationException> {
            /**
             * Decoding is left entirely to FfiConverterTypeSecureKeyOperationError, so that
             * converter decides which subclass is returned, not this class.
             */
            override fun lift(error_buf: RustBuffer.ByValue): SecureKeyOperationException = FfiConverterTypeSecureKeyOperationError.INSTANCE.lift(error_buf)
        }
    
}
