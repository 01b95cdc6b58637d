// Stand-in for the push SDK's payload reader: notification fields are the extras under "gcm.notification.".
package unnamed;

import android.os.Bundle;

public final class NotificationFields {
    public static final String PREFIX = "gcm.notification.";
    public final Bundle bundle;

    public NotificationFields(Bundle bundle) {
        this.bundle = bundle;
    }

    public static boolean isNotification(Bundle bundle) {
        for (String key : bundle.keySet()) {
            if (key.startsWith(PREFIX)) {
                return true;
            }
        }
        return false;
    }
}
