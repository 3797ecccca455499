/* Stand-in for Firebase Realtime Database's snapshot (not served here): see FirebaseDatabase. */
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * Gives org.json values (a JSONObject, JSONArray, number or string) as they lie in the tree,
     * while Firebase's getValue gives Map, List, Long, Double, Boolean or String.
     */
    public Object getValue() {
        return value;
    }

    public boolean exists() {
        return value != null;
    }
}
