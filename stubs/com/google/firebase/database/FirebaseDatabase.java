/*
 * Stand-in for Firebase Realtime Database (not served here): a database whose tree is read from the JSON file that
 * the system property "firebase.database.file" names (no file: an empty tree).
 */
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseDatabase {
    final JSONObject tree;

    private FirebaseDatabase(JSONObject tree) {
        this.tree = tree;
    }

    /** The database, its tree read anew from the file. */
    public static FirebaseDatabase getInstance() {
        String file = System.getProperty("firebase.database.file");
        try {
            if (file != null && Files.exists(Paths.get(file))) {
                return new FirebaseDatabase(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Unreadable database file " + file, e);
        }
        return new FirebaseDatabase(new JSONObject());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
