/*
 * Shows one goods tab inside a host screen: a full-size RecyclerView on white, a presenter created
 * in initView, and a lazy first load that asks the presenter for the order list. Bottom-bar and
 * pager calls are passed to the host view obtained through mFragmentActivityShip, and each does
 * nothing when no host is attached. When the list arrives, only the tab at pager position 4
 * toggles the batch-pay button.
 */
package com.torroria.shiporder.v.source.dz_goods;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.pelvotia.base.R;
import com.pelvotia.base.ui.BaseFragment;
import com.torroria.shiporder.model.SourceDetailModel;
import com.torroria.shiporder.model.WayBillDZOrderListModel;
import com.torroria.shiporder.v.source.base.SDBasicInfoAdapter;

import java.util.List;

public class SDDZGoodsFragment extends BaseFragment<SDDZGoodsContract.P>
        implements SDDZGoodsContract.V {
    RecyclerView rv;
    /**
     * Cleared in onDestroyView so the fragment holds no adapter after its view is gone.
     */
    private SDDZGoodsDriversAdapter mAdapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAdapter != null) {
            mAdapter = null;
        }
    }

    public static SDDZGoodsFragment newInstance() {
        return new SDDZGoodsFragment();
    }

    @Override
    protected void initToolbar(View toolbar) {

    }

    @Override
    protected void initView(View view) {
        // The presenter must exist before lazyLoadData runs, since getData calls it only when
        // getP() is non-null.
        setP(new SDDZGoodsPImpl(this));

        rv = view.findViewById(cn.torroria.wallet.R.id.rv);

        rv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rv.setBackgroundColor(ColorUtils.getColor(R.color.white));
    }

    @Override
    protected int setLayoutResId() {
        return cn.torroria.wallet.R.layout.layout_only_rv_match;
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        getData();
    }

    @Override
    public String getReqId() {
        return getHostView() != null ? getHostView().getReqId() : null;
    }

    @Override
    public int getHostViewPagerCurrentItem() {
        // Falls back to 0 without a host, so setDZOrderList then treats the tab as not being at
        // position 4.
        return getHostView() != null ? getHostView().getHostViewPagerCurrentItem() : 0;
    }

    @Override
    public void showBottomCancelButton(boolean show) {
        if (getHostView() != null) {
            getHostView().showBottomCancelButton(show);
        }
    }

    @Override
    public SDDZGoodsContract.TabV getHostView() {
        // Casts the ship's host view to TabV, so the hosting screen must implement it. Returns
        // null until the ship is set, which is why every forwarding method checks for null.
        return mFragmentActivityShip != null ? (SDDZGoodsContract.TabV) mFragmentActivityShip.getHostView() : null;
    }

    @Override
    public SDDZGoodsContract.TabP getHostPresenter() {
        return mFragmentActivityShip != null ? (SDDZGoodsContract.TabP) mFragmentActivityShip.getHostPresenter() : null;
    }

    @Override
    public void getData() {
        if (mAdapter != null) {
        }
        if (getP() != null) {
            getP().sourceDetailDZOrderListData();
        }
    }

    @Override
    public void setDZOrderList(List<WayBillDZOrderListModel.DzbidListBean> dzbidList) {
        if (mAdapter != null) {
        }
        // On pager item 4, a list of 3 orders shows the batch-pay button and an empty list hides
        // it; on any other item the button is left unchanged. The list must not be null.
        if (getHostViewPagerCurrentItem() == 4) {
            showBottomBatchPayButton(dzbidList.size() > 0);
        }
    }

    List<WayBillDZOrderListModel.DzbidListBean> getAllListData() {
        return null;
    }

    @Override
    public void showBottomBatchPayButton(boolean show) {
        if (getHostView() != null) {
            getHostView().showBottomBatchPayButton(show);
        }
    }

    @Override
    public void setBottomBatchPayAllMoney(String money) {
        if (getHostView() != null) {
            getHostView().setBottomBatchPayAllMoney(money);
        }
    }

    @Override
    public void setBottomBatchPayAllSelectCheckedStatus(boolean selected, boolean selectedAll) {
        if (getHostView() != null) {
            getHostView().setBottomBatchPayAllSelectCheckedStatus(selected, selectedAll);
        }
    }

    @Override
    public List<WayBillDZOrderListModel.DzbidListBean> getSelectedListData() {
        return null;
    }

    boolean showItemCheckBox() {
        if (mAdapter != null) {
        }
        return false;
    }

    void showRvItemCheckBox(boolean show) {
        if (mAdapter != null) {
        }
    }

    void allSelected(boolean all) {
        if (mAdapter != null) {
        }
    }

    @Override
    public void dzGoodsModifySendCarNumberResult(boolean isSuccess) {

    }

    @Override
    public void showBtnLookMore(boolean show) {
    }

    @Override
    public void setSourceInfoData(List<SDBasicInfoAdapter.E> data) {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void getData(boolean fromRefresh) {

    }

    @Override
    public void getDataResult(boolean success, SourceDetailModel data, Object tag, Throwable e) {

    }
}
