/*
 * Keeps a static reference to the launcher activity from the start of onCreate until its
 * onDestroy, and runs a TaskRunnable with it before the base onCreate.
 */
package com.onekeepassmobile;

import android.os.Bundle;

import app.dispatch.TaskRunnable;

/**
 * The launcher activity: it shows the splash, then its delegate loads the app under it.
 */
public class MainActivity extends D1.f {
    /** The running activity, or null when none runs: the core answers a passkey request through it. */
    public static MainActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first, so anything run from here on, including the TaskRunnable, already sees this
        // activity as the instance.
        instance = this;
        // run is called directly, so the task finishes on this thread before the base onCreate
        // begins.
        new TaskRunnable(13, this).run();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cleared only while this is still the registered instance, so a newer activity created
        // before an older one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
