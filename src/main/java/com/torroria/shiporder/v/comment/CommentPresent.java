/*
 * Presenter that turns the screen's input into a comment request and submits it, and fetches the
 * label choices the screen offers. Both calls go through a ShipOrderMImpl created on first use.
 * startComment shows a loading dialog that a network error or any reply hides again. A successful
 * reply goes to the view, and a refused one is toasted with the server's message. getEvaluteItem
 * passes the fetched labels on only while the view is still attached.
 */
package com.torroria.shiporder.v.comment;

import com.hjq.toast.ToastUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.p.BasePImpl;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.shiporder.api.ShipOrderMImpl;
import com.torroria.shiporder.model.CommentReq;
import com.torroria.shiporder.model.EvaluteItemBean;

import java.util.List;

public class CommentPresent extends BasePImpl<CommentContract.V> implements CommentContract.P {
    public CommentPresent(CommentContract.V v) {
        super(v);
    }

    private ShipOrderMImpl getShipOrderMImpl() {
        if (getBindMImpl() == null) {
            putBindMImpl(new ShipOrderMImpl());
        }
        return (ShipOrderMImpl) getBindMImpl();
    }

    @Override
    public void startComment(String reqId, String cyzId, String content, String star, List<String> labels,
                             String noName) {
        showLoadingDialog();
        CommentReq commentReq = new CommentReq();
        commentReq.setAppType("1");
        commentReq.setComment(content);
        commentReq.setCyzId(cyzId);
        // The issuer id comes from the signed-in user, not from the caller, and reqId is sent as
        // the freight number.
        commentReq.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        commentReq.setFreightNum(reqId);
        // star arrives as text such as "4.0", which parses to 4.0f; non-numeric text makes
        // parseFloat throw NumberFormatException.
        commentReq.setScore(Float.parseFloat(star));
        commentReq.setLabel(labels);
        commentReq.setNoName(noName);
        getShipOrderMImpl()
                .comment(commentReq)
                .subscribe(new SimpleNextObserver<ApiModel>() {
                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(ApiModel result) {
                        hideLoadingDialog();
                        // A refused request still arrives in onNext, so the server's message is
                        // toasted and the view is not told.
                        if (result.isSuccess()) {
                            if (null != getV())
                                getV().commentResult(result);
                        } else
                            ToastUtils.show(result.getMessage());
                    }
                });

    }

    private void commentDetail() {

    }

    @Override
    public void getEvaluteItem() {
        getShipOrderMImpl()
                .getEvaluteItemList()
                .subscribe(new SimpleNextObserver<EvaluteItemBean>() {
                    @Override
                    public void onNext(EvaluteItemBean evaluteItemBean) {
                        // A reply that comes after the view detaches is ignored.
                        if (null != getV())
                            getV().getEvaluteResurl(evaluteItemBean);
                    }
                });
    }


}
