// Stand-in for a language runtime's map builder: keeps the pairs' order.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Maps {
    public static Map<String, Object> mapOfPairs(KeyValue... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (KeyValue pair : pairs) {
            map.put(pair.getKey(), pair.getValue());
        }
        return map;
    }
}
