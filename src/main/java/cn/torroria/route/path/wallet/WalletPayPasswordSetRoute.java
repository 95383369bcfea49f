package cn.torroria.route.path.wallet;

import com.pelvotia.base.router.RouterPath;

/**
 * Opens the pay-password page (PayPasswordSetActivity).
 * binding: after saving, go on to bind a bank card; type: 0 set the password, 1 change it.
 */
public class WalletPayPasswordSetRoute extends RouterPath<WalletPayPasswordSetRoute> {
    public static final String PATH = "/wallet/wallet_pay_password_set";
    public static final String KEY_BINDING = "key_bingding";
    public static final String KEY_TYPE = "key_type";
    public static final int TYPE_SET = 0;
    public static final int TYPE_MODIFY = 1;

    public WalletPayPasswordSetRoute() {
        this(false, TYPE_SET);
    }

    public WalletPayPasswordSetRoute(boolean binding, int type) {
        super(binding, type);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{KEY_BINDING, KEY_TYPE};
    }
}
