/* Plain stand-in for the app's native database core (db_service_ffi), answering each call from its arguments. */
#include <fcntl.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <unistd.h>

typedef struct { uint64_t capacity; uint64_t len; uint8_t *data; } RustBuffer;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;

/* ---- buffers: data from malloc, back through ffi_db_service_ffi_rustbuffer_free ---- */

static RustBuffer buf_new(uint64_t size) {
    RustBuffer b = { size, size, malloc(size ? size : 1) };
    return b;
}

RustBuffer ffi_db_service_ffi_rustbuffer_alloc(uint64_t size, RustCallStatus *status) {
    (void) status;
    return buf_new(size);
}

void ffi_db_service_ffi_rustbuffer_free(RustBuffer buf, RustCallStatus *status) {
    (void) status;
    free(buf.data);
}

/* A growing byte string: JSON text, or a serialized value (big-endian numbers). */
typedef struct { char *s; size_t len, cap; } Str;

static void put(Str *o, const void *p, size_t n) {
    if (o->len + n + 1 > o->cap) {
        o->cap = (o->len + n + 1) * 2;
        o->s = realloc(o->s, o->cap);
    }
    memcpy(o->s + o->len, p, n);
    o->len += n;
    o->s[o->len] = 0;
}

static void add(Str *o, const char *text) {
    put(o, text, strlen(text));
}

static void put_be(Str *o, uint64_t v, int n) {
    for (int i = n - 1; i >= 0; i--) {
        uint8_t b = (uint8_t) (v >> (8 * i));
        put(o, &b, 1);
    }
}

static void add_json(Str *o, const char *p, size_t n) {
    add(o, "\"");
    for (size_t i = 0; i < n; i++) {
        unsigned char c = (unsigned char) p[i];
        char esc[8];
        if (c == '"' || c == '\\') {
            esc[0] = '\\';
            esc[1] = (char) c;
            put(o, esc, 2);
        } else if (c < 0x20) {
            snprintf(esc, sizeof esc, "\\u%04x", c);
            add(o, esc);
        } else {
            put(o, &c, 1);
        }
    }
    add(o, "\"");
}

static void add_json_or_null(Str *o, const char *text) {
    if (text) {
        add_json(o, text, strlen(text));
    } else {
        add(o, "null");
    }
}

/* Hands the bytes over as a buffer that the caller frees. */
static RustBuffer to_buf(Str *o) {
    RustBuffer b = { o->len, o->len, o->s ? (uint8_t *) o->s : malloc(1) };
    return b;
}

/* A serialized string: four-byte length, then the UTF-8 bytes. */
static void put_str(Str *o, const char *p, size_t n) {
    put_be(o, n, 4);
    put(o, p, n);
}

/* Reads a serialized value; bad is set when it runs past the end. */
typedef struct { const uint8_t *p; size_t left; int bad; } Rd;

static uint64_t rd_be(Rd *r, int n) {
    uint64_t v = 0;
    if (r->left < (size_t) n) {
        r->bad = 1;
        return 0;
    }
    for (int i = 0; i < n; i++) {
        v = v << 8 | r->p[i];
    }
    r->p += n;
    r->left -= n;
    return v;
}

static char *rd_str(Rd *r) {
    uint32_t n = (uint32_t) rd_be(r, 4);
    if (r->bad || r->left < n) {
        r->bad = 1;
        n = 0;
    }
    char *s = malloc(n + 1);
    memcpy(s, r->p, n);
    s[n] = 0;
    r->p += n;
    r->left -= n;
    return s;
}

static char *buf_text(RustBuffer b) {
    char *s = malloc(b.len + 1);
    memcpy(s, b.data, b.len);
    s[b.len] = 0;
    free(b.data);
    return s;
}

static int logging;

static void trace(const char *function) {
    if (logging) {
        fprintf(stderr, "db_service_ffi: %s\n", function);
    }
}

/* ---- contract version and checksums, as the bindings expect them ---- */

