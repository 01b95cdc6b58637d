// Produces what the splash view model is made from: 0 the extras, 1 the factory, 2 the store owner.
package unnamed;

import com.dalnerel.asacoin.splash.SplashActivity;

import java.util.function.Supplier;

public final class ViewModelProducers implements Supplier<Object> {
    private final int index;
    private final SplashActivity activity;

    public ViewModelProducers(int index, SplashActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public Object get() {
        return index == 0 ? activity.getDefaultExtras() : index == 1 ? new RetainedFactory(1, activity) : activity;
    }
}
