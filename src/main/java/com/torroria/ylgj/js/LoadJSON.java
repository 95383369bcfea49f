package com.torroria.ylgj.js;

import org.json.JSONObject;

/**
 * A request body being built: put the fields, then send getJSON().
 */
public class LoadJSON extends JSON {
    public LoadJSON() {
        super(new JSONObject());
    }

    public LoadJSON(JSONObject json) {
        super(json);
    }

    @Override
    public LoadJSON put(String key, Object value) {
        super.put(key, value);
        return this;
    }
}
