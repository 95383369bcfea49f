/*
 * Declares the presenter and view sides of the ship order host screen; the view side lets hosted
 * fragments reach the host's pager, its current page, the INDEX extra and its toolbar text button.
 */
package com.torroria.shiporder.v.main;

import android.support.v4.view.ViewPager;

import com.pelvotia.base.callback.FragmentActivitySVP;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;

public interface ShipOrderMainContract {
    interface P extends SP {
    }

    interface V extends SV, FragmentActivitySVP<V, P> {
        void showToolbarRightView(boolean canBack, boolean visible,String rightBtnName);
        int getHostActivityVPCurrentItem();

        int getToCurrentFragmentIndex();

        ViewPager getViewPager();
    }
}
