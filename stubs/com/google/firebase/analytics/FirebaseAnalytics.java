// Stand-in for an analytics SDK's entry point: holds the bridge that queues what would be sent.
package com.google.firebase.analytics;

import unnamed.AnalyticsBridge;

public final class FirebaseAnalytics {
    public final AnalyticsBridge a = new AnalyticsBridge();
}
