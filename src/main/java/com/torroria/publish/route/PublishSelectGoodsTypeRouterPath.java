/*
 * Describes the route to the goods-type selection screen. Its constructor forwards any values
 * unchanged, and getParamsKeyArray names three keys for them.
 */
package com.torroria.publish.route;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

public class PublishSelectGoodsTypeRouterPath
        extends RouterPath<PublishSelectGoodsTypeRouterPath>
        implements PathConstants {

    public static final String PATH = "/mpublish/select/goods_type";

    /**
     * The string values start with TAG_ while the constant names start with TYPE_, so compare
     * against the constants rather than against text built from the names.
     */
    public static final String TYPE_COMMODITIES_GOODS = "TAG_COMMODITIES_GOODS";
    public static final String TYPE_NORMAL_GOODS = "TAG_NORMAL_GOODS";


    /**
     * The varargs accept any count and type, and nothing here checks them against the three keys
     * in number or order.
     */
    public PublishSelectGoodsTypeRouterPath(Object... params) {
        super(params);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"TYPE", "shipperId", "goodModel"};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