uint32_t ffi_db_service_ffi_uniffi_contract_version(void) {
    return 29;
}

#define CHECKSUM(name, value) int16_t uniffi_db_service_ffi_checksum_##name(void) { return value; }
CHECKSUM(func_add_custom_icon_from_file, 30112)
CHECKSUM(func_copy_picked_key_file, -30359)
CHECKSUM(func_create_temp_kdbx, 3510)
CHECKSUM(func_db_service_enable_logging, 27628)
CHECKSUM(func_ensure_db_writable, -27039)
CHECKSUM(func_extract_file_provider, -2286)
CHECKSUM(func_invoke_command, -1803)
CHECKSUM(func_read_kdbx, 27336)
CHECKSUM(func_save_kdbx, -17796)
CHECKSUM(func_upload_attachment, 20335)
CHECKSUM(func_verify_db_file_checksum, -9466)
CHECKSUM(func_write_to_backup_on_error, 25235)
CHECKSUM(func_android_callback_service_initialize, 3941)
CHECKSUM(func_db_service_initialize, -15002)
CHECKSUM(func_handle_picked_file, -3102)
CHECKSUM(method_eventdispatch_send_otp_update, 7119)
CHECKSUM(method_eventdispatch_send_tick_update, -2432)
CHECKSUM(method_jsonservice_error_json_string, -13379)
CHECKSUM(method_jsonservice_form_with_file_name, 2775)
CHECKSUM(method_jsonservice_map_as_error_json_string, -10023)
CHECKSUM(method_jsonservice_map_as_ok_json_string, -31772)
CHECKSUM(method_jsonservice_ok_json_string, -11061)
CHECKSUM(method_androidapiservice_clipboard_copy_string, -16083)
CHECKSUM(method_androidapiservice_autofill_client_app_url_info, 15642)
CHECKSUM(method_androidapiservice_complete_autofill, 29361)
CHECKSUM(method_androidapiservice_complete_passkey_assertion, -22769)
CHECKSUM(method_androidapiservice_store_passkey_registration_response, 20251)
CHECKSUM(method_androidapiservice_db_closed, 18477)
CHECKSUM(method_androidsupportserviceextra_complete_save_as_on_error, 15929)
CHECKSUM(method_androidsupportserviceextra_create_kdbx, -15689)
CHECKSUM(method_androidsupportserviceextra_find_matching_passkeys, 5566)
CHECKSUM(method_androidsupportserviceextra_invoke, -26141)
CHECKSUM(method_androidsupportserviceextra_save_key_file, -6553)
CHECKSUM(method_commondeviceserviceex_clipboard_copy_string, -19628)
CHECKSUM(method_secureenclavecbservice_encrypt_bytes, 4689)
CHECKSUM(method_secureenclavecbservice_decrypt_bytes, 596)
CHECKSUM(method_secureenclavecbservice_remove_key, -4600)
CHECKSUM(constructor_jsonservice_new, -31552)
CHECKSUM(constructor_androidsupportserviceextra_new, 20320)
CHECKSUM(method_commondeviceservice_app_home_dir, 32526)
CHECKSUM(method_commondeviceservice_app_group_home_dir, 25448)
CHECKSUM(method_commondeviceservice_cache_dir, -8873)
CHECKSUM(method_commondeviceservice_temp_dir, 13364)
CHECKSUM(method_commondeviceservice_uri_to_file_name, 18616)
CHECKSUM(method_commondeviceservice_uri_to_file_info, -26977)
CHECKSUM(method_commondeviceservice_load_language_translation, -28357)
CHECKSUM(method_commondeviceservice_load_resource_wordlist, -9784)
CHECKSUM(method_securekeyoperation_store_key, -10094)
CHECKSUM(method_securekeyoperation_store_session_key, 15227)
CHECKSUM(method_securekeyoperation_get_key, 9305)
CHECKSUM(method_securekeyoperation_delete_key, -16144)

/* ---- the app's services: their vtables, registered handles and reference counts ---- */

