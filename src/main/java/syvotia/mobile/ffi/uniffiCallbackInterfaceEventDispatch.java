/*
 * Forwards two kinds of events from native code, an OTP update and a tick update, to a Java
 * EventDispatch object, each carried as a string lifted from a RustBuffer. Both event callbacks
 * share one shape: resolve the long handle through the converter's handle map, lift the string,
 * call the matching method, and on an exception fill the call status instead of returning a value.
 * The static vtable groups the two event callbacks with a free callback that deletes the handle
 * from that map, and register hands the library the vtable currently held.
 */
package syvotia.mobile.ffi;

import kotlin.Unit;

import com.sun.jna.Pointer;

import kotlin.jvm.internal.Intrinsics;

public final class uniffiCallbackInterfaceEventDispatch {
    public static final uniffiCallbackInterfaceEventDispatch INSTANCE = new uniffiCallbackInterfaceEventDispatch();
    /**
     * Slot order follows the constructor arguments: OTP update, tick update, then free. Swapping
     * the first two would send each event to the other method.
     */
    private static UniffiVTableCallbackInterfaceEventDispatch.UniffiByValue vtable = new UniffiVTableCallbackInterfaceEventDispatch.UniffiByValue(sendOtpUpdate.INSTANCE, sendTickUpdate.INSTANCE, uniffiFree.INSTANCE);

    private uniffiCallbackInterfaceEventDispatch(){
    }

    public final UniffiVTableCallbackInterfaceEventDispatch.UniffiByValue getVtable$app_release() {
        return vtable;
    }

    public final void register$app_release(UniffiLib lib) {
        Intrinsics.checkNotNullParameter(lib, "lib");
        // The library receives the field's value at this point, so any setVtable call meant to
        // take effect belongs before this one.
        lib.uniffi_db_service_ffi_fn_init_callback_vtable_eventdispatch(vtable);
    }

    public final void setVtable$app_release(UniffiVTableCallbackInterfaceEventDispatch.UniffiByValue vtable) {
        Intrinsics.checkNotNullParameter(vtable, "<set-?>");
        uniffiCallbackInterfaceEventDispatch.vtable = vtable;
    }

    public static final class sendOtpUpdate implements UniffiCallbackInterfaceEventDispatchMethod0 {
        public static final sendOtpUpdate INSTANCE = new sendOtpUpdate();

        private sendOtpUpdate() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue jsonString, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // Implementation must catch all exceptions and write to uniffiCallStatus (no throws allowed)
            Intrinsics.checkNotNullParameter(jsonString, "jsonString");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");

            // The handle map owned by FfiConverterTypeEventDispatch is the same one the free
            // callback below removes entries from.
            EventDispatch uniffiObj = FfiConverterTypeEventDispatch.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                // The run helper returns Unit only so that discardUnit can consume it. No result
                // is written to uniffiOutReturn for either event.
                discardUnit(runSendOtpUpdate(uniffiObj, jsonString));
            } catch (Exception e) {
                // For example, an IllegalStateException with message "bad json" thrown by
                // sendOtpUpdate lands in the else branch. It sets the unexpected-error code and a
                // buffer holding "java.lang.IllegalStateException: bad json". An
                // ApiCallbackException is lowered by its own converter instead.
                if (e instanceof ApiCallbackException) {
                    uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_ERROR;
                    uniffiCallStatus.error_buf = FfiConverterTypeApiCallbackError.INSTANCE.lower((ApiCallbackException) e);
                } else {
                    uniffiCallStatus.code = Db_serviceKt.UNIFFI_CALL_UNEXPECTED_ERROR;
                    uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
                }
            }
        }

        private static final Unit runSendOtpUpdate(EventDispatch uniffiObj, RustBuffer.ByValue jsonString) {
            // The string is lifted here rather than in callback, so a lifting failure is still
            // caught by the surrounding try.
            uniffiObj.sendOtpUpdate(FfiConverterString.INSTANCE.lift(jsonString));
            return Unit.INSTANCE;
        }

        private static final Unit discardUnit(Unit unitValue) {
            Intrinsics.checkNotNullParameter(unitValue, "<unused var>");
            return Unit.INSTANCE;
        }
    }

    /**
     * Identical to sendOtpUpdate, except that it fills the second method slot and calls
     * sendTickUpdate on the object.
     */
    public static final class sendTickUpdate implements UniffiCallbackInterfaceEventDispatchMethod1 {
        public static final sendTickUpdate INSTANCE = new sendTickUpdate();

        private sendTickUpdate() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue jsonString, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // Implementation must catch all exceptions and write to uniffiCallStatus (no throws allowed)
            Intrinsics.checkNotNullParameter(jsonString, "jsonString");
            Intrinsics.checkNotNullParameter(uniffiOutReturn, "uniffiOutReturn");
            Intrinsics.checkNotNullParameter(uniffiCallStatus, "uniffiCallStatus");

            EventDispatch uniffiObj = FfiConverterTypeEventDispatch.INSTANCE.getHandleMap$app_release().get(uniffiHandle);
            try {
                discardUnit(runSendTickUpdate(uniffiObj, jsonString));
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

        private static final Unit runSendTickUpdate(EventDispatch uniffiObj, RustBuffer.ByValue jsonString) {
            uniffiObj.sendTickUpdate(FfiConverterString.INSTANCE.lift(jsonString));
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
            // Runs when native code is done with the handle. The lookups in both event callbacks
            // go through this same map.
            FfiConverterTypeEventDispatch.INSTANCE.getHandleMap$app_release().remove(handle);
        }
    }

}
