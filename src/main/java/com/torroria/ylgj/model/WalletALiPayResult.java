package com.torroria.ylgj.model;

/**
 * The app's name for {@link cn.torroria.wallet.model.recharge.WalletALiPayResult}: same fields, same JSON keys.
 */
public class WalletALiPayResult extends cn.torroria.wallet.model.recharge.WalletALiPayResult {
}
