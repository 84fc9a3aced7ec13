package com.onekeepassmobile;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;

import syvotia.mobile.ffi.AppClipboardCopyData;

/**
 * Puts a field's value on the clipboard under the field's name, marked sensitive when the field is
 * protected, and clears it after cleanupAfter seconds when that is above 0.
 */
final class ClipboardCopy {
    private ClipboardCopy() {
    }

    static void copy(Context context, AppClipboardCopyData clipData) {
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        ClipData clip = ClipData.newPlainText(clipData.getFieldName(), clipData.getFieldValue());
        if (clipData.getProtected()) {
            PersistableBundle extras = new PersistableBundle();
            extras.putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true);
            clip.getDescription().setExtras(extras);
        }
        clipboard.setPrimaryClip(clip);
        long seconds = Integer.toUnsignedLong(clipData.getCleanupAfter_pVg5ArA());
        if (seconds > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> clipboard.setPrimaryClip(ClipData.newPlainText("", "")), seconds * 1000);
        }
    }
}
