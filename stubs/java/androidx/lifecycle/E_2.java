// Stand-in for AndroidX lifecycle's process lifecycle owner: its counters, flags and registry.
package androidx.lifecycle;

public class E_2 {
    /** Started activities. */
    public int e;
    /** Resumed activities. */
    public int f;
    /** Whether a pause was sent. */
    public boolean g;
    /** Whether a stop was sent. */
    public boolean h;
    public final u_2 j = new u_2();
}
