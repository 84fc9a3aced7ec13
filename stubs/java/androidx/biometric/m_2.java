// Stand-in for AndroidX biometric's fragment: it holds its view model.
package androidx.biometric;

public class m_2 {
    public final BiometricViewModel W = new BiometricViewModel();
}
