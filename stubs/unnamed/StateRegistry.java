// Stand-in for an activity-support library's saved-state registry: saves each provider's state under its key.
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StateRegistry {
    private final Map<String, CompatStateSaver> providers = new LinkedHashMap<>();

    public void registerProvider(String key, CompatStateSaver provider) {
        providers.put(key, provider);
    }

    public void save(Bundle outState) {
        for (Map.Entry<String, CompatStateSaver> entry : providers.entrySet()) {
            outState.putBundle(entry.getKey(), entry.getValue().saveState());
        }
    }
}
