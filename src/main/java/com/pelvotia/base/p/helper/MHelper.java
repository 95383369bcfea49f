package com.pelvotia.base.p.helper;

import com.pelvotia.base.m.SM;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds a presenter's models: one bound model plus any number kept under a tag. destroy() ends
 * every model's requests.
 */
public class MHelper {

    private static final Object BIND_TAG = new Object();

    private final Map<Object, SM> mImpls = new LinkedHashMap<>();
    private String mTag;

    public void bindTag(String tag) {
        mTag = tag;
    }

    public String getTag() {
        return mTag;
    }

    public SM getBindImpl() {
        return mImpls.get(BIND_TAG);
    }

    public void putBindImpl(SM impl) {
        putImpl(BIND_TAG, impl);
    }

    public SM getImpl(Object tag) {
        return mImpls.get(tag);
    }

    public void putImpl(Object tag, SM impl) {
        if (impl == null) {
            return;
        }
        SM old = mImpls.put(tag, impl);
        // A replaced model is released so its requests don't outlive it.
        if (old != null && old != impl) {
            old.destroyAllTask();
        }
    }

    public void destroy() {
        for (SM sm : mImpls.values()) {
            if (sm != null) {
                sm.destroyAllTask();
            }
        }
        mImpls.clear();
    }
}
