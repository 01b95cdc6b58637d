// What the app does with an activity result; 9 is the notification-permission answer.
package unnamed;

import android.util.Log;

public final class ResultCallback {
    public ResultCallback(int index) {
        // 9 is the only callback: the notification permission's.
    }

    public void onResult(Boolean granted) {
        Log.i("SplashActivity", "Notification permission " + (granted ? "granted" : "denied"));
    }
}
