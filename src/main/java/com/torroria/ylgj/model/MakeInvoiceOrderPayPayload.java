package com.torroria.ylgj.model;

/**
 * The app's name for {@link cn.torroria.wallet.ui.pay_center.model.MakeInvoiceOrderPayPayload}: same fields, same JSON
 * keys; its nested Data is reached as MakeInvoiceOrderPayPayload.Data through this name too.
 */
public class MakeInvoiceOrderPayPayload extends cn.torroria.wallet.ui.pay_center.model.MakeInvoiceOrderPayPayload {
}
