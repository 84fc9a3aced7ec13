// Stand-in for React Native's delegate that loads the app through the native host, without a surface.
package D1;

import android.os.Bundle;

public class h_2 extends k_2 {
    public final K1.b delegate;
    public final B3.u_2 nativeHost;
    public final boolean fabricEnabled;

    public h_2(K1.b delegate, f activity, B3.u_2 nativeHost, Bundle launchOptions, boolean fabricEnabled) {
        super(activity, null, launchOptions);
        this.delegate = delegate;
        this.nativeHost = nativeHost;
        this.f = nativeHost;
        this.fabricEnabled = fabricEnabled;
    }
}
