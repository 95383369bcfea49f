/*
 * Holds one page of loans: a total amount as text, a count of records, and the record list. Each
 * record describes one loan with its amount, trade date, freight numbers, loan number, term and
 * rate descriptions, repayment type and lend text. Only the nested record is Serializable, so it
 * can travel alone in an Intent, while the page object itself is not Serializable.
 */
package com.torroria.ylgj.ui.icbc.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of ICBC loans (data of POST pay/icbc/jufutong/queryGhLoanDetail).
 */
public class LoanListModel {

    /**
     * Kept as text; nothing here sums the records to check it.
     */
    private String totalAmount;
    /**
     * As an int, total stays 0 when the key is missing or null, and it is separate from
     * records.size().
     */
    private int total;
    /**
     * Null when the key is missing; check it before iterating or reading its size.
     */
    private List<RecordsDTO> records;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    /**
     * One loan; passed to ICBCLoanDetailsActivity as a Serializable extra.
     */
    public static class RecordsDTO implements Serializable {
        /**
         * Every field is a String, which is Serializable, so the record serializes whole; a field
         * of a non-Serializable type added here would make putting it into an Intent extra fail at
         * runtime.
         */
        private String amount;
        private String tradeDate;
        private String freightNums;
        private String loanNo;
        private String loanTermDesc;
        private String loanRateDesc;
        private String repaymentType;
        private String repaymentNankNo;
        private String lend;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTradeDate() {
            return tradeDate;
        }

        public void setTradeDate(String tradeDate) {
            this.tradeDate = tradeDate;
        }

        public String getFreightNums() {
            return freightNums;
        }

        public void setFreightNums(String freightNums) {
            this.freightNums = freightNums;
        }

        public String getLoanNo() {
            return loanNo;
        }

        public void setLoanNo(String loanNo) {
            this.loanNo = loanNo;
        }

        public String getLoanTermDesc() {
            return loanTermDesc;
        }

        public void setLoanTermDesc(String loanTermDesc) {
            this.loanTermDesc = loanTermDesc;
        }

        public String getLoanRateDesc() {
            return loanRateDesc;
        }

        public void setLoanRateDesc(String loanRateDesc) {
            this.loanRateDesc = loanRateDesc;
        }

        public String getRepaymentType() {
            return repaymentType;
        }

        public void setRepaymentType(String repaymentType) {
            this.repaymentType = repaymentType;
        }

        public String getRepaymentNankNo() {
            return repaymentNankNo;
        }

        public void setRepaymentNankNo(String repaymentNankNo) {
            this.repaymentNankNo = repaymentNankNo;
        }

        public String getLend() {
            return lend;
        }

        public void setLend(String lend) {
            this.lend = lend;
        }
    }

}
