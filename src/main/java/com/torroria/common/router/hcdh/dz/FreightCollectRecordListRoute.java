/*
 * Route to the record list of the trip-route freight collection feature. It carries no parameters
 * and declares only its fixed path.
 */
package com.torroria.common.router.hcdh.dz;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

/**
 * @描述 拉趟路线运费征集路由协议
 */
public class FreightCollectRecordListRoute extends
        RouterPath<FreightCollectRecordListRoute> implements PathConstants {
    public static final String PATH = "/feright_collect/freight_collect_route_record_list";

    @Override
    public String getPath() {
        return PATH;
    }
}
