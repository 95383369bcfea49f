/*
 * Carries one payment request between screens: the amount, order and shop ids, the kind of
 * business, the pay way, which ways are offered, and a free extra object. Callers build it with
 * chained setters. The copy constructor lets PayResultModel start from a request that was already
 * paid. The Parcelable half writes and reads every field in one fixed order so the model survives
 * an Intent, and PayResultModel appends its own fields after the ones written here. Enums travel
 * as ordinals through the package helpers writeEnum and readEnum.
 */
package cn.torroria.constants.pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the pay center is asked to pay: the amount, the order (or shop order), what kind of
 * payment it is and which pay ways are offered. It travels to the pay center as the Parcelable
 * extra "KEY_PAY_DATA". The setters return this, so a model is built in one chain:
 * {@code new PayModel().setMoney(10).setOrderId("1").setPayFrom(PayFrom.APP)}.
 * <p>
 * otherData is an extra object for some pay types (a BatchPayInsureReq for insurance, an
 * OrderFormSubmitBody for deposits); it must be Parcelable or Serializable.
 */
public class PayModel implements Parcelable {
    private double money;
    private String orderId;
    private String shopId;
    /**
     * Defaults to APP, so a model built without setPayFrom counts as started from the app's own
     * screens; the copy and parcel paths carry any later value over.
     */
    private PayFrom payFrom = PayFrom.APP;
    private PayType payType;
    private String payTypeStr;
    private PayTypeForYLGJ payTypeForYLGJ;
    private PayWay payWay;
    private boolean startPay;
    /**
     * All four pay ways start as offered, so a fresh model offers every way and a caller only
     * switches off the ones it must hide.
     */
    private boolean supportAliPay = true;
    private boolean supportWeChatPay = true;
    private boolean supportBankCardPay = true;
    private boolean supportPocketMoneyPay = true;
    /**
     * Starts true like the support flags, so a model allows a charge unless a caller clears it.
     */
    private boolean showCost = true;
    private int costCurrentCount;
    private int costBiggerCount;
    private String goodsDescription;
    private Object otherData;

    public PayModel() {
    }

    /**
     * A copy of another model (used by {@link PayResultModel}).
     */
    public PayModel(PayModel source) {
        // A null source leaves every field at its default (APP, every way offered, showCost on)
        // instead of failing, so new PayResultModel(null) still gives a usable model.
        if (source == null) return;
        money = source.money;
        orderId = source.orderId;
        shopId = source.shopId;
        payFrom = source.payFrom;
        payType = source.payType;
        payTypeStr = source.payTypeStr;
        payTypeForYLGJ = source.payTypeForYLGJ;
        payWay = source.payWay;
        startPay = source.startPay;
        supportAliPay = source.supportAliPay;
        supportWeChatPay = source.supportWeChatPay;
        supportBankCardPay = source.supportBankCardPay;
        supportPocketMoneyPay = source.supportPocketMoneyPay;
        showCost = source.showCost;
        costCurrentCount = source.costCurrentCount;
        costBiggerCount = source.costBiggerCount;
        goodsDescription = source.goodsDescription;
        // Plain assignment, so the copy and the source share the same otherData object and a
        // change made to it through one model shows in the other.
        otherData = source.otherData;
    }

    public double getMoney() {
        return money;
    }

    public PayModel setMoney(double money) {
        this.money = money;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public PayModel setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getShopId() {
        return shopId;
    }

    public PayModel setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public PayFrom getPayFrom() {
        return payFrom;
    }

    public PayModel setPayFrom(PayFrom payFrom) {
        this.payFrom = payFrom;
        return this;
    }

    /**
     * Only the mall's payments set it; the app's own payments use {@link #getPayTypeStr()}.
     */
    @Deprecated
    public PayType getPayType() {
        return payType;
    }

    public PayModel setPayType(PayType payType) {
        this.payType = payType;
        return this;
    }

    /**
     * The business the payment is for, e.g. "PAY_YUN_FEI", "YLGJ_PAY_INSURANCE", "YLGJ_FA_PIAO".
     */
    public String getPayTypeStr() {
        return payTypeStr;
    }

    public PayModel setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
        return this;
    }

    public PayTypeForYLGJ getPayTypeForYLGJ() {
        return payTypeForYLGJ;
    }

    public PayModel setPayTypeForYLGJ(PayTypeForYLGJ payTypeForYLGJ) {
        this.payTypeForYLGJ = payTypeForYLGJ;
        return this;
    }

    /**
     * The pay way chosen in advance (with {@link #isStartPay()}), or the one used.
     */
    public PayWay getPayWay() {
        return payWay;
    }

    public PayModel setPayWay(PayWay payWay) {
        this.payWay = payWay;
        return this;
    }

    /**
     * True when the pay center should pay at once with {@link #getPayWay()} instead of letting the
     * user choose.
     */
    public boolean isStartPay() {
        return startPay;
    }

    public PayModel setStartPay(boolean startPay) {
        this.startPay = startPay;
        return this;
    }

    public boolean isSupportAliPay() {
        return supportAliPay;
    }

    public PayModel setSupportAliPay(boolean supportAliPay) {
        this.supportAliPay = supportAliPay;
        return this;
    }

    public boolean isSupportWeChatPay() {
        return supportWeChatPay;
    }

    public PayModel setSupportWeChatPay(boolean supportWeChatPay) {
        this.supportWeChatPay = supportWeChatPay;
        return this;
    }

    public boolean isSupportBankCardPay() {
        return supportBankCardPay;
    }

