package com.torroria.ylgj.model;

/**
 * The app's name for {@link cn.torroria.wallet.model.recharge.WalletWechatPayResult}: same fields, same JSON keys.
 */
public class WalletWechatPayResult extends cn.torroria.wallet.model.recharge.WalletWechatPayResult {
}
