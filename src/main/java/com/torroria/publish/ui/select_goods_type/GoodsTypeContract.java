/*
 * Declares the paired presenter and view roles for a goods-type screen: the presenter takes an
 * owner id for list, add and delete calls, and the view receives each outcome and supplies input
 * text, selection and a type code.
 */
package com.torroria.publish.ui.select_goods_type;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.publish.model.GoodsTypeListResult;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;

public interface GoodsTypeContract {
    interface P extends SP {
        void getGoodsTypeList(String fbzId);
        void addGoodsType(String fbzId);
        void delGoodsType(GoodsTypeModel goodsTypeModel, String fbzId);
    }
    interface V extends SV {
        void getGoodsTypeListResult(boolean isOk, GoodsTypeListResult goodsTypeListResult);
        void addGoodsTypeResult(boolean isOk);
        void delGoodsTypeResult(boolean isOk, GoodsTypeModel goodsTypeModel);
        String getSelectType();
        String getInputType();
        int getDZType();
    }
}
