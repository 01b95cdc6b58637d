// Stand-in for an activity-support library's set of weak references to live delegates.
package unnamed;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;

public final class WeakRefSet extends LinkedHashSet<WeakReference<CompatDelegate>> {
}
