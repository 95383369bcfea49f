/*
 * A string-keyed map of mixed values used as a fluent parameter builder: add, remove and both
 * setAll forms return this so calls chain, and every path through add drops null values. Reads
 * hand back the stored value as whatever type the caller expects, with string and default
 * fallbacks. The to* methods turn the same entries into an Android Bundle or Intent, an org.json
 * JSONObject, or a map of strings, each skipping null values.
 */
package com.mirorix.sxsdk.bean;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HashMapParams extends HashMap<String, Object> {

    public HashMapParams() {
    }


    /**
     * Copies each bundle entry through add, so null values are left out; a null bundle gives an
     * empty map.
     */
    public HashMapParams(Bundle bundle) {

        if (null != bundle) {
            for (String key : bundle.keySet()) {
                add(key, bundle.get(key));
            }
        }
    }

    public HashMapParams add(String key, Object value) {
        if (null != value)
            put(key, value);
        return this;
    }

    /**
     * The cast is unchecked under erasure, so a type mismatch shows up where the caller uses the
     * result, not inside this try.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        try {
            return (T) super.get(key);
        } catch (Exception e) {
            Log.i("my", "类型转换错误");
        }
        return null;
    }

    /**
     * Returns the same as get(key); clazz only fixes T, as toBundle uses it to pick the putInt or
     * putString overload.
     */
    public <T> T get(String key, Class<T> clazz) {
        return get(key);
    }

    /**
     * Returns def when the key is absent or maps to null.
     */
    public <T> T get(String key, T def) {
        try {
            T val = this.get(key);
            return null == val ? def : val;
        } catch (Exception e) {
            Log.i("my", "类型转换错误");
        }
        return def;
    }

    /**
     * A missing key gives an empty string; an Integer 5 gives "5".
     */
    public String getStringValue(String key) {
        Object val = this.get(key);
        return (null == val) ? "" : val.toString();
    }

    public String getStringValue(String key, String defVal) {
        Object val = this.get(key);
        return (null == val) ? defVal : val.toString();
    }

    /**
     * Overloads HashMap.remove(Object) for String keys so removal can chain; callers going through
     * a Map reference get the inherited method instead.
     */
    public HashMapParams remove(String key) {
        super.remove(key);
        return this;
    }

    public HashMapParams setAll(HashMap<String, Object> vals) {
        if (null == vals) {
            return this;
        }
        for (Map.Entry<String, Object> entry : vals.entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /**
     * Merges vals into a nested HashMapParams under PRO, creating it when absent: setAll("p",
     * {b=2}) then setAll("p", {c=3}) leaves key p holding b=2 and c=3.
     */
    public HashMapParams setAll(String PRO, HashMap<String, Object> vals) {
        if (!TextUtils.isEmpty(PRO) && vals != null) {
            HashMapParams params = this.get(PRO, new HashMapParams());
            this.add(PRO, params.setAll(vals));
        }
        return this;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();

        for (Map.Entry<String, Object> entry : this.entrySet()) {
            Object val = entry.getValue();
            if (null == val) {
                continue;
            }
            // String, Integer and Boolean are tested before Serializable because they are
            // Serializable too; a value of any other type that is not Serializable is left out.
            if (val instanceof String) {
                bundle.putString(entry.getKey(), this.get(entry.getKey(), String.class));
            } else if (val instanceof Integer) {
                bundle.putInt(entry.getKey(), this.get(entry.getKey(), Integer.class));
            } else if (val instanceof Boolean) {
                bundle.putBoolean(entry.getKey(), this.get(entry.getKey(), Boolean.class));
            } else if (val instanceof Serializable) {
                bundle.putSerializable(entry.getKey(), this.get(entry.getKey(), Serializable.class));
            }
        }
        return bundle;
    }

    public Intent toIntent() {
        Intent intent = new Intent();

        for (Map.Entry<String, Object> entry : this.entrySet()) {
            Object val = entry.getValue();
            if (null == val) {
                continue;
            }
            if (val instanceof String) {
                intent.putExtra(entry.getKey(), this.get(entry.getKey(), String.class));
            } else if (val instanceof Integer) {
                // The casts pick the putExtra(String, Serializable) overload.
                intent.putExtra(entry.getKey(), (Serializable) this.get(entry.getKey(), Integer.class));
            } else if (val instanceof Boolean) {
                intent.putExtra(entry.getKey(), (Serializable) this.get(entry.getKey(), Boolean.class));
            } else if (val instanceof Serializable) {
                intent.putExtra(entry.getKey(), this.get(entry.getKey(), Serializable.class));
            }
        }
        return intent;
    }

    public JSONObject toJSONObject() {
        return new JSONObject(this);
    }

    /**
     * A nested map becomes its toString text, such as {b=2}.
     */
    public Map<String, String> toStrHashMap() {
        Map<String, String> map = new HashMap<String, String>();

        for (Map.Entry<String, Object> entry : this.entrySet()) {
            Object val = entry.getValue();
            if (null == val) {
                continue;
            }
            map.put(entry.getKey(), val.toString());
        }
        return map;
    }
}
