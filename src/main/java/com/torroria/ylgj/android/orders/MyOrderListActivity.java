/*
 * Activity that shows the user's orders as two swipeable tabs under a toolbar with a search
 * button. Views are injected through the annotated fields after the layout is set, and then the
 * toolbar, the page list and the pager adapter are wired in that order. Each page fragment gets
 * its title and state code through its arguments. The adapter reads the title back for the tab
 * label. onResume and onPause report page start and end to MobclickAgent.
 */
package com.torroria.ylgj.android.orders;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListActivity extends FragmentActivity {

    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders_tab_viewpager);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // layout that call installs; before it, the required views are not there.
        ButterKnife.bind(this);
        initToolbar();
        fragments = new ArrayList<>();
        // The state codes 3 and 2 go into each page's arguments; getPageTitle depends on the
        // "title" set alongside them.
        fragments.add(setTitle(new QbddFragment(), "全部订单", 3));
        fragments.add(setTitle(new ZxjhFragment(), "执行订单", 2));
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Keeping as many offscreen pages as there are tabs leaves both page fragments alive when
        // the user switches between them.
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
                // The search dialog is shown on the activity's fragment manager with no tag, so
                // each tap adds a new instance.
                new OrderSearchDialogFragment().show(getSupportFragmentManager(),null);
            }
        });
    }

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

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired across onResume and onPause, so the time recorded under
        // this page name covers only the span while the activity is in the foreground.
        MobclickAgent.onPageStart("我的订单");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的订单");
        MobclickAgent.onPause(this);
    }
}
