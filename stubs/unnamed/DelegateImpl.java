// Stand-in for an activity-support library's delegate: joins the live delegates and applies the night mode.
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.lang.ref.WeakReference;

public final class DelegateImpl extends CompatDelegate {
    public int nightMode = -100;
    private final Activity activity;

    public DelegateImpl(Activity activity) {
        this.activity = activity;
        synchronized (delegatesLock) {
            activeDelegates.add(new WeakReference<>(this));
        }
    }

    /**
     * Both flags are ignored, only modes 1 and 2 are applied and no recreation happens.
     */
    public void applyNightMode(boolean allowRecreation, boolean applyToActivity) {
        if (defaultNightMode != 1 && defaultNightMode != 2) {
            return;
        }
        nightMode = defaultNightMode;
        Resources resources = activity.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                | (nightMode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
