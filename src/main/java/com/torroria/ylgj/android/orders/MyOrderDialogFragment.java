/*
 * Full-screen dialog with a search button in its toolbar and a tabbed pager of three order lists.
 * Each tab is a MyOrderListFragment whose arguments carry a title and a state code. The pager
 * adapter reads the title back for the tab label. The page list is built in afterCreate, so show
 * only switches tabs once that has run and the index is in range.
 */
package com.torroria.ylgj.android.orders;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MyOrderDialogFragment extends BaseFullDialogFragment {

    SimpleToolBar toolbar;
    TabLayout tabLayout;
    ViewPager viewpager;
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_my_order;
    }

    @Override
    protected void afterCreate(Bundle state) {
        initToolbar();
        // The list is built here, not in a field initializer, so show returns early when called
        // before afterCreate.
        fragments = new ArrayList<>();
        fragments.add(setTitle(new MyOrderListFragment(), "全部订单", 3));
        fragments.add(setTitle(new MyOrderListFragment(), "执行订单", 2));
        fragments.add(setTitle(new MyOrderListFragment(), "待付订单", 4));
        viewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // The offscreen limit equals the page count, so all three list fragments stay alive while
        // the user swipes between tabs.
        viewpager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    //设置 title
    private Fragment setTitle(Fragment fragment, String title, int state) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    private void initToolbar() {
        toolbar.backMode(this, "我的订单");
        toolbar.getTvRight().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_toolbar_search, 0);
        toolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new OrderSearchDialogFragment().show(getChildFragmentManager(), null);
            }
        });
    }

    public void show(int tabIndex) {
        // A null list means afterCreate has not run yet; an index equal to or above the page count
        // is ignored rather than passed to the pager.
        if (fragments == null || fragments.size() <= tabIndex) {
            return;
        }
        viewpager.setCurrentItem(tabIndex);
    }

    /**
     * The adapter reads the outer fragments list on every call, so the list must not change after
     * being set on the pager.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragments.get(position).getArguments().getString("title");
        }
    }
}
