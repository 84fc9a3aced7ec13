/*
 * Lets native code encrypt, decrypt and delete keyed data through a Java SecureEnclaveCbService
 * object. Each of the three method callbacks resolves its long handle through the converter's
 * shared handle map and lifts the identifier string and any byte payload from RustBuffers. It then
 * calls the object and lowers the result into the caller-supplied out parameter: a RustBuffer of
 * bytes for encrypt and decrypt, or one byte through a ByteByReference for removeKey. When the
 * object throws, no result is written and the call status receives an error code and buffer
 * instead. A fourth callback frees a handle by removing it from the map, and register gives the
 * library the vtable held at that moment.
 */
package syvotia.mobile.ffi;

import kotlin.Unit;

import com.sun.jna.ptr.ByteByReference;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class uniffiCallbackInterfaceSecureEnclaveCbService {
    public static final uniffiCallbackInterfaceSecureEnclaveCbService INSTANCE = new uniffiCallbackInterfaceSecureEnclaveCbService();
    /**
     * The constructor arguments set the slot order encrypt, decrypt, removeKey, free. Reordering
     * them changes which callback each slot runs.
     */
    private static UniffiVTableCallbackInterfaceSecureEnclaveCbService.UniffiByValue vtable = new UniffiVTableCallbackInterfaceSecureEnclaveCbService.UniffiByValue(encryptBytes.INSTANCE, decryptBytes.INSTANCE, removeKey.INSTANCE, uniffiFree.INSTANCE);

    private uniffiCallbackInterfaceSecureEnclaveCbService(){
    }

    public final UniffiVTableCallbackInterfaceSecureEnclaveCbService.UniffiByValue getVtable$app_release() {
        return vtable;
    }

    public final void register$app_release(UniffiLib lib) {
        Intrinsics.checkNotNullParameter(lib, "lib");
        // Passes the field's current value, so any setVtable replacement belongs before this call.
        lib.uniffi_db_service_ffi_fn_init_callback_vtable_secureenclavecbservice(vtable);
    }

    public final void setVtable$app_release(UniffiVTableCallbackInterfaceSecureEnclaveCbService.UniffiByValue vtable) {
        Intrinsics.checkNotNullParameter(vtable, "<set-?>");
        uniffiCallbackInterfaceSecureEnclaveCbService.vtable = vtable;
    }

    public static final class encryptBytes implements UniffiCallbackInterfaceSecureEnclaveCbServiceMethod0 {
        public static final encryptBytes INSTANCE = new encryptBytes();

        private encryptBytes() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue identifier, RustBuffer.ByValue plainData, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // Implementation must catch all exceptions and write to uniffiCallStatus (no throws allowed)
            Intrinsics.checkNotNullParameter(identifier, "identifier");
            Intrinsics.checkNotNullParameter(plainData, "plainData");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");

            // The handle map is owned by FfiConverterTypeSecureEnclaveCbService and shared by all
            // three method callbacks and free.
            SecureEnclaveCbService uniffiObj = FfiConverterTypeSecureEnclaveCbService.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                // storeBytes runs only after runEncrypt returns. On an exception, uniffiOutReturn
                // is left as the caller gave it and only the call status changes.
                storeBytes(uniffiOutReturn, runEncrypt(uniffiObj, identifier, plainData));
            } catch (Exception e) {
                // The crypto and key-store exceptions that runEncrypt declares are JDK types, not
                // ApiCallbackException, so they take the unexpected branch. For example, a
                // BadPaddingException with message "m" yields the unexpected-error code and a
                // buffer holding "javax.crypto.BadPaddingException: m".
                if (e instanceof ApiCallbackException) {
                    uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_ERROR;
                    uniffiCallStatus.error_buf = FfiConverterTypeApiCallbackError.INSTANCE.lower((ApiCallbackException) e);
                } else {
                    uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_UNEXPECTED_ERROR;
                    uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
                }
            }
        }

        /**
         * The throws list lets checked exceptions from the object's method propagate to the
         * caller's catch of Exception, which turns them into a call status. The identifier lifts
         * as a string and the payload as a byte array.
         */
        private static final byte[] runEncrypt(SecureEnclaveCbService uniffiObj, RustBuffer.ByValue identifier,
                RustBuffer.ByValue plainData) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
                KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
                CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
            return uniffiObj.encryptBytes(FfiConverterString.INSTANCE.lift(identifier), FfiConverterByteArray.INSTANCE.lift(plainData));
        }

        /**
         * Lowers the returned array into a RustBuffer and stores it in the out parameter. The
         * caller ignores the Unit return.
         */
        private static final Unit storeBytes(RustBuffer uniffiOutReturn, byte[] value) {
            Intrinsics.checkNotNullParameter(value, "value");
            uniffiOutReturn.setValue$app_release(FfiConverterByteArray.INSTANCE.lower(value));
            return Unit.INSTANCE;
        }

    }

    public static final class decryptBytes implements UniffiCallbackInterfaceSecureEnclaveCbServiceMethod1 {
        public static final decryptBytes INSTANCE = new decryptBytes();

        private decryptBytes() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue identifier, RustBuffer.ByValue encryptedData, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // Implementation must catch all exceptions and write to uniffiCallStatus (no throws allowed)
            Intrinsics.checkNotNullParameter(identifier, "identifier");
            Intrinsics.checkNotNullParameter(encryptedData, "encryptedData");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");

            SecureEnclaveCbService uniffiObj = FfiConverterTypeSecureEnclaveCbService.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                // Same flow as encrypt: the decrypted array is lowered into uniffiOutReturn only
                // if decryptBytes returns without throwing.
                storeBytes(uniffiOutReturn, runDecrypt(uniffiObj, identifier, encryptedData));
            } catch (Exception e) {
                if (e instanceof ApiCallbackException) {
                    uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_ERROR;
                    uniffiCallStatus.error_buf = FfiConverterTypeApiCallbackError.INSTANCE.lower((ApiCallbackException) e);
                } else {
                    uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_UNEXPECTED_ERROR;
                    uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
                }
            }
        }

        private static final byte[] runDecrypt(SecureEnclaveCbService uniffiObj, RustBuffer.ByValue identifier,
                RustBuffer.ByValue encryptedData) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
                KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
                CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
            // The identifier lifts as a string and the ciphertext as a byte array, mirroring
            // runEncrypt's argument conversions.
            return uniffiObj.decryptBytes(FfiConverterString.INSTANCE.lift(identifier), FfiConverterByteArray.INSTANCE.lift(encryptedData));
        }

        private static final Unit storeBytes(RustBuffer uniffiOutReturn, byte[] value) {
            Intrinsics.checkNotNullParameter(value, "value");
            uniffiOutReturn.setValue$app_release(FfiConverterByteArray.INSTANCE.lower(value));
            return Unit.INSTANCE;
        }

    }

    public static final class removeKey implements UniffiCallbackInterfaceSecureEnclaveCbServiceMethod2 {
        public static final removeKey INSTANCE = new removeKey();

        private removeKey() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue identifier, ByteByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // Implementation must catch all exceptions and write to uniffiCallStatus (no throws allowed)
            Intrinsics.checkNotNullParameter(identifier, "identifier");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");

            SecureEnclaveCbService uniffiObj = FfiConverterTypeSecureEnclaveCbService.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                // The boolean from removeKey becomes one byte in the ByteByReference. As in the
                // other methods, an exception leaves that byte unset and is reported through the
                // call status.
                storeBoolean(uniffiOutReturn, runRemoveKey(uniffiObj, identifier));
            } catch (Exception e) {
                if (e instanceof ApiCallbackException) {
                    uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_ERROR;
                    uniffiCallStatus.error_buf = FfiConverterTypeApiCallbackError.INSTANCE.lower((ApiCallbackException) e);
                } else {
                    uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_UNEXPECTED_ERROR;
                    uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
                }
            }
        }

        /**
         * Declares fewer checked exceptions than the encrypt and decrypt helpers: only key-store,
         * I/O, algorithm and certificate failures.
         */
        private static final boolean runRemoveKey(SecureEnclaveCbService uniffiObj, RustBuffer.ByValue identifier)
                throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
            return uniffiObj.removeKey(FfiConverterString.INSTANCE.lift(identifier));
        }

        private static final Unit storeBoolean(ByteByReference uniffiOutReturn, boolean removed) {
            // FfiConverterBoolean turns the result into the byte form the out parameter holds; a
            // result of true, for instance, is lowered to one byte and stored.
            uniffiOutReturn.setValue(FfiConverterBoolean.INSTANCE.lower(removed));
            return Unit.INSTANCE;
        }

    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override
        public void callback(long handle) throws InternalException {
            // Removing the entry ends the map's hold on the object. Every other callback in this
            // vtable looks up handles in this same map.
            FfiConverterTypeSecureEnclaveCbService.INSTANCE.getHandleMap$app_release().remove(handle);
        }
    }

}
