/*
 * Route to the message center screen. It carries a tab index under the key INDEX.
 */
package com.torroria.common.router.ylgj.app;

import com.pelvotia.base.router.RouterPath;

/**
 * @描述 消息中心界面
 */
public class AppMessageCenterRoute extends
        RouterPath<AppMessageCenterRoute> {

    public static final String PATH = "/app/message_center_path";


    public AppMessageCenterRoute() {
        // Without an argument the index defaults to 1, not 0.
        super(1);
    }

    public AppMessageCenterRoute(int index) {
        super(index);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"INDEX"};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
