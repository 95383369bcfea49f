/*
 * Renders one ordinary-goods insurance form inside an order detail list and keeps the form's state
 * in the list item, not in the views. Binding fills the views from an E item. Text watchers, the
 * radio group and the checkbox write each edit back into that E. Every change runs
 * calculateInsuranceMoney, which works out the premium from goods value and rate, stores it on the
 * item, hands it to the presenter and asks the view's carrier adapter to recompute its total. The
 * public methods read only the item at position 0, so the adapter assumes the form is its first
 * item.
 */
package com.torroria.shiporder.v.orderDetail.normal_goods;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import cn.torroria.dialog.TorroRiaDialogAction;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.CheckUtil;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.NumberUtil;
import com.pelvotia.base.util.StringUtil;
import com.pelvotia.base.widget.recyclerview.adapter.CommonMultiAdapter;
import com.torroria.android.ylgj.R;
import com.torroria.common.callback.SimpleAfterTextWatcher;
import com.torroria.common.contants.ConstantsWebUrl;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.shiporder.model.OrderDetailModel;

import java.text.DecimalFormat;

/**
 * Every item reports view type 0, so all rows use the layout registered in the constructor.
 */
@Deprecated
public class ODNormalGoodsInsuranceInfoAdapter extends CommonMultiAdapter<ODNormalGoodsInsuranceInfoAdapter.E, ODNormalGoodsContract.V, ODNormalGoodsContract.P> {

    /**
     * These watchers are created on the first bind and reused afterwards, so each keeps the holder
     * from that first call.
     */
    private SimpleAfterTextWatcher mWatcherEtProtectedPersonName;
    private SimpleAfterTextWatcher mWatcherEtProtectedPersonPhoneNumber;
    private SimpleAfterTextWatcher mWatcherEtGoodsValue;

    /**
     * The type picks the product whose rate and uncovered categories apply: ZH uses lkproducts
     * index 0 and JB uses index 1.
     */
    private static final int INSURANCE_TYPE_ZH = 1;
    private static final int INSURANCE_TYPE_JB = 2;


