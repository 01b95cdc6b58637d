// Stand-in for an activity-result library's launcher: the registry, key and contract it launches with.
package unnamed;

public final class RegisteredLauncher {
    public final ResultRegistry registry;
    public final String key;
    public final PermissionContract contract;

    public RegisteredLauncher(ResultRegistry registry, String key, PermissionContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }
}
