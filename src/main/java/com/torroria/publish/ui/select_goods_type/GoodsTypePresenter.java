/*
 * Presenter that loads, adds and deletes goods types through a bound PublishDataController. It
 * reports each success back to the view and shows the server message as a toast on failure. Each
 * call falls back to the signed-in user's id when no owner id is given. List and add requests also
 * carry the view's type code from getDZType. Adding first validates the view's input text locally
 * and only then builds and sends a request body.
 */
package com.torroria.publish.ui.select_goods_type;

import android.text.TextUtils;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.p.BasePImpl;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.publish.model.AddGoodsTypeBody;
import com.torroria.publish.model.GoodsTypeListResult;
import com.torroria.publish.ui.PublishDataController;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GoodsTypePresenter extends BasePImpl<GoodsTypeContract.V> implements GoodsTypeContract.P {

    /**
     * Binds the data controller here; every request method casts getBindMImpl() to
     * PublishDataController, so the bound model must stay that type.
     */
    GoodsTypePresenter(GoodsTypeContract.V v){
        super(v);
        putBindMImpl(new PublishDataController());
    }

    @Override
    public void getGoodsTypeList(String fbzId) {
        if(getV() == null) return;

        if(TextUtils.isEmpty(fbzId)){
            fbzId = ConfigModuleCommon.getSUser().getUserId();
        }

        ((PublishDataController)getBindMImpl()).getGoodsTypeList(fbzId, getV().getDZType(), new SimpleNextObserver<GoodsTypeListResult>() {
            @Override
            public void onNext(GoodsTypeListResult goodsTypeListResult) {
                // A state of 0 is the only success case; any other state goes to a toast and the
                // view gets no callback.
                if(goodsTypeListResult.getState() == 0) {
                    getV().getGoodsTypeListResult(true, goodsTypeListResult);
                } else {
                    showToast(goodsTypeListResult.getMessage());
                }
            }
        });
    }

    @Override
    public void addGoodsType(String fbzId) {
        if(getV() == null) return;

        String inputType = getV().getInputType();

        if(inputType == null || "".equals(inputType)){
            showToast("请输入名称");
            return;
        }

        // Length counts UTF-16 units, so six ideographs pass but a seven-letter name such as
        // "abcdefg" is rejected.
        if(inputType.length() > 6){
            showToast("名称不能大于六位");

            return;
        }

        if (!isValidString(inputType)){
            showToast("货物名称只能输入文字");
            return;
        }

        AddGoodsTypeBody addGoodsTypeBody = new AddGoodsTypeBody();
        if(TextUtils.isEmpty(fbzId)){
            fbzId = ConfigModuleCommon.getSUser().getUserId();
        }
        addGoodsTypeBody.setFbzId(fbzId);
        addGoodsTypeBody.setGoodsType(inputType);
        addGoodsTypeBody.setDzType(getV().getDZType());

        ((PublishDataController)getBindMImpl()).addGoodsType(addGoodsTypeBody, new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel apiModel) {
                if(apiModel.isSuccess()){
                    getV().addGoodsTypeResult(true);
                } else {
                    showToast(apiModel.getMessage());
                }
            }
        });
    }

    /**
     * One or more characters, each a CJK unified ideograph or an ASCII letter or digit; spaces and
     * punctuation fail, so "steel1" matches and "steel-1" does not.
     */
    private static final String REGEX = "^[\\u4E00-\\u9FFFa-zA-Z0-9]+$";


    /**
     * Returns false for null, and also for the empty string because the pattern needs at least one
     * character.
     */
    public static boolean isValidString(String input) {
        if (input == null) {
            return false;
        }

        Pattern pattern = Pattern.compile(REGEX);
        Matcher matcher = pattern.matcher(input);

        return matcher.matches();
    }


    @Override
    public void delGoodsType(GoodsTypeModel goodsTypeModel, String fbzId) {
        if(TextUtils.isEmpty(fbzId)){
            fbzId = ConfigModuleCommon.getSUser().getUserId();
        }

                ((PublishDataController) getBindMImpl()).delGoodsType(goodsTypeModel.getId(), fbzId, new SimpleNextObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel apiModel) {
                        if(apiModel.isSuccess()){
                            // Hands the same model back so the view knows which entry was removed.
                            getV().delGoodsTypeResult(true, goodsTypeModel);
                        } else {
                            showToast(apiModel.getMessage());
                        }
                    }
        });
    }
}
