/*
 * Stand-in for the Firebase Realtime Database entry point (firebase-database is not served by the
 * registry here). The cloud database is not rebuilt: this one keeps every value in memory, per
 * path, for the life of the process, and calls the child listeners registered on a path when its
 * children are added, changed or removed. Nothing is stored on disk or sent to a server, and
 * nothing is shared between processes or devices.
 */
package com.google.firebase.database;

import java.util.Collections;

/** The (single, in-memory) database. */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    final MemoryStore store = new MemoryStore();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** A reference to the root of the database. */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }
}
