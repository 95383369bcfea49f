package com.torroria.ylgj.android.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A map that can be read both ways: every key has one value and every value one key. Putting a
 * pair removes the old pairs of that key and of that value.
 */
public class OneToOneMap<K, V> {

    private final Map<K, V> mByKey = new HashMap<>();
    private final Map<V, K> mByValue = new HashMap<>();

    public void put(K key, V value) {
        V oldValue = mByKey.remove(key);
        if (oldValue != null) {
            mByValue.remove(oldValue);
        }
        K oldKey = mByValue.remove(value);
        if (oldKey != null) {
            mByKey.remove(oldKey);
        }
        mByKey.put(key, value);
        mByValue.put(value, key);
    }

    public V getByKey(K key) {
        return mByKey.get(key);
    }

    public K getByValue(V value) {
        return mByValue.get(value);
    }

    public int size() {
        return mByKey.size();
    }
}
