/*
 * Stand-in for the Firebase Realtime Database DatabaseError (firebase-database is not served by
 * the registry here): the reason passed to ChildEventListener.onCancelled. The in-memory store
 * never cancels a listener, so none is ever created.
 */
package com.google.firebase.database;

/** Why a database operation or listener failed. */
public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
