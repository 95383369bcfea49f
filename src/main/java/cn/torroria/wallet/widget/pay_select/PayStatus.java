package cn.torroria.wallet.widget.pay_select;

import java.io.Serializable;

import cn.torroria.wallet.model.bank_card.BindBankCardModel;

/**
 * One row of {@link PaySelectDialog}: a bound bank card, a pay way (WeChat, Alipay) or, with type 0,
 * the trailing "add a bank card" row.
 * payType: 0 bank card, 1 WeChat, 2 Alipay. type: 0 the add-card row, 1 a selectable row.
 */
public class PayStatus implements Serializable {
    private String id;
    private String name;
    private String cardNum;
    private boolean check;
    private String cardType;
    private int type;
    private int payType;
    private int img;
    private String imgUrl;
    private int isBindBankCard;
    private BindBankCardModel.DataBean bankCardModel;

    public PayStatus() {
    }

    public PayStatus(String name, String cardNum, boolean check, String cardType, int type) {
        this.name = name;
        this.cardNum = cardNum;
        this.check = check;
        this.cardType = cardType;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * The card type as text: "1" or "DC" is a debit card, "2" or "CC" a credit card.
     */
    public String getCardTypeStr() {
        if (cardType == null) {
            return "";
        }
        switch (cardType) {
            case "1":
            case "DC":
            case "储蓄卡":
                return "储蓄卡";
            case "2":
            case "CC":
            case "信用卡":
                return "信用卡";
            default:
                return cardType;
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsBindBankCard() {
        return isBindBankCard;
    }

    public void setIsBindBankCard(int isBindBankCard) {
        this.isBindBankCard = isBindBankCard;
    }

    public BindBankCardModel.DataBean getBankCardModel() {
        return bankCardModel;
    }

    public void setBankCardModel(BindBankCardModel.DataBean bankCardModel) {
        this.bankCardModel = bankCardModel;
    }
}
