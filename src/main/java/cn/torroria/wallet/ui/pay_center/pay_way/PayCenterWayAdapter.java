/*
 * Binds pay-way rows for a payment-center list. convert first resets each recycled row, then picks
 * a layout from whether the Bean is usable and which PayWay it carries. Selection lives in each
 * Bean's isSelected flag: resetSelectByPosition rewrites those flags and redraws, while checkbox
 * changes and row taps go to the contract view, which also supplies data through loadData. The
 * user type is read once when the adapter is built and steers the fallback layout for unusable pay
 * ways. Bean holds each row's data and is Parcelable so it can be passed between Android
 * components.
 */
package cn.torroria.wallet.ui.pay_center.pay_way;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.torroria.constants.pay.PayWay;
import cn.torroria.wallet.R;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;

import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.pelvotia.base.util.CheckUtil;
import com.pelvotia.base.util.StringUtil;
import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.common.config.ConfigModuleCommon;

import java.util.List;

/**
 * The generic parameters tie the adapter to the pay-way contract, so getV() returns the contract
 * view that receives selections and data requests.
 */
public class PayCenterWayAdapter
        extends CommonAdapter<PayCenterWayAdapter.Bean, PayCenterPayWayContract.V, PayCenterPayWayContract.P> {

    public PayCenterWayAdapter(Context mContext, PayCenterPayWayContract.V view, PayCenterPayWayContract.P presenter) {
        super(mContext, R.layout.pay_item_pay_center_way, view, presenter);
    }

    /**
     * Read once per adapter instance, during construction after the super constructor returns. A
     * later change of user type is not seen, and rows bound afterwards still use the old value.
     */
    private int userType = ConfigModuleCommon.getSUser().getUserType();

    @Override
    protected void convert(BaseViewHolder helper, Bean item) {
        // A null item leaves the row as the previous binding left it, because the reset below is
        // skipped.
        if (item == null) {
            return;
        }
        // Rows are recycled, so each view a branch below may show or change is first put back to a
        // base state: extra buttons hidden, row enabled, brief hidden, usable area shown.
        helper.setImageResource(R.id.ivIcon, item.getImgResId());
        helper.setGone(R.id.tocharge, false);
        helper.setGone(R.id.tv_open_now, false);
        helper.setGone(R.id.ll_open_now, false);
        ((QMUILinearLayout) helper.getView(R.id.item_root)).setEnabled(true);
        helper.setGone(R.id.tvPayWayBrief, false);
        helper.setGone(R.id.ll_eff, true);
        helper.setText(R.id.tvPayWay, item.getPayWayName());
        // Usable rows show the optional brief. Unusable rows choose among the add-card, ICBC
        // pocket-money, ICBC credit and fallback layouts.
        if (item.isEffective()) {
            if (!StringUtil.isEmpty(item.getPayBrief())) {
                helper.setGone(R.id.tvPayWayBrief, true);
                helper.setText(R.id.tvPayWayBrief, item.getPayBrief());
            } else {
                helper.setGone(R.id.tvPayWayBrief, false);
            }
            helper.setGone(R.id.cb, !item.isAddNewBankCardItem());
            helper.setGone(R.id.tv_open_now, false);
            helper.setGone(R.id.ll_open_now, false);
        } else {
            helper.setGone(R.id.cb, false);
            // The add-new-card row is recognized by its label through isAddNewBankCardItem, not by
            // its PayWay.
            if (item.isAddNewBankCardItem()) {
                helper.setGone(R.id.ll_eff, false);//不可用时，添加新卡支付不展示
            } else if (item.getPayWay() == PayWay.POCKET_MONEY_PAY_ICBC) {
                // Opened but unusable is shown as low balance with the top-up link. Not opened
                // shows an open button and a brief, which falls back to fixed text when payBrief
                // is empty.
                if (item.isOpen) {
                    helper.setGone(R.id.tvPayWayBrief, true);
                    helper.setText(R.id.tvPayWayBrief, "余额不足?去");
                    helper.setGone(R.id.tocharge, true);
                    helper.setGone(R.id.tv_open_now, false);
                    helper.setGone(R.id.ll_open_now, false);
                } else {
                    helper.setGone(R.id.tvPayWayBrief, true);
                    helper.setText(R.id.tvPayWayBrief, TextUtils.isEmpty(item.getPayBrief()) ? "交易数据可作为工商银行贷款资产" : item.getPayBrief());
                    helper.setGone(R.id.tv_open_now, true);
                    helper.setGone(R.id.ll_open_now, true);
                    helper.setText(R.id.tv_open_now, "立即开通");
                    helper.setTextColor(R.id.tv_open_now, Color.parseColor("#333333"));
                    helper.setBackgroundRes(R.id.tv_open_now, R.drawable.shape_333_rad28);
                    // The review state is detected from a marker text inside payWayName. It turns
                    // the button grey and disables the whole row so taps on it are not delivered.
                    if (item.getPayWayName().contains("审核")) {
                        helper.setGone(R.id.ll_open_now, true);
                        helper.setGone(R.id.tv_open_now, true);
                        helper.setBackgroundRes(R.id.tv_open_now, R.drawable.shape_666_rad28);
                        helper.setText(R.id.tv_open_now, "审核中");
                        helper.setTextColor(R.id.tv_open_now, ContextCompat.getColor(mContext, R.color.c_666666));
                        ((QMUILinearLayout) helper.getView(R.id.item_root)).setEnabled(false);
                    }
                    // This runs after the review branch, so a payBrief containing the reopen text
                    // replaces the button label even in the review state, but not the grey
                    // styling.
                    if (!TextUtils.isEmpty(item.getPayBrief())&&item.getPayBrief().contains("重新开通")) {
                        helper.setText(R.id.tv_open_now, "重新开通");
                    }
                }
            } else if (item.getPayWay() == PayWay.ICBC_CREADIT_PAY) {
                // The credit row always shows the button container and a fixed loan brief. The
                // status string below then picks the button label and whether the send-cash view
                // appears.
                helper.setGone(R.id.ll_open_now, true);
                TextView tvSendCash = helper.getView(R.id.tv_send_cash);
                TextView tvOpenNow = helper.getView(R.id.tv_open_now);
                tvOpenNow.setVisibility(View.VISIBLE);
                helper.setGone(R.id.tvPayWayBrief, true);
                helper.setText(R.id.tvPayWayBrief, "可贷300-1000万，年化率低至6%");

                // For example, status "1" shows send-cash with a dark open button, "2" or "3"
                // hides send-cash with a grey button, and any other non-empty value hides the
                // whole container. A null or empty status skips all of these branches.
                String icbcCreditStatus = item.getIcbcCreditStatus();
                if (!TextUtils.isEmpty(icbcCreditStatus)) {
                    if ("1".equals(icbcCreditStatus)) {
                        tvSendCash.setVisibility(View.VISIBLE);
                        tvOpenNow.setText("立即开通");
                        tvOpenNow.setTextColor(Color.parseColor("#333333"));
                        tvOpenNow.setBackgroundResource(R.drawable.shape_333_rad28);
                    } else if ("2".equals(icbcCreditStatus) || "3".equals(icbcCreditStatus)) {//额度审核中
                        tvSendCash.setVisibility(View.GONE);
                        tvOpenNow.setText("额度审核中");
                        tvOpenNow.setTextColor(Color.parseColor("#666666"));
                        tvOpenNow.setBackgroundResource(R.drawable.shape_666_rad28);
                    } else if ("4".equals(icbcCreditStatus)) {//重新开通
                        tvSendCash.setVisibility(View.GONE);
                        tvOpenNow.setText("重新开通");
                        tvOpenNow.setTextColor(Color.parseColor("#333333"));
                        tvOpenNow.setBackgroundResource(R.drawable.shape_333_rad28);
                    } else {
                        tvSendCash.setVisibility(View.GONE);
                        tvOpenNow.setVisibility(View.GONE);
                        helper.setGone(R.id.ll_open_now, false);//其他状态不展示
                    }
                }
            } else {
                // Fallback for other unusable pay ways. When userType is 0, a top-up prompt
                // replaces the brief; for any other value the usable-area block is hidden.
                if (userType == 0) {
                    helper.setGone(R.id.tvPayWayBrief, true);
                    helper.setText(R.id.tvPayWayBrief, "余额不足?去");
                    helper.setGone(R.id.tocharge, true);
                } else {
                    helper.setGone(R.id.ll_eff, false);
                }
            }
        }

        // The recommend badge follows the Bean flag whether or not the pay way is usable.
        helper.setGone(R.id.ivRecommend, item.isShowRecommend());

        // The listener is cleared before setChecked so that restoring the checked state on a
        // recycled row does not fire the listener left over from the previous item.
        helper.setOnCheckedChangeListener(R.id.cb, null);
        helper.setChecked(R.id.cb, item.isSelected());
        // Only usable rows get a listener. It reports the item and getAdapterPosition at change
        // time, so a row that moved since binding reports its current position; nothing happens
        // when the view is gone.
        helper.setOnCheckedChangeListener(R.id.cb, item.isEffective() ? new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (getV() != null) {
                    getV().onItemSelect(item, helper.getAdapterPosition());
                }
            }
        } : null);

        // Registers item_root as a child click target so the adapter's child-click listener
        // receives row taps. A row disabled in the review branch above does not deliver them.
        helper.addOnClickListener(R.id.item_root);
        helper.setGone(R.id.cb, false);
    }

    @Override
    public void loadData(int i) {
        // Loading is handed to the contract view; the int argument is not used.
        if (getV() != null) {
            getV().getData();
        }
    }

    /**
     * Makes the given index the only selected Bean. For example, position 2 in a list of four
     * gives false, false, true, false, and a position outside the list clears every flag. The list
     * is redrawn even when the data is empty.
     */
    public void resetSelectByPosition(int position) {
        List<Bean> data = getData();
        if (!CheckUtil.checkListIsEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelected(i == position);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Row model for one pay way. isEffective starts as true, so a Bean counts as usable until
     * setEffective(false) is called.
     */
    public static class Bean implements Parcelable {
        private PayWay payWay;
        private int imgResId;
        private String payWayName;
        private String payBrief;
        private boolean isSelected;
        private boolean isShowRecommend;
        private double serviceCharge;
        private boolean isEffective = true;// 是否可用,默认为true
        private String effectiveNotMessage;// 不可用的原因
        private BindBankCardModel.DataBean bankModel;
        /**
         * isOpen drives the ICBC pocket-money layout in convert, and icbcCreditStatus drives the
         * ICBC credit layout.
         */
        private boolean isOpen = false;
        /**
         * isCreditLimit and hasPayICBCInsure are not written to the Parcel, so a Bean rebuilt from
         * one gets their declared defaults, false and true.
         */
        private boolean isCreditLimit = false;
        private boolean hasPayICBCInsure = true;
        private String icbcCreditStatus;

        public boolean isHasPayICBCInsure() {
            return hasPayICBCInsure;
        }

        public void setHasPayICBCInsure(boolean hasPayICBCInsure) {
            this.hasPayICBCInsure = hasPayICBCInsure;
        }

        public boolean isCreditLimit() {
            return isCreditLimit;
        }

        public void setCreditLimit(boolean creditLimit) {
            isCreditLimit = creditLimit;
        }

        public void setIcbcCreditStatus(String status) {
            this.icbcCreditStatus = status;
        }

        public String getIcbcCreditStatus() {
            return icbcCreditStatus;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public Bean() {
        }

        /**
         * payWay stays null until setPayWay is called, which sends an unusable row to the fallback
         * branch of convert.
         */
        public Bean(int imgResId, String payWayName, String payBrief, boolean isSelected, boolean isShowRecommend, double serviceCharge) {
            this.imgResId = imgResId;
            this.payWayName = payWayName;
            this.payBrief = payBrief;
            this.isSelected = isSelected;
            this.isShowRecommend = isShowRecommend;
            this.serviceCharge = serviceCharge;
        }

        /**
         * Same as the six-argument form except that payBrief stays null, which convert treats as
         * having no brief.
         */
        public Bean(int imgResId, String payWayName, boolean isSelected, boolean isShowRecommend, double serviceCharge) {
            this.imgResId = imgResId;
            this.payWayName = payWayName;
            this.isSelected = isSelected;
            this.isShowRecommend = isShowRecommend;
            this.serviceCharge = serviceCharge;
        }

        /**
         * Values are read in the order writeToParcel writes them: int, two strings, three flag
         * bytes, a string, a double, the bank model, the pay way, an open flag byte, then the
         * credit status string. Changing the order on one side without the other shifts
         * every later field.
         */
        protected Bean(Parcel in) {
            imgResId = in.readInt();
            payWayName = in.readString();
            payBrief = in.readString();
            isSelected = in.readByte() != 0;
            isShowRecommend = in.readByte() != 0;
            isEffective = in.readByte() != 0;
            effectiveNotMessage = in.readString();
            serviceCharge = in.readDouble();
            bankModel = (BindBankCardModel.DataBean) in.readSerializable();
            // readValue needs PayWay's class loader to rebuild the value written with writeValue.
            payWay = (PayWay) in.readValue(PayWay.class.getClassLoader());
            isOpen = in.readByte() != 0;
            icbcCreditStatus = in.readString();
        }

        public boolean isAddNewBankCardItem() {
            // The label must match exactly; any other display name, even a slightly different one,
            // is not treated as the add-card row.
            return "添加新卡支付".equals(payWayName);
        }

        public int getImgResId() {
            return imgResId;
        }

        public void setImgResId(int imgResId) {
            this.imgResId = imgResId;
        }

        public String getPayWayName() {
            return payWayName;
        }

        public void setPayWayName(String payWayName) {
            this.payWayName = payWayName;
        }

        public String getPayBrief() {
            return payBrief;
        }

        public void setPayBrief(String payBrief) {
            this.payBrief = payBrief;
        }

        public PayWay getPayWay() {
            return payWay;
        }

        public void setPayWay(PayWay payWay) {
            this.payWay = payWay;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public boolean isShowRecommend() {
            return isShowRecommend;
        }

        public void setShowRecommend(boolean showRecommend) {
            isShowRecommend = showRecommend;
        }

        public double getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(double serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public boolean isEffective() {
            return isEffective;
        }

        public void setEffective(boolean effective) {
            isEffective = effective;
        }

        public String getEffectiveNotMessage() {
            return effectiveNotMessage;
        }

        public void setEffectiveNotMessage(String effectiveNotMessage) {
            this.effectiveNotMessage = effectiveNotMessage;
        }

        public BindBankCardModel.DataBean getBankModel() {
            return bankModel;
        }

        public void setBankModel(BindBankCardModel.DataBean bankModel) {
            this.bankModel = bankModel;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.imgResId);
            dest.writeString(this.payWayName);
            dest.writeString(this.payBrief);
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isShowRecommend ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isEffective ? (byte) 1 : (byte) 0);
            dest.writeString(this.effectiveNotMessage);
            dest.writeDouble(this.serviceCharge);
            // bankModel goes through Java serialization and payWay through writeValue. Both may be
            // null and are restored by the matching reads.
            dest.writeSerializable(this.bankModel);
            dest.writeValue(this.payWay);
            dest.writeByte(this.isOpen ? (byte) 1 : (byte) 0);
            dest.writeString(this.icbcCreditStatus);
        }

        /**
         * Required by the Parcelable contract. createFromParcel delegates to the Parcel
         * constructor.
         */
        public static final Creator<Bean> CREATOR = new Creator<Bean>() {
            @Override
            public Bean createFromParcel(Parcel source) {
                return new Bean(source);
            }

            @Override
            public Bean[] newArray(int size) {
                return new Bean[size];
            }
        };
    }
}
