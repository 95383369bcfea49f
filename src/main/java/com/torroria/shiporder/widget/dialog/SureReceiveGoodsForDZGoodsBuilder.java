/*
 * Builds the dialog that confirms receipt of a bulk-goods order and sends that receipt to the
 * server. The source object is either the nested Bean (a source detail plus a list item) or an
 * OrderDetailModel. Each private getter checks which type it is and reads from the matching model,
 * giving 0 or an empty string for any other type. onCreateContent binds the views before onAfter
 * fills the allowed-loss, loss and deduction rows. create and onAfter both use the same check:
 * whether the deduction exceeds 70% of the freight. Confirming calls ShipOrderMImpl behind a
 * loading dialog; on success it dismisses the dialog, shows a toast and posts a RefreshEvent.
 */
package com.torroria.shiporder.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.dialog.TorroRiaDialog;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.dialog.TorroRiaDialogBuilder;

import com.blankj.utilcode.util.PhoneUtils;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.net.response.ApiResponse;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.MoneyUtil;
import com.pelvotia.base.util.StringUtil;
import com.pelvotia.base.util.ViewUtil;
import com.pelvotia.base.widget.dialog.LoadingDialog;
import com.pelvotia.base.widget.dialog.SimpleLoadingDialog;
import com.torroria.android.ylgj.R;
import com.torroria.common.event.ConfirmToReceiveGoodsEvent;
import com.torroria.common.event.RefreshEvent;
import com.torroria.shiporder.api.ShipOrderMImpl;
import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.model.SourceDetailModel;
import com.torroria.shiporder.model.WayBillDZOrderListModel;

/**
 * 确定签收对话框
 */
public class SureReceiveGoodsForDZGoodsBuilder extends TorroRiaDialogBuilder<SureReceiveGoodsForDZGoodsBuilder> implements CompoundButton.OnCheckedChangeListener, TorroRiaDialogAction.ActionListener {

    /**
     * 大宗货源详情，或者大宗货源列表中的某项
     */
    private Object object;
    /**
     * Its checked state shows or hides the three loss rows and decides whether the settlement is
     * sent with a deduction (type 1, real amounts) or without one (type 2, zeros).
     */
    private CheckBox cb;
    /**
     * Made visible only when the deduction is over 70% of the freight.
     */
    private TextView tvReminder;
    private TextView tvReasonableWeight;
    private TextView tvLossWeight;
    private TextView tvDeductionsMoney;
    private ShipOrderMImpl shipOrderM;
    /**
     * Created on first use by showLoadingDialog and reused for later requests.
     */
    private LoadingDialog loadingDialog;
    private ApiResponse<ApiModel> apiResponse = new ApiResponse<ApiModel>() {
        @Override
        public void onResult(boolean success, ApiModel apiModel, Object tag, Throwable throwable) {
            hideLoadingDialog();
            if (!success) {
                ToastUtils.show(throwable.getMessage());
            } else {
                Apollo.emit("confirm_the_buckle_loss", getOrderId());
                EventBusUtil.post(new ConfirmToReceiveGoodsEvent());
                if (mDialog != null) mDialog.dismiss();
            }
        }
    };

    /**
     * The bean is stored as given, and its runtime type picks the data source for every getter.
     * The context must be an Activity, because showLoadingDialog casts it to one.
     */
    public SureReceiveGoodsForDZGoodsBuilder(Context context, Object bean) {
        super(context);
        this.object = bean;
    }

    @Override
    protected void onCreateContent(TorroRiaDialog dialog, ViewGroup parent, Context context) {
        View content = LayoutInflater.from(context).inflate(R.layout.so_dialog_sure_to_receive_goods_for_dz_goods, null, false);
        cb = content.findViewById(R.id.cb);
        tvReminder = content.findViewById(R.id.tvReminder);
        tvReasonableWeight = content.findViewById(R.id.tvReasonableWeight);
        tvLossWeight = content.findViewById(R.id.tvLossWeight);
        tvDeductionsMoney = content.findViewById(R.id.tvDeductionsMoney);
        // Registered here so the rows follow the checkbox once it is toggled.
        cb.setOnCheckedChangeListener(this);
        parent.addView(content);
    }

