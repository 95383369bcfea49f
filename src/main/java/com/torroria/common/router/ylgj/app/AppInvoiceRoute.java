/*
 * Route to the invoice screen. It carries a checked flag, an invoice number, a pick-mode flag, an
 * order id and an int TYPE, matched by position through the varargs constructor.
 */
package com.torroria.common.router.ylgj.app;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

/**
 * @描述 发票界面
 */
public class AppInvoiceRoute extends
        RouterPath<AppInvoiceRoute> implements PathConstants {

    public static final String PATH = "/app/invoice/invoice_path";

    /**
     * These int constants, numbered 0 to 4, are declared here for callers and are not referenced
     * elsewhere in this class.
     */
    public static final int TYPE_SAVE_INVOICE_INFO = 0;
    public static final int TYPE_APPLY_INVOICE = 1;
    public static final int TYPE_ONLY_LOOK = 2;

    public static final int TYPE_DZ_BATCH_APPLY_INVOICE = 3;
    public static final int TYPE_BATCH_APPLY_INVOICE = 4;

    public static final String IS_PICK_MODE = "IS_PICK_MODE";

    public static final String INVOICE_NUMBER = "INVOICE_NUMBER";

    public static final String INIT_CHECKED = "INIT_CHECKED";

    public AppInvoiceRoute(Object... objects) {
        super(objects);
    }

    @Override
    public String[] getParamsKeyArray() {
        // The positional order is INIT_CHECKED, INVOICE_NUMBER, IS_PICK_MODE, ORDER_ID, TYPE. To
        // supply a TYPE, a caller must therefore pass all four values before it.
        return new String[]{INIT_CHECKED, INVOICE_NUMBER, IS_PICK_MODE, "ORDER_ID", "TYPE"};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
