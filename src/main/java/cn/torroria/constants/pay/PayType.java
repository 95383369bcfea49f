package cn.torroria.constants.pay;

/**
 * What is being paid for, for payments that come from the mall. The app's own payments use
 * {@link PayModel#getPayTypeStr()} and {@link PayTypeForYLGJ} instead.
 */
public enum PayType {
    /** A goods order (also points-mall exchanges). */
    GOODS_ORDER,
    /** An order of several shops paid together. */
    SHOP_ORDER,
    /** An oil card. */
    OIL_CARD,
    OTHER
}
