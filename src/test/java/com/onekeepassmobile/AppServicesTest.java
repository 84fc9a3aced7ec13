package com.onekeepassmobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.database.MatrixCursor;
import android.os.Looper;

import app.util.CoreUtilsTest;

import com.sun.jna.Pointer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import keystore.AndroidKeyStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import syvotia.mobile.ffi.AndroidApiServiceImpl;
import syvotia.mobile.ffi.AppClipboardCopyData;
import syvotia.mobile.ffi.CommonDeviceServiceExImpl;
import syvotia.mobile.ffi.Db_serviceKt;
import syvotia.mobile.ffi.InternalException;
import syvotia.mobile.ffi.SecureEnclaveCbService;
import syvotia.mobile.ffi.SecureEnclaveCbServiceImpl;

/**
 * The app's platform services as the started app registers them, called by the native core's
 * stand-in: by name through invokeCommand, or through the *Impl classes for records and bytes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {
    /** Any pointer: the stand-in core calls the registered service whatever it is handed. */
    private static final Pointer CORE = new Pointer(1);
    private static final String OK_NULL = "{\"ok\": null}";
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @Before
    public void installDeviceKeystore() {
        AndroidKeyStoreProvider.install();
    }

    private static String invoke(String name, String args) {
        return Db_serviceKt.invokeCommand(name, args);
    }

    private static String ok(String text) {
        return "{\"ok\": \"" + text + "\"}";
    }

    @Test
    public void deviceServiceAnswersFromTheAppsFoldersFilesAndAssets() {
        String cache = app.getCacheDir().getAbsolutePath();
        assertEquals(ok(app.getFilesDir().getAbsolutePath()), invoke("app_home_dir", ""));
        assertEquals(OK_NULL, invoke("app_group_home_dir", ""));
        assertEquals(ok(cache), invoke("cache_dir", ""));
        assertEquals(ok(cache + "/tmp"), invoke("temp_dir", ""));
        assertTrue(new File(cache, "tmp").isDirectory());

        Robolectric.setupContentProvider(CoreUtilsTest.Files.class, "docs.test");
        String uri = "content://docs.test/document/42";
        CoreUtilsTest.Files.next = fileRow();
        assertEquals(ok("My vault.kdbx"), invoke("uri_to_file_name", uri));
        CoreUtilsTest.Files.next = fileRow();
        assertEquals("{\"ok\": {\"file_name\": \"My vault.kdbx\", \"file_size\": 1234, \"last_modified\": 5678, \"location\": \"docs.test\"}}",
                invoke("uri_to_file_info", uri));

        assertTrue(invoke("load_language_translation", "en").contains("\\\"appTitle\\\": \\\"Password Manager\\\""));
        assertEquals(OK_NULL, invoke("load_language_translation", "xx"));
        assertTrue(invoke("load_resource_wordlist", "short_wordlist.txt").startsWith("{\"ok\": \"acorn\\u000abadge\\u000a"));
        assertTrue(invoke("load_resource_wordlist", "missing.txt").startsWith("{\"error\": \"java.io.FileNotFoundException: "));
    }

    private static MatrixCursor fileRow() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"_display_name", "_size", "last_modified"});
        cursor.addRow(new Object[] {"My vault.kdbx", 1234L, 5678L});
        return cursor;
    }

    @Test
    public void bothServicesCopyToTheClipboardAndClearItAfterTheDelay() {
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        new CommonDeviceServiceExImpl(CORE).clipboardCopyString(new AppClipboardCopyData("password", "s3cret", true, 30, null));
        ClipData clip = clipboard.getPrimaryClip();
        assertEquals("password", clip.getDescription().getLabel().toString());
        assertEquals("s3cret", clip.getItemAt(0).getText().toString());
        assertTrue(clip.getDescription().getExtras().getBoolean(ClipDescription.EXTRA_IS_SENSITIVE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals("s3cret", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Not protected, and 0 seconds: never cleared.
        new AndroidApiServiceImpl(CORE).clipboardCopyString(new AppClipboardCopyData("user", "me", false, 0, null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        clip = clipboard.getPrimaryClip();
        assertEquals("user", clip.getDescription().getLabel().toString());
        assertEquals("me", clip.getItemAt(0).getText().toString());
        assertNull(clip.getDescription().getExtras());
    }

    @Test
    public void otpAndTickUpdatesAreEmittedAsDeviceEvents() {
        assertEquals(OK_NULL, invoke("send_otp_update", "{\"otp\": \"123456\"}"));
        assertEquals(OK_NULL, invoke("send_tick_update", "{\"tick\": 7}"));
        assertEquals(List.of(List.of("sendOtpUpdate", "{\"otp\": \"123456\"}"), List.of("sendTickUpdate", "{\"tick\": 7}")),
                app.getReactHost().getCurrentReactContext().emitted);
    }

    @Test
    public void keysRoundTripEncryptedAndAFailureComesBackAsItsVariant() {
        assertEquals(OK_NULL, invoke("store_key", "db-1\nsecret"));
        assertEquals(OK_NULL, invoke("store_session_key", "db-2\nsession"));
        assertEquals(ok("secret"), invoke("get_key", "db-1"));
        assertEquals(ok("session"), invoke("get_key", "db-2"));
        String stored = app.getSharedPreferences("db_keys", 0).getAll().values().toString();
        assertFalse(stored.contains("secret") || stored.contains("session"));
        assertEquals(OK_NULL, invoke("delete_key", "db-1"));
        assertEquals(OK_NULL, invoke("get_key", "db-1"));
        // The device keystore lost the key that the stored keys are sealed with.
        assertEquals("{\"ok\": true}", invoke("remove_key", "db_keys"));
        assertEquals("{\"error\": \"QueryKeyError\"}", invoke("get_key", "db-2"));
    }

    @Test
    public void enclaveOpensWhatItSealedOnlyUnderTheSameKey() throws Exception {
        SecureEnclaveCbService enclave = new SecureEnclaveCbServiceImpl(CORE);
        byte[] plain = "master key".getBytes(StandardCharsets.UTF_8);
        byte[] sealed = enclave.encryptBytes("db-1", plain);
        assertFalse(new String(sealed, StandardCharsets.ISO_8859_1).contains("master key"));
        assertArrayEquals(plain, enclave.decryptBytes("db-1", sealed));
        assertThrows(InternalException.class, () -> enclave.decryptBytes("db-2", sealed));
        assertEquals("{\"ok\": true}", invoke("remove_key", "db-1"));
        assertEquals("{\"ok\": false}", invoke("remove_key", "db-1"));
    }

    @Test
    public void closedDbDropsItsSessionKey() {
        invoke("store_session_key", "db-1\none");
        invoke("store_session_key", "db-2\ntwo");
        assertEquals(OK_NULL, invoke("db_closed", "db-1"));
        assertEquals(OK_NULL, invoke("get_key", "db-1"));
        assertEquals(ok("two"), invoke("get_key", "db-2"));
    }
}
