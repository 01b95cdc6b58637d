// Opens the site when the splash animation ends.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dalnerel.asacoin.splash.SplashActivity;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    private final SplashActivity activity;

    public AnimationEndListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Start and repeat events keep the adapter's empty defaults; only the end event moves the
     * splash on to connecting the post-message service.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        activity.connectPostMessageService();
    }
}
