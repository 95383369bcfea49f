package cn.torroria.constants.pay;

/**
 * The kind of freight-side payment of this app. The number is the code the pay center maps to the
 * backend's own pay types (see PayPImplForYLGJ).
 * TYPE_0 freight from the wallet, TYPE_1 insurance premium, TYPE_2 first (or batch) payment,
 * TYPE_3 the remaining part / insurance, TYPE_4 pay later, TYPE_5 full freight, TYPE_6 and TYPE_7
 * prepaid parts, TYPE_8 the rest after a prepayment, TYPE_9 other fees.
 */
public enum PayTypeForYLGJ {
    TYPE_0(0),
    TYPE_1(1),
    TYPE_2(2),
    TYPE_3(3),
    TYPE_4(4),
    TYPE_5(5),
    TYPE_6(6),
    TYPE_7(7),
    TYPE_8(8),
    TYPE_9(9);

    private final int ylgjPayType;

    PayTypeForYLGJ(int ylgjPayType) {
        this.ylgjPayType = ylgjPayType;
    }

    public int getYlgjPayType() {
        return ylgjPayType;
    }
}
