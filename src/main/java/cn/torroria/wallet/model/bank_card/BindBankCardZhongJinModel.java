/*
 * Holds a status reply that carries a list of banks; the outer object keeps a state code and a
 * message beside the list, and the nested bean describes one entry by id, name and image
 * reference.
 */
package cn.torroria.wallet.model.bank_card;

import java.util.List;

/**
 * Answer of ssd-comm/cpcn/bankName: the banks CPCN supports.
 */
public class BindBankCardZhongJinModel {
    /**
     * Being a primitive, state reads 0 until something sets it, so an object whose state was never
     * filled cannot be told apart from one set to 0.
     */
    private int state;
    private String message;
    private List<CpcnBankListBean> cpcnBankList;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<CpcnBankListBean> getCpcnBankList() {
        return cpcnBankList;
    }

    public void setCpcnBankList(List<CpcnBankListBean> cpcnBankList) {
        this.cpcnBankList = cpcnBankList;
    }

    public static class CpcnBankListBean {
        private String bankId;
        private String bankName;
        private String img;

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

    }
}
