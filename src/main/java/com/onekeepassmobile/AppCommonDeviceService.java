package com.onekeepassmobile;

import android.content.Context;
import android.net.Uri;

import app.files.FileSource;
import app.util.CoreUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import kotlin.io.ByteStreamsKt;

import syvotia.mobile.ffi.CommonDeviceService;
import syvotia.mobile.ffi.FileInfo;

/**
 * The app's folders, the files that content URIs name, and the assets the core reads. Android has
 * no app groups, so there is no group home.
 */
public final class AppCommonDeviceService implements CommonDeviceService {
    private final Context context;

    public AppCommonDeviceService(Context context) {
        this.context = context;
    }

    @Override
    public String appHomeDir() {
        return context.getFilesDir().getAbsolutePath();
    }

    @Override
    public String appGroupHomeDir() {
        return null;
    }

    @Override
    public String cacheDir() {
        return context.getCacheDir().getAbsolutePath();
    }

    /** A tmp folder in the cache dir, made when missing. */
    @Override
    public String tempDir() {
        File tmp = new File(context.getCacheDir(), "tmp");
        tmp.mkdirs();
        return tmp.getAbsolutePath();
    }

    @Override
    public String uriToFileName(String fullFileNameUri) {
        FileSource source = CoreUtils.getFileSource(context.getContentResolver(), Uri.parse(fullFileNameUri));
        return source == null ? null : source.name;
    }

    /** The name, size and last change of the file, and the URI's authority as its location. */
    @Override
    public FileInfo uriToFileInfo(String fullFileNameUri) {
        FileSource source = CoreUtils.getFileSource(context.getContentResolver(), Uri.parse(fullFileNameUri));
        return source == null ? null : new FileInfo(source.name, source.size, source.lastModified, source.uri.getAuthority());
    }

    /** The asset Translations/<languageId>.json, or null when there is none. */
    @Override
    public String loadLanguageTranslation(String languageId) {
        try {
            return asset("Translations/" + languageId + ".json");
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String loadResourceWordlist(String wordlistFileName) throws IOException {
        return asset("wordlists/" + wordlistFileName);
    }

    private String asset(String path) throws IOException {
        try (InputStream in = context.getAssets().open(path)) {
            return new String(ByteStreamsKt.readBytes(in), StandardCharsets.UTF_8);
        }
    }
}
