package com.mirorix.sxsdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 付款方式汇总
 */

public class PayMethodSummary implements Serializable {

    /** 用户类型 */
    public String userType;
    /** 剩余额度 */
    public String balanceAmount;
    /** 是否开通 */
    public String quotaStatus;
    /** 额度 */
    public String loanLimit;
    /** 是否开通运单融信服务(A.开通B.未开通) */
    public String waybillFlag;
    /** 参与保险金额（A.参与B.不参与） */
    public String insuranceTotalAmount;
    /** 参与运单金额（A.参与B.不参与） */
    public String waybillTotalAmount;
    /** 参与金额 */
    public String tradeAmount;

    /** 证件号 */
    public String certificatesNumber;
    /** 公司名称 */
    public String companyName;
    /** 电话 */
    public String telephone;
    /** 用户银行卡列表 */
    public List<Bankcard> bankCards;

    /** 银行卡 */
    public static class Bankcard implements Serializable {
        /** 卡号 */
        public String cardNo;
        /** 银行名称 */
        public String bankName;
        /** 卡名 */
        public String cardName;
        /** 卡图片 */
        public String cardImg;
    }
}
