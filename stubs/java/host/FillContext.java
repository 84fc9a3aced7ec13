// Stand-in for React Native's activity: it makes its delegate when it is constructed.
package host;

import android.app.Activity;

public class FillContext extends Activity {
    private final K1.b delegate = createReactActivityDelegate();

    protected K1.b createReactActivityDelegate() {
        return new K1.b(this, true);
    }

    public K1.b getReactActivityDelegate() {
        return delegate;
    }
}
