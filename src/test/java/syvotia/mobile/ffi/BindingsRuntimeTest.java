/*
 * Tests the shared runtime helpers of the generated bindings directly, with no native call:
 * call-status checking, trait callbacks, use and library-name lookup. check() builds a call status
 * from a chosen code and error buffer and passes it, with a handler, to uniffiCheckCallStatus. As
 * the tests show, code 0 is success, 1 a declared error and 2 a panic, and any other code is
 * reported as unknown.
 */
package syvotia.mobile.ffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;

/** The call-status checks, trait calls, use and library lookup that every binding rests on. */
public class BindingsRuntimeTest {
    private static void check(UniffiRustCallStatusErrorHandler<? extends Exception> handler, int code, RustBuffer.ByValue errorBuf) {
        // The code is narrowed to a byte, and the buffer becomes the status's error payload.
        Db_serviceKt.uniffiCheckCallStatus(handler, UniffiRustCallStatus.Companion.create((byte) code, errorBuf));
    }

    @Test
    public void checkCallStatusThrowsWhatTheStatusSays() {
        UniffiNullRustCallStatusErrorHandler none = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        // Code 0 returns without reading the buffer.
        check(none, 0, new RustBuffer.ByValue());
        // The declared error is lowered into a buffer, so the error handler can lift it back under
        // code 1.
        RustBuffer.ByValue reason = FfiConverterTypeApiCallbackError.INSTANCE.lower(new ApiCallbackException.InternalCallbackException("why"));
        ApiCallbackException.InternalCallbackException declared = assertThrows(ApiCallbackException.InternalCallbackException.class,
                () -> check(ApiCallbackException.ErrorHandler, 1, reason));
        assertEquals("why", declared.getReason());
        RustBuffer.ByValue text = FfiConverterString.INSTANCE.lower("ignored");
        // The null handler has no error type to lift for code 1, so the buffer is ignored and a
        // fixed message is thrown.
        assertEquals("Unexpected CALL_ERROR", assertThrows(InternalException.class, () -> check(none, 1, text)).getMessage());
        RustBuffer.ByValue panic = FfiConverterString.INSTANCE.lower("index out of bounds");
        // Code 2 lifts the buffer as the panic message; an empty buffer gives the generic Rust
        // panic message instead.
        assertEquals("index out of bounds", assertThrows(InternalException.class, () -> check(none, 2, panic)).getMessage());
        assertEquals("Rust panic", assertThrows(InternalException.class, () -> check(none, 2, new RustBuffer.ByValue())).getMessage());
        // 7 lies outside the codes 0 to 2.
        assertTrue(assertThrows(InternalException.class, () -> check(none, 7, new RustBuffer.ByValue())).getMessage()
                .startsWith("Unknown rust call status: "));
    }

    @Test
    public void traitInterfaceCallWritesAFailureAsStatus2() {
        List<Object> written = new ArrayList<>();
        Function1<Object, Unit> writeReturn = value -> {
            written.add(value);
            return Unit.INSTANCE;
        };
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // On success the value goes to writeReturn and the code stays 0.
        Db_serviceKt.uniffiTraitInterfaceCall(status, () -> "value", writeReturn);
        assertEquals(0, status.code);
        Db_serviceKt.uniffiTraitInterfaceCall(status, () -> {
            throw new IllegalStateException("boom");
        }, writeReturn);
        // The exception sets code 2 and writes its toString into error_buf, and writeReturn is not
        // called, so only "value" is recorded.
        assertEquals(2, status.code);
        assertEquals("java.lang.IllegalStateException: boom", FfiConverterString.INSTANCE.lift(status.error_buf));
        assertEquals(List.of("value"), written);
    }

    @Test
    public void useDestroysAfterTheBlockWhateverHappens() {
        List<String> events = new ArrayList<>();
        Disposable disposable = () -> events.add("destroy");
        // use runs the block and then destroy; the block adds "block" and returns true, so the
        // result is "done".
        assertEquals("done", Db_serviceKt.use(disposable, it -> events.add("block") ? "done" : null));
        // A throwing block still triggers destroy before the exception propagates, which adds the
        // second "destroy".
        assertThrows(IllegalStateException.class, () -> Db_serviceKt.use(disposable, it -> {
            throw new IllegalStateException("block failed");
        }));
        Disposable failing = () -> {
            throw new IllegalStateException("destroy failed");
        };
        // A destroy that throws after a successful block is swallowed, so the block's result is
        // returned and events stay unchanged.
        assertEquals("kept", Db_serviceKt.use(failing, it -> "kept"));
        assertEquals(List.of("block", "destroy", "destroy"), events);
    }

    @Test
    public void findLibraryNameTakesTheOverrideProperty() {
        Db_serviceKt.uniffiEnsureInitialized();
        assertEquals("db_service_ffi", Db_serviceKt.findLibraryName("db_service_ffi"));
        // The override is keyed by component name, so only db_service_ffi is replaced and any
        // other name still gets db_service_ffi.
        System.setProperty("uniffi.component.db_service_ffi.libraryOverride", "custom_ffi");
        try {
            assertEquals("custom_ffi", Db_serviceKt.findLibraryName("db_service_ffi"));
            assertEquals("db_service_ffi", Db_serviceKt.findLibraryName("other"));
        } finally {
            // Cleared in finally, so the property cannot leak into other tests running in the same
            // JVM.
            System.clearProperty("uniffi.component.db_service_ffi.libraryOverride");
        }
    }
}
