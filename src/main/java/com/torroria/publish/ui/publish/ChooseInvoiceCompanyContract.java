/*
 * Declares the view and presenter sides shared by both invoice company screens. The presenter
 * methods start requests, and the view methods, though named like getters, are the callbacks that
 * receive the results.
 */
package com.torroria.publish.ui.publish;

import com.pelvotia.base.callback.FragmentActivitySVP;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.publish.UpdateInvoiceCompanyBody;
import com.torroria.publish.model.IncoiceCompanyInfoModel;
import com.torroria.publish.model.InvoiceCompanyListModel;

import java.util.List;

public interface ChooseInvoiceCompanyContract {
    interface V extends SV, FragmentActivitySVP<V, P> {
        //获取开票主体列表
        void getInvoiceCompanyList(List<InvoiceCompanyListModel.DataBean.VoBean> voBeans);
        //保存主体信息
        void updateInvoiceCompanyResult(ApiModel apiModel);
        //获取详情
        void getInvoiceCompanyDetails(IncoiceCompanyInfoModel incoiceCompanyInfoModel);

    }

    interface P extends SP {

        /**
         * Searches companies by name. The result arrives through V.getInvoiceCompanyList and may
         * be null.
         */
        void getInvoiceCompany(String name);
        //保存公司主体信息
        void updateInvoiceCompany(UpdateInvoiceCompanyBody body);
        //选择具体的公司主体后 获取详情
        void getInvoiceCompanyDetails(String id);

    }
}
