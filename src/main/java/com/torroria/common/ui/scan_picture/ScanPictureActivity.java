/*
 * Full-screen image viewer that shows a list of picture URLs as swipeable pages, one
 * ScanPictureItemFragment per URL, with a page counter. initView checks the list first and closes
 * the screen when it is empty. It then builds the ViewPager adapter and a page listener. The
 * listener updates the counter and calls resetView on the page being left. The close button, the
 * back key and taps inside a page fragment all end in finishThis, so closing always uses the fade
 * transition. ScanPictureActivity_ViewBinding assigns the view fields.
 */
package com.torroria.common.ui.scan_picture;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.ui.MVPActivity;
import com.pelvotia.base.util.CheckUtil;
import com.pelvotia.base.util.StatusBarUtil;
import com.pelvotia.base.util.StringUtil;
import com.pelvotia.base.widget.viewpager.BaseVPAdapter;
import com.torroria.common.R;
import com.torroria.common.router.PathConstants;

import java.util.ArrayList;

/**
 * 图片查看
 */
public class ScanPictureActivity extends MVPActivity
        implements View.OnClickListener, PathConstants {
    private BaseVPAdapter mAdapter;
    /**
     * Picture URLs, one page each; list order is page order and its size is the total shown in the
     * counter.
     */
    ArrayList<String> data;
    View mPageRoot;
    QMUITopBarLayout toolbar;
    ViewPager mVp;
    TextView tvPageCount;
    TextView tvSave;
    /**
     * Index of the selected page; starts at 0, and a non-zero value before initVP makes the pager
     * open on that page instead of the first.
     */
    int currentPosition;

    @Override
    protected int setLayoutResId() {
        return R.layout.common_activity_scan_picture;
    }

    @Override
    protected void initToolbar() {
        // Makes the status bar immersive and pads the top bar to sit below it, then adds a close
        // icon whose click ends the screen through finishThis.
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPadding((getHostActivity()), toolbar);
        toolbar.addLeftImageButton(R.mipmap.ic_close_white, R.id.topbar_left_id)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishThis();
                    }
                });
    }

    @Override
    protected void initView() {
        // The list check must come first because initVP reads data.size().
        getIntent_();
        initVP();
    }

    private void getIntent_() {
        // When CheckUtil reports the list empty there is nothing to page through, so the problem
        // is logged and the screen is closed.
        if (CheckUtil.checkListIsEmpty(data)) {
            LogUtils.eTag("The " + getClass().getName() + "'s data not be null");
            finishThis();
        }
    }

    private void initVP() {
        // The counter starts at page 1 of data.size(), e.g. five URLs pass the arguments 1 and 5
        // to the scan_page_count format.
        tvPageCount.setText(
                StringUtil.formatString(
                        getHostActivity(), R.string.scan_page_count, 1, data.size()));
        mAdapter =
                new BaseVPAdapter(getSupportFragmentManager(), data) {
                    @Override
                    protected Fragment getItemForChild(int position) {
                        // Each page is built from the URL at the same index.
                        return ScanPictureItemFragment.newInstance(data.get(position));
                    }
                };
        mVp.addOnPageChangeListener(
                new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // When moving away from a recorded page, that page's fragment is fetched
                        // from the adapter and told to reset; reselecting the same page or a
                        // currentPosition of -1 skips this.
                        if (currentPosition != -1 && currentPosition != position) {
                            ScanPictureItemFragment fragment =
                                    (ScanPictureItemFragment) mAdapter.instantiateItem(mVp, currentPosition);
                            fragment.resetView();
                        }
                        currentPosition = position;
                        // Position is zero-based, so selecting position 2 of 5 pages passes the
                        // arguments 3 and 5.
                        tvPageCount.setText(
                                StringUtil.formatString(
                                        getHostActivity(),
                                        R.string.scan_page_count,
                                        (position + 1),
                                        data.size()));
                    }
                });
        // Keeps up to three pages on each side of the current one alive, so nearby images are not
        // rebuilt on every swipe.
        mVp.setOffscreenPageLimit(3);
        mVp.setAdapter(mAdapter);
        // The adapter must be set before setCurrentItem, since ViewPager ignores the request
        // without one; position 0 is already the default.
        if (currentPosition != 0) {
            mVp.setCurrentItem(currentPosition);
        }
    }

    @Override
    public void onClick(View v) {
        // The save button currently has no action
        if (v.getId() == R.id.save) {
        }
    }

    public void finishThis() {
        finish();
        // Called right after finish so the close plays the fade animations instead of the default
        // transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event closes the screen and is consumed; repeats from a held key
        // and all other keys go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            finishThis();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface ChangeFlagCallBack {
        void modifyFlag(boolean isShowFlag);
    }
}
