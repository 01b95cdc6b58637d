// The post-message session's callback: once the browser's service is ready, opens the site.
package unnamed;

import android.net.Uri;
import android.util.Log;

import com.dalnerel.asacoin.splash.SplashActivity;

public final class PostMessageCallback {
    private final SplashActivity activity;
    /**
     * The two origins are kept only for the log line below.
     */
    private final Uri clientOrigin;
    private final Uri targetOrigin;

    public PostMessageCallback(SplashActivity activity, Uri clientOrigin, Uri targetOrigin) {
        this.activity = activity;
        this.clientOrigin = clientOrigin;
        this.targetOrigin = targetOrigin;
    }

    /**
     * Called from PostMessageConnection.onServiceConnected. It logs the client and target origins,
     * then leaves opening the site to the activity's launchWebViewFallback.
     */
    public void onSessionReady() {
        Log.d("TWA/PostMessage", "Session ready: " + clientOrigin + " -> " + targetOrigin);
        activity.launchWebViewFallback();
    }
}
