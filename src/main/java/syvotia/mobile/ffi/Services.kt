/*
 * Interfaces that the app implements to serve the native core: device paths and file metadata, key
 * storage, OTP and tick events, clipboard copies, key-bound encryption, and Android autofill and
 * passkey hand-offs. The slot types in UniffiCallbackInterfaces are numbered from 0 in the order
 * the methods are declared here. A nullable return lets an implementation answer absent instead of
 * failing; a null from getKey reaches the core as an absent optional string.
 */
package syvotia.mobile.ffi

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

// The platform services that the app hands the native core, which calls them back through the
// uniffiCallbackInterface* dispatchers. Each method declares the checked exceptions that its
// dispatcher lets it throw; the dispatcher reports an ApiCallbackException (or, for
// SecureKeyOperation, a SecureKeyOperationException) as status 1 where it says so, anything else
// as status 2.

interface CommonDeviceService {
    fun appHomeDir(): String

    /**
     * Null is a valid answer here, unlike the other three directory methods.
     */
    fun appGroupHomeDir(): String?

    fun cacheDir(): String

    fun tempDir(): String

    fun uriToFileName(fullFileNameUri: String): String?

    fun uriToFileInfo(fullFileNameUri: String): FileInfo?

    fun loadLanguageTranslation(languageId: String): String?

    @Throws(IOException::class)
    fun loadResourceWordlist(wordlistFileName: String): String
}

/**
 * Example: an IllegalStateException("locked") thrown by storeKey reaches the core as code 2 with
 * the text java.lang.IllegalStateException: locked, since only SecureKeyOperationException maps to
 * code 1.
 */
interface SecureKeyOperation {
    @Throws(SecureKeyOperationException::class)
    fun storeKey(dbKey: String, data: String)

    @Throws(SecureKeyOperationException::class)
    fun storeSessionKey(dbKey: String, data: String)

    @Throws(SecureKeyOperationException::class)
    fun getKey(dbKey: String): String?

    @Throws(SecureKeyOperationException::class)
    fun deleteKey(dbKey: String)
}

interface EventDispatch {
    fun sendOtpUpdate(jsonString: String)

    fun sendTickUpdate(jsonString: String)
}

interface CommonDeviceServiceEx {
    fun clipboardCopyString(clipData: AppClipboardCopyData)
}

interface SecureEnclaveCbService {
    @Throws(
        IOException::class, InvalidAlgorithmParameterException::class, InvalidKeyException::class,
        KeyStoreException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class,
        UnrecoverableKeyException::class, CertificateException::class, BadPaddingException::class,
        IllegalBlockSizeException::class, NoSuchPaddingException::class,
    )
    fun encryptBytes(identifier: String, plainData: ByteArray): ByteArray

    @Throws(
        IOException::class, InvalidAlgorithmParameterException::class, InvalidKeyException::class,
        KeyStoreException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class,
        UnrecoverableKeyException::class, CertificateException::class, BadPaddingException::class,
        IllegalBlockSizeException::class, NoSuchPaddingException::class,
    )
    fun decryptBytes(identifier: String, encryptedData: ByteArray): ByteArray

    /**
     * Its Boolean answer crosses back as a single byte through a ByteByReference out-return.
     */
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    fun removeKey(identifier: String): Boolean
}

interface AndroidApiService {
    fun clipboardCopyString(clipData: AppClipboardCopyData)

    /**
     * An empty map is a valid answer; the whole map travels back in one buffer.
     */
    fun autofillClientAppUrlInfo(): Map<String, String>

    fun completeAutofill(autoFillData: AutoFillDbData)

    fun completePasskeyAssertion(data: AndroidPasskeyAssertionCallbackData)

    fun storePasskeyRegistrationResponse(data: AndroidPasskeyRegistrationCallbackData)

    fun dbClosed(dbKey: String)
}
