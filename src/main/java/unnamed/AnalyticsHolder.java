// Holds the app's analytics instance.
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {
    /**
     * One holder shared across the process, so every caller of getValue receives the same
     * FirebaseAnalytics object.
     */
    public static final AnalyticsHolder analytics = new AnalyticsHolder();
    private final FirebaseAnalytics value = new FirebaseAnalytics();

    public FirebaseAnalytics getValue() {
        return value;
    }
}
