/*
 * Declares a flat set of string constants, one per named app event or action, loosely grouped by
 * feature such as map, login, goods source list, wallet and payment. Fields in an interface are
 * implicitly public, static and final, and each is set from a literal, so they are compile-time
 * constants inlined into the code that reads them; changing a value means rebuilding those
 * readers. Code comparing these keys matches on the string value, not the field name, and several
 * values differ from their names.
 */
package com.torroria.ylgj.android.source;

/**
 * Holds only constants and declares no methods. The compiler does not require the values to be
 * distinct, so a new constant needs a string not already used below, or it will match the older
 * key as well.
 */
public interface Events {

    /**
     * The value is planning_line, not derived from the field name, so anything keyed on the string
     * must use that text.
     */
    String MAP_OUT_ROUTE = "planning_line";

    String USER_DOES_NOT_EXIST = "user_does_not_exist";

    String HOME_MAP_MOVEMENT_DISPLAY = "home_map_movement_display";

    String HOME_PAGE_CURRENT_LOCATION_BTN_CLICK = "home_page_current_location_btn_click";

    /**
     * Its string is city_picked, and the next constant extends that text with _source_list, giving
     * a separate key for the list variant.
     */
    String HOME_PAGE_REGION_PICKED = "city_picked";

    String HOME_PAGE_REGION_PICKED_SOURCE_LIST = "city_picked_source_list";

    String HOME_PAGE_UNVERIFIED_DIALOG_CLOSE = "home_page_unverified_dialog_close";

    String RECEPTION_CITY = "reception_city";

    // 关闭保险详情
    String CLOSE_INSURANCE_DETAILS = "close_insurance_details";

    // 关闭订单详情
    String CLOSE_ORDER_DETAILS = "close_order_details";

    String FILL_USER_NAME_PASSWORD = "fill_user_name_password";

    // 关闭登录页面
    String REGISTER_SUCCESS = "close_login_page";

    // 选中车型
    String CAR_TYPE_PICKED = "car_type_picked";

    // 选中车长
    String CAR_LENGTH_PICKED = "car_length_picked";

    String PUSH_MESSAGE_VOICE = "push_message_voice";

    String PUSH_MESSAGE_VOICE_OPEN = "push_message_voice_open";

    String ENTER_THE_RETURN_CODE_ON_THE_ORDER_DETAILS_PAGE = "enter_the_return_code_on_the_order_details_page";

    String QUOTED_PRICE_MODIFICATION = "quoted_price_modification";

    // 订单生成成功
    String ORDER_SUCCESSFULLY = "ORDER_SUCCESSFULLY";

    String LOGIN_SUCCESS = "login_success";

    String AUTHENTICATION_GUIDANCE = "authentication_guidance";
    // 退出
    String LOGOUT_SUCCESS = "logout_success";

    String PHOTO_PICK_SUCCESS = "photo_pick_success";

    String CLOSE_START_ATTESTATION_DIALOG = "close_start_attestation_dialog";

    String CAR_UNBIND_SUCCESS = "car_unbind_success";

    // 个人信息上传成功
    String MAIN_DRIVER_INFO_UPLOAD_SUCCESS = "main_driver_info_upload_success";

    // 个人信息上传成功
    String CARRIER_BASIC_INFO_UPLOAD_SUCCESS = "carrier_basic_info_upload_success";

    // 其他司机认证上传成功
    String OTHER_DRIVER_INFO_UPLOAD_SUCCESS = "other_driver_info_upload_success";

    // 变更货源列表筛选条件
    String GOODS_SOURCE_FILTER_CHANGED = "goods_source_filter_changed";


    // 跟新定位信息
    String GAODE_CURRENT_LOCATION_CHANGED = "gaode_current_location_changed";

    // 变更发货地
    String GOODS_SOURCE_LIST_START_REGION_CHANGED = "goods_source_list_start_region_changed";

    // 变更目的地
    String GOODS_SOURCE_LIST_ARRIVE_REGION_CHANGED = "goods_source_list_arrive_region_changed";

    // 关闭软键盘
    String CLOSE_SOFT_KEYBOARD = "close_soft_keyboard";

    // 起点终点交换
    String START_END_SWITCH = "START_END_SWITCH";

    // 货物评价成功
    String EVALUATION_OF_SUCCESS = "evaluation_of_success";

    // 添加常跑路线成功刷新界面
    String ADD_OFTEN_RUN_ROUTE_SUCCEED_REFRESH_INTERFACE = "add_often_run_route_succeed_refresh_interface";

    String OPEN_SOURCE_DETAIL_FRAGMENT = "open_source_detail_fragment";
    String OPEN_RED_PACKET_INTERFACE = "open_red_packet_interface";

    String CLOSE_START_RED_PACKET_DIALOG = "close_start_red_packet_dialog";

    String ROUTE_RULES = "route_rules";

    String SAFETY_INSURANCE = "safety_insurance";

    /**
     * Value is again_insure, without the once_ part of the field name.
     */
    String ONCE_AGAIN_INSURE = "again_insure";

    String BANK_CARD_ADD_CLOSE = "bank_card_add_clos";

    /**
     * Value is margin_close.
     */
    String MARGIN_CLOSED = "margin_close";

    String MARGIN_PAYMENTS = "margin_payments";

    /**
     * Value is china_payment_close; the GOLD part of the name has no counterpart in the string.
     */
    String CHINA_GOLD_PAYMENT_CLOSE = "china_payment_close";

    String OVERALL_SITUATION_RED_PACKET_DIALOG = "overall_situation_red_packet_dialog";

    String HOME_PAGE_RED_PACKET_DIALOG_CLOSE = "home_page_red_packet_dialog_close";

