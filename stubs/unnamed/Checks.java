// Stand-in for a language runtime's check of a late-initialised property.
package unnamed;

public final class Checks {
    public static void uninitialized(String property) {
        throw new IllegalStateException("lateinit property " + property + " has not been initialized");
    }
}
