package cn.torroria.wallet.model.batch_pay;

import java.util.List;

/**
 * Body of the batch wallet pays (sent encrypted): the freight orders, the pay password and the sub-account type.
 */
public class BatchWalletPayModel {
    private String userId;
    private String payPwd;
    private int payType;
    private List<String> freightList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public List<String> getFreightList() {
        return freightList;
    }

    public void setFreightList(List<String> freightList) {
        this.freightList = freightList;
    }

}
