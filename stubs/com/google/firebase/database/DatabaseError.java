/* Stand-in for Firebase Realtime Database's error (not served here): see FirebaseDatabase. */
package com.google.firebase.database;

public class DatabaseError {
}
