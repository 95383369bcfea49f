/*
 * Declares the presenter and view pair for a fill-info screen; the presenter adds only
 * getHistroyLable.
 */
package com.torroria.publish.ui.publish;

import com.pelvotia.base.callback.FragmentActivitySVP;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;

public interface FillInfoContract {

    interface P extends SP {
        void getHistroyLable();
    }


    interface V extends SV, FragmentActivitySVP<FillInfoContract.V, FillInfoContract.P> {

    }
}
