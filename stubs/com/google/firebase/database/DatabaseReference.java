/*
 * Stand-in for the Firebase Realtime Database DatabaseReference (firebase-database is not served
 * by the registry here): a path in the in-memory store of FirebaseDatabase. setValue stores the
 * value at the path; child listeners on the path and its ancestors are called on the main thread
 * until removeEventListener takes them off.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A location ("a/b/c") in the database. */
public class DatabaseReference {

    private static long lastPushTime;
    private static int pushSequence;

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = Collections.unmodifiableList(new ArrayList<>(path));
    }

    /**
     * The location {@code pathString} below this one; the string may hold several segments
     * separated by '/'.
     */
    public DatabaseReference child(String pathString) {
        if (pathString == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        List<String> childPath = new ArrayList<>(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (segment.equals(".") || segment.equals("..") || segment.matches(".*[.#$\\[\\]].*")) {
                throw new IllegalArgumentException("Invalid path segment '" + segment + "' in " + pathString);
            }
            childPath.add(segment);
        }
        return new DatabaseReference(database, childPath);
    }

    /**
     * A new child location with a unique key. Keys are made from the current time and a counter,
     * so they sort in the order they were made.
     */
    public DatabaseReference push() {
        String key;
        synchronized (DatabaseReference.class) {
            long now = Math.max(System.currentTimeMillis(), lastPushTime);
            if (now == lastPushTime) {
                pushSequence++;
            } else {
                lastPushTime = now;
                pushSequence = 0;
            }
            key = String.format(java.util.Locale.ROOT, "-%013d%06d", now, pushSequence);
        }
        return child(key);
    }

    /**
     * Stores {@code value} at this location, replacing what was there (null removes it). A Map is
     * stored as children (one per entry) and a List as children keyed "0", "1", ...; any other
     * object is stored as it is. The returned Task is already complete.
     */
    public Task<Void> setValue(Object value) {
        database.store.setValue(path, value);
        return Tasks.forResult(null);
    }

    /**
     * Adds a listener for the children of this location. It is first called with onChildAdded for
     * every child already stored, then for each later change.
     */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        database.store.addChildEventListener(path, listener);
        return listener;
    }

    /** Removes a listener added here with addChildEventListener; it is called no more. */
    public void removeEventListener(ChildEventListener listener) {
        database.store.removeChildEventListener(path, listener);
    }

    @Override
    public String toString() {
        return "DatabaseReference(/" + String.join("/", path) + ")";
    }
}