enum { ANDROID_API, COMMON_DEVICE, COMMON_DEVICE_EX, EVENT_DISPATCH, SECURE_ENCLAVE, SECURE_KEY,
       JSON_SERVICE, SUPPORT_EXTRA, OBJECTS };

static const char *const SERVICE_NAMES[] = { "AndroidApiService", "CommonDeviceService", "CommonDeviceServiceEx",
    "EventDispatch", "SecureEnclaveCbService", "SecureKeyOperation", "JsonService", "AndroidSupportServiceExtra" };
static const int SLOTS[] = { 7, 9, 2, 3, 4, 5, 0, 0 };

static struct {
    void *slots[9];
    uint64_t handle;
    int registered;
    long refs;
} objects[OBJECTS];

typedef void (*FreeFn)(uint64_t);

#define VTABLE(service, index) \
    void uniffi_db_service_ffi_fn_init_callback_vtable_##service(void *const *vtable) { \
        memcpy(objects[index].slots, vtable, SLOTS[index] * sizeof(void *)); \
    }
VTABLE(androidapiservice, ANDROID_API)
VTABLE(commondeviceservice, COMMON_DEVICE)
VTABLE(commondeviceserviceex, COMMON_DEVICE_EX)
VTABLE(eventdispatch, EVENT_DISPATCH)
VTABLE(secureenclavecbservice, SECURE_ENCLAVE)
VTABLE(securekeyoperation, SECURE_KEY)

/* Keeps the service's handle; one registered before is dropped through the vtable's free slot. */
static void keep(int service, uint64_t handle) {
    if (objects[service].registered && objects[service].slots[SLOTS[service] - 1]) {
        ((FreeFn) objects[service].slots[SLOTS[service] - 1])(objects[service].handle);
    }
    objects[service].handle = handle;
    objects[service].registered = 1;
    objects[service].refs = 1;
}

/* Shapes of the vtable slots: their arguments and out-return. */
enum { NO_ARG, ONE_ARG, ONE_ARG_NO_RESULT, TWO_ARGS_NO_RESULT, TWO_ARGS, ONE_ARG_FLAG };
typedef void (*NoArgFn)(uint64_t, RustBuffer *, RustCallStatus *);
typedef void (*OneArgFn)(uint64_t, RustBuffer, RustBuffer *, RustCallStatus *);
typedef void (*OneArgNoResultFn)(uint64_t, RustBuffer, void *, RustCallStatus *);
typedef void (*TwoArgsFn)(uint64_t, RustBuffer, RustBuffer, RustBuffer *, RustCallStatus *);
typedef void (*TwoArgsNoResultFn)(uint64_t, RustBuffer, RustBuffer, void *, RustCallStatus *);
typedef void (*OneArgFlagFn)(uint64_t, RustBuffer, int8_t *, RustCallStatus *);

/* Calls one method of the registered service; its arguments pass to the callee, which frees them. */
static void call(int service, int slot, int shape, RustBuffer a, RustBuffer b, RustBuffer *out, int8_t *flag,
                 RustCallStatus *status) {
    if (!objects[service].registered || !objects[service].slots[slot]) {
        free(a.data);
        free(b.data);
        Str o = { 0 };
        add(&o, SERVICE_NAMES[service]);
        add(&o, " is not registered");
        status->code = 2;
        status->error_buf = to_buf(&o);
        return;
    }
    void *fn = objects[service].slots[slot];
    uint64_t h = objects[service].handle;
    char unused;
    switch (shape) {
    case NO_ARG: ((NoArgFn) fn)(h, out, status); break;
    case ONE_ARG: ((OneArgFn) fn)(h, a, out, status); break;
    case ONE_ARG_NO_RESULT: ((OneArgNoResultFn) fn)(h, a, &unused, status); break;
    case TWO_ARGS: ((TwoArgsFn) fn)(h, a, b, out, status); break;
    case TWO_ARGS_NO_RESULT: ((TwoArgsNoResultFn) fn)(h, a, b, &unused, status); break;
    case ONE_ARG_FLAG: ((OneArgFlagFn) fn)(h, a, flag, status); break;
    }
}

