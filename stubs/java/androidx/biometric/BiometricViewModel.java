// Stand-in for AndroidX biometric's view model: it holds the callback, made on first use.
package androidx.biometric;

public class BiometricViewModel {
    public r_2 e;
}
