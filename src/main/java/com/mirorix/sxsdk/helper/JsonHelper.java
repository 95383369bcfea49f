/*
 * Converts a JSONObject into a HashMapParams by walking its keys and converting each value
 * recursively. Nested objects become nested maps, arrays become lists, JSON null becomes Java
 * null, and other values pass through unchanged. For example, {"a":{"b":[1,null]}} gives a mapped
 * to a map whose b is the list [1, null].
 */
package com.mirorix.sxsdk.helper;

import com.mirorix.sxsdk.bean.HashMapParams;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * JSON to map conversion; nested objects become nested maps, arrays become lists.
 */
public class JsonHelper {
    public static HashMapParams jsonToMap(JSONObject json) {
        HashMapParams map = new HashMapParams();
        // Null input gives an empty map rather than null.
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.add(key, convert(json.opt(key)));
        }
        return map;
    }

    private static Object convert(Object value) {
        // The JSONObject.NULL sentinel becomes a plain null, so callers never receive it.
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            return jsonToMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.opt(i)));
            }
            return list;
        }
        return value;
    }
}