/* ---- objects held by pointer: clone and free count references, a method consumes its clone ---- */

#define OBJECT(name, index) \
    void *uniffi_db_service_ffi_fn_clone_##name(void *ptr, RustCallStatus *status) { \
        (void) status; \
        objects[index].refs++; \
        return ptr; \
    } \
    void uniffi_db_service_ffi_fn_free_##name(void *ptr, RustCallStatus *status) { \
        (void) ptr; \
        (void) status; \
        objects[index].refs--; \
    }
OBJECT(androidapiservice, ANDROID_API)
OBJECT(commondeviceserviceex, COMMON_DEVICE_EX)
OBJECT(eventdispatch, EVENT_DISPATCH)
OBJECT(secureenclavecbservice, SECURE_ENCLAVE)
OBJECT(jsonservice, JSON_SERVICE)
OBJECT(androidsupportserviceextra, SUPPORT_EXTRA)

static const RustBuffer NONE = { 0, 0, NULL };

#define METHOD_NO_RESULT(service, method, index, slot) \
    void uniffi_db_service_ffi_fn_method_##service##_##method(void *ptr, RustBuffer arg, RustCallStatus *status) { \
        (void) ptr; \
        objects[index].refs--; \
        call(index, slot, ONE_ARG_NO_RESULT, arg, NONE, NULL, NULL, status); \
    }
METHOD_NO_RESULT(androidapiservice, clipboard_copy_string, ANDROID_API, 0)
METHOD_NO_RESULT(androidapiservice, complete_autofill, ANDROID_API, 2)
METHOD_NO_RESULT(androidapiservice, complete_passkey_assertion, ANDROID_API, 3)
METHOD_NO_RESULT(androidapiservice, store_passkey_registration_response, ANDROID_API, 4)
METHOD_NO_RESULT(androidapiservice, db_closed, ANDROID_API, 5)
METHOD_NO_RESULT(commondeviceserviceex, clipboard_copy_string, COMMON_DEVICE_EX, 0)
METHOD_NO_RESULT(eventdispatch, send_otp_update, EVENT_DISPATCH, 0)
METHOD_NO_RESULT(eventdispatch, send_tick_update, EVENT_DISPATCH, 1)

RustBuffer uniffi_db_service_ffi_fn_method_androidapiservice_autofill_client_app_url_info(void *ptr, RustCallStatus *status) {
    RustBuffer out = NONE;
    (void) ptr;
    objects[ANDROID_API].refs--;
    call(ANDROID_API, 1, NO_ARG, NONE, NONE, &out, NULL, status);
    return out;
}

#define METHOD_BYTES(method, slot) \
    RustBuffer uniffi_db_service_ffi_fn_method_secureenclavecbservice_##method(void *ptr, RustBuffer identifier, \
                                                                               RustBuffer data, RustCallStatus *status) { \
        RustBuffer out = NONE; \
        (void) ptr; \
        objects[SECURE_ENCLAVE].refs--; \
        call(SECURE_ENCLAVE, slot, TWO_ARGS, identifier, data, &out, NULL, status); \
        return out; \
    }
METHOD_BYTES(encrypt_bytes, 0)
METHOD_BYTES(decrypt_bytes, 1)

int8_t uniffi_db_service_ffi_fn_method_secureenclavecbservice_remove_key(void *ptr, RustBuffer identifier, RustCallStatus *status) {
    int8_t removed = 0;
    (void) ptr;
    objects[SECURE_ENCLAVE].refs--;
    call(SECURE_ENCLAVE, 2, ONE_ARG_FLAG, identifier, NONE, NULL, &removed, status);
    return removed;
}

/* ---- service registration and logging ---- */

