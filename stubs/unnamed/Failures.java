// Stand-in for a language runtime's failures: a missing when-branch and an unregistered launcher.
package unnamed;

public final class Failures {
    public static void noWhenBranch() {
        throw new IllegalStateException("No when-branch matched");
    }

    public static void unregisteredLauncher(PermissionContract contract, String suffix, String prefix) {
        throw new IllegalStateException(prefix + contract + suffix);
    }
}
