// Stand-in for an analytics service, which can't be had here: keeps and logs each call it would send.
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsBridge {
    public final List<AnalyticsCall> sent = new ArrayList<>();

    public void enqueue(AnalyticsCall call) {
        sent.add(call);
        Log.i("Analytics", (call.value instanceof String ? "user property " : "event ") + call.name + " " + call.value);
    }
}