void uniffi_db_service_ffi_fn_func_db_service_initialize(uint64_t common_device_service, uint64_t secure_key_operation,
        void *event_dispatch, void *common_device_service_ex, void *secure_enclave_cb_service,
        RustBuffer platform_init_options, RustCallStatus *status) {
    (void) status;
    trace("db_service_initialize");
    free(platform_init_options.data);
    keep(COMMON_DEVICE, common_device_service);
    keep(SECURE_KEY, secure_key_operation);
    keep(EVENT_DISPATCH, (uint64_t) (uintptr_t) event_dispatch);
    keep(COMMON_DEVICE_EX, (uint64_t) (uintptr_t) common_device_service_ex);
    keep(SECURE_ENCLAVE, (uint64_t) (uintptr_t) secure_enclave_cb_service);
}

void uniffi_db_service_ffi_fn_func_android_callback_service_initialize(void *android_api_service, RustCallStatus *status) {
    (void) status;
    trace("android_callback_service_initialize");
    keep(ANDROID_API, (uint64_t) (uintptr_t) android_api_service);
}

void uniffi_db_service_ffi_fn_func_db_service_enable_logging(RustCallStatus *status) {
    (void) status;
    logging = 1;
    trace("db_service_enable_logging");
}

/* ---- file functions: a FileArgs (or a full file name) names the file that they open ---- */

typedef struct { int fd; char *path; char *name; } FileRef;

static const uint8_t KDBX_SIGNATURE[8] = { 0x03, 0xD9, 0xA2, 0x9A, 0x67, 0xFB, 0x4B, 0xB5 };

/* FileArgs: tag 1 descriptor, 2 descriptor with full name and name, 3 full name, 4 directory and name. */
static int file_args(RustBuffer b, FileRef *f) {
    Rd r = { b.data, b.len, 0 };
    f->fd = -1;
    f->path = NULL;
    f->name = NULL;
    switch ((int) rd_be(&r, 4)) {
    case 1:
        f->fd = (int) rd_be(&r, 8);
        break;
    case 2:
        f->fd = (int) rd_be(&r, 8);
        f->path = rd_str(&r);
        f->name = rd_str(&r);
        break;
    case 3:
        f->path = rd_str(&r);
        break;
    case 4: {
        char *dir = rd_str(&r);
        f->name = rd_str(&r);
        f->path = malloc(strlen(dir) + strlen(f->name) + 2);
        sprintf(f->path, "%s/%s", dir, f->name);
        free(dir);
        break;
    }
    default:
        r.bad = 1;
    }
    free(b.data);
    if (f->path && !f->name) {
        const char *slash = strrchr(f->path, '/');
        f->name = strdup(slash ? slash + 1 : f->path);
    }
    return !r.bad;
}

static void file_done(FileRef *f) {
    free(f->path);
    free(f->name);
}

/* Opens the file (the app keeps a descriptor it hands over): 0 with its size and signature check, -1 when it does not open. */
static int probe(const FileRef *f, long long *size, int *kdbx) {
    int fd = f->fd >= 0 ? f->fd : open(f->path, O_RDONLY);
    struct stat st;
    uint8_t head[8];
    if (fd < 0) {
        return -1;
    }
    int ok = fstat(fd, &st) == 0;
    *size = ok ? (long long) st.st_size : 0;
    *kdbx = ok && pread(fd, head, 8, 0) == 8 && memcmp(head, KDBX_SIGNATURE, 8) == 0;
    if (f->fd < 0) {
        close(fd);
    }
    return ok ? 0 : -1;
}

static const char *label(const FileRef *f) {
    return f->path ? f->path : "descriptor";
}

/* The file's JSON: {"name": ..., "bytes": ..., "kdbx": ...}, or the reason it did not open (0 when it opened). */
static int describe(const FileRef *f, int ok, Str *o) {
    long long size;
    int kdbx;
    if (!ok) {
        add(o, "bad file arguments");
        return -1;
    }
    if (probe(f, &size, &kdbx) != 0) {
        add(o, "no such file: ");
        add(o, label(f));
        return -1;
    }
    char tail[96];
    add(o, "{\"name\": ");
    add_json_or_null(o, f->name);
    snprintf(tail, sizeof tail, ", \"bytes\": %lld, \"kdbx\": %s}", size, kdbx ? "true" : "false");
    add(o, tail);
    return kdbx ? 0 : 1;
}

