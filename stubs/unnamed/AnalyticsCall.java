// Stand-in for an analytics SDK's queued call: a String value sets a user property, a Bundle logs an event.
package unnamed;

public final class AnalyticsCall {
    public final String name;
    public final Object value;

    public AnalyticsCall(AnalyticsBridge bridge, String origin, String name, Object value, boolean global) {
        this.name = name;
        this.value = value;
    }
}
