package com.torroria.ylgj.android.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class TopPagerViewAdapter extends PagerAdapter {

    private List<ImageView> imageList;

    public TopPagerViewAdapter(List<ImageView> imageList) {
        this.imageList = imageList;
    }

    /**
     * 返回要滑动的VIew的个数，多于两张时无限循环
     */
    @Override
    public int getCount() {
        // With three or more images the pager reports Integer.MAX_VALUE pages so swiping seems
        // endless; with two, neighbouring pages would share one view, so the real count is given.
        return imageList.size() > 2 ? Integer.MAX_VALUE : imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    /**
     * Left empty: the same ImageView serves many positions, and instantiateItem detaches it from
     * its old parent instead.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    /**
     * 将View对象，添加到container中
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Pages map onto images by modulo, e.g. 3 images, position 7 shows index 1. A view can
        // have only one parent, so it is removed before being added again.
        if (imageList.get(position % imageList.size()).getParent() != null) {
            container.removeView(imageList.get(position % imageList.size()));
        }
        container.addView(imageList.get(position % imageList.size()));

        return imageList.get(position % imageList.size());

    }
}
