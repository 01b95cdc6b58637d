// Stand-in for a monitoring SDK's app-start timing: logs when the process started and when onCreate ended.
package io.sentry.android.core.performance;

import android.app.Application;
import android.os.SystemClock;
import android.util.Log;

public final class g {
    public static final g L = new g();
    public final h s = new h();

    public static g b() {
        return L;
    }

    public void g(Application application) {
        Log.d("AppStart", application.getPackageName() + " started at uptime " + s.p);
    }

    public static void c(Application application) {
        Log.d("AppStart", "onCreate ended after " + (SystemClock.uptimeMillis() - L.s.p) + " ms");
    }
}
