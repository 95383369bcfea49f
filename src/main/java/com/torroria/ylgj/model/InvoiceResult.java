package com.torroria.ylgj.model;

/**
 * The app's name for {@link com.torroria.publish.model.InvoiceResult}: same fields, same JSON keys.
 */
public class InvoiceResult extends com.torroria.publish.model.InvoiceResult {
}
