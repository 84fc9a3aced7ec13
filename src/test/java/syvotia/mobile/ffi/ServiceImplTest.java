/*
 * Checks the *Impl objects that FfiConverterType…lift returns from lowered TestServices. Every
 * call on them must reach the registered services with its arguments intact, return what the
 * service answered, and fail with what the service threw. The last test covers an Impl's lifetime:
 * destroy during its own call, calls after destroy, repeated release, and an Impl built on
 * NoPointer.
 */
package syvotia.mobile.ffi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The *Impl classes: native calls that reach the registered service through the stand-in. */
public class ServiceImplTest {
    @Test
    public void implsReachTheRegisteredServiceWithTheirRecords() throws Exception {
        TestServices services = TestServices.register();
        // Lowering and then lifting the services gives an Impl rather than the services object
        // itself (the cast in the last test relies on this); its calls still end up in
        // services.calls.
        AndroidApiService api = FfiConverterTypeAndroidApiService.INSTANCE.lift(FfiConverterTypeAndroidApiService.INSTANCE.lower(services));
        EventDispatch events = FfiConverterTypeEventDispatch.INSTANCE.lift(FfiConverterTypeEventDispatch.INSTANCE.lower(services));
        CommonDeviceServiceEx deviceEx = FfiConverterTypeCommonDeviceServiceEx.INSTANCE.lift(FfiConverterTypeCommonDeviceServiceEx.INSTANCE.lower(services));
        SecureEnclaveCbService enclave = FfiConverterTypeSecureEnclaveCbService.INSTANCE.lift(FfiConverterTypeSecureEnclaveCbService.INSTANCE.lower(services));

        // The arguments are field name, value, protected flag and cleanup value; -1 checks that a
        // negative cleanup value comes back unchanged.
        api.clipboardCopyString(new AppClipboardCopyData("password", "s3cret", true, -1, null));
        assertEquals(Map.of("package_name", "com.example"), api.autofillClientAppUrlInfo());
        api.completeAutofill(new AutoFillDbData.Login("me", null, "123456"));
        api.completeAutofill(AutoFillDbData.CreditCard.INSTANCE);
        api.completePasskeyAssertion(new AndroidPasskeyAssertionCallbackData("{\"sig\": 1}"));
        api.storePasskeyRegistrationResponse(new AndroidPasskeyRegistrationCallbackData("{\"id\": 2}", "db-1"));
        api.dbClosed("db-1");
        events.sendOtpUpdate("{\"otp\": 3}");
        events.sendTickUpdate("{\"tick\": 4}");
        deviceEx.clipboardCopyString(new AppClipboardCopyData("user", "me", false, 30, null));
        // Seeded so that the first removeKey finds a key (true) and the second finds none (false).
        services.keys.put("key-1", "stored");
        // The services reverse the bytes, so {1, 2, 3} comes back as {3, 2, 1}, and an empty array
        // must come back empty.
        assertArrayEquals(new byte[] {3, 2, 1}, enclave.encryptBytes("key-1", new byte[] {1, 2, 3}));
        assertArrayEquals(new byte[0], enclave.decryptBytes("key-1", new byte[0]));
        assertTrue(enclave.removeKey("key-1"));
        assertFalse(enclave.removeKey("key-1"));

        // Methods that take a record log the record object itself, in call order. Index 0 is the
        // first clipboard call, 1 to 8 are the calls up to sendTickUpdate, 9 is the second
        // clipboard call, and 10 to 13 are the enclave calls.
        AppClipboardCopyData copied = (AppClipboardCopyData) services.calls.get(0);
        assertEquals(List.of("password", "s3cret", true, -1), List.of(copied.getFieldName(), copied.getFieldValue(), copied.getProtected(), copied.getCleanupAfter_pVg5ArA()));
        AppClipboardCopyData copiedEx = (AppClipboardCopyData) services.calls.get(9);
        assertEquals(List.of("user", "me", false, 30), List.of(copiedEx.getFieldName(), copiedEx.getFieldValue(), copiedEx.getProtected(), copiedEx.getCleanupAfter_pVg5ArA()));
        // Compared with equals, so each record that reaches the services must equal the one that
        // was passed in.
        assertEquals(List.of("autofillClientAppUrlInfo", new AutoFillDbData.Login("me", null, "123456"), AutoFillDbData.CreditCard.INSTANCE,
                new AndroidPasskeyAssertionCallbackData("{\"sig\": 1}"), new AndroidPasskeyRegistrationCallbackData("{\"id\": 2}", "db-1"),
                "dbClosed db-1", "sendOtpUpdate {\"otp\": 3}", "sendTickUpdate {\"tick\": 4}"), services.calls.subList(1, 9));
        assertEquals(List.of("encryptBytes key-1", "decryptBytes key-1", "removeKey key-1", "removeKey key-1"), services.calls.subList(10, 14));
    }

    @Test
    public void implCallsThrowWhatTheServiceFailedWith() {
        TestServices services = TestServices.register();
        AndroidApiService api = FfiConverterTypeAndroidApiService.INSTANCE.lift(FfiConverterTypeAndroidApiService.INSTANCE.lower(services));
        EventDispatch events = FfiConverterTypeEventDispatch.INSTANCE.lift(FfiConverterTypeEventDispatch.INSTANCE.lower(services));
        services.failure = new ApiCallbackException.InternalCallbackException("no view");
        // A failure of the declared error type comes back as that same type, with its reason.
        ApiCallbackException.InternalCallbackException declared = assertThrows(ApiCallbackException.InternalCallbackException.class,
                () -> api.completeAutofill(AutoFillDbData.CreditCard.INSTANCE));
        assertEquals("no view", declared.getReason());
        services.failure = new IllegalArgumentException("bad json");
        // Any other exception comes back as InternalException, whose message is the original's
        // class name and message.
        InternalException unexpected = assertThrows(InternalException.class, () -> events.sendOtpUpdate("{"));
        assertEquals("java.lang.IllegalArgumentException: bad json", unexpected.getMessage());
    }

    @Test
    public void secureEnclaveImplFreesOnlyAfterTheLastCallAndRefusesLaterCalls() throws Exception {
        TestServices services = TestServices.register();
        SecureEnclaveCbServiceImpl impl = (SecureEnclaveCbServiceImpl) FfiConverterTypeSecureEnclaveCbService.INSTANCE.lift(
                FfiConverterTypeSecureEnclaveCbService.INSTANCE.lower(services));
        // Destroyed while its own call is in flight: that call still completes.
        services.duringCall = impl::destroy;
        assertArrayEquals(new byte[] {2, 1}, impl.encryptBytes("key-1", new byte[] {1, 2}));
        services.duringCall = () -> { };
        // After destroy, a call fails before reaching the services, which is why calls holds only
        // the encryptBytes entry at the end.
        IllegalStateException destroyed = assertThrows(IllegalStateException.class, () -> impl.removeKey("key-1"));
        assertEquals("SecureEnclaveCbServiceImpl object has already been destroyed", destroyed.getMessage());
        // Closing, and destroying a second time, after destroy must not throw.
        impl.close();
        impl.destroy();
        assertEquals(List.of("encryptBytes key-1"), services.calls);
        // An Impl built around NoPointer fails with NullPointerException when it is called.
        SecureEnclaveCbServiceImpl fake = new SecureEnclaveCbServiceImpl(NoPointer.INSTANCE);
        assertThrows(NullPointerException.class, () -> fake.removeKey("key-1"));
    }
}
