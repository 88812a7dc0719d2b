// Stand-in for Firebase Cloud Messaging (a Google push service, not run here): this device's push
// registration. Its token is made once per process; no messages arrive.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final String token = UUID.randomUUID().toString().replace("-", "");

    private FirebaseMessaging() {
    }

    /** Needs FirebaseApp.initializeApp first, as the real service does. */
    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * The real call asks the FCM servers asynchronously and keeps the token across restarts; here
     * the task is already complete and the value is random for each process.
     */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
