/*
 * Adds the wallet group's pages to the router's atlas: adding, listing and paying by bank card,
 * the pay password check, reset and setup pages, and the wallet home page.
 * ARouter$$Root$$moduleWallet maps the wallet group name to this class, so loadInto runs when a
 * path in that group is first resolved. In each entry the key equals the stored path, and every
 * target is an Activity with priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import cn.torroria.wallet.ui.WalletMainActivity;
import cn.torroria.wallet.ui.bank_card.AddBankCardActivity;
import cn.torroria.wallet.ui.bank_card.BankCardListActivity;
import cn.torroria.wallet.ui.card_pay.BankCardPayActivity;
import cn.torroria.wallet.ui.password.CheckPasswordActivityForMall;
import cn.torroria.wallet.ui.password.forgetpwd.ForgetPwdStepFirstOfNormalActivity;
import cn.torroria.wallet.ui.password.setting.PayPasswordSetActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$wallet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/wallet/bank_card/add_bank_card_path", RouteMeta.build(RouteType.ACTIVITY, AddBankCardActivity.class, "/wallet/bank_card/add_bank_card_path", "wallet", new HashMap<String, Integer>() {{put("reset", 0); }}, -1, Integer.MIN_VALUE));
    // This payment page takes four extras. money and orderId share code 8, and paymentTypes and
    // type share code 3, so each pair is recorded as one type.
    atlas.put("/wallet/pay/bank_card_pay", RouteMeta.build(RouteType.ACTIVITY, BankCardPayActivity.class, "/wallet/pay/bank_card_pay", "wallet", new HashMap<String, Integer>() {{put("money", 8); put("orderId", 8); put("paymentTypes", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/pay/password/check_for_mall", RouteMeta.build(RouteType.ACTIVITY, CheckPasswordActivityForMall.class, "/wallet/pay/password/check_for_mall", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/pwd/forget_pay_pwd_path", RouteMeta.build(RouteType.ACTIVITY, ForgetPwdStepFirstOfNormalActivity.class, "/wallet/pwd/forget_pay_pwd_path", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/wallet_bank_card_list", RouteMeta.build(RouteType.ACTIVITY, BankCardListActivity.class, "/wallet/wallet_bank_card_list", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/wallet_main", RouteMeta.build(RouteType.ACTIVITY, WalletMainActivity.class, "/wallet/wallet_main", "wallet", null, -1, Integer.MIN_VALUE));
    // The router matches key_type and key_bingding as exact strings, so renaming either one needs
    // the same change where the Activity reads it. They carry codes 3 and 0.
    atlas.put("/wallet/wallet_pay_password_set", RouteMeta.build(RouteType.ACTIVITY, PayPasswordSetActivity.class, "/wallet/wallet_pay_password_set", "wallet", new HashMap<String, Integer>() {{put("key_type", 3); put("key_bingding", 0); }}, -1, Integer.MIN_VALUE));
  }
}
