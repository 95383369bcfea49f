/*
 * Publish screen that hosts a ViewPager of publish fragments under a top bar with a shortcut to
 * frequently sent loads. Radio buttons move the pager and page scrolling checks the matching
 * button. Injected extras decide the first fragment's setup, the starting page and whether the
 * presenter fetches the location. A PublishEvent on the event bus closes the screen.
 */
package com.torroria.publish.ui.publish;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.torroria.constants.event.BaseEvent;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.StatusBarUtil;
import com.pelvotia.base.widget.viewpager.BaseVPAdapter;
import com.torroria.common.router.ylgj.shiporder.ShipOrderMainRoute;
import com.torroria.publish.R;
import com.torroria.publish.event.PublishEvent;
import com.torroria.publish.ui.publish.base.PublishBaseContract;
import com.torroria.publish.ui.publish.base.PublishBasePImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PublishActivity extends BaseActivity<PublishBaseContract.P> implements PublishBaseContract.V, View.OnClickListener, ViewPager.OnPageChangeListener {

    @Override
    protected int setLayoutResId() {
        return R.layout.publish_layout_rg_vp;
    }

    private BaseVPAdapter<String> mAdapter;
    private List<Fragment> fragmentList;

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar); //沉浸状态栏
        toolbar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The button's id routes its taps to onClick below.
        toolbar.addRightTextButton("常发货源", R.id.topbar_right_id_1).setOnClickListener(this);
    }

    /**
     * Filled from the INDEX extra; 1 jumps to the second page.
     */
    int mToCurrentFragmentIndex;
    String reqId;
    int type;
    String cyzId;
    QMUITopBarLayout toolbar;
    RadioGroup rg;
    List<RadioButton> rbList;
    ViewPager viewPager;
    @Override
    protected void initView() {
        viewPager.addOnPageChangeListener(this);
        fragmentList = new ArrayList<>();
        // reqId, type and cyzId from the intent go straight to the commodity fragment.
        fragmentList.add(PublishCommoditiesFragment.newInstance(reqId, type,cyzId));
        setP(new PublishBasePImpl(this));
        mAdapter = new BaseVPAdapter<>(getSupportFragmentManager(), new ArrayList<String>(Arrays.asList("货源", "大宗商品")), fragmentList);
        viewPager.setAdapter(mAdapter);
        // The page jump runs after setAdapter, because setCurrentItem needs the adapter in place.
        toFragmentIndex();
        this.getLocation();
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        if (event instanceof PublishEvent) {
            finish();
        }
    }

    /**
     * 主动获取地理位置信息
     */
    private void getLocation() {
        // The location is requested only for type 0 or 3, so type 1, for example, skips it.
        if ((type == 0 || type == 3) && getP() != null) {
            getP().getLocation();
        }
    }

    /**
     * 跳转到商品界面
     */
    private void toFragmentIndex() {
        // Any index but 1 leaves the pager on its current page.
        if (mToCurrentFragmentIndex == 1) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Both branches give 0 when INDEX is absent: getInt defaults to 0 and getIntExtra is
            // given 0.
            if (intent.getExtras() != null) {
                this.mToCurrentFragmentIndex = intent.getExtras().getInt("INDEX");
            } else {
                this.mToCurrentFragmentIndex = intent.getIntExtra("INDEX", 0);
            }
            toFragmentIndex();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.topbar_right_id_1) {
            // Opens the ship order module in the given mode.
            SRouter.nav(new ShipOrderMainRoute("MODE_SHIP_ORDER", 2));
        }
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    /*
     * 选中切换
     */
    void onCheckChanged(CompoundButton button, boolean ischeck) {
        // Unchecking comes from the previously checked button and is ignored, so only the newly
        // checked button moves the pager.
        if (!ischeck) {
            return;
        }
        int id = button.getId();
        if (id == R.id.rb1) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.rb2) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // onPageScrolled fires many times during a swipe; comparing with mCurrentItem checks a
        // button only once per new position, and rbList order has to match page order.
        if (mCurrentItem == position) return;
        mCurrentItem = position;
        rbList.get(position).setChecked(true);
    }

    @Override
    public void onPageSelected(int position) {

    }

    private int mCurrentItem;

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    @Override
    protected String getPageName() {
        return "发布货源";
    }

    @Override
    public PublishBaseContract.P getHostPresenter() {
        return getP();
    }

    @Override
    public PublishBaseContract.V getHostView() {
        return this;
    }
}
