// Stand-in for AndroidX biometric's authentication result.
package androidx.biometric;

public class q_2 {
}
