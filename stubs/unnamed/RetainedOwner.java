// Stand-in for a DI library's retained component manager: the view-model owner and the activity.
package unnamed;

import com.dalnerel.asacoin.splash.SplashActivity;

public final class RetainedOwner {
    public final ViewModelOwner owner;
    public final SplashActivity activity;

    public RetainedOwner(ViewModelOwner owner, SplashActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }
}
