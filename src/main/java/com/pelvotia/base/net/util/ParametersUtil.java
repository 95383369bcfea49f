/*
 * Turns parallel key and value arrays, or one object, into JSON request bodies. createJsonString
 * skips pairs with a null key or value and passes each value through toJsonValue. toJsonValue
 * keeps JSON-native values as they are and turns enums into their names. Anything else goes
 * through Gson, and the text is parsed back into org.json nodes so it nests instead of becoming a
 * quoted string.
 */
package com.pelvotia.base.net.util;

import com.google.gson.Gson;

import java.util.Collection;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds request bodies from keys and values.
 */
public final class ParametersUtil {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private ParametersUtil() {
    }

    /**
     * A JSON object body: keys[i] maps to values[i]. Missing values are left out; maps, lists,
     * arrays and beans become nested JSON.
     */
    public static RequestBody createJsonBody(String[] keys, Object... values) {
        return RequestBody.create(JSON, createJsonString(keys, values));
    }

    public static String createJsonString(String[] keys, Object... values) {
        JSONObject json = new JSONObject();
        if (keys != null) {
            for (int i = 0; i < keys.length; i++) {
                // values may be shorter than keys, or null; a missing position reads as null and
                // is skipped, so keys {a, b} with values {1} gives {"a":1}.
                Object value = values != null && i < values.length ? values[i] : null;
                if (keys[i] == null || value == null) {
                    continue;
                }
                try {
                    json.put(keys[i], toJsonValue(value));
                } catch (Exception ignored) {
                    // A value JSON can't hold (NaN) is left out.
                }
            }
        }
        return json.toString();
    }

    /**
     * A body holding obj as JSON (Gson).
     */
    public static RequestBody createJsonBody(Object obj) {
        // A String is taken as finished JSON text, since Gson would wrap it in quotes.
        return RequestBody.create(JSON, obj instanceof String ? (String) obj : new Gson().toJson(obj));
    }

    private static Object toJsonValue(Object value) throws Exception {
        if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof JSONObject || value instanceof JSONArray || value instanceof Character) {
            return value instanceof Character ? value.toString() : value;
        }
        if (value instanceof Enum) {
            return ((Enum) value).name();
        }
        String text = new Gson().toJson(value);
        if (value instanceof Map || text.startsWith("{")) {
            return new JSONObject(text);
        }
        if (value instanceof Collection || value.getClass().isArray() || text.startsWith("[")) {
            return new JSONArray(text);
        }
        // Only a scalar is left here: Gson text of a type it writes as a plain string or number.
        // org.json parses it inside a one-element array, and get(0) returns that single value.
        return new JSONArray("[" + text + "]").get(0);
    }
}
