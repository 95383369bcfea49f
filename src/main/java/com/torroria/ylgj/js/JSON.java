package com.torroria.ylgj.js;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A forgiving reader/writer over org.json's JSONObject, as the Volley screens use it: a missing or
 * null key reads as "" (or 0), a bad value never throws.
 */
public class JSON {
    protected final JSONObject mJson;

    public JSON() {
        this(new JSONObject());
    }

    public JSON(JSONObject json) {
        mJson = json == null ? new JSONObject() : json;
    }

    /** Parses the text; text that is not a JSON object gives an empty one. */
    public JSON(String text) {
        this(parse(text));
    }

    private static JSONObject parse(String text) {
        if (text == null || text.trim().isEmpty()) return new JSONObject();
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** The value as text; "" when the key is missing or null. */
    public String getString(String key) {
        if (mJson.isNull(key)) return "";
        return mJson.optString(key, "");
    }

    public int getInt(String key) {
        return mJson.optInt(key, 0);
    }

    public long getLong(String key) {
        return mJson.optLong(key, 0L);
    }

    public double getDouble(String key) {
        return mJson.optDouble(key, 0d);
    }

    public boolean getBoolean(String key) {
        return mJson.optBoolean(key, false);
    }

    /** A nested object; an empty JSON when it is missing or not an object. */
    public JSON getJSON(String key) {
        Object o = mJson.opt(key);
        if (o instanceof JSONObject) return new JSON((JSONObject) o);
        if (o instanceof String) return new JSON((String) o);
        return new JSON();
    }

    /** A nested array; an empty JA when it is missing or not an array. */
    public JA getJA(String key) {
        Object o = mJson.opt(key);
        if (o instanceof org.json.JSONArray) return new JA((org.json.JSONArray) o);
        if (o instanceof String) return new JA((String) o);
        return new JA();
    }

    public boolean has(String key) {
        return mJson.has(key);
    }

    /** Sets key to value (a null value removes the key) and returns this. */
    public JSON put(String key, Object value) {
        try {
            mJson.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            // only non-finite numbers are refused: leave the key out
        }
        return this;
    }

    /** The JSONObject underneath (what Volley's JsonObjectRequest sends). */
    public JSONObject getJSON() {
        return mJson;
    }

    /** The object as JSON text (what an Intent extra or a text body carries). */
    public String getJSONString() {
        return mJson.toString();
    }

    @Override
    public String toString() {
        return mJson.toString();
    }
}
