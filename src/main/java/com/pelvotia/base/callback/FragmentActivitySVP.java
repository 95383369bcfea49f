package com.pelvotia.base.callback;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;

/**
 * Implemented by a host activity (or view) that lends its own view and presenter to the fragments
 * and dialogs it holds.
 */
public interface FragmentActivitySVP<V extends SV, P extends SP> {

    V getHostView();

    P getHostPresenter();
}
