// Stand-in for a language runtime's collection helpers.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

public final class CollectionOps {
    public static List<Object> toList(Collection<?> collection) {
        // This list is always mutable, unlike the runtime's for small sizes.
        return new ArrayList<>(collection);
    }

    public static Object first(List<?> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }
}
