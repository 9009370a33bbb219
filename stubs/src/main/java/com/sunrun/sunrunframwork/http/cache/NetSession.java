// Stands in for the sunrun framework's NetSession: values kept in memory for this run of the app, shared by all screens.
package com.sunrun.sunrunframwork.http.cache;

import java.util.HashMap;
import java.util.Map;

public class NetSession {
    private static final NetSession instance = new NetSession();
    private final Map<String, Object> values = new HashMap<>();

    public static NetSession getInstance() {
        return instance;
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    /** "" when the key is absent. */
    public synchronized String getString(String key) {
        Object value = values.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public synchronized boolean hasValue(String key) {
        return values.get(key) != null;
    }
}
