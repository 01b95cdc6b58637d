// Stand-in for a DI library's activity component manager: the retained owner, the extras holder and the component.
package unnamed;

import com.dalnerel.asacoin.splash.SplashActivity;

public final class ActivityComponents {
    public final SplashActivity hostActivity;
    public final RetainedOwner retainedOwner;
    public ExtrasHolder extrasHolder;

    public ActivityComponents(SplashActivity activity) {
        hostActivity = activity;
        retainedOwner = new RetainedOwner(activity, activity);
    }

    public Object getComponent() {
        return ((ComponentOwner) hostActivity.getApplication()).getComponent();
    }
}
