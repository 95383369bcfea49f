package cn.torroria.route.path.wallet;

import com.pelvotia.base.router.RouterPath;

/**
 * Opens the list of bound bank cards (BankCardListActivity).
 */
public class WalletBankCardListRoute extends RouterPath<WalletBankCardListRoute> {
    public static final String PATH = "/wallet/wallet_bank_card_list";

    @Override
    public String getPath() {
        return PATH;
    }
}
