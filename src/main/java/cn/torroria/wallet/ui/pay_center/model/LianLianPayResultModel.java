/*
 * Maps each field of a payment result onto a String with a getter and setter. These include the
 * order number, amount, partner and pay-bill ids, settle date, and the signature with its type.
 * Nothing is converted or checked on assignment, and the values stay exactly as parsed. The one
 * piece of logic is isSuccess, which judges the whole payment by the return code alone.
 */
package cn.torroria.wallet.ui.pay_center.model;

/**
 * Result JSON the LianLian SDK hands back after a card pay; ret_code 0000 means paid.
 */
public class LianLianPayResultModel {
    private String ret_code;
    private String ret_msg;
    private String bank_code;
    private String dt_order;
    private String info_order;
    /**
     * The amount stays text, so no rounding or number parsing happens in this class.
     */
    private String money_order;
    private String no_agree;
    private String no_order;
    private String oid_partner;
    private String oid_paybill;
    private String pay_type;
    private String result_pay;
    private String settle_date;
    private String sign;
    private String sign_type;

    public String getRet_code() {
        return ret_code;
    }

    public void setRet_code(String ret_code) {
        this.ret_code = ret_code;
    }

    public String getRet_msg() {
        return ret_msg;
    }

    public void setRet_msg(String ret_msg) {
        this.ret_msg = ret_msg;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getDt_order() {
        return dt_order;
    }

    public void setDt_order(String dt_order) {
        this.dt_order = dt_order;
    }

    public String getInfo_order() {
        return info_order;
    }

    public void setInfo_order(String info_order) {
        this.info_order = info_order;
    }

    public String getMoney_order() {
        return money_order;
    }

    public void setMoney_order(String money_order) {
        this.money_order = money_order;
    }

    public String getNo_agree() {
        return no_agree;
    }

    public void setNo_agree(String no_agree) {
        this.no_agree = no_agree;
    }

    public String getNo_order() {
        return no_order;
    }

    public void setNo_order(String no_order) {
        this.no_order = no_order;
    }

    public String getOid_partner() {
        return oid_partner;
    }

    public void setOid_partner(String oid_partner) {
        this.oid_partner = oid_partner;
    }

    public String getOid_paybill() {
        return oid_paybill;
    }

    public void setOid_paybill(String oid_paybill) {
        this.oid_paybill = oid_paybill;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getResult_pay() {
        return result_pay;
    }

    public void setResult_pay(String result_pay) {
        this.result_pay = result_pay;
    }

    public String getSettle_date() {
        return settle_date;
    }

    public void setSettle_date(String settle_date) {
        this.settle_date = settle_date;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    /**
     * equals is called on the literal, so a null ret_code gives false rather than throwing. The
     * match is exact, so "0", "0000 " with a trailing space, or any other text counts as failure.
     */
    public boolean isSuccess() {
    return "0000".equals(ret_code);
    }
}
