/*
 * Displays one wallet transaction, read from the parcelable "detailsOfTheWater" argument and
 * written into the views once in afterCreate. Integer codes for deal type, in/out direction and
 * result are mapped to fixed labels. Both amounts get a currency suffix, and the creation
 * timestamp is formatted to seconds.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.WalletDetailsResult;
import com.torroria.ylgj.utils.DateUtil;

@Deprecated
public class WalletPaymentDetailsDialogFragment extends BaseFullDialogFragment {

    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.tv_serial_number)
    TextView tvSerialNumber;
    @BindView(R.id.tv_type_payment)
    TextView tvTypePayment;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_residue_money)
    TextView tvResidueMoney;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_schedule)
    TextView tvSchedule;
    @BindView(R.id.tv_water_type)
    TextView tvWaterType;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_wallet_payment_details;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initData();
    }

    private void initToolbar() {
        toolbar.backMode(this, "收支详情");
    }

    private void initData() {
        // This argument must be present, as newInstance puts it. Without it dataBean is null and
        // the next line throws NullPointerException.
        WalletDetailsResult.DataBean dataBean = getArguments().getParcelable("detailsOfTheWater");

        tvSerialNumber.setText(dataBean.getSerialNo());

        // The default label falls through to case 0, which only breaks. So a deal type of 0, or
        // anything outside 1 to 6 such as 7, leaves the layout's own text in place.
        switch (dataBean.getDealType()) {
            default:
            case 0:
                break;
            case 1:
                tvTypePayment.setText("提现");
                break;
            case 2:
                tvTypePayment.setText("在线支付");
                break;
            case 3:
                tvTypePayment.setText("充值");
                break;
            case 4:
                tvTypePayment.setText("收款");
                break;
            case 5:
                tvTypePayment.setText("返现");
                break;
            case 6:
                tvTypePayment.setText("退款");
                break;
        }

        // Any in/out value other than 1 or 2 leaves the heading as the layout defines it.
        if (dataBean.getInOut() == 1) {
            tvWaterType.setText("出账金额");
        } else if (dataBean.getInOut() == 2) {
            tvWaterType.setText("入账金额");
        }

        // The amount is joined to the yuan suffix by string concatenation. For example, a deal
        // money of 12.5 shows as "12.5元".
        tvMoney.setText(dataBean.getDealMoney() + "元");
        // The raw createTime is handed to DateUtil with a pattern down to seconds, for example
        // "2020-01-02 03:04:05".
        tvTime.setText(DateUtil.timeStamp2date(dataBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        tvResidueMoney.setText(dataBean.getAmount() + "元");
        tvRemark.setText(dataBean.getRemark());
        int result = dataBean.getResult();
        // A result code outside 0 to 3 leaves the status text unchanged.
        switch (result) {
            case 0:
                /*结果:(0)成功，(1)提现中，(2)失败，(3)拒绝打款*/
                tvSchedule.setText("操作成功");
                break;
            case 1:
                tvSchedule.setText("提现中...");
                break;
            case 2:
                tvSchedule.setText("操作失败");
                break;
            case 3:
                tvSchedule.setText("请求被拒绝");
                break;
            default:
                break;
        }

    }

    /**
     * The bean travels as a Parcelable in the arguments, so it is restored with the fragment and
     * read back in initData under the same key.
     */
    public static WalletPaymentDetailsDialogFragment newInstance(WalletDetailsResult.DataBean dataBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("detailsOfTheWater", dataBean);
        WalletPaymentDetailsDialogFragment walletPaymentDetailsDialogFragment = new WalletPaymentDetailsDialogFragment();
        walletPaymentDetailsDialogFragment.setArguments(bundle);
        return walletPaymentDetailsDialogFragment;
    }
}
