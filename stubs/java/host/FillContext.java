// Stand-in for React Native's activity: it makes its delegate when constructed and hands it onCreate.
package host;

import android.app.Activity;
import android.os.Bundle;

public class FillContext extends Activity {
    private final K1.b delegate = createReactActivityDelegate();

    protected K1.b createReactActivityDelegate() {
        return new K1.b(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.onCreate(savedInstanceState);
    }

    public K1.b getReactActivityDelegate() {
        return delegate;
    }
}