    @Override
    public TorroRiaDialog create() {
        setTitle("货已收到，是否确认签收？");
        // Both branches add exactly two actions, so onClick can treat index 0 as the first
        // (contract service or cancel) and any other index as confirm.
        if (checkDeductionMoneyMoreThan70PercentOfFreightMoney()) {
            addAction(R.string.contract_service, this);
            addAction(R.string.sure_to_receive_goods, this);
        } else {
            addAction(com.pelvotia.base.R.string.cancel, this);
            addAction(R.string.sure_to_receive_goods, this);
        }
        return super.create();
    }

    @Override
    public TorroRiaDialog show() {
        return super.show();
    }

    @Override
    protected void onAfter(TorroRiaDialog dialog, LinearLayout parent, Context context) {
        super.onAfter(dialog, parent, context);
        // The text views must already be bound by onCreateContent, otherwise these calls would
        // throw. Kilograms are shown here, while the deduction itself is computed from the tonne
        // values.
        tvReasonableWeight.setText("合理途耗   " + MoneyUtil.formatToStringHalfUp(getSetLossCountKG(), 2) + " kg/车");
        tvLossWeight.setText("途耗量    " + MoneyUtil.formatToStringHalfUp(getLossCountOfKG(), 2) + " kg");
        tvDeductionsMoney.setText("扣款金额    " + MoneyUtil.formatToStringHalfUp(getDeductionsMoney(), 2) + " 元");
        // Uses the same threshold that made create add the contract-service action, so the
        // reminder and that action appear together.
        if (checkDeductionMoneyMoreThan70PercentOfFreightMoney()) tvReminder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ViewUtil.setVisibility(tvReasonableWeight, isChecked);
        ViewUtil.setVisibility(tvLossWeight, isChecked);
        ViewUtil.setVisibility(tvDeductionsMoney, isChecked);
    }

    @Override
    public void onClick(QMUIDialog dialog, int index) {
        // The threshold is recomputed from the same unchanged object, so it matches the choice
        // made in create: over the limit, index 0 dials a fixed service number after closing;
        // otherwise it only cancels.
        if (index == 0) {
            dialog.dismiss();
            if (checkDeductionMoneyMoreThan70PercentOfFreightMoney()) PhoneUtils.dial("400-0000-000");
        } else {
            // The dialog stays open here; it is closed only when the request succeeds, so a
            // failure leaves it up for a retry.
            confirmReceiveGoods();
        }
    }

    private ShipOrderMImpl getShipOrderM() {
        if (shipOrderM == null) shipOrderM = new ShipOrderMImpl();
        return shipOrderM;
    }

    private void showLoadingDialog() {
        // Throws ClassCastException if the builder was built with a non-Activity context.
        if (loadingDialog == null) loadingDialog = new SimpleLoadingDialog((Activity) getBaseContext());
        loadingDialog.showLoading(null);
    }

    private void hideLoadingDialog() {
        if (loadingDialog != null) loadingDialog.hideLoading();
    }

    private void confirmReceiveGoods() {
        showLoadingDialog();
        // Unchecked sends type 2 with zero deduction and zero loss. Checked sends type 1, the
        // deduction passed through MoneyUtil at scale 2 and the kilogram loss at scale 3.
        getShipOrderM()
                .dzGoodsConfirmReceiveGoods(
                        getOrderId()
                        , cb.isChecked() ? 1 : 2
                        , cb.isChecked() ? MoneyUtil.formatToDoubleHalfDown(getDeductionsMoney(), 2) : 0
                        , cb.isChecked() ? MoneyUtil.formatToDoubleHalfDown(getLossCountOfKG(), 3) : 0
                )
                .subscribe(new ApiResponse<ApiModel>() {
                    @Override
                    public void onResult(boolean success, ApiModel apiModel, Object tag, Throwable throwable) {
                        hideLoadingDialog();
                        // On failure the message of the throwable is shown and the dialog is left
                        // open.
                        if (!success) {
                            ToastUtils.show(throwable.getMessage());
                        } else {
                            mDialog.dismiss();
                            // Falls back to the fixed success text when the response is null or
                            // its message is empty.
                            ToastUtils.show(StringUtil.isEmpty(apiModel == null ? null : apiModel.getMessage()) ? "确认收货成功" : apiModel.getMessage());
                            // The tag is this class's simple name, which lets listeners tell where
                            // the refresh came from.
                            EventBusUtil.post(new RefreshEvent(SureReceiveGoodsForDZGoodsBuilder.class.getSimpleName()));
                        }
                    }
                });
    }

