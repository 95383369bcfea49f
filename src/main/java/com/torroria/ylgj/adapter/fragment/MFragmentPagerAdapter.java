/*
 * Serves a fixed fragment list to a ViewPager, hiding pages that leave range and showing them
 * again on return instead of detaching them, so each page keeps its state.
 */
package com.torroria.ylgj.adapter.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

/** 
 * Fragment适配器
 * 
 */
public class MFragmentPagerAdapter extends FragmentPagerAdapter {

    // fragment管理器
    private FragmentManager fManager;
    // 界面所包含的页卡视图
    private ArrayList<Fragment> fragmentsList;

    /**
     * 构造函数
     * 
     * @param fm
     *            Fragment管理器
     * @param fragmentList
     *            每一页的视图集合
     */
    public MFragmentPagerAdapter(FragmentManager fm,
            ArrayList<Fragment> fragmentList) {
        super(fm);
        fManager = fm;
        this.fragmentsList = fragmentList;
    }

    /**
     * 取得页卡数
     */
    @Override
    public int getCount() {
        return fragmentsList.size();
    }

    /**
     * 取得页数据
     */
    @Override
    public Fragment getItem(int index) {
        return fragmentsList.get(index);
    }

    /**
     * 实例化
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class finds or attaches the fragment for this position; showing it undoes a
        // hide left by an earlier destroyItem.
        Fragment f = (Fragment) super.instantiateItem(container, position);
        fManager.beginTransaction().show(f).commit();
        return f;
    }

    /**
     * 销毁页
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The super call is skipped, so the fragment stays attached and is only hidden; it is
        // looked up by position in the list, not taken from the object passed in.
        Fragment fragment = fragmentsList.get(position);
        fManager.beginTransaction().hide(fragment).commit();
    }

}