/* ApiResponse: Success (tag 1) with the JSON of a KDBX file, else Failure (tag 2) with the reason. */
static RustBuffer api_response(FileRef *f, int ok) {
    Str text = { 0 }, o = { 0 };
    int found = describe(f, ok, &text);
    if (found == 1) {
        text.len = 0;
        add(&text, "not KDBX: ");
        add(&text, label(f));
    }
    put_be(&o, found == 0 ? 1 : 2, 4);
    put_str(&o, text.s, text.len);
    free(text.s);
    file_done(f);
    return to_buf(&o);
}

/* String answers: the file's JSON, or {"error": reason}. */
static RustBuffer json_answer(FileRef *f, int ok) {
    Str text = { 0 };
    if (describe(f, ok, &text) < 0) {
        Str o = { 0 };
        add(&o, "{\"error\": ");
        add_json(&o, text.s, text.len);
        add(&o, "}");
        free(text.s);
        text = o;
    }
    file_done(f);
    return to_buf(&text);
}

static FileRef by_name(RustBuffer full_file_name_uri) {
    FileRef f = { -1, buf_text(full_file_name_uri), NULL };
    const char *slash = strrchr(f.path, '/');
    f.name = strdup(slash ? slash + 1 : f.path);
    return f;
}

/* Opens the file that a FileArgs names and answers from it. */
static RustBuffer file_call(const char *name, RustBuffer file_args_buf, RustBuffer (*answer)(FileRef *, int)) {
    FileRef f;
    trace(name);
    int ok = file_args(file_args_buf, &f);
    return answer(&f, ok);
}

#define FILE_FUNCTION(name, answer) \
    RustBuffer uniffi_db_service_ffi_fn_func_##name(RustBuffer file_args_buf, RustBuffer json_args, RustCallStatus *status) { \
        (void) status; \
        free(json_args.data); \
        return file_call(#name, file_args_buf, answer); \
    }
FILE_FUNCTION(read_kdbx, api_response)
FILE_FUNCTION(create_temp_kdbx, api_response)
FILE_FUNCTION(handle_picked_file, json_answer)
FILE_FUNCTION(upload_attachment, json_answer)
FILE_FUNCTION(add_custom_icon_from_file, json_answer)

RustBuffer uniffi_db_service_ffi_fn_func_save_kdbx(RustBuffer file_args_buf, int8_t overwrite, RustCallStatus *status) {
    (void) overwrite;
    (void) status;
    return file_call("save_kdbx", file_args_buf, api_response);
}

RustBuffer uniffi_db_service_ffi_fn_func_verify_db_file_checksum(RustBuffer file_args_buf, RustCallStatus *status) {
    (void) status;
    return file_call("verify_db_file_checksum", file_args_buf, api_response);
}

RustBuffer uniffi_db_service_ffi_fn_func_copy_picked_key_file(RustBuffer file_args_buf, RustCallStatus *status) {
    (void) status;
    return file_call("copy_picked_key_file", file_args_buf, json_answer);
}

#define NAME_FUNCTION(name, answer) \
    RustBuffer uniffi_db_service_ffi_fn_func_##name(RustBuffer full_file_name_uri, RustCallStatus *status) { \
        (void) status; \
        trace(#name); \
        FileRef f = by_name(full_file_name_uri); \
        return answer(&f, 1); \
    }
NAME_FUNCTION(write_to_backup_on_error, api_response)
NAME_FUNCTION(ensure_db_writable, api_response)
NAME_FUNCTION(extract_file_provider, json_answer)

/* ---- invoke_command: a method of a registered service by its snake_case name ---- */

enum { R_STRING, R_OPT_STRING, R_OPT_FILE_INFO, R_MAP, R_BYTES, R_BOOL, R_NONE };