    /**
     * Starts with null data; items must be supplied later before anything is shown.
     */
    ODNormalGoodsInsuranceInfoAdapter(Context context, ODNormalGoodsContract.V v, ODNormalGoodsContract.P p) {
        super(context, null, v, p);
        addItemType(0, R.layout.so_include_order_insurance_of_normal_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, E item) {
        // Skips binding when the item, presenter, view or host activity is missing, leaving the
        // row's views as they were.
        if (item == null || getP() == null || getV() == null || getV().getHostActivity() == null) {
            return;
        }
        switch (helper.getItemViewType()) {
            //普通货物保险
            case 0:
                convertNormalInsurance(helper);
                break;
            default:
                break;
        }
    }

    private void convertNormalInsurance(BaseViewHolder helper) {
        // From here on, item is the order model wrapped by the E, not the E itself.
        OrderDetailModel item = getItem(helper.getAdapterPosition()).model;
        helper.setText(R.id.tvCarPlateNumberNormal, item.getBidDetail().getCyzLicense());
        helper.setText(R.id.tvGoodsType, item.getBidDetail().getGoodsName());
        EditText etProtectedPersonName = helper.getView(R.id.etProtectedByPersonalName);
        EditText etProtectedPersonPhone = helper.getView(R.id.etProtectedByPersonalPhoneNumber);
        EditText etGoodsValue = helper.getView(R.id.etGoodsValues);
        // The watcher is detached before setText so that filling the field does not write the
        // value back and run calculateInsuranceMoney in the middle of binding.
        if (mWatcherEtGoodsValue != null) {
            etGoodsValue.removeTextChangedListener(mWatcherEtGoodsValue);
        }
        etGoodsValue.setText(getItem(helper.getAdapterPosition()).goodsValue);
        if (mWatcherEtGoodsValue == null) {
            mWatcherEtGoodsValue = new SimpleAfterTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getItem(helper.getAdapterPosition()).goodsValue = editable.toString();
                    calculateInsuranceMoney(helper);
                }
            };
        }
        etGoodsValue.addTextChangedListener(mWatcherEtGoodsValue);
        if (mWatcherEtProtectedPersonName != null) {
            etProtectedPersonName.removeTextChangedListener(mWatcherEtProtectedPersonName);
        }
        etProtectedPersonName.setText(getItem(helper.getAdapterPosition()).protectedPersonName);
        if (mWatcherEtProtectedPersonName == null) {
            mWatcherEtProtectedPersonName = new SimpleAfterTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getItem(helper.getAdapterPosition()).protectedPersonName = editable.toString();
                }
            };
        }
        etProtectedPersonName.addTextChangedListener(mWatcherEtProtectedPersonName);
        if (mWatcherEtProtectedPersonPhoneNumber != null) {
            etProtectedPersonPhone.removeTextChangedListener(mWatcherEtProtectedPersonPhoneNumber);
        }
        etProtectedPersonPhone.setText(getItem(helper.getAdapterPosition()).protectedPersonPhone);
        if (mWatcherEtProtectedPersonPhoneNumber == null) {
            mWatcherEtProtectedPersonPhoneNumber = new SimpleAfterTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getItem(helper.getAdapterPosition()).protectedPersonPhone = editable.toString();
                }
            };
        }
        etProtectedPersonPhone.addTextChangedListener(mWatcherEtProtectedPersonPhoneNumber);
        RadioGroup rgInsurance = helper.getView(R.id.rgInsurance);
        // Any check change triggers a recompute; an id other than the two known buttons leaves
        // insuranceType unchanged.
        rgInsurance.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rbInsuranceNormalZH) {
                    getItem(helper.getAdapterPosition()).insuranceType = INSURANCE_TYPE_ZH;
                } else if (checkedId == R.id.rbInsuranceNormalBasic) {
                    getItem(helper.getAdapterPosition()).insuranceType = INSURANCE_TYPE_JB;
                }
                calculateInsuranceMoney(helper);
            }
        });
        helper.setOnClickListener(R.id.llNotProtectedGoods, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ZH needs a non-empty product list and JB needs at least two products; the
                // category string is split on "、" for the dialog, and otherwise a tap does
                // nothing.
                if (getItem(helper.getAdapterPosition()).insuranceType == INSURANCE_TYPE_ZH && !CheckUtil.checkListIsEmpty(item.getLkproducts())) {
                    getV().showNoProtectGoodsDialog("普货险（综合险）", StringUtil.stringToList((item.getLkproducts().get(0)).getCartegory(), "、"));
                } else if (getItem(helper.getAdapterPosition()).insuranceType == INSURANCE_TYPE_JB && !CheckUtil.checkListIsEmpty(item.getLkproducts()) && item.getLkproducts().size() >= 2) {
                    getV().showNoProtectGoodsDialog("普货险（基本险）", StringUtil.stringToList((item.getLkproducts().get(1)).getCartegory(), "、"));
                }

            }
        });
        helper.setOnClickListener(R.id.tvScanTakeInsuranceNeedKnow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SRouter.nav(new WebViewRouterPath("投保须知及声明", ConstantsWebUrl.INSURANCE_NORMAL_NEED_KNOW_AGREEMENT_URL, null, true));
            }
        });
        // The listener is cleared before setChecked so that restoring the state cannot fire it,
        // which on false would open the refuse dialog.
        helper.setOnCheckedChangeListener(R.id.cbInsuranceTitle, null);
        // Settle type "1" with pay state "1", or type "2" with pay state "0", forces the item
        // unchecked on every bind, so in those states a rebind always shows the box unchecked.
        if ("1".equals(item.getBidDetail().getSettleType()) && "1".equals(item.getBidDetail().getSettlePayState())) {
            getItem(helper.getAdapterPosition()).isChecked = false;
        } else if ("2".equals(item.getBidDetail().getSettleType()) && "0".equals(item.getBidDetail().getSettlePayState())) {
            getItem(helper.getAdapterPosition()).isChecked = false;
        }
        helper.setChecked(R.id.cbInsuranceTitle, getItem(helper.getAdapterPosition()).isChecked);
        helper.setOnCheckedChangeListener(R.id.cbInsuranceTitle, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unchecking does not change isChecked here; the dialog's choice sets it and
                // rebinds the list.
                if (!b) {
                    showRefuseInsuranceDialog(helper);
                    return;
                } else {
                    getItem(helper.getAdapterPosition()).isChecked = true;
                    notifyDataSetChanged();
                }
            }
        });
        // The premium is recomputed on every bind, and the detail section is shown only while the
        // item is checked.
        calculateInsuranceMoney(helper);
        helper.setGone(R.id.llShowInsurance, getItem(helper.getAdapterPosition()).isChecked);
    }

    @SuppressWarnings("all")
    private void calculateInsuranceMoney(BaseViewHolder helper) {
        // Premium is goods value × rate, rounded to two decimals, with a floor of 20; an unchecked
        // item costs 0. Example at the default rate: 10000 gives 30.00, and 5000 gives 15.00,
        // raised to 20.00.
        Double money;
        if (getItem(helper.getAdapterPosition()).isChecked) {
            String goodsValue = getItem(helper.getAdapterPosition()).goodsValue;
            // A non-numeric value counts as 0.00, which ends up at the 20 minimum.
            if (!NumberUtil.isNumber(goodsValue)) {
                goodsValue = "0.00";
            }
            double rate = 0.003;
            // The type comes from getInsuranceNormalType, which reads item 0. When that type is
            // not ZH, index 1 is used if present; otherwise the 0.003 default stays.
            if (getP().getOrderDetailModel() != null && !CheckUtil.checkListIsEmpty(getP().getOrderDetailModel().getLkproducts())) {
                if (getInsuranceNormalType() == INSURANCE_TYPE_ZH) {
                    rate = (getP().getOrderDetailModel().getLkproducts().get(0)).getRate();
                } else if (getP().getOrderDetailModel().getLkproducts().size() >= 2) {
                    rate = (getP().getOrderDetailModel().getLkproducts().get(1)).getRate();
                }
            }
            if (!TextUtils.isEmpty(goodsValue)) {
                try {
                    money = Double.valueOf(goodsValue) * rate;
                } catch (NumberFormatException e) {
                    money = 0d;
                }
                // Formatting to "0.00" and parsing back rounds the stored money to two decimals
                // before the minimum check.
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String format = decimalFormat.format(money);
                getItem(helper.getAdapterPosition()).money = Double.parseDouble(format);
                if (getItem(helper.getAdapterPosition()).money < 20) {
                    getItem(helper.getAdapterPosition()).money = 20;
                    format = decimalFormat.format(20.0);
                }
                helper.setText(R.id.tvProtectedMoneyNormal, "保费" + format + "元");
            } else {
                // An empty value goes straight to the 20 minimum without parsing.
                getItem(helper.getAdapterPosition()).money = 20;
                helper.setText(R.id.tvProtectedMoneyNormal, "保费:20.00元");
            }
        } else {
            getItem(helper.getAdapterPosition()).money = 0d;
            helper.setText(R.id.tvProtectedMoneyNormal, "保费:0.00元");
        }
        // Runs after every keystroke, type change, check change and bind, so the presenter's
        // amount and the carrier total follow the latest premium.
        getP().setInsuranceMoney(getItem(helper.getAdapterPosition()).money);
        getV().getCyzInfoAdapter().calculateTotalMoney();
    }

    /**
     * Index 1 re-checks the insurance; any other index leaves it unchecked. Both paths rebind the
     * whole list so the checkbox and the section visibility match the stored state.
     */
    private void showRefuseInsuranceDialog(BaseViewHolder helper) {
        DialogUtil.showDialog(getV().getHostActivity(), "提示", "风险提示：您真的要拒绝购买保险吗，请慎重考虑！", "狠心拒绝", "再想想", false, false, 0, new TorroRiaDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                if (index == 1) {
                    getItem(helper.getAdapterPosition()).isChecked = true;
                    notifyDataSetChanged();
                } else {
                    //普货险不用收
                    getItem(helper.getAdapterPosition()).isChecked = false;
                    notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * State for one form row: the order model plus the values the user typed or picked. Strings
     * default to empty, money to 0, the box to unchecked and the type to ZH.
     */
    public static class E implements MultiItemEntity {

        /**
         * Sets only the model; all form fields keep their defaults.
         */
        E(OrderDetailModel model) {
            this.model = model;
        }

        /**
         * Prefills the insured person's name and phone along with the checked state.
         */
        public E(OrderDetailModel model, String protectedPersonName, String protectedPersonPhone, boolean isChecked) {
            this.model = model;
            this.protectedPersonName = protectedPersonName;
            this.protectedPersonPhone = protectedPersonPhone;
            this.isChecked = isChecked;
        }

        E(OrderDetailModel model, boolean isChecked) {
            this.model = model;
            this.isChecked = isChecked;
        }

        /**
         * These fields outlive view recycling; the views are always refilled from them on bind.
         */
        public OrderDetailModel model;
        public String protectedPersonName = "";
        public String protectedPersonPhone = "";
        public String goodsValue = "";
        public double money = 0;
        public boolean isChecked = false;
        public int insuranceType = INSURANCE_TYPE_ZH;

        @Override
        public int getItemType() {
            return 0;
        }
    }

    /**
     * 被保险人信息是否完整
     */
    public boolean checkInsuranceNormalEditTextIsCompleted() {
        // A missing first item counts as complete. Otherwise the fields are checked in order:
        // name, phone, then goods value. The first empty one shows a toast and returns false.
        if (getItem(0) == null) {
            return true;
        }
        if (StringUtil.isEmpty(getItem(0).protectedPersonName)) {
            getV().showToast("请输入被保人姓名");
            return false;
        }
        if (StringUtil.isEmpty(getItem(0).protectedPersonPhone)) {
            getV().showToast("请输入被保人电话");
            return false;
        }
        if (StringUtil.isEmpty(getItem(0).goodsValue)) {
            getV().showToast("请填写货物价值");
            return false;
        }
        return true;
    }

    /**
     * 普货险是否勾选
     */
    public boolean insuranceNormalIsChecked() {
        // False when there is no first item.
        return getItem(0) != null && getItem(0).isChecked;
    }

    /**
     * 勾选普货险
     */
    public void checkInsuranceNormal() {
        // Only notifies when the state actually changes, which avoids a needless rebind.
        if (getItem(0) != null) {
            //没有选中普货险
            if (!getItem(0).isChecked) {
                getItem(0).isChecked = true;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Falls back to ZH when there is no first item, matching E's default type.
     */
    public int getInsuranceNormalType() {
        return getItem(0) != null ? getItem(0).insuranceType : INSURANCE_TYPE_ZH;
    }


}
