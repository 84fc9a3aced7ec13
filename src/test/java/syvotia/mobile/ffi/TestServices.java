/*
 * One object implements all six callback interfaces, so register can pass it to both initializers
 * in every role. Each method goes through answer, which logs the call, runs duringCall, and then
 * either throws failure if it is set or returns a fixed or argument-derived result. Tests read
 * calls and keys afterwards.
 */
package syvotia.mobile.ffi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One test service for every interface: records each call (or record), answers from its argument, or throws failure. */
class TestServices implements CommonDeviceService, SecureKeyOperation, EventDispatch, CommonDeviceServiceEx,
        SecureEnclaveCbService, AndroidApiService {
    /**
     * Holds "method argument" strings in call order, or the record object itself for record();
     * calls that fail are logged too.
     */
    final List<Object> calls = new ArrayList<>();
    final Map<String, String> keys = new LinkedHashMap<>();
    /**
     * When non-null, every method throws this after logging its call.
     */
    Exception failure;
    /**
     * Runs inside every call before the failure check, so tests can act while a call is in flight.
     */
    Runnable duringCall = () -> { };

    /** Registers a fresh set of services with the core and returns it. */
    static TestServices register() {
        TestServices services = new TestServices();
        // The same object fills every role; registering again replaces the earlier set, as the
        // double-registration test shows.
        Db_serviceKt.dbServiceInitialize(services, services, services, services, services, new PlatformInitOptions("/old"));
        Db_serviceKt.androidCallbackServiceInitialize(services);
        return services;
    }

    private <T> T answer(Object call, T result) {
        calls.add(call);
        duringCall.run();
        if (failure != null) {
            // sneaky throws the given exception itself, so a checked exception can leave methods
            // that do not declare it. E is inferred as RuntimeException so the compiler accepts
            // the call, and the outer throw is never reached.
            throw TestServices.<RuntimeException>sneaky(failure);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Exception> E sneaky(Exception e) throws E {
        throw (E) e;
    }

    private Void record(Object data) {
        return answer(data, null);
    }

    public String appHomeDir() { return answer("appHomeDir", "/home"); }
    public String appGroupHomeDir() { return answer("appGroupHomeDir", null); }
    public String cacheDir() { return answer("cacheDir", "/cache"); }
    public String tempDir() { return answer("tempDir", "/cache/tmp"); }
    public String uriToFileName(String uri) { return answer("uriToFileName " + uri, uri.substring(uri.lastIndexOf('/') + 1)); }
    public FileInfo uriToFileInfo(String uri) { return answer("uriToFileInfo " + uri, new FileInfo("a.kdbx", 12L, null, null)); }
    public String loadLanguageTranslation(String id) { return answer("loadLanguageTranslation " + id, null); }
    public String loadResourceWordlist(String name) { return answer("loadResourceWordlist " + name, "apple\nbanana"); }
    /**
     * The key is stored only after answer returns, so a failing call stores nothing; deleteKey
     * follows the same order.
     */
    public void storeKey(String dbKey, String data) { keys.put(answer("storeKey " + dbKey, dbKey), data); }
    public void storeSessionKey(String dbKey, String data) { keys.put(answer("storeSessionKey " + dbKey, dbKey), data); }
    public String getKey(String dbKey) { return answer("getKey " + dbKey, keys.get(dbKey)); }
    public void deleteKey(String dbKey) { keys.remove(answer("deleteKey " + dbKey, dbKey)); }
    public void sendOtpUpdate(String json) { answer("sendOtpUpdate " + json, null); }
    public void sendTickUpdate(String json) { answer("sendTickUpdate " + json, null); }
    public void clipboardCopyString(AppClipboardCopyData clipData) { record(clipData); }
    public byte[] encryptBytes(String id, byte[] plain) { return answer("encryptBytes " + id, reversed(plain)); }
    public byte[] decryptBytes(String id, byte[] encrypted) { return answer("decryptBytes " + id, reversed(encrypted)); }
    /**
     * The key is removed before answer runs, so it is gone even when failure is thrown; the result
     * is true only if a key was present.
     */
    public boolean removeKey(String id) { return answer("removeKey " + id, keys.remove(id) != null); }
    public Map<String, String> autofillClientAppUrlInfo() { return answer("autofillClientAppUrlInfo", Map.of("package_name", "com.example")); }
    public void completeAutofill(AutoFillDbData data) { record(data); }
    public void completePasskeyAssertion(AndroidPasskeyAssertionCallbackData data) { record(data); }
    public void storePasskeyRegistrationResponse(AndroidPasskeyRegistrationCallbackData data) { record(data); }
    public void dbClosed(String dbKey) { answer("dbClosed " + dbKey, null); }

    private static byte[] reversed(byte[] bytes) {
        byte[] out = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            out[i] = bytes[bytes.length - 1 - i];
        }
        return out;
    }
}
