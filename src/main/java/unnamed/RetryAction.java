// The offline retry (0): hides the error and tries to open the site again.
package unnamed;

import com.dalnerel.asacoin.splash.SplashActivity;

public final class RetryAction implements Runnable {
    private final SplashActivity activity;

    public RetryAction(SplashActivity activity, int index) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.noInternetVisible.setValue(false);
        activity.connectPostMessageService();
    }
}
