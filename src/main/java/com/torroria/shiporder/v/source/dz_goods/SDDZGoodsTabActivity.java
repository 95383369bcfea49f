/*
 * Shows the ship-order detail as six tab pages, each an SDDZGoodsFragment, in a ViewPager linked
 * to a TabLayout, and acts as the tab view for the presenter SDDZGoodsPImpl. The toolbar's right
 * button opens a bubble menu to change the dispatch vehicle count, publish another order, or share
 * the goods. The bottom batch-payment bar belongs only to the page at index 4 (the pending-payment
 * tab). The activity switches between the single batch-pay button and the select-all panel and
 * forwards select-all, help and pay clicks to that page's fragment. Refreshes go to whichever page
 * is currently selected. initView uses the view fields, so the binding class must have assigned
 * them before it runs.
 */
package com.torroria.shiporder.v.source.dz_goods;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.torroria.dialog.TorroRiaDialog;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.wallet.R;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.ViewUtil;
import com.pelvotia.base.widget.viewpager.BaseVPAdapter;
import com.torroria.common.router.ylgj.publish.PublishRouterPath;
import com.torroria.common.widget.popup.BubbleListPopupDialog;
import com.torroria.shiporder.model.SourceDetailModel;
import com.torroria.shiporder.model.WayBillDZOrderListModel;
import com.torroria.shiporder.v.source.base.SDBaseActivity;
import com.xujiaji.happybubble.BubbleDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements V so the presenter can call back into it, the page listener to update the bottom bar,
 * and the checked listener for the select-all box.
 */
