package com.onekeepassmobile;

import android.content.Context;

import syvotia.mobile.ffi.AppClipboardCopyData;
import syvotia.mobile.ffi.CommonDeviceServiceEx;

/** Copies a field to the clipboard for the core. */
public final class AppCommonDeviceServiceEx implements CommonDeviceServiceEx {
    private final Context context;

    public AppCommonDeviceServiceEx(Context context) {
        this.context = context;
    }

    @Override
    public void clipboardCopyString(AppClipboardCopyData clipData) {
        ClipboardCopy.copy(context, clipData);
    }
}
