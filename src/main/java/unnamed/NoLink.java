// A link with no host.
package unnamed;

public final class NoLink implements LinkTarget {
    public static final NoLink INSTANCE = new NoLink();
}
