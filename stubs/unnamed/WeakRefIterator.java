// Stand-in for an activity-support library's iterator over the live-delegate set.
package unnamed;

import java.util.Iterator;

public final class WeakRefIterator {
    private final Iterator<?> iterator;

    public WeakRefIterator(WeakRefSet set) {
        iterator = set.iterator();
    }

    public boolean hasNext() {
        return iterator.hasNext();
    }

    public Object next() {
        return iterator.next();
    }
}
