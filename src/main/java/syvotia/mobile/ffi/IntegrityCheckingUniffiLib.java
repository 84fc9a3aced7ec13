/*
 * Binds, through JNA, native functions that report the FFI contract version and a 16-bit checksum
 * for each exported constructor, free function and object method of db_service_ffi. Under JNA's
 * default mapping, each method name is looked up as a native export of the same name, so these
 * names must match the exports exactly.
 */
package syvotia.mobile.ffi;

import com.sun.jna.Library;

public interface IntegrityCheckingUniffiLib extends Library {
    /**
     * Returns a 32-bit int, unlike the checksum functions, which all return short.
     */
    int ffi_db_service_ffi_uniffi_contract_version();

    /**
     * Constructor checksums, each named after its object type, here androidsupportserviceextra and
     * jsonservice.
     */
    short uniffi_db_service_ffi_checksum_constructor_androidsupportserviceextra_new();

    short uniffi_db_service_ffi_checksum_constructor_jsonservice_new();

    /**
     * Free-function checksums follow, named checksum_func_ plus the function name, in alphabetical
     * order.
     */
    short uniffi_db_service_ffi_checksum_func_add_custom_icon_from_file();

    short uniffi_db_service_ffi_checksum_func_android_callback_service_initialize();

    short uniffi_db_service_ffi_checksum_func_copy_picked_key_file();

    short uniffi_db_service_ffi_checksum_func_create_temp_kdbx();

    short uniffi_db_service_ffi_checksum_func_db_service_enable_logging();

    short uniffi_db_service_ffi_checksum_func_db_service_initialize();

    short uniffi_db_service_ffi_checksum_func_ensure_db_writable();

    short uniffi_db_service_ffi_checksum_func_extract_file_provider();

    short uniffi_db_service_ffi_checksum_func_handle_picked_file();

    short uniffi_db_service_ffi_checksum_func_invoke_command();

    short uniffi_db_service_ffi_checksum_func_read_kdbx();

    short uniffi_db_service_ffi_checksum_func_save_kdbx();

    short uniffi_db_service_ffi_checksum_func_upload_attachment();

    short uniffi_db_service_ffi_checksum_func_verify_db_file_checksum();

    short uniffi_db_service_ffi_checksum_func_write_to_backup_on_error();

    /**
     * Method checksums are named checksum_method_ plus the lowercase object name and then the
     * method name. All methods of one object therefore sit together, for example the jsonservice
     * group from error_json_string to ok_json_string.
     */
    short uniffi_db_service_ffi_checksum_method_androidapiservice_autofill_client_app_url_info();

    short uniffi_db_service_ffi_checksum_method_androidapiservice_clipboard_copy_string();

    short uniffi_db_service_ffi_checksum_method_androidapiservice_complete_autofill();

    short uniffi_db_service_ffi_checksum_method_androidapiservice_complete_passkey_assertion();

    short uniffi_db_service_ffi_checksum_method_androidapiservice_db_closed();

    short uniffi_db_service_ffi_checksum_method_androidapiservice_store_passkey_registration_response();

    short uniffi_db_service_ffi_checksum_method_androidsupportserviceextra_complete_save_as_on_error();

    short uniffi_db_service_ffi_checksum_method_androidsupportserviceextra_create_kdbx();

    short uniffi_db_service_ffi_checksum_method_androidsupportserviceextra_find_matching_passkeys();

    short uniffi_db_service_ffi_checksum_method_androidsupportserviceextra_invoke();

    short uniffi_db_service_ffi_checksum_method_androidsupportserviceextra_save_key_file();

    short uniffi_db_service_ffi_checksum_method_commondeviceservice_app_group_home_dir();

    short uniffi_db_service_ffi_checksum_method_commondeviceservice_app_home_dir();

    short uniffi_db_service_ffi_checksum_method_commondeviceservice_cache_dir();

    short uniffi_db_service_ffi_checksum_method_commondeviceservice_load_language_translation();

    short uniffi_db_service_ffi_checksum_method_commondeviceservice_load_resource_wordlist();

    short uniffi_db_service_ffi_checksum_method_commondeviceservice_temp_dir();

    short uniffi_db_service_ffi_checksum_method_commondeviceservice_uri_to_file_info();

    short uniffi_db_service_ffi_checksum_method_commondeviceservice_uri_to_file_name();

    /**
     * commondeviceserviceex is a separate object from commondeviceservice, and its
     * clipboard_copy_string checksum is distinct from androidapiservice's.
     */
    short uniffi_db_service_ffi_checksum_method_commondeviceserviceex_clipboard_copy_string();

    short uniffi_db_service_ffi_checksum_method_eventdispatch_send_otp_update();

    short uniffi_db_service_ffi_checksum_method_eventdispatch_send_tick_update();

    short uniffi_db_service_ffi_checksum_method_jsonservice_error_json_string();

    short uniffi_db_service_ffi_checksum_method_jsonservice_form_with_file_name();

    short uniffi_db_service_ffi_checksum_method_jsonservice_map_as_error_json_string();

    short uniffi_db_service_ffi_checksum_method_jsonservice_map_as_ok_json_string();

    short uniffi_db_service_ffi_checksum_method_jsonservice_ok_json_string();

    /**
     * A method declared here without a matching native export fails with UnsatisfiedLinkError when
     * it is called, not when the interface is loaded.
     */
    short uniffi_db_service_ffi_checksum_method_secureenclavecbservice_decrypt_bytes();

    short uniffi_db_service_ffi_checksum_method_secureenclavecbservice_encrypt_bytes();

    short uniffi_db_service_ffi_checksum_method_secureenclavecbservice_remove_key();

    short uniffi_db_service_ffi_checksum_method_securekeyoperation_delete_key();

    short uniffi_db_service_ffi_checksum_method_securekeyoperation_get_key();

    short uniffi_db_service_ffi_checksum_method_securekeyoperation_store_key();

    short uniffi_db_service_ffi_checksum_method_securekeyoperation_store_session_key();
}
