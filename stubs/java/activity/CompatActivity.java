// Stand-in for AndroidX's compatibility activity.
package activity;

import android.app.Activity;

public class CompatActivity extends Activity {
}
