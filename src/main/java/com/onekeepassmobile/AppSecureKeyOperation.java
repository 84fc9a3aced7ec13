package com.onekeepassmobile;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import syvotia.mobile.ffi.SecureEnclaveCbService;
import syvotia.mobile.ffi.SecureKeyOperation;
import syvotia.mobile.ffi.SecureKeyOperationException;

/**
 * Each db's key kept in the app's private preferences, encrypted under one device keystore key.
 * A session key is kept beside it until the db is closed; getKey gives the stored key, else the
 * session key.
 */
public final class AppSecureKeyOperation implements SecureKeyOperation {
    private static final String KEY_ALIAS = "db_keys";
    private static final String SESSION = "session:";
    private final SharedPreferences preferences;
    private final SecureEnclaveCbService enclave;

    public AppSecureKeyOperation(Context context, SecureEnclaveCbService enclave) {
        this.preferences = context.getSharedPreferences("db_keys", Context.MODE_PRIVATE);
        this.enclave = enclave;
    }

    @Override
    public void storeKey(String dbKey, String data) throws SecureKeyOperationException {
        store(dbKey, data);
    }

    @Override
    public void storeSessionKey(String dbKey, String data) throws SecureKeyOperationException {
        store(SESSION + dbKey, data);
    }

    @Override
    public String getKey(String dbKey) throws SecureKeyOperationException {
        String stored = preferences.getString(dbKey, preferences.getString(SESSION + dbKey, null));
        try {
            return stored == null ? null : new String(enclave.decryptBytes(KEY_ALIAS, Base64.getDecoder().decode(stored)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new SecureKeyOperationException.QueryKeyException(e.toString());
        }
    }

    @Override
    public void deleteKey(String dbKey) throws SecureKeyOperationException {
        if (!preferences.edit().remove(dbKey).remove(SESSION + dbKey).commit()) {
            throw new SecureKeyOperationException.DeleteKeyException("the key of " + dbKey + " was not deleted");
        }
    }

    /** Drops the session key of a closed db. */
    void dropSessionKey(String dbKey) {
        preferences.edit().remove(SESSION + dbKey).apply();
    }

    private void store(String name, String data) throws SecureKeyOperationException {
        boolean stored;
        try {
            byte[] encrypted = enclave.encryptBytes(KEY_ALIAS, data.getBytes(StandardCharsets.UTF_8));
            stored = preferences.edit().putString(name, Base64.getEncoder().encodeToString(encrypted)).commit();
        } catch (Exception e) {
            throw new SecureKeyOperationException.StoringKeyException(e.toString());
        }
        if (!stored) {
            throw new SecureKeyOperationException.StoringKeyException("the key of " + name + " was not stored");
        }
    }
}
