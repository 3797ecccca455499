/* Stand-in for Firebase Realtime Database's reference (not served here): see FirebaseDatabase. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Takes any key without a check, while Firebase's child throws a DatabaseException for keys
     * holding '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String child) {
        return new DatabaseReference(database, path + "/" + child);
    }

    /** Delivers the value at this path once to the listener, on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object value = database.tree;
        for (String key : path.split("/")) {
            if (key.isEmpty()) continue;
            value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
        }
        DataSnapshot snapshot = new DataSnapshot(value == JSONObject.NULL ? null : value);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }
}
