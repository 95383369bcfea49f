/*
 * Shows an order list area: a sliding tab strip of seven order statuses over a nested pager of
 * seven OrderBillListFragment pages, with count badges on tabs 1 to 4. initView sets the
 * WayBillListPImpl presenter and builds the pages and the pay-more popup. onResume and each tab
 * selection ask the presenter for counts when a user id is present, and setOrderCountResult draws
 * them. Search and pay-more clicks go through onClickView, and an insurance lookup routes to an
 * insurance or order payment screen through setPayInsureList.
 */
package com.torroria.shiporder.v.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelvotia.base.callback.FragmentActivitySVP;
import com.pelvotia.base.ui.BaseFragment;
import com.pelvotia.base.widget.viewpager.BaseVPAdapter;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.pay.PayMoreInsureReq;
import com.torroria.common.model.pay.PayMoreInusranceListModel;
import com.torroria.shiporder.model.OrderCount;
import com.torroria.shiporder.model.WayBillListModel;
import com.torroria.shiporder.v.adapter.MFragmentPagerAdapter;
import com.torroria.shiporder.v.main_orderBill.OrderBillListFragment;
import com.torroria.shiporder.v.main_wayBill.WayBillListContract;
import com.torroria.shiporder.v.main_wayBill.WayBillListPImpl;
import com.torroria.shiporder.v.pay.PayMoreInsureActivity;
import com.torroria.shiporder.v.pay.PayMoreOilFeeActivity;
import com.torroria.shiporder.v.pay.PayMoreOrderActivity;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.pelvotia.base.router.SRouter;
import com.torroria.common.router.LoginActivityRouter;
import com.torroria.ylgj.ui.order.SearchOrderActivity;
import com.torroria.ylgj.ui.popup.SelectPayAllTypePop;

import java.util.ArrayList;
import java.util.List;

public class ShipOrderTabFragment extends BaseFragment<WayBillListContract.P> implements FragmentActivitySVP<ShipOrderMainContract.V, ShipOrderMainContract.P>, WayBillListContract.V , OnTabSelectListener {
    public static final String TAG = ShipOrderTabFragment.class.getSimpleName();
    public  int           mIndex;
    SlidingTabLayout mSlidingTabLayout;
    LinearLayout mTvPayMore;
    View          shadowView;
    Unbinder unbinder;
    ViewPager     viewPager;
    private ArrayList<Fragment> fragmentList;
    private FragmentManager                fragmentManager;
    private int                            currIndex = 0;
    /**
     * Index-aligned with fragmentList and the tab strip: all, awaiting loading, in transit,
     * awaiting confirmation, awaiting payment, completed, cancelled; tabs 1 to 4 carry count
     * badges.
     */
    private String[]                       mTabTitles = {"全部", "待装货", "运输中", "待确认","待支付","已完成","已取消"};
    private BaseVPAdapter<String> mAdapter;
    /**
     * Host page passed through newInstance (0 or 1 from ShipOrderMainActivity); initToolbar reads
     * it, and it stays 0 when there are no arguments.
     */
    private int                   mViewPagerCurrentItem;
    private MainFragmentActivity mMainFragmentActivity;

    private SelectPayAllTypePop selectPayAllTypePop;

