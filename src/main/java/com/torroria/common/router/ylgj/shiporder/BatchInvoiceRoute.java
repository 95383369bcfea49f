/*
 * Parameterless route descriptor built on CheckAuthenticationRouter rather than directly on
 * RouterPath. getPath always returns the PATH constant.
 */
package com.torroria.common.router.ylgj.shiporder;

import com.torroria.common.router.CheckAuthenticationRouter;
import com.torroria.common.router.PathConstants;

public class BatchInvoiceRoute extends CheckAuthenticationRouter<BatchInvoiceRoute> implements PathConstants {
    public static final String PATH = "/shiporder/batch_invoice_path";

    @Override
    public String getPath() {
        return PATH;
    }
}
