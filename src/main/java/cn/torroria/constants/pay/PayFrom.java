package cn.torroria.constants.pay;

/**
 * Where a payment was started: the app's own screens, the mall, or somewhere else.
 */
public enum PayFrom {
    APP,
    MALL,
    OTHER
}
