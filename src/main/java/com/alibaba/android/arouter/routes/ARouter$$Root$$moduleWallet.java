/*
 * Registers four groups from the wallet module. wallet and wallet_records are separate groups, so
 * resolving the record list page loads only ARouter$$Group$$wallet_records and not the wider
 * wallet group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moduleWallet implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("pay", ARouter$$Group$$pay.class);
    routes.put("recharge", ARouter$$Group$$recharge.class);
    routes.put("wallet", ARouter$$Group$$wallet.class);
    routes.put("wallet_records", ARouter$$Group$$wallet_records.class);
  }
}