    String REFRESH_DRIVER_LIST = "REFRESH_DRIVER_LIST";

    String SWITCH_FRAGMENT = "SWITCH_FRAGMENT";

    // 消息中心打开车源详情
    String J_PUSH_OPEN_SOURCE_DETAILS_PAGE = "jpush_open_source_details_page";

    // 消息中心选择视频
    String J_MESSAGE_VIDEO_SELECT = "j_message_video_select";

    // 消息中心选择图片
    String J_MESSAGE_PICTURE_SELECT = "j_message_picture_select";

    // 消息中心充值成功
    String RECHARGE_SECCUCE = "recharge_seccuce";

    String MARGIN_INPUT_DISPLAU = "MARGIN_INPUT_DISPLAU";

    /**
     * These two keys end in _refresh although the field names say REFURBISH.
     */
    String RED_PACKET_LIST_REFURBISH = "red_packet_list_refresh";
    String SHARE_RED_PACKET_REFURBISH = "share_red_packet_refresh";

    String WALLET_ALIPAY_RESULT = "wallet_alipay_result";
    String WALLET_WECHAT_RESULT = "wallet_wechat_result";

    /**
     * Value uses the spelling message_centre.
     */
    String MESSAGE_CENTER = "message_centre";

    String FIRST_BINDING_BANK_CARD = "first_binding_bank_card";

    /**
     * Value mixes upper and lower case; String equality is case-sensitive, so only
     * BANK_binding_success exactly matches.
     */
    String BANK_BINDING_SUCCESS = "BANK_binding_success";

    String SELECT_BANK_CARD = "select_bank_card";

    /**
     * Shares its value with RESET_PAY_PASSWORD_SUCCESS further down, so an equals check on this
     * string accepts both constants alike.
     */
    String RECHARGE_SUCCESS = "RECHARGE_SUCCESS";

    String SELECT_BANK_WITHDRAW = "select_bank_withdraw";

    String BANK_WITHDRAW_COMPLETION = "bank_withdraw_completion";

    String WRITE_OFF_COMPLETION = "write_off_completion";

    String SELECTE_TOPUP_WAY = "selecte_topup_way";

    String MESSAGE_NOTIFICATION_CLOSE_WALLET = "message_notification_close_wallet";

    // 微信登录 code返回
    String WX_AUTH_LOGIN_CODE_RESPONSE = "wx_auth_login_code_response";

    String CARRIER_INFO = "carrier_info";

    String WX_WITHDRAW_COMPLETION = "wx_withdraw_completion";

    String SELECT_WX_WITHDRAW = "select_wx_withdraw";

    String NAVIGATION_DISPLAY_UPDATE = "navigation_display_update";

    /**
     * Same string as RECHARGE_SUCCESS; a receiver cannot tell the two apart by value.
     */
    String RESET_PAY_PASSWORD_SUCCESS = "RECHARGE_SUCCESS";

    String CHANGE_GOODS_LIST_VIEW = "change_goods_list_view";

    /**
     * Value is background_transparency, without the popup-window part of the field name.
     */
    String POPUPWINDOW_BACKGROUND_TRANSPARENCY = "background_transparency";

    String BASE_FULL_DIALOG_FRAGMENT_DISMISS = "base_full_dialog_fragment_dismiss";

    String SAVE_WALLET_PASS_SUCCESS = "sae_wallet_pass_success";

    String THIRD_PARTY_PAYMENT_BIND_BANK_CARD_SUCCEED = "third_party_payment_bind_bank_card_succeed";

    String THIRD_PARTY_PAYMENT_BANK_AFFILIATION = "third_party_payment_bank_affiliation";

    String THIRD_PARTY_PAYMENT_CHARGE_WALLET_SUCCEED = "third_party_payment_charge_wallet_succeed";

    String THIRD_PARTY_PAYMENT_SELECT_BOUND_BANK_CARD = "third_party_payment_select_bound_bank_card";

    String THIRD_PARTY_PAYMENT_BIND_BANK_CARD_CHECKOUT_PASSWORD = "third_party_payment_bind_bank_card_checkout_password";

    String THIRD_PARTY_PAYMENT_PAYMENT_ORDER_SUCCEED = "third_party_payment_payment_order_succeed";

    String YBB_WXPAY_SUCCEED = "YBB_WXPAY_SUCCEED";

    String YBB_WXPAY_BE_DEFEATED = "YBB_WXPAY_BE_DEFEATED";

    String YBB_PAYMENT_BE_DEFEATED = "ybb_payment_be_defeated";

    /**
     * Value is wechat_pay_success; the MALL part of the name is not in the string.
     */
    String MALL_WECHAT_PAYMENT = "wechat_pay_success";

    String YBB_ALIPAY_RESULT = "ybb_alipay_result";

    String SAVE_REPAIR_INVOICE_SUCCEED = "save_repair_invoice_succeed";

    String THE_NEW_REPAIR_INVOICE_ORDERID = "the_new_repair_invoice_orderid";

    /**
     * The value ends with a space, which is part of the key: a comparison against the text without
     * it does not match.
     */
    String THIRD_PARTY_PAYMENT_SET_WALLET_PASSWORD_SUCCEED = "third_party_payment_set_wallet_password_succeed ";

    String DEBIT_NOTE_SAVE_SUCCEED = "debit_note_save_succeed";

    String REFRESH_PERSONAL_CENTER_RED_PACKET = "REFRESH_PERSONAL_CENTER_RED_PACKET";

    String DISABLE_RED_PACKET_POPUP_WINDOW = "DISABLE_RED_PACKET_POPUP_WINDOW";
}
