/*
 * Registers the single wallet record list page under /wallet_records/wallet_records in its own
 * wallet_records group. ARouter$$Root$$moduleWallet maps that group to this class, so this page
 * loads apart from the wider wallet group.
 */
package com.alibaba.android.arouter.routes;

import cn.torroria.wallet.ui.record.WalletRecordListActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$wallet_records implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/wallet_records/wallet_records", RouteMeta.build(RouteType.ACTIVITY, WalletRecordListActivity.class, "/wallet_records/wallet_records", "wallet_records", null, -1, Integer.MIN_VALUE));
  }
}
