package com.torroria.ylgj.model;

/**
 * The app's name for {@link cn.torroria.wallet.model.recharge.WalletWechatPayBody}: same fields, same JSON keys.
 */
public class WalletWechatPayBody extends cn.torroria.wallet.model.recharge.WalletWechatPayBody {
}
