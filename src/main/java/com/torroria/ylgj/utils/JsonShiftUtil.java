package com.torroria.ylgj.utils;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.StringWriter;

/**
 * Beans to org.json objects (through Gson).
 */
public class JsonShiftUtil {

    private static final Gson GSON = new Gson();

    private JsonShiftUtil() {
    }

    /**
     * The bean as a JSONObject; an empty one when it is null.
     *
     * @throws IOException   when the bean cannot be written out as JSON
     * @throws JSONException when the bean is not written as a JSON object (a string, a number, a list...)
     */
    public static JSONObject objectToJson(Object object) throws JSONException, IOException {
        if (object == null) {
            return new JSONObject();
        }
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        GSON.toJson(object, object.getClass(), writer);
        writer.close();
        return new JSONObject(out.toString());
    }
}
