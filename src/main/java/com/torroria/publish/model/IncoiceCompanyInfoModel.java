/*
 * Holds a reply envelope of an int state, a message and one DataBean with a company's name,
 * taxpayer id, address, phone, opening bank and bank account. The class only stores values through
 * getters and setters and checks nothing. data stays null until setData is called, so readers must
 * test it before reaching into the bean.
 */
package com.torroria.publish.model;

/**
 * Reply of /fbz/fbzInfo/v1/getFbzSignAccountInfoByFbzId: the invoicing details of one company.
 */
public class IncoiceCompanyInfoModel {
    private int state;
    private String message;
    /**
     * A single object rather than a list, unlike the list payload in InvoiceInfo; it is null when
     * the reply carries no data.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a String, so a taxpayer id or bank account keeps any leading zeros and is
     * never parsed as a number here.
     */
    public static class DataBean {
        private String name;
        private String taxpayerId;
        private String address;
        private String phone;
        private String openingBank;
        private String bankAccount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTaxpayerId() {
            return taxpayerId;
        }

        public void setTaxpayerId(String taxpayerId) {
            this.taxpayerId = taxpayerId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getOpeningBank() {
            return openingBank;
        }

        public void setOpeningBank(String openingBank) {
            this.openingBank = openingBank;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }
    }
}
