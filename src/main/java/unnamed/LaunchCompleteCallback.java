// Told when the site was sent to the browser: marks the splash so that coming back reconnects.
package unnamed;

import com.dalnerel.asacoin.splash.SplashActivity;

public final class LaunchCompleteCallback implements Runnable {
    private final SplashActivity activity;

    public LaunchCompleteCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resumed = true;
    }
}
