/*
 * Part of the stand-in for the Firebase Realtime Database (firebase-database is not served by the
 * registry here): the in-memory tree that FirebaseDatabase, DatabaseReference and DataSnapshot
 * work on, and the child listeners registered on its paths. Events are posted to the main thread
 * in the order the changes were made.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class MemoryStore {

    /** A location: either a stored object (leaf) or children, or empty. */
    private static final class Node {
        Object leaf;
        /**
         * Children sort in plain string order, so key "10" comes before "9". Firebase orders keys
         * that parse as integers numerically, ahead of other keys, so the order of added events
         * and previousChildName can differ from it.
         */
        final TreeMap<String, Node> children = new TreeMap<>();

        boolean isEmpty() {
            return leaf == null && children.isEmpty();
        }

        Node copy() {
            Node n = new Node();
            n.leaf = leaf;
            for (Map.Entry<String, Node> e : children.entrySet()) {
                n.children.put(e.getKey(), e.getValue().copy());
            }
            return n;
        }

        boolean sameAs(Node o) {
            if (!Objects.equals(leaf, o.leaf) || !children.keySet().equals(o.children.keySet())) {
                return false;
            }
            for (Map.Entry<String, Node> e : children.entrySet()) {
                if (!e.getValue().sameAs(o.children.get(e.getKey()))) {
                    return false;
                }
            }
            return true;
        }

        /** The data as handed out: the leaf, a Map of the children, or null. */
        Object toPlain() {
            if (leaf != null) {
                return leaf;
            }
            if (children.isEmpty()) {
                return null;
            }
            // Children always come back as a Map, even when their keys are "0", "1", and so on.
            // Firebase hands such array-like children back as a List.
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Node> e : children.entrySet()) {
                map.put(e.getKey(), e.getValue().toPlain());
            }
            return map;
        }
    }

    private final Node root = new Node();
    private final Map<List<String>, List<ChildEventListener>> listeners = new HashMap<>();
    private Handler mainHandler;

    void setValue(List<String> path, Object value) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            // Children of every listened path that this write can touch, before the write.
            Map<List<String>, TreeMap<String, Node>> before = new HashMap<>();
            for (List<String> listened : listeners.keySet()) {
                if (isPrefix(listened, path) || isPrefix(path, listened)) {
                    before.put(listened, childrenCopy(listened));
                }
            }

            write(path, value);

            for (Map.Entry<List<String>, TreeMap<String, Node>> e : before.entrySet()) {
                diff(e.getKey(), e.getValue(), childrenCopy(e.getKey()), events);
            }
        }
        post(events);
    }

    synchronized void removeChildEventListener(List<String> path, ChildEventListener listener) {
        List<ChildEventListener> list = listeners.get(new ArrayList<>(path));
        if (list != null) {
            list.remove(listener);
        }
    }

    void addChildEventListener(List<String> path, final ChildEventListener listener) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            List<String> key = new ArrayList<>(path);
            List<ChildEventListener> list = listeners.get(key);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(key, list);
            }
            list.add(listener);
            String previous = null;
            for (Map.Entry<String, Node> e : childrenCopy(key).entrySet()) {
                final DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue().toPlain());
                final String prev = previous;
                events.add(new Runnable() {
                    @Override
                    public void run() {
                        listener.onChildAdded(snapshot, prev);
                    }
                });
                previous = e.getKey();
            }
        }
        post(events);
    }

    // ---- tree work (callers hold the lock) ----

    private TreeMap<String, Node> childrenCopy(List<String> path) {
        TreeMap<String, Node> copy = new TreeMap<>();
        Node node = find(path);
        if (node != null) {
            for (Map.Entry<String, Node> e : node.children.entrySet()) {
                copy.put(e.getKey(), e.getValue().copy());
            }
        }
        return copy;
    }

    private Node find(List<String> path) {
        Node node = root;
        for (String segment : path) {
            node = node.children.get(segment);
            if (node == null) {
                return null;
            }
        }
        return node;
    }

    private void write(List<String> path, Object value) {
        if (path.isEmpty()) {
            root.leaf = null;
            root.children.clear();
            fill(root, value);
            return;
        }
        Node parent = root;
        List<Node> chain = new ArrayList<>();
        for (int i = 0; i < path.size() - 1; i++) {
            chain.add(parent);
            Node next = parent.children.get(path.get(i));
            if (next == null) {
                next = new Node();
                parent.children.put(path.get(i), next);
            }
            parent.leaf = null; // a location with children holds no object of its own
            parent = next;
        }
        parent.leaf = null;
        chain.add(parent);
        Node node = new Node();
        fill(node, value);
        String last = path.get(path.size() - 1);
        if (node.isEmpty()) {
            parent.children.remove(last);
        } else {
            parent.children.put(last, node);
        }
        // Drop locations left without data.
        for (int i = chain.size() - 1; i >= 1; i--) {
            if (chain.get(i).isEmpty()) {
                chain.get(i - 1).children.remove(path.get(i - 1));
            } else {
                break;
            }
        }
    }

    private static void fill(Node node, Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Node child = new Node();
                fill(child, e.getValue());
                if (!child.isEmpty()) {
                    node.children.put(String.valueOf(e.getKey()), child);
                }
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Node child = new Node();
                fill(child, list.get(i));
                if (!child.isEmpty()) {
                    node.children.put(String.valueOf(i), child);
                }
            }
        } else {
            // Any object other than a Map or a List is kept as one leaf. Firebase would turn a
            // custom class into children, one per property. A later DataSnapshot.getValue of that
            // class can therefore return the very object that was written.
            node.leaf = value;
        }
    }

    private void diff(List<String> path, TreeMap<String, Node> before, TreeMap<String, Node> after,
                      List<Runnable> events) {
        List<ChildEventListener> list = listeners.get(path);
        if (list == null || list.isEmpty()) {
            return;
        }
        final List<ChildEventListener> targets = new ArrayList<>(list);
        for (Iterator<Map.Entry<String, Node>> it = before.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Node> e = it.next();
            if (!after.containsKey(e.getKey())) {
                final DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue().toPlain());
                events.add(new Runnable() {
                    @Override
                    public void run() {
                        for (ChildEventListener l : targets) {
                            l.onChildRemoved(snapshot);
                        }
                    }
                });
            }
        }
        String previous = null;
        for (Map.Entry<String, Node> e : after.entrySet()) {
            Node old = before.get(e.getKey());
            final DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue().toPlain());
            final String prev = previous;
            if (old == null) {
                events.add(new Runnable() {
                    @Override
                    public void run() {
                        for (ChildEventListener l : targets) {
                            l.onChildAdded(snapshot, prev);
                        }
                    }
                });
            } else if (!old.sameAs(e.getValue())) {
                events.add(new Runnable() {
                    @Override
                    public void run() {
                        for (ChildEventListener l : targets) {
                            l.onChildChanged(snapshot, prev);
                        }
                    }
                });
            }
            previous = e.getKey();
        }
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    private void post(final List<Runnable> events) {
        if (events.isEmpty()) {
            return;
        }
        Handler handler;
        synchronized (this) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Runnable r : events) {
                    r.run();
                }
            }
        });
    }
}