public class SDDZGoodsTabActivity extends SDBaseActivity<SDDZGoodsContract.TabP>
        implements SDDZGoodsContract.V,
        ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * These views are assigned by SDDZGoodsTabActivity_ViewBinding and set back to null by its
     * unbind.
     */
    TabLayout tabLayout;
    ViewPager viewPager;
    View btnPayBatch; // 批量付款按钮
    View parentBatchPay; // 全选和批量支付父控件
    CheckBox cbAllSelect; // 全选框
    TextView tvAllBatchPayMoney; // 批量付款金额

    /**
     * The page order is fixed. Index 4 is the pending-payment page, and every cast below assumes
     * each item is an SDDZGoodsFragment.
     */
    private BaseVPAdapter<String> mAdapter;

    @Override
    protected int setLayoutResId() {
        // The layout comes from a different R package than the toolbar icon.
        return com.torroria.android.ylgj.R.layout.so_activity_source_detail_dz_goods;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // The button carries topbar_right_id_1, so its clicks reach the first branch of onClick.
        toolbar.addRightImageButton(R.mipmap.ic_more_3_point_white, com.pelvotia.base.R.id.topbar_right_id_1)
                .setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter is set before anything else here calls getP.
        setP(new SDDZGoodsPImpl(this));
        // setBottomBatchPayAllSelectCheckedStatus removes this listener for a moment and then
        // registers it again.
        cbAllSelect.setOnCheckedChangeListener(this);

        // Titles line up with fragments by index. titles[4] is the pending-payment tab used by all
        // the batch-pay logic.
        String[] titles = new String[]{
                StringUtils.getString(com.torroria.android.ylgj.R.string.all),
                StringUtils.getString(com.torroria.android.ylgj.R.string.wait_load_goods),
                StringUtils.getString(com.torroria.android.ylgj.R.string.in_the_transport),
                StringUtils.getString(com.torroria.android.ylgj.R.string.wait_confirm_receive_goods),
                StringUtils.getString(com.torroria.android.ylgj.R.string.wait_pay_for_sd),
                StringUtils.getString(com.torroria.android.ylgj.R.string.done)
        };
        // All six pages come from the same factory. The code never tells them apart by type, only
        // by position.
        Fragment[] fragments = new Fragment[]{
                SDDZGoodsFragment.newInstance(),
                SDDZGoodsFragment.newInstance(),
                SDDZGoodsFragment.newInstance(),
                SDDZGoodsFragment.newInstance(),
                SDDZGoodsFragment.newInstance(),
                SDDZGoodsFragment.newInstance()
        };
        mAdapter = new BaseVPAdapter<>(getSupportFragmentManager(),
                new ArrayList<>(Arrays.asList(titles)),
                new ArrayList<>(Arrays.asList(fragments)));
        // setupWithViewPager runs before setAdapter, so the TabLayout picks up the adapter when it
        // is attached and builds the tabs from its titles.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
        // A limit of 6 is more than the five other pages, so no page is torn down while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setAdapter(mAdapter);
        // Because false is passed, only the base load runs. The override below fetches a page's
        // data only when the flag is true.
        getData(false);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == com.pelvotia.base.R.id.topbar_right_id_1) {
            // Default menu: change the dispatch vehicle count, then share the goods.
            final String[] menus = new String[]{"修改发车数量", "分享货源"};
            // The detail model and its request are needed both to choose the menu and to publish
            // another order, so the menu is not shown without them.
            if (getP() == null
                    || getP().getDetailModel() == null
                    || getP().getDetailModel().getReq() == null) {
                return;
            }
            @SuppressWarnings("unchecked")
            final BubbleListPopupDialog<String> dialog = new BubbleListPopupDialog<String>(getHostActivity());
            // When every order is settled, the first entry becomes "publish another order".
            // Position 1 is always share.
            dialog.setData(getP().getDetailModel().dzAllOrderIsSettled() // 是否所有订单都已结算
                    ? new String[]{"再发一单", "分享货源"}
                    : menus)
                    .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            dialog.dismiss();
                            if (adapter == null || adapter.getItem(position) == null) {
                                return;
                            }
                            // Position 0 can hold either of two labels, so that case compares the
                            // item text to decide what to do.
                            switch (position) {
                                case 0:
                                    final String title = "修改发车数量";
                                    if (title.equals(adapter.getItem(position).toString())) {
                                        // The input is limited to numbers.
                                        final TorroRiaDialog.EditTextDialogBuilder builder = DialogUtil.showEditDialog(getHostActivity(),
                                                title, "请输入发车数量", InputType.TYPE_CLASS_NUMBER);
                                        builder.addAction("取消", new TorroRiaDialogAction.ActionListener() {
                                            @Override
                                            public void onClick(QMUIDialog torroriaDialog, int i) {
                                                torroriaDialog.dismiss();
                                            }
                                        })
                                                .addAction("确定", new TorroRiaDialogAction.ActionListener() {
                                                    @Override
                                                    public void onClick(QMUIDialog torroriaDialog, int i) {
                                                        // Empty input only shows a toast and leaves the
                                                        // dialog open.
                                                        if (StringUtils.isEmpty(builder.getInputText())) {
                                                            showToast("请输入发车数量");
                                                        } else {
                                                            // The presenter reports back through
                                                            // dzGoodsModifySendCarNumberResult.
                                                            getP().dzGoodsModifySendCarNumber(builder.getInputText());
                                                            torroriaDialog.dismiss();
                                                        }
                                                    }
                                                })
                                                .create()
                                                .show();
                                    } else if ("再发一单".equals(adapter.getItem(position).toString())) {
                                        // Opens the publish screen with the request id. The last
                                        // argument is 1 for DZ goods, otherwise 0.
                                        SRouter.nav(new PublishRouterPath(getP().getDetailModel().getReq().getId(),
                                                2,
                                                null,
                                                getP().getDetailModel().getReq().isDZGoods() ? 1 : 0)
                                        );
                                    }
                                    break;
                                case 1: // 分享货源
                                    getP().shareGoods();
                                    break;
                            }
                        }
                    })
                    .setPosition(BubbleDialog.Position.BOTTOM)
                    .setClickedView(view)
                    .show();
        } else if (id == com.torroria.android.ylgj.R.id.btnPayBatch) { // 点击批量付款
            // setGone(view, true) shows a view and false hides it. This click enters selection
            // mode on page 4.
            ViewUtil.setGone(btnPayBatch, false);
            ViewUtil.setGone(parentBatchPay, true);
            ((SDDZGoodsFragment) mAdapter.getItem(4)).showRvItemCheckBox(true); // 显示item上的选择框
        } else if (id == com.torroria.android.ylgj.R.id.ivQuestion) { // 点击问号
            // mAdapter is checked first because it is only assigned in initView.
            if (mAdapter == null) {
                return;
            }
            ((SDDZGoodsFragment) mAdapter.getItem(4)).getP().showDZBatchPayDetailDialog();
        } else if (id == com.torroria.android.ylgj.R.id.btnCancelBatchPay) { // 点击取消多订单支付
            ViewUtil.setGone(parentBatchPay, parentBatchPay.getVisibility() == View.GONE);
            ((SDDZGoodsFragment) mAdapter.getItem(4)).showRvItemCheckBox(false); // 隐藏item上的选择框
            ViewUtil.setGone(btnPayBatch, true);
        } else if (id == com.torroria.android.ylgj.R.id.btnGoBatchPay) { // 点击前往批量支付
            // The payment itself is started by page 4's presenter, which works from that page's
            // selected items.
            if (mAdapter == null) {
                return;
            }
            ((SDDZGoodsFragment) mAdapter.getItem(4)).getP().dzBatchPayFreight();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // This runs both for user taps and for programmatic setChecked calls, unless the listener
        // was removed first.
        if (mAdapter != null) {
            ((SDDZGoodsFragment) mAdapter.getItem(4)).allSelected(b);
        }
    }

    /**
     * Intentionally empty. Loading goes through getData(boolean) and through each fragment.
     */
    @Override
    public void getData() {
    }

    /**
     * Intentionally empty. Detail results are handled elsewhere.
     */
    @Override
    public void getDataResult(boolean success, SourceDetailModel model, Object tag, Throwable err) {
    }

    @Override
    public void getData(boolean pull2RefreshOrLoadMore) {
        // The base load runs first. Only a pull-to-refresh or load-more also reloads the current
        // page's fragment.
        super.getData(pull2RefreshOrLoadMore);
        if (pull2RefreshOrLoadMore && viewPager != null && mAdapter != null) {
            ((SDDZGoodsFragment) mAdapter.getItem(getHostViewPagerCurrentItem())).getData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The base refresh runs first, then only the visible page's fragment reloads.
        super.onRefresh(refreshLayout);
        if (viewPager != null && mAdapter != null) {
            ((SDDZGoodsFragment) mAdapter.getItem(getHostViewPagerCurrentItem())).getData();
        }
    }

    @Override
    public int getHostViewPagerCurrentItem() {
        // viewPager is dereferenced here without a check, so this is only valid while views are
        // bound.
        return viewPager.getCurrentItem();
    }

    @Override
    public SDDZGoodsContract.TabV getHostView() {
        return this;
    }

    @Override
    public void showBottomCancelButton(boolean show) {
        // btnCancel is declared in the base activity.
        ViewUtil.setGone(btnCancel, show);
    }

    @Override
    public void showBottomBatchPayButton(boolean show) {
        // This uses the current page. If its rows already show checkboxes, the select-all panel
        // comes back; otherwise the single batch-pay button is shown.
        if (show) {
            if (((SDDZGoodsFragment) mAdapter.getItem(getHostViewPagerCurrentItem()))
                    .showItemCheckBox()) {
                ViewUtil.setGone(parentBatchPay, true); // 显示全选和批量支付父控件
            } else {
                ViewUtil.setGone(btnPayBatch, true);  // 显示批量支付按钮
            }
        } else {
            ViewUtil.setGone(parentBatchPay, false);  // 隐藏全选和批量支付父控件
            ViewUtil.setGone(btnPayBatch, false); // 隐藏批量支付按钮
        }
    }

    @Override
    public void setBottomBatchPayAllMoney(String money) {
        tvAllBatchPayMoney.setText(money);
    }

    @Override
    public void setBottomBatchPayAllSelectCheckedStatus(boolean checked, boolean fromUser) {
        if (!fromUser) { // 不通知监听时，设置前先移除监听，设置后再添加回来
            cbAllSelect.setOnCheckedChangeListener(null);
        }
        // When fromUser is true the listener stays attached, so this change also goes to page 4
        // through onCheckedChanged.
        cbAllSelect.setChecked(checked);
        if (!fromUser) {
            cbAllSelect.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void dzGoodsModifySendCarNumberResult(boolean success) {
        // On success the visible page reloads. A failure leaves the screen as it is.
        if (success) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The bar shows only on page 4 with at least one order. For example, selecting page 2
        // hides both controls, and selecting page 4 with 3 orders shows the button or the panel.
        showBottomBatchPayButton(getHostViewPagerCurrentItem() == 4
                && ((SDDZGoodsFragment) mAdapter.getItem(4)).getAllListData().size() > 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public SDDZGoodsContract.TabP getHostPresenter() {
        return getP();
    }

    @Override
    public List<WayBillDZOrderListModel.DzbidListBean> getSelectedListData() {
        if (getHostViewPagerCurrentItem() != 4) { // 当前页不为“待付款”，则直接返回空集合
            return new ArrayList<>();
        }
        // Page 4 supplies the items the user has selected.
        return ((SDDZGoodsFragment) mAdapter.getItem(4)).getSelectedListData();
    }

    @Override
    public void setDZOrderList(List<WayBillDZOrderListModel.DzbidListBean> list) {
    }
}
