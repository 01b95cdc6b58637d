// Makes the app's notification channel "asacoin_default" once.
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class ChannelFactory {
    private static NotificationChannel channel;

    /**
     * Builds the channel on the first call only. Until prepare has run, createDefaultChannel
     * returns null, so callers must prepare first.
     */
    public static void prepare() {
        if (channel == null) {
            channel = new NotificationChannel("asacoin_default", "AsaCoin", NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    public static NotificationChannel createDefaultChannel() {
        return channel;
    }
}
