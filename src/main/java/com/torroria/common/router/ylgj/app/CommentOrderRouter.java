/*
 * Route to the order review screen. It takes positional values for the keys oid and cid, in that
 * order.
 */
package com.torroria.common.router.ylgj.app;

import com.pelvotia.base.router.RouterPath;

/**
 * 订单评价界面
 */
public class CommentOrderRouter extends RouterPath<CommentOrderRouter> {
    public static final String PATH = "/order/info/fast/comment/info";

    /**
     * Any number of values can be passed here, but only two keys are declared.
     */
    public CommentOrderRouter(Object... args) {
        super(args);
    }


    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"oid", "cid"};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
