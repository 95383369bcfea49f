/*
 * Shared string constants, inherited along with BaseRouterConstants by every router that
 * implements this interface. They cover route paths, parameter keys and values, and the
 * interceptor flag keys used by CheckLoginRouter and CheckAuthenticationRouter.
 */
package com.torroria.common.router;

import com.pelvotia.base.router.BaseRouterConstants;

public interface PathConstants extends BaseRouterConstants {
    String FBZ_ORDER_GROUP_LIST = "/fbz_order/group_list";
    String FBZ_SELECT_ADDRESS = "/fbz_order/select_address";
    String KEY_DZ_TYPE = "KEY_DZ_TYPE";
    // 两类代载, 普通代载和电子运单
    String DZ_TYPE_NORMAL_GOODS = "1";
    String DZ_TYPE_DZ_GOODS = "2";
    String TAG = "TAG";
    String TELEPHONE_NUMBER = "TELEPHONE_NUMBER";
    /* ------------------ 登录 start ----------------------------------*/
    String REQ_ID = "REQ_ID";
    String REQ_TYPE = "REQ_TYPE";
    /**
     * CheckLoginRouter stores its two flags under this key and the next one.
     */
    String NEED_INTERCEPTOR_LOGIN = "NEED_INTERCEPTOR_LOGIN";
    String NEED_INTERCEPTOR_TO_LOGIN_PAGE = "NEED_INTERCEPTOR_TO_LOGIN_PAGE";
    /* ------------------ 登录 end ----------------------------------*/

    /* ------------------ 认证 start ----------------------------------*/
    String NEED_INTERCEPTOR_AUTHENTICATION = "NEED_INTERCEPTOR_AUTHENTICATION";
    /**
     * This key and the one above hold the two flags that CheckAuthenticationRouter stores in
     * addition to the login pair.
     */
    String NEED_INTERCEPTOR_TO_AUTHENTICATION_PAGE = "NEED_INTERCEPTOR_TO_AUTHENTICATION_PAGE";
    /* ------------------ 认证 end ----------------------------------*/

}
