// Stand-in for the push/analytics SDK's app handle: the one default instance.
package unnamed;

public final class AppInstance {
    private static final AppInstance DEFAULT = new AppInstance();

    public static AppInstance getDefault() {
        return DEFAULT;
    }
}
