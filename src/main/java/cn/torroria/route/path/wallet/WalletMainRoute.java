package cn.torroria.route.path.wallet;

import com.pelvotia.base.router.RouterPath;

/**
 * Opens the wallet home (WalletMainActivity).
 */
public class WalletMainRoute extends RouterPath<WalletMainRoute> {
    public static final String PATH = "/wallet/wallet_main";

    @Override
    public String getPath() {
        return PATH;
    }
}
