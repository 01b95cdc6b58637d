// Stand-in for the push service's client: makes this install's token once and hands it back as a finished task.
package com.google.firebase.messaging;

import java.util.UUID;

import unnamed.AppInstance;
import unnamed.TaskResult;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseMessaging getInstance(AppInstance app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public TaskResult d() {
        return new TaskResult(token);
    }
}
