package com.torroria.ylgj.model;

/**
 * The app's name for {@link cn.torroria.wallet.model.recharge.WalletALiPayBody}: same fields, same JSON keys.
 */
public class WalletALiPayBody extends cn.torroria.wallet.model.recharge.WalletALiPayBody {
}
