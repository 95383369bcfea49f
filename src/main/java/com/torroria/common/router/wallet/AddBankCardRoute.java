/*
 * Route to the add-bank-card screen. It carries one boolean under the key reset.
 */
package com.torroria.common.router.wallet;

import com.pelvotia.base.router.RouterPath;

/**
 * @描述 添加银行卡界面
 */
public class AddBankCardRoute extends
        RouterPath<AddBankCardRoute> {
    public static final String PATH = "/wallet/bank_card/add_bank_card_path";


    public AddBankCardRoute() {
        // This defaults reset to false, so the no-argument constructor still supplies a value for
        // the key.
        this(false);
    }

    public AddBankCardRoute(boolean reset) {
        super(reset);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"reset"};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
