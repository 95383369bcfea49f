package com.pelvotia.base.router;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A typed route: getPath() names the target and each constructor value goes into the extras under
 * the key at the same position of getParamsKeyArray(). SRouter turns it into an ARouter Postcard.
 *
 * @param <R> the concrete route, for chained calls
 */
public abstract class RouterPath<R extends RouterPath> {

    private final Map<String, Object> mParams = new LinkedHashMap<>();
    private int mFlags;
    private int mEnterAnim = -1;
    private int mExitAnim = -1;

    public RouterPath() {
    }

    public RouterPath(Object... values) {
        putParams(getParamsKeyArray(), values);
    }

    public abstract String getPath();

    /**
     * Keys of the constructor values, in the same order. None by default.
     */
    public String[] getParamsKeyArray() {
        return new String[0];
    }

    /**
     * keys[i] takes values[i]; extra values or keys are ignored, as are null values.
     */
    @SuppressWarnings("unchecked")
    public R putParams(String[] keys, Object... values) {
        if (keys != null && values != null) {
            int n = Math.min(keys.length, values.length);
            for (int i = 0; i < n; i++) {
                if (keys[i] != null && values[i] != null) {
                    mParams.put(keys[i], values[i]);
                }
            }
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R putParam(String key, Object value) {
        if (key != null && value != null) {
            mParams.put(key, value);
        }
        return (R) this;
    }

    public Map<String, Object> getParams() {
        return Collections.unmodifiableMap(mParams);
    }

    public Object getParam(String key) {
        return mParams.get(key);
    }

    @SuppressWarnings("unchecked")
    public R withFlags(int flags) {
        mFlags = flags;
        return (R) this;
    }

    public int getFlags() {
        return mFlags;
    }

    @SuppressWarnings("unchecked")
    public R withTransition(int enterAnim, int exitAnim) {
        mEnterAnim = enterAnim;
        mExitAnim = exitAnim;
        return (R) this;
    }

    public int getEnterAnim() {
        return mEnterAnim;
    }

    public int getExitAnim() {
        return mExitAnim;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{path=" + getPath() + ", params=" + mParams + '}';
    }
}
