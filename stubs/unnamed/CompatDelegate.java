// Stand-in for an activity-support library's delegate base: the default night mode and the live delegates.
package unnamed;

public abstract class CompatDelegate {
    public static int defaultNightMode = -100;
    public static final Object delegatesLock = new Object();
    public static final WeakRefSet activeDelegates = new WeakRefSet();
}
