package com.torroria.ylgj.model;

/**
 * The app's name for {@link com.torroria.publish.model.InvoiceInfo}: same fields, same JSON keys.
 */
public class InvoiceInfo extends com.torroria.publish.model.InvoiceInfo {
}
