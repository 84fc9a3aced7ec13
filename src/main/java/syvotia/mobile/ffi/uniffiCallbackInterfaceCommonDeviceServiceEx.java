/*
 * Routes calls from native code into a Java CommonDeviceServiceEx object through a static vtable
 * of two function objects, one for clipboard copying and one for releasing a handle. The clipboard
 * callback resolves its long handle to the Java object through the converter's shared handle map,
 * lifts the RustBuffer into clip data, invokes the object and reports any exception through the
 * call status. The free callback removes that handle from the same map. register passes whichever
 * vtable the field holds at that moment, so a replacement made with setVtable reaches the library
 * only through a later register call.
 */
package syvotia.mobile.ffi;

import kotlin.Unit;

import com.sun.jna.Pointer;

import kotlin.jvm.internal.Intrinsics;

public final class uniffiCallbackInterfaceCommonDeviceServiceEx {
    public static final uniffiCallbackInterfaceCommonDeviceServiceEx INSTANCE = new uniffiCallbackInterfaceCommonDeviceServiceEx();
    /**
     * The constructor's argument order decides which slot each callback fills, so the clipboard
     * method has to stay ahead of free.
     */
    private static UniffiVTableCallbackInterfaceCommonDeviceServiceEx.UniffiByValue vtable = new UniffiVTableCallbackInterfaceCommonDeviceServiceEx.UniffiByValue(clipboardCopyString.INSTANCE, uniffiFree.INSTANCE);

    private uniffiCallbackInterfaceCommonDeviceServiceEx(){
    }

    public final UniffiVTableCallbackInterfaceCommonDeviceServiceEx.UniffiByValue getVtable$app_release() {
        return vtable;
    }

    public final void register$app_release(UniffiLib lib) {
        Intrinsics.checkNotNullParameter(lib, "lib");
        lib.uniffi_db_service_ffi_fn_init_callback_vtable_commondeviceserviceex(vtable);
    }

    public final void setVtable$app_release(UniffiVTableCallbackInterfaceCommonDeviceServiceEx.UniffiByValue vtable) {
        Intrinsics.checkNotNullParameter(vtable, "<set-?>");
        uniffiCallbackInterfaceCommonDeviceServiceEx.vtable = vtable;
    }

    public static final class clipboardCopyString implements UniffiCallbackInterfaceCommonDeviceServiceExMethod0 {
        public static final clipboardCopyString INSTANCE = new clipboardCopyString();

        private clipboardCopyString() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue clipData, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // Implementation must catch all exceptions and write to uniffiCallStatus (no throws allowed)
            Intrinsics.checkNotNullParameter(clipData, "clipData");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");

            CommonDeviceServiceEx uniffiObj = FfiConverterTypeCommonDeviceServiceEx.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                // Lifting the clip data and the object call both happen inside the try, so an
                // exception while lifting is reported the same way as one from the object. Nothing
                // is written to uniffiOutReturn because the method returns no value.
                discardUnit(runClipboardCopy(uniffiObj, clipData));
            } catch (Exception e) {
                // Only ApiCallbackException keeps its typed form for the native side. On success
                // neither field of the call status is written.
                if (e instanceof ApiCallbackException) {
                    uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_ERROR;
                    uniffiCallStatus.error_buf = FfiConverterTypeApiCallbackError.INSTANCE.lower((ApiCallbackException) e);
                } else {
                    uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_UNEXPECTED_ERROR;
                    uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
                }
            }
        }

        private static final Unit runClipboardCopy(CommonDeviceServiceEx uniffiObj, RustBuffer.ByValue clipData) {
            uniffiObj.clipboardCopyString(FfiConverterTypeAppClipboardCopyData.INSTANCE.lift(clipData));
            return Unit.INSTANCE;
        }

        private static final Unit discardUnit(Unit unitValue) {
            Intrinsics.checkNotNullParameter(unitValue, "<unused var>");
            return Unit.INSTANCE;
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override
        public void callback(long handle) throws InternalException {
            // Drops the map's entry for the handle native code has finished with, so the Java
            // object is no longer reachable through that handle.
            FfiConverterTypeCommonDeviceServiceEx.INSTANCE.getHandleMap$app_release().remove(handle);
        }
    }

}
