// Stand-in for a trusted-web-activity library's launcher: sends the URI to a browser that offers Custom Tabs,
// and throws when there is none.
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public final class TwaStarter {
    public static final int DEFAULT_STRATEGY = 0;
    private final Context context;
    private final String providerPackage;
    private final int sessionId;
    private final LaunchTokenStore tokenStore;

    public TwaStarter(Context context, String providerPackage, int sessionId, LaunchTokenStore tokenStore) {
        this.context = context;
        this.providerPackage = providerPackage;
        this.sessionId = sessionId;
        this.tokenStore = tokenStore;
    }

    /**
     * The splash strategy, completion and fallback arguments are ignored.
     */
    public void launch(TwaIntentSpec spec, Runnable launched, Object splashStrategy, Runnable completion, int fallbackStrategy) {
        String browser = providerPackage != null ? providerPackage : BrowserPicker.pickPackage(context, StateBuilders.listOfOne("https://"));
        // This throws here, while the library would use its fallback strategy instead.
        if (browser == null) {
            throw new ActivityNotFoundException("No browser offers a trusted web activity");
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, spec.uri).setPackage(browser)
                .putExtra("android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY", true)
                .putExtra("android.support.customtabs.extra.SESSION_ID", sessionId));
        tokenStore.store(browser);
        launched.run();
    }
}
