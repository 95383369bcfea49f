/*
 * Shows one record category as three titled list tabs. Each tab is a
 * FreightCollectRecordListFragment given this fragment's category and its own tab index 0, 1 or 2.
 * The category arrives through the "CURRENT_ITEM" argument that newInstance sets. initToolbar
 * reads that argument, and initView builds the pages from it.
 */
package com.torroria.modulecollectioncharges.ui.record;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pelvotia.base.ui.BaseFragment;
import com.pelvotia.base.widget.viewpager.BaseVPAdapter;
import com.torroria.modulecollectioncharges.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FreightCollectRecordFragment extends BaseFragment {

    TabLayout tabLayout;
    View shadowView;
    ViewPager viewPager;
    private BaseVPAdapter<String> mAdapter;
    private int mViewPagerCurrentItem;

    public static FreightCollectRecordFragment newInstance(int mViewPagerCurrentItem) {
        FreightCollectRecordFragment fragment = new FreightCollectRecordFragment();
        Bundle data = new Bundle();
        data.putInt("CURRENT_ITEM", mViewPagerCurrentItem);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.cc_layout_tab_vp;
    }

    @Override
    protected void initToolbar(View view) {
        if (getArguments() != null) {
            // Without arguments the category stays 0.
            mViewPagerCurrentItem = getArguments().getInt("CURRENT_ITEM");
        }
    }

    @Override
    protected void initView(View view) {
        List<Fragment> fragmentList = new ArrayList<>();
        String[] titles = {"全部", "进行中", "已结算"};
        fragmentList.add(FreightCollectRecordListFragment.newInstance(mViewPagerCurrentItem, 0));
        fragmentList.add(FreightCollectRecordListFragment.newInstance(mViewPagerCurrentItem, 1));
        fragmentList.add(FreightCollectRecordListFragment.newInstance(mViewPagerCurrentItem, 2));
        mAdapter = new BaseVPAdapter<>(getChildFragmentManager(), new ArrayList<>(Arrays.asList(titles)), fragmentList);
        // Linking before setAdapter still fills the tabs, because the TabLayout picks up the
        // adapter's titles once the adapter is set.
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 exceeds the two neighbours any page can have. All three list pages
        // therefore stay alive and keep their loaded rows when the tab changes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
    }

}
