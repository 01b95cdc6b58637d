/*
 * Starts the application process. onCreate first runs a start-up block that is guarded by an
 * uptime check, then calls injectDependencies. That method repeats the same guarded block, fetches
 * the lazy app component once and runs the framework onCreate. onCreate then takes the default
 * FirebaseMessaging instance and queues a listener on one of its tasks, to run on the main
 * executor. getComponent exposes the same lazy component through ComponentOwner.
 */
package com.dalnerel.asacoin.app;

import android.app.Application;
import android.os.SystemClock;

import com.google.firebase.messaging.FirebaseMessaging;

import io.sentry.android.core.performance.g;
import io.sentry.android.core.performance.h;

import unnamed.AppInstance;
import unnamed.CompletionListenerEntry;
import unnamed.ComponentOwner;
import unnamed.Helpers;
import unnamed.IndexedSupplier;
import unnamed.LazyComponent;
import unnamed.MainExecutors;
import unnamed.TaskResult;

public final class AsaCoineApp extends Application implements ComponentOwner {
    public static final int INITIAL_VALUE = 0;
    /**
     * getComponent and injectDependencies both read through this one field, so they see the same
     * LazyComponent built from IndexedSupplier index 13.
     */
    public final LazyComponent componentLazy = new LazyComponent(new IndexedSupplier(13, this));
    public boolean injected = false;

    public final void injectDependencies() {
        long uptime = SystemClock.uptimeMillis();
        g profiler = g.b();
        h appStart = profiler.s;
        // This block runs only while appStart.p is still 0L; the uptime is captured beforehand so
        // the value handed to f is the time of entry.
        if (appStart.p == 0L) {
            appStart.f(uptime);
            profiler.g(this);
        }
        // The flag makes the component lookup happen at most once per instance, even if this
        // method is called again.
        if (!injected) {
            injected = true;
            componentLazy.get();
        }
        // Application.onCreate is reached only from here, so onCreate must keep calling this
        // method exactly once.
        super.onCreate();
        g.c(this);
    }

    @Override
    public final Object getComponent() {
        return componentLazy.get();
    }

    @Override
    public final void onCreate() {
        long uptime = SystemClock.uptimeMillis();
        g profiler = g.b();
        h appStart = profiler.s;
        if (appStart.p == 0L) {
            appStart.f(uptime);
            profiler.g(this);
        }

        injectDependencies();

        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(AppInstance.getDefault());
        }
        // Attach a completion listener that runs on the main executor.
        TaskResult task = messaging.d();
        Helpers listener = new Helpers(2);
        CompletionListenerEntry entry = new CompletionListenerEntry(MainExecutors.MAIN, listener);
        // flushListeners runs after the add, so the queue it processes already holds the new
        // entry.
        task.listenerQueue.add(entry);
        task.flushListeners();
        g.c(this);
    }
}