    public PayModel setSupportBankCardPay(boolean supportBankCardPay) {
        this.supportBankCardPay = supportBankCardPay;
        return this;
    }

    public boolean isSupportPocketMoneyPay() {
        return supportPocketMoneyPay;
    }

    public PayModel setSupportPocketMoneyPay(boolean supportPocketMoneyPay) {
        this.supportPocketMoneyPay = supportPocketMoneyPay;
        return this;
    }

    /**
     * Whether a service charge may be added to the amount.
     */
    public boolean isShowCost() {
        return showCost;
    }

    public PayModel setShowCost(boolean showCost) {
        this.showCost = showCost;
        return this;
    }

    public int getCostCurrentCount() {
        return costCurrentCount;
    }

    public PayModel setCostCurrentCount(int costCurrentCount) {
        this.costCurrentCount = costCurrentCount;
        return this;
    }

    public int getCostBiggerCount() {
        return costBiggerCount;
    }

    public PayModel setCostBiggerCount(int costBiggerCount) {
        this.costBiggerCount = costBiggerCount;
        return this;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public PayModel setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
        return this;
    }

    public Object getOtherData() {
        return otherData;
    }

    public PayModel setOtherData(Object otherData) {
        this.otherData = otherData;
        return this;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{money=" + money
                + ", orderId='" + orderId + '\''
                + ", shopId='" + shopId + '\''
                + ", payFrom=" + payFrom
                + ", payType=" + payType
                + ", payTypeStr='" + payTypeStr + '\''
                + ", payTypeForYLGJ=" + payTypeForYLGJ
                + ", payWay=" + payWay
                + ", startPay=" + startPay
                + ", supportAliPay=" + supportAliPay
                + ", supportWeChatPay=" + supportWeChatPay
                + ", supportBankCardPay=" + supportBankCardPay
                + ", supportPocketMoneyPay=" + supportPocketMoneyPay
                + ", goodsDescription='" + goodsDescription + '\''
                + ", otherData=" + otherData + '}';
    }

    // ---- Parcelable ----

    protected PayModel(Parcel in) {
        // Reads must follow the exact order that writeToParcel uses. A field added to one method
        // and not the other shifts every later read and corrupts the model, including the
        // PayResultModel fields that follow.
        money = in.readDouble();
        orderId = in.readString();
        shopId = in.readString();
        payFrom = readEnum(in, PayFrom.class);
        payType = readEnum(in, PayType.class);
        payTypeStr = in.readString();
        payTypeForYLGJ = readEnum(in, PayTypeForYLGJ.class);
        payWay = readEnum(in, PayWay.class);
        // Booleans travel as one byte each, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        startPay = in.readByte() != 0;
        supportAliPay = in.readByte() != 0;
        supportWeChatPay = in.readByte() != 0;
        supportBankCardPay = in.readByte() != 0;
        supportPocketMoneyPay = in.readByte() != 0;
        showCost = in.readByte() != 0;
        costCurrentCount = in.readInt();
        costBiggerCount = in.readInt();
        goodsDescription = in.readString();
        // PayModel's class loader is passed so that an otherData of one of this app's own
        // Parcelable or Serializable classes can be rebuilt on the reading side.
        otherData = in.readValue(PayModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value is written in the same order the Parcel constructor reads it back.
        dest.writeDouble(money);
        dest.writeString(orderId);
        dest.writeString(shopId);
        writeEnum(dest, payFrom);
        writeEnum(dest, payType);
        dest.writeString(payTypeStr);
        writeEnum(dest, payTypeForYLGJ);
        writeEnum(dest, payWay);
        dest.writeByte((byte) (startPay ? 1 : 0));
        dest.writeByte((byte) (supportAliPay ? 1 : 0));
        dest.writeByte((byte) (supportWeChatPay ? 1 : 0));
        dest.writeByte((byte) (supportBankCardPay ? 1 : 0));
        dest.writeByte((byte) (supportPocketMoneyPay ? 1 : 0));
        dest.writeByte((byte) (showCost ? 1 : 0));
        dest.writeInt(costCurrentCount);
        dest.writeInt(costBiggerCount);
        dest.writeString(goodsDescription);
        // writeValue picks the encoding from otherData's runtime type; a null is written as well
        // and reads back as null.
        dest.writeValue(otherData);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android uses this to rebuild the model from a parcel. PayResultModel declares its own
     * CREATOR so that its extra fields are read too.
     */
    public static final Creator<PayModel> CREATOR = new Creator<PayModel>() {
        @Override
        public PayModel createFromParcel(Parcel in) {
            return new PayModel(in);
        }

        @Override
        public PayModel[] newArray(int size) {
            return new PayModel[size];
        }
    };

    /**
     * A null enum is written as -1 and any other as its ordinal; for example PayWay.BANK_CARD_PAY,
     * third in declaration order, is written as 2.
     */
    static void writeEnum(Parcel dest, Enum<?> value) {
        dest.writeInt(value == null ? -1 : value.ordinal());
    }

    /**
     * Reverses writeEnum: -1 gives null, and 2 read as PayWay gives getEnumConstants()[2],
     * BANK_CARD_PAY. The ordinal indexes declaration order, so writer and reader must see the
     * constants in the same order or values come back as other constants.
     */
    static <E extends Enum<E>> E readEnum(Parcel in, Class<E> type) {
        int ordinal = in.readInt();
        return ordinal < 0 ? null : type.getEnumConstants()[ordinal];
    }
}
