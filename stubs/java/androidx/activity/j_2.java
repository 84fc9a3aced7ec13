// Stand-in for an AndroidX activity part: it counts the calls it gets.
package androidx.activity;

public class j_2 {
    public int calls;

    public static void b(j_2 target) {
        target.calls++;
    }
}
