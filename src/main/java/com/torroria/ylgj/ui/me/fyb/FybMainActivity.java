/*
 * Hosts three tabs of review lists, labelled pending review, pending re-review and passed. Each
 * tab is a FragmentFybList built with the same role and token and a tab index of 0, 1 or 2. The
 * token and role arrive through start()'s Intent extras and are passed unchanged to every list.
 */
package com.torroria.ylgj.ui.me.fyb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FybMainActivity extends BaseActivity {
    SimpleToolBar toolbar;
    TabLayout tablayoutView;
    ViewPager vp;


    public static void start(Context context, String token, int role) {
        Intent starter = new Intent(context, FybMainActivity.class);
        starter.putExtra("token", token);
        starter.putExtra("role", role);
        context.startActivity(starter);
    }

    String token;
    int role;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        toolbar.backMode(this, "防疫审核");

        token = getIntent().getStringExtra("token");
        role = getIntent().getIntExtra("role", 0);
        // Keeps the tab indicator in step when the user swipes between pages.
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayoutView));
        List<Fragment> fragmentList = new ArrayList<>();
        Fragment f1 = new FragmentFybList(role, 0, token);
        Fragment f2 = new FragmentFybList(role, 1, token);
        Fragment f3 = new FragmentFybList(role, 2, token);
        fragmentList.add(f1);
        fragmentList.add(f2);
        fragmentList.add(f3);
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Override
            public int getCount() {
                // Fixed at 3 to match fragmentList, so adding a tab means changing both.
                return 3;
            }
        };
        vp.setAdapter(fragmentPagerAdapter);
        tablayoutView.setupWithViewPager(vp);
        // Labels are set after setupWithViewPager creates the tabs from the adapter. That adapter
        // gives no page titles, so the tabs start without text, and getTabAt would not find them
        // before this call.
        tablayoutView.getTabAt(0).setText("待审核");
        tablayoutView.getTabAt(1).setText("待复核");
        tablayoutView.getTabAt(2).setText("已通过");

        tablayoutView.setTabMode(TabLayout.MODE_FIXED);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_fyb_main;
    }


}
