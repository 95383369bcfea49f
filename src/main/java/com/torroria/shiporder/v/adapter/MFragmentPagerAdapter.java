package com.torroria.shiporder.v.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Desc: ViewPager 的 Fragment 适配器，每页一个 Fragment，标题与页一一对应。
 */
public class MFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragmentList;
    private final String[] titles;

    public MFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragmentList, String[] titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title (fewer titles than pages) shows as an empty tab label.
        return titles != null && position < titles.length ? titles[position] : "";
    }
}
