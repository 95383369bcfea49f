/*
 * Full-screen dialog that shows the user's policies in three tabs, each an AllInsuranceFragment
 * told which tab it is through its arguments. afterCreate sets up the back toolbar and then the
 * pages. The toolbar, tab and pager fields it uses are assigned by
 * MyPolicyDialogFragment_ViewBinding. The pager adapter reads each tab's title back from that
 * page's arguments, and TabLayout takes its labels from those titles. Analytics page and session
 * calls are paired in onResume and onPause.
 */
package com.torroria.ylgj.android.myPolicy;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;
import com.torroria.insurance.ui.fragment.AllInsuranceFragment;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyPolicyDialogFragment extends BaseFullDialogFragment {
    private List<Fragment> fragments;
    SimpleToolBar toolbar;
    TabLayout tablayout;
    ViewPager vpOrder;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initFragment();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        // Apart from the title, the state value 0, 1 or 2 is the only thing that differs between
        // the three pages.
        fragments.add(setTitle(AllInsuranceFragment.newInstance(), "全部", 0));
        fragments.add(setTitle(AllInsuranceFragment.newInstance(), "已生效", 1));
        fragments.add(setTitle(AllInsuranceFragment.newInstance(), "未生效", 2));
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        vpOrder.setAdapter(myPagerAdapter);
        // The limit equals the page count (3), so every page stays alive while the dialog is open
        // and switching tabs does not rebuild them.
        vpOrder.setOffscreenPageLimit(fragments.size());
        // Must follow setAdapter, because the tabs are created from the adapter's pages and
        // titles.
        tablayout.setupWithViewPager(vpOrder);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
    }

    private void initToolbar() {
        toolbar.backMode(this, "我的保单");
    }

    /**
     * Gives the fragment a bundle holding the title and state keys. It returns the same fragment
     * so the call can be used inline in add.
     */
    private Fragment setTitle(Fragment f, String title, int state) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("state", state);
        f.setArguments(bundle);
        return f;
    }

    //统计相关
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的保单"); // 统计页面
        MobclickAgent.onResume(getActivity()); // 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的保单"); // 统计页面
        MobclickAgent.onPause(getActivity()); // 统计时长
    }

    //界面对应布局ID
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_my_policy;
    }

    /**
     * Serves the prebuilt fragments list. Each page title is whatever setTitle stored under
     * "title", so every page needs arguments set that way.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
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
