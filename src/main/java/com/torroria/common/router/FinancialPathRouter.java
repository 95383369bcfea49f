/*
 * Carries one ApplyCreditEntryListModel, stored under the single key KEY_PAY_DATA, to a fixed
 * path.
 */
package com.torroria.common.router;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.model.ApplyCreditEntryListModel;

public class FinancialPathRouter extends RouterPath<FinancialPathRouter> implements PathConstants {
    public static final String PATH = "/app/finacial_path_page";
    public static final String KEY_PAY_DATA = "KEY_MODEL_LIST";

    public FinancialPathRouter(ApplyCreditEntryListModel data) {
        super(data);
    }

    @Override
    public String[] getParamsKeyArray() {
        // One key for the one constructor argument.
        return new String[]{KEY_PAY_DATA,};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
