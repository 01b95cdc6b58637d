// Stand-in for a view-model library's creation extras: values by key.
package unnamed;

import java.util.HashMap;

public final class ExtrasBundle extends HashMap<String, Object> {
}
