/*
 * Shows a full-screen list of top-up payment methods and reports the user's pick to the rest of
 * the app. newInstance packs the current method and three availability flags into the arguments.
 * afterCreate sets the toolbar title, creates a non-cancelable loading dialog and then calls
 * initDate, which reads those arguments back. Each method row is visible only when its flag is
 * exactly "1", and the check icon marks the row that matches topupWay. Tapping a row emits the
 * "selecte_topup_way" event with that method's constant and dismisses the dialog.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsalix.apollo.core.Apollo;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;

public class SelecteTopupWayDialogFragment extends BaseFullDialogFragment {

    SimpleToolBar toolbar;
    ImageView imgAlipaySelete;
    LinearLayout llAlipay;
    /**
     * ALIPAY, WECHAT and CICC_PAY serve two purposes: initDate compares the topupWay argument
     * against them, and onViewClicked emits them as the selection payload. Callers and listeners
     * must use these exact strings, including the differing case of "CiccPay".
     */
    public static final String ALIPAY = "alipay";
    ImageView imgWechatSelete;
    LinearLayout llWechat;
    public static final String WECHAT = "wechat";
    ImageView imgCiccPay;
    LinearLayout llCiccPay;
    public static final String CICC_PAY = "CiccPay";
    private MaterialDialog mDialog;

    /**
     * @param topupWay   充值方式
     * @param cpcmState  中金支付状态 1 可以充值
     */
    public static SelecteTopupWayDialogFragment newInstance(String topupWay, String cpcmState,String alipayState, String wxpayState) {
        // All four values are stored as strings. A null or missing state counts as disabled in
        // initDate, because "1".equals(null) is false.
        SelecteTopupWayDialogFragment fragment = new SelecteTopupWayDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("topupWay",topupWay);
        bundle.putString("cpcmState",cpcmState);
        bundle.putString("alipayState",alipayState);
        bundle.putString("wxpayState",wxpayState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_topupway;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolBar();
        initDialog();
        initDate();
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        mDialog.setCancelable(false);
    }

    private void initToolBar() {
        toolbar.backMode(this, "充值方式");
    }

    private void initDate() {
        // Comparing the literal against the argument means a null, "0" or any other flag hides the
        // row. GONE also removes it from the layout flow.
        if ("1".equals(getArguments().getString("cpcmState"))){
            llCiccPay.setVisibility(View.VISIBLE);
        }else {
            llCiccPay.setVisibility(View.GONE);
        }
        if ("1".equals(getArguments().getString("alipayState"))){
            llAlipay.setVisibility(View.VISIBLE);
        }else {
            llAlipay.setVisibility(View.GONE);
        }
        if ("1".equals(getArguments().getString("wxpayState"))){
            llWechat.setVisibility(View.VISIBLE);
        }else {
            llWechat.setVisibility(View.GONE);
        }
        // If topupWay matches none of the three constants, for example null, no branch runs and
        // every icon keeps the image set by the layout.
        String topupWay = getArguments().getString("topupWay");
        // Each branch sets all three icons, so exactly one row shows the checked drawable and the
        // other two show the unchecked one.
        if (ALIPAY.equals(topupWay)){
            imgAlipaySelete.setImageResource(R.drawable.ic_bank_card_check);
            imgWechatSelete.setImageResource(R.drawable.ic_bank_card_no_check);
            imgCiccPay.setImageResource(R.drawable.ic_bank_card_no_check);
        }else if (WECHAT.equals(topupWay)){
            imgAlipaySelete.setImageResource(R.drawable.ic_bank_card_no_check);
            imgWechatSelete.setImageResource(R.drawable.ic_bank_card_check);
            imgCiccPay.setImageResource(R.drawable.ic_bank_card_no_check);
        }else if (CICC_PAY.equals(topupWay)){
            imgAlipaySelete.setImageResource(R.drawable.ic_bank_card_no_check);
            imgWechatSelete.setImageResource(R.drawable.ic_bank_card_no_check);
            imgCiccPay.setImageResource(R.drawable.ic_bank_card_check);
        }


    }

    @Override
    protected String getPageName() {
        return "充值方式";
    }

    public void onViewClicked(View view) {
        // Only the three row ids are handled, and any other id does nothing. Each case emits
        // before dismissing, so the chosen method is sent out even though the dialog then closes.
        switch (view.getId()) {
            case R.id.ll_alipay:
                Apollo.emit("selecte_topup_way",ALIPAY);
                dismiss();
                break;
            case R.id.ll_wechat:
                Apollo.emit("selecte_topup_way",WECHAT);
                dismiss();
                break;
            case R.id.ll_cicc_pay:
                Apollo.emit("selecte_topup_way",CICC_PAY);
                dismiss();
                break;
        }
    }
}