    public static ShipOrderTabFragment newInstance(int position) {
        ShipOrderTabFragment fragment = new ShipOrderTabFragment();
        Bundle args = new Bundle();
        args.putInt("CURRENT_ITEM", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ShipOrderMainContract.V getHostView() {
        // Reaches the host through the base class's mFragmentActivityShip and returns null while
        // that field is null.
        return mFragmentActivityShip != null ? (ShipOrderMainContract.V) mFragmentActivityShip.getHostView() : null;
    }

    @Override
    public int getHostFragmentViewPagerCurrentItem() {
        // Returns 0 regardless of which tab the nested pager shows.
        return 0;
    }

    @Override
    public ShipOrderMainContract.P getHostPresenter() {
        return mFragmentActivityShip != null ? (ShipOrderMainContract.P) mFragmentActivityShip.getHostPresenter() : null;
    }

    @Override
    protected void initToolbar(View rootView) {
        // A fragment made without newInstance has no arguments and keeps 0.
        if (getArguments() != null) {
            mViewPagerCurrentItem = getArguments().getInt("CURRENT_ITEM");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the view, and onDestroyView releases it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view can be recreated later, and onCreateView then binds again into a fresh
        // unbinder.
        unbinder.unbind();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.so_layout_tab_vp;
    }

    @Override
    protected void initView(View view) {
        // onResume and onTabSelect call getP() without a null check, so they depend on this
        // presenter being set.
        setP(new WayBillListPImpl(this));
        // Hosted by MainFragmentActivity (orders tab) and by ShipOrderMainActivity: cast only the former.
        mMainFragmentActivity = getActivity() instanceof MainFragmentActivity ? (MainFragmentActivity) getActivity() : null;
        // initEvents must come before initViewPager, because the adapter there takes fragmentList.
        initEvents();
        initViewPager();

        // Needs the adapter set above so the strip can build one tab per title.
        mSlidingTabLayout.setViewPager(viewPager);
        // Only tabs 1 to 4 get smaller badge text, matching the four counts that
        // setOrderCountResult shows.
        mSlidingTabLayout.getMsgView(1).setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        mSlidingTabLayout.getMsgView(2).setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        mSlidingTabLayout.getMsgView(3).setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        mSlidingTabLayout.getMsgView(4).setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        mSlidingTabLayout.setOnTabSelectListener(this);

        // Each choice in the pay-more popup opens its own payment screen: order, insurance or oil
        // fee.
        selectPayAllTypePop = new SelectPayAllTypePop(getActivity(), new SelectPayAllTypePop.OnTypeCheckListener() {
            @Override
            public void onPayOrderListener() {
                startActivity(new Intent(getContext(), PayMoreOrderActivity.class));
            }

            @Override
            public void onPayInsureListener() {
                startActivity(new Intent(getContext(), PayMoreInsureActivity.class));
            }

            @Override
            public void onPayAllOilFeeListener() {
                startActivity(new Intent(getContext(), PayMoreOilFeeActivity.class));

            }
        });

    }


    private void initViewPager() {
        fragmentManager = getFragmentManager();
        viewPager.setAdapter(new MFragmentPagerAdapter(fragmentManager, fragmentList, mTabTitles));
        // The nested pager always opens on the "all" tab.
        viewPager.setCurrentItem(0);
    }

    private void initEvents() {
        //Fragment选项卡，往集合中添加指定Fragment
        fragmentList = new ArrayList<>();
        // Each page's argument equals its tab index, so page 3 lists the status named by title 3.
        fragmentList.add(OrderBillListFragment.newInstance(0));
        fragmentList.add(OrderBillListFragment.newInstance(1));
        fragmentList.add(OrderBillListFragment.newInstance(2));
        fragmentList.add(OrderBillListFragment.newInstance(3));
        fragmentList.add(OrderBillListFragment.newInstance(4));
        fragmentList.add(OrderBillListFragment.newInstance(5));
        fragmentList.add(OrderBillListFragment.newInstance(6));

    }

    public void onClickView(View view) {
        switch (view.getId()){
            case R.id.search:
                // Without a user id, search first asks for login, through MainFragmentActivity
                // when hosted there and otherwise by routing to the login screen; the search
                // screen is then not opened.
                if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
                    if (mMainFragmentActivity != null) mMainFragmentActivity.login();
                    else SRouter.nav(new LoginActivityRouter());
                    break;
                }
                startActivity(new Intent(getContext(), SearchOrderActivity.class));
                break;
            case R.id.tv_pay_more:
                // The popup is created in initView, so a click before that does nothing.
                if (selectPayAllTypePop != null){
                    selectPayAllTypePop.showPopupWindow(mTvPayMore);
                }
                break;
            default:break;
        }
    }



    @Override
    public void setOrderCountResult(OrderCount orderCount) {
        // All four counts follow the same rule: a count above 0 shows the number on its tab,
        // otherwise the badge is hidden. For example, loadNum 3 puts 3 on awaiting loading, and
        // transitNum 0 hides the in-transit badge. orderCount must not be null.
        if (orderCount.getLoadNum()>0){
            mSlidingTabLayout.showMsg(1, orderCount.getLoadNum());
            mSlidingTabLayout.setMsgMargin(1, -10,10 );
        }else{
            mSlidingTabLayout.getMsgView(1).setVisibility(View.GONE);
        }

        if (orderCount.getTransitNum()>0){
            mSlidingTabLayout.showMsg(2, orderCount.getTransitNum());
            mSlidingTabLayout.setMsgMargin(2, -10,10 );
        }else{
            mSlidingTabLayout.getMsgView(2).setVisibility(View.GONE);
        }


        if (orderCount.getConfirmNum()>0){
            mSlidingTabLayout.showMsg(3, orderCount.getConfirmNum());
            mSlidingTabLayout.setMsgMargin(3, -10,10 );
        }else{
            mSlidingTabLayout.getMsgView(3).setVisibility(View.GONE);
        }

        if (orderCount.getPaidNum()>0){
            mSlidingTabLayout.showMsg(4, orderCount.getPaidNum());
            mSlidingTabLayout.setMsgMargin(4, -10,10 );
        }else{
            mSlidingTabLayout.getMsgView(4).setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Badges are cleared on each resume so old counts do not linger while a new count request
        // runs or after logout.
        mSlidingTabLayout.getMsgView(1).setVisibility(View.GONE);
        mSlidingTabLayout.getMsgView(2).setVisibility(View.GONE);
        mSlidingTabLayout.getMsgView(3).setVisibility(View.GONE);
        mSlidingTabLayout.getMsgView(4).setVisibility(View.GONE);
        // Counts are fetched only for a logged-in user, and the pay-more button likewise shows
        // only then.
        if (!TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())){
            getP().getOrderCount();//获取各种状态订单数量
        }
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())){
            mTvPayMore.setVisibility(View.GONE);
        }else {
            mTvPayMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void cancelRequirementResult(boolean success, int num) {

    }

    @Override
    public void deleteOftenSendGoodsResult(boolean success, int num) {

    }

    /**
     * 获取保险列表
     */
    private void getPreiumList() {
        // Requests the first page of up to 20 records for the current user, with fixed flag values
        // of 1; the answer arrives in setPayInsureList.
        PayMoreInsureReq payMoreOilPriceListReq = new PayMoreInsureReq();
        payMoreOilPriceListReq.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        payMoreOilPriceListReq.setPayStatus("1");
        payMoreOilPriceListReq.setPageNum("1");
        payMoreOilPriceListReq.setStatus("1");
        payMoreOilPriceListReq.setIsPremiumPostPaid("1");
        payMoreOilPriceListReq.setPageSize("20");
        // The loading dialog is shown only when a request is actually sent, and setPayInsureList
        // is what hides it.
        if (getP() != null) {
            showLoadingDialog();
            getP().getPayInusList(payMoreOilPriceListReq);
        }
    }
    @Override
    public void setPayInsureList(PayMoreInusranceListModel payMoreInusranceListModel) {
        hideLoadingDialog();
        // A null model or no records leads to order payment, while at least one insurance record
        // leads to insurance payment; for example, 0 records opens PayMoreOrderActivity.
        if (payMoreInusranceListModel == null) {
            startActivity(new Intent(getContext(), PayMoreOrderActivity.class));
        } else {
            if (payMoreInusranceListModel.getData() != null && payMoreInusranceListModel.getData().getRecords() != null
                    && payMoreInusranceListModel.getData().getRecords().size() > 0) {
                startActivity(new Intent(getContext(), PayMoreInsureActivity.class));
            } else {
                startActivity(new Intent(getContext(), PayMoreOrderActivity.class));
            }
        }
    }


    @Override
    public void onTabSelect(int position) {
        // Switching tabs refreshes every badge count, again only when a user id is present.
        if (!TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())){
            getP().getOrderCount();//获取各种状态订单数量
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onResult(boolean success, List<WayBillListModel.RowsBean> data, Object tag, Object total, Throwable t) {

    }


}
