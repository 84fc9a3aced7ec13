package app.dispatch;

import com.facebook.react.modules.appearance.AppearanceModule;

/**
 * The appearance module that TaskRunnable branch 0 marks on the UI thread.
 */
public final class l_2 {
    public final AppearanceModule i;

    public l_2(AppearanceModule appearanceModule) {
        this.i = appearanceModule;
    }
}
