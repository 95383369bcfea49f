/*
 * Registers the three pay routes for the wallet's pay center: the center itself, a bank card
 * number input screen and a result screen. Each route declares exactly one extra, and all three
 * use type code 10.
 */
package com.alibaba.android.arouter.routes;

import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterActivity;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterInputBankCardNumberActivity;
import cn.torroria.wallet.ui.pay_center.pay_result.PayCenterResultActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pay/pay_center", RouteMeta.build(RouteType.ACTIVITY, PayCenterActivity.class, "/pay/pay_center", "pay", new HashMap<String, Integer>() {{put("KEY_PAY_DATA", 10); }}, -1, Integer.MIN_VALUE));
    // This route declares KEY_PAY_DATA with code 10, the same as the pay center entry. The result
    // screen instead uses its own KEY_PAY_RESULT_DATA key.
    atlas.put("/pay/pay_center_input_bank_card_number_path", RouteMeta.build(RouteType.ACTIVITY, PayCenterInputBankCardNumberActivity.class, "/pay/pay_center_input_bank_card_number_path", "pay", new HashMap<String, Integer>() {{put("KEY_PAY_DATA", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/pay/pay_center_result", RouteMeta.build(RouteType.ACTIVITY, PayCenterResultActivity.class, "/pay/pay_center_result", "pay", new HashMap<String, Integer>() {{put("KEY_PAY_RESULT_DATA", 10); }}, -1, Integer.MIN_VALUE));
  }
}
