// Stand-in for a lifecycle library's registry: the current stage, told to each observer as it moves.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleTracker {
    public LifecycleStage state = LifecycleStage.INITIALIZED;
    private final List<LaunchObserver> observers = new ArrayList<>();

    public void addObserver(LaunchObserver observer) {
        observers.add(observer);
    }

    public void moveTo(LifecycleStage stage) {
        state = stage;
        for (LaunchObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(stage);
        }
    }
}
