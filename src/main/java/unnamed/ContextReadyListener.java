// Runs when the splash's context is ready: 0 installs the compat delegate, 1 injects the DI component once.
package unnamed;

import com.dalnerel.asacoin.splash.SplashActivity;

public final class ContextReadyListener {
    private final SplashActivity activity;
    private final int index;

    public ContextReadyListener(SplashActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    public void onContextAvailable() {
        if (index == 0) {
            activity.delegate = new DelegateImpl(activity);
            activity.delegate.applyNightMode(false, true);
        } else if (!activity.ready) {
            activity.ready = true;
            activity.getComponent();
        }
    }
}
