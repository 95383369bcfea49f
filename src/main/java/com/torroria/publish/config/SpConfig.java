/*
 * Interface fields are implicitly public static final, so this key is a shared constant.
 */
package com.torroria.publish.config;

public interface SpConfig {
    String PUBLISH_INVOICE_DIALOG = "publish_invoice_dialog";
}
