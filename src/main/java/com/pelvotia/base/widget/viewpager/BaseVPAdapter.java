/*
 * Supplies pages to a ViewPager. The data list sets the page count and each page title. Each page
 * comes from the optional fragment list by position, and positions past that list fall back to
 * getItemForChild. setDataAndNotify swaps the data and refreshes the pager, while setData only
 * swaps it, so the caller must notify. After destroy both lists are null and the count is 0.
 */
package com.pelvotia.base.widget.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 基类ViewPager适配器
 * 1:自动进行生命周期管理
 * 2:自动获取item标题
 * 3:快速重用
 *
 * @param <T> item对应的key类型
 */
public class BaseVPAdapter<T> extends FragmentStatePagerAdapter {

    private List<T> mData;
    private List<Fragment> mFragments;

    public BaseVPAdapter(FragmentManager fm, List<T> data, List<Fragment> fragments) {
        super(fm);
        mData = data;
        mFragments = fragments;
    }

    public BaseVPAdapter(FragmentManager fm, List<T> data) {
        super(fm);
        mData = data;
    }

    @Override
    public Fragment getItem(int position) {
        if (mFragments != null && position < mFragments.size()) {
            return mFragments.get(position);
        }
        return getItemForChild(position);
    }

    /**
     * Subclasses override this to build pages past the end of the fragment list; the base returns
     * null.
     */
    protected Fragment getItemForChild(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the item's toString(); a null list gives "".
        return mData != null ? mData.get(position).toString() : "";
    }

    public void setData(List<T> _data) {
        mData = _data;
    }

    public void setDataAndNotify(List<T> _listData) {
        mData = _listData;
        notifyDataSetChanged();
    }

    public void destroy() {
        if (mFragments != null) {
            mFragments = null;
        }
        if (mData != null) {
            mData = null;
        }
    }


}
