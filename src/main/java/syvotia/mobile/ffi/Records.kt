/*
 * Plain value types that cross the boundary to the native core: file operation results, autofill
 * and passkey payloads, file metadata and start-up options. The two sealed classes let a when over
 * ApiResponse or AutoFillDbData cover every case without an else branch.
 */
package syvotia.mobile.ffi

/** The answer of a file operation of the core: its JSON result, or the reason it failed. */
sealed class ApiResponse {
    data class Success(val result: String) : ApiResponse()

    data class Failure(val result: String) : ApiResponse()
}

/** What the core hands the autofill service to fill in. */
sealed class AutoFillDbData {
    data class Login(val username: String?, val password: String?, val otp: String?) : AutoFillDbData()

    /**
     * Carries no fields, so every credit-card result is this one shared instance.
     */
    object CreditCard : AutoFillDbData()
}

data class FileInfo(val fileName: String?, val fileSize: Long?, val lastModified: Long?, val location: String?)

data class KdbxCreated(val buffer: List<S3.g_2>, val apiResponse: String)

data class PlatformInitOptions(val previousAppHomeDir: String?)

data class AndroidPasskeyAssertionCallbackData(val authenticationResponseJson: String)

data class AndroidPasskeyRegistrationCallbackData(val registrationResponseJson: String, val orgDbKey: String)

data class AndroidPasskeySummaryData(
    val entryUuid: String,
    val dbKey: String,
    val credentialIdB64url: String,
    val rpId: String,
    val username: String,
    val userHandleB64url: String,
)
