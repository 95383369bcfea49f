package com.torroria.ylgj.utils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Beans to org.json objects (through Gson).
 */
public class JsonShiftUtil {

    private static final Gson GSON = new Gson();

    private JsonShiftUtil() {
    }

    /**
     * The bean as a JSONObject; an empty one when it is null or cannot be turned.
     */
    public static JSONObject objectToJson(Object object) {
        if (object == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(GSON.toJson(object));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
