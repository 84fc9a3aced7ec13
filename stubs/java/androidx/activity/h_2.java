// Stand-in for AndroidX activity's holder of a pending runnable.
package androidx.activity;

public class h_2 {
    /** The runnable that waits to run, or null. */
    public Runnable f;
}
