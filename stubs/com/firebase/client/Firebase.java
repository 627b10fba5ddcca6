// Stand-in for the legacy Firebase realtime-database client: the whole tree lives in memory in one
// static map (first level = URL host, then the path segments); listeners get the current data once,
// posted to the main looper in the order they were added.
package com.firebase.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Firebase {
    private static final Map<String, Object> TREE = new LinkedHashMap<>();
    private static final Config CONFIG = new Config();
    private final String url;
    private final List<String> path = new ArrayList<>();

    public Firebase(String url) {
        this.url = url.replaceAll("/+$", "");
        for (String s : this.url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://", "").split("/")) {
            if (!s.isEmpty()) path.add(s);
        }
    }

    public static void setAndroidContext(Context context) {}

    public static Config getDefaultConfig() { return CONFIG; }

    /** Empties the in-memory tree (for tests). */
    public static void resetTree() {
        synchronized (TREE) { TREE.clear(); }
    }

    public Firebase child(String childPath) { return new Firebase(url + "/" + childPath); }

    public String getKey() { return path.isEmpty() ? null : path.get(path.size() - 1); }

    /** Writes value (Map, List, String, Number, Boolean; null removes) at this node. */
    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        if (path.isEmpty()) throw new IllegalArgumentException("no path in " + url);
        synchronized (TREE) {
            Map<String, Object> node = TREE;
            for (String seg : path.subList(0, path.size() - 1)) {
                Object next = node.get(seg);
                if (!(next instanceof Map)) node.put(seg, next = new LinkedHashMap<String, Object>());
                node = (Map<String, Object>) next;
            }
            Object copy = copy(value);
            if (copy == null) node.remove(getKey()); else node.put(getKey(), copy);
        }
    }

    /** Delivers onChildAdded for each current child, in key order. */
    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        post(() -> {
            String previous = null;
            for (DataSnapshot child : snapshot().getChildren()) {
                listener.onChildAdded(child, previous);
                previous = child.getKey();
            }
        });
        return listener;
    }

    /** Delivers onDataChange once with the node's current data. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        post(() -> listener.onDataChange(snapshot()));
    }

    @Override
    public String toString() { return url; }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    private DataSnapshot snapshot() {
        synchronized (TREE) {
            Object node = TREE;
            for (String seg : path) node = DataSnapshot.childValue(node, seg);
            return new DataSnapshot(getKey(), copy(node));
        }
    }

    /** Deep copy: maps keep insertion order, null map values are dropped. */
    static Object copy(Object v) {
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (e.getValue() != null) m.put(String.valueOf(e.getKey()), copy(e.getValue()));
            }
            return m;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<?>) v) l.add(copy(o));
            return l;
        }
        return v;
    }
}
