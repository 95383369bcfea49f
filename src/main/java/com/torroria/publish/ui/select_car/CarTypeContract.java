/*
 * Declares empty view and presenter interfaces extending SV and SP.
 */
package com.torroria.publish.ui.select_car;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;

public interface CarTypeContract {

    interface V extends SV {
    }

    interface P extends SP {
    }

}
