package com.pelvotia.base.callback;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;

/**
 * BaseFragment's handle on a host that implements FragmentActivitySVP. Its getters take the type
 * the caller expects, so a fragment can return the host's view or presenter as its own contract
 * type.
 */
public final class FragmentActivityShip {

    private final FragmentActivitySVP mHost;

    public FragmentActivityShip(FragmentActivitySVP host) {
        mHost = host;
    }

    public FragmentActivitySVP getHost() {
        return mHost;
    }

    @SuppressWarnings("unchecked")
    public <V extends SV> V getHostView() {
        return mHost != null ? (V) mHost.getHostView() : null;
    }

    @SuppressWarnings("unchecked")
    public <P extends SP> P getHostPresenter() {
        return mHost != null ? (P) mHost.getHostPresenter() : null;
    }
}
