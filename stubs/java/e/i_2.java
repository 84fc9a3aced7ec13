// Stand-in for AppCompat's activity: it counts the options-menu invalidations.
package e;

import android.app.Activity;

public class i_2 extends Activity {
    public int menuInvalidations;

    @Override
    public void invalidateOptionsMenu() {
        menuInvalidations++;
    }
}
