/*
 * Hosts two record pages in a ViewPager, each a FreightCollectRecordFragment built with argument 0
 * or 1, under a top bar whose back button finishes the activity. The RadioGroup's two buttons and
 * the pager are kept in step both ways. A checked button moves the pager through onCheckChanged,
 * and scrolling to a new page checks the matching entry of rbList. The start page comes from
 * mToCurrentFragmentIndex, which route injection sets on launch and onNewIntent sets when the
 * activity is reused.
 */
package com.torroria.modulecollectioncharges.ui.record;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.StatusBarUtil;
import com.pelvotia.base.widget.viewpager.BaseVPAdapter;
import com.torroria.modulecollectioncharges.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FreightCollectRecordActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    int mToCurrentFragmentIndex;
    QMUITopBarLayout toolbar;
    RadioGroup rg;
    ViewPager viewPager;
    private BaseVPAdapter<String> mAdapter;
    private List<Fragment> fragmentList;
    private int mCurrentItem;

    @Override
    protected int setLayoutResId() {
        return R.layout.cc_layout_rg_vp;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        viewPager.addOnPageChangeListener(this);
        fragmentList = new ArrayList<>();
        fragmentList.add(FreightCollectRecordFragment.newInstance(0));
        fragmentList.add(FreightCollectRecordFragment.newInstance(1));
        mAdapter = new BaseVPAdapter<>(getSupportFragmentManager(), new ArrayList<>(Arrays.asList("代收我的", "我代收的")), fragmentList);
        viewPager.setAdapter(mAdapter);
        toFragmentIndex();
    }

    /**
     * Only the value 1 moves the pager; 0 or any other value leaves the current page as it is.
     */
    private void toFragmentIndex() {
        if (mToCurrentFragmentIndex == 1) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // With extras present, a missing "INDEX" reads as 0; without extras, getIntExtra also
            // falls back to 0.
            if (intent.getExtras() != null)
                mToCurrentFragmentIndex = intent.getExtras().getInt("INDEX");
            else mToCurrentFragmentIndex = intent.getIntExtra("INDEX", 0);
            toFragmentIndex();
        }
    }

    void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the previous button fires this listener too, so only the newly checked button
        // is acted on.
        if (!isChecked) return;
        int id = buttonView.getId();
        if (id == R.id.rb1) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.rb2) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected String getPageName() {
        return "";
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Skips repeated callbacks for the same position, so setChecked runs once per page change.
        // For example, a swipe from page 0 to page 1 keeps reporting position 0 until page 1 is
        // the leftmost page, then checks rb2 once.
        if (mCurrentItem == position) return;
        mCurrentItem = position;
        rbList.get(position).setChecked(true);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Holds rb1 then rb2, so a list index equals the pager position; the view binding assigns it.
     */
    List<RadioButton> rbList;
}