    private double getSetLossCountKG() {
        double lossCount_kg = 0;
        if (object instanceof SureReceiveGoodsForDZGoodsBuilder.Bean) {
            // Needs getDetailBean() and getReq() to be non-null for a Bean, or this throws
            // NullPointerException. Unlike getShouldPayFreightMoney, there is no null guard here.
            lossCount_kg = ((SureReceiveGoodsForDZGoodsBuilder.Bean) object).getDetailBean().getReq().getLossCount();
        } else if (object instanceof OrderDetailModel) {
            lossCount_kg = ((OrderDetailModel) object).getBidDetail().getLossCount();
        }
        return lossCount_kg;
    }

    private double getSetLossCountT() {
        double lossCount_t = 0;
        if (object instanceof SureReceiveGoodsForDZGoodsBuilder.Bean) {
            // The tonne figure feeds getDeductionsMoney; the kilogram one above is only displayed.
            lossCount_t = ((SureReceiveGoodsForDZGoodsBuilder.Bean) object).getDetailBean().getReq().getLossCountT();
        } else if (object instanceof OrderDetailModel) {
            lossCount_t = ((OrderDetailModel) object).getBidDetail().getLossCountT();
        }
        return lossCount_t;
    }

    private double getLossCountOfKG() {
        double loss_kg = 0;
        if (object instanceof SureReceiveGoodsForDZGoodsBuilder.Bean) {
            loss_kg = ((SureReceiveGoodsForDZGoodsBuilder.Bean) object).getDzBean().getOrderInfo().getLossCountOfKG();
        } else if (object instanceof OrderDetailModel) {
            loss_kg = ((OrderDetailModel) object).getOrderInfo().getLossCountOfKG();
        }
        return loss_kg;
    }

    private double getLossCountOfT() {
        double loss_t = 0;
        if (object instanceof SureReceiveGoodsForDZGoodsBuilder.Bean) {
            loss_t = ((SureReceiveGoodsForDZGoodsBuilder.Bean) object).getDzBean().getOrderInfo().getLossCountOfT();
        } else if (object instanceof OrderDetailModel) {
            loss_t = ((OrderDetailModel) object).getOrderInfo().getLossCountOfT();
        }
        return loss_t;
    }

    /**
     * Deduction is (actual loss t - allowed loss t) * goods value, and only when the actual loss
     * is above the allowed loss. For example, a loss of 0.5 t with 0.2 t allowed and a goods value of 300 gives
     * 0.3 * 300 = 90. Any other object type gives 0.
     */
    private double getDeductionsMoney() {
        if (getLossCountOfT() > getSetLossCountT()) {
            if (object instanceof SureReceiveGoodsForDZGoodsBuilder.Bean) {
                return (getLossCountOfT() - getSetLossCountT())
                        * ((SureReceiveGoodsForDZGoodsBuilder.Bean) object).getDetailBean().getReq().getGoodsValue();

            } else if (object instanceof OrderDetailModel) {
                return (getLossCountOfT() - getSetLossCountT())
                        * ((OrderDetailModel) object).getBidDetail().getGoodsValue();
            }
        }
        return 0;
    }

    /**
     * 扣款金额是否大于运费金额的70%
     */
    private boolean checkDeductionMoneyMoreThan70PercentOfFreightMoney() {
        // The comparison is strict. Example: freight 120 gives a limit of 84, so a deduction of 90
        // triggers it and 84 does not. When freight data is missing the freight is 0, so any
        // positive deduction triggers it.
        return getDeductionsMoney() > getShouldPayFreightMoney() * 0.7;
    }

    /**
     * 获取应付款
     */
    private double getShouldPayFreightMoney() {
        if (object instanceof SureReceiveGoodsForDZGoodsBuilder.Bean) {
            SureReceiveGoodsForDZGoodsBuilder.Bean bean = (SureReceiveGoodsForDZGoodsBuilder.Bean) object;
            // Any missing part returns 0 freight instead of throwing.
            if (bean.detailBean != null && bean.dzBean != null && bean.dzBean.getOrderInfo() != null && bean.detailBean.getReq() != null) {
                // The quantity is the origin count when the list item settles by origin, otherwise
                // the truth count. Example: 10 times a price of 12 gives 120.
                return (bean.dzBean.isDZGoodsSettleTypeByOrgin() ? bean.dzBean.getOrderInfo().getOriginCount() : bean.dzBean.getOrderInfo().getTruthCount())
                        * bean.detailBean.getReq().getPrice();
            }
        } else if (object instanceof OrderDetailModel) {
            OrderDetailModel bean = (OrderDetailModel) object;
            if (bean.getBidDetail() != null && bean.getOrderInfo() != null) {
                // A pay-total type of "1" selects the origin count; any other value, including
                // null, selects the truth count.
                return ("1".equals(bean.getBidDetail().getPayTotalType()) ? bean.getOrderInfo().getOriginCount() : bean.getOrderInfo().getTruthCount())
                        * bean.getBidDetail().getPrice();
            }
        }
        return 0;
    }

