/*
 * Route to the wallet records screen. Its path constant is named path in lower case, not PATH.
 */
package com.torroria.common.router.ylgj;

import com.pelvotia.base.router.RouterPath;

/**
 * @描述 钱包记录界面
 */
public class WalletRecordsRouter extends RouterPath<WalletRecordsRouter> {
    public static final String path = "/wallet_records/wallet_records";

    @Override
    public String getPath() {
        return path;
    }
}
