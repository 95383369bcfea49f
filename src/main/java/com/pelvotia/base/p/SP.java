package com.pelvotia.base.p;

import android.os.Bundle;

import com.pelvotia.base.v.SV;

/**
 * Presenter contract. The hosts forward their saved state to it and call destroy() when they go.
 */
public interface SP {

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    SV getV();

    void destroy();
}
