// Stand-in for a trusted-web-activity library's token store: remembers which browser the site was sent to.
package unnamed;

import android.content.Context;

import com.dalnerel.asacoin.splash.SplashActivity;

public final class LaunchTokenStore {
    private final SplashActivity activity;

    public LaunchTokenStore(SplashActivity activity) {
        this.activity = activity;
    }

    public void store(String browserPackage) {
        activity.getSharedPreferences("twa_token_store", Context.MODE_PRIVATE).edit().putString("provider", browserPackage).apply();
    }
}
