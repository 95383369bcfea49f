/*
 * Full-screen dialog that shows the carried quantity, the total price and a two-column grid of
 * payment items, then lets the user confirm the choice for an order. newInstance packs every input
 * into the arguments bundle. afterCreate unpacks them in initData and only then fills the texts
 * and the grid, so that order matters. Confirm calls choseHim, which blocks with a loading dialog,
 * sends the order id to the freight data source and, on success, opens the order detail route and
 * broadcasts a selection event. Cancel and taps on the background close the dialog.
 */
package com.torroria.ylgj.android.orders;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsalix.apollo.core.Apollo;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.ChoiceHimResult;
import com.torroria.ylgj.model.GoodsPaymentDiversity;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DiversifiedDeliverGoodsDialogFragment extends BaseFullDialogFragment {

    TextView tvAmount;
    TextView tvExtendedPrice;
    RecyclerView rcvContent;
    Button btCancel;
    Button btConfirm;
    PaymentDiversityAdapter mPaymentDiversityAdapter;
    /**
     * Bundle keys shared by newInstance and initData; a value stored under one key must be read
     * back under the same key.
     */
    private static final String FREIGHT_BEANS_BEAN = "freight_beans_bean";
    private static final String AMOUNT = "bidweightStr";
    private static final String EXTENDED_PRICE = "total_value";
    private static final String ORDER_ID = "order_id";
    private static final String IS_SHOW_TEXT = "is_show_text";
    private String orderId;
    private String amount;
    private String totalValue;
    TextView tvPromptCopywriter;
    LinearLayout llBackground;
    private MaterialDialog mDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_diversified_deliver_goods;
    }

    @Override
    protected void afterCreate(Bundle state) {
        // initDialog comes first so mDialog exists before any click can reach choseHim, and
        // initData must precede initView, which formats the amount and totalValue that initData
        // reads.
        initDialog();
        initData();
        initView();
        initRecyclerView();
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        // The loading dialog cannot be cancelled, so it stays up until the request's onNext or
        // onError dismisses it.
        mDialog.setCancelable(false);
    }

    private void initData() {
        ArrayList<GoodsPaymentDiversity.FreightBeansBean> freightBeansBeans = getArguments().getParcelableArrayList(FREIGHT_BEANS_BEAN);
        // The payment list from the arguments becomes the adapter's data directly; with no list
        // stored under the key the adapter gets null.
        mPaymentDiversityAdapter = new PaymentDiversityAdapter(freightBeansBeans);
        amount = getArguments().getString(AMOUNT);
        totalValue = getArguments().getString(EXTENDED_PRICE);
        orderId = getArguments().getString(ORDER_ID);

        // The prompt text is shown only when newInstance was called with isShowText true; a
        // missing flag reads as false and hides it.
        if (getArguments().getBoolean(IS_SHOW_TEXT)) {
            tvPromptCopywriter.setVisibility(View.VISIBLE);
        } else {
            tvPromptCopywriter.setVisibility(View.GONE);
        }

    }

    private void initView() {
        // For example an amount of "20" shows as the label followed by 20; the strings are used as
        // given, with no number formatting.
        tvAmount.setText("承运数量:" + amount);
        tvExtendedPrice.setText("承运总价:" + totalValue);
    }

    private void initRecyclerView() {
        rcvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rcvContent.setAdapter(mPaymentDiversityAdapter);
    }

    /**
     * Every argument is stored in a Bundle rather than in fields, so the values can be read again
     * through getArguments when the fragment is recreated.
     */
    public static DiversifiedDeliverGoodsDialogFragment newInstance(boolean isShowText, String orderId, String amount, String totalValue, ArrayList<GoodsPaymentDiversity.FreightBeansBean> data) {

        Bundle args = new Bundle();
        args.putString(ORDER_ID, orderId);
        args.putBoolean(IS_SHOW_TEXT, isShowText);
        args.putString(AMOUNT, amount);
        args.putString(EXTENDED_PRICE, totalValue);
        args.putParcelableArrayList(FREIGHT_BEANS_BEAN, data);
        DiversifiedDeliverGoodsDialogFragment fragment = new DiversifiedDeliverGoodsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reached from the click listeners bound for the cancel, confirm and background views; the ids
     * compared here must match the ones those listeners are attached to.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.bt_cancel) {
            dismiss();
        } else if (id == com.torroria.common.R.id.bt_confirm) {
            choseHim();
        } else if (id == R.id.ll_background) {
            dismiss();
        }
    }

    private void choseHim() {
        mDialog.show();
        bind(getDataLayer().getFreightDataSource()
                .choiceHim(orderId))
                .subscribe(new Observer<ChoiceHimResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChoiceHimResult value) {
                        String state = value.getState();
                        // The loader is dismissed before either branch so it never outlives a
                        // response.
                        mDialog.dismiss();
                        if ("0".equals(state)) {
                            ToastUtil.show(value.getMessage());
                            // On success the detail screen is opened and the "select_the_carrier"
                            // event is emitted before this dialog closes.
                            SRouter.nav(new OrderDetailRoute(orderId));
                            Apollo.emit("select_the_carrier");
                            dismiss();
                        } else {
                            ToastUtil.show(value.getMessage());
                            // A server-side refusal still closes the dialog after showing the
                            // server's message.
                            dismiss();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error the dialog stays open, so the user can press confirm
                        // again.
                        mDialog.dismiss();
                        ToastUtil.show("请检查您的网络!");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private class PaymentDiversityAdapter extends BaseQuickAdapter<GoodsPaymentDiversity.FreightBeansBean, BaseViewHolder> {

        public PaymentDiversityAdapter(List<GoodsPaymentDiversity.FreightBeansBean> data) {
            super(R.layout.item_payment_diversity_text_view, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsPaymentDiversity.FreightBeansBean item) {
            // Each cell reads name, a colon, the amount and the yuan sign; for example name
            // "Freight" with amount 100 becomes "Freight: 100元".
            helper.setText(R.id.tv_diversification_type, item.getName() + ": " + item.getAmount() + "元");
        }

    }
}
