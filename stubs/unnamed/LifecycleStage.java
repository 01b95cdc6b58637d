// Stand-in for a lifecycle library's states, in the order an activity passes them.
package unnamed;

public enum LifecycleStage {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