static const struct { const char *name; int service, slot, shape, result, bytes_arg; } METHODS[] = {
    { "app_home_dir", COMMON_DEVICE, 0, NO_ARG, R_STRING, 0 },
    { "app_group_home_dir", COMMON_DEVICE, 1, NO_ARG, R_OPT_STRING, 0 },
    { "cache_dir", COMMON_DEVICE, 2, NO_ARG, R_STRING, 0 },
    { "temp_dir", COMMON_DEVICE, 3, NO_ARG, R_STRING, 0 },
    { "uri_to_file_name", COMMON_DEVICE, 4, ONE_ARG, R_OPT_STRING, 0 },
    { "uri_to_file_info", COMMON_DEVICE, 5, ONE_ARG, R_OPT_FILE_INFO, 0 },
    { "load_language_translation", COMMON_DEVICE, 6, ONE_ARG, R_OPT_STRING, 0 },
    { "load_resource_wordlist", COMMON_DEVICE, 7, ONE_ARG, R_STRING, 0 },
    { "store_key", SECURE_KEY, 0, TWO_ARGS_NO_RESULT, R_NONE, 0 },
    { "store_session_key", SECURE_KEY, 1, TWO_ARGS_NO_RESULT, R_NONE, 0 },
    { "get_key", SECURE_KEY, 2, ONE_ARG, R_OPT_STRING, 0 },
    { "delete_key", SECURE_KEY, 3, ONE_ARG_NO_RESULT, R_NONE, 0 },
    { "send_otp_update", EVENT_DISPATCH, 0, ONE_ARG_NO_RESULT, R_NONE, 0 },
    { "send_tick_update", EVENT_DISPATCH, 1, ONE_ARG_NO_RESULT, R_NONE, 0 },
    { "encrypt_bytes", SECURE_ENCLAVE, 0, TWO_ARGS, R_BYTES, 1 },
    { "decrypt_bytes", SECURE_ENCLAVE, 1, TWO_ARGS, R_BYTES, 1 },
    { "remove_key", SECURE_ENCLAVE, 2, ONE_ARG_FLAG, R_BOOL, 0 },
    { "autofill_client_app_url_info", ANDROID_API, 1, NO_ARG, R_MAP, 0 },
    { "db_closed", ANDROID_API, 5, ONE_ARG_NO_RESULT, R_NONE, 0 },
};

static const char *const KEY_ERRORS[] = { "StoringKeyError", "StoringKeyDuplicateItemError", "QueryKeyError",
    "DeleteKeyError", "InternalSecureKeyOperationError" };

/* The text of a failed call: an unexpected error's own text, or the declared error it decodes to. */
static void error_text(int service, RustCallStatus *st, Str *o) {
    RustBuffer e = st->error_buf;
    if (st->code == 1) {
        Rd r = { e.data, e.len, 0 };
        int tag = (int) rd_be(&r, 4);
        if (service == SECURE_KEY) {
            add(o, tag >= 1 && tag <= 5 ? KEY_ERRORS[tag - 1] : "SecureKeyOperationError");
        } else {
            char *reason = rd_str(&r);
            add(o, "InternalCallbackError: ");
            add(o, reason);
            free(reason);
        }
    } else {
        put(o, e.data, e.len);
    }
    free(e.data);
}

static void add_opt_long(Str *o, Rd *r) {
    char number[32];
    if (rd_be(r, 1)) {
        snprintf(number, sizeof number, "%lld", (long long) rd_be(r, 8));
        add(o, number);
    } else {
        add(o, "null");
    }
}

static void add_opt_str(Str *o, Rd *r) {
    if (rd_be(r, 1)) {
        char *s = rd_str(r);
        add_json(o, s, strlen(s));
        free(s);
    } else {
        add(o, "null");
    }
}

