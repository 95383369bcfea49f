/*
 * Groups the nested interfaces V and P. V adds nothing of its own, and P adds a location request
 * and the registration of listeners for its result.
 */
package com.torroria.publish.ui.publish.base;

import com.pelvotia.base.callback.FragmentActivitySVP;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;

public interface PublishBaseContract {
    interface V extends SV, FragmentActivitySVP<V, P> {

    }

    interface P extends SP {

        void getLocation();

        void addLocationResultListener(PublishLocationResultListener listener);

    }
}
