/*
 * Confirmation dialog that lists an order's freight items as "name : amount元" lines, with a
 * description and an optional warning. On Sure it asks the server to have this driver carry the
 * order. The base builder calls onCreateContent, which inflates the list and registers the Cancel
 * and Sure actions; their order fixes the indexes checked in onClick. After a successful request
 * it posts a RefreshEvent, navigates to the order detail route and closes. On failure it toasts
 * the error and stays open. A loading dialog, created on first use and then reused, covers the
 * request.
 */
package com.torroria.shiporder.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torroria.dialog.TorroRiaDialog;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.dialog.TorroRiaDialogBuilder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.net.response.ApiResponse;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.ViewUtil;
import com.pelvotia.base.v.SV;
import com.pelvotia.base.widget.dialog.LoadingDialog;
import com.pelvotia.base.widget.dialog.SimpleLoadingDialog;
import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.android.ylgj.R;
import com.torroria.common.event.RefreshEvent;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.shiporder.api.ShipOrderMImpl;
import com.torroria.shiporder.model.SourceDetailModel;

import java.util.List;

public class SelectDriverToTransportBuilder extends TorroRiaDialogBuilder<SelectDriverToTransportBuilder> implements TorroRiaDialogAction.ActionListener {

    private Object object;
    private LoadingDialog loadingDialog;
    private ShipOrderMImpl shipOrderM;
    private TextView tvDescription;
    private TextView tvWarn;
    private String orderId;
    private String message;
    private RecyclerView rv;
    private boolean showWarnText;
    private List<SourceDetailModel.ReqBeanX.ReqBean.FreightBeansBean> list;

    public SelectDriverToTransportBuilder(Context context, String orderId, String message, boolean showWarnText,
                                          List<SourceDetailModel.ReqBeanX.ReqBean.FreightBeansBean> list) {
        super(context);
        this.orderId = orderId;
        this.message = message;
        this.showWarnText = showWarnText;
        this.list = list;
    }

    @Override
    protected void onCreateContent(TorroRiaDialog dialog, ViewGroup parent, Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.so_dialog_select_driver_to_transport_freight_beans, null, false);
        tvDescription = rootView.findViewById(R.id.tvDescription);
        tvWarn = rootView.findViewById(R.id.tvWarn);
        rv = rootView.findViewById(com.torroria.common.R.id.rv);

        parent.addView(rootView);

        rv.setLayoutManager(new LinearLayoutManager(context));
        // A null item leaves its row as the layout binds it. Every other row shows only its title
        // line, with the content line set to gone.
        CommonAdapter<SourceDetailModel.ReqBeanX.ReqBean.FreightBeansBean, SV, SP> adapter = new CommonAdapter<SourceDetailModel.ReqBeanX.ReqBean.FreightBeansBean, SV, SP>(context, R.layout.so_item_text, list) {
            @Override
            protected void convert(BaseViewHolder helper, SourceDetailModel.ReqBeanX.ReqBean.FreightBeansBean item) {
                if (item == null) {
                    return;
                }
                helper.setText(R.id.tvItemTitle, item.getName() + "   ：   " + item.getAmount() + "元");
                helper.setGone(R.id.tvItemContent, false);
            }
        };
        // An empty list shows no empty-state view.
        adapter.isUseEmpty(false);
        rv.setAdapter(adapter);
        // Cancel is added first and Sure second, which gives them the action indexes 0 and 1 that
        // onClick relies on.
        addAction(com.pelvotia.base.R.string.cancel, this);
        addAction(com.pelvotia.base.R.string.sure_d, this);
        tvDescription.setText(message);
        ViewUtil.setGone(tvWarn, showWarnText);
    }

    @Override
    public TorroRiaDialog create() {
        return super.create();
    }

    @Override
    public void onClick(final QMUIDialog dialog, int index) {
        // Any index other than 1 just dismisses. On Sure the dialog stays open during the request
        // and is closed only in the success callback.
        if (index == 1) { // sure
            doSelectHimToTransport(dialog);
        } else {
            dialog.dismiss();
        }
    }

    /**
     * 请求由该司机承运，成功后刷新并跳转到订单详情
     *
     * @param qmuiDialog
     */
    private void doSelectHimToTransport(final QMUIDialog qmuiDialog) {
        showLoadingDialog();
        getShipOrderM().selectDriverToTransportNormalMode(orderId).subscribe(new ApiResponse<ApiModel>() {
            @Override
            public void onResult(boolean success, ApiModel apiModel, Object object, Throwable throwable) {
                hideLoadingDialog();
                if (!success) {
                    // When success is false, throwable must be non-null for getMessage to run. The
                    // dialog stays open so the user can try again.
                    ToastUtils.show(throwable.getMessage());
                } else {
                    EventBusUtil.post(new RefreshEvent());
                    SRouter.nav(new OrderDetailRoute(orderId));
                    qmuiDialog.dismiss();
                }
            }
        });
    }

    /**
     * Created once on first use and reused for later requests.
     */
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
