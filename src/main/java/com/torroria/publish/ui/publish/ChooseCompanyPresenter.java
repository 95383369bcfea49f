/*
 * Presenter shared by the company search screen and the company details screen. Each method starts
 * a request on a PublishDataController and hands the result to the view's matching callback. The
 * constructor registers the controller once, and every call fetches it and casts it, so it must
 * stay a PublishDataController.
 */
package com.torroria.publish.ui.publish;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.p.BasePImpl;
import com.torroria.publish.UpdateInvoiceCompanyBody;
import com.torroria.publish.model.IncoiceCompanyInfoModel;
import com.torroria.publish.model.InvoiceCompanyListModel;
import com.torroria.publish.ui.PublishDataController;

public class ChooseCompanyPresenter extends BasePImpl<ChooseInvoiceCompanyContract.V>
        implements ChooseInvoiceCompanyContract.P {
    public ChooseCompanyPresenter(ChooseInvoiceCompanyContract.V v) {
        super(v);
        putBindMImpl(new PublishDataController());
    }

    @Override
    public void getInvoiceCompany(String name) {
        ((PublishDataController) getBindMImpl()).getInvoiceCompany(name,new SimpleNextObserver<InvoiceCompanyListModel>(){
            @Override
            public void onNext(InvoiceCompanyListModel data) {
                // Any missing level of the response collapses to null, so the view receives either
                // the company list or null, never a partial response.
                if (data==null||data.getData()==null|| data.getData().getVo()==null){
                    getV().getInvoiceCompanyList(null);
                }else{
                    getV().getInvoiceCompanyList(data.getData().getVo());
                }
            }
        });
    }

    @Override
    public void getInvoiceCompanyDetails(String id) {
        ((PublishDataController) getBindMImpl()).getInvoiceCompanyDetails(id,new SimpleNextObserver<IncoiceCompanyInfoModel>(){
            @Override
            public void onNext(IncoiceCompanyInfoModel data) {
                // Unlike the list call, this passes the whole model on rather than only its data
                // part, and the view checks getData again itself.
                if (data==null||data.getData()==null){
                    getV().getInvoiceCompanyDetails(null);
                }else{
                    getV().getInvoiceCompanyDetails(data);
                }
            }
        });
    }

    @Override
    public void updateInvoiceCompany(UpdateInvoiceCompanyBody body) {
        ((PublishDataController) getBindMImpl()).updateIncoiceCompanyInfo(body,new SimpleNextObserver<ApiModel>(){
            @Override
            public void onNext(ApiModel data) {
                // Passed through unchecked, so the view must handle a null model as well as one
                // that reports failure.
                getV().updateInvoiceCompanyResult(data);
            }
        });
    }

}
