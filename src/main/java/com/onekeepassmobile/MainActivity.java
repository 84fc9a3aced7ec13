package com.onekeepassmobile;

import android.os.Bundle;

import app.dispatch.TaskRunnable;

/**
 * The launcher activity: it shows the splash, then its delegate loads the app under it.
 */
public class MainActivity extends D1.f {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        new TaskRunnable(13, this).run();
        super.onCreate(savedInstanceState);
    }
}
