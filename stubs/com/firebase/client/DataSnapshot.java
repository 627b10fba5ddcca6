// Stand-in for the legacy Firebase client's DataSnapshot: a key and a copy of the node's value.
package com.firebase.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() { return key; }

    public Object getValue() { return value; }

    /** Maps come back as a new HashMap, lists as a new ArrayList; anything else is cast. */
    public <T> T getValue(Class<T> type) {
        if (value instanceof Map && type.isAssignableFrom(HashMap.class)) return type.cast(new HashMap<>((Map<?, ?>) value));
        if (value instanceof List && type.isAssignableFrom(ArrayList.class)) return type.cast(new ArrayList<>((List<?>) value));
        // This only casts, so asking for a bean class throws ClassCastException here, whereas the
        // legacy Firebase client maps the data onto that class.
        return type.cast(value);
    }

    public boolean exists() { return value != null; }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) children.add(new DataSnapshot(String.valueOf(e.getKey()), e.getValue()));
        } else if (value instanceof List) {
            List<?> l = (List<?>) value;
            for (int i = 0; i < l.size(); i++) children.add(new DataSnapshot(String.valueOf(i), l.get(i)));
        }
        return children;
    }

    static Object childValue(Object node, String key) {
        if (node instanceof Map) return ((Map<?, ?>) node).get(key);
        if (node instanceof List && key.matches("\\d+")) {
            List<?> l = (List<?>) node;
            int i = Integer.parseInt(key);
            return i < l.size() ? l.get(i) : null;
        }
        return null;
    }
}
