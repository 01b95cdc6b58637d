// Stand-in for an activity-result library's lifecycle observer: holds a key's callback, drops the key on destroy.
package unnamed;

public final class LaunchObserver {
    public final ResultCallback callback;
    public final PermissionContract contract;
    private final ResultRegistry registry;
    private final String key;

    public LaunchObserver(ResultRegistry registry, String key, ResultCallback callback, PermissionContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    public void onStateChanged(LifecycleStage stage) {
        if (stage == LifecycleStage.DESTROYED) {
            registry.unregister(key);
        }
    }
}
