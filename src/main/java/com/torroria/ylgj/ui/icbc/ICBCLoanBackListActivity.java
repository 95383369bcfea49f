/*
 * Hosts the borrow and repay records as two swipeable pages. onCreate builds ICBCLoanListFragment
 * and ICBCBackListFragment, hands them with matching titles to an MFragmentPagerAdapter on the
 * ViewPager, and links the SlidingTabLayout to that pager. The view fields are read right after
 * setContentView, so they must be bound by then.
 */
package com.torroria.ylgj.ui.icbc;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.flyco.tablayout.SlidingTabLayout;
import com.torroria.android.ylgj.R;
import com.torroria.shiporder.v.adapter.MFragmentPagerAdapter;
import com.torroria.ylgj.android.BaseActivity;

import java.util.ArrayList;

public class ICBCLoanBackListActivity extends BaseActivity {
    SimpleToolBar simpleToolBar;
    private FragmentManager fragmentManager;
    /**
     * 定义碎片集合
     */
    private ArrayList<Fragment> fragmentList;
    ViewPager viewPager;
    SlidingTabLayout mSlidingTabLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_icbc_back);

        simpleToolBar.backMode(this, "借还记录");

        fragmentList = new ArrayList<>();
        // This order must match fram_titles below: index 0 pairs with the first title and index 1
        // with the second.
        fragmentList.add(new ICBCLoanListFragment());
        fragmentList.add(new ICBCBackListFragment());

        fragmentManager = getSupportFragmentManager();
        String[] fram_titles = {"借款记录", "还款记录"};
        MFragmentPagerAdapter adapter = new MFragmentPagerAdapter(fragmentManager, fragmentList, fram_titles);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);


        // The same titles array is given to the tab layout so that tab labels line up with the
        // pager pages.
        mSlidingTabLayout.setViewPager(viewPager, fram_titles);
        // The eight-digit form is ARGB, so 0x66 (102 of 255, about 40% alpha) gives faded black
        // for unselected tabs, while selected tabs are opaque black.
        mSlidingTabLayout.setTextUnselectColor(Color.parseColor("#66000000"));
        mSlidingTabLayout.setTextSelectColor(Color.parseColor("#000000"));
    }
}