/* A method's result as JSON, decoded from its out-return; the buffer is freed. */
static void result_json(int result, RustBuffer out, int8_t flag, Str *o) {
    Rd r = { out.data, out.len, 0 };
    char number[8];
    switch (result) {
    case R_STRING:
        add_json(o, (const char *) out.data, out.len);
        break;
    case R_OPT_STRING:
        add_opt_str(o, &r);
        break;
    case R_OPT_FILE_INFO:
        if (rd_be(&r, 1)) {
            add(o, "{\"file_name\": ");
            add_opt_str(o, &r);
            add(o, ", \"file_size\": ");
            add_opt_long(o, &r);
            add(o, ", \"last_modified\": ");
            add_opt_long(o, &r);
            add(o, ", \"location\": ");
            add_opt_str(o, &r);
            add(o, "}");
        } else {
            add(o, "null");
        }
        break;
    case R_MAP: {
        uint32_t n = (uint32_t) rd_be(&r, 4);
        add(o, "{");
        for (uint32_t i = 0; i < n && !r.bad; i++) {
            char *key = rd_str(&r), *value = rd_str(&r);
            add(o, i ? ", " : "");
            add_json(o, key, strlen(key));
            add(o, ": ");
            add_json(o, value, strlen(value));
            free(key);
            free(value);
        }
        add(o, "}");
        break;
    }
    case R_BYTES: {
        uint32_t n = (uint32_t) rd_be(&r, 4);
        add(o, "[");
        for (uint32_t i = 0; i < n && i < r.left; i++) {
            snprintf(number, sizeof number, "%s%d", i ? ", " : "", r.p[i]);
            add(o, number);
        }
        add(o, "]");
        break;
    }
    case R_BOOL:
        add(o, flag ? "true" : "false");
        break;
    default:
        add(o, "null");
    }
    free(out.data);
}

/* An argument as the callee takes it: the text, or (as a byte array) its UTF-8 bytes after a length. */
static RustBuffer argument(const char *p, size_t n, int bytes) {
    Str o = { 0 };
    if (bytes) {
        put_be(&o, n, 4);
    }
    put(&o, p, n);
    return to_buf(&o);
}

RustBuffer uniffi_db_service_ffi_fn_func_invoke_command(RustBuffer command_name, RustBuffer args_buf, RustCallStatus *status) {
    char *name = buf_text(command_name), *args = buf_text(args_buf);
    Str o = { 0 };
    (void) status;
    trace("invoke_command");
    for (size_t i = 0; i < sizeof METHODS / sizeof METHODS[0]; i++) {
        if (strcmp(name, METHODS[i].name) != 0) {
            continue;
        }
        RustCallStatus st = { 0, NONE };
        RustBuffer out = NONE, a = NONE, b = NONE;
        int8_t flag = 0;
        int shape = METHODS[i].shape;
        if (shape == TWO_ARGS || shape == TWO_ARGS_NO_RESULT) {
            char *newline = strchr(args, '\n');
            size_t first = newline ? (size_t) (newline - args) : strlen(args);
            const char *rest = newline ? newline + 1 : args + first;
            a = argument(args, first, 0);
            b = argument(rest, strlen(rest), METHODS[i].bytes_arg);
        } else if (shape != NO_ARG) {
            a = argument(args, strlen(args), 0);
        }
        call(METHODS[i].service, METHODS[i].slot, shape, a, b, &out, &flag, &st);
        if (st.code == 0) {
            add(&o, "{\"ok\": ");
            result_json(METHODS[i].result, out, flag, &o);
        } else {
            Str text = { 0 };
            error_text(METHODS[i].service, &st, &text);
            add(&o, "{\"error\": ");
            add_json(&o, text.s ? text.s : "", text.len);
            free(text.s);
        }
        add(&o, "}");
        free(name);
        free(args);
        return to_buf(&o);
    }
    add(&o, "{\"ok\": {\"command\": ");
    add_json(&o, name, strlen(name));
    add(&o, ", \"args\": ");
    add_json(&o, args, strlen(args));
    add(&o, "}}");
    free(name);
    free(args);
    return to_buf(&o);
}