    private String getOrderId() {
        if (object instanceof SureReceiveGoodsForDZGoodsBuilder.Bean) {
            // This ID is what confirmReceiveGoods sends: the list item's ID for a Bean, or the bid
            // ID for an OrderDetailModel.
            return ((SureReceiveGoodsForDZGoodsBuilder.Bean) object).getDzBean().getId();
        }
        if (object instanceof OrderDetailModel) {
            return ((OrderDetailModel) object).getBidDetail().getBidId();
        }
        return "";
    }

    private String getCyzId() {
        if (object instanceof SureReceiveGoodsForDZGoodsBuilder.Bean) {
            return ((SureReceiveGoodsForDZGoodsBuilder.Bean) object).getDzBean().getCyzId();
        }
        if (object instanceof OrderDetailModel) {
            return ((OrderDetailModel) object).getBidDetail().getCyzId();
        }
        return "";
    }

    private String getCyzName() {
        if (object instanceof SureReceiveGoodsForDZGoodsBuilder.Bean) {
            return ((SureReceiveGoodsForDZGoodsBuilder.Bean) object).getDzBean().getCyzName();
        }
        if (object instanceof OrderDetailModel) {
            return ((OrderDetailModel) object).getBidDetail().getCyzName();
        }
        return "";
    }

    private String getCarLicense() {
        if (object instanceof SureReceiveGoodsForDZGoodsBuilder.Bean) {
            return ((SureReceiveGoodsForDZGoodsBuilder.Bean) object).getDzBean().getCyzLicense();
        }
        if (object instanceof OrderDetailModel) {
            return ((OrderDetailModel) object).getBidDetail().getCyzLicense();
        }
        return "";
    }

    private String getDeliverTime() {
        if (object instanceof SureReceiveGoodsForDZGoodsBuilder.Bean) {
            return ((SureReceiveGoodsForDZGoodsBuilder.Bean) object).getDzBean().getDeliverTime();
        }
        if (object instanceof OrderDetailModel) {
            return ((OrderDetailModel) object).getBidDetail().getDeliverTime();
        }
        return "";
    }

    private String getGoodsName() {
        if (object instanceof SureReceiveGoodsForDZGoodsBuilder.Bean) {
            return ((SureReceiveGoodsForDZGoodsBuilder.Bean) object).getDzBean().getGoodsName();
        }
        if (object instanceof OrderDetailModel) {
            return ((OrderDetailModel) object).getBidDetail().getGoodsName();
        }
        return "";
    }

    private String getStartAndArriveAddr() {
        if (object instanceof SureReceiveGoodsForDZGoodsBuilder.Bean) {
            return ((Bean) object).getDzBean().getStartAddressShowAll() + ((Bean) object).getDzBean().getArriveAddressShowAll();
        }
        if (object instanceof OrderDetailModel) {
            return (((OrderDetailModel) object).getBidDetail().getStartAddressDetail());
        }
        return "";
    }

    private String getAcceptWeightDes() {
        if (object instanceof SureReceiveGoodsForDZGoodsBuilder.Bean) {
            return "" + ((Bean) object).getDzBean().getReqWeight();
        }
        if (object instanceof OrderDetailModel) {
            return "" + ((OrderDetailModel) object).getBidDetail().getBidWeight();
        }
        return "";
    }

    /**
     * Pairs a source detail, which supplies the allowed loss, goods value and price, with a list
     * item, which supplies the order ID, actual loss and counts. Both must be set before the
     * dialog is created.
     */
    public static class Bean {
        private SourceDetailModel detailBean;
        private WayBillDZOrderListModel.DzbidListBean dzBean;

        public Bean() {
        }

        public SourceDetailModel getDetailBean() {
            return detailBean;
        }

        public void setDetailBean(SourceDetailModel detailBean) {
            this.detailBean = detailBean;
        }

        public WayBillDZOrderListModel.DzbidListBean getDzBean() {
            return dzBean;
        }

        public void setDzBean(WayBillDZOrderListModel.DzbidListBean dzBean) {
            this.dzBean = dzBean;
        }
    }
}
