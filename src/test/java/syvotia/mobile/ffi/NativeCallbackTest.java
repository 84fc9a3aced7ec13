package syvotia.mobile.ffi;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

/** invokeCommand reaching the registered services through the uniffiCallbackInterface* dispatchers. */
public class NativeCallbackTest {
    private static String invoke(String name, String args) {
        return Db_serviceKt.invokeCommand(name, args);
    }

    @Test
    public void eachServiceMethodAnswersByName() {
        TestServices services = TestServices.register();
        assertEquals("{\"ok\": \"/home\"}", invoke("app_home_dir", ""));
        assertEquals("{\"ok\": null}", invoke("app_group_home_dir", ""));
        assertEquals("{\"ok\": \"/cache\"}", invoke("cache_dir", ""));
        assertEquals("{\"ok\": \"/cache/tmp\"}", invoke("temp_dir", ""));
        assertEquals("{\"ok\": \"a.kdbx\"}", invoke("uri_to_file_name", "content://docs/a.kdbx"));
        assertEquals("{\"ok\": {\"file_name\": \"a.kdbx\", \"file_size\": 12, \"last_modified\": null, \"location\": null}}",
                invoke("uri_to_file_info", "content://docs/a.kdbx"));
        assertEquals("{\"ok\": null}", invoke("load_language_translation", "fr"));
        assertEquals("{\"ok\": \"apple\\u000abanana\"}", invoke("load_resource_wordlist", "eff_short"));
        assertEquals("{\"ok\": null}", invoke("send_otp_update", "{\"otp\": 1}"));
        assertEquals("{\"ok\": null}", invoke("send_tick_update", "{\"tick\": 2}"));
        assertEquals("{\"ok\": [99, 98, 169, 195]}", invoke("encrypt_bytes", "key-1\n\u00e9bc"));
        assertEquals("{\"ok\": [50, 49]}", invoke("decrypt_bytes", "key-1\n12"));
        assertEquals("{\"ok\": false}", invoke("remove_key", "key-1"));
        assertEquals("{\"ok\": {\"package_name\": \"com.example\"}}", invoke("autofill_client_app_url_info", ""));
        assertEquals("{\"ok\": null}", invoke("db_closed", "db-1"));
        assertEquals(List.of("appHomeDir", "appGroupHomeDir", "cacheDir", "tempDir", "uriToFileName content://docs/a.kdbx",
                "uriToFileInfo content://docs/a.kdbx", "loadLanguageTranslation fr", "loadResourceWordlist eff_short",
                "sendOtpUpdate {\"otp\": 1}", "sendTickUpdate {\"tick\": 2}", "encryptBytes key-1", "decryptBytes key-1",
                "removeKey key-1", "autofillClientAppUrlInfo", "dbClosed db-1"), services.calls);
    }

    @Test
    public void secureKeyOperationKeepsKeysAcrossCalls() {
        TestServices services = TestServices.register();
        assertEquals("{\"ok\": null}", invoke("store_key", "db-1\nsecret\nwith a newline"));
        assertEquals("{\"ok\": null}", invoke("store_session_key", "db-2\nsession"));
        assertEquals("{\"ok\": \"secret\\u000awith a newline\"}", invoke("get_key", "db-1"));
        assertEquals("{\"ok\": null}", invoke("delete_key", "db-1"));
        assertEquals("{\"ok\": null}", invoke("get_key", "db-1"));
        assertEquals("{\"ok\": true}", invoke("remove_key", "db-2"));
        assertEquals(0, services.keys.size());
    }

    @Test
    public void failuresComeBackWithTheStatusTheDispatcherGives() {
        TestServices services = TestServices.register();
        services.failure = new IllegalStateException("boom");
        assertEquals("{\"error\": \"java.lang.IllegalStateException: boom\"}", invoke("cache_dir", ""));
        assertEquals("{\"error\": \"java.lang.IllegalStateException: boom\"}", invoke("encrypt_bytes", "k\nx"));
        services.failure = new ApiCallbackException.InternalCallbackException("gone");
        // Status 1 decodes to the declared error; status 2 carries the exception's own text.
        assertEquals("{\"error\": \"InternalCallbackError: gone\"}", invoke("load_resource_wordlist", "en"));
        assertEquals("{\"error\": \"InternalCallbackError: gone\"}", invoke("send_tick_update", "{}"));
        assertEquals("{\"error\": \"InternalCallbackError: gone\"}", invoke("remove_key", "k"));
        assertEquals("{\"error\": \"InternalCallbackError: gone\"}", invoke("autofill_client_app_url_info", ""));
        assertEquals("{\"error\": \"syvotia.mobile.ffi.ApiCallbackException$InternalCallbackException: reason=gone\"}",
                invoke("app_home_dir", ""));
        services.failure = new SecureKeyOperationException.QueryKeyException("locked");
        assertEquals("{\"error\": \"QueryKeyError\"}", invoke("get_key", "db-1"));
        services.failure = new SecureKeyOperationException.StoringKeyDuplicateItemException("twice");
        assertEquals("{\"error\": \"StoringKeyDuplicateItemError\"}", invoke("store_key", "db-1\nx"));
        assertEquals("{\"error\": \"syvotia.mobile.ffi.SecureKeyOperationException$StoringKeyDuplicateItemException: twice\"}",
                invoke("uri_to_file_name", "x"));
    }
}
