// Stand-in for an activity-result library's registry: request codes per key, permission requests and their results.
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ResultRegistry {
    public final LinkedHashMap<String, LifecycleContainer> lifecycleContainers = new LinkedHashMap<>();
    public final LinkedHashMap<String, Integer> requestCodes = new LinkedHashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    private final Activity activity;

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public void registerKey(String key) {
        // The code comes from the key's hash, while the library picks a random one.
        requestCodes.putIfAbsent(key, key.hashCode() & 0xFFFF);
    }

    public void onLaunch(int requestCode, PermissionContract contract, String input) {
        activity.requestPermissions(new String[]{input}, requestCode);
    }

    /**
     * This calls back at any lifecycle state, while the library waits for STARTED.
     */
    public void dispatchResult(int requestCode, int[] grantResults) {
        for (Map.Entry<String, Integer> entry : requestCodes.entrySet()) {
            if (entry.getValue() == requestCode && launchedKeys.remove(entry.getKey())) {
                for (LaunchObserver observer : lifecycleContainers.get(entry.getKey()).observers) {
                    observer.callback.onResult(observer.contract.parseResult(grantResults));
                }
                return;
            }
        }
    }

    public void unregister(String key) {
        requestCodes.remove(key);
        launchedKeys.remove(key);
        lifecycleContainers.remove(key);
    }
}
