/*
 * Receipt-confirmation dialog for an order, with an optional deduction. Ticking the checkbox
 * reveals amount and reason fields, which then become required. Cancel (index 0) closes the
 * dialog. The confirm action validates the input, shows a loading dialog and sends either the
 * deduction request or the plain confirmation. On success it closes, toasts the server message or
 * a default text, and posts a RefreshEvent tagged with this class's simple name. On failure it
 * toasts the error and stays open.
 */
package com.torroria.shiporder.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import cn.torroria.dialog.TorroRiaDialog;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.dialog.TorroRiaDialogBuilder;

import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.util.StringUtil;
import com.pelvotia.base.util.ViewUtil;
import com.pelvotia.base.widget.dialog.LoadingDialog;
import com.pelvotia.base.widget.dialog.SimpleLoadingDialog;
import com.torroria.android.ylgj.R;
import com.torroria.shiporder.api.ShipOrderMImpl;
import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.common.event.RefreshEvent;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.net.response.ApiResponse;
import com.pelvotia.base.util.EventBusUtil;

import io.reactivex.Observable;

public class SureReceiveGoodsBuilder extends TorroRiaDialogBuilder<SureReceiveGoodsBuilder> implements CompoundButton.OnCheckedChangeListener, TorroRiaDialogAction.ActionListener {

    private Object object;
    private EditText etMoney;
    private EditText etReason;
    private LoadingDialog loadingDialog;
    private ShipOrderMImpl shipOrderM;
    private CheckBox cb;

    /**
     * object is used only if it is an OrderDetailModel with a bid detail. Anything else, including
     * null, leads to a null order id.
     */
    public SureReceiveGoodsBuilder(Context context, Object object) {
        super(context);
        this.object = object;
    }

    @Override
    protected void onCreateContent(TorroRiaDialog dialog, ViewGroup parent, Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.so_dialog_sure_to_receive_goods, null, false);
        cb = rootView.findViewById(R.id.cb);
        etMoney = rootView.findViewById(R.id.etBucketMoney);
        etReason = rootView.findViewById(R.id.etBucketReason);
        cb.setOnCheckedChangeListener(this);
        parent.addView(rootView);
        // The order of registration sets the indexes: Cancel is 0 and confirm-receipt is 1.
        addAction(com.pelvotia.base.R.string.cancel, this);
        addAction(R.string.sure_to_receive_goods, this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The fields follow the checkbox. Unchecking hides them but keeps their text, which is
        // ignored unless the box is checked again.
        ViewUtil.setVisibility(etMoney, isChecked);
        ViewUtil.setVisibility(etReason, isChecked);
    }

    @Override
    public TorroRiaDialog create() {
        // Builds the dialog with the TorroRiaDialogThemeLightIOS style.
        return super.create(com.pelvotia.base.R.style.TorroRiaDialogThemeLightIOS);
    }

    @Override
    public TorroRiaDialog show() {
        return super.show();
    }

    @Override
    public void onClick(final QMUIDialog dialog, int index) {

        if (index == 0) { // cancel
            dialog.dismiss();
        } else { // sure
            // Validation runs only when the deduction is checked. An empty amount or reason toasts
            // a prompt and returns without sending or dismissing. The amount is not checked to be
            // a number here.
            if (cb.isChecked()) {
                if (StringUtil.isEmpty(etMoney.getText().toString())) {
                    ToastUtils.show("请输入扣款金额");
                    return;
                }

                if (StringUtil.isEmpty(etReason.getText().toString())) {
                    ToastUtils.show("请输入扣款原因");
                    return;
                }
            }
            confirmReceiveGoods(dialog);
        }

    }

    /**
     * With the deduction checked, the deduction request (order, amount, reason) is the receipt
     * confirmation; otherwise the plain confirmation is sent. On success the dialog closes and the
     * order pages refresh.
     */
    private void confirmReceiveGoods(final QMUIDialog dialog) {
        String orderId = getOrderId();
        showLoadingDialog();
        Observable<ApiModel> request = cb.isChecked()
                ? getShipOrderM().orderBuckleNormal(orderId, etMoney.getText().toString().trim(), etReason.getText().toString().trim())
                : getShipOrderM().confirmOrder(orderId);
        request.subscribe(new ApiResponse<ApiModel>() {
            @Override
            public void onResult(boolean success, ApiModel data, Object tag, Throwable throwable) {
                hideLoadingDialog();
                if (!success) {
                    ToastUtils.show(throwable.getMessage());
                } else {
                    dialog.dismiss();
                    // Prefers the server's message. A null response or an empty message falls back
                    // to the default success text.
                    ToastUtils.show(StringUtil.isEmpty(data == null ? null : data.getMessage()) ? "确认收货成功" : data.getMessage());
                    EventBusUtil.post(new RefreshEvent(SureReceiveGoodsBuilder.class.getSimpleName()));
                }
            }
        });
    }

    private String getOrderId() {
        // The order id is the bid detail's bid id. It is null when the bid detail is missing, and
        // that null is still passed to the request.
        if (object instanceof OrderDetailModel && ((OrderDetailModel) object).getBidDetail() != null) {
            return ((OrderDetailModel) object).getBidDetail().getBidId();
        }
        return null;
    }

    private ShipOrderMImpl getShipOrderM() {
        if (shipOrderM == null) {
            shipOrderM = new ShipOrderMImpl();
        }
        return shipOrderM;
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            // The cast requires the builder's base context to be an Activity; any other Context
            // throws ClassCastException here.
            loadingDialog = new SimpleLoadingDialog((Activity) getBaseContext());
        }
        loadingDialog.showLoading(null);
    }

    private void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
    }
}
