package com.torroria.ylgj.js;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A forgiving view of a JSON array whose items are objects (read as {@link JSON}).
 */
public class JA {
    private final JSONArray mArray;

    public JA() {
        this(new JSONArray());
    }

    public JA(JSONArray array) {
        mArray = array == null ? new JSONArray() : array;
    }

    /** Parses the text; text that is not a JSON array gives an empty one. */
    public JA(String text) {
        this(parse(text));
    }

    private static JSONArray parse(String text) {
        if (text == null || text.trim().isEmpty()) return new JSONArray();
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public int length() {
        return mArray.length();
    }

    /** Item i as a JSON object; an empty JSON when it is not an object. */
    public JSON getObject(int i) {
        Object o = mArray.opt(i);
        if (o instanceof JSONObject) return new JSON((JSONObject) o);
        if (o instanceof String) return new JSON((String) o);
        return new JSON();
    }

    public String getString(int i) {
        return mArray.isNull(i) ? "" : mArray.optString(i, "");
    }

    public JA add(JSON item) {
        mArray.put(item == null ? JSONObject.NULL : item.getJSON());
        return this;
    }

    public JA add(Object value) {
        mArray.put(value instanceof JSON ? ((JSON) value).getJSON() : value);
        return this;
    }

    public JSONArray getJSONArray() {
        return mArray;
    }

    @Override
    public String toString() {
        return mArray.toString();
    }
}
