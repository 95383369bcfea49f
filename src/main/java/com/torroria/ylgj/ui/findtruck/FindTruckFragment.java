/*
 * Hosts the truck-search page: a toolbar over three tabs (nearby, favorite and team trucks) in a
 * ViewPager. afterCreate sets up the toolbar first, then builds the tabs. For each tab, a fragment
 * already held by the child manager under its tag is reused; otherwise a new one is created. A
 * page listener keeps mPosition and isFilterIconShow in step with the selected tab. These two
 * fields decide what the toolbar's right button does and whether an empty-result event from a
 * child is passed on.
 */
package com.torroria.ylgj.ui.findtruck;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.DriverToApplyActivity;
import com.torroria.ylgj.android.base.BaseFragment;
import com.torroria.ylgj.android.findCar.FilterCarActivity;
import com.torroria.ylgj.dao.FileUtils;
import com.torroria.ylgj.injection.component.ApplicationComponent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 找车首页
 */
public class FindTruckFragment extends BaseFragment {

    public static final String TAG = FindTruckFragment.class.getSimpleName();
    SimpleToolBar mToolbar;
    TabLayout mTablayout;
    ViewPager mViewpager;
    /**
     * The order of this list fixes the tab positions 0, 1 and 2 that judgeShowHint checks.
     */
    List<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the selected tab; it stays 0 until a page is selected.
     */
    private int mPosition;
    /**
     * true on the first two tabs, where the right button opens the filter screen; false on the
     * last, where it adds a driver.
     */
    private boolean isFilterIconShow = true;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
        initTabLayout();
    }

    private void init() {
        initToolbar();
    }

    private void initToolbar() {
        mToolbar.getTvCenter().setText("找车");
        showToolbarSearchText();
        mToolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFilterIconShow) {
                    Intent intent = new Intent(getActivity(), FilterCarActivity.class);
                    startActivityForResult(intent, 3);
                } else {
                    //添加司机
                    if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId()) && TextUtils.isEmpty(returnToken())) {
                        login();
                    } else {
                        String userId = ConfigUser.getInstance().getUserId();
                        if (TextUtils.isEmpty(userId)) {
                            login();
                        } else {
                            Intent intent = new Intent(getActivity(), DriverToApplyActivity.class);
                            intent.putExtra("fbzId", userId);
                            startActivityForResult(intent, 4);
                        }
                    }

                }
            }
        });
    }

    /**
     * A stored token that is empty or the literal text "null" is returned as "".
     */
    private String returnToken() {
        String token = FileUtils.getInstance(ApplicationComponent.Instance.get().getApplication()).getToken();
        if (TextUtils.isEmpty(token) || "null".equals(token)) {
            token = "";

        }
        return token;
    }

    private void showToolbarAddIcon() {
        mToolbar.rightText("添加司机");
        mToolbar.rightIcon(null);
    }

    private void showToolbarSearchText() {
        mToolbar.rightText("定制搜索");
        mToolbar.rightIcon(0);
    }

    private void initTabLayout() {
        // Any fragment the child manager already holds under these tags is reused, so no second
        // instance is created for a tab.
        Fragment fragmentAroundTruckList = getChildFragmentManager().findFragmentByTag(AroundTruckListFragment.TAG);
        Fragment fragmentFavoriteListFragment = getChildFragmentManager().findFragmentByTag(FavoriteListFragment.TAG);
        Fragment fragmentMyTeamTruckListFragment = getChildFragmentManager().findFragmentByTag(MyTeamTruckListFragment.TAG);
        mFragments.add(setTitle("附近车辆", fragmentAroundTruckList == null? AroundTruckListFragment.newInstance() : fragmentAroundTruckList));
        mFragments.add(setTitle("收藏车辆", fragmentFavoriteListFragment == null? FavoriteListFragment.newInstance() : fragmentFavoriteListFragment));
        mFragments.add(setTitle("我的车队", fragmentMyTeamTruckListFragment == null? MyTeamTruckListFragment.newInstance() : fragmentMyTeamTruckListFragment));
        Adapter adapter = new Adapter(getChildFragmentManager(), mFragments);
        mViewpager.setAdapter(adapter);
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                //最后一个item显示添加司机按钮
                if (position != mFragments.size() - 1) {
                    showToolbarSearchText();
                    isFilterIconShow = true;
                } else {
                    showToolbarAddIcon();
                    isFilterIconShow = false;
                }
            }
        });
        // With three pages, a limit of 3 keeps every tab alive, so switching tabs does not destroy
        // and refetch them.
        mViewpager.setOffscreenPageLimit(3);
        mTablayout.setupWithViewPager(mViewpager);
    }

    /**
     * Adds the title to any existing arguments so other arguments survive; Adapter.getPageTitle
     * reads it back.
     */
    private Fragment setTitle(String title, Fragment fragment) {
        Bundle bundle = fragment.getArguments();
        if (bundle == null)
            bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_truck;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("找车界面");
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("找车界面");
        MobclickAgent.onPause(getActivity());
    }

    /**
     * Passes the event on only when the reporting tab is the visible one. With mPosition 1 and tag
     * FavoriteListFragment.TAG it emits "near_the_car_free"; a tag from a hidden tab is ignored.
     */
    @Receive("judge_near_the_car_free")
    public void judgeShowHint(String tag) {
        switch (mPosition) {
            case 0:
                if (tag.equals(AroundTruckListFragment.TAG)) {
                    Apollo.emit("near_the_car_free");
                }
                break;
            case 1:
                if (tag.equals(FavoriteListFragment.TAG)) {
                    Apollo.emit("near_the_car_free");
                }
                break;
            case 2:
                if (tag.equals(MyTeamTruckListFragment.TAG)) {
                    Apollo.emit("near_the_car_free");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Pages over the fixed list built in initTabLayout; getItem returns those same instances
     * rather than creating new ones.
     */
    private class Adapter extends FragmentStatePagerAdapter {

        List<Fragment> mFragments = new ArrayList<>();

        Adapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on setTitle having given every fragment an arguments bundle with a title.
            return mFragments.get(position).getArguments().getString("title");
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }


    @Override
    protected String getPageName() {
        return "找车页面Fragment";
    }
}
