// Stand-in for an activity-result library's record of a key's lifecycle and observers.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleContainer {
    public final LifecycleTracker lifecycle;
    public final List<LaunchObserver> observers = new ArrayList<>();

    public LifecycleContainer(LifecycleTracker lifecycle) {
        this.lifecycle = lifecycle;
    }
}
