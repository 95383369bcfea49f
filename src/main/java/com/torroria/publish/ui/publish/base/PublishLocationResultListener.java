/*
 * Callback that receives the location model PublishBasePImpl builds from a location fix or from
 * its cache.
 */
package com.torroria.publish.ui.publish.base;

import com.torroria.common.model.SelectLocationModel;

public interface PublishLocationResultListener {
    /**
     * 获取当前位置信息
     *
     * @param model 位置信息
     */
    void getLocationResult(SelectLocationModel model);
}
