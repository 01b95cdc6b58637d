// Stand-in for a monitoring SDK's time span: the uptime at which the app start began.
package io.sentry.android.core.performance;

public final class h {
    public long p;

    public void f(long uptime) {
        p = uptime;
    }
}
