/*
 * Hosts a tabbed pager of six AllInsuranceFragment instances, one per policy status, each given a
 * title and a state number from 0 to 5 in its arguments. afterCreate sets up the toolbar, records
 * an event, builds the pager and only then links the tab layout to it, so the tab labels come from
 * the adapter's getPageTitle.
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
import com.torroria.common.utils.MobClickUtils;
import com.torroria.insurance.ui.fragment.AllInsuranceFragment;
import com.torroria.ylgj.android.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class InsurancePolicyActivity extends BaseActivity {


    /**
     * Package-private so InsurancePolicyActivity_ViewBinding, in the same package, can assign
     * these three views.
     */
    SimpleToolBar mToolBar;
    TabLayout mTableLayout;
    ViewPager mViewpager;


    @Override
    protected int getLayoutId() {
        return R.layout.act_insurance_policy;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        mToolBar.backMode(this, "我的保单");
        MobClickUtils.onEvent(this,"insurance");
        initViewPager();
        mTableLayout.setupWithViewPager(mViewpager);
    }

    private void initViewPager() {
        List<Fragment> list = new ArrayList<>();
        list.add(setTitle(AllInsuranceFragment.newInstance(), "全部", 0));
        list.add(setTitle(AllInsuranceFragment.newInstance(), "待投保", 1));
        list.add(setTitle(AllInsuranceFragment.newInstance(), "未生效", 2));
        list.add(setTitle(AllInsuranceFragment.newInstance(), "已生效", 3));
        list.add(setTitle(AllInsuranceFragment.newInstance(), "已取消", 4));
        list.add(setTitle(AllInsuranceFragment.newInstance(), "已完成", 5));
        Adapter adapter = new Adapter(getSupportFragmentManager(), list);
        mViewpager.setAdapter(adapter);
    }

    /**
     * Stores the title and state under the keys "title" and "state" and returns the same fragment,
     * so it can be built inline.
     */
    private Fragment setTitle(Fragment f, String title, int state) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("state", state);
        f.setArguments(args);
        return f;
    }

    private class Adapter extends FragmentStatePagerAdapter {

        /**
         * Labels are indexed by position in step with the fragment list, so both must keep the
         * same order and the list may not exceed six entries.
         */
        String [] mTitles=new String[]{"全部","待投保","未生效","已生效","已取消","已完成"};
        List<Fragment> mFragments;
        Adapter(FragmentManager fm,List<Fragment> list ) {
            super(fm);
            mFragments=list;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances from the list rather than creating new ones.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
