/*
 * Describes the route to the address-selection screen. The path constant is paired with ten values
 * passed to the base class, and getParamsKeyArray names them in the order the constructor takes
 * them.
 */
package com.torroria.publish.route;

import com.pelvotia.base.router.RouterPath;

public class PublishSelectAddrRouterPath
        extends RouterPath<PublishSelectAddrRouterPath> {

    public static final String PATH = "/mpublish/select/address";


    public PublishSelectAddrRouterPath( String city, String type, double longitude, double latitude, String address, String province, String cityName, String area, String text, String title) {
        super( city,  type,  longitude,  latitude,  address,  province,
         cityName,  area,  text,  title);
    }

    @Override
    public String[] getParamsKeyArray() {
        // The keys follow the constructor's argument order, so adding or reordering a value means
        // changing both lists together.
        return new String[]{"city", "type", "longitude", "latitude","address","province","cityName","area","text","title"};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
