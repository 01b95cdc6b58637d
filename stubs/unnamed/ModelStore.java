// Stand-in for a view-model library's store: models by key, kept across configuration changes.
package unnamed;

import java.util.HashMap;

public final class ModelStore extends HashMap<String, Object> {
}
