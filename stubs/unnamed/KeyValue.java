// Stand-in for a language runtime's pair.
package unnamed;

import java.util.AbstractMap;

public final class KeyValue extends AbstractMap.SimpleEntry<String, Object> {
    public KeyValue(String key, Object value) {
        super(key, value);
    }
}
