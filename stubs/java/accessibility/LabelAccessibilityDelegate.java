// Stand-in for the accessibility delegate that older Android versions give a label.
package accessibility;

import android.view.View;

public class LabelAccessibilityDelegate extends View.AccessibilityDelegate {
    /** The label it serves. */
    public final View view;

    public LabelAccessibilityDelegate(View view) {
        this.view = view;
    }
}
