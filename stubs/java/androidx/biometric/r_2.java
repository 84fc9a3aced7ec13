// Stand-in for AndroidX biometric's callback: it counts its calls.
package androidx.biometric;

public class r_2 {
    public int calls;

    public void p() {
        calls++;
    }
}
