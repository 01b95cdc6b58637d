// Stand-in for UI-toolkit and runtime builders: an observable state and lists.
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class StateBuilders {
    public static StateValue mutableState(Object value) {
        return new StateValue(value);
    }

    public static List<Object> listOfOne(Object element) {
        return Collections.singletonList(element);
    }

    public static List<Object> listOfAll(Object[] elements) {
        return Arrays.asList(elements);
    }
}
