// Stand-in for a DI library's view-model factory: 0 makes the retained component model, 1 the splash view model.
package unnamed;

import com.dalnerel.asacoin.splash.SplashActivity;

public final class RetainedFactory {
    private final int index;

    public RetainedFactory(int index, SplashActivity activity) {
        this.index = index;
    }

    public Object create(ExtrasBundle extras) {
        return index == 0 ? new RetainedComponentModel(extras != null) : new SplashViewModel();
    }
}
