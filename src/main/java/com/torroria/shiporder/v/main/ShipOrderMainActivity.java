/*
 * Hosts a two-page pager, with page 0 for ship orders and page 1 for waybills, each page a
 * ShipOrderTabFragment, and keeps two radio buttons in step with it. The MODE extra picks the
 * page; the injector reads it at start and onNewIntent reads it later. The radio check handler
 * moves the pager, and onPageSelected checks the matching button and shows the toolbar's filter
 * text button only on page 0. The toolbar also has a back button and a message button whose badge
 * shows the user's unread count on each resume.
 */
package com.torroria.shiporder.v.main;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.StatusBarUtil;
import com.pelvotia.base.util.StringUtil;
import com.pelvotia.base.util.ViewUtil;
import com.pelvotia.base.widget.viewpager.BaseVPAdapter;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.ylgj.app.AppMessageCenterRoute;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class ShipOrderMainActivity extends BaseActivity<ShipOrderMainContract.P> implements ShipOrderMainContract.V, View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Filled from the MODE and INDEX extras by the generated ARouter injector and refreshed by
     * onNewIntent; they are package-private so the injector can write them.
     */
    String mode;
    int mToCurrentFragmentIndex;
    /**
     * These four fields are written by ShipOrderMainActivity_ViewBinding and are null after it
     * unbinds.
     */
    QMUITopBarLayout toolbar;
    RadioGroup rg;
    ViewPager viewPager;
    List<RadioButton> rbList;
    private ImageButton btnMessage;
    private QBadgeView badgeMessageCount;
    /**
     * Last page mirrored into the radio buttons; it starts at 0, the pager's default page.
     */
    private int mCurrentItem;
    private BaseVPAdapter<String> mAdapter;
    private TextView tvToolbarRight;

    @Override
    public ShipOrderMainContract.V getHostView() {
        return this;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(this);
        // onClick checks topbar_right_id_2 to open the message center, and the unread badge is
        // later bound to this button.
        btnMessage = toolbar.addRightImageButton(R.mipmap.s_ic_message_white, com.pelvotia.base.R.id.topbar_right_id_2);
        btnMessage.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        viewPager.addOnPageChangeListener(this);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(ShipOrderTabFragment.newInstance(0));
        fragmentList.add(ShipOrderTabFragment.newInstance(1));
        // Titles and fragments are index-aligned: index 0 is the ship order tab and index 1 is the
        // waybill tab.
        mAdapter = new BaseVPAdapter<>(getSupportFragmentManager(), new ArrayList<>(Arrays.asList(StringUtils.getString(R.string.ship_order), StringUtils.getString(R.string.waybill))), fragmentList);
        viewPager.setAdapter(mAdapter);
        // Creates the filter text button once, hidden; onPageSelected later toggles it.
        showToolbarRightView(false,true,null);
        toFragmentByMode();
    }

    private void toFragmentByMode() {
        // Only the exact value MODE_SHIP_ORDER opens page 0; a null, absent or any other mode
        // opens the waybill page.
        if ("MODE_SHIP_ORDER".equals(mode)) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }
        if (mAdapter != null) {
            mAdapter.getItem(getHostActivityVPCurrentItem());
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.so_layout_rg_vp;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            mode = intent.getStringExtra("MODE");
            // Unlike the injector, which keeps the old value, a missing INDEX here resets the
            // field to 0.
            mToCurrentFragmentIndex = intent.getIntExtra("INDEX", 0);
            toFragmentByMode();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUnReadMsgCount();
    }

    @Override
    protected String getPageName() {
        return StringUtils.getString(R.string.page_name_of_main);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.pelvotia.base.R.id.topbar_right_id_2) {
            SRouter.nav(new AppMessageCenterRoute());
        } else if (id == com.pelvotia.base.R.id.topbar_right_id_1) {
            // the filter button has no action here
        } else {
            // Any other id, such as the back button's, closes the screen.
            finish();
        }
    }

    void onCheckChanged(CompoundButton button, boolean checked) {
        // Unchecking the other button fires this handler too; returning on false keeps it to one
        // page change per click.
        if (!checked)
            return;
        int id = button.getId();
        // rb1 maps to page 0 and rb2 to page 1, the same order as rbList.
        if (id == cn.torroria.wallet.R.id.rb1) {
            viewPager.setCurrentItem(0);
        } else if (id == cn.torroria.wallet.R.id.rb2) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (mCurrentItem == position)
            return;
        // Updated before setChecked, so if checking the button leads back here through
        // onCheckChanged, the guard above returns.
        mCurrentItem = position;
        rbList.get(position).setChecked(true);
        // The filter button shows only on page 0; for example, swiping to page 1 hides it.
        showToolbarRightView(false,getHostActivityVPCurrentItem()==0,null);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void showToolbarRightView(boolean canBack, boolean visible,String rightBtnName) {
        // The text button is added to the toolbar only on the first call; later calls only change
        // its text, so repeated calls never stack buttons.
        if (tvToolbarRight == null) {
            // A null or empty name falls back to the filter label.
            if (!StringUtil.isEmpty(rightBtnName)) {
                tvToolbarRight = toolbar.addRightTextButton(rightBtnName, com.pelvotia.base.R.id.topbar_right_id_1);
            }else{
                tvToolbarRight = toolbar.addRightTextButton(R.string.filter, com.pelvotia.base.R.id.topbar_right_id_1);
            }
            tvToolbarRight.setOnClickListener(this);
        }else{
            if (!StringUtil.isEmpty(rightBtnName)) {
                tvToolbarRight.setText(rightBtnName);
            }else{
                tvToolbarRight.setText(StringUtils.getString(R.string.filter));
            }
        }
        ViewUtil.setVisibility(tvToolbarRight, visible);
    }

    @Override
    public int getHostActivityVPCurrentItem() {
        return viewPager.getCurrentItem();
    }

    @Override
    public int getToCurrentFragmentIndex() {
        return mToCurrentFragmentIndex;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public ShipOrderMainContract.P getHostPresenter() {
        return getP();
    }

    private void showUnReadMsgCount() {
        int count = ConfigModuleCommon.getSUser().getUnReadMessageCount();
        // A zero count hides an existing badge and never creates one.
        if (count == 0) {
            if (badgeMessageCount != null) {
                badgeMessageCount.hide(false);
            }
            return;
        }
        // The badge view is made on the first nonzero count and reused after that.
        if (badgeMessageCount == null) {
            badgeMessageCount = new QBadgeView(getHostActivity());
            provideBadgeMessageCount();
        }
        // Counts above 99 are capped in the text: 150 shows "99+", while 42 shows 42.
        if (count > 99) {
            badgeMessageCount.setBadgeText("99+");
        } else {
            badgeMessageCount.setBadgeNumber(count);
        }
    }

    private void provideBadgeMessageCount() {
        // Binds to btnMessage, which initToolbar must have created; the badge gets a red
        // background, text size 8, the top-end corner and no shadow.
        badgeMessageCount.bindTarget(btnMessage)
                .setBadgeBackgroundColor(Color.parseColor("#FF4628"))
                .setBadgeTextSize(8, true)
                .setShowShadow(false)
                .setBadgeGravity(Gravity.TOP | Gravity.END);
    }
}
