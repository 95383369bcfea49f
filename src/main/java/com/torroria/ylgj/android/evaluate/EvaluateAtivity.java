/*
 * Hosts two pages in a ViewPager, FraEvaluateMe on page 0 and FraMyEvaluate on page 1, with two
 * text tabs and a sliding cursor image above them. init depends on its order: views are looked up
 * and the cursor sized before listeners attach, and the fragment list and manager must exist
 * before the pager adapter is built. Tab clicks only move the pager; the page change listener then
 * recolours the tabs, writes CommonConfig.findCarTabIndex as 1 or 2, and animates the cursor from
 * the old tab to the new one. onResume and onPause report the page start and end to MobclickAgent
 * analytics.
 */
package com.torroria.ylgj.android.evaluate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;
import com.torroria.ylgj.adapter.fragment.MFragmentPagerAdapter;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.android.config.CommonConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class EvaluateAtivity extends BaseActivity {
    private TextView btnLeft;
    private TextView btnRight;
    private ImageView cursor;
    private ImageView cursorLeft;

    /**
     * Page the cursor currently sits under; onPageSelected compares against it and updates it
     * after building the animation.
     */
    private int currIndex = 0;
    /**
     * Cursor width and the x offset of the second tab, both half the screen width.
     */
    private int bmpW;
    private int positionOne;


    private ViewPager viewPager;
    private ArrayList<Fragment> fragmentArrayList;
    private Fragment myevaluateFragment;
    private Fragment evaluatemeFragment;
    protected FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_evaluate);
        init();
    }

    private void init() {
        initToolbar();
        initViews();
        initEvents();
        initFragment();
        initViewPager();
    }

    private void initToolbar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "评价");
    }

    private void initViewPager() {
        viewPager.setAdapter(new MFragmentPagerAdapter(fragmentManager, fragmentArrayList));
        // A limit of 2 covers both pages, so the pager keeps both fragments attached while
        // switching between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);

        // Applies the same state onPageSelected would give page 0, because the listener is
        // attached afterwards and currIndex already equals 0, so it would not run for the first
        // page.
        CommonConfig.findCarTabIndex = 1;
        resetTabColor();
        btnLeft.setTextColor(getResources().getColor(R.color.bg_orange));
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

    }

    private void resetTabColor() {
        btnLeft.setTextColor(getResources().getColor(R.color.cl_font_gray));
        btnRight.setTextColor(getResources().getColor(R.color.cl_font_gray));
    }

    private void initFragment() {
        fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(new FraEvaluateMe());
        fragmentArrayList.add(new FraMyEvaluate());
        fragmentManager = getSupportFragmentManager();
    }

    private void initEvents() {
        btnLeft.setOnClickListener(new MyOnClickListener(0));
        btnRight.setOnClickListener(new MyOnClickListener(1));

    }

    private void initViews() {
        btnLeft = (TextView) findViewById(R.id._btn_left);
        btnRight = (TextView) findViewById(R.id._btn_right);

        viewPager = (ViewPager) findViewById(R.id.vPager);
        cursor = (ImageView) findViewById(R.id.cursor_left);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;

        // Example: a 1080-pixel wide screen gives a cursor width of 540 and positionOne of 540.
        bmpW = screenW / 2;
        setBmpW(cursor, bmpW);
        positionOne = (int) (screenW / 2.0);


    }

    /**
     * Rewrites the width in the view's existing layout params, which inflation from the layout
     * supplies.
     */
    private void setBmpW(ImageView view, int bmpw) {
        ViewGroup.LayoutParams para = view.getLayoutParams();
        para.width = bmpw;
        view.setLayoutParams(para);
    }

    public class MyOnClickListener implements View.OnClickListener {

        private int index = 0;

        /**
         * The pager page this tab selects when clicked.
         */
        public MyOnClickListener(int i) {
            index = i;
        }

        public void onClick(View v) {
            viewPager.setCurrentItem(index);
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Selecting the page that is already current changes nothing.
            if (currIndex != position) {
                resetTabColor();

                // Built before currIndex is updated so the slide starts at the old tab; with
                // positionOne 540, moving from page 0 to 1 slides x from 0 to 540, and back again
                // from 540 to 0.
                Animation animation = new TranslateAnimation(currIndex * positionOne, positionOne * position, 0, 0);
                switch (position) {
                    case 0:
                        CommonConfig.findCarTabIndex = 1;
                        btnLeft.setTextColor(getResources().getColor(R.color.bg_orange));
                        break;
                    case 1:
                        CommonConfig.findCarTabIndex = 2;
                        btnRight.setTextColor(getResources().getColor(R.color.bg_orange));
                        break;
                }
                currIndex = position;
                animation.setFillAfter(true);// True:图片停在动画结束位置
                animation.setDuration(300);
                cursor.startAnimation(animation);

            }

        }
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("评价");
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("评价");
        MobclickAgent.onPause(this);
    }

    @Override
    protected String getPageName() {
        return "评价管理";
    }
}
