/*
 * Sends save, delete and list requests for addresses through the one PublishDataController bound
 * in the constructor, and hands each reply to the view if the view is still attached. Only saving
 * shows a loading dialog and has its own toast for errors; delete and list do not override
 * onError. The list query always uses the logged-in user taken from ConfigModuleCommon.
 */
package com.torroria.publish.ui.publish;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.p.BasePImpl;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.publish.model.OftenAddressListBean;
import com.torroria.publish.model.publish.UpdateAddress;
import com.torroria.publish.ui.PublishDataController;

/**
 * Saves, lists and deletes the user's often-used addresses through PublishDataController.
 */
public class UpdateAddressPresenter extends BasePImpl<UpdateAddressContract.V> implements UpdateAddressContract.P {

    public UpdateAddressPresenter(UpdateAddressContract.V v) {
        super(v);
        // All three methods cast getBindMImpl back to PublishDataController, so this must stay the
        // bound object.
        putBindMImpl(new PublishDataController());
    }

    @Override
    public void updateAddress(UpdateAddress address) {
        showLoadingDialog();
        ((PublishDataController) getBindMImpl()).updateAddress(address, new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel apiModel) {
                // The dialog is hidden before the view check, so it closes even when the view has
                // already gone.
                hideLoadingDialog();
                // A null reply is dropped, and the screen then gets no callback at all.
                if (getV() != null && apiModel != null) {
                    getV().onAddressUpdateSuccess(apiModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first so the observer's own error handling still applies
                // before the toast.
                super.onError(e);
                hideLoadingDialog();
                showToast("地址保存失败，请稍后重试");
            }
        });
    }

    @Override
    public void deleteAddress(int id) {
        ((PublishDataController) getBindMImpl()).deleteAddress(id, new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel apiModel) {
                if (getV() == null || apiModel == null) {
                    return;
                }
                // A failed delete shows the server's message, but the view is still called, so
                // onDeleteSuccess has to check isSuccess itself.
                if (!apiModel.isSuccess()) {
                    showToast(apiModel.getMessage());
                }
                getV().onDeleteSuccess(apiModel);
            }
        });
    }

    @Override
    public void getHistroyList(int addressType) {
        UpdateAddress query = new UpdateAddress();
        // Filters by the current user and the requested address type; every other field of the
        // query keeps its default value.
        query.setUserId(ConfigModuleCommon.getSUser().getUserId());
        query.setAddressType(addressType);
        ((PublishDataController) getBindMImpl()).searchAddress(query, new SimpleNextObserver<OftenAddressListBean>() {
            @Override
            public void onNext(OftenAddressListBean bean) {
                // bean is passed on without a null check.
                if (getV() != null) {
                    getV().onOftenList(bean);
                }
            }
        });
    }
}
