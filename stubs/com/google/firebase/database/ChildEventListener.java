/*
 * Stand-in for the Firebase Realtime Database ChildEventListener (firebase-database is not served
 * by the registry here; see FirebaseDatabase for the in-memory store behind it): receives changes
 * to the direct children of a location.
 */
package com.google.firebase.database;

/** Callbacks for the children of one location; all are called on the main thread. */
public interface ChildEventListener {

    /** A child was added; previousChildName is the key of the child before it, or null. */
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    /** A child's data changed; previousChildName is the key of the child before it, or null. */
    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    /** A child was removed; the snapshot holds its last data. */
    void onChildRemoved(DataSnapshot snapshot);

    /** A child moved in the ordering (never happens in the in-memory store: order is by key). */
    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    /** The listener was cancelled (never happens in the in-memory store). */
    void onCancelled(DatabaseError error);
}
